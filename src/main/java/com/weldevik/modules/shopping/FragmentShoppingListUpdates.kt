/*
 * Replaces the fragment's shopping list with the given items and redraws it, but only while the
 * shopping list tab is selected; otherwise the update is dropped.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

internal fun FragmentShoppingList.applyActiveShoppingList(activeShoppingList: List<ShoppingItem>) {
    if (tabNameSelected == R.string.tab_shopping_list) {
        shoppingList.clear()
        shoppingList.addAll(activeShoppingList)
        populateList()
        Logger.e(FragmentShoppingList::class.java.simpleName, "shoppingList: ${shoppingList.size}")
    }
}
