/*
 * Decides whether each kind of synced content should be fetched again, based on a pair of version
 * strings and the time of the last sync. Every method returns true at once when the new and stored
 * versions differ. Otherwise it compares the parsed last-sync time with now minus a fixed window,
 * and it returns true when no sync time is stored. Only the window changes: thirty minutes for
 * coupons, one day for ad flyers and sixty minutes for the rest.
 */
package com.weldevik.utils

import com.weldevik.variable.ConstantsValues

object VersionCheck {

    /**
     * The windows are in milliseconds: 1,800,000, 3,600,000 and 86,400,000.
     */
    private const val THIRTY_MINUTES:Long = 1000 * 60 * 30
    private const val SIXTY_MINUTES:Long = 1000 * 60 * 60
    private const val DAY:Long = 1000 * 60 * 60 * 24

    fun updateStorePromotion(storePromotionVersion: String?, oldStorePromotionVersion: String?, lastSyncTime: String?): Boolean {

        // Kotlin's nullable String equals treats two nulls as equal, so null on both sides does
        // not force an update, but null on only one side does.
        if (!oldStorePromotionVersion.equals(storePromotionVersion))
            return true;

        if (!lastSyncTime.isNullOrEmpty()) {
            // Content is stale when the stored time is earlier than one hour ago. A sync 45
            // minutes old returns false here but true in updateCoupon, whose window is 30 minutes.
            val currentDate = System.currentTimeMillis() - SIXTY_MINUTES
            val storedDate = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
            return (storedDate < currentDate)
        }

        // With no recorded sync time an update is always requested.
        return true
    }

    fun updateCoupon(couponsVersion: String?, oldCouponVersion: String?, lastSyncTime: String?): Boolean {

        if (!oldCouponVersion.equals(couponsVersion))
            return true;

        if (!lastSyncTime.isNullOrEmpty()) {
            val currentDate = System.currentTimeMillis() - THIRTY_MINUTES
            val storedDate = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
            return (storedDate < currentDate)
        }

        return true
    }

    fun updateAisle(aisleVersion: String?, oldAisleVersion: String?, lastSyncTime: String?): Boolean {
        if (!oldAisleVersion.equals(aisleVersion))
            return true;

        if (!lastSyncTime.isNullOrEmpty()) {
            val currentDate = System.currentTimeMillis() - SIXTY_MINUTES
            val storedDate = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
            return (storedDate < currentDate)
        }

        return true
    }

    fun updateLoyaltyProducts(loyaltyProductVersion: String?, oldLoyaltyProductVersion: String?, lastSyncTime: String?): Boolean {

        if (!oldLoyaltyProductVersion.equals(loyaltyProductVersion))
            return true;

        if (!lastSyncTime.isNullOrEmpty()) {
            val currentDate = System.currentTimeMillis() - SIXTY_MINUTES
            val storedDate = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
            return (storedDate < currentDate)
        }


        return true
    }

    fun updateAdFlyers(adFlyerVersion: String?, oldAdFlyerVersion: String?, lastSyncTime: String?): Boolean {

        if (!oldAdFlyerVersion.equals(adFlyerVersion))
            return true;

        if (!lastSyncTime.isNullOrEmpty()) {
            // Ad flyers wait a full day, so a sync 23 hours old still returns false.
            val currentDate = System.currentTimeMillis() - DAY
            val storedDate = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
            return (storedDate < currentDate)
        }


        return true
    }
}
