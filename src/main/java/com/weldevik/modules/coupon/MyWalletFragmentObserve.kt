/*
 * Copies each coupon's stored shoppingListItemId onto the incoming coupons when that stored id is
 * non-null. It then publishes the list as coupons and selects the first tab.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyWalletFragment.observeClippedCoupons(clippedCoupons: ArrayList<CouponModel>) {
    clippedCoupons.forEach { coupon ->
        couponDAO.fetchCoupon(coupon.couponId)?.apply {
            if (shoppingListItemId != null) coupon.shoppingListItemId = shoppingListItemId
        }
    }
    // The fragment state and the tab selection are changed on the main dispatcher; the DAO lookups
    // above run in the caller's context.
    withContext(Dispatchers.Main) {
        coupons = clippedCoupons
        binding.globalTabs.getTabAt(0)?.select()
    }
}
