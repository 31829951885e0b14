// Stand-in for com.google.android.gms.maps.MapView (Google Maps needs Play services and map
// tiles). A plain view: it draws a graticule on a colour per map type, the circles and markers of
// its GoogleMap, the info window of a tapped marker, the user's last known location and the
// controls its UiSettings turn on; it pans on drag, zooms on pinch, double tap and the zoom
// buttons, and hands taps, long presses and info-window taps to the map's listeners.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.pow

/**
 * Unlike the real MapView, which draws through Play services, this view paints everything itself
 * from its GoogleMap on each onDraw. Pause and stop only record the state, so drawing and touch go
 * on while paused. Only a destroyed map stops drawing and skips getMapAsync callbacks that are
 * still pending.
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap(this)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val density = resources.displayMetrics.density
    /** The last lifecycle call the host forwarded; a destroyed map draws and delivers nothing. */
    private var lifecycle = "initialized"

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density; color = Color.BLACK }

    private val zoomInRect = RectF()
    private val zoomOutRect = RectF()
    private val myLocationRect = RectF()
    private val infoWindowRect = RectF()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (map.uiSettings.isZoomGesturesEnabled) map.zoomBy(1f)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            map.mapLongClickListener?.onMapLongClick(map.latLngAt(e.x, e.y))
        }

        // A drag always pans here, with no check of a scroll-gesture setting, while the real
        // UiSettings can turn scroll gestures off.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            map.panBy(distanceX, distanceY)
            return true
        }
    })

    private val scaleGestures = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (map.uiSettings.isZoomGesturesEnabled) map.zoomBy((ln(detector.scaleFactor.toDouble()) / ln(2.0)).toFloat())
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        lifecycle = "created"
        val state = savedInstanceState ?: return
        map.centerX = state.getDouble(KEY_CENTER_X, map.centerX)
        map.centerY = state.getDouble(KEY_CENTER_Y, map.centerY)
        map.zoom = state.getFloat(KEY_ZOOM, map.zoom)
        map.mapType = state.getInt(KEY_MAP_TYPE, map.mapType)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putDouble(KEY_CENTER_X, map.centerX)
        outState.putDouble(KEY_CENTER_Y, map.centerY)
        outState.putFloat(KEY_ZOOM, map.zoom)
        outState.putInt(KEY_MAP_TYPE, map.mapType)
    }

    fun onStart() {
        lifecycle = "started"
        invalidate()
    }

    /** Draws again, so the user's location is read anew. */
    fun onResume() {
        lifecycle = "resumed"
        invalidate()
    }

    fun onPause() {
        lifecycle = "paused"
    }

    fun onStop() {
        lifecycle = "stopped"
    }

    fun onDestroy() {
        lifecycle = "destroyed"
        map.clear()
        map.mapLoadedCallback = null
    }

    /**
     * Only logs and frees nothing, while the real MapView uses this call to release memory.
     */
    fun onLowMemory() {
        Log.d(TAG, "onLowMemory ($lifecycle): the map keeps only its markers and circles")
    }

    /** Hands the map to [callback] on the main thread, unless the map is destroyed by then. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        mainHandler.post { if (lifecycle != "destroyed") callback.onMapReady(map) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestures.onTouchEvent(event)
        if (!scaleGestures.isInProgress) gestures.onTouchEvent(event)
        return true
    }

    private fun onTap(x: Float, y: Float) {
        val settings = map.uiSettings
        val location = map.myLocation()
        when {
            settings.isZoomControlsEnabled && zoomInRect.contains(x, y) -> map.zoomBy(1f)
            settings.isZoomControlsEnabled && zoomOutRect.contains(x, y) -> map.zoomBy(-1f)
            map.isMyLocationEnabled && settings.isMyLocationButtonEnabled && myLocationRect.contains(x, y) -> {
                val consumed = map.myLocationButtonClickListener?.onMyLocationButtonClick() ?: false
                if (!consumed && location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                }
            }
            map.selectedMarker != null && infoWindowRect.contains(x, y) ->
                map.infoWindowClickListener?.onInfoWindowClick(map.selectedMarker!!)
            location != null && near(x, y, LatLng(location.latitude, location.longitude), 0f) ->
                map.myLocationClickListener?.onMyLocationClick(location)
            else -> {
                // A tap on a marker only selects it and redraws, while the real map by default
                // also moves the camera to the marker. A tap on empty map here reaches no map
                // click listener.
                map.selectedMarker = map.markers.lastOrNull { near(x, y, it.position, -markerHeight(it) / 2) }
                invalidate()
            }
        }
    }

    private fun near(x: Float, y: Float, point: LatLng, dy: Float): Boolean =
        hypot(map.screenX(point) - x, map.screenY(point) + dy - y) <= TOUCH_DP * density

    private fun markerHeight(marker: Marker): Float = marker.icon?.bitmap?.height?.toFloat() ?: (PIN_DP * 2 * density)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lifecycle == "destroyed") return
        canvas.drawColor(backgroundColor())
        drawGraticule(canvas)
        map.circles.forEach { circle ->
            val metresPerPixel = EARTH_CIRCUMFERENCE * cos(Math.toRadians(circle.center.latitude)) / map.worldSize()
            val radius = (circle.radius / metresPerPixel).toFloat()
            val cx = map.screenX(circle.center)
            val cy = map.screenY(circle.center)
            fill.color = circle.fillColor
            canvas.drawCircle(cx, cy, radius, fill)
            stroke.color = circle.strokeColor
            stroke.strokeWidth = circle.strokeWidth
            canvas.drawCircle(cx, cy, radius, stroke)
        }
        map.markers.forEach { drawMarker(canvas, it) }
        map.myLocation()?.let { location ->
            val point = LatLng(location.latitude, location.longitude)
            fill.color = Color.WHITE
            canvas.drawCircle(map.screenX(point), map.screenY(point), 9 * density, fill)
            fill.color = MY_LOCATION_BLUE
            canvas.drawCircle(map.screenX(point), map.screenY(point), 7 * density, fill)
        }
        map.selectedMarker?.let { drawInfoWindow(canvas, it) } ?: infoWindowRect.setEmpty()
        drawControls(canvas)
        map.mapLoadedCallback?.let { callback ->
            map.mapLoadedCallback = null
            mainHandler.post { callback.onMapLoaded() }
        }
    }

    private fun backgroundColor(): Int = when (map.mapType) {
        GoogleMap.MAP_TYPE_SATELLITE -> Color.rgb(47, 79, 58)
        GoogleMap.MAP_TYPE_TERRAIN -> Color.rgb(214, 227, 196)
        GoogleMap.MAP_TYPE_HYBRID -> Color.rgb(58, 79, 69)
        else -> Color.rgb(232, 228, 216)
    }

    /** Lines of latitude and longitude about every 64 dp. */
    private fun drawGraticule(canvas: Canvas) {
        val step = 360.0 / 2.0.pow(floor(map.zoom.toDouble()) + 2)
        stroke.color = if (map.mapType == GoogleMap.MAP_TYPE_NORMAL || map.mapType == GoogleMap.MAP_TYPE_TERRAIN) Color.rgb(200, 196, 184) else Color.argb(90, 255, 255, 255)
        stroke.strokeWidth = density
        val topLeft = map.latLngAt(0f, 0f)
        val bottomRight = map.latLngAt(width.toFloat(), height.toFloat())
        var lng = floor(topLeft.longitude / step) * step
        var guard = 0
        while (guard++ < 64) {
            val x = map.screenX(LatLng(0.0, lng))
            if (x > width) break
            canvas.drawLine(x, 0f, x, height.toFloat(), stroke)
            lng += step
        }
        var lat = floor(bottomRight.latitude / step) * step
        guard = 0
        while (guard++ < 64 && lat <= topLeft.latitude) {
            val y = map.screenY(LatLng(lat, 0.0))
            canvas.drawLine(0f, y, width.toFloat(), y, stroke)
            lat += step
        }
    }

    private fun drawMarker(canvas: Canvas, marker: Marker) {
        val x = map.screenX(marker.position)
        val y = map.screenY(marker.position)
        val bitmap = marker.icon?.bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.width / 2f, y - bitmap.height, null)
            return
        }
        val r = PIN_DP * density
        val pin = Path().apply {
            moveTo(x, y)
            lineTo(x - r * 0.8f, y - r * 1.2f)
            lineTo(x + r * 0.8f, y - r * 1.2f)
            close()
        }
        fill.color = PIN_RED
        canvas.drawPath(pin, fill)
        canvas.drawCircle(x, y - r * 1.4f, r, fill)
        fill.color = Color.rgb(120, 20, 20)
        canvas.drawCircle(x, y - r * 1.4f, r * 0.35f, fill)
    }

    private fun drawInfoWindow(canvas: Canvas, marker: Marker) {
        val lines = listOfNotNull(marker.title, marker.snippet).filter { it.isNotEmpty() }
        if (lines.isEmpty()) {
            infoWindowRect.setEmpty()
            return
        }
        val pad = 8 * density
        val lineHeight = text.fontSpacing
        val w = lines.maxOf { text.measureText(it) } + 2 * pad
        val h = lines.size * lineHeight + 2 * pad
        val x = map.screenX(marker.position)
        val bottom = map.screenY(marker.position) - markerHeight(marker) - 4 * density
        infoWindowRect.set(x - w / 2, bottom - h, x + w / 2, bottom)
        fill.color = Color.WHITE
        canvas.drawRoundRect(infoWindowRect, 4 * density, 4 * density, fill)
        lines.forEachIndexed { i, line ->
            text.isFakeBoldText = i == 0 && marker.title != null
            canvas.drawText(line, infoWindowRect.left + pad, infoWindowRect.top + pad + (i + 1) * lineHeight - text.descent(), text)
        }
    }

    private fun drawControls(canvas: Canvas) {
        val size = 40 * density
        val margin = 12 * density
        fill.color = Color.WHITE
        stroke.color = Color.DKGRAY
        stroke.strokeWidth = 2 * density
        if (map.uiSettings.isZoomControlsEnabled) {
            zoomOutRect.set(width - margin - size, height - margin - size, width - margin, height - margin)
            zoomInRect.set(zoomOutRect.left, zoomOutRect.top - size, zoomOutRect.right, zoomOutRect.top)
            canvas.drawRect(zoomInRect, fill)
            canvas.drawRect(zoomOutRect, fill)
            val q = size / 4
            canvas.drawLine(zoomInRect.left + q, zoomInRect.centerY(), zoomInRect.right - q, zoomInRect.centerY(), stroke)
            canvas.drawLine(zoomInRect.centerX(), zoomInRect.top + q, zoomInRect.centerX(), zoomInRect.bottom - q, stroke)
            canvas.drawLine(zoomOutRect.left + q, zoomOutRect.centerY(), zoomOutRect.right - q, zoomOutRect.centerY(), stroke)
        } else {
            zoomInRect.setEmpty()
            zoomOutRect.setEmpty()
        }
        if (map.isMyLocationEnabled && map.uiSettings.isMyLocationButtonEnabled) {
            myLocationRect.set(width - margin - size, margin, width - margin, margin + size)
            canvas.drawRect(myLocationRect, fill)
            canvas.drawCircle(myLocationRect.centerX(), myLocationRect.centerY(), size / 4, stroke)
        } else {
            myLocationRect.setEmpty()
        }
    }

    private companion object {
        const val TAG = "MapView"
        const val KEY_CENTER_X = "map_view_center_x"
        const val KEY_CENTER_Y = "map_view_center_y"
        const val KEY_ZOOM = "map_view_zoom"
        const val KEY_MAP_TYPE = "map_view_type"
        const val EARTH_CIRCUMFERENCE = 40075016.686
        const val PIN_DP = 10f
        const val TOUCH_DP = 24f
        val PIN_RED = Color.rgb(219, 68, 55)
        val MY_LOCATION_BLUE = Color.rgb(66, 133, 244)
    }
}
