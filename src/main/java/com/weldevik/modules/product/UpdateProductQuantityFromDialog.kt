/*
 * Passes the dialog's product, list id, context, fragment and shopping view model to
 * ShoppingOperations.updateProductQuantity under the product detail source. It then reports the
 * product to the static callback if one is set.
 */
package com.weldevik.modules.product

import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.variable.ProductSource

fun updateProductQuantityFromDialog(dialogFragment: ProductDetailsDialogFragment) {
    ShoppingOperations.updateProductQuantity(
        dialogFragment.product, ProductSource.PRODUCTDETAIL,
        dialogFragment.listId(), dialogFragment.localContext,
        dialogFragment.productDetailBinding.lifecycleOwner as ProductDetailsDialogFragment,
        dialogFragment.shoppingViewModel
    )
    ProductDetailsDialogFragment.productDetailCallBack?.productDetailItemQuantity(dialogFragment.product)
}
