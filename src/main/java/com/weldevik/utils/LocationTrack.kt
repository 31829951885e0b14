/*
 * Tracks the device position for a given activity. `getLocation` is the entry point. It checks
 * which of the network and GPS providers are enabled and sets `canGetLocation`, then either
 * requests runtime permissions, registers this object for updates, or shows a settings dialog. It
 * also seeds `location` from the last known positions. After that, `onLocationChanged` replaces
 * the stored fix, and the `latitude` and `longitude` getters read from it. `stopUsingGPS`
 * unregisters the listener.
 */
package com.weldevik.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings

import androidx.core.app.ActivityCompat

/*
 This class is responsible for listening the change of users'
 site on the world map and return their lat and long values by the time of use.
 */

class LocationTrack : Service, LocationListener {

    constructor()

    /**
     * Stores the activity that `getLocation` uses for the system service, the permission checks
     * and requests, and the settings dialog.
     */
    constructor(activity: Activity) : this() {
        this.activity = activity
    }

    /**
     * Minimum movement between updates in metres, passed to `requestLocationUpdates` as a Float.
     */
    private var MIN_DISTANCE_CHANGE_FOR_UPDATES = 10
    /**
     * Minimum time between updates in milliseconds: 1000 * 60 = 60000, one minute.
     */
    private var MIN_TIME_BW_UPDATES: Long = (1000 * 60).toLong()
    private var activity: Activity? = null
    private var canGetLocation = false
    private var location: Location? = null

    /**
     * Each read copies the latitude of the stored fix into the field when a fix exists, so it
     * follows `onLocationChanged`. With no fix it returns the last value, initially 0.0.
     */
    var latitude: Double = 0.toDouble()
        private set(value) {
            field = value
        }
        get() {
            if (location != null) {
                latitude = location!!.latitude
            }
            return field
        }

    var longitude: Double = 0.toDouble()
        private set(value) {
            field = value
        }
        get() {
            if (location != null) {
                longitude = location!!.longitude
            }
            return field
        }

    private var isGPSEnabled = false
    private var isNetworkEnabled = false
    private var locationManager: LocationManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {

    }

    /**
     * Called by the LocationManager for each provider this object registered with. It only stores
     * the fix; the coordinate getters read it when asked.
     */
    override fun onLocationChanged(location: Location) {
        this.location = location
    }

    /**
     * The network provider is tried first. GPS is used only when the network path left `location`
     * null. Returns the stored fix, which is null when no provider had a last known position.
     */
    fun getLocation(): Location? {
        try {
            locationManager = activity!!.applicationContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // If neither provider is enabled, `canGetLocation` becomes false and the settings
            // dialog is shown instead.
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    if (locationManager != null) {
                        // Updates are registered only if fine or coarse permission is granted.
                        // Otherwise a request with code 10 is made and its result goes to the
                        // activity, so `getLocation` must be called again after the user grants
                        // it.
                        if ((ActivityCompat.checkSelfPermission(
                                activity!!.applicationContext,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(
                                activity!!.applicationContext,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED)
                        ) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                ActivityCompat.requestPermissions(
                                    activity!!, arrayOf<String>(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ), 10
                                )
                        } else {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                                this
                            )
                        }
                    }
                    // The last known network position is read whichever branch above ran.
                    if (locationManager != null) {
                        location = locationManager!!
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            latitude = location!!.latitude
                            longitude = location!!.longitude

                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS registration and the GPS last-known read happen only when the network
                    // step found no fix.
                    if (location == null) {
                        if (locationManager != null) {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                                this
                            )
                        }
                        if (locationManager != null) {
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                            }
                        }
                    }
                }
            } else {
                this.canGetLocation = false
                showSettingsAlert()
            }

        } catch (e: Exception) {
            // Any exception is printed and the method falls through to return whatever `location`
            // already holds.
            e.printStackTrace()
        }

        return location
    }


    /**
     * Does nothing before `getLocation` has run, because `locationManager` is still null then.
     */
    fun stopUsingGPS() {
        if (locationManager != null) {
            locationManager!!.removeUpdates(this)
        }
    }

    /**
     * Reflects the most recent `getLocation` call: true when either provider was enabled, whether
     * or not permission was held or a fix was found.
     */
    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    /**
     * Offers to open the system location settings. Nothing here calls `getLocation` again when the
     * user comes back.
     */
    private fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(activity)

        alertDialog.setTitle("Enable Location/GPS")

        alertDialog
            .setMessage("GPS is not enabled. Do you want to go to settings menu?")

        alertDialog
            .setPositiveButton(
                "Settings"
            ) { dialog, which ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity!!.startActivity(intent)
            }

        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }

        alertDialog.show()
    }

}
