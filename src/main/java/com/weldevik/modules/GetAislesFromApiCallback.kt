/*
 * Callback for an aisle fetch: on a non-null list it stamps the current date-time as the aisle
 * sync version and saves the store data version to preferences.
 */
package com.weldevik.modules

import com.weldevik.models.AisleModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList

class GetAislesFromApiCallback(private val storeDataVersionModel: StoreDataVersionModel) : (ArrayList<AisleModel>?) -> Unit {
    override fun invoke(list: ArrayList<AisleModel>?) {
        // A null list leaves the stored version untouched.
        if (list != null) {
            try {
                storeDataVersionModel.aisleVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
