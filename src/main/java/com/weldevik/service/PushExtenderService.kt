/*
 * Reports the app as in the background unless some running process of foreground importance lists
 * this app's package in its package list.
 */
package com.weldevik.service

import android.app.ActivityManager
import android.content.Context

object PushExtenderService {
    fun appInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isInBackground = true

        val processes = activityManager.runningAppProcesses
        // An empty process list leaves the result true; a match sets it false, and the loops still
        // run to the end.
        for (process in processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val activeProcesses = process.pkgList
                for (activeProcess in activeProcesses) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }

        return isInBackground
    }
}
