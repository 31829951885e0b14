/*
 * Shows one shopping list in three tabs (active items, clipped coupons and completed items) and
 * lets the customer edit it, sort it, share it and switch between saved lists. onCreateView builds
 * the binding and the view models and registers this fragment as listener before building the
 * tabs, so selecting the first tab already loads rows. Each selected tab runs tabClick, which
 * queries the ShoppingViewModel's DAO on the IO dispatcher and then hands the resulting LiveData
 * to the main thread. onResume syncs or refetches the list and the saved lists. Clicks from the
 * views, the toolbar and the list adapter arrive in onClick and onItemClicked, and dialogs report
 * back through dismissed. listId(), the sort key read from the filter label and saveLists are
 * shared by these paths, and onStop cancels the coroutines they launched.
 */
package com.weldevik.modules.shopping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentShoppingListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.favourites.MyFaveDialogFragment
import com.weldevik.modules.flyer.FlyerProductsDialogFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * One object serves as click listener for its own views and the toolbar, item listener for the
 * list adapter, tab listener, and dismissal callback for every dialog it opens, so those dialogs
 * and adapters report straight back here.
 */
class FragmentShoppingList : WeldevikFragment(), View.OnClickListener, ListItemClickListener,
    TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener {

    /**
     * Created in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var shoppingBinding: FragmentShoppingListBinding
    /**
     * Holds one of the string ids in tabs, and tabClick switches on it; until a tab is selected it
     * points at the shopping list tab, so an early tabClick loads the active items.
     */
    var tabNameSelected = R.string.tab_shopping_list

    /**
     * populateList copies this list into a new adapter, so later changes to it reach the screen
     * only when populateList runs again.
     */
    var shoppingList = arrayListOf<ShoppingItem>()

    /**
     * The customer's saved lists minus the one currently loaded, replaced on each successful
     * fetchShoppingLists response and handed to the save-list sheet and the create dialog.
     */
    private var saveLists = arrayListOf<SaveList>()

    @Suppress("HasPlatformType")
    lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var couponViewModel: CouponViewModel
    private lateinit var shoppingListAdapter: ShoppingListAdapter
    private lateinit var favoriteDAO: FavouriteDAO
    /**
     * The order must match tab positions, because initView adds the tabs in this order and
     * onTabSelected maps a tab's position back to its entry here.
     */
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )
    /**
     * Index into tabs; onTabSelected sets it to 0 when the tab is null.
     */
    var tabPositionSelected = 0
    /**
     * Set in onAttach from the host activity, like the two contexts below.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Points at this fragment once applyListener has run.
     */
    var dialogDismissListener: DialogDismissListener? = null

    /**
     * Forwards to the default body in DialogDismissCallback; the qualified super form picks that
     * interface's implementation among the supertypes.
     */
    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, isItemRemoved: Boolean) {
        super<DialogDismissCallback>.dismissedReturnToHome(model, type, isItemRemoved)
    }

    /**
     * Acts only when the bundle carries "savedListId"; the shared id falls back to 0 when absent
     * and the sharer name may be null. The list then opens in DialogFragmentSavedList.
     */
    fun handlePushBundle(data: Bundle?) {
        if (data != null && data.containsKey("savedListId")) {
            val item = SaveList()
            item.shoppingListId = data.getLong("savedListId")
            item.sharerName = data.getString("sharerName")
            item.shoppingListSharedId = data.getLong("shoppinglistsharedid", 0L)
            openSavedList(item)
        }
    }

    /**
     * Builds tabs, footer text, list layout and header. It removes any existing tabs first, so
     * running it for a new view never duplicates them.
     */
    private fun initView() {
        shoppingBinding.tlShoppingList.removeAllTabs()
        shoppingBinding.tlShoppingList.tabMode = TabLayout.MODE_FIXED
        tabs.forEach { title ->
            shoppingBinding.tlShoppingList.addTab(
                shoppingBinding.tlShoppingList.newTab().setText(requireContext().resources.getString(title))
            )
        }
        // The footer's product description line stays hidden on this screen.
        shoppingBinding.footerShoppingList.tvShoppingListFooterProductDescription.visibility =
            View.GONE
        // The two resource strings are joined with an HTML line break, which HtmlCompat in legacy
        // mode renders as a new line in the footer.
        val disclaimerText =
            String.format("%s<br/>%s",
                requireActivity().resources.getString(R.string.shopping_list_disclaim_text),
                requireActivity().resources.getString(R.string.check_store_for_final_prices)
            )
        shoppingBinding.footerShoppingList.tvShoppingListFooterDisclaimer.text =
            HtmlCompat.fromHtml(
                disclaimerText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Vertical, non-reversed list whose rows are separated by the divider drawable below.
        val mLayoutManager = LinearLayoutManager(
            shoppingBinding.rvShoppingList.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        shoppingBinding.rvShoppingList.layoutManager = mLayoutManager
        val itemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        // The non-null assertion makes a missing divider drawable throw here.
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        shoppingBinding.rvShoppingList.addItemDecoration(itemDecoration)
        (shoppingBinding.rvShoppingList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        toggleStoreLink()
        applyWhiteLabelConfiguration()
        // applyListener has already registered this fragment as tab listener, so selecting or
        // reselecting the first tab runs onTabSelected and loads the active items.
        shoppingBinding.tlShoppingList.getTabAt(0)?.select()
    }

    /**
     * showNow commits the dialog at once, and the fragment passed in receives its callbacks.
     */
    internal fun openSavedList(saveListItem: SaveList) {
        val dialogFragment =
            DialogFragmentSavedList.getInstance(saveListItem, this)
        dialogFragment.showNow(childFragmentManager, null)
    }

    /**
     * whiteLabelConfig() must be non-null here. The shopping-list alert appears either as a popup
     * dialog or, when isShoppingListPopupDisplay is set instead, as an inline banner; the
     * preference "shoppingListAlertDisplay", saved by the banner's "don't show" button, suppresses
     * both.
     */
    private fun applyWhiteLabelConfiguration() {
        val config = whiteLabelConfig()!!
        // A non-empty extra product description shows the checkout container with that text as its
        // title; an empty or null one hides it.
        if (config.additionalProductDescription.isNullOrEmpty().not()) {
            shoppingBinding.llPlusTenCheckout.visibility = View.VISIBLE
            shoppingBinding.plusTenContainer.tvPlusTenCheckoutTitle.text =
                config.additionalProductDescription
        } else {
            shoppingBinding.llPlusTenCheckout.visibility = View.GONE
        }
        if (config.showShoppingListAlertAsPopup) {
            // Showing the dialog can throw, for example once the fragment state is saved; the
            // exception is printed and the screen carries on without the popup.
            if (AppPreferences.getBoolean("shoppingListAlertDisplay").not()) try {
                val dialogFragment =
                    ShoppingListInfoDialog.getInstance(this)
                if (dialogFragment.isVisible.not()) dialogFragment.show(childFragmentManager, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (config.isShoppingListPopupDisplay) {
            // config.shoppingListPopupColor must be a string Color.parseColor accepts, such as
            // "#RRGGBB"; anything else throws.
            shoppingBinding.shoppingListAlertContainer.cardShoppingListAlert.setCardBackgroundColor(
                Color.parseColor(
                    config.shoppingListPopupColor
                )
            )
            if (AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            } else {
                shoppingBinding.frameShoppingListAlert.visibility = View.VISIBLE
                shoppingBinding.shoppingListAlertContainer.txtShoppingListAlert.text =
                    config.shoppingListPopupText
                // The banner's "shop online" action and its separator appear only when the
                // customer's side menu has a shop-online entry; AppPreferences.customer must be
                // non-null at this point.
                if (MenuHandler.getSideMenu(
                        requireContext(),
                        AppPreferences.customer!!,
                        R.string.shop_online
                    ) != null
                ) {
                    shoppingBinding.shoppingListAlertContainer.verticalLineShopOnline.visibility =
                        View.VISIBLE
                    shoppingBinding.shoppingListAlertContainer.llShoppingListAlertShopOnline.visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the header when the browsed store is the home store. Otherwise it builds "part 1
     * <store name>. part 2 <return to home>" and colors just the closing phrase; tapping the
     * header runs the set-home-store branch of onClick.
     */
    private fun toggleStoreLink() {
        if (browseStoreId == homeStoreId) {
            shoppingBinding.rlShoppingListStoreHeader.visibility = View.GONE
        } else {
            val span = SpannableStringBuilder()
            val returnToHome = resources.getString(R.string.return_to_home_store)

            span.append(requireContext().getString(R.string.shopping_list_store_link_part_1))
                .append(" ")
            span.append(browseStoreName).append(". ")
            span.append(requireContext().getString(R.string.shopping_list_store_link_part_2))
                .append(" ")
            span.append(returnToHome)

            // The span covers the last returnToHome.length characters: with a 70-character text
            // ending in a 20-character phrase, characters 50 to 70 turn linkBlue.
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.linkBlue)
                ),
                span.length - returnToHome.length,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            shoppingBinding.tvFragmentShoppingStore.text = span
            shoppingBinding.rlShoppingListStoreHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Offers "by category" and, when the store has aisle data, "by aisle". The menu is shown only
     * in that case, so a store without aisles never gets a sort choice. A chosen entry becomes the
     * filter label, which sortKey reads, and the active list reloads.
     */
    private fun shoppingListSort() {
        val popupMenu = PopupMenu(
            requireActivity(),
            shoppingBinding.filterShoppingList.tvShoppingListFilter,
            Gravity.BOTTOM
        )
        popupMenu.menu.add(
            requireContext().resources.getString(R.string.by_category)
        )
        if (AppPreferences.isStoreAisleAvailable()) {
            popupMenu.menu.add(requireContext().resources.getString(R.string.by_aisle))
        }
        popupMenu.setOnMenuItemClickListener { item ->
            val sortTitle = item?.title ?: ""
            shoppingBinding.filterShoppingList.setFilterText(sortTitle.toString())
            shoppingList()
            return@setOnMenuItemClickListener true
        }
        if (AppPreferences.isStoreAisleAvailable()) {
            popupMenu.show()
        }
    }

    /**
     * These three helpers block the calling thread until their DAO query on the IO dispatcher
     * returns, so the menus they feed can be built synchronously.
     */
    private fun getShoppingCompletedListTotalCount() = runBlocking(Dispatchers.IO) {
        shoppingViewModel.shoppingDAO.getCompletedListCount(listId())
    }

    /**
     * Returns the rows themselves rather than a count; callers use isNotEmpty and size.
     */
    private fun getShoppingListTotalCount() = runBlocking(Dispatchers.IO) {
        shoppingViewModel.shoppingDAO.getShoppingList(listId())
    }

    private fun getShoppingCount() = runBlocking(Dispatchers.IO) {
        // Counts the active, not completed, items of the current list, using the same sort column
        // as the list views.
        shoppingViewModel.shoppingDAO.getActiveShoppingCount(listId(), databaseSortKey)
    }

    /**
     * loadTotals runs on the IO dispatcher inside coroutineScope, so onStop cancels it with the
     * other loads; the reference it gets starts out holding an empty list.
     */
    fun populateTotals() {
        val itemsToCalculateTotals = ArrayList<ShoppingItem>()
        coroutineScope.launch(Dispatchers.IO) { loadTotals(Ref.ObjectRef<List<ShoppingItem>>().apply { element = itemsToCalculateTotals }) }
    }

    internal fun refreshShoppingList() {
        // Local edits the server has not had yet (the local version ahead, as
        // DashboardFragment.loadDashboard checks) are synced first rather than overwritten; offline
        // the local rows show as they are.
        if (AppPreferences.getLong("shoppingListServerVersion") - AppPreferences.getLong("shoppingListLocalVersion") < 0) {
            shoppingBinding.setLoaderOn(true)
            // invokeOnCompletion runs on whichever thread finished the sync job, so the follow-up
            // is relaunched on the main dispatcher before it touches views.
            shoppingViewModel.syncShoppingList(listId(), browseStoreId).invokeOnCompletion {
                // Only while the list still has its view (it reads viewLifecycleOwner).
                coroutineScope.launch(Dispatchers.Main) { if (view != null) syncShoppingListOrReset() }
            }
        } else if (networkOn()) {
            shoppingBinding.setLoaderOn(true)
            // Screen access is blocked while the fetch runs and released in the observer below,
            // together with the loader.
            mainActivityInterface.screenAccessToggle(true)
            shoppingViewModel.getAllShoppingListItems(listId(), localActivityContext, shoppingViewModel)
            // Each refresh gets a new LiveData; the observer removes itself from its own on the first
            // emission, so each refresh gets exactly one callback and a later refresh keeps its own.
            val itemsObserver = shoppingViewModel.shoppingListItemObserver
            itemsObserver.observe(viewLifecycleOwner, {
                itemsObserver.removeObservers(viewLifecycleOwner)
                shoppingBinding.setLoaderOn(false)
                mainActivityInterface.screenAccessToggle(false)
                // After the server copy is stored, the selected tab reloads its rows from the
                // database.
                tabClick()
            })
        }
    }

    /**
     * The LiveData field is read from the view model only after getActiveShoppingList returns, so
     * it is the one that call left there; it is then applied on the main thread. The coupon and
     * completed loaders below follow the same order.
     */
    private fun shoppingList() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(
                listId(),
                databaseSortKey
            )
            val observer = shoppingViewModel.activeShoppingItemObserver
            withContext(Dispatchers.Main) {
                applyActiveShoppingList(observer)
            }
        }
    }

    /**
     * Same IO-then-main order, for the clipped coupons tab.
     */
    private fun clippedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getClipCoupons(
                listId(),
                databaseSortKey
            )
            val observer = shoppingViewModel.clipCouponsObserver
            withContext(Dispatchers.Main) {
                updateClippedCoupons(observer)
            }
        }
    }

    /**
     * Same IO-then-main order, for the completed items tab.
     */
    private fun completedItems() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), databaseSortKey)
            val completedObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                updateCompletedItems(completedObserver)
            }
        }
    }

    /**
     * The filter label's text, or the "by category" string when the label has no text.
     */
    private val sortKey: String
        get() = (shoppingBinding.filterShoppingList.tvShoppingListFilter.text
            ?: resources.getString(R.string.by_category)).toString()

    /**
     * Maps the label to a database sort column: "aisleSortKey" when it matches the "by aisle"
     * string ignoring case, and "categorySortKey" for anything else, including "by category" or an
     * empty label.
     */
    internal val databaseSortKey: String
        get() = if (sortKey.equals(
                localContext.resources.getString(R.string.by_aisle),
                ignoreCase = true
            )
        ) "aisleSortKey" else "categorySortKey"

    /**
     * Does nothing once the fragment is detached, so the context and views below are not touched
     * then. A non-empty list gets a new adapter over a copy and shows list and filter; an empty
     * one shows the error panel and hides the filter. Totals are recomputed in both cases.
     */
    internal fun populateList() {
        if (isAdded.not()) return
        if (shoppingList.size > 0) {
            shoppingListAdapter = ShoppingListAdapter(
                this,
                this,
                ArrayList(shoppingList),
                sortKey,
                listId(),
                localContext,
                localActivityContext
            )
            shoppingBinding.rvShoppingList.adapter = shoppingListAdapter
            shoppingBinding.rvShoppingList.visibility = View.VISIBLE
            shoppingBinding.errorShoppingList.svShoppingListError.visibility = View.GONE
            shoppingBinding.filterShoppingList.llShoppingListFilter.visibility = View.VISIBLE
        } else {
            shoppingBinding.rvShoppingList.visibility = View.GONE
            shoppingBinding.errorShoppingList.svShoppingListError.visibility = View.VISIBLE
            shoppingBinding.filterShoppingList.llShoppingListFilter.visibility = View.GONE
        }
        populateTotals()
    }

    /**
     * Runs only while online. A successful response stores shareeListCount (0 when missing) for
     * the ellipsis menu's sharing title and replaces saveLists with the returned lists, leaving
     * out the list currently loaded.
     */
    private fun fetchShoppingLists() {
        if (networkOn()) {
            shoppingViewModel.getAllShoppingLists(listId())
            shoppingViewModel.allShoppingListsObserver.observe(viewLifecycleOwner, { response ->
                if (response != null && response.isSuccessful) {
                    AppPreferences.initialize(requireActivity().applicationContext)
                    val shareeListCount = response.data?.get("shareeListCount")?.asInt ?: 0
                    AppPreferences.save("shareeListCount", shareeListCount)
                    val list: ArrayList<SaveList> = response.getResponseArray(
                        "shoppingLists",
                        SaveList::class.java
                    )
                    saveLists.clear()
                    // removeIf needs API 24 (N); older devices get the same result from the loop
                    // below, which skips the loaded list's id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        saveLists.addAll(list)
                        saveLists.removeIf { it.shoppingListId == listId() }
                    } else {
                        list.forEach {
                            if (it.shoppingListId != listId()) {
                                saveLists.add(it)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the toolbar's ellipsis menu from the database counts: sharing and "complete all" only
     * with active items, "clear completed" only with completed ones, "clear all" only when the
     * list has any rows, and browse store always. A chosen entry is dispatched by comparing its
     * title with the same resource strings.
     */
    private fun openEllipsisMenu(view: View) {
        AppPreferences.initialize(requireContext())
        val shareeCount = AppPreferences.get("shareeListCount", 0)
        // For example, with three sharees and a "Sharing" resource string the title reads "Sharing
        // (3)".
        val shareListTitle =
            requireActivity().resources.getString(R.string.sharing) + " (" + shareeCount + ")"
        val popupMenu = PopupMenu(
            requireActivity(),
            view
        )
        if (getShoppingCount() > 0) {
            popupMenu.menu.add(shareListTitle)
            popupMenu.menu.add(resources.getString(R.string.complete_all_items))
        }
        popupMenu.menu.add(resources.getString(R.string.browse_store_title))
        if (getShoppingCompletedListTotalCount() > 0) {
            popupMenu.menu.add(resources.getString(R.string.clear_completed_items))
        }
        if (getShoppingListTotalCount().isNotEmpty()) {
            popupMenu.menu.add(resources.getString(R.string.clear_all_items))
        }
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.title.toString().equals(
                    resources.getString(R.string.browse_store_title),
                    ignoreCase = true
                )
            ) {
                // Browsing another store needs the network; offline the entry does nothing.
                // StoreOperationsFragment gets StoreType.BROWSE and
                // FragmentId.ShoppingListCoreFragment as arguments.
                if (networkOn()) {
                    val storeOperationsFragment = StoreOperationsFragment()
                    val args = Bundle()
                    args.putSerializable("tags", StoreType.BROWSE)
                    args.putSerializable("id", FragmentId.ShoppingListCoreFragment)
                    storeOperationsFragment.arguments = args
                    mainActivityInterface.setFragment(
                        storeOperationsFragment,
                        FragmentId.StoreOperationsFragment.index.toString()
                    )
                }
            } else if (item.title.toString().equals(
                    resources.getString(R.string.complete_all_items),
                    ignoreCase = true
                )
            ) {
                // The view model receives this fragment along with list, store and customer ids.
                shoppingViewModel.completeAllShoppingList(
                    listId(),
                    browseStoreId,
                    customerId,
                    this@FragmentShoppingList
                )
            } else if (item.title.toString().contains(
                    resources.getString(R.string.sharing),
                    ignoreCase = true
                )
            ) {
                DialogFragmentShareList.getInstance(null)
                    .showNow(childFragmentManager, null)
            } else if (item.title.toString().equals(
                    resources.getString(R.string.clear_all_items),
                    ignoreCase = true
                )
            ) {
                shoppingViewModel.clearShoppingList(
                    listId(),
                    browseStoreId,
                    this@FragmentShoppingList
                )
            } else if (item.title.toString().equals(
                    resources.getString(R.string.clear_completed_items),
                    ignoreCase = true
                )
            ) {
                // The loader turns on before clearCompletedAndRefresh runs on the IO dispatcher.
                shoppingBinding.setLoaderOn(true)
                coroutineScope.launch(Dispatchers.IO) {
                    clearCompletedAndRefresh()
                }
            } else {
                // A title that matches none of the entries shows the generic error notice.
                NotifyUser.notifySomethingWrong(requireActivity(), null)
            }
            false
        }
        popupMenu.show()
    }

    /**
     * Loads rows for the selected tab: the clipped coupons and completed items ids have their own
     * loaders, and any other value, the default included, loads the active list. The selected id
     * is logged at error level.
     */
    fun tabClick() {
        Logger.e("FragmentShoppingList", "selectedTabName: $tabNameSelected")
        when (tabNameSelected) {
            R.string.tab_clipped_coupons -> {
                clippedCoupons()
            }
            R.string.tab_completed_items -> {
                completedItems()
            }
            else -> {
                shoppingList()
            }
        }
    }

    /**
     * Runs before initView in onCreateView, so the tab listener is in place when initView selects
     * the first tab.
     */
    private fun applyListener() {
        dialogDismissListener = this
        shoppingBinding.onClick = this
        shoppingBinding.tlShoppingList.addOnTabSelectedListener(this)
        shoppingBinding.footerShoppingList.onClick = this
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(
            this
        )
    }

    /**
     * Add the dialog to the screen
     */
    private fun openDialog(dialogFragment: DialogFragment?) {
        if (dialogFragment == null) return
        try {
            val ft = parentFragmentManager.beginTransaction()
            ft.addToBackStack(null)
            dialogFragment.isCancelable = true
            dialogFragment.show(ft, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The host must be an Activity implementing MainActivityInterface; otherwise the casts below
     * throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * The view models are created before applyListener and initView, because the tab selection at
     * the end of initView leads to tabClick, whose loaders use shoppingViewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shoppingBinding = FragmentShoppingListBinding.inflate(inflater, container, false)
        shoppingBinding.progressText = resources.getString(R.string.refreshing)

        // Scoped to this fragment and built through a factory from the shopping DAO and the
        // application.
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(
                AppDatabase.getDatabase(requireContext()).shoppingDAO(),
                requireActivity().application
            )
        ).get(ShoppingViewModel::class.java)

        @Suppress("HasPlatformType")
        favouriteViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(
                requireActivity().application
            )
        ).get(FavouriteViewModel::class.java)
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()

        @Suppress("HasPlatformType")
        couponViewModel = ViewModelProvider(
            this,
            CouponViewModel.Factory(
                requireActivity().application
            )
        ).get(CouponViewModel::class.java)
        applyListener()
        initView()
        // A push about a list shared with the customer opens that list, once.
        handlePushBundle(arguments)
        arguments?.remove("savedListId")
        return shoppingBinding.root
    }

    /**
     * On every resume the toolbar is reconfigured with this fragment as its click target, the list
     * is synced or refetched, and the saved lists are reloaded.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            R.drawable.ic_barcode_button,
            R.drawable.ic_title_ellipsis,
            R.string.shopping_list,
            true,
            R.string.add_to_your_list
        )
        mainActivityInterface.subscribeClick(this)
        refreshShoppingList()
        fetchShoppingLists()
        // The store's categories (the rows' category codes, which their alternatives are found by)
        // are fetched when none are stored yet, as the V4 sheet does.
        val context = requireContext()
        coroutineScope.launch(Dispatchers.IO) {
            // The category table is checked on the IO dispatcher; the request itself goes out on
            // the main thread and only while online.
            if (AppDatabase.getDatabase(context).categoryDAO().getCategories().isNullOrEmpty()) withContext(Dispatchers.Main) {
                if (networkOn()) ViewModelProvider(this@FragmentShoppingList, StoresViewModel.Factory(requireActivity().application))
                    .get(StoresViewModel::class.java).getCategoryListVMProcess(browseStoreId, context)
            }
        }
    }

    /**
     * cancelChildren stops the loads still running in coroutineScope but leaves the scope usable,
     * so the next onResume can launch again.
     */
    override fun onStop() {
        super.onStop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Dispatches clicks by view id for the toolbar, the store header, the sort filter, the footer
     * shortcuts, the empty-state cards and the alert banner.
     */
    @SuppressLint("NonConstantResourceId", "RtlHardcoded")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_main_toolbar_menu1 -> {
                openEllipsisMenu(v)
            }
            R.id.tv_main_toolbar_title -> {
                // Blocking count of all rows in the current list, shown in the save-list sheet.
                val itemCount = getShoppingListTotalCount().size
                val dialogFragment =
                    BottomSheetSaveList.getInstance(saveLists, itemCount, object : ListItemClicked {
                        override fun onItemClicked(item: Any?, view: View, position: Int) {
                            if (item is SaveList) {
                                // Guests get a heads-up instead of switching lists.
                                if (isGuestUser) {
                                    HeadsUpHandler.guestHeadsUp(
                                        requireActivity().supportFragmentManager,
                                        resources.getString(R.string.save_list)
                                    )
                                    return
                                }
                                // Picking another list opens it in the saved-list dialog. Picking
                                // the loaded one loads its active products on the IO dispatcher,
                                // and ActiveProductsErrorHandler receives the filled reference and
                                // the item once that job completes.
                                val isLoadedList = item.shoppingListId == listId()
                                if (isLoadedList.not()) {
                                    openSavedList(item)
                                } else {
                                    val itemsToCalculateTotals = Ref.ObjectRef<List<ShoppingItem>?>()
                                    coroutineScope.launch(Dispatchers.IO) {
                                        loadActiveProducts(
                                            itemsToCalculateTotals
                                        )
                                    }.invokeOnCompletion(ActiveProductsErrorHandler(this@FragmentShoppingList, itemsToCalculateTotals, item))
                                }
                            }
                        }
                    })
                dialogFragment.isCancelable = true
                dialogFragment.showNow(childFragmentManager, null)
            }
            // Here the scan toolbar id just reloads the selected tab.
            R.id.iv_main_toolbar_scan -> {
                tabClick()
            }
            R.id.rl_shopping_list_store_header -> {
                if (networkOn()) {
                    shoppingBinding.setLoaderOn(true)
                    val factory = StoresViewModel.Factory(requireActivity().application)
                    val storesViewModel =
                        ViewModelProvider(this, factory).get(StoresViewModel::class.java)
                    // Makes the browsed store the home store. On success the returned store
                    // details and store info are saved and the header is hidden; a null response
                    // just stops the loader.
                    storesViewModel.setHomeStore(homeStoreId, browseStoreId)
                    storesViewModel.homeStoreSetObserver
                        .observe(viewLifecycleOwner, { response: BaseApiResponse? ->
                            shoppingBinding.setLoaderOn(false)
                            if (response == null) {
                                return@observe
                            }
                            if (response.isSuccessful) {
                                response.getResponseObject("store", StoreModel::class.java)?.let { StoreTask.setStoreDetails(it, null, requireContext()) }
                                StoreTask.setStoreInfo(requireActivity())
                                shoppingBinding.rlShoppingListStoreHeader.visibility = View.GONE
                                NotifyUser.notifySuccess(
                                    requireActivity(),
                                    response.message,
                                    null
                                )
                            } else {
                                NotifyUser.notifyError(
                                    requireActivity(),
                                    response.message,
                                    null
                                )
                            }
                        })
                }
            }
            R.id.tv_shopping_list_filter -> {
                shoppingListSort()
            }
            R.id.cb_suggestion_list_item -> {  // refresh items
                refreshShoppingList()
                fetchShoppingLists()
            }
            R.id.ll_shopping_list_footer_favorite -> {
                try {
                    val dialogFragment =
                        MyFaveDialogFragment.getInstance(this)
                    if (dialogFragment.isVisible.not()) dialogFragment.show(
                        childFragmentManager,
                        ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.ll_shopping_list_footer_coupon -> {
                val dialogFragment =
                    CouponListDialogFragment.getInstance(this)
                openDialog(dialogFragment)
            }
            R.id.ll_shopping_list_footer_flyer -> {
                val dialogFragment =
                    FlyerProductsDialogFragment.getInstance(this)
                openDialog(dialogFragment)
            }
            R.id.mcv_shopping_list_error_barcode, R.id.mcv_shopping_list_error_search -> {
                mainActivityInterface.handleClick(v)
            }
            // The saved preference keeps applyWhiteLabelConfiguration from showing the alert
            // again, while "OK" below hides it only for now.
            R.id.ll_shopping_list_alert_dont_show -> {
                AppPreferences.save("shoppingListAlertDisplay", true)
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.ll_shopping_list_alert_ok -> {
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            }
            // Opens the saved e-commerce address with ACTION_VIEW, or shows the generic error when
            // none is stored; the banner closes either way.
            R.id.ll_shopping_list_alert_shop_online -> {
                val eCommerceURL = AppPreferences.get("ecommerceURL")
                if (eCommerceURL.isNullOrEmpty().not()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(eCommerceURL))
                    startActivity(intent)
                } else {
                    NotifyUser.notifySomethingWrong(requireActivity(), null)
                }
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            }
        }
    }

    /**
     * A null tab counts as position 0, the shopping list tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPositionSelected = tab?.position ?: 0
        tabNameSelected = tabs[tabPositionSelected]
        tabClick()
    }

    /**
     * Reselecting a tab reloads its rows.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    /**
     * A tap on a similar-product card opens the heads-up dialog comparing the adapter's product at
     * that position with the tapped one, whatever the item's type. Every other action continues
     * only for ShoppingItem rows.
     */
    override fun onItemClicked(item: Any?, view: View, position: Int) {
        var selectedProduct: ProductModel? = null
        if (view.id == R.id.similar_product_card) {
            selectedProduct = shoppingListAdapter.getProductByPosition(position)
            val dialogFragment = ProductHeadsUpDialogFragment.getInstance(
                selectedProduct,
                item as ProductModel,
                ProductType.PRODUCT,
                this
            )
            dialogFragment.showNow(childFragmentManager, null)
        }
        if (item !is ShoppingItem) return
        when (view.id) {
            R.id.iv_shopping_list_item_favorite -> {
                if (networkOn()) {
                    val productItem = item as ProductModel
                    // A positive watchListItemId marks the product as already in the watch list,
                    // so the heart removes it; otherwise it is added and the customer notified.
                    // Both need the network.
                    if (item.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(
                            productItem,
                            favoriteDAO,
                            favouriteViewModel,
                            viewLifecycleOwner,
                            requireActivity()
                        )
                    } else {
                        FavouriteOperations.addToWatchList(
                            productItem,
                            favoriteDAO,
                            favouriteViewModel,
                            viewLifecycleOwner,
                            requireActivity()
                        )
                        NotifyUser.notifyWatchlist(requireActivity(), null)
                    }
                }
            }

            R.id.iv_shopping_list_item_details -> {
                val prodItem = item as ProductModel
                // Only free-text and generic products have an editing dialog; other types ignore
                // this tap.
                if (GetProductType.get(prodItem) == ProductType.FREE_TEXT ||
                    GetProductType.get(prodItem) == ProductType.GENERIC
                ) {
                    DialogFragmentFreeTextProduct.newInstance(
                        prodItem,
                        this
                    ).showNow(childFragmentManager, null)
                }
            }
            R.id.ll_shopping_item_text -> {
                val productItem = item as ProductModel
                val productType = GetProductType.get(productItem)
                // Coupon rows open the coupon detail dialog (or the generic error when the coupon
                // is missing), store promotions open flyer details, and plain products open
                // product details.
                if (productType == ProductType.COUPON) {
                    val coupon = item.coupon
                    if (coupon != null) {
                        val arrayList = arrayListOf<CouponModel>()
                        arrayList.add(coupon)
                        CouponOperations.openCouponDetailDialog(childFragmentManager, arrayList, this)
                    } else {
                        NotifyUser.notifySomethingWrong(requireActivity(), null)
                    }
                } else if (productType == ProductType.STORE_PROMOTION) {
                    ProductOperations.openFlyerDetails(
                        childFragmentManager,
                        productItem,
                        this
                    )
                } else if (productType == ProductType.PRODUCT) {
                    ProductOperations.openProductDetails(
                        childFragmentManager,
                        productItem,
                        this
                    )
                }
            }
            R.id.tv_shopping_list_item_coupon_link -> {
                var url: String? = null
                coroutineScope.launch(Dispatchers.IO) {
                    loadCouponsForItem(Ref.ObjectRef<List<CouponModel>?>(), item)
                }
            }
            // Toggles the check: a positive checkedByCustomerId becomes null, and a null or 0 one
            // becomes the current customerId. The change goes to the API, and the tab reloads each
            // time the returned LiveData emits.
            R.id.cb_shopping_list_item -> {
                val productItem = item as ProductModel
                try {
                    if ((item.checkedByCustomerId ?: 0L) > 0L) {
                        item.checkedByCustomerId = null
                    } else {
                        item.checkedByCustomerId = customerId
                    }
                    val source = ShoppingOperations.getSourceById(item.sourceId, requireContext())
                    ShoppingOperations.updateProductWithApi(
                        productItem,
                        source,
                        listId(),
                        requireContext(),
                        viewLifecycleOwner,
                        shoppingViewModel
                    ).observe(viewLifecycleOwner, { tabClick() })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The new quantity goes to the API; this branch does not reload the tab.
            R.id.sl_shopping_list_item -> {
                val source = ShoppingOperations.getSourceById(item.sourceId, requireContext())
                ShoppingOperations.updateProductQuantity(
                    item as ProductModel,
                    source,
                    listId(),
                    requireContext(),
                    viewLifecycleOwner,
                    shoppingViewModel
                )
            }
            // tabClick runs right after the delete call returns rather than from an observer.
            R.id.tv_shopping_list_item_delete -> {
                ShoppingOperations.deleteProductWithApi(
                    item as ProductModel,
                    listId(),
                    viewLifecycleOwner,
                    shoppingViewModel
                )
                tabClick()
            }
        }
    }

    /**
     * Always opens the product details dialog, with this fragment as callback.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(
            childFragmentManager,
            product,
            this
        )
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        CouponOperations.openCouponDetailDialog(
            childFragmentManager,
            couponList,
            this
        )
    }

    /**
     * <p>When we dismiss the dialog fragment</p>
     *
     * @param returnData : The object that is passed back from the dismissed dialog fragment
     */
    override fun dismissed(returnData: Any?) {
        // Dispatches on the returned object's type: true reloads, a list of items offers to save
        // them as a new list, a ShoppingItem reloads the tab, and a ProductModel is added to the
        // list.
        if (returnData == null) return
        // Only true counts; screen access stays blocked through the 500 ms delay until the refresh
        // and tab reload have been started.
        if (returnData is Boolean && returnData) {
            mainActivityInterface.screenAccessToggle(true)
            Handler(Looper.getMainLooper()).postDelayed({
                refreshShoppingList()
                tabClick()
                mainActivityInterface.screenAccessToggle(false)
            }, 500)
        }
        if (returnData is java.util.ArrayList<*>) {
            // The elements are taken to be ShoppingItem; an empty list opens nothing.
            val items = returnData as java.util.ArrayList<ShoppingItem>
            if (items.size > 0) {
                val createSaveListDialog =
                    DialogFragmentCreateSaveShoppingList.getInstance(
                        saveLists,
                        items,
                        object : DialogDismiss {
                            // Saved lists are refetched only when the create dialog reports a
                            // change.
                            override fun onDialogDismissed(updated: Boolean) {
                                if (updated) {
                                    fetchShoppingLists()
                                }
                            }
                        })
                createSaveListDialog.showNow(childFragmentManager, null)
            }
        }
        // Checked before ProductModel, so a ShoppingItem never reaches the add branch, even one
        // that is also a ProductModel.
        if (returnData is ShoppingItem) {
            coroutineScope.launch(Dispatchers.Main) { Handler(Looper.getMainLooper()).postDelayed({ tabClick() }, 500) }
        } else if (returnData is ProductModel) {
            shoppingBinding.setLoaderOn(true)
            // Adds the product with ProductSource.SEARCH; on the first emission the loader stops,
            // the observer removes itself, and the list refreshes 500 ms later.
            val addObserver = ShoppingOperations.addProductWithApi(
                GetProductType.get(returnData as ProductModel),
                returnData as ProductModel,
                ProductSource.SEARCH,
                listId(),
                requireActivity(),
                viewLifecycleOwner,
                shoppingViewModel
            )
            addObserver.observe(viewLifecycleOwner, {
                shoppingBinding.setLoaderOn(false)
                addObserver.removeObservers(viewLifecycleOwner)
                Handler(Looper.getMainLooper()).postDelayed(
                    { refreshShoppingList() },
                    500
                )
            })
        }
    }

    override fun openCoupons(couponsList: java.util.ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList,
            childFragmentManager,
            this
        )
    }

    /**
     * On reconnection the list and saved lists are fetched again before the base class is told of
     * the change; losing the connection does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            refreshShoppingList()
            fetchShoppingLists()
        }
        super.onNetworkConnectionChanged(isConnected)
    }
}
