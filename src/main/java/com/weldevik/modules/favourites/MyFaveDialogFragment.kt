/*
 * Shows a full-screen dialog with three tabs of products (favourites, recent purchases and list
 * history), each grouped by category in an expandable list that the user can filter, add to the
 * shopping list or mark as favourite. onCreateView sets up the binding, DAO and view model,
 * onViewCreated builds the views, and selecting a tab leads to onTabSelected, which picks the
 * product source and the loader by tab title. Each loader fetches from the view model or the local
 * favourites table and groups the products with categoryBasedSort, often on a background
 * coroutine. It then hands the groups on the main thread to the matching init*View, which builds a
 * new adapter. The views share one adapter field, the selected tab name and the last expanded
 * group, and on dismiss the coroutine scope is cancelled and productUpdated is reported to the
 * listener.
 */
package com.weldevik.modules.favourites

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView.OnGroupExpandListener
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogMyFavFragmentLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own click, swipe, search, tab and adapter listener, and also as the dismiss
 * listener for the product and coupon dialogs it opens, so all callbacks arrive back in this one
 * object.
 */
class MyFaveDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener,
    WeldevikSearchView.OnSearchQueryListener, ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener,
    TabLayout.OnTabSelectedListener {
    /**
     * Passed as the class name with every trackScreenView call.
     */
    private val simpleName: String = MyFaveDialogFragment::class.java.simpleName

    lateinit private var shoppingDAO: ShoppingDAO

    private lateinit var myFavFragmentLayoutBinding: DialogMyFavFragmentLayoutBinding
    /**
     * Replaced with a new adapter on every load, so searches and removals act on whichever tab
     * loaded most recently.
     */
    private lateinit var productListAdapter: ProductListExpandableAdapter
    /**
     * Filled from the recent purchases response and then grouped by sortPurchaseView.
     */
    lateinit var productPurchasedList: ArrayList<ProductModel>
    private lateinit var favoriteViewModel: FavouriteViewModel

    private lateinit var favoriteDAO: FavouriteDAO

    /**
     * Read by dismissed() to select the current tab again, which reloads its data.
     */
    private var selectedTabPosition = 0

    /**
     * Set once anything is added to the shopping list, and passed to the dismiss listener so the
     * caller can tell whether its own list needs refreshing.
     */
    private var productUpdated = false

    // Core Jobs to perform task
    private val parentJob = Job()
    /**
     * Background loads run in this scope; onDismiss cancels parentJob, so a sort still running
     * cannot reach the views through withContext(Main) afterwards.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Holds the grouped list history so that returning to that tab shows it without fetching
     * again; dismissed() empties it to force a fresh grouping.
     */
    var productGroups: ArrayList<ProductGroupModel>? = null

    /**
     * Raw list history as last received from the view model; null responses are stored as an empty
     * list.
     */
    private var historyProducts: ArrayList<ProductModel> = ArrayList()

    /**
     * Sent along with every add to the shopping list, and decides whether removing a favourite
     * drops the row or only clears its flag.
     */
    private var productSource: ProductSource = ProductSource.MYFAVORITES

    /**
     * The title of the selected tab; each init*View compares against it, so a result that arrives
     * after the user has switched tabs does not replace the visible list.
     */
    private var selectedTabName = ""

    /**
     * Index of the one expanded group, or -1 when none is; it is kept across reloads so the same
     * group can be opened again.
     */
    private var lastExpandedPosition = -1

    override fun dismissedReturnToHome(
        model: StoreModel?,
        type: StoreType?,
        fromGuestLogin: Boolean
    ) {
        super.dismissedReturnToHome(model, type, fromGuestLogin)
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares the listener from the latest
         * getInstance call; dismissing before any getInstance call throws, because the lateinit
         * field is still unset.
         */
        private lateinit var dialogDismissListener: DialogDismissListener

        /**
         * Creates the dialog and stores the listener that onDismiss will notify with
         * productUpdated.
         */
        fun getInstance(dialogDismissListener: DialogDismissListener): MyFaveDialogFragment {
            val instance = MyFaveDialogFragment()
            MyFaveDialogFragment.dialogDismissListener = dialogDismissListener
            return instance
        }
    }

    /**
     * Rebuilds the three tabs in a fixed order (favourites, recent purchases, list history) and
     * selects the first, which starts the favourites load.
     */
    private fun loadTabs() {
        val tabTitleList = arrayOf(
            ChangeCase.toTitleCase(requireActivity().applicationContext.resources.getString(R.string.my_faves)),
        ChangeCase.toTitleCase(requireActivity().applicationContext.resources.getString(R.string.recent_purchases)),
        ChangeCase.toTitleCase(requireActivity().applicationContext.resources.getString(R.string.list_history))
        )

        // Clears old tabs first so that running initView again does not add a second set.
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()

        for (tabTitle in tabTitleList) {
            val newTab = myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.newTab()
            newTab.text = tabTitle
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.addTab(newTab)
        }
        // TabLayout selects the first tab added to an empty layout before this listener is
        // attached, so the select() call below reaches the listener as a reselection, which
        // onTabReselected passes on to onTabSelected.
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this)

        val firstTab =
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)
        firstTab?.select()
        // Set after the selection has fired; onTabSelected has already stored the same title from
        // the tab text.
        selectedTabName =
            ChangeCase.toTitleCase(requireActivity().applicationContext.resources.getString(R.string.my_faves))
    }

    private fun showLoader(loader: Boolean) {
        if (loader) {
            myFavFragmentLayoutBinding.coreProgressBar.visibility = View.VISIBLE
        } else {
            myFavFragmentLayoutBinding.coreProgressBar.visibility = View.GONE
        }
    }

    /**
     * Resets the expansion state, hides every error and title view, sets up the header and search
     * hint, and ends by building the tabs.
     */
    private fun initView() {
        lastExpandedPosition = -1
        shoppingDAO = AppDatabase.getDatabase(requireActivity()).shoppingDAO()
        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorIcon.visibility =
            View.GONE
        myFavFragmentLayoutBinding.myFavFragmentTitle.visibility = View.GONE
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentHeader.visibility =
            View.VISIBLE
        myFavFragmentLayoutBinding.myFavSpace.visibility = View.VISIBLE
        myFavFragmentLayoutBinding.myFavView.setBackgroundColor(
            ContextCompat.getColor(
                myFavFragmentLayoutBinding.myFavView.context,
                R.color.white
            )
        )
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            ChangeCase.toTitleCase(requireActivity().resources.getString(R.string.my_faves))

        // Setting initial view
        myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
            View.GONE
        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
            View.GONE

        // TabLayout init
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.tabGravity =
            TabLayout.GRAVITY_FILL

        // Search Icon view
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.requestFocus()
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint = String.format(
            "%s %s",
            requireActivity().resources.getString(R.string.search_in),
            requireActivity().resources.getString(R.string.my_faves)
        ).lowercase(
            Locale.ROOT
        )
        // Runs last because choosing the first tab starts a load whose results go into the views
        // prepared above.
        loadTabs()
    }

    private fun onClickListener() {
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(
            this
        )
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(
            this
        )
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)
        // Keeps at most one group open: with group 2 open, expanding group 4 collapses 2, stores 4
        // and scrolls to it. This listener also runs when code calls expandGroup, so
        // lastExpandedPosition follows those calls too.
        myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setOnGroupExpandListener(
            OnGroupExpandListener { groupPosition: Int ->
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.collapseGroup(
                        lastExpandedPosition
                    )
                }
                lastExpandedPosition = groupPosition
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setSelectedGroup(
                    groupPosition
                )
            })


        // Only a downward swipe does anything here, and it closes the dialog (see onSwipeBottom).
        myFavFragmentLayoutBinding.myFavView.setOnTouchListener(
            OnSwipeTouchListener(
                requireActivity().applicationContext,
                this
            )
        )
    }

    /**
     * De-duplicates and groups historyProducts off the main thread, caches the result in
     * productGroups, and then shows it on the main thread.
     */
    private fun updateAndLoadHistoryProducts() {
        showLoader(true)
        coroutineScope.launch(Dispatchers.Default) {
            // Duplicates are filtered out of a non-empty list before it is sorted.
            if (historyProducts.size > 0)
                historyProducts = SearchResultHandler.filterProductWithId(historyProducts)

            // requireActivity is called on the background thread, so the fragment must still be
            // attached when grouping starts or this throws IllegalStateException.
            productGroups = SearchResultHandler.categoryBasedSort(
                historyProducts,
                listId(), requireActivity()
            )
            withContext(Dispatchers.Main)
            {
                initHistoryView(productGroups)
            }
        }
    }

    /**
     * Requests the list history for the current list and store, and shows it once the view model
     * publishes the products.
     */
    private fun fetchListHistoryAPICall() {
        showLoader(true)

        // ListHistory View Model Instance
        val listHistoryViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(requireActivity().application)
        )[FavouriteViewModel::class.java]

        listHistoryViewModel.getListHistoryVMProcess(
            listId(), getBrowseStoreId()
        )
        // Non-empty results go through de-duplication and grouping, while an empty or null result
        // goes straight to the empty state.
        listHistoryViewModel.fetchHistoryObserver.observe(this) { productList: ArrayList<ProductModel>? ->
            historyProducts = productList ?: ArrayList()
            if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                initHistoryView(null)
            }
        }
    }

    /**
     * Shows grouped list history, or the no-data message when groups is null or empty; it does
     * nothing unless the fragment is added and visible.
     */
    fun initHistoryView(groups: ArrayList<ProductGroupModel>?) {
        if (isVisible && isAdded) {
            // Another tab is selected: its list is left alone, and the loader hidden as the
            // purchases view does.
            if (!selectedTabName.equals(resources.getString(R.string.list_history), ignoreCase = true)) return showLoader(false)
            showLoader(true)
            myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                View.GONE
            if (groups != null && groups.size > 0) {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                    View.GONE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                    View.VISIBLE
                productListAdapter = ProductListExpandableAdapter(
                    requireActivity().applicationContext,
                    groups,
                    this, requireActivity().resources.getString(R.string.last_added)
                )
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(
                    productListAdapter
                )
                // Applies the current search text to the new adapter, so a filter the user typed
                // before the reload stays in effect.
                if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.length > 0) onQueryTextChange(
                    myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText
                )
                // Opens again the group that was expanded before the list was rebuilt.
                if (lastExpandedPosition >= 0)
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(
                        lastExpandedPosition
                    )


            } else {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                    View.VISIBLE
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                    requireActivity().resources.getString(R.string.no_data_found)
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                    View.GONE
            }
            showLoader(false)
        }
    }

    /**
     * Requests recent purchases for the current list and store (both sent as strings) and groups
     * the result in the background.
     */
    private fun fetchRecentPurchaseAPICall() {
        showLoader(true)
        val fetchRecentPurchaseViewModel = ViewModelProvider(
            this@MyFaveDialogFragment,
            FavouriteViewModel.Factory(requireActivity().application)
        )[FavouriteViewModel::class.java]

        fetchRecentPurchaseViewModel.getRecentPurchasesVMProcess(
            listId().toString(),
            getBrowseStoreId().toString()
        )
        fetchRecentPurchaseViewModel.observable?.observe(this@MyFaveDialogFragment)
        { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                val data = response.data!!
                if (data.has("recentPurchaseList")) {
                    productPurchasedList = response.getResponseArray(
                        "recentPurchaseList",
                        ProductModel::class.java
                    )
                    coroutineScope.launch(Dispatchers.Default) {
                        sortPurchaseView(productPurchasedList)
                    }
                }
            } else {
                initPurchaseView(null)
            }
        }
    }

    /**
     * Groups the purchases on a Default-dispatcher coroutine and shows them on the main thread; a
     * null list goes straight to the empty state on the calling thread.
     */
    fun sortPurchaseView(products: ArrayList<ProductModel>?) {
        if (products != null) {
            coroutineScope.launch(Dispatchers.Default) {
                val purchaseGroups = SearchResultHandler.categoryBasedSort(
                    products,
                    listId(), requireActivity()
                )
                withContext(Dispatchers.Main) {
                    initPurchaseView(purchaseGroups)
                }
            }
        } else {
            initPurchaseView(null)
        }
    }

    /**
     * Shows grouped purchases only while the recent purchases tab is selected, but hides the
     * loader in every case as long as the fragment is visible.
     */
    fun initPurchaseView(groups: ArrayList<ProductGroupModel>?) {
        if (isVisible && isAdded) {
            myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                View.GONE
            if (selectedTabName.equals(
                    resources.getString(R.string.recent_purchases),
                    ignoreCase = true
                )
            ) {
                if (groups != null && groups.size > 0) {
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                        View.VISIBLE
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                        View.GONE
                    productListAdapter = ProductListExpandableAdapter(
                        requireActivity().applicationContext,
                        groups,
                        this, requireActivity().resources.getString(R.string.last_purchased)
                    )
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(
                        productListAdapter
                    )
                    if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.length > 0) onQueryTextChange(
                        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText
                    )
                } else {
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                        resources.getString(R.string.no_data_found)
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                        View.VISIBLE
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                        View.GONE
                }
            }
            showLoader(false)
        }
    }

    /**
     * Reads every stored favourite on the IO dispatcher, then groups and shows it on the main
     * thread; unlike the other tabs, the grouping runs on the main thread here.
     */
    private fun fetchAndLoadDbFavorite() {
        showLoader(true)
        // Fetch local records
        coroutineScope.launch(Dispatchers.IO) {
            val allFavouriteItem = favoriteDAO.getAllFavouriteItems()
            withContext(Dispatchers.Main) {
                initFavoriteView(
                    SearchResultHandler.categoryBasedSort(
                        ArrayList(allFavouriteItem),
                        listId(), requireActivity()
                    )
                )
            }
        }
    }

    /**
     * When online, asks the view model to refresh favourites and then reloads from the local table
     * on each emission, without using the emitted list; when offline it reads the local table
     * directly.
     */
    private fun fetchFavourites() {
        if (networkOn()) {
            showLoader(true)
            favoriteViewModel.fetchFavorites(
                requireActivity(),
                listId(), getBrowseStoreId()
            )
            favoriteViewModel.fetchFavoriteObserver.observe(viewLifecycleOwner) { favourites: ArrayList<FavouritesModel>? ->
                fetchAndLoadDbFavorite()
            }
        } else {
            fetchAndLoadDbFavorite()
        }
    }

    /**
     * Shows grouped favourites while the favourites tab is selected; an empty list shows the
     * favourites error layout rather than the shared error text. The loader is hidden whichever
     * tab is selected.
     */
    fun initFavoriteView(productGroups: ArrayList<ProductGroupModel>) {
        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
            View.GONE
        if (selectedTabName.equals(resources.getString(R.string.my_faves), ignoreCase = true)
        ) {
            if (productGroups.size > 0) {
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                    View.VISIBLE
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                    View.GONE
                productListAdapter =
                    ProductListExpandableAdapter(
                        requireActivity().applicationContext,
                        productGroups,
                        this, ""
                    )
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(
                    productListAdapter
                )
                // With no group open yet (-1) or group 0 open, only a first group named as the
                // sale category is expanded: with -1 and a first group of that name, group 0 opens
                // and becomes lastExpandedPosition; with any other first group nothing opens and
                // the value stays -1. A stored value of 3 opens group 3 again.
                if (lastExpandedPosition <= 0) {

                    if (productGroups[0].merchandiseCategoryName.toString().equals(
                            resources.getString(
                                R.string.sale_item
                            ), ignoreCase = true
                        )
                    ) {
                        myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(
                            0
                        )
                        lastExpandedPosition = 0
                    }
                    if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.length > 0)
                        onQueryTextChange(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText)
                } else {
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(
                        lastExpandedPosition
                    )
                    if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.length > 0)
                        onQueryTextChange(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText)
                }
            } else {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                    resources.getString(R.string.no_data_found)
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                    View.VISIBLE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                    View.GONE
            }
        }
        showLoader(false)
    }

    /**
     * Creates the binding, the favourites DAO and the shared view model here, because
     * onViewCreated goes on to select a tab whose load uses all three.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myFavFragmentLayoutBinding = DialogMyFavFragmentLayoutBinding.inflate(
            inflater, container, false
        )

        // Favorite DAO Instance
        favoriteDAO = AppDatabase.getDatabase(
            requireActivity().applicationContext
        ).favouriteDAO()

        favoriteViewModel =
            ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application))[FavouriteViewModel::class.java]
        return myFavFragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Builds a transparent, full-screen dialog with a slide animation; the empty LinearLayout is
     * only a placeholder, since DialogFragment later sets the view from onCreateView as the dialog
     * content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetLayout =
            LinearLayout(activity)
        bottomSheetLayout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(bottomSheetLayout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!
            .setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Only the header close button is matched; any other view id is ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.dialog_fragment_close -> dismiss()
        }
    }

    /**
     * Cancels all background loads before notifying the listener; after this any launch on
     * coroutineScope is cancelled at once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        coroutineScope.cancel()
        dialogDismissListener.dismissed(productUpdated)
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeTop() {
    }

    /**
     * A downward swipe on the dialog body closes it, which goes through onDismiss.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun afterTextChanged(newText: String?) {}
    /**
     * Returns false, so a submitted query does nothing beyond the filtering already done in
     * onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        // Typing before any list has loaded is ignored, as there is no adapter to filter yet.
        if (::productListAdapter.isInitialized)
            productListAdapter.searchProduct(newText!!)
    }
    // callback - called from product_list_adapter

    override fun searchResultItemChecked(
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        product: ProductModel?
    ) {
        if (product == null) return
        if ((view != null) && (view.id == R.id.search_result_item_data_layout) && (GetProductType.get(
                product
            ) == ProductType.PRODUCT)
        ) {
            ProductOperations.openProductDetails(childFragmentManager, product, this)
        }
        // The check area and the check icon itself both count as an add.
        if ((view != null) && (view.id == R.id.search_result_item_check_layout) || ((view != null) && (view.id == R.id.search_result_item_check))) {
            productUpdated = true
            val productType: ProductType = GetProductType.get(product)
            // Scoped to this fragment, so each add reuses the same ShoppingViewModel instance.
            val shoppingViewModel =
                ViewModelProvider(
                    this,
                    ShoppingViewModel.FactoryBase(requireActivity().application)
                )[ShoppingViewModel::class.java]

            ShoppingOperations.addProductWithApi(productType, product, productSource, listId(),
                requireActivity(), viewLifecycleOwner, shoppingViewModel
            )

            NotifyUser.notifyShopping(requireActivity(), notifyHeader)
            trackAction("Add Product")
        }
        if ((view != null) && (view.id == R.id.search_result_item_fav_icon)) {
            // Offline taps on the heart leave the favourite unchanged, but the action is still
            // tracked below.
            if (networkOn()) {
                // A watchListItemId above zero marks the product as already a favourite, so the
                // tap removes it; zero means it gets added.
                if (product.watchListItemId > 0) {
                    FavouriteOperations.removeFromWatchList(
                        product,
                        favoriteDAO,
                        favoriteViewModel,
                        viewLifecycleOwner,
                        requireActivity()
                    )
                    // On the favourites tab the row is removed locally without waiting for the
                    // server, so the list responds immediately.
                    if (productSource == ProductSource.MYFAVORITES) {
                    productListAdapter.removeChild(
                        groupPosition,
                        childPosition
                    )
                    val tabFragment = this
                        // Once the adapter reports no groups left, the favourites view is rebuilt
                        // with an empty list so that the empty-state layout appears.
                        if (tabFragment.productListAdapter.groupCount <= 0) {
                            tabFragment.initFavoriteView(ArrayList<ProductGroupModel>())
                        }
                    } else {
                        // Elsewhere the row stays and shows it is no longer a favourite.
                        product.watchListItemId = 0
                    }
                } else {
                    FavouriteOperations.addToWatchList(product,
                        favoriteDAO, favoriteViewModel, viewLifecycleOwner,
                        requireActivity()
                    )
                }
            }
            trackAction("Favorite")
        }
    }

    /**
     * Called by the adapter after a search: a filter that matches nothing hides the list and shows
     * the no-record message, and a filter that matches something brings the list back.
     */
    override fun filterResponse(isEmpty: Boolean) {
        if (isEmpty) {
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                requireActivity().resources.getString(R.string.no_record_found)
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                View.VISIBLE
            myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                View.GONE
        } else {
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                View.GONE
            myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                View.VISIBLE
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    /**
     * Opens the coupon dialog only for a non-empty list; with this as listener, its result comes
     * back through dismissed().
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        if (couponsList.size > 0) {
            CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
        }
    }

    /**
     * Calls the base handling first, then opens the coupon detail dialog for a non-empty list.
     */
    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        if (couponList.size > 0) {
            CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
        }
    }

    /**
     * Runs when a child dialog closes. Only a ProductModel or ShoppingItem result triggers a
     * reload: the history cache is emptied and the current tab is selected again. Because that tab
     * is already selected, this arrives through onTabReselected and reloads it. The stored group
     * is then opened on the current adapter, before the reload has finished.
     */
    override fun dismissed(returnData: Any?) {
        if ((returnData != null) && (returnData is ProductModel || returnData is ShoppingItem)) {
            productGroups = ArrayList()
            val tab: TabLayout.Tab? = myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(
                selectedTabPosition
            )
            tab?.select()
            if (lastExpandedPosition >= 0)
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(
                    lastExpandedPosition
                )
        }
    }

    /**
     * Records the tab, hides the keyboard and all content, then starts the load for that tab by
     * comparing its title case-insensitively with the three tab strings. Any title that is neither
     * favourites nor recent purchases is treated as list history.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTabPosition = tab.position

            SoftKeyboard.hide(
                myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput,
                requireActivity()
            )
            if (tab.text != null) {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                    resources.getString(R.string.loading)
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                    View.GONE
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility =
                    View.GONE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility =
                    View.GONE
                selectedTabName = tab.text.toString()
                // The hint is first set for favourites, and the other two branches overwrite it
                // with their own tab name.
                myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint =
                    String.format(
                        "%s %s",
                        requireActivity().resources.getString(R.string.search_in),
                        requireActivity().resources.getString(R.string.my_faves)
                    ).lowercase(
                        Locale.ROOT
                    )
                when {
                    selectedTabName.equals(
                        resources.getString(R.string.my_faves),
                        ignoreCase = true
                    ) ->
                    {
                        this.productSource = ProductSource.MYFAVORITES
                        myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                            View.VISIBLE
                        fetchFavourites()
                        trackScreenView("My Favorite", simpleName)
                    }
                    selectedTabName.equals(
                        resources.getString(R.string.recent_purchases),
                        ignoreCase = true
                    ) -> {
                        this.productSource = ProductSource.RECENTPURCHASES
                        // Guests get a heads-up instead of data and are moved back to tab 0, which
                        // sets off a favourites load through onTabSelected; productSource has
                        // already been changed above.
                        if (isGuestUser()) {
                            HeadsUpHandler.guestHeadsUp(
                                childFragmentManager,
                                requireActivity().resources.getString(R.string.feature)
                            )

                            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                                ?.select()
                        } else {
                            myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint =
                                String.format(
                                    "%s %s",
                                    requireActivity().resources.getString(R.string.search_in),
                                    requireActivity().resources.getString(R.string.recent_purchases)
                                ).lowercase(
                                    Locale.ROOT
                                )
                            trackScreenView("Recent Purchase", simpleName)
                            fetchRecentPurchaseAPICall()
                        }
                    }
                    else -> {
                        this.productSource = ProductSource.LISTHISTORY
                        if (isGuestUser()) {
                            HeadsUpHandler.guestHeadsUp(
                                childFragmentManager,
                                requireActivity().resources.getString(R.string.feature)
                            )
                            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                                ?.select()
                        } else {
                            myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint =
                                String.format(
                                    "%s %s",
                                    requireActivity().resources.getString(R.string.search_in),
                                    requireActivity().resources.getString(R.string.list_history)
                                ).lowercase(
                                    Locale.ROOT
                                )


                            // List history is loaded from the cheapest source available: cached
                            // groups first, then the raw products (grouped again), and only when
                            // both are empty a new request.
                            if (productGroups != null && productGroups!!.size > 0) {
                                trackScreenView("List History", simpleName)
                                initHistoryView(productGroups)
                            } else {
                                if (historyProducts.size > 0) {
                                    updateAndLoadHistoryProducts()
                                } else {
                                    fetchListHistoryAPICall()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    /**
     * Reselecting a tab runs the full load again; loadTabs and dismissed() depend on this to
     * refresh the tab that is already selected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }
}
