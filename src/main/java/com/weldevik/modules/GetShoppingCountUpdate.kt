/*
 * Adds the active list's size to the activity's running count rather than replacing it, then
 * redraws the bottom-navigation badge.
 */
package com.weldevik.modules

import com.weldevik.models.ShoppingItem

internal fun getShoppingCountUpdate(mainActivity: MainActivity, activeShoppingList: List<ShoppingItem>) {
    mainActivity.shoppingListCount += activeShoppingList.size
    mainActivity.showShoppingListBadgeForBottomNavigation(mainActivity.shoppingListCount)
}
