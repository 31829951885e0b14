// Stand-in for com.google.firebase.FirebaseApp (Firebase core), which cannot run here without a
// configured Firebase project. It keeps the application context for the other Firebase stand-ins;
// nothing leaves the machine.
package com.google.firebase

import android.content.Context
import android.util.Log

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private const val TAG = "FirebaseApp"

        @Volatile
        private var defaultApp: FirebaseApp? = null

        /** Creates the default app for this application once; later calls return the same instance. */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            val applicationContext = context.applicationContext ?: context
            val existing = defaultApp
            if (existing != null && existing.applicationContext === applicationContext) return existing
            val app = FirebaseApp(applicationContext)
            defaultApp = app
            Log.i(TAG, "Default FirebaseApp initialized (local stand-in)")
            return app
        }

        /** The default app; like the real one, it fails when initializeApp was never called. */
        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.")
    }
}
