// Stand-in for com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateFactory {
    /** Centres the camera on [latLng], keeping the zoom. */
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate.ToLatLng(latLng)

    /** Fits [bounds] in the map with [padding] pixels on each side; needs a laid-out map. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate.ToBounds(bounds, padding)
}
