/*
 * Shows product search results as an expandable list of groups and lets the user sort them, filter
 * them, add items to a shopping list, clip coupons and toggle watchlist entries. On each resume
 * the sort label is restored from SearchQuery and loadView picks a path: with searched products it
 * enriches them in the background, merges matching coupons from the local database in fetchCoupons
 * and hands the merged list to ProductModel.prepareListGroup; without any it goes through
 * sortResponse, and with no response it shows the empty state. The grouping routines receive this
 * fragment, and populateProducts is the public method that turns a list of groups into a fresh
 * adapter on the UI thread. Click positions kept in lastGroupClicked and lastChildPosition survive
 * each rebuild, so the same group is reopened and the same child reselected. onAttach must run
 * before onCreateView, because the context, activity and host interface it stores are used by
 * every later step.
 */
package com.weldevik.modules.search.allresult

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class AllResultFragment : WeldevikFragment(), View.OnClickListener,
    ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener, BottomSheetShoppingList.BottomSheetCallBack {

    /**
     * Used as the fragment tag when the filter dialog is shown.
     */
    private val simpleName = "AllResultFragment"

    /**
     * Built once in initializeView; its listener resets the saved positions and reloads the list
     * when a filter change is reported.
     */
    private lateinit var filterDialogFragment: DialogFragment
    /**
     * Host activity cast in onAttach; drives the loader and is passed to the shopping operations.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set to this fragment in onClickListener and then handed to BottomSheetShoppingList in
     * onCreateView, so it is still null before onClickListener has run.
     */
    private var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack? = null
    /**
     * Inflated in onCreateView; every UI step goes through it, so no UI method may run before
     * that.
     */
    lateinit var layoutBinding: SearchResultExpandableLayoutBinding
    lateinit var localContext: Context
    /**
     * Same object as localContext, kept typed as Activity for runOnUiThread, popups and the
     * keyboard helpers.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var favouriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * Null until a non-empty group list has been rendered; every use goes through ?., so callbacks
     * that arrive earlier change nothing.
     */
    private var productListExpandableAdapter: ProductListExpandableAdapter? = null
    /**
     * Position of the group currently open, or -1 when none is open.
     */
    private var lastExpandedPosition = -1
    /**
     * Group of the last item click, or -1; populateProducts reopens it after each rebuild.
     */
    private var lastGroupClicked = -1
    /**
     * Child of the last favourite click, or -1; reselected after the rebuilt list has been laid
     * out.
     */
    private var lastChildPosition = -1
    /**
     * Keeps at most one group open: with group 2 open, expanding group 4 collapses 2 and stores 4,
     * while expanding 2 again collapses nothing.
     */
    private val onGroupExpandListener = ExpandableListView.OnGroupExpandListener { groupPosition ->
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) layoutBinding.expandableListViewLayoutInclude.expandableListView.collapseGroup(
            lastExpandedPosition
        )
        lastExpandedPosition = groupPosition
        // Scrolls the newly opened group into view before the keyboard is hidden.
        layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(groupPosition)
        SoftKeyboard.hideKeyboard(localActivityContext)
    }

    /**
     * The category entry is always added, but the popup is shown only when the store has aisles;
     * otherwise the sort label is disabled and category stays the only sort.
     */
    private fun shoppingEllipsisMenu(view: View) {
        val popup = PopupMenu(localActivityContext, view)
        popup.menu.add(localContext.resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            layoutBinding.searchResultMainSortText.isEnabled = true
            popup.menu.add(localContext.resources.getString(R.string.by_aisle))
        }
        popup.setOnMenuItemClickListener { item ->
            showLoader(true)
            layoutBinding.searchResultMainSortText.text = item.title
            SearchQuery.sort = item.title.toString().trim()
            loadView(sortType)
            true
        }
        if (AppPreferences.isStoreAisleAvailable()) popup.show() else layoutBinding.searchResultMainSortText.isEnabled =
            false
    }

    // 2 = sort by aisle, 1 = sort by category
    val sortType: Int
        get() = if (layoutBinding.searchResultMainSortText.text == layoutBinding.searchResultMainSortText.context.resources.getString(
                R.string.by_aisle
            )
        ) 2 else 1

    /**
     * Restores the label from SearchQuery.sort with a case-insensitive match; any other saved
     * value falls back to by_category, and onResume calls this before reading sortType.
     */
    private fun setSortType() {
        val sortType = SearchQuery.sort
        if (sortType.equals(
                layoutBinding.searchResultMainSortText.context.resources.getString(
                    R.string.by_aisle
                ), ignoreCase = true
            )
        ) layoutBinding.searchResultMainSortText.text =
            localContext.resources.getString(R.string.by_aisle) else layoutBinding.searchResultMainSortText.text =
            localContext.resources.getString(R.string.by_category)
    }

    /**
     * Three outcomes: no stored response gives the empty state, searched products go through
     * background enrichment and fetchCoupons, and an empty search result goes to sortResponse; any
     * exception is only printed.
     */
    private fun loadView(SortType: Int) {
        try {
            val productGroupModels: ArrayList<ProductGroupModel> = ArrayList()
            if (SearchQuery.weldevikResponse != null) {
                showLoader(true)
                val products: ArrayList<ProductModel> = ArrayList()
                products.clear()
                // A new list holding the searched items, so the background work and the coupon
                // merge build on their own list.
                products.addAll(SearchQuery.getProductSearched())
                if (products.size > 0) {
                    //do in background and load view
                    lifecycleScope.launch(Dispatchers.IO) {
                        ProductModel.fillProducts(products)
                        //load view
                        withContext(Dispatchers.Main) {
                            fetchCoupons(SortType, products)
                        }
                    }
                } else {
                    // sortResponse reads the searched list again and renders the empty state when
                    // it is still empty.
                    sortResponse(SortType)
                }
            } else {
                populateProducts(productGroupModels)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Public and posted through runOnUiThread, so grouping code running on background dispatchers
     * can call it; a non-empty list gets a new adapter with restored positions, an empty one shows
     * the no_record_found warning.
     */
    fun populateProducts(productGroupModels: ArrayList<ProductGroupModel>) {
        try {
            localActivityContext.runOnUiThread {
                val listSize = productGroupModels.size
                if (listSize > 0) {
                    layoutBinding.searchResultCoreWarning.visibility = View.GONE
                    layoutBinding.searchResultCore.visibility = View.VISIBLE
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE

                    // Built with the application context, the groups, this fragment as the click
                    // callback and an empty string.
                    productListExpandableAdapter = ProductListExpandableAdapter(
                            localActivityContext.applicationContext,
                            productGroupModels,
                            this ,"")


                    layoutBinding.expandableListViewLayoutInclude.expandableListView.setAdapter(
                        productListExpandableAdapter
                    )
                    // Reopens the group the user last touched. A single group is expanded on its
                    // own when there is no earlier click to restore. Positions the rebuilt list no
                    // longer has are dropped.
                    if (lastGroupClicked >= listSize) lastGroupClicked = -1
                    // The first test short-circuits, so the group list is indexed only for a valid
                    // group; with group 1 holding 5 children, a saved child of 7 is cleared and
                    // group 1 still reopens.
                    if (lastGroupClicked < 0 || lastChildPosition >= productGroupModels[lastGroupClicked].searchResultList.size) lastChildPosition = -1
                    // expandGroup fires onGroupExpandListener, which records the group as expanded
                    // and hides the keyboard.
                    if (lastGroupClicked >= 0) layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                        lastGroupClicked
                    ) else if (productGroupModels.size == 1) layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                    // A listener is added on each populate; it removes itself at its first
                    // callback, so it acts once and the listeners do not pile up.
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // restore the last clicked child once the list has been laid out
                                layoutBinding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(this)
                                if (lastGroupClicked >= 0 && lastChildPosition >= 0) {
                                    layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedChild(
                                        lastGroupClicked,
                                        lastChildPosition,
                                        true
                                    )
                                }
                            }
                        }
                    )
                    // The filter label is refreshed only when results exist.
                    layoutBinding.searchResultMainFilterText.text = SearchQuery.getFilters()
                } else {
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility =
                        View.GONE
                    layoutBinding.searchResultCoreWarning.visibility = View.VISIBLE
                    layoutBinding.searchResultCore.visibility = View.VISIBLE
                    // Places the empty-list icon in the top drawable slot, above the warning text.
                    layoutBinding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_empty_list,
                        0,
                        0
                    )
                    layoutBinding.searchResultCoreWarning.text = (layoutBinding
                        .searchResultCoreWarning.context.resources
                        .getString(R.string.no_record_found))
                }
            }
            // Hides the keyboard on the caller's thread.
            SoftKeyboard.hide(localActivityContext)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            // Runs once the UI block is posted; when the caller is on a background thread that
            // block may not have run yet.
            showLoader(false)
        }
    }

    /**
     * Failures from the host are printed and reported to Crashlytics rather than thrown, so a
     * loader toggle never aborts the loading flow.
     */
    private fun showLoader(show: Boolean) {
        try {
            mainActivityInterface.toggleLoader(show, "")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Called from onCreateView after inflation; it hides the vertical recycler, since results use
     * the expandable list, and sets by_category as the default label before onResume applies the
     * saved sort.
     */
    private fun initializeView() {
        AppPreferences.initialize(localActivityContext)
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        layoutBinding.searchResultMainSortText.text =
            layoutBinding.searchResultMainSortText.context.resources.getString(
                R.string.by_category
            )
        shoppingViewModel =
                ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(
                    ShoppingViewModel::class.java )
        // On an update, all three saved positions return to -1 so the reload does not reopen a
        // group from the old list.
        filterDialogFragment = FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
            override fun filterApplied(updated: Boolean) {
                if (updated) {
                    lastExpandedPosition = -1
                    lastGroupClicked = -1
                    lastChildPosition = -1
                    SearchQuery.clearProductSearched()
                    loadView(sortType)
                }
            }
        })
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
        // The white-label flag chooses action_link_color or linkBlue for both the sort and filter
        // labels.
        if (whiteLabelConfig.isEnableV4Menu) {
            layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        } else {
            layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
            layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
        }
        // Shows the loader until the first populateProducts hides it.
        showLoader(true)
    }

    /**
     * Must run before initializeBottomSheetCallback in onCreateView, since it is what sets
     * bottomSheetCallBack.
     */
    private fun onClickListener() {
        bottomSheetCallBack = this
        layoutBinding.searchResultMainSortText.setOnClickListener(this)
        layoutBinding.searchResultMainFilterText.setOnClickListener(this)
        layoutBinding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(
            onGroupExpandListener
        )
    }

    /**
     * Sort the products based on selection of user
     */
    private fun sortResponse(SortType: Int) {
        // differentiate between sort by category and sort by aisle
        val products: ArrayList<ProductModel> = ArrayList()
        // Handed with an empty output list and this fragment to ProductModel.sortResponse; an
        // empty input skips grouping and renders the empty state at once.
        val parsedList: ArrayList<ProductModel> = SearchQuery.getProductSearched()
        if (parsedList.size > 0) {
            showLoader(true)
            // Grouping runs on the Default dispatcher; results can reach the screen because
            // populateProducts posts to the UI thread.
            lifecycleScope.launch(Dispatchers.Default) {
                ProductModel.sortResponse(
                    SortType,
                    parsedList,
                    this@AllResultFragment,
                    products
                )
            }
        } else {
            populateProducts(ArrayList<ProductGroupModel>())
        }
    }


    /**
     * Merges stored coupons into the results: coupon rows come first, each followed by the product
     * it matched or standing alone as asProduct, then every product in its original order; the
     * merged list is filled again on Main and grouped on Default.
     */
    fun fetchCoupons(SortType: Int,productObjects: ArrayList<ProductModel>) {
        
        // Local DAO for this call; it shadows the couponDAO field.
        val  couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        val products: ArrayList<ProductModel> = ArrayList()
        val productIdsHash: HashSet<String> = HashSet()
        showLoader(true)

        lifecycleScope.launch(Dispatchers.IO) {
            // The HashSet collapses repeated product ids before the query, which also receives the
            // current time.
            for (productObject in productObjects) productIdsHash.add(productObject.productId.toString())
            val productIds: MutableList<String> = productIdsHash.toMutableList()
            val couponModels = couponDAO.listCouponsByProductId(
                productIds,
                System.currentTimeMillis()
            )
            if (couponModels != null && couponModels.size > 0) {
                for (couponModel in couponModels) {
                    var matchedProduct: ProductModel? = null
                    // A null or non-positive shoppingListItemId skips matching by list item; the
                    // coupon is then matched by productId against uniqueId.
                    if ((couponModel.shoppingListItemId ?: 0L) > 0L) {
                        matchedProduct = productObjects.filter { it.shoppingListItemId == couponModel.shoppingListItemId }.firstOrNull()
                    }
                    if (matchedProduct == null) matchedProduct =
                            productObjects.filter { it.productId.toString() == couponModel.uniqueId }.firstOrNull()
                    if (matchedProduct != null) {
                        // The coupon row copies the matched product's view type and productId, so
                        // it is grouped and drawn with that product; isForCoupon marks it as a
                        // coupon row.
                        val couponProduct = ProductModel()
                        couponProduct.itemDrawable = R.drawable.ic_coupon
                        couponProduct.coupon = couponModel
                        couponProduct.couponVerticalViewType = matchedProduct.verticalViewType
                        couponProduct.verticalViewType = matchedProduct.verticalViewType
                        couponProduct.productId = matchedProduct.productId
                        couponProduct.isForCoupon = true
                        products.add(couponProduct)
                        products.add(matchedProduct)
                    } else {
                        products.add(couponModel.asProduct)
                    }
                }
            }
            products.addAll(productObjects)
            withContext(Dispatchers.Main) {
                ProductModel.fillProducts(products)
                lifecycleScope.launch(Dispatchers.Default) {
                    ProductModel.prepareListGroup(SortType, products, this@AllResultFragment)
                }
            }
        }
    }

    /**
     * Guests are stopped with a heads-up only when coupons are accessible; an already clipped
     * coupon is stored and listed locally, and any other coupon is clipped through CouponViewModel
     * when the network is on.
     */
    private fun clipCoupon(couponModel: CouponModel) {
        val userIsGuest = isGuestUser()
        if (userIsGuest) {
            if (ConfigurationOperations.couponAccessible(localContext)) {
                HeadsUpHandler.guestHeadsUp(
                    childFragmentManager,
                    localActivityContext.resources.getString(R.string.clip_coupons)
                )
                return
            }
        }
        // The loader is shown only when a non-empty loyalty number exists.
        if (loyaltyNumber() != null && loyaltyNumber()!!.length > 0) mainActivityInterface.toggleLoader(
            true,
            ""
        )
        // Local path: the current time serves as the list item id, the database is updated on IO,
        // and the coupon is added to the shopping list and marked in the adapter.
        if (couponModel.isCouponClipped()) {
            couponModel.activatedTimestamp = DateOperations.getCurrentDate()
            couponModel.shoppingListItemId = System.currentTimeMillis()
            val product = ProductModel()
            product.shoppingListItemId = System.currentTimeMillis()
            product.coupon = couponModel
            product.coupon?.shoppingListItemId = System.currentTimeMillis()
            product.coupon?.activatedTimestamp = couponModel.activatedTimeParsed()
            lifecycleScope.launch(Dispatchers.IO) {
                couponDAO.clipCoupon(couponModel.couponId, couponModel.activatedTimeParsed())
                couponDAO.updateShoppingListItemId(couponModel.couponId, couponModel.shoppingListItemId ?: 0L)
            }
            addCouponToShoppingList(couponModel)
            productListExpandableAdapter?.couponClippedAddedToList(couponModel)
            mainActivityInterface.toggleLoader(false, "")

            NotifyUser.notifySuccess(
                localActivityContext,
                resources.getString(R.string.added_to_shopping_list),
                null
            )
        } else {
            if (networkOn()) {
                val viewModel: CouponViewModel = ViewModelProvider(
                    this,
                    CouponViewModel.Factory(localActivityContext.application)
                ).get(CouponViewModel::class.java)
                viewModel.putClipCouponVMProcess(
                    couponModel.campaignImpressionId.toString(),
                    couponModel.couponId.toString()
                )
                // Observed with viewLifecycleOwner; every emission hides the loader, a null result
                // included.
                viewModel.clipCouponObserver.observe(viewLifecycleOwner) { result ->
                    mainActivityInterface.toggleLoader(false, "")
                    if (result != null) {
                        // For status 11111 the database and adapter are updated only when the
                        // response holds a couponId above 0, but the success message appears
                        // either way.
                        if (result.statusCode == 11111) {
                            val responseCoupon = result.getResponseObject(
                                "coupon",
                                CouponModel::class.java
                            )
                            if (responseCoupon != null && responseCoupon.couponId > 0) {
                                val product = ProductModel()
                                product.shoppingListItemId = System.currentTimeMillis()
                                product.coupon = couponModel
                                product.coupon?.shoppingListItemId = responseCoupon.shoppingListItemId
                                product.coupon?.activatedTimestamp = responseCoupon.activatedTimeParsed()
                                lifecycleScope.launch(Dispatchers.IO) {
                                    couponDAO.clipCoupon(responseCoupon.couponId, responseCoupon.activatedTimeParsed())
                                    couponDAO.updateShoppingListItemId(responseCoupon.couponId, responseCoupon.shoppingListItemId ?: 0L)
                                }
                                addCouponToShoppingList(couponModel)
                                productListExpandableAdapter?.couponClippedAddedToList(couponModel)
                            }
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                localContext.resources.getString(R.string.coupon_clipped),
                                null
                            )
                        } else if (result.statusCode == 55555) {
                            val confirmDialog = object : DialogDismissCallback {
                                override fun dismissed(returnData: Any?) {}
                            }
                            val message = result.message ?: ""
                            val title =
                                localContext.resources.getString(R.string.insufficient_points)
                            val positiveBtnTitle =
                                localContext.resources.getString(R.string.ok)
                            val dialogFragment =
                                DialogBalancePointsConfirmation.getInstance(
                                    confirmDialog,
                                    message,
                                    title,
                                    positiveBtnTitle,
                                    false,
                                    false
                                )
                            dialogFragment.show(childFragmentManager, "")
                        }
                    }
                }
            } else {
                // Offline, the request is skipped and only the loader is hidden.
                mainActivityInterface.toggleLoader(false, "")
            }
        }
    }

    /**
     * Wraps the coupon in a ProductModel and adds it with type COUPON and source COUPONS to the
     * current list.
     */
    private fun addCouponToShoppingList(couponModel: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(couponModel),
            ProductSource.COUPONS,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        )
    }


    //keep the hosting activity as interface and context
    override fun onAttach(context: Context) {
        // Both casts throw ClassCastException unless the host is an Activity implementing
        // MainActivityInterface.
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    //fragment lifecycle method invoked after onAttach(Context context)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: binding, DAOs and the favourites ViewModel exist before initializeView,
        // and onClickListener sets the callback before it is registered.
        layoutBinding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        favouriteDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).favouriteDAO();
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO();
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(FavouriteViewModel::class.java)
        initializeView()
        onClickListener()
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        return layoutBinding.root
    }


    //when resume method called from stack
    override fun onResume() {
        // Each resume restores the sort and rebuilds the list, so changes made on other screens
        // show up.
        super.onResume()
        setSortType()
        loadView(sortType)
    }

    //when user clicks the sort or filter text
    override fun onClick(view: View?) {
        // The filter dialog opens only when filters exist and it is not already visible; otherwise
        // an error notice is shown.
        if (view != null && view.id == R.id.search_result_main_sort_text) shoppingEllipsisMenu(view)
        else if (view != null && view.id == R.id.search_result_main_filter_text) {
            if (SearchQuery.getFilterList().isNotEmpty()) {
                if (!filterDialogFragment.isVisible) filterDialogFragment.show(childFragmentManager, simpleName)
            } else NotifyUser.notifyError(localActivityContext,resources.getString(R.string.no_filter_warning),null)
        }
    }


    /**
     * productType is ignored; details open with this fragment as the dismiss listener.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this@AllResultFragment)
    }

    override fun openCoupons(couponsList: java.util.ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList,childFragmentManager,this@AllResultFragment)
    }

    /**
     * Calls the interface default first, then opens the coupon detail dialog through the overload
     * that takes the coupon list.
     */
    override fun openCouponsDetail(couponList: java.util.ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(childFragmentManager,couponList,this@AllResultFragment)
    }

    /**
     * true clears the search and reloads; a ProductModel syncs quantity and list id when it is
     * listed or its quantity is above 1, sets the favourite state from watchListItemId and
     * redraws; other values are ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean && returnData) {
                SearchQuery.clearProductSearched()
                loadView(sortType)
            }
            if (returnData is ProductModel) {
                val product = returnData
                if (product.quantity > 1 || product.shoppingListItemId > 0) {
                    productListExpandableAdapter?.updateProductQtyFromList(product)
                    productListExpandableAdapter?.updateProductShoppingListItemIdFromList(product)
                }
                if (product.watchListItemId > 0) productListExpandableAdapter?.favItemFromList(product) else productListExpandableAdapter?.unFavItemFromList(
                    product
                )
                productListExpandableAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Assigned in onCreateView; clipCoupon reads it on the IO dispatcher.
     */
    lateinit var couponDAO : CouponDAO

    /**
     * The view id picks the action: the check area adds to the list or clips, the heart toggles
     * the watchlist, and any other view opens details.
     */
    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?) {
        if (product == null) return
        if (view != null && (view.id == R.id.search_result_item_check_layout || view.id == R.id.search_result_item_check)) {
                // Only an unlisted plain product is added; the notice appears on each emission of
                // the returned LiveData.
                if (product.shoppingListItemId <= 0 && product.coupon == null ) {
                    val productType = GetProductType.get(product)
                    val data = ShoppingOperations.addProductWithApi(
                        productType,
                        product,
                        ProductSource.SEARCH,
                        listId(),
                        localActivityContext,
                        viewLifecycleOwner,
                        shoppingViewModel,
                        mainActivityInterface
                    )
                    data.observe(viewLifecycleOwner
                    ) {
                        NotifyUser.notifyShopping(
                            localActivityContext,
                            null
                        )
                    }
                } else {
                    val shoppingListItemId = product.coupon?.shoppingListItemId ?: 0L
                    // With couponId 42 and a null list id, the list id reads as 0 and the coupon
                    // is clipped; an already listed coupon is left as is.
                    if (shoppingListItemId <= 0L && (product.coupon?.couponId ?: 0L) > 0L) {
                        clipCoupon(product.coupon!!);
                        trackAction("Clip Coupon");
                    }
                }
        } else if (view != null && view.id == R.id.search_result_item_fav_icon) {
            // Saved so the next rebuild can restore this group and child.
            lastGroupClicked = groupPosition
            lastChildPosition = childPosition
            // Offline, the heart does nothing beyond saving the position.
            if (networkOn()) {
                if (product.watchListItemId <= 0) {
                    val data = FavouriteOperations.addToWatchList(
                        product,
                        favouriteDAO,
                        favouriteViewModel,
                        viewLifecycleOwner,
                        localActivityContext
                    )
                    data.observe(viewLifecycleOwner
                    ) { result ->
                        if (result == null || !result.isSuccessful) return@observe
                        bottomSheetItemFav(product)
                        NotifyUser.notifyWatchlist(
                            localActivityContext,
                            null
                        )
                    }
                } else {
                    val data = FavouriteOperations.removeFromWatchList(
                        product,
                        favouriteDAO,
                        favouriteViewModel,
                        viewLifecycleOwner,
                        localActivityContext
                    )
                    data.observe(viewLifecycleOwner) {
                        bottomSheetItemUnFav(product)
                    }
                }
                trackAction("Favorite")
            }
        } else {
            // Only the group is saved here; lastChildPosition keeps its earlier value.
            lastGroupClicked = groupPosition
            val type = GetProductType.get(product)
            if (type == ProductType.PRODUCT) {
                ProductDetailsDialogFragment.getInstance(
                    product,
                    this@AllResultFragment
                ).showNow(childFragmentManager, null)
            } else {
                val products = ArrayList<ProductModel>()
                products.add(product)
                // Non-product items open the coupon dialog with a one-item list.
                CouponOperations.openCouponDetailDialog(products,childFragmentManager,this@AllResultFragment)
            }
        }
    }

    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        // Clears the list only when isClearAll is true.
        if (isClearAll) productListExpandableAdapter?.deleteAllItemFromList()
    }

    override fun bottomSheetItemClearCompletedItems(productIdList: java.util.ArrayList<Long>?) {
        if(productIdList != null) {
            productListExpandableAdapter?.deleteCompletedItemFromList(productIdList)
        }
    }

    override fun bottomSheetItemDelete(obj: Any?) {
        // Casting to ProductModel? lets null skip the call, while a non-null object of another
        // type throws ClassCastException.
        if (obj as ProductModel? != null) productListExpandableAdapter?.deleteItemFromList(
            obj!!
        )
    }

    override fun bottomSheetItemQuantity(obj: Any?) {
        // Same cast rule; the adapter takes the new quantity.
        if (obj as ProductModel? != null) productListExpandableAdapter?.updateProductQtyFromList(
            obj!!
        )
    }

    override fun bottomSheetItemFav(obj: Any?) {
        // Same cast rule; called from the heart handler as well as the bottom sheet.
        if (obj as ProductModel? != null) productListExpandableAdapter?.favItemFromList(
            obj!!
        )
    }

    override fun bottomSheetItemUnFav(obj: Any?) {
        // Same cast rule; unmarks the item in the adapter.
        if (obj as ProductModel? != null) productListExpandableAdapter?.unFavItemFromList(
            obj!!
        )
    }

    /**
     * Filter emptiness is not acted on here.
     */
    override fun filterResponse(isEmpty: Boolean) {}

    companion object {
        /**
         * Takes no arguments; all state comes from SearchQuery and the host.
         */
        fun newInstance(): AllResultFragment {
            return AllResultFragment()
        }
    }

}
