/*
 * Shows the coupons that match the products of the current search in an expandable list, grouped
 * by category or by aisle, and lets the user clip them or open their details. On resume it either
 * reuses the coupon list already held by SearchQuery or, when that is null, queries the local
 * coupon table for each searched product code on an IO coroutine. Either way the list goes through
 * sortResult, which orders it and marks title rows, then makeSorting, which groups it with
 * categorySort or aisleBasedList, and then initView(list), which builds a new adapter on the UI
 * thread. The sort choice is kept both in SearchQuery.sort and in the sort label's text, and
 * getSortType reads only the label, so setSortType must restore the label before any fetch.
 * Clipping goes through clipCoupon, which saves an already clipped coupon locally or asks the
 * server first, then adds it to the shopping list and updates the adapter.
 */
package com.weldevik.modules.search.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.ProductListExpandableAdapter.SearchResultCheckClicked
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the sort and filter labels, as the DialogDismissCallback for
 * dialogs that return data, and as the row tap callback of the list adapter.
 */
class CouponsOnlyFragment : WeldevikFragment(), OnClickListener, DialogDismissCallback, SearchResultCheckClicked {
    companion object {
        private const val TAG = "CouponsOnlyFragment"
        /**
         * Takes no arguments; every input the fragment shows comes from the shared SearchQuery
         * state.
         */
        fun newInstance() =
                CouponsOnlyFragment()
    }

    private lateinit var binding: SearchResultExpandableLayoutBinding
    /**
     * Set by the expand listener and by row taps, so a tap inside a group keeps that group open
     * when the list is rebuilt.
     */
    private var lastExpandedPosition = 0
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Replaced with a new instance on each non-empty refresh, so clipCoupon always updates the
     * adapter currently on screen.
     */
    private lateinit var productListExpandableAdapter: ProductListExpandableAdapter
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var couponDAO: CouponDAO
    /**
     * Built once per created view in initView(); its callback refetches only when the dialog
     * reports that the filters changed.
     */
    private lateinit var filterDialogFragment: DialogFragment
    /**
     * Null until the first non-empty list is shown; kept so initView(list) can detach it before it
     * attaches the next one.
     */
    private var expandableLayoutChangeListener: ExpandableLayoutChangeListener? = null
    /**
     * Keeps at most one group open: expanding a group collapses the previously stored one unless
     * it is the same group or the index is -1. Example: group 2 is open and the user expands 4, so
     * 2 collapses and 4 is stored.
     */
    private val onGroupExpandListener = ExpandableListView.OnGroupExpandListener { groupPosition: Int ->
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            binding.expandableListViewLayoutInclude.expandableListView.collapseGroup(lastExpandedPosition)
        }
        lastExpandedPosition = groupPosition
    }

    /**
     * Offers "by category" always and "by aisle" only when the store has aisle data. Without aisle
     * data the popup is never shown and the label is disabled, so no choice is offered. A picked
     * item is written to the label and to SearchQuery.sort, then a new fetch runs with the
     * matching sort type.
     */
    private fun openSortPopUp(view: View) {
        val menu = PopupMenu(localActivityContext, view)
        menu.menu.add(localContext.resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            binding.searchResultMainSortText.isEnabled = true
            menu.menu.add(localContext.resources.getString(R.string.by_aisle))
        }
        menu.setOnMenuItemClickListener { item: MenuItem ->
            binding.searchResultMainSortText.text = item.title
            // Trimmed so that setSortType's case-insensitive comparison with the aisle string
            // matches on the next resume.
            SearchQuery.sort = item.title.toString().trim()
            fetchCoupons(getSortType())
            true
        }
        if (AppPreferences.isStoreAisleAvailable()) {
            menu.show()
        } else {
            binding.searchResultMainSortText.isEnabled = false
        }
    }

    // 2 = sort by aisle, 1 = sort by category
    private fun getSortType(): Int {
        // Compares the label text, not SearchQuery.sort, so the label must already be set; if
        // reading the resource throws, as when the fragment is not attached, the result falls back
        // to category.
        try {
            if (binding.searchResultMainSortText.text == resources.getString(R.string.by_aisle)) {
                return 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * Runs on each resume; any stored value other than the aisle string, compared without case,
     * shows "by category".
     */
    private fun setSortType() {
        val sort = SearchQuery.sort
        if (sort.equals(binding.searchResultMainSortText.context.resources.getString(R.string.by_aisle), ignoreCase = true)) {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_aisle)
        } else {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_category)
        }
    }

    /**
     * Rebuilds the screen from already grouped data on the UI thread. A non-empty list gets a
     * fresh adapter and the current filter summary; an empty one hides the list, shows a warning
     * with the empty-list icon and hides the loader, which this method does only in that branch.
     */
    internal fun initView(productGroupList: ArrayList<ProductGroupModel>) {
        try {
            localActivityContext.runOnUiThread {
                val size = productGroupList.size
                if (size > 0) {
                    binding.searchResultCoreWarning.visibility = View.GONE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
                    productListExpandableAdapter = ProductListExpandableAdapter(localActivityContext.applicationContext, productGroupList, this, "")
                    binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListExpandableAdapter)
                    // Reopens the group the user last touched after a refresh.
                    // lastExpandedPosition starts at 0, so the first group opens by default, and
                    // the single-group branch is reached only when it holds a negative value or a
                    // group the new list no longer has.
                    if (lastExpandedPosition in 0 until size) {
                        binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
                    } else if (productGroupList.size == 1) {
                        binding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                    }
                    // The listener from the previous refresh is removed before a new one is added,
                    // so only one stays attached.
                    expandableLayoutChangeListener?.let { binding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(it) }
                    expandableLayoutChangeListener = ExpandableLayoutChangeListener(this).also { binding.expandableListViewLayoutInclude.expandableListView.addOnLayoutChangeListener(it) }
                    // Refreshed on every non-empty load so the label reflects filters applied
                    // since the previous one.
                    binding.searchResultMainFilterText.text = SearchQuery.getFilters()
                } else {
                    binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                    binding.searchResultCoreWarning.visibility = View.VISIBLE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_list, 0, 0)
                    binding.searchResultCoreWarning.text = resources.getString(R.string.no_record_found)
                    showLoader(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to the host activity with an empty message; clipCoupon calls toggleLoader directly
     * instead.
     */
    internal fun showLoader(show: Boolean) {
        mainActivityInterface.toggleLoader(show, "")
    }

    /**
     * One-time setup per created view: opens the coupon table, gets a ShoppingViewModel scoped to
     * this fragment, hides the vertical recycler so only the expandable list is used, and sets the
     * default "by category" label that onResume may then replace.
     */
    private fun initView() {
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(ShoppingViewModel::class.java)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        binding.searchResultMainSortText.text = resources.getString(R.string.by_category)
        binding.searchResultMainFilterText.visibility = View.VISIBLE
        binding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(onGroupExpandListener)
        filterDialogFragment = FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
            override fun filterApplied(updated: Boolean) {
                if (updated) {
                    fetchCoupons(getSortType())
                }
            }
        })
        // The white-label configuration picks the link color for both labels: action_link_color
        // when the V4 menu is enabled, linkBlue otherwise.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.searchResultMainSortText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
            binding.searchResultMainFilterText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        } else {
            binding.searchResultMainSortText.setTextColor(ContextCompat.getColor(localContext, R.color.linkBlue))
            binding.searchResultMainFilterText.setTextColor(ContextCompat.getColor(localContext, R.color.linkBlue))
        }
    }

    private fun onClickListener() {
        binding.searchResultMainSortText.setOnClickListener(this)
        binding.searchResultMainFilterText.setOnClickListener(this)
    }

    /**
     * Passes each searched product code, wrapped in % wildcards, to fetchCouponsByCondition on an
     * IO coroutine and hands the merged result to sortResult and makeSorting on the main thread.
     * The coroutine belongs to lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    private fun fetchCoupons(sortType: Int) {
        val couponDAO: CouponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        // Deduplicates by couponId, so a coupon found through two product codes is listed once, at
        // the place of its first match. Example: codes 111 and 222 both return coupon 9, so the
        // list holds one entry for coupon 9.
        val couponIdSet = hashSetOf<Long>()
        val searchResultListProduct = arrayListOf<ProductModel>()
        val upcList = SearchQuery.getProductSearched()
        showLoader(true)
        lifecycleScope.launch(Dispatchers.IO) {
            for (item in upcList) {
                // A product with no code would give the pattern "%%", which matches every coupon
                // the query checks, so it is skipped.
                val productUpc = item.productCode ?: ""
                if (productUpc.isEmpty()) continue
                val upc = "%$productUpc%"
                for (fetchedCoupon: CouponModel in couponDAO.fetchCouponsByCondition(upc)) {
                    if (!couponIdSet.contains(fetchedCoupon.couponId)) {
                        couponIdSet.add(fetchedCoupon.couponId)
                        searchResultListProduct.add(ProductModel(fetchedCoupon))
                        Logger.e(TAG, "coupon:: " + Gson().toJson(fetchedCoupon))
                    }
                }
            }
            // Grouping and the adapter update run only after every product code has been queried.
            withContext(Dispatchers.Main) { makeSorting(sortType, sortResult(searchResultListProduct)) }
        }
    }

    /**
     * Sort type 2 groups by aisle; any other value groups by category. The list must already be
     * ordered by sortResult, which categorySort relies on, and an empty list leads to the empty
     * warning in initView(list).
     */
    internal fun makeSorting(sortType: Int, list: ArrayList<ProductModel>) {
        val sortedProductGroupList = arrayListOf<ProductGroupModel>()
        if (sortType == 2) {
            sortedProductGroupList.addAll(aisleBasedList(searchResultList = list))
        } else {
            sortedProductGroupList.addAll(categorySort(searchResultList = list))
        }
        initView(sortedProductGroupList)
    }

    /**
     * Makes one group per distinct aisleId in ascending order, holding every coupon of that aisle.
     * The group name is the aisle text of the last coupon with that id, and a group whose name is
     * blank is dropped together with its coupons. Example: aisle ids 7, 3, 7 give group 3 with one
     * coupon, then group 7 with two.
     */
    private fun aisleBasedList(searchResultList: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val list = arrayListOf<ProductGroupModel>()
        val aisleList = arrayListOf<Int>()
        for (item in searchResultList) {
            aisleList.add(item.aisleId)
        }
        aisleList.toSet().toList().sorted().forEach { aisleId ->
            val groupList = arrayListOf<ProductModel>()
            var aisleName = ""
            for (i in 0 until searchResultList.size) {
                if (searchResultList[i].aisleId == aisleId) {
                    groupList.add(searchResultList[i])
                    aisleName = searchResultList[i].aisle ?: ""
                }
            }
            if (aisleName.isNotBlank()) {
                val headerModel = ProductGroupModel(aisleName, groupList)
                if (groupList.size > 0) {
                    list.add(headerModel)
                }
            }
        }
        return aisleSort(list)
    }

    /**
     * Stable split: groups whose merchandiseCategoryName contains "aisle" in any case come first,
     * the rest after, and each part keeps the ascending aisle order it arrived in. Example:
     * [Bakery, Aisle 5] becomes [Aisle 5, Bakery].
     */
    private fun aisleSort(searchResultHeaders: ArrayList<ProductGroupModel>): ArrayList<ProductGroupModel> {
        val list = arrayListOf<ProductGroupModel>()
        val categoryList = arrayListOf<ProductGroupModel>()
        searchResultHeaders.forEach { model: ProductGroupModel ->
            if (model.merchandiseCategoryName.toString().lowercase(Locale.ROOT).contains("aisle")) {
                list.add(model)
            } else {
                categoryList.add(model)
            }
        }
        list.addAll(categoryList)
        return list
    }

    /**
     * Splits a list already ordered by categorySortKey into one group per run of equal keys,
     * compared without case. subListPosition marks where the current run starts; the scan closes
     * the group at the first coupon of the next run, or when it reaches the last coupon. Each
     * group is named after the merchandiseCategoryName of its run's first coupon.
     */
    private fun categorySort(searchResultList: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val list = arrayListOf<ProductGroupModel>()
        val categoryList = arrayListOf<String>()
        searchResultList.forEach { item: ProductModel ->
            categoryList.add(item.categorySortKey)
        }

        // Distinct keys in natural string order, the same order sortResult sorts by, so each key
        // meets its own run in turn.
        val distinctList = categoryList.toSet().toList().sorted()
        var subListPosition = 0
        distinctList.forEach { s ->
            val productList = arrayListOf<ProductModel>()
            // Example: keys A, A, B. For A the scan adds 0 and 1, meets B at 2, closes group A and
            // moves the start to 2; for B it adds 2, reaches the end and closes group B.
            for (i in subListPosition until searchResultList.size) {
                if (s.equals(searchResultList[i].categorySortKey, true)) {
                    productList.add(searchResultList[i])
                    if (i == searchResultList.size - 1) {
                        val model = ProductGroupModel(searchResultList[subListPosition].merchandiseCategoryName, productList)
                        list.add(model)
                        break
                    }
                } else {
                    val model = ProductGroupModel(searchResultList[subListPosition].merchandiseCategoryName, productList)
                    list.add(model)
                    subListPosition = i
                    break
                }
            }
        }
        return list
    }

    /**
     * Sorts the given list in place by categorySortKey and returns its items in a new list,
     * setting titleOn on each coupon whose coupon's categorySortKey differs, without case, from
     * the last title seen. Every item must carry a coupon, since it is read with !!. Example:
     * coupon keys Dairy, Dairy, Meat mark the first and third items.
     */
    internal fun sortResult(searchResultList: ArrayList<ProductModel>): ArrayList<ProductModel> {
        searchResultList.sortWith { item: ProductModel, t1: ProductModel ->
            item.categorySortKey.compareTo(t1.categorySortKey)
        }
        var title = ""
        val sortedList = arrayListOf<ProductModel>()
        searchResultList.forEach { searchResultItem: ProductModel ->
            searchResultItem.titleOn = searchResultItem.coupon!!.categorySortKey.equals(title, true).not()
            if (searchResultItem.titleOn) {
                title = searchResultItem.coupon!!.categorySortKey!!
            }
            sortedList.add(searchResultItem)
        }
        return sortedList
    }

    /**
     * Adds the coupon through the API to the shopping list given by listId(), as a COUPON from the
     * COUPONS source.
     */
    private fun addCouponToShoppingList(activatedSearchCouponModel: CouponModel) {
        ShoppingOperations.addProductWithApi(ProductType.COUPON, ProductModel(coupon = activatedSearchCouponModel), ProductSource.COUPONS, listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel, mainActivityInterface)
    }

    /**
     * Guests are shown a sign-in prompt instead when coupons are accessible. A coupon already
     * clipped is only saved locally and added to the list; otherwise the server clips it first,
     * and when offline the loader is just hidden.
     */
    private fun clipCoupon(selectedCoupon: CouponModel) {
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, localActivityContext.resources.getString(R.string.clip_coupons))
            return
        }
        // The loader is shown only for users with a loyalty number, but every branch below hides
        // it again.
        if (loyaltyNumber()?.isNotEmpty() == true) {
            mainActivityInterface.toggleLoader(true, "")
        }
        if (selectedCoupon.isCouponClipped()) {
            selectedCoupon.activatedTimestamp = DateOperations.getCurrentDate()
            // The current time in milliseconds serves as the shopping list item id, written to the
            // coupon and then to the table.
            selectedCoupon.shoppingListItemId = System.currentTimeMillis()
            val couponProduct = ProductModel().apply {
                shoppingListItemId = System.currentTimeMillis()
                coupon = selectedCoupon
                // The model's coupon is the same object as selectedCoupon, so these writes also
                // change the coupon that is passed on below.
                coupon?.shoppingListItemId = System.currentTimeMillis()
                coupon?.activatedTimestamp = selectedCoupon.activatedTimeParsed()
            }
            // Both table updates run in order on one IO coroutine, while the shopping list call
            // and the adapter update below go ahead without waiting for them.
            lifecycleScope.launch(Dispatchers.IO) {
                couponDAO.clipCoupon(couponId = selectedCoupon.couponId, activatedTimeStamp = selectedCoupon.activatedTimeParsed())
                couponDAO.updateShoppingListItemId(couponId = selectedCoupon.couponId, shoppingListItemId = selectedCoupon.shoppingListItemId
                        ?: 0)
            }
            addCouponToShoppingList(activatedSearchCouponModel = selectedCoupon)
            productListExpandableAdapter.couponClippedAddedToList(coupon = selectedCoupon)
            mainActivityInterface.toggleLoader(false, "")
            NotifyUser.notifySuccess(localActivityContext, resources.getString(R.string.added_to_shopping_list), null)
        } else if (networkOn()) {
            // Scoped to this fragment, so repeated clips reuse the same view model instance.
            val couponViewModel = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application)).get(CouponViewModel::class.java)
            couponViewModel.putClipCouponVMProcess(campaignImpressionId = selectedCoupon.campaignImpressionId.toString(), couponId = selectedCoupon.couponId.toString())
            // Each clip gets a new LiveData from the view model, so this observer sees only this
            // clip's response.
            couponViewModel.clipCouponObserver.observe(viewLifecycleOwner) { baseApiResponse: BaseApiResponse? ->
                mainActivityInterface.toggleLoader(false, "")
                // Every response hides the loader; a null response does nothing more, and failures
                // other than status 55555 show nothing else.
                if (baseApiResponse != null) {
                    if (baseApiResponse.isSuccessful) {
                        val activatedSearchCouponModel = baseApiResponse.getResponseObject("coupon", CouponModel::class.java)
                        // Only a returned coupon with a positive id is saved and listed, while the
                        // success message below shows for any successful response.
                        if (activatedSearchCouponModel != null && activatedSearchCouponModel.couponId > 0) {

                            //for crashlytics ID
                            AppPreferences.getCustomer(localContext)?.customerId?.let { customerId ->
                                FirebaseCrashlytics.getInstance().setCustomKey("UserId", customerId)
                            }
                            val exception = Exception("User logs:- User Id->${AppPreferences.getCustomer(localContext)?.customerId ?: ""}," + "couponId->${activatedSearchCouponModel.couponId}, activatedTimeStamp->${activatedSearchCouponModel.activatedTimestamp}")
                            FirebaseCrashlytics.getInstance().recordException(exception)

                            val couponProduct = ProductModel().apply {
                                shoppingListItemId = System.currentTimeMillis()
                                coupon = selectedCoupon
                                // Copies the server's shopping list item id and activation time
                                // onto selectedCoupon, which is the object handed to the shopping
                                // list and the adapter.
                                coupon?.shoppingListItemId = activatedSearchCouponModel.shoppingListItemId
                                coupon?.activatedTimestamp = activatedSearchCouponModel.activatedTimeParsed()
                            }
                            lifecycleScope.launch(Dispatchers.IO) {
                                couponDAO.clipCoupon(couponId = activatedSearchCouponModel.couponId, activatedTimeStamp = activatedSearchCouponModel.activatedTimeParsed())
                            }
                            addCouponToShoppingList(activatedSearchCouponModel = selectedCoupon)
                            productListExpandableAdapter.couponClippedAddedToList(coupon = selectedCoupon)
                        }
                        NotifyUser.notifySuccess(localActivityContext, localContext.resources.getString(R.string.coupon_clipped), null)
                    } else if (baseApiResponse.statusCode == 55555) {
                        // Status 55555 opens DialogBalancePointsConfirmation with the server
                        // message, the insufficient points title and an OK button; its dismissal
                        // is ignored.
                        val dialogBalancePointsConfirmation = DialogBalancePointsConfirmation.getInstance(object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {}
                        }, baseApiResponse.message ?: "", localContext.resources.getString(R.string.insufficient_points), localContext.resources.getString(R.string.ok), false, false)
                        dialogBalancePointsConfirmation.show(childFragmentManager, "")
                    }
                }
            }
        } else {
            mainActivityInterface.toggleLoader(false, "")
        }

    }

    /**
     * Keeps the host both as MainActivityInterface and as Activity; a host that is not both fails
     * here with ClassCastException. Both are set before onCreateView, which needs them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Runs after onAttach, since initView() reads the stored contexts; click listeners are
     * attached once the views are set up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Restores the sort label first, because getSortType reads it. A non-null coupon list held in
     * SearchQuery is reused: a non-empty one is ordered and grouped, an empty one shows the empty
     * warning. Only a null list triggers a database fetch.
     */
    override fun onResume() {
        super.onResume()
        setSortType()
        showLoader(true)
        if (SearchQuery.getCouponsOnly() != null) {
            if ((SearchQuery.getCouponsOnly()?.size ?: 0) > 0) {
                val couponsList = SearchQuery.getCouponsOnly()?.let { sortResult(searchResultList = it) }
                if (couponsList != null) {
                    makeSorting(getSortType(), couponsList)
                }
            } else {
                initView(ArrayList())
            }
        } else {
            fetchCoupons(getSortType())
        }
    }

    /**
     * A filter dialog that is already visible is not shown again; with no filters available, an
     * error message is shown instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.search_result_main_sort_text -> {
                openSortPopUp(view)
            }
            R.id.search_result_main_filter_text -> {
                if (SearchQuery.getFilterList().isNotEmpty()) {
                    if (!filterDialogFragment.isVisible) {
                        filterDialogFragment.show(childFragmentManager, TAG)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, resources.getString(R.string.no_filter_warning), null)
                }
            }
        }
    }

    /**
     * Any dismissal that returns non-null data refetches with the current sort; a null result
     * leaves the list unchanged.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            showLoader(true)
            fetchCoupons(getSortType())
        }
    }

    /**
     * Stores the group so the next refresh reopens it. A tap on the check layout or its check box
     * clips the row's coupon if it has one and tracks "Clip Coupon" either way; any other tap
     * opens the detail dialog for that single product, with this fragment passed along.
     */
    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?) {
        lastExpandedPosition = groupPosition
        if (product != null) {
            when {
                (view?.id == R.id.search_result_item_check_layout) || (view?.id == R.id.search_result_item_check) -> {
                    product.coupon?.let { clipCoupon(selectedCoupon = it) }
                    trackAction("Clip Coupon")
                }
                else -> {
                    val couponList = arrayListOf<ProductModel>()
                    couponList.add(product)
                    CouponOperations.openCouponDetailDialog(couponList, childFragmentManager, this)
                }
            }
        }
    }

    override fun filterResponse(isEmpty: Boolean) {
    }
}
