/*
 * Turns the configured side-menu set and dashboard cards into navigation: it filters menu entries,
 * gives them icons and badge counts, checks whether the current customer may open a chosen entry,
 * and maps the entry's screen or controller name to a FragmentId passed to
 * MainActivityInterface.setFragment. Names are compared with string resources ignoring case, and
 * each lookup chain returns its first match or else the dashboard. Guests are gated through
 * Configuration and shown a heads-up when refused. A logout or login-or-register entry instead
 * clears stored data on a background coroutine and then restarts at LoginActivity. Each click
 * handler reads the customer from AppPreferences and asserts it non-null, so a customer must be
 * stored before a click is handled.
 */
package com.weldevik.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction
import com.google.gson.Gson

import io.intercom.android.sdk.Intercom

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so every call reads resources, Configuration and AppPreferences as
 * they are at that moment.
 */
object MenuHandler {
    /**
     * Returns the first entry of the module list from ConfigurationOperations whose screen name
     * equals the resource string for menuName, ignoring case, or null when none does. The list
     * itself is asserted non-null, so a null list throws NullPointerException rather than yielding
     * null.
     */
    fun getModule(context: Context, menuName: Int): SideMenuModel? {
        val sideMenuList = ConfigurationOperations.getModuleList(context)
        val sideMenuSetName = context.resources.getString(menuName)
        for (side in sideMenuList!!) {
            // Each entry is logged as JSON at info level before it is compared, so a match on the
            // third entry writes three log lines before returning.
            Logger.i(
                "MenuHandler",
                "$sideMenuSetName :: " + Gson().toJson(side)
            )
            if (sideMenuSetName.equals(side.screenName, ignoreCase = true)) {
                return side
            }
        }
        return null
    }

    /**
     * Registered users always reach menuClicked. Guests reach it only when the entry reports
     * availableToGuest; otherwise they get the guest heads-up with an empty menu name and no
     * navigation happens. menuClicked still runs accessTest afterwards, so a guest let through
     * here can be refused there.
     */
    fun triggerMenuClick(view: View, guestUser: Boolean, sideMenuModel: SideMenuModel, mainActivityInterface: MainActivityInterface, activity: AppCompatActivity){
        if (guestUser) {
            if (sideMenuModel.availableToGuest()) {
                menuClicked(sideMenuModel, view, mainActivityInterface,activity)
            } else {
                HeadsUpHandler.guestHeadsUp(activity.supportFragmentManager, "")
            }
        } else {
            menuClicked(sideMenuModel, view, mainActivityInterface,activity)
        }
    }



    /**
     * Builds a new map from displayed menu name to drawable on every call. The keys are the
     * localized resource strings, so they line up with screen names only when those use the same
     * wording as the app's resources.
     */
    private fun menuIconMap(res: Resources): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        map[res.getString(R.string.home)] = R.drawable.ic_dorothy_home_logo
        map[res.getString(R.string.inbox)] = R.drawable.ic_dorothy_inbox_logo
        map[res.getString(R.string.shopping_list)] = R.drawable.ic_dorothy_my_list_logo
        // This key and three others below are lowercased with Locale.ROOT, which keeps their
        // casing independent of the device locale's rules.
        map[res.getString(R.string.my_wallet).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_my_wallet_logo
        map[res.getString(R.string.my_receipts).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_my_receipts_logo
        map[res.getString(R.string.recipes).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_recipe_logo
        map[res.getString(R.string.my_faves)] = R.drawable.icon_v_four_myfavs
        map[res.getString(R.string.my_profile)] = R.drawable.ic_dorothy_settings_logo
        map[res.getString(R.string.coupons)] = R.drawable.ic_dorothy_offers_logo
        map[res.getString(R.string.flyer).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_flyer_logo
        map[res.getString(R.string.specials)] = R.drawable.ic_dorothy_specials_logo
        map[res.getString(R.string.fuel_rewards)] = R.drawable.ic_dorothy_fuelrewards_logo
        map[res.getString(R.string.v_four_rewards_title)] = R.drawable.icon_v_four_rewards
        map[res.getString(R.string.harps_rx)] = R.drawable.ic_dorothy_harps_rx_logo
        map[res.getString(R.string.help)] = R.drawable.ic_dorothy_help_logo
        map[res.getString(R.string.contact_us)] = R.drawable.ic_dorothy_contact_us_logo
        map[res.getString(R.string.feedback)] = R.drawable.ic_dorothy_feedback_logo
        map[res.getString(R.string.logout)] = R.drawable.ic_dorothy_logout_logo
        map[res.getString(R.string.shop_online)] = R.drawable.shop_online
        map[res.getString(R.string.login_or_register)] = R.drawable.ic_dorothy_register_logo
        return map
    }

    /**
     * Looks the icon up by the menu name, ignoring case, so keys match whether or not they were
     * lowercased. Unknown names are logged together with the
     * whole map and fall back to the application logo.
     */
    private fun getMenuIcon(menuName: String, context: Context): Int? {
        val resources = context.resources
        // The map is rebuilt for each lookup, and createSideMenuList calls this once per shown
        // entry, so a menu of ten shown entries builds it ten times.
        val menuIconMapping = menuIconMap(resources)
        // A linear scan over the keys. HashMap iteration order is unspecified, so if two keys ever
        // differed only by case, either of them could be picked.
        val matchedKey = menuIconMapping.keys.firstOrNull { it.equals(menuName, ignoreCase = true) }
        return if (matchedKey != null && menuIconMapping[matchedKey] != null)
            menuIconMapping[matchedKey] else {
            // The result is never null: a matched key whose value is non-null returns that value,
            // and every other case returns the application logo.
            Log.e("MenuHandler",
                "$menuName :::\n$menuIconMapping"
            )
            R.drawable.ic_application_logo
        }
    }

    /**
     * Builds the menu for the customer's user type. Each qualifying entry gets its icon, and the
     * shopping list and inbox entries also get a badge count. An entry is then added unless it is
     * feedback or shop online and the preferences those need are missing. Icon and count are
     * written onto the entry objects from Configuration.getSideMenuSet themselves.
     */
    fun createSideMenuList(context: Context, customer: CustomerModel): List<SideMenuModel> {
        val menu = ArrayList<SideMenuModel>()
        val sideMenuSet =
            Configuration.getSideMenuSet(customer.userType)!!
        val isEnableV4Menu = ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu
        // The white-label flag picks which entry flag decides membership: profileMenu when it is
        // enabled, isVisible otherwise. The per-entry steps are the same in both branches except
        // for how null entries and missing preferences are treated, so a change to one branch
        // usually needs the same change in the other.
        if (isEnableV4Menu) {
            for (side in sideMenuSet) {
                // In this branch null entries are skipped quietly.
                if (side != null) {
                    if (side.profileMenu) {
                        // getMenuIcon falls back to the application logo and so never returns
                        // null; this assertion therefore never fires.
                        val icon = getMenuIcon(side.screenName!!, context)!!
                        side.icon = icon
                        if (side.screenName.equals(
                                context.resources.getString(R.string.shopping_list),
                                ignoreCase = true
                            )
                        ) {
                            side.count = getShoppingCount(context)
                        }
                        if (side.screenName.equals(
                                context.resources.getString(R.string.inbox),
                                ignoreCase = true
                            )
                        ) {
                            // Guests always see an inbox badge of 0. Registered customers see the
                            // count stored in preferences under the inbox string as the key.
                            if (customer.isGuestUser) {
                                side.count = 0
                            } else {
                                side.count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
                            }
                        }
                        // Only this if/else-if chain decides inclusion. The shopping list and
                        // inbox checks above only set counts, so those entries reach the final
                        // else and are always added.
                        if (side.screenName.equals(
                                context.resources.getString(R.string.feedback),
                                ignoreCase = true
                            )
                        ) {
                            // Both survey preferences are asserted non-null, so in this mode they
                            // must be stored before the menu is built. Feedback is added only when
                            // both are non-empty; for example, a stored link with an empty image
                            // path hides it.
                            val strSurveyLink = AppPreferences.get("surveyURL")!!
                            val strSurveyImgMediaPath = AppPreferences.get("surveyImageMediaPath")!!
                            if (!TextUtils.isEmpty(strSurveyLink) && !TextUtils.isEmpty(
                                    strSurveyImgMediaPath
                                )
                            ) {
                                menu.add(side)
                            }
                        } else if (side.screenName.equals(
                                context.resources.getString(R.string.shop_online),
                                ignoreCase = true
                            )
                        ) {
                            // Shop online is listed only when a non-empty ecommerce URL is stored.
                            // A null value throws here instead of hiding the entry.
                            val ecommerceURL = AppPreferences.get("ecommerceURL")!!
                            if (!TextUtils.isEmpty(ecommerceURL)) {
                                menu.add(side)
                            }
                        } else {
                            menu.add(side)
                        }
                    }
                }
            }
        } else {
            for (side in sideMenuSet) {
                // Every entry is asserted non-null, so a null in the set aborts the whole build
                // with NullPointerException.
                if (side!!.isVisible) {
                    val icon = getMenuIcon(side.screenName!!, context)!!
                    side.icon = icon
                    if (side.screenName.equals(
                            context.resources.getString(R.string.shopping_list),
                            ignoreCase = true
                        )
                    ) {
                        side.count = getShoppingCount(context)
                    }
                    if (side.screenName.equals(
                            context.resources.getString(R.string.inbox),
                            ignoreCase = true
                        )
                    ) {
                        if (customer.isGuestUser) {
                            side.count = 0
                        } else {
                            side.count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
                        }
                    }
                    if (side.screenName.equals(
                            context.resources.getString(R.string.feedback),
                            ignoreCase = true
                        )
                    ) {
                        // Unlike the other branch, these values stay nullable. TextUtils.isEmpty
                        // treats null as empty, so a missing survey preference simply hides the
                        // feedback entry.
                        val strSurveyLink = AppPreferences.get("surveyURL")
                        val strSurveyImgMediaPath = AppPreferences.get("surveyImageMediaPath")
                        if (!TextUtils.isEmpty(strSurveyLink) && !TextUtils.isEmpty(
                                strSurveyImgMediaPath
                            )
                        ) {
                            menu.add(side)
                        }
                    } else if (side.screenName
                            .equals(context.resources.getString(R.string.shop_online), ignoreCase = true)
                    ) {
                        // A missing or empty ecommerce URL hides shop online without throwing.
                        val ecommerceURL = AppPreferences.get("ecommerceURL")
                        if (!TextUtils.isEmpty(ecommerceURL)) {
                            menu.add(side)
                        }
                    } else {
                        menu.add(side)
                    }
                }
            }
        }
        // The caller gets its own new ArrayList holding the collected entries.
        return ArrayList(menu)
    }

    /**
     * Rebuilds the whole menu, including icon lookups, counts and the writes onto the entries,
     * then returns the first entry whose screen name matches the resource string, ignoring case,
     * or null. Unlike getModule, it sees only entries that passed createSideMenuList's filters, so
     * a hidden feedback or shop online entry yields null.
     */
    fun getSideMenu(context: Context, customer: CustomerModel, menuName: Int): SideMenuModel? {
        val sideMenuSetName = context.resources.getString(menuName)
        val sideMenuList = createSideMenuList(context, customer)
        for (side in sideMenuList) {
            // Every entry compared is logged as JSON at error level.
            Logger.e(
                "MenuHandler",
                "$sideMenuSetName :: " + Gson().toJson(side)
            )
            if (sideMenuSetName.equals(side.screenName, ignoreCase = true)) return side
        }
        return null
    }

    /**
     * Returns whether the named menu may open, and shows the guest heads-up whenever it refuses a
     * guest. For guests, rewards is refused only when Configuration reports rewards as accessible,
     * coupons is always allowed, and any other name must pass menuAccessibleToGuest. For
     * registered customers, rewards needs a non-empty loyalty number and is refused with no
     * message without one; everything else is allowed.
     */
    private fun accessTest(menuName: String, fragmentManager: FragmentManager, customerModel: CustomerModel, context: Context): Boolean {
        if (customerModel.isGuestUser) {
            if (menuName.equals(context.resources.getString(R.string.rewards), ignoreCase = true)) {
                // When rewardsAccessible is false, control falls through to true, so a guest can
                // open rewards only in that case. Configuration.getInstance is asserted non-null,
                // and a null instance throws into the caller's catch.
                if (Configuration.getInstance()!!.rewardsAccessible()) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    return false
                }
            } else if (!menuName.equals(context.resources.getString(R.string.coupons), ignoreCase = true)) {
                // Coupons never reach this check. For example, a guest opening help is let through
                // only if menuAccessibleToGuest returns true for the help name.
                if (!Configuration.getInstance()!!
                        .menuAccessibleToGuest(menuName)
                ) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    return false
                }
            }
        } else {
            if (menuName.equals(context.resources.getString(R.string.rewards), ignoreCase = true)) {
                // TextUtils.isEmpty treats null as empty, so a null or empty loyalty number
                // returns false and the tap does nothing.
                return !TextUtils.isEmpty(customerModel.loyaltyNumber())
            }
        }
        return true
    }

    /**
     * Tests the entry's screen name against resource strings in order and returns the first hit,
     * else DashboardFragment. The match ignores case, so the lowercase calls on some strings do
     * not change the outcome. Kotlin's nullable equals makes a null screen name match nothing, so
     * it lands on the dashboard.
     */
    private fun getFragmentIdFromName(menu: SideMenuModel, context: Context): FragmentId {
        val screenName = menu.screenName
        if (screenName.equals(context.resources.getString(R.string.home).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.DashboardFragment
        if (screenName.equals(context.resources.getString(R.string.coupons).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.CouponListFragment
        if (screenName.equals(context.resources.getString(R.string.specials).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentSpecial
        if (screenName.equals(context.resources.getString(R.string.fuel_rewards).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentFuelProducts
        if (screenName.equals(context.resources.getString(R.string.shopping_list).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.ShoppingListCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.inbox), ignoreCase = true)) return FragmentId.InboxCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_faves), ignoreCase = true)) return FragmentId.FavouritesFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.flyer), ignoreCase = true)) return FragmentId.FragmentWeeklyAdFlyer
        if (screenName.equals(context.resources.getString(R.string.help).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.HelpFragment
        if (screenName.equals(context.resources.getString(R.string.contact_us).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FeedbackFragment
        // Both the v_four_rewards_title name and the clubs name lead to rewards. Which rewards
        // fragment opens depends on the white-label company id and the stored customer.
        if (screenName.equals(context.applicationContext.resources.getString(R.string.v_four_rewards_title), ignoreCase = true) ||
            screenName.equals(context.applicationContext.resources.getString(R.string.clubs), ignoreCase = true)
        ) {
            // Reads the configuration and customer through the application instance rather than
            // the context argument. It returns the redeem-points fragment only when the company id
            // equals this constant and a non-guest customer is stored; otherwise it returns the
            // regular rewards fragment.
            val isRewardPoint =
                ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
                    .companyId() == ConstantsValues.C_ID_HORNBACHER
            if (isRewardPoint) {
                val customer =
                    AppPreferences.getCustomer(WeldevikApplication.getInstance().applicationContext)
                if (customer != null && !customer.isGuestUser) return FragmentId.FragmentRedeemPointRewards
            }
            return FragmentId.RewardsFragment
        }
        if (screenName.equals(context.applicationContext.resources.getString(R.string.settings), ignoreCase = true)) return FragmentId.SettingsFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.feedback), ignoreCase = true)) return FragmentId.FragmentSurvey
        if (screenName.equals(context.applicationContext.resources.getString(R.string.shop_online), ignoreCase = true)) return FragmentId.FragmentShopOnline
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_wallet), ignoreCase = true)) return FragmentId.MyWalletFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_receipts), ignoreCase = true)) return FragmentId.MyReceiptFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.recipes_menu), ignoreCase = true)) return FragmentId.RecipesFragment
        // Any name not matched above, including an empty one, opens the dashboard.
        return if (screenName.equals(context.applicationContext.resources.getString(R.string.harps_rx), ignoreCase = true)) {
            FragmentId.FragmentHarpsRx
        } else FragmentId.DashboardFragment
    }

    /**
     * Uses the same ordered matching for dashboard cards, with a null screen name replaced by an
     * empty string. Here rewards and rewards_tab always map to RewardsFragment with no company or
     * customer check. The v_four_rewards_title and clubs names are not recognised and fall back to
     * the dashboard.
     */
    private fun getFragmentIdFromName(menuCard: DashboardModel.InnerCard, context: Context): FragmentId {
        val screenName = if (menuCard.screenName != null) menuCard.screenName else ""
        if (screenName.equals(context.resources.getString(R.string.home).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.DashboardFragment
        if (screenName.equals(context.resources.getString(R.string.coupons).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.CouponListFragment
        if (screenName.equals(context.resources.getString(R.string.specials).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentSpecial
        if (screenName.equals(context.resources.getString(R.string.fuel_rewards).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentFuelProducts
        if (screenName.equals(context.resources.getString(R.string.shopping_list).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.ShoppingListCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.inbox), ignoreCase = true)) return FragmentId.InboxCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_faves), ignoreCase = true)) return FragmentId.FavouritesFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.flyer), ignoreCase = true)) return FragmentId.FragmentWeeklyAdFlyer
        if (screenName.equals(context.resources.getString(R.string.help).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.HelpFragment
        if (screenName.equals(context.resources.getString(R.string.contact_us).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FeedbackFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.rewards), ignoreCase = true) ||
            screenName.equals(context.applicationContext.resources.getString(R.string.rewards_tab), ignoreCase = true)
        ) return FragmentId.RewardsFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.settings), ignoreCase = true)) return FragmentId.SettingsFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.feedback), ignoreCase = true)) return FragmentId.FragmentSurvey
        if (screenName.equals(context.applicationContext.resources.getString(R.string.shop_online), ignoreCase = true)) return FragmentId.FragmentShopOnline
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_wallet), ignoreCase = true)) return FragmentId.MyWalletFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_receipts), ignoreCase = true)) return FragmentId.MyReceiptFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.recipes_menu), ignoreCase = true)) return FragmentId.RecipesFragment
        return if (screenName.equals(context.applicationContext.resources.getString(R.string.harps_rx), ignoreCase = true)) {
            FragmentId.FragmentHarpsRx
        } else FragmentId.DashboardFragment
    }


    /**
     * Handles a side menu tap. Logout and login-or-register both end the session and restart at
     * LoginActivity; any other entry goes through accessTest and then setFragment. The activity
     * must be a MainActivity and a customer must be stored; otherwise the cast or the assertion
     * throws, the catch prints the stack trace and nothing else happens.
     */
    fun menuClicked(sideMenu: SideMenuModel, viewClicked: View, mainActivityInterface: MainActivityInterface, activity: AppCompatActivity) {
        try {
            val mainActivity = activity as MainActivity
            val fragmentManager = activity.getSupportFragmentManager()
            val appContext = activity.applicationContext
            val customer = AppPreferences.getCustomer(appContext)!!
            val menuName = sideMenu.screenName
            if (menuName.equals(appContext.resources.getString(R.string.logout), ignoreCase = true) || menuName.equals(
                    appContext.resources.getString(R.string.login_or_register), ignoreCase = true
                )
            ) {
                // Preferences are initialized before either branch below reads or clears them.
                AppPreferences.initialize(appContext)
                // For guest customer
                if (mainActivity.isGuestUser) {
                    // The guest path is chosen by MainActivity's isGuestUser, not by the stored
                    // customer's flag.
                    mainActivity.toggleLoader(true, "")
                    // clearAppData runs on the IO dispatcher and everything after it runs back on
                    // the main thread. The preferences are therefore reset and the database
                    // instance destroyed only after clearAppData has returned. The coroutine
                    // belongs to the activity's lifecycleScope and is cancelled if the activity is
                    // destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        AppDatabase.clearAppData(WeldevikApplication.getInstance().applicationContext)
                        withContext(Dispatchers.Main) {
                            mainActivity.toggleLoader(false, "")
                            // For guests only the keys listed here are reset or cleared, and every
                            // other stored preference carries over into the next session.
                            AppPreferences.save("shoppingListAlertDisplay", false)
                            AppPreferences.save("store", false)
                            AppPreferences.clear("storeObject")
                            AppPreferences.clear("storehours")
                            AppPreferences.clear("storeFloorMap")
                            AppPreferences.clear("customerId")
                            AppPreferences.clear("isShowCaseView")
                            AppPreferences.clear("isShowRecipeNewIcon")

                            AppDatabase.destroyInstance()
                            mainActivity.dataSyncAction(ServiceAction.STOP)
                            Configuration.ourInstance = null
                            // Finishing MainActivity after starting LoginActivity keeps back
                            // navigation from returning to the old session.
                            activity.startActivity(Intent(appContext, LoginActivity::class.java))
                            activity.finish()
                        }
                    }
                    return
                }

                // For registered customer
                if (mainActivity.networkOn()) {
                    // Intercom logout is called only while the network is on. When offline it is
                    // skipped, and the local teardown still runs.
                    Intercom.client().logout()
                }
                mainActivity.toggleLoader(true, null)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    AppDatabase.clearAppData(WeldevikApplication.getInstance().applicationContext)
                    withContext(Dispatchers.Main) {
                        // The success notice appears as soon as clearAppData finishes, and the
                        // final teardown runs 600 ms later.
                        NotifyUser.notifySuccess(
                            activity,
                            activity.resources.getString(R.string.logout_successful),
                            null
                        )
                        val context: Context = activity
                        // This Handler runnable is not tied to lifecycleScope, so once it is
                        // posted it runs even if that scope is cancelled in the meantime.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mainActivity.toggleLoader(false, null)
                            mainActivity.dataSyncAction(ServiceAction.STOP)
                            ClearAppData.wipeAllData(context)
                            AppDatabase.destroyInstance()
                            // The device identifier is read before AppPreferences.clear removes
                            // every key and is written back afterwards; swapping that order would
                            // lose it. It is the only preference this method keeps across a
                            // registered logout.
                            val strDeviceToken = AppPreferences.getIdentifier()
                            AppPreferences.clear()
                            AppPreferences.saveIdentifier(strDeviceToken)
                            activity.startActivity(
                                Intent(
                                    context, LoginActivity::class.java
                                )
                            )
                            activity.finish()
                        }, 600)
                    }
                }
                return
            }
            // Every other entry goes through accessTest, which may show a heads-up and refuse.
            // Only when it allows the entry is the fragment id looked up and shown.
            if (accessTest(menuName, fragmentManager, customer, appContext)) mainActivityInterface.setFragment(
                getFragmentIdFromName(sideMenu, appContext)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a dashboard card. Its screen name drives both the access check and the fragment
     * choice, with null treated as an empty string. It accepts any FragmentActivity and has no
     * logout handling. For example, a guest tapping a card with no screen name is checked by
     * menuAccessibleToGuest with the empty string and, if allowed, opens the dashboard.
     */
    fun menuClicked(menuCard: DashboardModel.InnerCard,
                    mainActivityInterface: MainActivityInterface,
                    activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val appContext = activity.applicationContext
            // Preferences are initialized before the customer is read. A missing customer throws,
            // and the catch below prints the stack trace.
            AppPreferences.initialize(appContext)
            val customer = AppPreferences.getCustomer(appContext)!!
            val menuName = menuCard.screenName
            if (accessTest(menuName ?: "", fragmentManager, customer, appContext)) mainActivityInterface.setFragment(
                getFragmentIdFromName(menuCard, appContext)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Routes a dashboard card by its controller name instead of its screen name. The screen name
     * is still what the guest heads-up shows and what menuAccessibleToGuest is asked about. The
     * rewards and offers exceptions and the fragment choice depend on the controller name.
     */
    fun menuClickedByControllerName(menuCard: DashboardModel.InnerCard,
                                    mainActivityInterface: MainActivityInterface,
                                    activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val appContext = activity.applicationContext
            AppPreferences.initialize(appContext)
            val customer = AppPreferences.getCustomer(appContext)!!
            val controllerName = menuCard.controllerName ?: ""
            val menuName = menuCard.screenName
            if (accessTestByControllerName(menuName ?: "",controllerName, fragmentManager, customer, appContext)) {
                mainActivityInterface.setFragment(
                    getFragmentIdFromControllerName(menuCard, appContext)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirrors accessTest with controller names: rewards_vc plays the part of rewards and offers_vc
     * that of coupons. A registered customer without a loyalty number is refused rewards with no
     * message, and all other names are allowed.
     */
    private fun accessTestByControllerName(menuName:String,controllerName: String, fragmentManager: FragmentManager, customerModel: CustomerModel, context: Context): Boolean {
        if (customerModel.isGuestUser) {
            if (controllerName.equals(context.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
                if (Configuration.getInstance()!!.rewardsAccessible()) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    return false
                }
            } else if (!controllerName.equals(context.resources.getString(R.string.offers_vc), ignoreCase = true)) {
                if (!Configuration.getInstance()!!
                        .menuAccessibleToGuest(menuName)
                ) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    return false
                }
            }
        } else {
            if (controllerName.equals(context.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
                return !TextUtils.isEmpty(customerModel.loyaltyNumber())
            }
        }
        return true
    }


    /**
     * Matches the card's controller name, held in a local named screenName, against
     * controller-name resources in order; the first hit wins, else DashboardFragment. This is the
     * only mapping in this object that returns FragmentExternalAdFlyer, reached through
     * external_flyer_vc.
     */
    private fun getFragmentIdFromControllerName(menuCard: DashboardModel.InnerCard, context: Context): FragmentId {
        val screenName = if (menuCard.controllerName != null) menuCard.controllerName else ""
        if (screenName.equals(context.resources.getString(R.string.home_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.DashboardFragment
        if (screenName.equals(context.resources.getString(R.string.offers_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.CouponListFragment
        if (screenName.equals(context.resources.getString(R.string.store_specials_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentSpecial
        if (screenName.equals(context.resources.getString(R.string.fule_rewards_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FragmentFuelProducts
        if (screenName.equals(context.resources.getString(R.string.shopping_list_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.ShoppingListCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.inbox_vc), ignoreCase = true)) return FragmentId.InboxCoreFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.my_fav_vc), ignoreCase = true)) return FragmentId.FavouritesFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.flyers_vc), ignoreCase = true)) return FragmentId.FragmentWeeklyAdFlyer
        if (screenName.equals(context.applicationContext.resources.getString(R.string.external_flyer_vc), ignoreCase = true)) return FragmentId.FragmentExternalAdFlyer
        if (screenName.equals(context.resources.getString(R.string.help_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.HelpFragment
        if (screenName.equals(context.resources.getString(R.string.feedback_vc).lowercase(Locale.ROOT), ignoreCase = true)) return FragmentId.FeedbackFragment
        // rewards_vc uses the same company id and non-guest customer rule as the side-menu mapping
        // to choose between the redeem-points and regular rewards fragments.
        if (screenName.equals(context.applicationContext.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
            val isRewardPoint =
                ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
                    .companyId() == ConstantsValues.C_ID_HORNBACHER
            if (isRewardPoint) {
                val customer = AppPreferences.getCustomer(WeldevikApplication.getInstance().applicationContext)
                if (customer != null && !customer.isGuestUser) {
                    return FragmentId.FragmentRedeemPointRewards
                }
            }
            return FragmentId.RewardsFragment
        }
        if (screenName.equals(context.applicationContext.resources.getString(R.string.settings_vc), ignoreCase = true)) return FragmentId.SettingsFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.survey_vc), ignoreCase = true)) return FragmentId.FragmentSurvey
        if (screenName.equals(context.applicationContext.resources.getString(R.string.ecom_vc), ignoreCase = true)) return FragmentId.FragmentShopOnline
        if (screenName.equals(context.applicationContext.resources.getString(R.string.wallet_vc), ignoreCase = true)) return FragmentId.MyWalletFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.receipt_vc), ignoreCase = true)) return FragmentId.MyReceiptFragment
        if (screenName.equals(context.applicationContext.resources.getString(R.string.recipe_list_controller), ignoreCase = true)) return FragmentId.RecipesFragment
        // A null or unknown controller name falls through to the dashboard.
        return if (screenName.equals(context.applicationContext.resources.getString(R.string.harps_rx_controller), ignoreCase = true)) {
            FragmentId.FragmentHarpsRx
        } else FragmentId.DashboardFragment
    }

    fun getShoppingCount(context: Context): Int {
        return 0
    }
}
