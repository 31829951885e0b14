/*
 * Wraps five app-resource endpoints as one-shot asynchronous requests, each exposed as LiveData.
 * Every method follows the same steps: create an empty MutableLiveData, build a call from the
 * ApiCalls.AppResource interface on a client, enqueue it with a callback that is handed that
 * LiveData, and return the LiveData at once. Because enqueue does not block, callers get a
 * LiveData that holds no value yet, and each invocation returns a fresh instance rather than a
 * shared one.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients

object AppResourceRepository {

    fun appAgreementCondition(): LiveData<BaseApiResponse> {

        val responseData = MutableLiveData<BaseApiResponse>()
        // Only this request goes through basicClient; the other four use userClient.
        val appResourceCall = WeldevikClients.basicClient.create(ApiCalls.AppResource::class.java)
                .appResourceCondition()
        appResourceCall.request().tag(AppResourceRepository::class.java)
        // Enqueue returns at once, so the return below runs before any response arrives.
        appResourceCall.enqueue(AppAgreementConditionCallback(responseData))


        return responseData
    }

    fun fetchAppVersionCall(bleCapable: Boolean, deviceToken: String, advertisingIdentifier: String,
                            activeShoppingListId: Long): LiveData<BaseApiResponse> {

        val responseData = MutableLiveData<BaseApiResponse>()
        // The order here differs from this method's own signature: the interface takes
        // advertisingIdentifier first, then bleCapable, deviceToken and the list id.
        val appResourceCall = WeldevikClients.userClient.create(ApiCalls.AppResource::class.java)
                .fetchAppVersion(advertisingIdentifier, bleCapable, deviceToken, activeShoppingListId)
        appResourceCall.request().tag(AppResourceRepository::class.java)
        appResourceCall.enqueue(FetchAppVersionCallback(responseData))


        return responseData
    }

    fun fetchStoreDataVersionCall(browseStoreId: Long): LiveData<BaseApiResponse> {

        val responseData = MutableLiveData<BaseApiResponse>()
        val storeDataVersionCall = WeldevikClients.userClient.create(ApiCalls.AppResource::class.java)
                .fetchStoreDataVersions(browseStoreId)
        storeDataVersionCall.request().tag(AppResourceRepository::class.java)
        storeDataVersionCall.enqueue(FetchStoreDataVersionCallback(responseData))


        return responseData
    }

    fun getPromptForReview(): LiveData<BaseApiResponse> {
        val responseData = MutableLiveData<BaseApiResponse>()
        val appResourceCall = WeldevikClients.userClient.create(ApiCalls.AppResource::class.java)
                .getPromptForReview()
        appResourceCall.request().tag(AppResourceRepository::class.java)
        appResourceCall.enqueue(PromptForReviewCallback(responseData))


        return responseData
    }

    fun putReviewFlag(reviewFlagId: Int): LiveData<BaseApiResponse> {
        val responseData = MutableLiveData<BaseApiResponse>()
        val appResourceCall = WeldevikClients.userClient.create(ApiCalls.AppResource::class.java)
                .putReviewFlag(reviewFlagId)
        appResourceCall.request().tag(AppResourceRepository::class.java)
        appResourceCall.enqueue(PutReviewFlagCallback(responseData))


        return responseData
    }


}
