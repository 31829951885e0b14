package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.JsonNames

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Replaces the saved favourites with the watch list (data.productList) and then posts it to
 * [observable]; null when the call fails.
 */
internal fun getFavouriteCallback(
    observable: MutableLiveData<ArrayList<FavouritesModel>>,
    context: Context
): Callback<BaseApiResponse> = object : Callback<BaseApiResponse> {
    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val favourites = apiResponse.getResponseArray(JsonNames.PRODUCT_LIST, FavouritesModel::class.java)
            FavouriteRepository.coroutineScope.launch {
                saveFavouritesList(context, favourites)
                observable.postValue(favourites)
            }
        } else {
            observable.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        observable.value = null
    }
}

/**
 * Delivers the recent purchases answer (data.recentPurchaseList) to [observable], or null when
 * the call fails.
 */
internal fun getRecentPurchasesCallback(observable: MutableLiveData<BaseApiResponse>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            observable.value = response.body()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }

/**
 * Delivers the list history items (data.shoppingListHistoryItems) to [observable], or null when
 * the call fails.
 */
internal fun getListHistoryCallback(observable: MutableLiveData<ArrayList<ProductModel>>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            val apiResponse = response.body()
            if (apiResponse != null && apiResponse.isSuccessful) {
                observable.value = apiResponse.getResponseArray(JsonNames.SHOPPING_LIST_HISTORY_ITEMS, ProductModel::class.java)
            } else {
                observable.value = null
            }
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }

/**
 * Delivers the answer of favouring a product (data.product with its watchListItemId) to
 * [observable], or null when the call fails.
 */
internal fun putFavProductCallback(observable: MutableLiveData<BaseApiResponse>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            observable.value = response.body()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }

/**
 * Delivers the answer of removing a favourite to [observable], or null when the call fails.
 */
internal fun deleteFavProductCallback(observable: MutableLiveData<BaseApiResponse>): Callback<BaseApiResponse> =
    object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            observable.value = response.body()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            observable.value = null
        }
    }
