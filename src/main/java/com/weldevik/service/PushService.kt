/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications, and passes Intercom
 * pushes and new tokens to Intercom. onMessageReceived reads either a data part or a notification
 * part. A data part holds a JSON "custom" string plus optional alert, title and an "o" action
 * array. The pieces go to showNotification, which creates or renames the channel and builds a
 * PendingIntent to MainActivity carrying the payload and action as JSON strings. It then posts the
 * notification and sends an in-package "pay_load" broadcast with the same extras. Whether the app
 * is in the foreground, checked through isAppOnForeground, lowers the channel importance and the
 * priority.
 */
package com.weldevik.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.intercom.android.sdk.push.IntercomPushClient

import java.util.Random

class PushService : FirebaseMessagingService() {

    /**
     * Reassigned on every showNotification call, so it holds only the intent of the most recent
     * notification.
     */
    private lateinit var pendingIntent: PendingIntent
    private val intercomPushClient = IntercomPushClient()

    /**
     * Builds the channel only on Android 8.0 and later; the ID is always NOTIFICATION_CHANNEL_ID,
     * so every key addresses the same channel and only its display name follows the key.
     */
    private fun setNotificationChannel(key: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val old_notification_importance = NotificationManager.IMPORTANCE_DEFAULT
            val notification_importance = NotificationManager.IMPORTANCE_HIGH
            var importance = notification_importance
            // Default importance when the app is in the foreground, high otherwise.
            if (isAppOnForeground(applicationContext)) {
                importance = old_notification_importance
            }
            val notificationChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, getChannelName(key), importance)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationService = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationService.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Maps an alert key to a channel label, ignoring case: "bzialert1" gives "More Rewards
     * Shopping List" and "BZIALERT11" gives "More Rewards Coupons". Anything else, including the
     * default channel name passed for payloads without a key, gives "More Rewards General".
     */
    private fun getChannelName(key: String): String {
        val channelName: String = if (key.equals("BZIALERT1", ignoreCase = true)) {
            String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "Shopping List")
        } else if (key.equals("BZIALERT11", ignoreCase = true)) {
            String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "Coupons")
        } else {
            String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "General")
        }

        return channelName
    }

    /**
     * Request code for each PendingIntent, from 1 to 99999, since nextInt(99999) yields 0 through
     * 99998. Differing codes keep a new PendingIntent from matching an earlier one, so each
     * notification keeps its own extras unless two draws collide.
     */
    private val randomNumber: Int
        get() {
            val rand = Random()
            return rand.nextInt(99999) + 1
        }

    private fun showNotification(
        custom: JsonObject?,
        action: JsonObject?,
        alert: String?,
        title: String?
    ) {
        // Notification ID taken from the low 32 bits of the current time in milliseconds, so it
        // may be negative. The same ID goes into both intents so receivers can tie them to the
        // posted notification; two notifications in the same millisecond replace each other.
        val id = System.currentTimeMillis().toInt()

        var lock_key = ""
        // A "loc-key" in the custom payload picks the channel name through getChannelName; without
        // it the general name is used.
        if (custom != null && custom.has("loc-key")) {
            lock_key = custom["loc-key"].asString
            setNotificationChannel(lock_key)
        } else {
            setNotificationChannel(NOTIFICATION_DEFAULT_CHANNEL)
        }

        val service = this
        // Explicit intent to MainActivity with action "pay_load"; payload and action travel as
        // JSON strings, and an empty custom object adds no payload extra.
        val intent = Intent("pay_load", null, service, MainActivity::class.java)
        intent.putExtra("id", id)
        if (custom != null && custom.size() > 0) {
            intent.putExtra("pay_load", custom.toString())
        }

        var show_in_app = applicationContext.resources.getString(R.string.show_in_app)

        // An "n" property replaces the action button label, which otherwise is the show_in_app
        // string.
        if (action != null && action.has("n")) {
            val name = action["n"].asString
            if (name != null) {
                show_in_app = name
            }
            intent.putExtra("action", action.toString())
        }

        // From API 23 on, the intent is immutable, which Android 12 requires to be stated
        // explicitly; older versions use FLAG_UPDATE_CURRENT, so a matching intent has its extras
        // replaced.
        pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    service, randomNumber, intent, PendingIntent.FLAG_IMMUTABLE
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    service, randomNumber, intent, PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    service, randomNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        val mBuilder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
        val built_by_weldevik =
            NotificationCompat.Action.Builder(0, show_in_app, pendingIntent).build()
        // Default priority in the foreground and high otherwise; it is applied in the Android 8.0+
        // branch, while the older branch always uses high.
        val Importance = if (isAppOnForeground(applicationContext))
            NotificationCompat.PRIORITY_DEFAULT
        else
            NotificationCompat.PRIORITY_HIGH
        // Both branches set the same content, icons, tap intent and single action button, and both
        // end with ongoing off and auto-cancel on, so a tap dismisses the notification.
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = mBuilder
                    .setOngoing(true)
                    .setContentTitle(title)
                    .setContentText(alert)
                    .setPriority(Importance)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.ic_application_logo_rounded
                        )
                    )
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.transparent))
                    .addAction(built_by_weldevik)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .build()

        } else {
            notification = mBuilder
                    .setOngoing(true)
                    .setContentTitle(title)
                    .setContentText(alert)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.ic_application_logo_rounded
                        )
                    )
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.transparent))
                    .addAction(built_by_weldevik)
                    .setAutoCancel(true)
                    .build()

        }

        // Assigns rather than combines, so after this line the flags word holds FLAG_AUTO_CANCEL
        // alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        val notificationManager = NotificationManagerCompat.from(service)
        notificationManager.notify(id, notification)

        // Broadcast limited to this package so in-app receivers can react to the push. It carries
        // the same id, payload and action extras as the tap intent, but adds the action whenever
        // it is non-null rather than only when it has "n".
        val broadCastIntent = Intent("pay_load")
        broadCastIntent.setPackage(packageName)
        broadCastIntent.putExtra("id", id)
        if (custom != null && custom.size() > 0) {
            broadCastIntent.putExtra("pay_load", custom.toString())
        }

        if (action != null) {
            broadCastIntent.putExtra("action", action.toString())
        }
        sendBroadcast(broadCastIntent)
    }

    /*
    * Receive messages here
    * Data messages carrying a "custom" payload and notification messages
    * each raise a local notification
    * */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(TAG, "onMessageReceived: " + remoteMessage.from)

        // Default action holding only the button label. Both branches below share this variable,
        // so a message with a data part carrying "o" and a notification part gives the second
        // notification the action chosen for the first.
        var action = JsonObject()
        action.addProperty("n", applicationContext.resources.getString(R.string.show_in_app))

        val data = remoteMessage.data
        // Intercom pushes are handed to Intercom, but handling continues, so the same message can
        // also raise notifications below.
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
        }
        if (remoteMessage.data.isNotEmpty()) {
            Logger.d(TAG, "data received: " + remoteMessage.data)
            if (remoteMessage.data.containsKey("custom")) {
                val msgString = remoteMessage.data["custom"]
                // The "custom" value is a JSON string whose "a" object becomes the payload; if "a"
                // is absent, custom is null, so no loc-key channel and no payload extra are used.
                val jsonObject = Gson().fromJson(msgString, JsonObject::class.java)
                val custom = jsonObject.getAsJsonObject("a")
                var alert_message: String? = "New Notification is waiting"
                var title: String? = "More Rewards"
                if (remoteMessage.data.containsKey("alert")) {
                    alert_message = remoteMessage.data["alert"]
                }
                if (remoteMessage.data.containsKey("title")) {
                    title = remoteMessage.data["title"]
                }
                // An "o" JSON array supplies actions; only its first element is used, replacing
                // the default, and the message's alert and title are added to whichever action
                // remains.
                if (remoteMessage.data.containsKey("o")) {
                    val jsonArray = remoteMessage.data["o"]

                    val actions = Gson().fromJson(jsonArray, JsonArray::class.java)
                    if (actions.size() > 0) {
                        action = actions[0].asJsonObject
                    }
                    action.addProperty("alert", alert_message)
                    action.addProperty("title", title)
                }
                showNotification(custom, action, alert_message, title)
            }

        }
        // A notification part raises its own notification with an empty payload, in addition to
        // any raised from the data part.
        if (remoteMessage.notification != null) {
            Logger.d(TAG, "notification body received: " + remoteMessage.notification!!.body)

            showNotification(
                JsonObject(),
                action,
                remoteMessage.notification!!.body,
                remoteMessage.notification!!.title
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d(TAG, "New token received")
        // The token goes to the server only when a customer is stored, but it is always saved
        // locally as "devicetoken" and passed to Intercom.
        if (null != AppPreferences.getCustomer(applicationContext)) {
            CustomerTask.putTokenTask(token)
        }
        AppPreferences.save("devicetoken", token)
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    companion object {

        private const val TAG = "PushService"

        private const val NOTIFICATION_DEFAULT_CHANNEL = "More Rewards"

        /**
         * Uses the application's package name as the channel ID, read once when the companion
         * object is initialized.
         */
        private val NOTIFICATION_CHANNEL_ID = WeldevikApplication.getInstance().packageName

        /**
         * True when a running process named exactly after this package has foreground importance;
         * a null process list counts as background.
         */
        fun isAppOnForeground(context: Context): Boolean {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    return true
                }
            }
            return false
        }
    }
}
