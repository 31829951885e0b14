/*
 * Shows the weekly ad flyers in a fragment. Flyer records are read from the local database into a
 * horizontal card list. Picking a card stacks one WebView per flyer page inside a nested scroll
 * view, and link taps inside a page are turned into store promotion group ids that open a product
 * bottom sheet. A category mode, entered from a toolbar click, swaps the pages for a searchable
 * spinner or a set of tabs that feed a pager of product lists. The shared state covers the
 * `flyers` page list, the page counter and scroll offsets, `isCategorySelected` and the two
 * product adapters. `onAttach` must run before `onResume`, and `onResume` needs the
 * "weeklyAdFlyers" argument before `initView` can set up view models, DAOs, listeners and
 * `loadView`.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.animation.ViewAnimUtil
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentFlyerPageCmBinding
import com.weldevik.databinding.WebViewLayoutAdflyersCmBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CarouselItemModel
import com.weldevik.models.FlyerCardModel
import com.weldevik.models.FlyerModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.LoadBannerAdView
import com.weldevik.modules.LoaderDialog
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.FragmentProductCardList
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingListInfoDialog
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerDAO
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SystemInformation
import com.weldevik.validation.DeepLinkUrlParsing
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is itself the listener for clicks, pager changes, list item clicks, shopping list
 * bottom sheet events, search queries and banner animation callbacks. Several of these callbacks
 * have empty bodies.
 */
class FragmentFlyerPageCM : WeldevikFragment(), View.OnClickListener, DialogDismissListener,
    ViewPager.OnPageChangeListener, ListItemClicked, ListItemClickListener,
    BottomSheetShoppingList.BottomSheetCallBack, OnSwipeTouchListener.SwipeListener,
    WeldevikSearchView.OnSearchQueryListener,
    FlyerPageAdapter.FlyerPageBannerAnimationCallBack,
    FragmentProductCardList.FlyerCategoryBannerAnimationCallBack {

    /**
     * This and `localActivityContext` are both set from the same host object in `onAttach`.
     * Reading either one before attach throws `UninitializedPropertyAccessException`.
     */
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    lateinit var layoutBinding: FragmentFlyerPageCmBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Controls the horizontal product bottom sheet. It is created in `onClickListener`, so a link
     * tap only works after `initView` has run.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var storesViewModel: StoresViewModel

    /**
     * Always holds this fragment. It is handed to `BottomSheetShoppingList` so that sheet events
     * come back to the `bottomSheetItem*` overrides.
     */
    private var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack? = null
    var listItemClickedListener: ListItemClicked? = null
    private var loaderDialog: LoaderDialog? = null

    /**
     * Holds the position of the last tapped product in `productCardListAdapter`, found by
     * `getGroupIdPosition`. It is 0 both for the first item and when no product matches.
     */
    var lastItemSelected = 0
    private lateinit var flyerCard: FlyerCardModel
    var weeklyAdFlayer: WeeklyAdFlyerModel? = null

    /**
     * Both lists are recreated empty in `initView`. `getFlyerTabs` reads `uniqueCategory`, so
     * calling it before `initView` throws because the field is still lateinit.
     */
    lateinit var uniqueTags: ArrayList<String>
    lateinit var uniqueCategory: ArrayList<String>
    private var finalCategoryNames: ArrayList<String>? = null
    /**
     * Holds the comma-separated id string that `DeepLinkUrlParsing` builds from the last
     * intercepted page link. It is read when the delayed bundle is built, so a second tap inside
     * the delay overwrites it.
     */
    private var storePromotionGroupIds = ""
    /**
     * Reset to -1 whenever a new flyer card is picked outside category mode.
     */
    private var pageSelected = -1

    private lateinit var flyerDAO: FlyerDAO
    /**
     * Holds the pages of the selected flyer, sorted by page number. An index into this list is
     * also the WebView tag and the child index in `llWebView`, and page navigation and link
     * handling rely on that match.
     */
    private var flyers: ArrayList<FlyerModel> = arrayListOf()
    private lateinit var flyerProductDAO: FlyerProductsDAO
    /**
     * Chooses between the spinner (true) and the tabs (false) in `getFlyerTabs`. It is updated
     * only by `onQueryTextSubmit` while category mode is on.
     */
    private var isSearchEmpty = true
    private var carouselItemList: ArrayList<CarouselItemModel>? = null
    lateinit var flyerCardsAdapter: WeeklyAdCardAdapterCM
    /**
     * This list is passed to the card adapter and refilled in place, never reassigned.
     */
    private val flyerCards: ArrayList<FlyerCardModel> = arrayListOf()
    /**
     * Set to true by the category toolbar click and to false by the page-view click. It decides
     * how card clicks, search submits, dialog results and network reconnects are handled.
     */
    private var isCategorySelected = false
    private var flyerCardSelectedListPosition = 0

    /**
     * Adapter of the vertical list sheet. It is rebuilt for each multi-id link and set to null
     * when the horizontal sheet closes, and the `?.` calls then skip it.
     */
    private var flyerProductListAdapter: FlyerProductListAdapter? = null
    /**
     * Searched by `getGroupIdPosition` to map promotion group ids to list positions. While it is
     * null, every lookup returns 0.
     */
    var productCardListAdapter: ProductCardListAdapter? = null
    /**
     * Replaced from a background thread in `loadFlyerPageProduct` and cleared when the horizontal
     * sheet is closed.
     */
    var productsFlyerList = arrayListOf<FlyerProductModel>()

    /**
     * `flyerPageNumber` is the current page label, 1-based, and stays 0 until the first Next tap.
     * The two scroll fields hold pixel offsets from the top of the page column, and the Next and
     * Previous handlers in `onClick` keep them equal after each step.
     */
    private var flyerPageNumber = 0
    private var scrollPreviousPosition = 0
    private var scrollNextPosition = 0

    /**
     * Used as the log tag and as the fragment tag of the loader dialog.
     */
    val simpleName: String = FragmentFlyerPageCM::class.java.simpleName


    /**
     * The casts require the host to implement `MainActivityInterface` and to be an `Activity`.
     * Otherwise attaching throws `ClassCastException`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToParent false because the fragment returns the root
        // itself.
        layoutBinding = FragmentFlyerPageCmBinding.inflate(inflater, container, false)
        bottomSheetCallBack = this
        // Registers this fragment with static hooks on `BottomSheetShoppingList` and
        // `FragmentProductCardList`, so their events are delivered here.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        FragmentProductCardList.initializeFlyerBannerAnimateCallBack(this)

        //V4 Menu configuration
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Bottom padding is 116 dp while the main bottom sheet is shown and 56 dp when it is
            // hidden. `bottomViewAdjustOnV4` converts these to pixels.
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else bottomViewAdjustOnV4(56)
            val drawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )!!
            )
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(localContext, R.color.primaryColor)
            )

            // `setTabTextColors` takes the normal color first and the selected color second, so
            // selected tabs use `dropDownTextColor`.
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
            layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.backgroundTintList =
                ContextCompat.getColorStateList(localContext, R.color.buttonsAndLinksBackgroundColor)

            layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.backgroundTintList =
                ContextCompat.getColorStateList(localContext, R.color.buttonsAndLinksBackgroundColor)
        }
        return layoutBinding.root
    }

    /**
     * Runs on every resume, so the argument is read again and the whole setup in `initView`
     * repeats each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val bundle = arguments
        if (bundle != null && bundle.containsKey("weeklyAdFlyers")) {
            // API 33 and later use the typed `getParcelable`. Older versions use the untyped call
            // that the newer one replaces.
            val flyerCardArgument: FlyerCardModel? =
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                    "weeklyAdFlyers",
                    FlyerCardModel::class.java
                )
                else
                    bundle.getParcelable("weeklyAdFlyers")
            // `flyerCard` must be set before `initView`, because `loadPageView` later reads
            // `flyerCard.weeklyAdFlayer`.
            if (flyerCardArgument != null) {
                flyerCard = flyerCardArgument
                initView()
            } else NotifyUser.notifySomethingWrong(localActivityContext, null)
        } else {
            // With no argument only an error notice is shown. `initView` does not run, so the view
            // models, DAOs and listeners stay unset.
            NotifyUser.notifySomethingWrong(localActivityContext, null)
        }

        // The toolbar title and the click subscription are set whether or not the argument was
        // valid. `onClick` also handles toolbar view ids that no view in this fragment registers
        // itself.
        mainActivityInterface.setToolbar(
            0,
            0,
            localContext.resources.getString(R.string.weekly_specials), false, 0
        )
        mainActivityInterface.subscribeClick(this)
    }

    /**
     * `ViewModelProvider` with the same owner and class returns the existing instance, so repeated
     * calls here do not create new view models.
     */
    private fun initView(){
        flyerCardSelectedListPosition = 0
        layoutBinding.lifecycleOwner = this
        shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        productViewModel = ViewModelProvider(
            this, ProductViewModel.Factory(
                localActivityContext.application
            )
        )[ProductViewModel::class.java]
        storesViewModel = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]

        flyerDAO = AppDatabase.getDatabase(localContext).flyerDAO()
        flyerProductDAO = AppDatabase.getDatabase(localContext).flyerProductsDAO()
        uniqueCategory = ArrayList()
        uniqueTags = ArrayList()
        finalCategoryNames = ArrayList()

        // The info dialog shows only while the "adFlyerAlertPopup" preference is false, with this
        // fragment as its dismiss listener. Any exception from showing it is only printed.
        if (!AppPreferences.getBoolean("adFlyerAlertPopup")) {
            try {
                val adFlyerBeforeDialog = ShoppingListInfoDialog.getInstance(this)
                if (!adFlyerBeforeDialog.isVisible) {
                    adFlyerBeforeDialog.show(childFragmentManager, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Listeners and the bottom sheet behavior are set up before `loadView`, which is the point
        // where cards and pages can start arriving.
        onClickListener()
        loadView()
    }

    private fun onClickListener() {
        listItemClickedListener = this
        layoutBinding.llNextPage.setOnClickListener(this)
        layoutBinding.llPreviousPage.setOnClickListener(this)
        layoutBinding.svFlyerPage.setOnQueryTextListener(this)
        layoutBinding.vpFlyerPage.addOnPageChangeListener(this)
        layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.setOnClickListener(this)
        layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.setOnClickListener(
            this
        )
        // `BottomSheetBehavior.from` throws `IllegalArgumentException` if the view is not a child
        // of a `CoordinatorLayout` with that behavior.
        sheetBehavior =
            BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Earlier main sheet callbacks are removed first, so the repeated `initView` on each
            // resume does not stack padding callbacks.
            removeMainSheetCallbacks()
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Extra bottom padding only while the main bottom sheet rests expanded or collapsed
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(56)
                    } else {
                        bottomViewAdjustOnV4(116)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

        // Picking a spinner item stores its position in a static on `MainActivity` and restyles
        // the shown item. It then replaces the category pager with a single-page adapter for the
        // chosen category, filtered by the current search text.
        layoutBinding.spSpecialsCategory.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                MainActivity.selectedDropDownPosition = position
                // The style is applied only when the drawable resolves and the spinner has a
                // child. The cast then requires that child to be an `AppCompatTextView`.
                if (ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.circular_layout_in_store_mode_on
                    ) != null && parent?.getChildAt(0) != null
                )
                    (parent.getChildAt(0) as AppCompatTextView).background =
                        ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        )
                layoutBinding.vpFlyerPageCategory.adapter = ProductViewPagerAdapter(
                    arrayListOf(parent?.selectedItem.toString()),
                    "categorySortKey",
                    layoutBinding.svFlyerPage.searchText,
                    ProductSource.ADFLYER,
                    childFragmentManager, null, -1L
                )
                layoutBinding.vpFlyerPageCategory.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Selected tabs get the rounded in-store background and unselected tabs get the white
        // rounded rectangle.
        layoutBinding.tlFlyerPageCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.drawable.circular_layout_in_store_mode_on
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.drawable.white_rounded_rectangle
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Keeps the selected tab in step with the swiped page. Tabs and pages share indices
        // because both are built from `uniqueCategory` in `getFlyerTabs`.
        layoutBinding.vpFlyerPageCategory.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                layoutBinding.tlFlyerPageCategory.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun loadView() {
        layoutBinding.rvFlyerList.run {
            // The card list scrolls horizontally and has no item animator, so no change animations
            // run when the whole list is reloaded.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            // A new adapter is built on every call. `loadView` runs from `initView`, from a search
            // submit outside category mode and from the page-view toolbar click.
            flyerCardsAdapter = WeeklyAdCardAdapterCM(
                localContext, this@FragmentFlyerPageCM,
                SystemInformation.dimensions(localActivityContext)[0],
                flyerCards
            )
            adapter = flyerCardsAdapter
        }
        // Resets the toolbar category icon tint, hides the main banner and starts the database
        // read of flyer cards.
        mainActivityInterface.updatedTintColorFlyerCategorySelection(false)
        layoutBinding.bannerContainer.root.visibility = View.GONE
        getDatabaseFlyer()
        // The carousel banner is requested only while a network connection is available.
        if (networkOn()) {
            fetchCarouselItemList()
        }
    }

    /**
     * Copies the flyer from the selected card before building its pages, so `flyerCard` must
     * already be assigned.
     */
    internal fun loadPageView() {
        weeklyAdFlayer = flyerCard.weeklyAdFlayer
        loadFlyerPages()
    }

    private fun loadFlyerPages() {
        // The loader opens here and is closed by the delayed check below. Search, error text, the
        // vertical list and the horizontal sheet are hidden while the pages load.
        loaderDialogOpen()
        var count = 0

        layoutBinding.svFlyerPage.visibility = View.GONE
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
            View.GONE
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE

        // Falls back to an empty list when there is no selected flyer or `getFlyerList` returns
        // null. A null `pageList` is passed as an empty `JsonArray`, and any empty result takes
        // the error branch.
        flyers = if (weeklyAdFlayer != null) weeklyAdFlayer!!.getFlyerList(weeklyAdFlayer!!.pageList?: JsonArray())?: arrayListOf() else arrayListOf()
        if (flyers.size > 0) {
            // Sorted in ascending page number, so the WebView children are stacked in page order
            // and page index i is child i.
            flyers.sortWith { first, next ->
                first.weeklyAdFlyerPageNumber.compareTo(next.weeklyAdFlyerPageNumber)
            }
            layoutBinding.tvFlyerPageTotalCount.text = String.format(
                "Total number of pages: %s",
                flyers.size
            )

            // Old page views are removed and the counter and offsets reset, so Next and Previous
            // start again from the top of the new column.
            layoutBinding.llWebView.removeAllViews()
            layoutBinding.llWebView.invalidate()
            flyerPageNumber = 0
            scrollPreviousPosition = 0
            scrollNextPosition = 0
            layoutBinding.tvFlyerPageCount.text = ""
            layoutBinding.nestedScrollWebView.scrollY = 0

            // Builds one WebView per page and tags each one with its index. After the loop,
            // `count` equals the last index.
            flyers.forEachIndexed { index, adFlyerModel ->
                val pageView = setFlyerWebView(adFlyerModel.pageMediaPath ?: "", index)
                layoutBinding.llWebView.addView(pageView)
                count = index
            }

            // Wait half a second per page before hiding the loader
            Handler(Looper.getMainLooper()).postDelayed({
                // The delay is half a second per page, computed in Long: 6 pages gives 6 * 1000 /
                // 2 = 3000 ms. `flyers.size` is read again when the callback fires, so the check
                // passes only if the list size is unchanged by then.
                if (count == flyers.size - 1) {
                    loaderDialogClose()
                }
            }, flyers.size * 1000 / 2.toLong())
        } else {
            // With no pages, the page frame is hidden and the error text is shown. This method
            // does not change that text.
            layoutBinding.frPageView.visibility = View.GONE
            layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
        }
    }

    private fun setFlyerWebView(url: String, index: Int): View {
        // Each page gets a fresh binding, and its root is what gets added to `llWebView`.
        val updatedBinding = WebViewLayoutAdflyersCmBinding.inflate(LayoutInflater.from(context))
        try {
            updatedBinding.webViewLayoutView.run {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // The tag holds the page index. `FlyerPageWebView` reads it back to find the
                // tapped page in `flyers`.
                tag = index
                // Wide viewport with overview mode fits the page to the WebView width. All zoom is
                // turned off, so the nested scroll view handles only vertical scrolling.
                settings.useWideViewPort = true
                settings.loadsImagesAutomatically = true
                settings.loadWithOverviewMode = true
                // JavaScript and DOM storage are enabled for the loaded page content.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.builtInZoomControls = false
                settings.displayZoomControls = false
                settings.setSupportZoom(false)
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // Every page uses the inner client, which intercepts all link taps.
                webViewClient = FlyerPageWebView()
                // Loading happens only when `flyers` has entries, and `index` must be a valid
                // position in it.
                if (flyers.size > 0) {
                    val adFlayer = flyers[index]
                    loadUrl(adFlayer.pageMediaPath ?: "")
                    if (adFlayer.pageMediaPath.isNullOrEmpty()) {
                        loadData(
                            "<html><body>" + localActivityContext.getString(
                                R.string.web_page_unavailable
                            ) + "</body</html>", "text/html", "UTF-8"
                        )
                    } else loadUrl(
                        adFlayer.pageMediaPath?.replace("(?<!https?:)//".toRegex(), "/") ?: ""
                    )
                }
            }
        } catch (e: Exception) {
            // On an exception only the trace is printed and the inflated root is still returned.
            // Each page therefore still gets a child in `llWebView`, which keeps the
            // index-to-child match.
            e.printStackTrace()
        }
        return updatedBinding.root
    }

    private fun getDatabaseFlyer() {
        // The database read runs on the IO dispatcher inside `lifecycleScope`, so it is cancelled
        // when the fragment is destroyed. The cast requires the DAO to return an `ArrayList`.
        lifecycleScope.launch(Dispatchers.IO) {
            val dbResult: ArrayList<WeeklyAdFlyerModel> =
                flyerDAO.getFlyers() as ArrayList<WeeklyAdFlyerModel>
            // Card positions start at 1: the first record gets position 1, the second position 2,
            // and so on.
            var index = 1
            val loadedCards = arrayListOf<FlyerCardModel>()
            // An empty result leaves no cards, and the adapter is told the list changed.
            if (dbResult.size > 0) {
                for (i in dbResult) {
                    val flyerSetup = FlyerCardModel()
                    flyerSetup.cardName = i.adFlyerTypeName ?: ""
                    // The subtitle is "start - end", with each date formatted by `DateOperations`.
                    // A null date is passed in as "".
                    flyerSetup.cardSubText =
                        String.format(
                            "%s - %s",
                            DateOperations.getFlyerDate(i.startDate ?: ""),
                            DateOperations.getFlyerDate(i.endDate ?: "")
                        )
                    flyerSetup.imageUrl = i.mediaPath
                    flyerSetup.weeklyAdFlayer = i
                    flyerSetup.position = index
                    index++
                    loadedCards.add(flyerSetup)
                }
            }
            // Adapter updates must run on the main thread, so the shown list is replaced there.
            withContext(Dispatchers.Main) {
                // Clearing and refilling keeps the same list object that was given to the card
                // adapter. When any cards exist, `loadDatabaseFlyers` handles what comes next.
                flyerCards.clear()
                flyerCards.addAll(loadedCards)
                if (loadedCards.size > 0) loadDatabaseFlyers() else flyerCardsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun getDatabaseTags() {
        // The search text is read on the main thread before the background work starts.
        val searchQuery = layoutBinding.svFlyerPage.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            // The query is wrapped in % signs before it reaches the DAO: "milk" becomes "%milk%".
            // The result is handed to `loadDatabaseTags` back on the main thread.
            val dbResult = AppDatabase.getDatabase(localContext).flyerProductsDAO()
                .getFlyerAllTagList("%$searchQuery%")
            withContext(Dispatchers.Main) { loadDatabaseTags(dbResult) }
        }
    }

    /**
     * Same flow as `getDatabaseTags`, but it returns categories and hands them to
     * `loadDatabaseCategories`.
     */
    internal fun getDatabaseCategory() {
        val searchQuery = layoutBinding.svFlyerPage.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            val dbResult = AppDatabase.getDatabase(localContext).flyerProductsDAO()
                .getFlyerAllCategory("%$searchQuery%")
            withContext(Dispatchers.Main) { loadDatabaseCategories(dbResult) }
        }
    }

    internal fun getFlyerTabs() {
        // When categories exist, the flyer page views and both product sheets are hidden and the
        // search box is shown.
        if (uniqueCategory.size > 0) {
            layoutBinding.tvFlyerPageCount.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
            layoutBinding.svFlyerPage.visibility = View.VISIBLE
            layoutBinding.tvFlyerPageError.visibility = View.GONE

            // An empty search shows all categories in a spinner. A non-empty search builds one tab
            // per category plus a pager over the same list.
            if (isSearchEmpty) {
                layoutBinding.tlFlyerPageCategory.visibility = View.GONE
                layoutBinding.vpFlyerPageCategory.visibility = View.GONE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.spSpecialsCategory.visibility = View.VISIBLE
                layoutBinding.spSpecialsCategory.adapter =
                    CategoryCustomAdapter(uniqueCategory, localContext)
                // The drop-down offset is 40 dp converted to pixels, with 0.5 added before
                // truncating. At density 2.0 that is 80.5, which becomes 80 px. At density 2.625
                // it is 105.5, which becomes 105 px.
                layoutBinding.spSpecialsCategory.dropDownVerticalOffset =
                    (40.0f * localContext.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                layoutBinding.spSpecialsCategory.visibility = View.GONE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.tlFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.tlFlyerPageCategory.removeAllTabs()
                for (i in uniqueCategory)
                    layoutBinding.tlFlyerPageCategory.addTab(layoutBinding.tlFlyerPageCategory.newTab().setText(i))
                layoutBinding.vpFlyerPageCategory.adapter = ProductViewPagerAdapter(
                    uniqueCategory,
                    "categorySortKey",
                    layoutBinding.svFlyerPage.searchText,
                    ProductSource.ADFLYER,
                    childFragmentManager, null, -1L
                )
            }
        } else {
            // With no categories, the tabs are cleared and `no_record_found` is shown in the error
            // view.
            layoutBinding.spSpecialsCategory.visibility = View.GONE
            layoutBinding.tlFlyerPageCategory.removeAllTabs()
            layoutBinding.tvFlyerPageError.text =
                localContext.resources.getString(R.string.no_record_found)
            layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
        }
    }

    private fun loadFlyerPageProduct(flyer: FlyerModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The query uses the selected flyer's id, or 0 when there is none, together with 0.
            // The `flyer` argument is only passed on to `loadFlyerPageProducts`. The list is
            // replaced on the IO thread, and the main thread reads it only after `withContext`
            // switches back.
            productsFlyerList = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
                .getFlyerProducts(weeklyAdFlayer?.weeklyAdFlyerId ?: 0, 0) as ArrayList<FlyerProductModel>

            withContext(Dispatchers.Main) { loadFlyerPageProducts(flyer) }
        }
    }
internal fun loadFlyerProducts(flyer: FlyerModel) {
    lifecycleScope.launch(Dispatchers.IO) {
        // Runs the same query as `loadFlyerPageProduct`, but passes the result straight to
        // `updateFlyerProductListOnMain` without storing it in a field.
        val dbResult = AppDatabase.getDatabase(localContext).flyerProductsDAO()
            .getFlyerProducts(weeklyAdFlayer?.weeklyAdFlyerId ?: 0, 0)
        withContext(Dispatchers.Main) { updateFlyerProductListOnMain(dbResult) }
    }
}

    private fun deleteQtyFromFlyerProducts(product: ProductModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Passes 0 and the product's promotion group id to the DAO on the IO dispatcher. A
            // product with no flyer sends -1 as the id.
            flyerProductDAO.updateFlyerProductQty(0,
                product.weeklyAdFlyer?.storePromotionGroupId ?: -1)
        }
    }

    private fun fetchCarouselItemList() {
        // Resolves to the same `StoresViewModel` instance that `initView` stored, because the
        // owner and class are the same.
        val carouselItemsVM = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]
        carouselItemsVM.getCarouselItemListVMProcess("5")
        observableGetCarouselList(carouselItemsVM)
    }

    private fun observableGetCarouselList(carouselItemsVM: StoresViewModel) {
        // The observer is tied to the view lifecycle. Only a successful response with data is
        // parsed, from its `carouselItemList` array.
        carouselItemsVM.observable?.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.data != null) {
                carouselItemList = BaseApiResponse.getResponseArray(
                    response.data.getAsJsonArray("carouselItemList").toString(),
                    CarouselItemModel::class.java
                )
                // With at least one item, the main banner is shown, the category banner is hidden,
                // and the items are bound by `LoadBannerAdView`.
                if (carouselItemList != null && carouselItemList!!.size > 0) {
                    layoutBinding.bannerContainer.root.visibility = View.VISIBLE
                    layoutBinding.bannerCategoryContainer.root.visibility = View.GONE
                    LoadBannerAdView.setBannerAd(
                        carouselItemList!!,
                        layoutBinding.bannerContainer,
                        localActivityContext,
                        mainActivityInterface
                    )

                }
            }
        }
    }


    internal fun loaderDialogOpen() {
        // The dialog is shown only if it is not already visible, under `simpleName` as its tag.
        loaderDialog = LoaderDialog.getInstance()
        if (loaderDialog != null && !loaderDialog!!.isVisible) loaderDialog?.show(childFragmentManager, simpleName)
    }

    internal fun loaderDialogClose() {
        // Dismisses whichever dialog instance was last fetched by `loaderDialogOpen`.
        loaderDialog?.dismiss()
    }

    private fun getGroupIdPosition(storePromotionGroupId: Long): Int {
        // Returns the index of the first `ProductModel` in the card adapter whose promotion group
        // id matches. A product without a flyer compares as 0. For items [header, P(7), P(9)] and
        // id 9, the result is 2.
        if (productCardListAdapter != null) {
            val productLists = productCardListAdapter?.products ?: arrayListOf()
            if (productLists.isNotEmpty()) {
                productLists.forEachIndexed { index, item ->
                    if (item is ProductModel &&
                        (item.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == storePromotionGroupId
                    ) return index
                }
            }
        }
        // A missing adapter, an empty list and no match all return 0, the same as a match at index
        // 0. Callers that need to know the difference check the product's id again.
        return 0
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        // Each container gets only bottom padding, with left, top and right set to 0. At density
        // 3.0, 56 dp becomes 56 * 3 + 0.5 = 168.5, which truncates to 168 px.
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0, 0, 0, (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        layoutBinding.frPageView.setPadding(
            0, 0, 0, (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        layoutBinding.llFlyerPageCategory.setPadding(
            0, 0, 0, (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.setPadding(
            0, 0, 0, (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.setPadding(
            0, 0, 0, (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        )
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj != null) {
            // The three checks below are independent `if`s, not else-if, so they run in order
            // against the same object.
            if (obj is FlyerCardModel) {
                flyerCard = obj
                // In category mode the new card is stored and the tag query reruns, without
                // loading pages. Otherwise the position is saved and the card's pages are built.
                if (isCategorySelected) {
                    getDatabaseTags()
                } else {
                    flyerCardSelectedListPosition = position
                    pageSelected = -1
                    loadPageView()
                }
            }

            // This branch takes bundles posted by `FlyerPageWebView`, whose view is the tapped
            // page WebView with this id.
            if (view.id == R.id.web_view_layout_view) {
                if (obj is Bundle) {
                    // A missing id defaults to "0". "12,15" splits into two ids, and "12" gives
                    // one.
                    val storePromotionGroupId = obj.getString("storePromotionGroupId", "0")!!
                        .split(",".toRegex())
                        .toTypedArray()
                    // A single id scrolls the horizontal bottom sheet to that product. Several ids
                    // build the vertical list sheet instead. A single id that does not parse as a
                    // Long is treated as 0.
                    if (storePromotionGroupId.size == 1) {
                        val promotionGroupId =
                            storePromotionGroupId.first().toLongOrNull() ?: 0L
                        val action = obj.getString("action", null)
                        // The horizontal sheet opens only for a positive id with the action
                        // "storepromotiongroup", compared ignoring case.
                        if (promotionGroupId > 0 && action != null && action.equals(
                                "storepromotiongroup", true
                            )
                        ) {
                            // The vertical list sheet is collapsed and hidden first, so only one
                            // product sheet is shown at a time.
                            if (BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state != STATE_COLLAPSED) {
                                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                                    STATE_COLLAPSED
                                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                    View.GONE
                            }
                            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                                View.VISIBLE
                            if (sheetBehavior.state != STATE_EXPANDED) sheetBehavior.state =
                                STATE_EXPANDED
                            // The index found in the card adapter is used as the scroll position
                            // in the horizontal sheet's list.
                            val position = getGroupIdPosition(promotionGroupId)
                            try {
                                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                                    position
                                )
                            } catch (e: IllegalArgumentException) {
                                // An `IllegalArgumentException` from scrolling is logged and the
                                // sheet stays open where it was.
                                Logger.e(
                                    simpleName,
                                    "Exception: ${e.message}"
                                )
                                e.printStackTrace()
                            }
                        }
                    } else {
                        val product_bottom_sheet_list = arrayListOf<ProductModel>()
                        storePromotionGroupId.forEach { id ->
                            val promptGroupId = id.toLongOrNull() ?: 0L
                            // Ids of 0 or below, including ids that do not parse, are skipped. For
                            // "12,0,15" only 12 and 15 are looked up.
                            if (promptGroupId > 0) {
                                // getGroupIdPosition returns 0 when nothing matches, so the product
                                // found there is added only if its group id matches.
                                val position =
                                    getGroupIdPosition(promptGroupId)

                                productCardListAdapter?.getProduct(position)?.let {
                                    if ((it.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == promptGroupId)
                                        product_bottom_sheet_list.add(it)
                                }
                                // These steps run once per positive id. The sheet is shown as soon
                                // as one product has matched, and the adapter set after the last
                                // id, holding every matched product, is the one that stays.
                                if (product_bottom_sheet_list.size > 0) {
                                    layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                        View.VISIBLE
                                    BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                                        STATE_EXPANDED
                                }
                                flyerProductListAdapter = FlyerProductListAdapter(
                                    product_bottom_sheet_list,
                                    localActivityContext,
                                    object : ListItemClickListener {
                                        override fun onItemClicked(
                                            obj: Any?,
                                            view: View,
                                            position: Int,
                                        ) {
                                            // Clicks in the vertical sheet go back to this
                                            // fragment's `onItemClicked`, so products there follow
                                            // the `ProductModel` branch.
                                            this@FragmentFlyerPageCM.onItemClicked(
                                                obj, view, position
                                            )
                                        }

                                        override fun <T> searchItemListener(searchList: ArrayList<T>?) {
                                        }
                                    })

                                // The header shows the product count followed by the `items` and
                                // `found` strings.
                                layoutBinding.flyerPageVerticalListSheet.tvFlyerPageListBottomSheetCount.text =
                                    String.format(
                                        "%s %s",
                                        product_bottom_sheet_list.size,
                                        "${localContext.resources.getString(R.string.items)} ${localContext.resources.getString(
                                            R.string.found
                                        )}"
                                    )
                                layoutBinding.flyerPageVerticalListSheet.rvFlyerPageListBottomSheet.run {
                                    layoutManager = LinearLayoutManager(
                                        localActivityContext,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                    adapter = flyerProductListAdapter
                                }
                            }
                        }
                    }
                }
            }

            if (obj is ProductModel) {
                if (view.id == R.id.product_card_big_layout) {
                    // Only a blank UPC opens flyer details. A null UPC makes the comparison false,
                    // so it opens product details.
                    if (obj.productUpc?.isBlank() == true) {
                        ProductOperations.openFlyerDetails(childFragmentManager, obj, this)
                        // Both detail paths record the product's position in the card adapter,
                        // using 0 when it has no flyer.
                        val position = getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
                        lastItemSelected = position
                    } else {
                        ProductOperations.openProductDetails(childFragmentManager, obj, this)
                        val position = getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
                        lastItemSelected = position
                    }
                }
                // The check views add the product to the current list through the API, and a
                // shopping notice is shown when the returned observable emits.
                if (view.id == R.id.search_result_item_check_layout || view.id == R.id.search_result_item_check) {
                    ShoppingOperations.addProductWithApi(
                        GetProductType.get(obj),
                        obj, ProductSource.ADFLYER,
                        this.listId(),
                        localActivityContext,
                        this,
                        shoppingViewModel,
                        mainActivityInterface
                    ).observe(viewLifecycleOwner) { NotifyUser.notifyShopping(localActivityContext, null) }
                }
                // The data row opens details the same way but does not update `lastItemSelected`.
                if (view.id == R.id.search_result_item_data_layout) {
                    if (obj.productUpc?.isBlank() == true) ProductOperations.openFlyerDetails(
                        childFragmentManager, obj, this
                    ) else ProductOperations.openProductDetails(childFragmentManager, obj, this)
                }


                if (view.id == R.id.product_card_big_footer_layout) {
                    // The footer records the position first and then adds the product through the
                    // same API path.
                    lastItemSelected = getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
                    ShoppingOperations.addProductWithApi(
                        GetProductType.get(obj),
                        obj, ProductSource.ADFLYER,
                        this.listId(),
                        localActivityContext,
                        viewLifecycleOwner,
                        shoppingViewModel,
                        mainActivityInterface
                    ).observe(viewLifecycleOwner) { NotifyUser.notifyShopping(localActivityContext, null) }
                }
            }
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>?) {
    }

    /**
     * The swipe callbacks are required by `SwipeListener` and do nothing here.
     */
    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeTop() {
    }

    override fun onSwipeBottom() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_next_page -> {
                // The first Next tap starts at page 1. For page heights 1000, 1200 and 900, the
                // first tap scrolls to 1000 and shows "page 2 of 3". The second scrolls to 1200 +
                // 1000 = 2200 and shows "page 3 of 3". A third tap does nothing, because 3 is not
                // below 3.
                if (flyerPageNumber <= 0) flyerPageNumber = 1
                if (flyerPageNumber < flyers.size) {
                    // The target is the height of the page being left plus the offset reached so
                    // far. Heights are measured sizes, so they are 0 before layout.
                    layoutBinding.nestedScrollWebView.scrollY =
                        layoutBinding.llWebView[flyerPageNumber - 1].measuredHeight + scrollNextPosition
                    scrollNextPosition += layoutBinding.llWebView[flyerPageNumber - 1].measuredHeight
                    flyerPageNumber += 1
                    layoutBinding.tvFlyerPageCount.text =
                        String.format("page %s of %s", flyerPageNumber, flyers.size)
                    // The previous offset follows the next offset, so Previous steps back from the
                    // same point.
                    scrollPreviousPosition = scrollNextPosition
                }
            }

            R.id.ll_previous_page -> {

                // The label shows the page number after the decrement.
                if (flyerPageNumber > 1) {
                    // From page 3 with offset 2000 and every page 1000 high, Previous subtracts
                    // the height of child 2 and scrolls to 1000, showing "page 2 of 3".
                    layoutBinding.tvFlyerPageCount.text =
                        String.format("page %s of %s", flyerPageNumber - 1, flyers.size)
                    // A stored offset of 0 measures back from the bottom of the whole page column
                    // instead of from the running offset.
                    if (scrollPreviousPosition == 0) {
                        layoutBinding.nestedScrollWebView.scrollY =
                            layoutBinding.llWebView.measuredHeight - layoutBinding.llWebView.getChildAt(
                                flyerPageNumber - 1
                            ).measuredHeight
                        scrollPreviousPosition =
                            layoutBinding.llWebView.measuredHeight - layoutBinding.llWebView.getChildAt(
                                flyerPageNumber - 1
                            ).measuredHeight
                    } else {
                        layoutBinding.nestedScrollWebView.scrollY =
                            scrollPreviousPosition - layoutBinding.llWebView.getChildAt(
                                flyerPageNumber - 1
                            ).measuredHeight
                        scrollPreviousPosition -= layoutBinding.llWebView.getChildAt(flyerPageNumber - 1).measuredHeight
                    }
                    // Both offsets are set equal again, so the next Next tap continues from this
                    // position.
                    scrollNextPosition = scrollPreviousPosition
                    flyerPageNumber -= 1
                }
            }

            R.id.iv_main_toolbar_flyer_category_view -> {
                // Enters category mode. It clears the search text, hides the flyer pages and card
                // list, shows the category banner and runs the tag query.
                isCategorySelected = true
                layoutBinding.svFlyerPage.searchBox.setText("")
                layoutBinding.rlNestedFlyerWebView.visibility = View.GONE
                layoutBinding.rlFlyerList.visibility = View.GONE
                layoutBinding.bannerContainer.root.visibility = View.GONE
                layoutBinding.bannerCategoryContainer.root.visibility = View.VISIBLE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                mainActivityInterface.updatedTintColorFlyerCategorySelection(true)
                getDatabaseTags()
                // The category banner is bound only when carousel items have already arrived.
                if (carouselItemList != null && carouselItemList!!.size > 0)
                    LoadBannerAdView.setBannerAd(
                        carouselItemList!!,
                        layoutBinding.bannerCategoryContainer,
                        localActivityContext,
                        mainActivityInterface
                    )

            }

            R.id.iv_flyer_list_bottom_sheet_close -> {
                // Collapses and hides the horizontal sheet, empties the page product list and
                // drops the vertical adapter. Later adapter updates then skip it until a multi-id
                // link rebuilds it.
                BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom).state =
                    STATE_COLLAPSED
                layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                    View.GONE
                productsFlyerList.clear()
                flyerProductListAdapter = null
            }

            R.id.iv_flyer_page_list_bottom_sheet_close -> {
                // Only collapses and hides the vertical sheet. Its adapter and items are kept.
                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                    STATE_COLLAPSED
                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                    View.GONE
            }

            R.id.rl_main_toolbar_flyer_page_view -> {
                // Leaves category mode, shows the flyer pages area and reloads the cards through
                // `loadView`.
                isCategorySelected = false
                layoutBinding.rlFlyerList.visibility = View.GONE
                layoutBinding.rlNestedFlyerWebView.visibility = View.VISIBLE
                layoutBinding.llFlyerPageCategory.visibility = View.GONE
                mainActivityInterface.updatedTintColorFlyerCategorySelection(false)
                loadView()
            }
        }
    }

    override fun dismissed(returnData: Any?) {
        // Handles results from the info dialog and the detail screens that were given this
        // fragment as listener.
        if (returnData != null) {
            // Runs for a true Boolean or for a product that belongs to a flyer. A false Boolean
            // falls through with nothing done.
            if (returnData is Boolean && returnData || returnData is ProductModel && returnData.weeklyAdFlyer != null) {
                if (!isCategorySelected && returnData is ProductModel) {
                    // Outside category mode, a `FlyerModel` is built from the product's flyer
                    // data, with -1 or "" when a field is missing. The page id is filled from the
                    // page number converted to Long, and the page's products are then reloaded.
                    val flyer = FlyerModel().apply {
                        this.weeklyAdFlyerId = returnData.weeklyAdFlyer?.weeklyAdFlyerId ?: -1
                        this.weeklyAdFlyerPageId = (returnData.weeklyAdFlyer?.adFlyerPageNumber ?: -1).toLong()
                        this.pageMediaPath = returnData.weeklyAdFlyer?.mediaPath ?: ""
                        this.weeklyAdFlyerPageNumber = returnData.weeklyAdFlyer?.adFlyerPageNumber ?: -1
                        this.mediaPath = returnData.weeklyAdFlyer?.mediaPath ?: ""
                    }
                    loadFlyerPageProduct(flyer)
                }
                flyerProductListAdapter?.notifyDataSetChanged()
            }
            // A product with no flyer only has its shopping list item id updated in the vertical
            // list.
            if (returnData is ProductModel && returnData.weeklyAdFlyer == null)
                    flyerProductListAdapter?.updateProductShoppingListItemId(returnData)

        }
    }

    override fun bottomSheetItemDelete(obj: Any?) {
        // `obj` must be a `ProductModel` or null. Any other type throws `ClassCastException` at
        // this cast.
        val product = obj as ProductModel?
        if (product != null) {
            flyerProductListAdapter?.let {
                flyerProductListAdapter?.deleteItemFromList(product)
            }
            productCardListAdapter?.let {
                productCardListAdapter?.deleteItemFromList(product)
            }
            // The product leaves both adapters at once, while its stored quantity is reset on the
            // IO dispatcher.
            deleteQtyFromFlyerProducts(product)

            flyerProductListAdapter?.let {
                flyerProductListAdapter!!.notifyDataSetChanged()
            }
            productCardListAdapter?.let {
                productCardListAdapter!!.notifyDataSetChanged()
            }

            // After the change both lists scroll back to the top. The horizontal sheet does so
            // only when pages are loaded.
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                0
            )
            if (flyers.size > 0)
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.smoothScrollToPosition(
                    0
                )
        }
    }

    override fun bottomSheetItemQuantity(obj: Any?) {
        val product = obj as ProductModel?
        if (product != null) {
            // Quantity changes reach only the vertical list adapter.
            flyerProductListAdapter?.updateProductQtyFromList(product)
        }
    }

    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        // Clear-all empties both adapters and resets every stored flyer product quantity, passing
        // 0, on the IO dispatcher.
        if (isClearAll) {
            flyerProductListAdapter?.let {
                flyerProductListAdapter?.deleteAllItemFromList()
            }
            productCardListAdapter?.let {
                productCardListAdapter?.clearItemFromList()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                flyerProductDAO.resetAllFlyerProductQty(0)
            }
        }
    }

    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        // A null id list is ignored. Otherwise the completed ids are removed from both adapters.
        if (productIdList != null) {
            flyerProductListAdapter?.deleteCompletedItemFromList(productIdList)
            productCardListAdapter?.clearCompletedItemFromList(productIdList)
        }
    }

    override fun bottomSheetItemFav(obj: Any?) {
    }

    override fun bottomSheetItemUnFav(obj: Any?) {
    }

    override fun reloadFlyerPageProductList(product: ProductModel) {
        try {
            flyerProductListAdapter?.updateProductQtyFromList(product)
            // The current position is read before scrolling to the top, so the list can scroll
            // back to it.
            val currentPosition = CommonUtility.getCurrentPosition(
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
            )
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(0)
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(
                currentPosition
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Both adapters are refreshed even when the block above threw. Such an exception is also
        // recorded to Crashlytics.
        flyerProductListAdapter?.notifyDataSetChanged()
        productCardListAdapter?.notifyDataSetChanged()
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        try {
            // Outside category mode a submit reloads the flyer cards, and the query text is not
            // used on that path.
            if (!isCategorySelected) loadView()
            else {
                // In category mode an empty query selects the spinner layout. A null query throws
                // at the !! and is caught, so `isSearchEmpty` keeps its value and no tag query
                // runs.
                isSearchEmpty = query?.length!! <= 0
                getDatabaseTags()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns true to mark the submit as handled.
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Each text change posts its own delayed submit with the text at that moment, and none are
        // cancelled. Typing three characters quickly queues three submits.
        Handler(Looper.getMainLooper()).postDelayed({ onQueryTextSubmit(newText) }, ConstantsValues.AUTO_COMPLETE_DELAY.toLong())
    }

    override fun afterTextChanged(newText: String?) {
    }

    override fun onBannerAnimate(isScrolledDown: Boolean) {
        // The category banner expands on scroll down and collapses otherwise, but only when
        // carousel items exist.
        if (carouselItemList != null && carouselItemList!!.size > 0) {
            if (isScrolledDown) ViewAnimUtil.expand(layoutBinding.bannerCategoryContainer.root)
            else ViewAnimUtil.collapse((layoutBinding.bannerCategoryContainer.root))
        }
    }


    @Suppress("DEPRECATION")
    private inner class FlyerPageWebView : WebViewClient() {
        /**
         * Every link tap in a page is intercepted, and returning true keeps the WebView from
         * navigating.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            try {
                loaderDialogOpen()
                // The tag is the page index from `setFlyerWebView`. A non-Int tag throws
                // `ClassCastException`, which the `RuntimeException` catch below handles.
                val deepLink = view.tag
                val index = deepLink as Int
                val deepLinkUrl = request.url.toString()
                // The part after the first ':' is the deep link action
                val deepLinkValidator = deepLinkUrl.split(":".toRegex()).toTypedArray()
                // A URL with no ':' has no element 1. The resulting
                // `ArrayIndexOutOfBoundsException` is also caught below.
                val action = deepLinkValidator[1]
                storePromotionGroupIds =
                    DeepLinkUrlParsing.deepLinkValidUrlString(deepLinkValidator, deepLinkUrl)

                // The tapped page's products start loading before the sheet is opened.
                val flyer = flyers[index]
                loadFlyerPageProduct(flyer)

                Logger.i(
                    simpleName,
                    "Deep Link:${deepLinkUrl}\n$action => $storePromotionGroupIds"
                )

                // After the fixed delay, the action and the current id string are put into a
                // bundle. It goes to `onItemClicked` with this WebView, whose id selects the link
                // branch, and then the loader is closed.
                Handler(Looper.getMainLooper()).postDelayed({
                    val bundle = Bundle().apply {
                        this.putString("action", action)
                        this.putString("storePromotionGroupId", storePromotionGroupIds)
                    }
                    onItemClicked(bundle, view, index)
                    loaderDialogClose()
                }, ConstantsValues.FLYER_BOTTOM_SHEET_LAUNCH_DELAY.toLong())
            } catch (e: RuntimeException) {
                // A failed parse is logged, and the method still returns true, so the tap never
                // navigates.
                Logger.e(simpleName, "Exception: ${e.message}")
                e.printStackTrace()
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * Calls through to the default `WebViewClient`, which cancels the load on an SSL error.
         */
        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            NotifyUser.notifyInternetAvailable(localActivityContext, null)
            // When the connection returns, the flyer pages are rebuilt unless category mode is on.
            // The base handler runs after that.
            if (!isCategorySelected) loadFlyerPages()
        }
        super.onNetworkConnectionChanged(isConnected)
    }
}
