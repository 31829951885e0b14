/*
 * Starts favourites and purchase-history requests on userClient and returns LiveData for their
 * results. Every method follows the same pattern: create a fresh MutableLiveData, build the call
 * from ApiCalls.WatchList, and enqueue it with a callback made from that LiveData. The LiveData is
 * then returned before any answer exists. Favourites and list history come back as typed lists,
 * while the other calls yield BaseApiResponse.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.RequestBody
import java.util.ArrayList

object FavouriteRepository {

    /**
     * The context is not used here; it is only handed to the favourites callback along with the
     * LiveData.
     */
    fun getFavourite(
        context: Context, shoppingListId: Long, browseStoreId: Long
    ): LiveData<ArrayList<FavouritesModel>> {
        val observable = MutableLiveData<ArrayList<FavouritesModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .getFavourite(shoppingListId, browseStoreId)
        call.request().tag(FavouriteRepository::class.java)
        call.enqueue(getFavouriteCallback(observable, context))
        return observable
    }

    fun getRecentPurchases(shoppingListId: String, browseStoreId: String): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .getRecentPurchase(shoppingListId, browseStoreId)
        call.request().tag(FavouriteRepository::class.java)
        call.enqueue(getRecentPurchasesCallback(observable))
        return observable
    }

    /**
     * Coroutines started in coroutineScope run on the IO dispatcher as children of this job, so
     * cancelling the job would stop them all. Because both belong to a singleton object, they live
     * as long as that object.
     */
    private val parentJob = Job()
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun getListHistory(
        shoppingListId: Long, browseStoreId: Long
    ): LiveData<ArrayList<ProductModel>> {
        val observable = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java).getListHistory(
            shoppingListId, browseStoreId
        )
        call.request().tag(FavouriteRepository::class.java)
        call.enqueue(getListHistoryCallback(observable))
        return observable
    }

    /**
     * The caller builds requestBody, and it goes out unchanged, paired with productCode.
     */
    fun putFavProduct(requestBody: RequestBody, productCode: String): LiveData<BaseApiResponse> {
        val prodObservable = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .putFavouriteProduct(requestBody, productCode)
        call.request().tag(FavouriteRepository::class.java)
        call.enqueue(putFavProductCallback(prodObservable))
        return prodObservable
    }

    /**
     * Like every method here, this returns its own LiveData, so overlapping add and delete
     * requests report their results separately.
     */
    fun deleteFavProduct(watchListItemId: Long): LiveData<BaseApiResponse> {
        val prodObservable = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userClient.create(ApiCalls.WatchList::class.java)
            .deleteFavoriteProduct(watchListItemId)
        call.request().tag(FavouriteRepository::class.java)
        call.enqueue(deleteFavProductCallback(prodObservable))
        return prodObservable
    }

}
