package com.weldevik.tasks

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.CommonUtility
import com.weldevik.variable.StoreType

/**
 * Store requests and the local store state (customer store ids, saved store preferences) shared by
 * the splash, the store selector, the store screens and the dashboard.
 */
object StoreTask {

    /** A store request whose response arrives on observable. */
    class StoreRequest(val observable: LiveData<BaseApiResponse>?)

    private var dialogFragment: DialogFragment? = null

    fun getStoreByAddressApiCall(address: String, browseStoreId: String, activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse>? {
        val storesViewModel = storesViewModel(activity, owner)
        storesViewModel.getStoreByAddressVMProcess(address, browseStoreId)
        return storesViewModel.observable
    }

    fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String, activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse>? {
        val storesViewModel = storesViewModel(activity, owner)
        storesViewModel.getStoreByLatLongVMProcess(latitude, longitude, browseStoreId)
        return storesViewModel.observable
    }

    /** Fetches the customer's browse store (stores/getstorebyid). */
    fun getStoreById(activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse>? {
        val storesViewModel = storesViewModel(activity, owner)
        storesViewModel.getStoreByIdVMProcess(AppPreferences.getCustomer()?.browseStoreId.toString())
        return storesViewModel.observable
    }

    /**
     * Makes the store the customer's home store, and the store browsed (stores/sethomestore). The
     * dashboard hands its store over as nullable; a null store throws NullPointerException.
     */
    fun setHomeStore(store: StoreModel?, activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse> {
        val storesViewModel = storesViewModel(activity, owner)
        storesViewModel.setHomeStore(store!!.storeId, store.storeId)
        return storesViewModel.homeStoreSetObserver
    }

    /** Makes the store the one the customer browses (stores/setbrowsestore). */
    fun setBrowseStore(store: StoreModel, activity: Activity, owner: ViewModelStoreOwner): LiveData<BaseApiResponse> {
        val storesViewModel = storesViewModel(activity, owner)
        storesViewModel.setBrowseStore(store.storeId)
        return storesViewModel.browserStoreSetObserver
    }

    /**
     * Sets the store as home store (HOME) or browse store (BROWSE, DEFAULT); a successful response
     * is applied to the saved customer before it reaches the observers.
     */
    fun setStore(storeType: StoreType, store: StoreModel, activity: FragmentActivity): StoreRequest? {
        val source = if (storeType == StoreType.HOME) {
            setHomeStore(store, activity, activity)
        } else {
            setBrowseStore(store, activity, activity)
        }
        val result = MediatorLiveData<BaseApiResponse>()
        result.addSource(source) { response ->
            applyStoreResponse(response, activity)
            result.value = response
        }
        return StoreRequest(result)
    }

    /**
     * Applies a store the server reports as set to the customer, then fetches the browse store in
     * full; that response arrives on the returned request.
     */
    fun resultSetStore(store: StoreModel, customer: CustomerModel?, activity: FragmentActivity): StoreRequest {
        setStoreDetails(store, customer, activity)
        return StoreRequest(getStoreById(activity, activity))
    }

    /** Fetches the customer's browse store and saves it, while the activity is active. */
    fun setStoreInfo(activity: FragmentActivity) {
        getStoreById(activity, activity)?.observe(activity) { response ->
            if (response != null && response.isSuccessful && response.data != null && response.data.has("store")) {
                val store = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data.getAsJsonObject("store"))
                if (store != null) {
                    saveStoreObject(store)
                }
            }
        }
    }

    /**
     * Copies the store's id, code, titles and intercom name into the customer's home and/or browse
     * store fields, as the store's isHomeStore/isBrowseStore flags say, and saves the customer.
     */
    fun setStoreDetails(store: StoreModel, customer: CustomerModel?, context: Context) {
        val customerModel = customer ?: AppPreferences.getCustomer() ?: return
        if (store.isHomeStore) {
            customerModel.homeStoreId = store.storeId
            customerModel.homeStoreCode = store.storeCode
            customerModel.homeStoreAppTitle1 = store.appTitle1
            customerModel.homeStoreAppTitle2 = store.appTitle2
            customerModel.homeStoreIntercomName = store.homeStoreIntercomName
            customerModel.storeName = store.storeName
            customerModel.homeStoreDefaulted = false
        }
        if (store.isBrowseStore) {
            customerModel.browseStoreId = store.storeId
            customerModel.browseStoreCode = store.storeCode
            customerModel.browseStoreAppTitle1 = store.appTitle1
            customerModel.browseStoreAppTitle2 = store.appTitle2
            customerModel.browseStoreIntercomName = store.homeStoreIntercomName
        }
        AppPreferences.save(customerModel)
    }

    /** Saves the store's details to the preferences the store screens read. */
    fun saveStoreObject(store: StoreModel) {
        AppPreferences.save("surveyURL", store.surveyURL)
        AppPreferences.save("ecommerceURL", store.ecommerceUrl)
        AppPreferences.save("storeAisleAvailable", store.isStoreAisleAvailable)
        AppPreferences.save("surveyImageMediaPath", store.surveyImageMediaPath)
        AppPreferences.save("latitude", store.latitude.toString())
        AppPreferences.save("longitude", store.longitude.toString())
        AppPreferences.save("phone", store.phone)
        AppPreferences.save("storeFloorMap", store.storeFloorMap)
        val storeHours = store.storeHours
        if (storeHours != null) {
            CommonUtility.makeDateFormat(storeHours)
        } else {
            AppPreferences.clear("storehours")
        }
    }

    /**
     * Opens the store's detail dialog, closing one opened before. The login store selector passes
     * DEFAULT; any other type opens it as an in-app screen that closes after a change.
     */
    fun openDetails(fragmentManager: FragmentManager, dialogDismissListener: DialogDismiss?, storeType: StoreType, store: StoreModel) {
        dialogFragment?.dismiss()
        val instance = StoreDetailsDialogFragment.getInstance(
            object : DialogDismiss {
                override fun onDialogDismissed(updated: Boolean) {
                    dialogFragment = null
                    dialogDismissListener?.onDialogDismissed(updated)
                }
            },
            storeType, store, storeType != StoreType.DEFAULT
        )
        dialogFragment = instance
        instance.show(fragmentManager, null)
    }

    private fun applyStoreResponse(response: BaseApiResponse?, context: Context) {
        if (response != null && response.isSuccessful && response.data != null && response.data.has("store")) {
            val store = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data.getAsJsonObject("store"))
            if (store != null) {
                setStoreDetails(store, AppPreferences.getCustomer(), context)
            }
        }
    }

    private fun storesViewModel(activity: Activity, owner: ViewModelStoreOwner): StoresViewModel {
        return ViewModelProvider(owner, StoresViewModel.Factory(activity.application))
            .get(StoresViewModel::class.java)
    }
}
