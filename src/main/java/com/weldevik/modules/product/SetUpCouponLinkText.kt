/*
 * For a non-empty list, stores the coupon count on the dialog's product and shows the coupon
 * indicator. The indicator text is the count followed by a singular or plural string, for example
 * "2 " plus the plural one. The text is appended to the caller's builder and stored in couponLink.
 */
package com.weldevik.modules.product

import android.view.View
import com.weldevik.R
import com.weldevik.models.CouponModel
import kotlin.jvm.internal.Ref

fun setUpCouponLinkText(
    couponList: List<CouponModel>, dialogFragment: ProductDetailsDialogFragment,
    couponBuilder: StringBuilder, couponLink: Ref.ObjectRef<String>
) {
    // An empty list changes nothing, leaving the count, the builder and the indicator as they
    // were.
    if (couponList.isNotEmpty()) {
        dialogFragment.product.couponCount = couponList.size
        if (dialogFragment.product.couponCount > 0) {
            couponBuilder.append(dialogFragment.product.couponCount).append(" ")
            couponBuilder.append(
                if (dialogFragment.product.couponCount == 1) {
                    dialogFragment.localContext.resources.getString(R.string.coupon_available)
                } else dialogFragment.localContext.resources.getString(R.string.coupons_available)
            )
            couponLink.element = couponBuilder.toString()
            dialogFragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility =
                View.VISIBLE
            dialogFragment.productDetailBinding.productDetailsDialogCouponLink.text = couponLink.element
        } else {
            dialogFragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility =
                View.GONE
        }
    }
}
