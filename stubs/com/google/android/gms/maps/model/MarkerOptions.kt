// Stand-in for com.google.android.gms.maps.model.MarkerOptions: what GoogleMap.addMarker places.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position: LatLng = LatLng(0.0, 0.0)
    internal var title: String? = null
    internal var snippet: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun title(title: String?): MarkerOptions = apply { this.title = title }
    fun snippet(snippet: String?): MarkerOptions = apply { this.snippet = snippet }

    /** A null icon keeps the default pin. */
    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }
}
