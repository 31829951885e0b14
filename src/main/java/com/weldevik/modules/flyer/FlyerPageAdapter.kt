/*
 * Supplies one WebView page per flyer to a ViewPager, each set up for JavaScript, DOM storage,
 * pinch zoom and uncached loading. Pages are keyed by their root view, added to the pager in
 * instantiateItem and removed in destroyItem. An inner WebViewClient flips the binding's loaderOn
 * flag around page loads. It also turns every link tap into a Bundle sent to ListItemClicked, with
 * the page position read back from the WebView tag. Scroll changes are reported half a second
 * later to the optional banner callback.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.databinding.WebViewLayoutAdflyersBinding
import com.weldevik.models.FlyerModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.validation.DeepLinkUrlParsing

/**
 * This class will be used to load the flyer pages into the WebView from flyer activity.
 *
 */
class FlyerPageAdapter(
    private val activity: Activity,
    private val flyersList: ArrayList<FlyerModel>,
    private val listItemClicked: ListItemClicked,
    private val flyerPageBannerAnimCallback: FlyerPageBannerAnimationCallBack?,
) : PagerAdapter() {

    /**
     * Flyer InApp Notifications Banner Animation Callback.
     */
    interface FlyerPageBannerAnimationCallBack {
        /**
         * Receives true when the page was scrolled up by more than 10 pixels, and false for any
         * other scroll.
         */
        fun onBannerAnimate(isScrolledDown: Boolean)
    }

    private val simpleName = FlyerPageAdapter::class.java.simpleName

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val adFlyerBinding = WebViewLayoutAdflyersBinding.inflate(
            LayoutInflater.from(activity.applicationContext),
            collection,
            false
        )

        val webView = adFlyerBinding.webViewLayoutView
        // The position stored here is read back in shouldOverrideUrlLoading to tell the listener
        // which page a link came from.
        webView.tag = position

        if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
            adFlyerBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(activity, R.color.primaryColor))
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)       //Enable GPU acceleration.


        val webSettings: WebSettings = webView.settings
        webSettings.useWideViewPort = true
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        // No cache: every page load fetches the flyer from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.webViewClient = FlyerPageWebView(adFlyerBinding)



        if (SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener { _, _, _, _, _ -> listItemClicked.onItemClicked(null, webView, position) }
        }

        // With an empty list nothing is loaded or added to the container, yet the unattached root
        // is still returned as the page key.
        if (flyersList.size > 0) {
            val currentTag = flyersList[position]

            webView.loadUrl(currentTag.pageMediaPath ?: "")

            currentTag.pageMediaPath.let {
                if (!it.isNullOrEmpty()) {
                    webView.loadUrl(it.replace("(?<!https?:)//".toRegex(), "/"))
                } else {
                    val unavailablePage = String.format("<html><body>%s</body</html>", activity.getString(R.string.web_page_unavailable))
                    webView.loadData(unavailablePage, "text/html", "UTF-8")
                }
            }

            collection.addView(adFlyerBinding.root)

            // Hands the flyer and its WebView to the listener once the page is attached.
            listItemClicked.onItemClicked(currentTag, webView, position)
        }


        //Handler/Runnable implemented in the Animate out the InApp notifications banners in the flyer screen
        if (SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->

                Handler(Looper.getMainLooper()).postDelayed({
                    // Example: oldScrollY 100 and scrollY 80 give 80 < 90, so the callback gets
                    // true; scrollY 95 gives false.
                    if (scrollY < oldScrollY - 10) {
                        flyerPageBannerAnimCallback?.onBannerAnimate(true)
                    } else if (scrollY > oldScrollY - 25) {
                        flyerPageBannerAnimCallback?.onBannerAnimate(false)
                    } else {
                        flyerPageBannerAnimCallback?.onBannerAnimate(false)
                    }
                }, 500)

            }
        }

        // The root view itself is the page key that isViewFromObject compares by identity.
        return adFlyerBinding.root
    }

    /**
     * handles the flyer page WebView client events
     *
     */
    private inner class FlyerPageWebView(
        private val adFlyerBinding: WebViewLayoutAdflyersBinding,
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

            //If return value is “false” then original URL will be loaded.
            //If return value is “true” then control is with us.
            try {
                val finalRequestURL = request.url.toString()
                // Both this cast and the split index below can throw; either is caught as a
                // RuntimeException and only logged.
                val tagPosition = view.tag as Int
                val splittedUrl = finalRequestURL.split(":".toRegex()).toTypedArray()
                // For a URL such as scheme:action:id this takes action, the text between the first
                // and second colon.
                val actionName = splittedUrl[1]

                val storePromotionGroupID = DeepLinkUrlParsing.deepLinkValidUrlString(splittedUrl, finalRequestURL)

                Logger.i(simpleName, "Deep Link:${finalRequestURL}\n$actionName => $storePromotionGroupID")

                val result = Bundle()
                result.putString("action", actionName)
                result.putString("storePromotionGroupId", storePromotionGroupID)
                listItemClicked.onItemClicked(result, view, tagPosition)

            } catch (e: java.lang.RuntimeException) {
                Logger.e(simpleName, "Exception: ${e.message}")
                e.printStackTrace()
            }
            // Always true, so the WebView never navigates to a tapped link; the listener decides
            // what to do with it.
            return true
        }


        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // loaderOn shows the progress indicator while a page loads.
            adFlyerBinding.loaderOn = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            adFlyerBinding.loaderOn = false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            // The base implementation cancels the request, so the loader is switched off here.
            adFlyerBinding.loaderOn = false
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Removes the root view returned by instantiateItem.
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return flyersList.size
    }


}
