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
import com.weldevik.ui.blurry.Blurry
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.variable.FragmentId

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private var permissionCallback: PermissionCallback? = null
    private var intentFilter: IntentFilter? = null
    private lateinit var transactionObject: FragmentTransaction
    private var activeFragment:FragmentId = FragmentId.DashboardFragment
    private var activeBottomSheetMenuFragment: FragmentId = FragmentId.DashboardFragment
    private var welcomeDialog: DialogFragment? = null
    private var iconColorStates: ColorStateList? = null

    lateinit var beaconHandler: BeaconHandler
    lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    private var handler: Handler? = null
    private var isBottomSheetMenuClicked = false
    private var localContext: Context? = null
    lateinit var mainActivityBinding: ActivityMainBinding
    private var messageBadge: View? = null
    private var myListBadge: View? = null
    lateinit var onClickListener: View.OnClickListener
    lateinit var productViewModel: ProductViewModel
    private var scanIntent: Intent? = null
    private var scanService: ScanService? = null
    var shoppingListCount = 0
    private lateinit var shoppingViewModel: ShoppingViewModel
    lateinit var suggestionsAdapter: SuggestionsAdapter
    var syncCallOption = false
    var viewBlurred = false

    private val simpleName = "MainActivity"
    private val DEVICE_TYPE = "ANDROID"
    private val DEVICE_ID_STRING = "03:00:00:00:00:00"
    private val VERSION = String.format("%s-%s", "4.0.32", "2")
        private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Only the both-denied case shows the snackbar. A missing key reads as null, not
            // false, so a permission that was not requested never counts as denied here.
            if (it[Manifest.permission.BLUETOOTH_SCAN] == false && it[Manifest.permission.BLUETOOTH_CONNECT] == false) {
                permissionErrorSnackBar(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 5
                )
            } else {
                var permissionsGrantedCount = 0
                for (i in it.entries) {
                    if (i.value) {
                        permissionsGrantedCount++
                    }
                }
                // Every granted entry in the result is counted, so this assumes exactly the two
                // Bluetooth permissions were requested. With one granted and one denied, neither
                // branch acts.
                if (permissionsGrantedCount == 2) {
                    checkIfBluetoothEnabled()
                }
            }
        }

    private val requestNotificationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // A missing POST_NOTIFICATIONS entry gives null, which is not false, so no snackbar
            // appears.
            if (it[Manifest.permission.POST_NOTIFICATIONS] == false) {
                permissionErrorSnackBar(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ), 7
                )
            }
        }

    /**
     * The unchecked spec is listed before the checked one. With a banner name, unchecked uses
     * colorCode and checked uses secondaryColor. Without one, unchecked is black and checked uses
     * colorCode. parseColor throws IllegalArgumentException unless the string is in "#RRGGBB" or
     * "#AARRGGBB" form.
     */
    private fun colorStateList(colorCode: Int) {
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

    private var inAppReceiver: InAppReceiver?= null

    fun blurNavigationBackground() {
        // The same view is captured and then receives the blurred result.
        Blurry.with(this)
            .radius(20)
            .sampling(3)
            .async()
            .color(Color.argb(200, 255, 255, 255))
            .animate(10)
            .capture(mainActivityBinding.ivMainNavigationBg)
            .into(mainActivityBinding.ivMainNavigationBg)
        // Because of async(), the flag is set before the blurred image may actually be shown.
        viewBlurred = true
    }

    fun loadNavigationHeader() {
        // Any exception here, including a !! on missing configuration, skips every later step in
        // this block. Views not yet updated keep their previous visibility.
        try {
            val tvLoyaltyLink: AppCompatTextView = mainActivityBinding.llNavHeader.tvNewNavigationLoyaltyLink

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

            // Guests and company 5540 get neither the loyalty section nor its link.
            if(isGuestUser() || Configuration.getInstance()!!.companyId() == 5540) {
                mainActivityBinding.llNavHeader.llNavigationLoyalty.visibility = View.GONE
                tvLoyaltyLink.visibility = View.GONE
            } else {
                mainActivityBinding.llNavHeader.llNavigationLoyalty.visibility = View.VISIBLE
                tvLoyaltyLink.visibility = View.VISIBLE

                var loyaltyText:String = resources.getString(R.string.loyalty_link_dorothy)
                // The loyalty_program text inside the template is replaced by the configured
                // loyaltyTitle. A null config or title throws and ends the header update.
                loyaltyText = loyaltyText.replace(
                    resources.getString(R.string.loyalty_program), Configuration.getInstance()!!.config!!.loyaltyTitle!!
                )
                // When there is no loyalty number, the wording asks the user to enter one and the
                // card icon is removed. The replace only changes text that contains the exact
                // phrase "check out with".
                if (TextUtils.isEmpty(loyaltyNumber())) {
                    loyaltyText = loyaltyText.replace("check out with", "Enter")
                    tvLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    tvLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_loyalty_card, 0, 0, 0)
                }
                tvLoyaltyLink.text = loyaltyText
            }

            // The shopping list icon is hidden for companies 5540 and 5539.
            if(ConfigurationOperations.whiteLabelConfig(this).companyId() == 5540 || ConfigurationOperations.whiteLabelConfig(this).companyId() == 5539){
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility = View.GONE
            }else{
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility = View.VISIBLE
            }

        }
        catch (exception: java.lang.Exception){
            exception.printStackTrace()
        }
    }

    fun loadNavigationMenu() {
        // The side list is built only when the V4 menu is off and a customer is stored. Otherwise
        // the recycler view keeps whatever adapter it already has.
        if(!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            val customer = AppPreferences.getCustomer()
            if (customer != null) {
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
     * Enabled from creation, so back always leaves through exitAppProcess instead of popping
     * fragments.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitAppProcess()
        }
    }

    private fun showInboxScreen() {
        // Guests get a heads-up instead of the inbox.
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.InboxCoreFragment)
        }
    }

    private fun showContactUsScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.FeedbackFragment)
        }
    }

    /**
     * Only the ScanService binding is handled. Other components are ignored in both callbacks.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (componentName.shortClassName.equals(
                    ScanService::class.java.name,
                    ignoreCase = true
                )
            ) {
                // The cast is made only after the name check, so a binder from another service is
                // never cast.
                val binder = iBinder as ScanService.ScanServiceBinder
                scanService = binder.serviceInstance
                scanService?.subscribe(this@MainActivity)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            if (componentName.shortClassName.equals(
                    ScanService::class.java.name,
                    ignoreCase = true
                ) && scanService != null
            ) {
                // scanService is not cleared here, so it still points to the old instance
                // afterwards.
                scanService?.unsubscribe()
            }
        }
    }

}
