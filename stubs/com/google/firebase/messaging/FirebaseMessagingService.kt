// Stand-in for com.google.firebase.messaging.FirebaseMessagingService. There is no push server:
// a message reaches the service as an Intent started on this machine (its string extras become the
// data map, the extra "from" the sender), and is handed to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

abstract class FirebaseMessagingService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) {
            val data = LinkedHashMap<String, String>()
            for (key in extras.keySet()) {
                if (key == EXTRA_FROM) continue
                extras.getString(key)?.let { data[key] = it }
            }
            onMessageReceived(RemoteMessage(extras.getString(EXTRA_FROM), data))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG, "Message from ${remoteMessage.from}: ${remoteMessage.data}")
    }

    open fun onNewToken(token: String) {
        Log.i(TAG, "New registration token")
    }

    companion object {
        private const val TAG = "FirebaseMessagingService"
        private const val EXTRA_FROM = "from"
    }
}
