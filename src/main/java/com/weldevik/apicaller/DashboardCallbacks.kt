package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.network.BaseApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the dashboard answer (data.dashboard) to [observable], or null when the call fails.
 */
internal fun getDashboardCallback(observable: MutableLiveData<BaseApiResponse>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            observable.value = response.body()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }

/**
 * Delivers the answer of one dashboard card feed to [observable], or null when the call fails.
 */
internal fun getDashboardFeedsCallback(observable: MutableLiveData<BaseApiResponse>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            observable.value = response.body()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }
