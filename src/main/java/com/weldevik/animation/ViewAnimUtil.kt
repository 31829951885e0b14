/*
 * Animates a view's layout height to grow from zero or shrink to zero over 300 ms. Each function's
 * Animation rewrites layoutParams.height every frame and calls requestLayout so the layout
 * reflows; both finish with the height at WRAP_CONTENT.
 */
package com.weldevik.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Expands or collapses a view by animating its height.
 */
object ViewAnimUtil {

    private const val DURATION = 300L

    /** Shows the view, growing its height from 0 to its measured height. */
    fun expand(view: View) {
        if (view.visibility == View.VISIBLE && view.layoutParams.height != 0) {
            return
        }
        // Measuring against the parent's width, when known, gives wrapped content its real height;
        // the height spec is unconstrained.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // Height is 0 before the view turns visible, so no frame shows it full size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // With a 240px target, halfway gives 120px; the last frame switches to
                // WRAP_CONTENT instead of fixed pixels.
                view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = DURATION
        view.startAnimation(animation)
    }

    /** Shrinks the view's height to 0, then hides it. */
    fun collapse(view: View) {
        if (view.visibility == View.GONE) {
            return
        }
        // From 200px, a quarter through gives 200 - 50 = 150px.
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame hides the view and resets the height to WRAP_CONTENT, not 0.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = DURATION
        view.startAnimation(animation)
    }
}
