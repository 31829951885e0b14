/*
 * Shows a full-screen rewards dialog that switches between a guest layout and a signed-in layout.
 * For signed-in users it draws the banner and a collapsible loyalty barcode panel with
 * copy-to-clipboard and a wallet button, then fetches loyalty clubs through LoyaltyViewModel and
 * lists them in a RecyclerView. Toggling a club sends an enrollment update, and its response
 * starts a fresh fetch of schools or clubs. The school list is cached in schoolValues and feeds a
 * picker dialog. onAttach must run before anything else, because every method uses the activity it
 * stores, and configModel is set only in onCreateView.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogRewardsLayoutBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

/**
 * Fragment dialog for the rewards screen; it also receives club row clicks and list refreshes from
 * ClubsListAdapter through ClubItemClicked.
 */
class RewardsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    ClubsListAdapter.ClubItemClicked {
    /**
     * Passed as the class name to trackScreenView and used as the tag of the school picker dialog.
     */
    private val simpleName = "RewardsDialogFragment"
    private lateinit var configModel: ConfigModel
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Stays null until loadClubs receives a non-empty club list; a new adapter is built on every
     * such load.
     */
    private var clubsListAdapter: ClubsListAdapter? = null
    private lateinit var rewardsLayoutBinding: DialogRewardsLayoutBinding
    /**
     * Position of the last toggled club row, kept so loadClubs can scroll back to it after the
     * list is rebuilt.
     */
    private var lastClickedPosition = 0
    /**
     * Cached school choices; null means they have not been fetched yet or the response had no
     * clubValueList.
     */
    private var schoolValues: java.util.ArrayList<SchoolValueModel>? = null
    /**
     * Null until the first clubs response; loadClubs sets it to an empty list when no clubs come
     * back, so later reads find a list.
     */
    private var loyaltyClubArrayList: ArrayList<LoyaltyClubModel>? = null

    /**
     * Stores the host context twice, once as Context and once as Activity; every later method
     * relies on these fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host must be an Activity, because this cast throws otherwise.
        localActivityContext = context as Activity
    }

    /**
     * Inflates the binding and loads the white-label config; methods that read configModel depend
     * on this running first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rewardsLayoutBinding = DialogRewardsLayoutBinding.inflate(inflater, container, false)
        configModel = ConfigurationOperations.whiteLabelConfig(localContext)

        //Setting Title
        rewardsLayoutBinding.tvTitle.text =
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.rewards))

        // The V4 menu flag switches the sign-up link, the progress indicator and the expand text
        // to the V4 palette colours; with the flag off, the layout colours stay as they are.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            rewardsLayoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
            rewardsLayoutBinding.rewardsFragmentExpandText.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color

                )
            )
        }

        return rewardsLayoutBinding.root
    }

    /**
     * Sets the guest or user visibility once and wires the close and sign-up buttons; the content
     * itself is filled in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadView()
        onClickListener()
    }

    /**
     * initView runs on every resume, so the signed-in view rebuilds its barcode and fetches clubs
     * again each time the dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initView()

        //Rewards Screen View
        trackScreenView("Rewards", simpleName)
    }

    /**
     * Picks the guest or signed-in content through the same isGuestUser check that loadView uses
     * for visibility.
     */
    private fun initView() {
        if (isGuestUser())
            loadGuestView()
        else
            loadUserView()
    }

    /**
     * Load user view.
     */
    private fun loadUserView() {

        // Banner image is cached on disk by Glide and fades in over 250 ms.
        Glide.with(localContext)
            .load(configModel.rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(rewardsLayoutBinding.rewardsFragmentBanner)

        //Expand the barcode
        rewardsLayoutBinding.rewardsFragmentExpandText.setOnClickListener {
            // Tapping the expand text flips the barcode panel between VISIBLE and GONE and sets
            // the label to the action the next tap will perform.
            val resources = localActivityContext.resources
            if (rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                rewardsLayoutBinding.rewardsFragmentExpandText.text =
                    resources.getString(R.string.show_barcode)
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                    View.GONE
            } else {
                rewardsLayoutBinding.rewardsFragmentExpandText.text =
                    resources.getString(R.string.hide_barcode)
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                    View.VISIBLE
            }
        }

        //Get Screen Size
        val screenSize: Int
        val windowManager = localActivityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and up, the width is the window bounds minus the left and right navigation bar
        // and cutout insets; the height insets are read but not used for the width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            screenSize = bounds.width() - insetsWidth
        } else {
            val displaySize = Point()
            windowManager.defaultDisplay?.getSize(displaySize)
            val width: Int = displaySize.x
            val height: Int = displaySize.y
            // Below API 30, the width is the display width minus twice the horizontal margin and a
            // further 80 px; for example, a 1080 px display with a 48 px margin gives 1080 - 96 -
            // 80 = 904.
            screenSize =
                displaySize.x - (localActivityContext.resources.getDimension(R.dimen.activity_horizontal_margin) * 2)
                    .toInt() - 80
        }

        // A long press on the barcode copies the loyalty number to the clipboard under the label
        // loyaltyno.
        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout
            .setOnLongClickListener { v: View? ->
                val resources = localActivityContext.resources
                val sb = StringBuilder()
                sb.append(resources.getString(R.string.loyalty_number)).append(" ")
                    .append(loyaltyNumber())
                    .append(" ").append(resources.getString(R.string.copied_to_clipboard))

                val message = sb.toString()

                val clipboard: ClipboardManager? =
                    localActivityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData =
                    ClipData.newPlainText("loyaltyno", loyaltyNumber())
                clipboard?.setPrimaryClip(clip)

                // The success message appears only when the clipboard service was found.
                if (clipboard != null)
                    NotifyUser.notifySuccess(localActivityContext, message, notifyHeader)
                // Returning false leaves the long press unconsumed.
                false
            }


        //Try Catch for Barcode Generation
        try {
            // The barcode bitmap is screenSize wide and 250 high; a null loyalty number or barcode
            // type is passed as an empty string, and a null bitmap hides the image.
            if (configModel.isBarcodeEnable) {
                val generateBarcode = GenerateBarcode.generate(
                    loyaltyNumber() ?: "",
                    configModel.barcodeType ?: "",
                    screenSize,
                    250
                )
                if (generateBarcode != null) {
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.setImageBitmap(
                        generateBarcode
                    )
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.VISIBLE
                } else {
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.GONE
                }
            } else {
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            // Any exception from barcode generation is only printed; the finally block below still
            // fills in the number and the link.
            e.printStackTrace()
        } finally {
            //Get Loyalty Number
            val loyaltyProgramDialogBarcodeNumber: TextView =
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber
            // getCustomer() must return a customer here when the loyalty number is enabled,
            // because the !! throws otherwise.
            if (configModel.isLoyaltyNumberEnable) {
                loyaltyProgramDialogBarcodeNumber.visibility = View.VISIBLE
                loyaltyProgramDialogBarcodeNumber.text = getCustomer()!!.loyaltyBarcodeNumber
            } else {
                // INVISIBLE keeps the number's space in the layout, unlike GONE.
                loyaltyProgramDialogBarcodeNumber.visibility = View.INVISIBLE
            }

            //Get the Link
            val loyaltyProgramDialogLink: TextView =
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink
            loyaltyProgramDialogLink.text = configModel.schoolRewardsLink
            // Tapping the link is handled in onClick, which opens it in WebViewLoaderActivity.
            loyaltyProgramDialogLink.setOnClickListener(this@RewardsDialogFragment)
        }


        // Earlier listeners are cleared first, since this method runs on every resume and would
        // otherwise stack one scroll listener per resume.
        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.clearOnScrollListeners()
        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
            .addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
                // Scrolling the club list down (dy > 0) collapses an open barcode panel and resets
                // the expand label, matching the state the expand toggle would produce.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down
                    if (dy > 0) {
                        if (rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                            rewardsLayoutBinding.rewardsFragmentExpandText.text =
                                localActivityContext.resources.getString(R.string.show_barcode)
                            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility =
                                View.GONE
                        }
                    }
                }
            })

        // Lower-cased with Locale.ROOT on both sides, so matching ignores case; for example, "code
        // 128" matches, while "Code128" does not because of the missing space.
        val barcodesSupportedByController =
            "PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.ROOT)
        // barcodeType must equal one entry of this comma-separated list. A type outside the list
        // hides the wallet button but keeps its space because it is INVISIBLE.
        if (barcodesSupportedByController.split(",").contains(configModel.barcodeType.orEmpty().lowercase(Locale.ROOT))) {
            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.setOnClickListener(
                this@RewardsDialogFragment
            )
        } else {
            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility =
                View.INVISIBLE
        }

        // The loader stays on until a clubs response reaches loadClubs or onClubsRefreshed.
        rewardsLayoutBinding.setLoaderOn(true)
        fetchClubsAPICall()
    }

    /**
     * Fills the guest layout with the config's loyalty title, guest message, rewards banner and
     * guest banner.
     */
    private fun loadGuestView() {
        val layoutInflater =
            localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        if (layoutInflater != null) {
            // The footer view is inflated with a click listener and label, and it is not added to
            // any parent here.
            val footerView = layoutInflater.inflate(R.layout.footer_button_layout, null)
            footerView.setOnClickListener(this)
            val footerButtonText = footerView.findViewById<TextView>(R.id.footer_button_text)
            footerButtonText.text = localActivityContext.resources.getString(R.string.sign_in_or_sign_up)
        }

        //Business
        val rewardsFragmentVendorMessage: TextView = requireView().findViewById(R.id.rewards_fragment_vendor)
        rewardsFragmentVendorMessage.text = configModel.loyaltyTitle

        //Guest Message
        val rewardsFragmentGuestMessage: TextView = requireView().findViewById(R.id.rewards_fragment_guest_message)
        rewardsFragmentGuestMessage.text = configModel.rewardsGuestMessage

        //Load rewards banner
        val rewardsFragmentGuestBanner: AppCompatImageView = requireView().findViewById(R.id.rewards_fragment_banner)
        Glide.with(localContext)
            .load(configModel.rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(rewardsFragmentGuestBanner)

        //Load guest banner
        val rewardsFragmentGuestLogo: AppCompatImageView = requireView().findViewById(R.id.rewards_fragment_guest_banner)
        // The guest banner shows the rewards_percentage drawable until the image loads.
        Glide.with(localContext)
            .load(configModel.rewardsGuestBanner)
            .placeholder(R.drawable.rewards_percentage)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(rewardsFragmentGuestLogo)
    }

    /**
     * Load view.
     */
    private fun loadView() {
        // Hides the loader, then shows either the guest layout with its sign-up link or the user
        // layout, never both.
        rewardsLayoutBinding.setLoaderOn(false)
        if (isGuestUser()) {
            rewardsLayoutBinding.rewardsFragmentGuestLayout.visibility = View.VISIBLE
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.visibility = View.VISIBLE
            rewardsLayoutBinding.rewardsFragmentUserLayout.visibility = View.GONE
        } else {
            rewardsLayoutBinding.rewardsFragmentGuestLayout.visibility = View.GONE
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.visibility = View.GONE
            rewardsLayoutBinding.rewardsFragmentUserLayout.visibility = View.VISIBLE
        }

        // A new loyalty object is requested when jwt is null or is at most one character after
        // trimming control characters and spaces, and only if a loyalty number exists; for
        // example, jwt " a " trims to "a" and still triggers the request.
        if (jwt == null || jwt!!.trim { it <= ' ' }.length <= 1) {
            if (!TextUtils.isEmpty(loyaltyNumber())) {
                postGenerateLoyaltyObjAPICall()
            }
        }
    }

    private fun onClickListener() {
        rewardsLayoutBinding.rewardDialogClose.setOnClickListener(this@RewardsDialogFragment)
        rewardsLayoutBinding.tvFragmentRewardsSignUpLink.setOnClickListener(this@RewardsDialogFragment)
    }

    /**
     * Handles the wallet button, the rewards link, the sign-up link and the close button; any
     * other id is ignored.
     */
    override fun onClick(v: View?) {
        val loginActivityIntent: Intent?
        when (v?.id) {
            R.id.loyalty_program_dialog_wallet_button -> {
                // The wallet view intent opens only when jwt is non-blank, with jwt appended to
                // the save URL; request code 123 is passed, and the result is not handled in this
                // class.
                if (jwt != null && jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                    val walletUrl = "https://www.android.com/payapp/savetoandroidpay/$jwt"
                    val walletIntent = Intent(Intent.ACTION_VIEW, Uri.parse(walletUrl))
                    startActivityForResult(walletIntent, 123)
                }
            }
            R.id.loyalty_program_dialog_link -> {
                //Open The Link in View
                val linkIntent = Intent(localContext, WebViewLoaderActivity::class.java)
                linkIntent.putExtra("url", "https://" + ConfigurationOperations.whiteLabelConfig(localContext).schoolRewardsLink)
                linkIntent.putExtra("title",
                    String.format("%s %s", configModel.appTitle, configModel.appSubTitle))
                localActivityContext.startActivity(linkIntent)
            }
            R.id.tv_fragment_rewards_sign_up_link -> {
                // Signing up opens LoginActivity and finishes the host activity, which also
                // removes this dialog.
                loginActivityIntent = Intent(localActivityContext, LoginActivity::class.java)
                localActivityContext.startActivity(loginActivityIntent)
                localActivityContext.finish()
            }
            R.id.reward_dialog_close -> dismiss()
            else -> {}
        }
    }

    /**
     * Builds a full-screen dialog: a transparent window background and MATCH_PARENT layout let the
     * fragment's own view fill the screen, and slide animations are used for entering and leaving.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LinearLayout(activity)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val style = R.style.MyDialog

        // Uses the activity stored in onAttach, which runs before onCreateDialog in the fragment
        // lifecycle.
        val dialog: Dialog = Dialog(localActivityContext, style)

        dialog.setContentView(container)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }


    //Club List Callback
    override fun onClubClicked(view: View?, position: Int, loyaltyClub: LoyaltyClubModel?) {
        if (view != null && view.id == R.id.rewards_item_toggle) {
            lastClickedPosition = position
            //Passing the current toggle position and the list to the API Call
            clubsListAdapter?.let {
                rewardsLayoutBinding.setLoaderOn(true)
                // onClubToggled() on the adapter supplies the toggle string that is sent as the
                // enrollment update.
                putEnrollMemberClubsAPICall(it.onClubToggled())
            }
        }

        if (view != null && view.id == R.id.rewards_item_school_change) {
            //Open fuel details or school selection
            if (loyaltyClub!!.indicatorKind == IndicatorType.COUNTER) {
                FuelDetailsDialogFragment.getInstance(loyaltyClub).show(
                    this.childFragmentManager,
                    null
                )
            } else {
                // The school picker opens once the school list is loaded (with the current value,
                // if any). Otherwise the list is fetched, and the user has to tap again.
                if (schoolValues != null) {

                    // The picker is preselected with the value of the first enrolled, enrollable
                    // school club, if there is one.
                    val schoolDialogFragment =
                        SchoolDialogFragment.getInstance(
                            schoolValues,
                            schoolValue?.value,
                            object : DialogDismissListener {
                                override fun dismissed(result: Any?) {
                                    // The dialog result must be a Boolean; true means the school
                                    // changed, so clubs are fetched again to show the new
                                    // selection.
                                    val schoolChanged = result as Boolean
                                    if (schoolChanged) {
                                        if (schoolChanged) {
                                            rewardsLayoutBinding.setLoaderOn(true)
                                            fetchClubsAPICall()
                                        }
                                    }
                                }

                                override fun openDetails(product: ProductModel, productType: ProductType) {}
                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
                            })
                    // A fragment that has just been created is not yet visible, so this check
                    // passes and the dialog is shown.
                    if (!schoolDialogFragment.isVisible) {
                        schoolDialogFragment.show(childFragmentManager, simpleName)
                    }
                } else {
                    //Fetches the list of schools
                    fetchSchoolsAPICall()
                }
            }
        }
    }

    /**
     * Stores a copy of the refreshed list and redraws the adapter on the UI thread; the adapter
     * must already exist, which means loadClubs has run with a non-empty list.
     */
    override fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>) {
        this.loyaltyClubArrayList = ArrayList(loyaltyClubs)

        localActivityContext.runOnUiThread {
            clubsListAdapter!!.notifyDataSetChanged()
            rewardsLayoutBinding.setLoaderOn(false)
        }
    }

    /**
     * Clears the static listener so the companion no longer holds it after this fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogDismiss = null
    }

    /**
     * When the connection comes back, the content is rebuilt, which for signed-in users means
     * fetching clubs again.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            initView()
        }
    }

    /**
     * Caches the school list, which may be null, and hides the loader; the next tap on a school
     * button opens the picker when the list is non-null.
     */
    fun showSchools(schoolValues: java.util.ArrayList<SchoolValueModel>?) {
        this.schoolValues = schoolValues
        rewardsLayoutBinding.setLoaderOn(false)
    }

    /**
     * Calls the schools endpoint once for each school club that can enroll and is enrolled; the
     * club list must already be set, as loadClubs does just before.
     */
    private fun fetchSchools() {
        loyaltyClubArrayList!!.forEach {
            if (it.indicatorKind == IndicatorType.SCHOOL && it.canEnroll && it.enrollmentStatus)
                fetchSchoolsAPICall()
        }
    }


    /**
     * Builds the club list on the UI thread from a clubs response; the finally block runs as soon
     * as the runnable has been posted.
     */
    fun loadClubs(loyaltyClubs: ArrayList<LoyaltyClubModel>?) {
        try {
            localActivityContext.runOnUiThread(Runnable {
                // With no clubs there is no adapter to build, so the barcode panel is opened
                // instead and the method returns early.
                if (loyaltyClubs == null || loyaltyClubs.size <= 0) {

                    //To avoid the crash
                    this@RewardsDialogFragment.loyaltyClubArrayList = ArrayList()

                    //Show the Barcode section
                    rewardsLayoutBinding.rewardsFragmentExpandText.text = localActivityContext.resources.getString(R.string.hide_barcode)
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.VISIBLE
                    return@Runnable
                }

                this@RewardsDialogFragment.loyaltyClubArrayList = ArrayList(loyaltyClubs)

                // Schools are requested only when none are cached yet.
                if (schoolValues == null || schoolValues!!.size <= 0)
                    fetchSchools()


                clubsListAdapter =  ClubsListAdapter(
                    localActivityContext,
                    requireActivity(),
                    loyaltyClubs,
                    this,
                    "",
                    ""
                )

                // Vertical layout manager, despite its local name.
                val horizontalLayoutManager = LinearLayoutManager(
                    localContext, LinearLayoutManager.VERTICAL, false
                )
                rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = horizontalLayoutManager
                val itemOffsetDecoration = ItemOffsetDecoration(localContext, R.dimen.zero_dp)
                rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemOffsetDecoration)

                rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = clubsListAdapter
                rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollBarSize = 0

                // Restores the scroll position after a toggle: if a child view exists at the
                // stored index, the same position is brought back to that child's top offset;
                // otherwise the list scrolls smoothly to the top.
                if (lastClickedPosition <= loyaltyClubs.size) {
                    val childView = this@RewardsDialogFragment
                        .rewardsLayoutBinding.recycleViewVerticalLayoutInclude
                        .recycleViewVertical
                        .getChildAt(lastClickedPosition)

                    // Maintain scroll position on update.
                    if (childView != null) {
                        // The scroll is posted so it runs after the new adapter has been laid out.
                        // The toggled position is restored at the old child's top offset.
                        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                            horizontalLayoutManager.scrollToPositionWithOffset(
                                lastClickedPosition,
                                childView.top
                            )
                        }
                    }
                } else {
                    rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                            0
                        )
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            rewardsLayoutBinding.setLoaderOn(false)
        }
    }

    /**
     * Fetch school api call.
     */
    private fun fetchSchoolsAPICall() {
        // ViewModelProvider keyed on this fragment returns the same LoyaltyViewModel instance each
        // time, so the schools, clubs and enrollment calls all share one view model.
        val application = localActivityContext.application
        val factory = LoyaltyViewModel.Factory(application)
        val fetchSchoolsVM = ViewModelProvider(
            this,
            factory
        ).get(LoyaltyViewModel::class.java)

        // Requests the school values with fixed arguments, then attaches an observer for the
        // response.
        fetchSchoolsVM.getFetchSchoolVMProcess("Beneficiary", "1")
        observeViewModelFetchScools(fetchSchoolsVM)
    }


    /**
     * Observe the fetch schools response live data.
     *
     * @param fetchSchoolsVM the LoyaltyViewModel
     */
    private fun observeViewModelFetchScools(fetchSchoolsVM: LoyaltyViewModel) {
        // Only a successful response with STATUS_OK updates the cache; a missing clubValueList
        // stores null, and a failed response leaves the cache and the loader untouched.
        if (fetchSchoolsVM.observable != null) {
            fetchSchoolsVM.observable!!.observe(this, Observer { lp ->
                if (lp != null) {
                    if (lp.isSuccessful && lp.statusCode == ConstantsValues.STATUS_OK) {
                        if (lp.data!!.has("clubValueList")) {
                            showSchools(
                                BaseApiResponse.getResponseArray(
                                    lp.data!!.getAsJsonArray("clubValueList")
                                        .toString(), SchoolValueModel::class.java
                                )
                            )
                        } else {
                            showSchools(null)
                        }
                    }
                }
            })
        }
    }

    /**
     * Current school selection: the schoolValueModel of the first club that is a school type, can
     * enroll and is enrolled, or null if no club matches; the club list must be non-null.
     */
    private val schoolValue: SchoolValueModel?
        get() {
            for (model in loyaltyClubArrayList!!) {
                if (model.indicatorKind == IndicatorType.SCHOOL &&
                    model.canEnroll && model.enrollmentStatus
                ) {
                    return model.schoolValueModel
                }
            }
            return null
        }


    /**
     * Fetch clubs api call.
     */
    private fun fetchClubsAPICall() {
        // Requests clubs for the loyalty number and the browse store id; the loyalty number must
        // be non-null here, because the !! throws otherwise.
        val application = localActivityContext.application
        val factory = LoyaltyViewModel.Factory(application)
        val fetchClubsVM = ViewModelProvider(
            this,
            factory
        ).get(LoyaltyViewModel::class.java)
        fetchClubsVM.getFetchClubsVMProcess(loyaltyNumber()!!, browseStoreId.toString())
        observeViewModelFetchClubs(fetchClubsVM)
    }

    /**
     * Observe the fetch clubs response live data.
     *
     * @param fetchClubsVM the LoyaltyViewModel
     */
    private fun observeViewModelFetchClubs(fetchClubsVM: LoyaltyViewModel) {
        // A successful STATUS_OK response is parsed from loyaltyClubList into LoyaltyClubModel
        // items and passed to loadClubs.
        if (fetchClubsVM.observable != null) {
            fetchClubsVM.observable!!.observe(this, Observer { lp ->
                if (lp != null) {
                    if (lp.isSuccessful && lp.statusCode == ConstantsValues.STATUS_OK) {
                        loadClubs(
                            BaseApiResponse.getResponseArray(
                                lp.data!!.getAsJsonArray("loyaltyClubList")
                                    .toString(), LoyaltyClubModel::class.java
                            )
                        )
                    }
                }
            })
        }
    }


    /**
     * Put enroll member clubs api call.
     * @param listToggle
     */
    private fun putEnrollMemberClubsAPICall(listToggle: String) {
        // Sends the enrollment change with an empty body, the loyalty number, the store id and the
        // toggle string from the adapter.
        val application = localActivityContext.application
        val factory = LoyaltyViewModel.Factory(application)
        val putEnrolMemberVM = ViewModelProvider(
            this,
            factory
        ).get(LoyaltyViewModel::class.java)
        putEnrolMemberVM.putEnrollMemberClubsVMProcess(
            WeldevikClients.EMPTY_BODY,
            loyaltyNumber()!!,
            browseStoreId.toString(),
            listToggle
        )
        observeViewModelPutEnrollMember(putEnrolMemberVM)
    }

    /**
     * Observe the enroll member response live data.
     *
     * @param putEnrolMemberVM the LoyaltyViewModel
     */
    private fun observeViewModelPutEnrollMember(putEnrolMemberVM: LoyaltyViewModel) {
        // After a successful update the school values are fetched again; on any other response the
        // clubs are fetched again, so the list is redrawn from the server's state.
        if (putEnrolMemberVM.observable != null) {
            putEnrolMemberVM.observable!!.observe(this, Observer { lp ->
                if (lp != null) {
                    if (lp.isSuccessful && lp.statusCode == ConstantsValues.STATUS_OK) {
                        fetchSchoolsAPICall()
                    } else {
                        //refresh
                        fetchClubsAPICall()
                    }
                }
            })
        }
    }


    /**
     * This gets a Loyalty Obj
     */
    private fun postGenerateLoyaltyObjAPICall() {
        // Requests a loyalty object through LoyaltyTask and observes it with an empty observer
        // tied to the view lifecycle, so the response is not read in this class.
        val clientResponse = LoyaltyTask.postGenerateLoyaltyObjAPICall(
            requireActivity())
        clientResponse.observable.observe(
            viewLifecycleOwner,
            Observer { }
        )
    }

    /**
     * State held here is static and shared by every instance of this dialog.
     */
    companion object {
        //Listener
        private var dialogDismiss:DialogDismiss? = null

        /**
         * Static loyalty token that loadView checks before requesting a new loyalty object and
         * that the wallet button appends to the save URL.
         */
        @JvmStatic
        var jwt: String? = null

        /**
         * Stores the listener in the static field, so each call replaces the listener set by the
         * previous one; the fragment itself is created with no arguments.
         */
        fun getInstance(listener: DialogDismiss?): RewardsDialogFragment {
            val instance = RewardsDialogFragment()
            dialogDismiss = listener
            return instance
        }
    }
}
