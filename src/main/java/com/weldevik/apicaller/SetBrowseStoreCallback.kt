package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.network.BaseApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the new browse store answer (data.store) to [data], or null when the call fails.
 */
class SetBrowseStoreCallback(private val data: MutableLiveData<BaseApiResponse>) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    /**
     * The body is null for non-2xx responses, which observers see as a failure.
     */
    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        data.value = response.body()
    }
}
