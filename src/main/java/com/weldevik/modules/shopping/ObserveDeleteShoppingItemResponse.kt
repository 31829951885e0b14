/*
 * Registers a DeleteProductResponseHandler on deleteShoppingItemObserver for owner's lifecycle.
 * Because that handler removes the owner's observers after its first reply, this should be called
 * once per delete request, on the main thread as LiveData.observe requires.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse

internal fun observeDeleteShoppingItemResponse(
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner,
    shoppingData: MutableLiveData<BaseApiResponse>,
    shoppingItem: ShoppingItem
) {
    shoppingViewModel.deleteShoppingItemObserver.observe(
        owner,
        Observer(
            DeleteProductResponseHandler(
                shoppingData = shoppingData,
                shoppingViewModel = shoppingViewModel,
                shoppingItem = shoppingItem,
                owner = owner
            )
        )
    )
}
