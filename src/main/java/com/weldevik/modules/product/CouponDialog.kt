package com.weldevik.modules.product

import androidx.fragment.app.DialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponPagerDetailsDialogFragment

/**
 * The coupons offered on a product, opened from its details: they are shown one per page in the
 * coupon details pager, which reports its dismissal to the given callback.
 */
object CouponDialog {
    fun getInstance(
        product: ProductModel,
        coupons: List<CouponModel>,
        productCode: String,
        dialogDismiss: DialogDismissCallback?
    ): DialogFragment = CouponPagerDetailsDialogFragment.getInstance(ArrayList(coupons), dialogDismiss)
}
