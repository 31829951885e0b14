/*
 * Replaces the fragment's coupon with couponProduct only when the current coupon has no title,
 * carrying over the current isClipCoupon flag.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel

class CouponDataMerge(
    private val couponProduct: CouponModel?,
    private val fragment: CouponsDetailsDialogFragment
) {
    operator fun invoke() {
        if (couponProduct != null && fragment.coupon.title == null) {
            couponProduct.isClipCoupon = fragment.coupon.isClipCoupon
            fragment.coupon = couponProduct
        }
    }
}
