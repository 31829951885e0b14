package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.models.AppVersionModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface,
    BeaconCallbacks {
    private val simpleName = MainActivity::class.java.simpleName
    internal lateinit var mainActivityBinding: ActivityMainBinding
    private var isBottomSheetMenuClicked: Boolean = false
    private var activeFragment: FragmentId? = null
    private var activeBottomSheetMenuFragment: FragmentId? = null
    internal var suggestionsAdapter: SuggestionsAdapter? = null

    /**
     * Reseeds the local generic product table from bundled configuration when it holds 500 rows or
     * fewer, e.g. 0 or 500 rows reload and 501 rows are kept as they are.
     */
    private fun verifyLocalSearch() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher so the database reads and writes stay off the main
                // thread.
                val genericProductDAO = AppDatabase.getDatabase(applicationContext).genericProductDAO()

                val products = genericProductDAO.fetchGenericProducts()
                if(products.isEmpty() || products.size <= 500){
                    val genericProducts = ConfigurationOperations.genericProducts(applicationContext)
                    // Clears the table before inserting so the bundled list replaces the old rows
                    // rather than adding to them.
                    genericProductDAO.clearGenericProducts()
                    genericProductDAO.insertGenericProducts(genericProducts)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissSearch()
    {
        val context = this


        // The V4 menu setting picks which toolbar's search view is in use, so both branches do the
        // same steps on different views.
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar, context)
            // Passing false as the second argument clears the text without running the filter, so
            // emptying the field does not pop up suggestions.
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

    private fun appVersionCheck() {
        // Without a connection nothing is fetched, and the previously saved preferences stay as
        // they are.
        if (!CheckInternet.check())
            return
        val model = ViewModelProvider(this, AppResourceViewModel.Factory(application))[AppResourceViewModel::class.java]

        // Only a stored customer triggers the version fetch.
        if (AppPreferences.getCustomer(applicationContext) != null) {
            var userToken: String = AppPreferences.getUserToken()
            // An empty token is sent as "1".
            if (userToken.length == 0)
                userToken = "1"
            val identifier: String = AppPreferences.getIdentifier()
            model.fetchAppVersionVmProcess(identifier, SystemInformation.bleCapable(applicationContext), userToken, listId())
            model.getAppVersionObserver().observe(this) { appVersionModelGenericResponse: BaseApiResponse? ->
                if (appVersionModelGenericResponse != null && appVersionModelGenericResponse.isSuccessful()) {
                    val appVersionModel: AppVersionModel? =
                        appVersionModelGenericResponse.getResponseObject("appVersion", AppVersionModel::class.java)

                    appVersionModelGenericResponse.data?.get("shoppingListVersion")?.asString

                    // Keys missing from the response fall back to "" or false, and those defaults
                    // are still saved below and overwrite earlier values.
                    val externalAppProductDeeplink = appVersionModelGenericResponse.data?.get("externalAppProductDeeplink")?.asString ?: ""
                    val couponsSavingMsg = appVersionModelGenericResponse.data?.get("couponsSavingMsg")?.asString ?: ""
                    val inStoreMode = appVersionModelGenericResponse.data?.get("inStoreMode")?.asBoolean ?: false
                    val showStoreHrsOnStoreDetail = appVersionModelGenericResponse.data?.get("showStoreHrsOnStoreDetail")?.asBoolean ?: false
                    val bannerAssetsFolder = appVersionModelGenericResponse.data?.get("bannerAssetsFolder")?.asString ?: ""
                    val loggingEnabled = appVersionModelGenericResponse.data?.get("debugAppConfig")?.asJsonObject?.get("loggingEnabled")?.asBoolean ?: false
                    val customerIds = appVersionModelGenericResponse.data?.get("debugAppConfig")?.asJsonObject?.get("customerIds")?.asJsonArray

                    val builder = StringBuilder()

                    // Joins the ids with commas and no trailing comma, e.g. [3,7,9] gives "3,7,9".
                    // Each element is appended in its JSON form, so string ids keep their quotes.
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
                    AppPreferences.saveObject(appVersionModel, "appVersion")
                    AppPreferences.save("couponsSavingMsg", couponsSavingMsg)
                    AppPreferences.save("bannerAssetsFolder", bannerAssetsFolder)
                    AppPreferences.save("inStoreMode", inStoreMode)
                    AppPreferences.save("showStoreHrsOnStoreDetail", showStoreHrsOnStoreDetail)
                    // Called only after every value above has been saved.
                    switchToggleFeature()

                }
            }
        }
    }

    private fun toggleBottomNavigation(){
        // The bottom navigation is shown only when the V4 menu is enabled.
        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu)
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.VISIBLE
        else
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.GONE

    }

    private fun setBottomSheetOnItemClick() {
        var customer =
            AppPreferences.getCustomer(this)
        mainActivityBinding.appBarMainInclude.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    if (activeBottomSheetMenuFragment != FragmentId.DashboardFragment && (activeFragment != FragmentId.SettingsFragment
                        || activeFragment != FragmentId.FavouritesFragment || activeFragment != FragmentId.MyWalletFragment
                        || activeFragment != FragmentId.HelpFragment || activeFragment != FragmentId.FeedbackFragment || activeFragment != FragmentId.FragmentSurvey)
                    ) {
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

                    // Collapses the shopping list sheet if it was opened from the bottom
                    // navigation.
                    if (bottomShoppingListClicked)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                R.id.navigation_inbox -> {
                    // Guest users get a heads-up instead of the inbox. Returning true still marks
                    // the item as selected.
                    if(customer != null && customer.isGuestUser){
                        HeadsUpHandler.guestHeadsUp(supportFragmentManager,"")
                        return@setOnItemSelectedListener  true
                    }
                    if (activeBottomSheetMenuFragment != FragmentId.InboxCoreFragment)
                        setFragment(FragmentId.InboxCoreFragment)

                    if (bottomShoppingListClicked)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                R.id.navigation_profile -> {
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentUserSetting) {

                        setFragment(FragmentId.FragmentUserSetting)

                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentUserSetting && (activeFragment == FragmentId.SettingsFragment
                        || activeFragment == FragmentId.FavouritesFragment || activeFragment == FragmentId.MyWalletFragment
                        || activeFragment == FragmentId.HelpFragment || activeFragment == FragmentId.FeedbackFragment || activeFragment == FragmentId.FragmentSurvey
                        || activeFragment == FragmentId.RewardsFragment || activeFragment == FragmentId.MyReceiptFragment)
                    ) {

                        // When the flag is set, this reselect is consumed by resetting it instead
                        // of reopening user settings.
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

                    // Each tap toggles the sheet between hidden and expanded, and the flag records
                    // which state it is in.
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        bottomShoppingListClicked = false
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true

                        //Open Bottom Sheet with Shopping List
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null) {
                            addBottomSheetDialog()
                        }
                    }
                }
            }
            // Always returns true, so every tapped item is shown as selected.
            true
        }
    }

    /**
     * These values live on the class, so they are shared by every MainActivity instance and
     * survive the activity being recreated.
     */
    companion object {
        private var bottomShoppingListClicked: Boolean = false
        var mBottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior<View>()
    }

}
