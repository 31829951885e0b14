package com.weldevik.utils

import android.content.res.Resources

object Conversions {

    /** Pixels to density-independent pixels on this device's screen. */
    fun convertPixelsToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }
}
