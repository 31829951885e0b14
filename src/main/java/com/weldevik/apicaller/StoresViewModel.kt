/*
 * Passes each store request to StoresRepository and keeps the LiveData it returns in a field that
 * the caller then observes. Six methods share the nullable observable field, so whichever ran last
 * decides what it holds. Category, home-store, browse-store and weekly-flyer requests each have
 * their own lateinit field, which throws if read before its method has run. Callers must call a
 * method before reading its field, and each call swaps in a new LiveData instead of updating the
 * old one.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class StoresViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Null until one of the six methods that assign it has run, so readers must check for null
     * first.
     */
    var observable: LiveData<BaseApiResponse>? = null
    lateinit var categoryObserver: LiveData<BaseApiResponse>
    lateinit var homeStoreSetObserver: LiveData<BaseApiResponse>
    lateinit var browserStoreSetObserver: LiveData<BaseApiResponse>
    lateinit var weeklyFlyerObserver: LiveData<ArrayList<WeeklyAdFlyerModel>>

    fun getStoreByAddressVMProcess(address: String, browseStoreId: String) {
        observable = StoresRepository.getStoreByAddress(address, browseStoreId)
    }

    fun getStoreByLatLongVMProcess(latitude: String, longitude: String, browseStoreId: String) {
        observable = StoresRepository.getStoreByLatLong(latitude, longitude, browseStoreId)
    }

    fun getStoreByIdVMProcess(browseStoreId: String) {
        observable = StoresRepository.getStoreById(browseStoreId)
    }

    /**
     * fetchAll defaults to true and is passed through unchanged together with the context.
     */
    fun getCategoryListVMProcess(browseStoreId: Long, context: Context,fetchAll:Boolean=true) {
        categoryObserver = StoresRepository.getCategoryList(browseStoreId, context,fetchAll)
    }

    fun setHomeStore(homeStoreId: Long, browseStoreId: Long) {
        homeStoreSetObserver = StoresRepository.setHomeStore(homeStoreId, browseStoreId)
    }

    fun setBrowseStore(browseStoreId: Long) {
        browserStoreSetObserver = StoresRepository.setBrowseStore(browseStoreId)
    }

    fun getWeeklyAdFlyersByType(broseStoreId: Long, shoppingListId: Long, context: Context) {
        weeklyFlyerObserver = StoresRepository.getWeeklyAdFlyersByType(broseStoreId, shoppingListId, context)
    }

    fun getStoreMapVMProcess(browseStoreId: String) {
        observable = StoresRepository.getStoreMap(browseStoreId)
    }

    fun getExternalAdFlyerVMProcess(storeCode: String) {
        observable = StoresRepository.getExternalAdFlyer(storeCode)
    }


    fun getCarouselItemListVMProcess(carouselContainerId: String) {
        observable = StoresRepository.getCarouselItemList(carouselContainerId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap returns a non-primitive class unchanged, so this cast succeeds only
            // when modelClass is StoresViewModel or one of its supertypes, and throws
            // ClassCastException otherwise.
            return Primitives.wrap(modelClass).cast(StoresViewModel(application)) as T
        }
    }
}
