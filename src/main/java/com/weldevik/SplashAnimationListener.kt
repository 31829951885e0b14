package com.weldevik

/** Told when the splash logo animation (or the pause standing in for it) is over. */
interface SplashAnimationListener {
    fun animationEnded()
}
