/*
 * Starts dashboard network requests and hands back LiveData for their results. Each method creates
 * a fresh MutableLiveData and builds the request from the ApiCalls.Dashboard interface on
 * userCacheClient. It then enqueues the request with a callback given that LiveData and returns
 * the LiveData at once, so the LiveData stays empty until the callback sets it.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients

object DashboardRepository {

    fun getDashboard(
        companyName: String, homeStoreId: String, browseStoreId: String, dashboardVersion: String?,
    ): LiveData<BaseApiResponse> {
        // A new LiveData per call keeps the answers from separate requests apart.
        val dashboardObservable = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userCacheClient
            .create(ApiCalls.Dashboard::class.java)
            .getDashboardData(
                companyName,
                homeStoreId,
                browseStoreId,
                dashboardVersion
            )
        call.request().tag(DashboardRepository::class.java)
        call.enqueue(getDashboardCallback(dashboardObservable))
        return dashboardObservable
    }

    fun getDashboardFeeds(url: String, browseStoreId: Long): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userCacheClient.create(ApiCalls.Dashboard::class.java)
            .getDashboardFeeds(url, browseStoreId)
        call.request().tag(DashboardRepository::class.java)
        call.enqueue(getDashboardFeedsCallback(observable))
        return observable
    }

}
