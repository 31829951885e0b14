/*
 * Starts wallet requests on the user client and returns LiveData that callers observe for the
 * outcome. Each of the three methods builds the call and enqueues it with a callback object that
 * is given a fresh MutableLiveData. It then returns that LiveData at once, before any response has
 * arrived.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import okhttp3.RequestBody

object WalletRepository {
    fun getWalletBalances(browseStoreId: String, loyaltyNum: String, shoppingListId: String): LiveData<BaseApiResponse> {
        // A new instance for each request, so separate calls never share results. It holds no
        // value when returned, and any value comes through the callback it is handed below.
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        val coupons = WeldevikClients.userClient.create(ApiCalls.Wallet::class.java).getWalletBalances(browseStoreId, loyaltyNum, shoppingListId)
        coupons.request().tag(WalletRepository::class.java)
        //Calling the API at APp-Client side.
        coupons.enqueue(WalletBalancesCallback(mutableLiveData))
        return mutableLiveData
    }

    fun postRedeemedAmount(requestBody: RequestBody, browseStoreId: String, loyaltyNum: String, amount: String, shoppingListId: String): LiveData<BaseApiResponse> {
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        val client = WeldevikClients.userClient.create(ApiCalls.Wallet::class.java).postWalletRedeemedBal(requestBody, browseStoreId, loyaltyNum, amount, shoppingListId)
        client.request().tag(WalletRepository::class.java)
        //Calling the API at APp-Client side.
        client.enqueue(RedeemedAmountCallback(mutableLiveData))
        return mutableLiveData
    }

    fun postGenerateLoyaltyObject(requestBody: RequestBody): LiveData<BaseApiResponse> {
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        val client = WeldevikClients.userClient.create(ApiCalls.Wallet::class.java).postGenerateLoyaltyObject(requestBody)
        client.request().tag(WalletRepository::class.java)
        //Calling the API at APp-Client side.
        client.enqueue(LoyaltyObjectCallback(mutableLiveData))
        return mutableLiveData
    }

}
