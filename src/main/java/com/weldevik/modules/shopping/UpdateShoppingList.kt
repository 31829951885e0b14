package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

fun updateShoppingList(list: BottomSheetShoppingList, activeShoppingList: List<ShoppingItem>) {
    list.shoppingList.clear()
    list.shoppingList.addAll(activeShoppingList)
    // Adds to the running total instead of resetting it, so calling this twice with 3 items leaves
    // the count 3 higher than the list holds.
    list.totalItemsCount = list.totalItemsCount + list.shoppingList.size
    list.shoppingListData.clear()
    for (shoppingItem in list.shoppingList) {
        // Every row is wrapped with view type 1.
        val mShoppingData = ShoppingListData(1, shoppingItem)
        list.shoppingListData.add(mShoppingData)
    }
    list.completedItems()

    Logger.e(FragmentShoppingList::class.java.simpleName, "shoppingList: " + list.shoppingList.size)
}
