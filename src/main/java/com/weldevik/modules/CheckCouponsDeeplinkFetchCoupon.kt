/*
 * Looks up the deep-linked coupon by id on the caller's dispatcher, then returns to the main
 * thread to show its alert or resync.
 */
package com.weldevik.modules

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkCouponsDeeplinkFetchCoupon(mainActivity: MainActivity, couponId: Long, objectData: JsonObject) {

    val coupon = mainActivity.couponDAO.fetchCoupon(couponId)

    withContext(Dispatchers.Main) {
        checkCouponsDeeplinkShowAlert(coupon, mainActivity, objectData)
    }

}
