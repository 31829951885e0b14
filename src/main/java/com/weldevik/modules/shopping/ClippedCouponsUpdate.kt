/*
 * Shows the given clipped coupons in the shopping list and redraws it when that tab is active.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

internal fun FragmentShoppingList.updateClippedCoupons(clippedCoupons: List<ShoppingItem>) {
    // Other tabs ignore the update, so their contents in shoppingList stay untouched.
    if (tabNameSelected == R.string.tab_clipped_coupons) {
        shoppingList.clear()
        shoppingList.addAll(clippedCoupons)
        populateList()
        Logger.e(FragmentShoppingList::class.java.simpleName, "clippedCoupons: ${shoppingList.size}")
    }
}
