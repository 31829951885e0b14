/*
 * Predicate that is true only for coupons whose isRedeemed flag is false.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel

private val redeemedCouponFilter = { c: CouponModel -> !c.isRedeemed }
