/*
 * Starts an animation resource on the activity's splash logo view and reports its end through
 * SplashAnimationListener, either from the animation's end callback or at once when there is no
 * logo.
 */
package com.weldevik

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Plays an animation resource on the splash logo and tells the listener when it ends.
 */
object SplashAnimationUpdater {

    fun set(activity: Activity, animationId: Int, listener: SplashAnimationListener) {
        val logo = activity.findViewById<View>(R.id.splash_app_logo)
        // With no logo in the layout, the listener is told right away so whatever waits on
        // animationEnded still proceeds.
        if (logo == null) {
            listener.animationEnded()
            return
        }
        val animation = AnimationUtils.loadAnimation(activity, animationId)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                listener.animationEnded()
            }
        })
        logo.startAnimation(animation)
    }
}
