/*
 * Repeats the detail load using the fragment's current coupon id; an exception skips the remaining
 * steps and is printed.
 */
package com.weldevik.modules.coupon

class CouponDetailReload(private val fragment: CouponsDetailsDialogFragment) {
    operator fun invoke() {
        try {
            fragment.loadCouponData()
            fragment.getProductList(fragment.coupon.couponId)
            fragment.loadCouponDetailScreen()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
