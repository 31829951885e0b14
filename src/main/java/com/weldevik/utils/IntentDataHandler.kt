/*
 * Turns a push-alert payload, held in a Gson JsonObject, into in-app navigation. triggerAlert
 * reads the "loc-key" string through validLockKey and first runs any side action tied to that key
 * in performProductOperations. It then maps the key to a FragmentId with getAlertFragmentId and
 * either opens a dialog over the dashboard or asks the MainActivityInterface to show a fragment
 * that getAlertFragment builds from the arguments getBundle extracts. Coupon dialogs go through
 * CouponViewModel and the coupon DAO, chaining LiveData observers with coroutines so that the
 * database read runs on Dispatchers.IO and the dialog is shown on the main thread. Which listener
 * the instance was built with decides which branches can act.
 */
package com.weldevik.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds at most one of two callbacks, chosen by the constructor. The companion functions keep no
 * state: they only map a payload to an id, a Bundle and a Fragment.
 */
class IntentDataHandler : WeldevikKeys {
    private val TAG = "IntentDataHandler"

    /**
     * Set only by the MainActivityInterface constructor. While it is null, every setFragment call
     * and every add-to-list call below is skipped, because each one goes through a safe call or a
     * null check.
     */
    private var mainActivityListener: MainActivityInterface? = null
    /**
     * Set only by the LoginClickListener constructor and read only for the "loginModal" key.
     */
    private var loginClickListener: LoginClickListener? = null

    /**
     * Leaves both listeners null, so triggerAlert can still open product and coupon dialogs but
     * cannot switch fragments or add products to a list.
     */
    constructor() {}

    constructor(mainActivityListener: MainActivityInterface) : this() {
        this.mainActivityListener = mainActivityListener
    }

    /**
     * Does not delegate to the no-argument constructor; mainActivityListener stays null here, so
     * of the navigation branches only the login one can act.
     */
    constructor(loginClickListener: LoginClickListener) {
        this.loginClickListener = loginClickListener
    }

    /**
     * Dispatches one alert and does nothing when validLockKey finds no usable key. Any exception
     * thrown synchronously in the body, such as one from a missing "UPC" field or a null
     * fragmentManager on a dialog path, is printed rather than passed to the caller. Code that
     * runs later inside observers or coroutines is outside this try.
     */
    fun triggerAlert(
        alertObject: JsonObject,
        fragmentManager: FragmentManager?,
        activity: AppCompatActivity
    ) {
        try {
            val lock_key: String? = validLockKey(alertObject)
            Logger.d(TAG, "alertObject: $alertObject")
            lock_key?.let {
                // Runs before the navigation decision, so a BZIALERT4 payload adds its product and
                // also navigates to the shopping list it maps to.
                performProductOperations(it, alertObject, activity)
                val fragmentId: FragmentId = getAlertFragmentId(it)
                // Ids above 100 are shown on top of the dashboard
                if (fragmentId.index > 100) {
                    // The dashboard is set first so that the dialog opened next appears above it.
                    mainActivityListener?.setFragment(FragmentId.DashboardFragment)
                    if (fragmentId == FragmentId.ProductDetailsDialogFragment) {
                        val productModel = ProductModel()
                        // Only productCode is set on the model handed to the dialog. Without a
                        // "UPC" field, Gson's get returns null and asString throws, which the
                        // outer catch absorbs.
                        productModel.productCode = alertObject["UPC"].asString
                        ProductOperations.openProductDetails(
                            fragmentManager!!,
                            productModel,
                            object : DialogDismissListener {
                                // Dismissal needs no follow-up on this path.
                                override fun dismissed(returnData: Any?) {
                                }

                                // Lets the dialog chain to another item: AD_FLYER products open
                                // flyer details, and every other type reopens product details.
                                // Both reuse this same listener, so chaining can go on
                                // indefinitely.
                                override fun openDetails(
                                    product: ProductModel,
                                    productType: ProductType
                                ) {
                                    if (productType == ProductType.AD_FLYER) {
                                        ProductOperations.openFlyerDetails(
                                            fragmentManager,
                                            product,
                                            this
                                        )
                                    } else {
                                        ProductOperations.openProductDetails(
                                            fragmentManager,
                                            product,
                                            this
                                        )
                                    }
                                }

                                // A coupon list chosen inside the dialog opens the coupon detail
                                // dialog with the same listener.
                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                    CouponOperations.openCouponDetailDialog(
                                        couponsList,
                                        fragmentManager,
                                        this
                                    )
                                }
                            })
                    }


                    // Runs only for coupon-detail ids whose payload carries "couponid"; without
                    // that field the method reaches the return with only the dashboard shown.
                    if (fragmentId == FragmentId.CouponsDetailsDialogFragment && alertObject.has(
                            "couponid"
                        ) && alertObject["couponid"] != null
                    ) {
                        // asLong throws on a non-numeric value. Because this happens
                        // synchronously, the outer try catches it.
                        val couponid = alertObject["couponid"].asLong
                        val couponDao = AppDatabase.getDatabase(activity).couponDAO()
                        // Both view models come from the activity's ViewModelProvider, so repeated
                        // alerts on the same MainActivity reuse the same instances. If the
                        // activity is not a MainActivity, the cast throws before anything is
                        // requested.
                        val shoppingViewModel =
                            ViewModelProvider(
                                activity as MainActivity,
                                ShoppingViewModel.FactoryBase(activity.getApplication())
                            ).get(
                                ShoppingViewModel::class.java
                            )
                        val couponViewModel =
                            ViewModelProvider(
                                activity,
                                CouponViewModel.Factory(activity.getApplication())
                            ).get(
                                CouponViewModel::class.java
                            )
                        // Clip the coupon first, then add it to the list and show its details
                        if (it.equals("BZIALERT12", ignoreCase = true)) {
                            // The clip result arrives through clipCouponObserver, not as a return
                            // value.
                            couponViewModel.putClipCouponVMProcess("-1", couponid.toString())
                            couponViewModel.clipCouponObserver.observe(
                                activity
                            ) {
                                // A clip counts as successful only when the response is non-null
                                // and its status equals STATUS_OK. Any other outcome goes to the
                                // else branch, which shows the coupon without adding it to a list.
                                if (it != null && it.statusCode == ConstantsValues.STATUS_OK) {
                                    NotifyUser.notifySuccess(
                                        activity,
                                        activity.getResources()
                                            .getString(R.string.coupon_clipped),
                                        null
                                    )
                                    // Requests a coupon refresh and defers the DAO lookup until
                                    // couponListObserver emits. Each later emission of that
                                    // LiveData repeats the lookup and everything after it.
                                    couponViewModel.getCoupon(activity)
                                    couponViewModel.couponListObserver?.observe(
                                        activity
                                    ) {
                                        // The DAO read runs on Dispatchers.IO and the UI work
                                        // switches back to Main. Launching in lifecycleScope
                                        // cancels the work when the activity is destroyed.
                                        activity.lifecycleScope.launch(Dispatchers.IO) {
                                            val coupon = couponDao.fetchCoupon(couponid)
                                            withContext(Dispatchers.Main) {
                                                if (coupon != null) {
                                                    // Adds the coupon as a COUPON product to the
                                                    // customer's active list, or to list id -1 when no
                                                    // customer is stored. When mainActivityListener is
                                                    // null, addedModel is null and no dialog opens on
                                                    // this path.
                                                    val addedModel =
                                                        mainActivityListener?.let { it1 ->
                                                            ShoppingOperations.addProductWithApi(
                                                                ProductType.COUPON,
                                                                ProductModel(coupon),
                                                                ProductSource.COUPONS,
                                                                AppPreferences.getCustomer(
                                                                    activity
                                                                )
                                                                    ?.activeShoppingListId ?: -1,
                                                                activity,
                                                                activity,
                                                                shoppingViewModel, it1
                                                            )
                                                        }
                                                    // The detail dialog opens only after the add result
                                                    // emits and then the reloaded shopping list items
                                                    // emit, so three LiveData sources must fire in
                                                    // sequence.
                                                    addedModel?.observe(activity) {
                                                        val couponList =
                                                            ArrayList<CouponModel>()
                                                        couponList.add(coupon)
                                                        ShoppingRepository.getAllShoppingListItems(
                                                            AppPreferences.getCustomer(
                                                                activity
                                                            )
                                                                ?.activeShoppingListId
                                                                ?: -1,
                                                            activity
                                                        )
                                                            .observe(activity) {
                                                                // fragmentManager must be non-null here. This code
                                                                // runs inside an observer, outside triggerAlert's
                                                                // try.
                                                                CouponOperations.openCouponDetailDialog(
                                                                    fragmentManager!!,
                                                                    couponList,
                                                                    object : DialogDismissListener {
                                                                        // None of this dialog's callbacks trigger further
                                                                        // navigation.
                                                                        override fun dismissed(
                                                                            returnData: Any?
                                                                        ) {
                                                                        }

                                                                        override fun openDetails(
                                                                            product: ProductModel,
                                                                            productType: ProductType
                                                                        ) {
                                                                        }

                                                                        override fun openCoupons(
                                                                            couponsList: ArrayList<ProductModel>
                                                                        ) {
                                                                        }
                                                                    })
                                                            }
                                                    }

                                                } else {
                                                    // Shown when the coupon id is not in local storage
                                                    // after the refresh.
                                                    NotifyUser.notifyError(
                                                        activity,
                                                        activity.getResources().getString(
                                                            R.string.coupon_unavailable
                                                        ),
                                                        null
                                                    )
                                                }
                                            }
                                        }

                                    }
                                } else {
                                    // Clip failed or returned null: the coupon is shown without
                                    // being clipped or added.
                                    openCouponDetail(
                                        couponViewModel,
                                        couponDao,
                                        activity,
                                        fragmentManager,
                                        couponid
                                    )
                                }
                            }
                        } else {
                            // Other coupon-detail keys, BZIALERT11 and "coupondetail", or
                            // BZIALERT12 in a different letter case, show the coupon directly
                            // without clipping.
                            openCouponDetail(
                                couponViewModel,
                                couponDao,
                                activity,
                                fragmentManager,
                                couponid
                            )
                        }
                    }
                    // Returning here keeps ids above 100 from also being pushed as an ordinary
                    // fragment below.
                    return
                }
                // The login key is compared ignoring case and is honoured only when a login
                // listener was supplied. When no MainActivityInterface is set, the remaining
                // branches do nothing.
                if (loginClickListener != null && it.equals("loginModal", ignoreCase = true)) {
                    loginClickListener!!.onButtonClicked(FragmentId.EmailFragment)
                } else if (mainActivityListener != null) {
                    // Settings is identified by comparing string forms ignoring case, not by
                    // identity.
                    if (fragmentId.toString()
                            .equals(FragmentId.SettingsFragment.toString(), ignoreCase = true)
                    ) {
                        // The "preference_tab" flag is written to preferences before the settings
                        // fragment is set.
                        AppPreferences.save("preference_tab", true)
                        mainActivityListener!!.setFragment(FragmentId.SettingsFragment)
                    } else if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                        if (fragmentId == FragmentId.ShoppingListCoreFragment) {
                            mainActivityListener!!.setFragment(FragmentId.DashboardFragment)
                            mainActivityListener!!.setFragment(
                                getAlertFragment(fragmentId, getBundle(alertObject)),
                                fragmentId?.toString()
                            )
                        } else {
                            mainActivityListener!!.setFragment(
                                getAlertFragment(fragmentId, getBundle(alertObject)),
                                fragmentId?.toString()
                            )
                        }
                    } else {
                        mainActivityListener!!.setFragment(
                            getAlertFragment(fragmentId, getBundle(alertObject)),
                            fragmentId?.toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; the alert is dropped without telling the user.
            e.printStackTrace()
        }
    }


    /**
     * Shows a single locally stored coupon by id. It requests a coupon refresh, and on each
     * emission of couponListObserver it reads the coupon from the DAO on IO, then on Main opens
     * the detail dialog or a "coupon unavailable" error. If couponListObserver is null, nothing is
     * observed and no dialog appears. fragmentManager must be non-null whenever the coupon is
     * found.
     */
    fun openCouponDetail(
        couponVM: CouponViewModel,
        couponDAO: CouponDAO,
        activity: AppCompatActivity,
        fragmentManager: FragmentManager?,
        couponId: Long
    ) {
        couponVM.getCoupon(activity)
        couponVM.couponListObserver?.observe(activity) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val coupon = couponDAO.fetchCoupon(couponId)
                withContext(Dispatchers.Main) {
                    if (coupon != null) {
                        val couponList = ArrayList<CouponModel>()
                        couponList.add(coupon)
                        if (couponList.size > 0) {
                            // The dialog gets a listener whose callbacks are all empty, so actions
                            // inside it do not chain further.
                            CouponOperations.openCouponDetailDialog(
                                fragmentManager!!,
                                couponList,
                                object : DialogDismissListener {
                                    override fun dismissed(returnData: Any?) {}
                                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
                                    override fun openDetails(
                                        product: ProductModel,
                                        productType: ProductType
                                    ) {
                                    }
                                })
                        }
                    } else {
                        // Reached when the id is missing from local storage after the refresh.
                        NotifyUser.notifyError(
                            activity,
                            activity.getResources().getString(R.string.coupon_unavailable),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts only on BZIALERT4, matched ignoring case, when the payload has "UPC". It builds a
     * product with that code and quantity 1 and adds it with source BRANCHLINK to the stored
     * customer's active list. A failed connectivity check and a missing customer both lead to the
     * else branch.
     */
    private fun performProductOperations(
        lock_key: String,
        alertObject: JsonObject,
        activity: AppCompatActivity
    ) {
        try {
            if (lock_key.equals("BZIALERT4", ignoreCase = true) && alertObject.has("UPC")) {
                val upc: String = alertObject["UPC"].asString
                val model = ProductModel()
                model.productCode = upc
                model.quantity = 1
                val customer = AppPreferences.getCustomer(activity.applicationContext)
                if (CheckInternet.check() && customer != null) {
                    val shoppingViewModel =
                        ViewModelProvider(activity, ShoppingViewModel.FactoryBase(activity.getApplication())).get(
                            ShoppingViewModel::class.java
                        )
                    val addedModel =
                        mainActivityListener?.let {
                            // The product type is derived from the model by GetProductType, not
                            // taken from the payload.
                            ShoppingOperations.addProductWithApi(
                                GetProductType.get(model),
                                model,
                                ProductSource.BRANCHLINK, customer.activeShoppingListId,
                                activity, activity, shoppingViewModel, it
                            )
                        }
                    // Each emission of the add result schedules its own shopping notification.
                    addedModel?.observe(activity) {
                        val handler =
                            Handler(Looper.getMainLooper())
                        // The notification is posted on the main looper after a delay of 1000 ms.
                        handler.postDelayed({ NotifyUser.notifyShopping(activity, null) }, 1000)
                    }
                } else {
                    NotifyUser.notifyInternetUnavailable(activity, null)
                }
            }
        } catch (re: RuntimeException) {
            // RuntimeExceptions, for example from a non-string "UPC", are swallowed here so that
            // triggerAlert goes on to navigation.
            Logger.e("", "")
        }
    }

    companion object {
        /**
         * Builds navigation arguments for the id mapped from the payload's "loc-key". The !!
         * throws if validLockKey returns null; triggerAlert calls this only after a key was found.
         * Most fields are read under a lowercased name and stored under a camelCase key. For
         * example, {"loc-key":"BZIALERT15","recipeid":"42"} maps to RecipeDetailActivity and
         * yields recipeId="42". Ids with no case below, or with their fields absent, get an empty
         * Bundle, never null.
         */
        fun getBundle(alertObject: JsonObject): Bundle {
            val lock_key = validLockKey(alertObject)!!
            val id: FragmentId = getAlertFragmentId(lock_key)
            var bundle = Bundle()
            when (id) {
                FragmentId.CouponListFragment -> {
                    // Looks up the lowercased field name in the JSON and stores the value under
                    // the camelCase name the fragment reads.
                    if (alertObject.has("couponId".lowercase(Locale.getDefault())) && alertObject["couponId".lowercase(
                            Locale.getDefault()
                        )] != null
                    ) {
                        bundle = Bundle()
                        bundle.putString(
                            "couponId",
                            alertObject["couponId".lowercase(Locale.getDefault())].asString
                        )
                    }
                    // A category must be a non-empty string to be stored.
                    if (alertObject.has("category")) {
                        val category = alertObject["category"].asString
                        if (!category.isNullOrEmpty()) {
                            bundle = Bundle()
                            bundle.putString("category", category)
                        }
                    }
                }

                // "UPC" is matched in upper case, unlike the lowercased coupon and recipe fields.
                FragmentId.FragmentWeeklyAdFlyer -> {
                    if (alertObject.has("UPC") && alertObject["UPC"] != null) {
                        bundle = Bundle()
                        bundle.putString("UPC", alertObject["UPC"].asString)
                    }
                }

                FragmentId.RecipeDetailActivity -> {
                    if (alertObject.has("recipeId".lowercase(Locale.getDefault())) && alertObject["recipeId".lowercase(
                            Locale.getDefault()
                        )] != null
                    ) {
                        bundle = Bundle()
                        bundle.putString(
                            "recipeId",
                            alertObject["recipeId".lowercase(Locale.getDefault())].asString
                        )
                    }
                }

                FragmentId.SettingsFragment -> {
                    if (alertObject.has("WeldevikShopper") && alertObject["WeldevikShopper"] != null) {
                        bundle = Bundle()
                        bundle.putString(
                            "WeldevikShopper",
                            alertObject["WeldevikShopper"].asString
                        )
                    }
                }

                // This id always gets a fresh Bundle, so "sharerName" is always present. For
                // example, {"loc-key":"sharelist","shoppinglistsharedid":7} yields
                // shoppinglistsharedid=7L and sharerName="Shared List", with no savedListId.
                FragmentId.ShoppingListCoreFragment -> {
                    bundle = Bundle()
                    if (alertObject.has("savedListId".lowercase(Locale.getDefault()))) {
                        bundle.putLong(
                            "savedListId",
                            alertObject["savedListId".lowercase(Locale.getDefault())].asLong
                        )
                    }
                    if (alertObject.has("shoppinglistsharedid")) {
                        bundle.putLong(
                            "shoppinglistsharedid",
                            alertObject["shoppinglistsharedid"].asLong
                        )
                    }
                    if (alertObject.has("sharerCustomerId")) {
                        // "sharerCustomerId" is looked up by its exact mixed-case name, unlike the
                        // lowercased keys around it.
                        bundle.putInt("sharerCustomerId", alertObject["sharerCustomerId"].asInt)
                    }
                    if (alertObject.has("sharerName".lowercase(Locale.getDefault()))) {
                        bundle.putString(
                            "sharerName",
                            alertObject["sharerName".lowercase(Locale.getDefault())].asString
                        )
                    } else {
                        bundle.putString("sharerName", "Shared List")
                    }
                }

                // Only this case catches its own exceptions; a failure here leaves the Bundle
                // empty instead of reaching triggerAlert's catch.
                FragmentId.FragmentLiveWell -> try {
                    if (alertObject.has("link") && alertObject["link"] != null) {
                        bundle = Bundle()
                        bundle.putString("link", alertObject["link"].asString)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                FragmentId.FragmentSpecial -> {
                    if (alertObject.has("category")) {
                        val category = alertObject["category"].asString
                        if (category != null && !category.isEmpty()) {
                            bundle = Bundle()
                            bundle.putString("category", category)
                        }
                    }
                }

                else -> {}
            }
            return bundle
        }

        /**
         * Looks up the constant by the string form of fragmentId, then builds the fragment for
         * each listed id with the supplied Bundle.
         */
        private fun getAlertFragment(
            fragmentId: FragmentId,
            bundle: Bundle
        ): Fragment {
            return when (FragmentId.valueOf(fragmentId.toString())) {
                FragmentId.CouponListFragment -> GetFragmentById.get(
                    FragmentId.CouponListFragment,
                    bundle
                )

                FragmentId.FragmentWeeklyAdFlyer -> GetFragmentById.get(
                    FragmentId.FragmentWeeklyAdFlyer,
                    bundle
                )

                FragmentId.ShoppingListCoreFragment -> GetFragmentById.get(
                    FragmentId.ShoppingListCoreFragment,
                    bundle
                )

                FragmentId.RecipeDetailActivity -> GetFragmentById.get(
                    FragmentId.RecipeDetailActivity,
                    bundle
                )

                FragmentId.SettingsFragment -> GetFragmentById.get(
                    FragmentId.SettingsFragment,
                    bundle
                )

                FragmentId.FragmentLiveWell -> GetFragmentById.get(
                    FragmentId.FragmentLiveWell,
                    bundle
                )

                FragmentId.FragmentSpecial -> GetFragmentById.get(FragmentId.FragmentSpecial, bundle)
                FragmentId.FragmentExternalAdFlyer -> GetFragmentById.get(
                    FragmentId.FragmentExternalAdFlyer,
                    bundle
                )

                FragmentId.InboxCoreFragment -> GetFragmentById.get(
                    FragmentId.InboxCoreFragment,
                    bundle
                )

                FragmentId.FragmentFuelProducts -> GetFragmentById.get(
                    FragmentId.FragmentFuelProducts,
                    bundle
                )

                FragmentId.FavouritesFragment -> GetFragmentById.get(
                    FragmentId.FavouritesFragment,
                    bundle
                )

                // Ids not listed here open the dashboard without arguments.
                FragmentId.ProfileFragment -> GetFragmentById.get(FragmentId.ProfileFragment, bundle)
                FragmentId.RewardsFragment -> GetFragmentById.get(FragmentId.RewardsFragment, bundle)
                FragmentId.HelpFragment -> GetFragmentById.get(FragmentId.HelpFragment, bundle)
                FragmentId.RecipesFragment -> GetFragmentById.get(FragmentId.RecipesFragment, bundle)
                else ->
                    GetFragmentById.get(FragmentId.DashboardFragment, null)
            }
        }

        /**
         * Maps a key by exact, case-sensitive match, with several aliases per screen. For example,
         * "Rewards" and "reward" give RewardsFragment, but "REWARDS" falls to DashboardFragment.
         * BZIALERT1, BZIALERT4, BZIALERT8 and "sharelist" all lead to the shopping list.
         */
        private fun getAlertFragmentId(loc_key: String): FragmentId {
            return when (loc_key) {
                "BZIALERT1" -> {
                    FragmentId.ShoppingListCoreFragment
                }

                "BZIALERT4" -> {
                    FragmentId.ShoppingListCoreFragment
                }

                "BZIALERT2" -> {
                    FragmentId.InboxCoreFragment
                }

                "BZIALERT6" -> {
                    FragmentId.CouponListFragment
                }

                "BZIALERT7" -> {
                    FragmentId.ProductDetailsDialogFragment
                }

                "productdetail", "product_detail" -> {
                    FragmentId.ProductDetailsDialogFragment
                }

                "BZIALERT8" -> {
                    FragmentId.ShoppingListCoreFragment
                }

                "userpreference" -> {
                    FragmentId.SettingsFragment
                }

                "BZIALERT10" -> {
                    FragmentId.FragmentWeeklyAdFlyer
                }

                "flyerproduct" -> {
                    FragmentId.FragmentWeeklyAdFlyer
                }

                "BZIALERT11" -> {
                    // BZIALERT11 and BZIALERT12 share this id; triggerAlert clips the coupon only
                    // for BZIALERT12.
                    FragmentId.CouponsDetailsDialogFragment
                }

                "BZIALERT12" -> {
                    FragmentId.CouponsDetailsDialogFragment
                }

                "BZIALERT14" -> {
                    FragmentId.RecipesFragment
                }

                "BZIALERT15" -> {
                    FragmentId.RecipeDetailActivity
                }

                "specials", "Specials" -> {
                    FragmentId.FragmentSpecial
                }

                "storespecial" -> {
                    FragmentId.FragmentSpecial
                }

                "recipedetail" -> {
                    FragmentId.RecipeDetailActivity
                }

                "recipes" -> {
                    FragmentId.RecipesFragment
                }

                "coupondetail" -> {
                    FragmentId.CouponsDetailsDialogFragment
                }

                "myoffers", "digitalcoupons", "MyOffers" -> {
                    FragmentId.CouponListFragment
                }

                "weeklyad", "MyAdFlyer" -> {
                    FragmentId.FragmentWeeklyAdFlyer
                }

                "myprofile" -> {
                    FragmentId.ProfileFragment
                }

                "watchlist" -> {
                    FragmentId.FavouritesFragment
                }

                "rewards", "Rewards", "reward" -> {
                    FragmentId.RewardsFragment
                }

                "fuelreward" -> {
                    FragmentId.FragmentFuelProducts
                }

                "inbox", "messages" -> {
                    FragmentId.InboxCoreFragment
                }

                "help" -> {
                    FragmentId.HelpFragment
                }

                "launchExternalUrl" -> {
                    FragmentId.FragmentLiveWell
                }

                "externalweeklyad" -> {
                    FragmentId.FragmentExternalAdFlyer
                }

                "sharelist" -> {
                    FragmentId.ShoppingListCoreFragment
                }

                else -> {
                    FragmentId.DashboardFragment
                }
            }
        }


        /**
         * Returns the "loc-key" string, or null when the object is null or lacks the key, or when
         * the value is empty or the word "null" in any case. For example, "NULL" gives null and
         * "help" gives "help". A JSON null value makes asString throw instead, which reaches the
         * caller's catch.
         */
        private fun validLockKey(alertObject: JsonObject?): String? {
            var returnString: String? = null
            if (alertObject != null) {
                if (alertObject.has("loc-key")) {
                    val lockKey =
                        alertObject["loc-key"].asString
                    if (lockKey != null && !lockKey.isEmpty() && !lockKey.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        returnString = lockKey
                    }
                }
            }
            return returnString
        }
    }
}
