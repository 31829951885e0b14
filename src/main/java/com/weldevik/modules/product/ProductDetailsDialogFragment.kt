/*
 * Shows one product in a full-screen dialog. It fills the header from the ProductModel passed in
 * the arguments, checks the local coupon, watch-list and shopping-list tables on background
 * coroutines, and asks ProductViewModel for the full details, which then replace the product and
 * build the tabs. Selecting a tab maps the tab's text to a string resource id kept in tabSelected,
 * and the matching child fragment is swapped into the container. Quantity, add, favourite and
 * similar-item actions set productUpdated, and onDismiss turns that flag and itemDeleted into a
 * quantity update and a call to the static DialogDismissListener. initViews must run before
 * loadData, because loadData's coroutines use the DAOs that initViews creates.
 */
package com.weldevik.modules.product

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.ProductDetailsFragmentLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ProductDetailsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.RewardsModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.BadgesFragment
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.modules.shopping.SimilarItemsFragment
import com.weldevik.modules.shopping.WebDetailsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import kotlin.jvm.internal.Ref
import com.weldevik.utils.ApUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductColorByScore
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the details of a selected product.
 */
class ProductDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    SimilarItemsFragment.DismissSimilarItems, OnSwipeTouchListener.SwipeListener {
    //--------------------------------------
    // Variable
    //--------------------------------------

    internal lateinit var productDetailBinding: ProductDetailsFragmentLayoutBinding
    /**
     * The product on screen. It starts as the argument parcel, is replaced by the fetched details'
     * product and by changeProduct, and is the object handed to the dismiss listener.
     */
    internal lateinit var product: ProductModel
    /**
     * Read from the "isAisleTabShow" argument. When it is true, loadTabs selects the product
     * location tab as soon as the tabs are built.
     */
    private var isAisleTabShow = false
    /**
     * Stays null until the details API answers. loadData starts a fetch only while it is null, so
     * changeProduct clears it to force a new fetch.
     */
    private var productDetail: ProductDetailsModel? = null
    /**
     * The full "product" array from the details response. Its first entry becomes productDetail,
     * and mapPresent scans its tab titles.
     */
    private var productDetailsList: ArrayList<ProductDetailsModel>? = null
    /**
     * Set by the quantity buttons, the add and favourite actions and dismissSimilarItems.
     * onDismiss reads it to decide whether to push the quantity and what to report to the
     * listener.
     */
    private var productUpdated = false
    /**
     * 0 on a fresh view and 1 after changeProduct. When it is above 0, loadTabs reselects the
     * similar items tab after the new details arrive.
     */
    private var reloadScreen = 0
    /**
     * Holds a string resource id such as R.string.similar_items, not a tab position.
     * setCurrentTabFragment switches on this id.
     */
    private var tabSelected = 0
    /**
     * Reset at the start of loadTabs and set when a similar items tab is added, so the reselect
     * after changeProduct only happens when that tab exists.
     */
    private var selectedSimilarItems = false
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var shoppingDAO: ShoppingDAO
    private lateinit var favouriteDAO: FavouriteDAO
    private lateinit var couponDAO: CouponDAO
    /**
     * Used as the log tag and as the class name sent with the screen view in onResume.
     */
    private val simpleName = ProductDetailsDialogFragment::class.java.simpleName
    /**
     * Both context fields are set in onAttach from the same host object, once as an Activity and
     * once as a Context.
     */
    private lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface

    /**
     * The quantity button reports its old value here, and each step moves by product.minQuantity
     * rather than by one.
     */
    private val onValueChangeListener = object : QuantityButton.OnValueChangeListener {
        override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
            productUpdated = true
            // For example, with minQuantity 1 and oldValue 2, the quantity becomes 3 and the
            // button shows "3". Only the local product changes here, and the server update waits
            // until onDismiss.
            product.quantity = product.minQuantity + oldValue
            val updateFavText = (oldValue + product.minQuantity).toString()
            productDetailBinding.productDetailsDialogQuantityButton.setNumber(updateFavText, true)
        }

        override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
            // The quantity never goes below the product's minimum quantity
            if (oldValue - product.minQuantity < product.minQuantity) {
                return
            }
            productUpdated = true
            productDetailBinding.productDetailsDialogQuantityButton.setNumber(
                (oldValue - product.minQuantity).toString(),
                true
            )
            product.quantity = oldValue - product.minQuantity
        }

        // Unused, because the increment and decrement callbacks already set both the number and
        // the product quantity.
        override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {}
    }

    /**
     * Builds the tabs for the loaded product details.
     */
    private fun loadTabs() {
        // Every step of tab building and price styling runs in this try, so an exception is only
        // printed and the tabs built so far stay on screen.
        try {
            // Clearing first lets this run again after changeProduct without leaving duplicate
            // tabs behind.
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            selectedSimilarItems = false
            val productList = productDetailsList
            // The dietary labels tab is built only from the first model's tags and is added first,
            // so it takes position 0 when present.
            if (!productList?.get(0)?.product!!.tags.isNullOrEmpty()) {
                val tab = productDetailBinding.productDetailsDialogTabLayout.newTab()
                tab.tag = productList?.get(0)
                tab.text = resources.getString(R.string.dietary_labels)
                productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
            }
            var index = 0
            var mapIndex = 0
            if (productList != null) {
                // Each model adds at most one tab. Models titled dietary labels are skipped
                // because that tab was already added above.
                for (model in productList) {
                    val tab = productDetailBinding.productDetailsDialogTabLayout.newTab()
                    tab.tag = model
                    if (model.getTabTitle() != R.string.dietary_labels) {
                        if (model.getTabTitle() == R.string.product_location) {
                            if (AppPreferences.isStoreAisleAvailable()) {
                                // The location tab appears only when store aisles are enabled and
                                // the product has a positive aisle id and a non-empty map path.
                                if (product.aisleId > 0 && !product.mapPath.isNullOrEmpty()) {
                                    tab.setText(model.getTabTitle())
                                    productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                                    // tab.position is only valid once the tab has been added, so
                                    // it is read after addTab to record where the map tab landed.
                                    mapIndex = tab.position
                                }
                            }
                        } else if (model.getTabTitle() == R.string.similar_items) {
                            tab.setText(model.getTabTitle())
                            productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                            selectedSimilarItems = true
                            index = tab.position
                        } else {
                            // Any other title, such as nutrition facts, gets a tab only when that
                            // model carries a non-empty url.
                            if (model.url != null && model.url!!.isNotEmpty()) {
                                tab.setText(model.getTabTitle())
                                productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                            }
                        }
                    }
                }
                // Selecting a tab fires the OnTabSelectedListener registered in applyListener,
                // which calls handleTabClick and loads the map fragment.
                if (isAisleTabShow) {
                    tabSelected = R.string.product_location
                    val tabFind = productDetailBinding.productDetailsDialogTabLayout.getTabAt(mapIndex)
                    tabFind?.select()
                }
            }

            // The share button only shows when the fetched product has a non-empty shareable link,
            // since the share intent sends that link.
            productDetail!!.product!!.let {
                if (it.productDetailShareableLink != null && it.productDetailShareableLink!!.isNotEmpty()) {
                    productDetailBinding.productDetailsDialogShareButton.visibility = View.VISIBLE
                } else {
                    productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
                }
            }
            // trim().toString() turns a label made only of spaces into an empty string, so such a
            // label counts as no label.
            if (!productDetail?.product?.priceLabel.isNullOrEmpty() && productDetail?.product?.priceLabel?.trim().toString().isNotEmpty()) {
                // The white-label flag picks the price background. Without it the background is
                // transparent and the price text is forced to black.
                if (ConfigurationOperations.whiteLabelConfig(localContext).isShowGreenCostBg) {
                    productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.ic_bg_price
                    )
                }else{
                    productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(
                        localActivityContext,
                        R.color.transparent
                    )
                    productDetailBinding.productDetailsDialogPriceLabel.setTextColor(
                        ContextCompat.getColor(localActivityContext, R.color.black)
                    )
                }

            } else {
                productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.color.transparent
                )
            }

            // When there is an old price, it is shown struck through next to the current price on
            // the old-price background. This runs after the block above, so it overrides that
            // background and text colour.
            if (!productDetail?.product?.oldPriceLabel.isNullOrEmpty() && productDetail?.product?.oldPriceLabel?.trim().toString().isNotEmpty()) {

                productDetailBinding.productDetailsDialogPriceLabel.setTextColor(
                    ContextCompat.getColor(localActivityContext, R.color.white)
                )
                productDetailBinding.productDetailsDialogPriceLabel.text = productDetail!!.product!!.priceLabel
                productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.drawable.ic_bg_old_price
                )

                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogOldPriceLabel.text =
                    productDetail!!.product!!.oldPriceLabel
                // OR-ing the flag keeps the text view's existing paint flags and adds the
                // strike-through.
                productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags =
                    productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            } else {
                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.GONE
            }

            // The elvis operator binds tighter than ==, so a null label compares as "" and keeps
            // the price visible. Only the exact label "$0.00" hides the price row.
            if (productDetail?.product?.priceLabel ?: "" == "$0.00") {
                productDetailBinding.llPriceLabel.visibility = View.GONE
                productDetailBinding.productDetailsDialogPriceLabel.visibility = View.GONE
            } else {
                productDetailBinding.llPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogPriceLabel.text =
                    productDetail?.product?.priceLabel
                    ?: ""
            }

            // This follows a changeProduct reload. The similar items tab is selected again at the
            // position recorded while the tabs were built.
            if (reloadScreen > 0) {
                if (selectedSimilarItems) {
                    tabSelected = R.string.similar_items
                    val tab = productDetailBinding.productDetailsDialogTabLayout.getTabAt(index)
                    tab?.select()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Joins the configured extra description and the check-store text with one space between them,
     * and only when the configured text is non-empty.
     */
    private fun loadAddProdDescText() {
        if (!ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription.isNullOrEmpty()) {
            val msg = String.format(
                " %s",
                localActivityContext.resources.getString(R.string.check_store_for_final_prices)
            )
            val finalDesc =
                ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription + msg
            productDetailBinding.productDetailsDialogDescription.text = finalDesc
        }

    }

    /**
     * Populates the product details.
     */
    private fun loadData() {
        // The aisle and find-it views are reset to hidden first, and the store-aisle checks below
        // decide what to show again.
        productDetailBinding.productDetailsDialogFindIt.isEnabled = false
        productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
        productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
        productDetailBinding.productDetailsDialogTitleThree.visibility = View.GONE
        productDetailBinding.productDetailsDialogPriceLabel.text = product.priceLabel
        productDetailBinding.productDetailsDialogTitleOne.text = product.name2Label
        productDetailBinding.productDetailsDialogTitle.text = product.name
        productDetailBinding.productDetailsDialogAisle.text = product.aisleName
        // The description defaults to the check-store text on every load, which also replaces any
        // text left from a previous product.
        productDetailBinding.productDetailsDialogDescription.text =
            localActivityContext.resources.getString(R.string.check_store_for_final_prices)
        // Glide is given the application context so the request is not tied to this dialog's
        // lifecycle. Loading errors fall back to the same placeholder.
        Glide.with(localActivityContext.applicationContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productDetailBinding.productDetailsDialogImage)
        // These three lookups run on coroutines and update the views later. Their order here does
        // not decide which view updates first.
        shoppingItemCheck()
        syncFavorite()
        setUpCouponLink()
        if (AppPreferences.isStoreAisleAvailable()) {
            var isFindItShow = false
            // mapPresent reads productDetailsList, which is still null on the first call from
            // onViewCreated. The aisle views therefore stay hidden until the details fetch
            // succeeds and loadData runs again.
            if (mapPresent()) {
                if (product!!.aisleId > 0 && !product!!.mapPath.isNullOrEmpty()) {
                    isFindItShow = true
                    productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
                    productDetailBinding.productDetailsDialogFindIt.isEnabled = true
                }
                if (!isFindItShow) {
                    productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
                }
                // The aisle row only needs a positive aisle id, while the find-it state above also
                // needs a map path.
                if (product!!.aisleId > 0) {
                    productDetailBinding.llFintItBox.visibility = View.VISIBLE
                    productDetailBinding.productDetailsDialogAisle.visibility = View.VISIBLE
                } else {
                    productDetailBinding.llFintItBox.visibility = View.GONE
                    productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                }
            } else {
                productDetailBinding.llFintItBox.visibility = View.GONE
                productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
                productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                productDetailBinding.productDetailsDialogFindIt.isEnabled = false
            }
        } else {
            productDetailBinding.llFintItBox.visibility = View.GONE
            productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
            productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
        }

        // The == true check makes a null reward count as empty, so a null reward is hidden the
        // same way as a blank one.
        if (product.loyaltyReward?.isNotEmpty() == true) {
            productDetailBinding.productDetailsDialogFuelReward.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogFuelReward.text = product.loyaltyReward
        } else {
            productDetailBinding.productDetailsDialogFuelReward.visibility = View.GONE
        }
        // After a successful fetch, productDetail is set before loadData runs again, so this
        // branch cannot start a second fetch for the same product.
        if (productDetail == null) {
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            productDetailBinding.productDetailsDialogContainer.visibility = View.GONE

            //Fetch Product Detail from Api
            if (networkOn()) {
                // With no network the dialog keeps only the argument data, and the tabs and
                // container stay hidden.
                fetchProductDetailApiCall()
            }
        }
    }

    private fun setUpCouponLink() {

        // couponUrl starts non-null. It only becomes null when the coupon list is empty.
        var couponUrl: String? = StringBuilder().toString()

        // The coupon table is read on the IO dispatcher, and the coupon indicator is changed only
        // after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val list =
                couponDAO.fetchCouponsForProductCode(product.productCode.toString())
            withContext(Dispatchers.Main) {

                if (list.isNullOrEmpty()) {
                    couponUrl = null

                } else {
                    // The first coupon with a non-empty URL wins. If rows exist but none has a
                    // URL, couponUrl keeps its initial non-null value and the else branch below
                    // still runs.
                    for (model in list) {
                        if (!model.couponUrl.isNullOrEmpty()) {
                            couponUrl = model.couponUrl
                            break
                        }
                    }
                }
                if (couponUrl == null) {
                    productDetailBinding.productDetailsDialogCouponIndicator.visibility =
                        View.GONE
                } else {
                    setUpCouponLinkText(list, this@ProductDetailsDialogFragment, StringBuilder(), Ref.ObjectRef())
                }
            }
        }
    }

    /**
     * Initializes the views with default values.
     */
    private fun initViews() {
        // The DAOs are created before anything else, because loadData's coroutines and the click
        // handlers use these lateinit fields.
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        favouriteDAO = AppDatabase.getDatabase(localContext).favouriteDAO()
        shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()
        //observe watch list modification
        favouriteViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(
                localActivityContext.application
            )
        ).get(FavouriteViewModel::class.java)
        //observe shopping list modification
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(shoppingDAO, localActivityContext.application)
        ).get(ShoppingViewModel::class.java)
        //obtain product detail
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        ).get(ProductViewModel::class.java)

        // These defaults hide every optional view, and loadData, loadTabs and the fetch observer
        // show each one again only when its data is present.
        productDetailBinding.llPriceLabel.visibility = View.GONE
        productDetailBinding.productDetailsDialogAisle.visibility = View.GONE
        productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE

        //initialize default configuration
        productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
        productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
        productDetailBinding.productDetailsRuleText.visibility = View.GONE
        productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
        productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
        productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility = View.GONE

        // Clears the flag for a newly created view, so onDismiss only reacts to changes made in
        // this session.
        productUpdated = false
        checkAdditionalProductDescription()
    }

    /**
     * Shows what the argument product already holds. loadData then starts the online fetch itself
     * when details are missing.
     */
    private fun loadOfflineData() {
        loadData()
    }

    /**
     * Shows the extra description box when the white-label configuration has non-empty text for
     * it, and hides it otherwise.
     */
    private fun checkAdditionalProductDescription() {
        if (!ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription.isNullOrEmpty()) {
            productDetailBinding.llPlusTenCheckout.visibility = View.VISIBLE
            productDetailBinding.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text =
                ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription
        } else
            productDetailBinding.llPlusTenCheckout.visibility = View.GONE
    }

    /**
     * The choice is made by matching the tab's visible text, ignoring case, against the four known
     * titles.
     */
    private fun handleTabClick(tab: TabLayout.Tab) {
        try {
            val res = localContext.resources
            val mainHeaderTag = tab.text.toString()

            // A tab whose text matches none of these titles leaves tabSelected unchanged, so
            // setCurrentTabFragment shows the previously chosen content again.
            if (mainHeaderTag.equals(res.getString(R.string.similar_items), ignoreCase = true)) {
                tabSelected = R.string.similar_items
            }
            if (mainHeaderTag.equals(
                    res.getString(R.string.product_location),
                    ignoreCase = true
                )
            ) {
                tabSelected = R.string.product_location
            }
            if (mainHeaderTag.equals(
                    res.getString(R.string.nutrition_fact),
                    ignoreCase = true
                )
            ) {
                tabSelected = R.string.nutrition_fact
            }
            if (mainHeaderTag.equals(
                    res.getString(R.string.dietary_labels),
                    ignoreCase = true
                )
            ) {
                tabSelected = R.string.dietary_labels
            }
            setCurrentTabFragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Switches the current tab according to the user's selection.
     */
    private fun setCurrentTabFragment() {
        // Only the similar items branch fills this bundle, with the fetched product under the key
        // "product".
        val bundle = Bundle()
        when (tabSelected) {
            R.string.product_location -> {
                // The map label passed to FindItMapFragment is the aisle text already shown in the
                // header.
                val mapPath = productDetail?.product?.mapPath ?: ""
                val mapLabel = productDetailBinding.productDetailsDialogAisle.text.toString()
                replaceFragment(FindItMapFragment.newInstance(mapPath, mapLabel))
            }
            R.string.nutrition_fact -> {
                replaceFragment(
                    WebDetailsFragment.newInstance(
                        productDetail!!.product!!.detailTextMediaPath.toString(),
                        null
                    )
                )
            }
            R.string.similar_items -> {
                replaceFragment(
                    SimilarItemsFragment.getInstance(
                        this, bundle.apply {
                            putParcelable("product", productDetail!!.product)
                        }
                    )
                )
            }
            R.string.dietary_labels -> {
                replaceFragment(BadgesFragment.getInstance(productDetail!!.product!!.tags!!))

            }
        }

        // commit() in replaceFragment only schedules the transaction, so old views are cleared
        // here before the new fragment's view is attached. The step is skipped when the fragment
        // has no view.
        view?.let {
            productDetailBinding.productDetailsDialogContainer.removeAllViews()
            productDetailBinding.productDetailsDialogContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the content of the selected tab.
     */
    private fun replaceFragment(fragment: Fragment) {
        try {
            // When the dialog is not visible, the replacement is skipped rather than committed
            // later, and the tab shows no content.
            if (isVisible) {
                val fragmentManager = childFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                // childFragmentManager ties the tab fragments to this dialog, so they go away when
                // it is dismissed.
                fragmentTransaction.replace(
                    R.id.product_details_dialog_container,
                    fragment
                )
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                fragmentTransaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Checks whether the product map is available.
     */
    private fun mapPresent(): Boolean {
        // The check looks at the fetched models' titles, not at the tabs. It can therefore be true
        // even when loadTabs skipped the location tab for lack of an aisle id or map path.
        if (productDetailsList != null && productDetailsList!!.size > 0) {
            val productDetailList: List<ProductDetailsModel> = productDetailsList!!
            for (model in productDetailList) {
                // getTabTitle returns a string resource id, and the resolved text is compared to
                // the product location title ignoring case.
                val tabChecks = model.getTabTitle()
                val resourceValue =
                    localActivityContext.resources.getString(tabChecks)
                val errorMsg = resourceValue.equals(
                    localActivityContext.resources.getString(R.string.product_location),
                    ignoreCase = true
                )
                if (errorMsg) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Gets the position of the product map in the tabs.
     * The position is read from the tabs that were actually added.
     */
    private fun mapLocation(): Int {
        // Returns 0 when no tab has the location title, so callers then select the first tab
        // instead of the map.
        if (productDetailsList != null) {
            val tabLayout = productDetailBinding.productDetailsDialogTabLayout
            for (position in 0 until tabLayout.tabCount) {
                if (tabLayout.getTabAt(position)?.text.toString()
                        .equals(
                            localActivityContext.resources
                                .getString(R.string.product_location), ignoreCase = true
                        )
                ) {
                    return position
                }
            }
        }
        return 0
    }

    /**
     * Shows the fav icon according to the product's status.
     */
    private fun toggleFavoriteIcon() {
        try {
            // The company id is read once outside the UI block and reused, except in the
            // unfavourite branch, which reads it again.
            val companyId: Int = ConfigurationOperations.whiteLabelConfig(localContext).companyId()
            // This runs from syncFavorite's invokeOnCompletion, which can fire on the IO thread,
            // so the view changes are posted to the UI thread.
            localActivityContext.runOnUiThread {// Stuff that updates the UI
                // A positive watch-list item id means the product is a favourite. Both checked
                // branches set the same icon and differ only in the tint used when the V4 menu is
                // on.
                if (product!!.watchListItemId > 0) {
                    if (companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_HARPS ||
                        companyId == ConstantsValues.C_ID_TEN_BOX
                    ) {
                        productDetailBinding.productDetailsDialogFavButton
                            .setImageDrawable(
                                ContextCompat
                                    .getDrawable(localContext, R.drawable.ic_shoppinglist_fav_action_button_checked)
                            )
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                            productDetailBinding.productDetailsDialogFavButton
                                .setColorFilter(
                                    ContextCompat
                                        .getColor(localContext, R.color.iconColor)
                                )
                        }
                    } else {
                        productDetailBinding.productDetailsDialogFavButton
                            .setImageDrawable(
                                ContextCompat
                                    .getDrawable(localContext, R.drawable.ic_shoppinglist_fav_action_button_checked)
                            )
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                            productDetailBinding.productDetailsDialogFavButton
                                .setColorFilter(
                                    ContextCompat
                                        .getColor(localContext, R.color.favColor)
                                )
                        }
                    }
                } else {
                    productDetailBinding.productDetailsDialogFavButton
                        .setImageDrawable(
                            ContextCompat
                                .getDrawable(localContext, R.drawable.ic_product_detail_unfav)
                        )
                    // Unfavourite tinting only happens with the V4 menu on. For the listed company
                    // ids it uses unFavColor, and otherwise the icon keeps its untinted look.
                    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                        if (ConfigurationOperations.whiteLabelConfig(localContext).companyId()
                            == ConstantsValues.C_ID_MORE_REWARDS
                        ) {
                            productDetailBinding.productDetailsDialogFavButton
                                .setImageDrawable(
                                    ContextCompat
                                        .getDrawable(localContext, R.drawable.ic_product_detail_unfav)
                                )
                        } else if (companyId == ConstantsValues.C_ID_HORNBACHER ||
                            companyId == ConstantsValues.C_ID_HARPS || companyId == ConstantsValues.C_ID_TEN_BOX
                        ) {
                            productDetailBinding.productDetailsDialogFavButton
                                .setColorFilter(
                                    ContextCompat
                                        .getColor(localContext, R.color.unFavColor)
                                )
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Besides being printed, the error is also reported to Crashlytics, which is the only
            // place in this class that does so.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Fetches whether product is in the watch list or not.
     */
    private fun syncFavorite() {
        // The watch-list id is only written when a match is found. A product that is no longer
        // favourited keeps its old id unless the caller clears it first, as the unfavourite click
        // does.
        lifecycleScope.launch(Dispatchers.IO) {
            val watchListItemId =
                favouriteDAO.searchWatchListProduct(product.productCode ?: "")
            if (watchListItemId > 0) {
                product.watchListItemId =
                    favouriteDAO.searchWatchListItem(product.productCode ?: "") ?: 0L
            }
        }.invokeOnCompletion {
            toggleFavoriteIcon()
        }
    }

    /**
     * Checks if the product is in the Shopping list or not.
     */
    private fun shoppingItemCheck() {
        // The lookup runs on IO, and the product fields and buttons are then updated on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val shoppingItem =
                ShoppingOperations.shoppingListProductLookUp(product, localContext, listId())
            withContext(Dispatchers.Main) {

                // When no shopping-list row is found, the product fields are left as they were and
                // only the button state is refreshed.
                shoppingItem?.let { item ->
                    shoppingItem.let {
                        product.quantity = item.quantity
                        product.quantityValue = item.quantity
                        product.shoppingListItemId = item.shoppingItemId
                        product.listId = item.listId
                        product.itemLabel = item.itemLabel
                        // offers becomes 1 for an offer with mail notification and -1 for an offer
                        // without it. When no offer was added, offers is left unchanged.
                        if (shoppingItem.isOfferAdded) {
                            if (shoppingItem.isOfferMailNotify) {
                                product.offers = 1
                            } else {
                                product.offers = -1
                            }
                        }
                    }
                }
                toggleAddButton()
            }

        }

    }

    /**
     * Toggles the add button according to the product's status in the shopping list.
     */
    private fun toggleAddButton() {
        // A positive shopping-list item id means the product is already listed. The quantity
        // stepper and the list text then replace the add button.
        if (product.shoppingListItemId > 0) {
            productDetailBinding.productDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            productDetailBinding.productDetailsDialogQuantityButton.visibility =
                View.VISIBLE
            productDetailBinding.productDetailsDialogAddButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility =
                View.VISIBLE
        } else {
            productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE
        }


    }

    private fun quantityUpdate() {
        // Called from onDismiss: ShoppingOperations' scope outlives the closing dialog, whose own
        // scope may be cancelled before the update starts.
        ShoppingOperations.coroutineScope.launch(Dispatchers.IO) {
            product.listId = listId()
            product.customerId = customerId
            // A positive target item id takes priority over the product's own shopping-list item
            // id. For example, target 0 and item 57 sends 57.
            var shoppingItemProdId =
                product.targetShoppingListItemId
            if (shoppingItemProdId <= 0) {
                shoppingItemProdId = product.shoppingListItemId
            }
            Logger.d(simpleName, "quantityUpdate: ${product.quantity}")
            product.shoppingListItemId = shoppingItemProdId
            // The list row and the server's list get the new quantity.
            ShoppingOperations.updateProductQuantity(product, ProductSource.PRODUCTDETAIL, listId(),
                localContext, this@ProductDetailsDialogFragment, shoppingViewModel)

            withContext(Dispatchers.Main) {
                toggleAddButton()
            }
        }

    }

    /**
     * Sets the score.
     */
    private fun setScore(score: Double) {
        // The score is only styled for one configured company id, and the container's visibility
        // is set to GONE in both branches.
        if (ConfigurationOperations.whiteLabelConfig(localActivityContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
            val medium = Typeface.createFromAsset(
                localContext
                    .assets, "fonts/lato_semibold.ttf"
            )

            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility =
                View.GONE
            // toInt truncates toward zero, so a score of 72.9 shows as "72".
            productDetailBinding.liveWellScore.tvProductScore.text = score.toInt().toString()
            productDetailBinding.liveWellScore.tvProductScore.typeface = medium

            val shape = GradientDrawable()
            shape.cornerRadius =
                localContext.resources.getDimension(R.dimen.activity_horizontal_margin_half_half)
            // GetProductColorByScore returns a colour resource id, which ContextCompat resolves
            // into the shape's fill colour.
            shape.setColor(
                ContextCompat.getColor(
                    localContext, GetProductColorByScore.getColor(
                        score
                    )
                )
            )
            // setPadding takes raw pixels, so this inset does not scale with screen density.
            productDetailBinding.liveWellScore.llProductScore
                .setPadding(8, 4, 8, 4)
            productDetailBinding.liveWellScore.llProductScore
                .background = shape
        } else {
            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility =
                View.GONE
        }
    }

    /**
     * Retrieves the product details via API response.
     */
    private fun fetchProductDetailApiCall() {
        // The loader is turned off in the observer as soon as any response arrives, including a
        // failed or empty one.
        productDetailBinding.setLoaderOn(true)
        productViewModel.getProductDetailVMProcess(
            browseStoreId,
            listId(),
            true,
            product.productCode.toString()
        )
        // Each call observes the new LiveData that getProductDetailVMProcess has just made, so
        // it gets this product's response only.
        productViewModel.productDetailsObserver
            .observe(viewLifecycleOwner, { response: BaseApiResponse? ->
                productDetailBinding.setLoaderOn(false)

                if (response != null && response.isSuccessful && response.getResponseArray(
                        "product",
                        ProductDetailsModel::class.java
                    ).isNotEmpty()
                ) {
                    // A success needs a non-null, successful response with a non-empty "product"
                    // array. Anything else leaves the dialog showing only the argument data.
                    productDetailsList = ArrayList()
                    productDetailsList = response.getResponseArray(
                        "product",
                        ProductDetailsModel::class.java
                    )
                    productDetail = productDetailsList?.get(0)
                    // The shopping-list item id and checked-by customer come from the product
                    // passed in, because the fetched copy is then used in its place.
                    productDetail!!.product!!.shoppingListItemId = product.shoppingListItemId
                    productDetail?.product?.checkedByCustomerId = product.checkedByCustomerId
                    product = productDetail!!.product!!
                    // loadData runs again with the fetched product. Because productDetail is
                    // already set, it refreshes the views without fetching again.
                    loadData()
                    if (networkOn()) {

                        // The score is only shown while online and when it is above 0.0. A missing
                        // score counts as 0.0 and hides the container.
                        if ((productDetail?.product?.score ?: 0.0) > 0.0) {
                            setScore(productDetail?.product?.score!!)
                        } else {
                            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility =
                                View.GONE
                        }

                    } else {
                        productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility =
                            View.GONE
                    }
                    productDetailBinding.productDetailsDialogTabLayout.visibility = View.VISIBLE
                    // Tabs are built only after productDetail and product are replaced, since
                    // loadTabs reads the new product's aisle id and map path.
                    loadTabs()

                    if (productDetail!!.product!!.storePromotionRules != null) {
                        productDetailBinding.productDetailsRuleText.visibility = View.VISIBLE
                        val msg = String.format("%s", productDetail!!.product!!.storePromotionRules)
                        productDetailBinding.productDetailsRuleText.text = msg
                    } else {
                        productDetailBinding.productDetailsRuleText.visibility = View.GONE
                    }
                    // The expiry line shows the "expires" text followed by the product's
                    // expiryDate(), and only when a timestamp is present.
                    if (productDetail!!.product!!.expirationTimestamp != null) {
                        productDetailBinding.productDetailsDialogDate.visibility = View.VISIBLE
                        val expiresMsg = arrayOf<Any?>(
                            localActivityContext.resources.getString(R.string.expires),
                            productDetail!!.product!!.expiryDate()
                        )
                        val msg = String.format("%s %s", expiresMsg[0], expiresMsg[1])
                        productDetailBinding.productDetailsDialogDate.text =
                            msg
                    } else {
                        productDetailBinding.productDetailsDialogDate.visibility = View.GONE
                    }
                    // A null or empty reward hides the whole reward row here, while loadData only
                    // hides the reward text view.
                    if (productDetail!!.product!!.loyaltyReward != null) {
                        if (!TextUtils.isEmpty(productDetail!!.product!!.loyaltyReward)) {
                            productDetailBinding.llProductDetailsDialogFuel.visibility = View.VISIBLE
                            productDetailBinding.productDetailsDialogFuelReward.text =
                                productDetail!!.product!!.loyaltyReward
                        } else {
                            productDetailBinding.llProductDetailsDialogFuel.visibility = View.GONE
                        }
                    } else {
                        productDetailBinding.llProductDetailsDialogFuel.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Applies listener for specific events.
     */
    private fun applyListener() {
        productDetailBinding.productDetailsDialogAddButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFindIt.setOnClickListener(this)
        productDetailBinding.productDetailsDialogShareButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogCouponIndicator.setOnClickListener(this)
        productDetailBinding.productDetailsDialogAisle.setOnClickListener(this)
        // The score tap opens the deeplink template stored in preferences, with every "##UPC##"
        // replaced by the product code. A missing template gives an empty string for the URI.
        productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.setOnClickListener {
            val customUrl = AppPreferences.get("externalAppProductDeeplink") ?: ""
            val url = customUrl.replace("##UPC##", product.productCode ?: "")
            Logger.e("ProductDetailsDialogFragment", "url:$url")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        // The swipe listener is on the main layout, and of the four directions only onSwipeBottom
        // acts, closing the dialog.
        productDetailBinding.productDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        productDetailBinding.productDetailsDialogClose.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFavButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogQuantityButton
            .setOnValueChangeListener(onValueChangeListener)
        productDetailBinding.productDetailsDialogTabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Both select and reselect route to handleTabClick, so tapping the current tab
                // loads its content again.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    handleTabClick(tab!!)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    handleTabClick(tab!!)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
    }

    /**
     * Interfaces to notify the product change status.
     */
    interface ProductDetailCallBack {
        /**
         * Updates the quantity in shopping list.
         *
         * @param productModel [ProductModel]
         */
        fun productDetailItemQuantity(productModel: Any?)

        /**
         * Updates the watch list as favorite.
         *
         * @param productModel [ProductModel]
         */
        fun productDetailItemFav(productModel: Any?)

        /**
         * Updates the watch list as unfavorite.
         *
         * @param productModel [ProductModel]
         */
        fun productDetailItemUnFav(productModel: Any?)

    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or these casts throw.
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
    ): View? {
        // The binding is inflated here so that onViewCreated, initViews and the other methods can
        // use it. All of them read the lateinit field.
        productDetailBinding =
            ProductDetailsFragmentLayoutBinding.inflate(
                inflater, container, false
            )
        productDetailBinding.lifecycleOwner = this
        // A recreated view starts with no pending reselect of the similar items tab.
        reloadScreen = 0
        productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
        // With the V4 menu on, the add button, share icon, tabs, progress bar and list text take
        // the configured button and link colours.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {

            val mDrawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )!!
            // The drawable is wrapped before tinting so that the tint applies to this button's
            // copy.
            val wrappedDrawable = DrawableCompat.wrap(mDrawable)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
            productDetailBinding.productDetailsDialogAddButton
                .background = wrappedDrawable
            productDetailBinding.productDetailsDialogAddButton
                .setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
            productDetailBinding.productDetailsDialogShareButton
                .setColorFilter(
                    ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
                )
            productDetailBinding.productDetailsDialogTabLayout.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            productDetailBinding.productDetailsDialogTabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )

            productDetailBinding.progressBarContainer.coreProgressBar
                .setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
            productDetailBinding.tvProductDetailsFragmentListText
                .setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.action_link_color
                    )
                )

        }

        return productDetailBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle is named intent here. It comes from getInstance, which always sets
        // "product" and, in the second overload, "isAisleTabShow".
        val intent = arguments
        if (intent != null && intent.containsKey("isAisleTabShow")) {
            isAisleTabShow = intent.getBoolean("isAisleTabShow")
        }
        if (intent != null && intent.containsKey("product")) {
            // From Android 13 (API 33), the typed getParcelable overload is used, and the older
            // untyped call is kept for lower versions.
            val parcelable: ProductModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelable("product", ProductModel::class.java)
            } else {
                intent.getParcelable<ProductModel>("product")
            }
            if (parcelable == null) {
                // Without a product there is nothing to show, so the dialog closes. Using
                // dismissAllowingStateLoss avoids an exception when the state has already been
                // saved.
                dismissAllowingStateLoss()
            } else {
                product = parcelable
                // The order matters: initViews creates the DAOs and view models, loadOfflineData
                // uses them, and listeners are attached last so no click arrives before setup.
                initViews()
                loadOfflineData()
                applyListener()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }


    override fun onResume() {
        super.onResume()
        // Each resume reports a "Product Details" screen view with the class name.
        trackScreenView("Product Details", simpleName)
    }

    /**
     * Initiates the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog gets an empty LinearLayout as a placeholder, and DialogFragment then puts the
        // view from onCreateView into the dialog.
        val mainLayout = LinearLayout(localActivityContext)
        mainLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(mainLayout)
        // The transparent window background and the MATCH_PARENT size let the fragment layout draw
        // the whole screen with its own background.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!
            .attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Adding the fragment with commitAllowingStateLoss lets show be called after the host saved
     * its state without throwing. Other errors are printed and the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overrides dismissing the similar items fragments.
     */
    override fun dismissSimilarItems(isUpdated: Boolean) {
        // itemDeleted is set before dismiss, so onDismiss skips the quantity update and reports
        // dismissed(true) when isUpdated is true.
        shoppingItemCheck()
        product.itemDeleted = true
        productUpdated = isUpdated
        dismiss()
    }

    /**
     * Called with another product from the similar items list. Clearing productDetail makes
     * loadData fetch that product's details.
     */
    override fun changeProduct(product: ProductModel?) {
        if (product != null) {
            this.product = product
            productDetail = null
            loadData()
            // reloadScreen is set after loadData, but the fetch answers asynchronously, so
            // loadTabs still sees 1 and reselects the similar items tab.
            reloadScreen = 1
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The server update only runs for a changed product that is on a list and was not removed.
        // For example, an increment on a listed item leads to quantityUpdate.
        if (productUpdated) {
            if (product.shoppingListItemId > 0L) {
                if (!product.itemDeleted) {
                    quantityUpdate()
                }
            }
        }
        // The listener gets the product when it was changed and kept, true when it was changed and
        // removed, and null when nothing changed.
        if (dialogDismissListener != null) {
            if (productUpdated) {
                if (!product.itemDeleted) {
                    dialogDismissListener!!.dismissed(product)
                } else {

                    dialogDismissListener!!.dismissed(true)
                }
            } else {
                dialogDismissListener?.dismissed(null)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Implementation of click listener for UI element actions.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The add button turns the loader on. It is turned off only in the delayed block,
            // after the add response arrives.
            R.id.product_details_dialog_add_button -> {
                productDetailBinding.setLoaderOn(true)
                productUpdated = true
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(product), product,
                    ProductSource.PRODUCTDETAIL, listId(), localActivityContext,
                    viewLifecycleOwner, shoppingViewModel, mainActivityInterface
                ).observe(viewLifecycleOwner, { response ->
                    Handler(Looper.getMainLooper()).postDelayed({
                        shoppingItemCheck()
                        NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                        trackAction("Add Product")
                        // productDetail is already set by then, so this loadData refreshes the
                        // views without another fetch.
                        loadData()
                        productDetailBinding.setLoaderOn(false)
                    }, 250)
                })


            }
            R.id.product_details_dialog_close -> dismiss()
            R.id.product_details_dialog_fav_button -> {
                val wathcListItemId = product.watchListItemId
                productUpdated = true
                // A positive watch-list id means the product is a favourite, so this tap removes
                // it. Otherwise it adds the product, but only when the network is on.
                if (wathcListItemId > 0L) {
                    FavouriteOperations.removeFromWatchList(
                        product, favouriteDAO, favouriteViewModel,
                        viewLifecycleOwner, localActivityContext
                    ).observe(viewLifecycleOwner,
                        { response ->
                            if (response != null && response.isSuccessful) {
                                // The id is cleared before syncFavorite, because syncFavorite only
                                // writes the id when it finds a match.
                                product.watchListItemId = 0L
                                syncFavorite()

                                productDetailCallBack?.productDetailItemUnFav(product)
                            }
                        })
                } else {
                    trackAction("Favorite")
                    if (networkOn()) {
                        FavouriteOperations.addToWatchList(
                            product,
                            favouriteDAO, favouriteViewModel,
                            viewLifecycleOwner, localActivityContext
                        ).observe(
                            viewLifecycleOwner,
                            { response ->
                                if (response != null && response.isSuccessful) {
                                    NotifyUser.notifyWatchlist(
                                        localActivityContext, notifyHeader
                                    )
                                }
                                // Unlike the removal branch, the favourite callback and the icon
                                // refresh run for any response, including a failed one.
                                syncFavorite()

                                productDetailCallBack?.productDetailItemFav(product)
                            })
                    }
                }
            }
            // The shared text is the fetched shareable link. The button is only visible when
            // loadTabs found a non-empty link.
            R.id.product_details_dialog_share_button -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    val shareUrl = productDetail?.product?.productDetailShareableLink
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    // Guest users get a generic subject line, and other users get one that starts
                    // with their name.
                    if (isGuestUser) {
                        val productName = productDetail?.product?.name
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Checkout this product!" + " $productName"
                        )
                    } else {
                        val customerName = name
                        val productName = productDetail?.product?.name
                        putExtra(
                            Intent.EXTRA_SUBJECT, "$customerName shared this product"
                                    + " $productName with you."
                        )
                    }
                    type = "text/plain"
                }
                startActivity(sendIntent)
                trackAction("Share Product")
            }

            R.id.product_details_dialog_coupon_indicator -> {

                // The coupon table is queried again at tap time through a new DAO, so the result
                // reflects the current stored coupons.
                lifecycleScope.launch(Dispatchers.IO) {
                    val couponDAO =
                        AppDatabase.getDatabase(localActivityContext).couponDAO()
                    val couponList =
                        couponDAO.fetchCouponsForProductCode(product.productCode ?: "")
                    withContext(Dispatchers.Main) {
                        // An empty list opens the rewards coupon screen through the host activity
                        // and closes this dialog. A non-empty list opens CouponDialog as a child
                        // dialog instead.
                        if (couponList.isNullOrEmpty()) {
                            trackAction("Coupons")
                            val type = RewardsModel.ProductCoupon
                            val bundle = Bundle()
                            bundle.putString(
                                ApUtility.REWARD_ACTION_FRAGMENT, type
                            )
                            bundle.putParcelableArrayList(
                                ApUtility.COUPON_LIST,
                                ArrayList(couponList)
                            )
                            mainActivityInterface.openRewardsAction(bundle)
                            dismiss()
                        } else {
                            // The code passed to CouponDialog is the first coupon's text2ClipCode.
                            // Its toString gives "null" when that code is missing.
                            val productCode = couponList[0]?.text2ClipCode
                            CouponDialog.getInstance(
                                product,
                                couponList,
                                productCode.toString(), null
                            )
                                .show(childFragmentManager, "CouponDialog")
                        }
                    }
                }
            }
            // Find-it only acts when the fetched models include a location title. It then selects
            // the map tab, or the first tab when no tab has that title.
            R.id.product_details_dialog_find_it -> if (mapPresent()) {
                val location = mapLocation()
                val tab = productDetailBinding.productDetailsDialogTabLayout.getTabAt(location)
                tab?.select()
            }
            R.id.product_details_dialog_aisle -> {
                // The aisle label selects the map tab without checking mapPresent, so it falls
                // back to the first tab when no location tab exists.
                val location = mapLocation()
                val tab = productDetailBinding.productDetailsDialogTabLayout.getTabAt(location)
                tab?.select()
            }
        }
    }

    companion object {
        //==========================================
        // Variable
        //==========================================

        internal var dialogDismissListener: DialogDismissListener? = null
        /**
         * Both listeners are static, so they are shared by every instance, and the most recent
         * getInstance or initializer call decides who receives events.
         */
        internal var productDetailCallBack: ProductDetailCallBack? = null

        //==========================================
        // Function
        //==========================================

        /**
         * Initializes the instance of [ProductDetailsDialogFragment].
         */
        fun getInstance(
            product: ProductModel, listener: DialogDismissListener
        ): ProductDetailsDialogFragment {
            val productDetailsDialogFragment =
                ProductDetailsDialogFragment()
            val bundle =
                Bundle()
            bundle.putParcelable("product", product)
            productDetailsDialogFragment.arguments = bundle
            // Setting the listener here replaces the one from any dialog created earlier.
            // getInstance is therefore the only supported way to build this fragment.
            dialogDismissListener = listener
            return productDetailsDialogFragment
        }

        fun getInstance(
            product: ProductModel, isAisleTabShow: Boolean,
            listener: DialogDismissListener
        ): ProductDetailsDialogFragment {
            val productDetailsDialogFragment =
                ProductDetailsDialogFragment()
            val bundle =
                Bundle()
            bundle.putParcelable("product", product)
            // Passing true opens the dialog on the product location tab once the details load and
            // the map tab exists.
            bundle.putBoolean("isAisleTabShow", isAisleTabShow)
            productDetailsDialogFragment.arguments = bundle
            dialogDismissListener = listener
            return productDetailsDialogFragment
        }


        /**
         * Initializes the instance of [ProductDetailCallBack].
         */
        fun initializedProductDetailCallBack(productDetailCallBack: ProductDetailCallBack) {
            // The callback gets productDetailItemFav and productDetailItemUnFav after favourite
            // changes. Nothing in this class calls productDetailItemQuantity.
            this.productDetailCallBack = productDetailCallBack
        }
    }

    /**
     * Left and right swipes do nothing, so the swipe listener only reacts to a downward swipe.
     */
    override fun onSwipeLeft() {

    }

    override fun onSwipeRight() {
    }

    override fun onSwipeBottom() {
        // A downward swipe closes the dialog the same way as the close button, so onDismiss still
        // reports changes.
        dismiss()
    }

    override fun onSwipeTop() {
    }
}
