/*
 * Fetches the store's data version set from the server and compares it, section by section, with a
 * stored copy. dataVersionApiCall yields LiveData for the current customer's browsing store. A
 * caller then runs the versionCheckFor methods against the old model and saves the new one with
 * updateStoreDataVersionOnPreference. When saving, the sync fields are carried over from the old
 * model into the new one.
 */
package com.weldevik.utils

import android.content.Context
import androidx.lifecycle.LiveData
import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences

object StoreDataVersionCheck {

    /**
     * Returns null when no customer is saved or the internet check fails, so callers must treat
     * null as no request made.
     */
    fun dataVersionApiCall(context: Context): LiveData<BaseApiResponse>?{

        val user = AppPreferences.getCustomer(context)

        return if (user != null) {
            if (CheckInternet.check())
                AppResourceRepository.fetchStoreDataVersionCall(user.browseStoreId)

            else
                null
        }else
            null
    }

    fun updateStoreDataVersionOnPreference(storeDataVersion: StoreDataVersionModel , oldVersions: StoreDataVersionModel, context: Context){
        // Initializes preferences with the given context before the save below.
        AppPreferences.initialize(context)

        // The five sync fields are taken from the old model, so saving new version numbers keeps
        // the sync state recorded for each section.
        storeDataVersion.storePromotionVersionSync = oldVersions.storePromotionVersionSync
        storeDataVersion.adFlyerVersionSync = oldVersions.adFlyerVersionSync
        storeDataVersion.loyaltyRewardsProductsVersionSync = oldVersions.loyaltyRewardsProductsVersionSync
        storeDataVersion.couponsVersionSync = oldVersions.couponsVersionSync
        storeDataVersion.aisleVersionSync = oldVersions.aisleVersionSync

        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
    }

    /**
     * Each check passes one section's new version, stored version and stored sync value to
     * VersionCheck and returns its answer.
     */
    fun versionCheckForStorePromotion(storeDataVersion: StoreDataVersionModel, oldVersion: StoreDataVersionModel): Boolean {
        return VersionCheck.updateStorePromotion(storeDataVersion.storePromotionVersion, oldVersion.storePromotionVersion, oldVersion.storePromotionVersionSync)
    }

    fun versionCheckForLoyaltyProducts(storeDataVersion: StoreDataVersionModel, oldVersion: StoreDataVersionModel): Boolean {
        return VersionCheck.updateLoyaltyProducts(storeDataVersion.loyaltyRewardsProductsVersion, oldVersion.loyaltyRewardsProductsVersion, oldVersion.loyaltyRewardsProductsVersionSync)
    }

    fun versionCheckForAdFlyers(storeDataVersion: StoreDataVersionModel, oldVersion: StoreDataVersionModel): Boolean {
        return VersionCheck.updateAdFlyers(storeDataVersion.adFlyerVersion, oldVersion.adFlyerVersion, oldVersion.adFlyerVersionSync)
    }

    fun versionCheckForCoupon(storeDataVersion: StoreDataVersionModel, oldVersion: StoreDataVersionModel): Boolean {
        return VersionCheck.updateCoupon(storeDataVersion.couponsVersion, oldVersion.couponsVersion, oldVersion.couponsVersionSync)
    }

    fun versionCheckForAisles(storeDataVersion: StoreDataVersionModel, oldVersion: StoreDataVersionModel): Boolean{
        return VersionCheck.updateAisle(storeDataVersion.aisleVersion, oldVersion.aisleVersion, oldVersion.aisleVersionSync)
    }
}
