package com.weldevik.modules

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.FragmentId

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener,
    MainActivityInterface, BeaconCallbacks {

    // ============================================================
    // Variables Initialization [START]
    // ============================================================

    // The binding reference to the activity's root layout.
    lateinit var mainActivityBinding: ActivityMainBinding

    private var inAppReceiver: InAppReceiver? = null
    private var intentFilter: IntentFilter? = null

    // The adapter responsible for displaying and managing the list of search suggestions.
    var suggestionsAdapter: SuggestionsAdapter? = null

    // Stores the reference to the current active main fragment for navigation tracking.
    private var activeFragment: FragmentId? = null
    // Stores the reference to the current active bottom sheet menu fragment for navigation tracking.
    private var activeBottomSheetMenuFragment: FragmentId? = null

    /**
     * In V4 mode, initViews applies this as the bottom navigation icon tint after colorStateList
     * runs.
     */
    private var iconColorStates: ColorStateList? = null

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
            // This shadows the parameter so it can be swapped for the instance already held by the
            // fragment manager.
            var fragmentParam = fragmentParam

            // The background is set before any null check, so a null fragment still switches the
            // frame to white before the early return.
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
                // The check above makes this non-null. A null fragmentParam with an existing tag
                // throws on the line before, and the catch swallows it, so nothing is shown.
                val fragment: Fragment = supportFragmentManager.findFragmentByTag(addTagParam)!!

                // Reset the existing fragment's arguments and update them
                if (fragment.arguments != null) {
                    // The old bundle is emptied and detached before the new one is assigned, so no
                    // keys from the earlier call remain.
                    fragment.requireArguments().clear()
                    fragment.arguments = null
                }
                fragment.arguments = arguments
                // Only the new fragment's arguments survive; the new instance itself is dropped,
                // and the existing one keeps its state.
                fragmentParam = fragment // Use the existing fragment instance
            }

            // If no valid fragment exists, exit the function
            if (fragmentParam == null) return

            // Replace the current fragment with the new or existing one
            transaction.replace(R.id.fl_app_bar_main, fragmentParam, addTagParam)
            // The back stack name equals the tag, and every call pushes a new entry, so showing
            // the same tag twice leaves two entries with that name.
            transaction.addToBackStack(addTagParam) // Add to back stack for navigation
            // commit() runs asynchronously and throws if the activity state is already saved. The
            // catch below drops that transition silently.
            transaction.commit() // Commit the transaction

            // Keep the bottom sheet menu selection in step with the active fragment
            when (activeFragment){
                // This reads activeFragment, which is not updated in this method, so the bottom
                // sheet selection follows the value set before the call. Ids other than these
                // three leave the selection unchanged.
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
        val toggle = object : ActionBarDrawerToggle(
            this, dlMain, tbMain,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) {}

        // The toggle still tracks the drawer but draws no hamburger icon in the toolbar.
        toggle.isDrawerIndicatorEnabled = false

        // Add the drawer listener and sync its state
        mainActivityBinding.dlMain.addDrawerListener(toggle)
        // This aligns the toggle with the drawer's current open or closed state after the listener
        // is attached.
        toggle.syncState()

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            // Disable SearchView focus and input
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                false
            // Together with isFocusable = false, TYPE_NULL keeps the soft keyboard from opening on
            // this field.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.inputType =
                InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE

            // The V4 layout navigates through the bottom sheet menu, so the drawer stays closed.
            // The classic branch unlocks it.
            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            setBottomSheetOnItemClick()

            // Every V4 start forces the in-store status to true, both in preferences and on the
            // hidden switch.
            AppPreferences.save("inStoreSwitchStatus", true)

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.isChecked =
                true

            // Must run before the next line, which reads iconColorStates as the bottom navigation
            // tint.
            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates

            // Checked and unchecked map to the same colour, so the scan icon tint never changes
            // with state.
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

            // Only one toolbar is visible at a time; the classic branch mirrors this the other way
            // round.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                View.VISIBLE

            // The adapter is attached only to the search view of the active toolbar.
            suggestionsAdapter = SuggestionsAdapter(this@MainActivity, this@MainActivity)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                suggestionsAdapter as ListAdapter
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                true
            )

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
                suggestionsAdapter as ListAdapter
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

        // A failure here is swallowed so the remaining setup and the first fragment still load.
        try {
            setHeaderAndFooterDynamicallyOnNavigationMenu()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        checkAdditionalProductDescription()

        // The receiver and filter are only created here; this method does not register them. The
        // filter action matches the payload extra key.
        inAppReceiver = InAppReceiver(this@MainActivity)
        intentFilter = IntentFilter("pay_load")

        // The launch intent goes through onNewIntent, so a payload present at startup is handled
        // on the same path as a later one. Without a payload, the dashboard is the default screen.
        if (intent.hasExtra("pay_load")) {
            onNewIntent(intent)
        } else {
            setFragment(fragmentId = FragmentId.DashboardFragment)
        }
    }



}
