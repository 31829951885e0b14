/*
 * Records a clipped coupon through the fragment's couponDAO, then switches to the main dispatcher
 * to refresh the screen through ClipCouponUiUpdate.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipCouponDbUpdate(
    private val fragment: CouponsDetailsDialogFragment,
    private val couponClipped: CouponModel
) {
    suspend operator fun invoke() {
        // A null activatedTimestamp is stored as an empty string, and a null shoppingListItemId as
        // 0.
        fragment.couponDAO.clipCoupon(
            couponClipped.couponId,
            couponClipped.activatedTimestamp ?: ""
        )
        fragment.couponDAO.updateShoppingListItemId(
            couponClipped.couponId,
            couponClipped.shoppingListItemId ?: 0L
        )

        // The DAO calls run on the caller's dispatcher; the UI update must run on the main thread.
        withContext(Dispatchers.Main) {
            ClipCouponUiUpdate(fragment, couponClipped).invoke()
        }
    }
}
