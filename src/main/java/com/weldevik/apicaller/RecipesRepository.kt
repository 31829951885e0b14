/*
 * Fetches recipe data and sets or removes recipe favourites through the ApiCalls.Recipes service,
 * with one method per endpoint and every method following the same pattern. Each method builds the
 * service from WeldevikClients.userClient, enqueues the call so it runs asynchronously, and
 * returns a MutableLiveData at once. That LiveData holds no value until the call completes. On
 * completion the callback writes either the parsed body or null into it, so each call ends in one
 * emission. Nothing is cached: every invocation creates a new request and a new LiveData.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RecipesRepository {

    fun getRecipeTagType(browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        // Returned to the caller before the response arrives. The callbacks assign value, which
        // LiveData allows only on the main thread, so the client must deliver callbacks there.
        val data = MutableLiveData<BaseApiResponse>()
        val recipeTypeCall = WeldevikClients.userClient.create(ApiCalls.Recipes::class.java)
            .getRecipeTagType(browseStoreId, loyaltyNo)
        recipeTypeCall.request().tag(RecipesRepository::class.java)
        recipeTypeCall.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit's body() is null for a non-2xx status, so an HTTP error also posts null
                // here.
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // Covers network or conversion failure. The Throwable is dropped, so observers see
                // the same null as for an HTTP error and cannot tell the two apart.
                data.value = null
            }
        })
        return data
    }

    fun getRecipes(browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val recipesCall = WeldevikClients.userClient.create(ApiCalls.Recipes::class.java)
            .getRecipes(browseStoreId, loyaltyNo)
        recipesCall.request().tag(RecipesRepository::class.java)
        recipesCall.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getRecipeDetail(recipeId: String, browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val recipeDetailCall = WeldevikClients.userClient.create(ApiCalls.Recipes::class.java)
            .getRecipeDetail(recipeId, browseStoreId, loyaltyNo)
        recipeDetailCall.request().tag(RecipesRepository::class.java)
        recipeDetailCall.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Calls setRecipeFavorite for recipeId on shoppingListId. Success is visible only as a
     * non-null body in the returned LiveData.
     */
    fun putFavRecipeApiCall(browseStoreId: String, shoppingListId: String, recipeId: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val putFavRecipeCall = WeldevikClients.userClient.create(ApiCalls.Recipes::class.java)
            .setRecipeFavorite(browseStoreId, shoppingListId, recipeId)
        putFavRecipeCall.request().tag(RecipesRepository::class.java)
        putFavRecipeCall.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes watchListItemId instead of the recipeId that putFavRecipeApiCall uses, and passes it
     * straight to deleteRecipeFavorite.
     */
    fun deleteFavRecipeApiCall(browseStoreId: String, shoppingListId: String, watchListItemId: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val deleteFavRecipeCall = WeldevikClients.userClient.create(ApiCalls.Recipes::class.java)
            .deleteRecipeFavorite(browseStoreId, shoppingListId, watchListItemId)
        deleteFavRecipeCall.request().tag(RecipesRepository::class.java)
        deleteFavRecipeCall.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

}
