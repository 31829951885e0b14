// Stand-in for com.google.android.gms.maps.OnMapReadyCallback.
package com.google.android.gms.maps

/**
 * Gets the map once getMapAsync has it ready.
 */
fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
