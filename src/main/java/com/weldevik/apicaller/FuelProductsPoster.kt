/*
 * Function object that, when called with an optional error, publishes a fuel product list it
 * already holds to a LiveData.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.FuelProductModel
import com.weldevik.models.ProductModel

/**
 * Posts [products] to [data]; the given error is ignored.
 *
 */
internal class FuelProductsPoster(
    private val data: MutableLiveData<ArrayList<ProductModel>>,
    private val products: ArrayList<FuelProductModel>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // postValue queues the value for the main thread, so invoke may run on any thread.
        data.postValue(products as ArrayList<ProductModel>)
    }
}
