/*
 * Builds and posts a notification that opens MainActivity when tapped. welcomeNotification derives
 * a channel ID from the package name and wraps an Intent in a PendingIntent whose flags depend on
 * the API level. On Android O and later it registers the channel, then builds the notification
 * from the given title and text and posts it.
 */
package com.weldevik.dialogs

import android.app.Activity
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
import com.weldevik.R
import com.weldevik.modules.MainActivity
import java.math.BigInteger

object NotificationHandler {

    /**
     * Every welcomeNotification call assigns this before reading it, replacing the previous value;
     * because it is lateinit, reading it before the first call throws.
     */
    private lateinit var pendingIntent: PendingIntent


    fun welcomeNotification(title: String?, description: String?, activity: Activity) {

        // The same ID registers the channel, targets the builder and goes into the intent extra,
        // so all three uses must stay in step.
        val CHANNEL_ID = activity.packageName.toString() + ".ANDROID"

        var intent = Intent(activity.getApplicationContext(), MainActivity::class.java)
        intent.putExtra("devicetoken", CHANNEL_ID)

        // Android 12 (S) and later reject a PendingIntent that has no explicit mutability flag.
        // FLAG_IMMUTABLE only exists from API 23 (M), so older versions use FLAG_UPDATE_CURRENT
        // alone.
        pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    activity.getApplicationContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    activity.getApplicationContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    activity.getApplicationContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        val bitmap = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.ic_application_logo_rounded
        )

        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

        // Channels exist only from Android O. Registering an ID that already exists does not reset
        // its importance, lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "ANDROID CHANNEL", importance)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.description = "description"

            // Register the channel with the system.
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }


        var builder = NotificationCompat.Builder(activity, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setColor(BigInteger("00B04C", 16).toInt())
            .setLargeIcon(bitmap)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(NotificationManagerCompat.from(activity)) {
            val et = builder.build()
            // Auto-cancel makes the system remove the notification when the user taps it.
            et.flags =
                et.flags or
                        Notification.FLAG_AUTO_CANCEL

            // The ID comes from the current time, so calls made in different seconds usually get
            // different IDs and each one posts its own notification. Posting with an ID that is
            // already showing replaces that notification.
            notify(System.currentTimeMillis().toInt() / 1000, et)
        }
    }
}
