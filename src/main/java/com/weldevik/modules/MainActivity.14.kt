package com.weldevik.modules

import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.animation.BasicAnimation
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SideMenuModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ServiceAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shared by all MainActivity instances
private var bottomShoppingListClicked = false

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private var activeFragment: FragmentId? = null

    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var handler: Handler
    lateinit var mainActivityBinding: ActivityMainBinding
    private var permissionCallback: PermissionCallback? = null

    var onClickListener: View.OnClickListener? = null

    override fun screenAccessToggle(accessOff: Boolean) {
        toggleScreenAccess(accessOff)
    }

    override fun dataSyncAction(action: ServiceAction) {
        if (action == ServiceAction.RESTART) {
            // Blanking these stored sync versions only happens when a saved version object exists;
            // the shopping list version below is cleared either way.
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
            // Local data is cleared off the main thread, and the refresh runs only after clearing
            // finishes, so the screen never rebuilds from rows about to be deleted.
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) { refreshAfterSync(this@MainActivity) }
            }
        }
    }

    override fun toggleLoader(visible: Boolean, loaderMessage: String?) {
        runOnUiThread {
            // Text is set in both branches; a null message becomes an empty label.
            mainActivityBinding.appBarMainInclude.progressAppBarMain.setProgressText(loaderMessage ?: "")
            if (visible) {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToShow()
                // Hide the loader again after a fixed timeout
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarText.text = ""
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
                    mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.GONE
                    // This timer is not cancelled when the loader is hidden, so it still runs 50 s
                    // after every show and unlocks the screen then.
                    toggleScreenAccess(false)
                }, 50000)
            } else {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility = View.GONE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
            }
            // Screen access follows the loader: locked while it shows, unlocked when hidden.
            toggleScreenAccess(visible)
        }
    }

    override fun subscribeClick(onClickListener: View.OnClickListener?) {
        // Only one listener is kept; a new subscription replaces the previous one, and null
        // removes it.
        this.onClickListener = onClickListener
    }

    override fun requestWeldevikPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?,
    ) {
        // Each request replaces the stored callback, so only the latest request's callback is
        // kept.
        this.permissionCallback = permissionCallback
        super.requestAppPermission(requestedPermissions, requestCode)
    }

    override fun setSubMenu(icon: Int, count: Int) {
        runOnUiThread {
            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                // A count of zero or less hides the badge and stops its shake animation.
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

    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        if (!searchChar.isNullOrEmpty()) {
            // Debounce: message 1000 is sent once typing pauses for 800 ms
            handler.removeMessages(1000)
            handler.sendEmptyMessageDelayed(1000, 800)
            // The flag is shared across all instances, so a click recorded by one activity also
            // collapses the sheet here.
            if (bottomShoppingListClicked) {
                mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.rl_side_menu_item && obj is SideMenuModel) {
            if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                // The main menu is toggled through the same handler as its toolbar icon before the
                // item's action runs.
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu)
            } else {
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
            }
            MenuHandler.menuClicked(obj, view, this, this)
        }

        if (view.id == R.id.cb_suggestion_list_item) {
            // The item must be both a GenericProductsModel and a ProductModel; a null or other
            // type throws here.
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
                // Runs on every emission of the add result; the V4 badge refresh waits 600 ms
                // after the listener is notified.
                onClickListener?.onClick(view)
                Handler(mainLooper).postDelayed({
                    if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                        updateCountOnShoppingListBadge(true)
                    }
                }, 600)
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A null view throws here on the search action.
            SoftKeyboard.hide(v!!, applicationContext)
            setFragment(SearchResultMainFragment.getInstance(v.text.toString(), null, activeFragment, 0), FragmentId.SearchResultMainFragment.index.toString())
            dismissSearch()
            return true
        }
        // Other actions also close the search, but returning false lets the default editor
        // handling continue.
        dismissSearch()
        return false
    }
}
