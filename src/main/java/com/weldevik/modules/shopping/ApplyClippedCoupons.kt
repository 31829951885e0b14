/*
 * Replaces the active list with the given items and stores the given total, which need not equal
 * the list size. It rebuilds shoppingListData with one type-1 row per item, then calls
 * completedCoupons.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

suspend fun BottomSheetShoppingList.applyClippedCoupons(clippedCoupons: List<ShoppingItem>, totalListCount: Int) {
    shoppingList.clear()
    shoppingList.addAll(clippedCoupons)
    totalItemsCount = totalListCount
    shoppingListData.clear()
    for (i in shoppingList) {
        shoppingListData.add(ShoppingListData(1, i!!))
    }

    completedCoupons()

    Logger.e("FragmentShoppingList", "clippedCoupons: ${shoppingList.size}")
}
