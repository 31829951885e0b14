/*
 * Called on the main dispatcher by ClipCouponDbUpdate, this shows the clipped-coupon success
 * message. It copies the clip result into the fragment's coupon, redraws the coupon status in the
 * adapter, and adds the coupon to the shopping list.
 */
package com.weldevik.modules.coupon

import com.weldevik.R
import com.weldevik.models.CouponModel
import com.weldevik.utils.NotifyUser

class ClipCouponUiUpdate(
    private val fragment: CouponsDetailsDialogFragment,
    private val couponClipped: CouponModel
) {
    operator fun invoke() {
        val activity = fragment.localActivityContext
        val context = fragment.localContext
        NotifyUser.notifySuccess(
            activity,
            context.resources.getString(R.string.coupon_clipped),
            fragment.getNotifyHeader()
        )
        fragment.productUpdated = true
        fragment.coupon.activatedTimestamp = couponClipped.activatedTimestamp
        // A null id falls back to the current time in milliseconds here, while the database was
        // given 0.
        fragment.coupon.shoppingListItemId =
            couponClipped.shoppingListItemId ?: System.currentTimeMillis()

        fragment.couponDetailAdapter.updateCouponStatus(fragment.coupon)

        fragment.addToShoppingList(fragment.coupon)
    }
}
