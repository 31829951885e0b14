/*
 * Shows the given clipped coupons only while their tab is selected; otherwise the call does
 * nothing.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

suspend fun DialogFragmentShoppingList.updateClippedCoupons(clippedCoupons: List<ShoppingItem>) {
    if (tabNameSelected == R.string.tab_clipped_coupons) {
        // Cleared first so rows are replaced, not appended.
        shoppingList.clear()
        shoppingList.addAll(clippedCoupons)
        Logger.e(
            "FragmentShoppingList",
            "clippedCoupons: ${shoppingList.size}"
        )
        populateList()
    }
}
