package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations

import io.intercom.android.sdk.Intercom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : CoreActivity(),
    View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    internal lateinit var mainActivityBinding: ActivityMainBinding

    internal var onClickListener: View.OnClickListener? = null

    /**
     * For the two company ids listed, logout shows as the tvLogout text and ivLoginLogout stays
     * hidden. Every other company uses the logout icon instead.
     */
    private fun navLoginLogOutSetIcon() {
        if (Configuration.instance!!.companyId() != 5540 && Configuration.instance!!.companyId() != 5539) {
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
     * The loader is shown before clearing starts. Database clearing runs on the IO dispatcher, and
     * the session reset runs on Main only after clearAppData returns.
     */
    private fun logOut() {
        if (isGuestUser()) {
            toggleLoader(true, null)
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) {
                    clearGuestSessionOnMain(this@MainActivity)
                }
            }
        } else {
            if (networkOn())
                Intercom.client().logout()

            toggleLoader(true, null)
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) {
                    clearSessionOnMain(this@MainActivity)
                }
            }
        }
    }

    /// Shows the plus-ten-per-checkout box on the side menu when a description is configured.
    internal fun checkAdditionalProductDescription() {
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(applicationContext)
        val stringDescription = whiteLabelModel.additionalProductDescription
        // A null or empty description hides the box.
        if (stringDescription != null && stringDescription.isNotEmpty()) {
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility =
                View.VISIBLE
            mainActivityBinding.llNavigationFooter.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text =
                whiteLabelModel.additionalProductDescription

            val relativeParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // While the box is shown, the footer sits flush with the parent bottom.
            relativeParams.bottomMargin = 0
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            mainActivityBinding.llNavigationFooter.root.layoutParams = relativeParams

        } else {
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility =
                View.GONE

            // Converts 16dp to pixels, rounded. At density 2.0 this gives 16 * 2.0 + 0.5 = 32.5,
            // which becomes 32 px.
            val bottomPadding = (16 * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams.bottomMargin = bottomPadding
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            mainActivityBinding.llNavigationFooter.root.layoutParams = relativeParams
        }
    }

    internal fun setHeaderAndFooterDynamicallyOnNavigationMenu() {
        // In the new-menu branch, customer!! throws if no customer is stored.
        val customer = AppPreferences.getCustomer()
        val contentMenu = findViewById<LinearLayout>(R.id.ll_nav_header_box)

        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled
        if (enableV4Menu) {
            mainActivityBinding.llNavHeader.root.visibility = View.VISIBLE
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.GONE
            validationIsAvailableMenu()

            mainActivityBinding.llNavigationFooter.root.visibility = View.VISIBLE
            // The bottom margin keeps the header box clear of the footer: 120dp for guests, 100dp
            // otherwise. At density 3.0 that is 360 px or 300 px.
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

            // Always 0 px here, since 0 * density + 0.5 truncates to 0.
            val bottomPadding = (0 * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            relativeParams.setMargins(0, 0, 0, bottomPadding)
            contentMenu.layoutParams = relativeParams
        }
    }

    private fun validationIsAvailableMenu() {
        // This reads isEnableV4Menu, a different flag from the isNewNavMenuEnabled checked by the
        // caller.
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (!enableV4Menu) {
            var wasFound = false
            // With no stored customer, the menu set for user type 2 is used.
            for (sideMenuItem: SideMenuModel in Configuration.getSideMenuSet(AppPreferences.getCustomer()?.userType
                ?: 2)) {
                // Match is case-insensitive.
                if (sideMenuItem.screenName.equals(resources.getString(R.string.feedback), true)) {
                    wasFound = true
                }
            }

            // Feedback is only hidden here and never made visible again.
            if (!wasFound) {
                mainActivityBinding.llNavigationFooter.tvFeedback.visibility = View.GONE
            }
        }
    }

    private fun showShoppingList(vew: View) {
        // Nothing happens unless onClickListener is set. The click is forwarded first, so the
        // fragment check sees the screen it opened.
        onClickListener?.let {
            it.onClick(vew)
            if (supportFragmentManager.findFragmentById(R.id.fl_app_bar_main) is FragmentShoppingList) {
                // Clears the search box of whichever toolbar this flag selects.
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

    private fun showLoyaltyScreen() {

        try {
            val customer = AppPreferences.getCustomer()
            // A null loyalty value counts as 0 and opens the coupon dialog.
            if ((customer!!.loyalty ?: 0L) <= 0L) {
                CouponOperations.openDialog(supportFragmentManager, object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        if (updated) {
                            // The header is reloaded only when the dialog reports a change.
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

    internal fun navInboxMenuIcon() {
        val user = AppPreferences.getCustomer()
        // Skipped entirely when no customer is stored.
        user?.let {
            // INVISIBLE, not GONE, so the placeholder keeps its layout space.
            mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.INVISIBLE
            val count = AppPreferences.getCount(resources.getString(R.string.inbox))
            runOnUiThread {
                updateInboxMenuIcon(count, this)
            }
        }
    }

    companion object
}
