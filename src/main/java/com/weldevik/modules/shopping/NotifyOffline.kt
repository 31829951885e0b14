/*
 * Tells the user the internet is unavailable, then appends the locally stored item to the list and
 * publishes it.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser

suspend fun notifyOffline(
  activity: Activity,
  shoppingItems: ArrayList<ShoppingItem>,
  shoppingItem: ShoppingItem,
  shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
  NotifyUser.notifyInternetUnavailable(activity, null)
  shoppingItems.add(shoppingItem)
  // setValue needs the main thread; addProductWithApi calls this from a Main launch.
  shoppingData.value = shoppingItems
}
