// Stand-in for com.google.firebase.messaging.FirebaseMessaging. The registration token is made
// here (a random id, kept in the app's shared preferences so it stays the same across starts);
// nothing is sent to a server.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val app: FirebaseApp) {

    private val context: Context get() = app.applicationContext

    /** The device's registration token, delivered through a task like the real one. */
    val token: Task<String>
        get() {
            val task = Task<String>()
            try {
                task.setResult(storedOrNewToken())
            } catch (e: Exception) {
                task.setException(e)
            }
            return task
        }

    @Synchronized
    private fun storedOrNewToken(): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_TOKEN, null)?.let { return it }
        val token = "local-" + UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_TOKEN, token).apply()
        return token
    }

    companion object {
        private const val PREFS = "firebase_messaging_stand_in"
        private const val KEY_TOKEN = "token"

        @Volatile
        private var instance: FirebaseMessaging? = null

        /** The instance of the default FirebaseApp; needs FirebaseApp.initializeApp first, as the real one does. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseMessaging(app).also { instance = it }
        }
    }
}
