/*
 * Wraps each loyalty endpoint of ApiCalls.Loyalty in a method that starts an asynchronous Retrofit
 * call and returns a LiveData that the callback fills in later. Every method follows the same
 * path: create a fresh MutableLiveData, build the service from a WeldevikClients client, enqueue
 * the call, and return the still-empty LiveData at once. When the call finishes, the callback
 * publishes the parsed body, or null when there is no body or the call fails, so observers must
 * treat null as a generic error. The object keeps no state between calls; each invocation sends a
 * new request and returns a new LiveData.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Being an object, its methods can be called from anywhere without setup; nothing is cached, so
 * two calls with the same arguments send two separate requests.
 */
object LoyaltyRepository{

    /**
     * Calls validateLoyaltyNumMore on the basicClient service; the returned LiveData has no value
     * until a callback runs, so callers must observe it rather than read its value right after the
     * call.
     */
    fun validateLoyaltyNumberMore(loyaltyNum: String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.basicClient.create(ApiCalls.Loyalty::class.java)
        // The !! makes a null loyaltyNum throw NullPointerException here, synchronously in the
        // caller, before any request is built or any LiveData is returned; the String? type does
        // not mean null is accepted.
        val call: Call<BaseApiResponse> = loyalty.validateLoyaltyNumMore(loyaltyNum!!)
        call.request().tag(LoyaltyRepository::class.java)
        // enqueue runs the request off the calling thread and returns immediately; because both
        // callbacks call setValue, which LiveData only allows on the main thread, the callbacks
        // must be delivered on the main thread.
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                // From here on, response names the body and shadows the Response parameter;
                // Retrofit gives a null body for non-2xx statuses and for 204 or 205 replies.
                val response: BaseApiResponse? = response.body()
                // Both branches publish whatever body() returned, so a null body reaches observers
                // as null, exactly like a network failure, and the HTTP status code is not passed
                // on.
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            // Called for I/O errors, timeouts, cancellation or a body that fails to convert; the
            // Throwable is dropped, so observers see only null.
            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        // The LiveData starts with no value, so attached observers are not called until onResponse
        // or onFailure sets one.
        return data
    }

    /**
     * Uses basicClient like validateLoyaltyNumberMore; every other method here uses userClient, so
     * moving an endpoint between these groups changes which client configuration sends it.
     */
    fun validateLoyaltyNumber(loyaltyNum: String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.basicClient.create(ApiCalls.Loyalty::class.java)
        // Same !! rule as above: a null loyaltyNum throws before the call exists.
        val call: Call<BaseApiResponse> = loyalty.validateLoyaltyNum(loyaltyNum!!)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                // Example: a 404 reply gives body() == null, so observers get null; a 200 reply
                // with a parsed body is passed through unchanged.
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Sends requestBody together with the loyalty number through userClient; the body comes first,
     * so callers must keep the body-then-number order.
     */
    fun putCustomerLoyaltyNumber(requestBody: RequestBody,loyaltyNum: String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        // loyaltyNum!! throws on null before the request is created, so such a call never reaches
        // the network and the caller gets an exception instead of a LiveData.
        val call: Call<BaseApiResponse> = loyalty.updateCustomerLoyaltyNumber(
            requestBody,loyaltyNum!!
        )


        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Takes browseStoreId before loyaltyNum, the reverse of getRewardFetchClubs; both are Strings,
     * so swapped arguments still compile and silently send each value in the other's place.
     */
    fun getAllReceipts(browseStoreId: String, loyaltyNum: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        // Arguments are forwarded in the order they arrive; any reordering must match the service
        // declaration in ApiCalls.Loyalty.
        val call: Call<BaseApiResponse> = loyalty.getAllReceipts(browseStoreId, loyaltyNum)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Uploads requestBody for one store and loyalty number through userClient.
     */
    fun putReceiptDetail(requestBody: RequestBody,browseStoreId: String, loyaltyNum: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        // The second argument is fixed to the string "gzip", so callers cannot pass another value
        // for it; browseStoreId and loyaltyNum follow in that order.
        val call: Call<BaseApiResponse> = loyalty.putReceiptDetail(
            requestBody,"gzip",browseStoreId,loyaltyNum)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * parentkey comes before rewardclubid here, while getFetchSchoolsOnClubListAdapter takes
     * rewardclubid first; both forward their arguments unchanged, so a call site copied from one
     * to the other must swap them.
     */
    fun getRewardFetchSchools(parentkey: String, rewardclubid: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getFetchSchools(parentkey,rewardclubid)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Forwards loyaltyNumber and then browseStoreId, unchanged, to getFetchClubs.
     */
    fun getRewardFetchClubs(loyaltyNumber: String, browseStoreId: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getFetchClubs(loyaltyNumber,browseStoreId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * clublist is a single String forwarded as is; this method does no formatting or checking of
     * it or of the other ids.
     */
    fun putEnrollMemberClubs(requestBody: RequestBody, loyaltyNum: String, browseStoreId: String, clublist: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.putEnrollMemberClubs(requestBody, loyaltyNum, browseStoreId, clublist)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * All four arguments go to the service unchanged and in this order; key and value are not
     * checked here, so empty strings are sent as given.
     */
    fun putRewardClubCustomerValue(requestBody: RequestBody, key: String, rewardclubid: String, value: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.putRewardClubCustomerValue(
            requestBody, key, rewardclubid, value
        )
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Takes rewardclubid and then key, the reverse of getRewardFetchSchools, and passes them on in
     * that order.
     */
    fun getFetchSchoolsOnClubListAdapter(rewardclubid: String, key: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getFetchSchoolsOnClubListAdapter(rewardclubid, key)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Forwards three String ids as loyaltyNum, browseStoreId and accountId; none is nullable, so
     * unlike the first three methods there is no !! here.
     */
    fun getFuelRewardsDetails(loyaltyNum: String, browseStoreId: String, accountId: String) :LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getFuelRewardsDetails(loyaltyNum, browseStoreId, accountId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }


    /**
     * Calls convertClubBalances with only the loyalty number; a failure reaches observers as null
     * with no detail, so when a reply is lost a caller cannot tell whether the conversion took
     * place.
     */
    fun redeemConvertClubBalances(loyaltyNum: String) :LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.convertClubBalances(loyaltyNum)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Takes no arguments; the request carries only what userClient and the service declaration
     * supply.
     */
    fun getConvertClubBalancesParams():LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getConvertClubBalancesParams()
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * homeStoreId sits between loyaltyNumber and browseStoreId, and all three are forwarded in
     * that order.
     */
    fun getShoppingClubBalanceList(loyaltyNumber: String,  homeStoreId: String,browseStoreId: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getShoppingClubBalanceList(loyaltyNumber,homeStoreId,browseStoreId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Fetches by clubPromotionId alone; like every method here, it returns a new LiveData per
     * call, so observers of an earlier result do not receive this one.
     */
    fun getShoppingClubDetails(clubPromotionId: String):LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val loyalty = WeldevikClients.userClient.create(ApiCalls.Loyalty::class.java)
        val call: Call<BaseApiResponse> = loyalty.getShoppingClubDetails(clubPromotionId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>
            ) {
                val response: BaseApiResponse? = response.body()
                if (response != null) {
                    data.setValue(response)
                }else{
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.setValue(null)
            }
        })
        // Returned before the callback fires; an observer attached later still gets the value,
        // because LiveData keeps the last value set.
        return data
    }
}
