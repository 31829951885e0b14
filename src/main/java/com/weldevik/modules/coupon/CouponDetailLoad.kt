/*
 * Loads coupon data, then the products for couponLocal's id, then the detail screen, in that
 * order; any exception is only printed.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel

class CouponDetailLoad(
    private val fragment: CouponsDetailsDialogFragment,
    private val couponLocal: CouponModel
) {
    operator fun invoke() {
        try {
            fragment.loadCouponData()
            fragment.getProductList(couponLocal.couponId)
            fragment.loadCouponDetailScreen()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
