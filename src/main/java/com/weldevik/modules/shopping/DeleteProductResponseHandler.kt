/*
 * Processes the server reply to deleting a shopping item, as an observer function. If the reply
 * carries a non-blank shoppingListVersion, it converts it to millis and saves it as both server
 * and local version. It then publishes the response to shoppingData, deletes the item through the
 * view model, and detaches this owner's observers from deleteShoppingItemObserver.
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

internal class DeleteProductResponseHandler(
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
        // A null response is published as well, and the local delete runs whether or not the
        // server replied.
        shoppingData.value = response
        shoppingViewModel.deleteShoppingItem(shoppingItem)
        // Removes every observer this owner holds on that LiveData, so later emissions no longer
        // reach this handler.
        shoppingViewModel.deleteShoppingItemObserver.removeObservers(owner)
    }
}
