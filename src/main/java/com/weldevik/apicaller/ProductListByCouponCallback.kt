/*
 * Retrofit callback that turns a coupon product request into a LiveData value: the parsed product
 * list, or null on network failure, a missing body or an unsuccessful reply.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the products of a coupon to [data], or null when the call fails.
 *
 */
class ProductListByCouponCallback(private val data: MutableLiveData<ArrayList<ProductModel>>) :
    Callback<BaseApiResponse> {
    /**
     * setValue is used here, not postValue, so this depends on Retrofit running callbacks on the
     * Android main thread.
     */
    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(
        call: Call<BaseApiResponse>,
        response: Response<BaseApiResponse>
    ) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val products = apiResponse.getResponseArray(
                "productList",
                ProductModel::class.java
            )
            data.value = products
        } else {
            data.value = null
        }
    }
}
