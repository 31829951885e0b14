/*
 * Shows a web page, given by URL, in a WebView, and above it an optional aisle label built from
 * HTML. If no URL is passed, or the main page fails to load, it shows a generic error view
 * instead. newInstance stores both values in the fragment arguments, and onCreateView reads them
 * back. onAttach must run before onCreateView, because the label and error text read strings
 * through localContext. The loader flag is set before a load starts and is cleared either when the
 * page finishes or when the main frame reports an error.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.weldevik.R
import com.weldevik.databinding.FragmentFindItMapBinding

class FindItMapFragment : Fragment() {
    private lateinit var binding: FragmentFindItMapBinding
    private lateinit var localContext: Context
    private var localActivityContext: Activity? = null
    private val simpleName = "FindItMapFragment"

    companion object {
        /**
         * The keys "url" and "aisleData" must match the ones onCreateView reads. Values are passed
         * through arguments rather than the constructor because arguments are kept when the
         * fragment is recreated.
         */
        fun newInstance(urlData: String, aisleData: String): FindItMapFragment {
            val args = Bundle()
            args.putString("url", urlData)
            args.putString("aisleData", aisleData)
            val fragment = FindItMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFindItMapBinding.inflate(inflater, container, false)


        // If the url argument is missing, for example when the fragment is built without
        // newInstance, the error view is shown and nothing is loaded.
        val url = arguments?.getString("url")
        val aisleData = arguments?.getString("aisleData")

        if (url != null) {
            binding.loaderOn = true
            loadWebView(url)
        } else {
            loadError()
        }

        // When aisleData is null or blank, the label is left as the layout defines it.
        if(!aisleData.isNullOrBlank()){
            val formattedString = "<b><font color='#000000'> ${
                localContext.resources.getString(R.string.aisle_label)
            } </font></b> <b><font color='#EA3323'> ${aisleData}</font></b>"
            // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
            // versions use the one-argument form.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.N) {
                binding.tvAisleLabel.text = Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)

            } else {
                binding.tvAisleLabel.text = Html.fromHtml(formattedString)
            }
        }

        return binding.root
    }

    private fun loadWebView(urlData: String) {

        // Scale 1, together with the wide viewport and overview mode set below, starts the page
        // zoomed out to fit its full width.
        binding.wvWebView.setInitialScale(1)
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        binding.wvWebView.settings.blockNetworkImage = false
        binding.wvWebView.settings.loadsImagesAutomatically = true
        binding.wvWebView.settings.setGeolocationEnabled(false)
        binding.wvWebView.settings.setNeedInitialFocus(false)
        binding.wvWebView.settings.javaScriptEnabled = true
        binding.wvWebView.settings.domStorageEnabled = true
        binding.wvWebView.settings.useWideViewPort = true
        binding.wvWebView.settings.loadWithOverviewMode = true
        binding.wvWebView.settings.builtInZoomControls = true


        // Either callback clears the loader. Errors for sub-resources are ignored; a main-frame
        // error shows the error view.
        binding.wvWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loaderOn = false

            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Failures of images, scripts and other sub-resources are ignored, so the loader
                // keeps running until onPageFinished.
                if (request.isForMainFrame) {
                    binding.loaderOn = false
                    loadError()
                }
            }
        }

        // The WebView is shown and the error view hidden here, but a later main-frame error swaps
        // them back through loadError.
        binding.wvWebView.loadUrl(urlData)
        binding.wvWebView.visibility = View.VISIBLE
        binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
    }

    /**
     * Only swaps the views and sets the message; callers are responsible for clearing the loader
     * flag.
     */
    private fun loadError() {
        binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE

        binding.errorContainer.globalBasicErrorText.apply {
            this.text = localContext.resources.getString(R.string.something_went_wrong)
        }

        binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        binding.wvWebView.visibility = View.GONE

    }

    /**
     * Runs before onCreateView. The cast throws ClassCastException if the host context is not an
     * Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }
}
