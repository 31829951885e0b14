/*
 * Supplies the pages of a ViewPager carousel, one WebView for each carousel item. Each page loads
 * a hosted billboard page whose query string carries the item's title, action, destination and
 * image. Any navigation that page then attempts goes to DeepLinkHandler instead of loading in the
 * WebView. instantiateItem adds pages to the container and destroyItem removes them, and
 * isViewFromObject matches pages by identity because the page view itself is the key object.
 */
package com.weldevik.modules

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.CarouselItemModel
import com.weldevik.modules.dashboard.DeepLinkHandler
import com.weldevik.utils.NotifyUser

class BannerAdAdapter(
    private val activity: AppCompatActivity,
    private val mainActivityInterface: MainActivityInterface,
    private val carouselItemList: ArrayList<CarouselItemModel>,
) : PagerAdapter() {

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity.applicationContext)
        try {
            val adLayout = inflater.inflate(R.layout.web_view_layout, viewGroup, false) as ViewGroup
            // The layout's progress loader is hidden at once. The !! makes a missing view throw,
            // and the catch below turns that into the fallback page.
            val pgLoaderParent = adLayout.findViewById<RelativeLayout>(R.id.global_progress_dialog_include)!!
            pgLoaderParent.visibility = View.GONE
            val webView = adLayout.findViewById<WebView>(R.id.web_view_layout_view)!!
            webView.tag = position

            // Fit the banner page to the view width
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

            webView.isClickable = false

            webView.webViewClient = BannerWebView()
            // With an empty list getCount is zero, so this branch covers every page the pager
            // requests. If it is skipped, the layout is returned without being loaded or added to
            // viewGroup.
            if (carouselItemList.size > 0) {
                val item = carouselItemList[position]
                val bannerTitle = item.name ?: ""
                // Keeps only the text after the first colon of the deep link. A link with no colon
                // gives an empty action.
                val bannerAction = item.userActionDeepLink?.split(":")?.getOrNull(1) ?: ""
                // For example, a deep link "app:offers:42" splits into three parts, and only
                // "offers" is kept as the action.
                val bannerDestinationUrl = item.userActionValue ?: ""
                val bannerImgURL = item.mediaPath ?: ""

                // Values are encoded before being inserted into the query string.
                webView.loadUrl("https://cdn.storefront.example/003604/billboard.html?title=${Uri.encode(bannerTitle)}&action=${Uri.encode(bannerAction)}&desturl=${Uri.encode(bannerDestinationUrl)}&imgurl=${Uri.encode(bannerImgURL)}")
                viewGroup.addView(adLayout)
            }
            return adLayout
        } catch (e: Exception) {
            // The message is matched without regard to case. When it mentions WebView the user
            // sees an error, and otherwise only a stack trace is printed. Either way the pager
            // still receives a page, the empty dashboard layout.
            if (e.message?.contains("WebView", true) == true)
                NotifyUser.notifyError(activity, "Web View Required", null)
            else
                e.printStackTrace()
            // The fallback view is added to viewGroup and returned.
            val adLayout = inflater.inflate(R.layout.dashbord_empty_view, viewGroup, false) as ViewGroup
            viewGroup.addView(adLayout)
            return adLayout
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // This works because instantiateItem returns the page view itself as the key object.
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return carouselItemList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private inner class BannerWebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest,
        ): Boolean {
            Logger.d("BannerAdAdapter", "url: ${request.url}")
            val destinationUrl = request.url.toString()
            // Every navigation, including link clicks inside the billboard, goes to the app's deep
            // link handling with the hosting activity and the main activity interface.
            DeepLinkHandler(destinationUrl, activity).triggerAction(mainActivityInterface)
            return true // indicating that we're handling the url manually
        }
    }
}
