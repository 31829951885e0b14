/*
 * Publishes the accumulated list and detaches the owner's observers from addShoppingItemObserver.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem

suspend fun postAddAllIngredientsResult(
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner
) {
    // postValue delivers on the main thread later. If it is called again before delivery,
    // observers only receive the latest list.
    shoppingData.postValue(shoppingItems)
    // removeObservers requires the main thread, which is why callers launch this on
    // Dispatchers.Main.
    shoppingViewModel.addShoppingItemObserver
        .removeObservers(owner)
}
