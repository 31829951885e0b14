/*
 * Shows a list of products taken from SearchQuery's searched products, and lets the user add items
 * to the shopping list, clip coupons, toggle favourites and open detail or filter dialogs. Each
 * onResume shows the loader and runs loadView, which copies the searched products and hands them
 * to a background coroutine, or goes straight to loadData with null when there are none. loadData
 * builds a fresh adapter or shows the no-record warning, and it hides the loader in every case.
 * Item clicks come back through onProductItemClicked, which branches on the clicked view's id and
 * the product type, and dialogs report back through dismissed, which either redraws the adapter or
 * reruns onResume to reload everything. The host activity must implement MainActivityInterface,
 * because the loader and screen calls all go through it.
 */
package com.weldevik.modules.search.lucky

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListAdapter
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own click, dialog-dismiss and product-list listener, so the adapters and dialogs
 * created here call back into this instance.
 */
class LuckyFragment : WeldevikFragment(), OnClickListener, DialogDismissListener, ProductListClickListener {
    /**
     * Used as the tag when the filter dialog is shown on the child fragment manager.
     */
    private val simpleName = "LuckyFragment"

    private lateinit var binding: SearchResultExpandableLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface

    /**
     * Set in initView and used by the clip observer to store clipped coupons; fetchCoupons opens
     * its own local DAO instead of using this field.
     */
    lateinit var couponDAO: CouponDAO
    private lateinit var favouriteDAO: FavouriteDAO

    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Stays null until loadData receives a non-empty list, so every update goes through ?. and
     * does nothing before then; each such loadData call replaces it.
     */
    private var productListAdapter: ProductListAdapter? = null

    /**
     * Only delegates to the base class and adds no behaviour here.
     */
    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, returnToHome: Boolean) {
        super.dismissedReturnToHome(model, type, returnToHome)
    }

    companion object {
        /**
         * Takes no arguments; everything shown comes from SearchQuery state at resume time.
         */
        fun newInstance(): LuckyFragment {
            return LuckyFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // MainActivityInterface, and every loader toggle depends on this reference.
        mainActivityInterface = context as MainActivityInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        // initView must run before onClickListener and before any item click, because it sets the
        // DAOs and view models that click handling uses without checks.
        initView()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // loadView shows the loader again; only loadData's finally block or loadSortedItems'
        // completion handler hides it, so each load path has to end in one of those.
        mainActivityInterface.toggleLoader(true, "")

        loadView()
    }

    /**
     * Expects to run on the main thread with the final list. Each non-empty call creates a new
     * layout manager and adapter instead of updating the old ones; null or an empty list shows the
     * no_record_found text and hides the result area. An exception while binding is only printed,
     * and the loader is hidden whatever happens.
     */
    fun loadData(luckyProductList: ArrayList<ProductModel>?) {
        try {
            if (luckyProductList != null && luckyProductList.isNotEmpty()) {
                binding.searchResultMainFilterText.visibility = View.VISIBLE
                binding.searchResultCore.visibility = View.VISIBLE
                binding.searchResultCoreWarning.visibility = View.GONE

                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                    LinearLayoutManager(requireActivity())
                productListAdapter = ProductListAdapter(requireActivity(), luckyProductList, this)
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = productListAdapter
                // The filter label shows the filter summary from SearchQuery as it is at load
                // time.
                binding.searchResultMainFilterText.text = SearchQuery.getFilters()
            } else {
                binding.searchResultCoreWarning.visibility = View.VISIBLE
                binding.searchResultCore.visibility = View.GONE
                binding.searchResultCoreWarning.text =
                    requireContext().resources.getString(R.string.no_record_found)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            mainActivityInterface.toggleLoader(false, "")
        }
    }

    private fun loadView() {
        mainActivityInterface.toggleLoader(true, "")
        // lucky is never assigned here, so loadViewCoroutine always receives null for it.
        var lucky: ArrayList<ProductModel>? = null
        // The searched products are copied, so later changes to SearchQuery's list do not alter
        // the list handed to the coroutine.
        val luckyProducts: ArrayList<ProductModel> = ArrayList(SearchQuery.getProductSearched())
        if (luckyProducts.size > 0) {
            // Read on the calling thread before the coroutine starts, so the background work uses
            // the flag as it was when loading began.
            val couponsOnly = SearchQuery.getCouponsOnly()
            coroutineScope.launch(Dispatchers.Default) {
                loadViewCoroutine(lucky, luckyProducts, couponsOnly, this@LuckyFragment)
            }
        } else {
            loadData(null)
        }
    }

    /**
     * Finds coupons for the searched products in SearchQuery, not for the luckyProduct argument:
     * each product code is wrapped in % wildcards for the condition match. A coupon found for
     * several products is kept once; for example, if products A and B both match coupon 7, only
     * A's hit adds a wrapper. The deduplicated wrappers and the untouched luckyProduct then go to
     * fetchCouponsMain.
     */
    fun fetchCoupons(luckyProduct: List<ProductModel>) {
        // This local DAO shadows the couponDAO field.
        val couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()
        val couponList: HashSet<Long> = HashSet()
        val coupon: ArrayList<ProductModel> = ArrayList()
        val productSearched = SearchQuery.getProductSearched()
        coroutineScope.launch(Dispatchers.Default) {
            for (productModel: ProductModel in productSearched) {
                val couponData: List<CouponModel> =
                    couponDAO.fetchCouponsByCondition("%" + (productModel.productCode
                        ?: "") + "%")
                for (model: CouponModel in couponData) {
                    if (!couponList.contains(model.couponId)) {
                        couponList.add(model.couponId)
                        // Each new coupon is wrapped in an otherwise empty ProductModel so it fits
                        // the product list type; this val shadows the loop variable of the same
                        // name.
                        val productModel = ProductModel()
                        productModel.coupon = model
                        coupon.add(productModel)
                    }
                }
            }

            // This launch is a child of the background coroutine, so fetchCouponsMain runs on the
            // main dispatcher only after the whole query loop has finished.
            launch(Dispatchers.Main) {
                fetchCouponsMain(coupon, luckyProduct, this@LuckyFragment)
            }
        }
    }

    /**
     * Works on a copy of the given list. When any filters are selected, only products with a
     * non-null, non-empty tags list are kept; for example, three products where one has null tags
     * and one has empty tags leave one. The same list object passed to
     * SearchResultHandler.filterResult is the one then displayed.
     */
    fun loadSortedItems(luckyProduct: List<ProductModel>) {
        mainActivityInterface.toggleLoader(true, "")
        val searchSortList: ArrayList<ProductModel> = ArrayList()
        searchSortList.addAll(luckyProduct)
        coroutineScope.launch {
            val sortingResults = SearchQuery.getSelectedFilters()
            if (sortingResults != null && sortingResults.size > 0) {
                val filteredList: ArrayList<ProductModel> = ArrayList()
                for (model: ProductModel in searchSortList) {
                    if (model.tags != null && model.tags!!.isNotEmpty()) {
                        filteredList.add(model)
                    }
                }
                SearchResultHandler.filterResult(1, listId(), filteredList, requireContext())
                // loadData touches views, so it is posted to the UI thread.
                requireActivity().runOnUiThread {
                    loadData(filteredList)
                }
            } else {
                SearchResultHandler.filterResult(1, listId(), searchSortList, requireContext())
                requireActivity().runOnUiThread {
                    loadData(searchSortList)
                }
            }
        }.invokeOnCompletion {
            requireActivity().runOnUiThread {
                mainActivityInterface.toggleLoader(false, "")
            }
        }
    }

    private fun initView() {
        couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()
        favouriteDAO = AppDatabase.getDatabase(requireActivity().applicationContext).favouriteDAO()

        // Both view models are scoped to this fragment, so the provider returns the same instances
        // for as long as the fragment lives.
        favouriteViewModel =
            ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application)).get(
                FavouriteViewModel::class.java
            )
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(requireActivity().application)
        ).get(
            ShoppingViewModel::class.java
        )

        // Only the flat recycler list is used here; the expandable list and the sort bar are
        // hidden.
        binding.searchResultsListActionLayout.visibility = View.VISIBLE
        binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        binding.searchResultsListViewSortLayout.visibility = View.GONE

        // The warning view shows a loading text until loadData either replaces that text or hides
        // the view.
        binding.searchResultCoreWarning.text = requireContext().resources.getString(R.string.loading)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
    }

    /**
     * Returns false for a guest user when coupons are accessible, after showing the guest
     * prompt. When loyalty() is null or not positive, the coupon dialog opens and it returns false.
     */
    private fun isCouponValidationForUser(): Boolean {
        val couponsAccessible: Boolean = ConfigurationOperations.couponAccessible(requireContext())
        // It returns true only when loyalty() is positive and the user is not a guest with coupons
        // accessible; for example, a signed-in user with loyalty 0 gets false.
        var status = true
        if (isGuestUser && couponsAccessible) {
            status = false
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                requireContext().resources.getString(R.string.clip_coupons)
            )
        }
        // A null loyalty value counts as 0, so it takes the coupon-dialog branch and is refused.
        if ((loyalty() ?: 0L) <= 0L) {
            status = false
            CouponOperations.openDialog(parentFragmentManager, null)
        } else if (isGuestUser && couponsAccessible) {
            status = false
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                requireContext().resources.getString(R.string.clip_coupons)
            )
        }
        return status
    }

    /**
     * Adds the coupon as a COUPON item from the COUPONS source to the current list id, with the
     * shopping view model carrying the API call.
     */
    private fun addCouponToShoppingList(coupon: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon), ProductSource.COUPONS, listId(), requireActivity(), viewLifecycleOwner,
            shoppingViewModel
        )
    }

    private fun clipCoupon(coupon: CouponModel, position: Int) {
        if (isGuestUser && ConfigurationOperations.couponAccessible(requireContext())) {
            // This guest prompt uses the child fragment manager, while isCouponValidationForUser
            // uses the parent one.
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                requireActivity().resources.getString(R.string.clip_coupons)
            )
        } else {
            // The loader is shown only when a loyalty number is present. The observer below hides it
            // again, or the else branch does when no clip request is sent.
            if (loyaltyNumber() != null && loyaltyNumber()!!.isNotEmpty()) {
                mainActivityInterface.toggleLoader(true, "")
            }
            if (isCouponValidationForUser() && networkOn()) {
                // Scoped to this fragment, so every clip in the fragment's life uses the same
                // CouponViewModel instance.
                val couponViewModel =
                    ViewModelProvider(
                        this,
                        CouponViewModel.Factory(requireActivity().application)
                    ).get(
                        CouponViewModel::class.java
                    )
                // Both ids are sent to the view model as strings.
                couponViewModel.putClipCouponVMProcess(
                    coupon.campaignImpressionId.toString(),
                    coupon.couponId.toString()
                )
                // The observer is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed. Each clip attempt gets a new LiveData holding only its own response.
                couponViewModel.clipCouponObserver.observe(viewLifecycleOwner) { response ->
                    mainActivityInterface.toggleLoader(false, "")
                    // Only a response with status code 11111 and a returned coupon with a positive
                    // couponId changes anything; any other response just leaves the loader hidden.
                    if (response != null && response.statusCode == 11111) {
                        val responseObject = response.getResponseObject("coupon", CouponModel::class.java)
                        if (responseObject != null && responseObject.couponId > 0) {
                            val productModel = ProductModel()
                            // The shopping list id is a local timestamp that marks the item as
                            // added, and the adapter row at the original position updates before
                            // the database write finishes.
                            productModel.shoppingListItemId = System.currentTimeMillis()
                            // coupon is the same object the caller passed in, so setting its
                            // timestamps also changes the coupon held by that list item.
                            productModel.coupon = coupon
                            productModel.coupon!!.shoppingListItemId = System.currentTimeMillis()
                            productModel.coupon!!.activatedTimestamp = responseObject.activatedTimeParsed()
                            productListAdapter?.updateProduct(productModel, position)
                            // The clip is stored on the IO dispatcher with the activation time
                            // parsed from the response.
                            coroutineScope.launch(Dispatchers.IO) {
                                couponDAO.clipCoupon(
                                    responseObject.couponId,
                                    responseObject.activatedTimeParsed()
                                )
                            }
                            addCouponToShoppingList(coupon)
                        }
                    }
                }
            } else {
                mainActivityInterface.toggleLoader(false, "")
            }
        }
    }

    private fun onClickListener() {
        // Only the filter summary text is wired to onClick.
        binding.searchResultMainFilterText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The filter dialog opens only when filters exist, otherwise an error is shown; the list
        // reloads only if the dialog reports that filters changed.
        if (!SearchQuery.getFilterList().isEmpty()) {
            FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
                override fun filterApplied(updated: Boolean) {
                    if (updated) loadView()
                }
            }).show(childFragmentManager, simpleName)
        } else {
            NotifyUser.notifyError(
                requireActivity(),
                resources.getString(R.string.no_filter_warning),
                null
            )
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(
            childFragmentManager,
            product,
            this
        )
    }

    /**
     * Opens the coupon detail dialog from product wrappers; the overload below takes raw coupons
     * and calls the base class first.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList,
            childFragmentManager,
            this
        )
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(
            childFragmentManager,
            couponList,
            this
        )
    }

    /**
     * Branches on the clicked view: the check area adds the item or clips a coupon, the favourite
     * icon toggles the watch list, and any other view opens details.
     */
    override fun onProductItemClicked(product: ProductModel?, position: Int, view: View?) {
        var isAddedToWatchList = false

        if (product == null) return
        if ((view != null && view.id == R.id.search_result_item_check_layout) || (view != null && view.id == R.id.search_result_item_check)) {
            if (GetProductType.get(product) != ProductType.COUPON) {
                // The cached aisle and category product lists are reset on every add, clip or
                // favourite change made here.
                SearchQuery.aisleBasedProducts = ArrayList()
                SearchQuery.categoryBasedProducts = ArrayList()
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(product), product, ProductSource.SEARCH, listId(), requireActivity(), viewLifecycleOwner,
                    shoppingViewModel
                )
                trackAction("Add Product")
            }
            if (GetProductType.get(product) == ProductType.COUPON) {
                SearchQuery.aisleBasedProducts = ArrayList()
                SearchQuery.categoryBasedProducts = ArrayList()
                // An unclipped coupon goes through clipCoupon, which adds it to the list only on
                // success; an already clipped one is added directly and marked with a local
                // timestamp. product.coupon is assumed non-null for COUPON items and throws
                // otherwise.
                if (!(product.coupon!!.isCouponClipped())) {
                    clipCoupon(product.coupon!!, position)
                } else {
                    addCouponToShoppingList(product.coupon!!)
                    product.coupon!!.shoppingListItemId = System.currentTimeMillis()
                    product.shoppingListItemId = System.currentTimeMillis()
                    productListAdapter?.updateProduct(product, position)
                }
            }
        } else if (view != null && view.id == R.id.search_result_item_fav_icon) {
            SearchQuery.aisleBasedProducts = ArrayList()
            SearchQuery.categoryBasedProducts = ArrayList()
            // watchListItemId doubles as the favourite flag: a positive id means favourited, so a
            // click resets it to 0, while 0 or less becomes the current time. The adapter shows
            // the new state before the add or remove call completes.
            isAddedToWatchList = if(product.watchListItemId > 0) {
                product.watchListItemId = 0
                false
            } else {
                product.watchListItemId = System.currentTimeMillis()
                true
            }

            productListAdapter?.updateProduct(product, position)
            trackAction("Favorite")

            if (isAddedToWatchList) {
                FavouriteOperations.addToWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel,
                    viewLifecycleOwner,
                    requireActivity()
                )
            } else {
                FavouriteOperations.removeFromWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel,
                    viewLifecycleOwner,
                    requireActivity()
                )
            }
        } else {
            // Every type other than PRODUCT, coupons included, opens the coupon detail dialog with
            // a one-item list.
            if (GetProductType.get(product) == ProductType.PRODUCT) {
                ProductOperations.openProductDetails(
                    childFragmentManager,
                    product,
                    this
                )
            } else {
                val couponModelList: ArrayList<ProductModel> = ArrayList()
                couponModelList.add(product)
                CouponOperations.openCouponDetailDialog(
                    couponModelList,
                    childFragmentManager,
                    this
                )
            }
        }
    }

    /**
     * A true Boolean only redraws the current adapter; a returned ProductModel or ShoppingItem
     * reruns onResume, which shows the loader and reloads the whole list through loadView. Other
     * values, including false and null, do nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean && returnData) {
                if (returnData) productListAdapter?.notifyDataSetChanged()
            }
            if (returnData is ProductModel) {
                onResume()
            } else if (returnData is ShoppingItem) {
                onResume()
            }
        }
    }
}
