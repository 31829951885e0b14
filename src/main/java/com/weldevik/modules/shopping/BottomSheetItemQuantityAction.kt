/*
 * Sends a quantity request for the held product to the static bottom-sheet callback, if one is
 * set; obj must be a ProductModel.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem

// Bottom Sheet Item Callbacks
internal class BottomSheetItemQuantityAction(private val obj: Any) : (ArrayList<ShoppingItem>) -> Unit {
    override fun invoke(shoppingList: ArrayList<ShoppingItem>) {
        val product = obj as ProductModel
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemQuantity(product)
    }
}
