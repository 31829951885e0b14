/*
 * Decides from locally stored sync times whether each store data set is due for a refresh.
 * Promotions and aisles use a one-hour window, coupons thirty minutes and ad flyers one day.
 */
package com.weldevik.service

import android.content.Context

import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues

object VersionComparator {
    private const val SIXTY_MINUTES = (60 * 1000 * 60).toLong() /*1 hour==60 mins*1000 ms*60 sec*/
    private const val THIRTY_MINUTES = (30 * 1000 * 60).toLong()/*half hour==30 mins*1000 ms*60 secs*/
    private const val DAY = (24 * 1000 * 60 * 60).toLong()/*1 day=24 hrs*1000 ms*60 secs*60 mins*/

    // An update is due when the data set's stored last sync time is missing or older than its window
    fun updateStorePromotion(context: Context?): Boolean {
        // Example: a last sync parsed as two hours ago falls below now minus one hour, so this
        // returns true; thirty minutes ago returns false. A null context throws before any check.
        val limit = System.currentTimeMillis() - SIXTY_MINUTES
        AppPreferences.initialize(context!!)
        val lastSyncTime = AppPreferences.getSyncVersion()?.storePromotionVersionSync
        return lastSyncTime.isNullOrEmpty() || DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < limit
    }

    fun updateCoupon(context: Context?): Boolean {
        // Coupons use the shortest window, so a sync forty minutes ago is already due.
        val limit = System.currentTimeMillis() - THIRTY_MINUTES
        AppPreferences.initialize(context!!)
        val lastSyncTime = AppPreferences.getSyncVersion()?.couponsVersionSync
        return lastSyncTime.isNullOrEmpty() || DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < limit
    }

    fun updateAisle(context: Context?): Boolean {
        val limit = System.currentTimeMillis() - SIXTY_MINUTES
        AppPreferences.initialize(context!!)
        val lastSyncTime = AppPreferences.getSyncVersion()?.aisleVersionSync
        return lastSyncTime.isNullOrEmpty() || DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < limit
    }

    fun updateAdFlyers(context: Context?): Boolean {
        // Flyers refresh at most daily, so a sync twenty hours ago is not yet due.
        val limit = System.currentTimeMillis() - DAY
        AppPreferences.initialize(context!!)
        val lastSyncTime = AppPreferences.getSyncVersion()?.adFlyerVersionSync
        return lastSyncTime.isNullOrEmpty() || DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < limit
    }
}
