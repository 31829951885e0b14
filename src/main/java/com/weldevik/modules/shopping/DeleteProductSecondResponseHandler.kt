/*
 * Runs the same steps as DeleteProductResponseHandler on a delete reply. It saves any non-blank
 * shoppingListVersion in millis as both server and local version. It then publishes the response
 * to shoppingData, deletes the item through the view model, and removes this owner's observers
 * from deleteShoppingItemObserver.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations

/**
 * Same constructor values and order as DeleteProductResponseHandler.
 */
internal class DeleteProductSecondResponseHandler(
    private val shoppingData: MutableLiveData<BaseApiResponse>,
    private val shoppingViewModel: ShoppingViewModel,
    private val shoppingItem: ShoppingItem,
    private val owner: LifecycleOwner
) : (BaseApiResponse?) -> Unit {
    override fun invoke(response: BaseApiResponse?) {
        val shoppingListVersion = response?.data?.get("shoppingListVersion")?.asString
        if (!shoppingListVersion.isNullOrBlank()) {
            val shoppingListVersionMillis = DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
            AppPreferences.save("shoppingListServerVersion", shoppingListVersionMillis)
            AppPreferences.save("shoppingListLocalVersion", shoppingListVersionMillis)
            Logger.d("SERVER Version: ", AppPreferences.getLong("shoppingListServerVersion").toString())
            Logger.d("LOCAL Version updated: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
        }
        // The response, even null, goes to shoppingData before the local delete runs.
        shoppingData.value = response
        shoppingViewModel.deleteShoppingItem(shoppingItem)
        // Detaches all of owner's observers on this LiveData, not only this one, ending the
        // handler after its first reply.
        shoppingViewModel.deleteShoppingItemObserver.removeObservers(owner)
    }
}
