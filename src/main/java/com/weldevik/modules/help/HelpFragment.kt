/*
 * onAttach keeps the host as a MainActivityInterface, a Context and an Activity. onCreateView
 * inflates the layout. onViewCreated sets up the WebView and loads either the support address or
 * fallback HTML. onResume sets the toolbar and records the screen view. HelpViewClient turns the
 * loader off once loading ends.
 */
package com.weldevik.modules.help

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.HelpFragmentLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.CheckInternet
import com.weldevik.utils.ConfigurationOperations

/**
 * Help (drawer, menu and push "help"): shows the configured support page (config support_url) in
 * a WebView.
 */
class HelpFragment : WeldevikFragment() {
    private lateinit var binding: HelpFragmentLayoutBinding
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Passed as the class name when the screen view is recorded.
     */
    private val simpleName: String = HelpFragment::class.java.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onResume() {
        super.onResume()
        // The !! relies on onAttach having run, which always happens before onResume in the
        // fragment lifecycle.
        mainActivityInterface!!.setToolbar(0, 0, R.string.help, false, 0)
        mainActivityInterface!!.subscribeClick(null)
        trackScreenView("Help", simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is turned on before any load so the support page's scripts can run.
        binding.helpFragmentWebView.settings.javaScriptEnabled = true
        // The client is set before loading so page events reach HelpViewClient and followed links
        // stay inside this WebView instead of opening a browser.
        binding.helpFragmentWebView.webViewClient = HelpViewClient()
        val url: String? = ConfigurationOperations.whiteLabelConfig(localContext).supportUrl
        // The page loads only with both a connection and a non-empty address. The loader is
        // switched on only on this path.
        if (CheckInternet.check() && !TextUtils.isEmpty(url)) {
            binding.globalProgressDialogInclude.setLoaderOn(true)
            // TextUtils.isEmpty also rejects null, so url is non-null here.
            binding.helpFragmentWebView.loadUrl(url!!)
        } else {
            // Offline or no page configured: the unavailable-page text is shown instead.
            val unencodedHtml =
                "<html><body>" + localActivityContext.getString(R.string.web_page_unavailable) + "</body></html>"
            // The resource text becomes the whole page body, rendered as text/html in UTF-8.
            binding.helpFragmentWebView.loadData(unencodedHtml, "text/html", "UTF-8")
        }
    }

    /** Hides the loader when the page finishes or fails. */
    inner class HelpViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.globalProgressDialogInclude.setLoaderOn(false)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Errors on subresources such as images leave the loader alone. Only a failure of the
            // page itself hides it here.
            if (request.isForMainFrame) binding.globalProgressDialogInclude.setLoaderOn(false)
        }
    }
}
