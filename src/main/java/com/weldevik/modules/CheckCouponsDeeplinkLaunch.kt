/*
 * Picks the deep-link path from the coupon count: with no stored coupons it reloads them,
 * otherwise it fetches the linked coupon on the IO dispatcher.
 */
package com.weldevik.modules

import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun checkCouponsDeeplinkLaunch(couponCount: Ref.IntRef, mainActivity: MainActivity, objectData: JsonObject, couponId: Long) {

    // A zero or negative count sets the sync flag to true before reloading.
    if (couponCount.element <= 0) {
        mainActivity.syncCallOption = true
        mainActivity.checkDataVersionAndLoadCoupons(mainActivity.syncCallOption, objectData)
    } else {
        mainActivity.lifecycleScope.launch(Dispatchers.IO) {
            checkCouponsDeeplinkFetchCoupon(mainActivity, couponId, objectData)
        }
    }

}
