/*
 * Shows one expandable, category-grouped product list behind three tabs: favourites, recent
 * purchases and list history. Choosing a tab starts that tab's load. Favourites come from the
 * local database, refreshed from the network when it is on. Recent purchases and list history come
 * through FavouriteViewModel observers. Grouping runs on the IO dispatcher, and the result is
 * posted to Main, where the matching init*View method builds a new ProductListExpandableAdapter.
 * selectedTabName, lastExpandedPosition and observerOn are shared by every path and decide what is
 * drawn. Dialog, search and bottom-sheet callbacks then change single items in the current
 * adapter, or reselect tab 0 to reload it.
 */
package com.weldevik.modules.favourites

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.MyFavFragmentLayoutBinding
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the listener for its own search view, list rows, tabs, dialogs and shopping bottom
 * sheet, so all of these events land in this one object.
 */
class FavouritesFragment : WeldevikFragment(), DialogDismissListener,
    WeldevikSearchView.OnSearchQueryListener, ProductListExpandableAdapter.SearchResultCheckClicked, TabLayout.OnTabSelectedListener, BottomSheetShoppingList.BottomSheetCallBack {

    /**
     * The same host Activity as localContext, kept under its Activity type for application,
     * resources and soft-keyboard calls.
     */
    private lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    /**
     * The host activity cast in onAttach. Used to set the toolbar and passed on to shopping
     * operations.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private val simpleName = FavouritesFragment::class.java.simpleName
    /**
     * Rebuilt on every successful tab load. Search, dialog and bottom-sheet callbacks reach it
     * through ?. so they do nothing before the first load.
     */
    private var productListAdapter: ProductListExpandableAdapter? = null
    /**
     * Recent purchases after filterProductWithId. refreshPurchaseHistory regroups from this list.
     */
    private var productPurchasedList: ArrayList<ProductModel>? = null
    /**
     * Raw list-history products from the last history fetch. Reused on later visits to the tab so
     * the network call is not repeated.
     */
    private var historyProducts = arrayListOf<ProductModel>()
    private var productUpdated: Boolean = false
    /**
     * Set in onTabSelected for each tab and passed to addProductWithApi, so an add is tagged with
     * the tab it came from.
     */
    private var productSource = ProductSource.MYFAVORITES
    private var selectedTabPosition: Int = 0
    /**
     * Text of the current tab. Compared case-insensitively with the tab resource strings to decide
     * which init*View may draw and which refresh path a callback takes.
     */
    private var selectedTabName: String? = ""
    /**
     * Index of the only open group, or -1 when none. onTabSelected resets it to 0, which init*View
     * methods treat as "nothing to restore".
     */
    private var lastExpandedPosition = -1
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favoriteViewModel: FavouriteViewModel
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var shoppingDAO: ShoppingDAO
    private lateinit var binding: MyFavFragmentLayoutBinding
    /**
     * Handed to BottomSheetShoppingList in onCreateView. It must be set by onClickListener before
     * that call, or null would be registered.
     */
    private var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack? = null
    /**
     * Checked on Main before any coroutine result is drawn. Nothing in this class sets it to
     * false.
     */
    internal var observerOn = true
    /**
     * Grouped list-history result. When it is non-empty, onTabSelected shows it again without
     * reloading.
     */
    internal var productGroups: ArrayList<ProductGroupModel>? = null

    /**
     * Runs before onCreateView and sets all three context fields. The host must implement
     * MainActivityInterface and be an Activity, or a cast throws ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Order matters here. The DAO and view models must exist before initView selects the first
     * tab, and that selection starts fetchFavourites. onClickListener must set bottomSheetCallBack
     * before it is registered with the bottom sheet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyFavFragmentLayoutBinding.inflate(inflater, container, false)
        favoriteDAO = AppDatabase.getDatabase(localContext).favouriteDAO()
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(ShoppingViewModel::class.java)
        favoriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(FavouriteViewModel::class.java)
        initView()
        onClickListener()
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        return binding.root
    }

    /**
     * Selecting the tab that is already selected fires onTabReselected, which reruns
     * onTabSelected. So each resume reloads the current tab.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.my_faves, false, 0)
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        val tab = binding.globalTabLayoutInclude.globalTabs.getTabAt(selectedTabPosition)
        tab?.select()
    }

    /**
     * Cancels pending IO grouping jobs so their results are never posted after the fragment stops.
     * The scope stays usable for later launches.
     */
    override fun onStop() {
        super.onStop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     *
     * This function used to load upper tabs.
     *
     */
    private fun loadTabs() {
        // Tab order is fixed. Index 0 is always favourites, and the tab-0 reselects used elsewhere
        // depend on that.
        val tabList: Array<String> = arrayOf(
                ChangeCase.toTitleCase(localActivityContext.applicationContext.resources.getString(R.string.my_faves)),
                ChangeCase.toTitleCase(localActivityContext.applicationContext.resources.getString(R.string.recent_purchases)),
                ChangeCase.toTitleCase(localActivityContext.applicationContext.resources.getString(R.string.list_history))
        )
        for (i in 0 until tabList.size) {
            val newTab = binding.globalTabLayoutInclude.globalTabs.newTab()
            newTab.text = tabList[i]
            binding.globalTabLayoutInclude.globalTabs.addTab(newTab)
        }
        // Adding the first tab already selects it, before this listener exists. The select() below
        // then hits the same tab and arrives as onTabReselected, which still starts the favourites
        // load.
        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this)
        val tab = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
        tab?.select()
        // Sets the same title-cased value that onTabSelected has just stored from the tab text.
        selectedTabName = ChangeCase.toTitleCase(localActivityContext.resources.getString(R.string.my_faves))
    }

    /**
     * Opens the product detail dialog with this fragment as its listener, so closing it arrives in
     * dismissed.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    /**
     * Initialize view
     */
    private fun initView() {
        // The binding's lifecycle owner is this fragment. The observers in searchResultItemChecked
        // cast it back to FavouritesFragment.
        binding.lifecycleOwner = this

        lastExpandedPosition = -1
        // The shopping DAO is opened here. favoriteDAO was opened in onCreateView.
        shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()

        binding.root.setBackgroundColor(ContextCompat.getColor(localContext, R.color.white))
        binding.globalTabLayoutInclude.globalTabs.tabGravity = TabLayout.GRAVITY_FILL
        binding.localSearchViewInclude.localSearchViewInput.requestFocus()
        val strHintPrefix = String.format("%s %s", localActivityContext.resources.getString(R.string.search_in), localActivityContext.resources.getString(R.string.my_faves))
        // The hint reads "search in" plus the favourites title, in lower case. onTabSelected swaps
        // the second part per tab.
        binding.localSearchViewInclude.localSearchViewInput.hint = strHintPrefix.lowercase(Locale.getDefault())
        binding.myFavFragmentTitle.text = ChangeCase.toTitleCase(binding.myFavFragmentTitle.text.toString())
        // show header
        binding.myFavHeaderLayout.visibility = View.VISIBLE
        binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorIcon.visibility = View.GONE
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        binding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        // Load upper tabs
        loadTabs()
        // Adjust content view for the v4 menu
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(56)
            } else {
                bottomViewAdjustOnV4(116)
            }
            binding.globalTabLayoutInclude.globalTabs.setTabTextColors(ContextCompat.getColor(localContext, R.color.textPrimary), ContextCompat.getColor(localContext, R.color.action_link_color))
            binding.coreProgressBar.indicatorColor = ContextCompat.getColor(localContext, R.color.primaryColor)
        }
    }

    /**
     * set click listener
     */
    private fun onClickListener() {
        bottomSheetCallBack = this
        binding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        // Keeps at most one group open. For example, with group 2 open, expanding group 4
        // collapses 2, stores 4 and scrolls to it.
        binding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                binding.expandableListViewLayoutInclude.expandableListView.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
            binding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(groupPosition)
        }
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Updates the list margin as the shared bottom sheet changes state. Expanded or
            // collapsed gives 116dp; any other state, such as hidden or dragging, gives 56dp.
            MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Runs the filter and category grouping on IO, caches the groups in productGroups and draws
     * them on Main. An empty historyProducts still gets grouped, and initHistoryView then shows
     * the no-data view for an empty result.
     */
    private fun updateAndLoadHistoryProducts() {
        coroutineScope.launch(Dispatchers.IO) {
            // The filter runs on a non-empty list before it is grouped.
            if (historyProducts.size > 0) {
                historyProducts = SearchResultHandler.filterProductWithId(historyProducts)
            }
            productGroups = SearchResultHandler.categoryBasedSort(historyProducts, listId(), localContext)
            withContext(Dispatchers.Main) {
                if (observerOn) {
                    initHistoryView(productGroups)
                }
            }
        }
    }

    /**
     * This function used to fetch the list history.
     */
    private fun fetchListHistoryAPICall() {
        // Shows the progress bar and asks the view model for this list's history at browseStoreId.
        // Each emission of fetchHistoryObserver replaces historyProducts.
        binding.coreProgressBar.visibility = View.VISIBLE
        val mFavoriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(FavouriteViewModel::class.java)
        mFavoriteViewModel.getListHistoryVMProcess(listId(), browseStoreId)
        mFavoriteViewModel.fetchHistoryObserver.observe(this)
        { products ->
            historyProducts = products ?: arrayListOf()
            if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                initHistoryView(null)
            }
        }
    }

    /**
     * Copies favourite, quantity and shopping-list ids from the changed product onto the first
     * cached history entry with the same productId, in place. Later groupings and reloads of the
     * tab then show the new state.
     */
    private fun refreshListHistory(product: ProductModel) {
        if (historyProducts.size > 0) {
            for (historyProduct in historyProducts) {
                if (historyProduct.productId == product.productId) {
                    historyProduct.watchListItemId = product.watchListItemId
                    historyProduct.quantity = product.quantity
                    historyProduct.shoppingListItemId = product.shoppingListItemId
                    break
                }
            }
        }
    }

    /**
     * This function used to show the list history view
     *
     */
    internal fun initHistoryView(groups: ArrayList<ProductGroupModel>?) {
        // Draws the history groups unless they are null or empty. Unlike the other two views, this
        // one does not check selectedTabName before drawing.
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        if (groups != null && groups.size > 0) {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
            productListAdapter = ProductListExpandableAdapter(localContext, groups, this, "")
            binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
            // A new adapter starts unfiltered, so any text still in the search box is applied
            // again.
            if (binding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty()) onQueryTextChange(binding.localSearchViewInclude.localSearchViewInput.searchText)
            // Only a group index above 0 is re-expanded. The 0 that onTabSelected sets leaves
            // every group closed.
            if (lastExpandedPosition > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
            }
        } else {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.no_data_found)
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        }
        binding.coreProgressBar.visibility = View.GONE
    }

    /**
     * This function used to fetch Recent purchase.
     *
     */
    private fun fetchRecentPurchaseAPICall() {
        // Requests recent purchases by list and store id as strings. The observed response goes
        // through success and STATUS_OK checks before its recentPurchaseList array is read.
        binding.coreProgressBar.visibility = View.VISIBLE
        val mFavoriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(FavouriteViewModel::class.java)
        mFavoriteViewModel.getRecentPurchasesVMProcess(listId().toString(), browseStoreId.toString())
        mFavoriteViewModel.observable?.observe(this)
        { stringResponse ->
            if (stringResponse != null) {
                if (stringResponse.isSuccessful) {
                    if (stringResponse.statusCode == ConstantsValues.STATUS_OK) {
                        if (stringResponse.data!!.has("recentPurchaseList")) {
                            productPurchasedList = stringResponse.getResponseArray("recentPurchaseList", ProductModel::class.java)
                            // Filters by product id before the emptiness check, so a list that the
                            // filter empties shows the no-data view.
                            productPurchasedList = SearchResultHandler.filterProductWithId(productPurchasedList!!)
                            if (productPurchasedList != null && productPurchasedList!!.size > 0) {
                                sortPurchaseView(productPurchasedList!!)
                            } else {
                                initPurchaseView(null)
                            }
                        }
                    } else {
                        // A non-OK status, an unsuccessful response and a null response all show
                        // the no-data view.
                        initPurchaseView(null)
                    }
                } else {
                    initPurchaseView(null)
                }
            } else {
                initPurchaseView(null)
            }
        }
    }

    /**
     * Groups productPurchasedList again on IO. On Main it copies favourite, quantity and
     * shopping-list ids from the product onto the first grouped entry with the same productId. If
     * no purchases are loaded, it shows the empty purchase view.
     */
    private fun refreshPurchaseHistory(product: ProductModel) {
        binding.coreProgressBar.visibility = View.VISIBLE
        coroutineScope.launch(Dispatchers.IO) {
            if (productPurchasedList != null) {
                val categoryProductsList = SearchResultHandler.categoryBasedSort(productPurchasedList!!, listId(), localContext)
                withContext(Dispatchers.Main) {
                    if (observerOn) {
                        binding.coreProgressBar.visibility = View.GONE
                        for (productGroupModel in categoryProductsList.flatMap { it.searchResultList }) {
                            if (product.productId == productGroupModel.productId) {
                                productGroupModel.watchListItemId = product.watchListItemId
                                productGroupModel.quantity = product.quantity
                                productGroupModel.shoppingListItemId = product.shoppingListItemId
                                break
                            }
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (observerOn) {
                        initPurchaseView(null)
                    }
                }
            }
        }
    }

    /**
     * Stores the filtered purchases, groups them by category on IO and draws them on Main. An
     * exception thrown during grouping falls back to the empty purchase view.
     */
    private fun sortPurchaseView(products: ArrayList<ProductModel>) {
        binding.coreProgressBar.visibility = View.VISIBLE
        coroutineScope.launch(Dispatchers.IO) {
            try {
                productPurchasedList = products
                val categoryProductsList = SearchResultHandler.categoryBasedSort(productPurchasedList!!, listId(), localContext)
                withContext(Dispatchers.Main) {
                    if (observerOn) {
                        binding.coreProgressBar.visibility = View.GONE
                        initPurchaseView(categoryProductsList)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (observerOn) {
                        initPurchaseView(null)
                    }
                    // The stack trace is printed even when observerOn is false.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * This function used to handel Recent purchase View
     *
     * @return void
     */
    internal fun initPurchaseView(groups: ArrayList<ProductGroupModel>?) {
        // Draws only while the recent-purchases tab is selected, so a late result cannot replace
        // another tab's list. The progress bar is hidden in every case.
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.recent_purchases), ignoreCase = true)) {
            if (groups != null && groups.size > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
                // Unlike the other tabs, the adapter receives the last_purchased label as its
                // fourth argument.
                productListAdapter = ProductListExpandableAdapter(localContext, groups, this, localActivityContext.resources.getString(R.string.last_purchased))
                binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
                if (binding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty()) onQueryTextChange(binding.localSearchViewInclude.localSearchViewInput.searchText)
            } else {
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.no_data_found)
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
            }
        }
        binding.coreProgressBar.visibility = View.GONE
    }

    /**
     * This function used to fetch Favourites.
     *
     */
    private fun fetchFavourites() {
        // Online, the view model refreshes favourites and each emission then reloads the list from
        // the database. Offline, the database is read directly. So the list always comes from
        // favoriteDAO.
        try {
            if (networkOn()) {
                binding.coreProgressBar.visibility = View.VISIBLE
                favoriteViewModel.fetchFavorites(localActivityContext.applicationContext, listId(), browseStoreId)
                // Observes with the view's lifecycle owner. The history and purchase fetches
                // observe with the fragment itself.
                favoriteViewModel.fetchFavoriteObserver.observe(viewLifecycleOwner)
                {
                    fetchAndLoadDbFavorite()
                }
            } else {
                fetchAndLoadDbFavorite()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    /**
     * Reads every stored favourite on IO and builds the grouped list with
     * FavouriteOperations.makeFavList for the current list id, then draws it on Main.
     */
    private fun fetchAndLoadDbFavorite() {
        binding.coreProgressBar.visibility = View.VISIBLE
        coroutineScope.launch(Dispatchers.IO) {
            val favoriteModelList = ArrayList(favoriteDAO.getAllFavouriteItems())
            val productList = FavouriteOperations.makeFavList(favoriteModelList, localContext, listId())
            withContext(Dispatchers.Main) {
                if (observerOn) {
                    initFavoriteView(productList)
                }
            }
        }
    }

    /**
     * Rebuilds the favourite groups from the database. If the product is a favourite
     * (watchListItemId > 0), it copies quantity and shopping-list id onto the first entry whose
     * product id and watch-list id both match.
     */
    private fun refreshFavorites(product: ProductModel) {
        binding.coreProgressBar.visibility = View.VISIBLE
        coroutineScope.launch(Dispatchers.IO) {
            val favoriteModelList = ArrayList(favoriteDAO.getAllFavouriteItems())
            val productList = FavouriteOperations.makeFavList(favoriteModelList, localContext, listId())
            withContext(Dispatchers.Main) {
                if (observerOn) {
                    binding.coreProgressBar.visibility = View.GONE
                    if (product.watchListItemId > 0) {
                        for (productGroupModel in productList.flatMap { it.searchResultList }) {
                            if ((product.productId == productGroupModel.productId) && (product.watchListItemId == productGroupModel.watchListItemId)) {
                                productGroupModel.quantity = product.quantity
                                productGroupModel.shoppingListItemId = product.shoppingListItemId
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws only while the favourites tab is selected. An empty result shows the favourites error
     * layout rather than the shared no-data view.
     */
    internal fun initFavoriteView(productGroups: ArrayList<ProductGroupModel>) {

        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE

        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
            if (productGroups.size > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
                binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                binding.coreProgressBar.visibility = View.GONE
                productListAdapter = ProductListExpandableAdapter(localContext, productGroups, this, "")
                binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
                // When no group needs restoring (0 or -1), the first group opens only if its
                // category name is sale_item. For example, a first group named with that string
                // opens and becomes lastExpandedPosition 0.
                if (lastExpandedPosition <= 0) {
                    val str = productGroups[0].merchandiseCategoryName.toString()
                    if (str.equals(localActivityContext.resources.getString(R.string.sale_item), ignoreCase = true)) {
                        binding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                        lastExpandedPosition = 0
                    }
                    // The search filter is applied again only in this branch. When a group is
                    // restored in the else branch, the search text is not applied.
                    if (binding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty()) onQueryTextChange(binding.localSearchViewInclude.localSearchViewInput.searchText)
                } else {
                    binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
                }
            } else {
                // An empty adapter is kept in productListAdapter but not attached to the list.
                productListAdapter = ProductListExpandableAdapter(localContext, ArrayList<ProductGroupModel>(), this, "")
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.no_data_found)
                binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                binding.coreProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Set the bottom margin of the product list
     *
     * @param productPadding bottom margin in dp
     */
    private fun bottomViewAdjustOnV4(productPadding: Int) {
        // Converts dp to pixels, rounded to nearest. For example, 56dp at density 2.0 gives 56 × 2
        // + 0.5 = 112.5, which becomes 112 px. 116dp at density 3.0 gives 348.5, which becomes 348
        // px.
        val scale: Float = localActivityContext.resources.displayMetrics.density
        val dpAsPixels = (productPadding * scale + 0.5f)
        // Replaces the list's layout params with match-parent width and height, so only the bottom
        // margin changes from call to call.
        val productsParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        productsParams.setMargins(0, 0, 0, dpAsPixels.toInt())
        binding.expandableListViewLayoutInclude.expandableListView.layoutParams = productsParams
    }

    /**
     * Dialog dismiss call back, refreshes the selected tab
     */
    override fun dismissed(returnData: Any?) {
        // Only a ProductModel result triggers a refresh. Favourites and list history update items
        // in place. Recent purchases are fetched again from the server.
        if (returnData is ProductModel) {
            if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
                refreshFavorites(returnData)
                productListAdapter?.notifyDataSetChanged()
            } else if (selectedTabName.equals(localActivityContext.resources.getString(R.string.recent_purchases), ignoreCase = true)) {
                fetchRecentPurchaseAPICall()
                productListAdapter?.notifyDataSetChanged()
            } else if (selectedTabName.equals(localActivityContext.resources.getString(R.string.list_history), ignoreCase = true)) {
                refreshListHistory(returnData)
                productListAdapter?.notifyDataSetChanged()
            }
            // Reopens the remembered group, unless no group has been opened yet (-1).
            if (lastExpandedPosition >= 0) {
                binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
            }
        }
    }

    /**
     * Opens the coupon dialog only when there is at least one coupon. The dialog reports back
     * through dismissed.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        if (couponsList.size > 0) {
            CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
        }
    }

    /**
     * Search product query call back
     *
     * @param newText pass search text
     */
    override fun onQueryTextChange(newText: String?) {
        // Filters the current adapter as the user types. Null is treated as an empty query.
        productListAdapter?.searchProduct(newText ?: "")
    }

    /**
     * Search product query call back
     *
     * @param query pass search text
     * @return return true or false
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returns false and runs no search. Filtering happens only in onQueryTextChange.
        return false
    }

    override fun afterTextChanged(newText: String?) {
    }

    /**
     * Search result item checked call back
     *
     * @param view clicked view
     * @param groupPosition get expandable list group position
     * @param childPosition get expandable list child  position
     */
    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?) {
        // The clicked view's id picks the action: the row body opens details, the check mark adds
        // the product to the shopping list, and the heart toggles the favourite.
        if (product == null) return
        // open product details
        if (view != null && view.id == R.id.search_result_item_data_layout) {
            // Details open only for the PRODUCT type. Any other type is ignored here.
            when (GetProductType.get(product)) {
                ProductType.PRODUCT -> ProductOperations.openProductDetails(childFragmentManager, product, this)
                else -> {
                }
            }
        }
        // add product to shopping list
        if ((view != null && view.id == R.id.search_result_item_check_layout) ||
                (view != null && view.id == R.id.search_result_item_check)) {
            productUpdated = true
            val productType = GetProductType.get(product)
            // Adds the product through the API, tagged with the current tab's productSource. A
            // notification is shown each time the returned LiveData emits.
            ShoppingOperations.addProductWithApi(productType, product, productSource, listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel, mainActivityInterface)
                    .observe(binding.lifecycleOwner as FavouritesFragment) {
                        NotifyUser.notifyShopping(localActivityContext, null)
                    }
            trackAction("Add Product")
        }

        if (view != null && view.id == R.id.search_result_item_fav_icon) {
            // Favourite changes need the network. Offline the tap changes nothing, but it is still
            // tracked.
            if (networkOn()) {
                // watchListItemId above 0 means the product is already a favourite, so the tap
                // removes it. Otherwise the tap adds it.
                if (product.watchListItemId > 0) {
                    FavouriteOperations.removeFromWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, localActivityContext).observe(binding.lifecycleOwner as FavouritesFragment)
                    { _ ->
                        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
                            // On the favourites tab, the row is removed at once. If that leaves
                            // the active list empty, tab 0 is reselected so that the reload shows
                            // the empty view.
                            productListAdapter?.removeChild(groupPosition, childPosition)
                            val activeList = productListAdapter?.getActiveList()
                            if ((productListAdapter == null) || (activeList == null) || (activeList.size <= 0)) {
                                val tab = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                                tab?.select()
                            }
                        }
                        // Marks the product as no longer a favourite, then copies that state onto
                        // the cached history and purchase entries.
                        product.watchListItemId = 0
                        refreshListHistory(product)
                        refreshPurchaseHistory(product)
                        productListAdapter?.notifyDataSetChanged()
                    }
                } else {
                    FavouriteOperations.addToWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, localActivityContext).observe(binding.lifecycleOwner as FavouritesFragment)
                    { _ ->
                        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.list_history), ignoreCase = true)) {
                            refreshListHistory(product)
                            productListAdapter?.notifyDataSetChanged()
                        } else {
                            refreshPurchaseHistory(product)
                            productListAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            trackAction("Favorite")
        }
    }

    /**
     * Shows no_record_found when a search filter leaves nothing, and shows the list again once
     * results return.
     */
    override fun filterResponse(isEmpty: Boolean) {
        if (isEmpty) {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.no_record_found)
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        } else {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        }
    }

    /**
     * Reached both for a new selection and, through onTabReselected, for the same tab. It resets
     * the list state, records the tab, cancels pending loads from the previous tab and starts this
     * tab's load.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTabPosition = tab.position
            // Resets the remembered group to 0, which the init*View methods treat as nothing to
            // restore.
            lastExpandedPosition = 0
            SoftKeyboard.hide(binding.localSearchViewInclude.localSearchViewInput, localActivityContext)
            if (tab.text != null) {
                // Hides every content view before loading, so the old tab's list never shows under
                // the new tab's title.
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.loading)
                binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                selectedTabName = tab.text.toString()
                var strHintPrefix = String.format("%s %s", localActivityContext.resources.getString(R.string.search_in), localActivityContext.resources.getString(R.string.my_faves))
                // Tabs are told apart by their text. Any text other than the first two is treated
                // as list history.
                if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
                    productSource = ProductSource.MYFAVORITES
                    binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
                    coroutineScope.coroutineContext.cancelChildren()
                    fetchFavourites()
                    trackScreenView("My Favorite", simpleName)
                } else if (selectedTabName.equals(localActivityContext.resources.getString(R.string.recent_purchases), ignoreCase = true)) {
                    productSource = ProductSource.RECENTPURCHASES
                    // Guest users cannot open recent purchases. A heads-up is shown and tab 0 is
                    // selected instead, which loads favourites.
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(childFragmentManager, localActivityContext.resources.getString(R.string.feature))
                        if (binding.globalTabLayoutInclude.globalTabs.getTabAt(0) != null) {
                            val tabAt = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                            tabAt?.select()
                        }
                    } else {
                        strHintPrefix = String.format("%s %s", localActivityContext.resources.getString(R.string.search_in), localActivityContext.resources.getString(R.string.recent_purchases))
                        trackScreenView("Recent Purchase", simpleName)
                        coroutineScope.coroutineContext.cancelChildren()
                        fetchRecentPurchaseAPICall()
                    }
                } else {
                    productSource = ProductSource.LISTHISTORY
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(childFragmentManager, localActivityContext.resources.getString(R.string.feature))
                        if (binding.globalTabLayoutInclude.globalTabs.getTabAt(0) != null) {
                            val tabAt = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                            tabAt?.select()
                        }
                    } else {
                        strHintPrefix = String.format("%s %s", localActivityContext.resources.getString(R.string.search_in), localActivityContext.resources.getString(R.string.list_history))
                        coroutineScope.coroutineContext.cancelChildren()
                        // The cheapest source is used first: the cached groups, then the cached
                        // raw products grouped again, then a network fetch.
                        if (productGroups != null && productGroups!!.size > 0) {
                            trackScreenView("List History", simpleName)
                            initHistoryView(productGroups)
                        } else {
                            if (historyProducts.size > 0) {
                                binding.coreProgressBar.visibility = View.VISIBLE
                                updateAndLoadHistoryProducts()
                            } else {
                                fetchListHistoryAPICall()
                            }
                        }
                    }
                }
                // The hint keeps the favourites wording when a guest is sent back to tab 0.
                binding.localSearchViewInclude.localSearchViewInput.hint = strHintPrefix.lowercase()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting a tab reloads it. onResume and the tab-0 reselects rely on this.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    /**
     * Called from the bottom sheet when the whole shopping list is cleared. The adapter then
     * clears each shown item's shopping-list state.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) {
            productListAdapter?.deleteAllItemFromList()
        }
    }

    /**
     * Passes the ids of products cleared as completed to the adapter. A null list is ignored.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null) {
            productListAdapter?.deleteCompletedItemFromList(productIdList)
        }
    }

    /**
     * On the favourites tab, the tab is reloaded by reselecting it. Other tabs update the deleted
     * item in the current adapter.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        // Delete item
        val product = obj as ProductModel?
        if (product != null) {
            if (binding.globalTabLayoutInclude.globalTabs.selectedTabPosition == 0) {
                val tab = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                tab?.select()
            } else {
                productListAdapter?.deleteItemFromList(product)
            }
        }
    }

    /**
     * Passes a quantity change made in the bottom sheet to the matching item in the current
     * adapter.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            productListAdapter?.updateProductQtyFromList(product)
        }
    }

    /**
     * Marks the matching item in the current adapter as a favourite.
     */
    override fun bottomSheetItemFav(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            productListAdapter?.favItemFromList(product)
        }
    }

    /**
     * Any un-favourite from the bottom sheet selects tab 0, so favourites are loaded again, even
     * when another tab was showing.
     */
    override fun bottomSheetItemUnFav(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            val tab = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
            tab?.select()
        }
    }
}
