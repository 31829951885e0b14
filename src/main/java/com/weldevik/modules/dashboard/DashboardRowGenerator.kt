/*
 * Builds the home dashboard as a vertical stack of card views inside
 * dashboardBinding.homeFragmentScroll. loadDashboardView first draws a default stack (menu, store
 * card, billboard) from values saved in AppPreferences, and when a connection is present it also
 * requests the dashboard JSON. parseDashboard sorts the returned cards by orderIndex, and
 * loadDashboard swaps a blank placeholder in each slot for the view that the matching set* builder
 * returns. Many builders return their view at once and fill it later, when the LiveData of a
 * DashboardViewModel, LoyaltyViewModel or task answers, so an observer is registered on each
 * build. State shared across rebuilds includes the billboard and chart page positions, the
 * customer (replaced after a home-store change) and the static isStoreDialogTapped flag.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.DashboardViewModel
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.databinding.ChartViewCardLayoutBinding
import com.weldevik.databinding.DashboardMenuGridLayoutBinding
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.databinding.FragmentDashboardBinding
import com.weldevik.databinding.HomeStoreCardLayoutBinding
import com.weldevik.databinding.LoyaltyCardLayoutBinding
import com.weldevik.databinding.OfferCardLayoutBinding
import com.weldevik.databinding.PointsBalanceCardLayoutBinding
import com.weldevik.databinding.StoreMapViewBinding
import com.weldevik.databinding.VFourHomeStoreCardLayoutBinding
import com.weldevik.databinding.WebViewCardLayoutBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.settings.store.HomeStoreDetailsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.local.SaveImage
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.DateOperations
import com.weldevik.utils.DeepLinkHandler
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject

import java.io.File
import java.util.ArrayList
import java.util.Locale

import kotlin.text.Regex

/**
 * Holds what every card builder needs. fragment is the lifecycle owner for most observers and the
 * scope of DashboardViewModel. fragManager hosts the dialogs, and dashboardView receives "see
 * more" link taps. customer is a var because setHomeStore swaps in the copy saved in preferences,
 * so cards built later read the new store ids.
 */
class DashboardRowGenerator(private val dashboardBinding: FragmentDashboardBinding, var context: Context, var activity : FragmentActivity, var fragment: Fragment, var mainActivityInterface: MainActivityInterface, var customer : CustomerModel , var fragManager : FragmentManager, private val dashboardView: DashboardView) {

    /**
     * Billboard pager position. It is updated in onPageSelected and read when setBillboard
     * rebuilds the pager, so a rebuilt billboard reopens on the page last shown. It is reset to 0
     * only before an online fetch.
     */
    private var currentPage: Int = 0
    /**
     * Popular-times pager position. onPageSelected writes it, and setChartData restores it after
     * new chart data is bound. It is reset to 0 before each online fetch.
     */
    var currentChartPage: Int = 0
    /**
     * Spinner position whose label onItemSelected replaces with currentDayValue, besides position
     * 0. It is reset to 0 before each online fetch.
     */
    var currentDayOfWeekIndex: Int = 0

    /**
     * Last loyalty club found with a points indicator. It outlives each response, so
     * observeViewModelFetchClubs also checks its own pointsClubFound flag before showing a
     * balance.
     */
    private var loyaltyClubGlobal: LoyaltyClubModel? = null

    /**
     * Assigned in loadDashboardView from a provider scoped to the activity. Reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Device label passed to every banner and billboard analytics call.
     */
    private val DEVICE_TYPE: String = "ANDROID"
    /**
     * Class name, used as the log tag and as the screen name in analytics calls.
     */
    private val simpleName: String = DashboardRowGenerator::class.java.simpleName



    /**
     * Three-letter lowercase day keys, Sunday first, matched by substring in getStoreHours. Their
     * indices 0..6 and the size 7 drive the wrap-around arithmetic there.
     */
    private val weekDays: Array<String> =
        arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
    /**
     * Label that the popular-times spinner shows for position 0 and for currentDayOfWeekIndex.
     */
    private var currentDayValue:String = "Today"
    /**
     * Label that the popular-times spinner shows for position 1.
     */
    private var currentNextDayValue:String = "Tomorrow"

    /**
     * Cards of the last parsed response. parseDashboard clears it, fills it and sorts it before
     * loadDashboard reads it.
     */
    private var cardArrayList = ArrayList<DashboardModel.CardModel>()
    /**
     * Monday-first short and full day names. Their order differs from weekDays, which starts on
     * Sunday, so indices cannot be shared between the two.
     */
    var weekDaySort = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")
    var weekDayFull: MutableList<String> = mutableListOf(
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday",
            "Sunday"
        )

    /**
     * controllerName values allowed in the offline menu. loadDashboardView rebuilds it on each
     * call, before loadDefaultDashboardMenu reads it.
     */
    private val dashboardOfflineMenuList : MutableList<String> = arrayListOf()

    /**
     * Candidate controller names for the offline menu. Because loadDefaultDashboardMenu loops over
     * the offline list first, this order also sets the order of the offline menu items.
     */
    private val menuStrings: Array<String> = arrayOf(
        "MyFavVC",
        "OffersVC",
        "FlyersVC",
        "RecipeListViewController")

    /**
     * Makes the given store the home store. The work finishes later, in the observers that
     * setHomeStore registers.
     */
    fun loadStoreInfo(store: StoreModel) {
        setHomeStore(store, fragment, mainActivityInterface)
    }

    /**
     * Entry point for drawing the dashboard. The offline menu list is built before
     * loadDashboardDefaultView because that method reads it. The online request is started before
     * the default view is drawn, and its answer comes back through LiveData.
     */
    fun loadDashboardView() {
        val pdao = AppDatabase.getDatabase(activity).shoppingDAO()

        val appApplication = activity!!.application
        val pfactory: ShoppingViewModel.Factory = ShoppingViewModel.Factory(pdao,appApplication)
        // The provider is scoped to the activity, so other screens of the same activity share this
        // ShoppingViewModel instance.
        shoppingViewModel = ViewModelProvider(activity!!,pfactory).get(ShoppingViewModel::class.java)


        // Configuration and its config must already be set, or the !! throws here.
        val config: ConfigModel = Configuration.getInstance()!!.config!!
        var companyId = config.companyId()

        // Cleared first so that repeated calls do not append duplicate names.
        dashboardOfflineMenuList.clear()

        // For C_ID_COUNTY_MARKET, every name except RecipeListViewController is kept. For any
        // other company, all four names are kept.
        if (companyId == ConstantsValues.C_ID_COUNTY_MARKET){
            for (string in menuStrings) {
                if (string != "RecipeListViewController"){
                    dashboardOfflineMenuList.add(string)
                }
            }
        } else {
            for (string in menuStrings) {
                dashboardOfflineMenuList.add(string)
            }
        }

        // Only with a connection are the pager positions and day labels reset and the dashboard
        // requested. Offline, the default stack below is the final content.
        if (CheckInternet.check()) {
            currentPage = 0
            currentChartPage = 0
            currentDayOfWeekIndex = 0

            currentDayValue = "Today"
            currentNextDayValue = "Tomorrow"

            fetchDashboardApiCall()
        }

        // Drawn on every call. Offline it stays. Online it fills the screen until loadDashboard
        // replaces it, provided the response has at least one card.
        loadDashboardDefaultView()

        // Only customers with a loyalty number trigger the loyalty-object request, and
        // JwtResponseHandler handles its answer.
        if (!TextUtils.isEmpty(customer.loyaltyNumber())) {
            val observable = LoyaltyTask.postGenerateLoyaltyObjAPICall(fragment!!.requireActivity()).observable
            observable.observe(fragment!!) { JwtResponseHandler().invoke(it) }
        }
    }

    /**
     * Shows the loader, then asks DashboardViewModel for the dashboard. The API version is
     * "version2" when the V4 menu is enabled and null otherwise.
     */
    private fun fetchDashboardApiCall() {
        mainActivityInterface.toggleLoader(true, null)
        val apiVersion = if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) "version2" else null

        val application = activity.application
        val factory = DashboardViewModel.Factory(application)
        // ViewModelProvider hands back the one DashboardViewModel kept for this fragment. That is
        // the same object the popular-times, coupon and specials cards get from their own provider
        // calls.
        val fetchClubsVM = ViewModelProvider(fragment!!, factory).get(
            DashboardViewModel::class.java)

        // The browse store id is sent in both store arguments. With no saved customer, the ?.
        // chain yields null, and toString turns it into the text "null", which is what gets sent.
        fetchClubsVM.getDashboardDataVMProcess(whiteLabelConfig(context).companyName.toString(),
            AppPreferences.getCustomer()?.browseStoreId.toString(), AppPreferences.getCustomer()?.browseStoreId.toString(), apiVersion)
        observeViewModelGetDashboardData(fetchClubsVM)
    }

    /**
     * Observes with the fragment's view lifecycle, so delivery stops when the fragment's view is
     * destroyed. Success goes to parseDashboard and failure shows the server message. A null
     * emission does neither.
     */
    private fun observeViewModelGetDashboardData(dashboardViewModel: DashboardViewModel)
    {
        val observable = dashboardViewModel!!.observable as LiveData<BaseApiResponse>
        observable.observe(fragment!!.viewLifecycleOwner){ response ->
            if (response != null) {
                if (response.isSuccessful) {
                    // A successful response must carry data, or the !! throws.
                    parseDashboard(response.data!!)
                } else {
                    NotifyUser.notifyError(activity, response.message, null)
                }
            }
            // Every emission, null included, posts its own hide of the loader five seconds later,
            // whatever the outcome.
            Handler(Looper.getMainLooper()).postDelayed({
                mainActivityInterface.toggleLoader(false, null)
            }, 5000L)
        }
    }

    /**
     * Reads the "dashboard" object of the response into DashboardModel. When that object is
     * missing or cannot be parsed, the list stays empty and loadDashboard keeps the default stack.
     */
    private fun parseDashboard(jsonResponse : JsonObject) {
        cardArrayList.clear()
        val dashModel: DashboardModel? = BaseApiResponse.getResponseObject(DashboardModel::class.java, jsonResponse.getAsJsonObject("dashboard"))
        if (dashModel != null) {
            for (item in dashModel.cards ?: arrayListOf()) {
                cardArrayList.add(item)
            }
        }
        try {
            // sortBy is stable, so cards with equal orderIndex keep the server order. For example,
            // orderIndex 3, 1, 2 becomes 1, 2, 3.
            if (cardArrayList.size > 1)
                cardArrayList.sortBy { it.orderIndex }
            // Any exception thrown while cards are built is caught and printed here. The cards
            // already placed stay on screen.
            loadDashboard(cardArrayList)
        } catch (ex: Exception){ex.printStackTrace()}
    }

    /**
     * Slot scheme: when the list has cards, the layout is emptied, and each card first appends a
     * blank View, so the child at index y is the placeholder for card y. A case then replaces that
     * placeholder in place. Unknown types and cards filtered out by in-store mode keep the blank
     * view, so later indices still line up.
     */
    private fun loadDashboard(cardDataList: ArrayList<DashboardModel.CardModel>) {
        val parentLayout = dashboardBinding.homeFragmentScroll
        if (cardDataList.size > 0)
            parentLayout.removeAllViews()
        for ((y, cardData) in cardDataList.withIndex()) {
            // A card without objectType throws here, which stops the loop inside parseDashboard's
            // try block.
            val viewType = getCardType(cardData.objectType!!)
            View(context).apply {
                parentLayout.addView(this)
                // In-store filter. With the inStoreMode preference on, a card shows only when its
                // own inStoreMode flag (null counts as false) equals the inStoreSwitchStatus
                // preference. Example: mode on, switch false, card flag true gives no match, so
                // the blank placeholder stays. With the mode off, every card is shown.
                val inStoreMode = AppPreferences.getBoolean("inStoreMode")
                val inStore = cardData.inStoreMode ?: false
                when (viewType) {
                    ViewType.STORE -> {
                        // The store card is chosen by menu version. Only the first inner card is
                        // used, because of the break. With no inner cards the blank placeholder
                        // keeps the slot.
                        if (whiteLabelConfig(context).isEnableV4Menu) {
                            if (inStoreMode) {
                                if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                    for (item in cardData.innerCards ?: arrayListOf()) {
                                        parentLayout.removeViewAt(y)
                                        parentLayout.addView(v4StoreCardView(item), y)
                                        break
                                    }
                                }
                            } else {
                                for (item in cardData.innerCards ?: arrayListOf()) {
                                    parentLayout.removeViewAt(y)
                                    parentLayout.addView(v4StoreCardView(item), y)
                                    break
                                }

                            }
                        } else {
                            for (item in cardData.innerCards ?: arrayListOf()) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setStoreCardView(item), y)
                                break
                            }

                        }
                    }
                    ViewType.BILLBOARD -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setBillboard(cardData),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setBillboard(cardData),y)
                        }
                    }
                    ViewType.BANNER -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setBanner(cardData),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setBanner(cardData),y)
                        }
                    }
                    ViewType.LOYALTY -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setLoyalty(cardData),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setLoyalty(cardData),y)
                        }
                    }
                    ViewType.COUPON -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setCoupon(cardData),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setCoupon(cardData),y)
                        }
                    }
                    ViewType.SPECIALS -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setSpecials(cardData),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setSpecials(cardData),y)
                        }
                    }
                    ViewType.MENU -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setMenu(cardData.innerCards),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setMenu(cardData.innerCards),y)
                        }
                    }
                    ViewType.POPULARTIME -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setPopularTimes(cardData), y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setPopularTimes(cardData), y)
                        }
                    }
                    // Recent-activity cards reuse setSpecials, which checks the type again and
                    // switches to top-products mode.
                    ViewType.RECENTACTIVITY -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setSpecials(cardData), y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setSpecials(cardData), y)
                        }
                    }
                    // The store map card ignores its card data, because setStoreMap reads the
                    // floor-map URL from the storeFloorMap preference.
                    ViewType.STOREMAP -> {
                        if (inStoreMode) {
                            if (AppPreferences.getBoolean("inStoreSwitchStatus") == inStore!!) {
                                parentLayout.removeViewAt(y)
                                parentLayout.addView(setStoreMap(),y)
                            }
                        } else {
                            parentLayout.removeViewAt(y)
                            parentLayout.addView(setStoreMap(),y)
                        }
                    }
                    // The points balance card is placed without the in-store check, whatever the
                    // mode.
                    ViewType.POINTBALANCE -> {
                        parentLayout.removeViewAt(y)
                        parentLayout.addView(setPointsBalanceCard(cardData))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Draws the offline stack in a fixed order: menu at index 0, then the store card at 1 and the
     * billboard at 2. The menu must be added first, because addView at index 1 into an empty
     * layout throws IndexOutOfBoundsException.
     */
    private fun loadDashboardDefaultView() {

        val parentLayout = dashboardBinding.homeFragmentScroll
        parentLayout.removeAllViews()

        loadDefaultDashboardMenu(parentLayout)

        // The V4 and classic store cards are built with a null item, so both use the cached store
        // image and hide the parts that need server data.
        if (whiteLabelConfig(context).isEnableV4Menu) {
            parentLayout.addView(v4StoreCardView(null),1)
        } else {
            parentLayout.addView(setStoreCardView(null),1)
        }
        // A null card gives the 300 dp default height and the bundled default billboard image.
        parentLayout.addView(setBillboard(null),2)
    }

    /**
     * Builds the offline menu from the menu items saved by the last online load. It keeps the
     * items whose controllerName is in dashboardOfflineMenuList, in that list's order, and keeps
     * saved duplicates. With nothing saved, the list stays empty and setMenu hides the menu frame.
     */
    private fun loadDefaultDashboardMenu(parentView: LinearLayout) {
        val dashboardDbMenus = AppPreferences.getDashboardMenuObject()
        val menuFilterList = ArrayList<DashboardModel.InnerCard>()
        for (item in dashboardOfflineMenuList ) {
            dashboardDbMenus?.forEach { if (item == it.controllerName) menuFilterList.add(it) }

        }

        // Index 0 is valid because loadDashboardDefaultView empties the layout just before this
        // call.
        parentView.addView(setMenu(menuFilterList), 0)
    }

    /**
     * Maps the server's objectType to a ViewType, ignoring case. The first matching branch wins,
     * and any unknown string gives EMPTY, which loadDashboard leaves as a blank placeholder.
     */
    private fun getCardType(type: String): ViewType {
        return when {
            type.equals("storeInfo", ignoreCase = true) -> ViewType.STORE
            type.equals("billBoard", ignoreCase = true) -> ViewType.BILLBOARD
            type.equals("couponList", ignoreCase = true) -> ViewType.COUPON
            type.equals("productList", ignoreCase = true) -> ViewType.SPECIALS
            type.equals("banner", ignoreCase = true) -> ViewType.BANNER
            type.equals("Menu", ignoreCase = true) -> ViewType.MENU
            type.equals("StoreMap", ignoreCase = true) -> ViewType.STOREMAP
            type.equals("PopularTime", ignoreCase = true) -> ViewType.POPULARTIME
            type.equals("shoppedTopProductList", ignoreCase = true) -> ViewType.RECENTACTIVITY
            type.equals("PointBalance", ignoreCase = true) -> ViewType.POINTBALANCE
            type.equals("LoyalytRewards", ignoreCase = true) -> ViewType.LOYALTY
            type.equals("Loyalty", ignoreCase = true) -> ViewType.LOYALTY // Same thing but different name
            else -> ViewType.EMPTY
        }
    }

    /**
     * Sets the home store on the server. On success it saves the store details, reloads the
     * customer from preferences, then fetches the store by id, whose StoreByIdResponseHandler
     * saves the fetched store and reloads the dashboard.
     * Any failure with a non-null response is shown to the user.
     */
    private fun setHomeStore(store: StoreModel?, fragment: Fragment, mainActivityInterface: MainActivityInterface) {

        // StoreTask.setHomeStore must return a LiveData, or the !! throws. The observer uses the
        // fragment itself as its owner. The customer is reloaded after setStoreDetails, so cards
        // built later read the new home and browse store.
        StoreTask.setHomeStore(store, activity!!, fragment)!!.observe(fragment){response ->
                if (response != null) {
                    if (response.isSuccessful && response.data != null) {
                        val model = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))
                        model?.let {
                            StoreTask.setStoreDetails(it, AppPreferences.getCustomer(context), context)
                            if (AppPreferences.getCustomer(context) != null) {
                                customer = AppPreferences.getCustomer(context)!!
                            }
                            getStoreByIdCall(fragment, mainActivityInterface)
                        }
                    }
                    else {
                        NotifyUser.notifyError(activity, response.message, null)
                    }
                }
            }
    }

    /**
     * The loader is hidden on every emission. Only a non-null failure shows an error; a null
     * response also goes to StoreByIdResponseHandler, together with this generator.
     */
    private fun getStoreByIdCall(fragment: Fragment, mainActivityInterface: MainActivityInterface) {

        val observable: LiveData<BaseApiResponse>? = StoreTask.getStoreById(activity, fragment)
        observable?.observe(fragment!!) { response ->
            mainActivityInterface.toggleLoader(false, null)
            if (response != null && !response.isSuccessful) {
                NotifyUser.notifyError(activity, response.message, null)
            } else StoreByIdResponseHandler(mainActivityInterface, this)(response)
        }
    }

    /**
     * Returns today's hours text from the saved store-hours map, or from the plain storehours
     * preference when no map is saved. Map keys are tried in the map's iteration order, and the
     * first key that covers today wins. Values that do not already contain the R.string.open_small
     * text get the R.string.open text prefixed. If a map exists but no key matches, the result is
     * "", and the storehours preference is not tried.
     */
    private fun getStoreHours(context: Context): String {
        val dayOfTheWeek = DateOperations.getDayOfWeekAsString()


        when {
            // Look for a store hours entry that covers the current day
            AppPreferences.getStoreObject() != null -> {
                for (item in AppPreferences.getStoreObject()!!.keys) {
                    // A key with a dash is read as a day range. Example: "Fri - Mon" splits into
                    // "Fri " and " Mon". "fri" sets start 5, and "mon" at 1 is below 5, so the end
                    // becomes 8. Days 5, 6, 7 % 7 = 0 (Sunday) and 8 % 7 = 1 (Monday) are then
                    // checked.
                    if (item.contains("-")) {
                        var startPos = 0
                        var endPos = 0
                        var startFound = false
                        val hours = item.split("-").toTypedArray()

                        // The weekday named in the first part becomes the start, one in a later part the end;
                        // an end before the start (as "Mon - Sun") wraps past Saturday, counted on by a week
                        for (part in hours) {
                            for ((dayIndex, day) in weekDays.withIndex()) {
                                if (part.trim { it <= ' ' }.lowercase(Locale.ROOT).contains(day)) {
                                    if (!startFound)
                                        startPos = dayIndex
                                    else
                                        endPos = if (dayIndex < startPos) dayIndex + weekDays.size else dayIndex
                                    startFound = true
                                }
                            }
                        }

                        // When no end day was found, endPos stays 0. The range is then tried only
                        // when the start is Sunday (0..0).
                        if(startPos <= endPos) {
                            for (dayIndex in startPos..endPos) {
                                val dayOfTheWeeks = weekDays[dayIndex % weekDays.size].trim { it <= ' ' }.lowercase(Locale.ROOT)
                                // A day matches only if today's name, lowercased, is contained in
                                // the three-letter entry, so the form returned by
                                // getDayOfWeekAsString decides what can match.
                                if (dayOfTheWeeks.contains(dayOfTheWeek!!.lowercase(Locale.ROOT))) {
                                    return if (AppPreferences.getStoreObject()!![item].toString()
                                            .lowercase(Locale.ROOT).contains(context.resources.getString(R.string.open_small))
                                    )
                                        AppPreferences.getStoreObject()!![item].toString()
                                    else
                                        context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![item]
                                }
                            }
                        }
                    }
                    else if ((item.lowercase(Locale.ROOT)).contains(dayOfTheWeek!!.lowercase(Locale.ROOT))) {
                        return if (AppPreferences.getStoreObject()!![item].toString()
                                .lowercase(Locale.ROOT).contains(context.resources.getString(R.string.open_small))
                        )
                            AppPreferences.getStoreObject()!![item].toString().lowercase(Locale.ROOT)
                        else
                            context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![item]
                    }
                    else if ((item.lowercase(Locale.ROOT)).contains(context.resources.getString(R.string.day))) {
                        return if (AppPreferences.getStoreObject()!![item].toString()
                                .lowercase(Locale.ROOT).contains(context.resources.getString(R.string.open_small))
                        )
                            AppPreferences.getStoreObject()!![item].toString()
                        else
                            context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![item]
                    }
                }
            }
            // Used only when no store-hours map is saved. An empty or missing value gives "".
            AppPreferences.get("storehours") != null && AppPreferences.get("storehours")!!.isNotEmpty() -> {
                return if (AppPreferences.get("storehours")!!.lowercase(Locale.ROOT).contains(context.resources.getString(R.string.open_small)))
                    AppPreferences.get("storehours")!!
                else
                    context.resources.getString(R.string.open) + " " + AppPreferences.get("storehours")
            }
            else -> return ""
        }
        return ""
    }

    /**
     * Builds the classic (non-V4) store card. A null item is the offline placeholder: the name is
     * hidden, and only the cached store image is shown if it exists. A non-null item loads the
     * server image and may rename the store.
     */
    @SuppressLint("SetTextI18n")
    private fun setStoreCardView(item: DashboardModel.InnerCard?): View? {
        val storeCardBinding = HomeStoreCardLayoutBinding.inflate(LayoutInflater.from(context))
        // AppPreferences is initialised with the fragment's context before the preference reads
        // below.
        AppPreferences.initialize(fragment!!.requireContext())

        storeCardBinding.llViewAdflyer.setOnClickListener {
            mainActivityInterface!!.setFragment(FragmentId.FragmentWeeklyAdFlyer)
        }

        // Opens StoreDetailDialog with the browsed store's name. The static isStoreDialogTapped
        // flag, shared with the V4 card, is set to true here, and further taps do nothing while it
        // stays true.
        storeCardBinding.llStoreInfo.setOnClickListener {
            val dialog = StoreDetailDialog.getInstance(V4StoreCardDialogCallback(this))
            if (!isStoreDialogTapped) {
                val args = Bundle()
                args.putString("StoreName", customer.browseStoreName)
                dialog.arguments = args
                isStoreDialogTapped = true
                if (!dialog.isVisible) {
                    dialog.show(fragManager, "")
                }
            }
        }
        // Opens the dialer with the saved phone number; ACTION_DIAL needs no call permission. With
        // no number saved, the tap does nothing.
        storeCardBinding.storeDetailsCardImage.setOnClickListener { v ->
            if (AppPreferences.get("phone") != null && AppPreferences.get(
                    "phone"
                )!!.isNotEmpty()
            ) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + AppPreferences.get("phone"))
                activity.startActivity(callIntent)
            }
        }
        // The return-to-home link shows only while the customer browses a store other than the
        // home store. On tap, and only with a network connection, it calls setHomeStore with a
        // StoreModel that carries just the home store id.
        if (customer.browseStoreId != customer.homeStoreId) {
            storeCardBinding.llReturnToHome.visibility = View.VISIBLE
            storeCardBinding.llReturnToHome.setOnClickListener {
                // The host fragment must be a WeldevikFragment here, or this cast throws
                // ClassCastException.
                val fragment = fragment as WeldevikFragment?
                if (fragment!!.networkOn()) {
                    mainActivityInterface!!.toggleLoader(true, "")
                    val store = StoreModel()
                    store.storeId = customer.homeStoreId!!
                    setHomeStore(store, fragment, mainActivityInterface!!)
                }
            }
        } else {
            storeCardBinding.llReturnToHome.visibility = View.GONE
        }
        if (customer.storeName != null) {
            storeCardBinding.storeDetailsCardName.text = customer.browseStoreName
        }
        // Cached image for the browsed store, at cacheDir/<browseStoreId>.png. It serves as the
        // placeholder for the server image, and as the only image when item is null.
        val deviceSpecificImage = File(activity.cacheDir.absolutePath + "/" + customer.browseStoreId + ".png")
        storeCardBinding.storeDetailsCardInformation.text = getStoreHours(context)

        if (item != null) {
            storeCardBinding.storeDetailsCardName.visibility = View.VISIBLE
            storeCardBinding.storeDetailsCardInformation.visibility = View.VISIBLE

            // With a cached file, every version of the image is kept on disk and the cached file
            // is shown while the server image loads.
            var options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            if (deviceSpecificImage.exists())
                options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(Drawable.createFromPath(deviceSpecificImage.absolutePath))

            // submit() does not bind the request to a view, so onResourceReady places the bitmap
            // itself on the UI thread and saves it under the browse store id. Returning true tells
            // Glide that the result is handled. The drawable must be a BitmapDrawable, or the cast
            // throws.
            Glide.with(context)
                .load(item.url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                        val bitmap = (resource as BitmapDrawable).bitmap
                        activity.runOnUiThread {
                            storeCardBinding.storeDetailsCardImage.invalidate()
                            storeCardBinding.storeDetailsCardImage.setImageBitmap(bitmap)
                        }
                        SaveImage.saveBitmap(bitmap, customer!!.browseStoreId!!, activity)
                        return true
                    }
                }).submit()

            // A server title replaces the displayed name and is stored as customer.storeName. The
            // customer is then saved to preferences whether or not a title came.
            if (item.title != null) {
                storeCardBinding.storeDetailsCardName.text = item.title
                customer.storeName = item.title
            }

            AppPreferences.save(customer)
        }
        else {
            storeCardBinding.storeDetailsCardName.visibility = View.GONE
            if (deviceSpecificImage.exists()) {
                Glide.with(context)
                    .load(deviceSpecificImage)
                    .apply(RequestOptions.placeholderOf(R.color.white))
                    .into(storeCardBinding.storeDetailsCardImage)
            }
        }

        // The map link appears only when a storeFloorMap URL is saved. Its tap opens
        // HomeStoreDetailsDialogFragment only with a network connection, a WeldevikFragment host
        // and a non-null item, so on the offline placeholder card the link shows but does nothing.
        if (AppPreferences.get("storeFloorMap") != null && AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {

            storeCardBinding.homeStoreCardStoreMap.isEnabled = true
            storeCardBinding.homeStoreCardStoreMap.visibility = View.VISIBLE
            storeCardBinding.llStoreMap.visibility = View.VISIBLE
            storeCardBinding.ivStoreImage.visibility = View.VISIBLE
            storeCardBinding.homeStoreCardStoreMap.text = context.getString(R.string.store_map_new)
            try {
                storeCardBinding.llStoreMap.setOnClickListener {
                    val info = fragment
                    if (info is WeldevikFragment && info.networkOn() && item != null) {
                        HomeStoreDetailsDialogFragment.getInstance(item, object : DialogDismissCallback {
                            override fun dismissDialog() {
                                mainActivityInterface.setFragment(FragmentId.REFRESH)
                            }
                        }).show(fragManager, null)
                    }
                }
            } catch (ex: Exception) {
            }
        }
        else {
            storeCardBinding.homeStoreCardStoreMap.isEnabled = false
            storeCardBinding.homeStoreCardStoreMap.text = ""
            storeCardBinding.homeStoreCardStoreMap.visibility = View.INVISIBLE
            storeCardBinding.ivStoreImage.visibility = View.INVISIBLE
            storeCardBinding.llStoreMap.visibility = View.GONE
        }

        return storeCardBinding.root
    }

    /**
     * Builds the V4 store card. enableStoreCardImage picks one of two layouts: an image with the
     * map button laid over its top start corner, or no image with the secondary map row. A null
     * item hides both map containers at the end, after the floor-map setup has run.
     */
    @SuppressLint("SetTextI18n")
    private fun v4StoreCardView(item: DashboardModel.InnerCard?): View? {
        val storeCardBinding = VFourHomeStoreCardLayoutBinding.inflate(LayoutInflater.from(context))
        AppPreferences.initialize(fragment!!.requireContext())

        if (whiteLabelConfig(activity).enableStoreCardImage) {
            storeCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            storeCardBinding.ivStoreCardImage.visibility = View.VISIBLE
            storeCardBinding.llStoreMapView.visibility = View.VISIBLE

            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.START or Gravity.TOP
            // setMargins takes pixels, so these 4 px margins do not scale with screen density.
            layoutParams.setMargins(4, 4, 4, 4)
            storeCardBinding.llStoreMapView.layoutParams = layoutParams
        } else {
            storeCardBinding.llStoreMapSecondaryView.visibility = View.VISIBLE
            storeCardBinding.ivStoreCardImage.visibility = View.GONE
            storeCardBinding.llStoreMapView.visibility = View.GONE

            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            storeCardBinding.llStoreMapView.layoutParams = layoutParams
        }

        // Colours come from the app resources, so each white-label build tints the name, its
        // drawable and the arrows with its own primary colour.
        storeCardBinding.tvStoreName.setTextColor(ContextCompat.getColor(context, R.color.storeCardTitleTextColor))
        TextViewCompat.setCompoundDrawableTintList(storeCardBinding.tvStoreName, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primaryColor)))
        storeCardBinding.ivRightSideArrow.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor));
        storeCardBinding.ivStoreMapLocation.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor));

        // Same one-shot guard as the classic card, but dismissing this dialog refreshes the screen
        // through FragmentId.REFRESH.
        storeCardBinding.rlStoreNameContainer.setOnClickListener {
            if (!isStoreDialogTapped) {
                val dialogFragment = StoreDetailDialog.getInstance(object : DialogDismissCallback {
                    override fun dismissDialog() {
                        mainActivityInterface.setFragment(FragmentId.REFRESH)
                    }
                })
                val args = Bundle()
                args.putString("StoreName", customer.browseStoreName)
                dialogFragment.arguments = args
                isStoreDialogTapped = true
                if (!dialogFragment.isVisible) {
                    dialogFragment.show(fragManager, "")
                }
            }
        }
        storeCardBinding.ivStoreCardImage.setOnClickListener { v ->
            if (AppPreferences.get("phone") != null && AppPreferences.get("phone")!!.isNotEmpty()) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + AppPreferences.get("phone"))
                activity.startActivity(callIntent)
            }
        }

        // The name comes from the customer saved in preferences, not from the customer field, so
        // it reflects the latest saved store.
        if (AppPreferences.getCustomer() != null && AppPreferences.getCustomer()?.storeName != null) {
            storeCardBinding.tvStoreName.text = AppPreferences.getCustomer()?.storeName
        }
        val deviceSpecificImage: File? = File(activity.cacheDir.absolutePath + "/" + customer.browseStoreId + ".png")
        storeCardBinding.tvStoreHours.text = getStoreHours(context)
        storeCardBinding.llStoreHoursContainer.visibility = View.VISIBLE
        // The map link goes into whichever container the image mode made visible, and
        // v4StoreCardStoreMapListener attaches the dialog tap to it.
        if (AppPreferences.get("storeFloorMap") != null && AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {
            if (whiteLabelConfig(activity).enableStoreCardImage) {
                storeCardBinding.llStoreMapSecondaryView.visibility = View.GONE
                storeCardBinding.llStoreMapView.isEnabled = true
                storeCardBinding.llStoreMapView.visibility = View.VISIBLE

                storeCardBinding.tvStoreMapTextView.text = context.getString(R.string.store_map)
                v4StoreCardStoreMapListener(item, storeCardBinding.llStoreMapView)
            } else {
                storeCardBinding.llStoreMapView.visibility = View.GONE
                storeCardBinding.llStoreMapSecondaryView.isEnabled = true
                storeCardBinding.llStoreMapSecondaryView.visibility = View.VISIBLE

                storeCardBinding.tvStoreMapTextSecondaryView.text = context.getString(R.string.store_map)
                v4StoreCardStoreMapListener(item, storeCardBinding.llStoreMapSecondaryView)
            }
        } else {
            storeCardBinding.llStoreMapSecondaryView.isEnabled = false
            storeCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            storeCardBinding.llStoreMapView.isEnabled = false
            storeCardBinding.llStoreMapView.visibility = View.GONE
        }

        if (item != null) {

            // The server title is used only when the saved customer has no store name. Unlike the
            // classic card, it is not written back to the customer.
            if (item.title != null) {
                if (AppPreferences.getCustomer() != null && AppPreferences.getCustomer()?.storeName != null) {
                    storeCardBinding.tvStoreName.text = AppPreferences.getCustomer()?.storeName
                } else {
                    storeCardBinding.tvStoreName.text = item.title
                }
            }

            storeCardBinding.rlStoreNameContainer.visibility = View.VISIBLE
            storeCardBinding.tvStoreName.visibility = View.VISIBLE
            storeCardBinding.tvStoreHours.visibility = View.VISIBLE

            var options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // With a cached file, every version of the image is kept on disk and the cached file
            // is the placeholder, as on the classic card.
            if (deviceSpecificImage?.exists() == true) {
                options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(Drawable.createFromPath(deviceSpecificImage?.absolutePath))
            }

            Glide.with(context)
                .load(item.url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // The bitmap is set on the UI thread and cached under the browse store id.
                    // Returning true marks the result as handled by this listener.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val bitmap = (resource as BitmapDrawable).bitmap
                        activity.runOnUiThread {
                            storeCardBinding.ivStoreCardImage.invalidate()
                            storeCardBinding.ivStoreCardImage.setImageBitmap(bitmap)
                        }
                        SaveImage.saveBitmap(bitmap, customer.browseStoreId!!, activity)
                        return true
                    }
                }).submit()
        }
        else {
            // The offline placeholder hides both map containers even when a floor map is saved,
            // overriding the floor-map branch above.
            storeCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            storeCardBinding.llStoreMapView.visibility = View.GONE
            storeCardBinding.rlStoreNameContainer.visibility = View.VISIBLE
            storeCardBinding.tvStoreName.visibility = View.VISIBLE
            if (deviceSpecificImage?.exists() == true) {
                Glide.with(context)
                    .load(deviceSpecificImage)
                    .apply(RequestOptions.placeholderOf(R.color.white))
                    .into(storeCardBinding.ivStoreCardImage)
            }
        }

        return storeCardBinding.root
    }

    /**
     * The dialog opens only with a network connection, a WeldevikFragment host and a non-null card.
     * When it is dismissed, the screen is refreshed through FragmentId.REFRESH.
     */
    private fun v4StoreCardStoreMapListener(item: DashboardModel.InnerCard?, storeMapView: View) {
        try {
            storeMapView.setOnClickListener {
                val info = fragment
                if (info is WeldevikFragment && info.networkOn() && item != null) {
                    HomeStoreDetailsDialogFragment.getInstance(item, object : DialogDismissCallback {
                        override fun dismissDialog() {
                            mainActivityInterface.setFragment(FragmentId.REFRESH)
                        }
                    }).show(fragManager, null)
                }
            }
        } catch (ex: Exception) { }
    }

    /**
     * Builds a banner from the card's first inner card only. The height is in dp and converted to
     * pixels, rounded. Example: 180 dp at density 2.0 gives 180 * 2 + 0.5 = 360.5, truncated to
     * 360. An empty innerCards list makes get(0) throw; the catch then returns the view with only
     * the steps finished before that point.
     */
    @SuppressLint("SetTextI18n")
    private fun setBanner(cardData: DashboardModel.CardModel?): View? {
        val binding = OfferCardLayoutBinding.inflate(LayoutInflater.from(context))
        try {
            var height = 180f
            if (cardData != null) {
                height = cardData.height
            }

            val scale = activity.resources.displayMetrics.density
            val heightDevice = (height * scale + 0.5f).toInt()
            val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDevice)
            // setMargins takes pixels, so these margins do not scale with density.
            layoutParams2.setMargins(16, 8, 16, 16)

            binding.offerCardSubMain.minimumHeight = heightDevice
            binding.offerCardSubMain.layoutParams = layoutParams2

            Glide.with(context)
                .load(cardData?.innerCards?.get(0)?.url ?: "")
                .fitCenter()
                .into(binding.offerCardImage)
            binding.offerCardImage.setOnClickListener {
                // A blank action URL does nothing. A URL containing "birdziapp" goes to
                // DeepLinkHandler as an ad-flyer deep link, which needs an AppCompatActivity. Any
                // other URL opens in WebViewLoaderActivity through the "url" extra.
                val actionURL = cardData?.innerCards?.get(0)?.actionUrl ?: ""
                actionURL.takeIf { url -> url.isNotBlank()
                }?.run{
                    if (this.contains("birdziapp")){
                        DeepLinkHandler.performAction(ProductSource.ADFLYER,this,activity as AppCompatActivity,mainActivityInterface,null)
                    }else{
                        val intent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
                        intent.putExtra("url", this)
                        activity.startActivity(intent)
                    }
                }
            }
            // The points tile shows only when the first inner card has balancePoints. The value is
            // truncated to an integer, so 12.9 displays as 12.
            if (cardData?.innerCards?.get(0)?.balancePoints != null){
                binding.tvMasterchefPoints.text = cardData?.innerCards?.get(0)?.balancePoints?.toInt().toString()
                binding.tvMasterchefPoints.y = binding.tvMasterchefPoints.y + 10
                binding.llMasterChefTile.visibility = View.VISIBLE
            }else
                binding.llMasterChefTile.visibility = View.GONE
            // An impression is recorded each time the banner is built, with an empty id or name
            // when the first inner card lacks one.
            WeldevikFragment.setDataForBannerAnalytics(context,cardData?.innerCards?.get(0)?.carouselItemID?.toString() ?: "",cardData?.innerCards?.get(0)?.name ?: "","carousel_banner_impression",DEVICE_TYPE,simpleName)
        } catch (e: Exception){
            e.printStackTrace()
        }

        return binding.root
    }



    /**
     * The LoyaltyViewModel is scoped to the activity, so repeated dashboard builds reuse one
     * instance and its observable.
     */
    private fun fetchClubsAPICall(pointsBalanceViewBinding : PointsBalanceCardLayoutBinding) {
        val application = activity.application
        val factory = LoyaltyViewModel.Factory(application)
        val fetchClubsVM = ViewModelProvider(activity!!, factory).get(LoyaltyViewModel::class.java)
        fetchClubsVM.getFetchClubsVMProcess(customer.loyaltyNumber(), customer.browseStoreId.toString())
        observeViewModelFetchClubs(fetchClubsVM, pointsBalanceViewBinding)
    }

    /**
     * With no observable, the method returns and the card stays hidden. Otherwise the first club
     * whose clubName or indicatorType equals "points", ignoring case, supplies the balance. A
     * response without such a club leaves the card hidden.
     */
    private fun observeViewModelFetchClubs(fetchClubsVM: LoyaltyViewModel, pointsBalanceViewBinding: PointsBalanceCardLayoutBinding)
    {
        val observable = fetchClubsVM.observable ?: return
        observable.observe(activity) { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    val fetchClubsList = BaseApiResponse.getResponseArray(response.data!!.getAsJsonArray("loyaltyClubList").toString(), LoyaltyClubModel::class.java)

                    // Pick the first club that tracks points
                    var pointsClubFound = false
                    for (item in fetchClubsList) {
                        if (item.clubName != null && item.clubName.equals("points", ignoreCase = true) ||
                            item.indicatorType != null && item.indicatorType.equals("points", ignoreCase = true)) {
                            loyaltyClubGlobal = item
                            pointsClubFound = true
                            break
                        }
                    }
                    if (loyaltyClubGlobal != null && pointsClubFound) {
                        val pointsBalance = loyaltyClubGlobal?.gaugeValue?.toInt()
                        // The balance is truncated and grouped by the default locale. Example:
                        // gaugeValue 12345.7 becomes 12345 and shows as "12,345" with English
                        // grouping; the added newline is removed by trim.
                        pointsBalanceViewBinding.tvDashboardPointsBalCard.text = "%,d\n".format(pointsBalance).trim()
                        pointsBalanceViewBinding.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }



    /**
     * The card starts hidden and becomes visible only when observeViewModelFetchClubs finds a
     * points club. The default height is 100 dp, converted to pixels as in setBanner.
     */
    @SuppressLint("SetTextI18n")
    private fun setPointsBalanceCard(cardData: DashboardModel.CardModel?): View? {
        val binding = PointsBalanceCardLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.visibility = View.GONE

        try {
            var height = 100f
            if (cardData != null) {
                height = cardData.height
            }

            val scale = activity.resources.displayMetrics.density
            val heightDevice = (height * scale + 0.5f).toInt()
            val layoutParams2 = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDevice)
            layoutParams2.setMargins(16, 8, 16, 16)

            binding.pointsBalanceCardSubMain.minimumHeight = heightDevice
            binding.pointsBalanceCardSubMain.layoutParams = layoutParams2
        }catch (ex: Exception){ex.printStackTrace()}

        // The clubs request is posted 250 ms after the card is built, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            fetchClubsAPICall(binding)
        }, 250)

        // A tap on the card opens the rewards screen.
        binding.pointsBalanceCardSubMain.setOnClickListener {
            mainActivityInterface.setFragment(FragmentId.RewardsFragment)
        }

        return binding.root
    }

    /**
     * Builds the billboard pager from the card's inner cards, 300 dp high by default, plus 40 dp.
     * Example: 300 dp at density 2.0 gives (340 * 2 + 0.5) = 680 px. With no inner cards, only the
     * bundled default image is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun setBillboard(cardData: DashboardModel.CardModel?): View? {
        val binding = WebViewCardLayoutBinding.inflate(LayoutInflater.from(context))



        var height = 300f
        if (cardData != null) {
            height = cardData.height
        }

        val scale = activity.resources.displayMetrics.density
        val heightDevice = ((height+40) * scale + 0.5f).toInt()
        val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDevice)
        layoutParams2.setMargins(16, 8, 16, 16)

        binding.billboardMainContainer.minimumHeight = heightDevice
        binding.billboardMainContainer.layoutParams = layoutParams2

        var innerCards = cardData?.innerCards ?: arrayListOf()
        if (innerCards.size > 0) {
            // One impression for the page shown at build time, then one per page selection below.
            // currentPage indexes innerCards directly here.
            WeldevikFragment.setDataForBillboardAnalytics(context,innerCards[currentPage].url,"billboard_impression",DEVICE_TYPE,simpleName)
            binding.webViewCardContentLayout.visibility = View.VISIBLE
            binding.defaultBillboard.visibility = View.GONE
            binding.webViewCardViewPager.visibility = View.VISIBLE
            // BillboardAdapter is given the activity cast to AppCompatActivity, so the host
            // activity must be of that type.
            binding.webViewCardViewPager.adapter = BillboardAdapter(activity as AppCompatActivity, mainActivityInterface, innerCards)
            binding.webViewCardViewPager.setCurrentItem(currentPage, true)
            // The tab layout mirrors the pager's pages as indicators.
            binding.webViewCardTabLayout.setupWithViewPager(binding.webViewCardViewPager, true)
            binding.webViewCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    WeldevikFragment.setDataForBillboardAnalytics(context,innerCards[position].url,"billboard_impression",DEVICE_TYPE,simpleName)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            binding.webViewCardContentLayout.visibility = View.GONE
            binding.defaultBillboard.visibility = View.VISIBLE
            binding.defaultBillboard.setImageResource(R.drawable.default_billboard)
        }
        return binding.root
    }

    /**
     * Builds the popular-times chart card, 300 dp by default plus 35 dp, and hides the chart area
     * until feed data arrives. The card must have an apiURL, or the !! throws. The pager and the
     * spinner drive each other: a page change selects the spinner item, and a spinner choice moves
     * the pager.
     */
    @SuppressLint("SetTextI18n")
    private fun setPopularTimes(cardData: DashboardModel.CardModel?): View? {
        val binding = ChartViewCardLayoutBinding.inflate(LayoutInflater.from(context))

        var height = 300f
        if (cardData != null) {
            height = cardData.height
        }

        val scale = activity.resources.displayMetrics.density
        val heightDevice = ((height+35) * scale + 0.5f).toInt()
        val layoutParams2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDevice)

        binding.mcvPopularCard.layoutParams = layoutParams2
        binding.mcvPopularCard.minimumHeight = heightDevice
        binding.llPopularTimes.visibility = View.GONE

        val application = activity.application
        val factory = DashboardViewModel.Factory(application)
        val dashboardViewModel = ViewModelProvider(fragment!!, factory).get(
            DashboardViewModel::class.java)
        dashboardViewModel.getDashboardFeedsDataVMProcess(cardData?.apiURL!!, customer.browseStoreId)
        setChartData(binding, dashboardViewModel, fragment!!, activity)

        binding.chartViewCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentChartPage = position
                binding.spPopularTime.setSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.spPopularTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Relabels the spinner's selected view: position 0 and currentDayOfWeekIndex show
            // currentDayValue, position 1 shows currentNextDayValue, and the others keep the
            // adapter text. The first child must be a TextView, and the size 14 is in sp.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

                (adapterView!!.getChildAt(0) as TextView).textSize = 14F

                if (position == 0) {
                    (adapterView.getChildAt(0) as TextView).text = currentDayValue
                } else if (position == 1) {
                    (adapterView.getChildAt(0) as TextView).text = currentNextDayValue
                } else if (position == currentDayOfWeekIndex) {
                    (adapterView.getChildAt(0) as TextView).text = currentDayValue
                }

                binding.chartViewCardViewPager.currentItem = position
            }

        }
        return binding.root
    }


    /**
     * On success, the chart area is shown, ChartDataResponseHandler fills the pager, and the saved
     * page is restored. Restoring must come after the handler, because the pager has no pages
     * before it runs. Failures show the server message; null emissions are ignored.
     */
    private fun setChartData(chartLayoutViewBinding: ChartViewCardLayoutBinding, dashboardViewModel: DashboardViewModel, fragment: Fragment, activity: Activity)
    {
        dashboardViewModel!!.feedDataObserver!!.observe(fragment) { response ->
            if (response != null && response.isSuccessful) {
                chartLayoutViewBinding.llPopularTimes.visibility = View.VISIBLE
                ChartDataResponseHandler(chartLayoutViewBinding, this, activity).invoke(response)
                chartLayoutViewBinding.chartViewCardViewPager.currentItem = currentChartPage
            } else if (response != null) {
                NotifyUser.notifyError(activity, response.message, null)
            }
        }
    }

    /**
     * Shows the floor-map web view only when a storeFloorMap URL is saved; otherwise the header
     * container is hidden.
     */
    private fun setStoreMap(): View? {
        val binding = StoreMapViewBinding.inflate(LayoutInflater.from(context))
        if (AppPreferences.get("storeFloorMap") != null && AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {
            binding.llStoreMapHeadContainer.visibility = View.VISIBLE
            if (AppPreferences.get("storeFloorMap") != null)
                loadStoreMap(binding, AppPreferences.get("storeFloorMap")!!)
        }
        else
            binding.llStoreMapHeadContainer.visibility = View.GONE

        return binding.root
    }

    /**
     * Loads the floor-map page in a zoomable web view. JavaScript and DOM storage are on, the page
     * is fitted through a wide viewport in overview mode, and pinch zoom works without on-screen
     * buttons.
     */
    private fun loadStoreMap(storeMapViewBinding: StoreMapViewBinding, localUrl: String?) {
        var url = localUrl

        // Collapse doubled slashes in the path
        url = url!!.replace(Regex("(?<!https?:)//"), "/")

        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.blockNetworkImage = false
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.loadsImagesAutomatically = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setGeolocationEnabled(false)
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setNeedInitialFocus(false)
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.javaScriptEnabled = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.domStorageEnabled = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.loadWithOverviewMode = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.useWideViewPort = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.builtInZoomControls = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.displayZoomControls = false
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setSupportZoom(true)

        // setInitialScale takes a percentage, so with the usual scaleY of 1 the page opens at 300
        // percent.
        storeMapViewBinding.webViewContainer.webViewLayoutView.setInitialScale((300 * storeMapViewBinding.webViewContainer.webViewLayoutView.scaleY).toInt())
        storeMapViewBinding.webViewContainer.webViewLayoutView.webViewClient = object : WebViewClient() {
            // On a main-page error, the map is replaced by an inline "Store Map Unavailable" page
            // and the minimum font size is raised to 33.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of images and other sub-resources are ignored; only a failed main page is
                // replaced. The error code and description are logged only from API 23 up, the
                // level where WebResourceError provides them.
                if (!request.isForMainFrame) return
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    Logger.e(simpleName, error.errorCode.toString() + " => " + error.description)

                super.onReceivedError(view, request, error)
                storeMapViewBinding.webViewContainer.webViewLayoutView.loadData("<html><body><b></br></br></br<p style=\"font-size:20px\">&nbsp;&nbsp;&nbsp;Store Map Unavailable</p></b></body></html>", "text/html", "UTF-8")
                storeMapViewBinding.webViewContainer.webViewLayoutView.settings.minimumFontSize = 33
            }
        }
        storeMapViewBinding.webViewContainer.webViewLayoutView.loadUrl(url)
    }

    /**
     * Copies the loyalty barcode number to the clipboard and shows a success message built as
     * "<loyalty_number text> <number> <copied_to_clipboard text>". If no clipboard service is
     * returned, nothing is copied and no message appears.
     */
    private fun copyLoyaltyNumber() {
        val resources = activity.resources
        val msg = String.format("%s " + customer.loyaltyBarcodeNumber + " %s", resources.getString(R.string.loyalty_number),
            resources.getString(R.string.copied_to_clipboard))

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("loyaltyno", customer.loyaltyBarcodeNumber)
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
            NotifyUser.notifySuccess(activity, msg, null)
        }
    }

    /**
     * Builds the loyalty card with a barcode, number, title or banner and a wallet link, chosen by
     * guest status, V4 menu, barcode settings and company. The height is the card's height, 300 dp
     * without a card, or 100 dp for guests. Example: 300 dp at density 2.0 gives a card of (360 *
     * 2 + 0.5) = 720 px and a barcode of (600.5 / 2 + 20) = 320 px.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun setLoyalty(cardData: DashboardModel.CardModel?): View? {
        val loyaltyViewBinding = LoyaltyCardLayoutBinding.inflate(LayoutInflater.from(context))


        var density: Float
        var i1:Int
        var i2: Int
        var height: Float = if (cardData != null) cardData!!.height else 300f
        if (customer.isGuestUser) {
            height = 100f
        }
        density = activity.resources
            .displayMetrics.density

        i1 = ((height + 60) * density + 0.5f).toInt()
        val layoutParams2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i1)

        loyaltyViewBinding.loyaltyCardMain.minimumHeight = i1
        loyaltyViewBinding.loyaltyCardMain.layoutParams = layoutParams2
        i2 = ((height * density + 0.5f) / 2 + 20).toInt()
        val layoutParams3 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i2)

        loyaltyViewBinding.loyaltyCardBarcodeImage.minimumHeight = i2
        loyaltyViewBinding.loyaltyCardBarcodeImage.layoutParams = layoutParams3

        val companyId = whiteLabelConfig(context).companyId();

        // The rewards banner is loaded with a 250 ms crossfade and cached on disk, even when the
        // banner ends up hidden.
        Glide.with(activity!!.applicationContext)
            .load(whiteLabelConfig(context)!!.rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(loyaltyViewBinding.loyaltyCardBanner)

        // V4: guests see the banner, and members see the card title when it is not empty. Classic:
        // the banner is shown and the title hidden.
        if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
            if(customer.isGuestUser) {
                loyaltyViewBinding.tvLoyaltyTitle.visibility = View.GONE
                loyaltyViewBinding.loyaltyCardBanner.visibility = View.VISIBLE
            } else {
                loyaltyViewBinding.loyaltyCardBanner.visibility = View.GONE
                if (cardData?.title != null && cardData.title!!.isNotEmpty()) {
                    loyaltyViewBinding.tvLoyaltyTitle.text = cardData.title
                    loyaltyViewBinding.tvLoyaltyTitle.visibility = View.VISIBLE
                } else loyaltyViewBinding.tvLoyaltyTitle.visibility = View.GONE
            }
        } else {
            loyaltyViewBinding.tvLoyaltyTitle.visibility = View.GONE
            loyaltyViewBinding.loyaltyCardBanner.visibility = View.VISIBLE
        }

        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // i1 is reused as the barcode width: the screen width minus the horizontal activity margin
        // on both sides. The barcode height is fixed at 250 px.
        i1 = size.x - (activity.resources.getDimension(R.dimen.activity_horizontal_margin) * 2).toInt()
        // Returning false leaves the long press unconsumed after the number is copied.
        loyaltyViewBinding.loyaltyCardBarcodeLayout.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }

        loyaltyViewBinding.tvV4LoyaltyCardNo.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }

        // With a barcode number and barcodes enabled, GenerateBarcode draws it in the configured
        // type, and a null bitmap hides only the image. With barcodes disabled, the whole barcode
        // layout is hidden. With no number, the banner is shown instead.
        try {
            if (!TextUtils.isEmpty(customer.loyaltyBarcodeNumber)) {
                if (Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                    val barcodeBitmap = GenerateBarcode.generate(customer.loyaltyBarcodeNumber, Configuration.getInstance()!!.config!!.barcodeType,
                        i1, 250)
                    if (barcodeBitmap != null) {
                        loyaltyViewBinding.loyaltyCardBarcodeImage.setImageBitmap(barcodeBitmap)
                        loyaltyViewBinding.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                    }
                    else {
                        loyaltyViewBinding.loyaltyCardBarcodeImage.visibility = View.GONE
                    }
                }
                else {
                    loyaltyViewBinding.loyaltyCardBarcodeLayout.visibility = View.GONE
                }
            }
            else {
                loyaltyViewBinding.loyaltyCardBarcodeLayout.visibility = View.GONE
                loyaltyViewBinding.tvLoyaltyTitle.visibility = View.GONE
                loyaltyViewBinding.loyaltyCardBanner.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            com.weldevik.logger.Logger.e(simpleName ,"Exception: " + ex.message)
            ex.printStackTrace()
        } finally {
            // The finally block runs even after a barcode exception, so the listeners and
            // visibility below are applied in every case. The settings tap needs cardData and its
            // objectType, or the !! throws.
            loyaltyViewBinding.loyaltyCardClubSettings.setOnClickListener { dashboardView!!.onLinkClicked(it, getCardType(cardData!!.objectType!!)) }
            if (companyId == ConstantsValues.C_ID_COUNTY_MARKET || companyId == ConstantsValues.C_ID_MORE_REWARDS || companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_HARPS || companyId == ConstantsValues.C_ID_TEN_BOX) {
                loyaltyViewBinding.loyaltyCardClubSettings.visibility = View.GONE
            } else {
                loyaltyViewBinding.loyaltyCardClubSettings.visibility = View.GONE
                if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                    loyaltyViewBinding.loyaltyCardClubSettings.text = whiteLabelConfig(activity.applicationContext).clubSettingsButtonTitle
                    loyaltyViewBinding.loyaltyCardClubSettings.setTextColor(ContextCompat.getColor(activity, R.color.action_link_color))
                } else {
                    loyaltyViewBinding.loyaltyCardClubSettings.text = whiteLabelConfig(activity.applicationContext).clubSettingsButtonTitle
                    loyaltyViewBinding.loyaltyCardClubSettings.setTextColor(ContextCompat.getColor(activity,R.color.linkBlue))
                }
            }

            // Guests get no barcode, no number, no club settings and no wallet link.
            if (customer.isGuestUser) {
                loyaltyViewBinding.loyaltyCardBarcodeImage.visibility = View.GONE
                if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                    loyaltyViewBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                    loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                } else {
                    loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                }
                loyaltyViewBinding.loyaltyCardClubSettings.visibility = View.GONE
                loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.GONE
            } else {

                if (!TextUtils.isEmpty(customer.loyaltyBarcodeNumber)) {
                    loyaltyViewBinding.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                    // With isLoyaltyNumberEnable, the number is shown in loyaltyCardBarcodeNumber.
                    // On V4, tvV4LoyaltyCardNo also receives the text but stays hidden.
                    if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {

                        if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                            loyaltyViewBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                            loyaltyViewBinding.tvV4LoyaltyCardNo.text = customer.loyaltyNumber()
                            loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.VISIBLE
                            loyaltyViewBinding.loyaltyCardBarcodeNumber.text = customer.loyaltyNumber()
                        } else {
                            loyaltyViewBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                            loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.VISIBLE
                            loyaltyViewBinding.loyaltyCardBarcodeNumber.text = customer.loyaltyNumber()
                        }
                    } else {
                        loyaltyViewBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                        loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                    }

                    // The wallet link is offered only when the configured barcode type equals one
                    // entry of this list. Companies 3604 and 4532 never get it.
                    if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.ROOT)
                            .split(",").contains(whiteLabelConfig(context).barcodeType.orEmpty().lowercase(Locale.ROOT))) {
                        if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                            loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                        } else {
                            loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                        }

                        if (companyId == ConstantsValues.C_ID_MORE_REWARDS || companyId == ConstantsValues.C_ID_HORNBACHER) {
                            loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.GONE
                        }

                    }
                    else {
                        if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                            loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.GONE
                        } else {
                            loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.GONE
                        }
                    }

                }
                else {
                    loyaltyViewBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                    loyaltyViewBinding.loyaltyCardClubSettings.visibility = View.GONE
                    if (whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                        loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.GONE
                    } else {
                        loyaltyViewBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                    }
                }

            }
        }

        // Wallet tap: guests get a heads-up prompt. Members with a non-blank DashboardFragment.jwt
        // open the save-to-wallet URL with that token appended. Without a token, a member with a
        // loyalty number triggers the loyalty-object request; otherwise a CouponOperations dialog
        // opens and refreshes the screen on dismiss.
        loyaltyViewBinding.loyaltyCardWalletLink.setOnClickListener {
            if (customer.isGuestUser) {
                HeadsUpHandler.guestHeadsUp(fragManager, "")
            } else {
                if (DashboardFragment.jwt != null && DashboardFragment.jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                    val url = Uri.parse("https://www.android.com/payapp/savetoandroidpay/" + DashboardFragment.jwt)
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    activity.startActivity(intent)
                } else {
                    if (!TextUtils.isEmpty(customer.loyaltyNumber())) {
                        val observable: LiveData<BaseApiResponse> = LoyaltyTask.postGenerateLoyaltyObjAPICall(fragment!!.requireActivity()).observable

                        observable.observe(fragment!!) { LoyaltyResponseHandler(it) }
                    } else {
                        CouponOperations.openDialog(fragManager, object : DialogDismiss {
                            override fun dismissDialog() {
                                mainActivityInterface.setFragment(FragmentId.REFRESH)
                            }
                        })
                    }
                }
            }
        }

        return loyaltyViewBinding.root
    }

    /**
     * Builds a coupon grid card from the card's title and feed URL; cardData must not be null. The
     * loader is hidden and window touches are re-enabled at build time. The feed is requested once
     * now, and again on each refresh tap, through populateCoupons.
     */
    @SuppressLint("SetTextI18n")
    private fun setCoupon(cardData: DashboardModel.CardModel?) : View? {
        val couponViewBinding = DashboardProductsGridLayoutBinding.inflate(LayoutInflater.from(context))
        couponViewBinding.frameMainFeeds.visibility = View.GONE
        couponViewBinding.dashboardProductsGridCoreTitle.text = cardData!!.title
        couponViewBinding.dashboardProductsGridCoreTitle.isAllCaps = true
        couponViewBinding.dashboardProductsGridCoreIcon.setImageResource(R.drawable.ic_dorothy_offers_logo)

        couponViewBinding.dashboardProductsGridCoreIcon.visibility = View.GONE

        if (whiteLabelConfig(context).isEnableV4Menu) {
            couponViewBinding.dashboardProductsGridCoreNext.setTextColor(ContextCompat.getColor(context,R.color.action_link_color))
            TextViewCompat.setCompoundDrawableTintList(couponViewBinding.dashboardProductsGridCoreNext, ColorStateList.valueOf(ContextCompat.getColor(context,R.color.action_link_color)))
            couponViewBinding.dashboardProductsRefreshIcon.setColorFilter(ContextCompat.getColor(context,R.color.action_link_color))
        }

        couponViewBinding.dashboardProductsGridCoreNext.setOnClickListener {
            dashboardView!!.onLinkClicked(it, getCardType(cardData!!.objectType!!))
        }

        couponViewBinding.dashboardProductsGridProgressBar.smoothToHide()
        // Clearing FLAG_NOT_TOUCHABLE restores touch input on the activity window, in case an
        // earlier step blocked it.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val refresh = AnimationSet(true)
        refresh.setInterpolator(DecelerateInterpolator())
        refresh.fillAfter = true // Needed to keep the result of the animation
        refresh.isFillEnabled = true
        // One full turn, 0 to -360 degrees, about the icon's centre every 1.5 s with deceleration,
        // repeating until populateCoupons calls clearAnimation.
        val anim = RotateAnimation(0.0f, -360.0f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1500
        anim.repeatCount = Animation.INFINITE
        refresh.repeatMode = Animation.INFINITE
        anim.fillAfter = true
        refresh.addAnimation(anim)
        // Each refresh tap spins the icon, shows the progress bar and requests the feed again. A
        // missing apiURL is sent as "".
        couponViewBinding.dashboardProductsRefreshIcon.setOnClickListener {
            // Start animating the image
            couponViewBinding.dashboardProductsRefreshIcon.startAnimation(refresh)
            couponViewBinding.dashboardProductsGridProgressBar.smoothToShow()
            couponViewBinding.dashboardProductsGridProgressBar.visibility = View.VISIBLE


            // new api call w/ new viewmodel & callback & observable
            val application = activity.application
            val factory = DashboardViewModel.Factory(application)
            val dashboardViewModel = ViewModelProvider(fragment!!, factory).get(
                DashboardViewModel::class.java)
            dashboardViewModel.getDashboardFeedsDataVMProcess(cardData.apiURL ?: "",customer.browseStoreId)
            populateCoupons(couponViewBinding, dashboardViewModel)
        }

        val application = activity.application
        val factory = DashboardViewModel.Factory(application)
        val dashboardViewModel = ViewModelProvider(fragment!!, factory).get(
        DashboardViewModel::class.java)
        dashboardViewModel.getDashboardFeedsDataVMProcess(cardData.apiURL ?: "",customer.browseStoreId)
        populateCoupons(couponViewBinding, dashboardViewModel)

        return couponViewBinding.root
    }

    /**
     * Every emission stops the refresh spin and hides the progress bar. Success goes to
     * CouponsResponseHandler, a non-null failure shows the server message, and null changes
     * nothing else.
     */
    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun populateCoupons(couponViewBinding: DashboardProductsGridLayoutBinding, dashboardViewModel: DashboardViewModel?) {

        dashboardViewModel!!.feedDataObserver!!.observe(fragment!!) { response ->
            couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            couponViewBinding.dashboardProductsGridProgressBar.smoothToHide()
            if (response != null && response.isSuccessful) {
                CouponsResponseHandler(couponViewBinding, this).invoke(response)
            } else if (response != null) {
                NotifyUser.notifyError(activity, response.message, null)
            }
        }
    }


    /**
     * Shared by productList and shoppedTopProductList cards. Both need a title, objectType and
     * apiURL, or the !! throws. Top-product cards hide the next link, progress bar and refresh
     * icon and fill through TopProductsResponseHandler. Product lists use the specials handler and
     * keep the refresh action.
     */
    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun setSpecials(cardData: DashboardModel.CardModel?) : View? {
        val specialsViewBinding = DashboardProductsGridLayoutBinding.inflate(LayoutInflater.from(context))
        specialsViewBinding.frameMainFeeds.visibility = View.GONE
        specialsViewBinding.dashboardProductsGridCoreTitle.text = cardData!!.title
        specialsViewBinding.dashboardProductsGridCoreTitle.isAllCaps = true
        specialsViewBinding.dashboardProductsGridCoreIcon.setImageResource(R.drawable.ic_dorothy_offers_logo)
        specialsViewBinding.dashboardProductsGridCoreIcon.visibility = View.GONE

        if(whiteLabelConfig(context).isEnableV4Menu) {
            specialsViewBinding.dashboardProductsGridCoreNext.setTextColor(ContextCompat.getColor(context,R.color.action_link_color))
            TextViewCompat.setCompoundDrawableTintList(specialsViewBinding.dashboardProductsGridCoreNext, ColorStateList.valueOf(ContextCompat.getColor(context,R.color.action_link_color)))
            specialsViewBinding.dashboardProductsRefreshIcon.setColorFilter(ContextCompat.getColor(context,R.color.action_link_color))
        }

        specialsViewBinding.dashboardProductsGridCoreNext.setOnClickListener {
            dashboardView!!.onLinkClicked(it, getCardType(cardData.objectType!!))
        }

        specialsViewBinding.dashboardProductsGridProgressBar.smoothToHide()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
           val refresh = AnimationSet(true)
           refresh.interpolator = DecelerateInterpolator()
           refresh.fillAfter = true // Needed to keep the result of the animation
           refresh.isFillEnabled = true
           val anim = RotateAnimation(0.0f, -360.0f,
               RotateAnimation.RELATIVE_TO_SELF, 0.5f,
               RotateAnimation.RELATIVE_TO_SELF, 0.5f)
           anim.duration = 1500
           anim.repeatCount = Animation.INFINITE
           refresh.repeatMode = Animation.INFINITE
           anim.fillAfter = true
           refresh.addAnimation(anim)
        // Each refresh tap spins the icon, shows the progress bar, requests the feed again and
        // registers the specials observer.
        specialsViewBinding.dashboardProductsRefreshIcon.setOnClickListener {
            // Start animating the image
            specialsViewBinding.dashboardProductsRefreshIcon.startAnimation(refresh)
            specialsViewBinding.dashboardProductsGridProgressBar.smoothToShow()
            specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.VISIBLE


            // new api call w/ new viewmodel & callback & observable
            val application = activity.application
            val factory = DashboardViewModel.Factory(application)
            val dashboardViewModel = ViewModelProvider(fragment!!, factory).get(
                DashboardViewModel::class.java)
            dashboardViewModel.getDashboardFeedsDataVMProcess(cardData!!.apiURL!!,customer.browseStoreId)
            setSpecialsDataOnRecyclerView(specialsViewBinding, dashboardViewModel,fragment!!, activity)

        }


        val application = activity.application
        val factory = DashboardViewModel.Factory(application)
        val dashboardViewModel = ViewModelProvider(fragment!!, factory).get(
        DashboardViewModel::class.java)
        dashboardViewModel.getDashboardFeedsDataVMProcess(cardData.apiURL!!,customer.browseStoreId)
        // The type is read again, because loadDashboard routes both product-list types here.
        if (ViewType.RECENTACTIVITY == getCardType(cardData.objectType!!)) {
            specialsViewBinding.dashboardProductsGridCoreNext.visibility = View.GONE
            specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            specialsViewBinding.dashboardProductsRefreshIcon.visibility = View.GONE
            specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            setTopProductsOnRecyclerView(specialsViewBinding, dashboardViewModel,fragment!!,activity)
        } else {
            setSpecialsDataOnRecyclerView(specialsViewBinding, dashboardViewModel,fragment!!, activity)
        }

        return specialsViewBinding.root
    }

    /**
     * Every emission stops the spin and hides the progress bar. Success goes to
     * SpecialsResponseHandler with the activity, this generator and the fragment; a non-null
     * failure shows the server message.
     */
    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun setSpecialsDataOnRecyclerView(specialsViewBinding: DashboardProductsGridLayoutBinding, dashboardViewModel: DashboardViewModel?, fragment: Fragment?, activity: Activity?) {

        dashboardViewModel!!.feedDataObserver!!.observe(fragment!!) { response ->
            specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            specialsViewBinding.dashboardProductsGridProgressBar.smoothToHide()
            if (response != null && response.isSuccessful) {
                SpecialsResponseHandler(specialsViewBinding, activity!!, this, fragment).invoke(response)
            } else if (response != null) {
                NotifyUser.notifyError(activity!!, response.message, null)
            }
        }
    }

    /**
     * Unlike the specials observer, this one does not touch the progress bar or the icon, which
     * setSpecials has already hidden.
     */
    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun setTopProductsOnRecyclerView(specialsViewBinding: DashboardProductsGridLayoutBinding, dashboardViewModel: DashboardViewModel?, fragment: Fragment?, activity: Activity?) {

        dashboardViewModel!!.feedDataObserver!!.observe(fragment!!) { response ->
            if (response != null && response.isSuccessful) {
                TopProductsResponseHandler(specialsViewBinding, activity!!, fragment, this).invoke(response)
            } else if (response != null) {
                NotifyUser.notifyError(activity!!, response.message, null)
            }
        }
    }

    /**
     * Builds the horizontal menu row. The progress bar is hidden and window touches are restored
     * before the items are bound.
     */
    private fun setMenu(innerCards: ArrayList<DashboardModel.InnerCard>?): View? {
        val menuViewBinding = DashboardMenuGridLayoutBinding.inflate(LayoutInflater.from(context))
        menuViewBinding.dashboardMenuGridProgressBar.smoothToHide()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        setMenuDataOnRecyclerView(menuViewBinding, innerCards, activity)

        return menuViewBinding.root
    }

    /**
     * With items, the list is saved to preferences under a cleared "dashboardMenus" entry, then
     * sorted by orderIndex. Items with isVisible false are dropped (null counts as visible), and
     * "shop online" is dropped when no ecommerceURL is saved. Example: C(order 0), B(order 1,
     * hidden), A(order 2) shows C, A. A null or empty list hides the frame.
     */
    private fun setMenuDataOnRecyclerView(menuViewBinding: DashboardMenuGridLayoutBinding, innerCards: ArrayList<DashboardModel.InnerCard>?, activity: Activity) {
        if (innerCards != null && innerCards.size > 0) {

            AppPreferences.clear("dashboardMenus");
            AppPreferences.save(innerCards)

            var newInnerCards: ArrayList<DashboardModel.InnerCard>? = null
            var sortedInnerCards = innerCards?.sortedWith(compareBy { it.orderIndex })
            var filterInnerCards = sortedInnerCards?.filter { it.isVisible != false }
            if (TextUtils.isEmpty(AppPreferences.get("ecommerceURL"))) {
                filterInnerCards = filterInnerCards?.filter { it.screenName.toString().lowercase(Locale.ROOT) != "shop online" }
            }
            newInnerCards =  if (filterInnerCards != null) ArrayList(filterInnerCards) else newInnerCards

            // A tap casts the clicked object to InnerCard and dispatches it by controller name.
            val dashboardMenuAdapter = DashboardMenuAdapter(activity, newInnerCards, object : ListItemClickListener {
                override fun onItemClicked(obj: Any?, view: View, position: Int) {
                    val menuCard = obj as DashboardModel.InnerCard
                    menuItemClickListener(menuCard)
                }

                override fun <T : Any?> searchItemListener(list: ArrayList<T>?) {

                }
            })

            // A horizontal row with zero item offset and a zero-size scrollbar.
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(activity.applicationContext, LinearLayoutManager.HORIZONTAL, false)
            val itemDecoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(itemDecoration)
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = dashboardMenuAdapter
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.setScrollBarSize(0)

            menuViewBinding.frameMainFeeds.visibility = View.VISIBLE

        } else {
            menuViewBinding.frameMainFeeds.visibility = View.GONE
        }
    }

    /**
     * MenuHandler chooses the screen from the card's controllerName.
     */
    private fun menuItemClickListener(menuCard: DashboardModel.InnerCard) {
        MenuHandler.menuClickedByControllerName(menuCard, mainActivityInterface, activity)
    }

    /**
     * Shared by every instance of the class, so the guard against opening a second store dialog
     * survives dashboard rebuilds. Both store cards check and set it.
     */
    companion object {
        var isStoreDialogTapped = false
    }
}
