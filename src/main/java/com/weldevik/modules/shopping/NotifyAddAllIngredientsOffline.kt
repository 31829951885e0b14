/*
 * Shows the no-internet notice and adds the item to the displayed list. This publishes the item
 * without any server confirmation.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser

suspend fun notifyAddAllIngredientsOffline(
    activity: Activity,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingItem: ShoppingItem,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    NotifyUser.notifyInternetUnavailable(activity, null)
    shoppingItems.add(shoppingItem)
    // This is a synchronous setValue on the main thread. The same list instance is reassigned, so
    // observers receive the appended list.
    shoppingData.value = shoppingItems
}
