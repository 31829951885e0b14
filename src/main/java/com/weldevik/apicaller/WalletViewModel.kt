/*
 * Passes wallet requests to WalletRepository and stores each returned LiveData in the single
 * observable field. All three methods overwrite that field. A caller must invoke a method before
 * reading it, because the lateinit field throws if read first, and should observe it right away,
 * because the next call replaces it.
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

class WalletViewModel private constructor(application: Application) : AndroidViewModel(application) {

    lateinit var observable: LiveData<BaseApiResponse>

    // to get Wallet Balances
    fun getWalletBalanceVMProcess(browseStoreId: String, loyaltyNum: String, shoppingListId: String) {
        observable = WalletRepository.getWalletBalances(browseStoreId, loyaltyNum, shoppingListId)
    }

    // to POST Redeemed amount
    fun postWalletRedeemedAmount(requestBody: RequestBody, browseStoreId: String, loyaltyNum: String, amount: String, shoppingListId: String) {
        observable = WalletRepository.postRedeemedAmount(requestBody, browseStoreId, loyaltyNum, amount, shoppingListId)
    }

    // to POST Generate Loyalty Object
    fun postGenerateLoyaltyObject(requestBody: RequestBody) {
        observable = WalletRepository.postGenerateLoyaltyObject(requestBody)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves non-primitive classes unchanged, so the cast throws
            // ClassCastException unless modelClass is WalletViewModel or one of its supertypes.
            return Primitives.wrap(modelClass).cast(WalletViewModel(application)) as T
        }
    }
}
