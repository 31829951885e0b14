/*
 * Shows an about screen with the app's version name and code, plus a web view that loads the
 * retailer terms address fetched through AppResourceViewModel each time the fragment resumes.
 * onAttach keeps the context and activity, onCreateView inflates the binding, fills the version
 * text and sets the bottom padding from the bottom sheet state, and onViewCreated picks the
 * fallback message shown when no address arrives. When a successful response carries an
 * appAgreement object, its path is saved to AppPreferences and passed to loadWeb, whose
 * WebViewClient turns the loader off when the page ends or the main frame fails. Four taps on the
 * version text within two seconds of the first tap show a secret toast.
 */
package com.weldevik.modules.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.AboutLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.OneLiners
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AboutFragment : WeldevikFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it before then throws, as with the two contexts set in
     * onAttach.
     */
    private lateinit var binding: AboutLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Terms address from the latest successful response; stays null until one arrives.
     */
    private var retailerTermsPath: String? = null

    /**
     * Text placed in the fallback HTML page when there is no address; onViewCreated fills it,
     * never leaving it empty.
     */
    private var errorMessage: String = ""

    private val simpleName: String = AboutFragment::class.java.simpleName

    /**
     * Version-text tap count inside the current two-second window; secretMessageOn marks that a
     * window is open.
     */
    private var clickCount = 0
    private var secretMessageOn: Boolean = false


    /**
     * LOAD WEB CONTENTS
     *
     * @param contentUrl
     */
    private fun loadWeb(contentUrl: String?) {
        // WebView settings and loads must run on the UI thread, so the whole setup is posted
        // there.
        localActivityContext.runOnUiThread {
            binding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webViewLayoutView.settings.javaScriptEnabled = true
            binding.webViewLayoutView.settings.allowContentAccess = true
            binding.webViewLayoutView.settings.setSupportZoom(true)
            binding.webViewLayoutView.settings.builtInZoomControls = true
            binding.webViewLayoutView.settings.loadWithOverviewMode = true
            binding.webViewLayoutView.settings.useWideViewPort = true
            // Starts the page at 50 percent scale, alongside the wide viewport and overview mode
            // set above.
            binding.webViewLayoutView.setInitialScale(50)
            binding.webViewLayoutView.webViewClient = WebDetailsViewClient()
            binding.webViewLayoutView.isClickable = true

            if (contentUrl != null && contentUrl.isNotEmpty()) {
                val fixedUrl = contentUrl.replace("(?<!https?:)//".toRegex(), "/")
                binding.webViewLayoutView.loadUrl(fixedUrl)
            } else {
                // A null or empty address shows errorMessage in a small inline page instead of a
                // network load.
                val page = "<html><body>$errorMessage</body</html>"
                binding.webViewLayoutView.loadData(page, "text/html", "UTF-8")
            }
        }

    }


    private fun getTerms() {
        val myActivity = localActivityContext

        // The provider is scoped to this fragment, so repeated resumes get the same view model
        // instance.
        val conditionsViewModel =
            ViewModelProvider(this, AppResourceViewModel.Factory(myActivity.application))
                .get(
                    AppResourceViewModel::class.java
                )

        // Starts the request; the result reaches loadWeb only through the observer registered
        // next.
        conditionsViewModel.appAgreementConditionVmProcess()
        observeViewModelSetConditions(conditionsViewModel)

    }

    private fun observeViewModelSetConditions(conditionsViewModel: AppResourceViewModel) {
        // Tied to this fragment's lifecycle, so results are delivered only while it is started.
        conditionsViewModel.observable.observe(this) { appAgreementResponse ->
            appAgreementResponse?.let {

                if (it.isSuccessful) {
                    //parse data
                    if (it.data!!.has("appAgreement")) {
                        retailerTermsPath =
                            it.data!!.getAsJsonObject("appAgreement")
                                .get("retailerTermsPath").asString

                        // Keeps the fetched path under "appAgreement" before it is loaded.
                        AppPreferences.save("appAgreement", retailerTermsPath)
                        loadWeb(retailerTermsPath)
                    }
                }
            }
        }

    }


    /**
     * SHOW APP VERSION NAME AND CODE
     */
    private fun getVersionInfo() {
        try {
            // From API 33 the PackageInfoFlags overload is used; older releases take a plain int
            // of flags.
            val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                localActivityContext.packageManager.getPackageInfo(
                    localActivityContext.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                localActivityContext.packageManager.getPackageInfo(
                    localActivityContext.packageName, 0
                )
            }

            val versionName = pInfo.versionName
            // From API 28 the long version code is read; earlier releases only have the int
            // versionCode.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
            // Produces the version label, a newline, then for example "2.3.1 (45)".
            binding.aboutAppVersion.text = String.format(
                "%s\n%s",
                localActivityContext.resources.getString(R.string.app_version),
                "$versionName ($versionCode)"
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure the version text keeps its layout value.
            e.printStackTrace()
        }
    }


    private fun onClickListener() {
        // Moves the content's bottom padding as the main bottom sheet changes state.
        addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    // Collapsed and expanded sheets get 116 dp; any other state, such as hidden or
                    // dragging, gets 64 dp.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(
                        116
                    )

                    else -> bottomViewAdjustOnV4(64)
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })
    }

    private fun bottomViewAdjustOnV4(bottomMargin: Int) {
        val r = localActivityContext.resources
        // Converts dp to pixels with rounding; 64 dp at density 1.5 gives 96 + 0.5, stored as 96.
        val px = (bottomMargin * r.displayMetrics.density + 0.5f).toInt()
        binding.aboutMainContainer.setPadding(0, 0, 0, px)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast requires the host context to be an Activity; it is used for the UI thread,
        // resources and package info.
        localActivityContext = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = AboutLayoutBinding.inflate(inflater, container, false)

        //ADD LISTENER TO ON APP VERSION

        binding.aboutAppVersion.setOnClickListener(this)

        //GET VERSION
        getVersionInfo()

        //PROGRESS BAR COLOR
        val myProgressBar = binding.globalProgressDialogInclude.coreProgressBar
        myProgressBar.setIndicatorColor(
            ContextCompat.getColor(localContext, R.color.primaryColor)
        )

        // The bottom sheet exists only with the V4 menu, as in the other screens that follow it.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu)
            onClickListener()
        // Sets the starting padding from the current sheet visibility, since the callback fires
        // only on later state changes.
        if (MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(64)
        } else {
            bottomViewAdjustOnV4(116)
        }

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundleData = arguments
        // The loader is switched on only when online; WebDetailsViewClient switches it off later.
        val isConnected = CheckInternet.check()
        if (isConnected) {
            binding.loaderOn = true
        }

        // A "message" argument replaces the default unavailable-page text.
        errorMessage = if (bundleData != null && bundleData.containsKey("message")) {
            bundleData.getString("message")!!
        } else {
            localActivityContext.getString(R.string.web_page_unavailable)
        }

        // An empty argument still falls back to the default text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = localActivityContext.getString(R.string.web_page_unavailable);
        }

    }


    override fun onResume() {
        super.onResume()
        trackScreenView("About", simpleName)
        // Requests the terms on every resume, so the page reloads each time the screen returns.
        getTerms()

        // Clears any half-finished tap sequence from before the pause.
        clickCount = 0
        secretMessageOn = false
    }


    override fun onClick(v: View?) {

        try {
            if (v != null) {
                when (v.id) {
                    R.id.about_app_version -> {
                        //SECRET MESSAGE AND BUTTON LOGIC
                        if (!secretMessageOn) {
                            secretMessageOn = true
                            // The first tap opens a two-second window; when it ends, the flag and
                            // count reset even if fewer than four taps came.
                            Handler(Looper.getMainLooper()).postDelayed({
                                //After 2 seconds clear everything( click on app version and message status )
                                secretMessageOn = false
                                clickCount = 0
                            }, 2 * 1000)

                        }

                        clickCount += 1

                        // With taps at 0.0, 0.5, 1.0 and 1.5 seconds, the count reaches 4 and the
                        // toast shows; a fifth tap starts a new window.
                        if (clickCount >= 4) {
                            //SHOW SECRET MESSAGE
                            OneLiners.showSecretToast()

                            //CLEAR BOTH VARIABLE
                            secretMessageOn = false
                            clickCount = 0
                        }

                        Logger.e(simpleName, "onClick: $clickCount => $secretMessageOn")
                    }

                }
            }
        } catch (e: Exception) {
            Logger.e(simpleName, "Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Only hides the loading indicator; navigation inside the page is left to the default client
     * behaviour.
     */
    private inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            //FOR PROGRESS BAR
            binding.loaderOn = false
        }

        /**
         * Only main-frame errors hide the loader, so a failed image or script does not end loading
         * while the page is still coming.
         */
        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            //FOR PROGRESS BAR
            if (request?.isForMainFrame == true) binding.loaderOn = false
        }

    }

    companion object {

        /**
         * Takes no arguments, so the "message" fallback text applies unless arguments are set
         * elsewhere.
         */
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }


}
