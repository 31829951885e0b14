package com.weldevik.modules

import android.content.Context
import android.location.LocationListener
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresRepository
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.StoreDataVersionCheck
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : CoreActivity(), MainActivityInterface, ListItemClickListener,
    View.OnClickListener, TextWatcher, TextView.OnEditorActionListener,
    LocationListener, BeaconCallbacks {

    private lateinit var localContext: Context
    lateinit var mainActivityBinding: ActivityMainBinding
    private lateinit var myListBadge: View
    private lateinit var messageBadge: View
    private val simpleName = MainActivity::class.java.simpleName

    /**
     * The in-store switch is shown only while the "inStoreMode" preference is true; otherwise it
     * is removed from layout with GONE.
     */
    private fun switchToggleFeature() {
        if (AppPreferences.getBoolean("inStoreMode")) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE
        }

    }

    /**
     * Relies on the bottom navigation's first child being its menu view, with the list tab at item
     * index 1.
     */
    private fun myListBadgeInitialization() {
        val menuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        // With attachToRoot true, inflate returns the parent item view, not the badge layout, so
        // myListBadge holds the tab item and the lookup below searches inside it.
        myListBadge = LayoutInflater.from(this)
            .inflate(
                R.layout.notification_badge, menuView.getChildAt(1)
                        as BottomNavigationItemView, true
            )
        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)
            .visibility= View.GONE
    }

    /**
     * Same layout assumption as the list badge, but for the tab at item index 2.
     */
    private fun messageBadgeInitialization() {
        val menuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        messageBadge = LayoutInflater.from(this)
            .inflate(
                R.layout.notification_badge, menuView.getChildAt(2)
                        as BottomNavigationItemView, true
            )
        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)
            .visibility=View.GONE
    }

    fun syncMyFavData() {
        val favouriteDAO =
            AppDatabase.getDatabase(this).favouriteDAO()
        val factory = FavouriteViewModel.Factory(
            this.application
        )
                // The provider is scoped to this activity, so repeated calls reuse one
                // FavouriteViewModel.
                val viewModel = ViewModelProvider(
                    this,
                    factory
                )[FavouriteViewModel::class.java]
            lifecycleScope.launch(Dispatchers.IO) {
                // Fully qualified to call the package-level function, not this member of the same
                // name.
                com.weldevik.modules.syncMyFavData(favouriteDAO, viewModel, this@MainActivity)
            }
    }

    /**
     * localContext must be assigned before this runs; if it is not, the access exception is caught
     * and printed below.
     */
    fun syncShoppingList() {
        try {
            val shoppingDAO =
                AppDatabase.getDatabase(localContext).shoppingDAO()
            val factory = ShoppingViewModel.Factory(
                shoppingDAO,
                application
            )
                val viewModel =
                    ViewModelProvider(
                        this,
                        factory
                    )[ShoppingViewModel::class.java]
                lifecycleScope.launch(Dispatchers.IO) {
                    // Fully qualified to reach the package-level sync function, not this member.
                    com.weldevik.modules.syncShoppingList(viewModel, this@MainActivity)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns null when "loc-key" is absent, empty or the literal text "null" in any case;
     * otherwise returns the raw value.
     */
    private fun validLockKey(objectData: JsonObject?): String? {
        var lockKey: String? = null
        if (objectData != null && objectData.has("loc-key")) {
            var objKey = objectData["loc-key"].asString
            if (objKey != null && objKey.isNotEmpty() && !objKey.equals("null", true)) {
                lockKey = objKey
            }
        }
        return lockKey
    }

    // Fetch coupon based on the CouponID
    private fun checkCouponsDeeplink(couponIdAsString: String?, objectData: JsonObject) {
        // -1 stands for "no coupon id". A non-numeric string throws NumberFormatException here,
        // before any coroutine starts.
        var couponId = -1L
        if (couponIdAsString != null) {
            couponId = couponIdAsString.toLong()
        }
        var count = 0
        lifecycleScope.launch(Dispatchers.IO) {
            // The four arguments select the package-level checkCouponsDeeplink, not this
            // two-argument private method.
            checkCouponsDeeplink(this@MainActivity, objectData, couponId, count)
        }
    }

    /**
     * Hides the loader that checkDataVersionAndLoadCoupons shows, then raises the alert for the
     * payload.
     */
    fun getCouponAlertObject(objectData: JsonObject) {
        toggleLoader(false, "")
        IntentDataHandler(this).triggerAlert(
            objectData, supportFragmentManager, this as AppCompatActivity
        )
    }

    /**
     * Without a version model, every emission of the coupon data raises the alert again.
     */
    private fun getCoupons(objectData: JsonObject) {
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(mainActivityBinding.lifecycleOwner as MainActivity) {
                getCouponAlertObject(objectData)
            }
    }

    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel?, objectData: JsonObject) {
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(
                mainActivityBinding.lifecycleOwner as MainActivity,
                couponsObserver(
                    storeDataVersionModel,
                    this,
                    objectData
                )
            )
    }

    /**
     * The binding's lifecycleOwner must be this activity; the cast fails otherwise.
     */
    fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean, objectData: JsonObject) {
        toggleLoader(true, localContext.resources.getString(R.string.please_wait))
        // If the call returns null, nothing is observed and no branch below runs.
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(mainActivityBinding.lifecycleOwner as MainActivity, Observer { baseApiResponse ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {

                    val storeDataVersion = baseApiResponse.getResponseObject(
                        "storeDataVersion", StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(storeDataVersion) )
                    var oldVersions : StoreDataVersionModel?
                    oldVersions = AppPreferences.getObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions) )
                    if (storeDataVersion != null) {
                        // Stored versions are updated only when earlier ones exist. On a first
                        // run, the comparison below is made against an empty model.
                        if(oldVersions != null){
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersion, oldVersions, localContext
                            )
                        }
                        // A newer coupon version always fetches with the version model. Otherwise
                        // syncOptionValue decides between a plain fetch and showing the alert
                        // straight away.
                        if(StoreDataVersionCheck.versionCheckForCoupon(
                                storeDataVersion,
                                oldVersions ?: StoreDataVersionModel()
                            )){
                            getCoupons(storeDataVersion, objectData)
                        } else if (syncOptionValue) {
                            getCoupons(objectData)
                        } else {
                            getCouponAlertObject(objectData)
                        }
                    }else if (syncOptionValue) {
                        getCoupons(objectData)
                    } else {
                        getCouponAlertObject(objectData)
                    }
                } else {
                    // On a failed or null response, the same sync-or-alert choice applies without
                    // any version check.
                    if (syncOptionValue) {
                        getCoupons(objectData)
                    } else {
                        getCouponAlertObject(objectData)
                    }
                }
            })
    }

    // Fetch the getAisleList as per the BrowseStoreObject
    private fun getAislesFromAPI() {
        try {
            if (networkOn()) {
                StoresRepository.getAisleList(
                    getBrowseStoreId(), applicationContext
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAislesFromAPI(storeDataVersionModel: StoreDataVersionModel?) {
        try {
            if (networkOn()) {
                StoresRepository.getAisleList(getBrowseStoreId(), applicationContext).observe(
                    this,
                    aislesObserver(storeDataVersionModel)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkDataVersionForAisles(syncOptionValue: Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(mainActivityBinding.lifecycleOwner as MainActivity, Observer { baseApiResponse ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {

                    var storeDataVersion  =
                            baseApiResponse.getResponseObject(
                                "storeDataVersion",
                                StoreDataVersionModel::class.java
                            )
                    Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(storeDataVersion) )

                    var oldVersions = AppPreferences.getObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                    )
                    Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions) )
                    if (storeDataVersion != null) {
                        if(oldVersions != null){
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersion, oldVersions, localContext
                            )
                        }
                        // Unlike the coupon path, when there is no newer version and
                        // syncOptionValue is false, nothing is loaded.
                        if(StoreDataVersionCheck.versionCheckForAisles(storeDataVersion, oldVersions ?: StoreDataVersionModel())){
                            getAislesFromAPI(storeDataVersion)
                        }else if (syncOptionValue) {
                            getAislesFromAPI()
                        }
                    }else if (syncOptionValue) {
                        getAislesFromAPI()
                    }
                } else {
                    if (syncOptionValue) {
                        getAislesFromAPI()
                    }
                }
            })
    }
}
