/*
 * Builds the home dashboard screen and keeps it in step with the stored customer, the shopping
 * list version and the app version status. onAttach captures the host context, and onCreateView
 * builds the ShoppingViewModel before initView. initView lays out padding, creates a
 * DashboardRowGenerator and loads the rows, then sets up the Compose dialogs. Each dialog is
 * opened by flipping its view model's showDialog flow, and the customer refresh in
 * updateCustomerObject decides which one-off dialogs to open. onResume reloads the dashboard,
 * configures the Intercom launcher and user attributes, and refreshes the customer. Preference
 * keys such as "isShowAddressUpdateInfoPopup", "is_pref_dialog" and "isLoyaltyUpdateFlag" are
 * shared state that gates these dialogs across sessions.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.FragmentDashboardBinding
import com.weldevik.dialogs.ForceUpdateDialog
import com.weldevik.dialogs.ForceUpdateDialogViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.AppVersionModel
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.promotions.StorePromotionsDialogFragment
import com.weldevik.modules.rewards.RewardsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class DashboardFragment : WeldevikFragment(), View.OnClickListener, DialogDismissListener,
    DashboardView {

    /**
     * Used as the log tag when the Intercom custom attributes are logged in onResume.
     */
    private val simpleName = "DashboardFragment"

    /**
     * Inflated in onCreateView; every method that touches views assumes onCreateView has already
     * run, or this lateinit read throws.
     */
    lateinit var dashboardBinding: FragmentDashboardBinding
    /**
     * Recreated on every initView call, so a loyalty update in updateCustomerObject replaces the
     * generator rather than reusing the old one.
     */
    lateinit var dashboardRowGenerator: DashboardRowGenerator

    /**
     * Read from preferences in initView, falling back to a default model when nothing is saved;
     * only its status id is used here, to decide whether the update dialog opens.
     */
    private lateinit var appVersion: AppVersionModel

    /**
     * Both this and localActivityContext are set in onAttach by casting the same host, so the host
     * must be an Activity that implements MainActivityInterface.
     */
    lateinit var mainActivityInterface: MainActivityInterface
    lateinit var localActivityContext: Activity

    private lateinit var localContext: Context
    /**
     * Fragment-scoped view models created by viewModels(); each exposes a showDialog flow that
     * setContent collects, and callers open a dialog through onOpenDialogClicked.
     */
    val welcomeLoyaltyInfoDialogViewModel: WelcomeLoyaltyInfoDialogViewModel by viewModels()
    val mailingAddressDialogViewModel: MailingAddressDialogViewModel by viewModels()
    val userPrefUpdateDialogViewModel: UserPrefUpdateDialogViewModel by viewModels()
    val forceUpdateDialogViewModel:ForceUpdateDialogViewModel by viewModels()

    /**
     * Assigned inside setContent on every composition, so they only hold a value once the Compose
     * view has composed at least once.
     */
    private lateinit var showLoyaltyInfoDialogState: State<Boolean>
    private lateinit var showAddressUpdateDialogState: State<Boolean>
    private lateinit var showUserPrefUpdateDialogState: State<Boolean>
    private lateinit var showForceUpdateDialogState: State<Boolean>

    /**
     * Built in onCreateView through a factory that needs the shopping DAO, and must exist before
     * initView because loadDashboard may call syncShoppingList.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel

    companion object {
        var jwt: String? = null

        /**
         * A dashboard for the store just set: the store's details are saved first for the
         * screens that read them, as after a store-by-id fetch.
         */
        fun getInstance(store: StoreModel): DashboardFragment {
            StoreTask.saveStoreObject(store)
            return DashboardFragment()
        }
    }
    /**
     * The list is synced only when the stored server version minus the local version is negative;
     * for example, server 5 and local 7 gives -2 and starts a sync, while server 7 and local 5
     * rebuilds the rows at once.
     */
    private fun loadDashboard() {
        AppPreferences.initialize(localContext)
        if (AppPreferences.getLong("shoppingListServerVersion")
            - AppPreferences.getLong(
                "shoppingListLocalVersion"
            ) < 0
        ) {
            // The rows are reloaded only after the sync job ends; invokeOnCompletion fires whether
            // the job completes, fails or is cancelled.
            shoppingViewModel
                .syncShoppingList(listId(), getBrowseStoreId())
                .invokeOnCompletion {
                    // The completion handler may run off the main thread, so the reload action is
                    // launched on the Main dispatcher before it touches views.
                    CoroutineScope(Dispatchers.Main).launch {
                        DashboardFragmentLoadDashboardAction(this@DashboardFragment)()
                    }
                }
        } else {
            // Empties the scroll container so loadDashboardView starts again from no rows.
            dashboardBinding.homeFragmentScroll.removeAllViews()
            dashboardRowGenerator.loadDashboardView()
        }

    }


    /**
     * Called from onCreateView and again from updateCustomerObject when the loyalty flag is set;
     * each call rebuilds the row generator, reloads the rows, resets the Compose content and
     * rechecks the version status.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        appVersion = AppPreferences.getObject("appVersion", AppVersionModel::class.java) ?: AppVersionModel()

        val customerModel=AppPreferences.getCustomer()
        // Guests get a negative bottom padding; at density 2.0, 50 dp gives 50 * 2.0 + 0.5 =
        // 100.5, truncated to 100 px, while -20 dp gives -39.5, truncated toward zero to -39 px.
        val padding:Int = if (customerModel?.isGuestUser == true) -20 else 50
        val scale = localContext.resources.displayMetrics.density
        val pixels = (padding * scale + 0.5f).toInt()
        dashboardBinding.homeFragmentScroll.setPadding(0, 0, 0, pixels)

        val activity = requireActivity()
        // The non-null assertion requires a customer to be stored in preferences before the view
        // is created; without one this throws during onCreateView.
        dashboardRowGenerator = DashboardRowGenerator(
            dashboardBinding,
            localContext,
            activity,
            this,
            mainActivityInterface,
            AppPreferences.getCustomer()!!,
            childFragmentManager,
            this
        )

        loadDashboard()
        setComposeViews()


        // Only status ids 1 and 2 open the update dialog; the dialog's content is composed by
        // setContent above.
        updateDialog(appVersion.appVersionStatusId)

    }

    /**
     * Registers the bottom sheet listener only when the white-label config enables the V4 menu;
     * otherwise the padding is set only in onResume.
     */
    private fun onClickListener() {
        if (ConfigurationOperations.whiteLabelConfig(
                localContext
            ).isEnableV4Menu
        ) {
            // Adds a callback to the shared activity-level bottom sheet; it is removed in
            // onDestroyView, so a recreated view keeps only its own listener.
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // The padding is 116 dp for an expanded or collapsed sheet and 64 dp for
                        // any other state, such as dragging, settling or hidden.
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(64)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Refreshes the cached customer from the server, copies the fields listed below onto the
     * stored object and saves it, then decides which one-off dialogs to show. The observer is
     * bound to the view's lifecycle, so an answer still pending when the view is destroyed is dropped.
     */
    private fun updateCustomerObject() {
        // requireActivity throws if the fragment is no longer attached when this runs from
        // onResume.
        val activity: FragmentActivity = requireActivity()
        val customerInfoRequestTask = CustomerTask.fetchCustomerInfoTask(activity)

        customerInfoRequestTask.customerObserver.observe(
            viewLifecycleOwner
        ) { data: BaseApiResponse? ->
            if (data != null) {
                // Only a successful response with status code 11111 is treated as a valid
                // customer; any other result logs out of Intercom and then out of the app.
                if (data.isSuccessful && data.statusCode == ConstantsValues.STATUS_OK) {
                    val customer = data.getResponseObject("customer", CustomerModel::class.java)
                    val customerObj = AppPreferences.getCustomer()

                    // The stored object is updated in place, so fields not copied below keep their
                    // cached values; if either side is null, nothing is saved and no dialog is
                    // considered.
                    if (null != customerObj && customer != null) {
                        customerObj.email = customer.email
                        customerObj.firstName = customer.firstName
                        customerObj.lastName = customer.lastName
                        customerObj.gender = customer.gender
                        customerObj.loyaltyNo = customer.loyalty.toString()
                        customerObj.loyaltyBarcodeNumber = customer.loyaltyBarcodeNumber
                        customerObj.loyaltyCardCode = customer.loyaltyCardCode
                        customerObj.phone = customer.phone
                        customerObj.homeStoreId = customer.homeStoreId
                        customerObj.homeStoreAppTitle1 = customer.homeStoreAppTitle1
                        customerObj.homeStoreAppTitle2 = customer.homeStoreAppTitle2
                        customerObj.browseStoreId = customer.browseStoreId
                        customerObj.browseStoreAppTitle1 = customer.browseStoreAppTitle1
                        customerObj.browseStoreAppTitle2 = customer.browseStoreAppTitle2
                        customerObj.yob = customer.yob
                        customerObj.birthDate = customer.birthDate
                        customerObj.homeStoreIntercomName = customer.homeStoreIntercomName
                        customerObj.browseStoreIntercomName = customer.browseStoreIntercomName
                        customerObj.address1 = customer.address1
                        customerObj.stateName = customer.stateName
                        customerObj.stateId = customer.stateId
                        customerObj.zip = customer.zip
                        customerObj.city = customer.city
                        customerObj.merchandiseCategoryIds= customer.merchandiseCategoryIds
                        customerObj.householdAgeGroupCounts= customer.householdAgeGroupCounts
                        // Saved before the dialog checks below, because loadAddressUpdateDialog
                        // and initView read the customer back from preferences.
                        AppPreferences.save(customerObj)


                        // Ask for user preferences when the white label enables them and none are set yet
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableUserPreference &&  !customerObj.isGuestUser){
                            // The preferences dialog opens only when both preference fields are
                            // still null and the "is_pref_dialog" flag has not been set.
                            if (customerObj.merchandiseCategoryIds == null && customerObj.householdAgeGroupCounts==null && !AppPreferences.getBoolean("is_pref_dialog")){
                                userPrefUpdateDialogViewModel.onOpenDialogClicked()
                            }
                        }

                        /*Get address update info popup display  from whitelabel**/
                        if (ConstantsValues.C_ID_MORE_REWARDS == ConfigurationOperations.whiteLabelConfig(localContext).companyId()) {
                            if (AppPreferences.getCustomer()?.isGuestUser != true) {
                                loadAddressUpdateDialog(customerObj)
                            }
                        }

                        // The flag makes initView rebuild the dashboard once; clearing it
                        // afterwards stops the next refresh from rebuilding again.
                        if (AppPreferences.getBoolean("isLoyaltyUpdateFlag", false)) {
                            initView()
                            AppPreferences.save("isLoyaltyUpdateFlag", false)
                        }

                    }
                } else {
                    // The Intercom logout is skipped when offline; the loader is shown either way
                    // until logout finishes on the IO dispatcher.
                    if (networkOn()) {
                        Intercom.client().logout()
                    }
                    mainActivityInterface.toggleLoader(true, null)
                    lifecycleScope.launch(Dispatchers.IO) {
                        logout()
                    }
                }
            }
        }
    }


    /**
     * Decides whether to show the mailing address dialog: the white-label settings must mark zip,
     * city, address and state as required, the customer must be missing at least one of them, and
     * the one-shot preference must still be true.
     */
    private fun loadAddressUpdateDialog(customerModel: CustomerModel) {
        var isZipRequired = false
        var isAddressRequired = false
        var isCityRequired = false
        var isStateRequired = false
        val settingsModelList: List<ConfigModel.Setting>? = ConfigurationOperations.whiteLabelConfig(
            localContext
        ).setting
        if (null != settingsModelList) {
            // Settings are matched by localized name; if a name appears more than once, the last
            // entry's isRequired wins, and a null settings list shows nothing.
            for (settingsModel in settingsModelList) {
                if (settingsModel.name == localContext.resources.getString(R.string.zip)) {
                    isZipRequired = settingsModel.isRequired
                }
                if (settingsModel.name == localContext.resources.getString(R.string.city)) {
                    isCityRequired = settingsModel.isRequired
                }
                if (settingsModel.name == localContext.resources.getString(R.string.address)) {
                    isAddressRequired = settingsModel.isRequired
                }
                if (settingsModel.name == localContext.resources.getString(R.string.state)) {
                    isStateRequired = settingsModel.isRequired
                }
            }
            if (isZipRequired
                && isAddressRequired
                && isCityRequired
                && isStateRequired
            ) {
                // Any one of the four fields being null or empty is enough; for example, a
                // customer with a zip but no city still qualifies.
                if ((customerModel.zip.isNullOrEmpty()
                            || customerModel.address1.isNullOrEmpty()
                            || customerModel.city.isNullOrEmpty()
                            || customerModel.stateName.isNullOrEmpty())
                ) {
                    if (AppPreferences.getBoolean("isShowAddressUpdateInfoPopup")) {
                        showMailingListDialog()
                        // Clearing the preference right after opening makes the dialog show once
                        // until something sets the flag to true again.
                        AppPreferences.save(
                            "isShowAddressUpdateInfoPopup",
                            false
                        )
                    }
                }
            }
        }
    }

    private fun showMailingListDialog() {
        mailingAddressDialogViewModel.onOpenDialogClicked()
    }

    fun updateDashboardView() {
        loadDashboard()
    }

    /**
     * Converts dp to px with rounding; for example, 116 dp at density 2.5 gives 116 * 2.5 + 0.5 =
     * 290.5, so 290 px.
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        val scale = localActivityContext.resources.displayMetrics.density
        val pixels = (paddingBottom * scale + 0.5f).toInt()
        dashboardBinding.homeFragmentScroll.setPadding(0, 0, 0, pixels)
    }


    /**
     * Content is disposed when the view's lifecycle is destroyed, so each new view needs this
     * called again, which initView does.
     */
    private fun setComposeViews(){
        val liveWellInfo:String = localContext.resources.getString(R.string.live_well_label_info)
        val liveWellInstructionInfo = localContext.resources.getString(R.string.live_well_label_info_additional)
         dashboardBinding.dashboardComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                showLoyaltyInfoDialogState =
                    welcomeLoyaltyInfoDialogViewModel.showDialog.collectAsState()
                // The preference is read during composition, so the loyalty dialog exists only if
                // the flag was true when this content last composed.
                if (AppPreferences.getBoolean("isShowLoyaltyInfoPopup", false)) {
                    WelcomeLoyaltyInfoDialog(
                        showLoyaltyInfoDialogState.value,
                        getLoyaltyBarcodeBitmap(),
                        getLoyaltyNumber(),
                        onDismiss = DashboardFragmentLoyaltyDismissAction(this@DashboardFragment),
                    )
                }
                showAddressUpdateDialogState =
                    mailingAddressDialogViewModel.showDialog.collectAsState()
                MailingAddressUpdateDialog(
                    showAddressUpdateDialogState.value,
                    onDismiss = DashboardFragmentMailingDismissAction(this@DashboardFragment),
                    onEditProfile = DashboardFragmentSettingsNavigationAction(this@DashboardFragment)
                )
                showUserPrefUpdateDialogState =
                    userPrefUpdateDialogViewModel.showDialog.collectAsState()
                UserPreferencesUpdateDialog(
                    showUserPrefUpdateDialogState.value,
                    onDismiss = DashboardFragmentPrefDialogAction(this@DashboardFragment),
                    onConfirm = DashboardFragmentPrefTabAction(this@DashboardFragment)
                )

                showForceUpdateDialogState = forceUpdateDialogViewModel.showDialog.collectAsState()
                // Read here, outside the status check below, so that opening the dialog recomposes
                // this content and the status saved since is read again.
                val showForceUpdateDialog = showForceUpdateDialogState.value
                val intialDismissMessage = resources.getString(R.string.force_update_message)
                // The "-v-" placeholder in the localized message is replaced with a fixed version
                // string.
                val message =
                    (Regex("-v-")).replace(intialDismissMessage,"4.0.32")
                val appVersion =
                    AppPreferences.getObject("appVersion", AppVersionModel::class.java) ?: AppVersionModel()

                // Status 1 hides the skip option and status 2 shows it; any other status composes
                // no update dialog at all.
                if (appVersion.appVersionStatusId == 1 || appVersion.appVersionStatusId ==2) {
                    val isEnabledOnFlag = if (appVersion.appVersionStatusId == 1) false else true

                    ForceUpdateDialog(
                        showForceUpdateDialog,
                        isSkipVisible = isEnabledOnFlag,
                        message = message,
                        onConfirm = DashboardFragmentAppVersionUpdateAction(this@DashboardFragment, appVersion),
                        onDismiss = DashboardFragmentForceUpdateDismissAction(this@DashboardFragment)
                    )
                }

            }
        }
    }

    private fun isLiveWellInstalled(): Boolean {
        val packageManager = localActivityContext.packageManager
        return isPackageInstalled("com.scriptsave.pw_countymarket",packageManager)
    }

    /**
     * Looks the package up and treats NameNotFoundException as not installed; any other exception
     * propagates.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager):Boolean {
        // false means the app is not installed
        return try {
            getPackageInfoCompat(packageManager, packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun getPackageInfoCompat(packageManager: PackageManager, packageName: String, flags: Int = 0): PackageInfo {
        // From API 33, getPackageInfo takes a PackageInfoFlags object, so the int flags are
        // wrapped; older versions use the int overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            packageManager.getPackageInfo(packageName, flags)
        }

    }

    /**
     * Checks the package manager on every call, so the label follows installs or removals made
     * while the app runs.
     */
    private fun liveWellButtonText(): String {
        return if (isLiveWellInstalled()) {
            localContext.resources.getString(R.string.open_live_well)
        } else {
            localContext.resources.getString(R.string.download_live_well)
        }
    }

    /**
     * If installed, the app is launched only when the package manager returns a launch intent;
     * otherwise the store page is opened.
     */
    private fun downloadLiveWellApp() {
        if (isLiveWellInstalled()) {
            ///open app
            val appIntent = localContext.packageManager
                .getLaunchIntentForPackage("com.scriptsave.pw_countymarket")
            if (appIntent != null) {
                startActivity(appIntent)
            }
        } else {
            //Download live well from playstore
            try {
                val appIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.scriptsave.pw_countymarket")
                )
                // Pinning the package to the Play Store app makes startActivity throw
                // ActivityNotFoundException when it is absent, which sends the user to the web
                // page below.
                appIntent.setPackage("com.android.vending")
                startActivity(appIntent)
            } catch (exception: ActivityNotFoundException) {
                /* If play store isn't installed, we open link to app page
                 through a browser */
                val websiteIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.scriptsave.pw_countymarket")
                )
                startActivity(websiteIntent)
            }
        }
    }

    /**
     * The barcode is the screen width minus both horizontal margins by 250 px; for example, 1080
     * px with 48 px margins gives 1080 - 96 = 984 px wide.
     */
    private fun getLoyaltyBarcodeBitmap(): Bitmap? {
        val display = localActivityContext.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val padding =(localActivityContext.
                                resources.getDimension(R.dimen.activity_horizontal_margin) * 2).toInt()
        val loyaltyBarcodeWidth = width - padding
        val loyaltyBarcodeHeight = 250
        var loyaltyBarcodeBitmap: Bitmap? = null
        val customerModel=AppPreferences.getCustomer()
        // Returns null unless the customer has a non-empty barcode number and the white-label
        // config enables barcodes.
        if (!TextUtils.isEmpty(customerModel?.loyaltyBarcodeNumber)) {
            if (ConfigurationOperations.whiteLabelConfig(
                    localContext
                ).isBarcodeEnable
            ) {
                val loyaltyBarcodeNumber: String = customerModel?.loyaltyBarcodeNumber ?: ""
                 loyaltyBarcodeBitmap = GenerateBarcode.generate(
                    loyaltyBarcodeNumber,
                    ConfigurationOperations.whiteLabelConfig(localContext).barcodeType,
                    loyaltyBarcodeWidth,
                    loyaltyBarcodeHeight
                )
            }
        }
    return loyaltyBarcodeBitmap
    }

    /**
     * Follows the same two conditions as getLoyaltyBarcodeBitmap, so the number is an empty string
     * whenever no barcode would be drawn.
     */
    private fun getLoyaltyNumber(): String {
        val customerModel=AppPreferences.getCustomer()
        var loyaltyNumber = ""
        if (!TextUtils.isEmpty(customerModel?.loyaltyBarcodeNumber)) {
            if (ConfigurationOperations.whiteLabelConfig(
                    localContext
                ).isBarcodeEnable
            ) {
                loyaltyNumber = customerModel?.loyaltyNumber() ?: ""
            }
        }
        return loyaltyNumber
    }

    /**
     * Only ids 1 and 2 open the dialog; any other id leaves the view model state as it is.
     */
    private fun updateDialog(appVersionId:Int){
        when(appVersionId){
            1,2 -> {
                forceUpdateDialogViewModel.onOpenDialogClicked()
            }
    }
    }

    /**
     * Interface callbacks that take no action on this screen.
     */
    override fun addRowItemView(view: View?, position: Int) {}
    override fun clearView(position: Int) {}
    override fun onClick(v: View?) {}
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
    override fun openDetails(product: ProductModel, productType: ProductType) {}
    override fun submitAction(actionName: String?) {}

    /**
     * Both casts throw ClassCastException if the host is not an Activity implementing
     * MainActivityInterface.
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
    ): View {
        dashboardBinding = FragmentDashboardBinding.inflate(inflater, container, false)

        // The database is fetched again on each view creation because onDestroyView calls
        // destroyInstance.
        val dao = AppDatabase.getDatabase(localContext)
            .shoppingDAO()
        val application = localActivityContext.application
        val factory = ShoppingViewModel.Factory(dao, application)
        shoppingViewModel = ViewModelProvider(this, factory)
            .get(
                ShoppingViewModel::class.java
            )
        // Runs after shoppingViewModel is assigned, since initView calls loadDashboard, which may
        // use it.
        initView()
        onClickListener()

        try {
            // An optional "link" argument is opened as a VIEW intent on every view creation; an
            // invalid link or a missing handler is caught and printed.
            if (arguments?.get("link") != null) {
                val link = arguments?.getString("link")
                val intent = Intent(
                    Intent.ACTION_VIEW
                )
                intent.data = Uri.parse(link)
                startActivity(intent)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return dashboardBinding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // The toolbar title depends on whether the V4 menu is enabled.
            val toolbarTitle = if (ConfigurationOperations.whiteLabelConfig(
                    localContext
                ).isEnableV4Menu) {
                R.string.search_products
            } else {
                R.string.add_to_your_list
            }
            mainActivityInterface.setToolbar(
                R.drawable.ic_barcode_button,
                R.drawable.ic_dorothy_my_list_logo,
                R.string.home,
                true,
                toolbarTitle
            )
            mainActivityInterface.subscribeClick(this)
            SoftKeyboard.hide(localActivityContext)
            // Rows are loaded again on every resume, in addition to the load from initView when
            // the view is first created.
            loadDashboard()
            // Any exception in this block, such as a missing config or customer, is printed and
            // skips the remaining steps, including updateCustomerObject; the padding step after
            // the block still runs.
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
            }
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable) {
                if (!isGuestUser()) {
                    // Registration runs on a plain background thread, so it may finish after the
                    // attribute update started below.
                    Thread {
                        Intercom.client().registerIdentifiedUser(Registration().withEmail(
                            email!!
                        ))
                    }.start()
                    // Custom attributes for Intercom
                    val customAttributes = HashMap<String, Any?>()
                    val customerModel = AppPreferences.getCustomer(
                        localActivityContext.applicationContext
                    )
                    // The customer must be stored for non-guest users, or this assertion throws
                    // and ends the block.
                    customAttributes["firstname"] = customerModel!!.firstName
                    customAttributes["lastname"] = customerModel.lastName
                    customAttributes["name"] = customerModel.name
                    customAttributes["email"] = email
                    customAttributes["postal_code"] = customerModel.zip
                    customAttributes["loyaltynumber"] = customerModel.loyaltyNumber()
                    customAttributes["gender"] = customerModel.gender1
                    customAttributes["id"] = "" + customerModel.customerId
                    customAttributes["homestore"] = customerModel.homeStoreIntercomName
                    customAttributes["browsestore"] = customerModel.browseStoreIntercomName
                    customAttributes["phone"] = customerModel.phone
                    customAttributes["address1"] = customerModel.address1
                    customAttributes["city"] = customerModel.city
                    customAttributes["state"] = customerModel.stateName
                    customAttributes["yob"] = customerModel.yob
                    customAttributes["DOB"] = customerModel.birthDate

                    // Sends the attributes on another background thread; the map is built before
                    // the thread starts and is not changed afterwards.
                    Thread {
                        val attributes =
                            UserAttributes.Builder().withEmail(email).withName(name)
                                .withUserId(customerId.toString())
                                .withPhone(customer!!.phone).withCustomAttributes(
                                    customAttributes
                                ).build()
                        Intercom.client().updateUser(attributes)
                    }.start()
                    Logger.i(simpleName, "custom_attributes: $customAttributes")
                }
                // The launcher stays visible only for the "With_chat" option, compared without
                // regard to case; any other value hides it.
                if (Configuration.getInstance()!!.config!!.intercomOption.equals(
                        "With_chat",
                        ignoreCase = true
                    )
                ) {
                    Intercom.client()
                        .setLauncherVisibility(Intercom.Visibility.VISIBLE)
                    Intercom.client().setBottomPadding(25)
                } else {
                    Intercom.client()
                        .setLauncherVisibility(Intercom.Visibility.GONE)
                }
            }
            updateCustomerObject()
            // Sets a bottom padding of 45 dp in pixels, after the 25 set above in the same pass;
            // at density 2.0 that is 90 px.
            val scale = resources.displayMetrics.density
            val pixels = (45 * scale + 0.5f).toInt()
            Intercom.client().setBottomPadding(pixels)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Matches the bottom sheet callback: 116 dp when the sheet is not hidden, otherwise 64 dp.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(64)
        }
    }

    /**
     * Hides what onResume made visible, under the same Intercom and non-guest conditions.
     */
    override fun onStop() {
        super.onStop()
        if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppDatabase.destroyInstance()
    }

    override fun updateShoppingCount() {}
    override fun showLoader(visible: Boolean) {
        mainActivityInterface.toggleLoader(visible, null)
    }

    /**
     * Handles two button ids and ignores any other id or a null view.
     */
    override fun onLinkClicked(
        view: View?,
        cardType: ViewType
    ) {
        when (view?.id) {
                R.id.dashboard_products_grid_core_next
            -> if (cardType == ViewType.COUPON) {
                try {
                    val couponDialogFragment =
                        CouponListDialogFragment.getInstance(object : DialogDismissListener {
                            override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
                            override fun dismissed(returnData: Any?) {
                                // The coupon list closing with true reloads the dashboard; false
                                // leaves the rows as they are.
                                if (returnData as Boolean) {
                                    loadDashboard()
                                }
                            }

                            override fun openDetails(
                                product: ProductModel,
                                productType: ProductType
                            ) {
                            }


                    })
                if (!couponDialogFragment.isVisible) {
                    couponDialogFragment.show(childFragmentManager, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any card type other than COUPON opens the store promotions dialog, with this
            // fragment as its dismiss listener.
            try {
                val fragment = StorePromotionsDialogFragment.getInstance(this)
                if (!fragment.isVisible) {
                    fragment.show(childFragmentManager, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
            R.id.loyalty_card_club_settings -> try {
            //Open Loyalty dialog here
            val fragment = RewardsDialogFragment.getInstance(null)
            if (!fragment.isVisible) {
                fragment.show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        }
    }

    /**
     * Only a regained connection triggers a reload; losing the connection changes nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            loadDashboard()
        }
    }

    /**
     * Only a Boolean true with the V4 menu enabled updates the shopping list badge; false, null or
     * other types are ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (ConfigurationOperations.whiteLabelConfig(
                localContext
            ).isEnableV4Menu
        ) {
            if (returnData is Boolean) {
                if (returnData) {
                    mainActivityInterface.updateCountOnShoppingListBadge(returnData)
                }
            }
        }
    }

    /**
     * Uses the link saved with the version model and falls back to this package's Play Store web
     * page when it is null or empty; a missing handler is caught and printed.
     */
    fun navigateUpdatedAppVersion(appVersion: AppVersionModel) {
        var appLink = appVersion.appStoreMediaPath
        if (appLink.isNullOrEmpty()) {
            appLink = "https://play.google.com/store/apps/details?id=${localActivityContext.packageName}"
        }
        try {
            val appIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(appLink)
            )
            startActivity(appIntent)
        }catch (ex: ActivityNotFoundException){
            ex.printStackTrace()
        }


    }
}
