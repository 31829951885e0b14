package com.weldevik.modules.favourites

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.NotifyUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Encapsulates add / remove-from-watchlist (favourites) and the grouping of a
 * favourites/watchlist feed into product groups.
 */
object FavouriteOperations {

    /**
     * Adds [product] to the user's watchlist on the server, records the returned
     * watchlist item id and persists the product to the local favourites table.
     *
     * The returned LiveData emits the API response once both the server call and
     * the local insert have completed.
     */
    fun addToWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse> {
        val result = MutableLiveData<BaseApiResponse>()
        if (CheckInternet.check()) {
            // An empty or missing product code returns a LiveData that never emits.
            if (product.productCode.isNullOrEmpty()) return result
            favouriteViewModel.putFavProductVMProcess(
                WeldevikClients.EMPTY_BODY, product.productCode!!
            )
            // Observes the shared favourite response; each call adds another observer on the same
            // owner, so one response can reach every earlier caller.
            favouriteViewModel.favoriteObserver.observe(owner) { response ->
                if (response != null && response.isSuccessful) {
                    val resultModel = response.getResponseObject(
                        "product", ProductModel::class.java
                    )
                    // A successful response without a product body emits nothing to the caller.
                    if (resultModel != null) {
                        product.watchListItemId = resultModel.watchListItemId
                        favouriteViewModel.viewModelScope.launch(Dispatchers.IO) {
                            favoriteDAO.insertFavouriteItem(FavouritesModel(product))
                        }.invokeOnCompletion {
                            result.postValue(response)
                        }
                    }
                } else {
                    // Failures, including a null response, are passed straight through without
                    // touching the local table.
                    result.value = response
                }
            }
        } else {
            // Offline calls only notify the user; the returned LiveData never emits.
            NotifyUser.notifyInternetUnavailable(activity, null)
        }
        return result
    }

    /**
     * Removes [product] from the user's watchlist on the server and deletes it from
     * the local favourites table.
     */
    fun removeFromWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse> {
        val result = MutableLiveData<BaseApiResponse>()
        if (CheckInternet.check()) {
            if (product.productCode.isNullOrEmpty()) return result
            // Deletion on the server uses the stored watchlist item id, while the local delete
            // uses the product code.
            favouriteViewModel.deleteFavProductVMProcess(product.watchListItemId)
            favouriteViewModel.deleteFavoriteObserver.observe(owner) { response ->
                if (response != null && response.isSuccessful) {
                    favouriteViewModel.viewModelScope.launch(Dispatchers.IO) {
                        favoriteDAO.deleteFavouriteItem(product.productCode ?: "")
                    }.invokeOnCompletion {
                        result.postValue(response)
                    }
                } else {
                    result.value = response
                }
            }
        } else {
            NotifyUser.notifyInternetUnavailable(activity, null)
        }
        return result
    }

    /**
     * Groups a favourites/watchlist feed into product groups: items carrying a
     * non-empty title are gathered into a leading sale group, and the
     * remaining items are sorted into category groups via
     * [SearchResultHandler.categoryBasedSort].
     */
    fun makeFavList(
        favList: ArrayList<FavouritesModel>,
        context: Context,
        activeShoppingListId: Long
    ): ArrayList<ProductGroupModel> {
        val saleProductList = ArrayList<ProductModel>()
        val normProductList = ArrayList<ProductModel>()
        for (productModel in favList) {
            // A non-empty title marks an item as a sale item; a null or empty title sends it to
            // category grouping.
            if (productModel.title != null && productModel.title!!.isNotEmpty()) {
                saleProductList.add(productModel)
            } else {
                normProductList.add(productModel)
            }
        }
        // The sale group is only created when at least one sale item exists, and it always comes
        // first in the list.
        return if (saleProductList.size > 0) {
            val saleProductGroup = ProductGroupModel(
                context.resources.getString(R.string.sale_item), saleProductList
            )

            ArrayList<ProductGroupModel>().apply {
                add(saleProductGroup)
                addAll(
                    SearchResultHandler.categoryBasedSort(
                        normProductList, activeShoppingListId, context
                    )
                )
            }
        } else {
            SearchResultHandler.categoryBasedSort(normProductList, activeShoppingListId, context)
        }
    }
}
