/*
 * Runs a product search screen made of a text field with autocomplete suggestions, a
 * barcode-scanner launch, and a tab strip whose child fragment shows results. Each text change
 * updates queryString and posts a delayed message to a main-looper Handler. In screen mode 0 that
 * handler asks ProductViewModel for remote suggestions; in any other mode it queries the local
 * generic-products table. A submitted query, whether from the keyboard action, a suggestion pick
 * or the arguments, goes through onSearchClicked, then checkDataVersionAndLoadCoupons, which may
 * fetch coupons before getAllProductByText stores the full result in SearchQuery and swaps the tab
 * fragment. onAttach must set the context fields before onCreateView, which builds the binding,
 * runs initView and then wires the listeners.
 */
package com.weldevik.modules.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SearchResultMainLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.DatabaseProductModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.search.coupon.CouponsOnlyFragment
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the click, list-item and suggestion-list listener interfaces, so adapters and views
 * are given this fragment as their single callback target.
 */
class SearchResultMainFragment : WeldevikFragment(), View.OnClickListener, ListItemClickListener,
    SearchSuggestionListAdapter.SuggestionsListClickListener {

    /**
     * True when the local coupon table was empty at search time; checkDataVersionAndLoadCoupons
     * then fetches coupons before the product search, even when the data version has not changed.
     */
    var syncCallOption = false
    lateinit var binding: SearchResultMainLayoutBinding
    /**
     * Built in initView and rebuilt each time that runs; message code 600 is the debounced search
     * trigger, and textWatcher must not fire before initView has set it.
     */
    private lateinit var handler: Handler
    /**
     * Latest text in the search field. textWatcher keeps it current, onSaveInstanceState saves it,
     * and the Done buttons clear it.
     */
    var queryString = ""

    /**
     * Category filter sent with the full search. A suggestion pick sets it, a keyboard submit
     * empties it, and a blank or literal "null" argument becomes "".
     */
    private var categoryCode = ""
    private lateinit var localContext: Context
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * 0 selects remote suggestions through suggestionsListAdapter; any other value selects local
     * generic-product matches through suggestionsAdapter, and the value 1 also resets the
     * bottom-sheet shopping list when Done is pressed.
     */
    private var screenFlag = 0
    /**
     * Tab currently shown; the tab listener swaps fragments only when this differs, and a failed
     * full search re-shows this tab.
     */
    private var currentTabPosition = 0
    /**
     * Bound to the autocomplete view for every screenFlag, but only fed results when screenFlag is
     * 0.
     */
    private var suggestionsListAdapter: SearchSuggestionListAdapter? = null
    lateinit var couponDAO: CouponDAO
    /**
     * Receives local generic-product matches and is cleared on empty text when screenFlag is not
     * 0.
     */
    var suggestionsAdapter: SuggestionsAdapter? = null
    private var parentId: FragmentId? = null
    /**
     * ViewModelProvider returns the same instance for this owner and class, so the local lookups
     * in the search methods get this same object.
     */
    lateinit var productViewModel: ProductViewModel
    lateinit var genericProductsDAO: GenericProductsDAO
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Used as the log tag and as the class name in screen tracking.
     */
    private  val simpleName = SearchResultMainFragment::class.java.simpleName
    /**
     * The same object as localContext, cast to Activity in onAttach; it is used where an Activity
     * or its Application is needed.
     */
    private lateinit var localActivityContext: Activity

    /**
     * Works only while the fragment is visible. commitNow attaches the new child before this
     * returns, and any exception, including the one from a null argument, is printed and the swap
     * is skipped.
     */
    private fun replaceFragment(fragment: Fragment?) {
        try {
            if (isVisible) {
                val ft = childFragmentManager.beginTransaction()
                ft.replace(R.id.search_result_container, fragment!!, fragment.javaClass.simpleName)
                ft.commitNow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the stored search result first. initView calls this after onSearchClicked has
     * launched its background work, so this reset always precedes the new result. The listener is
     * added after the tabs, so the automatic selection of the first added tab never reaches it.
     */
    private fun loadTabs(tabNames: IntArray, tabPosition: Int) {
        SearchQuery.setSearchResult(null)
        currentTabPosition = tabPosition
        for (tabName in tabNames) {
            val tab = binding.globalTabLayoutInclude.globalTabs.newTab()
            tab.text = localContext.resources.getString(tabName)
            binding.globalTabLayoutInclude.globalTabs.addTab(tab)
        }
        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Ignores events for the tab already shown, so a programmatic select of the
                // current tab does not rebuild its fragment.
                if (currentTabPosition != tab.position)
                {
                    currentTabPosition = tab.position
                    setCurrentTabFragment(currentTabPosition)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Position 0 shows the all-results fragment and every other position shows the coupons-only
     * fragment; the tab strip is made visible either way.
     */
    private fun setCurrentTabFragment(tabPosition: Int) {
        binding.globalTabLayoutInclude.globalTabs.visibility = VISIBLE
        if (tabPosition == 0) {
            replaceFragment(AllResultFragment.newInstance())
        }
        else {
            replaceFragment(CouponsOnlyFragment.newInstance())
        }
    }


    /**
     * Drops the first element of the list it is given, changing the caller's list, and wraps the
     * rest as non-title database models. For example, 11 returned products yield 10 suggestions. A
     * null or empty list changes nothing; the adapter and spinner updates are posted to the UI
     * thread.
     */
    private fun refreshProductList(searchProductArrayList: ArrayList<ProductModel>?) {
        try {
            if (null != searchProductArrayList && searchProductArrayList.size > 0) {
                val dbProductModelList = ArrayList<DatabaseProductModel>()
                searchProductArrayList.removeAt(0)
                for (prodModel in searchProductArrayList) {
                    prodModel.isTitle = false
                    dbProductModelList.add(DatabaseProductModel(prodModel))
                }
                localActivityContext.runOnUiThread {
                    suggestionsListAdapter?.setProducts(dbProductModelList, false)
                    suggestionsListAdapter?.notifyDataSetChanged()
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = INVISIBLE
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Closes the dropdown and keyboard and shows the loader, which the full-search observer hides.
     * The coupon count is read on the IO dispatcher, and the result is handed back on Main because
     * the next step observes LiveData. A null query is passed on as "".
     */
    private fun onSearchClicked(queryString: String?) {
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.dismissDropDown()
        SoftKeyboard.hide(localActivityContext)

        mainActivityInterface.toggleLoader(true, resources.getString(R.string.suggestions_loader_text))

        var couponCount = 0
        lifecycleScope.launch(Dispatchers.IO) {
            // Coupons are synced first when none are stored locally yet
            couponCount = couponDAO.fetchAllCouponCount()
            syncCallOption = couponCount == 0
            withContext(Dispatchers.Main) {
                checkDataVersionAndLoadCoupons(syncCallOption, queryString ?: "")
            }
        }

    }

    /**
     * Keeps the suggestion list, the spinner, the clear button and queryString in step with the
     * field. It also re-arms the debounced search on every change, including changes made by
     * setText.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text clears only the adapter that belongs to the current screenFlag, so stale
            // suggestions do not remain after a clear.
            if (s.isEmpty()) {
                if (screenFlag == 0) {
                    suggestionsListAdapter?.setProducts(ArrayList(), false)
                    suggestionsListAdapter?.notifyDataSetChanged()
                }
                else {
                    suggestionsAdapter?.updateList(ArrayList())
                    suggestionsAdapter?.notifyDataSetChanged()
                }
            }
            if (s.isEmpty().not()) {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = View.VISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility = View.VISIBLE
            }
            else {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = INVISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility = INVISIBLE
            }
            // Set before the message is posted, so the handler reads the newest text when it
            // fires. Typing "milk" quickly leaves a single pending search for "milk".
            queryString= s.toString()
            // Debounce: the handler runs the search 600 ms after the last change
            handler.removeMessages(600)
            handler.sendEmptyMessageDelayed(600, 600.toLong())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * The offers tab is added only when the configuration reports the coupons menu as available to
     * the user; either way the first tab starts selected.
     */
    private fun initTabs() {
        val tabNamesArr = if (ConfigurationOperations.menuAvailableToUser(localContext.resources.getString(R.string.coupons), localContext)) {
            intArrayOf(R.string.all_results , R.string.offers_only)
        } else {
            intArrayOf(R.string.all_results)
        }
        loadTabs(
            tabNames = tabNamesArr,
            tabPosition = 0
        )
    }

    /**
     * Reads the arguments once, builds the view models, adapters and mode-specific handler, may
     * start an initial search, builds the tabs and applies the V4 menu styling. It needs
     * localContext, localActivityContext and binding to be set already.
     */
    private fun initView() {
        genericProductsDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).genericProductDAO()
        suggestionsAdapter = SuggestionsAdapter(localActivityContext, this)

        val application = localActivityContext.application
        val factory: ViewModelProvider.Factory = ProductViewModel.Factory(application)
        // Both view models are scoped to this fragment through ViewModelProvider(this, factory).
        productViewModel = ViewModelProvider(this, factory)[ProductViewModel::class.java]
        val shoppingItemDao = AppDatabase.getDatabase(localActivityContext.application).shoppingDAO()
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(shoppingItemDao, localActivityContext.application))[ShoppingViewModel::class.java]

        val bundle = arguments
        // Category and the first "id" read happen only when a queryString key exists. The
        // arguments built by the screenFlag-only getInstance have no such key, so for them only
        // the later block applies.
        if (bundle != null && bundle.containsKey("queryString")) {
            queryString = bundle.getString("queryString")!!
            if (bundle.containsKey("merchandiseCategoryCode")) {
                categoryCode = bundle.getString("merchandiseCategoryCode")!!
                // Example: "  " or "NULL" becomes "", so no category filter is sent.
                if (categoryCode.trim().isEmpty() || categoryCode.trim().equals("null", true)) {
                    categoryCode = ""
                }
            }
            if (bundle.containsKey("id")) {
                // From API 33 the typed getSerializable is used; older versions cast the untyped
                // result.
                parentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("id", FragmentId::class.java)
                }
                else {
                    bundle.getSerializable("id") as FragmentId?
                }
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("id")) {
                parentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("id", FragmentId::class.java)
                }
                else {
                    bundle.getSerializable("id") as FragmentId?
                }
            }
            // Defaults to 0, the remote-suggestion mode, when the key is absent.
            screenFlag = bundle.getInt("productSearchScreenFlag", 0)
        }
        AppPreferences.save("SearchScreenFlag", screenFlag)
        // Cleared after reading, so any later initView sees no arguments and relies on the field
        // values instead.
        arguments = null

        binding.tvSearchResultDone.visibility = GONE
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility = VISIBLE
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText(queryString)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint = localContext.resources.getString(R.string.find_an_item)
        suggestionsListAdapter = SearchSuggestionListAdapter(localActivityContext, ProductType.ETL_PRODUCT, this)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(suggestionsListAdapter)
        // Mode 0 triggers on any non-empty query, but getProductSuggestionsAPICall itself needs at
        // least 3 characters. Other modes need more than 2 characters and run the Room query on
        // IO, then post results on Main. Returning false lets the Handler's own handleMessage run,
        // which does nothing for a plain Handler.
        if (screenFlag == 0) {
            handler = Handler(Looper.getMainLooper()) { msg ->
                if (msg.what == 600 && !TextUtils.isEmpty(queryString)) {
                    getProductSuggestionsAPICall(queryString)
                }
                false
            }
        } else {
            handler = Handler(Looper.getMainLooper()) { msg ->
                if (msg.what == 600 && queryString.isNotEmpty() && queryString.length > 2) {
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = VISIBLE
                    lifecycleScope.launch(Dispatchers.IO) {
                        val products = genericProductsDAO.searchGenericProducts(queryString)
                        withContext(Dispatchers.Main) {
                            suggestionsAdapter?.updateList(ArrayList(products))
                            suggestionsAdapter?.notifyDataSetChanged()
                            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = INVISIBLE
                        }
                    }
                }
                false
            }
        }

        // A query passed in the arguments shows the tabs and searches at once; with no query the
        // tabs stay hidden until a search runs.
        if(queryString.isNotEmpty()) {
            binding.globalTabLayoutInclude.globalTabs.visibility = VISIBLE
            onSearchClicked(queryString)
        }
        else{
            binding.globalTabLayoutInclude.globalTabs.visibility = GONE
        }

        initTabs()

        // With the V4 menu the container keeps a 120 dp bottom margin while the main bottom sheet
        // is shown and 60 dp when it is hidden; tab, button and barcode colors come from the theme
        // resources.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if(!MainActivity.isBottomSheetHidden)
                bottomViewAdjustOnV4(120)
            else
                bottomViewAdjustOnV4(60)
            binding.globalTabLayoutInclude.globalTabs.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            binding.tvSearchResultDone.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding.tvSearchResultDone.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.setColorFilter(ContextCompat.getColor(localContext, R.color.barcode_icon_color))
        }
    }

    /**
     * Must run after initView, because textWatcher posts to the handler created there.
     */
    private fun onClickListener() {
        binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.setOnClickListener(this)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.setOnClickListener(this)
        binding.tvSearchResultDone.setOnClickListener(this)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.addTextChangedListener(textWatcher)
        // Every editor action, whatever its id, drops the category filter, searches the current
        // field text and reports the event as handled.
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setOnEditorActionListener { v, i, keyEvent ->
            categoryCode = ""
            onSearchClicked(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.toString())
            true
        }
        // Clearing the text goes through textWatcher, which empties the adapter and hides the
        // spinner and clear button.
        binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.setOnClickListener {
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.clear()
        }

        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            // Expanded or collapsed sheet states give a 120 dp margin; every other state, such as
            // hidden, dragging or settling, gives 60 dp.
            addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED->{
                                bottomViewAdjustOnV4(120)
                            } else->{
                                bottomViewAdjustOnV4(60)
                            }
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                })
        }

    }

    /**
     * Queries of 1 or 2 characters are ignored. The store id and ConstantsValues.SEARCH_LIMIT go
     * to the view model, and each emitted list is trimmed and shown by refreshProductList.
     */
    private fun getProductSuggestionsAPICall(searchText: String) {
        if (searchText.length >= 3) {
            val productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))[ProductViewModel::class.java]
            productViewModel.getProductSuggestions(getBrowseStoreId().toString(), searchText, ConstantsValues.SEARCH_LIMIT.toString())
            val productsListObserver = productViewModel.productsListObserver
            // Each call gives a new LiveData, so this observer sees only this call's list.
            productsListObserver.observe(viewLifecycleOwner) { productsList ->
                refreshProductList(productsList)
            }
        }
    }

    /**
     * Searches with at least 3 characters. The SearchQuery string is set from the field
     * queryString, not from searchText. On success the result is stored and the first tab is
     * selected and shown; on failure the stored result is cleared and the current tab is re-shown
     * if the fragment is visible. The Done button appears once the request starts.
     */
    fun getAllProductByText(searchText: String) {
        if (searchText.length > 2){
            SearchQuery.setSearchQueryString(queryString)
            SoftKeyboard.hide(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView, localContext)
            mainActivityInterface.toggleLoader(true, resources.getString(R.string.suggestions_loader_text))
            val productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))[ProductViewModel::class.java]
            productViewModel.getAllProductsByText(getBrowseStoreId().toString(), listId().toString(), categoryCode, searchText, SearchQuery.limit.toString())
            val fullSearchObserver = productViewModel.fullSearchObserver
            fullSearchObserver.observe(viewLifecycleOwner) { response ->
                mainActivityInterface.toggleLoader(false, "")
                if (response != null && response.isSuccessful) {
                    SearchQuery.setSearchResult(response)
                    binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                    setCurrentTabFragment(0)
                } else {
                    SearchQuery.setSearchResult(null)
                    if (isVisible) {
                        setCurrentTabFragment(currentTabPosition)
                    }
                }
            }
            binding.tvSearchResultDone.visibility = VISIBLE
        }
    }

    /**
     * Each coupon emission, whatever its value, closes the dropdown and starts the full search.
     * The owner cast relies on onCreateView having set this fragment as the binding's lifecycle
     * owner.
     */
    private fun getCoupons(searchText: String) {
        mainActivityInterface.toggleLoader(true, localContext.resources.getString(R.string.suggestions_loader_text))
        CouponRepository.INSTANCE.getCoupon(localContext).observe(binding.lifecycleOwner as SearchResultMainFragment, {
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.dismissDropDown()
            getAllProductByText(searchText)
        })
    }

    /**
     * Like the one-argument version, but each emission also saves the fetched data version, so the
     * next version check compares against it.
     */
    private  fun getCoupons(storeDataVersionModel: StoreDataVersionModel, searchText: String) {
        mainActivityInterface.toggleLoader(true, localContext.resources.getString(R.string.suggestions_loader_text))
        CouponRepository.INSTANCE.getCoupon(localContext).observe(binding.lifecycleOwner as SearchResultMainFragment, {
            AppPreferences.saveObject("storeDataVersion", storeDataVersionModel)
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.dismissDropDown()
            getAllProductByText(searchText)
        })
    }


    /**
     * Example: on a successful response where versionCheckForCoupon is true, coupons are refetched
     * and the version saved. Otherwise, when syncOptionValue is true, coupons are fetched without
     * saving the version. In all remaining cases, including a failed response or a missing model,
     * the product search runs directly. A null LiveData means no branch runs.
     */
    fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean,searchText: String){
        val dataVersionCheck = StoreDataVersionCheck.dataVersionApiCall(localContext)
        dataVersionCheck?.observe(binding.lifecycleOwner as SearchResultMainFragment) {
            if (it != null && it.isSuccessful) {
                val storeDataVersion = it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)

                Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(storeDataVersion))

                val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions))

                if (storeDataVersion != null) {

                    // With no stored version, the preference update is skipped and the coupon
                    // comparison uses an empty StoreDataVersionModel.
                    if (oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersion,
                            oldVersions,
                            localContext
                        )
                    }

                    if (StoreDataVersionCheck.versionCheckForCoupon(storeDataVersion, oldVersions?:StoreDataVersionModel())) {
                        getCoupons(storeDataVersion,searchText)
                    } else {
                        if(syncOptionValue) {
                            getCoupons(searchText)
                        }
                        else {
                            getAllProductByText(searchText)
                        }
                    }
                } else {
                    if(syncOptionValue) {
                        getCoupons(searchText)
                    }
                    else {
                        getAllProductByText(searchText)
                    }
                }
            } else {
                if(syncOptionValue) {
                    getCoupons(searchText)
                }
                else {
                    getAllProductByText(searchText)
                }
            }
        }
    }

    /**
     * Converts dp to pixels with rounding: 120 dp at density 2.625 gives 315 + 0.5, which
     * truncates to 315. The new params replace the container's existing ones, leaving a
     * match-parent size and only this bottom margin.
     */
    private fun bottomViewAdjustOnV4(bottomMargin: Int) {
        val scale = localActivityContext.resources.displayMetrics.density
        val pixels = (bottomMargin * scale + 0.5f).toInt()
        val flParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        flParams.setMargins(0, 0, 0, pixels)
        binding.llSearchResultMainContainer.layoutParams = flParams
    }

    /**
     * The host must be an Activity implementing MainActivityInterface, or one of these casts
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Only queryString is written; no category code is saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("queryString", queryString)
    }

    /**
     * The lifecycle owner is set and couponDAO is created before initView, because initView can
     * call onSearchClicked, which reads couponDAO and later casts binding.lifecycleOwner to this
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultMainLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Runs after onCreateView, so initView has already used the earlier query. The restored value
     * only affects later reads, such as the focus check in onResume.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("queryString")) {
            queryString = savedInstanceState.getString("queryString")!!
            // No merchandiseCategoryCode key is written by onSaveInstanceState, so this always
            // yields "" for state saved by this class.
            categoryCode =  if (savedInstanceState.containsKey("merchandiseCategoryCode")) savedInstanceState.getString("merchandiseCategoryCode")!! else ""
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.find_an_item_title, false, R.string.add_to_your_list)
        mainActivityInterface.subscribeClick(null)
        trackScreenView("Search Results", simpleName)
        if (queryString.isEmpty()) {
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()
            // The keyboard is shown only when the second focus request reports success.
            if (binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()) {
                val imm = localActivityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // Both modes hide the inline Done and show the barcode icon; only the hint text depends on
        // screenFlag.
        if (screenFlag == 0) {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = GONE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility = VISIBLE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint = localActivityContext.resources.getString(R.string.find_an_item)
        } else {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = GONE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility = VISIBLE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint = localActivityContext.resources.getString(R.string.add_to_your_list)
        }
    }

    /**
     * Resets the shared query string. setText("") runs textWatcher, which sets queryString to ""
     * and posts a message that then finds nothing to search.
     */
    override fun onDestroyView() {
        SearchQuery.setSearchQueryString("")
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText("")
        super.onDestroyView()
    }

    /**
     * The Done buttons clear the query and arguments and pop the activity back stack, which
     * happens asynchronously; screenFlag 1 also resets the bottom-sheet shopping list. The barcode
     * button opens the scanner only when requestAppPermission returns true.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.tv_search_result_done || view.id == R.id.tv_done_search) {
            queryString = ""
            SearchQuery.setSearchQueryString(queryString)
            if (arguments != null) {
                requireArguments().clear()
            }
            arguments = null
            try {
                requireActivity().supportFragmentManager.popBackStack()
                if (screenFlag == 1) {
                    mainActivityInterface.resetBottomSheetShoppingList()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        if (view.id == R.id.autocomplete_view_header_barcode) {
            if (!requestAppPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA)) {
                return
            }
            val intent = Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java)
            startActivityResult.launch(intent)
        }
    }

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires
     * before the fragment starts. On RESULT_OK the scanned product opens in a details view unless
     * the result sets addToList; any exception is printed and sent to Crashlytics.
     */
    private val startActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null) {
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    var product: ProductModel? = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (result.data!= null) {
                            product = result.data!!.getParcelableExtra("product", ProductModel::class.java)
                        }
                    } else {
                        if (result.data != null) {
                            product = result.data!!.getParcelableExtra("product")
                        }
                    }
                    if (result.data == null || !result.data!!.getBooleanExtra("addToList", false)) {
                        if (product != null) {
                            ProductOperations.openProductDetails(
                                childFragmentManager,
                                product,
                                null
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * feedData must not be null. Setting the text also re-runs textWatcher and queues a suggestion
     * request, and the cursor is moved to the end before the full search starts with the item's
     * name and category.
     */
    override fun onSuggestionItemClicked(feedData: DatabaseProductModel?, position: Int) {
        categoryCode = feedData!!.merchandiseCategoryCode
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText(feedData.name1)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setSelection(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.length)
        onSearchClicked(feedData.name1)
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        when (view.id) {
            R.id.cb_suggestion_list_item -> {
                // The clicked object must be a GenericProductsModel (a ProductModel), or this cast
                // throws.
                val genericProductModel = obj as GenericProductsModel

                genericProductModel.updateFreeText()
                // Adds the item to the current list through the API with SEARCH as its source,
                // passing this fragment, the shopping view model and the activity interface along.
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(obj),
                    genericProductModel,
                    ProductSource.SEARCH,
                    listId(),
                    localActivityContext,
                    this@SearchResultMainFragment,
                    shoppingViewModel,
                    mainActivityInterface
                )
            }
        }
    }

    /**
     * Left empty; search lists reach this fragment through the other callbacks.
     */
    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }

    companion object {
        /**
         * A null categoryCode leaves its key out, so initView keeps categoryCode empty; a null
         * parentId is stored as DashboardFragment.
         */
        fun getInstance(searchQuery: String?, categoryCode: String?, parentId: FragmentId?, screenFlag: Int): SearchResultMainFragment {
            val searchResultMainFragment = SearchResultMainFragment()
            val bundle = Bundle()
            bundle.putString("queryString", searchQuery)
            if (categoryCode != null)
                bundle.putString("merchandiseCategoryCode", categoryCode)
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragment)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            searchResultMainFragment.arguments = bundle
            return searchResultMainFragment
        }

        /**
         * No queryString key is stored, so the screen opens with an empty field, hidden tabs and
         * no initial search.
         */
        fun getInstance(screenFlag: Int, parentId: FragmentId?): SearchResultMainFragment {
            val searchResultMainFragment = SearchResultMainFragment()
            val bundle = Bundle()
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragment)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            searchResultMainFragment.arguments = bundle
            return searchResultMainFragment
        }
    }

}
