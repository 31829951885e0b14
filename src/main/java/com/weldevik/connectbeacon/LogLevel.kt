package com.weldevik.connectbeacon

class LogLevel private constructor()
{
    var isError: Boolean = false
        private set


    fun error(on: Boolean) {
        this.isError = on
    }

    /**
     * This writes isError, not a debug flag, so setLogLevel(true, false) ends with isError false.
     */
    fun debug(on: Boolean) {
        this.isError = on
    }

    /**
     * Always false, whatever debug() was given.
     */
    val isDebug: Boolean
        get() = false


    companion object {
        /**
         * Lazily created without synchronization, so concurrent first calls may each build an
         * instance.
         */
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
