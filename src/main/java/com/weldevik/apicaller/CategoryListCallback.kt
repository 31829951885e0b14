/*
 * Handles the category request: the whole response body goes to the LiveData, and when the answer
 * succeeded and a context exists, the parsed category array is also handed to saveCategories on an
 * IO coroutine with the fetchAll flag.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.CategoryModel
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
 * Delivers the category answer to [data] (null when the call fails). On a full fetch the store's
 * categories (data.storeCategoryList) also replace the saved ones.
 */
class CategoryListCallback(
    private val context: Context?,
    private val data: MutableLiveData<BaseApiResponse>,
    private val fetchAll: Boolean
) : Callback<BaseApiResponse> {

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResponse = response.body()
        // Saving needs a successful body and a context; otherwise only the body is delivered.
        if (apiResponse != null && apiResponse.isSuccessful && context != null) {
            val categories = apiResponse.getResponseArray(JsonNames.STORE_CATEGORY_LIST, CategoryModel::class.java)
            val categoryDAO = AppDatabase.getDatabase(context).categoryDAO()
            CoroutineScope(Dispatchers.IO).launch {
                saveCategories(fetchAll, categoryDAO, categories)
            }
        }
        // Set without waiting for the save, so observers can get the answer before the categories
        // are stored.
        data.value = apiResponse
    }
}
