// Stand-in for com.blurview.BlurView (no served library has this package): a FrameLayout that
// shows, behind its children, a blurred copy of what the root view given to setupWith draws
// under it. The copy is taken at an eighth of the size, blurred by the BlurAlgorithm, tinted with
// the overlay colour and stretched back; with auto-update it is taken again before every frame.
package com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.ceil

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var algorithm: BlurAlgorithm? = null
    private var blurRadius = DEFAULT_RADIUS
    private var autoUpdate = true
    private var overlayColor = Color.TRANSPARENT
    private var fixedTransformation = false

    private var blurred: Bitmap? = null
    private var captured: Bitmap? = null
    private var capturing = false
    private var offsetKnown = false
    private var offsetX = 0
    private var offsetY = 0
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (isShown && updateBlur()) invalidate()
        true
    }

    /** Starts blurring what [root] draws under this view; the returned facade sets the rest. */
    fun setupWith(root: ViewGroup): BlurViewFacade {
        blurRoot?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        blurRoot = root
        blurred = null
        offsetKnown = false
        setWillNotDraw(false)
        if (autoUpdate && isAttachedToWindow) root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        invalidate()
        return BlurViewFacade()
    }

    inner class BlurViewFacade internal constructor() {
        /** Drawn first in every copy, under the root's content. */
        fun setFrameClearDrawable(drawable: Drawable?): BlurViewFacade = apply {
            frameClearDrawable = drawable
        }

        fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade = apply {
            this@BlurView.algorithm = algorithm
            blurred = null
            invalidate()
        }

        fun setBlurRadius(radius: Float): BlurViewFacade = apply {
            blurRadius = radius
            blurred = null
            invalidate()
        }

        /** With auto-update the copy is taken again before every frame; without, only once. */
        fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = apply {
            autoUpdate = enabled
            val observer = blurRoot?.viewTreeObserver ?: return@apply
            observer.removeOnPreDrawListener(preDrawListener)
            if (enabled && isAttachedToWindow) observer.addOnPreDrawListener(preDrawListener)
        }

        fun setOverlayColor(color: Int): BlurViewFacade = apply {
            overlayColor = color
            invalidate()
        }

        /** With a fixed matrix this view's place in the root is measured once, not every frame. */
        fun setHasFixedTransformationMatrix(fixed: Boolean): BlurViewFacade = apply {
            fixedTransformation = fixed
            offsetKnown = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoUpdate) blurRoot?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        blurRoot?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurred = null
        offsetKnown = false
    }

    /**
     * Draws the root, less this view, into a small bitmap and blurs it. Returns false when the
     * copy is the same as the last one, so an unchanged background asks for no new frame.
     */
    private fun updateBlur(): Boolean {
        val root = blurRoot ?: return false
        if (width == 0 || height == 0 || capturing) return false
        val w = ceil(width / SCALE).toInt()
        val h = ceil(height / SCALE).toInt()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        if (!offsetKnown || !fixedTransformation) {
            val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
            val location = IntArray(2).also { getLocationInWindow(it) }
            offsetX = location[0] - rootLocation[0]
            offsetY = location[1] - rootLocation[1]
            offsetKnown = true
        }
        val canvas = Canvas(bitmap)
        canvas.scale(1 / SCALE, 1 / SCALE)
        canvas.translate(-offsetX.toFloat(), -offsetY.toFloat())
        frameClearDrawable?.let {
            it.setBounds(0, 0, root.width, root.height)
            it.draw(canvas)
        }
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }
        if (blurred != null && captured?.sameAs(bitmap) == true) return false
        captured = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        blurred = algorithm?.blur(bitmap, blurRadius / SCALE) ?: bitmap
        return true
    }

    override fun draw(canvas: Canvas) {
        // While the root is drawn into the copy, this view leaves itself out of it.
        if (capturing) return
        if (blurRoot != null && blurred == null) updateBlur()
        blurred?.let {
            canvas.save()
            canvas.scale(width.toFloat() / it.width, height.toFloat() / it.height)
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
            canvas.restore()
            canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 8f
        const val DEFAULT_RADIUS = 16f
    }
}
