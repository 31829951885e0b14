package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.JsonNames

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Replaces the saved weekly ad flyers with the store's (data.weeklyAdFlyersList), which also
 * fetches each flyer's products, and then posts the flyers to [data]; null when the call fails.
 */
class WeeklyAdFlyersByTypeCallback(
    private val data: MutableLiveData<ArrayList<WeeklyAdFlyerModel>>,
    private val context: Context,
    private val browseStoreId: Long,
    private val shoppingListId: Long
) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.isSuccessful) {
            val flyers = apiResponse.getResponseArray(JsonNames.WEEKLY_AD_FLYERS_LIST, WeeklyAdFlyerModel::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                saveWeeklyAdFlyers(context, flyers, browseStoreId, shoppingListId)
                data.postValue(flyers)
            }
        } else {
            data.value = null
        }
    }
}
