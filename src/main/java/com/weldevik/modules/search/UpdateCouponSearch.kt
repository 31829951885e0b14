package com.weldevik.modules.search

import kotlin.jvm.internal.Ref

/**
 * With the stored coupon count known, coupons are synced in full when none are stored, then the
 * store data version is checked and the coupons searched for the query.
 */
internal fun updateCouponSearch(couponCount: Ref.IntRef, fragment: SearchResultMainFragment, queryString: String) {
	fragment.syncCallOption = couponCount.element == 0
	fragment.checkDataVersionAndLoadCoupons(fragment.syncCallOption, queryString)
}
