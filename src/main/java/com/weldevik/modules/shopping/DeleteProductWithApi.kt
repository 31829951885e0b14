/*
 * Subscribes a new DeleteProductSecondResponseHandler to the view model's delete-item LiveData,
 * handing it the shopping data, view model, item and owner. The function only registers the
 * handler and does not send any delete request itself.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteProductWithApi(
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner,
    shoppingData: MutableLiveData<BaseApiResponse>,
    item: ShoppingItem
) {
    // LiveData observers have to be registered on the main thread
    withContext(Dispatchers.Main) {
        // Each call adds one more observer tied to owner's lifecycle, so calling this repeatedly
        // stacks handlers until owner is destroyed.
        shoppingViewModel.deleteShoppingItemObserver.observe(owner, Observer(DeleteProductSecondResponseHandler(shoppingData, shoppingViewModel, item, owner)))
    }
}
