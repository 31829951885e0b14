/*
 * Logs the user out. Database data is cleared on the calling coroutine. Then, on the main thread,
 * a success notice is shown, and 600 ms later the loader and data sync are stopped, app data and
 * the database instance are dropped, and the login screen opens.
 */
package com.weldevik.modules.dashboard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ServiceAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardFragment.logout() {
    // Clear DB
    val applicationContext: Context = WeldevikApplication.instance.applicationContext
    AppDatabase.clearAppData(applicationContext)
    withContext (Dispatchers.Main) {
        NotifyUser.notifySuccess(localActivityContext, localActivityContext.resources.getString(R.string.logout_successful), null)
        Handler(Looper.getMainLooper()).postDelayed({
            mainActivityInterface.toggleLoader(false, null)
            mainActivityInterface.dataSyncAction(ServiceAction.STOP)
            ClearAppData.wipeAllData(localActivityContext)
            // DataBase
            AppDatabase.destroyInstance()
            // keep identifier
            val identifier: String? = AppPreferences.identifier
            AppPreferences.clear()
            // The identifier is read before clear() and written back, so it is the only preference
            // kept after logout.
            AppPreferences.saveIdentifier(identifier)
            // Activity
            localActivityContext.startActivity(Intent(localActivityContext, LoginActivity::class.java))
            // finish() removes the dashboard activity, so pressing back does not return to it.
            localActivityContext.finish()
        }, 600)
    }
}
