/*
 * Reads facts about the device and its environment: screen size, a grid column count, the Wi-Fi
 * hardware address, OS version, current time, BLE support and language. Each method is independent
 * and keeps no state.
 */
package com.weldevik.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import com.weldevik.logger.Logger
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object SystemInformation {
    private const val TAG: String = "SystemInformation"

    fun dimensions(activity : Activity): IntArray {
        val metrics = DisplayMetrics()

        // On API 30 and above, the real metrics of the activity's display are used. If display is
        // null, width and height stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(metrics)
        } else {
            activity.windowManager.defaultDisplay.getMetrics(metrics)
        }

        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun calculateNoOfColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels / displayMetrics.density
        // Divides the width in dp by 180 and truncates. For example, 1080 px at density 2.625 is
        // about 411 dp, which gives 2 columns.
        return (width / 180).toInt()
    }

    //Mac Address
    fun getMacAddress(): String{
        try {
            var mSB: StringBuilder
            var macAddress = "03:00:00:00:00:00"
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 is read; if none exists, the default string is
                // returned.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes: ByteArray? = nif.getHardwareAddress()
                if (macBytes == null) {
                    // an interface without an address falls back to the default
                    macAddress = "03:00:00:00:00:00"
                    continue
                }
                mSB = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits followed by a colon, and the
                    // final colon is removed below.
                    mSB.append(String.format("%02X:", b))
                }
                if (mSB.length > 0) {
                    mSB.deleteCharAt(mSB.length - 1)
                }
                macAddress = mSB.toString()
            }
            return macAddress
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, e.message)
        }
        return "03:00:00:00:00:00"
    }

    //OS Version
    fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    //current timestamp
    fun currentTimestamp(): Long {
        return System.currentTimeMillis()
    }

    //get system capabilities
    public fun bleCapable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    fun getLanguage(): String {
        return Locale.getDefault().language
    }
}
