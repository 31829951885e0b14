/*
 * Tracks connectivity changes for one optional listener. onReceive recomputes the state with the
 * companion isConnected and compares it with internetStatus held on the WeldevikApplication
 * instance. Only when the two differ and a listener is set does it store the new value there and
 * call the listener, and that shared field is what suppresses repeat callbacks for an unchanged
 * state. isConnected reads the application's ConnectivityManager, using network capabilities on
 * API 30 and later and NetworkInfo before that.
 */
package com.weldevik.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.weldevik.base.WeldevikApplication

/**
 * This broadcast receiver is used to notify internet connectivity changes to your activity
 */
class ConnectivityReceiver : BroadcastReceiver {

    private val TAG = "ConnectivityReceiver"
    private var connectivityReceiverListener: ConnectivityReceiverListener? = null

    /**
     * Leaves the listener null, so broadcasts delivered to this instance change nothing.
     */
    constructor() {

    }

    constructor(connectivityReceiverListener: ConnectivityReceiverListener) {
        this.connectivityReceiverListener = connectivityReceiverListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any broadcast with a non-null action triggers the check; the action value itself is not
        // inspected.
        if (intent == null || intent.getAction() == null) return

        val internetConnectedCurrently = isConnected()
        // Example: stored true and now false, so stored becomes false and the listener gets false;
        // a later broadcast that still reads false matches the stored value and is ignored.
        if (WeldevikApplication.instance.internetStatus != internetConnectedCurrently) {
            // respond to the change, e.g. update the UI
            if (connectivityReceiverListener != null) {
                // The status is stored only when a listener exists, so without one the stored
                // value stays unchanged.
                WeldevikApplication.instance.internetStatus = internetConnectedCurrently
                connectivityReceiverListener!!.onNetworkConnectionChanged(internetConnectedCurrently)
            }
        }
    }


    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {

        fun isConnected(): Boolean {
            var isInternetAccess = false
            val cm =
                WeldevikApplication.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val network = cm.activeNetwork
                if (network != null) {
                    val connection = cm.getNetworkCapabilities(network)
                    if (connection != null) {
                        // Counts any active network with one of these four transports as
                        // connected; it does not check that the network actually reaches the
                        // internet.
                        isInternetAccess = (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                connection.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                @Suppress("DEPRECATION")
                isInternetAccess = activeNetwork?.isConnected == true
            }

            return isInternetAccess
        }
    }

}
