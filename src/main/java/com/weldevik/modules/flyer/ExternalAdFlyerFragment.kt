/*
 * Shows a store's weekly ad flyer in a WebView. onAttach caches the host activity both as a
 * context and as MainActivityInterface. onCreateView then reads the saved store code, pads the
 * layout for the bottom sheet, and requests the flyer URL through the activity-scoped
 * StoresViewModel when the network is on. A successful response passes the URL to loadWeb, which
 * configures the WebView and loads the page. Link taps inside the page go to DeepLinkHandler
 * instead of navigating the WebView, and onAttach must run before the view is built because every
 * later step uses the cached contexts.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewLayoutAdflyersBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.dashboard.DeepLinkHandler
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExternalAdFlyerFragment : WeldevikFragment() {
    private lateinit var binding: WebViewLayoutAdflyersBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context

    private lateinit var localActivityContext: Activity
    private val simpleName = ExternalAdFlyerFragment::class.java.simpleName
    /**
     * Read once in initView, and the same value is reused for every later request, including the
     * ones made on reconnect.
     */
    private var storeCode = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewLayoutAdflyersBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.lifecycleOwner = this
        initView()
        onClickListener()
        // Uses 116 dp when the bottom sheet is showing and 64 dp when it is hidden;
        // bottomViewAdjustOnV4 converts the value to pixels.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(64)
        }
        return root
    }

    private fun initView() {
        // Initialized before the read using localContext, which onAttach sets before onCreateView
        // runs.
        AppPreferences.initialize(localContext)
        storeCode = AppPreferences.get("storeCode") ?: ""
        // Without a network no request is made here; onNetworkConnectionChanged repeats the call
        // once a connection returns.
        if (networkOn()) getExternalAdFlyerPICall()
    }

    private fun onClickListener() {
        //BottomSheet Adjustment
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Expanded and collapsed both keep 116 dp, and every other state drops the padding to
            // 64 dp; the callback is registered only when the white-label config enables the V4
            // menu.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(116)
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(116)
                    else -> bottomViewAdjustOnV4(64)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            0,
            0, ChangeCase.toTitleCase(localContext.getString(R.string.weekly_ad)),
            false, 0
        )
        // On every resume, clears the toolbar subscribe click handler and hides the activity
        // loader.
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false,"")
    }

    /**
     * Requests the external ad flyer URL for the current store and loads it.
     **/
    private fun getExternalAdFlyerPICall() {
        binding.loaderOn = true
        val application = localActivityContext.application
        // Scoped to the activity, so the same StoresViewModel instance is shared across this
        // fragment's views.
        val viewModel = ViewModelProvider(
            requireActivity(),
            StoresViewModel.Factory(application)
        )[StoresViewModel::class.java]
        // Each call makes a new observable: the previous request's observer is removed first.
        viewModel.observable?.removeObservers(viewLifecycleOwner)
        viewModel.getExternalAdFlyerVMProcess(storeCode)
        val observable = viewModel.observable
        observable?.observe(viewLifecycleOwner) { response ->
            if (null != response) {
                // Success needs both the flag and STATUS_OK; any other response shows its message
                // as an error.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    var output = ""
                    // If data is missing or has no "externalAdflyerURL" key, output stays empty
                    // and is still passed to loadWeb.
                    response.data?.let { output = it["externalAdflyerURL"]?.asString ?: "" }
                    loadWeb(output)
                } else {
                    NotifyUser.notifyError(
                        localActivityContext,
                        response.message,
                        null
                    )
                }
            }
            // Also runs for a null response, so the loader switches off whenever the observer
            // fires.
            binding.loaderOn = false
        }
    }

    /**
     * Load URL into web
     **/
    private fun loadWeb(output: String) {
        var url = output.replace(Regex("(?<!http:|https:)//"), "/")
        // With the cache off, each load fetches the flyer fresh.
        binding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webViewLayoutView.settings.blockNetworkImage = false
        binding.webViewLayoutView.settings.loadsImagesAutomatically = true
        binding.webViewLayoutView.settings.setGeolocationEnabled(false)
        binding.webViewLayoutView.settings.setNeedInitialFocus(false)
        binding.webViewLayoutView.settings.javaScriptEnabled = true
        binding.webViewLayoutView.settings.domStorageEnabled = true
        binding.webViewLayoutView.settings.loadWithOverviewMode = true
        binding.webViewLayoutView.settings.useWideViewPort = true
        binding.webViewLayoutView.settings.builtInZoomControls = true
        binding.webViewLayoutView.settings.setSupportZoom(true)
        binding.webViewLayoutView.webViewClient = AdFlyerWebView()
        binding.webViewLayoutView.loadUrl(url)
    }

    /**
     * Handle Sub Webview clicks
     **/
    private inner class AdFlyerWebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest
        ): Boolean {
            try {
                Logger.d(simpleName, "url: ${request.url}")
                var url: String = request.url.toString()
                // Checks the part after the first colon: "app:sharelink:0:123" gives "sharelink"
                // and is rewritten to "app:sharelink:123". A URL with no colon throws on index 1,
                // and the catch below handles it.
                if (url.split(Regex(":"))[1]
                        .equals("sharelink", ignoreCase = true)
                ) {
                    url = request.url.toString().replace(":0:", ":")
                }

                //Handle URL
                DeepLinkHandler(url, localActivityContext as AppCompatActivity)
                    .triggerAction(mainActivityInterface)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true in every case, even after an exception, stops the WebView from
            // loading the tapped URL itself.
            return true
        }
    }

    /**
     * Padding adjust for bottomSheet
     **/
    private fun bottomViewAdjustOnV4(adjustPadding: Int) {
        val scale = localActivityContext.resources.displayMetrics.density
        // Converts dp to pixels with rounding: 116 dp at density 2.0 gives 116*2+0.5 = 232.5,
        // which truncates to 232.
        val dpAsPixels = (adjustPadding * scale + 0.5f).toInt()
        binding.webViewLayoutMain.setPadding(0, 0, 0, dpAsPixels)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Network change listener
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Each reconnect while the view exists asks for the flyer again and replaces the observer on viewLifecycleOwner.
        if (isConnected && view != null) getExternalAdFlyerPICall()
        super.onNetworkConnectionChanged(isConnected)
    }
}
