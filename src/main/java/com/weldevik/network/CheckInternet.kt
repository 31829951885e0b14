package com.weldevik.network

//Checks whether a network connection is currently available
object CheckInternet {
    /**
     * Delegates to the shared check so every caller uses the same transport rules.
     */
    fun check(): Boolean {
        return ConnectivityReceiver.isConnected()
    }
}
