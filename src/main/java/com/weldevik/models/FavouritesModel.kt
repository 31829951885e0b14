/*
 * Defines a ProductModel subclass. Its copying constructor builds a favourite from an existing
 * product by assigning a fixed list of that product's fields one at a time.
 */
package com.weldevik.models

class FavouritesModel : ProductModel {
    constructor() : super()

    /**
     * This constructor has no explicit delegation, so it runs the superclass no-argument
     * constructor first. Any ProductModel field not assigned below, such as weeklyAdFlyer or tags,
     * keeps whatever value that constructor gives it.
     */
    constructor(product : ProductModel) {
        watchListItemId = product.watchListItemId
        productId = product.productId
        name = product.name
        productCode = product.productCode
        title = product.title
        merchandiseCategoryName = product.merchandiseCategoryName
        merchandiseCategoryCode = product.merchandiseCategoryCode
        merchandiseCategoryId = product.merchandiseCategoryId
        categorySortKey = product.categorySortKey
        aisle = product.aisle
        aisleId = product.aisleId
        aisleSortKey = product.aisleSortKey
        minQuantity = product.minQuantity
        minQuantityPrice = product.minQuantityPrice
        minQuantitySavings = product.minQuantitySavings
        quantityPrice = product.quantityPrice
        defaultQuantity = product.defaultQuantity
        measureUnit = product.measureUnit
        mediaPath = product.mediaPath
        categorySortKey = product.categorySortKey
        loyaltyReward = product.loyaltyReward
        priceInfoQuantity = product.priceInfoQuantity
        quantitySavings = product.quantitySavings
        expirationStoreTimestamp =product.expirationStoreTimestamp
    }
}
