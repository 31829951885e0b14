/*
 * Handles the answer to one flyer's product request: a successful body is parsed into ProductModel
 * objects on the callback thread, then an IO coroutine saves them with a new empty
 * FlyerProductModel list, and observers get the products only after that save call returns.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.JsonNames

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the products of one weekly ad flyer (data.productList) under [weeklyAdFlyerId] and then
 * posts them to [data]; null when the call fails.
 */
class WeeklyAdFlyerProductsCallback(
    private val data: MutableLiveData<ArrayList<ProductModel>>,
    private val weeklyAdFlyerId: Long,
    private val context: Context
) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val products = apiResponse.getResponseArray(JsonNames.PRODUCT_LIST, ProductModel::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                saveWeeklyAdFlyerProducts(products, weeklyAdFlyerId, ArrayList<FlyerProductModel>(), context)
                // postValue, not value, because this runs on an IO thread.
                data.postValue(products)
            }
        } else {
            // A missing body, which includes any non-2xx answer, also ends as null.
            data.value = null
        }
    }
}
