/*
 * Logs the user out: hides the loader, resets store and customer preferences, destroys the
 * database instance, stops data sync, drops the configuration session and opens the login screen.
 */
package com.weldevik.modules

import android.content.Intent
import com.weldevik.Configuration
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ServiceAction

internal fun logOut(mainActivity: MainActivity) {
    mainActivity.toggleLoader(false, null)

    // Reset Preference
    AppPreferences.save("shoppingListAlertDisplay", false)
    // Unlike the keys below, the store flag is saved as false rather than cleared.
    AppPreferences.save("store", false)
    AppPreferences.clear("storeObject")
    AppPreferences.clear("storehours")
    AppPreferences.clear("storeFloorMap")
    AppPreferences.clear("customerId")
    AppPreferences.clear("isShowCaseView")
    AppPreferences.clear("isShowRecipeNewIcon")

    // Destroy Database
    AppDatabase.destroyInstance()

    // Stop Sync
    mainActivity.dataSyncAction(ServiceAction.STOP)

    // Clear session
    Configuration.ourInstance = null
    mainActivity.startActivity(Intent(mainActivity, LoginActivity::class.java))
    mainActivity.finish()
}
