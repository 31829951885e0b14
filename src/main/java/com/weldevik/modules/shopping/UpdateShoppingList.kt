/*
 * Replaces the in-memory shopping items with a new active list. For the bottom sheet it also
 * rebuilds the wrapped row data and the item count and completed items. For the dialog it
 * repopulates the list, but only while the shopping-list tab is selected.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

fun updateShoppingList(list: BottomSheetShoppingList, activeShoppingList: List<ShoppingItem>) {
    list.shoppingList.clear()
    list.shoppingList.addAll(activeShoppingList)
    // Other code reads this count, for example populateTotals uses it for the header text and the
    // badge.
    list.totalItemsCount = list.shoppingList.size
    list.shoppingListData.clear()
    for (shoppingItem in list.shoppingList) {
        // One ShoppingListData is created per item, in the same order as shoppingList.
        val mShoppingData = ShoppingListData(1, shoppingItem)
        list.shoppingListData.add(mShoppingData)
    }
    list.completedItems()

    Logger.e(FragmentShoppingList::class.java.simpleName, "shoppingList: " + list.shoppingList.size)
}

suspend fun DialogFragmentShoppingList.updateShoppingList(activeShoppingList: List<ShoppingItem>) {
    // When another tab is selected, shoppingList is left unchanged and the new items are dropped.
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
