package com.weldevik.callbacks

import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductType
import java.util.ArrayList

/**
 * Lets a dismissed dialog hand a product or coupon list back to the host for navigation.
 */
interface DialogDismissListener : DialogDismissCallback {
    fun openDetails(product: ProductModel?, productType: ProductType?)
    fun openCoupons(couponsList: ArrayList<ProductModel>?)
    /**
     * Optional, with an empty default, unlike openCoupons which every implementer must provide.
     */
    fun openCouponsDetail(couponList: ArrayList<CouponModel>) {}
}
