/*
 * Runs as a scheduled job that fetches the browse store's data version record, carries over the
 * sync timestamps saved on the device, and starts a refresh for each data area that VersionCheck
 * reports as out of date. onStartJob hands off to dataVersionApiCall, whose observer calls
 * versionChecks. Each refresh adds a key to syncCallSet, and its observer removes that key, stamps
 * the area's sync time, saves the record under "storeDataVersion" again and calls
 * checkAndFinishJob. The job is finished once the set is empty, or at once when there is no
 * customer, the response fails, or the response holds no version record.
 */
package com.weldevik.service

import android.app.job.JobParameters
import android.app.job.JobService

import androidx.lifecycle.LiveData

import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.StoresRepository
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.utils.VersionCheck
import com.weldevik.variable.ConstantsValues
import com.google.gson.Gson

class DataVersionService: JobService() {

    /**
     * Keys of refresh requests still waiting for a non-null response; the job finishes only when
     * this is empty. Being a set, a key added twice is one entry and one removal clears it.
     */
    private val syncCallSet = HashSet<String>()

    /**
     * Every path that cannot reach versionChecks ends the job without rescheduling.
     */
    private fun dataVersionApiCall(params: JobParameters) {
        val customer = AppPreferences.getCustomer(applicationContext)

        //checking if customer is logged in, ignore otherwise
        if (customer != null) {

            val apiData: LiveData<BaseApiResponse> = AppResourceRepository.fetchStoreDataVersionCall(customer.browseStoreId)
            // observeForever needs no lifecycle owner, which a JobService does not provide; the
            // lambda runs for each value the LiveData emits.
            apiData.observeForever { t ->
                if (t != null && t.isSuccessful) {
                    val dataVersion =
                        t.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                    if (dataVersion != null) {
                        // The record from the previous run, read before it is overwritten below so
                        // versionChecks can compare against it; when nothing was saved yet,
                        // versionChecks receives a newly built StoreDataVersionModel instead.
                        val oldVersions = AppPreferences.getObject(
                            "storeDataVersion",
                            StoreDataVersionModel::class.java
                        )
                        Logger.e(
                            "DataVersionService",
                            "storeDataVersion: ${Gson().toJson(dataVersion)}"
                        )
                        Logger.e(
                            "DataVersionService",
                            "oldVersions: ${Gson().toJson(oldVersions)}"
                        )
                        // The Sync fields are stamped only by the sync methods in this service, so
                        // they are copied from the previous record; otherwise the save below would
                        // replace them with whatever the response held.
                        if(oldVersions != null) {
                            dataVersion.storePromotionVersionSync = oldVersions.storePromotionVersionSync
                            dataVersion.adFlyerVersionSync = oldVersions.adFlyerVersionSync
                            dataVersion.loyaltyRewardsProductsVersionSync = oldVersions.loyaltyRewardsProductsVersionSync
                            dataVersion.couponsVersionSync = oldVersions.couponsVersionSync
                            dataVersion.aisleVersionSync = oldVersions.aisleVersionSync
                        }
                        // Saved before any refresh starts; each refresh observer later changes
                        // this same instance and saves it again, so stamps from several refreshes
                        // build up in one record.
                        AppPreferences.saveObject(dataVersion, "storeDataVersion")

                        //checking if any dataVersion needs an update
                        versionChecks(params, dataVersion, oldVersions ?: StoreDataVersionModel())
                    } else {
                        // A successful response without a storeDataVersion object ends the job
                        // with no reschedule.
                        jobFinished(params, false)
                    }
                } else {
                    // A null or failed response also ends the job without a retry.
                    jobFinished(params, false)
                }
            }
        } else {
            jobFinished(params, false)
        }
    }

    //checking if any dataVersion needs an update
    private fun versionChecks(params: JobParameters, storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel) {
        // Passed to every sync method, and each of them does nothing when it is null.
        val customer = AppPreferences.getCustomer(applicationContext)

        //checking if storePromotion data needs to be updated
        if(VersionCheck.updateStorePromotion(
                storeDataVersion.storePromotionVersion,
                oldVersions.storePromotionVersion,
                oldVersions.storePromotionVersionSync
            )){
            // The key is recorded before the request so an early response can remove it.
            syncCallSet.add("products/getstorepromotionsbyparams")
            // VersionCheck decides each area from the new version, the previously saved version
            // and that area's last sync stamp. The five checks are independent, so anywhere from
            // zero to five refreshes can be in flight together.
            syncStorePromotions(params, customer, storeDataVersion)
        }

        //checking if adFlyer data needs to be updated
        if(VersionCheck.updateAdFlyers(
                storeDataVersion.adFlyerVersion,
                oldVersions.adFlyerVersion,
                oldVersions.adFlyerVersionSync
            )){
            // The key is recorded before the request so an early response can remove it.
            syncCallSet.add("stores/getweeklyadflyersbytypev2")
            syncAdFlyer(params, customer, storeDataVersion)
        }

        //checking if loyaltyRewardsProducts data needs to be updated
        if(VersionCheck.updateLoyaltyProducts(
                storeDataVersion.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersionSync
            )){
            // The key is recorded before the request so an early response can remove it.
            syncCallSet.add("products/getloyaltyrewardproducts")
            // The loyalty rewards area is refreshed through the fuel products request, and that
            // observer removes the loyalty rewards key.
            syncFuelRewards(params, customer, storeDataVersion)
        }

        //checking if couponsVersion data needs to be updated
        if(VersionCheck.updateCoupon(
                storeDataVersion.couponsVersion,
                oldVersions.couponsVersion,
                oldVersions.couponsVersionSync
            )){
            syncCallSet.add("coupons/getstorecouponsbyparams")
            // Its key is added first so an early response can remove it.
            syncCoupons(params, customer, storeDataVersion)
        }

        //checking if aisleVersion data needs to be updated
        if(VersionCheck.updateAisle(
                storeDataVersion.aisleVersion,
                oldVersions.aisleVersion,
                oldVersions.aisleVersionSync
            )){
            // The key is recorded before the request so an early response can remove it.
            syncCallSet.add("stores/getcategorylist")
            syncAisleCategory(params, customer, storeDataVersion)
        }

        // Runs after all checks. If no area needed a refresh, the set is empty and the job
        // finishes here. For example, with coupons and aisles both stale, the set holds two keys
        // and nothing happens here; the first response leaves one key, and the second empties the
        // set and finishes the job.
        checkAndFinishJob(params)
    }

    private fun checkAndFinishJob(params: JobParameters) {
        if (syncCallSet.size <= 0) {
            // false asks the scheduler not to reschedule the job.
            jobFinished(params, false)
        }
    }

    //updating (Store Promotion) data
    private fun syncStorePromotions(params: JobParameters, customer: CustomerModel?, storeDataVersion: StoreDataVersionModel) {
        if (customer != null) {
            val storeID = customer.browseStoreId
            val shoppingListId = customer.activeShoppingListId
            // Requested for the customer's browse store and active shopping list; only a non-null
            // list counts as completion.
            val apiData: LiveData<java.util.ArrayList<ProductModel>> =
                ProductRepository.getStorePromotionsByParams(storeID, shoppingListId,applicationContext)

            apiData.observeForever { storePromotionsProducts ->
                if (storePromotionsProducts != null) {
                    // The key is removed and the time stamped only for a non-null list, so a null
                    // emission leaves this area pending and the job open.
                    syncCallSet.remove("products/getstorepromotionsbyparams")
                    // The current date-time in the VERSION_DATE_FORMAT pattern; the next run hands
                    // it to VersionCheck as this area's last sync.
                    storeDataVersion.storePromotionVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    // Saving after each response keeps this stamp even if other refreshes never
                    // answer.
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    //updating (Adflyer) data
    private fun syncAdFlyer(params: JobParameters, customer: CustomerModel?, storeDataVersion: StoreDataVersionModel) {
        if (customer != null) {
            AppDatabase.getDatabase(applicationContext).flyerDAO()
            val storeID = customer.browseStoreId
            val shoppingListId = customer.activeShoppingListId
            // The same completion steps as the promotions refresh, under the ad flyer key.
            val adFlyers: LiveData<java.util.ArrayList<WeeklyAdFlyerModel>> =
                StoresRepository.getWeeklyAdFlyersByType(storeID, shoppingListId,applicationContext)
            adFlyers.observeForever { t ->
                if (t != null) {
                    syncCallSet.remove("stores/getweeklyadflyersbytypev2")
                    storeDataVersion.adFlyerVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    //updating (AdFlyerProducts) data
    private fun syncAdFlyerProducts(customer: CustomerModel, adFlyers: ArrayList<WeeklyAdFlyerModel>) {
        AppDatabase.getDatabase(applicationContext).flyerProductsDAO()
        // Requests each flyer's products by browse store, flyer id and active shopping list.
        for (adFlyer in adFlyers) {
            ProductRepository.getWeeklyAdFlyerProducts(
                customer.browseStoreId,
                adFlyer.weeklyAdFlyerId,
                customer.activeShoppingListId,applicationContext
            )
        }
    }

    //updating (Fuel Products) data
    private fun syncFuelRewards(params: JobParameters, customer: CustomerModel?, storeDataVersion: StoreDataVersionModel) {
        if (customer != null) {
            val storeID = customer.browseStoreId
            val shoppingListId = customer.activeShoppingListId
            val apiData: LiveData<java.util.ArrayList<ProductModel>> =
                ProductRepository.getFuelProducts(storeID, shoppingListId,applicationContext)
            apiData.observeForever { fuelRewardProducts ->
                if (fuelRewardProducts != null) {
                    syncCallSet.remove("products/getloyaltyrewardproducts")
                    storeDataVersion.loyaltyRewardsProductsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    //updating (Coupon Data) data
    private fun syncCoupons(params: JobParameters, customer: CustomerModel?, storeDataVersion: StoreDataVersionModel) {
        if (customer != null) {
            // Coupons are requested with the application context alone; the customer is only
            // checked for presence.
            val apiData: LiveData<ArrayList<CouponModel>?> =
                CouponRepository.INSTANCE.getCoupon(applicationContext)
            apiData.observeForever { coupons ->
                if (coupons != null) {
                    syncCallSet.remove("coupons/getstorecouponsbyparams")
                    storeDataVersion.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    //updating ( Aisle Category ) data
    private fun syncAisleCategory(params: JobParameters, customer: CustomerModel?, storeDataVersion: StoreDataVersionModel) {
        if (customer != null) {
            val apiData: LiveData<BaseApiResponse> =
                StoresRepository.getCategoryList(customer.browseStoreId,applicationContext)
            // Any non-null response counts as done, whether or not it reports success. The version
            // call, by contrast, also checks isSuccessful.
            apiData.observeForever { t ->
                if (t != null) {
                    syncCallSet.remove("stores/getcategorylist")

                    storeDataVersion.aisleVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    /**
     * Returning true tells the scheduler the work goes on in the observer callbacks and the job
     * stays active until jobFinished is called.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        dataVersionApiCall(params)
        return true
    }

    /**
     * Returning false means a job stopped by the system is not rescheduled.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }
}
