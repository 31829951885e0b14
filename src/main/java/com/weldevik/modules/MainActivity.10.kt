package com.weldevik.modules

import android.Manifest
import android.content.Intent
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.store.StoreSelectorDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.MenuHandler
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Shared by all MainActivity instances
private var bottomShoppingListClicked: Boolean = false

class MainActivity : CoreActivity(), View.OnClickListener,
    LocationListener, TextWatcher, TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    internal lateinit var mainActivityBinding: ActivityMainBinding
    internal var onClickListener: View.OnClickListener? = null
    private var handler = Handler(Looper.getMainLooper())
    private val simpleName = this.javaClass.simpleName
    /**
     * Tracks the screen last navigated to. It starts on the dashboard and is used both for tag
     * lookups and as the origin passed to search.
     */
    var activeFragment: FragmentId = FragmentId.DashboardFragment


    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_main_toolbar_scan, R.id.iv_new_navigation_header_scan -> {
                requestAppPermission(arrayOf(Manifest.permission.CAMERA), 1)
            }

            R.id.iv_main_toolbar_main_menu -> {
                // Toggles the drawer: closes it when open, opens it otherwise.
                if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START))
                    mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                else
                    mainActivityBinding.dlMain.openDrawer(GravityCompat.START)
            }

            R.id.tv_new_navigation_search -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                // The current activeFragment is passed as the screen the search was opened from,
                // so it must be read before it is reassigned below.
                setFragment(
                    SearchResultMainFragment.getInstance(
                        0,
                        activeFragment
                    ) as Fragment, FragmentId.SearchResultMainFragment.index.toString()
                )
                activeFragment = FragmentId.SearchResultMainFragment
            }

            R.id.iv_main_toolbar_menu1 -> {
                // The dashboard opens the shopping list module itself. Other screens get the tap
                // through their registered listener, and with none registered the tap is ignored.
                if (activeFragment == FragmentId.DashboardFragment) {
                    MenuHandler.getModule(applicationContext, R.string.shopping_list)?.let { module ->
                        MenuHandler.triggerMenuClick(
                            view,
                            isGuestUser(),
                            module,
                            this@MainActivity as MainActivityInterface,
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
                        this@MainActivity as MainActivityInterface,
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

            R.id.iv_login_logout, R.id.ll_sign_in_btn, R.id.tv_logout -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                logOut()
            }

            R.id.ll_back_screen -> {
                exitAppProcess()
            }

            // Recipe filter and favourite taps go to whichever listener the current screen
            // registered; with none, they do nothing.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id, mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id, mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }
            R.id.sv_main_search_view_toolbar -> {
                // The same ordering applies as in the drawer search: pass the originating screen
                // first, then record search as active.
                setFragment(
                    SearchResultMainFragment.getInstance(
                        0,
                        activeFragment
                    ) as Fragment, FragmentId.SearchResultMainFragment.index.toString()
                )
                activeFragment = FragmentId.SearchResultMainFragment
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        // This local val shadows the property. Only a fragment tagged with the current
        // activeFragment's name gets the callback; if none matches, nothing is forwarded.
        val activeFragment =
            supportFragmentManager.findFragmentByTag(activeFragment.name)
        if (activeFragment is WeldevikFragment)
            activeFragment.onNetworkConnectionChanged(isConnected)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears everything the superclass just saved, so a recreated activity restores no
        // fragment or view state and starts from its defaults.
        outState.clear()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }


    /***Implemented MainActivityInterface methods***/
    override fun setFragment(fragmentId: FragmentId?) {
        if (fragmentId == FragmentId.FragmentShopOnline) {
            val ecommerceUrl = AppPreferences.get("ecommerceURL")
            // A missing or empty ecommerceURL preference means the tap opens nothing.
            if (!TextUtils.isEmpty(ecommerceUrl)) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(ecommerceUrl))
                startActivity(intent)
            }
        } else if (fragmentId == FragmentId.StoreSelectorDialogFragment) {
            // A fresh dialog instance is created on every call and shown under the FragmentId's
            // string as its tag.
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
            // Opens the search with an empty query; activeFragment still holds the originating
            // screen at this point.
            setFragment(
                SearchResultMainFragment.getInstance(
                    "", null, activeFragment, 0
                ) as Fragment, FragmentId.SearchResultMainFragment.index.toString()
            )
            activeFragment = FragmentId.SearchResultMainFragment
        } else if (fragmentId == FragmentId.ShoppingListCoreFragment) {
            // Any failure while opening the sheet is printed and reported to Crashlytics instead
            // of being thrown to the caller.
            try {
                InboxCoreFragment.dismissInboxDetail()
                // Both branches expand the sheet and set the shared flag. Only a sheet that was
                // not hidden gets its content added, and only when no fragment with that tag
                // exists yet, so repeated taps don't stack copies.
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
            // A null fragmentId reaching this branch throws NullPointerException. activeFragment
            // is updated before the fragment is added.
            activeFragment = fragmentId!!
            addFragment(GetFragmentById.get(fragmentId, null), fragmentId.toString())
            if (fragmentId == FragmentId.InboxCoreFragment && fragmentId == activeFragment) {
                InboxCoreFragment.dismissInboxDetail()
            }
        }
    }

    override fun setFragment(fragment: Fragment?, tag: String?) {
        if (fragment != null) {
            Logger.e(simpleName, "setFragment: $tag > ${fragment.javaClass.simpleName}")
            when {
                tag.equals(FragmentId.FragmentLiveWell.toString(), true) -> {
                    // The arguments are replaced with a bundle holding only "link", so other
                    // arguments are dropped. A fragment without arguments is added unchanged.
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
                // Same sheet handling as setFragment(FragmentId), but the inbox detail is not
                // dismissed first.
                tag.equals(FragmentId.ShoppingListCoreFragment.toString(), true) -> {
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
                    // The tracked screen comes from the fragment's class, not from the tag.
                    activeFragment = GetFragmentById.getIdByFragment(fragment)
                    // A null tag throws NullPointerException here.
                    addFragment(fragment, tag!!)
                }
            }
        }
    }

    override fun showInAppNotification(dialogFragment: DialogFragment?, tag: String?) {
        // A null dialog shows nothing.
        dialogFragment?.show(supportFragmentManager, tag)
    }
}
