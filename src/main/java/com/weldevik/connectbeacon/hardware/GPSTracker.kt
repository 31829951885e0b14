package com.weldevik.connectbeacon.hardware

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known position for the beacon log, from the GPS or the network provider; 0.0
 * when no location permission was granted or no position is known.
 */
class GPSTracker(private val context: Context) {

    val latitude: Double
        get() = lastLocation()?.latitude ?: 0.0

    val longitude: Double
        get() = lastLocation()?.longitude ?: 0.0

    private fun lastLocation(): Location? {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }
}
