package com.weldevik.connectbeacon.component

import kotlin.jvm.JvmStatic

// Logging is disabled: all calls are no-ops.
object Logger {

    /**
     * JvmStatic lets Java callers use Logger.d without going through the instance; i lacks it.
     */
    @JvmStatic
    public fun d(tag: String, logMessage: String?) {
    }

    fun i(tag: String, logMessage: String?) {
    }

    @JvmStatic
    public fun e(tag: String, logMessage: String?) {
    }
}
