/*
 * Wraps android.util.Log so that debug and error messages are written only in debug builds and
 * null messages are dropped; i discards its arguments.
 */
package com.weldevik.logger

import android.util.Log
import com.weldevik.BuildConfig

object Logger {

    fun d(tag: String, message: String?) {
        if (BuildConfig.DEBUG) {
            if (message != null) {
                Log.d(tag, message)
            }

        }
    }

    fun e(tag: String, message: String?) {
        if (BuildConfig.DEBUG) {
            if (message != null) {
                Log.e(tag, message)
            }

        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun i(tag: String, message: String?) {}
}
