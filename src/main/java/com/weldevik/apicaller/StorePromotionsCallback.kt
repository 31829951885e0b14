package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ProductModel
import com.weldevik.models.StorePromotionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.variable.JsonNames

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the store's promotions (data.productList) in place of the saved ones and then posts them
 * to [data]; null when the call fails.
 */
class StorePromotionsCallback(
    private val context: Context,
    private val data: MutableLiveData<ArrayList<ProductModel>>
) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val products = apiResponse.getResponseArray(JsonNames.PRODUCT_LIST, StorePromotionModel::class.java)
            // The database work runs off the main thread; the list is posted once it is saved.
            CoroutineScope(Dispatchers.IO).launch {
                saveStorePromotions(AppDatabase.getDatabase(context).storePromotionDAO(), products)
            }.invokeOnCompletion(StorePromotionsPoster(data, products))
        } else {
            data.value = null
        }
    }
}
