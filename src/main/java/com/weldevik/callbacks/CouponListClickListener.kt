/*
 * Callback taking a nullable coupon, its list position and a nullable view.
 */
package com.weldevik.callbacks

import android.view.View
import com.weldevik.models.CouponModel

interface CouponListClickListener {
    fun onCouponItemClicked(coupon: CouponModel?, position: Int, v: View?)
}
