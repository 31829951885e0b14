/*
 * Handles the store aisle request: on a successful body the aisle array is saved locally on an IO
 * coroutine and then posted to the LiveData, while a missing body, an unsuccessful answer or a
 * transport failure sets null.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.AisleModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.JsonNames

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Replaces the saved aisles with the store's (data.storeAisleList) and then posts them to [data];
 * null when the call fails.
 */
class AisleListCallback(
    private val context: Context?,
    private val data: MutableLiveData<ArrayList<AisleModel>>
) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val aisles = apiResponse.getResponseArray(JsonNames.STORE_AISLE_LIST, AisleModel::class.java)
            // Without a context nothing is saved and the aisles go straight to observers.
            if (context != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    saveAisles(context, aisles)
                    // postValue is used because this runs off the main thread, and only after
                    // saveAisles returns.
                    data.postValue(aisles)
                }
            } else {
                data.value = aisles
            }
        } else {
            data.value = null
        }
    }
}
