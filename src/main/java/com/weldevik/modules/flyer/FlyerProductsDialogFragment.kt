/*
 * Shows weekly ad flyers in a full-screen dialog: a top tab row has one tab per stored flyer, and
 * a second tab row with a pager shows the selected flyer's products by category. onCreateView
 * counts the stored flyers and either builds the flyer tabs from the database or first downloads
 * them through StoresViewModel. Selecting a flyer tab or typing a search runs
 * getDatabaseTagsByWeeklyAd, then getDatabaseCategoryByWeeklyAd, then loadProducts. When no tags
 * are found, getFlyerProducts downloads that flyer's products and starts the tag lookup again. The
 * lists uniqueTags and uniqueCategory are filled on the main thread and read by the later steps,
 * while requestedFlyerId and downloadedFlyerId stop the same flyer from being requested twice in a
 * row.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogFragmentFlyerProductsBinding
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerDAO
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the click, swipe, search, tab and dismiss callbacks itself, so each view registers
 * this fragment directly; product detail dialogs opened from openDetails report back through
 * dismissed.
 */
class FlyerProductsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, WeldevikSearchView.OnSearchQueryListener,
    TabLayout.OnTabSelectedListener, DialogDismissListener {

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance; getInstance
         * overwrites it, and onDismiss clears it after reporting once.
         */
        private var dialogDismissListener: DialogDismissListener? = null

        /**
         * Stores the listener before creating the fragment, because onDismiss reads the shared
         * field and not an instance field.
         */
        fun getInstance(dismissListener: DialogDismissListener?): FlyerProductsDialogFragment {
            dialogDismissListener = dismissListener
            return FlyerProductsDialogFragment()
        }
    }

    private val simpleName = FlyerProductsDialogFragment::class.java.simpleName
    internal lateinit var binding: DialogFragmentFlyerProductsBinding
    /**
     * Written by dismissed from the Boolean that a child dialog passes back.
     */
    private var productUpdated = false

    internal lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity
    internal lateinit var flyerDAO: FlyerDAO
    private lateinit var flyerProductDAO: FlyerProductsDAO
    /**
     * Category names of the selected flyer, with any sorted categories placed first; loadProducts
     * builds the category tabs only when this list is not empty.
     */
    internal lateinit var uniqueCategory: ArrayList<String>
    /**
     * Tag strings parsed from the selected flyer's product rows and passed to
     * FlyerOperations.sortCategoryFlyer; duplicates are kept.
     */
    internal lateinit var uniqueTags: ArrayList<String>
    private var finalCategoryNames: ArrayList<String>? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * The flyer id last sent to getFlyerProductList; when the same flyer again has no categories,
     * the code calls loadProducts, which shows the error view, instead of requesting the list
     * again.
     */
    private var requestedFlyerId: Long? = null
    /**
     * The flyer id last downloaded by getFlyerProducts; an empty result for the same flyer does
     * not trigger a second download.
     */
    private var downloadedFlyerId: Long? = null

    /**
     * Runs on the UI thread through runOnUiThread, so IO coroutines and observers can both call
     * it; showing the loader also schedules a hide after ConstantsValues.LOADER_RUN milliseconds.
     */
    internal fun showLoader(visible: Boolean) {
        try {
            localActivityContext.runOnUiThread {
                if (visible) {
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
                    binding.globalProgressDialogInclude.coreProgressBar.smoothToShow()
                    // hide the loader if it is still showing after the timeout
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        if (binding.globalProgressDialogInclude.coreProgressBarLayout.isShown) {
                            binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                            binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
                            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                        }
                    }, ConstantsValues.LOADER_RUN)
                } else {
                    binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores each flyer model as its tab's tag, which the tab and search callbacks cast back;
     * selecting tab 0 fires onTabSelected or onTabReselected, and either one starts the tag lookup
     * for the first flyer.
     */
    internal fun setCategoryTabs(weeklyAdFlayers: ArrayList<WeeklyAdFlyerModel>?) {
        if (weeklyAdFlayers != null && weeklyAdFlayers.size > 0) {
            binding.tabFlyerProducts.globalTabs.removeAllTabs()
            for (weeklyAdFlayerModel in weeklyAdFlayers) {
                val tab: TabLayout.Tab = binding.tabFlyerProducts.globalTabs.newTab()
                tab.setText(weeklyAdFlayerModel.adFlyerTypeName)
                tab.setTag(weeklyAdFlayerModel)
                binding.tabFlyerProducts.globalTabs.addTab(tab)
            }
            val tab: TabLayout.Tab? = binding.tabFlyerProducts.globalTabs.getTabAt(0)
            tab?.select()
        } else {
            // A null or empty flyer list shows the error view and stops the loader.
            showError(true)
            showLoader(false)
        }
    }

    /**
     * Keeps the error content and the product pager mutually exclusive: exactly one of the two is
     * visible.
     */
    private fun showError(errorVisible: Boolean) {
        if (errorVisible) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.vpDialogFragmentFlyerProducts.visibility = View.GONE
        } else {
            binding.vpDialogFragmentFlyerProducts.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        }
    }

    /**
     * Recreates uniqueCategory, uniqueTags and finalCategoryNames, so calling it again (as the
     * download observer in fetchWeeklyFlyers does) discards any categories and tags loaded
     * earlier.
     */
    internal fun initView() {
        uniqueCategory = ArrayList<String>()
        uniqueTags = ArrayList<String>()
        finalCategoryNames = ArrayList<String>()
        binding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        // The title is the title-cased ad_flyer string with "s" added, and it is title-cased once
        // more below; the search hint uses the same heading after search_in, lowercased with
        // Locale.ROOT.
        val heading =
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.ad_flyer)) + "s"
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = heading
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = ChangeCase.toTitleCase(
            binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text.toString()
        )
        binding.tabFlyerProducts.globalTabs.setTabMode(TabLayout.MODE_SCROLLABLE)

        // Links the category tab row to the product pager, so selecting a category tab moves the
        // pager to that page.
        binding.tlDialogFragmentFlyerProducts.setupWithViewPager(binding.vpDialogFragmentFlyerProducts, true)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(R.string.no_record_found)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        val searchpretxt = String.format("%s %s", resources.getString(R.string.search_in), heading)
        binding.localSearchViewInclude.localSearchViewInput.hint =
            searchpretxt.lowercase(Locale.ROOT)
        binding.localSearchViewInclude.localSearchViewInput.requestFocus()

        // Registers the listeners after the views are set up, so the first tab selection already
        // finds the search view and the lists ready.
        onClickListener()
    }

    private fun onClickListener() {
        binding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        binding.tabFlyerProducts.globalTabs.addOnTabSelectedListener(this)

        binding.root.setOnTouchListener(OnSwipeTouchListener(localContext, this))
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
    }

    /**
     * Reads the flyers on the IO dispatcher and builds the tabs on the main dispatcher, because
     * only the main thread may touch the views.
     */
    internal fun fetchCategoryTabs() {
        showLoader(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val weeklyAdFlayerList = flyerDAO.getFlyers()
            val weeklyAdFlayers = weeklyAdFlayerList as ArrayList<WeeklyAdFlyerModel>
            withContext(Dispatchers.Main) {
                setCategoryTabs(weeklyAdFlayers)
            }
        }
    }

    /**
     * Only runs when networkOn() is true; if it is false, nothing is requested and the loader is
     * not shown.
     */
    internal fun fetchWeeklyFlyers() {
        if (networkOn()) {
            showLoader(true)
            val storesViewModel = ViewModelProvider(
                this,
                StoresViewModel.Factory(localActivityContext.application)
            )[StoresViewModel::class.java]
            storesViewModel.getWeeklyAdFlyersByType(getBrowseStoreId(), listId(), localContext)
            // On each emission the tabs are rebuilt from the database by fetchCategoryTabs;
            // returnedData is checked only for null and its items are not used here.
            storesViewModel.weeklyFlyerObserver.observe(viewLifecycleOwner, Observer { returnedData: ArrayList<WeeklyAdFlyerModel>? ->
                showLoader(false)
                initView()
                if (returnedData != null) {
                    fetchCategoryTabs()
                }
            })
        }
    }

    /**
     * The ViewModelProvider keyed to this fragment returns the same ProductViewModel on every
     * call, so repeated calls reuse the same view model.
     */
    internal fun getFlyerProductList(weeklyFlyerId: Long) {
        val productListViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        )[ProductViewModel::class.java]
        productListViewModel.getWeeklyAdFlyerProducts(
            getBrowseStoreId(),
            weeklyFlyerId,
            listId(),
            localContext
        )
        // This observer is bound to the fragment, not to viewLifecycleOwner; each call observes the
        // new LiveData of its own request.
        productListViewModel.myAdFlyerObserver.observe(this, Observer { simpleProductModels: ArrayList<ProductModel>? ->
            if (simpleProductModels != null && simpleProductModels.size > 0) {
                // Selecting the tab that is already selected fires onTabReselected, which calls
                // onTabSelected and reruns getDatabaseTagsByWeeklyAd for the current flyer with
                // the newly loaded data.
                val tab: TabLayout.Tab? =
                    binding.tabFlyerProducts.globalTabs.getTabAt(binding.tabFlyerProducts.globalTabs.selectedTabPosition)
                if (tab != null) {
                    tab.select()
                }
            }
        })
    }

    /**
     * The search text is read on the main thread before the coroutine starts, and it is wrapped as
     * a LIKE pattern: "milk" becomes "%milk%", which matches any value that contains it.
     */
    internal fun getDatabaseTagsByWeeklyAd(weeklyAdFlayer: WeeklyAdFlyerModel) {
        showLoader(true)
        val searchPrice =
            binding.localSearchViewInclude.localSearchViewInput.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            val weeklyAdFlayerId = weeklyAdFlayer.weeklyAdFlyerId
            val tagProductList =
                flyerProductDAO.getFlyerTagListByWeeklyId(weeklyAdFlayerId, "%$searchPrice%")
            withContext(Dispatchers.Main) {
                if (!tagProductList.isNullOrEmpty()) {
                    // The tag list is cleared only when rows were found; on the download path it
                    // keeps the tags from the previous lookup until the next pass.
                    uniqueTags.clear()
                    // Each row holds a JSON string; rows that do not parse to an array are
                    // ignored, and for [{"Tag":"Organic"},{"Tag":""}] only "Organic" is added.
                    for (productTag in tagProductList) {
                        val jsontags =
                            JsonParser.parseString(productTag)
                        if (jsontags is JsonArray) {
                            for (tag in jsontags) {
                                // The "Tag" field is read with asJsonObject, which throws if an
                                // element is not an object; a missing or null field is skipped.
                                val tagValue = tag.asJsonObject["Tag"]?.takeUnless { it.isJsonNull }?.asString
                                if (tagValue != null && tagValue.isNotEmpty()) {
                                    uniqueTags.add(tagValue)
                                }
                            }
                        }
                    }
                    binding.vpDialogFragmentFlyerProducts.visibility = View.VISIBLE
                    getDatabaseCategoryByWeeklyAd(weeklyAdFlayer)
                } else {
                    // With no tag rows, the pager is hidden and the progress layout is shown while
                    // getFlyerProducts checks for stored products.
                    binding.vpDialogFragmentFlyerProducts.visibility = View.GONE
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
                    getFlyerProducts(weeklyAdFlayer)
                }
                showLoader(false)
            }
        }
    }

    /**
     * Uses the same LIKE search pattern as the tag lookup, so the categories follow the current
     * search text.
     */
    internal fun getDatabaseCategoryByWeeklyAd(weeklyAdFlayer: WeeklyAdFlyerModel) {
        val searchPrice =
            binding.localSearchViewInclude.localSearchViewInput.searchText
        lifecycleScope.launch(Dispatchers.IO) {
            val weeklyAdFlayerId = weeklyAdFlayer.weeklyAdFlyerId
            val categoryList =
                flyerProductDAO.getFlyerCategoryByWeeklyId(weeklyAdFlayerId, "%$searchPrice%")
            withContext(Dispatchers.Main) {
                uniqueCategory.clear()
                // The pager adapter is cleared first, so the previous flyer's pages are not shown
                // while the list is rebuilt.
                binding.vpDialogFragmentFlyerProducts.adapter = null
                for (category in categoryList) {
                    // Only non-blank names are kept; isNotBlank already excludes empty strings.
                    if (category.isNotEmpty() && category.isNotBlank()) {
                        uniqueCategory.add(category)
                    }
                }
                val sortedUniqueCategory = FlyerOperations.sortCategoryFlyer(
                    uniqueCategory, uniqueTags
                )
                // sorted categories first, followed by the original list
                if (sortedUniqueCategory.size > 0) {
                    // Example: uniqueCategory [Dairy, Bakery] with a sorted result [Bakery]
                    // becomes [Bakery, Dairy, Bakery]; a category present in both lists appears
                    // twice.
                    val categoryNamesTemp = ArrayList<String>()
                    categoryNamesTemp.addAll(uniqueCategory)
                    uniqueCategory.clear()
                    uniqueCategory.addAll(sortedUniqueCategory)
                    uniqueCategory.addAll(categoryNamesTemp)
                }
                if (uniqueCategory.size > 0) {
                    loadProducts(weeklyAdFlayer, searchPrice)
                } else if (requestedFlyerId != weeklyAdFlayerId) {
                    // With no category for this flyer, the product list is requested from the
                    // network once instead of building tabs.
                    requestedFlyerId = weeklyAdFlayerId
                    getFlyerProductList(weeklyAdFlayerId)
                } else {
                    loadProducts(weeklyAdFlayer, searchPrice)
                }
            }
        }
    }

    /**
     * Builds a new ProductViewPagerAdapter on every call, passing the category list, the sort key
     * "categorySortKey", the search query (null becomes "") and the flyer id, so each page shows
     * one category.
     */
    internal fun loadProducts(
        weeklyAdFlayer: WeeklyAdFlyerModel,
        searchQuery: String?
    ) {
        if (uniqueCategory.size > 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            // Removes the old category tabs before adding one tab per category, so the tab count
            // matches the adapter's category list.
            binding.tlDialogFragmentFlyerProducts.removeAllTabs()
            for (category in uniqueCategory) {
                val tab: TabLayout.Tab = binding.tlDialogFragmentFlyerProducts.newTab()
                tab.setText(category)
                binding.tlDialogFragmentFlyerProducts.addTab(tab)
            }
            binding.tlDialogFragmentFlyerProducts.tabGravity = TabLayout.GRAVITY_START
            binding.tlDialogFragmentFlyerProducts.visibility = View.VISIBLE
            val adapter = ProductViewPagerAdapter(
                uniqueCategory, "categorySortKey",
                searchQuery ?: "", ProductSource.ADFLYERSHOPPING,
                childFragmentManager, getNotifyHeader(),
                weeklyAdFlayer.weeklyAdFlyerId
            )
            binding.vpDialogFragmentFlyerProducts.adapter = adapter
            // The page listener is replaced each time products load, removing the earlier one; it
            // moves the category tab to match the page.
            pageChangeListener?.let { binding.vpDialogFragmentFlyerProducts.removeOnPageChangeListener(it) }
            val pageListener = object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    binding.tlDialogFragmentFlyerProducts.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            pageChangeListener = pageListener
            binding.vpDialogFragmentFlyerProducts.addOnPageChangeListener(pageListener)
            showError(false)
            showLoader(false)
        } else {
            // No categories: the tabs are cleared and the error view replaces the pager.
            binding.tlDialogFragmentFlyerProducts.removeAllTabs()
            showError(true)
            showLoader(false)
        }
    }

    /**
     * Counts the stored products on the IO dispatcher; the result is read only after withContext
     * switches back, so the assignment in the coroutine is finished before it is read.
     */
    internal fun getFlyerProducts(weeklyAdFlayer: WeeklyAdFlyerModel) {
        var productCount = 0
        val weeklyAdFlayerId = weeklyAdFlayer.weeklyAdFlyerId
        lifecycleScope.launch(Dispatchers.IO) {
            productCount = AppDatabase.getDatabase(localContext).flyerProductsDAO()
                .checkProductsByWeeklyId(weeklyAdFlayerId)
            withContext(Dispatchers.Main) {
                // Example: flyer 7 with 0 stored products and downloadedFlyerId null is
                // downloaded, and 7 is recorded; if the next pass still finds no tags, the count
                // check or the id check stops a second request.
                if (productCount <= 0 && downloadedFlyerId != weeklyAdFlayerId) {
                    downloadedFlyerId = weeklyAdFlayerId
                    val weeklyAdFlyerProducts: LiveData<ArrayList<ProductModel>> =
                        ProductRepository.getWeeklyAdFlyerProducts(
                            getBrowseStoreId(), weeklyAdFlayerId, listId(), localActivityContext
                        )
                    weeklyAdFlyerProducts.observe(
                        viewLifecycleOwner,
                        Observer<ArrayList<ProductModel>?> {
                            // Re-entering the tag lookup after the download closes the loop
                            // started in getDatabaseTagsByWeeklyAd; if the download stores
                            // nothing, the next pass finds no tags and this method does not
                            // request the same flyer again.
                            getDatabaseTagsByWeeklyAd(weeklyAdFlayer)
                        })
                }
            }
        }
    }

    /**
     * The context is cast to Activity, so this fragment can only be attached to an Activity; any
     * other context throws a ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFlyerProductsBinding.inflate(inflater, container, false)
        // Both DAOs must be assigned here, before the coroutine below or any tab selection uses
        // them.
        flyerDAO = AppDatabase.getDatabase(localContext).flyerDAO()
        flyerProductDAO = AppDatabase.getDatabase(localContext).flyerProductsDAO()
        // The root view is returned right away; its content is filled in after the flyer count
        // arrives on the main dispatcher.
        var flyerCount = 0
        lifecycleScope.launch(Dispatchers.IO) {
            flyerCount = flyerDAO.getFlyerCount()
            withContext(Dispatchers.Main) {
                // use the stored flyers when there are any, otherwise load them
                if (flyerCount > 0) {
                    initView()
                    fetchCategoryTabs()
                } else {
                    fetchWeeklyFlyers()
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Flyer Products Dialog", simpleName)
    }

    /**
     * The empty LinearLayout is only initial content; DialogFragment then sets the view returned
     * by onCreateView as the dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val v = LinearLayout(localActivityContext)
        v.layoutParams = params
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(v)
        // The transparent background and MATCH_PARENT layout make the dialog cover the whole
        // window, and it opens and closes with the slide animation.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.getWindow()!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Only the header close button is handled; other views that use this listener do nothing here.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (v.id == R.id.dialog_fragment_close) {
                dismiss()
            }
        }
    }

    /**
     * Reports true to the listener set by getInstance, then clears the shared field so a later
     * instance does not report to the same listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dialogDismissListener != null) {
            dialogDismissListener?.dismissed(true)
        }
        dialogDismissListener = null
    }

    /**
     * Swiping down on the root view closes the dialog; the other three directions do nothing.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}

    /**
     * Returns false because submitting does nothing: the search already runs on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Each change reruns the whole lookup for the selected flyer; when no tab is selected,
     * selectedTabPosition is -1 and getTabAt returns null, so nothing runs.
     */
    override fun onQueryTextChange(newText: String?) {
        val tab: TabLayout.Tab? =
            binding.tabFlyerProducts.globalTabs.getTabAt(binding.tabFlyerProducts.globalTabs.selectedTabPosition)
        if (tab != null) {
            getDatabaseTagsByWeeklyAd(tab.tag as WeeklyAdFlyerModel)
        }
    }

    override fun afterTextChanged(newText: String?) {}

    /**
     * Registered only on the flyer tab row, so every tab reaching here carries the
     * WeeklyAdFlyerModel tag set in setCategoryTabs.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { getDatabaseTagsByWeeklyAd(it.tag as WeeklyAdFlyerModel) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Reselecting a flyer tab reloads it; getFlyerProductList relies on this to refresh the
     * current flyer.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    /**
     * Called by product detail dialogs opened with this fragment as their listener; only a Boolean
     * value is kept, and any other value is ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean) {
                productUpdated = returnData
            }
        }
    }

    /**
     * Coupon requests from the product pages are ignored in this dialog.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}

    /**
     * Opens product details in the child fragment manager, passing this fragment so the details
     * dialog reports back through dismissed.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }
}
