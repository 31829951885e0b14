package com.weldevik

import android.graphics.Bitmap

/**
 * What the splash screen shows, set up by SplashViewImpl from the white-label config.
 */
interface SplashView {
    fun setBackgroundImage(backgroundImage: Bitmap?)
    fun setFooter(isVisible: Boolean)
    fun setCenterIcon(iconVisible: Boolean, animationVisible: Boolean, animationId: Int)
    fun setText(textMessage: String?, isVisible: Boolean)
    fun setProgress()
}
