/*
 * Registers an AddAllIngredientsResponseHandler on the view model's addShoppingItemObserver
 * LiveData, bound to owner's lifecycle. The receiver scope becomes the handler's scope, which it
 * uses only to clear the result when the reply is null. LiveData.observe must be called on the
 * main thread, which is why the caller launches this on Dispatchers.Main.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem

import java.util.ArrayList

import android.app.Activity

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.observeAddShoppingItemResponse(
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner,
    product: ProductModel,
    activeShoppingListId: Long,
    activity: Activity,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    // Each call adds another observer; nothing here removes earlier ones.
    shoppingViewModel.addShoppingItemObserver.observe(
        owner,
        Observer(
            AddAllIngredientsResponseHandler(
                product = product,
                activeShoppingListId = activeShoppingListId,
                scope = this,
                activity = activity,
                shoppingItems = shoppingItems,
                shoppingData = shoppingData,
                shoppingViewModel = shoppingViewModel,
                owner = owner
            )
        )
    )
}
