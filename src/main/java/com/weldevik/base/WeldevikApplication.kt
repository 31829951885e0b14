/*
 * Application subclass that starts third-party SDKs at process start, stores itself for global
 * access and records the connectivity state. Firebase setup, preference loading and the device
 * token request run inside one try block. A failure there is logged, and the rest of onCreate,
 * including the connectivity check, still runs. The token is requested only when no user token is
 * stored, and it is saved asynchronously under the devicetoken key.
 */
package com.weldevik.base

import android.app.Application
import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom

class WeldevikApplication : Application() {

    private val TAG = WeldevikApplication::class.java.simpleName

    var internetStatus: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Stored first, so getInstance works for any code the initialisers below run.
        weldevikInstance = this

        MapsInitializer.initialize(this)

        // Both !! throw if Configuration has no instance or config at this point.
        if (Configuration.getInstance()!!.config!!.isIntercomAvailable)
            Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

        Branch.getAutoInstance(this)

        try {
            firebaseInit()
            AppPreferences.initialize(this)
            // AppPreferences must be initialised on the line above before it is read here.
            if (AppPreferences.getUserToken().isEmpty()) getFirebaseToken()
            WeldevikApplication.firebaseAnalytics = firebaseAnalytics
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: ${e.message}")
            e.printStackTrace()
        }
        // Read once at startup; nothing shown here updates this field afterwards.
        internetStatus = ConnectivityReceiver.isConnected()
    }

    fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.e(TAG, "Get Firebase Token failed" + task.exception)
                return@addOnCompleteListener
            }

            // A successful task with a null result saves nothing.
            val token = task.result ?: return@addOnCompleteListener
            Logger.d(TAG, "devicetoken received")
            AppPreferences.save("devicetoken", token)
        }
    }

    private fun firebaseInit() {
        FirebaseApp.initializeApp(applicationContext)
    }

    @get:Synchronized
    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(applicationContext)

    companion object {

        private var weldevikInstance: WeldevikApplication? = null
        private var firebaseAnalytics: FirebaseAnalytics? = null

        @Synchronized
        fun getInstance(): WeldevikApplication {
            // Throws if read before onCreate has stored the instance.
            return weldevikInstance!!
        }

        // Property form of getInstance, as many callers read it.
        @get:JvmName("instanceValue")
        val instance: WeldevikApplication get() = getInstance()
    }
}
