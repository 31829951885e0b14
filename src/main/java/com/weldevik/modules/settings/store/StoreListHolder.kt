package com.weldevik.modules.settings.store

import android.content.Context
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.storage.preferences.AppPreferences

/**
 * One shared instance, reached only through instance(); stores is null until set and after
 * clear().
 */
class StoreListHolder private constructor() {
    var stores: ArrayList<StoreModel>? = null

    fun clear() {
        stores = null
    }

    /**
     * Stores other than the customer's home store.
     */
    val storeList: ArrayList<StoreModel>
        get() {
            customer = AppPreferences.getCustomer()
            // A null or empty stores yields a fresh empty list. customer!! throws if no customer
            // is saved while stores are loaded.
            return stores?.takeIf { it.size > 0 }?.let {
                val list: ArrayList<StoreModel> = arrayListOf()
                val homeId = customer!!.homeStoreId
                for (storeModel in it) {
                    if (storeModel.storeId != homeId) {
                        list.add(storeModel)
                    }
                }
                list
            } ?: arrayListOf()
        }

    /**
     * Gets home store
     *
     * @return the home store, or null if it is not in the list
     */
    fun homeStore(): StoreModel? {
        // Re-reads the customer on each call so a changed home store is picked up; returns the
        // first store whose id matches.
        customer = AppPreferences.getCustomer()
        stores?.takeIf { it.size > 0 }?.let {
            for (store in it) {
                if (store.storeId == customer!!.homeStoreId) {
                    return store
                }
            }
        }
        return null
    }

    companion object {

        private var customer: CustomerModel? = null

        private val ourInstance = StoreListHolder()
        fun instance(context: Context): StoreListHolder {
            // Refreshes the shared customer on every lookup; storeList and homeStore() read it
            // again themselves.
            customer = AppPreferences.getCustomer(context)
            return ourInstance
        }
    }

}
