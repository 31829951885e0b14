/*
 * Shows one tab of products in a two-column grid, loading them from the local database according
 * to the ProductSource argument and the tab, sort key and search text read in onCreateView. For
 * ADFLYER and ADFLYERSHOPPING it first checks the stored products for weeklyFlyerId and fetches
 * them through ProductRepository when the check returns zero or less. Every load then goes through
 * triggerLaunch, which runs a DAO query on the IO dispatcher and hands the result, on the main
 * thread, to a show function that swaps in a fresh adapter and toggles the empty-state layout.
 * Card taps open details, toggle the watchlist or add to the shopping list, and a dismissed dialog
 * that returns data reruns the same query. Bottom-sheet callbacks edit the current adapter's items
 * in place, and flyer lists report drag direction to a banner callback kept in the companion
 * object and shared by every instance.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentProductCardListBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives card taps through ListItemClicked, dialog results through DialogDismissListener and
 * shopping-sheet events through BottomSheetCallBack. onAttach must run before onCreateView,
 * because localContext and localActivityContext are lateinit and are read there.
 */
class FragmentProductCardList : WeldevikFragment(), ListItemClicked, DialogDismissListener, BottomSheetShoppingList.BottomSheetCallBack {

    /**
     * Assigned in onCreateView, and read by every show function and bottom-sheet callback, so none
     * of them may run before the view is created.
     */
    lateinit var productCardListBinding: FragmentProductCardListBinding
    private lateinit var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack
    private lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    /**
     * Each show function replaces this with a new instance, and the bottom-sheet callbacks act on
     * whichever instance is current at that moment.
     */
    lateinit var productCardListAdapter: ProductCardListAdapter
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Starts empty for the first adapter. Each show function assigns it a new ArrayList copy of
     * the query result and passes that copy to the next adapter.
     */
    var products: ArrayList<ProductModel> = ArrayList()
    /**
     * These four are filled from the arguments in onCreateView and reused by dismissed to rerun
     * the same query.
     */
    var tabName: String = ""
    var sortKey: String = ""
    var searchText: String = ""
    var weeklyFlyerId: Long = 0
    /**
     * isScrolledDown holds the direction of the latest onScrolled call. lastScrollDown holds the
     * value last sent to the banner callback and starts as true, so the first drag that yields
     * false triggers a callback.
     */
    private var isScrolledDown = false
    private var lastScrollDown = true
    /**
     * Null when the host context does not implement MainActivityInterface. In that case the
     * screen-access toggles are skipped and footer taps return early.
     */
    private var mainActivityInterface: MainActivityInterface? = null
    /**
     * Written only by onItemClicked, and only when the tapped object is a ProductModel.
     */
    var lastItemSelected = 0
    // Set by newInstance for this fragment alone, so the header goes with it; a fragment restored
    // by its manager has none and shows its notices at the default place.
    private var notifyHeader: ViewGroup? = null
    /**
     * Reread from the arguments on each access. requireArguments throws if no Bundle was set, so
     * the fragment must be created through newInstance.
     */
    private val productSource get() = requireArguments().getSerializable("productSource") as ProductSource


    /**
     * Keeps the context twice: as a plain Context for configuration and colour lookups, and as an
     * Activity for the database, the ViewModel factories and the adapters.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivityInterface) {
            mainActivityInterface = context
        }
        localContext = context
        // This cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        localActivityContext = context as Activity
    }

    /**
     * Holds the factory methods and a single static banner callback that all instances share.
     */
    companion object {

        /**
         * @param sortKey        sortKey associated with this search
         * @return instance of FragmentProductCardList
         */
        fun newInstance(sortKey: String, searchQuery: String, tabName: String, productSource: ProductSource, notifyHeader: ViewGroup?): FragmentProductCardList {
            // notifyHeader goes into the instance rather than the Bundle because a ViewGroup is not
            // put into arguments here.
            val fragmentProductCardList = FragmentProductCardList()
            fragmentProductCardList.notifyHeader = notifyHeader
            val args = Bundle()
            args.putSerializable("productSource", productSource)
            args.putString("name", tabName)
            args.putString("SortKey", sortKey)
            args.putString("searchText", searchQuery)
            fragmentProductCardList.arguments = args
            return fragmentProductCardList
        }


        /**
         * @param sortKey        sortKey associated with this search
         * @return instance of FragmentProductCardList
         */
        fun newInstance(sortKey: String, searchQuery: String, tabName: String, productSource: ProductSource, weeklyFlyerId: Long, notifyHeader: ViewGroup?): FragmentProductCardList {
            val fragmentProductCardList = FragmentProductCardList()
            fragmentProductCardList.notifyHeader = notifyHeader
            val args = Bundle()
            args.putSerializable("productSource", productSource)
            args.putString("name", tabName)
            args.putString("SortKey", sortKey)
            args.putString("searchText", searchQuery)
            // This overload differs from the one above only by storing weeklyAdFlyerId. With the
            // other overload that key is absent, and onCreateView falls back to 0.
            args.putLong("weeklyAdFlyerId", weeklyFlyerId)

            fragmentProductCardList.arguments = args
            return fragmentProductCardList
        }

        /**
         * A static reference, so it outlives any one fragment and every instance's scroll listener
         * calls the same object.
         */
        private var flyerCategoryBannerAnimationCallBack: FlyerCategoryBannerAnimationCallBack? = null

        /**
         * Each call replaces the previous callback, so only the most recently set one receives
         * banner events.
         */
        fun initializeFlyerBannerAnimateCallBack(flyerCategoryBannerAnimationCallBack: FlyerCategoryBannerAnimationCallBack) {
            this.flyerCategoryBannerAnimationCallBack = flyerCategoryBannerAnimationCallBack
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = requireArguments()
        productCardListBinding = FragmentProductCardListBinding.inflate(inflater, container, false)
        bottomSheetCallBack = this
        // The methods from bottomSheetItemClearAll to the end of the class are the
        // BottomSheetCallBack implementation handed over here.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)

        // getString with a default still returns null when the key is stored with a null value,
        // and the elvis turns that into an empty string.
        tabName = bundle.getString("name", "") ?: ""
        sortKey = bundle.getString("SortKey", "") ?: ""
        searchText = bundle.getString("searchText", "") ?: ""
        weeklyFlyerId = bundle.getLong("weeklyAdFlyerId", 0)

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            productCardListBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        }

        // Uses two columns. Until a query returns, the adapter set below shows the empty products
        // list.
        productCardListBinding.rvProductCardList.layoutManager = GridLayoutManager(productCardListBinding.rvProductCardList.context, 2)


        val application = localActivityContext.application
        var factory: ViewModelProvider.Factory = ShoppingViewModel.FactoryBase(application)
        // Passing this fragment as the owner scopes both ViewModels to the fragment, not to the
        // activity.
        shoppingViewModel = ViewModelProvider(this, factory)[ShoppingViewModel::class.java]
        factory = FavouriteViewModel.Factory(application)
        favouriteViewModel = ViewModelProvider(this, factory)[FavouriteViewModel::class.java]
        favoriteDAO = AppDatabase.getDatabase(localActivityContext).favouriteDAO()

        productCardListAdapter = ProductCardListAdapter(products, localActivityContext, this, productSource)
        productCardListBinding.rvProductCardList.adapter = productCardListAdapter
        try {
            if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING) {
                // Turns off screen access while the flyer check runs. Every branch inside the
                // coroutine turns it back on.
                mainActivityInterface?.screenAccessToggle(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    val checkProductInFlyer = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO().checkProductsByWeeklyId(weeklyFlyerId)
                    withContext(Dispatchers.Main) {
                        // The DAO call can finish after the view is destroyed, and reading
                        // viewLifecycleOwner at that point would throw. So the code releases the
                        // screen and stops.
                        if (view == null) {
                            mainActivityInterface?.screenAccessToggle(false)
                            return@withContext
                        }
                        // Flyer products not cached yet: fetch them first, then load the list
                        if (checkProductInFlyer <= 0) {
                            val listData = ProductRepository.getWeeklyAdFlyerProducts(browseStoreId, weeklyFlyerId, listId(), localActivityContext)
                            // The observer is tied to the view lifecycle, and every emission of
                            // listData reruns triggerLaunch, so each update reloads the list.
                            listData.observe(viewLifecycleOwner) {
                                mainActivityInterface?.screenAccessToggle(false)
                                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
                            }
                        } else {
                            mainActivityInterface?.screenAccessToggle(false)
                            triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
                        }
                    }
                }
            } else {
                // Every other source needs no fetch and loads straight away.
                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return productCardListBinding.root
    }

    /**
     * Chooses the query by productSource. Each branch wraps the search text in % on both sides, so
     * "milk" is passed as "%milk%" and an empty search as "%%".
     */
    fun triggerLaunch(name: String, sortKey: String, searchText: String, weeklyFlyerId: Long) {
        try {
            when (productSource) {
                ProductSource.FUELPRODUCT -> {
                    getFuelProducts(name, sortKey, "%" + searchText + "%")
                }

                ProductSource.SPECIALS -> {
                    // The tab named "Location coming soon" is queried with an empty category name,
                    // and every other tab with its own name.
                    getPromotions(if (name == "Location coming soon") "" else name, sortKey, "%" + searchText + "%")
                }

                ProductSource.ADFLYER -> {
                    getFlyerProductsByWeeklyId(name, sortKey, "%" + searchText + "%", weeklyFlyerId)
                }

                else -> {
                    getFlyerProductsByWeeklyId(name, sortKey, "%" + searchText + "%", weeklyFlyerId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A sort key of "aisleSortKey" queries promotions by aisle name, and any other key queries by
     * category name. Both branches hand the result to showStorePromotions on the main thread.
     */
    private fun getPromotions(categoryName: String, sortKey: String, searchText: String) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey") {
            lifecycleScope.launch(Dispatchers.IO) {
                val promotionsList: List<ProductModel> = AppDatabase.getDatabase(localActivityContext).storePromotionDAO().getStorePromotionsByAisleName(categoryName, searchText)
                withContext(Dispatchers.Main) {
                    showStorePromotions(this@FragmentProductCardList, promotionsList)
                }
            }


        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val promotionsList: List<ProductModel> = AppDatabase.getDatabase(localActivityContext).storePromotionDAO().getStorePromotionsByCategoryName(categoryName, searchText)
                withContext(Dispatchers.Main) {
                    showStorePromotions(this@FragmentProductCardList, promotionsList)
                }
            }
        }
    }

    /**
     * Builds a new adapter over a copy of the results rather than updating the old one, so
     * position-based state in the previous adapter is dropped.
     */
    private fun showStorePromotions(fragmentProductCardList: FragmentProductCardList, promotionsList: List<ProductModel>) {
        mainActivityInterface?.screenAccessToggle(false)
        fragmentProductCardList.products = ArrayList(promotionsList)
        productCardListAdapter = ProductCardListAdapter(fragmentProductCardList.products, localActivityContext, fragmentProductCardList, productSource)
        productCardListBinding.rvProductCardList.adapter = productCardListAdapter
        productCardListAdapter.notifyDataSetChanged()
        // The progress bar is hidden in both cases. A non-empty list shows the grid, and an empty
        // one shows the nothing-found layout instead.
        if (fragmentProductCardList.products.isNotEmpty()) {

            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.VISIBLE

        } else {

            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.VISIBLE
        }

    }

    /**
     * Same split as getPromotions: "aisleSortKey" queries by aisle name and any other key by
     * category name, both read from the fuel product table.
     */
    private fun getFuelProducts(categoryName: String, sortKey: String, searchText: String) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey") {
            lifecycleScope.launch(Dispatchers.IO) {
                val weeklyAdCategories: List<ProductModel> = AppDatabase.getDatabase(localActivityContext).fuelProductDAO().getFuelProductsByAisleName(categoryName, searchText)
                withContext(Dispatchers.Main) {
                    showFuelProducts(this@FragmentProductCardList, weeklyAdCategories)
                }
            }

        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val weeklyAdCategories: List<ProductModel> = AppDatabase.getDatabase(localActivityContext).fuelProductDAO().getFuelProductsByCategoryName(categoryName, searchText)
                withContext(Dispatchers.Main) {
                    showFuelProducts(this@FragmentProductCardList, weeklyAdCategories)
                }
            }

        }
    }


    private fun showFuelProducts(fragment: FragmentProductCardList, promotionsList: List<ProductModel>) {
        mainActivityInterface?.screenAccessToggle(false)
        fragment.products = ArrayList(promotionsList)
        // Unlike the other show functions, this one uses requireActivity, which throws if the
        // fragment is no longer attached when the result arrives.
        productCardListAdapter = ProductCardListAdapter(fragment.products, requireActivity(), fragment, productSource)
        productCardListBinding.rvProductCardList.adapter = productCardListAdapter
        productCardListAdapter.notifyDataSetChanged()

        // Same visibility rule as showStorePromotions: the grid is shown when there are results,
        // and the nothing-found layout when there are none.
        if (fragment.products.isNotEmpty()) {
            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.VISIBLE
        } else {
            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.VISIBLE
        }
    }


    /**
     * Queries flyer products and attaches the scroll listener that drives the banner animation.
     */
    private fun getFlyerProductsByWeeklyId(categoryName: String, sortKey: String, searchText: String, weeklyAdId: Long) {
        mainActivityInterface?.screenAccessToggle(true)
        val flyerProductsDAO = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
        // Only "categorySortKey" runs a query and calls showFlyerProducts. Any other key reaches
        // only the listener setup below.
        if (sortKey == "categorySortKey") {
            lifecycleScope.launch(Dispatchers.IO) {

                // Company 6 lists all flyer products instead of one weekly flyer
                val weeklyAdCategories: List<ProductModel> = if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                    flyerProductsDAO.getAllFlyerProducts(categoryName, searchText)
                } else {
                    flyerProductsDAO.getFlyerProductsByWeeklyId(categoryName, weeklyAdId, searchText)
                }

                withContext(Dispatchers.Main) {
                    showFlyerProducts(this@FragmentProductCardList, weeklyAdCategories)
                }
            }
        }

        // The listener is attached whatever the sort key, so drag direction is reported to the
        // banner callback even when no query ran.
        productCardListBinding.rvProductCardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // isScrolledDown is true only for a negative dy, meaning movement toward the start
                // of the list. A dy of zero counts as false.
                isScrolledDown = when {
                    dy < 0 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // When a drag starts, the code waits 500 ms so that onScrolled has updated
                    // isScrolledDown. It then notifies the banner only if the direction changed.
                    // Example: lastScrollDown is true, and a drag toward the end sets
                    // isScrolledDown to false, so onBannerAnimate(false) fires and lastScrollDown
                    // becomes false. Further drags in that direction send nothing.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (lastScrollDown != isScrolledDown) {
                            lastScrollDown = isScrolledDown
                            flyerCategoryBannerAnimationCallBack?.onBannerAnimate(isScrolledDown)
                        }
                    }, 500)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Mirrors showStorePromotions: it copies the results, builds a new adapter, and toggles
     * between the grid and the nothing-found layout.
     */
    private fun showFlyerProducts(fragmentProductCardList: FragmentProductCardList, flyerCategoryList: List<ProductModel>) {
        mainActivityInterface?.screenAccessToggle(false)
        fragmentProductCardList.products = ArrayList(flyerCategoryList)
        productCardListAdapter = ProductCardListAdapter(fragmentProductCardList.products, localActivityContext, fragmentProductCardList, productSource)
        productCardListBinding.rvProductCardList.adapter = productCardListAdapter
        productCardListAdapter.notifyDataSetChanged()

        if (fragmentProductCardList.products.isNotEmpty()) {

            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.VISIBLE

        } else {

            productCardListBinding.progressBarContainer.root.visibility = View.GONE
            productCardListBinding.rvProductCardList.visibility = View.GONE
            productCardListBinding.llNothingFoundLayout.root.visibility = View.VISIBLE
        }

    }


    /**
     * Ignores taps whose object is not a ProductModel. The view id decides whether the tap opens
     * details, toggles the watchlist or adds to the shopping list.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj != null && obj is ProductModel) {
            lastItemSelected = position
            when (view.id) {
                R.id.product_card_big_layout -> {
                    if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING) {
                        // Only a UPC that is present and blank opens flyer details. A null UPC
                        // gives null == true, which is false, so it opens product details.
                        if (obj.productUpc?.isBlank() == true) {
                            ProductOperations.openFlyerDetails(parentFragmentManager, obj, this)
                        } else {
                            ProductOperations.openProductDetails(parentFragmentManager, obj, this)
                        }
                    } else {
                        // Non-flyer sources always use ProductDetailsDialogFragment, shown
                        // synchronously in the child fragment manager with this fragment as
                        // listener.
                        ProductDetailsDialogFragment.getInstance(obj, this).showNow(childFragmentManager, null)
                    }
                }

                R.id.product_card_big_fav_icon -> {

                    // Nothing happens while networkOn() is false.
                    if (networkOn()) {
                        // A positive watchListItemId means the product is already on the
                        // watchlist, so the tap removes it. Zero or a negative value adds it and
                        // shows the watchlist notice.
                        if (obj.watchListItemId > 0L) {
                            FavouriteOperations.removeFromWatchList(obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                        } else {
                            FavouriteOperations.addToWatchList(obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                            NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                        }
                    }
                }

                R.id.product_card_big_footer_layout -> {
                    // addProductWithApi takes a non-null MainActivityInterface, so the tap is
                    // dropped when the host does not provide one.
                    if (mainActivityInterface == null)
                        return
                    val productType: ProductType = GetProductType.get(obj)

                    // The check above makes mainActivityInterface non-null here.
                    val listData = ShoppingOperations.addProductWithApi(productType, obj, productSource, listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel, mainActivityInterface!!)
                    // Shows the shopping notice on each emission of listData while the view
                    // lifecycle is active.
                    listData.observe(viewLifecycleOwner) {
                        NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                    }
                }
            }
        }
    }

    /**
     * Opens product details the same way as a non-flyer card tap, with this fragment receiving the
     * dismissal.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductDetailsDialogFragment.getInstance(product, this).showNow(childFragmentManager, null)
    }

    /**
     * Product lists and CouponModel lists go to two different overloads of openCouponDetailDialog,
     * each taking its arguments in a different order.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    /**
     * Only a non-null result triggers anything. In that case, after 1200 ms on the main thread, it
     * reruns the current query and updates the shopping-list badge.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
                mainActivityInterface?.updateCountOnShoppingListBadge(true)
            }, 1200)
        }
    }

    /**
     * Receives the isScrolledDown value computed by the flyer scroll listener each time the drag
     * direction changes.
     */
    interface FlyerCategoryBannerAnimationCallBack {
        fun onBannerAnimate(isScrolledDown: Boolean)
    }

    /**
     * Passing false leaves the list unchanged.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) {
            productCardListAdapter.clearItemFromList()
        }
    }

    /**
     * A null id list leaves the adapter untouched.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null) {
            productCardListAdapter.clearCompletedItemFromList(productIdList)
        }
    }

    /**
     * The nullable cast throws ClassCastException if obj is a non-null object of another type.
     * Null is ignored.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            productCardListAdapter.deleteItemFromList(product)
            try {
                // Reads the current position, jumps the list to the top, then scrolls back to that
                // position. Any failure is logged and recorded in Crashlytics, and the code goes
                // on to refresh the list.
                val pos = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(pos)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Refreshes every row, since the adapter change above does not say which positions
            // moved.
            productCardListAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Quantity changes from the bottom sheet have no effect on this list.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {}

    /**
     * Same cast, scroll and full refresh as bottomSheetItemDelete, except that the adapter marks
     * the product as a favourite.
     */
    override fun bottomSheetItemFav(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            productCardListAdapter.favItemFromList(product)
            try {
                val pos = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(pos)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            productCardListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as bottomSheetItemFav, except that the adapter clears the product's favourite
     * state.
     */
    override fun bottomSheetItemUnFav(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            productCardListAdapter.unFavItemFromList(product)
            try {
                val pos = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(pos)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            productCardListAdapter.notifyDataSetChanged()
        }
    }
}
