/*
 * Resets the add-all result by nulling shoppingData and detaching the owner's observers from
 * addShoppingItemObserver.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem

suspend fun clearAddAllIngredientsResult(
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner
) {
    // Assigning value is a synchronous setValue, so the caller must be on the main thread.
    shoppingData.value = null
    shoppingViewModel.addShoppingItemObserver
        .removeObservers(owner)
}
