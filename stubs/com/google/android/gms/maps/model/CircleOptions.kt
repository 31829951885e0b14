// Stand-in for com.google.android.gms.maps.model.CircleOptions: what GoogleMap.addCircle draws.
// The radius is in metres on the ground.
package com.google.android.gms.maps.model

import android.graphics.Color

/**
 * Unlike the real class, it has no stroke-colour setter, so strokes stay black.
 */
class CircleOptions {
    internal var center: LatLng = LatLng(0.0, 0.0)
    internal var radius: Double = 0.0
    internal var fillColor: Int = Color.TRANSPARENT
    internal var strokeColor: Int = Color.BLACK
    internal var strokeWidth: Float = 10f

    fun center(center: LatLng): CircleOptions = apply { this.center = center }
    fun radius(radius: Double): CircleOptions = apply { this.radius = radius }
    fun fillColor(color: Int): CircleOptions = apply { fillColor = color }
    fun strokeWidth(width: Float): CircleOptions = apply { strokeWidth = width }
}
