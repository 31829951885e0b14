/*
 * Holds table names as compile-time string constants, so they can be used inside annotation
 * arguments, where only constant values are allowed.
 */
package com.weldevik.storage.database

object TableList {

    /**
     * Matches the table that the shopping queries read and write by its literal name.
     */
    const val SHOPPING_LIST = "shopping_list"
    const val ONLINE_SHOPPING_LIST = "online_shopping_list"
    const val CATEGORY = "category_list"
    const val COUPON_LIST = "coupon_list"
    const val FAVORITE_LIST = "favorite_list"
    const val TAGS_LIST = "tags_list"
    const val FLYER = "flyer"
    const val FUEL_PRODUCT = "fuel_product"
    const val GENERIC_PRODUCTS = "generic_product"
    const val STORE_PROMOTION = "store_promotion"
    const val AISLE = "aisle_list"
    const val FLYER_PRODUCTS = "flyer_products"
    

}
