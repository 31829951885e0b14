/*
 * Stores the item's shoppingListItemId under the "shoppingListLocalVersion" preference key. It
 * then reads the key back to log it.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences

suspend fun logAddAllIngredientsLocalVersion(
    activity: Activity,
    shoppingItem: ShoppingItem

) {
    // Initialized before both save and getLong, since each of them uses AppPreferences.
    AppPreferences.initialize(activity.applicationContext)
    AppPreferences.save(
        "shoppingListLocalVersion",
        shoppingItem.shoppingListItemId
    )
    // Reads the value back rather than logging the id directly, so the log shows what was actually
    // stored.
    Logger.d(
        "LOCAL Version: ",
        AppPreferences
            .getLong("shoppingListLocalVersion").toString()
    )

}
