// Stand-in for io.apptik.widget.MultiSlider (the served 1.2 lacks clearThumbs, addThumbOnPos and
// the field defRangeColor): a horizontal slider with several thumbs between a minimum and a
// maximum. The track between the first and the last thumb is drawn in defRangeColor; dragging a
// thumb changes its value and tells the OnThumbValueChangeListener.
package io.apptik.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class MultiSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnThumbValueChangeListener {
        fun onValueChanged(multiSlider: MultiSlider, thumb: Thumb, thumbIndex: Int, value: Int)
    }

    inner class Thumb internal constructor(initial: Int) {
        /** Setting the value keeps it within the slider's range and tells the listener of a change. */
        var value: Int = initial
            set(newValue) {
                val clamped = newValue.coerceIn(minValue, maxValue)
                if (clamped == field) return
                field = clamped
                val index = thumbs.indexOf(this)
                if (index >= 0) listener?.onValueChanged(this@MultiSlider, this, index, clamped)
                invalidate()
            }
    }

    /** Colour of the track between the first and the last thumb; read on every draw. */
    private var defRangeColor: Int = Color.rgb(0, 150, 136)

    private var minValue = 0
    private var maxValue = 100
    private val thumbs = ArrayList<Thumb>()
    private var listener: OnThumbValueChangeListener? = null
    private var dragged: Thumb? = null

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        thumbs.add(Thumb(minValue))
        thumbs.add(Thumb(maxValue))
    }

    fun getThumb(position: Int): Thumb = thumbs[position]

    fun setOnThumbValueChangeListener(listener: OnThumbValueChangeListener?) {
        this.listener = listener
    }

    /**
     * Sets the lowest value. With [setThumbValues] every thumb below it moves up to it; with
     * [force] the new minimum is taken even above the maximum, which then moves up too.
     */
    fun setMin(min: Int, setThumbValues: Boolean, force: Boolean) {
        if (min > maxValue) {
            if (!force) return
            maxValue = min
        }
        minValue = min
        if (setThumbValues) thumbs.forEach { if (it.value < min) it.value = min }
        invalidate()
    }

    /**
     * Sets the highest value. With [setThumbValues] every thumb above it moves down to it; with
     * [force] the new maximum is taken even below the minimum, which then moves down too.
     */
    fun setMax(max: Int, setThumbValues: Boolean, force: Boolean) {
        if (max < minValue) {
            if (!force) return
            minValue = max
        }
        maxValue = max
        if (setThumbValues) thumbs.forEach { if (it.value > max) it.value = max }
        invalidate()
    }

    fun clearThumbs() {
        thumbs.clear()
        dragged = null
        invalidate()
    }

    /** Inserts a thumb at [pos] in the thumb list, with [value] kept within the range. */
    fun addThumbOnPos(pos: Int, value: Int): Thumb {
        val thumb = Thumb(value.coerceIn(minValue, maxValue))
        thumbs.add(pos.coerceIn(0, thumbs.size), thumb)
        invalidate()
        return thumb
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (THUMB_DP * 2 * density).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private fun trackLeft() = paddingLeft + THUMB_DP * density
    private fun trackRight() = width - paddingRight - THUMB_DP * density

    private fun xOf(value: Int): Float {
        val span = (maxValue - minValue).takeIf { it > 0 } ?: return trackLeft()
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / span
    }

    private fun valueAt(x: Float): Int {
        val width = trackRight() - trackLeft()
        if (width <= 0f) return minValue
        val fraction = ((x - trackLeft()) / width).coerceIn(0f, 1f)
        return minValue + (fraction * (maxValue - minValue)).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.strokeWidth = 3 * density
        paint.color = Color.LTGRAY
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint)
        if (thumbs.isNotEmpty()) {
            paint.color = defRangeColor
            canvas.drawLine(xOf(thumbs.minOf { it.value }), cy, xOf(thumbs.maxOf { it.value }), cy, paint)
        }
        for (thumb in thumbs) {
            paint.color = defRangeColor
            canvas.drawCircle(xOf(thumb.value), cy, THUMB_DP * density, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || thumbs.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = thumbs.minByOrNull { abs(xOf(it.value) - event.x) }
                parent?.requestDisallowInterceptTouchEvent(true)
                dragged?.let { moveWithinNeighbours(it, valueAt(event.x)) }
            }
            MotionEvent.ACTION_MOVE -> dragged?.let { moveWithinNeighbours(it, valueAt(event.x)) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragged = null
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /** A dragged thumb does not pass the thumbs beside it. */
    private fun moveWithinNeighbours(thumb: Thumb, value: Int) {
        val index = thumbs.indexOf(thumb)
        val low = thumbs.getOrNull(index - 1)?.value ?: minValue
        val high = thumbs.getOrNull(index + 1)?.value ?: maxValue
        thumb.value = value.coerceIn(low, high)
    }

    private companion object {
        const val THUMB_DP = 10f
    }
}
