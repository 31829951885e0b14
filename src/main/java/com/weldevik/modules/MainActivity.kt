package com.weldevik.modules

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import jp.wasabeef.blurry.Blurry
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.storage.database.AppDatabase
import io.intercom.android.sdk.Intercom
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.animation.BasicAnimation
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.SystemInformation
import java.util.Random
import android.os.Bundle
import android.text.InputType
import android.widget.ListAdapter
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.weldevik.modules.dashboard.DashboardFragment
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.logger.Logger
import com.weldevik.tasks.InboxMessageTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.models.AppVersionModel
import com.weldevik.network.CheckInternet
import com.weldevik.network.WeldevikClients
import com.weldevik.utils.SoftKeyboard
import android.util.TypedValue
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED
import android.view.LayoutInflater
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.StoresRepository
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.StoreDataVersionCheck
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.weldevik.tasks.CustomerTask
import com.google.android.material.textfield.TextInputEditText
import android.net.Uri
import android.view.KeyEvent
import com.weldevik.base.WeldevikFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.store.StoreSelectorDialogFragment
import com.weldevik.utils.GetFragmentById
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weldevik.utils.ChangeCase
import java.util.Locale
import android.view.inputmethod.EditorInfo
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ServiceAction
import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.dialogs.NotificationHandler
import com.weldevik.models.CouponModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.service.DataVersionService
import com.weldevik.service.PushExtenderService
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import java.util.ArrayList
import android.location.Location
import android.text.Editable
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.connectbeacon.BaseApiResponse as BeaconBaseApiResponse
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.utils.CommonUtility

/**
 * The interfaces make this activity the GPS listener for beacons, the text watcher and
 * editor-action listener for the toolbar search field, the click listener for side-menu and
 * suggestion rows, the MainActivityInterface that fragments call to navigate and set the toolbar,
 * and the BeaconCallbacks receiver subscribed to ScanService.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    /**
     * Set only by the permission request that takes a callback; onPermissionsGranted hands a grant
     * to it once and clears it, and both setToolbar overloads and onRequestPermissionsResult also
     * clear it, so a grant with no callback stored falls through to the camera check.
     */
    private var permissionCallback: PermissionCallback? = null
    /**
     * Built in initViews for the "pay_load" action and registered together with inAppReceiver in
     * onResume; it stays null until initViews has run.
     */
    private var intentFilter: IntentFilter? = null

    /**
     * Holds the latest transaction begun for the bottom sheet; setupBottomSheet and
     * addBottomSheetDialog each replace it, and the sheet's HIDDEN callback reads whichever one is
     * stored.
     */
    private lateinit var transactionObject: FragmentTransaction
    /**
     * Id of the screen last put in the content frame. setFragment records it before addFragment
     * runs, and the search entry points set it after; back handling, the tab listener, setToolbar,
     * onActivityResult, network forwarding and getCurrentTopFragment all read it. Opening the V4
     * list sheet does not change it.
     */
    private var activeFragment:FragmentId = FragmentId.DashboardFragment
    /**
     * Bottom tab that matches the content screen; addFragment copies activeFragment here only for
     * the dashboard, inbox and user settings, so a sub-screen such as Help keeps the tab it was
     * opened from.
     */
    private var activeBottomSheetMenuFragment: FragmentId = FragmentId.DashboardFragment
    /**
     * Last beacon welcome dialog; a visible one is dismissed and cleared before the next is made,
     * so at most one is on screen at a time.
     */
    private var welcomeDialog: DialogFragment? = null

    /**
     * Two-state tint list built by colorStateList and applied to the bottom navigation icons; null
     * until that method first runs.
     */
    private var iconColorStates: ColorStateList? = null

    /**
     * Created on demand by startBeacon and set back to null by stopBeacon; a non-null value is
     * what stopBeacon checks before stopping ScanService, and every beacon callback goes through
     * it with a safe call.
     */
    var beaconHandler: BeaconHandler? = null
    /**
     * DAOs taken from AppDatabase in onCreate; as lateinit properties they throw if read before
     * onCreate.
     */
    lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    /**
     * Main-looper handler; applyListeners replaces it with one whose callback runs the suggestion
     * search for message 1000, which onTextChanged posts with a delay.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set when the bottom tab is changed by code (sheet expanded, or
     * checkBottomSheetMenuSelection) so that the tab callback that follows on home or profile is
     * taken as a reselect and cleared, instead of loading the screen again.
     */
    private var isBottomSheetMenuClicked: Boolean = false

    /**
     * Set to this activity in onCreate; the coupon, aisle and sync flows read it as their Context,
     * so none of them may run before onCreate.
     */
    private lateinit var localContext: Context

    // ============================================================
    // Variables Initialization [START]
    // ============================================================

    // The binding reference to the activity's root layout.
    lateinit var mainActivityBinding: ActivityMainBinding

    /**
     * Badge view inflated into the third bottom-navigation item by messageBadgeInitialization; it
     * exists only when the V4 menu is enabled, and showMessageBadgeForBottomNavigation is only
     * reached on that path.
     */
    private lateinit var messageBadge: View
    /**
     * Badge view inflated into the second bottom-navigation item for the list count;
     * showShoppingListBadgeForBottomNavigation checks the V4 flag because only that path inflates
     * it.
     */
    private lateinit var myListBadge: View

    /**
     * The one listener a fragment registers through subscribeClick. Taps the activity does not
     * handle itself reach it: recipe filter and favourite icons, menu1 away from the dashboard,
     * the list title, flyer views and scan results while the list is active. A later subscriber
     * replaces the earlier one.
     */
    internal var onClickListener: View.OnClickListener? = null
    /**
     * Activity-scoped view model built in onCreate from ProductViewModel.Factory and exposed as a
     * public property.
     */
    lateinit var productViewModel: ProductViewModel
    /**
     * Intent for ScanService, built in startBeacon only when a customer is stored; stopService in
     * stopBeacon uses the same intent.
     */
    private lateinit var scanIntent: Intent
    /**
     * Running scan service taken from the binder in onServiceConnected; it is subscribed with this
     * activity so that its beacon callbacks arrive here.
     */
    private var scanService: ScanService? = null
    /**
     * Reset to 0 by updateCountOnShoppingListBadge(true) before each recount starts.
     */
    var shoppingListCount = 0
    /**
     * Built in onCreate with the shopping DAO; getShoppingCount, onItemClicked and
     * refreshShoppingList all work through this instance, and syncShoppingList gets the same one
     * back from ViewModelProvider.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel

    // The adapter responsible for displaying and managing the list of search suggestions.
    var suggestionsAdapter: SuggestionsAdapter? = null
    var syncCallOption = false
    /**
     * True once blurNavigationBackground has started a blur; onPause resets it in a finally block,
     * so it is false after every pause whether or not the cleanup threw.
     */
    var viewBlurred = false

    private val simpleName = "MainActivity"
    /**
     * Sent to BeaconHandler.setAppData as the device type.
     */
    private val DEVICE_TYPE = "android"
    /**
     * A random non-negative Int chosen once when the activity is created, kept as text; each new
     * MainActivity instance, for example after a rotation, sends a different device id to
     * setAppData.
     */
    private val DEVICE_ID_STRING = (Random()).nextInt(Int.MAX_VALUE).toString()
    /**
     * Version text sent to BeaconHandler.setAppData.
     */
    private val VERSION = "v2.4.0"
        /**
         * Result handler for the Bluetooth request that bluetoothPermissionCheck launches on
         * Android 12 and later; the map holds one Boolean per requested permission.
         */
        private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The error snack bar, with code 5, appears only when both permissions come back
            // false; a mixed answer drops to the else branch.
            if (it[Manifest.permission.BLUETOOTH_SCAN] == false && it[Manifest.permission.BLUETOOTH_CONNECT] == false) {
                permissionErrorSnackBar(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 5
                )
            } else {
                // Counts the granted entries: {SCAN=true, CONNECT=true} gives 2 and goes on, while
                // {SCAN=true, CONNECT=false} gives 1 and stops without any message.
                var permissionsGrantedCount = 0
                for (i in it.entries) {
                    if (i.value) {
                        permissionsGrantedCount++
                    }
                }
                // Only a full grant goes on to the adapter check, which is the sole path from here
                // to startBeacon.
                if (permissionsGrantedCount == 2) {
                    checkIfBluetoothEnabled()
                }
            }
        }

    /**
     * Result handler for the request initPermission starts on Android 13 and later; a denial shows
     * the snack bar with code 7, and a grant needs no follow-up.
     */
    private val requestNotificationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) {
            if (it[Manifest.permission.POST_NOTIFICATIONS] == false) {
                permissionErrorSnackBar(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ), 7
                )
            }
        }

    /**
     * Builds iconColorStates where index 0 is the unchecked tint and index 1 the checked tint.
     * Each color resource is read as text and parsed with Color.parseColor, so a resource whose
     * text is not a parseable color throws IllegalArgumentException.
     */
    private fun colorStateList(colorCode: Int) {
        // Branded path: with a non-blank bannerName the unchecked icons take the caller's color
        // and the checked icon takes secondaryColor.
        if(ConfigurationOperations.whiteLabelConfig(this).bannerName.isNotBlank()){
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor(resources.getString(colorCode)),
                Color.parseColor(resources.getString(R.color.secondaryColor))
            )
            iconColorStates = ColorStateList(states, colors)
        }else{
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor(resources.getString(R.color.black)),
                Color.parseColor(resources.getString(colorCode))
            )
            iconColorStates = ColorStateList(states, colors)
        }
    }

    /**
     * Created in initViews; onResume registers it with intentFilter and onPause unregisters it.
     */
    private var inAppReceiver: InAppReceiver? = null

    /**
     * Captures ivMainNavigationBg, blurs it off the main thread with the configured radius, a
     * downsampling factor of 3 and a white overlay at alpha 200, then fades the result back into
     * the same view over 10 ms.
     */
    fun blurNavigationBackground() {
        Blurry.with(this)
            .radius(ConstantsValues.BACKGROUND_BLUR_RADIUS)
            .sampling(3)
            .async()
            .color(Color.argb(200, 255, 255, 255))
            .animate(10)
            .capture(mainActivityBinding.ivMainNavigationBg)
            .into(mainActivityBinding.ivMainNavigationBg)
        // Set as soon as the blur is requested, before the async blur has finished.
        viewBlurred = true
    }

    /**
     * Fills the new navigation header from the config and the stored customer: the store-name
     * line, the loyalty row with its link text and icon, and the shopping-list shortcut. Any
     * exception, such as a null Configuration under the !! calls, is printed and leaves the header
     * part-filled.
     */
    fun loadNavigationHeader() {
        try {
            val tvLoyaltyLink: AppCompatTextView = mainActivityBinding.llNavHeader.tvNewNavigationLoyaltyLink

            // With the new nav menu the store line is always hidden; otherwise it shows the stored
            // customer's browse store name, or is hidden when no customer is stored.
            if(ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled){
                mainActivityBinding.llNavHeader.tvNavigationHeaderStore.visibility = View.GONE
            }else{
                //show Store Name if user is logged or temp logged(guest) in
                val customer = AppPreferences.getCustomer()
                if (customer != null) {
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore.text = customer.browseStoreName
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore.visibility = View.VISIBLE
                } else {
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore.visibility = View.GONE
                }
            }

            // Guests and one configured company id get no loyalty row or link.
            if(isGuestUser() || Configuration.getInstance()!!.companyId() == ConstantsValues.C_ID_TEN_BOX) {
                mainActivityBinding.llNavHeader.llNavigationLoyalty.visibility = View.GONE
                tvLoyaltyLink.visibility = View.GONE
            } else {
                mainActivityBinding.llNavHeader.llNavigationLoyalty.visibility = View.VISIBLE
                tvLoyaltyLink.visibility = View.VISIBLE

                // Puts the configured loyaltyTitle in place of the loyalty_program text inside the
                // link template; a null config or title throws through the !! chain into the catch
                // below.
                var loyaltyText:String = resources.getString(R.string.loyalty_link_dorothy)
                loyaltyText = loyaltyText.replace(
                    resources.getString(R.string.loyalty_program), Configuration.getInstance()!!.config!!.loyaltyTitle!!
                )
                // No loyalty number: the phrase "check out with" becomes "Enter" and the card icon
                // is removed; with a number, the card icon is drawn at the start of the link.
                if (TextUtils.isEmpty(loyaltyNumber())) {
                    loyaltyText = loyaltyText.replace("check out with", "Enter")
                    tvLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    tvLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_loyalty_card, 0, 0, 0)
                }
                tvLoyaltyLink.text = loyaltyText
            }

            // Two configured company ids hide the shopping-list shortcut in the header; every
            // other id shows it.
            if(ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_TEN_BOX || ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_HARPS){
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility = View.GONE
            }else{
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility = View.VISIBLE
            }

        }
        catch (exception: java.lang.Exception){
            exception.printStackTrace()
        }
    }

    /**
     * Only the pre-V4 drawer gets the RecyclerView menu, and only when a customer is stored;
     * otherwise no adapter is set here.
     */
    fun loadNavigationMenu() {
        if(!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            val customer = AppPreferences.getCustomer()
            if (customer != null) {
                // The entries depend on the stored customer; the activity is handed to
                // SideMenuAdapter, and onItemClicked handles the rl_side_menu_item rows.
                val sideMenuList = MenuHandler.createSideMenuList(applicationContext, customer)
                val sideMenuAdapter =
                    SideMenuAdapter(applicationContext, sideMenuList, this)
                val layoutManger = LinearLayoutManager(this)
                layoutManger.orientation = LinearLayoutManager.VERTICAL

                mainActivityBinding.rvMainNavigation.layoutManager = layoutManger
                mainActivityBinding.rvMainNavigation.adapter = sideMenuAdapter
            }
        }
    }

    /**
     * Created enabled and never disabled here, so back presses reach exitAppProcess instead of
     * finishing the activity; onCreate registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitAppProcess()
        }
    }

    /**
     * Guests get the guest heads-up dialog instead of the inbox.
     */
    private fun showInboxScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.InboxCoreFragment)
        }
    }

    /**
     * Guests get the guest heads-up; signed-in users get FeedbackFragment.
     */
    private fun showContactUsScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.FeedbackFragment)
        }
    }

    /**
     * Used by startBeacon's bindService and onPause's unbindService; both callbacks match only
     * ScanService, comparing class names without regard to case.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (componentName.className.equals(
                    ScanService::class.java.name,
                    ignoreCase = true
                )
            ) {
                // The binder is cast to ScanServiceBinder to reach the running service, which is
                // then subscribed with this activity so beacon events arrive in the
                // BeaconCallbacks methods.
                val binder = iBinder as ScanService.ScanServiceBinder
                scanService = binder.getServiceInstance()
                scanService?.subscribe(this@MainActivity)
            }
        }

        // Android calls this when the service's process goes away, not on unbindService; the
        // service is unsubscribed but the reference is kept.
        override fun onServiceDisconnected(componentName: ComponentName) {
            if (componentName.className.equals(
                    ScanService::class.java.name,
                    ignoreCase = true
                ) && scanService != null
            ) {
                scanService?.unsubscribe()
            }
        }
    }

    /**
     * Footer sign-in and sign-out controls: for company ids other than the two listed the logout
     * icon is used, for those two the logout text; in both cases guests see the sign-in button
     * instead.
     */
    private fun navLoginLogOutSetIcon() {
        if (Configuration.instance!!.companyId() != ConstantsValues.C_ID_TEN_BOX && Configuration.instance!!.companyId() != ConstantsValues.C_ID_HARPS) {
            if (isGuestUser()) {
                mainActivityBinding.llNavigationFooter.ivLoginLogout.visibility = View.GONE
                mainActivityBinding.llNavigationFooter.llSignInBtn.visibility = View.VISIBLE
            } else {
                mainActivityBinding.llNavigationFooter.llSignInBtn.visibility = View.GONE
                mainActivityBinding.llNavigationFooter.ivLoginLogout.visibility = View.VISIBLE
                mainActivityBinding.llNavigationFooter.ivLoginLogout.setImageResource(R.drawable.ic_dorothy_logout_logo)
            }
        } else {
            mainActivityBinding.llNavigationFooter.ivLoginLogout.visibility = View.GONE
            if (isGuestUser()) {
                mainActivityBinding.llNavigationFooter.tvLogout.visibility = View.GONE
                mainActivityBinding.llNavigationFooter.llSignInBtn.visibility = View.VISIBLE
            } else {
                mainActivityBinding.llNavigationFooter.llSignInBtn.visibility = View.GONE
                mainActivityBinding.llNavigationFooter.tvLogout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Both paths show the loader, wipe local data on the IO dispatcher and switch to the main
     * thread only once the wipe has finished; guests then go through logOut(this), and signed-in
     * users through logOutAndRestart after an Intercom logout.
     */
    private fun logOut() {
        if (isGuestUser()) {
            toggleLoader(true, null)
            lifecycleScope.launch(Dispatchers.IO) {
                // clearAppData runs off the main thread; the withContext step that follows waits
                // for it to return.
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) {
                    logOut(this@MainActivity)
                }
            }
        } else {
            // Offline, the Intercom logout is skipped but the local wipe still happens.
            if (networkOn())
                Intercom.client().logout()

            toggleLoader(true, null)
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) {
                    logOutAndRestart()
                }
            }
        }
    }

    /// Shows the plus-ten-per-checkout box on the side menu when a description is configured.
    internal fun checkAdditionalProductDescription() {
        // Read once; a null or empty additionalProductDescription hides the box, and in both cases
        // the footer's layout params are replaced so it is pinned to the parent's bottom.
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(applicationContext)
        val stringDescription = whiteLabelModel.additionalProductDescription
        // With a description the footer sits flush at the bottom (margin 0); without one it gets a
        // 16dp bottom margin.
        if (stringDescription != null && stringDescription.isNotEmpty()) {
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility =
                View.VISIBLE
            mainActivityBinding.llNavigationFooter.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text =
                whiteLabelModel.additionalProductDescription

            val relativeParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams.bottomMargin = 0
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            mainActivityBinding.llNavigationFooter.root.layoutParams = relativeParams

        } else {
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility =
                View.GONE

            // Converts 16dp to pixels with rounding: at density 2.75, 16 × 2.75 + 0.5 = 44.5,
            // truncated to 44 px.
            val bottomPadding = (16 * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams.bottomMargin = bottomPadding
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            mainActivityBinding.llNavigationFooter.root.layoutParams = relativeParams
        }
    }

    /**
     * Chooses between the new header with its footer and the old header, then sets the bottom
     * margin of ll_nav_header_box so the menu content ends above the footer when the footer shows.
     */
    internal fun setHeaderAndFooterDynamicallyOnNavigationMenu() {
        val customer = AppPreferences.getCustomer()
        // The !! throws when the layout lacks ll_nav_header_box; initViews wraps this whole method
        // in try/catch.
        val contentMenu = findViewById<LinearLayout>(R.id.ll_nav_header_box)!!

        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled
        if (enableV4Menu) {
            mainActivityBinding.llNavHeader.root.visibility = View.VISIBLE
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.GONE
            validationIsAvailableMenu()

            mainActivityBinding.llNavigationFooter.root.visibility = View.VISIBLE
            // Guests get 120dp of bottom margin and signed-in users 100dp, e.g. 120dp at density 3
            // is 360.5, truncated to 360 px; customer!! throws when no customer is stored, and
            // initViews catches that.
            var bottomPadding =
                if (customer!!.isGuestUser) (120 * resources.displayMetrics.density + 0.5f).toInt() else (100 * resources.displayMetrics.density + 0.5f).toInt()
            var relativeParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            relativeParams.setMargins(0, 0, 0, bottomPadding)
            contentMenu.layoutParams = relativeParams

        } else {
            mainActivityBinding.llNavHeader.root.visibility = View.GONE
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.VISIBLE
            mainActivityBinding.llNavigationFooter.root.visibility = View.GONE

            // Still run through the dp formula: (0 × density + 0.5).toInt() is 0, so the old menu
            // has no bottom margin.
            val bottomPadding = (0 * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            relativeParams.setMargins(0, 0, 0, bottomPadding)
            contentMenu.layoutParams = relativeParams
        }
    }

    /**
     * When the V4 menu is off, hides the footer's feedback link if the side-menu set for the
     * customer's user type has no entry whose screenName equals the feedback string, ignoring
     * case; user type 2 is used when no customer is stored.
     */
    private fun validationIsAvailableMenu() {
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (!enableV4Menu) {
            var wasFound = false
            for (sideMenuItem: SideMenuModel in Configuration.getSideMenuSet(AppPreferences.getCustomer()?.userType
                ?: 2)!!) {
                if (sideMenuItem.screenName.equals(resources.getString(R.string.feedback), true)) {
                    wasFound = true
                }
            }

            if (!wasFound) {
                mainActivityBinding.llNavigationFooter.tvFeedback.visibility = View.GONE
            }
        }
    }

    /**
     * Drawer shortcut to the shopping list; it acts only when MenuHandler returns the
     * shopping-list module for this config, and vew is the tapped header icon handed on to
     * triggerMenuClick.
     */
    private fun showShoppingList(vew: View) {
        // The list opens as the toolbar's list icon opens it from the dashboard. Its commit runs
        // later, so the fragment check sees the list only when it was already showing.
        MenuHandler.getModule(applicationContext, R.string.shopping_list)?.let {
            MenuHandler.triggerMenuClick(vew, isGuestUser(), it, this@MainActivity, this@MainActivity)
            // When the list is already in the content frame, the toolbar search text is emptied on
            // whichever toolbar the V4 flag selects.
            if (supportFragmentManager.findFragmentById(R.id.fl_app_bar_main) is FragmentShoppingList) {
                val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
                if (enableV4Menu) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                        ""
                    )
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                        ""
                    )
                }

            }
        }
    }

    /**
     * A customer with no loyalty number (null, or 0 or less) gets CouponOperations.openDialog,
     * which reloads the header when it reports an update; others get the loyalty program dialog.
     * With no stored customer, customer!! throws NullPointerException, a RuntimeException, which
     * the catch prints.
     */
    private fun showLoyaltyScreen() {

        try {
            val customer = AppPreferences.getCustomer()
            if ((customer!!.loyalty ?: 0L) <= 0L) {
                CouponOperations.openDialog(supportFragmentManager, object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        if (updated) {
                            loadNavigationHeader()
                        }
                    }
                })
            } else {
                LoyaltyProgramDialogFragment.getInstance(null)
                    .show(supportFragmentManager, null)
            }
        } catch (exception: RuntimeException) {
            exception.printStackTrace()
        }


    }

    /**
     * Reads the saved inbox count and applies it to the header badge through the private overload;
     * nothing happens without a stored customer. The badge is set INVISIBLE first, keeping its
     * space, until the overload decides.
     */
    internal fun navInboxMenuIcon() {
        val user = AppPreferences.getCustomer()
        user?.let {
            mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.INVISIBLE
            // The count is stored under the inbox string's text as key, the same key
            // getMessageCountAPICall writes.
            val count = AppPreferences.getCount(resources.getString(R.string.inbox))
            runOnUiThread {
                navInboxMenuIcon(count, this)
            }
        }
    }


    /**
     * Static state shared by every instance: mBottomSheetBehaviour is set by setupBottomSheet,
     * which only runs with the V4 menu, so it must not be read before that or it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
        var selectedDropDownPosition: Int = 0
        /**
         * True from a request to open the list sheet until the sheet reports EXPANDED; the HIDDEN
         * callback reads it to tell a user hide from a hide that happens during opening.
         */
        var bottomShoppingListClicked: Boolean = false
        /**
         * collapseBottomSheet acts only while this is true and clears it, so one request collapses
         * the sheet once.
         */
        var isCollapse = false
        /**
         * True only after a hide with no open in progress; the EXPANDED and COLLAPSED callbacks
         * and a bounced hide set it back to false.
         */
        var isBottomSheetHidden = false

        fun collapseBottomSheet() {
            if (isCollapse) {
                mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                isCollapse = false
            }
        }
    }
    /**
     * A positive count shows the number and starts a shake animation; zero or less cancels any
     * running animation and hides the badge with GONE.
     */
    private fun navInboxMenuIcon(inboxNavMenuCount: Int, mainActivity: MainActivity) {
        if (inboxNavMenuCount > 0) {
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.setText(inboxNavMenuCount.toString())
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.VISIBLE
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation = BasicAnimation.shake(mainActivity.applicationContext);
        } else {
            if (mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation != null) {
                mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation.cancel();
            }
            mainActivity.mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility  = View.GONE
        }
    }

    /**
     * Classic-toolbar inbox icon: shows the menu2 container with its count hidden, then, if the
     * inbox entry in the customer's side menu has a positive count, shows that count with a shake
     * 2000 ms later. Nothing is done without a stored customer or with the V4 menu.
     */
    private fun toggleInboxMenu(){
        if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            if (AppPreferences.customer != null) {
                val sideMenuList: List<SideMenuModel> =
                    MenuHandler.createSideMenuList(
                        applicationContext,
                        AppPreferences.customer!!
                    )

                if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.VISIBLE

                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.VISIBLE
                }

                for (sideMenuModel: SideMenuModel in sideMenuList) {

                    if (sideMenuModel.screenName.equals(
                            applicationContext.resources.getString(R.string.inbox),
                            ignoreCase = true
                        )
                    ) {
                        if (sideMenuModel.count > 0) {
                            // Looper.myLooper()!! needs a looper on the calling thread; onResume
                            // and setToolbar call from the main thread.
                            val handler = Handler(Looper.myLooper()!!)
                            // The count is written 2000 ms after this call, read from the captured
                            // side-menu entry when the delay ends.
                            handler.postDelayed({
                                if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text =
                                        sideMenuModel.count.toString()
                                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                        View.VISIBLE

                                } else {
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text =
                                        sideMenuModel.count.toString()
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                        View.VISIBLE
                                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation =
                                        BasicAnimation.shake(applicationContext)


                                }
                            }, 2000)
                        } else {
                            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                    View.INVISIBLE
                                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                                    View.VISIBLE
                            } else {
                                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                    View.INVISIBLE
                                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Online only: requests the review prompt and shows DialogFragmentAppRating on each successful
     * response; offline nothing is requested or observed.
     */
    private fun checkForRating() {
        val appResourceViewModel: AppResourceViewModel
        appResourceViewModel =
            ViewModelProvider(this, AppResourceViewModel.Factory(application)).get(
                AppResourceViewModel::class.java
            )
        if (networkOn()) {
            appResourceViewModel.getPromptForReview()
            // The observer is tied to this activity's lifecycle and is removed on destroy; a null
            // or failed response shows nothing.
            appResourceViewModel.checkReviewObserver.observe(this,
                Observer<BaseApiResponse> { response ->
                    if (response != null) {
                        if (response.isSuccessful) {
                            showInAppNotification(
                                DialogFragmentAppRating.instance,
                                "appresource/getpromptforreview"
                            )
                        }

                    }
                })
        }

    }

    /**
     * When neither a survey URL nor a survey image path is stored, StoreTask.setStoreInfo is
     * called; storeResultUpdated is where both keys are saved from a store response.
     */
    private fun checkSurvey() {
        val url = AppPreferences.get("surveyURL")
        val imagePath = AppPreferences.get("surveyImageMediaPath")
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(imagePath)) {
            StoreTask.setStoreInfo(this)
        }
    }


    /**
     * Android 12 (S) and later need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT grants first,
     * and the result handler continues from there; older versions go straight to the adapter
     * check.
     */
    private fun bluetoothPermissionCheck(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            requestMultiplePermissions.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT))
        } else {
            checkIfBluetoothEnabled()
        }
    }

    /**
     * Scanning starts only when the device has a Bluetooth adapter and it is switched on;
     * otherwise nothing happens and no enable prompt is shown.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun checkIfBluetoothEnabled(){
        val bluetoothManager = this.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        if (bluetoothAdapter != null){
            if (bluetoothAdapter.isEnabled){
                startBeacon()
            }
        }
    }

    /**
     * Configures BeaconHandler with the stored proximity UUID, browse store, endpoints and app
     * data, starts and binds ScanService, then requests GPS updates. It returns at once when
     * background beacon mode is off in the config.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun startBeacon(){

        if (!ConfigurationOperations.whiteLabelConfig(this).isBeaconBackgroundModeEnable) {
            return
        }
        // An existing handler is reused, so repeated onStart calls do not create a second one.
        if (beaconHandler == null) {
            beaconHandler = BeaconHandler(this)
        }

        // Without a stored customer the service is neither configured nor started, but location
        // updates are still requested below.
        if (AppPreferences.customer != null) {

            beaconHandler?.setLogLevel(false, false)
            beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, browseStoreId.toString())
            // Each endpoint passes through WeldevikClients.onBaseUrl before it is handed to the
            // handler.
            beaconHandler?.setUrls(
                WeldevikClients.onBaseUrl("https://beacon-api.example/api/beacon/putbeacondata"),
                WeldevikClients.onBaseUrl("https://beacon-api.example/api/beacon/getbeaconwelcomedata"),
                WeldevikClients.onBaseUrl("https://beacon-api.example/api/ads/getadmediaforbeacon")
            )
            beaconHandler?.setBannerName(ConfigurationOperations.whiteLabelConfig(this).bannerName)
            beaconHandler?.setAppData(
                ConfigurationOperations.whiteLabelConfig(this).appKey(),
                ConfigurationOperations.whiteLabelConfig(this).companyId().toString(),
                DEVICE_ID_STRING,
                customerId.toString(),
                customer.customerKey,
                VERSION,
                SystemInformation.osVersion(),
                DEVICE_TYPE
            )
            // ContextCompat.startForegroundService uses startForegroundService on Android 8 (O)
            // and later, where a service started this way has to go to the foreground; the service
            // is also bound so onServiceConnected can subscribe this activity.
            try {
                scanIntent = Intent(this, ScanService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, scanIntent)
                } else {
                    this.startService(scanIntent)
                }
                bindService(scanIntent, connection, BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            try {
                // Location updates are requested only if fine or coarse location is already
                // granted; no permission request is made here.
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                // GPS fixes arrive at most every 2000 ms and after at least 10 m of movement, and
                // go to onLocationChanged.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10f, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Removes location updates even when beaconHandler is null, then stops ScanService and drops
     * the handler, so the next startBeacon builds a fresh one; unbinding is left to onPause.
     */
    private fun stopBeacon() {
        try {
            (getSystemService(LOCATION_SERVICE) as LocationManager?)?.removeUpdates(this)
            if (beaconHandler != null) {
                stopService(scanIntent)
                beaconHandler = null
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

    }

    // ============================================================
    // Variables Initialization [END]
    // ============================================================

    // ============================================================
    // NAVIGATION FRAGMENT FUNCTIONS [START]
    // ============================================================

    /**
     * Shows a fragment in the main activity's FrameLayout.
     *
     * Behavior:
     * - Sets the FrameLayout background depending on whether the fragment is the dashboard.
     * - If a fragment with the same tag already exists, it reuses the existing instance,
     *   updating its arguments with those of the new fragment.
     * - Replaces the current fragment with the new or reused one.
     * - Ensures that the fragment is added to the back stack for proper navigation.
     * - Handles exceptions by printing the stack trace.
     *
     * @param fragmentParam The fragment to be displayed or added to the back stack.
     * @param addTagParam The tag associated with the fragment for identification.
     */
    private fun addFragment(fragmentParam: Fragment?, addTagParam: String) {
        try {
            var fragmentParam = fragmentParam

            if (fragmentParam is DashboardFragment) {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white_overlay
                    )
                )
            } else {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
            }

            // Begin a fragment transaction
            val transaction = supportFragmentManager.beginTransaction()

            // Reuse an existing fragment if it already exists with the given tag
            if (supportFragmentManager.findFragmentByTag(addTagParam) != null) {
                // Retrieve arguments from the new fragment
                val arguments: Bundle? = fragmentParam!!.arguments
                // A fragment with this tag already exists: its old arguments are cleared and
                // replaced by the new fragment's, so the reused instance shows the caller's data
                // and the newly built instance is not used.
                val fragment: Fragment = supportFragmentManager.findFragmentByTag(addTagParam)!!

                // Reset the existing fragment's arguments and update them
                if (fragment.arguments != null) {
                    // clear() empties the old Bundle object itself before it is detached.
                    fragment.requireArguments().clear()
                    fragment.arguments = null
                }
                fragment.arguments = arguments
                fragmentParam = fragment // Use the existing fragment instance
            }

            // If no valid fragment exists, exit the function
            if (fragmentParam == null) return

            // Replace the current fragment with the new or existing one
            transaction.replace(R.id.fl_app_bar_main, fragmentParam, addTagParam)
            // Every replace is pushed on the back stack under its tag, so exitAppProcess's
            // backStackEntryCount checks count these entries.
            transaction.addToBackStack(addTagParam) // Add to back stack for navigation
            // commit is asynchronous: the fragment is only in the manager once the main loop runs
            // the transaction; a commit after state is saved throws IllegalStateException, which
            // the catch prints.
            transaction.commit() // Commit the transaction

            // Keep the bottom sheet menu selection in step with the active fragment
            when (activeFragment){
                FragmentId.DashboardFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.DashboardFragment
                }
                FragmentId.InboxCoreFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.InboxCoreFragment
                }
                FragmentId.FragmentUserSetting -> {
                    activeBottomSheetMenuFragment = FragmentId.FragmentUserSetting
                }
                else -> {}
            }


        } catch (e: Exception) {
            // Handle any exception that occurs during fragment transaction
            e.printStackTrace()
        }
    }

    // ============================================================
    // NAVIGATION FRAGMENT FUNCTIONS [END]
    // ============================================================

    // ============================================================
    // UI METHODS [START]
    // ============================================================

    /**
     * Initializes the UI components of the main activity.
     *
     * - Links the Toolbar with the Navigation Drawer through a drawer toggle.
     * - Configures either the V4 toolbar or the classic toolbar, depending on the white label config.
     * - Sets up the search suggestions adapter on the search field.
     * - Loads the navigation header and menu.
     * - Handles a pending payload or loads the default fragment (`DashboardFragment`).
     */
    private fun initViews() {
        // Initialize the DrawerLayout reference (main drawer)
        val dlMain: DrawerLayout = mainActivityBinding.dlMain

        // Initialize the Toolbar reference (main toolbar)
        val tbMain: Toolbar =
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain

        // Set up the ActionBarDrawerToggle
        val toggle = InitViewsActionBarDrawerToggle(this, dlMain, tbMain)

        // The toggle stays attached as a drawer listener but shows no hamburger indicator; the
        // toolbar's own menu icon opens the drawer through onClick.
        toggle.isDrawerIndicatorEnabled = false

        // Add the drawer listener and sync its state
        mainActivityBinding.dlMain.addDrawerListener(toggle)
        toggle.syncState()

        // V4 branch: the search field becomes tap-only (no focus, no input type), the in-store
        // switch is hidden, the drawer is locked closed, the tab listener is attached, and the
        // switch starts on with primary-colored tab icons.
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            // Disable SearchView focus and input
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                false
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.inputType =
                InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE

            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            setBottomSheetOnItemClick()

            // Saved before the switch is checked; the switch is GONE here, and switchToggleFeature
            // shows it once an app-version response turns inStoreMode on.
            AppPreferences.save("inStoreSwitchStatus", true)

            // Checked before applyListeners attaches the change listener, so this does not refresh
            // the dashboard or send the switch_toggle broadcast.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.isChecked =
                true

            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates

            // Both states of the scan icon take the same barcode color.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setImageTintList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        Color.parseColor(resources.getString(R.color.barcode_icon_color)),
                        Color.parseColor(resources.getString(R.color.barcode_icon_color))
                    )
                )
            )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.setBackgroundResource(
                R.drawable.search_circular_rectangle
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                View.VISIBLE

            // The activity is passed as both constructor arguments; onItemClicked handles the
            // cb_suggestion_list_item rows.
            suggestionsAdapter = SuggestionsAdapter(this@MainActivity, this@MainActivity)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                suggestionsAdapter!!
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                true
            )

            // VectorDrawableCompat.create returns null when the drawable cannot be inflated, and
            // the !! turns that into an exception.
            val drawable = VectorDrawableCompat.create(
                applicationContext.resources, R.drawable.ic_search, null
            )!!
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
        } else {
            // Disable SearchView focus and input
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                false
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.inputType =
                InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.VISIBLE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                View.GONE

            // Classic branch: the drawer stays unlocked, the classic toolbar is the visible one,
            // and the search field gets a rounded background with its own adapter.
            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.setBackgroundColor(
                ContextCompat.getColor(this@MainActivity, R.color.transparent)
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setBackgroundResource(
                R.drawable.search_rounded_rectangle
            )

            suggestionsAdapter = SuggestionsAdapter(
                this@MainActivity, this@MainActivity
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                suggestionsAdapter!!
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                true
            )

            val drawable = VectorDrawableCompat.create(
                applicationContext.resources, R.drawable.ic_search, null
            )!!
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
        }

        loadNavigationHeader()

        loadNavigationMenu()

        // Wrapped because that method uses customer!! and a view lookup with !!, either of which
        // can throw.
        try {
            setHeaderAndFooterDynamicallyOnNavigationMenu()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        checkAdditionalProductDescription()

        // The receiver and its filter are created only here, so onResume's registerReceiver relies
        // on initViews having run in onCreate.
        inAppReceiver = InAppReceiver(this@MainActivity)
        intentFilter = IntentFilter("pay_load")

        // A launch carrying pay_load goes through onNewIntent, which opens the screen for the
        // payload; otherwise the dashboard loads.
        if (intent.hasExtra("pay_load")) {
            onNewIntent(intent)
        } else {
            setFragment(fragmentId = FragmentId.DashboardFragment)
        }
    }

    //Apply the listeners
    private fun applyListeners() {

        mainActivityBinding.llNavHeader.tvNewNavigationSearch.setOnClickListener(this)

        // Passes this activity to the binding's onClick variable, so views wired to it in the
        // layout arrive in onClick.
        mainActivityBinding.setOnClick(this)

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(this)

            // When the suggestion popup closes while the shopping list is the active screen, the
            // scan icon view is passed to the subscribed fragment's listener.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                if(activeFragment == FragmentId.ShoppingListCoreFragment)
                    onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
            }

            // Losing focus hides the keyboard, empties the field and clears the suggestions
            // through dismissSearch.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    dismissSearch()
                }
            }

            // Replaces the field handler so that message 1000 runs the suggestion search;
            // onTextChanged posts that message with an 800 ms delay.
            handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (message.what == 1000) {
                        // The list is emptied first, so old suggestions disappear even when the
                        // query is too short to search.
                        suggestionsAdapter?.updateList(ArrayList())
                        val query = mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text
                        // Queries need at least 3 characters: "ap" only clears the list, while
                        // "app" shows the progress bar and starts the search.
                        if (!query.isNullOrEmpty() && query.length > 2) {
                            //Call top search suggestions API here

                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                            // The search runs on the IO dispatcher in the activity's lifecycle
                            // scope and is cancelled when the activity is destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                MainActivityProductSearchLogic.searchSuggestionsToolbar(this@MainActivity, query )
                            }
                        }
                    }
                    // Returning false lets the Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    return false
                }
            })

            // Switch on: saves true, tints tab icons with primaryColor and the scan icon with the
            // barcode color; off: saves false and uses secondaryColor for both. Either way every
            // DashboardFragment in the manager updates and a local switch_toggle broadcast is
            // sent.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked){
                    AppPreferences.save("inStoreSwitchStatus", true)
                    //active
                    colorStateList(R.color.primaryColor)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            Color.parseColor(resources.getString(R.color.barcode_icon_color)),
                            Color.parseColor(resources.getString(R.color.barcode_icon_color))
                        )
                    )
                }
                else {
                    AppPreferences.save("inStoreSwitchStatus", false)
                    //inactive
                    colorStateList(R.color.secondaryColor)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            Color.parseColor(resources.getString(R.color.secondaryColor)),
                            Color.parseColor(resources.getString(R.color.secondaryColor))
                        )
                    )
                }

                // Only fragments currently in the manager are visited, so a dashboard not added at
                // this moment is not refreshed.
                val fragments = supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is DashboardFragment) {
                        fragment.updateDashboardView()
                    }
                }
                val intent = Intent("switch_toggle")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }

            // Touching the search field collapses an expanded sheet and focuses the field;
            // returning false leaves the touch to the view's normal handling.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnTouchListener { _, _ ->
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehaviour.state = (BottomSheetBehavior.STATE_COLLAPSED)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                false
            }

        } else {
            // Classic branch: the same listeners on the classic toolbar, without the in-store
            // switch or the touch handler.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                if(activeFragment == FragmentId.ShoppingListCoreFragment)
                    onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    dismissSearch()
                }
            }

            // Same debounced search as the V4 handler, reading the classic toolbar's field.
            handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (message.what == 1000) {
                        suggestionsAdapter?.updateList(ArrayList())
                        val query = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text
                        if (!query.isNullOrEmpty() && query.length > 2) {
                            //Call top search suggestions API here

                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                            lifecycleScope.launch(Dispatchers.IO) {
                                MainActivityProductSearchLogic.searchSuggestionsToolbar(this@MainActivity, query )
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    //Get message count
    private fun getMessageCountAPICall(){

        // A null result is only logged; success stores unreadCount under the inbox key and redraws
        // the V4 tab badge or the header badge; a failure logs the message. Each call adds another
        // observer.
        InboxMessageTask.getMessageCountVM(this).observable?.observe(this) { android ->
            when(android){
                null -> {
                    Logger.e(simpleName, getString(R.string.something_went_wrong))
                }
                else -> {
                    if (android.isSuccessful) {

                        // data!! and the nested messageCount and unreadCount lookups throw if the
                        // response lacks them; the count is saved as text.
                        AppPreferences.saveCount(resources.getString(R.string.inbox), android.data!!.getAsJsonObject("messageCount").get("unreadCount").asInt.toString())

                        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                            showMessageBadgeForBottomNavigation()
                        }else {
                            navInboxMenuIcon() // Update message Count Badge
                        }
                    }else Logger.e(simpleName, android.message)
                }
            }
        }
    }

    /**
     * Reseeds the generic-products table from ConfigurationOperations.genericProducts when it
     * holds 500 rows or fewer: a table of 500 rows is replaced, one of 501 is kept.
     */
    private fun verifyLocalSearch() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val genericProductDAO = AppDatabase.getDatabase(applicationContext).genericProductDAO()

                val products = genericProductDAO.fetchGenericProducts()
                if(products.isEmpty() || products.size <= 500){
                    val genericProducts = ConfigurationOperations.genericProducts(applicationContext)
                    // Cleared before the insert, so reseeding does not leave the old rows next to
                    // the new ones.
                    genericProductDAO.clearGenericProducts()
                    genericProductDAO.insertGenericProducts(genericProducts)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the keyboard, empties the field with filtering off (setText's false, so no popup
     * opens), drops focus and empties the suggestion list; it runs on focus loss and after every
     * editor action.
     */
    private fun dismissSearch()
    {
        val context = this


        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()

        } else {

            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
        }
        if (suggestionsAdapter != null)
            suggestionsAdapter?.let { it.updateList(ArrayList()) }

    }

    /**
     * Needs internet and a stored customer; sends the identifier, BLE capability, token and list
     * id, then, on each successful response, saves the server's app-version settings to
     * preferences.
     */
    private fun appVersionCheck() {
        if (!CheckInternet.check())
            return
        val model = ViewModelProvider(this, AppResourceViewModel.Factory(application))[AppResourceViewModel::class.java]

        if (AppPreferences.getCustomer(applicationContext) != null) {
            var userToken: String = AppPreferences.getUserToken()
            // An empty token is sent as "1".
            if (userToken.length == 0)
                userToken = "1"
            val identifier: String = AppPreferences.getIdentifier()
            model.fetchAppVersionVmProcess(identifier, SystemInformation.bleCapable(applicationContext), userToken, listId())
            model.appVersionObserver.observe(this) { appVersionModelGenericResponse: BaseApiResponse? ->
                if (appVersionModelGenericResponse != null && appVersionModelGenericResponse.isSuccessful) {
                    val appVersionModel: AppVersionModel? =
                        appVersionModelGenericResponse.getResponseObject("appVersion", AppVersionModel::class.java)

                    appVersionModelGenericResponse.data?.get("shoppingListVersion")?.asString

                    // Missing keys fall back to empty text or false, so a partial response still
                    // overwrites these saved settings with defaults.
                    val externalAppProductDeeplink = appVersionModelGenericResponse.data?.get("externalAppProductDeeplink")?.asString ?: ""
                    val couponsSavingMsg = appVersionModelGenericResponse.data?.get("couponsSavingMsg")?.asString ?: ""
                    val inStoreMode = appVersionModelGenericResponse.data?.get("inStoreMode")?.asBoolean ?: false
                    val showStoreHrsOnStoreDetail = appVersionModelGenericResponse.data?.get("showStoreHrsOnStoreDetail")?.asBoolean ?: false
                    val bannerAssetsFolder = appVersionModelGenericResponse.data?.get("bannerAssetsFolder")?.asString ?: ""
                    val loggingEnabled = appVersionModelGenericResponse.data?.get("debugAppConfig")?.asJsonObject?.get("loggingEnabled")?.asBoolean ?: false
                    val customerIds = appVersionModelGenericResponse.data?.get("debugAppConfig")?.asJsonObject?.get("customerIds")?.asJsonArray

                    val builder = StringBuilder()

                    // Builds a comma-separated list with no trailing comma; JsonElement's toString
                    // keeps string quotes, so ["7", 9] is saved as "7",9 with the quotes around 7
                    // kept.
                    if (customerIds != null && !customerIds.isEmpty) {
                        var index = 0
                        for (jsonElement in customerIds) {
                            if (index == customerIds.size() - 1)
                                builder.append(jsonElement)
                            else
                                builder.append(jsonElement).append(",")
                            index++
                        }
                    }

                    AppPreferences.save("loggingEnabled", loggingEnabled)
                    AppPreferences.save("customerIds", builder.toString())
                    Logger.d(simpleName, loggingEnabled.toString())
                    Logger.d(simpleName, builder.toString())

                    AppPreferences.save("externalAppProductDeeplink", externalAppProductDeeplink)
                    // The dashboard reads the saved status when it is made, before this answer: a
                    // status it has not read yet opens its update dialog now.
                    val statusId = appVersionModel?.appVersionStatusId ?: 0
                    // The old status is read from the version saved before this response, and
                    // saveObject then overwrites it, so the comparison must come first. Saved 0
                    // and new 2 opens the dialog; saved 2 and new 2 does not; a new 3 never does.
                    val newStatus = statusId != AppPreferences.version.appVersionStatusId
                    AppPreferences.saveObject(appVersionModel, "appVersion")
                    if (newStatus && (statusId == 1 || statusId == 2)) {
                        // Only the first DashboardFragment in the manager is asked; if none is
                        // added the call is skipped.
                        supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
                            ?.forceUpdateDialogViewModel?.onOpenDialogClicked()
                    }
                    AppPreferences.save("couponsSavingMsg", couponsSavingMsg)
                    AppPreferences.save("bannerAssetsFolder", bannerAssetsFolder)
                    AppPreferences.save("inStoreMode", inStoreMode)
                    AppPreferences.save("showStoreHrsOnStoreDetail", showStoreHrsOnStoreDetail)
                    // Applies the inStoreMode just saved to the V4 switch's visibility.
                    switchToggleFeature()

                }
            }
        }
    }

    /**
     * Bottom navigation exists only with the V4 menu; onResume applies this each time.
     */
    private fun toggleBottomNavigation(){
        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu)
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.VISIBLE
        else
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.GONE

    }

    /**
     * Handles tab selections, whether tapped or set by code: home, inbox and profile change the
     * content and collapse the list sheet while it is opening, and the shopping-list tab toggles
     * the sheet. Returning true keeps the item shown as selected.
     */
    private fun setBottomSheetOnItemClick() {
        // The customer is read once when the listener is attached, so the inbox guest check uses
        // the state at onCreate.
        var customer =
            AppPreferences.getCustomer(this)
        mainActivityBinding.appBarMainInclude.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    if (activeBottomSheetMenuFragment != FragmentId.DashboardFragment && (activeFragment != FragmentId.SettingsFragment
                        || activeFragment != FragmentId.FavouritesFragment || activeFragment != FragmentId.MyWalletFragment
                        || activeFragment != FragmentId.HelpFragment || activeFragment != FragmentId.FeedbackFragment || activeFragment != FragmentId.FragmentSurvey)
                    ) {
                        // Pops all but the bottom back-stack entry, then pushes the dashboard, so
                        // home does not stack on earlier screens.
                        getFragmentPopBackStack()
                        setFragment(FragmentId.DashboardFragment)
                    } else if (activeBottomSheetMenuFragment == FragmentId.DashboardFragment && (activeFragment != FragmentId.SettingsFragment
                        || activeFragment != FragmentId.FavouritesFragment || activeFragment != FragmentId.MyWalletFragment
                        || activeFragment != FragmentId.HelpFragment || activeFragment != FragmentId.FeedbackFragment || activeFragment != FragmentId.FragmentSurvey)
                    ) {

                        // pop back stack to remove settings setFragment on reselect on home
                        if (!isBottomSheetMenuClicked) {
                            getFragmentPopBackStack()
                            setFragment(FragmentId.DashboardFragment)
                        } else
                            isBottomSheetMenuClicked = false

                    } else
                        isBottomSheetMenuClicked = false

                    // A true flag means the sheet was being opened; switching tabs collapses it
                    // instead.
                    if (bottomShoppingListClicked)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                R.id.navigation_inbox -> {
                    // Guests get the heads-up, and returning true still shows the inbox tab as
                    // selected.
                    if(customer != null && customer.isGuestUser){
                        HeadsUpHandler.guestHeadsUp(supportFragmentManager,"")
                        return@setOnItemSelectedListener  true
                    }
                    // Reselecting inbox while it is already the tab's screen does nothing.
                    if (activeBottomSheetMenuFragment != FragmentId.InboxCoreFragment)
                        setFragment(FragmentId.InboxCoreFragment)

                    if (bottomShoppingListClicked)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                R.id.navigation_profile -> {
                    // From another tab this opens settings. When the profile tab is current and
                    // one of its sub-screens is showing, a real tap reopens the profile root,
                    // while a code-driven reselect only clears isBottomSheetMenuClicked.
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentUserSetting) {

                        setFragment(FragmentId.FragmentUserSetting)

                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentUserSetting && (activeFragment == FragmentId.SettingsFragment
                        || activeFragment == FragmentId.FavouritesFragment || activeFragment == FragmentId.MyWalletFragment
                        || activeFragment == FragmentId.HelpFragment || activeFragment == FragmentId.FeedbackFragment || activeFragment == FragmentId.FragmentSurvey
                        || activeFragment == FragmentId.RewardsFragment || activeFragment == FragmentId.MyReceiptFragment)
                    ) {

                        if (!isBottomSheetMenuClicked)
                            setFragment(FragmentId.FragmentUserSetting)
                        else
                            isBottomSheetMenuClicked = false
                    } else
                        isBottomSheetMenuClicked = false

                    if (bottomShoppingListClicked)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                R.id.navigation_shopping_list -> {

                    // A second tap hides the sheet; the first expands it and adds the list
                    // fragment when its tag is not found.
                    if (bottomShoppingListClicked) {
                        // The flag is cleared right after; when the hide animates, the HIDDEN
                        // callback comes later, sees false and removes the list fragment.
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        bottomShoppingListClicked = false
                    } else {
                        // Set so that a HIDDEN callback during opening bounces back to COLLAPSED
                        // instead of removing the list.
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true

                        //Open Bottom Sheet with Shopping List
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null) {
                            addBottomSheetDialog()
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Attaches BottomSheetBehavior to bottomSheetParent, hideable and starting COLLAPSED, with a
     * callback that keeps the tab selection, the Intercom launcher and the list fragment in line
     * with the sheet state. It must run before anything reads mBottomSheetBehaviour.
     */
    private fun setupBottomSheet() {
        transactionObject = supportFragmentManager.beginTransaction()
        mBottomSheetBehaviour =
            BottomSheetBehavior.from(mainActivityBinding.appBarMainInclude.bottomSheetParent)
        val tv = TypedValue()
        resources.getValue(R.dimen.fab_size, tv, true)
        // Peek height only changes when this value is a dimension; otherwise the behaviour's
        // default stays until the first onSlide sets it.
        if (tv.type == TypedValue.TYPE_DIMENSION) {
            // complexToDimensionPixelSize converts from the dimen's declared unit, e.g. a 56dp
            // value at density 2 gives 112 px.
            val pxHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            mBottomSheetBehaviour.peekHeight = pxHeight
        }
        mBottomSheetBehaviour.isHideable = true
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        mainActivityBinding.appBarMainInclude.bottomNavigation.labelVisibilityMode =
            LABEL_VISIBILITY_LABELED

        mBottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A hide with no open in progress dismisses the list fragment, re-selects the
                // content's tab, hides the sheet container and, on the dashboard, shows the
                // Intercom launcher again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (!bottomShoppingListClicked) {
                        isBottomSheetHidden = true
                        val bottomSheetShoppingListFragment =
                            supportFragmentManager.findFragmentByTag(
                                FragmentId.FragmentBottomSheetShoppingList.toString()
                            ) as BottomSheetShoppingList?
                        bottomSheetShoppingListFragment?.let {
                            bottomSheetShoppingListFragment.dismiss()
                            transactionObject.remove(bottomSheetShoppingListFragment)
                            checkBottomSheetMenuSelection()
                            isBottomSheetMenuClicked = false
                        }
                        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility =
                            View.GONE

                        if (activeFragment == FragmentId.DashboardFragment) {
                            isIntercomVisibility(true)
                        }
                    } else {
                        isBottomSheetHidden = false
                        mBottomSheetBehaviour.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                // Expanded: clears the opening flag, hides Intercom, empties the V4 search on the
                // dashboard and marks the list tab as selected.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isBottomSheetHidden = false
                    bottomShoppingListClicked = false
                    isBottomSheetMenuClicked = true
                    isIntercomVisibility(false)
                    if (activeFragment == FragmentId.DashboardFragment) {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
                    }
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(
                            R.id.navigation_shopping_list
                        ).itemId
                }
                // Collapsed: the tab selection goes back to the tab of the content screen.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isBottomSheetHidden = false
                    checkBottomSheetMenuSelection()
                }
            }

            // On each slide the peek height becomes the bottom navigation height plus 60dp: with
            // 56 px of navigation at density 2, 56 + (120.5 → 120) = 176 px.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // React to dragging events: keep 60dp of the sheet above the bottom navigation
                var getToolbarHeight =
                    60 * resources.displayMetrics.density + 0.5f
                mBottomSheetBehaviour.peekHeight =
                    mainActivityBinding.appBarMainInclude.bottomNavigation.height + getToolbarHeight.toInt()
            }
        })
    }

    /**
     * Puts a new BottomSheetShoppingList into bottom_sheet_parent under the
     * FragmentBottomSheetShoppingList tag and shows the container. Callers look up that tag first
     * to avoid a second instance; the change is not on the back stack, so back does not remove it.
     */
    private fun addBottomSheetDialog() {
        transactionObject = supportFragmentManager.beginTransaction()
        val bottomSheetShoppingList = BottomSheetShoppingList()
        transactionObject.replace(
            R.id.bottom_sheet_parent,
            bottomSheetShoppingList,
            FragmentId.FragmentBottomSheetShoppingList.toString()
        )
        transactionObject.commit()
        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.VISIBLE
    }

    /**
     * Selects the tab that matches the content screen, setting isBottomSheetMenuClicked first so
     * the tab listener takes the change as code-driven and does not reload home or profile; other
     * screens leave the tab as it is.
     */
    private fun checkBottomSheetMenuSelection() {
        when (activeBottomSheetMenuFragment) {
            FragmentId.DashboardFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                    mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(
                        R.id.navigation_home
                    ).itemId
            }
            FragmentId.InboxCoreFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                    mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(
                        R.id.navigation_inbox
                    ).itemId
            }
            FragmentId.FragmentUserSetting -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                    mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(
                        R.id.navigation_profile
                    ).itemId
            }
            else -> {
            }
        }
    }

    /**
     * Pops count − 1 times so one entry remains: 4 entries give 3 pops and leave 1. popBackStack
     * is asynchronous, so the pops run after this returns and a commit made next is queued behind
     * them.
     */
    private fun getFragmentPopBackStack() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        if (count > 1) {
            for (i in 1 until count) {
                manager.popBackStack()
            }
        }
    }

    /**
     * Sets the Intercom launcher and in-app messages together, only when Intercom is available in
     * the config and the user is not a guest; otherwise nothing changes.
     */
    private fun isIntercomVisibility(visibility: Boolean) {
        if (visibility) {
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
            }
        } else {
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
            }
        }
    }

    /**
     * Reads the saved inbox count into messageBadge; a count of 0 or less hides it, and nothing is
     * done without a stored customer.
     */
    private fun showMessageBadgeForBottomNavigation() {
        if (AppPreferences.getCustomer() != null) {
            val menuItemId = resources.getString(R.string.inbox)
            val badgeCount = AppPreferences.getCount(menuItemId)
            val badgeTextView =
                messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!
            if (badgeCount > 0) {
                badgeTextView.text = badgeCount.toString()
                badgeTextView.visibility = View.VISIBLE
            } else {
                badgeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the count on the list tab's badge, or hides it at 0 or less; the V4 check keeps it
     * from touching myListBadge, which only that path inflates.
     */
    internal fun showShoppingListBadgeForBottomNavigation(badgeCount: Int) {
        if (AppPreferences.getCustomer() != null && ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            val badgeTextView =
                myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!
            if (badgeCount > 0) {
                badgeTextView.text = badgeCount.toString()
                badgeTextView.visibility = View.VISIBLE
            } else {
                badgeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Asks the view model for the active list sorted by categorySortKey on IO, then passes its
     * observer to getShoppingCountUpdate on the main thread.
     */
    private fun getShoppingCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(
                listId(),
                "categorySortKey"
            )
            val activeShoppingListItem = shoppingViewModel.activeShoppingItemObserver
            withContext(Dispatchers.Main) {
                getShoppingCountUpdate(this@MainActivity, activeShoppingListItem)
            }
        }
    }


    /**
     * Same flow as getShoppingCount, but for the completed items.
     */
    private fun getShoppingCompletedListTotalCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(
                listId(), "categorySortKey"
            )
            val completedEntryObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                getShoppingCountUpdate(this@MainActivity, completedEntryObserver)
            }
        }
    }

    /**
     * Shows the V4 in-store switch only when the saved inStoreMode is true.
     */
    private fun switchToggleFeature() {
        if (AppPreferences.getBoolean("inStoreMode")) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE
        }

    }

    /**
     * Inflates the badge layout into the second bottom-navigation item (index 1) and hides it; it
     * relies on the navigation view's first child being the Material library's
     * BottomNavigationMenuView.
     */
    private fun myListBadgeInitialization() {
        val menuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        myListBadge = LayoutInflater.from(this)
            .inflate(
                R.layout.notification_badge, menuView.getChildAt(1)
                        as BottomNavigationItemView, true
            )
        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!
            .visibility= View.GONE
    }

    /**
     * Same as above for the third item (index 2), which carries the message count.
     */
    private fun messageBadgeInitialization() {
        val menuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        messageBadge = LayoutInflater.from(this)
            .inflate(
                R.layout.notification_badge, menuView.getChildAt(2)
                        as BottomNavigationItemView, true
            )
        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!
            .visibility=View.GONE
    }

    /**
     * Builds the favourite view model on the calling thread, then runs syncMyFavDataWith with it
     * and the favourite DAO on IO.
     */
    fun syncMyFavData() {
        val favouriteDAO =
            AppDatabase.getDatabase(this).favouriteDAO()
        val factory = FavouriteViewModel.Factory(
            this.application
        )
                val viewModel = ViewModelProvider(
                    this,
                    factory
                )[FavouriteViewModel::class.java]
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs the package-level sync helper off the main thread.
                syncMyFavDataWith(favouriteDAO, viewModel)
            }
    }

    /**
     * Gets the activity-scoped ShoppingViewModel; ViewModelProvider returns the instance onCreate
     * made, since the class key is the same, and the factory is only used if none exists.
     */
    fun syncShoppingList() {
        try {
            val shoppingDAO =
                AppDatabase.getDatabase(localContext).shoppingDAO()
            val factory = ShoppingViewModel.Factory(
                shoppingDAO,
                application
            )
                val viewModel =
                    ViewModelProvider(
                        this,
                        factory
                    )[ShoppingViewModel::class.java]
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs the package-level sync helper off the main thread.
                    syncShoppingListWith(viewModel)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the payload's loc-key only when it is present, non-empty and not the text "null" in
     * any case; otherwise null. A JSON null value makes asString throw, which onNewIntent's catch
     * prints.
     */
    private fun validLockKey(objectData: JsonObject?): String? {
        var lockKey: String? = null
        if (objectData != null && objectData.has("loc-key")) {
            var objKey = objectData["loc-key"].asString
            if (objKey != null && objKey.isNotEmpty() && !objKey.equals("null", true)) {
                lockKey = objKey
            }
        }
        return lockKey
    }

    // Fetch coupon based on the CouponID
    private fun checkCouponsDeeplink(couponIdAsString: String?, objectData: JsonObject) {
        // A missing id becomes −1; a non-numeric id throws NumberFormatException before anything
        // is launched.
        var couponId = -1L
        if (couponIdAsString != null) {
            couponId = couponIdAsString.toLong()
        }
        var count = 0
        // The package-level checkCouponsDeeplink runs on the IO dispatcher with the payload and
        // the parsed id.
        lifecycleScope.launch(Dispatchers.IO) {
            checkCouponsDeeplink(this@MainActivity, objectData, couponId, count)
        }
    }

    /**
     * Hides the loader and lets IntentDataHandler show the alert for the payload; the plain coupon
     * paths below end here.
     */
    fun getCouponAlertObject(objectData: JsonObject) {
        toggleLoader(false, "")
        IntentDataHandler(this).triggerAlert(
            objectData, supportFragmentManager, this
        )
    }

    /**
     * Refetches coupons and shows the alert on each emission; the lifecycle owner is this
     * activity, cast from the binding.
     */
    private fun getCoupons(objectData: JsonObject) {
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(mainActivityBinding.lifecycleOwner as MainActivity) {
                getCouponAlertObject(objectData)
            }
    }

    /**
     * Observes the coupon fetch with GetCouponsCallback, which gets the new data versions; the
     * only caller passes a non-null model, so the !! holds there.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel?, objectData: JsonObject) {
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(
                mainActivityBinding.lifecycleOwner as MainActivity,
                GetCouponsCallback(
                    storeDataVersionModel!!,
                    this,
                    objectData
                )
            )
    }

    /**
     * Shows the loader, fetches the store data versions and picks how to load coupons. A changed
     * coupon version refetches through the version callback; otherwise syncOptionValue picks a
     * plain refetch or just the alert, and a failed or empty response takes that same choice.
     */
    fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean, objectData: JsonObject) {
        toggleLoader(true, localContext.resources.getString(R.string.please_wait))
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(mainActivityBinding.lifecycleOwner as MainActivity, Observer { baseApiResponse ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {

                    val storeDataVersion = baseApiResponse.getResponseObject(
                        "storeDataVersion", StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(storeDataVersion) )
                    var oldVersions : StoreDataVersionModel?
                    oldVersions = AppPreferences.getObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions) )
                    if (storeDataVersion != null) {
                        // Saved versions are updated only when some were stored before; on a first
                        // run the comparison uses an empty StoreDataVersionModel.
                        if(oldVersions != null){
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersion, oldVersions, localContext
                            )
                        }
                        if(StoreDataVersionCheck.versionCheckForCoupon(
                                storeDataVersion,
                                oldVersions ?: StoreDataVersionModel()
                            )){
                            getCoupons(storeDataVersion, objectData)
                        } else if (syncOptionValue) {
                            getCoupons(objectData)
                        } else {
                            getCouponAlertObject(objectData)
                        }
                    }else if (syncOptionValue) {
                        getCoupons(objectData)
                    } else {
                        getCouponAlertObject(objectData)
                    }
                } else {
                    if (syncOptionValue) {
                        getCoupons(objectData)
                    } else {
                        getCouponAlertObject(objectData)
                    }
                }
            })
    }

    // Fetch the getAisleList as per the BrowseStoreObject
    private fun getAislesFromAPI() {
        // Starts the aisle fetch for the browse store when online, without observing its result.
        try {
            if (networkOn()) {
                StoresRepository.getAisleList(
                    getBrowseStoreId(), applicationContext
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Online only; GetAislesFromApiCallback observes the result with the new versions, and the !!
     * throws for a null model.
     */
    private fun getAislesFromAPI(storeDataVersionModel: StoreDataVersionModel?) {
        try {
            if (networkOn()) {
                StoresRepository.getAisleList(getBrowseStoreId(), applicationContext).observe(
                    this,
                    GetAislesFromApiCallback(storeDataVersionModel!!)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same decision as the coupon check, for aisles: a changed aisle version fetches through
     * the version callback, otherwise syncOptionValue decides whether to fetch at all; no loader
     * is shown here.
     */
    fun checkDataVersionForAisles(syncOptionValue: Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(mainActivityBinding.lifecycleOwner as MainActivity, Observer { baseApiResponse ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {

                    var storeDataVersion  =
                            baseApiResponse.getResponseObject(
                                "storeDataVersion",
                                StoreDataVersionModel::class.java
                            )
                    Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(storeDataVersion) )

                    var oldVersions = AppPreferences.getObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions) )
                    if (storeDataVersion != null) {
                        if(oldVersions != null){
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersion, oldVersions, localContext
                            )
                        }
                        if(StoreDataVersionCheck.versionCheckForAisles(storeDataVersion, oldVersions ?: StoreDataVersionModel())){
                            getAislesFromAPI(storeDataVersion)
                        }else if (syncOptionValue) {
                            getAislesFromAPI()
                        }
                    }else if (syncOptionValue) {
                        getAislesFromAPI()
                    }
                } else {
                    if (syncOptionValue) {
                        getAislesFromAPI()
                    }
                }
            })
    }

    /**
     * Order matters: the binding must exist before initViews and applyListeners, AppPreferences
     * before any preference read, and the view models and localContext before the listeners and
     * checks that use them; V4 badges and the bottom sheet are built after the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AppPreferences.initialize(this)
        AppDatabase.getDatabase(applicationContext)
        onBackPressedDispatcher.addCallback(this@MainActivity, onBackPressedCallback)
        localContext = this@MainActivity
        // Makes this activity the binding's lifecycle owner; the coupon and aisle flows cast it
        // back to MainActivity to observe with it.
        mainActivityBinding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        genericProductsDAO = AppDatabase.getDatabase(applicationContext).genericProductDAO()
        productViewModel =
            ViewModelProvider(this, ProductViewModel.Factory(this.application)).get(
                ProductViewModel::class.java
            )
        val shoppingDAO = AppDatabase.getDatabase(applicationContext).shoppingDAO()
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(shoppingDAO, this.application)
        ).get(ShoppingViewModel::class.java)
        initViews()
        applyListeners()
        // Startup checks: seed the generic products, check the aisles, ask about a review prompt
        // and ask for the notification permission.
        verifyLocalSearch()
        checkAisleList()
        checkForRating()
        initPermission()
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            myListBadgeInitialization()
            messageBadgeInitialization()
            setupBottomSheet()
            // Counts the list once so the badge is right before the first resume.
            updateCountOnShoppingListBadge(isUpdate = true)
            mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(this, R.color.primaryColor)
            )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.iconColor
                )
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setColorFilter(
                ContextCompat.getColor(this, R.color.iconColor)
            )
        } else {
            mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(this, R.color.linkBlue)
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.linkBlue
                )
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setColorFilter(
                ContextCompat.getColor(this, R.color.linkBlue)
            )
        }
    }

    /*
     * Method to verify db values and set count on Main activity
    */
    private fun checkAisleList() {
        // Counts stored aisles on IO, treating a null result as 0, and passes the count to
        // checkAisleVersions on the main thread inside a Ref.IntRef.
        var aisleCount = 0
        lifecycleScope.launch(Dispatchers.IO) {
            val aisleDetails = AppDatabase.getDatabase(this@MainActivity).aisleDAO().getAisle()
            aisleCount = aisleDetails?.size ?: 0
            withContext(Dispatchers.Main) {
                checkAisleVersions(this@MainActivity, Ref.IntRef().apply { element = aisleCount })
            }
        }
    }

    /*
    * Exit From App Process method used for Back press
    */
    private fun exitAppProcess() {
        // Check nav view
        when {
            // Order of checks: an open drawer only closes; on the dashboard the app exits; with
            // one back-stack entry the dashboard loads and home is selected; deeper stacks pop,
            // except inbox and profile, which go to the dashboard.
            mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START) -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
            }

            activeFragment == FragmentId.DashboardFragment -> {
                exitMainApp()
            }

            // The single entry is the current screen, so popping it would leave the frame empty;
            // the dashboard is loaded instead.
            supportFragmentManager.backStackEntryCount == 1 -> {
                if (activeFragment != FragmentId.DashboardFragment) {
                    setFragment(FragmentId.DashboardFragment)

                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
            }

            supportFragmentManager.backStackEntryCount > 1 -> {

                when (activeFragment) {
                    FragmentId.InboxCoreFragment -> {
                        setFragment(FragmentId.DashboardFragment)
                        mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                            mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                    }

                    FragmentId.FragmentUserSetting -> {
                        setFragment(FragmentId.DashboardFragment)
                        mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                            mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                    }

                    // Recipe screens save isBackToRecipe before popping.
                    FragmentId.FragmentFavoriteRecipe -> {
                        AppPreferences.save("isBackToRecipe", true)
                        supportFragmentManager.popBackStack()
                    }

                    FragmentId.RecipeDetailActivity -> {
                        AppPreferences.save("isBackToRecipe", true)
                        supportFragmentManager.popBackStack()
                    }

                    FragmentId.SearchResultMainFragment -> {
                        // With SearchScreenFlag saved as 1, the list sheet is expanded again and
                        // its search field, if the sheet fragment is visible, is emptied before
                        // the pop.
                        if (AppPreferences.get("SearchScreenFlag", 0) == 1) {
                            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                            val fragment =
                                supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                            if (fragment != null && fragment.isVisible)
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.sv_main_search_view_list)!!.setText("")
                        }
                        supportFragmentManager.popBackStack()
                    }

                    else -> {
                        supportFragmentManager.popBackStack()
                    }
                }
            }

            else -> {
                // With no back-stack entries left the app exits.
                exitMainApp()
            }
        }
    }

    /**
     * method initialized permission for push
     */
    private fun initPermission() {
        // Android 13 (TIRAMISU) and later need the runtime POST_NOTIFICATIONS grant; it is
        // requested only when not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                startNotificationPermissionRequest()
            }
        }
    }

    /**
     * launches the notification permission request
     */
    private fun startNotificationPermissionRequest() =
        requestNotificationPermissions.launch(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        )

    /**
     * Registers the payload receiver, then, online only, syncs the list, checks the app version
     * and inbox count, checks the survey and sends the device token; the finally block runs
     * toggleInboxMenu even if a step threw.
     */
    override fun onResume() {
        super.onResume()
        try {
            toggleBottomNavigation()
            this.registerReceiver(inAppReceiver, intentFilter)
            if (networkOn()) {
                syncShoppingList()
                appVersionCheck()
                getMessageCountAPICall()
                checkSurvey()
                // The !! throws when no devicetoken is saved, which the outer catch prints after
                // the earlier calls have run.
                if (AppPreferences.getCustomer() != null) CustomerTask.putTokenTask(AppPreferences.get("devicetoken")!!)
            }
            // New nav menu: refreshes the header badge and sign-in controls and, without V4, shows
            // the showcase dialog until isShowCaseView is saved as true.
            if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
                navInboxMenuIcon()
                navLoginLogOutSetIcon()

                if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                    if (!AppPreferences.getBoolean("isShowCaseView")) {
                        try {
                            val dialogFragment = ShowCaseViewDialog()
                            if (!dialogFragment.isVisible) dialogFragment.show(
                                supportFragmentManager,
                                ""
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            toggleInboxMenu()
        }
    }

    /**
     * All three steps share one try, so an exception from unregisterReceiver or unbindService
     * skips the steps after it; unbindService throws IllegalArgumentException when nothing was
     * bound, as when beacon mode is off.
     */
    override fun onPause() {
        super.onPause()
        try {
            this.unregisterReceiver(inAppReceiver)
            this.unbindService(connection)
            // Removes the blur overlay Blurry added to nv_main.
            Blurry.delete(findViewById(R.id.nv_main))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            viewBlurred = false
        }
    }


    /**
     * Beacon mode restarts with the Bluetooth check each time the activity becomes visible; onStop
     * stops it.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (ConfigurationOperations.whiteLabelConfig(this).isBeaconBackgroundModeEnable)
                bluetoothPermissionCheck()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            stopBeacon()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Routes taps from the binding and listeners: scan icons ask for the camera, drawer entries
     * close the drawer first, and recipe toolbar icons go to the subscribed fragment's listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The grant arrives in onPermissionsGranted, which opens the scanner unless a stored
            // callback takes it.
            R.id.iv_main_toolbar_scan, R.id.iv_new_navigation_header_scan -> {
                requestAppPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA)
            }

            R.id.iv_main_toolbar_main_menu -> {
                if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START))
                    mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                else
                    mainActivityBinding.dlMain.openDrawer(GravityCompat.START)
            }

            R.id.tv_new_navigation_search -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                // The current screen is passed as the search's origin before activeFragment
                // changes to search.
                setFragment(
                    SearchResultMainFragment.getInstance(
                        0,
                        activeFragment
                    ), FragmentId.SearchResultMainFragment.index.toString()
                )
                activeFragment = FragmentId.SearchResultMainFragment
            }

            // On the dashboard menu1 opens the shopping-list module; on other screens the tap goes
            // to the subscribed listener.
            R.id.iv_main_toolbar_menu1 -> {
                if (activeFragment == FragmentId.DashboardFragment) {
                    MenuHandler.getModule(applicationContext, R.string.shopping_list)?.let { module ->
                        MenuHandler.triggerMenuClick(
                            view,
                            isGuestUser(),
                            module,
                            this@MainActivity,
                            this@MainActivity
                        )
                    }
                } else
                    onClickListener?.onClick(view)
            }

            R.id.iv_main_toolbar_menu2 -> {
                MenuHandler.getModule(applicationContext, R.string.inbox)?.let { module ->
                    MenuHandler.triggerMenuClick(
                        view,
                        isGuestUser(),
                        module,
                        this@MainActivity,
                        this@MainActivity
                    )
                }
            }

            R.id.tv_contact_us -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showContactUsScreen()
            }

            R.id.tv_help -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.HelpFragment)
            }
            R.id.tv_feedback -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.FragmentSurvey)
            }

            R.id.rl_main_nav_inbox_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showInboxScreen()
            }

            R.id.iv_main_nav_shopping_list_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showShoppingList( view)
            }

            R.id.tv_new_navigation_loyalty_link -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showLoyaltyScreen()
            }

            // The sign-in button, logout icon and logout text all go through logOut, which clears
            // local data first.
            R.id.iv_login_logout, R.id.ll_sign_in_btn, R.id.tv_logout -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                logOut()
            }

            R.id.ll_back_screen -> {
                exitAppProcess()
            }

            // Matched by the binding's view ids; recipe filter and favourite icons from both
            // toolbars go to the subscribed listener.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id, mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id, mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }
            // Same as the drawer search entry: the current screen becomes the origin, then
            // activeFragment is set to search.
            R.id.sv_main_search_view_toolbar -> {
                setFragment(
                    SearchResultMainFragment.getInstance(
                        0,
                        activeFragment
                    ), FragmentId.SearchResultMainFragment.index.toString()
                )
                activeFragment = FragmentId.SearchResultMainFragment
            }
        }
    }

    /**
     * Forwards connectivity changes to the fragment whose tag equals activeFragment.name, if it is
     * a WeldevikFragment.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        val activeFragment =
            supportFragmentManager.findFragmentByTag(activeFragment.name)
        if (activeFragment is WeldevikFragment)
            activeFragment.onNetworkConnectionChanged(isConnected)
    }


    /**
     * Clears all that the superclass wrote, so after recreation no fragment or view state is
     * restored from this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }


    /***Implemented MainActivityInterface methods***/
    override fun setFragment(fragmentId: FragmentId?) {
        // Some ids are not fragments: shop online opens the saved ecommerceURL in a browser and
        // does nothing when it is unset, the store selector is a dialog, and another id launches
        // an external app or its store listing.
        if (fragmentId == FragmentId.FragmentShopOnline) {
            val ecommerceUrl = AppPreferences.get("ecommerceURL")
            if (!TextUtils.isEmpty(ecommerceUrl)) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(ecommerceUrl))
                startActivity(intent)
            }
        } else if (fragmentId == FragmentId.StoreSelectorDialogFragment) {
            StoreSelectorDialogFragment().apply {
                if (!this.isVisible)
                    this.show(
                        supportFragmentManager,
                        FragmentId.StoreSelectorDialogFragment.toString()
                    )
            }
        } else if (fragmentId == FragmentId.FragmentHarpsRx) {
            // Open the installed app, otherwise its store page
            val built =
                packageManager.getLaunchIntentForPackage("com.example.pharmacy")
                    ?: Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id=com.example.pharmacy"
                        )
                    )
            startActivity(built)
        } else if (fragmentId == FragmentId.SearchResultMainFragment) {
            setFragment(
                SearchResultMainFragment.getInstance(
                    "", null, activeFragment, 0
                ), FragmentId.SearchResultMainFragment.index.toString()
            )
            activeFragment = FragmentId.SearchResultMainFragment
        } else if (fragmentId == FragmentId.ShoppingListCoreFragment && ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            try {
                InboxCoreFragment.dismissInboxDetail()
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                } else {
                    mBottomSheetBehaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                    if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                        addBottomSheetDialog()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            // Default path: records the id, builds the fragment with GetFragmentById and adds it
            // under fragmentId.toString(); a null id throws through the !!.
            activeFragment = fragmentId!!
            addFragment(GetFragmentById.get(fragmentId, null), fragmentId.toString())
            if (fragmentId == FragmentId.InboxCoreFragment && fragmentId == activeFragment) {
                InboxCoreFragment.dismissInboxDetail()
            }
        }
    }

    /**
     * Entry point for fragments built by callers; a null fragment is ignored.
     */
    override fun setFragment(fragment: Fragment?, tag: String?) {
        if (fragment != null) {
            Logger.e(simpleName, "setFragment: $tag > ${fragment.javaClass.simpleName}")
            when {
                // LiveWell keeps only the link argument from the fragment's arguments before it is
                // added.
                tag.equals(FragmentId.FragmentLiveWell.toString(), true) -> {
                    val bundle = Bundle()
                    if (fragment.arguments != null) {
                        bundle.putString(
                            "link",
                            fragment.requireArguments().getString("link")
                        )
                        fragment.arguments = bundle
                    }
                    addFragment(fragment, "${fragment.tag}")
                }
                // V4 list tag: the same sheet handling as the FragmentId overload, without the
                // inbox-detail dismissal.
                tag.equals(FragmentId.ShoppingListCoreFragment.toString(), true) && ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu -> {
                    try {
                        if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                            mBottomSheetBehaviour.state =
                                BottomSheetBehavior.STATE_EXPANDED
                            bottomShoppingListClicked = true
                        } else {
                            mBottomSheetBehaviour.state =
                                BottomSheetBehavior.STATE_EXPANDED
                            bottomShoppingListClicked = true
                            if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                                addBottomSheetDialog()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else -> {
                    // activeFragment is worked out from the fragment instance by
                    // GetFragmentById.getIdByFragment; a null tag throws through the !!.
                    activeFragment = GetFragmentById.getIdByFragment(fragment)
                    addFragment(fragment, tag!!)
                }
            }
        }
    }

    /**
     * A null dialog shows nothing.
     */
    override fun showInAppNotification(dialogFragment: DialogFragment?, tag: String?) {
        dialogFragment?.show(supportFragmentManager, tag)
    }

    /**
     * Lays out the toolbar from resource ids: empties the search field and suggestions, drops any
     * pending permission callback, then sets title, menu1 icon, search hint and scan icon, where a
     * value of 0 or less hides that part.
     */
    override fun setToolbar(barcodeIcon: Int, subMenuIcon: Int, menuName: Int, searchVisibility: Boolean, searchHintString: Int) {
        // A screen change drops the previous screen's permission callback, so a late grant is not
        // delivered to it.
        permissionCallback = null

        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE

        suggestionsAdapter?.clearList()

        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this)
        if (whiteLabelConfig.isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivHeader.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlHomeHeader.visibility = View.VISIBLE

            // Empties the field with filtering off, so no suggestion popup opens, then passes
            // focus through and clears it.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            // Making the field focusable in touch mode also makes it focusable again, undoing
            // initViews' isFocusable = false.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE
            // For one configured company id the end actions and flyer views are hidden.
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                    View.GONE
            }

            // Recipe detail shows the favourite toggle tinted with iconColor, forwarding its taps
            // to the subscribed listener.
            if (menuName == R.string.recipe_detail) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setColorFilter(
                    ContextCompat.getColor(localContext, R.color.iconColor)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.GONE
            }

            // The shopping-list title is link-colored and clickable; every other title loses its
            // click listener.
            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
                )
            }

            // Home hides the start, end and back sections, shows the home toggle, sizes the logo
            // to 120 × 46dp and centers the title; at density 2 that is 240.5 → 240 by 92.5 → 92
            // px.
            if (menuName == R.string.home) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE

                val logicalDensity = resources.displayMetrics.density
                val imageWidth = (120 * logicalDensity + 0.5f).toInt()
                val imageHeight = (46 * logicalDensity + 0.5f).toInt()
                val imageParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    imageParams
                val titleParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    titleParams
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }

            // The title goes through toTitleCase, and when it equals the home string, ignoring
            // case, the logo image is shown in place of the text.
            if (menuName > 0) {
                val tvMenuName = ChangeCase.toTitleCase(resources.getString(menuName))
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text = ChangeCase.toTitleCase(tvMenuName)
                if (tvMenuName.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                // No title id: the title stays INVISIBLE, keeping its space, and on the points
                // balance screen the home header gives way to ivHeader.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.INVISIBLE
                if (activeFragment == FragmentId.FragmentPointsBalance) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlHomeHeader.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivHeader.visibility =
                        View.VISIBLE
                }
            }

            // menu1 is tagged with the title's resource id; on the list screen menu2 is hidden,
            // elsewhere toggleInboxMenu decides the inbox menu.
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == R.string.shopping_list) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            // The hint defaults to search_products, a positive searchHintString replaces it, and
            // it is lowercased with the device locale.
            if (searchVisibility) {
                var sHint = resources.getString(R.string.search_products)
                if (searchHintString > 0) sHint = resources.getString(searchHintString)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    sHint.lowercase()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            // Classic toolbar: the same steps, except the start and end sections always show,
            // there is no home layout or back button, and the default hint is add_to_your_list.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
                )
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE

            if (menuName > 0) {
                val tvMenuName = ChangeCase.toTitleCase(resources.getString(menuName))
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.text =
                    ChangeCase.toTitleCase(tvMenuName)
                if (tvMenuName.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility = View.INVISIBLE
            }

            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == R.string.shopping_list) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            if (searchVisibility) {
                var sHint = resources.getString(R.string.add_to_your_list)
                if (searchHintString > 0) sHint = resources.getString(searchHintString)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    sHint.lowercase()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shows or hides toolbar views and sets the toolbar menu icons, using the V4 toolbar when
     * the V4 menu is enabled and the default toolbar otherwise
     */
    override fun setToolbar(barcodeIcon: Int, tempMenu: Int, subMenuIcon: Int, menuName: Int, searchVisibility: Boolean, searchHintString: Int) {
        // Only visibility and icons change here; no title, search or scan handling, and a 0 leaves
        // the earlier setToolbar state in place.
        when {
            ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu -> {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE
                if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility = View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility = View.GONE
                }
                when {
                    // A temp menu icon shows the recipe filter container in place of menu2.
                    tempMenu > 0 -> {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
                    }
                }
                when {
                    subMenuIcon > 0 -> {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
                    }
                }
            }
            else -> {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE
                when {
                    tempMenu > 0 -> {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
                    }
                }
                when {
                    subMenuIcon > 0 -> {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Same layout as the resource-id overload but matched on text: the shopping-list and home
     * checks compare exactly with the resource strings, just_for_me and the logo check ignore
     * case, and a null or blank title is GONE rather than INVISIBLE.
     */
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int
    ) {
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        suggestionsAdapter?.clearList()
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE
            // Hide actions for the "just for me" page of company 6
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                // For that company, on any other title the flyer views show and forward their taps
                // to the subscribed listener.
                if (menuName != null && menuName.equals(
                        resources.getString(R.string.just_for_me),
                        ignoreCase = true
                    )
                ) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.setOnClickListener { v ->
                        onClickListener?.onClick(
                            v
                        )
                    }
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.setOnClickListener { v ->
                        onClickListener?.onClick(
                            v
                        )
                    }
                }
            }

            // Adjust UI action for shopping list menu
            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.weldevik.R.color.linkBlue
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener { v ->
                    onClickListener?.onClick(
                        v
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, com.weldevik.R.color.textPrimary)
                )
            }

            // Adjust header title
            if (menuName == resources.getString(R.string.home)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                val scale = resources.displayMetrics.density
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    (120 * scale + 0.5f).toInt(),
                    (46 * scale + 0.5f).toInt()
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    params
                val params1 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params1.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    params1
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }
            if (menuName != null && !menuName.isBlank()) {
                val headerText: String = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setText(
                    ChangeCase.toTitleCase(headerText)
                )
                if (headerText.equals(resources.getString(R.string.home), ignoreCase = true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.GONE
            }

            // Adjust right icon
            if (subMenuIcon > 0) {
                // menu1's tag here is the title text, not a resource id as in the Int overload.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.GONE
            }

            // Set search view
            if (searchVisibility) {
                // A positive searchHintString replaces search_products; lowercase(Locale.ROOT)
                // gives the same result on any device locale.
                var searchHintText: String = resources.getString(R.string.search_products)
                if (searchHintString > 0) {
                    searchHintText = resources.getString(searchHintString)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHintText.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set barcode icon
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            // Classic toolbar with a text title: start and end always show, and menu2 and menu1
            // are GONE rather than INVISIBLE when hidden.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            // Adjust UI action for shopping list menu
            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.weldevik.R.color.linkBlue
                    )
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener { v ->
                    onClickListener?.onClick(
                        v
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, com.weldevik.R.color.textPrimary)
                )
            }

            // Adjust header title
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE
            if (menuName != null && !menuName.isBlank()) {
                val headerText: String = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setText(
                    ChangeCase.toTitleCase(headerText)
                )
                if (headerText.equals(resources.getString(R.string.home), ignoreCase = true)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.GONE
            }

            // Adjust right icon
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.GONE
            }

            // Set search view
            if (searchVisibility) {
                var searchHintText: String = resources.getString(R.string.add_to_your_list)
                if (searchHintString > 0) {
                    searchHintText = resources.getString(searchHintString)
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHintText.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set barcode icon
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }

    override fun screenAccessToggle(accessOff: Boolean) {
        toggleScreenAccess(accessOff)
    }

    /**
     * RESTART blanks each saved ...VersionSync field and the list version, wipes local data on IO,
     * then calls refreshAfterSync on the main thread; other actions do nothing.
     */
    override fun dataSyncAction(action: ServiceAction) {
        if (action == ServiceAction.RESTART) {
            AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)?.let {
                it.storePromotionVersionSync = ""
                it.billboardVersionSync = ""
                it.adFlyerVersionSync = ""
                it.loyaltyRewardsProductsVersionSync = ""
                it.couponsVersionSync = ""
                it.aisleVersionSync = ""
                AppPreferences.saveObject(it, "storeDataVersion")
            }
            AppPreferences.save("shoppingListVersion", "")
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) { refreshAfterSync(this@MainActivity) }
            }
        }
    }

    /**
     * Runs on the UI thread; showing blocks screen access and posts an automatic hide after
     * LOADER_RUN that restores access even if no hide call comes; hiding keeps the current text.
     */
    override fun toggleLoader(visible: Boolean, loaderMessage: String?) {
        runOnUiThread {
            mainActivityBinding.appBarMainInclude.progressAppBarMain.setProgressText(loaderMessage ?: "")
            if (visible) {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToShow()
                // Hide the loader again after a fixed timeout
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarText.text = ""
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.GONE
                    toggleScreenAccess(false)
                }, ConstantsValues.LOADER_RUN)
            } else {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.GONE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
            }
            // Access follows visible, so an explicit hide and the delayed hide both release it.
            toggleScreenAccess(visible)
        }
    }

    /**
     * One listener at a time; a new subscriber replaces the old one and null removes it.
     */
    override fun subscribeClick(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * The callback is stored before asking, so the grant reaches it instead of the camera check in
     * onPermissionsGranted.
     */
    override fun requestWeldevikPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?,
    ) {
        this.permissionCallback = permissionCallback
        super.requestAppPermission(requestedPermissions, requestCode)
    }

    /**
     * A positive count shows on menu2 with a shake; 0 or less stops the animation and hides the
     * count.
     */
    override fun setSubMenu(icon: Int, count: Int) {
        runOnUiThread {
            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                if (count > 0) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text =
                        count.toString()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation =
                        BasicAnimation.shake(applicationContext)
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                        View.GONE
                }
            } else {
                if (count > 0) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text = count.toString()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation =
                        BasicAnimation.shake(applicationContext)
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each non-empty change restarts the 800 ms timer, so typing "milk" quickly posts one message
     * 800 ms after the "k"; an empty field posts nothing.
     */
    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        if (!searchChar.isNullOrEmpty()) {
            // Debounce: message 1000 is sent once typing pauses for 800 ms
            handler.removeMessages(1000)
            handler.sendEmptyMessageDelayed(1000, 800)
            // Typing while the sheet is opening collapses it.
            if (bottomShoppingListClicked) {
                mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Side-menu rows toggle the drawer through the menu icon and then run the item; suggestion
     * rows add the product to the active list through the API.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.rl_side_menu_item && obj is SideMenuModel) {
            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu)
            } else {
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
            }
            MenuHandler.menuClicked(obj, view, this, this)
        }

        if (view.id == R.id.cb_suggestion_list_item) {
            // obj is cast to both GenericProductsModel and ProductModel, so a suggestion item must
            // be both; any other type throws ClassCastException.
            val item = obj as GenericProductsModel
            item.updateFreeText()
            val type = GetProductType.get(obj as ProductModel)
            ShoppingOperations.addProductWithApi(
                type,
                item,
                ProductSource.SEARCH,
                listId(),
                this,
                this,
                shoppingViewModel,
                this,
            ).observe(this) {
                // After each add result the subscribed listener gets the row view, and with V4 the
                // list badge is recounted 600 ms later.
                onClickListener?.onClick(view)
                // The V4 sheet, open beside the screen, shows the added item too.
                (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) as? BottomSheetShoppingList)?.checkShoppingListVersion()
                Handler(mainLooper).postDelayed({
                    if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                        updateCountOnShoppingListBadge(true)
                    }
                }, 600)
            }
        }
    }

    /**
     * The search key hides the keyboard and opens results for the typed text, read before
     * dismissSearch empties the field; any other action only empties it and returns false so
     * default handling goes on.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(v!!, applicationContext)
            setFragment(SearchResultMainFragment.getInstance(v.text.toString(), null, activeFragment, 0), FragmentId.SearchResultMainFragment.index.toString())
            dismissSearch()
            return true
        }
        dismissSearch()
        return false
    }

    /**
     * Schedules DataVersionService as a one-off job that may start at once and must start within
     * 10 s, on any network; the job id is the current time cut to an Int, so each call normally
     * gets its own id instead of replacing an earlier job.
     */
    override fun triggerDatSync() {
        val autoSyncServiceComponent = ComponentName(this,
            DataVersionService::class.java)
        val builder = JobInfo.Builder(
            System.currentTimeMillis().toInt(),
            autoSyncServiceComponent
        )
        builder.setRequiresCharging(false)

        builder.setMinimumLatency(0L)
        val mJobScheduler = getSystemService(
            Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Linear back-off (policy 0) from 500 ms; JobScheduler raises delays below its own
        // minimum.
        builder.setBackoffCriteria(500L, 0)

        builder.setOverrideDeadline(10000L)
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        mJobScheduler.schedule(builder.build())
    }

    /**
     * Handles notification launches and taps while running: cancels the notification by id, parses
     * pay_load and, unless the list is visible, routes by loc-key to the coupon deep link,
     * Intercom or a generic alert.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        try {
            if (intent!!.hasExtra("id")) {
                val id = intent.getIntExtra("id", 0)
                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }


            if (intent.hasExtra("pay_load")) {
                val payLoad = intent.getStringExtra("pay_load")
                val gson = Gson()
                // A malformed payload makes fromJson throw; the catch then skips everything after
                // it, including removing the extra.
                val objectData = gson.fromJson(
                    payLoad,
                    JsonObject::class.java
                )
                Logger.e(simpleName, "onNewIntent: $objectData")

                var isShoppingListVisible = false
                val fShoppingListFragmentTest = supportFragmentManager.findFragmentByTag(
                    FragmentId.ShoppingListCoreFragment.index.toString()
                ) as FragmentShoppingList?
                if (fShoppingListFragmentTest != null) {
                    isShoppingListVisible = fShoppingListFragmentTest.isVisible
                }

                // While the shopping list is visible the payload is ignored, though it is still
                // removed below.
                if (!isShoppingListVisible) {
                    Logger.e(simpleName, "onNewIntent: $objectData")
                    val lockKey = this.validLockKey(objectData)
                    // These three keys run the coupon deep link: the dashboard loads first, then
                    // the id is read under the lowercased key "couponid".
                    if (lockKey == "BZIALERT12" || lockKey == "BZIALERT11" || lockKey == "coupondetail") {
                        this.setFragment(FragmentId.DashboardFragment)
                        val couponIdAsString = objectData["couponId".lowercase(Locale.getDefault())].asString
                        this.checkCouponsDeeplink(couponIdAsString, objectData!!)
                    } else if (lockKey == "launchIntercomMessenger") {
                        this.launchIntercomMessenger()
                    } else {
                        val intentDataHandler = IntentDataHandler(this)
                        intentDataHandler.triggerAlert(
                            objectData!!,
                            this.supportFragmentManager,
                            this
                        )
                    }
                }
                // Removes the extra from the activity's stored intent, so a later read of
                // getIntent() no longer sees the payload.
                this.getIntent().removeExtra("pay_load")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        // A grant asked for through requestWeldevikPermission goes to its stored callback, once.
        permissionCallback?.let {
            permissionCallback = null
            it.onPermissionsGranted(requestCode)
            return
        }
        // With no stored callback, only the camera grant has a follow-up: opening the barcode
        // scanner.
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openBarcodeScanner()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An answered request drops its stored callback, denied as well as granted.
        permissionCallback = null
    }

    /**
     * Buttons on the list's error state: barcode replays a scan-icon tap and so the camera flow,
     * search focuses the toolbar field with the cursor at the start and opens the keyboard.
     */
    override fun handleClick(view: View) {
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (enableV4Menu) {
            if (view.id == R.id.mcv_shopping_list_error_barcode) {// Shopping List Open Barcode Scanner
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
            } else if (view.id == R.id.mcv_shopping_list_error_search) {// Shopping List Open Search View SvMainSearchViewToolbar
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                SoftKeyboard.showKeyboard(
                    this.applicationContext,
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                )
            }
        } else {
            if (view.id == R.id.mcv_shopping_list_error_barcode) {// Shopping List Open Barcode Scanner
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
            } else if (view.id == R.id.mcv_shopping_list_error_search) {// Shopping List Open Search View SvMainSearchViewToolbar
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                SoftKeyboard.showKeyboard(
                    this.applicationContext,
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
                )
            }
        }
    }

    /**
     * Only OK results with data are read; a barcode result either adds to the list, forwarded to
     * the subscribed listener while the list is the active screen, or opens the product details,
     * and other request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == ConstantsValues.BARCODE_SCANNING) {
                    val product = data.getParcelableExtra<ProductModel>("product")
                    val addToList = data.getBooleanExtra("addToList", false)
                    if (addToList) {
                        if (this.activeFragment === FragmentId.ShoppingListCoreFragment) {
                            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
                            } else {
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
                            }
                        }
                    } else { // Show Product Detail
                        if (product != null) {
                            // checkedByCustomerId is cleared before the details open.
                            product.checkedByCustomerId = null
                            ProductOperations.openProductDetails(supportFragmentManager, product,
                                object : DialogDismissListener {

                                    override fun dismissedReturnToHome(
                                        storeModel: StoreModel?,
                                        type: StoreType?,
                                        storeSelected: Boolean
                                    ) {
                                        super.dismissedReturnToHome(
                                            storeModel,
                                            type,
                                            storeSelected
                                        )
                                    }

                                    // Nested detail views reuse this same listener object.
                                    override fun openDetails(
                                        product: ProductModel,
                                        productType: ProductType
                                    ) {
                                        ProductOperations.openProductDetails(
                                            supportFragmentManager,
                                            product,
                                            this
                                        )
                                    }

                                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                        super.openCouponsDetail(couponList)
                                        CouponOperations.openCouponDetailDialog(
                                            supportFragmentManager,
                                            couponList, null
                                        )
                                    }

                                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                        CouponOperations.openCouponDetailDialog(
                                            couponsList,
                                            supportFragmentManager,
                                            null
                                        )
                                    }


                                    // When the details return a ShoppingItem or ProductModel, the
                                    // V4 list badge is recounted 400 ms later; other results
                                    // change nothing.
                                    override fun dismissed(returnData: Any?) {
                                        val refreshShoppingList =
                                            returnData is ShoppingItem || returnData is ProductModel
                                        if (refreshShoppingList) {
                                            val handler = Handler(mainLooper)
                                            handler.postDelayed({
                                                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                                                    updateCountOnShoppingListBadge(true)
                                                }
                                            }, 400)
                                        }
                                    }
                                })
                        }
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    /**
     * After each beacon log response the proximity UUID and current browse store are sent again,
     * so a store changed since startBeacon is picked up.
     */
    override fun beaconLogCallback(weldevikResponse: com.weldevik.connectbeacon.BaseApiResponse?, success: Boolean) {
        try {
            beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, browseStoreId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the UI thread: in the foreground a visible welcome dialog is replaced by a new one; the
     * welcome notification is posted in every case; and a detected store other than the browse
     * store becomes the browse store, followed by its dashboard.
     */
    override fun beaconWelcomeCallback(
        jsonObject: JsonObject,
        welcomeMessage: String,
        entry_id: String
    ) {
        runOnUiThread {
            if (!PushExtenderService.appInBackground(applicationContext)) {
                if (welcomeDialog != null && welcomeDialog != null && welcomeDialog!!.isVisible) {
                    welcomeDialog?.dismiss()
                    welcomeDialog = null
                }

                welcomeDialog = BeaconHeadsUpDialogFragment.getInstance(welcomeMessage)
                if (welcomeDialog != null) {
                    try {
                        welcomeDialog!!.show(supportFragmentManager, null)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            val welcomeViaNotification = applicationContext.resources.getString(
                R.string.beacon_welcome
            )

            NotificationHandler.welcomeNotification(
                welcomeViaNotification,
                welcomeMessage,
                this)


            if (jsonObject.has("beaconWelcomeMessage") && jsonObject.get("beaconWelcomeMessage") != null) {
                val beaconWelcomeMessage = jsonObject.getAsJsonObject("beaconWelcomeMessage")
                if (beaconWelcomeMessage.has("detectedstoreId") && beaconWelcomeMessage.get("detectedstoreId") != null) {
                    val detectedstoreId = beaconWelcomeMessage.get("detectedstoreId").asLong
                    // Only a positive id that differs from browseStoreId switches stores: detected
                    // 12 with browse 12 does nothing.
                    if (detectedstoreId > 0 && detectedstoreId != browseStoreId) {
                        if (!PushExtenderService.appInBackground(applicationContext)) {
                            // The loader only shows in the foreground, but the store switch runs
                            // in both cases.
                            toggleLoader(true, applicationContext.resources.getString(R.string.updating_browse_store))
                        }
                        val storeModel = StoreModel()
                        storeModel.storeId = detectedstoreId
                        // Each response hides the loader with the server message or the error
                        // text; on success the dashboard for the returned store is pushed, on
                        // failure a toast shows the error.
                        StoreTask.setStore(StoreType.BROWSE, storeModel, this)?.observable?.observe(this) { response: BaseApiResponse ->
                            toggleLoader(
                                false,
                                if (response!!.isSuccessful) response!!.message else resources.getString(R.string.error_updating_store)
                            )
                            if (response.isSuccessful) {
                                try {
                                    // launch store Dashboard
                                    setFragment(
                                        DashboardFragment.getInstance(BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))!!),
                                        FragmentId.DashboardFragment.index.toString()
                                    )
                                } catch (exception: java.lang.Exception) {
                                    exception.printStackTrace()
                                }
                            } else {
                                Toast.makeText(
                                    this,
                                    if (response!!.isSuccessful) response.message else resources.getString(R.string.error_updating_store),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each GPS fix goes to the beacon handler, if any, and into the shared Configuration instance.
     */
    override fun onLocationChanged(location: Location) {
        beaconHandler?.setCustomerLocation(location)
        Configuration.getInstance()!!.location = location
    }
    /**
     * Saves store details from a response with statusCode 11111: survey and ecommerce URLs, aisle
     * availability, survey image, coordinates, phone and floor map; store hours go through
     * makeDateFormat, or the saved storehours key is cleared when there are none.
     */
    internal fun storeResultUpdated(jsonResponse: BaseApiResponse) {

        if (jsonResponse.statusCode == 11111) {
            if (jsonResponse.data != null && jsonResponse.data.has("store")) {
                val storeModel = BaseApiResponse.CREATOR?.getResponseObject<StoreModel>(StoreModel::class.java, jsonResponse.data.getAsJsonObject("store"))
                AppPreferences.save("surveyURL", storeModel?.surveyURL)
                AppPreferences.save("ecommerceURL", storeModel?.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", storeModel?.isStoreAisleAvailable ?: false)
                AppPreferences.save("surveyImageMediaPath", storeModel?.surveyImageMediaPath)
                // With a null model, null.toString() gives the text "null", which is what gets
                // saved.
                AppPreferences.save("latitude", storeModel?.latitude.toString())
                AppPreferences.save("longitude", storeModel?.longitude.toString())
                // Save phone number and store floor map into preferences for later use
                AppPreferences.save("phone", storeModel?.phone)
                AppPreferences.save("storeFloorMap", storeModel?.storeFloorMap)

                // Check store hours are set from Backend in JSON Response
                storeModel?.storeHours?.let { storeHoursArray ->
                    //store hours array from response.
                    CommonUtility.makeDateFormat(storeHoursArray)
                } ?: AppPreferences.clear("storehours")
            }
        }
    }

    /**
     * Shows the badge count on the shopping list
     *
     * @param totalCount Count of selected item.
     */
    override fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        // The badge changes only when isUpdate is true; the interface default runs either way.
        if (isUpdate) {
            showShoppingListBadgeForBottomNavigation(totalCount)
        }
        super<MainActivityInterface>.updateCountOnShoppingListBadge(totalCount, isUpdate)
    }

    /**
     * isUpdate resets shoppingListCount and starts an async recount whose result comes through
     * getShoppingCountUpdate.
     */
    override fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        if (isUpdate) {
            shoppingListCount = 0
            getShoppingCount()
        }
        super<MainActivityInterface>.updateCountOnShoppingListBadge(isUpdate)
    }
    /**
     * isUpdate refetches the inbox count, which then redraws the badge.
     */
    override fun updateCountOnMessageBadge(isUpdate: Boolean) {
        if (isUpdate) {
             getMessageCountAPICall()
        }
        super<MainActivityInterface>.updateCountOnMessageBadge(isUpdate)
    }

    /**
     * Sets the icon of the V4 favourite toggle.
     */
    override fun recipeFavUnFavIconSet(icon: Int) {
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setImageResource(icon)
        super<MainActivityInterface>.recipeFavUnFavIconSet(icon)
    }

    /**
     * Reopens the sheet fully and empties its search field when the sheet fragment is visible.
     */
    override fun resetBottomSheetShoppingList() {
        super<MainActivityInterface>.resetBottomSheetShoppingList()
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        val fragment = supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
        if (fragment?.isVisible == true) {
            val searchET = fragment.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)!!
            searchET.setText("")
        }
    }

    /**
     * Exactly one flyer icon takes selected_flyer_category: the category icon when
     * isCategorySelected, the page icon otherwise; both states of each tint list use the same
     * color.
     */
    override fun updatedTintColorFlyerCategorySelection(isCategorySelected: Boolean) {
        super<MainActivityInterface>.updatedTintColorFlyerCategorySelection(isCategorySelected)
        if (isCategorySelected) {
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(Color.parseColor(resources.getString(R.color.selected_flyer_category)), Color.parseColor(resources.getString(R.color.selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.imageTintList = ColorStateList(states, colors)

            val states1 = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors1 = intArrayOf(Color.parseColor(resources.getString(R.color.un_selected_flyer_category)), Color.parseColor(resources.getString(R.color.un_selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerPageView.imageTintList = ColorStateList(states1, colors1)

        } else {
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(Color.parseColor(resources.getString(R.color.un_selected_flyer_category)), Color.parseColor(resources.getString(R.color.un_selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.imageTintList = ColorStateList(states, colors)


            val states1 = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )

            val colors1 = intArrayOf(Color.parseColor(resources.getString(R.color.selected_flyer_category)), Color.parseColor(resources.getString(R.color.selected_flyer_category)))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerPageView.imageTintList = ColorStateList(states1, colors1)

        }
    }


    /**
     * Same path as the system back press.
     */
    override fun onBackFromCurrentFragment() {
        exitAppProcess()
        super<MainActivityInterface>.onBackFromCurrentFragment()
    }

    /**
     * Only the redeem-points screen asks the callback to refresh.
     */
    override fun refreshPointsBalance(pointsBalanceCallBack: FragmentCouponCardList.PointsBalanceCallBack?) {
        if (activeFragment == FragmentId.FragmentRedeemPointRewards) {
            pointsBalanceCallBack?.refreshPointsBalance(true)
        }
        super<MainActivityInterface>.refreshPointsBalance(pointsBalanceCallBack)
    }

    /**
     * Online only: reloads the list items and, on the first emission, recounts the badge and
     * blanks the coupon, promotion and flyer sync versions.
     */
    override fun refreshShoppingList() {
        try {
            if (networkOn()) {
                val listId = listId()
                shoppingViewModel.getAllShoppingListItems(listId, this, shoppingViewModel)
                shoppingViewModel.shoppingListItemObserver.observe(this, { response ->
                    shoppingViewModel.shoppingListItemObserver.removeObservers(this)
                    updateCountOnShoppingListBadge(true)
                    AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)?.let { storeDataVersion ->
                        storeDataVersion.couponsVersionSync = ""
                        storeDataVersion.storePromotionVersionSync = ""
                        storeDataVersion.adFlyerVersionSync = ""
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    }
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super<MainActivityInterface>.refreshShoppingList()
    }

    /**
     * Returns the tracked id, which can differ from the manager's top fragment, e.g. while the V4
     * list sheet is open.
     */
    override fun getCurrentTopFragment(): FragmentId {
        return activeFragment
    }
    /**
     * Loads the dashboard beneath, then opens Intercom's messenger.
     */
    override fun launchIntercomMessenger() {
        setFragment(FragmentId.DashboardFragment)
        Intercom.client().present()


    }


    /**
     * Provider and status changes are ignored; only fixes are used.
     */
    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * Only onTextChanged drives the search.
     */
    override fun afterTextChanged(searchChar: Editable) {
    }

    override fun beforeTextChanged(searchChar: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun internetStatusChanged(internetOn: Boolean) {}

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    override fun animateMenuIcon(recyclerView: RecyclerView?, clickedView: View?, menuName: String?, fragmentId: FragmentId?) {}

    override fun singleShowCase(targetView: View, shapeId: Int, dismissText: String, contentText: String) {}

    /**
     * Builds the rewards fragment, attaches the caller's bundle and adds it under the rewards
     * index tag, which also records activeFragment.
     */
    override fun openRewardsAction(bundle: Bundle) {
        val fragment = GetFragmentById.get(FragmentId.RewardsFragment, null)
        fragment.arguments = bundle
        setFragment(fragment, FragmentId.RewardsFragment.index.toString())
    }

    override fun beaconMediaCallback(response: BeaconBaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String) {}
}
