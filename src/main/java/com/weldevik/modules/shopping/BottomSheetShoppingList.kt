/*
 * Drives the shopping-list bottom sheet by wiring its view models and database DAOs in
 * onCreateView, then rebuilding the list rows from the local database whenever a tab, the sort
 * order, an item action or a server refresh changes the data. Row data is read from a DAO on
 * Dispatchers.IO and handed back on Main, where it sits in shoppingListData until populateList
 * copies it into a fresh BottomSheetShoppingListAdapter. Clicks from the adapter and from search
 * suggestions arrive in onItemClicked, which sends them to ShoppingOperations, FavouriteOperations
 * or detail dialogs and then refreshes the rows or only the totals. Clearing completed items
 * stamps local and server versions in AppPreferences and notifies the companion's
 * bottomSheetCallBack, which other screens register through initializeBottomSheetCallback.
 * onAttach runs before onCreateView in the fragment lifecycle, and the views and view models
 * depend on the context and activity it stores.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.SearchSuggestionsAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.utils.GetProductType
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ProductType
import kotlin.jvm.internal.Ref
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.utils.SoftKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sheet implements the click, list-item and drop-down listener interfaces itself, so the same
 * instance is passed as the listener to each adapter it builds and to the search-suggestions
 * adapter.
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener, ListItemClickListener,
    BottomSheetShoppingListAdapter.DropDownClickListener {

    // ðŸ”¹ Data Binding
    lateinit var binding: BottomSheetShoppingListLayoutBinding

    // ðŸ”¹ ViewModels
    internal lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Used after a successful clear of completed items to reset the quantity of flyer products
     * that were on the list.
     */
    private lateinit var flyerProductDAO: FlyerProductsDAO

    // ðŸ”¹ Data Sources
    internal var shoppingCompletedList: MutableList<ShoppingItem> = mutableListOf()

    /**
     * Row count of the whole list, read on the IO thread just before the save-list menu opens.
     */
    private var totalListCount : Int = 0

    // ðŸ”¹ Main Activity Interface
    internal lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Assigned in onAttach; as a lateinit, reading it before attach throws instead of yielding
     * null.
     */
    internal lateinit var localContext: Context

    /**
     * The menu gets a callback that acts on the chosen option; any option other than the two below
     * falls through the when and does nothing.
     */
    internal fun openEllipsisMenu() {
        val bottomSheetEllipsisMenu = BottomSheetEllipsisMenu { selectedOption ->
            when (selectedOption) {
                EllipsisMenuOption.SAVE_LIST -> {
                    // The DAO read stays on Dispatchers.IO, and the save-list sheet is shown back
                    // on Main, where fragment transactions are made.
                    lifecycleScope.launch(Dispatchers.IO) {
                        totalListCount = getShoppingListTotalCount().size
                        withContext(Dispatchers.Main) {
                            openSaveListMenu()
                        }
                    }
                }
                EllipsisMenuOption.CLEAR_COMPLETED -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The local clear (of soft-deleted rows only) runs on IO before the
                        // version stamp and the server call.
                        shoppingViewModel.shoppingDAO.clearCompletedList(listId())
                        withContext(Dispatchers.Main) {
                            // The preferences are initialised with the sheet's context before the
                            // version stamps below are written.
                            AppPreferences.initialize(localContext)
                            // The local list changed, so its version moves to now
                            AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
                            Logger.d("LOCAL Version: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
                            // Offline, no server call is made and only the local list is reloaded.
                            if (networkOn()) {
                                // The loader stays up while the server call runs; this observer
                                // hides it only on the failure branch.
                                binding.loaderOn = true
                                shoppingViewModel.clearCompletedItems(listId())
                                shoppingViewModel.deleteAllCheckedItemsObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList) { response ->
                                    if (response != null && response.isSuccessful) {
                                        // Items without a product id are identified by their flyer promotion group
                                        val productIdList = ArrayList<Long>()
                                        // Example: a completed item with productId 12 and a flyer
                                        // item with productId 0 in promotion group 77 give [12,
                                        // 77]; an item with neither adds 0.
                                        for (item in shoppingCompletedList) {
                                            if (item.productId > 0L) {
                                                productIdList.add(item.productId)
                                                continue
                                            }
                                            productIdList.add(item.weeklyAdFlyer?.storePromotionGroupId ?: 0L)
                                        }
                                        // A missing or blank version leaves both stamps as they
                                        // are, so the local one keeps the time written before the
                                        // server call.
                                        val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
                                        if (!shoppingListVersion.isNullOrBlank()) {
                                            // Both stamps are set to the server's version, so
                                            // after a successful clear the local and server
                                            // versions match.
                                            val shoppingListVersionInMillis = DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                                            AppPreferences.save("shoppingListServerVersion", shoppingListVersionInMillis)
                                            AppPreferences.save("shoppingListLocalVersion", shoppingListVersionInMillis)
                                            Logger.d("SERVER Version: ", AppPreferences.getLong("shoppingListServerVersion").toString())
                                            Logger.d("LOCAL Version updated: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
                                        }
                                        // The badge update, the callback and the flyer resets run
                                        // 400 ms later on the main looper, after
                                        // checkShoppingListVersion below has already started the
                                        // reload, and they read shoppingCompletedList as it stands
                                        // at that moment.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                                            // bottomSheetCallBack is a nullable companion field,
                                            // so nothing is sent when no screen has registered
                                            // one.
                                            bottomSheetCallBack?.bottomSheetItemClearCompletedItems(productIdList)
                                            // Reset the quantity of flyer products that were cleared
                                            for (completedItem in shoppingCompletedList) {
                                                if (completedItem.weeklyAdFlyer != null) {
                                                    // Only flyer items with a positive promotion group
                                                    // are reset, each in its own IO coroutine.
                                                    if ((completedItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L) > 0L) {
                                                        lifecycleScope.launch(Dispatchers.IO) {
                                                            flyerProductDAO.updateFlyerProductQty(0, completedItem.weeklyAdFlyer?.storePromotionGroupId ?: -1L)
                                                        }
                                                    }
                                                }
                                            }
                                        }, 400L)
                                        // Returning here skips the failure handling below;
                                        // checkShoppingListVersion performs the reload for the
                                        // successful case.
                                        return@observe checkShoppingListVersion()
                                    }
                                    // On a failed response the loader is hidden, the count zeroed
                                    // and the local list reloaded; a successful one reloads the
                                    // list from the server above, as the sheet's other refreshes do.
                                    binding.loaderOn = false
                                    totalItemsCount = 0
                                    reloadList()
                                }
                            } else {
                                // Offline path: the count is zeroed and the rows are rebuilt from
                                // the already-cleared local table.
                                totalItemsCount = 0
                                reloadList()
                            }
                        }
                    }
                }
            }
        }
        // Shown through childFragmentManager, so the menu belongs to this sheet's own fragment
        // manager.
        bottomSheetEllipsisMenu.show(childFragmentManager, bottomSheetEllipsisMenu.tag)
    }

    /**
     * Opened from the ellipsis menu after totalListCount has been refreshed; the listener's click
     * reads the list's active products in the current sort order on Dispatchers.IO.
     */
    internal fun openSaveListMenu() {
        val bottomSheetSaveList = object : BottomSheetSaveList.OnItemClickListener {
            override fun onItemClicked() {
                var products: List<ShoppingItem> = listOf()
                lifecycleScope.launch(Dispatchers.IO) {
                    products = shoppingViewModel.shoppingDAO.getActiveShoppingProducts(listId(), getDatabaseSortKey())
                }
            }
        }
        val saveListSheet = BottomSheetSaveList(bottomSheetSaveList)
        saveListSheet.show(childFragmentManager, saveListSheet.tag)
    }

    // Members the sheet's helpers (ApplyCompletedItems, PopulateTotals, RunGenericSearch, the
    // *Action classes, ...) work with.
    internal lateinit var localActivityContext: Activity
    /**
     * The DAOs and the product view model are assigned in onCreateView and are lateinit, so they
     * are used only once the view exists.
     */
    lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    lateinit var productViewModel: ProductViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var favouriteDAO: FavouriteDAO
    /**
     * Built in onCreateView and attached to the search recycler, which stays hidden until a search
     * runs.
     */
    var suggestionsAdapter: SearchSuggestionsAdapter? = null
    /**
     * Created in onAttach with this sheet; the saved-list and free-text dialogs receive it as
     * their dismiss listener.
     */
    var dialogDismissListener: DialogDismissListener? = null
    var shoppingList = arrayListOf<ShoppingItem>()
    /**
     * The rows for the adapter: active rows first, with the completed rows appended after them by
     * completedItems.
     */
    val shoppingListData = arrayListOf<ShoppingListData>()
    /**
     * Each call to reloadList in this class is preceded by setting this back to 0.
     */
    var totalItemsCount = 0
    /**
     * Passed to every new adapter that populateList builds.
     */
    var totalCompletedItemsCount = 0
    var syncCallOption = false
    /**
     * Filled by fetchShoppingLists and handed to the save-list sheet opened from the arrow button.
     */
    private var saveLists = arrayListOf<SaveList>()
    /**
     * Selects the clipped-coupons tab; it drives updateTabs and which DAO queries reloadList runs.
     */
    private var clippedCouponsSelected = false
    /**
     * Toggled by the sort button; it selects both the database sort key and the label shown above
     * the rows.
     */
    private var sortByAisle = false

    /**
     * The context is cast to MainActivityInterface, so the sheet can only be attached to a host
     * that implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = requireActivity()
        mainActivityInterface = context as MainActivityInterface
        dialogDismissListener = StartActivityResultDismissListener(this)
    }

    /**
     * The binding's lifecycle owner and the three view models are scoped to this fragment, and
     * every view model is given the activity's application.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShoppingListLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.onClick = this
        val database = AppDatabase.getDatabase(localContext)
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(database.shoppingDAO(), localActivityContext.application))[ShoppingViewModel::class.java]
        productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))[ProductViewModel::class.java]
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application))[FavouriteViewModel::class.java]
        flyerProductDAO = database.flyerProductsDAO()
        couponDAO = database.couponDAO()
        genericProductsDAO = database.genericProductDAO()
        favouriteDAO = database.favouriteDAO()
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager = LinearLayoutManager(localContext)
        suggestionsAdapter = SearchSuggestionsAdapter(localActivityContext, this, shoppingViewModel)
        binding.recycleViewSearchContainer.recycleViewVertical.layoutManager = LinearLayoutManager(localContext)
        binding.recycleViewSearchContainer.recycleViewVertical.adapter = suggestionsAdapter
        binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
        // The close button hides the sheet through MainActivity's shared bottom sheet behaviour
        // and clears its static flag.
        binding.ivMyListClose.setOnClickListener { MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN; MainActivity.bottomShoppingListClicked = false }
        binding.svMainSearchViewList.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Blank text hides the progress bar and the suggestions and shows either the
            // empty-list view or the totals; any other text starts a generic search on
            // Dispatchers.IO for each edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.pbSvMainToolbar.visibility = View.INVISIBLE
                    binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
                    if (shoppingListData.isEmpty()) showErrorMessage() else populateTotals()
                } else {
                    binding.pbSvMainToolbar.visibility = View.VISIBLE
                    lifecycleScope.launch(Dispatchers.IO) { runGenericSearch(s) }
                }
            }
        })
        // Sets the first tab selection; clippedCouponsSelected starts false, so the list tab is
        // selected.
        updateTabs()
        return binding.root
    }

    /**
     * Each time the sheet resumes, the rows, the saved lists and the coupon count are reloaded.
     */
    override fun onResume() {
        super.onResume()
        totalItemsCount = 0
        reloadList()
        fetchShoppingLists()
        // LoadCouponCountAction receives a fresh IntRef for every run.
        lifecycleScope.launch(Dispatchers.IO) { LoadCouponCountAction(Ref.IntRef(), this@BottomSheetShoppingList).run() }
        // The store's categories (the rows' category codes, which their alternatives are found by)
        // are fetched when none are stored yet.
        lifecycleScope.launch(Dispatchers.IO) {
            val categories = AppDatabase.getDatabase(localContext).categoryDAO().getCategories()
            withContext(Dispatchers.Main) { fetchCategoriesIfMissing(categories, this@BottomSheetShoppingList) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Switching tabs flips the flag, updates the tab selection, then rebuilds the rows for
            // the newly selected tab.
            R.id.tv_btn_list -> {
                clippedCouponsSelected = false
                updateTabs()
                totalItemsCount = 0
                reloadList()
            }
            R.id.tv_btn_clipped_coupon -> {
                clippedCouponsSelected = true
                updateTabs()
                totalItemsCount = 0
                reloadList()
            }
            R.id.ll_list_menu -> OpenEllipsisMenuAction(this, v).run()
            // The list size is counted on IO, then the save-list sheet opens with the saved lists;
            // picking the list already on screen does nothing.
            R.id.iv_save_list_right_arrow -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    val count = getShoppingListTotalCount().size
                    withContext(Dispatchers.Main) {
                        BottomSheetSaveList.getInstance(saveLists, count, object : com.weldevik.callbacks.ListItemClicked {
                            override fun onItemClicked(obj: Any?, view: View, position: Int) {
                                if (obj is SaveList && obj.shoppingListId != listId()) openSavedList(obj)
                            }
                        }).show(childFragmentManager, null)
                    }
                }
            }
            R.id.iv_main_list_scan -> openScanner()
            // Toggling the sort order takes effect on the next reload because getDatabaseSortKey
            // and sortLabel read the flag each time.
            R.id.iv_sort_option -> {
                sortByAisle = !sortByAisle
                totalItemsCount = 0
                reloadList()
            }
            // Both the add button and the empty-list search card focus the search field and raise
            // the keyboard.
            R.id.tv_add_items, R.id.mcv_shopping_list_error_search -> {
                binding.svMainSearchViewList.requestFocus()
                SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
            }
            R.id.mcv_shopping_list_error_barcode -> openScanner()
        }
    }

    private fun updateTabs() {
        binding.tvBtnList.isSelected = !clippedCouponsSelected
        binding.tvBtnClippedCoupon.isSelected = clippedCouponsSelected
    }

    /**
     * The key name handed to the DAO queries, which matches the label chosen by sortLabel.
     */
    fun getDatabaseSortKey(): String = if (sortByAisle) "aisleSortKey" else "categorySortKey"

    private fun sortLabel(): String = resources.getString(if (sortByAisle) R.string.by_aisle else R.string.by_category)

    /**
     * Runs the DAO query synchronously, so callers in this class call it from Dispatchers.IO.
     */
    fun getShoppingListTotalCount(): List<ShoppingItem> = shoppingViewModel.shoppingDAO.getShoppingList(listId())

    /**
     * Recounts the active items after a row was checked off and refreshes the totals.
     */
    fun getShoppingTotalCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            val activeShoppingList = shoppingViewModel.shoppingDAO.getActiveShoppingList(listId(), getDatabaseSortKey())
            withContext(Dispatchers.Main) { ShoppingTotalCountUpdate(this@BottomSheetShoppingList, activeShoppingList).run() }
        }
    }

    /**
     * Rebuilds the rows of the selected tab (active items or clipped coupons, then the completed
     * ones) from the database.
     */
    fun reloadList() {
        // Calls that arrive after the fragment has been detached, such as from observers or
        // delayed posts, return without touching the binding.
        if (!isAdded) return
        binding.loaderOn = true
        // The key is read once on Main before the launch, so both queries in a reload use the same
        // order even if the sort is toggled meanwhile.
        val sortKey = getDatabaseSortKey()
        lifecycleScope.launch(Dispatchers.IO) {
            if (clippedCouponsSelected) {
                val clippedCoupons = shoppingViewModel.shoppingDAO.getClipCoupons(listId(), sortKey)
                // The coupon tab also counts the active list rows and passes that count on
                // together with the clipped coupons.
                val totalListCount = shoppingViewModel.shoppingDAO.getActiveShoppingList(listId(), sortKey).size
                withContext(Dispatchers.Main) { applyClippedCoupons(clippedCoupons, totalListCount) }
            } else {
                val activeShoppingList = shoppingViewModel.shoppingDAO.getActiveShoppingList(listId(), sortKey)
                withContext(Dispatchers.Main) { updateShoppingList(this@BottomSheetShoppingList, activeShoppingList) }
            }
        }
    }

    /**
     * Appends the completed rows to the active rows that the current reload has already placed in
     * shoppingListData.
     */
    fun completedItems() {
        val sortKey = getDatabaseSortKey()
        // The active rows of this reload: the completed ones go after them, and after them only
        // (two reloads in flight, a tick's and a server refresh's, would each append their own).
        val activeRows = ArrayList(shoppingListData)
        lifecycleScope.launch(Dispatchers.IO) {
            val completedList = shoppingViewModel.shoppingDAO.getCompletedList(listId(), sortKey)
            withContext(Dispatchers.Main) {
                // Example: if shoppingListData held 5 active rows when this was called and another
                // reload has since appended 3 completed rows, the list is reset to those 5 before
                // the completed rows are added.
                shoppingListData.clear()
                shoppingListData.addAll(activeRows)
                applyCompletedItems(completedList)
            }
        }
    }

    /**
     * Counterpart of completedItems for the coupon tab, with no snapshot of the rows taken.
     */
    fun completedCoupons() {
        val sortKey = getDatabaseSortKey()
        lifecycleScope.launch(Dispatchers.IO) {
            val completedList = shoppingViewModel.shoppingDAO.getCompletedCouponsList(listId(), sortKey)
            withContext(Dispatchers.Main) { applyCompletedCoupons(completedList) }
        }
    }

    /**
     * Hides both error views and shows the rows, then refreshes the totals.
     */
    fun populateList() {
        if (!isAdded) return
        binding.emptyList.svShoppingListError.visibility = View.GONE
        binding.errorShoppingList.svShoppingListError.visibility = View.GONE
        binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
        // Each adapter gets rows of its own: a replaced adapter's delayed removal of a ticked row
        // must not drop a row from under the next one.
        binding.recycleViewVerticalContainer.recycleViewVertical.adapter = BottomSheetShoppingListAdapter(
            this, this, this, ArrayList(shoppingListData), sortLabel(), listId(), totalCompletedItemsCount, localContext, localActivityContext
        )
        populateTotals()
    }

    /**
     * Shows the empty-list view in place of the rows; the totals are still refreshed.
     */
    fun showErrorMessage() {
        if (!isAdded) return
        binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
        binding.emptyList.svShoppingListError.visibility = View.VISIBLE
        populateTotals()
    }

    fun populateTotals() {
        // The call is fully qualified because an unqualified populateTotals inside the class would
        // resolve to this member and call itself.
        lifecycleScope.launch(Dispatchers.IO) { com.weldevik.modules.shopping.populateTotals(this@BottomSheetShoppingList) }
    }

    /**
     * Takes the list items from the server when online, then rebuilds the rows.
     */
    fun checkShoppingListVersion() {
        if (!isAdded) return
        if (networkOn()) {
            shoppingViewModel.getAllShoppingListItems(listId(), localActivityContext, shoppingViewModel)
            // The observer removes itself on its first emission, so each call to
            // checkShoppingListVersion reloads the rows once.
            shoppingViewModel.shoppingListItemObserver.observe(viewLifecycleOwner) {
                shoppingViewModel.shoppingListItemObserver.removeObservers(viewLifecycleOwner)
                totalItemsCount = 0
                reloadList()
            }
        } else {
            totalItemsCount = 0
            reloadList()
        }
    }

    /**
     * Loads the customer's saved lists (all but the one on screen) for the save-list menu.
     */
    fun fetchShoppingLists() {
        // Offline or detached, nothing is fetched and saveLists keeps the lists loaded last time.
        if (!isAdded || !networkOn()) return
        shoppingViewModel.getAllShoppingLists(listId())
        shoppingViewModel.allShoppingListsObserver.observe(viewLifecycleOwner) { response ->
            if (response != null && response.isSuccessful) {
                // The sharee list count falls back to 0 when the response does not contain it.
                AppPreferences.save("shareeListCount", response.data?.get("shareeListCount")?.asInt ?: 0)
                val list: ArrayList<SaveList> = response.getResponseArray("shoppingLists", SaveList::class.java)
                // saveLists is cleared before filtering, so each response replaces the stored
                // lists rather than adding to them.
                saveLists.clear()
                list.filterTo(saveLists) { ShoppingListMatcher(this).invoke(it).not() }
            }
        }
    }

    /**
     * Loads the store's coupons when their version changed (or when none are stored), so the
     * coupon rows of the list can be matched, then refreshes the saved lists.
     */
    fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean) {
        // When dataVersionApiCall returns null nothing is observed, so neither coupons nor saved
        // lists are fetched.
        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe(viewLifecycleOwner) {
            val storeDataVersion = if (it != null && it.isSuccessful) {
                it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
            } else null
            val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
            // Coupons are refetched only for a successful response whose versions pass the check;
            // when no versions are stored, a default StoreDataVersionModel is used for the
            // comparison.
            if (storeDataVersion != null && StoreDataVersionCheck.versionCheckForCoupon(storeDataVersion, oldVersions ?: StoreDataVersionModel())) {
                // A null coupon result is passed on as an empty list.
                CouponRepository.INSTANCE.getCoupon(localContext).observe(viewLifecycleOwner) { coupons ->
                    GetCouponsCallback(storeDataVersion, this).invoke(coupons ?: ArrayList())
                }
            } else if (syncOptionValue) {
                // With the sync option the coupons are fetched anyway, and the saved lists are
                // loaded on each emission.
                CouponRepository.INSTANCE.getCoupon(localContext).observe(viewLifecycleOwner) { fetchShoppingLists() }
            } else {
                fetchShoppingLists()
            }
        }
    }

    /**
     * Uses the dismiss listener created in onAttach, so this is called only while the sheet is
     * attached.
     */
    internal fun openSavedList(saveListItem: SaveList) {
        DialogFragmentSavedList.getInstance(saveListItem, dialogDismissListener as DialogDismissListener)
            .showNow(childFragmentManager, null)
    }

    /**
     * Search suggestions arrive here as GenericProductsModel or ProductModel, while list rows
     * arrive as ShoppingItem.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj !is ShoppingItem) {
            // A free-text or generic row is added as such; a product row adds its product, unless
            // it is on the list already.
            if (obj is GenericProductsModel && GetProductType.get(obj).let { it == ProductType.FREE_TEXT || it == ProductType.GENERIC }) {
                // Launched on lifecycleScope's default Main dispatcher, unlike the product lookup
                // below, which runs on IO.
                lifecycleScope.launch { addFreeAndGenericTextItem(null, obj) }
            } else if (obj is ProductModel) {
                // Clearing the text runs the watcher's blank branch, which hides the suggestions.
                binding.svMainSearchViewList.setText("")
                lifecycleScope.launch(Dispatchers.IO) { lookUpAndAddProduct(obj) }
            }
            return
        }
        when (view.id) {
            // Favouriting works only online; a positive watchListItemId marks an item already on
            // the watch list, so the tap removes it.
            R.id.iv_shopping_list_item_favorite -> if (networkOn()) {
                if (obj.watchListItemId > 0) {
                    FavouriteOperations.removeFromWatchList(obj, favouriteDAO, favouriteViewModel, viewLifecycleOwner, requireActivity())
                        .observe(viewLifecycleOwner) { ItemUnFavAction(obj).invoke(it) }
                } else {
                    FavouriteOperations.addToWatchList(obj, favouriteDAO, favouriteViewModel, viewLifecycleOwner, requireActivity())
                        .observe(viewLifecycleOwner) { ItemFavAction(obj).invoke(it) }
                }
            }
            // Only free-text and generic rows open the editor dialog; taps on other types do
            // nothing.
            R.id.iv_shopping_list_item_details -> {
                val type = GetProductType.get(obj)
                if (type == ProductType.FREE_TEXT || type == ProductType.GENERIC) {
                    DialogFragmentFreeTextProduct.newInstance(obj, dialogDismissListener as DialogDismissListener)
                        .showNow(childFragmentManager, null)
                }
            }
            // Coupons, store promotions and products open their own detail views; a coupon row
            // without a coupon, or any other type, does nothing.
            R.id.ll_shopping_item_text -> {
                val type = GetProductType.get(obj)
                if (type == ProductType.COUPON) {
                    val coupon = obj.coupon ?: return
                    dialogDismissListener?.openCouponsDetail(arrayListOf<CouponModel>(coupon))
                } else if (type == ProductType.STORE_PROMOTION) {
                    ProductOperations.openFlyerDetails(childFragmentManager, obj, dialogDismissListener)
                } else if (type == ProductType.PRODUCT) {
                    dialogDismissListener?.openDetails(obj, type)
                }
            }
            // FetchCouponsAction starts on IO with an empty ObjectRef for the coupons.
            R.id.tv_shopping_list_item_coupon_link -> lifecycleScope.launch(Dispatchers.IO) {
                FetchCouponsAction(Ref.ObjectRef<List<CouponModel>>(), this@BottomSheetShoppingList, obj).run()
            }
            R.id.cb_shopping_list_item -> {
                // Checking marks the item with the current customer; checking again clears it.
                obj.checkedByCustomerId = if ((obj.checkedByCustomerId ?: 0L) > 0L) null else customerId
                // Example: checkedByCustomerId null or 0 becomes customerId; a value of 42 becomes
                // null, so the item is unchecked. After the API call, the rows are rebuilt.
                ShoppingOperations.updateProductWithApi(obj, ShoppingOperations.getSourceById(obj.sourceId, localContext),
                    listId(), localContext, viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) {
                    BottomSheetItemQuantityAction(obj).invoke(it ?: ArrayList())
                    totalItemsCount = 0
                    reloadList()
                }
            }
            // A quantity change refreshes only the totals and leaves the rows as they are.
            R.id.sl_shopping_list_item -> ShoppingOperations.updateProductQuantity(obj, ShoppingOperations.getSourceById(obj.sourceId, localContext),
                listId(), localContext, viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) {
                BottomSheetItemQuantityAction(obj).invoke(it ?: ArrayList())
                populateTotals()
            }
            // After the delete call, ItemDeleteAction handles the result with this sheet.
            R.id.tv_shopping_list_item_delete -> ShoppingOperations.deleteProductWithApi(obj, listId(), viewLifecycleOwner, shoppingViewModel, mainActivityInterface)
                .observe(viewLifecycleOwner) { ItemDeleteAction(obj, this).invoke(it) }
        }
    }

    /**
     * No-op: search results are delivered through onItemClicked instead.
     */
    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    override fun onDropDownClick(isCollapsed: Boolean, view: View, position: Int) {
        // Opening the completed rows brings them into view.
        if (isCollapsed) binding.recycleViewVerticalContainer.recycleViewVertical.smoothScrollToPosition(position)
    }

    /**
     * Implemented by other screens so they can follow changes made in the sheet;
     * reloadFlyerPageProductList has an empty default body, so implementers may leave it out.
     */
    interface BottomSheetCallBack {
        fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?)
        fun bottomSheetItemClearAll(isClearAll: Boolean)
        fun bottomSheetItemDelete(obj: Any?)
        fun bottomSheetItemQuantity(obj: Any?)
        fun bottomSheetItemFav(obj: Any?)
        fun bottomSheetItemUnFav(obj: Any?)
        fun reloadFlyerPageProductList(product: ProductModel) {}
    }

    companion object {
        /**
         * Static, so one callback is shared by all instances and stays held until
         * initializeBottomSheetCallback replaces it, or clears it by passing null.
         */
        var bottomSheetCallBack: BottomSheetCallBack? = null

        fun initializeBottomSheetCallback(callback: BottomSheetCallBack?) {
            bottomSheetCallBack = callback
        }
    }

}
