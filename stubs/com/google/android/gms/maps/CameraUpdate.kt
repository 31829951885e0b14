// Stand-in for com.google.android.gms.maps.CameraUpdate: a camera move, made by CameraUpdateFactory
// and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

sealed class CameraUpdate {
    internal class ToLatLng(val target: LatLng) : CameraUpdate()
    internal class ToBounds(val bounds: LatLngBounds, val padding: Int) : CameraUpdate()
}
