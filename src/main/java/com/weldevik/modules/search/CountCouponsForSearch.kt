/*
 * Stores the total coupon count in the shared IntRef on the caller's dispatcher, then passes it to
 * updateCouponSearch on the main thread.
 */
package com.weldevik.modules.search

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countCouponsForSearch(
	couponCount: Ref.IntRef,
	fragment: SearchResultMainFragment,
	queryString:String
) {
	couponCount.element = fragment.couponDAO.fetchAllCouponCount()

	withContext(Dispatchers.Main) {
		updateCouponSearch(couponCount,fragment,queryString)
	}
}
