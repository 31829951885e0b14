/*
 * Stamps the shopping list's local version with the current time in milliseconds, initializing
 * preferences from the application context before saving and logging the value read back.
 */
package com.weldevik.apicaller

import com.weldevik.base.WeldevikApplication
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences

suspend fun saveClearedShoppingListVersion() {
        AppPreferences.initialize(WeldevikApplication.instance.applicationContext)
        AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
        Logger.d(
            "LOCAL Version: ",
            AppPreferences.getLong("shoppingListLocalVersion").toString()
        )
    }
