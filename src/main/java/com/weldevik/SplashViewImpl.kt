package com.weldevik

import android.content.Context
import com.weldevik.models.ConfigModel

/**
 * Turns the white-label splash settings into calls on the splash view.
 */
class SplashViewImpl(private val context: Context, private val splashView: SplashView) {

    /** The vendor footer shows when the config's vendorFooter is set. */
    fun setVendorFooter(vendorFooter: Boolean) {
        splashView.setFooter(vendorFooter)
    }

    /** The background is the layout's own image; no separate bitmap is bundled for it. */
    fun setSplashImage() {
        splashView.setBackgroundImage(null)
    }

    /** The app title shows when the config's splash text is visible. */
    fun setAppText(config: ConfigModel) {
        splashView.setText(config.appTitle, config.isSplashTextVisible)
    }

    /** The config has no splash animation, so the icon shows without one. */
    fun setAppIcon(iconVisible: Boolean) {
        splashView.setCenterIcon(iconVisible, false, 0)
    }

    fun setProgressBar(progressVisible: Boolean) {
        if (progressVisible) {
            splashView.setProgress()
        }
    }
}
