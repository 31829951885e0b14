/*
 * Shows store specials in a full-screen dialog, filled from the local promotions database and,
 * when there is network, sometimes refreshed from the API first. onCreateView counts the stored
 * promotions off the main thread, then either runs a data-version check or goes straight to
 * initView, and the check and fetch paths also end in initView. initView rebuilds the sort tabs,
 * and because TabLayout selects the first tab added to an empty row, that selection reaches
 * onTabSelected, which sets sortKey and calls getDatabasePromotions to query and render the list.
 * With no search text the results fill a category spinner whose choice drives a one-page pager;
 * with search text each non-blank result becomes both a tab and a pager page, kept in step by
 * onTabSelected and onPageSelected. sortKey, isSearchEmpty and tabPosition are the shared state
 * these callbacks read and write.
 */
package com.weldevik.modules.promotions

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogStorePromotionsLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.MainActivity
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.StorePromotionDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for both tab rows, the pager, the search input and the close button, so
 * one onTabSelected serves the sort tabs and the list tabs alike. The lateinit fields are set in
 * onAttach and onCreateView; any loading method called before those run throws
 * UninitializedPropertyAccessException.
 */
class StorePromotionsDialogFragment : CoreDialogFragment(),
    TabLayout.OnTabSelectedListener,
    DialogDismissListener,
    ViewPager.OnPageChangeListener,
    WeldevikSearchView.OnSearchQueryListener,
    View.OnClickListener {

    /**
     * Used as the log tag and as the class name passed with the screen-view event.
     */
    private val simpleName = this::class.java.simpleName

    /**
     * Holds the context given to onAttach; localActivityContext below is the same object cast to
     * Activity, needed for its window and runOnUiThread.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Created in onCreateView, whose lifecycleOwner is set to this fragment;
     * checkDataVersionAndLoadView depends on that owner.
     */
    private lateinit var promotionsLayoutBinding: DialogStorePromotionsLayoutBinding
    private lateinit var productViewModel: ProductViewModel
    private lateinit var storePromotionDAO: StorePromotionDAO
    /**
     * True when the database held no promotions at open time, telling the version check to fetch
     * from the network even when versions match.
     */
    private var syncCallOption: Boolean = false
    /**
     * Position of the last tab selected in either tab row; getDatabasePromotions clears the
     * background of the list tab at this index before reloading.
     */
    private var tabPosition: Int = 0
    /**
     * Either "categorySortKey" or "aisleSortKey"; it chooses which DAO query getDatabasePromotions
     * runs and is passed to every pager adapter.
     */
    internal var sortKey: String = "categorySortKey"
    /**
     * Starts true, so the first load fills the spinner; onQueryTextSubmit sets it from the latest
     * search text.
     */
    internal var isSearchEmpty = true
    /**
     * Main-looper handler used to debounce search input; its pending callbacks are dropped on each
     * text change and on dismiss.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    /**
     * Adds one sort tab per available ordering: category always, aisle only when AppPreferences
     * reports store aisles. Adding the first tab to an empty row selects it and, once the listener
     * is registered, calls onTabSelected, which sets sortKey to the category value and starts a
     * database load.
     */
    private fun loadTopTabs() {

        val resources: Resources = localActivityContext.applicationContext.resources
        val topLevelTabEntries = if (AppPreferences.isStoreAisleAvailable()) {
            arrayOf(
                resources.getString(R.string.by_category),
                resources.getString(R.string.by_aisle)
            )
        } else {
            arrayOf(
                resources.getString(R.string.by_category)
            )
        }
        for (tabTitle in topLevelTabEntries) {
            val tab = promotionsLayoutBinding.tlTabCardSort.newTab().apply {
                text = tabTitle
            }
            promotionsLayoutBinding.tlTabCardSort.addTab(tab)
        }

        //Card SortType Top Level Tab Visibility
        if (promotionsLayoutBinding.tlTabCardSort.tabCount > 1) {
            // With only the category tab there is nothing to choose, so the row is hidden; with
            // two tabs it is shown.
            promotionsLayoutBinding.tlTabCardSort.visibility = View.VISIBLE
        } else {
            promotionsLayoutBinding.tlTabCardSort.visibility = View.GONE
        }
    }

    /**
     * Resets the screen to its loaded state: hides the loader, sets title, hint and error text,
     * then rebuilds the sort tabs. Rebuilding is what triggers the data load, through the first
     * tab's automatic selection, so every call re-reads the database. It is reached from
     * onCreateView without network, from checkDataVersionAndLoadView, and from each LiveData
     * emission in getStorePromotions.
     */
    internal fun initView() {
        showLoader(false)
        promotionsLayoutBinding.mtvTitleText.text =
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.specials))
        // The error text is prepared here, but getDatabasePromotions only makes it visible when a
        // query returns nothing.
        promotionsLayoutBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        promotionsLayoutBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        promotionsLayoutBinding.errorContainer.globalBasicErrorText.text =
            resources.getString(R.string.no_record_found)

        // SearchView
        val searchInSpecialTitle = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            localContext.resources.getString(R.string.specials)
        )
        promotionsLayoutBinding.localSearchViewInclude.localSearchViewInput.hint =
            searchInSpecialTitle
        // This search field has no barcode entry.
        promotionsLayoutBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE

        // Emptying the row makes the next addTab auto-select and fire onTabSelected; without it
        // repeat calls would append duplicate tabs and, with a tab already selected, load nothing.
        promotionsLayoutBinding.tlTabCardSort.removeAllTabs()
        loadTopTabs()


        // Colour overrides apply only when the white-label config enables the V4 menu; otherwise
        // the layout's own colours stay.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val drawable1: Drawable? =
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )
            val wrapDrawable = DrawableCompat.wrap(drawable1!!)
            DrawableCompat.setTint(
                wrapDrawable,
                ContextCompat.getColor(localContext, R.color.primaryColor)
            )

            // setTabTextColors takes the normal colour first and the selected colour second.
            promotionsLayoutBinding.tlTabCardList.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )

            promotionsLayoutBinding.tlTabCardSort.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )

            promotionsLayoutBinding.progressBarContainer.coreProgressBar
                .setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
        }


    }

    /**
     * Handling all click actions
     */
    private fun onClickListener() {

        // Must run before initView adds tabs, or the first tab's auto-selection reaches no
        // listener and nothing loads. onCreateView calls this before its coroutine can resume on
        // the main thread, which keeps that order.
        promotionsLayoutBinding.tlTabCardSort.addOnTabSelectedListener(this)
        promotionsLayoutBinding.tlTabCardList.addOnTabSelectedListener(this)
        promotionsLayoutBinding.vpTabCardList.addOnPageChangeListener(this)


        /* Local Search View Input Field text listener */
        promotionsLayoutBinding
            .localSearchViewInclude
            .localSearchViewInput
            .setOnQueryTextListener(this)
        // The close button is handled in onClick.
        promotionsLayoutBinding
            .storePromotionsDialogClose
            .setOnClickListener(this)

        promotionsLayoutBinding.spSpecialsCategory
            .onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Also fires for the spinner's initial selection after an adapter is set, so showing
            // the category list loads the first category's page as well.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                // Records the chosen index in MainActivity's shared field.
                MainActivity.selectedDropDownPosition = position
                if (ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.circular_layout_in_store_mode_on
                    ) != null
                ) {
                    // getChildAt(0) is the view showing the current choice; the cast needs the
                    // adapter to supply an AppCompatTextView and throws ClassCastException
                    // otherwise.
                    if (parent?.getChildAt(0) != null) {
                        (parent.getChildAt(0) as AppCompatTextView).background =
                            ContextCompat.getDrawable(
                                localActivityContext,
                                R.drawable.circular_layout_in_store_mode_on
                            )
                        (parent.getChildAt(0) as AppCompatTextView)
                            .setTextColor(
                                ContextCompat.getColor(
                                    localContext,
                                    R.color.dropDownTextColor
                                )
                            )
                    }
                }

                val searchCategories = promotionsLayoutBinding.localSearchViewInclude
                    .localSearchViewInput.searchText
                // A one-item list, so the pager shows a single page for the chosen name; a null
                // selection becomes the text "null".
                val productList = mutableListOf(parent?.selectedItem.toString())
                val productDepartmentsAdapter = ProductViewPagerAdapter(
                    productList,
                    sortKey,
                    searchCategories,
                    ProductSource.SPECIALS,
                    notifyHeader,
                    childFragmentManager
                )
                promotionsLayoutBinding.vpTabCardList.adapter = productDepartmentsAdapter
                promotionsLayoutBinding.vpTabCardList.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Second listener on the list tabs, beside the fragment itself, so both run on every
        // change; it swaps backgrounds so only the selected tab shows the highlighted shape.
        promotionsLayoutBinding.tlTabCardList.addOnTabSelectedListener(object :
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


    }

    /**
     * Queries promotions matching the current search text with the DAO method chosen by sortKey,
     * then renders the result. The query runs on Dispatchers.Default and every view change happens
     * back on Dispatchers.Main.
     */
    private fun getDatabasePromotions() {
        promotionsLayoutBinding.tlTabCardList.getTabAt(tabPosition)?.view?.background =
            ContextCompat.getDrawable(
                localContext,
                R.drawable.white_rounded_rectangle
            )
        val searchCategories = promotionsLayoutBinding.localSearchViewInclude
            .localSearchViewInput.searchText
        lifecycleScope.launch(Dispatchers.Default) {
            // The search text is wrapped in % on both sides, e.g. "milk" becomes "%milk%".
            val getStorePromotionsResponse = if (sortKey == "categorySortKey") {
                AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionCategoryList("%$searchCategories%")
            } else {
                AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionAisleList("%$searchCategories%")
            }
            //Switch between threads to launch and modify line items
            withContext(Dispatchers.Main) {
                showLoader(false)

                // Null and empty results both take the error branch below.
                if (getStorePromotionsResponse != null && getStorePromotionsResponse.isNotEmpty()) {
                    promotionsLayoutBinding.errorContainer.globalBasicErrorContent.visibility =
                        View.GONE
                    promotionsLayoutBinding.tlTabCardSort.visibility =
                        if (promotionsLayoutBinding.tlTabCardSort.tabCount > 1) View.VISIBLE else View.GONE

                    if (isSearchEmpty) {
                        /** No search text: list the entries in the category spinner **/
                        promotionsLayoutBinding.tlTabCardList.visibility = View.GONE
                        promotionsLayoutBinding.vpTabCardList.visibility = View.GONE
                        promotionsLayoutBinding.spSpecialsCategory.visibility = View.VISIBLE
                        val categoryCustomAdapter =
                            CategoryCustomAdapter(
                                getStorePromotionsResponse,
                                localContext
                            )

                        promotionsLayoutBinding.spSpecialsCategory.adapter =
                            categoryCustomAdapter

                        // Drops the dropdown 50 dp below the spinner; e.g. density 2.625 gives
                        // 131.25 px, plus 0.5 is 131.75, truncated to 131, so the 0.5 rounds to
                        // the nearest pixel.
                        val density: Float = localContext.resources.displayMetrics.density
                        val paddingPixel = 50 * density
                        promotionsLayoutBinding.spSpecialsCategory.dropDownVerticalOffset =
                            (paddingPixel + 0.5f).toInt()

                    } else {

                        promotionsLayoutBinding.spSpecialsCategory.visibility = View.GONE
                        promotionsLayoutBinding.vpTabCardList.visibility = View.VISIBLE
                        promotionsLayoutBinding.tlTabCardList.visibility =
                            View.VISIBLE

                        promotionsLayoutBinding.errorContainer.globalBasicErrorContent.visibility =
                            View.GONE


                        // Blank names get neither a tab nor a pager page.
                        promotionsLayoutBinding.tlTabCardList.removeAllTabs()
                        getStorePromotionsResponse.forEach { productCategoryList ->
                            if (productCategoryList.isNotBlank()) {
                                // The first tab added to the emptied row is auto-selected, which
                                // calls onTabSelected and sets tabPosition to 0.
                                val tab = promotionsLayoutBinding.tlTabCardList.newTab()
                                tab.text = productCategoryList
                                promotionsLayoutBinding.tlTabCardList.addTab(tab)
                            }
                        }

                        // Built from the same blank-filtered list so page i matches tab i; e.g.
                        // Dairy, "", Bakery gives two tabs and two pages, Dairy then Bakery.
                        val productDepartmentsAdapter =
                            ProductViewPagerAdapter(
                                getStorePromotionsResponse.filter { it.isNotBlank() }.toMutableList(),
                                sortKey,
                                searchCategories,
                                ProductSource.SPECIALS,
                                notifyHeader,
                                childFragmentManager
                            )
                        promotionsLayoutBinding.vpTabCardList.adapter = productDepartmentsAdapter

                    }

                } else {
                    // Nothing to show: every list view is hidden and only the error message
                    // remains.
                    promotionsLayoutBinding.spSpecialsCategory.visibility = View.GONE
                    promotionsLayoutBinding.vpTabCardList.visibility = View.GONE
                    promotionsLayoutBinding.tlTabCardSort.visibility = View.GONE
                    promotionsLayoutBinding.tlTabCardList.visibility = View.GONE
                    promotionsLayoutBinding.errorContainer.globalBasicErrorContent.visibility =
                        View.VISIBLE
                }


            }


        }
    }

    /**
     * Fetching in store promotions from API, then initialising the views.
     */
    private fun getStorePromotions() {
        // Without network nothing happens here: neither initView nor showLoader(false) runs, so
        // the loader from onCreateView stays until its 50 s reset.
        if (networkOn()) {
            val storeId = getBrowseStoreId()
            val listId = listId()

            //get store specials list
            productViewModel.getSpecialsProducts(storeId, listId, localContext)

            // The observer calls initView on each emission without reading the list; the screen is
            // then filled from the database through the sort tab selection. Each call of this
            // method adds another observer bound to viewLifecycleOwner.
            val storePromotionsResponse: LiveData<ArrayList<ProductModel>> =
                productViewModel.storePromotions

            //Live data observing response
            storePromotionsResponse
                .observe(viewLifecycleOwner) {
                    //Initializing Views
                    initView()
                }
        }
    }

    /**
     * Fetching in store promotions from API after the data version check,
     * then saving the promotion sync date.
     * @param mStoreDataVersionModel
     */
    private fun getStorePromotions(mStoreDataVersionModel: StoreDataVersionModel) {
        // Same flow as the overload without arguments, plus recording the sync time once data
        // arrives.
        if (networkOn()) {
            val storeId = getBrowseStoreId()
            val listId = listId()

            //get store specials list
            productViewModel.getSpecialsProducts(storeId, listId, localContext)

            val storePromotionsResponse: LiveData<ArrayList<ProductModel>> =
                productViewModel.storePromotions

            //Live data observing response
            storePromotionsResponse
                .observe(viewLifecycleOwner) {
                    // Stamps today's date-time in the VERSION_DATE_FORMAT pattern and stores the
                    // model under "storeDataVersion", the key checkDataVersionAndLoadView reads
                    // back as the old version on the next open.
                    mStoreDataVersionModel.storePromotionVersionSync =
                        DateOperations.getTodayDateTime(
                            ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                        )
                    AppPreferences.saveObject(
                        mStoreDataVersionModel,
                        "storeDataVersion"
                    )
                    //Initializing Views
                    initView()

                }
        }
    }

    /**
     * data version api call and then compare the version value on condition.
     */
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        // When this returns null nothing is observed and no branch below runs, so the loader stays
        // until its timed reset.
        val dataVersionCall = StoreDataVersionCheck.dataVersionApiCall(localContext)
        // The cast relies on onCreateView having set the binding's lifecycleOwner to this
        // fragment; before that it throws.
        dataVersionCall?.observe(
            promotionsLayoutBinding.lifecycleOwner as StorePromotionsDialogFragment
        ) { mResponse ->
            if (mResponse != null && mResponse.isSuccessful) {
                val mStoreDataVersionResponse:
                        StoreDataVersionModel? = mResponse.getResponseObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
                Logger.d(
                    simpleName,
                    "storeDataVersion: " + Gson().toJson(mStoreDataVersionResponse)
                )
                // Null on a first run, when nothing has been saved under this key yet.
                val oldStoreDataVersionValue = AppPreferences.getObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
                Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldStoreDataVersionValue))

                /** Compare new data version and old version here */

                if (mStoreDataVersionResponse != null) {
                    // Saved versions are updated only when an older copy exists; a missing one is
                    // compared below as an empty StoreDataVersionModel.
                    if (oldStoreDataVersionValue != null) {
                        //Update latest data version on local data.
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            mStoreDataVersionResponse,
                            oldStoreDataVersionValue,
                            localContext
                        )
                    }
                    //comparing old and new version for app data model
                    val versionUpdate: Boolean =
                        StoreDataVersionCheck.versionCheckForStorePromotion(
                            mStoreDataVersionResponse,
                            oldStoreDataVersionValue ?: StoreDataVersionModel()
                        )

                    // A changed version fetches and stamps the sync date; an unchanged one fetches
                    // only when syncOptionValue is true, i.e. the database was empty, and
                    // otherwise just shows local data. For example an empty database with matching
                    // versions still fetches through getStorePromotions().
                    if (versionUpdate) {
                        getStorePromotions(mStoreDataVersionResponse)
                    } else {
                        if (syncOptionValue) getStorePromotions() else initView()
                    }

                } else {
                    // A response without a version body falls back to the same sync-option choice.
                    if (syncOptionValue) getStorePromotions() else initView()
                }
            } else {
                // A failed or null response also falls back, so local data is still shown when the
                // database was not empty.
                if (syncOptionValue) getStorePromotions() else initView()
            }


        }
    }

    /**
     * Showing loader and hiding initial views
     */
    internal fun showLoader(isVisible: Boolean) {
        // Binding variable read by the layout.
        promotionsLayoutBinding.loaderOn = isVisible
        // FLAG_NOT_TOUCHABLE on the host activity's window makes it ignore touches while loading.
        localActivityContext.runOnUiThread {
            if (isVisible) {
                // This code will always run on the UI thread, therefore is safe to modify UI elements.
                localActivityContext.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                // After 50000 ms (50 s), the loader flag is reset whatever the load state. Both
                // loaderOn and FLAG_NOT_TOUCHABLE are reset here.
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        // Nothing removes this callback, so it also runs after an earlier
                        // showLoader(false) or after dismiss; each showLoader(true) schedules its
                        // own.
                        promotionsLayoutBinding.loaderOn = false
                        localActivityContext.window
                            .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }, 50000)
            } else {
                // Clearing the flag when it is not set has no effect.
                localActivityContext.window
                    .clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            }
        }
    }

    /**
     * The host must be an Activity; the cast below throws ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        promotionsLayoutBinding = DialogStorePromotionsLayoutBinding.inflate(inflater, container, false)
        promotionsLayoutBinding.lifecycleOwner = this
        // List views stay hidden until a load decides between the spinner, the tab pager and the
        // error message.
        promotionsLayoutBinding.vpTabCardList.visibility = View.GONE
        promotionsLayoutBinding.tlTabCardSort.visibility = View.GONE
        promotionsLayoutBinding.tlTabCardList.visibility = View.GONE
        promotionsLayoutBinding.spSpecialsCategory.visibility = View.GONE

        /** ViewModel Initialisation **/
        val application: Application = localActivityContext.application
        // Scoped to this fragment, so the ViewModel and its storePromotions LiveData last as long
        // as the dialog.
        productViewModel =
            ViewModelProvider(
                this,
                ProductViewModel.Factory(application)
            ).get(ProductViewModel::class.java)

        storePromotionDAO = AppDatabase.getDatabase(localActivityContext).storePromotionDAO()

        /**
         * Check data availability in the database to decide whether a sync from the API is needed.
         * Without network, the views are loaded from the local DB.
         * With network, the data version is checked first.
         */
        //Initial loader showing
        showLoader(true)

        // Counts stored promotions on Dispatchers.IO; the result is handled on the main thread
        // only after onCreateView returns, by which time the tab listeners are registered.
        lifecycleScope
            .launch(Dispatchers.IO) {
                val storePromotionCount: Int =
                    AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                        .getStorePromotionsCount()
                //Switch between threads to launch and modify line items
                withContext(Dispatchers.Main) {
                    // A non-empty database sets syncCallOption to false, so an unchanged version
                    // just shows local data; an empty one sets it true, forcing a fetch. Without
                    // network both show whatever the database holds, which for an empty one is the
                    // error message.
                    if (storePromotionCount > 0) {
                        syncCallOption = false
                        if (networkOn()) {
                            checkDataVersionAndLoadView(syncCallOption)
                        } else {
                            initView()
                        }
                    } else {
                        syncCallOption = true
                        if (networkOn()) {
                            checkDataVersionAndLoadView(syncCallOption)
                        } else {
                            initView()
                        }
                    }
                }

            }

        onClickListener()
        return promotionsLayoutBinding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Store Specials", simpleName)
    }

    /**
     * Builds a full-screen dialog with a transparent background and slide animation;
     * DialogFragment replaces the empty LinearLayout with the view from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linearLayout)
        // Dialog creates its window in its constructor, so window is non-null here.
        dialog
            .window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    /**
     * Shared by both tab rows: a title equal to by_category or by_aisle, ignoring case, sets
     * sortKey and reloads, and any other title is a list tab that moves the pager to the same
     * index. Example: tapping the second list tab sets tabPosition to 1 and shows pager item 1.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position ?: 0
        val selectedTab = tab?.text ?: ""
        when {
            selectedTab.toString()
                .equals(resources.getString(R.string.by_category), ignoreCase = true) -> {
                sortKey = "categorySortKey"
                getDatabasePromotions()
            }
            selectedTab.toString()
                .equals(resources.getString(R.string.by_aisle), ignoreCase = true) -> {
                sortKey = "aisleSortKey"
                getDatabasePromotions()
            }
            else -> promotionsLayoutBinding.vpTabCardList.currentItem = tab?.position ?: 0

        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Reselecting a sort tab reloads the list with the same sortKey.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    /**
     * DialogDismissListener
     */
    override fun dismissed(returnValue: Any?) {

    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    /**
     * Selecting the tab calls back into onTabSelected, which sets the pager to the item it already
     * shows; ViewPager ignores that, so the two callbacks do not loop.
     */
    override fun onPageSelected(position: Int) {
        promotionsLayoutBinding.tlTabCardList.getTabAt(position)?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    companion object {

        /**
         * Stored in the companion object, so it is shared by all instances: the last getInstance
         * call wins, and the reference outlives the dialog.
         */
        private var dialogDismissListener: DialogDismissListener? = null
        /**
         * The callback is not stored on the returned instance; onDismiss reads the shared field.
         */
        fun getInstance(
            dialogDismissListenerCallBack: DialogDismissListener?
        ): StorePromotionsDialogFragment {

            val storePromotionsDialogFragment = StorePromotionsDialogFragment()
            dialogDismissListener = dialogDismissListenerCallBack
            return storePromotionsDialogFragment
        }
    }

    /**
     * Called by the search view and, after a pause, by onQueryTextChange. Empty or null text
     * rebuilds the sort tabs, which auto-selects the category tab, resets sortKey and loads once
     * before the call below loads again, so an empty search queries twice; non-empty text keeps
     * the current sortKey and loads once.
     */
    override fun onQueryTextSubmit(searchText: String?): Boolean {
        isSearchEmpty = searchText.isNullOrEmpty()
        if (isSearchEmpty) {
            promotionsLayoutBinding.tlTabCardSort.removeAllTabs()
            loadTopTabs()
        } else {
            // List tabs are cleared here before getDatabasePromotions adds them again on the
            // search path.
            promotionsLayoutBinding.tlTabCardList.removeAllTabs()
        }
        getDatabasePromotions()
        return true
    }

    /**
     * Each change cancels any pending run and schedules onQueryTextSubmit after
     * ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC milliseconds, so only the last text typed
     * within that window triggers a query.
     */
    override fun onQueryTextChange(searchText: String?) {
        //Handler initialisation
        searchHandler.removeCallbacksAndMessages(null)
        searchHandler.postDelayed({
            onQueryTextSubmit(searchText)
        }, ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC.toLong())
    }

    override fun afterTextChanged(searchText: String?) {

    }

    /**
     * View.OnClickListener
     */
    override fun onClick(view: View?) {
        // Only the close button acts; any other view id is ignored.
        when (view?.id) {
            R.id.store_promotions_dialog_close -> {
              dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * Cancels pending searches so none runs after dismissal, clears the touch block so the
     * activity responds again, then reports true to the shared listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        searchHandler.removeCallbacksAndMessages(null)
        localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        dialogDismissListener?.dismissed(true)
        super.onDismiss(dialog)
    }
}
