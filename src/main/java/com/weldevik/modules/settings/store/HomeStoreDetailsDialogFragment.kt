/*
 * Shows a full-screen, slide-animated dialog with a store card's image, description and opening
 * hours, plus a store floor map loaded into a WebView. The card given to getInstance drives
 * initView, which hands the card's info text to makeDateFormat to build either an ordered
 * day-to-hours map or a single line of text, and createStoreRow then turns whichever one is set
 * into inflated rows. Each resume asks the activity-scoped StoresViewModel for the map, and a
 * successful response passes the map address to loadWeb, whose client hides the loader or swaps in
 * an "unavailable" page. The dialog closes on pause, on a downward swipe, on the close button or
 * on change store, and only change store notifies the dismiss callback.
 */
package com.weldevik.modules.settings.store

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.databinding.HomeStoreDetailsLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Acts as its own click listener for the close and change-store views and as the swipe listener
 * for the main layout. Of the four swipe directions, only a downward swipe does anything.
 */
class HomeStoreDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener {

    /**
     * View binding
     */
    private lateinit var binding: HomeStoreDetailsLayoutBinding

    /**
     * class variables.
     */
    private val simpleName = HomeStoreDetailsDialogFragment::class.java.simpleName

    /**
     * Localcontext
     */
    private lateinit var localContext: Context

    /**
     * Activity context
     */
    private lateinit var localActivityContext: Activity

    /**
     * Store hours parsed from the card info
     */
    private var linkedHashMapStoreHours: LinkedHashMap<String, String>? = null
    /**
     * Starts as the raw info text of the card. makeDateFormat leaves it as the single-line
     * fallback that createStoreRow shows whenever no hours map was built.
     */
    private var storeHours: String? = null

    /**
     * Interface
     */
    private var dialogDismissCallback: DialogDismissCallback? = null
    /**
     * Set only through getInstance. While it is null, initView dismisses the dialog and shows no
     * card content.
     */
    private var innerCard: DashboardModel.InnerCard? = null

    /**
     * Companion object variable
     */
    companion object {
        /**
         * Keeps the card and callback for the new dialog instance.
         */
        fun getInstance(
            innerCard: DashboardModel.InnerCard,
            dialogDismissCallback: DialogDismissCallback
        ): HomeStoreDetailsDialogFragment {
            // The card and callback are kept on the new instance, not in arguments. A fragment
            // recreated by the system has no card and closes itself.
            return HomeStoreDetailsDialogFragment().also {
                it.dialogDismissCallback = dialogDismissCallback
                it.innerCard = innerCard
            }
        }
    }

    private fun loadWeb(url: String) {
        var theURL = url
        theURL = "(?<!https?:)//".toRegex().replace(theURL, "/")
        // Every load goes to the network and skips the WebView cache, so each resume shows the
        // current map.
        binding.webViewContainer.webViewLayoutView.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        binding.webViewContainer.webViewLayoutView.settings.blockNetworkImage = false
        binding.webViewContainer.webViewLayoutView.settings.loadsImagesAutomatically = true
        binding.webViewContainer.webViewLayoutView.settings.setGeolocationEnabled(false)
        binding.webViewContainer.webViewLayoutView.settings.setNeedInitialFocus(false)
        // Scripts and DOM storage are turned on so the map page can run its own code. Wide
        // viewport, overview mode and built-in zoom let a large map open fitted to the screen and
        // be pinched.
        binding.webViewContainer.webViewLayoutView.settings.javaScriptEnabled = true
        binding.webViewContainer.webViewLayoutView.settings.domStorageEnabled = true
        binding.webViewContainer.webViewLayoutView.settings.loadWithOverviewMode = true
        binding.webViewContainer.webViewLayoutView.settings.useWideViewPort = true
        binding.webViewContainer.webViewLayoutView.settings.builtInZoomControls = true
        binding.webViewContainer.webViewLayoutView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This also runs after the offline page loads, so the loader is off on both the
                // success path and the error path.
                binding.loaderOn = false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failing main page, not an image or script of it, replaces the content
                // with the "unavailable" page.
                if (!request.isForMainFrame) return
                // The loader is hidden here as well, because the page that failed may never reach
                // onPageFinished.
                toggleLoader(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Check log for error.
                    Logger.e(simpleName, "${error.errorCode} => ${error.description}")
                }
                super.onReceivedError(view, request, error) // Load a custom offline page in the WebView.
                binding.webViewContainer.webViewLayoutView.loadData(
                    "<html><body><b></br></br></br<p style=\"font-size:20px\">&nbsp;&nbsp;&nbsp;Store Map Unavailable</p></b></body></html>",
                    "text/html",
                    "UTF-8"
                ) // Set text size for the offline page.
                binding.webViewContainer.webViewLayoutView.settings.minimumFontSize = 33
            }
        }
        // If the response carried no map address, this receives the empty string produced in
        // getStoreMapAPICall.
        binding.webViewContainer.webViewLayoutView.loadUrl(theURL)
    }

    /**
     * ViewInit method
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Preference initialization
        AppPreferences.initialize(localContext)
        // Calling dismiss does not return from the method, so the tint block below still runs for
        // a dialog that has no card.
        if (innerCard == null) {
            dismiss()
        } else {
            innerCard?.let {
                binding.dialogHeaderContainer.dialogFragmentTitle.text = it.title
                Glide.with(localActivityContext.applicationContext)
                    .load(it.url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(binding.homeStoreDetailsDialogImage)
                binding.homeStoreDetailsDialogName.text = it.description
                // The loader stays on until the WebView finishes a page or reports a main-frame
                // error.
                toggleLoader(true)
                // Make store hours mechanism
                /**
                 * 1. Multiple store hour with ("|" && ",")
                 * Eg: Sunday|9-3,Monday|10-2,Tuesday|11-3,Wednesday|12-6,Thursday|1-7,Friday|2-6,Saturday|10-2
                 * 2. Single store hours
                 * Eg: Monday 1 pm to 5 pm
                 */
                storeHours = it.info
                // makeDateFormat may fill linkedHashMapStoreHours. When it does, storeHours keeps
                // the raw text, but createStoreRow uses the map first.
                storeHours?.let { storeHour ->
                    makeDateFormat(storeHour)
                }
                // Set store hour row
                createStoreRow()
                // The title text is set above and then hidden, so the header shows only the close
                // control.
                binding.dialogHeaderContainer.dialogFragmentTitle.visibility = View.GONE
            }
        }
        // Tint the change store link when the V4 menu is enabled
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.homeStoreDetailsDialogChangeStore,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        localContext,
                        R.color.iconColor
                    )
                )
            )
            binding.homeStoreDetailsDialogChangeStore.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        }
    }

    /**
     * Onclick method
     */
    private fun onClickListener() {
        // Swipe gesture listener
        binding.homeStoreDetailsMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        binding.homeStoreDetailsDialogChangeStore.setOnClickListener(this)
        binding.dialogHeaderContainer.dialogFragmentClose.setOnClickListener(this)
    }

    /**
     * method for store hours making
     */
    private fun makeDateFormat(storeHourDates: String) {
        /**
         * 1. Multiple store hour with ("|" && ",")
         * 2. Single store hours
         * Eg: Monday 1 pm to 5 pm
         */
        try {
            // Example with "Sunday|9-3,Monday|10-2": the text is split on commas, and then each
            // piece is split on "|", giving {Sunday=9-3, Monday=10-2} in input order. With commas
            // but no "|", as in "Mon 9-5, Tue 9-5", the whole text is kept as one line.
            if (storeHourDates.contains(",")) {
                val dateList = storeHourDates.split(",")
                if (storeHourDates.contains("|")) {
                    linkedHashMapStoreHours =
                        LinkedHashMap()
                    for (i in dateList.indices) {
                        val dayHour = dateList[i].split("|")
                        // A piece that has no "|" makes dayHour[1] throw, and the catch then drops
                        // the whole map. A repeated day replaces the earlier value but keeps that
                        // day's first position in the LinkedHashMap.
                        linkedHashMapStoreHours!![dayHour[0]] = dayHour[1]
                    }
                } else {
                    storeHours = storeHourDates
                }
            } else if (storeHourDates.contains("|")) {
                // A single "Monday|9-5" with no comma gives a one-entry map.
                val dayHour = storeHourDates.split("|")
                linkedHashMapStoreHours =
                    LinkedHashMap()
                linkedHashMapStoreHours!![dayHour[0]] = dayHour[1]
            } else {
                storeHours = storeHourDates
            }
        } catch (throwable: Exception) {
            // The map is reset to null so a half-built map from the failed loop is never shown,
            // and the full text is shown as one line instead.
            linkedHashMapStoreHours = null
            storeHours = storeHourDates
            throwable.printStackTrace()
        }
    }

    /**
     * Dynamically creating store hours
     */
    private fun createStoreRow() {
        // Each map entry becomes one row with the day on the left and its hours on the right, in
        // the order the entries were inserted.
        val hoursMap = linkedHashMapStoreHours
        if (hoursMap != null) {
            for (day in hoursMap.keys) {
                val layoutInflater =
                    localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                if (layoutInflater != null) {
                    // The row is inflated with no parent, so the layout parameters of its XML root
                    // are ignored, and the LinearLayout supplies its own defaults when the row is
                    // added.
                    val storeRowView = layoutInflater.inflate(R.layout.store_hours_layout, null)
                    val tvStoreDay = storeRowView.findViewById<TextView>(R.id.tv_store_day)
                    val tvStoreHours = storeRowView.findViewById<TextView>(R.id.tv_store_hours)
                    tvStoreDay.text = day
                    tvStoreHours.text = linkedHashMapStoreHours!![day].toString()
                    binding.llStoreHoursMainLayout.addView(storeRowView)
                }
            }
        } else {
            // The fallback builds at most one row. An empty string adds nothing, and the hours
            // view is hidden so the whole text sits in the day view.
            storeHours?.let {
                if (it.isNotEmpty()) {
                    val layoutInflater =
                        localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    if (layoutInflater != null) {
                        val storeRowView = layoutInflater.inflate(R.layout.store_hours_layout, null)
                        val tvStoreDay = storeRowView.findViewById<TextView>(R.id.tv_store_day)
                        val tvStoreHours = storeRowView.findViewById<TextView>(R.id.tv_store_hours)
                        tvStoreDay.text = storeHours
                        tvStoreHours.visibility = View.GONE
                        binding.llStoreHoursMainLayout.addView(storeRowView)
                    }
                }
            }
        }
    }

    /**
     * Helper method for toggle loader on/off.
     */
    private fun toggleLoader(show: Boolean) {
        // loaderOn is a variable of the binding, so setting it lets the layout show or hide the
        // loading indicator.
        binding.loaderOn = show
    }

    /**
     * Retrieve storeMapsResponse API call
     */
    private fun getStoreMapAPICall() {
        // The view model is scoped to the activity, so dialogs in the same activity share one
        // StoresViewModel instance and its observable.
        val application = localActivityContext.application
        val viewModelFactory = StoresViewModel.Factory(application)

        val viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[StoresViewModel::class.java]

        // If no customer is stored, the null-safe chain yields null, and toString() turns that
        // into the text "null", which is then passed as the id.
        val customerId = AppPreferences.getCustomer(localContext)?.browseStoreId.toString()
        viewModel.getStoreMapVMProcess(customerId)
        // The observer is tied to the view lifecycle, so it is removed when the dialog's view is
        // destroyed. A null response is ignored without any message.
        viewModel.observable
            ?.observe(viewLifecycleOwner) { apiResponse: BaseApiResponse? ->
                if (apiResponse != null) {
                    if (apiResponse.isSuccessful && apiResponse.statusCode == ConstantsValues.STATUS_OK) {
                        // A missing or null "storeFloorMap" entry becomes an empty string and is
                        // not treated as an error.
                        val storeFloorMap =
                            apiResponse.data?.get("storeFloorMap")?.asString ?: ""
                        // The call goes through the activity's UI thread because WebView methods
                        // must be called on that thread.
                        localActivityContext.runOnUiThread {
                            loadWeb(storeFloorMap)
                        }
                    } else {
                        // A failed call or a status other than STATUS_OK shows the server message
                        // to the user, and the map area is left in its loading state.
                        NotifyUser.notifyError(
                            localActivityContext,
                            apiResponse.message,
                            notifyHeader
                        )
                    }
                }
            }
    }

    /**
     * OnAttach method will call first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast requires the host context to be an Activity. Both fields are set here, which is
        // before onCreateDialog and onCreateView read them.
        localActivityContext = context as Activity
    }

    /**
     * Inflates the layout and offsets the store map container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            HomeStoreDetailsLayoutBinding.inflate(inflater, container, false)
        val displayMetrics = resources.displayMetrics
        // The screen height in pixels divided by the density is the height in dp, and that number
        // is then applied as a pixel top margin. For example, 1920 px at density 3.0 gives a 640
        // px margin, which pushes the map container below the store details.
        val margin = (displayMetrics.heightPixels / displayMetrics.density).toInt()
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, margin, 0, 0)
        binding.mcvStoreMapContainer.layoutParams = layoutParams
        return binding.root
    }

    /**
     * After createview, strting to view initialization.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize view.
        initView()
        // The listeners are attached only after initView, so they are never wired for a view that
        // was not initialized.
        onClickListener()
    }

    /**
     * Craete dialog method
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = LinearLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The empty LinearLayout only fills the content until DialogFragment places the view from
        // onCreateView into this dialog. A transparent, full-screen window lets that layout draw
        // its own background edge to edge.
        val dialog = Dialog(localActivityContext, R.style.MyDialog).apply {
            setContentView(title)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The window animations play the slide style when the dialog opens and when it is
            // dismissed.
            window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        }
        return dialog
    }

    /**
     * Lifecycle resume method
     */
    override fun onResume() {
        super.onResume()
        // The map is requested again on every resume, and each request adds another observer to
        // the shared observable.
        getStoreMapAPICall()
    }

    /**
     * dismiss after on pause
     */
    override fun onPause() {
        super.onPause()
        // Any pause, such as moving to another app, closes the dialog. State loss is allowed
        // because the pause may come after the state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Onclick listener
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.home_store_details_dialog_change_store -> {
                // The dialog is dismissed first, and then the callback receives the clicked
                // change-store view so the caller can respond to it. The close button skips the
                // callback.
                dismiss()
                dialogDismissCallback?.dismissed(view)
            }
        }
    }

    /**
     * Swipe top left bottom
     */
    override fun onSwipeLeft() {}

    override fun onSwipeRight() {}

    override fun onSwipeTop() {}

    /**
     * on Swipe bottom method
     */
    override fun onSwipeBottom() {
        // A downward swipe on the main layout closes the dialog the same way the close button
        // does, without calling the callback.
        dismiss()
    }
}
