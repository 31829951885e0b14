/*
 * Fills each product in the fragment's list with its shopping-list id, quantity and favourite id,
 * then rebinds the list on the main dispatcher.
 */
package com.weldevik.modules.coupon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductListLoader(private val fragment: CouponsDetailsDialogFragment) {
    suspend operator fun invoke() {
        for (productModel in fragment.productList) {
            val shoppingListProduct =
                fragment.getShoppingListProduct(productModel.productId)
            val favProduct = fragment.getFavProduct(productModel.productId)

            // Products not found in the shopping list get id 0 and quantity 1.
            productModel.shoppingListItemId =
                shoppingListProduct?.shoppingListItemId ?: 0L
            productModel.quantity = shoppingListProduct?.quantity ?: 1
            productModel.watchListItemId = favProduct
        }
        withContext(Dispatchers.Main) {
            ProductListBindingUpdate(fragment).invoke()
        }
    }
}
