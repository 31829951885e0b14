/*
 * Shows a survey web page inside a WebView, with a loader that is visible while the page loads.
 * onAttach stores the host, which must be an Activity that implements MainActivityInterface.
 * onViewCreated reads "surveyURL" from AppPreferences. Only when CheckInternet reports a
 * connection and the URL is non-empty does it turn the loader on and call loadWeb.
 * WebDetailsViewClient turns the loader off when a page finishes or the main frame fails. The
 * error text comes from the "message" argument or a string resource, and is set after the load has
 * started.
 */
package com.weldevik.modules.webmodules

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations

class FragmentSurvey:WeldevikFragment(){
    private lateinit var binding: WebViewLayoutBinding
    private var mainActivityInterface:MainActivityInterface? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName: String = FragmentSurvey::class.java.simpleName
    private var errorMessage: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement MainActivityInterface
        // or is not an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onResume() {
        super.onResume()
        // The !! calls rely on onAttach having run first. The toolbar is set again on every
        // resume, so it shows the feedback title after returning from another screen.
        mainActivityInterface!!.setToolbar(0, 0, R.string.feedback, false, 0)
        mainActivityInterface!!.subscribeClick(null)
        trackScreenView("Survey", simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        // The progress bar takes primaryColor only when the white-label config enables the V4
        // menu. Otherwise it keeps its default color.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        try {
            // Any exception from the check, the preference read or loadWeb is printed and
            // swallowed. The view then stays blank and the loader is never shown.
            if (CheckInternet.check()) {
                val url: String = AppPreferences.get("surveyURL") ?: ""
                if (!TextUtils.isEmpty(url)) {
                    binding.globalProgressDialogInclude.setLoaderOn(true)
                    loadWeb(url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Falls back to web_page_unavailable both when there is no "message" key and when its
        // value is empty.
        errorMessage = if (bundle != null && bundle.containsKey("message")) {
            bundle.getString("message")!!
        } else localActivityContext.getString(R.string.web_page_unavailable)
        if (TextUtils.isEmpty(errorMessage)) errorMessage =
            localActivityContext.getString(R.string.web_page_unavailable)
    }

    private fun loadWeb(url: String?) {
        localActivityContext.runOnUiThread {
            // A cached copy is served only while it is still valid.
            binding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webViewLayoutView.settings.javaScriptEnabled = true
            binding.webViewLayoutView.settings.allowContentAccess = true
            binding.webViewLayoutView.settings.setSupportZoom(true)
            binding.webViewLayoutView.settings.builtInZoomControls = true
            binding.webViewLayoutView.settings.loadWithOverviewMode = true
            binding.webViewLayoutView.settings.useWideViewPort = true
            // The 50 percent initial scale works with overview mode and the wide viewport to fit a
            // wide page on screen.
            binding.webViewLayoutView.setInitialScale(50)
            binding.webViewLayoutView.webViewClient = WebDetailsViewClient()
            binding.webViewLayoutView.isClickable = true
            if (!TextUtils.isEmpty(url)) {
                // Collapse duplicate slashes, except the one following "http:" or "https:"
                val urls = url!!.replace("(?<!https?:)//".toRegex(), "/")
                binding.webViewLayoutView.loadUrl(urls)
            } else {
                // The error text is inserted into the markup without escaping.
                val unencodedHtml = "<html><body>$errorMessage</body</html>"
                binding.webViewLayoutView.loadData(unencodedHtml, "text/html", "UTF-8")
            }
        }
    }

    inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs for every finished page, including redirects, so the loader hides after the
            // first one.
            binding.globalProgressDialogInclude.setLoaderOn(false)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame errors hide the loader. Failed images or scripts leave it on until
            // onPageFinished.
            if (request.isForMainFrame) binding.globalProgressDialogInclude.setLoaderOn(false)
        }
    }
}
