/*
 * Shows coupons from the local database in a two-column grid and lets the user clip them, add
 * clipped ones to the shopping list, or open their details. onCreateView reads tag, name and
 * search text from the arguments and picks one of four loaders. Each loader queries the DAO on the
 * IO dispatcher, switches to Main, drops coupons that have no expiry or have already expired, and
 * attaches a fresh adapter. Clipping goes through CouponViewModel, then writes the result to the
 * DAO and the adapter. The companion holds state that every instance shares: couponUpdated,
 * productSource and the points-balance and banner callbacks, so the initialize functions must run
 * before those callbacks can fire.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentProductCardListBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.DateStyle
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the adapter's click listener and as the shopping bottom sheet's callback, so removals
 * from the shopping list can reset the clip state shown on the cards.
 */
class FragmentCouponCardList : CoreFragment(), ListItemClicked,
        BottomSheetShoppingList.BottomSheetCallBack {
    /**
     * Last direction sent to the banner callback. It starts true while isScrolledDown starts
     * false, so the first drag that reads false fires onBannerAnimate(false).
     */
    private var lastScrollDown = true
    /**
     * Overwritten on every onScrolled call. It is true only when the latest dy was negative.
     */
    private var isScrolledDown = false

    /**
     * Told only when the scroll direction changes, not on every scroll event.
     */
    interface CouponBannerAnimationCallBack {
        fun onBannerAnimate(isScrolledDown: Boolean)
    }

    /**
     * Set in onAttach and holds the same object as localActivityContext; reading any lateinit
     * field here before it is set throws.
     */
    private lateinit var localContext: Context
    private lateinit var productCardListBinding: FragmentProductCardListBinding
    /**
     * Replaced by a new instance on each load that returns rows; it is never updated in place by
     * the loaders.
     */
    private lateinit var couponsAdapter: CouponCardListAdapter
    private lateinit var nameData: String
    private lateinit var tagData: String
    private lateinit var searchText: String
    private lateinit var listItemClicked: ListItemClicked
    private lateinit var couponDAO: CouponDAO
    private lateinit var localActivityContext: Activity
    private lateinit var mainActivityInterface: MainActivityInterface
    // Set by newInstance for this fragment alone, so the header goes with it.
    private var notifyHeader: ViewGroup? = null

    /**
     * Passed to mainActivityInterface.refreshPointsBalance after a coupon with a positive point
     * requirement is clipped.
     */
    interface PointsBalanceCallBack {
        fun refreshPointsBalance(isRefresh: Boolean)
    }

    private lateinit var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * The host must implement MainActivityInterface and be an Activity; otherwise these casts
     * throw ClassCastException before any view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * The bottom sheet callback is registered before the try block. Any later exception is
     * recorded in Crashlytics, and the root view is still returned, possibly without a layout
     * manager or data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        productCardListBinding = FragmentProductCardListBinding.inflate(inflater, container, false)

        bottomSheetCallBack = this
        // Hands this fragment to BottomSheetShoppingList so that delete and clear-all events reach
        // the adapter below.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)

        try {
            productCardListBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))

            listItemClicked = this

            // Throws if the fragment was built without arguments, as newInstance always sets them;
            // a missing key yields an empty string.
            val bundle = requireArguments()
            nameData = bundle.getString("name", "")
            tagData = bundle.getString("tag", "")
            searchText = bundle.getString("searchText", "")

            // Uses a two-column grid with half horizontal margins on both sides and a bottom
            // padding of the fab_size dimension.
            productCardListBinding.rvProductCardList.layoutManager = GridLayoutManager(localContext, 2)
            productCardListBinding.rvProductCardList.setPadding(
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half),
                    0, resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half),
                    resources.getDimensionPixelSize(R.dimen.fab_size))


            // Scoped to this fragment and later passed into ShoppingOperations by
            // addCouponToShoppingList.
            shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application))
                    .get(ShoppingViewModel::class.java)

            // The DAO is ready before any loader below runs, because every loader uses it on the
            // IO dispatcher.
            couponDAO = AppDatabase.getDatabase(localContext).couponDAO()

            // A non-empty tag takes precedence. A tag equal to R.string.all, ignoring case, loads
            // everything; any other tag filters by tag. For example, "ALL" matching the string
            // "all" calls populateAllCoupons.
            if (tagData.isNotEmpty()) {
                if (tagData.equals(resources.getString(R.string.all), true)) {
                    populateAllCoupons(searchText)
                } else
                    populateCouponsByTag(tagData, searchText)
            } else {
                // With no tag, the redeem-points screen on top lists only coupons that cost
                // points; every other screen lists coupons by category name.
                if (mainActivityInterface.getCurrentTopFragment() == FragmentId.FragmentRedeemPointRewards)
                    populatePointsBalanceCoupons()
                else if (mainActivityInterface.getCurrentTopFragment() == FragmentId.CouponListFragment)
                    populateCouponsByCategory(nameData, searchText)
                else
                    populateCouponsByCategory(nameData, searchText)
            }

            // Works with the banner callback to report scroll direction while the user drags the
            // list.
            productCardListBinding.rvProductCardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A negative dy means the content moved toward its start.
                    isScrolledDown = dy < 0
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        // Reads isScrolledDown 500 ms after the drag starts, after onScrolled has
                        // updated it. Example: an upward drag sets it false, lastScrollDown was
                        // true, so the callback gets false once; further upward drags send
                        // nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (lastScrollDown != isScrolledDown) {
                                lastScrollDown = isScrolledDown
                                // Skipped when initializeBannerAnimateCallBack was never called.
                                couponBannerAnimationCallBack?.onBannerAnimate(isScrolledDown)
                            }
                        }, 500)
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        return productCardListBinding.root
    }

    /**
     * The search text is wrapped in % so the DAO receives a contains-style pattern, while the
     * category name is passed as it is.
     */
    private fun populateCouponsByCategory(categoryName: String, searchText: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchCouponByCategoryName("%$searchText%", categoryName)

            withContext(Dispatchers.Main) {
                // An empty or null result hides the list, and any adapter from an earlier load
                // stays attached but unseen.
                if (couponsList.isNullOrEmpty()) {
                    productCardListBinding.rvProductCardList.visibility = View.GONE
                } else {
                    // only coupons that have not expired yet
                    val filteredCoupons = ArrayList<CouponModel>()
                    couponsList.forEach {
                        // Coupons with a null expiration timestamp are dropped. The rest are
                        // parsed with the DEFAULT_TIMESTAMP pattern in an English locale and kept
                        // while the expiry is not before now; one expiring at exactly the current
                        // millisecond is kept.
                        val expirationTimestamp = it.expirationStoreTimestamp
                        if (expirationTimestamp != null) {
                            val milliSeconds = DateOperations.getMilliseconds(expirationTimestamp,
                                    SimpleDateFormat(DateStyle.DEFAULT_TIMESTAMP.format, Locale.ENGLISH))
                            if (milliSeconds >= System.currentTimeMillis())
                                filteredCoupons.add(it)
                        }
                    }

                    // Shown even when every coupon was filtered out, in which case the grid is
                    // visible but empty.
                    productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                    couponsAdapter = CouponCardListAdapter(filteredCoupons, localActivityContext, listItemClicked)
                    productCardListBinding.rvProductCardList.adapter = couponsAdapter
                }
            }
        }
    }

    private fun populateCouponsByTag(tagName: String, searchText: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Unlike the category loader, the tag is also wrapped in %, so a partial tag matches.
            val couponsList = couponDAO.fetchCouponByTagName("%$searchText%", "%$tagName%")

            withContext(Dispatchers.Main) {
                // Here alone the update is skipped when the fragment is no longer visible or added
                // by the time the query returns.
                if (isVisible && isAdded) {
                    if (couponsList.isNullOrEmpty()) {
                        productCardListBinding.rvProductCardList.visibility = View.GONE
                    } else {
                        val filteredCoupons = ArrayList<CouponModel>()
                        couponsList.forEach {
                            val expirationTimestamp = it.expirationStoreTimestamp
                            if (expirationTimestamp != null) {
                                val milliSeconds = DateOperations.getMilliseconds(expirationTimestamp,
                                        SimpleDateFormat(DateStyle.DEFAULT_TIMESTAMP.format, Locale.ENGLISH))
                                if (milliSeconds >= System.currentTimeMillis())
                                    filteredCoupons.add(it)
                            }
                        }

                        productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                        couponsAdapter = CouponCardListAdapter(filteredCoupons, localActivityContext, listItemClicked)
                        productCardListBinding.rvProductCardList.adapter = couponsAdapter
                    }
                }
            }
        }
    }

    /**
     * Callers pass the non-null searchText field. A null value would appear as the text null
     * inside the pattern, because of Kotlin string templates.
     */
    private fun populateAllCoupons(searchText: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchAllCoupons("%$searchText%")

            withContext(Dispatchers.Main) {
                if (couponsList.isNullOrEmpty()) {
                    productCardListBinding.rvProductCardList.visibility = View.GONE
                } else {
                    val filteredCoupons = ArrayList<CouponModel>()
                    couponsList.forEach {
                        val expirationTimestamp = it.expirationStoreTimestamp
                        if (expirationTimestamp != null) {
                            val milliSeconds = DateOperations.getMilliseconds(expirationTimestamp,
                                    SimpleDateFormat(DateStyle.DEFAULT_TIMESTAMP.format, Locale.ENGLISH))
                            if (milliSeconds >= System.currentTimeMillis())
                                filteredCoupons.add(it)
                        }
                    }

                    productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                    couponsAdapter = CouponCardListAdapter(filteredCoupons, localActivityContext, listItemClicked)
                    productCardListBinding.rvProductCardList.adapter = couponsAdapter
                }
            }
        }
    }

    /**
     * Reads the searchText field directly, not a parameter.
     */
    private fun populatePointsBalanceCoupons() {
        lifecycleScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchAllCoupons("%$searchText%")

            withContext(Dispatchers.Main) {
                // Keeps coupons whose pointRequirement text differs from exactly "0.0". A null
                // requirement passes, because null is not equal to "0.0", and a null list becomes
                // empty.
                val filterByPoints = couponsList?.filter { it.pointRequirement != "0.0" } ?: ArrayList()
                if (filterByPoints.isEmpty()) {
                    productCardListBinding.rvProductCardList.visibility = View.GONE
                } else {
                    val filteredCoupons = ArrayList<CouponModel>()
                    filterByPoints.forEach {
                        val expirationTimestamp = it.expirationStoreTimestamp
                        if (expirationTimestamp != null) {
                            val milliSeconds = DateOperations.getMilliseconds(expirationTimestamp,
                                    SimpleDateFormat(DateStyle.DEFAULT_TIMESTAMP.format, Locale.ENGLISH))
                            if (milliSeconds >= System.currentTimeMillis())
                                filteredCoupons.add(it)
                        }
                    }

                    productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                    couponsAdapter = CouponCardListAdapter(filteredCoupons, localActivityContext, listItemClicked)
                    productCardListBinding.rvProductCardList.adapter = couponsAdapter
                }
            }
        }
    }

    /**
     * Only CouponModel items are handled. The clicked view id picks the action: the add icon and
     * footer clip or add to the list, and the card body opens details.
     */
    override fun onItemClicked(obj: Any?, clickView: View, position: Int) {
        if (obj is CouponModel) {
            when (clickView.id) {
                R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                    // A clipped coupon is added only when shoppingListItemId is null or not
                    // positive, so a clipped coupon already on the list does nothing. An unclipped
                    // coupon goes to clipCoupon.
                    if (obj.isCouponClipped) {
                        if ((obj.shoppingListItemId ?: 0L) <= 0) {
                            addCouponToShoppingList(obj)
                            couponUpdated = true
                            NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                        }
                    } else {
                        clipCoupon(obj, position)
                        couponUpdated = true
                    }
                }
                R.id.product_card_big_layout -> {
                    // The detail dialog takes a list, so the single tapped coupon is wrapped in
                    // one.
                    val couponsList = ArrayList<CouponModel>()
                    couponsList.add(obj)

                    CouponOperations.openCouponDetailDialog(childFragmentManager,
                            couponsList, object : DialogDismissCallback {
                        override fun dismissed(returnData: Any?) {
                            if (returnData != null && returnData is CouponModel) {
                                // Falls back to an empty activation timestamp and to the current
                                // time in milliseconds when the returned coupon lacks a shopping
                                // list item id.
                                couponsAdapter.updateClippedCouponByPosition(position,
                                        returnData.couponId, returnData.activatedTimestamp ?: "", returnData.shoppingListItemId ?: System.currentTimeMillis())
                                couponUpdated = true

                                // Uses the point requirement of the tapped coupon, not the
                                // returned one. The balance is refreshed only when it parses above
                                // zero.
                                if ((obj.pointRequirement?.toDouble() ?: 0.0) > 0)
                                    mainActivityInterface.refreshPointsBalance(pointsBalanceCallBack)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Checks run in order: the guest heads-up through childFragmentManager, user validation, the
     * network, and then the already-clipped shortcut before any API call.
     */
    private fun clipCoupon(coupon: CouponModel, position: Int) {
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, localActivityContext.resources.getString(R.string.clip_coupons))
            return
        }

        if (isCouponValidationForUser().not())
            return

        if (networkOn()) {
            if (coupon.isCouponClipped) {
                addCouponToShoppingList(coupon)
                NotifyUser.notifySuccess(localActivityContext, resources.getString(R.string.coupon_clipped), notifyHeader)
            } else {
                // The loader stays on until the observer below receives its next emission.
                productCardListBinding.loaderOn = true
                val couponViewModel = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application)).get(CouponViewModel::class.java)

                // Both ids are sent as strings, and the result arrives through clipCouponObserver.
                couponViewModel.putClipCouponVMProcess(coupon.campaignImpressionId.toString(), coupon.couponId.toString())
                // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed.
                couponViewModel.clipCouponObserver.observe(viewLifecycleOwner, {
                    it?.let {
                        if (it.isSuccessful) {
                            val couponObject = it.getResponseObject("coupon", CouponModel::class.java)
                            // A successful response that has no "coupon" object, or an id of zero
                            // or less, is treated as a failure.
                            if (couponObject == null || couponObject.couponId <= 0) {
                                NotifyUser.notifyError(localActivityContext, localActivityContext.resources.getString(R.string.something_went_wrong), notifyHeader)
                            } else {
                                AppPreferences.getCustomer(localContext)?.let { customer ->
                                    FirebaseCrashlytics.getInstance().setCustomKey("UserId", customer.customerId)
                                }
                                val userId: Any = AppPreferences.getCustomer(localContext)?.customerId ?: ""
                                FirebaseCrashlytics.getInstance().recordException(Exception("User logs:- User Id->" + userId +
                                        ",couponId->" + couponObject.couponId + ", activatedTimeStamp->" + couponObject.activatedTimestamp))
                                // Copied onto the in-memory coupon before addCouponToShoppingList,
                                // which wraps this same object.
                                coupon.shoppingListItemId = couponObject.shoppingListItemId
                                // The DAO writes run on IO without being awaited, while the
                                // adapter and shopping list are updated at once on Main.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    couponDAO.clipCoupon(couponObject.couponId, couponObject.activatedTimestamp ?: "")
                                    couponDAO.updateShoppingListItemId(couponObject.couponId,
                                            couponObject.shoppingListItemId ?: 0L)
                                }
                                addCouponToShoppingList(coupon)
                                couponsAdapter.updateClippedCouponByPosition(position,
                                        coupon.couponId, couponObject.activatedTimeParsed())

                                if ((coupon.pointRequirement?.toDouble() ?: 0.0) > 0)
                                    mainActivityInterface.refreshPointsBalance(pointsBalanceCallBack)

                                NotifyUser.notifySuccess(localActivityContext, resources.getString(R.string.coupon_clipped), notifyHeader)
                            }
                        } else if (it.statusCode == 55555) {
                            // not enough points to clip this coupon
                            DialogBalancePointsConfirmation.getInstance(object : DialogDismissCallback {
                                override fun dismissed(returnData: Any?) {
                                }
                            }, it.message ?: "", localContext.resources.getString(R.string.insufficient_points),
                                    localContext.resources.getString(R.string.ok), false, false).show(childFragmentManager, "")
                        }
                    }
                    // Runs on every emission, including a null one.
                    productCardListBinding.loaderOn = false
                })
            }
        }
    }

    /**
     * Quantity changes, clearing completed items and favourite events do not affect the coupon
     * cards, so these bodies are empty.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {

    }

    /**
     * A product without a coupon maps to id 0 before being passed to the adapter.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        val product = obj as ProductModel?
        product?.let {
            couponsAdapter.clearCouponFromShoppingList(it.coupon?.couponId ?: 0L)
        }
    }

    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {

    }

    /**
     * Clears the shopping-list state of every card only when the flag is true.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) {
            couponsAdapter.clearAllCouponFromShoppingList()
        }
    }

    override fun bottomSheetItemFav(obj: Any?) {

    }

    override fun bottomSheetItemUnFav(obj: Any?) {

    }

    /**
     * Wraps the coupon as a COUPON product from the COUPONS source and adds it to the list
     * returned by listId(), through the fragment's shopping view model.
     */
    private fun addCouponToShoppingList(coupon: CouponModel) {
        ShoppingOperations.addProductWithApi(ProductType.COUPON, ProductModel(coupon),
                ProductSource.COUPONS, listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel, mainActivityInterface)
    }

    /**
     * Returns false for guests when coupons are accessible, and for a missing loyalty account, which
     * shows the loyalty dialog.
     */
    private fun isCouponValidationForUser(): Boolean {
        // Both checks can fail together. A guest with coupons enabled and no loyalty number sees
        // the heads-up and then the loyalty dialog, and both use parentFragmentManager.
        var isValidUser = true
        val couponAccessible = ConfigurationOperations.couponAccessible(localContext)

        if (isGuestUser() && couponAccessible) {
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, localContext.resources.getString(R.string.clip_coupons))
            isValidUser = false
        }
        // without a loyalty account the dialog is shown and the clip waits for the number
        if ((loyalty() ?: 0L) <= 0) {
            CouponOperations.openDialog(parentFragmentManager, null)
            isValidUser = false
        } else if (isGuestUser() && couponAccessible) {
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, localContext.resources.getString(R.string.clip_coupons))
            isValidUser = false
        }

        return isValidUser
    }

    /**
     * Companion state is shared by every instance and outlives any single fragment.
     */
    companion object {
        /**
         * Reset by newInstance and set to true after clip, add or detail-dialog changes, so other
         * code can tell whether coupons changed since the list was created.
         */
        var couponUpdated = false
        private lateinit var productSource: ProductSource
        /**
         * Both callbacks stay held here until replaced, and a later registration overwrites an
         * earlier one.
         */
        private var pointsBalanceCallBack: PointsBalanceCallBack? = null
        private var couponBannerAnimationCallBack: CouponBannerAnimationCallBack? = null

        fun newInstance(
                tag: String, name: String, searchText: String,
                productSource: ProductSource, notifyHeader: ViewGroup?
        ):
                FragmentCouponCardList {
            // productSource lives in the companion, so the last created fragment's value applies
            // to all live instances; notifyHeader is the fragment's own.
            this.productSource = productSource
            // A new list starts with no recorded changes.
            couponUpdated = false
            val fragment = FragmentCouponCardList()
            // Assigned directly, not through the arguments, so it is not restored if the system
            // recreates the fragment from its arguments.
            fragment.notifyHeader = notifyHeader
            val args = Bundle()
            args.putString("tag", tag)
            args.putString("name", name)
            args.putString("searchText", searchText)
            fragment.arguments = args
            return fragment
        }

        /**
         * Accepts null, which leaves the fragment passing null to refreshPointsBalance.
         */
        fun initializePointsBalanceCallBack(pointsBalanceCallBack: PointsBalanceCallBack?) {
            this.pointsBalanceCallBack = pointsBalanceCallBack
        }

        /**
         * Must be called before scrolling for banner updates to be delivered; until then the safe
         * call in the scroll listener skips them.
         */
        fun initializeBannerAnimateCallBack(couponBannerAnimationCallBack: CouponBannerAnimationCallBack) {
            this.couponBannerAnimationCallBack = couponBannerAnimationCallBack
        }
    }
}
