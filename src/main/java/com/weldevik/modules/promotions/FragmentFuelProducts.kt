/*
 * Shows fuel reward products from the local database, grouped by category or by aisle, with a text
 * search over those groups. On view creation it counts the stored products off the main thread. If
 * networkOn() is true, a store data version check decides whether ProductViewModel refetches from
 * the server; otherwise initView builds the sort tabs directly. Building the sort tabs selects the
 * first one, which reaches onTabSelected and queries the DAO for matching group names. With an
 * empty search those names fill a spinner whose selection loads a single-page pager; with a search
 * they become category tabs kept in step with pager pages. The fields sortKey, tabPosition and
 * isSearchEmpty carry state between these callbacks. onAttach must run before onCreateView because
 * it sets the context fields every later step uses.
 */
package com.weldevik.modules.promotions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FuelProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for both tab rows, the search input and the pager; loadInitialView and
 * initView register it.
 */
class FragmentFuelProducts: CoreFragment(), TabLayout.OnTabSelectedListener,
    View.OnClickListener, WeldevikSearchView.OnSearchQueryListener, ViewPager.OnPageChangeListener {

    lateinit var productCardsBinding: ActivityTabBasedProductCardsBinding
    /**
     * Set from whichever tab row fired onTabSelected, because this listener is on both rows.
     * getDatabaseFuelProducts uses it to reset that position's background in the category tab row.
     */
    private var tabPosition = 0
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * True when the local fuel product table was empty at creation; the version-check fallbacks
     * then fetch from the server instead of only showing stored data.
     */
    private var syncCallOption = false
    private lateinit var productViewModel: ProductViewModel
    private lateinit var fuelProductDAO: FuelProductsDAO
    /**
     * Holds "categorySortKey" or "aisleSortKey"; it picks the DAO query and is handed to every
     * ProductViewPagerAdapter.
     */
    private var sortKey = "categorySortKey"
    /**
     * Written only by onQueryTextSubmit; getDatabaseFuelProducts reads it to choose between the
     * spinner layout and the tab-plus-pager layout.
     */
    private var isSearchEmpty = true

    override fun onClick(v: View?) {

    }

    override fun afterTextChanged(newText: String?) {
    }

    /**
     * Serves both tab rows. A tab whose text equals either sort label, compared
     * case-insensitively, switches sortKey and re-queries. Any other tab is a category tab, and
     * the pager moves to its position, so selecting tab 2 shows page 2. A category named like a
     * sort label would therefore re-query instead of paging.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position ?: 0

        val tabText = (tab?.text ?: "").toString()
        when {
            tabText.equals(resources.getString(R.string.by_category), ignoreCase = true) -> {
                sortKey = "categorySortKey"
                getDatabaseFuelProducts()
            }
            tabText.equals(resources.getString(R.string.by_aisle), ignoreCase = true) -> {
                sortKey = "aisleSortKey"
                getDatabaseFuelProducts()
            }
            else -> {
                productCardsBinding.viewTabCardList.vpTabCardList.setCurrentItem(tab?.position ?: 0)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting repeats the selection, so tapping the active sort tab reloads the list.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    /**
     * A null or empty query counts as no search. Sort tabs are cleared before loadTopTabs because
     * it only appends; adding the first tab to the empty row selects it, which already queries
     * once before the explicit call below. A non-empty query clears the category tabs so the query
     * result can rebuild them. Returning true marks the submit as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        isSearchEmpty = query == null || query.isEmpty()
        if (isSearchEmpty) {
            productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
            loadTopTabs()
        } else {
            productCardsBinding.viewTabCardList.tlTabCardList.removeAllTabs()
        }

        getDatabaseFuelProducts()
        return true
    }

    /**
     * Each change posts its own delayed submit on the main thread, and earlier posts are not
     * cancelled, so typing three characters leads to three submits, each with the text it
     * captured.
     */
    override fun onQueryTextChange(newText: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)  // Trigger the search with the delayed newText
        }, ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC.toLong()) // 1000ms delay
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Works only while tab i and page i name the same group, which getDatabaseFuelProducts keeps
     * by building both from the same non-blank list.
     */
    override fun onPageSelected(position: Int) {
        productCardsBinding.viewTabCardList.tlTabCardList
            .getTabAt(position)?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface and be an Activity, or these
        // casts throw ClassCastException during attach.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        productCardsBinding = ActivityTabBasedProductCardsBinding.inflate(inflater, container, false)
        with(productCardsBinding) {
            // The binding observes LiveData with this fragment; checkDataVersionAndLoadView later
            // casts this owner back to FragmentFuelProducts to observe the version call.
            lifecycleOwner = this@FragmentFuelProducts

            // In the V4 menu the pager's bottom padding follows the main bottom sheet: 116 dp
            // while it shows and 56 dp while it is hidden.
            if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                if (!MainActivity.isBottomSheetHidden) {
                    bottomViewAdjustOnV4(116)
                } else {
                    bottomViewAdjustOnV4(56)
                }
                val wrappedDrawable = AppCompatResources.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)?.let { DrawableCompat.wrap(it) }
                DrawableCompat.setTint(wrappedDrawable!!, ContextCompat.getColor(localContext, R.color.primaryColor))
                // The first color applies to unselected tab text and the second to the selected
                // tab.
                viewTabCardList.tlTabCardList.setTabTextColors(ContextCompat.getColor(localContext, R.color.action_link_color), ContextCompat.getColor(localContext, R.color.white))
                viewTabCardList.tlTabCardSort.setTabTextColors(ContextCompat.getColor(localContext, R.color.action_link_color), ContextCompat.getColor(localContext, R.color.textPrimary))
                progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            }
            // The category tabs, pager and spinner start hidden; getDatabaseFuelProducts later
            // chooses which of them to show.
            setOnClick(this@FragmentFuelProducts)
            viewTabCardList.searchTlTabCardList.localSearchBarcode.visibility = View.GONE
            viewTabCardList.frameBtnFloating.visibility = View.GONE
            viewTabCardList.tlTabCardList.visibility = View.GONE
            viewTabCardList.vpTabCardList.visibility = View.GONE
            viewTabCardList.spSpecialsCategory.visibility = View.GONE
        }

        // Scoped to this fragment, so the fetched fuelProducts LiveData lives as long as the
        // fragment does.
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        )[ProductViewModel::class.java]

        fuelProductDAO = AppDatabase.getDatabase(localActivityContext).fuelProductDAO()

        loadInitialView()

        var productCount = 0
        // The count runs on the IO dispatcher and the branch runs on Main, because it changes
        // views. For example, a count of 0 sets syncCallOption to true, and the products are then
        // fetched even when the version check reports no change.
        lifecycleScope.launch(Dispatchers.IO) {
            productCount = AppDatabase.getDatabase(localActivityContext).fuelProductDAO().getFuelProductsCount()
            withContext(Dispatchers.Main) {
                syncCallOption = if (productCount > 0) {
                    false
                } else {
                    true
                }

                when {
                    networkOn() -> checkDataVersionAndLoadView(syncCallOption)
                    else -> initView()
                }
            }
        }
        // Registers the spinner selection, bottom sheet and tab background listeners once per
        // created view.
        onClickListener()


        return productCardsBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the fuel rewards title is passed to the host toolbar whenever
        // this fragment returns to the front.
        mainActivityInterface.setToolbar(0, 0, R.string.fuel_rewards, false, 0)
        mainActivityInterface.subscribeClick(null)
    }

    /**
     * Clearing first keeps repeated calls from duplicating sort tabs. Adding the first tab back
     * selects it, and that is what loads the product groups from the database.
     */
    internal fun initView() {
        with(productCardsBinding.viewTabCardList) {
            tlTabCardSort.removeAllTabs()
            loadTopTabs()
            vpTabCardList.addOnPageChangeListener(this@FragmentFuelProducts)
        }
    }

    /**
     * Shows the loader and passes true to screenAccessToggle until a fetch or the database query
     * ends. The error text is set now but stays hidden until a query returns no groups.
     */
    private fun loadInitialView() {
        mainActivityInterface.screenAccessToggle(true)
        productCardsBinding.loaderOn = true
        productCardsBinding.errorContainer.globalBasicErrorIcon.visibility =
            View.GONE
        productCardsBinding.errorContainer.globalBasicErrorContent.visibility =
            View.GONE
        productCardsBinding.errorContainer.globalBasicErrorText.text =
            resources.getString(R.string.fuel_reward_error)
        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(this)
        with(productCardsBinding.viewTabCardList.searchTlTabCardList) {
            localSearchViewInput.setOnQueryTextListener(this@FragmentFuelProducts)
            var hint = resources.getString(R.string.search_in)
            // Joins the two strings with one space to form the search hint.
            hint = String.format(
                "%s %s",
                hint,
                resources.getString(R.string.fuel_rewards)
            )
            localSearchViewInput.hint = hint
            localSearchBarcode.visibility = View.GONE
        }

    }

    /**
     * Asks the view model to fetch fuel products for the browsed store and list. Every emission of
     * fuelProducts hides the loader, passes false to screenAccessToggle and rebuilds the tabs from
     * the refreshed table. When offline it only notifies the user.
     */
    private fun getFuelProducts() {
        if (CheckInternet.check()) {
            mainActivityInterface.screenAccessToggle(true)
            productCardsBinding.loaderOn = true
            productViewModel.getFuelProducts(getBrowseStoreId(), listId(), localActivityContext.applicationContext)
            productViewModel.fuelProducts.observe(viewLifecycleOwner) {
                productCardsBinding.loaderOn = false
                mainActivityInterface.screenAccessToggle(false)
                initView()
            }
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * Same as the plain fetch, but on each emission it stamps loyaltyRewardsProductsVersionSync
     * with the current time. It then saves the model under "storeDataVersion", so the next version
     * check compares against this sync.
     */
    private fun getFuelProducts(storeDataVersionModel: StoreDataVersionModel) {
        if (CheckInternet.check()) {
            mainActivityInterface.screenAccessToggle(true)
            productCardsBinding.loaderOn = true
            productViewModel.getFuelProducts(getBrowseStoreId(), listId(), localActivityContext.applicationContext)
            productViewModel.fuelProducts.observe(viewLifecycleOwner) {
                productCardsBinding.loaderOn = false
                storeDataVersionModel.loyaltyRewardsProductsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                mainActivityInterface.screenAccessToggle(false)
                initView()
            }
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * Always adds the category tab, and adds the aisle tab only when stores have aisles. The row
     * is visible only with two tabs; with one it stays hidden, but the tab's automatic selection
     * still drives the first load.
     */
    private fun loadTopTabs() {
        var tabItems = arrayOf(localActivityContext.applicationContext.resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            tabItems = arrayOf(
                localActivityContext.applicationContext.resources.getString(R.string.by_category),
                localActivityContext.applicationContext.resources.getString(R.string.by_aisle))
        }

        for (tabItem in tabItems) {
            val tab = productCardsBinding.viewTabCardList.tlTabCardSort.newTab()
            tab.text = tabItem
            productCardsBinding.viewTabCardList.tlTabCardSort.addTab(tab)
        }

        if (productCardsBinding.viewTabCardList.tlTabCardSort.tabCount > 1) {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.VISIBLE
        } else {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.GONE
        }
    }

    /**
     * The search text is read on the main thread before the IO launch and wrapped in % signs, so
     * the DAO returns group names containing it.
     */
    private fun getDatabaseFuelProducts() {
        productCardsBinding.loaderOn = true
        var productCategoriesList: List<String>
        // Puts the plain background back on the tab at tabPosition before the list changes.
        productCardsBinding.viewTabCardList.tlTabCardList
            .getTabAt(tabPosition)?.view
            ?.background = ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
        val text = productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText

        lifecycleScope.launch(Dispatchers.IO) {
            productCategoriesList = if (sortKey == "categorySortKey") {
                AppDatabase.getDatabase(localActivityContext).fuelProductDAO().getFuelProductsCategoryList("%$text%")
            } else {
                AppDatabase.getDatabase(localActivityContext).fuelProductDAO().getFuelProductsAisleList("%$text%")
            }

            withContext(Dispatchers.Main) {
                productCardsBinding.loaderOn = false
                // A non-empty result hides the error and shows one of two layouts, depending on
                // whether a search is active.
                if (!productCategoriesList.isNullOrEmpty()) {
                    productCardsBinding.errorContainer.globalBasicErrorContent.visibility =
                        View.GONE

                    if (isSearchEmpty) {
                        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
                        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE
                        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.VISIBLE
                        val categoryCustomAdapter = CategoryCustomAdapter(productCategoriesList, localContext)
                        productCardsBinding
                            .viewTabCardList
                            .spSpecialsCategory
                            .adapter = categoryCustomAdapter
                        // Converts 12 dp to pixels with rounding: at density 2.0, 12 * 2.0 + 0.5 =
                        // 24.5 gives 24 px.
                        val density = localContext.resources.displayMetrics.density
                        // Multiply by the desired dp value, and convert it to pixels
                        val desiredOffsetInPixels = (12 * density + 0.5f).toInt()
                        productCardsBinding.viewTabCardList.spSpecialsCategory.dropDownVerticalOffset = desiredOffsetInPixels
                    } else {
                        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE
                        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.VISIBLE
                        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
                        productCardsBinding.errorContainer.globalBasicErrorContent    .visibility = View.GONE

                        // Blank entries get no tab and no page, so tab positions and page
                        // positions stay aligned for onPageSelected.
                        productCardsBinding.viewTabCardList.tlTabCardList.removeAllTabs()
                        for (query in productCategoriesList) {
                            if (query.isNotBlank()) {
                                val tab: TabLayout.Tab = productCardsBinding.viewTabCardList.tlTabCardList.newTab()
                                tab.text = query

                                productCardsBinding.viewTabCardList.tlTabCardList.addTab(tab)
                            }
                        }

                        // Gets the same non-blank names as the tabs, plus the sort key and search
                        // text, so each page lists products for one group.
                        val uwProductViewPagerAdapter = ProductViewPagerAdapter(
                            productCategoriesList.filter { it.isNotBlank() },
                            sortKey,
                            text,
                            ProductSource.FUELPRODUCT,
                            null,
                            childFragmentManager
                        )
                        productCardsBinding.viewTabCardList.vpTabCardList.adapter = uwProductViewPagerAdapter
                    }

                } else {
                    // No matching groups: only the error content stays visible.
                    with(productCardsBinding) {
                        viewTabCardList.spSpecialsCategory.visibility = View.GONE
                        // The sort tabs stay while there is another sort to switch back to.
                        if (viewTabCardList.tlTabCardSort.tabCount <= 1) {
                            viewTabCardList.tlTabCardSort.visibility = View.GONE
                        }
                        viewTabCardList.tlTabCardList.visibility = View.GONE
                        viewTabCardList.vpTabCardList.visibility = View.GONE
                        errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                        // With a blank search and no groups, there is nothing to search, so the
                        // search input is hidden too.
                        if (text.isBlank()) {
                            viewTabCardList.searchTlTabCardList.localSearchViewInput.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the version call. If dataVersionApiCall returns null, no branch runs: no fetch and
     * no initView. A server model whose loyalty products version differs from the stored one, or
     * from an empty model when none is stored, leads to the versioned fetch. Every other case,
     * including a failed response, fetches only when syncOptionValue is true and otherwise just
     * builds the view.
     */
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        val call = StoreDataVersionCheck.dataVersionApiCall(localContext)
        call?.observe(productCardsBinding.lifecycleOwner as FragmentFuelProducts) { response ->
            if (response != null && response.isSuccessful) {
                val storeDataVersionModel = response.getResponseObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )

                Logger.d("FragmentFuelProducts","storeDataVersion: ${Gson().toJson(storeDataVersionModel)}")

                val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d("FragmentFuelProducts","oldVersions: ${Gson().toJson(oldVersions)}")

                if (storeDataVersionModel != null) {
                    if (oldVersions != null) {
                        // Stored versions are merged only when some were saved before.
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersionModel,
                            oldVersions,
                            localContext
                        )
                    }
                    if (StoreDataVersionCheck.versionCheckForLoyaltyProducts(storeDataVersionModel, oldVersions ?: StoreDataVersionModel())) {
                        getFuelProducts(storeDataVersionModel)
                    } else {
                        if (syncOptionValue) {
                            getFuelProducts()
                        } else {
                            initView()
                        }
                    }
                } else {
                    if (syncOptionValue) {
                        getFuelProducts()
                    } else {
                        initView()
                    }
                }
            } else {
                if (syncOptionValue) {
                    getFuelProducts()
                } else {
                    initView()
                }
            }
        }
    }

    private fun onClickListener() {
        productCardsBinding.viewTabCardList.spSpecialsCategory
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Records the position in MainActivity and styles the spinner's first child as the
            // selected item; that child must be an AppCompatTextView or the cast throws. The pager
            // then gets a one-page adapter for the chosen name with the current sort key and
            // search text.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                MainActivity.selectedDropDownPosition = position
                if (ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on) != null && parent?.getChildAt(0) != null) {
                    val child = parent.getChildAt(0) as AppCompatTextView
                    child.background =
                        ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        )
                }
                val query = productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText
                val uwProductViewPagerAdapter = ProductViewPagerAdapter(
                    arrayListOf(parent?.selectedItem.toString()),
                    sortKey,
                    query,
                    ProductSource.FUELPRODUCT,
                    null,
                    childFragmentManager
                )
                productCardsBinding.viewTabCardList.vpTabCardList.adapter = uwProductViewPagerAdapter
                productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Collapsed or expanded sheet states give 116 dp of pager padding; any other state, such
        // as dragging or hidden, gives 56 dp.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            bottomViewAdjustOnV4(116)
                        }
                        else -> {
                            bottomViewAdjustOnV4(56)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            }
            addMainSheetCallback(callback)
        }

        // Registered in addition to the fragment's own listener on this row; it only swaps the
        // highlighted and plain backgrounds as category tabs change.
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.white_rounded_rectangle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Converts dp to pixels with rounding and sets it as the pager's bottom padding: 116 dp at
     * density 2.0 gives 232.5, which becomes 232 px.
     */
    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val density = localActivityContext.resources.displayMetrics.density
        val desiredOffsetInPixels = (listPaddingValue * density + 0.5f).toInt()

        productCardsBinding.viewTabCardList.vpTabCardList
            .setPadding(0, 0, 0, desiredOffsetInPixels)
    }
}
