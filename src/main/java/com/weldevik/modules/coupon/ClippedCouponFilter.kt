/*
 * Predicate that is true only for coupons whose isRedeemed flag is set.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel

private val clippedCouponFilter = { c: CouponModel -> c.isRedeemed }
