package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

// Action: Update total item count and populate totals
internal class ShoppingTotalCountUpdate(
    private val shoppingList: BottomSheetShoppingList,
    private val activeShoppingList: List<ShoppingItem>
) {

    fun run() {
        // Count is taken from the active list; an empty list gives zero.
        shoppingList.totalItemsCount = activeShoppingList.size
        shoppingList.populateTotals()
    }
}
