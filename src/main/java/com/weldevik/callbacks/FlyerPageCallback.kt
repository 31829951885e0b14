/*
 * Implementers get one callback, and the product it passes may be null.
 */
package com.weldevik.callbacks

import com.weldevik.models.ProductModel

interface FlyerPageCallback {
    fun justForMeTileUpdated(product: ProductModel?)
}
