/*
 * Callback for a coupon fetch: for any result, null included, it stamps the current date-time as
 * the coupon sync version, saves it, then asks the activity for the coupon alert tied to the
 * deep-link data.
 */
package com.weldevik.modules

import com.weldevik.models.CouponModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues
import com.google.gson.JsonObject
import java.util.ArrayList

class GetCouponsCallback(private val storeDataVersionModel: StoreDataVersionModel, private val activity: MainActivity, private val objectData: JsonObject) : (ArrayList<CouponModel>?) -> Unit {
    override fun invoke(list: ArrayList<CouponModel>?) {
        storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
        AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
        activity.getCouponAlertObject(objectData)
    }
}
