/*
 * Starts store-related HTTP requests through Retrofit and hands each result back as a LiveData
 * that has no value when returned and is filled later by a callback. Every method follows the same
 * steps: create a MutableLiveData, build the ApiCalls.Stores service from
 * WeldevikClients.userClient, read the request's tag, enqueue the call with a callback that is
 * given the LiveData, and return at once. The category, aisle and flyer callbacks also receive a
 * Context and request arguments. The last two methods use inline callbacks that post the body or
 * null. The object also holds a coroutine scope on Dispatchers.IO under one parent Job.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.AisleModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call
import retrofit2.Response

/**
 * A Kotlin object, so parentJob and coroutineScope are created once and shared by every caller in
 * the process.
 */
object StoresRepository {

    // Coroutine's background job
    private val parentJob = Job()

    // Coroutine scope
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    //get store by address
    fun getStoreByAddress(address: String, broseStoreId: String): LiveData<BaseApiResponse> {
        // Returned before the request completes, so observers see nothing until the callback that
        // receives it sets a value.
        val apiResponse = MutableLiveData<BaseApiResponse>()

        // A new ApiCalls.Stores service is created from the shared user client on every call; none
        // is cached.
        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getStoreByAddress(address, broseStoreId)

        call.request().tag(StoresRepository::class.java)

        // enqueue returns immediately and the request runs in the background, so this method never
        // blocks the caller.
        call.enqueue(StoreByAddressCallback(apiResponse))

        return apiResponse
    }

    //get store by Location(Lat,Long)
    fun getStoreByLatLong(latitude: String, longitude: String, broseStoreId: String): LiveData<BaseApiResponse> {
        // Same steps as getStoreByAddress; only the request and the callback class differ.
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        // Coordinates are sent as strings, so callers must format them before calling.
        val call = client.create(ApiCalls.Stores::class.java).getStoreByLatLong(latitude, longitude, broseStoreId)

        call.request().tag(StoresRepository::class.java)

        call.enqueue(StoreByLatLongCallback(apiResponse))

        return apiResponse
    }

    //get store By Id
    fun getStoreById(broseStoreId:String): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getStoreById(broseStoreId)

        call.request().tag(StoresRepository::class.java)

        call.enqueue(StoreByIdCallback(apiResponse))

        return apiResponse
    }

    //set home store and browse store
    fun setHomeStore(homeStoreId: Long, browseStoreId:Long): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        // Both ids go in one request, so home store and browse store are set together.
        val call = client.create(ApiCalls.Stores::class.java).setHomeStore(homeStoreId, browseStoreId)

        call.request().tag(StoresRepository::class.java)

        call.enqueue(SetHomeStoreCallback(apiResponse))

        return apiResponse
    }

    //set browse store
    fun setBrowseStore(browseStoreId: Long): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        // Only the browse store is sent; the home store is not part of this request.
        val call = client.create(ApiCalls.Stores::class.java).setBrowseStore(browseStoreId)

        call.request().tag(StoresRepository::class.java)

        call.enqueue(SetBrowseStoreCallback(apiResponse))

        return apiResponse
    }

    //get category list using storeID
    fun getCategoryList(broseStoreId:Long, context: Context?, fetchAll: Boolean = true): LiveData<BaseApiResponse> {
        // fetchAll defaults to true and is used twice, once in the request and once when building
        // CategoryListCallback.
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getCategoryList(broseStoreId, fetchAll)

        call.request().tag(StoresRepository::class.java)

        // context may be null here and is passed to the callback unchanged.
        call.enqueue(CategoryListCallback(context, apiResponse, fetchAll))

        return apiResponse
    }

    //get aisles by store ID
    fun getAisleList(broseStoreId:Long, context: Context?): LiveData<ArrayList<AisleModel>> {
        // Typed as a list of AisleModel, unlike most methods here, which expose a BaseApiResponse.
        val apiResponse = MutableLiveData<ArrayList<AisleModel>>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getAisleList(broseStoreId)

        call.request().tag(StoresRepository::class.java)

        // The nullable context goes to AisleListCallback as it is.
        call.enqueue(AisleListCallback(context, apiResponse))

        return apiResponse
    }

    //get weekly ad flyers
    fun getWeeklyAdFlyersByType(broseStoreId: Long, shoppingListId: Long, context: Context): LiveData<ArrayList<WeeklyAdFlyerModel>> {
        // Unlike the category and aisle methods, this one requires a non-null context.
        val apiResponse = MutableLiveData<ArrayList<WeeklyAdFlyerModel>>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getWeeklyAdFlyersByType(broseStoreId, shoppingListId)

        call.request().tag(StoresRepository::class.java)

        // Store and shopping list ids go to the callback as well as the request;
        // saveWeeklyAdFlyers takes the same pair to fetch each flyer's products.
        call.enqueue(WeeklyAdFlyersByTypeCallback(apiResponse, context, broseStoreId, shoppingListId))

        return apiResponse
    }

    //get store Map initial
    fun getStoreMap(browseStoreId: String): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        // The browse store id is a String here, while setBrowseStore takes a Long.
        val call = client.create(ApiCalls.Stores::class.java).getStoreMap(browseStoreId)

        call.request().tag(StoresRepository::class.java)

        call.enqueue(StoreMapCallback(apiResponse))

        return apiResponse
    }

    //get external ad flyer
    fun getExternalAdFlyer(storeCode: String): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getExternalAdFlyer(storeCode)

        call.request().tag(StoresRepository::class.java)

        // Inline callback: it posts the parsed body on success and null in every other case.
        call.enqueue(object : retrofit2.Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit's body() is null for a non-2xx status and for 204 or 205 responses, so
                // an HTTP error also ends up as null.
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {
                    apiResponse.value = baseApiResponse
                } else {
                    // Null is set explicitly so observers are still notified and can treat null as
                    // a failed request.
                    apiResponse.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // Network errors, timeouts and conversion failures arrive here; observers get the
                // same null as for a missing body.
                apiResponse.value = null
            }

        })

        return apiResponse
    }

    //get Carousel Item list
    fun getCarouselItemList(carouselContainerId: String): LiveData<BaseApiResponse> {
        val apiResponse = MutableLiveData<BaseApiResponse>()

        val client = WeldevikClients.userClient

        val call = client.create(ApiCalls.Stores::class.java).getCarouselItemList(carouselContainerId)

        call.request().tag(StoresRepository::class.java)

        // Same handling as getExternalAdFlyer: the body when one is present, otherwise null.
        call.enqueue(object : retrofit2.Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {
                    apiResponse.value = baseApiResponse
                } else {
                    apiResponse.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                apiResponse.value = null
            }

        })

        return apiResponse
    }
}
