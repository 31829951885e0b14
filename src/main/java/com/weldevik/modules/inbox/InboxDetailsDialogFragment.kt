/*
 * Shows the shared InboxMessage message list as swipeable full-screen dialog pages, one page per
 * message. getInstance first stores the start position and a callback in companion fields. Then
 * onAttach captures the host, and onCreateView installs the pager adapter and runs the
 * page-selected logic for that position. Selecting a page marks an unread message read locally,
 * lowers the stored unread count and calls the server, whose reply replaces that count. Deleting
 * removes the current entry from the shared list and rebuilds the adapter, or dismisses once the
 * list is empty; dismissal reports `updated` to the stored callback and clears it.
 */
package com.weldevik.modules.inbox

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.databinding.InboxDetailsDialogFragmentLayoutBinding
import com.weldevik.models.MessageModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.viewers.WeldevikWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf
import com.wang.avi.AVLoadingIndicatorView

import java.util.Objects

class InboxDetailsDialogFragment private constructor() : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, WebViewCallbacks {
    /**
     * Inflated in onCreateView; every view access below assumes that has already happened.
     */
    internal lateinit var inboxBinding: InboxDetailsDialogFragmentLayoutBinding
    /**
     * Set in onAttach to the same object as localContext, cast to Activity, so the host must be an
     * Activity.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private var messagePageAdapter: MessagePageAdapter? = null
    private val simpleName = this::class.java.simpleName
    /**
     * Preference key taken from the R.string.inbox resource in initViews; it stays empty until
     * then.
     */
    private var saveKey = ""
    /**
     * Becomes true once any page has loaded its WebView, is handed to the callback on dismiss, and
     * is reset to false when a deep link is forwarded.
     */
    private var updated = false
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Holds the most recently fetched template body; every page writes to this one field, so a
     * later fetch overwrites an earlier one.
     */
    private var templateBody: String = ""
    private val viewChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Also called directly from onClickListener and deleteMessage, so the first page and the
        // page after a deletion get the same read-marking and counter refresh as a swipe.
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            try {
                // Only a message whose read flag equals false is handled. The flag is set true
                // locally right after the request starts, so returning to the page does not repeat
                // the call.
                if (InboxMessage.instance.messageList!![selectedPosition].read == false) {
                    readMessageAPICall(selectedPosition)
                    InboxMessage.instance.messageList!![selectedPosition].read = true
                    //save the count in preference
                    if (AppPreferences.getCount(saveKey) > 0) {
                        AppPreferences.save(saveKey, AppPreferences.getCount(saveKey) - 1)
                    } else {
                        AppPreferences.save(saveKey, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            addBottomDots(position)
            // The left label shows the 1-based current page and the right label shows the next
            // one. At the last page both labels show the same page. With 5 messages, position 1
            // gives "2 / 5" and "3 / 5", and position 4 gives "5 / 5" twice.
            inboxBinding.messageDetailsDialogLeftCount.text = String.format(
                "%s / %s", position + 1,
                InboxMessage.instance.messageList!!.size
            )
            if (position != InboxMessage.instance.messageList!!.size - 1) {
                inboxBinding.messageDetailsDialogRightCount.text = String.format(
                    "%s / %s", position + 2,
                    InboxMessage.instance.messageList!!.size
                )
            } else {
                inboxBinding.messageDetailsDialogRightCount.text = String.format(
                    "%s / %s", position + 1,
                    InboxMessage.instance.messageList!!.size
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Rebuilds every dot on each call: one bullet TextView per message, all light and 0.6 alpha,
     * then recolors the current one. currentPage must be a valid index; an empty list skips the
     * highlight.
     */
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<TextView>(InboxMessage.instance.messageList!!.size)
        inboxBinding.inboxDetailsDialogDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(activity)
            dots[i]!!.text = HtmlCompat.fromHtml("&#8226;&nbsp;", 0)
            dots[i]!!.textSize = 35f
            dots[i]!!.alpha = 0.6f
            dots[i]!!.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.textPrimaryLight
                )
            )
            inboxBinding.inboxDetailsDialogDots.addView(dots[i])
        }
        if (dots.size != 0) {
            dots[currentPage]!!.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.pagerDotColor
                )
            )
        }
    }

    /**
     * Blocks touches on the whole activity window with FLAG_NOT_TOUCHABLE while the loader shows.
     * Each true call needs a matching false call, or the activity stays unresponsive.
     */
    private fun showLoader(isShow: Boolean) {
        if (isShow) {
            inboxBinding.loaderOn = true
            localActivityContext.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            inboxBinding.loaderOn = false
            localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Must run before onClickListener, because the page-selected logic it triggers reads saveKey
     * and needs the adapter in place.
     */
    private fun initViews() {
        AppPreferences.initialize(localActivityContext)
        saveKey = localActivityContext.resources.getString(R.string.inbox)
        inboxBinding.lifecycleOwner = this
        try {
            messagePageAdapter = MessagePageAdapter()
            inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onClickListener() {
        inboxBinding.inboxDetailsDialogPager.addOnPageChangeListener(viewChangeListener)
        inboxBinding.messageDetailsDialogClose.setOnClickListener(this)
        inboxBinding.messageDetailsDialogMessageDelete.setOnClickListener(this)
        // The listener is invoked by hand for the starting position before the pager is moved
        // there, so the first page is marked read and its dots and labels are filled in.
        viewChangeListener.onPageSelected(selectedPosition)
        inboxBinding.inboxDetailsDialogPager.currentItem = selectedPosition
        // Touches on the main container feed the swipe callbacks below; only a downward swipe does
        // anything.
        inboxBinding.inboxDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
    }

    /**
     * Runs only when the network is on. The caller still sets the local read flag either way, so
     * nothing retries later. A successful reply's data.messageCount.unreadCount is saved as the
     * count. The loader is hidden for any reply, including null or failed ones.
     */
    private fun readMessageAPICall(selectedIndex: Int) {
        if (networkOn()) {
            showLoader(true)
            InboxMessageTask.putReadMessageVM(
                requireActivity(), InboxMessage.instance.messageList!![selectedIndex].messageId.toString(),
                "true"
            ).observable?.observe(this@InboxDetailsDialogFragment) { response ->
                if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val dataObject = response.data!!
                    val messageCountJson = dataObject.getAsJsonObject("messageCount")
                    val messageCount = messageCountJson["unreadCount"].asInt
                    AppPreferences.saveCount(saveKey, messageCount.toString())
                }
                showLoader(false)
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu)
                    // The badge is refreshed only when the white-label config enables the V4 menu.
                    mainActivityInterface!!.updateCountOnMessageBadge(true)
            }
        }
    }

    /**
     * Expects onClick to have set selectedPosition to the current page and shown the loader
     * already. On success the next position is computed before removal. With 3 messages, deleting
     * index 2 moves to 1. Deleting index 0 stays at 0, which now shows the former second message.
     * Deleting the only message leaves the list empty, so the dialog dismisses.
     */
    private fun deleteMessage(msgId: String) {

        InboxMessageTask.deleteMessageVM(requireActivity(), msgId).observable?.observe(this@InboxDetailsDialogFragment) { response ->
            showLoader(false)
            response?.let {
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, it.message, notifyHeader)
                    val prevSelectedPosition = selectedPosition
                    if (selectedPosition == InboxMessage.instance.messageList!!.size - 1) {
                        selectedPosition -= 1
                    } else {
                        selectedPosition = prevSelectedPosition
                    }
                    // Removes at the saved original index, not the adjusted one.
                    InboxMessage.instance.messageList!!.removeAt(prevSelectedPosition)
                    if (InboxMessage.instance.messageList != null && InboxMessage.instance.messageList!!.size > 0) {
                        // A new adapter is needed because MessagePageAdapter fixes its count when
                        // it is built, so the old one would report a stale size.
                        messagePageAdapter = MessagePageAdapter()
                        inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
                        viewChangeListener.onPageSelected(selectedPosition)
                        inboxBinding.inboxDetailsDialogPager.currentItem = selectedPosition
                    } else {
                        dismiss()
                    }
                } else { //error from server
                    NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                }
            }

            // Runs after every reply, failed or null ones included, whenever the V4 menu is
            // enabled.
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu)
                mainActivityInterface!!.updateCountOnMessageBadge(true)
        }
    }

    /**
     * The host must implement MainActivityInterface and be an Activity; either cast throws
     * ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inboxBinding = InboxDetailsDialogFragmentLayoutBinding.inflate(inflater, container, false)

        initViews()
        onClickListener()
        return inboxBinding.root
    }

    /**
     * Builds a plain styled Dialog around a placeholder LinearLayout; the fragment's own view
     * becomes the content. The transparent background and MATCH_PARENT size make it fill the
     * screen, with a slide animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(activity)
        root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog: Dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.message_details_dialog_close -> {
                dismiss()
            }
            R.id.message_details_dialog_message_delete -> try {
                // Read before the network check. A pager index beyond the list throws
                // IndexOutOfBoundsException, which is caught, and nothing is deleted.
                val model = InboxMessage.instance.messageList!![inboxBinding.inboxDetailsDialogPager.currentItem]
                if (networkOn()) {
                    selectedPosition = inboxBinding.inboxDetailsDialogPager.currentItem
                    showLoader(true)
                    deleteMessage(model.messageId.toString())
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports whether any page was loaded, then clears the static callback; a later dialog gets a
     * new one only through getInstance.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callbacks?.let {
            it.onDialogDismissed(updated)
        }
        callbacks = null
        super.onDismiss(dialog)
    }

    override fun onDialogDismissed(isUpdated: Boolean) {}
    /**
     * Inside apply, the callback is the nearest receiver, so the call goes to the stored callback
     * and not back to this method. `updated` is reset only when a callback exists.
     */
    override fun webViewDeepLink(deepLinkAction: String?) {
        callbacks?.apply {
            updated = false
            webViewDeepLink(deepLinkAction)
        }
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeTop() {}
    /**
     * Builds one page per message. The count is a snapshot of the list size at construction, so
     * the adapter must be replaced after the list changes.
     */
    inner class MessagePageAdapter : PagerAdapter() {
        private val count: Int = InboxMessage.instance.messageList!!.size
        /**
         * Renders the message's own HTML with a null base URL, using the same WebView settings as
         * the template path.
         */
        private fun loadWebPageViewMessage(v: View, selectedMessageModel: MessageModel, webLoader: AVLoadingIndicatorView) {
            val webView = v.findViewById<WebView>(R.id.web_view_layout_view)
            webView.settings.builtInZoomControls = true
            webView.settings.blockNetworkImage = false
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            // Cached resources are used whenever present, even when expired, and the network only
            // otherwise.
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // This fragment is passed in as the callbacks, so deep links from page content reach
            // webViewDeepLink above.
            val weldevikWebView = WeldevikWebView(
                ProductSource.MESSAGE,
                this@InboxDetailsDialogFragment,
                requireActivity() as AppCompatActivity,
                notifyHeader
            )
            webView.webViewClient = weldevikWebView
            webView.loadDataWithBaseURL(
                null,
                selectedMessageModel.message.toString(),
                "text/html",
                "utf-8",
                null
            )
            // The flag is set and the spinner hidden as soon as loading starts, not when the page
            // finishes.
            updated = true
            webLoader.visibility = View.GONE
        }

        private fun loadWebPageViewMessageTemplate(
            v: View,
            templateBody: String?,
            webLoader: AVLoadingIndicatorView
        ) {
            val webView = v.findViewById<WebView>(R.id.web_view_layout_view)
            webView.settings.builtInZoomControls = true
            webView.settings.blockNetworkImage = false
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            val weldevikWebView = WeldevikWebView(
                ProductSource.MESSAGE,
                this@InboxDetailsDialogFragment,
                requireActivity() as AppCompatActivity,
                notifyHeader
            )
            webView.webViewClient = weldevikWebView
            webView.loadDataWithBaseURL(null, templateBody, "text/html", "utf-8", null)
            updated = true
            webLoader.visibility = View.GONE
        }

        /**
         * The lifecycle owner set in initViews is cast back to this fragment to scope the
         * ViewModel. Because the owner and class are the same, every page gets the same
         * MessageViewModel instance.
         */
        private fun getMessageTemplateAPICall(v: View, templateId: Int, webLoader: AVLoadingIndicatorView) {
            val factory = MessageViewModel.Factory(requireActivity().application)
            val allMessagesVM = ViewModelProvider(
                inboxBinding.lifecycleOwner as InboxDetailsDialogFragment,
                factory
            ).get(
                MessageViewModel::class.java
            )

            allMessagesVM.getMessageTemplateVMProcess(templateId)
            observeViewModelGetAllMessages(v, allMessagesVM, webLoader)
        }

        /**
         * On success, the reply's data.templateBody is stored and rendered. A failed reply shows
         * its message, and a null reply shows a generic error. Both error paths hide the page
         * spinner.
         */
        private fun observeViewModelGetAllMessages(v: View, allMessagesVM: MessageViewModel, webLoader: AVLoadingIndicatorView) {
            allMessagesVM.observable?.observe(inboxBinding.lifecycleOwner as InboxDetailsDialogFragment) { response ->
                if (response != null) {
                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                        val getTemplateBodyFromJsonObject =
                            response.data!!["templateBody"].asString
                        templateBody = getTemplateBodyFromJsonObject
                        loadWebPageViewMessageTemplate(v, templateBody, webLoader)
                    } else {
                        NotifyUser.notifyError(
                            localActivityContext,
                            response.message,
                            notifyHeader
                        )
                        webLoader.visibility = View.GONE
                    }
                } else {
                    NotifyUser.notifySomethingWrong(
                        localActivityContext,
                        notifyHeader
                    )
                    webLoader.visibility = View.GONE
                }

            }
        }

        /**
         * A templateId above zero, such as 12, fetches the template body from the server. Zero or
         * below shows the subject, an optional image and the message HTML directly.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater =
                localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View =
                Objects.requireNonNull(inflater).inflate(R.layout.inbox_details_page_layout, container, false)
            val webLoader = view.findViewById<AVLoadingIndicatorView>(R.id.web_loader)
            val selectedMessageModel: MessageModel =
                InboxMessage.instance.messageList!![position]
            if (selectedMessageModel.templateId > 0) {
                webLoader.visibility = View.VISIBLE
                getMessageTemplateAPICall(view, selectedMessageModel.templateId, webLoader)
            } else {
                webLoader.visibility = View.VISIBLE
                val image = view.findViewById<AppCompatImageView>(R.id.message_details_dialog_image)
                val subject = view.findViewById<TextView>(R.id.message_details_dialog_subject)
                subject.text = selectedMessageModel.subject
                // The image is shown only when a media path exists. Glide loads it with the
                // application context, caches it on disk and uses the placeholder both while
                // loading and on error.
                if (selectedMessageModel.getMediaPath() != null) {
                    image.visibility = View.VISIBLE
                    Glide.with(localActivityContext.applicationContext)
                        .load(selectedMessageModel.getMediaPath())
                        .apply(diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_product_placeholder)
                                .error(R.drawable.ic_product_placeholder)
                        )
                        .into(image)
                } else {
                    image.visibility = View.GONE
                }
                loadWebPageViewMessage(view, selectedMessageModel, webLoader)
            }

            // The inflated view is also the page key, which isViewFromObject matches by identity
            // and destroyItem removes.
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return count
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }

    /**
     * The private constructor makes getInstance the only way in, so the start position and
     * callback are always stored before the fragment exists.
     */
    companion object {
        private var callbacks: WebViewCallbacks? = null
        /**
         * Shared by all instances. Page selection and deletion keep it current, and getInstance
         * overwrites it for each new dialog.
         */
        private var selectedPosition = 0
        fun getInstance(selectedItemPosition: Int, listenToWebViewImageClicks: WebViewCallbacks): InboxDetailsDialogFragment {
            selectedPosition = selectedItemPosition
            callbacks = listenToWebViewImageClicks
            return InboxDetailsDialogFragment()
        }
    }
}
