package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

/**
 * Replaces the list only when the shopping list tab is selected; an empty input clears it.
 */
suspend fun DialogFragmentShoppingList.updateShoppingList(activeShoppingList: List<ShoppingItem>) {
    if (tabNameSelected == R.string.tab_shopping_list) {
        shoppingList.clear()
        shoppingList.addAll(activeShoppingList)
        populateList()
        Logger.e(
            "FragmentShoppingList",
            "shoppingList: ${shoppingList.size}"
        )
    }
}
