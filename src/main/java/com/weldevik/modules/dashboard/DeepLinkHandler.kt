/*
 * Splits a colon-separated deep link into an action and a target url when the object is built.
 * triggerAction then opens the web view for "launchurl" or the video player for "playvideo". In
 * every other case it passes the whole link to the DeepLinkHandler in the utils package. Parsing
 * runs only if the link text contains one of those two words, so other links keep an empty action
 * and go straight to the fallback. parseUrl must finish in init before triggerAction, because
 * triggerAction only reads the fields that parseUrl fills.
 */
package com.weldevik.modules.dashboard

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.dialogs.ToastResponse
import com.weldevik.modules.MainActivityInterface
import com.weldevik.variable.ProductSource
import com.weldevik.viewers.ExoPlayerVideoViewActivity
import com.weldevik.viewers.WebViewLoaderActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Parses a received deep link and triggers the action it contains
 *
 * @property receivedUrl String The deep link url
 */
class DeepLinkHandler(private val receivedUrl: String, private val activity: AppCompatActivity) {
    /**
     * Stays empty unless parseUrl finds more than two colon-separated parts, and an empty action
     * always takes the fallback branch in triggerAction.
     */
    private var action : String = ""
    private var url : String? = null
    init {
        // This check is case sensitive, so a link spelled "LaunchUrl" is never parsed and reaches
        // the fallback handler, even though the later action comparisons ignore case.
        if (receivedUrl.contains("launchurl") || receivedUrl.contains("playvideo")) {
            Logger.i(TAG, "Received Url Parsed: $receivedUrl")
            parseUrl()
        }
    }

    /**
     * The received deep link may contain an action to take:
     *  launch url or play video
     * @param mainActivityInterface MainActivityInterface
     */
    fun triggerAction(mainActivityInterface: MainActivityInterface) {
        // The action is compared without regard to case, so "LAUNCHURL" parsed from the link still
        // opens the web view.
        if ("launchurl".equals(action, true)) {
            val intent= Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
            intent.putExtra("url",url?:"")
            // With a null or empty url, the intent is built but never started, and the fallback
            // handler is not tried either, so the click does nothing.
            if (!url.isNullOrEmpty()) {
                activity.startActivity(intent)
            }
        } else if ("playvideo".equals(action, true)) {
            val intent = if (Build.VERSION.SDK_INT>=26) Intent(activity.applicationContext, ExoPlayerVideoViewActivity::class.java) else
                Intent(activity.applicationContext, ExoPlayerVideoViewActivity::class.java)
            intent.putExtra("url",url?:"")
            if (!url.isNullOrEmpty()) {
                // The toast is shown before startActivity, so it is visible while the player
                // activity opens.
                ToastResponse.longToast("Please wait opening video.....", activity.applicationContext)
                activity.startActivity(intent)
            }
        } else {
            // The fully qualified name is needed because this class has the same simple name as
            // the utils handler.
            com.weldevik.utils.DeepLinkHandler.handle(receivedUrl, ProductSource.ADBANNER,activity, mainActivityInterface,null)
        }
    }

    /**
     * Parse the received deep link
     *
     * @return Array<String> The parsed string array
     */
    private fun parseDeepLink(): Array<String> {
        return receivedUrl.split(":").toTypedArray()
    }

    /**
     * Parse the deep link for action and url to use
     */
    private fun parseUrl() {
        try {
            val array = parseDeepLink()
            if (array.size > 2) {
                action = array[1]
                // && binds tighter than ||, so this reads as (not blank and launchurl) or
                // playvideo, which accepts either action.
                if ((action.isNotBlank()) && (action.equals("launchurl", true)) || action.equals("playvideo",true)) {
                    if (array.size > 3) {
                        url = if(receivedUrl.contains("http") && array.size > 4) "${array[3]}://${array[4].replace("//","")}" else array[3]
                    }
                }
            }
            // Logged even when url is still null because the link had too few parts.
            Logger.i(TAG, "Url Parsed: $url")

        } catch (e: Exception) {
            // On an exception, action and url keep whatever was set before the failure.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "DeepLinkHandler"
    }
}
