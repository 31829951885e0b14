/*
 * Runs an Android foreground service that repeatedly starts and stops beacon scans on a timer.
 * onStartCommand puts the service in the foreground on API 26 and above, creates a ScanBeacon from
 * the application context and schedules a timer task. Each task run starts a scan with the current
 * callbacks and posts a stop to the main looper 15 seconds later. Bound clients reach the instance
 * through ScanServiceBinder and set or clear those callbacks, which are held in the companion
 * object. onDestroy cancels the timer, removes the foreground notification and stops the service.
 */
package com.weldevik.connectbeacon.beacon

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.weldevik.connectbeacon.BeaconCallbacks

import java.util.Timer
import java.util.TimerTask

class ScanService : Service() {

    /**
     * Returned from onBind so that bound clients get this exact instance and can call subscribe or
     * unsubscribe on it.
     */
    private val binder = ScanServiceBinder()

    /**
     * Stays null until onStartCommand runs, so the timer task checks it before each start or stop.
     */
    private var scanBeacon: ScanBeacon? = null

    private var timer: Timer? = null
    private var timerTask:TimerTask? = null
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID, "Beacon Scanning Service",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(notificationChannel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setOngoing(true)
            .setContentTitle("Beacon Services running in background")
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setAutoCancel(true)
            .build()
        // The notification must be built on the channel created just above, so this call comes
        // after createNotificationChannel; 2 is the id the notification is shown under.
        startForeground(2, notification)
    }


    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        }

        // A new ScanBeacon is made on every start command, and startTimer then replaces any
        // earlier timer, so repeated starts leave a single schedule running.
        scanBeacon = ScanBeacon(this.applicationContext)
        startTimer()
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    private fun startTimer() {
        // Cancelling first keeps a second start command from stacking a second schedule.
        timer?.cancel()
        timer = Timer()
        initializeTimer()
        // The first run comes at 500 ms and later runs every 15000 ms; a scan started at 0.5 s is
        // stopped at 15.5 s, just as the next run starts another.
        timer!!.schedule(timerTask, 500, 15 * 1000.toLong())
    }

    /**
     * Each timer run reads callbacks when it starts a scan, so a new subscriber only takes effect
     * from the next scan.
     */
    fun subscribe(beaconCallbacks: BeaconCallbacks?) {
        // Save this subscriber
        callbacks = beaconCallbacks
    }

    fun unsubscribe() {
        callbacks = null
    }

    private fun initializeTimer() {

        try {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Prepares a Looper on the Timer thread if it has none; the stop Handler
                    // itself runs on the main looper.
                    Looper.myLooper() ?: Looper.prepare()
                    // Each scan window is stopped again after 15 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (scanBeacon != null)
                        scanBeacon?.stopScan(applicationContext)
                    }, 15000)
                    // The scan starts on the Timer thread, while its stop runs later on the main
                    // thread.
                    if (scanBeacon != null)
                    scanBeacon?.startScan(applicationContext, callbacks)
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }


    private fun stopTimer() {
        // Nulling timer below makes later calls do nothing, so the stop steps run at most once per
        // timer.
        if (timer != null) {
            timer?.cancel()
            timer = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Remove takes the notification down as the service leaves foreground state.
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                try {
                    // On API 26 and above the service also asks the system to stop itself after
                    // leaving foreground state.
                    applicationContext.stopService(Intent(applicationContext, ScanService::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    inner class ScanServiceBinder : Binder() {
        fun getServiceInstance(): ScanService {
            return this@ScanService
        }
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every ScanService instance and
         * survives onDestroy.
         */
        private var callbacks: BeaconCallbacks? = null
        private const val NOTIFICATION_CHANNEL_ID = "com.weldevik.connectbeacon"
    }
}
