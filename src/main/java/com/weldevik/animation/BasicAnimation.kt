package com.weldevik.animation

import android.content.Context
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

object BasicAnimation {

    /**
     * A short side-to-side shake (about 5dp, three cycles in 500 ms) that draws the eye to a badge
     * or icon; it starts as soon as it is set on a view.
     */
    fun shake(context: Context): Animation {
        val distance = 5 * context.resources.displayMetrics.density
        val shake = TranslateAnimation(-distance, distance, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(3f)
        shake.startTime = Animation.START_ON_FIRST_FRAME.toLong()
        return shake
    }
}
