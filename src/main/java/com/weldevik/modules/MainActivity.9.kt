package com.weldevik.modules

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.ui.blurry.Blurry
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher, TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    private var inAppReceiver: InAppReceiver? = null
    private var intentFilter: IntentFilter? = null
    private lateinit var localContext: Context
    lateinit var mainActivityBinding: ActivityMainBinding
    lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    var viewBlurred = false
    private var activeFragment: FragmentId? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. The result callback is empty, so a grant or a denial
     * changes nothing here.
     */
    private val requestNotificationPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    // Routes the system back press through exitAppProcess
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitAppProcess()
        }
    }

    /**
     * Both callbacks are empty. In this class the object is passed only to unbindService in
     * onPause.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches mainActivityBinding.
        mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Preferences are initialized before the lifecycle callbacks and the back handling read
        // them.
        AppPreferences.initialize(this)
        AppDatabase.getDatabase(applicationContext)
        onBackPressedDispatcher.addCallback(this@MainActivity, onBackPressedCallback)
        localContext = this@MainActivity
        mainActivityBinding.lifecycleOwner = this
        // Depends on localContext being assigned on the line above.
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
        verifyLocalSearch()
        checkAisleList()
        checkForRating()
        initPermission()
        // The V4 menu flag decides which toolbar include gets tinted. V4 uses primaryColor and
        // iconColor, and the other toolbar uses linkBlue.
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            myListBadgeInitialization()
            messageBadgeInitialization()
            setupBottomSheet()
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
        // The query runs on IO and the count is posted on Main. A null aisle list counts as 0.
        var aisleCount = 0
        lifecycleScope.launch(Dispatchers.IO) {
            val aisleDetails = AppDatabase.getDatabase(this@MainActivity).aisleDAO().getAisle()
            aisleCount = aisleDetails?.size ?: 0
            withContext(Dispatchers.Main) {
                updateAisleCountOnMain(aisleCount, this@MainActivity)
            }
        }
    }

    /*
    * Exit From App Process method used for Back press
    */
    private fun exitAppProcess() {
        // Check nav view
        when {
            // The order of these cases decides precedence. An open drawer is closed first. The
            // dashboard exits the app. A single back stack entry leads back to the dashboard.
            // Deeper stacks are handled per screen. An empty back stack exits.
            mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START) -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
            }

            activeFragment == FragmentId.DashboardFragment -> {
                exitMainApp()
            }

            supportFragmentManager.backStackEntryCount == 1 -> {
                if (activeFragment != FragmentId.DashboardFragment) {
                    setFragment(FragmentId.DashboardFragment)

                    // Keeps the bottom navigation highlight in step with the dashboard that was
                    // just set.
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
            }

            supportFragmentManager.backStackEntryCount > 1 -> {

                when (activeFragment) {
                    // Inbox and settings jump straight to the dashboard instead of popping one
                    // entry.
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

                    FragmentId.FragmentFavoriteRecipe -> {
                        // The flag is saved before the pop, so it is already set when the recipe
                        // screen shows again.
                        AppPreferences.save("isBackToRecipe", true)
                        supportFragmentManager.popBackStack()
                    }

                    FragmentId.RecipeDetailActivity -> {
                        AppPreferences.save("isBackToRecipe", true)
                        supportFragmentManager.popBackStack()
                    }

                    FragmentId.SearchResultMainFragment -> {
                        // When SearchScreenFlag is 1, the shopping list bottom sheet is expanded
                        // again and its search field is cleared before the pop.
                        if (AppPreferences.get("SearchScreenFlag", 0) == 1) {
                            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                            val fragment =
                                supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                            // isVisible is true only while the fragment's view is attached, so
                            // requireView cannot throw here.
                            if (fragment != null && fragment.isVisible)
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.sv_main_search_view_list).setText("")
                        }
                        supportFragmentManager.popBackStack()
                    }

                    else -> {
                        supportFragmentManager.popBackStack()
                    }
                }
            }

            else -> {
                exitMainApp()
            }
        }
    }

    /**
     * method initialized permission for push
     */
    private fun initPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that, no
        // request is made.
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

    override fun onResume() {
        super.onResume()
        // One try covers every step. The first failure skips the steps after it, but
        // toggleInboxMenu in finally always runs.
        try {
            toggleBottomNavigation()
            this.registerReceiver(inAppReceiver, intentFilter)
            // All network-bound calls are skipped when networkOn() is false.
            if (networkOn()) {
                syncShoppingList()
                appVersionCheck()
                getMessageCountAPICall()
                checkSurvey()
                // The !! throws if "devicetoken" was never saved. The outer catch then skips the
                // rest of this method.
                if (AppPreferences.getCustomer() != null) CustomerTask.putTokenTask(AppPreferences.get("devicetoken")!!)
            }
            if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
                navInboxMenuIcon()
                navLoginLogOutSetIcon()

                // The showcase dialog appears only when the new nav menu is on, V4 is off, and
                // "isShowCaseView" is false.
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

    override fun onPause() {
        super.onPause()
        try {
            // This reverses the receiver registration done in onResume. If unregisterReceiver
            // throws, the unbind and Blurry.delete calls are skipped.
            this.unregisterReceiver(inAppReceiver)
            this.unbindService(connection)
            Blurry.delete(findViewById(R.id.nv_main))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so viewBlurred is false after every pause, even when teardown fails.
            viewBlurred = false
        }
    }


    /**
     * A Bluetooth permission check is made only when beacon background mode is enabled.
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
            // The beacon is stopped on every stop, whatever the background mode setting.
            stopBeacon()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
