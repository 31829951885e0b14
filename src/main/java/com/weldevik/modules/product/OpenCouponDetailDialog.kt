/*
 * Opens the coupon detail dialog from a product details dialog, passing a copied ArrayList of the
 * coupons.
 */
package com.weldevik.modules.product

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.modules.coupon.CouponOperations

fun openCouponDetailDialog(couponList: List<CouponModel>, dialogFragment: ProductDetailsDialogFragment) {
    val list: ArrayList<CouponModel> = ArrayList()
    list.addAll(couponList)
    // Nothing opens when no listener is stored, and a listener of any other type fails the cast.
    ProductDetailsDialogFragment.Companion.dialogDismissListener?.let { itListener ->
        CouponOperations.openCouponDetailDialog(
            dialogFragment.childFragmentManager,
            list, itListener as DialogDismissCallback
        )
    }
}
