package com.weldevik.viewers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.variable.ProductSource

/**
 * WebViewClient of app-written pages (inbox messages): a tapped web link opens in the browser, any
 * other link (an in-app "x:action:args" link) goes to the callbacks; the page itself never
 * navigates away.
 */
class WeldevikWebView(
    val source: ProductSource,
    private val webViewCallbacks: WebViewCallbacks?,
    private val activity: AppCompatActivity,
    val notifyHeader: ViewGroup?
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val scheme = request.url.scheme
        if (scheme.equals("http", true) || scheme.equals("https", true)) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            webViewCallbacks?.webViewDeepLink(url)
        }
        return true
    }
}
