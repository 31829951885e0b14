/*
 * Shows a two-column grid of weekly ad flyer cards, with optional Specials and Fuel Rewards
 * shortcut cards and a carousel banner. After the view is created, the flyer count in the local
 * database decides whether the store data version check may force a by-type flyer fetch. That
 * check, or the fetch's response, then calls initView. initView builds the adapter over the shared
 * flyerCards list and requests the personal flyer list, then loads database flyers into the same
 * list, fetching once more if the database is still empty. Tapping a card opens one of two flyer
 * page fragments through MainActivityInterface.
 */
package com.weldevik.modules.flyer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.weldevik.R
import com.weldevik.animation.ViewAnimUtil
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.FragmentWeeklyAdflyerBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CarouselItemModel
import com.weldevik.models.FlyerCardModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SideMenuModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.LoadBannerAdView
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.ui.NonScrollingGridLayoutManager
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that shows weekly flyers list
 **/
class WeeklyAdFragment : WeldevikFragment(), View.OnClickListener, ListItemClickListener {

    /**
     * Set in onAttach to the same object as localActivityContext. Both are lateinit, so nothing
     * here may run before onAttach.
     */
    lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    lateinit var mainActivityInterface: MainActivityInterface
    lateinit var flyerSpecialBinding: FragmentWeeklyAdflyerBinding
    private lateinit var productViewModel: ProductViewModel
    lateinit var flyerDAO: FlyerDAO
    /**
     * Non-null when ConfigurationOperations.moduleCheck finds the matching module. initView uses
     * these to show the header and each shortcut card.
     */
    private var specialMenu: SideMenuModel? = null
    private var fuelMenu: SideMenuModel? = null
    private var products: ArrayList<ProductModel>? = null

    lateinit var flyerCardsAdapter: WeeklyAdCardAdapter
    /**
     * Shared with WeeklyAdCardAdapter: the fragment changes this list and then calls
     * notifyDataSetChanged on the main thread. Position 0 is the personal card, and database
     * flyers follow at 1, 2, 3 and so on.
     */
    private val flyerCards = ArrayList<FlyerCardModel>()
    private lateinit var storesViewModel: StoresViewModel
    /**
     * Filled from the carousel response. onBannerAnimate does nothing while it is null or empty.
     */
    private var carouselItemList: ArrayList<CarouselItemModel>? = null

    /**
     * Set only when a by-type fetch returns at least one flyer. Together with
     * isWeeklyFlyersRetried it limits getDatabaseFlyer to a single extra fetch, and both are reset
     * in onCreateView.
     */
    private var isGetWeeklyAdFlyersByTypeCall = false
    private var isWeeklyFlyersRetried = false
    /**
     * True when the local database held no flyers, so the version check fetches flyers even if the
     * version is unchanged.
     */
    private var syncCallOption = false

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        specialMenu = ConfigurationOperations.moduleCheck(
            localActivityContext,
            R.string.specials
        )
        fuelMenu = ConfigurationOperations.moduleCheck(
            localActivityContext,
            R.string.fuel_rewards
        )

        // The header row is shown when at least one of the two modules is enabled; each card
        // inside it is shown only for its own module.
        if (specialMenu != null || fuelMenu != null) {
            flyerSpecialBinding.llFlyerSpecialHeader.visibility = View.VISIBLE
            if (specialMenu != null) {
                flyerSpecialBinding.mcvFlyerSpecialSpecials.visibility = View.VISIBLE
            }
            if (fuelMenu != null) {
                flyerSpecialBinding.mcvFlyerSpecialFuelRewards.visibility =
                    View.VISIBLE
            }
        } else {
            flyerSpecialBinding.llFlyerSpecialHeader.visibility = View.GONE
        }
        val layoutManager = NonScrollingGridLayoutManager(
            localContext, NUM_COLUMNS, false
        )

        val itemDecoration =
            ItemOffsetDecoration(localContext, R.dimen.activity_horizontal_margin_half)

        // The first value from SystemInformation.dimensions, passed to the adapter as
        // maxDimension.
        val maxDimension = SystemInformation.dimensions(localActivityContext)[0]
        flyerCardsAdapter = WeeklyAdCardAdapter(localContext, this, maxDimension, flyerCards)
        flyerSpecialBinding.rvFlyerSpecial.layoutManager = layoutManager
        flyerSpecialBinding.rvFlyerSpecial.addItemDecoration(itemDecoration)
        flyerSpecialBinding.rvFlyerSpecial.adapter = flyerCardsAdapter
        // Hidden until fetchCarouselItemList returns a non-empty list.
        flyerSpecialBinding.bannerContainer.root.visibility=View.GONE
        fetchMyAdFlyers()
        // The carousel is skipped offline; flyers still load from the database through
        // fetchMyAdFlyers.
        if (networkOn()) {
            fetchCarouselItemList()
        }

    }

    private fun onClickListener() {

        // Only with the V4 menu enabled does the bottom sheet state change the grid's bottom
        // margin: 116 dp when collapsed or expanded, 56 dp in any other state.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(
                            116
                        )
                        else -> bottomViewAdjustOnV4(56)
                    }
                }
            }
            addMainSheetCallback(callback)
        }
        // View.setOnScrollChangeListener needs API 23, so older devices get no banner animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flyerSpecialBinding.nsvWeeklyAd.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                Handler(Looper.getMainLooper()).postDelayed({
                    if (scrollY < oldScrollY - 10) {
                        onBannerAnimate(true)
                    } else if (scrollY > oldScrollY - 20) {
                        onBannerAnimate(false)
                    } else {

                        onBannerAnimate(false)
                    }
                }, 500)

            })
        }

    }


    /**
     * getMyAdFlyers api call to fetch weekly flyer list
     */
    private fun fetchMyAdFlyers() {
        // Cleared first because initView can run again; without this, cards from an earlier load
        // would be duplicated.
        flyerCards.clear()
        val isNetworkON = networkOn()
        if (isNetworkON) {
            // Online, the database read waits until the personal list response arrives, so the
            // personal card is added before the database cards.
            productViewModel.getMyAdFlyers(getBrowseStoreId(), listId())
            // The observer is registered on each call, on the new LiveData that call returns, so
            // it sees that call's response only.
            productViewModel.myAdFlyerObserver.observe(this
            ) { products_list: ArrayList<ProductModel>? ->
                flyerSpecialBinding.loaderOn = false
                mainActivityInterface.screenAccessToggle(false)
                // A non-empty personal list adds one card at position 0, named from
                // R.string.just_for_me. openFlyer later matches on that same name.
                if (products_list != null && products_list.size > 0) {
                    val flyerCardModel = FlyerCardModel()
                    flyerCardModel.cardName = resources.getString(R.string.just_for_me)
                    flyerCardModel.position = 0
                    flyerCards.add(flyerCardModel)
                    flyerCardsAdapter.notifyDataSetChanged()
                }
                products = products_list
                getDatabaseFlyer()
            }
        } else {
            // Offline, the loader is cleared and only database flyers are shown.
            flyerSpecialBinding.loaderOn = false
            mainActivityInterface.screenAccessToggle(false)
            getDatabaseFlyer()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getDatabaseFlyer() {
        // The DAO query runs on the IO dispatcher; cards are built there, and flyerCards is
        // filled and the adapter notified back on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Unchecked cast: the DAO result is treated as an ArrayList.
            val listOfFlyer =
                flyerDAO.getFlyers() as ArrayList<WeeklyAdFlyerModel>
            if (listOfFlyer.size > 0) {

                // Numbering starts at 1 because position 0 belongs to the personal card.
                var i = 1
                val newCards = ArrayList<FlyerCardModel>()
                for (weeklyAdFlyerModel in listOfFlyer) {
                    val flyerCardModel = FlyerCardModel()
                    flyerCardModel.cardName =
                        weeklyAdFlyerModel.adFlyerTypeName ?: ""
                    // The sub text joins the formatted start and end dates with " - ". A missing
                    // date is passed to getFlyerDate as an empty string.
                    flyerCardModel.cardSubText = String.format(
                        "%s - %s", DateOperations.getFlyerDate(
                            weeklyAdFlyerModel.startDate
                                ?: ""
                        ), DateOperations.getFlyerDate(
                            weeklyAdFlyerModel.endDate
                                ?: ""
                        )
                    )
                    flyerCardModel.imageUrl =
                        weeklyAdFlyerModel.mediaPath
                    // The whole database model travels with the card, so openFlyer can pass it on
                    // in the bundle.
                    flyerCardModel.weeklyAdFlayer = weeklyAdFlyerModel
                    flyerCardModel.position = i
                    newCards.add(flyerCardModel)
                    i++
                }
                withContext(Dispatchers.Main) {
                    flyerCards.addAll(newCards)
                    flyerCardsAdapter.notifyDataSetChanged()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // An empty database after a by-type fetch has already reported flyers triggers
                    // one more fetch, once per view; after that, or when the fetch reports none,
                    // the "no flyer" text is shown instead.
                    if (isGetWeeklyAdFlyersByTypeCall && !isWeeklyFlyersRetried) {
                        isWeeklyFlyersRetried = true
                        fetchWeeklyFlyers()
                    } else {
                        /**
                         * Doing to display 'No flyer available' text on Flyer main page. To inform user there is no weekly ad flyers.
                         */
                        if (flyerCards.size <= 0) {
                            flyerSpecialBinding.loaderOn = false
                            mainActivityInterface.screenAccessToggle(false)
                            flyerSpecialBinding.errorContainer.globalBasicErrorContent.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Api call for weekly ad flyer list. Reloads the view once the response arrives.
     */
    private fun fetchWeeklyFlyers() {

        // Does nothing offline. On a response, the force-call preference is saved and initView
        // rebuilds the screen, which reads the database again.
        if (networkOn()) {
            storesViewModel.getWeeklyAdFlyersByType(
                getBrowseStoreId(), listId(), localContext
            )
            storesViewModel.weeklyFlyerObserver.observe(this
            ) { weeklyAdFlyers: ArrayList<WeeklyAdFlyerModel>? ->
                if (weeklyAdFlyers != null && weeklyAdFlyers.size > 0) {
                    // Only a non-empty response arms the single retry in getDatabaseFlyer; an
                    // empty one lets the no-flyer text show.
                    isGetWeeklyAdFlyersByTypeCall = true
                }
                AppPreferences.save("isForceCallWeeklyAdFlyerApi", true)
                initView() // view setup to call from success observe
            }
        }
    }

    /**
     * Used when the version check reports changed ad flyers. It records today's time, formatted
     * with VERSION_DATE_FORMAT, as adFlyerVersionSync and saves the whole version object before
     * rebuilding, whether or not any flyers came back.
     */
    private fun fetchWeeklyFlyers(storesVersion: StoreDataVersionModel) {

        if (networkOn()) {
            storesViewModel.getWeeklyAdFlyersByType(
                getBrowseStoreId(), listId(), localContext
            )
            storesViewModel.weeklyFlyerObserver.observe(this
            ) { weeklyAdFlyers: ArrayList<WeeklyAdFlyerModel>? ->
                storesVersion.adFlyerVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storesVersion, "storeDataVersion")
                if (weeklyAdFlyers != null && weeklyAdFlyers.size > 0) {
                    isGetWeeklyAdFlyersByTypeCall = true
                }
                initView() // view setup to call from success observe
            }
        }
    }


    /**
     * A successful response whose version model parses and reports changed ad flyers leads to
     * fetchWeeklyFlyers(newVersion). In every other case, including a failed or null response,
     * syncOption picks fetchWeeklyFlyers() when true and initView() when false.
     */
    private fun checkDataVersionAndLoadView(syncOption: Boolean) {
        // The cast holds because onCreateView sets this fragment as the binding's lifecycle owner.
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(flyerSpecialBinding.lifecycleOwner as WeeklyAdFragment
            ) { baseApiResponse ->

                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    val newVersion = baseApiResponse.getResponseObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                    )
                    Logger.d("WeeklyAdFragment", "storeDataVersion: " + Gson().toJson(newVersion))
                    val oldVersion =
                        AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                    Logger.d("WeeklyAdFragment", "oldVersions: " + Gson().toJson(oldVersion))

                    if (newVersion != null) {
                        // With no stored version yet, the stored preference is not updated here,
                        // and the comparison runs against an empty StoreDataVersionModel.
                        if (oldVersion != null) {
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                newVersion,
                                oldVersion,
                                localContext
                            )
                        }
                        if (StoreDataVersionCheck.versionCheckForAdFlyers(
                                newVersion,
                                oldVersion ?: StoreDataVersionModel()
                            )
                        ) {
                            fetchWeeklyFlyers(newVersion)
                        } else {
                            //If no changes found check api sync value is true for force call
                            if (syncOption) fetchWeeklyFlyers() else initView()
                        }
                    } else {
                        if (syncOption) fetchWeeklyFlyers() else initView()
                    }
                } else {
                    if (syncOption) fetchWeeklyFlyers() else initView()
                }
            }
    }

    /**
     * Navigate to next page for view flyer list.
     */
    private fun openFlyer(flyerCardModel: FlyerCardModel) {
        // The same bundle goes to both fragments; only one of them is passed to setFragment.
        var fragmentFlyerPageCm: FragmentFlyerPageCM? = null
        var fragmentFlyer: FragmentFlyerPage? = null

        try {
            val bundle = Bundle()
            bundle.putParcelable("weeklyAdFlyers", flyerCardModel)
            fragmentFlyer = FragmentFlyerPage()
            fragmentFlyer.arguments = bundle

            fragmentFlyerPageCm = FragmentFlyerPageCM()
            fragmentFlyerPageCm.arguments = bundle

            // For the company id checked here, the personal card, matched by its display name,
            // opens FragmentFlyerPage and every other card opens FragmentFlyerPageCM. All other
            // company ids always open FragmentFlyerPage.
            if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                if (flyerCardModel.cardName == localContext.getString(R.string.just_for_me)) {
                    mainActivityInterface.setFragment(
                        fragmentFlyer,
                        FragmentId.FragmentFlyerPageActivity.toString()
                    )
                } else {
                    mainActivityInterface.setFragment(
                        fragmentFlyerPageCm,
                        FragmentId.FragmentFlyerPageCM.toString()
                    )
                }
            } else {
                mainActivityInterface.setFragment(
                    fragmentFlyer,
                    FragmentId.FragmentFlyerPageActivity.toString()
                )
            }
        } catch (e: Exception) {
            // Any exception while building or navigating is printed, and the tap has no effect.
            e.printStackTrace()
        }
    }

    /**
     *
     * This method will be used to fetch carousel images
     *
     */
    private fun fetchCarouselItemList() {
        // Uses the same owner, factory and class as onCreateView, so ViewModelProvider returns the
        // StoresViewModel instance already stored for this fragment.
        val storesVM =
            ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application))[StoresViewModel::class.java]
        storesVM.getCarouselItemListVMProcess("4")
        observableGetCarouselList(storesVM)
    }

    private fun observableGetCarouselList(carouselItemsVM: StoresViewModel) {
        // Nothing is observed when observable is null. The banner is shown only for a successful
        // response whose data holds a non-empty carouselItemList array.
        carouselItemsVM.observable?.observe(viewLifecycleOwner, Observer { baseApiResponse ->
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    if (baseApiResponse?.data != null) {
                        val carouselItemListGson =
                            baseApiResponse.data.getAsJsonArray("carouselItemList").toString()
                        carouselItemList =
                            BaseApiResponse.getResponseArray(
                                carouselItemListGson,
                                CarouselItemModel::class.java
                            )
                        if (carouselItemList != null && carouselItemList!!.isNotEmpty()) {
                            flyerSpecialBinding.bannerContainer.root.visibility=View.VISIBLE
                            carouselItemList?.let {
                                LoadBannerAdView.setBannerAd(
                                    it,
                                    flyerSpecialBinding.bannerContainer,
                                    localActivityContext,
                                    mainActivityInterface
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun onBannerAnimate(isScrolledDown: Boolean) {

        // Without carousel items the banner stays hidden, and scrolling changes nothing.
        if (carouselItemList != null && carouselItemList!!.isNotEmpty()) {
            if (isScrolledDown) {
                ViewAnimUtil.expand(flyerSpecialBinding.bannerContainer.root)
            } else {
                ViewAnimUtil.collapse(flyerSpecialBinding.bannerContainer.root)
            }
        }
    }

    private fun bottomViewAdjustOnV4(margin: Int) {
        // Converts dp to pixels with rounding: at density 2.0, 116 dp gives 116 * 2 + 0.5 = 232.5,
        // truncated to 232 px.
        val px = margin * localContext.resources.displayMetrics.density + 0.5f
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, px.toInt())
        // Replaces the grid's layout params with match-parent width and height, and sets only the
        // computed bottom margin.
        flyerSpecialBinding.rvFlyerSpecial.layoutParams = params
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException unless the host activity implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        flyerSpecialBinding = FragmentWeeklyAdflyerBinding.inflate(inflater, container, false)
        // Needed by data binding and by checkDataVersionAndLoadView, which casts this owner back
        // to the fragment.
        flyerSpecialBinding.lifecycleOwner = this
        // Reset for each new view, so the one-time retry in getDatabaseFlyer is available again.
        isGetWeeklyAdFlyersByTypeCall = false
        isWeeklyFlyersRetried = false
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        )[ProductViewModel::class.java]
        storesViewModel = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        )[StoresViewModel::class.java]
        flyerSpecialBinding.onClick = this
        // Must be set here, before onViewCreated counts flyers through it.
        flyerDAO = AppDatabase.getDatabase(localContext).flyerDAO()
        flyerSpecialBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        flyerSpecialBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        flyerSpecialBinding.errorContainer.globalBasicErrorText.text =
            localContext.resources.getString(R.string.no_flyer_available)
        onClickListener()
        flyerSpecialBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                localContext,
                R.color.primaryColor
            )
        )
        // The starting grid margin follows MainActivity.isBottomSheetHidden: 56 dp when hidden,
        // 116 dp otherwise. In V4 mode the bottom sheet callback updates it later.
        if (!MainActivity.isBottomSheetHidden) bottomViewAdjustOnV4(116)
        else bottomViewAdjustOnV4(56)
        return flyerSpecialBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader and screen lock stay on until a flyer response or the database path turns
        // them off.
        flyerSpecialBinding.loaderOn = true
        mainActivityInterface.screenAccessToggle(true)
        var flyerCount = 0

        // The count is read on the IO dispatcher and the decision is made on the main thread. An
        // empty database sets syncCallOption, so the version check fetches flyers even without a
        // version change; offline, initView shows whatever the database holds.
        lifecycleScope.launch(Dispatchers.IO) {
            flyerCount = flyerDAO.getFlyerCount()

            withContext(Dispatchers.Main) {
                if (flyerCount <= 0) {
                    syncCallOption = true

                    if (networkOn()) checkDataVersionAndLoadView(syncCallOption) else initView()
                } else {
                    syncCallOption = false
                    if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                        AppPreferences.getBoolean("isForceCallWeeklyAdFlyerApi", false)
                    }
                    if (networkOn()) checkDataVersionAndLoadView(syncCallOption) else initView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title and loader state are set again on each resume.
        mainActivityInterface.setToolbar(0, 0, R.string.flyer, false, 0)
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false, "")
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the two shortcut cards are handled; other clicks are ignored.
            R.id.mcv_flyer_special_specials -> mainActivityInterface.setFragment(FragmentId.FragmentSpecial)
            R.id.mcv_flyer_special_fuel_rewards -> mainActivityInterface.setFragment(FragmentId.FragmentFuelProducts)
        }
    }

    override fun onItemClicked(data: Any?, view: View, position: Int) {
        // Only FlyerCardModel items open a flyer; null or other data is ignored.
        if (data != null) {
            if (data is FlyerCardModel) {
                openFlyer(data)
            }
        }
    }

    companion object {
        /**
         * Column count of the flyer grid.
         */
        private const val NUM_COLUMNS = 2
    }
}
