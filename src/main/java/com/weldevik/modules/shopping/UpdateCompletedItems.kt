/*
 * Shows the given completed items only while the completed-items tab is selected; otherwise the
 * call does nothing.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

suspend fun DialogFragmentShoppingList.updateCompletedItems(completedList: List<ShoppingItem>) {
    if (tabNameSelected == R.string.tab_completed_items) {
        // Clearing before adding keeps the list equal to completedList.
        shoppingList.clear()
        shoppingList.addAll(completedList)
        Logger.e(
            "FragmentShoppingList",
            "completedItems: ${shoppingList.size}"
        )
        populateList()
    }
}
