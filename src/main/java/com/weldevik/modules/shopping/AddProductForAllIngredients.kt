/*
 * Adds one product to the active shopping list locally, then sends it to the server when a
 * connection is available. It builds a ShoppingItem from the source, type and product, gives it an
 * id from the current time in millis, and inserts it through the view model. Offline, the item
 * goes to notifyAddAllIngredientsOffline. Online, it requests addShoppingListItem and then
 * observes the reply, which AddAllIngredientsResponseHandler processes.
 */
package com.weldevik.modules.shopping

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.CheckInternet
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.addProductForAllIngredients(
    source: ProductSource,
    type: ProductType,
    product: ProductModel,
    activeShoppingListId: Long,
    activity: Activity,
    shoppingViewModel: ShoppingViewModel,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    owner: LifecycleOwner
) {
    val shoppingItemProduct = ShoppingOperations.getShoppingItemProduct(
        source,
        type,
        product,
        activeShoppingListId,
        activity.applicationContext
    ).apply {
        shoppingListItemId = System.currentTimeMillis()
    }
    // A failed local insert is printed and reported to Crashlytics but does not stop the flow, so
    // the server request or offline notice still follows.
    try {
        shoppingViewModel.insertShoppingItem(shoppingItemProduct)
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // Child coroutines of the receiver scope; UI and logging work is switched to the main
    // dispatcher.
    launch(Dispatchers.Main) {
        logAddAllIngredientsLocalVersion(activity, shoppingItemProduct)
    }
    if (!CheckInternet.check()){
        launch(Dispatchers.Main) {
            notifyAddAllIngredientsOffline(
                activity = activity,
                shoppingItems = shoppingItems,
                shoppingItem = shoppingItemProduct,
                shoppingData = shoppingData
            )
        }
    } else {
        shoppingViewModel.addShoppingListItem(
            shoppingItemProduct,
            activeShoppingListId
        )
        // The observer is registered after the request is issued; LiveData still hands a value
        // already posted to a newly active observer.
        launch(Dispatchers.Main) {
            observeAddShoppingItemResponse(
                shoppingViewModel = shoppingViewModel,
                owner = owner,
                product = product,
                activeShoppingListId = activeShoppingListId,
                activity = activity,
                shoppingItems = shoppingItems,
                shoppingData = shoppingData
            )
        }
    }
}
