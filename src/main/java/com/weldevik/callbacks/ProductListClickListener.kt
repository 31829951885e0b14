/*
 * Callback taking a nullable product, its list position and a nullable view.
 */
package com.weldevik.callbacks

import android.view.View
import com.weldevik.models.ProductModel

interface ProductListClickListener {
    fun onProductItemClicked(product: ProductModel?, position: Int, v: View?)
}
