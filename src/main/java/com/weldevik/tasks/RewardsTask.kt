package com.weldevik.tasks

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.network.BaseApiResponse

/**
 * Requests of the redeem-points rewards screen. Each returns the request's LiveData.
 */
object RewardsTask {

    /** loyalty clubs of the member at the browse store. */
    fun fetchClubsAPICall(activity: Activity, owner: ViewModelStoreOwner, loyaltyNumber: String, browseStoreId: String): LiveData<BaseApiResponse>? {
        val loyaltyViewModel = loyaltyViewModel(activity, owner)
        loyaltyViewModel.getFetchClubsVMProcess(loyaltyNumber, browseStoreId)
        return loyaltyViewModel.observable
    }

    /** The club account's transactions (loyalty/getmemberaccountdetailedactivity, account = club maId). */
    fun getFuelDetailsAPICall(activity: Activity, owner: ViewModelStoreOwner, loyaltyNumber: String, browseStoreId: String, loyaltyClub: LoyaltyClubModel?): LiveData<BaseApiResponse>? {
        val loyaltyViewModel = loyaltyViewModel(activity, owner)
        loyaltyViewModel.getFuelRewardDetailsVMProcess(loyaltyNumber, browseStoreId, loyaltyClub?.maId.toString())
        return loyaltyViewModel.observable
    }

    /** Converts the member's points balance (loyalty/convertclubbalances). */
    fun redeemPointBalances(activity: Activity, owner: ViewModelStoreOwner, loyaltyNumber: String): LiveData<BaseApiResponse>? {
        val loyaltyViewModel = loyaltyViewModel(activity, owner)
        loyaltyViewModel.postConvertClubBalances(loyaltyNumber)
        return loyaltyViewModel.observable
    }

    /** The amounts and texts of the points conversion (loyalty/getconvertclubbalancesparameters). */
    fun getConvertClubBalancesParams(activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse>? {
        val loyaltyViewModel = loyaltyViewModel(activity, owner)
        loyaltyViewModel.getConvertClubBalancesParams()
        return loyaltyViewModel.observable
    }

    private fun loyaltyViewModel(activity: Activity, owner: ViewModelStoreOwner): LoyaltyViewModel {
        return ViewModelProvider(owner, LoyaltyViewModel.Factory(activity.application))
            .get(LoyaltyViewModel::class.java)
    }
}
