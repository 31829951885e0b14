/*
 * Clears local account state after deletion. The database is cleared first; then a main-thread
 * handler waits 600 ms before hiding the loader, stopping data sync, wiping app data and
 * preferences, and opening the login screen.
 */
package com.weldevik.modules.settings.profile

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.weldevik.base.WeldevikApplication
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.variable.ServiceAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileFragment.deleteAccountData() {
    // Runs on whatever dispatcher the caller uses, before the switch to the main dispatcher.
    AppDatabase.clearAppData(WeldevikApplication.getInstance().applicationContext)
    withContext(Dispatchers.Main) {
        // The posted block runs on the main looper after 600 ms, so the teardown steps below keep
        // their written order.
        Handler(Looper.getMainLooper()).postDelayed({
            mainActivityInterface.toggleLoader(false, null)
            mainActivityInterface.dataSyncAction(ServiceAction.STOP)
            ClearAppData.wipeAllData(localActivityContext)
            AppDatabase.destroyInstance()
            AppPreferences.clear()
            // Explicitly navigate to LoginActivity
            localActivityContext.startActivity(Intent(localActivityContext, LoginActivity::class.java))
            // Finishing the current activity leaves the newly started LoginActivity on screen.
            localActivityContext.finish()
        }, 600)
    }
}
