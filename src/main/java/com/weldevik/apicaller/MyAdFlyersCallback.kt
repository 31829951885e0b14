package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.JsonNames

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the customer's own ad flyer products ("Just for me") to [data], or null when the call fails.
 */
class MyAdFlyersCallback(private val data: MutableLiveData<ArrayList<ProductModel>>) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            // A successful answer without the array gives an empty list.
            data.value = apiResponse.getResponseArray(JsonNames.PRODUCT_AD_FLYER, ProductModel::class.java)
        } else {
            data.value = null
        }
    }
}
