/*
 * Shows a single web page inside the app, with a toolbar title, a back arrow and a menu for
 * sharing the page or opening it in a browser. onCreate builds the layout, reads the "url" and
 * "title" extras and wires the toolbar icons to onClick. onStart then loads the page into the web
 * view, but only once. The url field is set once in initView and read later by loadPage, share and
 * open-in-browser. The system back gesture and the toolbar back arrow both go through
 * exitAppProcess, which steps back through the web view's history before finishing the activity.
 */
package com.weldevik.viewers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.weldevik.R
import com.weldevik.databinding.WebViewActivityLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues

/**
 * Acts as the click listener for both toolbar icons, so onClick tells them apart by view id.
 */
class WebViewLoaderActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var activityLayoutBinding: WebViewActivityLayoutBinding
    private val simpleName = WebViewLoaderActivity::class.java.simpleName
    /**
     * Stays empty when the "url" extra is missing or null, and initView then finishes the
     * activity.
     */
    private var url: String = ""

    /**
     * Picks the "title" extra when it is present and non-null, otherwise app title and subtitle
     * joined by a space, then adjusts its case unless the configured company id matches the
     * constant checked below.
     */
    private fun setHeader(intent: Intent) {
        val header =
            if (intent.hasExtra("title") && intent.getStringExtra("title") != null) {
                intent.getStringExtra("title")
            } else "%s %s".format(
                ConfigurationOperations.whiteLabelConfig(applicationContext).appTitle,
                ConfigurationOperations.whiteLabelConfig(applicationContext).appSubTitle
            )

        // Titles of two characters or fewer are treated as unusable: a "title" extra of "AB"
        // (length 2) falls back to "appTitle appSubTitle", while "ABC" is kept.
        val headerTitle =
            if (header.toString().length <= 2) "%s %s".format(
                ConfigurationOperations.whiteLabelConfig(applicationContext).appTitle,
                ConfigurationOperations.whiteLabelConfig(applicationContext).appSubTitle
            ) else header

        // For the company id in ConstantsValues the title is shown exactly as given; every other
        // company gets it passed through ChangeCase.toTitleCase.
        val title = if (ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_HARPS) {
            headerTitle.toString()
        } else ChangeCase.toTitleCase(headerTitle.toString())

        findViewById<TextView>(R.id.global_toolbar_title).text = title
    }

    /**
     * Configures the web view each time it is called, then clears its form data and history before
     * loading, so the back history starts at this url.
     */
    private fun loadPage(url: String) {
        Logger.i(simpleName, "loadPage: $url")
        findViewById<WebView>(R.id.web_view_layout_view).apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    activityLayoutBinding.webViewActivityPb.progress = newProgress * 100
                    // Hides the bar when loading reaches 100 and shows it again for any lower
                    // value, so each later navigation brings it back.
                    if (newProgress == 100) {
                        activityLayoutBinding.webViewActivityPb.visibility = View.GONE
                    } else activityLayoutBinding.webViewActivityPb.visibility = View.VISIBLE
                }
            }
            // Setting a WebViewClient keeps links that are tapped on the page loading in this web
            // view instead of handing them to another app.
            activityLayoutBinding.webViewLayoutView.webViewClient = WebViewClient()
            activityLayoutBinding.webViewLayoutView.settings.javaScriptEnabled = true
            activityLayoutBinding.webViewLayoutView.settings.domStorageEnabled = true
            activityLayoutBinding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            activityLayoutBinding.webViewLayoutView.settings.blockNetworkImage = false
            activityLayoutBinding.webViewLayoutView.settings.loadWithOverviewMode = true
            activityLayoutBinding.webViewLayoutView.settings.useWideViewPort = true
            activityLayoutBinding.webViewLayoutView.settings.loadsImagesAutomatically = true
            activityLayoutBinding.webViewLayoutView.clearFormData()
            // With history cleared, canGoBack in exitAppProcess only counts pages reached after
            // this load, so backing out of the first page finishes the activity.
            activityLayoutBinding.webViewLayoutView.clearHistory()
            activityLayoutBinding.webViewLayoutView.loadUrl(url)
        }
    }

    /**
     * Builds a fresh two-item menu on every tap of the end icon and anchors it to the tapped view.
     */
    private fun showDropDown(view: View?) {
        val popupMenu = PopupMenu(this@WebViewLoaderActivity, view!!)
        popupMenu.menu.add(resources.getString(R.string.share))
        popupMenu.menu.add(resources.getString(R.string.open_in_browser))
        // Items are told apart by comparing their titles, ignoring case, with the same string
        // resources used to create them.
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.title.toString()
                    .equals(applicationContext.resources.getString(R.string.share), true)
            ) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Shares the url the activity was opened with, not the page the web view
                    // currently shows.
                    putExtra(Intent.EXTRA_TEXT, url)
                    putExtra(Intent.EXTRA_SUBJECT, "Checkout this Acme Perks link!")
                    type = "text/plain"
                }
                startActivity(shareIntent)
            }
            if (item.title.toString()
                    .equals(applicationContext.resources.getString(R.string.open_in_browser), true)
            ) {
                // Opens the original url with ACTION_VIEW, so the system chooses which app handles
                // it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            false
        }
        popupMenu.show()
    }

    private fun initView() {
        // Must run first, because every later step and every other method reads
        // activityLayoutBinding.
        activityLayoutBinding =
            DataBindingUtil.setContentView(this@WebViewLoaderActivity, R.layout.web_view_activity_layout)
        // Tied to this activity's lifecycle, so the callback is only active while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (intent.hasExtra("url")) url = intent.getStringExtra("url") ?: ""
        // Shows an error and finishes when no url was given; finish only schedules closing, so the
        // rest of initView still runs.
        if (url.isEmpty()) {
            NotifyUser.notifyError(
                this@WebViewLoaderActivity,
                resources.getString(R.string.url_unavailable),
                null
            )
            finish()
        }
        setHeader(intent)
        setSupportActionBar(activityLayoutBinding.globalToolbarLayoutInclude.globalToolbar)
        // change toolbar background color
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbar.setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )
        // change start icon visibility
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.visibility =
            View.VISIBLE
        // change header color
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textPrimary
            )
        )
        // change start icon source
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setImageResource(R.drawable.ic_menu_dots_v)
    }

    /**
     * As a property initializer this object exists from construction onward, before onCreate calls
     * initView to register it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitAppProcess()
        }
    }

    private fun initListener() {
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener(
            this@WebViewLoaderActivity
        )
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setOnClickListener(
            this@WebViewLoaderActivity
        )
    }


    /**
     * Used by both the back gesture and the toolbar back arrow: it moves back one page while the
     * web view has history, and finishes only on the first page.
     */
    private fun exitAppProcess() {
        if (activityLayoutBinding.webViewLayoutView.canGoBack()) {
            activityLayoutBinding.webViewLayoutView.goBack()
        } else finish()
    }

    /**
     * initView must run before initListener, since the listeners are attached to views of the
     * binding that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // Loads only while the web view has no page yet, so returning from another app keeps the
        // current page and its back history.
        if (activityLayoutBinding.webViewLayoutView.url == null) loadPage(url)
    }

    /**
     * Clicks from views other than the two toolbar icons match no branch and are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.id -> {
                exitAppProcess()
            }
            activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.id -> {
                showDropDown(view)
            }
        }
    }
}
