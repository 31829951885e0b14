/*
 * Adds a single product to the active shopping list. The item is saved locally first, and then
 * online only when a connection exists. The item gets a timestamp id and is inserted through the
 * view model. A failed insert is reported and skipped. Each UI step is launched on Main: saving
 * the local version, then either the offline notice or observing the API result, and finally
 * refreshing the badge.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.CheckInternet
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.addProductWithApiCoroutine(
    source: ProductSource,
    type: ProductType,
    product: ProductModel,
    activeShoppingListId: Long,
    activity: Activity,
    shoppingViewModel: ShoppingViewModel,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    lifecycleOwner: LifecycleOwner,
    mainActivityInterface: MainActivityInterface?
) {
    val shoppingItem = ShoppingOperations.getShoppingItemProduct(
        source, type, product,
        activeShoppingListId, activity.applicationContext
    )
    // Replaces any id set by getShoppingItemProduct with the current epoch milliseconds. The same
    // item, id included, is handed to saveLocalVersion.
    shoppingItem.shoppingListItemId = System.currentTimeMillis()
    /** Store data offline immediately */
    try {

        // A failure here is only reported. The local-version save, the connectivity check and the
        // online request still proceed.
        shoppingViewModel.insertShoppingItem(shoppingItem)
    } catch (ex: Exception) {
        ex.printStackTrace()

        FirebaseCrashlytics.getInstance()
            .recordException(ex)
    }
    launch(Dispatchers.Main) { saveLocalVersion(activity, shoppingItem) }
    // When offline, no API request is made and the item is shown to the user through
    // notifyOffline.
    if (!CheckInternet.check()) {
        launch(Dispatchers.Main) {
            notifyOffline(
                activity,
                shoppingItems,
                shoppingItem,
                shoppingData
            )
        }
    } else {
        /**
         * Save the data online now
         * */
        shoppingViewModel.addShoppingListItem(
            shoppingItem,
            activeShoppingListId
        )

        // Launched only after the add request has been issued, on Main, where LiveData observation
        // is allowed.
        launch(Dispatchers.Main) {
            observeAddShoppingItem(
                shoppingViewModel,
                lifecycleOwner,
                product,
                activeShoppingListId,
                activity,
                shoppingItems,
                shoppingData
            )
        }

    }
    // Runs in both the online and offline cases. It is skipped when no MainActivityInterface is
    // supplied.
    launch(Dispatchers.Main) { mainActivityInterface?.let { showShoppingListBadge(it) } }
}
