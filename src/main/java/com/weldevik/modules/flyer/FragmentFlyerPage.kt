/*
 * Shows one weekly ad flyer card in one of two modes, chosen from the card passed in the fragment
 * arguments. The first is a "just for me" product list merged with the shopping list. The second
 * is a flyer with a page tab (swipeable pages plus a bottom sheet of promotions) and a category
 * tab (searchable categories read from the local flyer products database). onResume parses the
 * card, wires views and listeners, then initView picks the mode; tab changes, search input, page
 * changes and dialog dismissals route back into loadFlyerPages, getDatabaseTags or
 * populateMyProducts. Database and merge work runs in lifecycleScope on Dispatchers.IO, and
 * results return to the main thread before views change. The fragment also registers itself in
 * static callback slots on BottomSheetShoppingList and ProductHeadsUpDialogFragment, so
 * shopping-list edits and dialog results reach its overrides.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.content.Context
import android.os.Build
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.FlyerPageCallback
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CarouselItemModel
import com.weldevik.models.FlyerCardModel
import com.weldevik.models.FlyerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.LoadBannerAdView
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements many listener interfaces so one instance can be passed as the click, page, tab,
 * search, dialog-dismiss, flyer-page and bottom-sheet callback; several overrides (swipes, page
 * scrolling, favourites) are left empty.
 */
class FragmentFlyerPage : WeldevikFragment(), View.OnClickListener, DialogDismissListener,
    ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, ListItemClicked,
    BottomSheetShoppingList.BottomSheetCallBack, FlyerPageCallback,
    OnSwipeTouchListener.SwipeListener, WeldevikSearchView.OnSearchQueryListener {

    val simpleName = "FragmentFlyerPage"
    /**
     * Assigned in onCreateView; every other method reaches its views through it, so none of them
     * may run before the view is created.
     */
    lateinit var layoutBinding: ActivityFlyerPageLayoutBinding
    /**
     * Card name used as the toolbar title and as the mode switch: initView, dismissed, search,
     * network and banner handling all compare it case-insensitively with the just_for_me string.
     * Stays null when the card has no name.
     */
    private var title: String? = null

    /**
     * Assigned only when the weeklyAdFlyers argument parses; the category spinner and the tag and
     * category queries read it, so they depend on that parse having succeeded or the lateinit
     * access throws.
     */
    private lateinit var flyerCard: FlyerCardModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * This field and localActivityContext both hold the hosting activity captured in onAttach.
     */
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity

    /**
     * Behavior of the promotion bottom sheet (flFlyerPageBottom), set in onClickListener and
     * expanded by a single-group tap on a flyer page.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * Index into productCardListAdapter's products found by getGroupIdPosition for the last
     * product card or footer tapped; 0 also stands for "not found".
     */
    var lastItemSelected = 0
    /**
     * True when the last submitted query was null or empty; getFlyerTabs then shows the category
     * spinner instead of one tab per category.
     */
    private var isSearchEmpty = true
    /**
     * Text of the selected top tab, or the page_view string after initView; an empty string when a
     * null tab is reported.
     */
    private var tabSelected: String = ""
    /**
     * Flyer page last shown; -1 means none yet, and loadFlyerPages turns that into 0. It survives
     * tab switches, so returning to the page tab reopens the same page.
     */
    private var pageSelected: Int = -1
    /**
     * Pages of the current flyer, sorted by page number in loadFlyerPages; an empty list means
     * there are no pages to show.
     */
    private var flyers = ArrayList<FlyerModel>()
    private lateinit var shoppingViewModel: ShoppingViewModel
    var weeklyAdFlayer : WeeklyAdFlyerModel? = null
    lateinit var uniqueCategory:ArrayList<String>
    lateinit var uniqueTags:ArrayList<String>
    lateinit var finalCategoryNames: ArrayList<String>
    /**
     * Holds this fragment once onCreateView runs; onTabSelected registers it with
     * BottomSheetShoppingList for the page tab and swaps in null for the category tab.
     */
    private var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack? = null
    var listItemClickedListener: ListItemClicked? = null
    var productCardListAdapter: ProductCardListAdapter? = null
    /**
     * Backing list of the just-for-me adapter: loadMyProducts passes this same list to
     * FlyerProductListAdapter, so updateAndPopulate changes it in place and only needs
     * notifyDataSetChanged.
     */
    private val myProducts = ArrayList<ProductModel>()
    /**
     * Shared slot: holds either the just-for-me list adapter or, after a multi-group tap on a
     * flyer page, the adapter of the vertical list sheet; the bottom sheet callbacks act on
     * whichever one is current.
     */
    private var flyerProductListAdapter: FlyerProductListAdapter? = null
    private lateinit var flyerProductDAO: FlyerProductsDAO

    /**
     * The casts require the host to be an Activity implementing MainActivityInterface; any other
     * host throws ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = ActivityFlyerPageLayoutBinding.inflate(inflater, container, false)

        // Hands this fragment to a static slot on BottomSheetShoppingList so shopping-list edits
        // reach the bottomSheetItem overrides; the category tab later clears the slot and the page
        // tab sets it again.
        bottomSheetCallBack = this
        flyerProductDAO = AppDatabase.getDatabase(localContext).flyerProductsDAO()
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        // Passes this fragment, as its FlyerPageCallback, to a static initializer, which is how
        // justForMeTileUpdated and reloadFlyerPageProductList can be reached.
        ProductHeadsUpDialogFragment.initializeFlyerPageCallback(this)
        // The category tabs, pager and spinner start hidden; only getFlyerTabs and the spinner
        // selection make them visible.
        layoutBinding.tlFlyerPageCategory.visibility = View.GONE
        layoutBinding.vpFlyerPageCategory.visibility = View.GONE
        layoutBinding.spSpecialsCategory.visibility = View.GONE

        layoutBinding.bannerContainer.billboardMainContainer.visibility = View.GONE
        // The banner carousel is requested only when online at view creation; offline, the banner
        // container stays hidden.
        if (networkOn()) {
            fetchCarouselItemList()
        }

        return layoutBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so views, listeners and ViewModels are set up again and the mode
        // is rebuilt from the arguments each time; the listeners must be in place before initView
        // selects the first tab.
        initializedView()
        onClickListener()

        arguments?.apply {
            if (containsKey("weeklyAdFlyers")) {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // deprecated untyped call. Both return null when the stored value is absent or not
                // a FlyerCardModel.
                val parsed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("weeklyAdFlyers", FlyerCardModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<FlyerCardModel>("weeklyAdFlyers")
                }

                // On a failed parse the user is told something went wrong, flyerCard stays unset
                // and initView is skipped, so the screen stays in its initial state.
                if (parsed == null) {
                    NotifyUser.notifySomethingWrong(localActivityContext, null)
                } else {
                    flyerCard = parsed
                    initView()
                }

            } else {
                NotifyUser.notifySomethingWrong(localActivityContext, null)
            }
        } ?: NotifyUser.notifySomethingWrong(localActivityContext, null)

        // title is still null here if the card had no name.
        mainActivityInterface.setToolbar(0, 0, title, false, 0)
        mainActivityInterface.subscribeClick(null)


    }

    override fun onPause() {
        super.onPause()
        // Removes the sheet callbacks added through addMainSheetCallback in onClickListener; since
        // onResume adds them again, this pairing keeps them from piling up across resumes.
        removeMainSheetCallbacks()
    }

    private fun initView() {
        // title is replaced only by a non-empty card name; an empty name leaves it at its previous
        // value.
        flyerCard.cardName?.apply {
            if (isNotEmpty()) title = flyerCard.cardName
        }
        // Page view is the default tab text until the tab listener reports otherwise.
        tabSelected = localContext.resources.getString(R.string.page_view)
        var s = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            flyerCard.cardName.toString()
        )
        // The whole hint is lowercased: a card named "Weekly Deals" gives "search in weekly deals"
        // when search_in is "Search in".
        s = s.lowercase()
        layoutBinding.svFlyerPage.hint = s


        // The comparison ignores case. Other places in this class that check the same title also
        // use case-insensitive matching.
        if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
            // Just-for-me mode never shows the banner, whatever the carousel request returns.
            layoutBinding.bannerContainer.billboardMainContainer.visibility = View.GONE
            populateMyProducts()
        } else {
            // Flyer mode hides the vertical list and the promotion sheet before the tabs are
            // built; loadFlyerPages and onItemClicked show them again as needed.
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =View.GONE

            // Copied from the card because loadTabs, loadFlyerPages and the product queries read
            // this field instead of the card.
            weeklyAdFlayer = flyerCard.weeklyAdFlayer
            loadTabs()
        }
    }

    /**
     * Merges each product with its entry in the shopping list for listId(): when
     * ShoppingOperations finds a match, its shoppingListItemId, watchListItemId and quantity are
     * copied onto the product, so the tiles show what is already on the list. Products with no
     * match keep their own values. The lookups run off the main thread, and only the finished list
     * replaces myProducts on the main thread.
     */
    private fun updateAndPopulate(products: ArrayList<ProductModel>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The merged list is built here and swapped into myProducts on the main thread. The caller
            // passes a copy of myProducts when reloading, so the loop does not iterate over the list being cleared.
            val merged = ArrayList<ProductModel>()

            for (product in products) {
                // The lookup takes a ProductModel, so each product is wrapped in a ShoppingItem
                // and passed on as its ProductModel type.
                val shoppingItem =
                    ShoppingItem(product)
                val shoppingItemProductCard = shoppingItem as ProductModel
                val productModel = ShoppingOperations.shoppingListProductLookUp(
                    shoppingItemProductCard,
                    localActivityContext.applicationContext,
                    listId()
                )
                if (productModel != null) {
                    product.shoppingListItemId = productModel.shoppingListItemId
                    product.watchListItemId = productModel.watchListItemId
                    product.quantity = productModel.quantity
                }
                merged.add(product)
            }
            withContext(Dispatchers.Main) {
                myProducts.clear()
                myProducts.addAll(merged)
                flyerProductListAdapter?.notifyDataSetChanged()
            }
        }.invokeOnCompletion {
            loadMyProducts()
        }
    }

    /**
     * Does nothing while offline, even when only a re-merge is needed. With no products yet it
     * asks the fragment-scoped ProductViewModel for the store's ad flyer products and merges every
     * emission; otherwise it re-merges a copy of the current list. That second path is how
     * justForMeTileUpdated and dismissed refresh shopping-list state.
     */
    private fun populateMyProducts() {
        if (networkOn()) {
            if (myProducts.isEmpty()) {
                myProducts.clear()
                showLoader(true)

                val viewModel = ViewModelProvider(
                    this,
                    ProductViewModel.Factory(localActivityContext.application)
                ).get(
                    ProductViewModel::class.java
                )

                viewModel.getMyAdFlyers(getBrowseStoreId(), listId())
                val productData = viewModel.myAdFlyerObserver

                // A null emission is merged as an empty list, which leads loadMyProducts to show
                // the error text instead of the list.
                productData.observe(viewLifecycleOwner) { products: ArrayList<ProductModel>? ->
                    updateAndPopulate(products ?: ArrayList())
                }
            } else {
                updateAndPopulate(ArrayList(myProducts))
            }
        }
    }

    /**
     * Switches the screen to the just-for-me list: the loader, page views, tabs and both bottom
     * sheets are hidden and the search box is shown. On every call the adapter is rebuilt over
     * myProducts and the list returns to the top.
     */
    private fun loadMyProducts() {
        localActivityContext.runOnUiThread {
            showLoader(false)
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.tvFlyerPageCount.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                View.GONE
            layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.vpFlyerPageCategory.visibility = View.GONE
            layoutBinding.svFlyerPage.visibility = View.VISIBLE
            // An empty myProducts shows tvFlyerPageError in place of the list.
            if (myProducts.size <= 0) {
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
            } else {
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
                layoutBinding.tvFlyerPageError.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(
                    layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = linearLayoutManager
                // With no item animator, notifyDataSetChanged redraws rows without the default
                // change animations.
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
                flyerProductListAdapter =
                    FlyerProductListAdapter(myProducts, localContext, object : ListItemClickListener {
                        override fun onItemClicked(obj: Any?, view: View, position: Int) {
                            this@FragmentFlyerPage.onItemClicked(obj, view, position)
                        }

                        override fun <T : Any?> searchItemListener(searchList: ArrayList<T>) {
                            //do nothing
                        }
                    })

                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = flyerProductListAdapter
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            }
        }
    }

    /**
     * Rebuilds the top tabs: the page tab only when the flyer has at least one page, the category
     * tab always. Example: a pageList of 4 entries gives two tabs with page view selected; a null
     * or empty pageList gives the category tab alone, and with a single tab the tab bar is hidden.
     */
    private fun loadTabs() {
        layoutBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()
        layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.rlPageNavigationFooter.visibility = View.VISIBLE

        if (weeklyAdFlayer?.pageList != null) {
            val weekAdFlyerJsonArray = weeklyAdFlayer?.pageList ?: JsonArray()
            if (weekAdFlyerJsonArray.size() > 0) {
                // Adding the first tab to an empty TabLayout selects it, and since onClickListener
                // has already registered this fragment as the tab listener, onTabSelected runs for
                // it immediately.
                val tabIndex = layoutBinding.globalTabLayoutInclude.globalTabs.newTab()
                tabIndex.text = localContext.resources.getString(R.string.page_view)
                layoutBinding.globalTabLayoutInclude.globalTabs.addTab(tabIndex)
            }
        }

        val tabIndexSec = layoutBinding.globalTabLayoutInclude.globalTabs.newTab()
        tabIndexSec.text = localContext.resources.getString(R.string.category_view)
        layoutBinding.globalTabLayoutInclude.globalTabs.addTab(tabIndexSec)


        // If tab 0 is already selected, TabLayout reports a reselection, and onTabReselected
        // forwards it to onTabSelected.
        layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        if (layoutBinding.globalTabLayoutInclude.globalTabs.tabCount > 1) {
            layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
        } else {
            layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
        }
    }

    /**
     * Shows page mode: the flyer's pageList is turned into FlyerModel pages, sorted, and bound to
     * the page ViewPager with this fragment passed to the adapter. The remembered page is then
     * shown again through onPageSelected, which also loads that page's products.
     */
    private fun loadFlyerPages() {
        layoutBinding.setLoaderOn(false)
        layoutBinding.svFlyerPage.visibility = View.GONE
        layoutBinding.llFlyerPageCategory.visibility = View.GONE
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        layoutBinding.vpFlyerPage.visibility = View.VISIBLE
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
        // A missing weekly ad flyer or pageList yields an empty list, so the pager has no pages
        // and onPageSelected shows no count.
        flyers = weeklyAdFlayer?.getFlyerList(weeklyAdFlayer?.pageList ?: JsonArray())
            ?: ArrayList()
        // Ascending by page number: pages numbered 3, 1, 2 end up as 1, 2, 3, so pager position n
        // shows page n + 1 when the numbers start at 1 with no gaps.
        flyers.sortWith { flyerModel1: FlyerModel, flyerModel2: FlyerModel ->
            flyerModel1.weeklyAdFlyerPageNumber.compareTo(flyerModel2.weeklyAdFlyerPageNumber)
        }
        layoutBinding.vpFlyerPage.adapter =
            FlyerPageAdapter(localActivityContext, flyers, this, null)
        // First visit: -1 becomes 0 so the first page is shown.
        if (pageSelected < 0) {
            pageSelected = 0
        }

        // Called directly so the page count and products also appear for the starting page, which
        // the pager does not report as a page change when its adapter is set.
        onPageSelected(pageSelected)
        // flyerHint is saved as 1 when the user dismisses the hint in onClick; from then on only
        // the info icon is shown, and before that the hint is shown on each load.
        if (AppPreferences.get("flyerHint", 0) > 0) {
            layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
        } else {
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the flyer's products (the DAO's second argument is the clipped switch: 0, not clipped)
     * from the local database on IO, then shows them on the main thread. A missing flyer queries with id 0.
     */
    private fun loadFlyerPageProduct(flyerModel: FlyerModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val flyerDao = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
            val flyerProducts = flyerDao.getFlyerProducts(weeklyAdFlayer?.weeklyAdFlyerId ?: 0L, 0)
            withContext(Dispatchers.Main) {
                showFlyerPageProducts(flyerProducts, flyerModel)
            }

        }
    }

    /**
     * Public variant that queries the same weekly ad flyer rows as loadFlyerPageProduct and hands
     * them to showFlyerProducts together with this fragment, on the main thread.
     */
    fun loadFlyerProducts(flyer: FlyerModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val flyerDao = AppDatabase.getDatabase(localContext).flyerProductsDAO()
            val flyerProducts = flyerDao.getFlyerProducts(weeklyAdFlayer?.weeklyAdFlyerId ?: 0L, 0)
            withContext(Dispatchers.Main) {
                showFlyerProducts(flyerProducts,this@FragmentFlyerPage)
            }

        }
    }

    /**
     * Linear scan of productCardListAdapter's products for the first ProductModel whose
     * storePromotionGroupId equals id; a missing weeklyAdFlyer counts as group 0. Returns 0 for a
     * match at index 0 and also for no match or no adapter, so callers that need certainty check
     * the product at that index. Example: groups [7, 12, 12] and id 12 give 1; id 99 gives 0.
     */
    private fun getGroupIdPosition(id: Long): Int {
        val list = productCardListAdapter?.products ?: ArrayList()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val item = list[i]
                if (item is ProductModel) {
                    if ((item.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == id) {
                        return i
                    }
                }
            }
        }
        return 0
    }

    /**
     * Resets the category, tag and category-name lists, binds the ShoppingViewModel to this
     * fragment, hides the error icon, navigation footer and promotion sheet, and applies colours.
     * It runs from onResume before initView, so each resume starts with empty category lists.
     */
    private fun initializedView() {
        uniqueCategory = ArrayList()
        uniqueTags = ArrayList()
        finalCategoryNames = ArrayList()
        listItemClickedListener = this
        val viewModelFactory = ShoppingViewModel.FactoryBase(localActivityContext.application)
        // ViewModelProvider keyed on this fragment returns the same ShoppingViewModel on later
        // resumes; the factory is used only the first time.
        shoppingViewModel = ViewModelProvider(this, viewModelFactory)[ShoppingViewModel::class.java]

        layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
            View.GONE
        layoutBinding.rlPageNavigationFooter.setVisibility(View.GONE)
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
            View.GONE
        val shoppingListMinusBtn =
            AppCompatResources.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)!!
        val wrappedDrawable = DrawableCompat.wrap(shoppingListMinusBtn)
        DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(localContext, R.color.primaryColor)
        )

        layoutBinding.globalTabLayoutInclude.globalTabs.setTabTextColors(
            ContextCompat.getColor(localContext, R.color.textPrimary),
            ContextCompat.getColor(localContext, R.color.action_link_color)
        )

        layoutBinding.tlFlyerPageCategory.setTabTextColors(
            ContextCompat.getColor(localContext, R.color.textPrimary),
            ContextCompat.getColor(localContext, R.color.dropDownTextColor)
        )
        layoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                localContext,
                R.color.primaryColor
            )
        )
        layoutBinding.rlFlyerPageHint.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        layoutBinding.ivInfoFlyer.setBackgroundResource(R.drawable.ic_info_flyer_in_store_mode_on)
        layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.setBackgroundTintList(
            ContextCompat.getColorStateList(localContext, R.color.buttonsAndLinksBackgroundColor)
        )
        layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.setBackgroundTintList(
            ContextCompat.getColorStateList(localContext, R.color.buttonsAndLinksBackgroundColor)
        )

        // Bottom padding is 116 dp while the main activity's bottom sheet is showing and 56 dp
        // when it is hidden; at density 2.0 that is 232 px or 112 px.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(56)
        }
    }

    private fun onClickListener() {
        layoutBinding.llNextPage.setOnClickListener(this)
        layoutBinding.llPreviousPage.setOnClickListener(this)
        layoutBinding.ivFlyerPageHint.setOnClickListener(this)
        layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.setOnClickListener(
            this
        )
        layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.setOnClickListener(
            this
        )
        layoutBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this)
        layoutBinding.svFlyerPage.setOnQueryTextListener(this)
        layoutBinding.vpFlyerPage.addOnPageChangeListener(this)
        layoutBinding.flFlyerInfoIcon.setOnClickListener(this)
        // Links the category tabs to the category pager without automatic refresh from the pager
        // adapter.
        layoutBinding.tlFlyerPageCategory.setupWithViewPager(
            layoutBinding.vpFlyerPageCategory,
            false
        )
        sheetBehavior =
            BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom)
        // The padding callback is registered only when the white-label config enables the V4 menu;
        // otherwise the padding stays as initializedView set it.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // React to state change
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(56)
                    } else {
                        bottomViewAdjustOnV4(116)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //do nothing
                }
            }
            addMainSheetCallback(callback)
        }
        layoutBinding.spSpecialsCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The chosen index is kept in a static field on MainActivity, so it outlives
                    // this fragment.
                    MainActivity.selectedDropDownPosition = position
                    //You can set background color of selected item of spinner.
                    val drawable =
                        ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
                    val categoryList = ArrayList<String>()
                    // The spinner shows one category at a time, so the pager is rebuilt for just
                    // the selected category, filtered by the current search text.
                    categoryList.add(adapterView?.selectedItem.toString())
                    // The cast requires the spinner's first child, the selected view built by
                    // CategoryCustomAdapter, to be an AppCompatTextView.
                    if (drawable != null && adapterView?.getChildAt(0) != null) {
                        val tv = adapterView.getChildAt(0) as AppCompatTextView
                        tv.background =
                            ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
                    }
                    // The weekly ad flyer id falls back to -1 when the card has no weekly ad
                    // flyer.
                    val productViewPagerAdapter = ProductViewPagerAdapter(
                        categoryList,
                        "categorySortKey",
                        layoutBinding.svFlyerPage.searchText,
                        ProductSource.ADFLYER,
                        childFragmentManager,null, flyerCard.weeklyAdFlayer?.weeklyAdFlyerId?:-1
                    )
                    layoutBinding.vpFlyerPageCategory.adapter = productViewPagerAdapter
                    layoutBinding.vpFlyerPageCategory.visibility = View.VISIBLE
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    //do nothing
                }
            }

        layoutBinding.tlFlyerPageCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Selected category tabs get the filled circular background and unselected ones the
            // white rounded rectangle, so only one tab looks active.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.drawable.white_rounded_rectangle
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //no action present for reselection
            }
        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //do nothing
    }

    /**
     * Records the page, moves the pager there when called directly, shows "page N of M" and loads
     * that page's products. Example: position 2 with 5 flyers shows "page 3 of 5". With no flyers
     * only pageSelected changes. When flyers is non-empty, position must be below its size.
     */
    override fun onPageSelected(position: Int) {
        pageSelected = position
        if (flyers.size > 0) {
            // When the pager itself reports the change this is already the current item; the
            // assignment matters for direct calls from loadFlyerPages and dismissed.
            layoutBinding.vpFlyerPage.currentItem = position
            layoutBinding.tvFlyerPageCount.visibility = View.VISIBLE
            val flyerCount =
                String.format("page %s of %s", position + 1, flyers.size)
            layoutBinding.tvFlyerPageCount.text = flyerCount
            loadFlyerPageProduct(flyers[position])
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        //do nothing
    }

    /**
     * On every call the error text is hidden and set to the loading string, the binding's loader
     * is toggled, and the host is asked to block screen access while loading and to release it
     * afterwards.
     */
    fun showLoader(visible: Boolean) {
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.tvFlyerPageError.text =
            localContext.resources.getString(R.string.loading)
        layoutBinding.setLoaderOn(visible)
        mainActivityInterface.screenAccessToggle(visible)
    }

    /**
     * The tab text decides the mode, compared case-insensitively with the category_view string.
     * Category mode unregisters this fragment from BottomSheetShoppingList, hides the page views
     * and starts the tag query. Any other tab, including a null tab reported as an empty string,
     * registers it again and reloads the flyer pages.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelected = if (tab != null) {
            (tab.text ?: "").toString()
        } else {
            ""
        }
        if (tabSelected.equals(localContext.resources.getString(R.string.category_view), true)) {
            BottomSheetShoppingList.initializeBottomSheetCallback(null)
            layoutBinding.frPageView.visibility = View.GONE
            layoutBinding.rlPageNavigationFooter.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            getDatabaseTags()
        } else {
            BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
            layoutBinding.frPageView.visibility = View.VISIBLE
            layoutBinding.rlPageNavigationFooter.visibility = View.VISIBLE
            layoutBinding.vpFlyerPage.visibility = View.VISIBLE
            loadFlyerPages()
        }
    }

    /**
     * A reselection reloads the same mode, as loadTabs relies on when it selects tab 0 again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //do nothing
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The pager clamps the target into range, so "next" on the last page and "previous" on
            // page 0 leave the page unchanged.
            R.id.ll_next_page -> if (layoutBinding.vpFlyerPage.adapter != null && layoutBinding.vpFlyerPage.currentItem <= layoutBinding.vpFlyerPage.adapter!!.count) {
                layoutBinding.vpFlyerPage.setCurrentItem(layoutBinding.vpFlyerPage.currentItem + 1, true)
            }
            R.id.ll_previous_page -> if (layoutBinding.vpFlyerPage.adapter != null && layoutBinding.vpFlyerPage.currentItem <= layoutBinding.vpFlyerPage.adapter!!.count) {
                layoutBinding.vpFlyerPage.setCurrentItem(layoutBinding.vpFlyerPage.currentItem - 1, true)
            }
            // The info icon toggles the hint banner without saving anything; only the hint's own
            // close button stores the preference.
            R.id.fl_flyer_info_icon -> if (layoutBinding.rlFlyerPageHint.visibility != View.VISIBLE) {
                layoutBinding.rlFlyerPageHint.visibility = View.VISIBLE
            } else {
                layoutBinding.rlFlyerPageHint.visibility = View.GONE
            }
            R.id.iv_flyer_page_hint -> {
                // Saving 1 makes loadFlyerPages show the info icon instead of the hint on later
                // loads.
                AppPreferences.save("flyerHint", 1)
                layoutBinding.rlFlyerPageHint.visibility = View.GONE
                layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            }
            R.id.iv_flyer_list_bottom_sheet_close -> {
                // The sheet is collapsed before it is hidden, so the next single-group tap that
                // shows it again starts from the collapsed state and expands it.
                BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom)
                    .state = BottomSheetBehavior.STATE_COLLAPSED
                layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                    View.GONE
            }
            R.id.iv_flyer_page_list_bottom_sheet_close -> {
                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom)
                    .state = BottomSheetBehavior.STATE_COLLAPSED
                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                    View.GONE
            }
            else -> {}
        }
    }

    /**
     * This fragment is passed along as the listener, since it implements DialogDismissListener;
     * the productType argument does not affect which dialog opens.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }


    /**
     * Boolean true, or a ProductModel with a weeklyAdFlyer, triggers a refresh: just-for-me
     * re-merges myProducts, while otherwise, if the page tab is selected, the current page's
     * products are reloaded through onPageSelected. A ProductModel without a weeklyAdFlyer only
     * updates its shopping list item id in the list adapter. null, false and other types change
     * nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null
            && (returnData is Boolean && returnData
                    || returnData is ProductModel && returnData.weeklyAdFlyer != null)) {
            if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                populateMyProducts()
            } else {
                val tab =
                    layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition)
                // The page reload happens only when the selected tab's text equals the page_view
                // string exactly; the category tab is left as it is.
                if ((tab?.text ?: "") == resources.getText(R.string.page_view)) {
                    onPageSelected(pageSelected)
                }
            }
            flyerProductListAdapter?.notifyDataSetChanged()
        }

        if (returnData is ProductModel) {
            if (returnData.weeklyAdFlyer == null) {
                flyerProductListAdapter?.updateProductShoppingListItemId(returnData)
            }
        }
    }

    /**
     * Blocks screen access, then queries tags for the card's weekly ad flyer (id -1 when missing),
     * filtered by the current search text wrapped in % wildcards, so "milk" becomes "%milk%".
     * Results go to applyProductTags on the main thread. getFlyerTabs ends with the matching
     * screenAccessToggle(false).
     */
    private fun getDatabaseTags() {
        mainActivityInterface.screenAccessToggle(true)
        // The search text is read here, on the main thread, before the IO coroutine starts.
        val searchStr = layoutBinding.svFlyerPage.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            val flyerDao = AppDatabase.getDatabase(localContext).flyerProductsDAO()
            val flyerProducts = flyerDao.getFlyerTagListByWeeklyId(
                flyerCard.weeklyAdFlayer?.weeklyAdFlyerId?:-1,
                ("%$searchStr%")
            )
            withContext(Dispatchers.Main) {
                applyProductTags(flyerProducts)
            }

        }
    }

    /**
     * Same query shape as getDatabaseTags, for categories instead of tags, with results passed to
     * applyProductCategories; it does not toggle screen access.
     */
    fun getDatabaseCategory() {
        val searchStr = layoutBinding.svFlyerPage.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            val flyerDao = AppDatabase.getDatabase(localContext).flyerProductsDAO()
            val flyerProducts = flyerDao.getFlyerCategoryByWeeklyId(
                flyerCard.weeklyAdFlayer?.weeklyAdFlyerId?:-1,
                ("%$searchStr%")
            )
            withContext(Dispatchers.Main) {
                applyProductCategories(flyerProducts)
            }

        }
    }

    /**
     * Builds category mode from uniqueCategory, which initializedView empties and other code
     * fills. With an empty search it shows a spinner, and picking an item builds a pager for that
     * one category; with search text it shows one tab per category and a pager over all of them,
     * filtered by the text. With no categories the no-record message appears. Screen access is
     * released in every case.
     */
    fun getFlyerTabs() {
        if (uniqueCategory.size > 0 ){
            layoutBinding.tvFlyerPageCount.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                View.GONE
            layoutBinding.svFlyerPage.visibility = View.VISIBLE
            layoutBinding.tvFlyerPageError.visibility = View.GONE
            if (isSearchEmpty) {

                layoutBinding.tlFlyerPageCategory.visibility = View.GONE
                layoutBinding.vpFlyerPageCategory.visibility = View.GONE

                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.spSpecialsCategory.visibility = View.VISIBLE
                val categoryPadaerAdapter =
                    CategoryCustomAdapter(uniqueCategory, localContext)
                layoutBinding.spSpecialsCategory.adapter = categoryPadaerAdapter

                // Converts 40 dp to pixels, adding 0.5 before truncation: at density 3.0 that is
                // 120.5, so the drop-down opens 120 px lower.
                val px = 0.5f + 40 * localContext.resources.displayMetrics.density
                layoutBinding.spSpecialsCategory.dropDownVerticalOffset = px.toInt()

            } else {
                layoutBinding.spSpecialsCategory.visibility = View.GONE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.tlFlyerPageCategory.visibility = View.VISIBLE
                // Called again on each search, so old tabs are removed first; otherwise every
                // search would append another full set.
                layoutBinding.tlFlyerPageCategory.removeAllTabs()
                for (i in uniqueCategory.indices) {
                    val tabIndex = layoutBinding.tlFlyerPageCategory.newTab()
                    tabIndex.text = uniqueCategory[i].toString()
                    layoutBinding.tlFlyerPageCategory.addTab(tabIndex)
                }

                val productViewPagerAdapter = ProductViewPagerAdapter(
                    uniqueCategory,
                    "categorySortKey",
                    layoutBinding.svFlyerPage.searchText,
                    ProductSource.ADFLYER,
                    childFragmentManager,null,flyerCard.weeklyAdFlayer?.weeklyAdFlyerId?:-1
                )
                layoutBinding.vpFlyerPageCategory.adapter = productViewPagerAdapter
                layoutBinding.vpFlyerPageCategory.visibility = View.VISIBLE

            }
        } else {
            layoutBinding.spSpecialsCategory.visibility = View.GONE
            layoutBinding.tlFlyerPageCategory.removeAllTabs()
            layoutBinding.tvFlyerPageError.text =
                localContext.resources.getString(R.string.no_record_found)
            layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
        }
        mainActivityInterface.screenAccessToggle(false)
    }

    /**
     * Just-for-me filters the list adapter in memory. Other cards record whether the query is
     * empty (null or "") and rerun the tag query, which leads to the spinner or the tab layout.
     * Exceptions are printed and swallowed, and true is returned in every case.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        try {
            if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                flyerProductListAdapter?.searchProduct(query)
            } else {
                isSearchEmpty = !(query != null && query.isNotEmpty())
                getDatabaseTags()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Each change posts a submit with the text of that moment, after AUTO_COMPLETE_DELAY
     * milliseconds on the main looper. Earlier posts are not cancelled, so typing three characters
     * runs three submits in order, and the last one leaves the final text applied.
     */
    override fun onQueryTextChange(newText: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, ConstantsValues.AUTO_COMPLETE_DELAY.toLong())
    }

    override fun afterTextChanged(newText: String?) {
        //do nothing
    }

    /**
     * Routes clicks from flyer pages, product cards and list rows. A flyer page tap
     * (web_view_layout_view with a Bundle) carries comma-separated storePromotionGroupId values
     * and opens the promotion sheet or the vertical list; the remaining branches act on
     * ProductModel clicks by view id, opening details or adding to the shopping list.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.web_view_layout_view && obj is Bundle) {
            val bundle = obj
            // The default "0" gives one id equal to 0, which does nothing; "12,34" gives two ids
            // and takes the multi-group branch.
            val ids = bundle.getString("storePromotionGroupId", "0").split(",".toRegex())
                .toTypedArray()
            if (ids.size == 1) {
                // A non-numeric value maps to 0 and fails the groupId > 0 check, as in the multi-id
                // branch.
                val groupId = ids[0].toLongOrNull() ?: 0L
                val action = bundle.getString("action", null)
                // Only the storepromotiongroup action, in any case, with a positive group id opens
                // the promotion sheet.
                if (groupId > 0 && action != null && action.equals(
                        "storepromotiongroup",
                        true
                    )
                ) {
                    // The vertical list sheet is closed and hidden first, so only one of the two
                    // bottom sheets is open at a time.
                    if (BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state != BottomSheetBehavior.STATE_COLLAPSED) {
                        BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                            BottomSheetBehavior.STATE_COLLAPSED
                        layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                            View.GONE
                    }
                    layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                        View.VISIBLE
                    if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    val indexPosition = getGroupIdPosition(groupId)
                    // If the group is not found, the sheet scrolls to index 0.
                    try {
                        layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                            indexPosition
                        )
                    } catch (e: IllegalArgumentException) {
                        Logger.e(simpleName, "Exception: " + e.message)
                        e.printStackTrace()
                    }
                }
            } else {
                // The multi-group branch does not check the action value; every positive id is
                // looked up.
                val adFlyerMultiData = ArrayList<ProductModel>()
                for (s in ids) {
                    // Non-numeric or non-positive ids are skipped.
                    val groupId = s.toLongOrNull() ?: 0L
                    if (groupId > 0) {
                        val indexPosition = getGroupIdPosition(groupId)
                        val `object` = productCardListAdapter?.getProduct(indexPosition)
                        // The group id is compared again because getGroupIdPosition returns 0 for
                        // a missing group, which would otherwise add the first product by mistake.
                        if (`object` != null && (`object`.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == groupId) {
                            adFlyerMultiData.add(`object`)
                        }
                        // The vertical sheet is shown and expanded once the first match is found;
                        // with no matches it keeps its current state.
                        if (adFlyerMultiData.size > 0) {
                            //-----relation on the basis of group id and weekly ad flyer map bottom sheet view start here
                            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                View.VISIBLE
                            BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                        val listItemClickedListener: ListItemClickListener =
                            object : ListItemClickListener {
                                override fun onItemClicked(obj: Any?, view: View, position: Int) {
                                    this@FragmentFlyerPage.onItemClicked(obj, view, position)
                                }

                                override fun <T : Any?> searchItemListener(newText: ArrayList<T>) {
                                    //do nothing
                                }
                            }
                        // The adapter is rebuilt on each loop pass over the growing list, so after
                        // the last id it holds every match; it replaces any just-for-me adapter in
                        // flyerProductListAdapter.
                        flyerProductListAdapter = FlyerProductListAdapter(
                            adFlyerMultiData,
                            localActivityContext,
                            listItemClickedListener
                        )
                        val listCountMessage = String.format(
                            "%s %s",
                            localContext.resources.getString(R.string.items),
                            localContext.resources.getString(R.string.found)
                        )
                        // Example: two matching groups give "2 " followed by the items and found
                        // strings joined by a space.
                        val listCountComplete =
                            String.format("%s %s", adFlyerMultiData.size, listCountMessage)
                        layoutBinding.flyerPageVerticalListSheet.rvFlyerPageListBottomSheet.setLayoutManager(
                            LinearLayoutManager(
                                localActivityContext,
                                RecyclerView.VERTICAL,
                                false
                            )
                        )
                        layoutBinding.flyerPageVerticalListSheet.rvFlyerPageListBottomSheet.adapter =
                            flyerProductListAdapter
                        layoutBinding.flyerPageVerticalListSheet.tvFlyerPageListBottomSheetCount.text =
                            listCountComplete
                        //-----relation on the basis of group id and weekly ad flyer map bottom sheet view end here
                    }
                }
            }
        }
        if (obj is ProductModel) {
            if (view.id == R.id.product_card_big_layout) {
                val productUpc = obj.productUpc
                // Only a non-null but blank UPC opens flyer details; a null or non-blank UPC opens
                // product details.
                if (productUpc != null && productUpc.isBlank()) {
                    ProductOperations.openFlyerDetails(
                        childFragmentManager,
                        obj,
                        this
                    )
                } else {
                    ProductOperations.openProductDetails(
                        childFragmentManager,
                        obj,
                        this
                    )
                }
                // Recorded so lastItemSelected points at the tapped product's promotion group in
                // the card list; a product without a weekly ad flyer looks up group 0.
                lastItemSelected = getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
            }
            if (view.id == R.id.search_result_item_check_layout ||
                view.id == R.id.search_result_item_check
            ) {
                // The returned result is observed, and each emission shows the shopping
                // notification.
                val result = ShoppingOperations.addProductWithApi(
                    GetProductType.get(obj),
                    obj,
                    ProductSource.ADFLYER,
                    listId(),
                    localActivityContext,
                    this,
                    shoppingViewModel,
                    mainActivityInterface
                )
                result.observe(viewLifecycleOwner) {
                    NotifyUser.notifyShopping(localActivityContext, null)
                }
            }
            if (view.id == R.id.search_result_item_data_layout) {
                val productUpc = obj.productUpc
                if (productUpc != null && productUpc.isBlank()) {
                    ProductOperations.openFlyerDetails(
                        childFragmentManager,
                        obj,
                        this
                    )
                } else {
                    ProductOperations.openProductDetails(
                        childFragmentManager,
                        obj,
                        this
                    )
                }
            }
            if (view.id == R.id.product_card_big_footer_layout) {
                // The card footer records the same index as the card body, then adds the product
                // with the view's lifecycle owner.
                lastItemSelected = getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
                val result =    ShoppingOperations.addProductWithApi(GetProductType.get(obj),obj, ProductSource.ADFLYER,listId(),localActivityContext,viewLifecycleOwner,shoppingViewModel,mainActivityInterface)
                result.observe(viewLifecycleOwner){
                    NotifyUser.notifyShopping(localActivityContext, null)
                }
            }
        }
    }

    /**
     * When the connection returns, the flyer pages are reloaded unless the category tab is
     * selected or the card is "just for me". The title check ignores case, like the other checks
     * in this class.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            NotifyUser.notifyInternetAvailable(localActivityContext, null)
            val currentTab = layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(
                layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition
            )
            val text = (currentTab?.text ?: "").toString()
            if (!text.equals(localContext.getResources().getString(R.string.category_view), true)) {
                if (!title.equals(
                        localContext.resources.getString(R.string.just_for_me),
                        true
                    )
                ) {
                    loadFlyerPages()
                }
            }
        }
        super.onNetworkConnectionChanged(isConnected)
    }

    /**
     * Clears both adapters and, off the main thread, resets the quantity of every flyer product
     * row to 0; false does nothing.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) {
            flyerProductListAdapter?.deleteAllItemFromList()
            productCardListAdapter?.clearItemFromList()
            lifecycleScope.launch(Dispatchers.IO) {
                flyerProductDAO.resetAllFlyerProductQty(0)
            }
        }
    }

    /**
     * A null list does nothing. Otherwise completed items are removed from both adapters, and the
     * vertical list scrolls to the top and back to its previous position; failures there are
     * printed and sent to Crashlytics.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null) {
            flyerProductListAdapter?.deleteCompletedItemFromList(productIdList)
            productCardListAdapter?.clearCompletedItemFromList(productIdList)
            try {
                val position: Int = CommonUtility.getCurrentPosition(
                    layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    0
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    position
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            flyerProductListAdapter?.notifyDataSetChanged()
            productCardListAdapter?.notifyDataSetChanged()
        }
    }

    override fun bottomSheetItemFav(obj: Any?) {
        //do nothing
    }

    override fun bottomSheetItemUnFav(obj: Any?) {
        //do nothing
    }

    /**
     * Zeroes the quantity of the rows for the product's promotion group, off the main thread; a
     * product without a weekly ad flyer uses -1.
     */
    private fun deleteQtyFromFlyerProducts(product: ProductModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val productFlyerId = product.weeklyAdFlyer?.storePromotionGroupId ?: -1L
            flyerProductDAO.updateFlyerProductQty(0, productFlyerId)
        }
    }

    /**
     * The cast requires obj to be a ProductModel or null; null is ignored.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            flyerProductListAdapter?.deleteItemFromList(product)
            productCardListAdapter?.deleteItemFromList(product)
            deleteQtyFromFlyerProducts(product)
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                0
            )
            // The promotion carousel scrolls to its start only when the flyer has pages.
            if (flyers.size > 0) {
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.smoothScrollToPosition(
                    0
                )
            }
            try {
                val position: Int = CommonUtility.getCurrentPosition(
                    layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    0
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    position
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            flyerProductListAdapter?.notifyDataSetChanged()
            productCardListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only the list adapter's quantity is updated; the card list adapter is just told to redraw.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            flyerProductListAdapter?.updateProductQtyFromList(product)
            try {
                val position: Int = CommonUtility.getCurrentPosition(
                    layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    0
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                    position
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            flyerProductListAdapter?.notifyDataSetChanged()
            productCardListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears shoppingListItemId on every myProducts entry with the given product's productId, then
     * re-merges through populateMyProducts, which copies the id back if the shopping list lookup
     * still finds the product.
     */
    override fun justForMeTileUpdated(product: ProductModel?) {
        val customProducts = ArrayList<ProductModel>()
        for (model in myProducts) {
            if (model.productId == product?.productId) {
                model.shoppingListItemId = 0
            }
            customProducts.add(model)
        }
        myProducts.clear()
        myProducts.addAll(customProducts)
        populateMyProducts()
    }

    /**
     * Updates the quantity in the list adapter, scrolls the vertical list to the top and back to
     * its current position, and redraws both adapters; scroll failures are printed and sent to
     * Crashlytics.
     */
    override fun reloadFlyerPageProductList(product: ProductModel) {
        try {
            flyerProductListAdapter?.updateProductQtyFromList(product)
            val position =
                CommonUtility.getCurrentPosition(layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical)
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                0
            )
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                position
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        flyerProductListAdapter?.notifyDataSetChanged()
        productCardListAdapter?.notifyDataSetChanged()
    }

    /**
     * Asks a fragment-scoped StoresViewModel for carousel items and observes the result.
     */
    private fun fetchCarouselItemList() {
        val storesViewModel = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        ).get(StoresViewModel::class.java)
        storesViewModel.getCarouselItemListVMProcess("5")
        observableGetCarouselList(storesViewModel)
    }

    private fun observableGetCarouselList(carouselItemsVM: StoresViewModel) {
        // With a null observable, no observer is attached and the banner stays hidden.
        carouselItemsVM.observable?.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.data != null) {
                    val res: ArrayList<CarouselItemModel> = BaseApiResponse.getResponseArray(
                        response.data.getAsJsonArray("carouselItemList").toString(),
                        CarouselItemModel::class.java
                    )

                    // The banner is shown only when the response lists at least one item and the
                    // card is not just-for-me.
                    if (res.size > 0) {
                        if (title.equals(
                                localContext.resources.getString(R.string.just_for_me),
                                true
                            )
                        ) {
                            layoutBinding.bannerContainer.billboardMainContainer.visibility =
                                View.GONE
                        } else {
                            layoutBinding.bannerContainer.billboardMainContainer.visibility =
                                View.VISIBLE
                            LoadBannerAdView.setBannerAd(
                                res,
                                layoutBinding.bannerContainer,
                                localActivityContext,
                                mainActivityInterface
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the given bottom padding (in dp) to the list, page and bottom sheet views.
     */
    private fun bottomViewAdjustOnV4(resPx: Int) {
        // Rounds dp to pixels by adding 0.5 before truncation: 56 dp at density 2.75 gives 154.5,
        // so 154 px.
        val px = 0.5f + resPx * localActivityContext.resources.displayMetrics.density
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0, 0, 0, px.toInt()
        )
        layoutBinding.frPageView.setPadding(0, 0, 0, px.toInt())
        layoutBinding.llFlyerPageCategory.setPadding(0, 0, 0, px.toInt())
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.setPadding(
            0,
            0,
            0,
            px.toInt()
        )
        layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.setPadding(
            0, 0, 0, px.toInt()
        )
    }

    /**
     * All four swipe callbacks are required by SwipeListener and do nothing here.
     */
    override fun onSwipeTop() {
        //do nothing
    }

    override fun onSwipeRight() {
        //do nothing
    }

    override fun onSwipeLeft() {
        //do nothing
    }

    override fun onSwipeBottom() {
        //do nothing
    }
}
