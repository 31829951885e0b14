package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.network.WeldevikClients

object LoyaltyTask {

    /**
     * Starts wallet/generateloyaltyobject (the saved-card object for the wallet app); the result
     * arrives on the returned model's observable.
     */
    fun postGenerateLoyaltyObjAPICall(activity: FragmentActivity): WalletViewModel {
        val walletViewModel = ViewModelProvider(activity, WalletViewModel.Factory(activity.application))
            .get(WalletViewModel::class.java)
        walletViewModel.postGenerateLoyaltyObject(WeldevikClients.EMPTY_BODY)
        return walletViewModel
    }
}
