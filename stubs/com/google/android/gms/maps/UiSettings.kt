// Stand-in for com.google.android.gms.maps.UiSettings: which controls and gestures the map offers.
package com.google.android.gms.maps

/**
 * Defaults match the real ones, but the toolbar flag draws no toolbar here.
 */
class UiSettings internal constructor(private val onChange: () -> Unit) {
    var isZoomGesturesEnabled = true
        set(value) { field = value; onChange() }
    var isZoomControlsEnabled = false
        set(value) { field = value; onChange() }
    var isMyLocationButtonEnabled = true
        set(value) { field = value; onChange() }
    var isMapToolbarEnabled = true
        set(value) { field = value; onChange() }
}
