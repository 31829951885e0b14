/*
 * Shows a web page in a WebView, or a message when no address is given. newInstance puts the
 * address under "url" and an optional text under "message" in the arguments. onCreateView inflates
 * the binding, and onViewCreated reads the arguments, switches the loader on and calls loadWeb.
 * loadWeb configures the WebView, then loads the address or the message as HTML. The client set
 * there switches the loader off when a page finishes or the main frame fails.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.utils.NotifyUser

/**
 * This [Fragment] is used to render details in a web view.
 */
class WebDetailsFragment :
    WeldevikFragment() {

    /**
     * The text shown as HTML when the address is null or empty; onViewCreated fills it before
     * loadWeb runs.
     */
    private var errorMessage: String? = ""
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewLayoutBinding

    /**
     * Below Method is used to load web url into web view
     * @param url
     * @param view
     */
    private fun loadWeb(url: String?, view: View) {
        binding.webViewLayoutView.setInitialScale(1)
        // LOAD_NO_CACHE fetches from the network each time instead of using cached copies.
        binding.webViewLayoutView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webViewLayoutView.settings.blockNetworkImage = false
        binding.webViewLayoutView.settings.loadsImagesAutomatically = true
        binding.webViewLayoutView.settings.setGeolocationEnabled(false)
        binding.webViewLayoutView.settings.setNeedInitialFocus(false)
        binding.webViewLayoutView.settings.javaScriptEnabled = true
        binding.webViewLayoutView.settings.domStorageEnabled = true
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen, and the built-in zoom controls let the user zoom in again.
        binding.webViewLayoutView.settings.useWideViewPort = true
        binding.webViewLayoutView.settings.loadWithOverviewMode = true
        binding.webViewLayoutView.settings.builtInZoomControls=true
        // The loader goes off on any finished page, but on errors only for the main frame, so a
        // failed image or script does not hide it early.
        binding.webViewLayoutView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.setLoaderOn(false)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                if (request.isForMainFrame) binding.setLoaderOn(false)
            }
        })

        if (!url.isNullOrEmpty()) {
            // loadin the url on web view
            val regex = Regex("(?<!https?:)//")
            val browserUrl = url.replace(regex, "/")
            binding.webViewLayoutView.loadUrl(browserUrl)
        } else {
            //Show Error Message to the user
            val unencodedHtml = "<html><body>" + errorMessage + "</body></html>"
            binding.webViewLayoutView.loadData(unencodedHtml, "text/html", "UTF-8")
        }
    }

    /**
     * Web view client implementation.
     */
    private inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (binding.globalProgressDialogInclude.coreProgressBar != null) {
                if (binding.globalProgressDialogInclude.coreProgressBar.isShown) {
                    binding.globalProgressDialogInclude.coreProgressBar.hide()
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
                    binding.setLoaderOn(false)
                }
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            if (binding.globalProgressDialogInclude.coreProgressBar != null) {
                if (binding.globalProgressDialogInclude.coreProgressBar.isShown) {
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
                    binding.setLoaderOn(false)
                    binding.globalProgressDialogInclude.coreProgressBar.hide()
                }
            }
        }
    }

    /**
     * Web chrome client implementation.
     */
    private inner class WeldevikChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgressValue: Int) {
            super.onProgressChanged(view, newProgressValue)
        }
    }

    // Inflate the view for the fragment based on layout XML
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetch arguments from bundle
        val args = arguments
        // Only the presence of the "url" key is checked. newInstance always sets it, so a null
        // address from there still takes this branch and ends on the message page.
        if (args != null && args.containsKey("url")) {
            binding.setLoaderOn(true)

            // A caller-supplied message wins; otherwise the string resource for an unavailable
            // page is used.
            if (args.containsKey("message")) {
                errorMessage = args.getString("message")
            } else {
                errorMessage = requireActivity().getString(R.string.web_page_unavailable)

            }

            loadWeb(args.getString("url"), view)
        } else {
            // Without arguments or a url key, the user gets a generic error and nothing is loaded.
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }
    }

    companion object {
        /**
         * This method is used to convert dp into pixels.
         *
         * @param context : The context
         * @param dpVal   : Dp value to be converted to pixels
         */
        fun dp2px(context: Context, dpVal: Float): Int {
            // Scales by the screen density and truncates toward zero. Example: 15 dp at density
            // 1.5 is 22.5 px, returned as 22.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources
                    .displayMetrics
            ).toInt()
        }

        /**
         * Below Method is used to return the instance of web details fragment
         * @param url
         * @param errorMessage
         * @return
         */
        fun newInstance(url: String?, errorMessage: String?): WebDetailsFragment {
            // This method builds the fragment together with its arguments.
            val webViewFragment = WebDetailsFragment()
            val args = Bundle()
            args.putString("url", url)
            // The message is stored only when non-null; a null falls back to the default text in
            // onViewCreated.
            if (errorMessage != null) {
                args.putString("message", errorMessage)
            }

            // The arguments bundle is kept when the fragment is re-created, so the address is read
            // from it instead of from a field.
            webViewFragment.arguments = args
            return webViewFragment
        }

        private val TAG = "WebDetailsFragment"
    }
}
