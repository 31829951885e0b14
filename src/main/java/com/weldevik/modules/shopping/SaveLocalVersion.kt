/*
 * Saves the item's shoppingListItemId as the shoppingListLocalVersion preference, then logs the
 * value read back.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences

suspend fun saveLocalVersion(activity: Activity, shopingItem: ShoppingItem) {

    // initialize runs on every call, before both save and getLong.
    AppPreferences.initialize(activity.applicationContext)
    AppPreferences.save("shoppingListLocalVersion", shopingItem.shoppingListItemId)
    Logger.d("LOCAL Version: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
}
