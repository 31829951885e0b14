/*
 * Exposes loyalty, receipt, reward-club, fuel-reward and shopping-club requests to the UI. Each
 * method forwards its arguments to LoyaltyRepository and stores the returned LiveData in one
 * shared observable field. Every method overwrites that field, so a screen calls one method, then
 * reads observable and observes it; only the latest request can be reached through the field.
 * Instances are built through the nested Factory because the constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

/**
 * The private constructor leaves construction to code inside this class, which here is the nested
 * Factory, so callers obtain the view model through ViewModelProvider with a Factory instance.
 */
class LoyaltyViewModel private constructor(application: Application) :
        AndroidViewModel(application) {

    /**
     * Null until the first request method runs; after that it holds the LiveData of the most
     * recent request. Observers attached to an earlier value stay on that older LiveData and see
     * none of the newer results, so callers must observe again after each call.
     */
    var observable: LiveData<BaseApiResponse>? = null

    fun validateLoyaltyNumMoreVMProcess(loyaltyNum: String) {
        observable = LoyaltyRepository.validateLoyaltyNumberMore(loyaltyNum)
    }

    fun validateLoyaltyNumVMProcess(loyaltyNum: String) {
        observable = LoyaltyRepository.validateLoyaltyNumber(loyaltyNum)
    }

    fun putCustomerLoyaltyNumberVMProcess(requestBody: RequestBody, loyaltyNum: String) {
        observable = LoyaltyRepository.putCustomerLoyaltyNumber(requestBody, loyaltyNum)
    }

    fun getAllReceiptsVMProcess(browseStoreId: String, loyaltyNum: String) {
        observable = LoyaltyRepository.getAllReceipts(browseStoreId, loyaltyNum)
    }

    fun putReceiptDetailVMProcess(requestBody: RequestBody, browseStoreId: String, loyaltyNum: String) {
        observable = LoyaltyRepository.putReceiptDetail(requestBody, browseStoreId, loyaltyNum)
    }

    fun getFetchSchoolVMProcess(parentkey: String, rewardclubid: String) {
        observable = LoyaltyRepository.getRewardFetchSchools(parentkey, rewardclubid)
    }

    fun getFetchClubsVMProcess(loyaltyNumber: String, browseStoreId: String) {
        observable = LoyaltyRepository.getRewardFetchClubs(loyaltyNumber, browseStoreId)
    }

    fun putEnrollMemberClubsVMProcess(requestBody: RequestBody, loyaltyNum: String, browseStoreId: String, clublist: String) {
        observable = LoyaltyRepository.putEnrollMemberClubs(requestBody, loyaltyNum, browseStoreId, clublist)
    }

    fun putRewardClubCustomerValueVMProcess(requestBody: RequestBody, key: String, rewardclubid: String, value: String) {
        observable = LoyaltyRepository.putRewardClubCustomerValue(requestBody, key, rewardclubid, value)
    }

    fun fetchScoolsOnClubListAdapterVMProcess(rewardclubid: String, key: String) {
        observable = LoyaltyRepository.getFetchSchoolsOnClubListAdapter(rewardclubid, key)
    }

    fun getFuelRewardDetailsVMProcess(loyaltyNum: String, browseStoreId: String, accountId: String) {
        observable = LoyaltyRepository.getFuelRewardsDetails(loyaltyNum, browseStoreId, accountId)
    }

    fun postConvertClubBalances(loyaltyNum: String) {
        observable = LoyaltyRepository.redeemConvertClubBalances(loyaltyNum)
    }

    /**
     * Takes no argument, so the repository call alone decides the request; its LiveData still
     * replaces whatever an earlier call left in observable.
     */
    fun getConvertClubBalancesParams() {
        observable = LoyaltyRepository.getConvertClubBalancesParams()
    }

    fun getShoppingClubBalanceListVMProcess(loyaltyNumber: String,homeStoreId: String,browseStoreId: String) {
        observable = LoyaltyRepository.getShoppingClubBalanceList(loyaltyNumber,homeStoreId,browseStoreId)
    }

    fun getShoppingClubDetailsListVMProcess(clubPromotionId: String) {
        observable = LoyaltyRepository.getShoppingClubDetails(clubPromotionId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap returns a non-primitive modelClass unchanged. cast then checks at
            // run time that a LoyaltyViewModel fits the requested type, and throws
            // ClassCastException when a different view model class is asked for.
            @Suppress("UNCHECKED_CAST")
            return Primitives.wrap(modelClass).cast(LoyaltyViewModel(application)) as T
        }
    }

}
