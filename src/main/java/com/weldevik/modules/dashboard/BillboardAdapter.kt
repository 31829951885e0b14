/*
 * Feeds a ViewPager with one WebView page per inner card, each page loading its card's URL with
 * JavaScript and wide-viewport settings enabled. instantiateItem tags each WebView with its
 * position, flags the card as urlWorking and adds the page. If setup throws, it shows a notice
 * when the message mentions WebView and substitutes an empty-state layout. BillboardWebView
 * intercepts navigation inside a page: it looks up the card by tag, sends an analytics event, and
 * passes the requested URL to DeepLinkHandler instead of loading it.
 */
package com.weldevik.modules.dashboard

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
import com.weldevik.base.WeldevikFragment
import com.weldevik.logger.Logger
import com.weldevik.models.DashboardModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.utils.NotifyUser

class BillboardAdapter(private val activity: AppCompatActivity,
                       private val mainActivityInterface: MainActivityInterface,
                       private val feedDataArray: ArrayList<DashboardModel.InnerCard>?) : PagerAdapter() {

    /**
     * Platform label passed with every billboard analytics event.
     */
    private val DEVICE_TYPE = "ANDROID"
    /**
     * Overwritten on each intercepted navigation with the tapped card's URL.
     */
    private var queryString = ""

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity.applicationContext)
        var rowView: ViewGroup?

        try {
            rowView = inflater.inflate(R.layout.web_view_layout, viewGroup, false) as ViewGroup

            val include = rowView.findViewById<RelativeLayout>(R.id.global_progress_dialog_include)
            include.visibility = RelativeLayout.GONE

            val mWebView = rowView.findViewById<WebView>(R.id.web_view_layout_view)
            // The tag is how BillboardWebView maps a WebView back to its card.
            mWebView.tag = position
            mWebView.settings.useWideViewPort = true
            mWebView.settings.loadsImagesAutomatically = true
            mWebView.settings.loadWithOverviewMode = true
            mWebView.settings.javaScriptEnabled = true
            mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            mWebView.isClickable = false
            mWebView.webViewClient = BillboardWebView()

            // With a null or empty list nothing is loaded or added, and the inflated view is
            // returned unattached.
            feedDataArray?.let {
                if (it.size > 0) {
                    val innerCard = it[position]
                    // The flag is set on the card itself before loading starts.
                    it[position].urlWorking = true
                    mWebView.loadUrl(innerCard.url!!)
                    viewGroup.addView(rowView)
                }
            }
        } catch (e: Exception) {
            val message = e.message
            if (message != null && message.contains("WebView", ignoreCase = true)) {
                NotifyUser.notifyError(activity, "Web View Required", null)
            } else {
                e.printStackTrace()
            }
            // Any failure replaces the page with the empty-state layout, so the pager still
            // receives an attached view.
            rowView = inflater.inflate(R.layout.dashbord_empty_view, viewGroup, false) as ViewGroup
            viewGroup.addView(rowView)
        }

        return rowView!!
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * A null list yields zero pages.
     */
    override fun getCount(): Int {
        return if (feedDataArray == null) 0 else feedDataArray.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    private inner class BillboardWebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

            Logger.d("BillboardAdapter", "url: " + request.url)

            // The analytics value is the card's own URL, while the deep link below receives the
            // URL actually requested. An empty string is sent when the list is null.
            queryString = when (feedDataArray != null) {
                true -> {
                    val tag = view?.tag as Int
                    feedDataArray[tag]?.url ?: ""
                }
                else -> ""
            }

            WeldevikFragment.setDataForBillboardAnalytics(activity, queryString,
                    "billboard_activation", DEVICE_TYPE, "BillboardAdapter")

            val uri = request.url.toString()

            DeepLinkHandler(uri, activity).triggerAction(mainActivityInterface)
            // Returning true stops the WebView from loading the requested URL itself.
            return true
        }
    }
}
