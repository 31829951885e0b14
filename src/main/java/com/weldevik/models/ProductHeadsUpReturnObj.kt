/*
 * Holds one nullable ProductModel, which stays null until it is assigned.
 */
package com.weldevik.models

class ProductHeadsUpReturnObj {
    var product: ProductModel? = null
}
