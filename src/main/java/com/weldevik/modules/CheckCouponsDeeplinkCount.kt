/*
 * Reads the stored coupon count on the caller's dispatcher, then moves to the main thread, where
 * the launch step picks how the deep link is handled.
 */
package com.weldevik.modules

import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkCouponsDeeplinkCount(couponCount: Ref.IntRef, mainActivity: MainActivity, objectData: JsonObject, couponId: Long) {

    // The count goes into the shared IntRef, so the launch step reads the same value.
    couponCount.element = mainActivity.couponDAO.fetchAllCouponCount()

    withContext(Dispatchers.Main) {
        checkCouponsDeeplinkLaunch(couponCount, mainActivity, objectData, couponId)
    }
}
