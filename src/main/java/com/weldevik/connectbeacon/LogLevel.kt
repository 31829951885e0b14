/*
 * Holds two process-wide flags, one for error logging and one for debug logging, both off until
 * error or debug is called; getInstance creates the single instance on its first call.
 */
package com.weldevik.connectbeacon

class LogLevel private constructor()
{
    var isError: Boolean = false
        private set


    fun error(on: Boolean) {
        this.isError = on
    }

    fun debug(on: Boolean) {
        this.isDebug = on
    }

    var isDebug: Boolean = false
        private set


    companion object {
        private var ourInstance: LogLevel? = null

        @JvmStatic
        fun getInstance(): LogLevel? {
            if (ourInstance == null) {
                ourInstance = LogLevel()
            }
            return ourInstance
        }
    }
}
