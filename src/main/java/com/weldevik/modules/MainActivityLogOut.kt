/*
 * Logs the user out after a 600 ms delay on the main looper, stopping sync and wiping stored data
 * before returning to the login screen.
 */
package com.weldevik.modules

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.variable.ServiceAction

internal fun MainActivity.logOutAndRestart() {
    Handler(Looper.getMainLooper()).postDelayed({
        toggleLoader(false, null)
        dataSyncAction(ServiceAction.STOP)
        ClearAppData.wipeAllData(this)
        AppDatabase.destroyInstance()
        // Keep the identifier across the preference reset
        val identifier = AppPreferences.getIdentifier()
        // The identifier must be read before clear() and written back after it, or the reset would
        // drop it.
        AppPreferences.clear()
        AppPreferences.saveIdentifier(identifier)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }, 600)
}
