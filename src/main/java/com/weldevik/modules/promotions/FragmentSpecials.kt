/*
 * Shows a store's promotions, grouped by category or by aisle, and lets the user search them.
 * onCreateView inflates the layout and reads an optional "category" argument. It then counts the
 * locally stored promotions on the IO dispatcher and, when online, asks
 * checkDataVersionAndLoadView whether to refresh them from the network through ProductViewModel.
 * Every path ends in initView, which rebuilds the sort tabs. TabLayout selects the first added tab
 * automatically, which fires onTabSelected and starts getDatabasePromotions. That query reads the
 * shared fields sortKey, isSearchEmpty, tabPosition and inAppLinkCategoryName and shows the
 * results either in a spinner or in a tab strip with a ViewPager.
 */
package com.weldevik.modules.promotions

import android.app.Activity
import android.content.Context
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
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.StorePromotionDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is itself the listener for tabs, search input and pager pages, so all those events
 * feed the same fields and end in the same database query.
 */
class FragmentSpecials : CoreFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener,
    WeldevikSearchView.OnSearchQueryListener, ViewPager.OnPageChangeListener {

    /**
     * Both context fields are filled from the same object in onAttach, so every method that uses
     * them must run after attachment.
     */
    lateinit
    var localContext:Context
    lateinit
    var localActivityContext: Activity
    /**
     * Index of the last tab selected in either TabLayout. getDatabasePromotions uses it to give
     * that tab the unselected background back before a new query.
     */
    private var tabPosition = 0
    /**
     * The exact value "categorySortKey" selects the category query. Any other value selects the
     * aisle query. The same value is passed on to ProductViewPagerAdapter.
     */
    var sortKey = "categorySortKey"
    /**
     * Set only by onQueryTextSubmit. When true, results go to the spinner; when false, they go to
     * the tab strip and ViewPager.
     */
    var isSearchEmpty = true
    /**
     * Category taken from the "category" argument. It is matched case-insensitively against the
     * loaded category names to preselect a spinner item, and it is cleared when the aisle sort is
     * chosen.
     */
    var inAppLinkCategoryName = ""

    lateinit
    var productCardsBinding: ActivityTabBasedProductCardsBinding

    private lateinit var mainActivityInterface: MainActivityInterface
    private
    lateinit var productViewModel: ProductViewModel
    private
    lateinit var storePromotionDAO: StorePromotionDAO
    /**
     * Set to true in onCreateView when the local promotion table is empty. That makes
     * checkDataVersionAndLoadView fetch from the network even when the stored versions do not call
     * for it.
     */
    var syncCallOption = false

    /**
     * Called once the data source is settled. It reverses the screenAccessToggle(true) from
     * loadInitialView, hides the loader and rebuilds the sort tabs. Because this fragment was
     * already registered as the tab listener, adding the first tab selects it and starts the
     * database query.
     */
    fun initView() {

        mainActivityInterface.screenAccessToggle(false)
        productCardsBinding.loaderOn=false
        // Clear tlTabCardSort content
        productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
        //Create tlTabCardSort(Top Tabs View)
        loadTopTabs()
        // Add change page listener
        productCardsBinding.viewTabCardList.vpTabCardList.addOnPageChangeListener(this)
    }

    /**
     * Always adds the category tab and adds the aisle tab only when the preference says the store
     * has aisles. With no aisles there is one tab: the row is hidden, but that tab is still
     * selected and its query still runs.
     */
    private fun loadTopTabs() {

        val resource = localActivityContext.applicationContext.resources

        // Top Tab Data List
        val topListData = mutableListOf(
            // Default "By Category" Tab
            resource.getString(R.string.by_category)
        )
        // Add "By Aisle" Tab
        if (AppPreferences.isStoreAisleAvailable()) {
            topListData.add(resource.getString(R.string.by_aisle))
        }
        for (title in topListData) {
            productCardsBinding.viewTabCardList.tlTabCardSort.run {
                val buildTab = newTab()
                buildTab.text = title
                addTab(buildTab)
            }
        }
        // Hide Top Tab Layout IF "By Aisle Not Available ".
        if (productCardsBinding.viewTabCardList.tlTabCardSort.tabCount > 1) {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.VISIBLE
        } else {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.GONE
        }
    }


    // Load Initial View [It's UI Visibility state etc is same whether local
    // database have data set or network call is made ]
    private fun loadInitialView() {
        // Runs once, before any query. Both TabLayouts get this fragment as listener here, before
        // initView adds tabs; without that, the automatic selection of the first tab would not
        // trigger the first query.
        mainActivityInterface.screenAccessToggle(true)
        // Show loader
        productCardsBinding.loaderOn = true
        // Hide Error Custom Icon View
        productCardsBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        // Hide Error Content View
        productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        // Set custom Error Message
        productCardsBinding.errorContainer.globalBasicErrorText.text =
            resources.getString(R.string.no_record_found)
        // Set OnTabSelectedListener to tlTabCardSort View
        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        // Set OnTabSelectedListener to tlTabCardList View
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(this)
        // Set Search View Listener
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.setOnQueryTextListener(
            this
        )
        // Set Search Hint
        val searchIn = resources.getString(R.string.search_in)
        val specials = resources.getString(R.string.specials)
        // The hint is the two string resources joined by a single space.
        val searchFieldHint = String.format("%s %s", searchIn, specials)
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.hint =
            searchFieldHint
    }

    // Wrapped In Coroutine Block.
    private fun getDatabasePromotions() {

        // Reset the current tab background
        val selectedPromotionTab = productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(
            tabPosition
        )
        // The previously selected tab loses its highlight before its TabLayout may be rebuilt.
        selectedPromotionTab?.view?.background =
            ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
        // The search text is read on the main thread before the IO switch, so the query uses the
        // text as it was at call time. For example, "fruit" becomes the LIKE pattern "%fruit%",
        // which matches names containing it anywhere.
        val searchedText = productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText
        // Query the database on IO, then update the views on Main
        lifecycleScope.launch(Dispatchers.IO) {

            // sortKey chooses between the category-list query and the aisle-list query; both take
            // the same pattern.
            val promotionData = if (sortKey == "categorySortKey") {
                val catPromotionData = AppDatabase
                    .getDatabase(localActivityContext)
                    .storePromotionDAO()
                    .getStorePromotionCategoryList("%$searchedText%")
                catPromotionData
            } else {
                val aislePromotionData = AppDatabase
                    .getDatabase(localActivityContext)
                    .storePromotionDAO()
                    .getStorePromotionAisleList("%$searchedText%")
                aislePromotionData
            }
            // Views may only be touched on the main thread, so the result is handed back through
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                productCardsBinding.loaderOn=false
               // A null list and an empty list are both treated as "no results".
               if(! promotionData.isNullOrEmpty()){
                     productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
                   // Without a search query, show the category dropdown
                   if(isSearchEmpty){
                       productCardsBinding.viewTabCardList.run {
                           tlTabCardList.visibility = View.GONE
                           vpTabCardList.visibility = View.GONE
                           // Show Specials Category View
                           spSpecialsCategory.visibility = View.VISIBLE
                           // Set Specials Category Adapter
                           spSpecialsCategory.adapter = CategoryCustomAdapter(promotionData,localContext)
                           // Converts 12 dp to pixels, rounding to the nearest pixel. For example,
                           // at density 2.0 this is 12 × 2 + 0.5 = 24.5, which truncates to 24 px.
                           val pxDiff = (12 * localContext.resources.displayMetrics.density + 0.5f).toInt()
                           spSpecialsCategory.dropDownVerticalOffset = pxDiff
                           // The first case-insensitive match wins and the loop stops there.
                           // setSelection makes the spinner's onItemSelected load that category
                           // into the ViewPager.
                           if(inAppLinkCategoryName.isNotEmpty()){
                               for( (index ,item) in promotionData.withIndex()){
                                   if(item.equals(inAppLinkCategoryName,true)){
                                       spSpecialsCategory.setSelection(index)
                                       break
                                   }
                               }
                           }
                       }
                   }else{
                       // Hide Specials Category View
                       productCardsBinding.viewTabCardList.spSpecialsCategory.visibility=View.GONE
                       // Show ViewPager and TabLayout
                       productCardsBinding.viewTabCardList.run {
                           tlTabCardList.visibility = View.VISIBLE
                           vpTabCardList.visibility = View.VISIBLE
                           productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
                           // Old tabs are cleared first. The first tab added is selected
                           // automatically, and its category title falls through to the else
                           // branch of onTabSelected, which moves the ViewPager.
                           tlTabCardList.removeAllTabs()
                           // Blank or null names get no tab, matching the filtered list handed to
                           // the adapter below.
                           promotionData.iterator().forEach {
                               if (!it.isNullOrBlank()) {
                                   val buildTab = tlTabCardList.newTab()
                                   buildTab.text = it
                                   tlTabCardList.addTab(buildTab)
                               }
                           }
                           // Blank entries get no page either, so pages line up with the tabs.
                           vpTabCardList.adapter = ProductViewPagerAdapter(
                               promotionData.filter { !it.isNullOrBlank() }, sortKey,
                               searchedText, ProductSource.SPECIALS,
                               null, childFragmentManager
                           )

                       }
                   }

               }else{
                   // Hide Top Tab Category or AisleSpinner View according purpose
                   productCardsBinding.viewTabCardList.run {
                       // Specials Category View
                       spSpecialsCategory.visibility=View.GONE
                       // Top Tab View
                       if (tlTabCardSort.tabCount <= 1) {
                           // When the aisle tab exists, the sort row stays visible, so the user
                           // can still switch sorts from an empty result.
                           tlTabCardSort.visibility = View.GONE
                       }
                       // ViewPager and BottomTabLayout View
                       tlTabCardList.visibility = View.GONE
                       vpTabCardList.visibility = View.GONE
                   }
                   // Show Error UI Content
                   productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                   // Nothing found without a search query: hide the search view
                   if(searchedText.isBlank()){
                       // When a query is active, the search field stays, so the user can edit the
                       // query out of the empty state.
                       productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.visibility = View.GONE
                   }
               }

            }
        }
    }


    /**
     * Used when no fresh version model is at hand. It asks the view model for the specials of the
     * browsed store and list, and initView rebuilds the screen on each emission. When offline, it
     * only notifies the user.
     */
    private fun getStorePromotions() {
        // Check Internet Presence
        if (CheckInternet.check()) {


            val requiredStoreId = getBrowseStoreId()
            val requiredListId = listId()
            productViewModel.getSpecialsProducts(
            requiredStoreId, requiredListId,
                    localActivityContext.applicationContext
            )
           // The observer is tied to viewLifecycleOwner, so this must run while the fragment's
           // view exists.
           productViewModel.storePromotions.observe(viewLifecycleOwner) { storePromotions -> initView() }

        } else {
            // No Internet Connection available
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * Same network fetch as the other overload. On each emission it also stamps the given version
     * model with the current date-time, formatted with VERSION_DATE_FORMAT, and saves it under
     * "storeDataVersion". Later version checks compare against that saved model.
     */
    private fun getStorePromotions(getCurrentVersion: StoreDataVersionModel) {
        // Check Internet Presence
        if (CheckInternet.check()) {

            productViewModel.getSpecialsProducts(getBrowseStoreId(), listId(), localActivityContext.applicationContext
            )
            productViewModel.storePromotions.observe(viewLifecycleOwner) { promotions ->
                getCurrentVersion.storePromotionVersionSync = DateOperations.getTodayDateTime(
                        ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                )
                // This key must match the one read in checkDataVersionAndLoadView.
                AppPreferences.saveObject(getCurrentVersion, "storeDataVersion")
                // Success
                initView()
            }

        } else {
            // No Internet Connection available
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    // Check new data version available or not and load new data set if available this shall
    // work for two casess
    // if local repository contain data then if version mismatch sync sync operation automatically
    // and if
    // local repository not contain data and version file also not contain data then fetch data set
    // from the network
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {

        // Decides between a network fetch and the local data. If the response fails or carries no
        // model, syncOptionValue alone decides. If a model arrives and
        // versionCheckForStorePromotion returns true, the versioned fetch runs. Otherwise
        // syncOptionValue decides again. Example: local rows exist (false) and the check returns
        // false, so initView shows the local data.
        val storeDataVersion = StoreDataVersionCheck.dataVersionApiCall(localContext)
        // onCreateView sets the binding's lifecycleOwner to this fragment, so the cast holds only
        // after that assignment.
        storeDataVersion?.observe(productCardsBinding.lifecycleOwner as FragmentSpecials, { response ->
            if (response != null && response.isSuccessful) {
                //Parse the response model
                val storeDataVersion: StoreDataVersionModel? = response.getResponseObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                )
                Logger.d("FragmentSpecials", "storeDataVersion: " + Gson().toJson(storeDataVersion))
                val oldVersions = AppPreferences.getObject(
                        "storeDataVersion",
                        StoreDataVersionModel::class.java
                )
                Logger.d("FragmentSpecials", "oldVersions: " + Gson().toJson(oldVersions))
                if (storeDataVersion != null) {
                    // The stored preference versions are updated only when earlier versions were
                    // saved.
                    if (oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersion, oldVersions, localContext
                        )
                    }

                    // For category
                    if (StoreDataVersionCheck.versionCheckForStorePromotion(
                                    storeDataVersion, oldVersions ?: StoreDataVersionModel()
                            )
                    ) {
                        // The fresh model is passed on so that it can be stamped and saved once
                        // the fetch emits.
                        getStorePromotions(storeDataVersion)
                    } else {
                        if (syncOptionValue) {
                            getStorePromotions()
                        } else {
                            initView()
                        }
                    }
                } else {
                    if (syncOptionValue) {
                        getStorePromotions()
                    } else {
                        initView()
                    }
                }
            } else {
                if (syncOptionValue) {
                    getStorePromotions()
                } else {
                    initView()
                }
            }
        })
    }


    /**
     * Installs the spinner, bottom sheet and tab-background listeners. onCreateView calls it once.
     */
    private fun onClickListener() {

        //Spinners Listeners
        productCardsBinding.viewTabCardList.spSpecialsCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen position is kept in a shared static field on MainActivity.
                MainActivity.selectedDropDownPosition = position

                val selectedBackground = ContextCompat.getDrawable(localActivityContext,
                        R.drawable.circular_layout_in_store_mode_on)

                // Only the spinner's first child, the view showing the current choice, gets the
                // highlighted background. The cast expects CategoryCustomAdapter to supply an
                // AppCompatTextView.
                if (selectedBackground != null && parent?.getChildAt(0) != null) {
                    val getSelectedItemView = parent.getChildAt(0) as AppCompatTextView

                    getSelectedItemView.background = ContextCompat.getDrawable(localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on)
                }

                val searchText=productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.getSearchText()

                // The pager gets a one-element list, so it has exactly one page: the chosen
                // category, filtered by the current sortKey and search text.
                val fetchedCategory=ArrayList<String>()
                fetchedCategory.add(parent?.selectedItem.toString())

                //Apply Adapter
                val productViewPagerAdapter = ProductViewPagerAdapter(fetchedCategory, sortKey, searchText, ProductSource.SPECIALS, null, childFragmentManager)
                productCardsBinding.viewTabCardList.vpTabCardList.adapter = productViewPagerAdapter
                productCardsBinding.viewTabCardList.vpTabCardList.visibility=View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {


            }
        }

        // With the v4 menu, the pager's bottom padding follows the main bottom sheet. It is 116 dp
        // when the sheet is expanded or collapsed and 56 dp in any other state.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(56)
                    } else {
                        bottomViewAdjustOnV4(116)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
            addMainSheetCallback(callback)
        }

        // This listener is added alongside the fragment's own listener on the same TabLayout. It
        // only swaps the highlighted and plain backgrounds.
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
                tab?.view?.background = view
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = ContextCompat.getDrawable(localActivityContext, R.drawable.white_rounded_rectangle)
                tab?.view?.background = view
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        // Converts dp to pixels, rounded to the nearest pixel, and sets only the bottom padding.
        // For example, 56 dp at density 3.0 gives 168.5, which truncates to 168 px; the other
        // three sides are set to 0.
        val pxDiff = (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        productCardsBinding.viewTabCardList.vpTabCardList.setPadding(0, 0, 0, pxDiff)
    }

    ///////////////////////// Basic OverRide Life Cycle Method Section Starts Here///////////////////////////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting activity must implement MainActivityInterface and be an Activity; otherwise
        // these casts throw ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

      // The layout is inflated without attaching it to the container, because the fragment returns
      // the root itself.
      productCardsBinding = ActivityTabBasedProductCardsBinding.inflate( inflater,container, false)
      // checkDataVersionAndLoadView casts this lifecycleOwner back to FragmentSpecials.
      productCardsBinding.lifecycleOwner = this

       inAppLinkCategoryName = ""
       // The "category" argument is optional, and a null value becomes an empty string, which
       // disables the preselection.
       arguments?.let {
           if(it.containsKey("category")){
               inAppLinkCategoryName = it.getString("category")?:""
           }
       }

      // The starting bottom padding follows MainActivity.isBottomSheetHidden: 56 dp when the sheet
      // is hidden, 116 dp otherwise.
      if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
         if (!MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(116)
         } else {
            bottomViewAdjustOnV4(56)
         }

          val  drawable =AppCompatResources.getDrawable(
                  localContext,
                  R.drawable.circular_layout_in_store_mode_on
          )!!

          val wrappedDrawable = DrawableCompat.wrap(drawable)

          DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(localContext, R.color.primaryColor))

         productCardsBinding.viewTabCardList.tlTabCardList.setTabTextColors(
                  ContextCompat.getColor(localContext, R.color.textPrimary),
                  ContextCompat.getColor(localContext, R.color.dropDownTextColor)
         )
         productCardsBinding.viewTabCardList.tlTabCardSort.setTabTextColors(
                 ContextCompat.getColor(localContext, R.color.textPrimary),
                 ContextCompat.getColor(localContext, R.color.action_link_color)
         )

         productCardsBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
      }

      // Bind click listener
      productCardsBinding.onClick = this
      // SearchView init
      productCardsBinding.viewTabCardList.searchTlTabCardList.run {
          // Hide Search BarCode Initially
          localSearchBarcode.visibility=View.GONE
      }
      // FloatingButton
      productCardsBinding.viewTabCardList.frameBtnFloating.visibility = View.GONE
       // Bottom TabLayout
       productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
       // ViewPager
       productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE
       // Spinner
       productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE

      // ViewModel
      val viewModelFactory=ProductViewModel.Factory(localActivityContext.application)
      // The ViewModel is scoped to this fragment and built through a factory that receives the
      // application.
      productViewModel=ViewModelProvider(this,viewModelFactory)[ProductViewModel::class.java]
      storePromotionDAO = AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
      // Load Initial View State
      loadInitialView()
      // The count query runs off the main thread, and its result sets syncCallOption. Example: a
      // count of 0 while online sets it to true, so promotions are fetched from the network.
      lifecycleScope.launch(Dispatchers.IO) {
          // Check available Local Data base Have Corresponding Data Set
          val storeCount= AppDatabase.getDatabase(localActivityContext)
              .storePromotionDAO().getStorePromotionsCount()
          withContext(Dispatchers.Main){
              // If returned List Data Greater than 0 so no need to fetch data set from the network
              // Instead we popup view with local repository data source  for categoryList and
              // Aisle List
              if (storeCount > 0) {
                  syncCallOption=false
                  // When offline, initView runs on whatever is stored locally. An empty table then
                  // leads to the "no record" view.
                  if (networkOn()){
                      checkDataVersionAndLoadView(syncCallOption)
                  } else{
                      initView()
                  }
              } else {
                  // Else block store promotion sync for local data base
                  syncCallOption=true
                  // there is no data available in local Database so fetch from the network  .
                  // NB check data version and load data set
                  if (networkOn()){
                      checkDataVersionAndLoadView(syncCallOption)
                  }else{
                      initView()
                  }

              }
          }
      }
      // The coroutine's main-thread part cannot run until onCreateView returns, so these listeners
      // are in place before any results arrive.
      onClickListener()
      return productCardsBinding.root
   }

   override fun onResume() {
      super.onResume()
       // The toolbar title and callbacks are reapplied on every resume, because the host activity
       // is shared with other screens.
       mainActivityInterface.setToolbar(0, 0, R.string.specials, false, 0)
      mainActivityInterface.subscribeClick(null)
      mainActivityInterface.toggleLoader(false,"")
   }

    //////////////////////////Basic OverRide Life Cycle Method Section  Ends Here///////////////////////////////////


    //////////////////////////// OverRide TabLayout OnTabSelected  Methods Section  Starts Here///////////////////////////////////

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Handles both TabLayouts. A title equal, ignoring case, to one of the two sort labels
        // switches the sort and requeries. Any other title is a category tab and only moves the
        // ViewPager.
        tabPosition = tab?.position ?: 0
        val selectedString = (tab?.text ?: "").toString()
        when {
           selectedString.equals(resources.getString(R.string.by_category),true) -> {
               // Corresponding Data Retrieval Function
               sortKey = "categorySortKey"
               this.getDatabasePromotions()
            }
            selectedString.equals(resources.getString(R.string.by_aisle), true) -> {
                // The linked category is dropped when switching to aisles, so it is not matched
                // against aisle names.
                inAppLinkCategoryName = ""
                // Corresponding Data Retrieval Function
                sortKey = "aisleSortKey"
                this.getDatabasePromotions()
            }
            else -> {
               // Together with onPageSelected, this keeps the category tabs and the pages in step.
               productCardsBinding.viewTabCardList.vpTabCardList.currentItem = tab?.position ?: 0
            }
         }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tapping the current sort tab again repeats the query, refreshing the list.
        onTabSelected(tab)
    }


    //////////////////////////// OverRide TabLayout OnTabSelected  Methods Section  Ends Here///////////////////////////////////


    //////////////////////////// OverRide Common Click Events section Starts Here///////////////////////////////////
    override fun onClick(v: View?) {
    }
    //////////////////////////// OverRide Common Click Events section Ends Here  ///////////////////////////////////


    //////////////////////////// OverRide Search View Methods Section Starts Here///////////////////////////////////

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null or empty query counts as no search.
        isSearchEmpty = !(query != null && query.isNotEmpty())

        // Rebuilding the sort tabs selects the category tab again through onTabSelected. That
        // resets sortKey and queries the database before the call below queries it once more.
        if (isSearchEmpty) {
            // Rebuild the top tabs
            productCardsBinding.viewTabCardList.tlTabCardSort.run {
                removeAllTabs()
                loadTopTabs()
            }
        } else {
            // The category tabs are cleared here; the query then rebuilds them from the matching
            // names.
            productCardsBinding.viewTabCardList.tlTabCardList.removeAllTabs()
        }
        this.getDatabasePromotions()
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Every text change posts its own delayed submit carrying the text at that moment. The
        // delay comes from ConstantsValues.
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC.toLong())
    }

    //////////////////////////// OverRide Search View Methods Section Ends Here///////////////////////////////////

    //////////////////////////// OverRide ViewPager OnPageChange Listener Methods Section Starts Here///////////////////////////////////

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

        // Swiping selects the matching tab. Its selection reaches onTabSelected, which sets the
        // ViewPager to the position it already shows.
        val currentRequiredTab = productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(position)
        currentRequiredTab?.select()

    }
    //////////////////////////// OverRide ViewPager OnPageChange Listener Methods Section Ends Here///////////////////////////////////

    override fun afterTextChanged(newText: String?) {
    }
}
