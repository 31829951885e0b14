/*
 * Fills shoppingCompletedList and adds its entries to the existing shoppingListData rows without
 * clearing them, then chooses the error view or populateList and stops the loader.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

suspend fun BottomSheetShoppingList.applyCompletedItems(completedList: List<ShoppingItem>) {
    shoppingCompletedList.clear()
    shoppingCompletedList.addAll(completedList)
    totalCompletedItemsCount = shoppingCompletedList.size

    // The empty type-3 row is added only for a non-empty list and is placed ahead of the type-2
    // completed rows.
    if (completedList.isNotEmpty()) {
        shoppingListData.add(ShoppingListData(3, ShoppingItem()))
    }

    for (i in shoppingCompletedList) {
        shoppingListData.add(ShoppingListData(2, i!!))
    }

    // If either list has entries, populateList runs instead of the error view.
    if (shoppingList.size <= 0 && shoppingCompletedList.size <= 0) {
        showErrorMessage()
    } else {
        populateList()
    }
    binding.setLoaderOn(false)
    Logger.e("FragmentShoppingList", "completedItems: ${shoppingCompletedList.size}")
}
