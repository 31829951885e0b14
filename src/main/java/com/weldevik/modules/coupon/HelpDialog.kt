/*
 * Shows a full-screen dialog that loads a web page in a WebView, with a toolbar that closes the
 * dialog and a menu that shares the page address or opens it in a browser. The page address and
 * toolbar title come from the fragment arguments under the keys "url" and "title". onAttach stores
 * the context that onCreateDialog and the link handler later use. onCreateView reads the arguments
 * before it wires the clicks and loads the page, so the stored url is already set when loadPage
 * runs. Links tapped inside the page are not followed in the WebView; they are handed to other
 * apps through a view intent.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.databinding.WebViewActivityLayoutBinding

/** this class is help dialog class**/
class HelpDialog : CoreDialogFragment(),View.OnClickListener{

    /**
     * Tag used for every log line written by this dialog and its web client.
     */
    private val simpleName = HelpDialog::class.java.simpleName

    private lateinit var helpBinding: WebViewActivityLayoutBinding
    /**
     * Set by the cast in onAttach; used to build the dialog and to start activities from the web
     * client.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    /**
     * Stays empty when the argument is missing; loadPage and both menu actions read this same
     * field.
     */
    private var url : String = ""
    private var title : String = ""

    //this is used  to show dropdown option
    private fun showDropDown(view: View?) {
        // The menu is anchored to the tapped end icon.
        val dropDown = PopupMenu(localContext, view)
        dropDown.menu.add(resources.getString(R.string.share))
        dropDown.menu.add(resources.getString(R.string.open_in_browser))

        // The tapped item is identified by comparing its title, ignoring case, with the same
        // string resources used to add it, so the two entries must keep different texts.
        dropDown.setOnMenuItemClickListener { item: MenuItem ->
            if (item.title.toString().equals(localContext.resources.getString(R.string.share), ignoreCase = true)) {
                // A plain-text send intent that carries the page address as its text.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Shopper Club link!")
                sharingIntent.type = "text/plain"
                startActivity(sharingIntent)
            }

            if (item.title.toString().equals(localContext.resources.getString(R.string.open_in_browser), ignoreCase = true)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // Returning false reports the click as not consumed.
            false
        }
        dropDown.show()
    }

    private fun loadPage(url : String?) {
        Logger.i(simpleName, "loadPage: $url")
        // The progress bar stays visible while loading and is hidden only when progress reaches
        // exactly 100.
        helpBinding.webViewLayoutView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                helpBinding.webViewActivityPb.progress = newProgress * 100
                if (newProgress == 100) {
                    helpBinding.webViewActivityPb.visibility = View.GONE
                } else {
                    helpBinding.webViewActivityPb.visibility = View.VISIBLE
                }
            }
        }
        // HelpWebViewClient decides what happens when a link inside the page is tapped.
        helpBinding.webViewLayoutView.webViewClient = HelpWebViewClient()
        helpBinding.webViewLayoutView.settings.javaScriptEnabled = true
        helpBinding.webViewLayoutView.settings.domStorageEnabled = true
        helpBinding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        helpBinding.webViewLayoutView.settings.blockNetworkImage = false
        // Overview mode with a wide viewport makes the page start zoomed out to fit the screen
        // width.
        helpBinding.webViewLayoutView.settings.loadWithOverviewMode = true
        helpBinding.webViewLayoutView.settings.useWideViewPort = true
        helpBinding.webViewLayoutView.settings.loadsImagesAutomatically = true
        // Form data and history are cleared before each load, so the page starts with no earlier
        // entries.
        helpBinding.webViewLayoutView.clearFormData()
        helpBinding.webViewLayoutView.clearHistory()
        if (url != null) {
            helpBinding.webViewLayoutView.loadUrl(url)
        }
    }

    private fun initViews() {
        // A missing key leaves the field at "", and a key stored with a null value is also turned
        // into "".
        val mBundle = arguments
        if (mBundle != null) {
            if (mBundle.containsKey("url"))
                url = mBundle.getString("url")?:""
            if (mBundle.containsKey("title"))
                title = mBundle.getString("title")?:""
        }

        (activity as AppCompatActivity).setSupportActionBar(helpBinding.globalToolbarLayoutInclude.globalToolbar)
        // The toolbar has just become the host's support action bar, which requires the host to be
        // an AppCompatActivity; it gets a white background, the argument title, a back arrow at
        // the start and a dots icon at the end.
        helpBinding.globalToolbarLayoutInclude.globalToolbar.setBackgroundColor(ContextCompat.getColor(localContext,R.color.white))
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.visibility = View.VISIBLE
        helpBinding.globalToolbarLayoutInclude.globalToolbarTitle.setTextColor(ContextCompat.getColor(localContext,R.color.textPrimary))
        helpBinding.globalToolbarLayoutInclude.globalToolbarTitle.text = title
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        helpBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setImageResource(R.drawable.ic_menu_dots_v)

    }

    private fun onClickListener() {
        // Both icons go to onClick, which tells them apart by view id.
        helpBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setOnClickListener (this)
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener (this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.localContext = context
        // The host must be an Activity, otherwise this cast throws.
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The order matters: initViews fills url and title before the toolbar is set up and before
        // loadPage uses url.
        helpBinding = WebViewActivityLayoutBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        loadPage(url)
        return helpBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create a dialog
        val main = LinearLayout(activity);
        main.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Built with the activity stored in onAttach, which runs before this method.
        val dialog = Dialog(localActivityContext,R.style.MyDialog)
        dialog.setContentView(main)

        dialog.window
        // The window background is transparent and sized to fill the screen, and the dialog opens
        // and closes with the slide animation style.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    /**
     * The start icon closes the dialog, the end icon opens the menu, and any other view id is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.global_toolbar_start_icon -> {
                this.dismiss()
            }

            R.id.global_toolbar_end_icon -> {
                showDropDown(view)
            }
        }
    }

    /**
     * Every link a user taps in the page is sent out as an ACTION_VIEW intent instead of loading
     * in the WebView.
     */
    private inner class HelpWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            Logger.d(simpleName, "url: " + request.url)
            try {
                val url: String = request.url.toString()
                val intentSearchPackage = Intent(
                    android.content.Intent.ACTION_VIEW
                )
                // NEW_TASK lets the intent start a separate task.
                intentSearchPackage.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentSearchPackage.data = Uri.parse(url)
                localActivityContext.startActivity(intentSearchPackage)
            } catch (e: Exception) {
                // Errors such as having no app that can open the link are only printed, so the
                // dialog stays open.
                e.printStackTrace()
            }
            // Returning true stops the WebView from loading the link itself, so the current page
            // stays on screen.
            return true
        }
    }
}
