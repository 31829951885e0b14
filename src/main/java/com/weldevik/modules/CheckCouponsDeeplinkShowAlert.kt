/*
 * Shows the deep-link alert when the coupon was found; when it is null, clears the sync flag and
 * asks the activity to check data versions and reload coupons.
 */
package com.weldevik.modules

import com.weldevik.models.CouponModel
import com.weldevik.utils.IntentDataHandler
import com.google.gson.JsonObject

internal fun checkCouponsDeeplinkShowAlert(coupon: CouponModel?, mainActivity: MainActivity, objectData: JsonObject) {

    if (coupon != null) {
        IntentDataHandler(mainActivity).triggerAlert(objectData, mainActivity.supportFragmentManager, mainActivity)
    } else {
        mainActivity.syncCallOption = false
        mainActivity.checkDataVersionAndLoadCoupons(mainActivity.syncCallOption, objectData)
    }
}
