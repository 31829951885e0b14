/*
 * Reads a store data version response, stores the new sync timestamps and raises sticky flags when
 * specials or ad flyers need updating. parseStoreDataVersionResult merges only the five sync
 * fields into the saved versions. It saves them before versionChecks compares the new version
 * values against the saved ones.
 */
package com.weldevik.service

import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.VersionCheck
import com.google.gson.Gson

class VersionCheckOperations {
    /**
     * Both flags are only ever set to true here, so once raised they stay true for the life of
     * this instance.
     */
    var isSpecialsUpdated: Boolean = false
    var isFlyerUpdated: Boolean = false

    fun parseStoreDataVersionResult(it: BaseApiResponse?) {

        if (it != null && it.isSuccessful) {
            val storeDataVersion =
                it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
            if (storeDataVersion != null) {
                val oldVersions = AppPreferences.getObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )

                Logger.e("DataVersionService", "storeDataVersion: ${Gson().toJson(storeDataVersion)}")
                Logger.e("DataVersionService", "oldVersions: ${Gson().toJson(oldVersions)}")

                //Updating sync version with new service api timestamps
                if (oldVersions != null) {
                    oldVersions.storePromotionVersionSync = storeDataVersion.storePromotionVersionSync
                    oldVersions.adFlyerVersionSync = storeDataVersion.adFlyerVersionSync
                    oldVersions.loyaltyRewardsProductsVersionSync =
                        storeDataVersion.loyaltyRewardsProductsVersionSync
                    oldVersions.couponsVersionSync = storeDataVersion.couponsVersionSync
                    oldVersions.aisleVersionSync = storeDataVersion.aisleVersionSync
                }

                // Saved before versionChecks runs, so the sync values passed to VersionCheck are
                // already the new timestamps while the version values are still the saved ones.
                AppPreferences.saveObject(oldVersions, "storeDataVersion")

                // When nothing is saved yet, the new versions are compared against a default
                // StoreDataVersionModel.
                versionChecks(storeDataVersion, oldVersions ?: StoreDataVersionModel())

            }
        }
    }

    private fun versionChecks(
        storeDataVersion: StoreDataVersionModel,
        oldVersions: StoreDataVersionModel
    ) {
        val isSpecialUpdate = VersionCheck.updateStorePromotion(
            storeDataVersion.storePromotionVersion, oldVersions.storePromotionVersion,
            oldVersions.storePromotionVersionSync
        )
        if (isSpecialUpdate) isSpecialsUpdated = isSpecialUpdate
        val isFlyerUpdate = VersionCheck.updateAdFlyers(
            storeDataVersion.adFlyerVersion,
            oldVersions.adFlyerVersion,
            oldVersions.adFlyerVersionSync
        )
        if (isFlyerUpdate) {
            isFlyerUpdated = isFlyerUpdate
            println("Inside Version Check $isFlyerUpdate")
        }
        println("Inside Version Check after If $isFlyerUpdated")
    }

}
