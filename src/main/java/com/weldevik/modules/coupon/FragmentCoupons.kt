/*
 * Shows the coupon screen. It reads coupon tag and category lists from the local CouponDAO and
 * turns them into either a row of tappable tiles (empty search) or a TabLayout (active search).
 * The chosen names go to a CouponViewPagerAdapter, which fills the pager. Before that, a
 * data-version check against the API decides whether coupons are fetched again through
 * CouponRepository, and every path of that check ends in initView, which wires listeners, requests
 * the banner carousel and starts the first database read. Search text flows from onQueryTextChange
 * into a delayed onQueryTextSubmit and then getDatabaseCoupons, which cancels the earlier read.
 * The fields uniqueTags, uniqueCategory and categoryTextView are rebuilt on each read and used by
 * the tile, popup and highlight methods.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.animation.ViewAnimUtil
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentTabCardListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CarouselItemModel
import com.weldevik.models.CouponModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.CouponCategoryCustomAdapter
import com.weldevik.modules.LoadBannerAdView
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.TagArrayConverter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.util.LinkedHashSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the tab, search, click and banner-scroll callbacks itself, so one instance is
 * registered as the listener on several views and as the card list's banner callback.
 */
class FragmentCoupons : CoreFragment(), TabLayout.OnTabSelectedListener,
    WeldevikSearchView.OnSearchQueryListener, View.OnClickListener,
    FragmentCouponCardList.CouponBannerAnimationCallBack {

    /**
     * Index of the last tab chosen in tlTabCardList, updated by onTabSelected. populateTabs uses
     * it to reset that tab's background before it removes all tabs.
     */
    private var tabPosition = 0
    /**
     * Distinct tag names from the last non-empty database read, in first-seen order. It is
     * replaced on each read and emptied when a search finds nothing. The tab list starts with
     * these names, and every CouponViewPagerAdapter receives the set.
     */
    var uniqueTags = LinkedHashSet<String>()
    private lateinit var contextLocal: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set back to true before each reload; onResume reloads only when it finds this false.
     */
    var populateCouponTabs = true
    private lateinit var handler: Handler
    /**
     * True when the last submitted query was empty. populateTabs shows tiles when it is true and
     * tabs when it is false. It starts true, so the first read shows tiles.
     */
    private var isSearchEmpty = true
    lateinit var couponDAO: CouponDAO
    lateinit var cardListBinding: FragmentTabCardListBinding
    /**
     * Held so dismissPopup can close it; null while no popup exists.
     */
    private var couponCategoryPopup: PopupWindow?=null
    /**
     * Row marked in the category popup. It survives across popups, so reopening the popup marks
     * the last pick.
     */
    private var selectedItem = 0
    var syncCallOption = false
    private lateinit var localActivityContext: Activity
    private var carouselItemList: ArrayList<CarouselItemModel>? = null
    /**
     * Source for the category popup: the localized Category header first, then each non-blank
     * category. categoryPopUpMenu filters the header back out.
     */
    private var uniqueCategory: ArrayList<String> = ArrayList()
    /**
     * Text views of the tiles now in llCategoryTile, in the order they were added. The highlight,
     * popup and deep-link code search this list by tag.
     */
    private var categoryTextView: ArrayList<AppCompatTextView> = ArrayList()
    /**
     * Category name taken from the fragment's category argument. It is reset only in onCreateView,
     * so every populateTabs call re-applies it while it is non-empty.
     */
    private var inAppLinkCategoryName="";
    /**
     * Current database read. It is cancelled before a new one starts, so an older query cannot
     * overwrite newer results.
     */
    private var couponsJob: Job? = null

    /**
     * Wires the screen once data is ready. It is called at the end of each branch of
     * checkDataVersionAndLoadView and from both repository observers, so it can run more than
     * once. The handler is created here, so it does not exist before the first call.
     */
    fun initView() {
        // Hide Loader
        cardListBinding.loaderOn = false
        cardListBinding.ivTabCardListFab.visibility = View.VISIBLE
        cardListBinding.onClick = this
        cardListBinding.tlTabCardList.addOnTabSelectedListener(this)
        cardListBinding.searchTlTabCardList.localSearchViewInput.setOnQueryTextListener(this)
        cardListBinding.tlTabCardList.setupWithViewPager(cardListBinding.vpTabCardList)
        // Keeps the tab layout from restoring saved state through its parent; the tabs are always
        // rebuilt from the database instead.
        cardListBinding.tlTabCardList.isSaveFromParentEnabled = false
        // Main-thread callback: a message whose what is 400 forces a fresh coupon read. Returning
        // false lets the Handler's own handleMessage run afterwards as well.
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 400) {
                populateCouponTabs = true
                getDatabaseCoupons()
            }
            false
        }
        // Fetch the banner carousel items when online
        if (networkOn()) {
            fetchCarouselItemList()
        }
        // Runs even when offline, since coupons come from the local database and only the carousel
        // needs the network.
        getDatabaseCoupons()
    }


    /**
     * Resets the screen to its empty state. The loader is shown, the query is cleared without
     * submitting, and the banner, sort tabs and tab container are hidden. The error text is set to
     * the no-coupons message. getDatabaseCoupons also calls this when an unfiltered read finds no
     * coupons.
     */
    private fun loadInitialView() {
        cardListBinding.loaderOn = true
        cardListBinding.searchTlTabCardList.localSearchViewInput.setQuery("", false)
        cardListBinding.bannerContainer.root.visibility = View.GONE
        cardListBinding.tlTabCardSort.visibility = View.GONE
        cardListBinding.llTabsContainer.visibility = View.GONE
        cardListBinding.errorContainer.globalBasicErrorText.text =
            contextLocal.resources.getString(R.string.no_coupons_available)
        cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        cardListBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        cardListBinding.searchTlTabCardList.localSearchBarcode.visibility = View.GONE
        cardListBinding.searchTlTabCardList.localSearchViewInput.hint =
            String.format("%s %s", contextLocal.resources.getString(R.string.search_in),
                contextLocal.resources.getString(R.string.coupons))
        val drawable =
            AppCompatResources.getDrawable(contextLocal, R.drawable.circular_layout_in_store_mode_on)
        // drawable!! throws if the resource cannot be loaded. The tinted wrapper is not assigned
        // to any view in this method.
        val wrapped = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(contextLocal, R.color.primaryColor))
        cardListBinding.searchTlTabCardList.localSearchBarcode.setColorFilter(ContextCompat.getColor(contextLocal, R.color.iconColor))
        cardListBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
            ContextCompat.getColor(contextLocal, R.color.primaryColor))
        cardListBinding.tlTabCardList.setTabTextColors(ContextCompat.getColor(contextLocal,
            R.color.textPrimary),
            ContextCompat.getColor(contextLocal, R.color.dropDownTextColor))
        val tlTabCardSort = cardListBinding.tlTabCardSort
        tlTabCardSort.setTabTextColors(
            ContextCompat.getColor(contextLocal, R.color.textPrimary),
            ContextCompat.getColor(contextLocal, R.color.action_link_color)
        )

        // Uses the same value pairs as the bottom-sheet callback: 116/60 while the sheet is
        // visible, 56/12 when it is hidden.
        if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116, 60)
        } else {
            bottomViewAdjustOnV4(56, 12)
        }
   }

    /**
     * onClick Listeners
     */
    private fun onClickListener() {
        // The sheet callback is registered only when the V4 menu is enabled. Expanded or collapsed
        // states lift the FAB and the list padding; every other state lowers them.
        if (ConfigurationOperations.whiteLabelConfig(contextLocal).isEnableV4Menu) {
            addMainSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116, 60)
                    } else {
                        bottomViewAdjustOnV4(56, 12)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // A second tab listener, added besides this fragment. It only swaps tab backgrounds, so a
        // tab tap both moves the pager and restyles the tabs.
        cardListBinding.tlTabCardList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.setBackground(ContextCompat.getDrawable(contextLocal, R.drawable.circular_layout_in_store_mode_on));
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackground(ContextCompat.getDrawable(contextLocal, R.drawable.white_rounded_rectangle));
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        cardListBinding.spSpecialsCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long) {
                //Do Nothing
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Get coupons from database and populate it.
     */
    private fun getDatabaseCoupons() {
        // Reads the tag list and the category list for the current search text on the IO
        // dispatcher, then updates views on Main. The text is wrapped in % on both sides, so an
        // empty search passes %% to both queries. A non-empty tag list rebuilds uniqueTags and
        // calls populateTabs. An empty one shows the initial empty screen when there is no search,
        // or a no-results message when a search is active.
        val searchString = cardListBinding.searchTlTabCardList.localSearchViewInput.searchText
        // Because of this cancel, a cancelled job never enters its withContext step. For example,
        // typing pi and then piz lets only the piz read reach the views.
        couponsJob?.cancel()
        couponsJob = lifecycleScope.launch(Dispatchers.IO) {
            val couponList: List<String> = couponDAO.getCouponTagList("%$searchString%")
            val categoryCouponList: List<String> =
                couponDAO.getCouponCategoryList("%$searchString%")
            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the query ran. isAdded guards every
                // view access below.
                if (isAdded) {
                    cardListBinding.loaderOn = false // Hide Loader
                    if (couponList.isNotEmpty()) {
                        // Each row is converted to a list of tag objects. Null tag names are
                        // dropped and duplicates collapse in the LinkedHashSet. For example, rows
                        // giving [Food, Drinks] and [Drinks] produce {Food, Drinks}.
                        uniqueTags = couponList.flatMap { TagArrayConverter().toArrayList(it) }.mapNotNullTo(LinkedHashSet()) { it.tagName }
                        populateTabs(categoryCouponList, searchString)
                    } else {
                        /*loading view if there no coupon present in the coupon table of DB*/
                        if (searchString.isEmpty()) {
                            // Empty database with no filter goes back to the initial layout;
                            // loadInitialView sets the loader on again right after it was hidden
                            // above.
                            loadInitialView()
                        } else {
                            // A search with no matches hides the tabs, pager, tiles and banner and
                            // shows the placeholder text. Clearing uniqueTags keeps the next
                            // populateTabs call from reusing the old tags.
                            cardListBinding.tlTabCardList.visibility = View.GONE
                            cardListBinding.vpTabCardList.visibility = View.GONE
                            cardListBinding.errorContainer.globalBasicErrorContent.visibility =
                                View.VISIBLE
                            cardListBinding.searchTlTabCardList.localSearchBarcode.visibility =
                                View.GONE
                            cardListBinding.errorContainer.globalBasicErrorText.text =
                                resources.getString(R.string.no_items_to_show_placeholder)
                            cardListBinding.errorContainer.globalBasicErrorContent.visibility =
                                View.VISIBLE
                            cardListBinding.errorContainer.globalBasicErrorIcon.visibility =
                                View.GONE
                            cardListBinding.bannerContainer.root.visibility = View.GONE
                            cardListBinding.tlTabCardSort.visibility = View.GONE
                            cardListBinding.llCategoryTile.visibility = View.GONE
                            cardListBinding.hsvCategoryContainer.visibility = View.GONE
                            uniqueTags = LinkedHashSet()
                          }
                    }
                }
            }
        }
    }

    /**
     * Get the coupon category list from the database and populate the tabs
     */
    fun getDatabaseCategory(searchString: String) {
        // Reloads only the categories and rebuilds the tabs with the current uniqueTags. Unlike
        // getDatabaseCoupons, it neither uses nor cancels couponsJob.
        lifecycleScope.launch(Dispatchers.IO) {
            val categoryList: List<String> = couponDAO.getCouponCategoryList("%$searchString%")
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    populateTabs(categoryList, searchString)
                }
            }
        }
    }

    /**
     * Populate Coupon list by Tabs and pass corresponding tab name for fetching list.
     *
     * @param categoryList   The list of coupon categories.
     * @param searchString    The String  searchString That is present in the search Bar.
     */
    fun populateTabs(categoryList: List<String>, searchString: String) {

        // Builds the list of tab names and picks the layout. If there is at least one tag or
        // category, the list starts with the localized All entry followed by the tags; categories
        // join the list only during a search. Example with tags {Food, Drinks} and categories
        // [Bakery, ""]: an empty search gives the tiles All, Food, Drinks plus a Category tile,
        // and uniqueCategory becomes [Category, Bakery]. A search gives the tabs All, Food,
        // Drinks, Bakery, with the blank entry skipped.
        val filteredList: MutableList<String> = ArrayList()
        val tabNames: MutableList<String> = ArrayList()
        // Resets the old selected tab's background before the tabs are removed.
        cardListBinding.tlTabCardList.getTabAt(tabPosition)?.view?.setBackground(ContextCompat.getDrawable(contextLocal, R.drawable.white_rounded_rectangle))
        cardListBinding.tlTabCardList.removeAllTabs()
        // With no tags and no categories, filteredList stays empty and the method ends in the
        // error branch at the bottom.
        if (uniqueTags.size > 0 || categoryList.isNotEmpty()) {
            uniqueCategory.clear()
            // uniqueCategory is cleared only here, so when there are no tags and no categories it
            // keeps its previous entries.
            uniqueCategory.add(contextLocal.resources.getString(R.string.category))
            filteredList.add(contextLocal.resources.getString(R.string.all))
            filteredList.addAll(uniqueTags)
        }
        // Blank categories stay out of the popup list. During a search they still enter
        // filteredList, and the blank check further down drops them.
        for (category in categoryList) {
            if (!category.isBlank()) {
                uniqueCategory.add(category)
            }
        }
        if (!isSearchEmpty) {
            filteredList.addAll(categoryList)
        }
        // Tile mode: tags become tiles, the Category tile is appended last, and the tab strip is
        // hidden.
        if (isSearchEmpty) {
            // filteredList was created as an ArrayList, so this cast holds.
            createTagsTile(filteredList as ArrayList<String>)
            val categoryName = contextLocal.resources.getString(R.string.category)
            createCategoryTile(categoryName)
            cardListBinding.tlTabCardList.visibility = View.GONE
            cardListBinding.llTabsContainer.visibility = View.GONE
            cardListBinding.hsvCategoryContainer.visibility = View.VISIBLE
            cardListBinding.llCategoryTile.visibility = View.VISIBLE

            /*Disabling left right swiping of the view pager while the tabs are hidden*/
            cardListBinding.vpTabCardList.setOnTouchListener { _, _ ->
                when (cardListBinding.vpTabCardList.currentItem) {
                    // Every case returns true, so each touch is consumed and the pager cannot be
                    // swiped while tiles choose its content.
                    0 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(-1, false)
                        return@setOnTouchListener true;
                    }
                    1 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(1, false)
                        return@setOnTouchListener true;
                    }
                    2 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(2, false)
                        return@setOnTouchListener true;
                    }
                }
                return@setOnTouchListener true;
            }
        } else {
            // Tab mode for an active search: tiles are hidden and the tab strip is shown.
            cardListBinding.llCategoryTile.visibility = View.GONE
            cardListBinding.hsvCategoryContainer.visibility = View.GONE
            cardListBinding.tlTabCardList.visibility = View.VISIBLE
            cardListBinding.llTabsContainer.visibility = View.VISIBLE
            /*Enabling left right swiping of the view pager */
            cardListBinding.vpTabCardList.setOnTouchListener { _, _ ->
                when (cardListBinding.vpTabCardList.currentItem) {
                    // Every case returns false, so the touch is left to the pager and swiping
                    // works. Pages 0 to 2 are set again with animation first.
                    0 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(-1, true)
                        return@setOnTouchListener false;
                    }
                    1 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(1, true)
                        return@setOnTouchListener false;
                    }
                    2 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(2, true)
                        return@setOnTouchListener false;
                    }
                }
                return@setOnTouchListener false;
            }
        }
        // Blank names are checked both here and before each addTab, so neither the tab strip nor
        // the adapter sees them.
        for (store in filteredList) {
            if (!store.isBlank()) {
                tabNames.add(store)
            }
        }
        for (store: String in tabNames) {
            if (!store.isBlank()) {
                cardListBinding.tlTabCardList.addTab(cardListBinding.tlTabCardList.newTab().setText(store))
            }
        }
        // A new adapter is built from the full name list each time. In tile mode it stays in place
        // until a tile tap replaces it with a one-name adapter through loadCouponsFromCustomTabs.
        if (tabNames.size > 0) {
            val cardListAdapter =
                CouponViewPagerAdapter(tabNames,
                    uniqueTags,
                    searchString,
                    ProductSource.COUPONS,
                    contextLocal,
                    null,
                    childFragmentManager
                )
            cardListBinding.vpTabCardList.adapter = cardListAdapter
            cardListBinding.tlTabCardList.scrollTo(0, 0)
            cardListBinding.vpTabCardList.visibility = View.VISIBLE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE

            var count = 0
            // Deep-link handling. A matching tab name selects that pager page and highlights the
            // tile with that tag; for example, Drinks at index 2 of [All, Food, Drinks] gives
            // setCurrentItem(2). A name that is also a category renames the Category tile, loads
            // only that category and highlights the Category tile. Both loops ignore case and stop
            // at the first match.
            if(inAppLinkCategoryName.isNotEmpty()) {
                for (tabName in tabNames) {
                    if (tabName.equals(inAppLinkCategoryName, ignoreCase = true)) {
                        cardListBinding.vpTabCardList.setCurrentItem(count)
                        val view=categoryTextView.firstOrNull { it.tag.toString().equals(inAppLinkCategoryName, ignoreCase = true) }
                        couponCustomTabsSelectedBG(view?.tag.toString())
                        break;
                    }
                    count++
                }

                for (category in uniqueCategory) {
                    if (category.equals(inAppLinkCategoryName, ignoreCase = true)) {

                        val view=categoryTextView.firstOrNull { it.tag.toString().equals(contextLocal.resources.getString(R.string.category), ignoreCase = true) }
                        view?.text = inAppLinkCategoryName
                        loadCouponsFromCustomTabs(inAppLinkCategoryName)
                        couponCustomTabsSelectedBG(view?.tag.toString())
                        break;
                    }
                }
            }
        } else {
            // No tab names: the pager and tabs are hidden, and the error content shows whatever
            // text it last held.
            cardListBinding.vpTabCardList.visibility = View.GONE
            cardListBinding.tlTabCardList.visibility = View.GONE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the pager and tabPosition in step with the tapped tab. A null tab falls back to page
     * 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        cardListBinding.vpTabCardList.currentItem = tab?.position ?: 0
        tabPosition = tab?.position ?: 0
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * query must be non-null. Only whether it is empty is stored here; getDatabaseCoupons reads
     * the text itself back from the search view.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        populateCouponTabs = true
        isSearchEmpty = query!!.isEmpty()
        getDatabaseCoupons()
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Each change posts a new delayed submit of TRIGGER_AUTO_COMPLETE milliseconds and removes
        // none of the earlier ones, so typing three characters leads to three submits. Because
        // couponsJob is cancelled each time, only the last read renders.
        Handler(Looper.getMainLooper()).postDelayed({ onQueryTextSubmit(newText) }, ConstantsValues.TRIGGER_AUTO_COMPLETE.toLong())
    }

    override fun afterTextChanged(newText: String?) {}

    /**
     * The FAB opens the wallet screen when the white-label config shows a wallet balance, and the
     * wallet dialog otherwise.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.iv_tab_card_list_fab) {
            if (ConfigurationOperations.whiteLabelConfig(contextLocal).isWalletBalanceShow) {
                openMyWalletScreen()
            } else {
                openCouponWalletDialog()
            }
        }
        // Category drop down list
        if (view != null && view.id == R.id.tv_category_name) {
            // The Category tile opens the popup. Any other tile loads its own name as the only
            // page and clears the shared drop-down position.
            if (view.tag.toString() == contextLocal.resources.getString(R.string.category)) {
                categoryPopUpMenu()
            } else {
                loadCouponsFromCustomTabs(view.tag.toString())
                MainActivity.selectedDropDownPosition = -1
            }
        // This call sits inside the tile block, so only tile taps change the highlight.
        couponCustomTabsSelectedBG(view.tag.toString())
        }
    }

    /**
     * Load category based coupons
     */
    private fun loadCouponsFromCustomTabs(tabSelectionText: String) {
        // Replaces the pager adapter with one whose only page is the given name, built with the
        // current search text and uniqueTags. The tab strip is left unchanged.
        val tabNames: MutableList<String> = ArrayList()
        tabNames.add(tabSelectionText)
        val searchString = cardListBinding.searchTlTabCardList.localSearchViewInput.searchText
        val cardListAdapter =
            CouponViewPagerAdapter(tabNames,
                uniqueTags,
                searchString,
                ProductSource.COUPONS,
                contextLocal,
                null,
                childFragmentManager
            )
        cardListBinding.vpTabCardList.adapter = cardListAdapter
    }

    /**
     * Load My wallet model
     */
    private fun openCouponWalletDialog() {
        // A guest reaches the wallet only if the configuration marks the lowercased localized
        // my_wallet text as open to guests; otherwise a guest heads-up is shown.
        // Configuration.getInstance()!! throws if no instance exists.
        if (isGuestUser()) {
            if (Configuration.getInstance()!!.menuAccessibleToGuest(contextLocal.resources.getString(R.string.my_wallet).lowercase())) {
                CouponOperations.openWallet(childFragmentManager)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        } else {
            CouponOperations.openWallet(childFragmentManager)
        }
    }

    /**
     * Load coupon wallet based on the White Label Configuration
     */
    private fun openMyWalletScreen() {
        // Follows the same guest rule as openCouponWalletDialog but opens the wallet fragment
        // through the host instead of a dialog.
        val isGuestUser=isGuestUser();
        if (isGuestUser) {
            if (Configuration.getInstance()!!.menuAccessibleToGuest(contextLocal.resources.getString(R.string.my_wallet).lowercase())) {
                mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        } else {
            mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
        }
    }

    /**
     * Adjust the position of Fab Button and ViewPager card list below
     * @param relativeValue The int paddingBottom
     * @param listPaddingValue The int padding bottom for the viewPager Card List
     */
    private fun bottomViewAdjustOnV4(relativeValue: Int, listPaddingValue: Int) {
        // Converts dp to pixels by multiplying by density and rounding with +0.5. At density 2.0,
        // the pair 116 and 60 gives a 232 px bottom margin and 120 px list padding; the FAB is 112
        // px square and the other margins are 24 px. The pair 56 and 12 gives 112 px and 24 px.
        val density = contextLocal.resources.displayMetrics.density
        val topMargin =
            (listPaddingValue * density + 0.5f).toInt()
        val fabSize = (56 * density + 0.5f).toInt()
        // These new FrameLayout params replace any params set in the layout and anchor the FAB at
        // the bottom end.
        val componentAppearance = FrameLayout.LayoutParams(fabSize, fabSize)
        componentAppearance.gravity = Gravity.END or Gravity.BOTTOM
        val bottomMargin =
            (relativeValue * density + 0.5f).toInt()
        val margin =
            (12 * density + 0.5f).toInt()
        componentAppearance.setMargins(margin, margin, margin, bottomMargin)
        cardListBinding.frameBtnFloating.layoutParams = componentAppearance;
        cardListBinding.vpTabCardList.setPadding(0, 0, 0, topMargin)
    }

    /**
     * This method is used to render the coupon category into the LinearLayout containers
     *
     * @param tagsList The ArrayList<String> coupons tag list
     */
    private fun createTagsTile(tagsList: ArrayList<String>) {
        // Clears both the tile container and categoryTextView before inflating one tile per name,
        // which keeps the list and the views in step. Each tile's text and tag both hold the name,
        // and the tag is what clicks and highlighting compare. Margins here are raw pixels.
        categoryTextView.clear()
        cardListBinding.llCategoryTile.removeAllViews()
        for (tags in tagsList) {
            val inflater =
                contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val couponTabView = inflater!!.inflate(R.layout.custom_coupons_tab, null)
            val titleView = couponTabView.findViewById<AppCompatTextView>(R.id.tv_category_name)
            val llCategoryTitle = couponTabView.findViewById<LinearLayout>(R.id.ll_category_title)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(16, 0, 16, 0)
            llCategoryTitle.layoutParams = layoutParams
            titleView.text = tags
            titleView.tag = tags
            cardListBinding.llCategoryTile.addView(couponTabView)
            categoryTextView.add(titleView)
            titleView.setOnClickListener(this)
        }

    }

    /**
     * This method is used to render the coupon category into the LinearLayout container
     *
     * @param categoryName The String
     */
    private fun createCategoryTile(categoryName: String) {
        // Appends the Category tile after the tag tiles without clearing anything, so it must run
        // after createTagsTile. The tile carries a dropdown icon tinted black and is added to
        // categoryTextView like the others.
        val rootLayout = cardListBinding.llCategoryTile
        val inflater =
            contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val couponCategoryView = inflater!!.inflate(R.layout.custom_coupons_tab, null)

        val titleView = couponCategoryView.findViewById<AppCompatTextView>(R.id.tv_category_name)
        val llCategoryTitle = couponCategoryView.findViewById<LinearLayout>(
            R.id.ll_category_title
        )

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(16, 0, 16, 0)
        llCategoryTitle.layoutParams = layoutParams
        titleView.text = categoryName
        titleView.tag = categoryName
        titleView.setCompoundDrawablesWithIntrinsicBounds(0,
            0, R.drawable.ic_dropdown, 0)
        titleView.compoundDrawablePadding = 8
        setTextViewDrawableColor(titleView, R.color.black)
        rootLayout.addView(couponCategoryView)
        categoryTextView.add(titleView)
        titleView.setOnClickListener(this)
        // This highlights the tile tagged with the localized "All" text, which createTagsTile
        // uses as that tile's tag.
        couponCustomTabsSelectedBG(contextLocal.resources.getString(R.string.all))
    }

    /**
     * Restyles every tile so that at most the one tagged with tag looks selected, with 40 by 16 px
     * padding and the selected background. Choosing Category highlights only that tile. Choosing
     * any other tag first resets the Category tile, including setting its text back to Category
     * after a popup pick renamed it, and then highlights the match. Example: tag Food over the
     * tiles All, Food, Category shows Food as selected and the other two as plain.
     */
    private fun couponCustomTabsSelectedBG(tag: String) {
        for (item in categoryTextView) {
            if (tag == contextLocal.resources.getString(R.string.category)) {
                if (item.tag.toString() == tag) {
                    item.background = ContextCompat.getDrawable(contextLocal,
                        R.drawable.circular_layout_in_store_mode_on)
                    item.setTextColor(ContextCompat.getColor(contextLocal,
                        R.color.dropDownTextColor))
                    item.setPadding(40, 16, 40, 16)
                    item.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.ic_dropdown,
                        0)
                    item.compoundDrawablePadding = 8
                    setTextViewDrawableColor(item,
                        R.color.dropDownTextColor)
                } else {
                    item.setPadding(0, 0, 0, 0)
                    item.background = ContextCompat.getDrawable(contextLocal,
                        R.drawable.white_rounded_rectangle)
                    item.setTextColor(ContextCompat.getColor(contextLocal,
                        R.color.couponCategoryTabTextColor))
                    setTextViewDrawableColor(item, R.color.couponCategoryTabTextColor)

                }
            } else {
                if (item.tag.toString() == contextLocal.resources.getString(R.string.category)) {
                    item.setPadding(0, 0, 0, 0)
                    item.background = ContextCompat.getDrawable(contextLocal,
                        R.drawable.white_rounded_rectangle)
                    item.setTextColor(ContextCompat.getColor(contextLocal,
                        R.color.couponCategoryTabTextColor))
                    item.text = contextLocal.resources.getString(R.string.category)
                    item.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.ic_dropdown,
                        0)
                    item.compoundDrawablePadding = 8
                    setTextViewDrawableColor(item, R.color.couponCategoryTabTextColor)
                }
                if (item.tag.toString() == tag) {
                    item.background = ContextCompat.getDrawable(contextLocal,
                        R.drawable.circular_layout_in_store_mode_on)
                    item.setTextColor(ContextCompat.getColor(contextLocal,
                        R.color.dropDownTextColor))
                    item.setPadding(40, 16, 40, 16)
                    setTextViewDrawableColor(item, R.color.dropDownTextColor)
                } else {
                    item.setPadding(0, 0, 0, 0)
                    item.background = ContextCompat.getDrawable(contextLocal,
                        R.drawable.white_rounded_rectangle)
                    item.setTextColor(ContextCompat.getColor(contextLocal,
                        R.color.couponCategoryTabTextColor))
                    setTextViewDrawableColor(item, R.color.couponCategoryTabTextColor)
                }

            }
        }
    }

    /**
     * Set TextViewDrawable color dynamically.
     */
    private fun setTextViewDrawableColor(textView: AppCompatTextView, color: Int) {
        // Applies an SRC_IN filter to each non-null compound drawable, so the icon keeps its shape
        // and takes the given color resource.
        for (drawable: Drawable? in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = (PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, color),
                    PorterDuff.Mode.SRC_IN
                ))
            }
        }
    }

    /**
     * The method is used to display category list based on Coupons
     */
    private fun categoryPopUpMenu() {
        // The Category tile is found by its tag and passed on so that a popup pick can rename it.
        // The Category header is left out of the list.
        val categoryTitleTextView=categoryTextView.firstOrNull { it.tag == contextLocal.resources.getString(R.string.category) }
        val categoryList = ArrayList<String>()
        for (category in uniqueCategory) {
            if (category != contextLocal.resources.getString(R.string.category)) {
                categoryList.add(category)
            }
        }
        couponCategoryPopup = showPopupWindow(categoryList, categoryTitleTextView)
        // Outside-touch, focus and a transparent background are set together so that a tap outside
        // the popup dismisses it. The popup opens below llTabsContainer, shifted 150 px sideways.
        couponCategoryPopup?.isOutsideTouchable = true
        couponCategoryPopup?.isFocusable = true
        couponCategoryPopup?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        couponCategoryPopup?.elevation = 10f
        couponCategoryPopup?.showAsDropDown(cardListBinding.llTabsContainer, 150, 0, Gravity.CENTER);
    }

    /**
     * The categoryTextView parameter shadows the field of the same name and holds the single
     * Category tile, which may be null. A click stores the position both in selectedItem and in
     * MainActivity.selectedDropDownPosition, puts the chosen name on the tile, loads it as the
     * only page and closes the popup.
     */
    private fun showPopupWindow(categoryList: ArrayList<String>,categoryTextView: AppCompatTextView?): PopupWindow {

        val inflater =
            contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = inflater!!.inflate(
            R.layout.layout_coupon_category, null
        )
        val recyclerview =
            view.findViewById<View>(R.id.recycle_view_vertical) as RecyclerView
        recyclerview.layoutManager = LinearLayoutManager(contextLocal)
        val dropDownAdapter = CouponCategoryCustomAdapter(categoryList, contextLocal)
        recyclerview.adapter = dropDownAdapter
        dropDownAdapter.selectedItem(selectedItem)
        dropDownAdapter.setOnClick(object :
            CouponCategoryCustomAdapter.RecyclerviewCallbacks<String> {
            override fun onItemClick(itemView: View, position: Int, item: String) {
                selectedItem = position
                MainActivity.selectedDropDownPosition = selectedItem
                categoryTextView?.text = categoryList[position]
                loadCouponsFromCustomTabs(categoryList[position])
                dismissPopup()
            }
        })

        // create the popup window
        return PopupWindow(view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * locally fetching coupons
     */
    private fun getCoupons() {
        // Requests coupons through CouponRepository and calls initView when the LiveData delivers;
        // the list itself is not read. The cast assumes onCreateView set this fragment as the
        // binding's lifecycle owner.
        CouponRepository.INSTANCE.getCoupon(contextLocal).observe((cardListBinding.lifecycleOwner) as FragmentCoupons) { couponList: ArrayList<CouponModel>? ->
            cardListBinding.loaderOn = false
            initView()
        }
    }

    /**
     * Load coupons and store the coupon version sync time
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        // Works like getCoupons() but also stamps couponsVersionSync with the current time and
        // saves the model under the storeDataVersion key, the same key that
        // checkDataVersionAndLoadView reads back as oldVersions.
        CouponRepository.INSTANCE.getCoupon(contextLocal)
            .observe((cardListBinding.lifecycleOwner) as FragmentCoupons) { couponList: ArrayList<CouponModel>? ->
                cardListBinding.loaderOn = false
                storeDataVersionModel.couponsVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                initView()
            }
    }

    //it checks data version with API and local
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        // Fetches the server's data versions and chooses a path. If versionCheckForCoupon passes
        // for the new versions against the stored ones, coupons are reloaded and the sync time is
        // saved. Otherwise, and also when the response failed or had no model, syncOptionValue
        // true reloads without saving and false goes straight to initView. If dataVersionApiCall
        // returns null, nothing is loaded.
        val dataVersionCall = StoreDataVersionCheck.dataVersionApiCall(contextLocal)
        if (dataVersionCall != null) {
            dataVersionCall.observe(cardListBinding.lifecycleOwner as FragmentCoupons) { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    val storeDataVersionModel =
                        baseApiResponse.getResponseObject("storeDataVersion",
                            StoreDataVersionModel::class.java)
                    Logger.d(this.javaClass.simpleName,
                        "storeDataVersion: " + Gson().toJson(storeDataVersionModel))

                    var oldVersions =
                        AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                    Logger.d(this.javaClass.simpleName, "oldVersions: " + Gson().toJson(oldVersions))
                    if (storeDataVersionModel != null) {
                        // The stored versions are updated only when both a stored model and a new
                        // model exist.
                        if (oldVersions != null) {
                            StoreDataVersionCheck
                                .updateStoreDataVersionOnPreference(storeDataVersionModel,
                                    oldVersions,
                                    contextLocal)
                        }
                        // On a first run with nothing saved, the comparison uses a default
                        // StoreDataVersionModel.
                        oldVersions = oldVersions ?: StoreDataVersionModel()
                        if (StoreDataVersionCheck
                                .versionCheckForCoupon(storeDataVersionModel, oldVersions)
                        ) {
                            /*coupon version check passed: reload coupons*/
                            getCoupons(storeDataVersionModel)
                        } else if (syncOptionValue) {
                            /*sync Option true*/
                            getCoupons()
                        } else {
                            /*sync Option false*/
                            initView()
                        }
                    } else if (syncOptionValue) {
                        /*if the response has no store data version and sync Option true*/
                        getCoupons()
                    } else {
                        /*if the response has no store data version and sync Option false*/
                        initView()
                    }
                } else if (syncOptionValue) {
                    /*if the data version response failed with sync option true*/
                    getCoupons()
                } else {
                    /*if the data version response failed with sync option false*/
                    initView()
                }
            }
        }
    }

    /**
     * Dismiss Category Popup
     */
    private fun dismissPopup() {
        // Closes the popup only if it is still showing, and always drops the reference, so
        // categoryPopUpMenu builds a new popup each time.
        if (couponCategoryPopup != null) {
            if (couponCategoryPopup!!.isShowing) {
                couponCategoryPopup!!.dismiss()
            }
            couponCategoryPopup = null
        }
    }

    /**
     * API call to fetch the carousel item list for coupons
     */
    private fun fetchCarouselItemList() {
        // ViewModelProvider scopes the view model to this fragment, so repeated calls from
        // initView reuse one instance. The request starts before its result is observed.
        val application: Application = localActivityContext.application
        val factory = StoresViewModel.Factory(application)
        val carouselItemsVM=ViewModelProvider(this,
            factory)[(StoresViewModel::class.java)]
        carouselItemsVM.getCarouselItemListVMProcess("3")
        observableGetCarouselList(carouselItemsVM) // Observe carousel list
    }

    /**
     * In-App Carousel List
     * Observing response from the view model
     */
    private fun observableGetCarouselList(carouselItemsVM: StoresViewModel) {
        // Observes with viewLifecycleOwner, so updates stop once the view is destroyed. A
        // successful response with data fills carouselItemList, and the banner is shown only for a
        // non-empty list; onBannerAnimate checks that same field.
        val observableGetFavourites = carouselItemsVM.observable
        if (observableGetFavourites != null) {
            observableGetFavourites.observe(viewLifecycleOwner) { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    if (baseApiResponse.data != null) {
                        carouselItemList = BaseApiResponse.getResponseArray(baseApiResponse
                            .data
                            .getAsJsonArray("carouselItemList").toString(),
                            CarouselItemModel::class.java)
                        if (carouselItemList != null && carouselItemList!!.size > 0) {
                            cardListBinding.bannerContainer.root.visibility = View.VISIBLE
                            LoadBannerAdView.setBannerAd(carouselItemList!!,
                                cardListBinding.bannerContainer,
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
     * The host must be an Activity that implements MainActivityInterface, or these casts throw
     * ClassCastException. contextLocal, set here, is used by almost every method, so none of them
     * may run before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        contextLocal = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order matters. The binding and its lifecycle owner come first because the repository
        // observers cast that owner. The deep-link category is read before any populateTabs call,
        // couponDAO is assigned before any read, and loadInitialView shows the loader until data
        // arrives.
        cardListBinding = FragmentTabCardListBinding.inflate(inflater, container, false)
        inAppLinkCategoryName=""
        cardListBinding.lifecycleOwner = this
       // Registers this fragment to receive onBannerAnimate calls from the card list.
       FragmentCouponCardList.initializeBannerAnimateCallBack(this)

        // Get the `category` argument
        if (arguments != null && arguments!!.containsKey("category")) {
            // A missing or null category value leaves the name empty, and an empty name turns off
            // the deep-link selection in populateTabs.
            inAppLinkCategoryName=arguments!!.getString("category")?: ""
        }
        couponDAO = AppDatabase.getDatabase(contextLocal).couponDAO()
        loadInitialView()

        // The IntRef gives loadCouponCount a mutable count holder that works inside the IO
        // coroutine.
        val couponsCounts = Ref.IntRef()
        lifecycleScope.launch(Dispatchers.IO) {
            loadCouponCount(couponsCounts, this@FragmentCoupons)
        }

        // set All Listeners
        onClickListener()
        return cardListBinding.root
    }

    /**
     * Resets the toolbar and host state on every resume. When populateCouponTabs is false, it
     * reloads at once and also schedules a delayed submit of the current text; that submit reloads
     * again and recomputes isSearchEmpty.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.coupons, false, 0)
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false, "")
        MainActivity.selectedDropDownPosition = -1
        if (!populateCouponTabs) {
            populateCouponTabs = true
            onQueryTextChange(cardListBinding.searchTlTabCardList.localSearchViewInput.searchText)
            getDatabaseCoupons()
        }
    }

    /**
     * Does nothing until a non-empty carousel has loaded. Scrolling down expands the banner, and
     * any other call collapses it.
     */
    override fun onBannerAnimate(isScrolledDown: Boolean) {
        if (carouselItemList != null && carouselItemList!!.size > 0) {
            if (isScrolledDown) {
                ViewAnimUtil.expand(cardListBinding.bannerContainer.root)
            } else {
                ViewAnimUtil.collapse(cardListBinding.bannerContainer.root)
            }
        }
    }

}
