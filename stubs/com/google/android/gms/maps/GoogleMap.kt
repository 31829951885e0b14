// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps needs Play services). It keeps
// the camera (a Web-Mercator centre and zoom), the markers and circles the app adds, and the
// listeners it sets; its MapView draws them as plain shapes and turns taps into listener calls.
package com.google.android.gms.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Process
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class GoogleMap internal constructor(private val view: MapView) {

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    fun interface OnMyLocationClickListener {
        fun onMyLocationClick(location: Location)
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMapLongClickListener {
        fun onMapLongClick(latLng: LatLng)
    }

    internal val markers = ArrayList<Marker>()
    internal val circles = ArrayList<Circle>()
    internal var selectedMarker: Marker? = null

    /** Camera centre in world units (0..1 on each axis) and zoom level. */
    internal var centerX = 0.5
    internal var centerY = 0.5
    internal var zoom = MIN_ZOOM
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM

    internal var infoWindowClickListener: OnInfoWindowClickListener? = null
    internal var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
    internal var myLocationClickListener: OnMyLocationClickListener? = null
    internal var mapLongClickListener: OnMapLongClickListener? = null
    internal var mapLoadedCallback: OnMapLoadedCallback? = null

    val uiSettings = UiSettings { view.invalidate() }

    var mapType: Int = MAP_TYPE_NORMAL
        set(value) {
            field = value
            view.invalidate()
        }

    /** Showing the user's location needs a location permission, as with the real map. */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            if (value && !hasLocationPermission(view.context)) {
                throw SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
            }
            field = value
            view.invalidate()
        }

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(options)
        markers.add(marker)
        view.invalidate()
        return marker
    }

    fun addCircle(options: CircleOptions): Circle {
        val circle = Circle(options)
        circles.add(circle)
        view.invalidate()
        return circle
    }

    /** Removes every marker and circle. */
    fun clear() {
        // The real clear also removes polylines, polygons and overlays; this stub holds only
        // markers and circles, so those are all it clears.
        markers.clear()
        circles.clear()
        selectedMarker = null
        view.invalidate()
    }

    fun moveCamera(update: CameraUpdate) {
        when (update) {
            is CameraUpdate.ToLatLng -> {
                centerX = worldX(update.target.longitude)
                centerY = worldY(update.target.latitude)
            }
            is CameraUpdate.ToBounds -> {
                val width = view.width - 2 * update.padding
                val height = view.height - 2 * update.padding
                check(view.width > 0 && view.height > 0 && width > 0 && height > 0) {
                    "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occurred for the map view."
                }
                val west = worldX(update.bounds.southwest.longitude)
                val east = worldX(update.bounds.northeast.longitude)
                val north = worldY(update.bounds.northeast.latitude)
                val south = worldY(update.bounds.southwest.latitude)
                centerX = (west + east) / 2
                centerY = (north + south) / 2
                val tile = TILE_DP * view.resources.displayMetrics.density
                val spanX = (east - west) * tile
                val spanY = (south - north) * tile
                val fitX = if (spanX > 0) log2(width / spanX) else maxZoom.toDouble()
                val fitY = if (spanY > 0) log2(height / spanY) else maxZoom.toDouble()
                zoom = min(fitX, fitY).toFloat()
            }
        }
        zoom = zoom.coerceIn(minZoom, maxZoom)
        view.invalidate()
    }

    fun setMinZoomPreference(minZoomPreference: Float) {
        minZoom = minZoomPreference.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (maxZoom < minZoom) maxZoom = minZoom
        zoom = zoom.coerceIn(minZoom, maxZoom)
        view.invalidate()
    }

    fun resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM
        maxZoom = MAX_ZOOM
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    fun setOnMyLocationClickListener(listener: OnMyLocationClickListener?) {
        myLocationClickListener = listener
    }

    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) {
        mapLongClickListener = listener
    }

    /** [callback] runs once the map has next been drawn. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        mapLoadedCallback = callback
        view.invalidate()
    }

    internal fun zoomBy(amount: Float) {
        zoom = (zoom + amount).coerceIn(minZoom, maxZoom)
        view.invalidate()
    }

    /** The last known device location, when the my-location layer is on. */
    internal fun myLocation(): Location? {
        if (!isMyLocationEnabled || !hasLocationPermission(view.context)) return null
        val manager = view.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            // The location comes from the newest last-known fix among LocationManager's enabled
            // providers, taken when asked; the real map's my-location layer uses its own location
            // source instead, through Play services by default or one set with setLocationSource.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** World size in pixels at the current zoom. */
    internal fun worldSize(): Double = TILE_DP * view.resources.displayMetrics.density * 2.0.pow(zoom.toDouble())

    internal fun screenX(latLng: LatLng): Float =
        ((worldX(latLng.longitude) - centerX) * worldSize() + view.width / 2.0).toFloat()

    internal fun screenY(latLng: LatLng): Float =
        ((worldY(latLng.latitude) - centerY) * worldSize() + view.height / 2.0).toFloat()

    internal fun latLngAt(x: Float, y: Float): LatLng {
        val wx = centerX + (x - view.width / 2.0) / worldSize()
        val wy = centerY + (y - view.height / 2.0) / worldSize()
        return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * wy)))), wx * 360.0 - 180.0)
    }

    internal fun panBy(dx: Float, dy: Float) {
        centerX = (centerX + dx / worldSize()).let { it - kotlin.math.floor(it) }
        centerY = (centerY + dy / worldSize()).coerceIn(0.0, 1.0)
        view.invalidate()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4

        internal const val MIN_ZOOM = 2f
        internal const val MAX_ZOOM = 21f
        internal const val TILE_DP = 256.0
        private const val MAX_LATITUDE = 85.05112878

        internal fun worldX(longitude: Double): Double = (longitude + 180.0) / 360.0

        internal fun worldY(latitude: Double): Double {
            val lat = Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
            return (1 - ln(tan(lat) + 1 / kotlin.math.cos(lat)) / PI) / 2
        }

        private fun hasLocationPermission(context: Context): Boolean =
            context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED ||
                context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }
}
