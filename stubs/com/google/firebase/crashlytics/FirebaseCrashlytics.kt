// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics. Reports are not uploaded: each
// recorded exception is written to the log (tag "FirebaseCrashlytics") together with the custom
// keys set so far, so a run can read them.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val customKeys = LinkedHashMap<String, String>()

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Long) {
        setCustomKey(key, value.toString())
    }

    /** Records a non-fatal report: the exception and the keys set before it. */
    fun recordException(throwable: Throwable) {
        val keys = synchronized(this) { LinkedHashMap(customKeys) }
        Log.w(TAG, "Non-fatal report, keys=$keys", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
