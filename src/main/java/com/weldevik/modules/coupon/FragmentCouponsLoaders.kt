/*
 * Reads the stored coupon count, then on the main thread flags a full sync when none are stored
 * and either checks the data version (online) or builds the view.
 */
package com.weldevik.modules.coupon

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCouponCount(couponCount: Ref.IntRef, fragment: FragmentCoupons) {
    couponCount.element = fragment.couponDAO.fetchAllCouponCount()
    withContext(Dispatchers.Main) {
        // A count of 0 or below requests the full sync.
        fragment.syncCallOption = couponCount.element <= 0
        if (fragment.networkOn()) {
            fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
        } else {
            fragment.initView()
        }
    }
}
