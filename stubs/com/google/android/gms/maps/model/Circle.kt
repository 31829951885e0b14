// Stand-in for com.google.android.gms.maps.model.Circle: a circle drawn on the map.
package com.google.android.gms.maps.model

class Circle internal constructor(options: CircleOptions) {
    val center: LatLng = options.center
    val radius: Double = options.radius
    internal val fillColor: Int = options.fillColor
    internal val strokeColor: Int = options.strokeColor
    internal val strokeWidth: Float = options.strokeWidth
}
