/*
 * Saves a clipped coupon's parsed activation time and shopping-list item id through couponDAO,
 * writing 0 when the id is null.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel

internal fun MyWalletFragment.saveClippedCoupon(couponClipped: CouponModel) {
    couponDAO.clipCoupon(couponClipped.couponId, couponClipped.activatedTimeParsed())
    couponDAO.updateShoppingListItemId(couponClipped.couponId, couponClipped.shoppingListItemId ?: 0L)
}
