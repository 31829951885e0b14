// Stand-in for com.google.android.gms.maps.model.Marker: a marker placed on the map.
package com.google.android.gms.maps.model

class Marker internal constructor(options: MarkerOptions) {
    val position: LatLng = options.position
    val title: String? = options.title
    val snippet: String? = options.snippet
    internal val icon: BitmapDescriptor? = options.icon
}
