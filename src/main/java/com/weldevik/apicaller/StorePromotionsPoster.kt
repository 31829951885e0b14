/*
 * Function object that, when called with an optional error, publishes a store promotion list it
 * already holds to a LiveData.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ProductModel
import com.weldevik.models.StorePromotionModel

/**
 * Posts [products] to [data]; the given error is ignored.
 *
 */
internal class StorePromotionsPoster(
    private val data: MutableLiveData<ArrayList<ProductModel>>,
    private val products: ArrayList<StorePromotionModel>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // postValue queues the value for the main thread, so invoke may run on any thread.
        data.postValue(products as ArrayList<ProductModel>)
    }
}
