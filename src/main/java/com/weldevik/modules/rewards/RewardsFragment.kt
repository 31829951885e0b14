/*
 * Shows the loyalty rewards screen. Guests see a sign-in prompt with banners. Signed-in members
 * see a banner, a collapsible barcode and loyalty number panel, and either a list of reward clubs
 * or, for one configured company id, shopping club balances. Each onResume runs initView, which
 * for members starts a chain of LoyaltyViewModel calls: conversion parameters, then clubs, then a
 * points club's transaction details when one exists, ending in loadClubs, which may also fetch
 * school values. Responses fill fields (balance strings, messages, expiry date, cached points
 * club, school list) that later callbacks and click handlers read, and isDetailCall decides
 * whether a transaction response rebuilds the list or opens a details dialog.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.FragmentRewardsCoreLayoutBinding
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.models.ShoppingClubBalanceModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductType
import com.weldevik.variable.ServiceAction
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The host must be an Activity that implements MainActivityInterface. The fragment handles clicks
 * on its own views through onClick and club item events from ClubsListAdapter through
 * onClubClicked and onClubsRefreshed.
 */
class RewardsFragment : WeldevikFragment(), View.OnClickListener, ClubsListAdapter.ClubItemClicked {
    /**
     * Passed as the screen class name when the screen view is tracked in onResume.
     */
    private val simpleName = RewardsFragment::class.java.simpleName
    /**
     * Both contexts are set from the same object in onAttach; being lateinit, any read before
     * attach throws.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Null until a school response arrives. loadClubs fetches schools again while this is null or
     * empty, and the school picker opens only once it is non-null.
     */
    private var schoolValues: ArrayList<SchoolValueModel>? = null
    /**
     * Adapter position of the last toggled club, which loadClubs uses to scroll back after
     * rebuilding the list; the starting value 0 means no scroll is done.
     */
    private var lastClickedPosition = 0
    /**
     * Set true by the points details click and false by onResume and the redeem click;
     * observeViewModelFuelDetail reads it to choose between rebuilding the list and opening
     * PointsBalanceDialogFragment.
     */
    private var isDetailCall = false
    /**
     * Copy of the last non-empty club list, or an empty list when none came back; fetchSchools and
     * schoolValue iterate it with a non-null assertion.
     */
    private var loyaltyClubArrayList: ArrayList<LoyaltyClubModel>? = null
    /**
     * Points club found in the latest clubs response; it is written only on a match and is not
     * cleared when a later response has no points club.
     */
    private var loyaltyClubGlobal: LoyaltyClubModel? = null
    /**
     * Null until loadClubs builds it; toggle clicks and onClubsRefreshed skip their adapter work
     * while it is null.
     */
    private var clubsListAdapter: ClubsListAdapter? = null
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Reloaded from AppPreferences in initView; redeemPointBalances reads its loyalty number.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Inflated in onCreateView; the response observers and click handlers all write through it.
     */
    private lateinit var binding: FragmentRewardsCoreLayoutBinding
    /**
     * Filled from the conversion parameters response and left empty when a field is absent;
     * returnPointBalance and updatePointBalanceWarningMessage parse the first two, and the redeem
     * click forwards them as fragment arguments.
     */
    private var convertBalanceAmount = ""
    private var convertBalancePoints = ""
    /**
     * Expiry of the first unexpired points transaction, formatted as MM/dd/yyyy; stays empty until
     * a transaction response contains such an entry.
     */
    private var pointBalanceExpiryDate = ""
    /**
     * Both messages carry #P and #A placeholders that updatePointBalanceWarningMessage replaces
     * with a point count and a dollar amount.
     */
    private var inSufficientPointsMessage = ""
    private var sufficientPointsMessage = ""
    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is created; the wallet button launches through it.
     */
    private val startActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * Builds the member layout: banner, barcode panel toggling, a barcode bitmap sized to the
     * window, clipboard copy, the wallet button, and then the data load when the network is on. It
     * runs through initView on every resume and on reconnect, so its listeners are set again each
     * time.
     */
    private fun loadUserView() {
        Glide.with(localContext)
            .load(Configuration.getInstance()!!.rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(binding.rewardsFragmentBanner)
        // Tapping the header shows or hides the barcode panel and sets the header text to the
        // action the next tap would perform.
        binding.llRewardsFragmentExpandText.setOnClickListener(View.OnClickListener { v: View? ->
            val resources = localActivityContext.resources
            if (binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                binding.rewardsFragmentExpandText.text = resources.getString(R.string.show_barcode)
                binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                    View.GONE
            } else {
                binding.rewardsFragmentExpandText.text = resources.getString(R.string.hide_barcode)
                binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                    View.VISIBLE
            }
        })
        // Width in pixels handed to the barcode generator; each branch below assigns it.
        var deviceWidth: Int
        val wm = localActivityContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, the width is the window bounds width minus the left and right
        // insets of the navigation bars and display cutout; for example, a 1080-pixel window with
        // no side insets gives 1080.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars()
                        or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            deviceWidth = bounds.width() - insetsWidth
            var deviceHeight = bounds.height() - insetsHeight
        } else {
            val size = Point()
            val display = wm.defaultDisplay
            display?.getSize(size)
            size.x
            size.y
            // Before API 30, the display width is reduced by twice the horizontal margin and a
            // further 80 pixels; a 1080-pixel display with a 48-pixel margin gives 1080 - 96 - 80
            // = 904.
            deviceWidth = size.x - (localActivityContext.resources
                .getDimension(
                    R.dimen.activity_horizontal_margin
                ) * 2).toInt() - 80
        }
        // A long press copies the loyalty number as plain text and shows a success note with the
        // number placed between two localized strings; returning false leaves the long click
        // unconsumed.
        binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout.setOnLongClickListener { v: View? ->
            val resources = localActivityContext.resources
            val loyaltyClipboard = String.format(
                "%s " + loyaltyNumber() + " %s",
                resources.getString(R.string.loyalty_number),
                resources.getString(R.string.copied_to_clipboard)
            )
            val clipboard =
                localActivityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("loyaltyno", loyaltyNumber())
            clipboard.setPrimaryClip(clip)
            NotifyUser.notifySuccess(localActivityContext, loyaltyClipboard, null)
            false
        }
        // The finally block runs whether or not barcode generation fails, so the number row and
        // rewards link are always set up; the inner catch only prints the failure and leaves the
        // barcode view as it was.
        try {
            try {
                // When barcodes are enabled, the bitmap is made from the customer's loyalty number
                // in the configured barcode type, with the computed width and a fixed 250 as the
                // next argument.
                if (Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                    val loyaltyBitmap = GenerateBarcode.generate(
                        getCustomer()!!.loyaltyNumber(),
                        Configuration.getInstance()!!.config!!.barcodeType,
                        deviceWidth,
                        250
                    )!!
                    binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.setImageBitmap(
                        loyaltyBitmap
                    )
                    binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.VISIBLE
                } else {
                    binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // When the number is disabled, the row becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility =
                    View.VISIBLE
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.text =
                    getCustomer()!!.loyaltyBarcodeNumber
            } else {
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility =
                    View.INVISIBLE
            }
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.text =
                Configuration.getInstance()!!.config!!.schoolRewardsLink
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.setOnClickListener(this)
        }

        // collapse the barcode section when the list is scrolled down
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Only downward scrolls, where dy is positive, collapse the panel; scrolling back up
            // never reopens it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                        binding.rewardsFragmentExpandText.text =
                            localActivityContext.resources.getString(R.string.show_barcode)
                        binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                            View.GONE
                    }
                }
            }
        })
        // Names are lowercased with the default locale, so a configured barcodeType of Code 128
        // matches "code 128" while Code128 does not. A null type becomes an empty string and
        // matches no entry.
        val formatsList = ("PDF 417," +
                "Aztec," +
                "QR," +
                "Code 128," +
                "UPC_A," +
                "EAN_13," +
                "Code 39")
            .lowercase(Locale.getDefault())
        // The configured type must equal one of the names of the comma-joined, lowercased list
        // to enable the wallet button.
        if (formatsList.split(",").contains(
                Configuration.getInstance()!!.config!!.barcodeType.orEmpty().lowercase(Locale.getDefault())
            )
        ) {
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.setOnClickListener(
                this
            )
        } else {
            // An unsupported type gets no click listener, and the button is hidden with INVISIBLE
            // so the layout keeps its space.
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility =
                View.INVISIBLE
        }
        // Shown here and hidden by whichever response handler ends the load chain that follows.
        binding.coreProgressBar.visibility = View.VISIBLE
        if (networkOn()) {
            // this company shows shopping club balances instead of reward clubs
            if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == 5539) {
                binding.rewardsFragmentBanner.visibility = View.GONE
                getShoppingClubBalanceList()
            } else {
                getConvertClubBalancesParams()
            }
        }
    }

    // load the guest view
    private fun loadGuestView() {
        // Fills the guest layout: the vendor title and guest message from Configuration, the
        // rewards banner, and the guest banner with a local placeholder while it loads. Views are
        // looked up through requireView, so this must run after onCreateView has returned a view.
        val layoutInflater = localActivityContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.footer_button_layout, null)
        view.setOnClickListener(this)
        val textView = view.findViewById<TextView>(R.id.footer_button_text)
        textView.text = localActivityContext.resources.getString(R.string.sign_in_or_sign_up)
        requireView().findViewById<TextView>(R.id.rewards_fragment_vendor).text =
            Configuration.getInstance()!!.config!!.loyaltyTitle
        requireView().findViewById<TextView>(R.id.rewards_fragment_guest_message).text =
            Configuration.getInstance()!!.rewardsGuestMessage
        Glide.with(localContext)
            .load(Configuration.getInstance()!!.rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(requireView().findViewById<AppCompatImageView>(R.id.rewards_fragment_banner))
        Glide.with(localContext)
            .load(Configuration.getInstance()!!.rewardsGuestBanner)
            .placeholder(R.drawable.rewards_percentage)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(requireView().findViewById<AppCompatImageView>(R.id.rewards_fragment_guest_banner))
    }

    /**
     * Relies on loyaltyClubArrayList being non-null, as the assertion requires; loadClubs sets it
     * just before calling here. A club counts only when it is a school, can be enrolled and is
     * enrolled, and each matching club issues a request with the same arguments.
     */
    private fun fetchSchools() {
        // fetch the school values for every enrollable school club the member is enrolled in
        for (model in loyaltyClubArrayList!!) {
            if (model.indicatorKind == IndicatorType.SCHOOL) {
                if (model.canEnroll) {
                    if (model.enrollmentStatus) {
                        fetchSchoolsAPICall()
                    }
                }
            }
        }
    }

    /**
     * Returns the schoolValueModel of the first club that is a school, enrollable and enrolled, or
     * null when no club meets all three; the school picker uses it as the preselected value.
     */
    private val schoolValue: SchoolValueModel?
        get() {
            for (model in loyaltyClubArrayList!!) {
                if (model.indicatorKind == IndicatorType.SCHOOL) {
                    if (model.canEnroll) {
                        if (model.enrollmentStatus) {
                            return model.schoolValueModel
                        }
                    }
                }
            }
            return null
        }

    /**
     * Reloads the customer from preferences before choosing the guest or member view, so
     * customerObj reflects the stored customer on every resume or reconnect.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer(localContext)
        if (isGuestUser) {
            loadGuestView()
        } else {
            loadUserView()
        }
    }

    /**
     * Runs once per view creation. It switches the guest and member layouts by guest state and,
     * for a member with no stored token, requests one.
     */
    private fun loadView() {
        AppPreferences.initialize(localActivityContext.applicationContext)
        if (isGuestUser) {
            binding.rewardsFragmentGuestLayout.visibility = View.VISIBLE
            binding.tvFragmentRewardsSignUpLink.visibility = View.VISIBLE
            binding.rewardsFragmentUserLayout.visibility = View.GONE
        } else {
            binding.rewardsFragmentGuestLayout.visibility = View.GONE
            binding.tvFragmentRewardsSignUpLink.visibility = View.GONE
            binding.rewardsFragmentUserLayout.visibility = View.VISIBLE
        }
        // skip generating the loyalty object when a token is already stored
        if (jwt != null && jwt!!.trim { it <= ' ' }.length > 1) {
            // The trim removes spaces and control characters, so a stored token needs at least two
            // remaining characters to skip regeneration; null, blank or one-character values fall
            // through.
            return
        }
        // Without a loyalty number no token is requested and jwt stays as it was, so a wallet tap
        // does nothing while jwt is null or blank.
        if (!TextUtils.isEmpty(loyaltyNumber())) {
            postGenerateLoyaltyObjAPICall()
        }
    }

    /**
     * With the V4 menu enabled, bottom sheet state changes resize the bottom margins: 116 dp when
     * expanded or collapsed, 56 dp for any other state such as hidden, dragging or settling.
     */
    private fun onClickListener() {
        binding.tvFragmentRewardsSignUpLink.setOnClickListener(this)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Stores the list as given, null included, and hides the progress bar; storing null makes the
     * next loadClubs fetch schools again.
     */
    private fun showSchools(schoolValues: ArrayList<SchoolValueModel>?) {
        this.schoolValues = schoolValues
        binding.coreProgressBar.visibility = View.GONE
    }

    /**
     * Rebuilds the club list from a response. A non-empty list replaces the stored copy, starts a
     * school fetch when no schools are held, computes the redeem message and installs a new
     * adapter. A null or empty list stores an empty copy and opens the barcode panel instead.
     */
    private fun loadClubs(loyaltyClubs: ArrayList<LoyaltyClubModel>?) {
        try {
            // runOnUiThread runs the block at once when already on the main thread, so in that
            // case exceptions from the block reach the catch below.
            localActivityContext.runOnUiThread {
                if (loyaltyClubs != null && loyaltyClubs.size > 0) {
                    this.loyaltyClubArrayList = ArrayList(loyaltyClubs)
                    if (schoolValues != null) {
                        if (schoolValues!!.size <= 0) {
                            fetchSchools()
                        }
                    } else {
                        fetchSchools()
                    }
                    // The warning is built only when a points club was cached; for example, 300
                    // points with a gauge of 500 picks the sufficient message with #P set to 300.
                    val pointBalance = returnPointBalance()
                    val redeemMsg = if (loyaltyClubGlobal != null) updatePointBalanceWarningMessage(
                        pointBalance, loyaltyClubGlobal?.gaugeValue?.toInt()
                    ) else ""
                    // A new adapter replaces the previous one on each call and receives the
                    // response list, the redeem message and the cached expiry date;
                    // clubsListAdapter keeps it for toggle and refresh callbacks.
                    clubsListAdapter = ClubsListAdapter(
                        localActivityContext,
                        requireActivity(),
                        loyaltyClubs,
                        this,
                        redeemMsg,
                        pointBalanceExpiryDate
                    )
                    val mLayoutManager: RecyclerView.LayoutManager =
                        LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                        mLayoutManager
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                        ItemOffsetDecoration(localContext, R.dimen.zero_dp)
                    )
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                        clubsListAdapter
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setScrollBarSize(
                        0
                    )

                    // restore the scroll position of the last clicked club
                    if (lastClickedPosition > loyaltyClubs.size) {
                        // A saved position beyond the list size, such as 12 with 10 clubs, scrolls
                        // smoothly to the top instead.
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                                0
                            )
                        }
                    } else {
                        // Position 0 needs no scroll; a saved 4 with 10 clubs jumps straight to
                        // item 4.
                        if (lastClickedPosition > 0) {
                            // The scroll is posted so it runs after layout.
                            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(
                                    lastClickedPosition
                                )
                            }
                        }
                    }
                } else {
                    // An empty result still leaves a non-null list for fetchSchools and
                    // schoolValue to iterate, and the barcode panel opens with its header text set
                    // to match.
                    loyaltyClubArrayList = ArrayList()
                    binding.rewardsFragmentExpandText.text =
                        localActivityContext.resources.getString(R.string.hide_barcode)
                    binding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                        View.VISIBLE
                }
                // Hidden on both branches once the block has run.
                binding.coreProgressBar.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Reached when running or posting the block throws; the progress bar is hidden so the
            // screen does not stay in its loading state.
            e.printStackTrace()
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    /**
     * Shows shopping club balances with a ShoppingClubsAdapter whose click handler is given the
     * same list and this fragment. An empty list replaces the list with the error panel, a no-data
     * message and no icon.
     */
    private fun loadShoppingClubsBalance(shoppingClubsBalanceList: ArrayList<ShoppingClubBalanceModel>) {
        try {
            if (shoppingClubsBalanceList.size > 0) {
                // The list and error panel are reset explicitly because an earlier empty or failed
                // response may have swapped them.
                binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
                val exclusiveSchoolsAdapter = ShoppingClubsAdapter(
                    localContext,
                    shoppingClubsBalanceList,
                    ShoppingClubClickHandler(shoppingClubsBalanceList, this)
                )
                val mLayoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                    mLayoutManager
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                    ItemOffsetDecoration(localContext, R.dimen.zero_dp)
                )
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                    exclusiveSchoolsAdapter
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setScrollBarSize(0)
            } else {
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
                binding.errorContainer.globalBasicErrorText.text =
                    localContext.resources.getText(R.string.no_data_found)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ViewModelProvider returns the same LoyaltyViewModel for this fragment whenever the same
     * class is requested, so this and every other API method here go through one shared instance,
     * and each call registers another observer on its observable. The two string arguments are
     * passed as literals.
     */
    private fun fetchSchoolsAPICall() {
        val fetchSchoolsFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val fetchSchoolsVM = ViewModelProvider(
            this,
            fetchSchoolsFactory
        ).get(LoyaltyViewModel::class.java)
        fetchSchoolsVM.getFetchSchoolVMProcess("Beneficiary", "1")
        observeViewModelFetchSchools(fetchSchoolsVM)
    }

    /**
     * Handles only successful responses that carry data; a response without clubValueList stores
     * null, and a failure leaves schoolValues and the progress bar unchanged.
     */
    private fun observeViewModelFetchSchools(fetchSchoolsVM: LoyaltyViewModel) {
        val observable = fetchSchoolsVM.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.data != null) {
                if (response.data.has("clubValueList")) {
                    showSchools(
                        BaseApiResponse.getResponseArray(
                            response.data.getAsJsonArray(
                                "clubValueList"
                            ).toString(), SchoolValueModel::class.java
                        )
                    )
                } else {
                    showSchools(null)
                }
            }
        })
    }

    /***
     * fetch clubs API call.
     */
    fun fetchClubsAPICall() {
        // Also called after the conversion parameters load, after a redeem confirmation, after a
        // failed enrollment and after a school change; a null loyalty number is sent as an empty
        // string with the browse store id.
        val fetchClubsFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val fetchClubsVM = ViewModelProvider(
            this,
            fetchClubsFactory
        ).get(LoyaltyViewModel::class.java)
        fetchClubsVM.getFetchClubsVMProcess(loyaltyNumber() ?: "", browseStoreId.toString())
        observeViewModelFetchClubs(fetchClubsVM)
    }

    /**
     * Finds the first club whose clubName or indicatorType equals points, ignoring case. A match
     * is cached, and its transaction details are fetched before the list loads; otherwise the
     * clubs load directly. A failed response does nothing here, so the progress bar keeps its
     * state.
     */
    private fun observeViewModelFetchClubs(fetchClubsVM: LoyaltyViewModel) {
        val observable = fetchClubsVM.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.data != null) {
                val loyaltyClubs = BaseApiResponse.getResponseArray(
                    response.data.getAsJsonArray("loyaltyClubList").toString(),
                    LoyaltyClubModel::class.java
                )
                var isPointsType = false
                var loyaltyClub: LoyaltyClubModel? = null
                for (clubObj in loyaltyClubs) {
                    loyaltyClub = clubObj
                    if ((loyaltyClub.clubName != null && loyaltyClub.clubName.equals(
                            "points",
                            ignoreCase = true
                        )) || (loyaltyClub.indicatorType != null && loyaltyClub.indicatorType.equals(
                            "points",
                            ignoreCase = true
                        ))
                    ) {
                        loyaltyClubGlobal = loyaltyClub // Caching the points club
                        isPointsType = true
                        break
                    }
                }
                // On a match loyaltyClub holds the points club; with no match it holds the last
                // club, but that branch does not use it.
                if (isPointsType) {
                    getFuelDetailsAPICall(loyaltyClub, loyaltyClubs)
                } else {
                    loadClubs(loyaltyClubs)
                }
            }
        })
    }

    /**
     * Sends the loyalty number, or an empty string, together with both the home and the browse
     * store id.
     */
    private fun getShoppingClubBalanceList() {
        val fetchClubsFactory = LoyaltyViewModel.Factory(localActivityContext.application)
        val fetchClubsVM = ViewModelProvider(
            this,
            fetchClubsFactory
        ).get(LoyaltyViewModel::class.java)
        fetchClubsVM.getShoppingClubBalanceListVMProcess(
            loyaltyNumber() ?: "",
            homeStoreId.toString(),
            browseStoreId.toString()
        )
        observeViewModelGetShoppingClubsList(fetchClubsVM)
    }

    private fun observeViewModelGetShoppingClubsList(fetchClubsVM: LoyaltyViewModel) {
        val observable = fetchClubsVM.observable
        // The progress bar is hidden after every response, a null one included; a failure shows
        // the error panel with no icon and the server message.
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    loadShoppingClubsBalance(
                        BaseApiResponse.getResponseArray(
                            response.data.getAsJsonArray("shoppingClubBalanceList")
                                .toString(), ShoppingClubBalanceModel::class.java
                        )
                    )
                } else {
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                        View.GONE
                    binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                    binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
                    binding.errorContainer.globalBasicErrorText.text =
                        localContext.resources.getText(R.string.no_data_found)
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
            binding.coreProgressBar.visibility = View.GONE
        })
    }

    /**
     * enroll member clubs API call
     */
    private fun putEnrollMemberClubsAPICall(clubListToggle: String) {
        // Sends an empty body, the loyalty number asserted non-null, the browse store id and the
        // toggle string that onClubClicked takes from ClubsListAdapter.onClubToggled.
        val putEnrolMemberFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val putEnrolMemberVM = ViewModelProvider(
            this,
            putEnrolMemberFactory
        ).get(LoyaltyViewModel::class.java)
        putEnrolMemberVM.putEnrollMemberClubsVMProcess(
            WeldevikClients.EMPTY_BODY,
            loyaltyNumber()!!,
            browseStoreId.toString(),
            clubListToggle
        )
        observeViewModelPutEnrollMember(putEnrolMemberVM)
    }

    /**
     * Success refreshes only the school values; failure refetches the clubs so the list shows the
     * server's enrollment state again.
     */
    private fun observeViewModelPutEnrollMember(putEnrolMemberVM: LoyaltyViewModel) {
        val observable = putEnrolMemberVM.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    fetchSchoolsAPICall()
                } else {
                    fetchClubsAPICall()
                }
            }
        })
    }

    /***
     * Get generated loyalty object.
     */
    private fun postGenerateLoyaltyObjAPICall() {
        // Observed with the view lifecycle owner rather than the fragment itself. A successful
        // response stores its jwt field in the shared companion token that the wallet button
        // reads.
        LoyaltyTask.postGenerateLoyaltyObjAPICall(
            requireActivity()
        ).observable.observe(
            viewLifecycleOwner,
            { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    // A response without data or without a jwt field stores null.
                    jwt = response.data?.get("jwt")?.asString
                }
            })
    }

    /**
     * Method to make API call to redeem points balances
     */
    private fun redeemPointBalances() {
        // Shows the progress bar, then requests the conversion using the cached customer's loyalty
        // number, or -1 when no customer is loaded.
        binding.coreProgressBar.visibility = View.VISIBLE
        val dataFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val redeemPointBalancesVM = ViewModelProvider(
            this,
            dataFactory
        ).get(LoyaltyViewModel::class.java)
        redeemPointBalancesVM.postConvertClubBalances(
            customerObj?.loyaltyNumber() ?: "-1"
        )
        observeViewModelRedeemPointBalances(redeemPointBalancesVM)
    }

    /***
     * Redeem point balances API call callback. To show balance conversion response.
     * @param redeemPointBalancesVM - LoyaltyViewModel
     */
    private fun observeViewModelRedeemPointBalances(redeemPointBalancesVM: LoyaltyViewModel) {
        // Success opens a confirmation dialog with the response message and a congratulations
        // title, and refetches the clubs when it is dismissed; the progress bar stays visible
        // until that chain hides it. Failure hides the bar and shows the message, or an empty one.
        val observable = redeemPointBalancesVM.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful) {
                val confirmDialog = DialogBalancePointsConfirmation.getInstance(
                    object : DialogDismissCallback {
                        override fun dismissed(returnData: Any?) {
                            fetchClubsAPICall()
                        }
                    },
                    response.message ?: "",
                    localContext.resources.getString(R.string.congratulations),
                    localContext.resources.getString(R.string.ok),
                    false, true
                )
                confirmDialog.show(childFragmentManager, "")
            } else {
                binding.coreProgressBar.visibility = View.GONE
                NotifyUser.notifyError(localActivityContext, response?.message ?: "", null)
            }
        })
    }

    /**
     * Fetches the points conversion amount, points and messages,
     * then loads the clubs.
     */
    private fun getConvertClubBalancesParams() {
        // First call of the member load chain started from loadUserView.
        val dataFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val getConvertClubBalances = ViewModelProvider(
            this,
            dataFactory
        ).get(LoyaltyViewModel::class.java)
        getConvertClubBalances.getConvertClubBalancesParams()
        observeViewModelGetConvertClubBalancesParams(getConvertClubBalances)
    }

    /**
     * The clubs are fetched after every response, success or not; a failed call keeps the four
     * strings from the previous successful load.
     */
    private fun observeViewModelGetConvertClubBalancesParams(
        getConvertClubBalances: LoyaltyViewModel
    ) {
        val observable = getConvertClubBalances.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful) {
                // Each field is read only when the data has it, and a missing field stores an
                // empty string.
                convertBalanceAmount =
                    if (response.data?.get("amount") != null) response.data?.get(
                        "amount"
                    )?.asString
                        ?: "" else ""
                convertBalancePoints =
                    if (response.data?.get("points") != null) response.data?.get(
                        "points"
                    )?.asString
                        ?: "" else ""
                sufficientPointsMessage =
                    if (response.data?.get("sufficientPointsMessage") != null) response.data?.get(
                        "sufficientPointsMessage"
                    )?.asString
                        ?: "" else ""
                inSufficientPointsMessage =
                    if (response.data?.get("inSufficientPointsMessage") != null) response.data?.get(
                        "inSufficientPointsMessage"
                    )?.asString
                        ?: "" else ""
            }
            fetchClubsAPICall()
        })
    }

    /*** get transaction API call */
    private fun getFuelDetailsAPICall(
        loyaltyClub: LoyaltyClubModel?,
        loyaltyClubs: ArrayList<LoyaltyClubModel>
    ) {
        // loyaltyClubs is carried through only for the list rebuild; the details click passes an
        // empty list because it opens a dialog instead.
        val getFuelDetailFactory = LoyaltyViewModel.Factory(
            localActivityContext.application
        )
        val fuelDetailVM = ViewModelProvider(
            this,
            getFuelDetailFactory
        ).get(LoyaltyViewModel::class.java)
        fuelDetailVM.getFuelRewardDetailsVMProcess(
            loyaltyNumber() ?: "",
            browseStoreId.toString(),
            loyaltyClub?.maId.toString()
        )
        observeViewModelFuelDetail(fuelDetailVM, loyaltyClubs, loyaltyClub)
    }

    /**
     * Handles three outcomes: success with data, which sets the expiry and then refreshes or opens
     * details; a failed response, which shows its message; and a null response, which shows the
     * no-details string.
     */
    private fun observeViewModelFuelDetail(
        fuelDetailVM: LoyaltyViewModel,
        loyaltyClubs: ArrayList<LoyaltyClubModel>,
        loyaltyClub: LoyaltyClubModel?
    ) {
        val observable = fuelDetailVM.observable
        observable?.observe(this, { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    val accountTransactionArray = BaseApiResponse.getResponseArray(
                        response.data.getAsJsonObject("accountTransactionList")
                            .getAsJsonArray("accountTransaction").toString(),
                        AccountTransactionModel::class.java
                    )
                    if (accountTransactionArray.size > 0) {
                        // Keeps transactions whose expirationDate lies after
                        // System.currentTimeMillis and formats the first kept one in response
                        // order; with entries expiring yesterday and next month, the next-month
                        // date is used.
                        val currentDate = System.currentTimeMillis()
                        val sort = ArrayList<AccountTransactionModel>()
                        for (accountTransactionModel in accountTransactionArray) {
                            if (accountTransactionModel.expirationDate > currentDate) {
                                sort.add(accountTransactionModel)
                            }
                        }
                        if (sort.size > 0) {
                            val expirationDate = sort[0].expirationDate
                            // Locale.ROOT keeps the month/day/year text the same whatever the
                            // device locale.
                            pointBalanceExpiryDate = DateOperations.parseMilliSeconds(
                                expirationDate, SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                            )
                        }
                    } else {
                        // With no transactions the bar is hidden here, and pointBalanceExpiryDate
                        // keeps its previous value.
                        binding.coreProgressBar.visibility = View.GONE
                    }
                    if (!isDetailCall) {
                        /** THIS CALL FOR REFRESH **/
                        loadClubs(loyaltyClubs)
                    } else {
                        /** THIS CALL FOR DETAILS **/
                        binding.coreProgressBar.visibility = View.GONE
                        // The dialog receives the club and the full transaction list, expired
                        // entries included.
                        val f = PointsBalanceDialogFragment.getInstance(
                            loyaltyClub, accountTransactionArray
                        )
                        if (!f.isVisible) {
                            f.show(childFragmentManager, null)
                        }
                    }
                } else {
                    binding.coreProgressBar.visibility = View.GONE
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            } else {
                binding.coreProgressBar.visibility = View.GONE
                NotifyUser.notifyError(
                    localActivityContext,
                    localContext.resources.getString(R.string.no_details_rewards),
                    null
                )
            }
        })
    }

    /**
     * This method return the actual points we had
     * @return points balance
     */
    private fun returnPointBalance(): Int {
        // A blank string gives 0; otherwise it is parsed with toInt, so "300" gives 300.
        return if (convertBalancePoints.isNotBlank())
            convertBalancePoints.toInt() else 0
    }

    /**
     * This method return the string message to append in the redeem points view
     * Which kinda warning to the user for points/dollar amount on redeem page
     * @return - Updated string message
     */
    private fun updatePointBalanceWarningMessage(
        checkPointsBalance: Int,
        gaugeValue: Int?
    ) = run {
        // The amount is parsed as a Double and truncated, so 12.75 gives 12. With 300 points and a
        // gauge of 500, the sufficient message gets #P = 300 and #A = $12. With a gauge of 200,
        // the insufficient message gets #P = 300 - 200 = 100. A null gauge counts as 0, and $$
        // renders a literal dollar sign before the number.
        val amountValue = if (convertBalanceAmount.isNotBlank())
            convertBalanceAmount.toDouble().toInt() else 0
        if ((gaugeValue ?: 0) >= checkPointsBalance) {
            sufficientPointsMessage.replace("#P", checkPointsBalance.toString(), false)
                .replace("#A", "$$amountValue", false)
        } else {
            inSufficientPointsMessage.replace(
                "#P",
                (checkPointsBalance - (gaugeValue ?: 0)).toString(),
                false
            )
                .replace("#A", "$$amountValue", false)
        }
    }

    /**
     * Converts dp to pixels by density with rounding; at density 2.0, 116 gives 232 and the 40 dp
     * footer height gives 80. It applies the margin to the list and to the sign-up footer, which
     * is pinned to the parent bottom, replacing their existing layout params.
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        val scale = localContext.resources.displayMetrics.density
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val layoutParamsFooter = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (40 * scale + 0.5f).toInt()
        )
        val padding: Int = (paddingBottom * scale + 0.5f).toInt()
        layoutParams.setMargins(0, 0, 0, padding)
        layoutParamsFooter.setMargins(0, 0, 0, padding)
        layoutParamsFooter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams = layoutParams
        binding.tvFragmentRewardsSignUpLink.layoutParams = layoutParamsFooter
    }


    /****************** Override Methods ***********************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be both a MainActivityInterface and an Activity, since either cast throws
        // ClassCastException otherwise.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardsCoreLayoutBinding.inflate(inflater, container, false)
        // Reads localContext, so onAttach must already have run; with the V4 menu the first margin
        // depends on whether the main bottom sheet is hidden.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                // 116 dp while the bottom sheet is shown, 56 dp when it is hidden.
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
            binding.tvFragmentRewardsSignUpLink.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding.llRewardsFragmentExpandText.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layout visibility and the sign-up and sheet listeners are set once per view; data
        // loading waits for onResume.
        super.onViewCreated(view, savedInstanceState)
        loadView()
        onClickListener()
    }

    override fun onResume() {
        super.onResume()
        // The same company id check as loadUserView picks the clubs title; every other id gets the
        // reward balances title.
        val title = if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == 5539) {
            R.string.clubs
        } else {
            R.string.my_reward_balances
        }
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.setToolbar(0, 0, title, false, 0)
        // Reset before initView so the transaction response of the reload rebuilds the list
        // instead of opening the details dialog.
        isDetailCall = false
        initView()
        trackScreenView("Rewards", simpleName)
    }

    /**
     * Dispatches this fragment's own clicks by view id: the rewards link, the sign-up footer and
     * the wallet button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loyalty_program_dialog_link -> {
                val intent = Intent(localActivityContext, WebViewLoaderActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://" + Configuration.getInstance()!!.config!!.schoolRewardsLink
                )
                intent.putExtra(
                    "title", String.format(
                        "%s %s",
                        ConfigurationOperations.whiteLabelConfig(localContext).appTitle,
                        ConfigurationOperations.whiteLabelConfig(localContext).appSubTitle
                    )
                )
                localActivityContext.startActivity(intent)
            }
            R.id.tv_fragment_rewards_sign_up_link -> {
                // Data sync is stopped before login opens, and the host activity finishes, so
                // going back does not return to this screen.
                mainActivityInterface.dataSyncAction(ServiceAction.STOP)
                val intent = Intent(localActivityContext, LoginActivity::class.java)
                localActivityContext.startActivity(intent)
                localActivityContext.finish()
            }
            R.id.loyalty_program_dialog_wallet_button -> {
                // save the loyalty card to the wallet with the stored token
                if (jwt?.trim { it <= ' ' }?.isNotEmpty() == true) {
                    val walletPaymentIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.android.com/payapp/savetoandroidpay/" + jwt)
                        )
                    startActivityResult.launch(walletPaymentIntent)
                }
            }
        }
    }

    /**
     * Each block below checks a different view id, so at most one of them acts on a given call; a
     * null view does nothing.
     */
    override fun onClubClicked(
        view: View?, position: Int, loyaltyClub: LoyaltyClubModel?
    ) {
        if (view != null) {
            // Remembers the position for the scroll restore and sends the adapter's toggle string;
            // taps before the adapter exists are ignored.
            if (view.id == R.id.rewards_item_toggle) {
                lastClickedPosition = position
                if (clubsListAdapter != null) {
                    binding.coreProgressBar.visibility = View.VISIBLE
                    putEnrollMemberClubsAPICall(clubsListAdapter!!.onClubToggled())
                }
            }
        }
        if (view != null) {
            if (view.id == R.id.rewards_item_school_change) {
                // loyaltyClub must be non-null here. A COUNTER club opens its fuel details dialog
                // instead of the school picker.
                if (loyaltyClub!!.indicatorKind == IndicatorType.COUNTER) {
                    val f =
                        FuelDetailsDialogFragment.getInstance(loyaltyClub)
                    f.show(childFragmentManager, null)
                } else {
                    // The picker opens once the school list is loaded (with the current value, if
                    // the member has one). Otherwise the schools are fetched, and the member must tap again.
                    if (schoolValues != null) {
                        val f = SchoolDialogFragment.getInstance(
                            schoolValues, schoolValue?.value, object : DialogDismissListener {
                                override fun dismissed(returnData: Any?) {
                                    // Only a Boolean true refetches the clubs; any other result
                                    // leaves the screen as it is.
                                    if (returnData is Boolean) {
                                        if (returnData) {
                                            binding.coreProgressBar.visibility = View.VISIBLE
                                            fetchClubsAPICall()
                                        }
                                    }
                                }

                                override fun openDetails(
                                    product: ProductModel,
                                    productType: ProductType
                                ) {
                                }

                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
                            }
                        )
                        if (!f.isVisible) {
                            f.show(childFragmentManager, null)
                        }
                    } else {
                        fetchSchoolsAPICall()
                    }
                }
            }
        }
        if (view != null) {
            if (view.id == R.id.ll_btn_points_balance_details) {
                // Set before the request so the transaction response opens the details dialog
                // instead of rebuilding the list.
                isDetailCall = true
                if (networkOn()) {
                    binding.coreProgressBar.visibility = View.VISIBLE
                    getFuelDetailsAPICall(loyaltyClub, ArrayList())
                }
            }
        }
        /*** Points balances Redeem button click*/
        if (view != null) {
            if (view.id == R.id.ll_btn_points_balance_redeem) {
                // Opens RedeemPointsRewardsFragment with the club and the cached expiry, points
                // and amount strings, which are empty if the conversion parameters never loaded.
                isDetailCall = false
                if (networkOn() && loyaltyClub != null) {
                    val redeemPointsRewardsFragment = RedeemPointsRewardsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("loyalty_club", loyaltyClub)
                    bundle.putString("expiry_date", pointBalanceExpiryDate)
                    bundle.putString("points_balance", convertBalancePoints)
                    bundle.putString("points_bal_amt", convertBalanceAmount)
                    redeemPointsRewardsFragment.arguments = bundle
                    mainActivityInterface.setFragment(redeemPointsRewardsFragment, FragmentId.FragmentRedeemPointRewards.index.toString())
                }
            }
        }
        /*** Redeem button click*/
        if (view != null) {
            if (view.id == R.id.btn_redeem) {
                // make the API call to convert the points balance
                if (networkOn()) {
                    // The conversion request shows the progress bar, and a success ends with a
                    // club refetch after the dialog is dismissed.
                    redeemPointBalances()
                }
            }
        }
    }

    /**
     * Stores a copy for school lookups and, on the main thread, tells the existing adapter to
     * rebind instead of replacing it.
     */
    override fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>) {
        loyaltyClubArrayList = ArrayList(loyaltyClubs)
        localActivityContext.runOnUiThread {
            if (clubsListAdapter != null) {
                clubsListAdapter!!.notifyDataSetChanged()
            }
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A regained connection reruns initView and reloads the member or guest view; a lost
        // connection changes nothing.
        if (isConnected) {
            initView()
        }
    }

    /**
     * jwt lives in the companion, so every instance in the process shares it and it survives view
     * recreation; loadView checks it to skip token generation.
     */
    companion object {
        /** Token used to save the loyalty card to the wallet */
        @JvmStatic
        var jwt: String? = null
    }
}
