/*
 * Shows the given completed items in the shopping list and redraws it when that tab is active.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

internal fun FragmentShoppingList.updateCompletedItems(completed: List<ShoppingItem>) {
    if (tabNameSelected == R.string.tab_completed_items) {
        // Clearing first keeps items left from a previous tab or update out of the list.
        shoppingList.clear()
        shoppingList.addAll(completed)
        populateList()
        Logger.e(FragmentShoppingList::class.java.simpleName, "completedItems: ${shoppingList.size}")
    }
}
