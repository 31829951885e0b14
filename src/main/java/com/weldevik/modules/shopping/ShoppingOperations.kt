package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This Class is used to perform operations on shopping list
 */
object ShoppingOperations {

    /**
     * Observes the server update of a shopping item and, on success, stores the new
     * shopping list version and adds the item to the shopping list
     * @param shoppingViewModel
     * @param owner
     * @param shoppingItem
     * @param shoppingList
     * @param shoppingData
     */

    fun updateProductWithApi(
        shoppingViewModel: ShoppingViewModel,
        owner: LifecycleOwner,
        shoppingItem: ShoppingItem,
        shoppingList: ArrayList<ShoppingItem>,
        shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
    ) {
        // The observer is registered on the main thread because LiveData.observe must be called
        // there; the scope is not tied to the owner, so the owner's lifecycle alone ends the
        // observation.
        CoroutineScope(Dispatchers.Main).launch {
            shoppingViewModel.updateShoppingItemObserver.observe(owner) {
                if (it != null && it.isSuccessful) {
                    val result = it.data
                    val shoppingListVersion: String? = result?.get("shoppingListVersion")?.asString
                    if (!shoppingListVersion.isNullOrBlank()) {
                        val longValue =
                            DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                        // Both versions get the same value, so the local list counts as in step
                        // with the server after this update.
                        AppPreferences.save("shoppingListServerVersion", longValue)
                        AppPreferences.save("shoppingListLocalVersion", longValue)
                        Logger.d(
                            "Updated SERVER Version: ",
                            AppPreferences.getLong("shoppingListServerVersion").toString()
                        )
                        Logger.d(
                            "Updated LOCAL Version updated: ",
                            AppPreferences.getLong("shoppingListLocalVersion").toString()
                        )
                    }
                    shoppingItem.offlineShoppingListItem = false
                    shoppingViewModel.updateShoppingItem(shoppingItem)
                    shoppingList.add(shoppingItem)
                    // Removing the observers after the first success means a later emission cannot
                    // add the same item to the list again; a failed emission leaves the observer
                    // attached.
                    shoppingViewModel.updateShoppingItemObserver.removeObservers(owner)
                    // Setting value notifies observers at once on the main thread; postValue then
                    // queues a second delivery of the same list.
                    shoppingData.value = shoppingList
                    shoppingData.postValue(shoppingList)
                } else {
                    // A null list tells observers that the update failed or that no response came
                    // back.
                    shoppingData.value = null
                }
            }
        }
    }
}
