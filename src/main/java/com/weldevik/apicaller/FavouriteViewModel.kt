/*
 * Each process method asks FavouriteRepository for a fresh LiveData and stores it in a field.
 * Callers must call the method before reading that field, and must observe it again after each
 * call, because the field is replaced. Only the nested Factory creates instances, since the
 * constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import java.util.ArrayList
import okhttp3.RequestBody

class FavouriteViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Reading any lateinit field before its fetch method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fetchFavoriteObserver: LiveData<ArrayList<FavouritesModel>>
    lateinit var fetchHistoryObserver: LiveData<ArrayList<ProductModel>>
    lateinit var favoriteObserver: LiveData<BaseApiResponse>
    lateinit var deleteFavoriteObserver: LiveData<BaseApiResponse>
    /**
     * Unlike the other fields, this one is nullable and stays null until
     * getRecentPurchasesVMProcess runs.
     */
    var observable: LiveData<BaseApiResponse>? = null

    fun fetchFavorites(context: Context,shoppingListId: Long, browseStoreId: Long) {
        fetchFavoriteObserver = FavouriteRepository.getFavourite(context,shoppingListId, browseStoreId)
    }

    fun getRecentPurchasesVMProcess(shoppingListId:String, browseStoreId:String) {
        observable = FavouriteRepository.getRecentPurchases(shoppingListId, browseStoreId)
    }

    fun getListHistoryVMProcess(shoppingListId:Long, browseStoreId:Long) {
        fetchHistoryObserver = FavouriteRepository.getListHistory(shoppingListId, browseStoreId)
    }


    fun putFavProductVMProcess(requestBody:RequestBody, productCode:String) {
        favoriteObserver = FavouriteRepository.putFavProduct(requestBody, productCode)
    }

    fun deleteFavProductVMProcess(watchListItemId:Long) {
        deleteFavoriteObserver = FavouriteRepository.deleteFavProduct(watchListItemId)
    }




    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves non-primitive classes unchanged, so the cast succeeds only
            // when modelClass is FavouriteViewModel or one of its supertypes; any other class
            // makes cast throw.
            return Primitives.wrap(modelClass).cast(FavouriteViewModel(application))!!
        }
    }
}
