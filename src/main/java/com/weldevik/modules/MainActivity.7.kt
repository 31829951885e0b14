package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    lateinit var mainActivityBinding: ActivityMainBinding
    private var activeFragment: FragmentId? = null

    /**
     * Holds the most recently begun transaction; the hidden-state callback reuses it for the
     * removal.
     */
    private lateinit var transactionObject: FragmentTransaction

    /*Opened bottom sheet menu fragment enum*/
    private var activeBottomSheetMenuFragment: FragmentId? = null

    private var isBottomSheetMenuClicked: Boolean = false

    private lateinit var messageBadge: View
    private lateinit var myListBadge: View

    private lateinit var shoppingViewModel: ShoppingViewModel

    private fun setupBottomSheet() {
        transactionObject = supportFragmentManager.beginTransaction()
        mBottomSheetBehaviour =
            BottomSheetBehavior.from(mainActivityBinding.appBarMainInclude.bottomSheetParent)
        val tv = TypedValue()
        // Peek height only changes when this lookup resolves; otherwise the behaviour's default
        // stays until the first onSlide sets it.
        if (theme.resolveAttribute(R.dimen.fab_size, tv, true)) {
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
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding while the shopping list entry was clicked does not tear the sheet
                    // down; the sheet is pushed back to collapsed instead.
                    if (!bottomShoppingListClicked) {
                        bottomSheetHidden = true
                        // Found by the tag given in addBottomSheetDialog, so both places must use
                        // the same FragmentId string.
                        val bottomSheetShoppingListFragment =
                            supportFragmentManager.findFragmentByTag(
                                FragmentId.FragmentBottomSheetShoppingList.toString()
                            ) as BottomSheetShoppingList?
                        bottomSheetShoppingListFragment?.let {
                            bottomSheetShoppingListFragment.dismiss()
                            transactionObject.remove(bottomSheetShoppingListFragment)
                            // Puts the navigation selection back on the tab that was active before
                            // the sheet opened.
                            checkBottomSheetMenuSelection()
                            isBottomSheetMenuClicked = false
                        }
                        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility =
                            View.GONE

                        // Intercom is shown again only when the dashboard is underneath; other
                        // screens leave it hidden.
                        if (activeFragment == FragmentId.DashboardFragment) {
                            isIntercomVisibility(true)
                        }
                    } else {
                        bottomSheetHidden = false
                        mBottomSheetBehaviour.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                // Expanding hides Intercom and marks the shopping list tab, so the navigation bar
                // matches the open sheet.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetHidden = false
                    bottomShoppingListClicked = false
                    isBottomSheetMenuClicked = true
                    isIntercomVisibility(false)
                    if (activeFragment == FragmentId.DashboardFragment) {
                        // Clears any pending dashboard search so it doesn't sit under the sheet.
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
                    }
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId =
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(
                            R.id.navigation_shopping_list
                        ).itemId
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetHidden = false
                    checkBottomSheetMenuSelection()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // React to dragging events: keep 60dp of the sheet above the bottom navigation
                var getToolbarHeight =
                    60 * resources.displayMetrics.density + 0.5f
                // The 0.5f rounds to the nearest pixel before toInt truncates. With density 2.0,
                // 60 * 2.0 + 0.5 = 120.5, giving 120 px, so a 112 px navigation bar gives a peek
                // height of 232.
                mBottomSheetBehaviour.peekHeight =
                    mainActivityBinding.appBarMainInclude.bottomNavigation.height + getToolbarHeight.toInt()
            }
        })
    }

    private fun addBottomSheetDialog() {
        transactionObject = supportFragmentManager.beginTransaction()
        val bottomSheetShoppingList = BottomSheetShoppingList()
        // Replace, not add, so at most one shopping list fragment lives in the sheet container.
        transactionObject.replace(
            R.id.bottom_sheet_parent,
            bottomSheetShoppingList,
            FragmentId.FragmentBottomSheetShoppingList.toString()
        )
        transactionObject.commit()
        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.VISIBLE
    }

    private fun checkBottomSheetMenuSelection() {
        // A null or unlisted value leaves the current selection and the flag unchanged.
        when (activeBottomSheetMenuFragment) {
            FragmentId.DashboardFragment -> {
                // The flag is set first so it is already true when the selection change is
                // dispatched.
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

    private fun getFragmentPopBackStack() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        // Pops count - 1 entries and keeps the first one; with 4 entries, 3 are popped, and with 0
        // or 1 nothing happens. The count is read once before popping.
        if (count > 1) {
            for (i in 1 until count) {
                manager.popBackStack()
            }
        }
    }

    private fun isIntercomVisibility(visibility: Boolean) {
        if (visibility) {
            // No effect for guest users or when Intercom is not available. The !! throws if the
            // configuration hasn't been loaded yet.
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
                // The launcher and in-app messages are always switched together.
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

    private fun showMessageBadgeForBottomNavigation() {
        // Badges are only touched for a signed-in customer. A count of zero or below hides the
        // badge rather than showing "0".
        if (AppPreferences.getCustomer() != null) {
            val menuItemId = resources.getString(R.string.inbox)
            val badgeCount = AppPreferences.getCount(menuItemId)
            val badgeTextView =
                messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)
            if (badgeCount > 0) {
                badgeTextView.text = badgeCount.toString()
                badgeTextView.visibility = View.VISIBLE
            } else {
                badgeTextView.visibility = View.GONE
            }
        }
    }

    internal fun showShoppingListBadgeForBottomNavigation(badgeCount: Int) {
        if (AppPreferences.getCustomer() != null) {
            val badgeTextView =
                myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)
            if (badgeCount > 0) {
                badgeTextView.text = badgeCount.toString()
                badgeTextView.visibility = View.VISIBLE
            } else {
                badgeTextView.visibility = View.GONE
            }
        }
    }

    private fun getShoppingCount() {
        // The list is queried on the IO dispatcher; the count update touches views, so it switches
        // to Main. lifecycleScope cancels the work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(
                listId(),
                "categorySortKey"
            )
            val activeShoppingListItem = shoppingViewModel.activeShoppingItemObserver
            withContext(Dispatchers.Main) {
                shoppingCountUpdate(this@MainActivity, activeShoppingListItem)
            }
        }
    }


    /**
     * Same IO-then-Main split as getShoppingCount, for completed items.
     */
    private fun getShoppingCompletedListTotalCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(
                listId(), "categorySortKey"
            )
            val completedEntryObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                completedShoppingCountUpdate(this@MainActivity, completedEntryObserver)
            }
        }
    }
}
