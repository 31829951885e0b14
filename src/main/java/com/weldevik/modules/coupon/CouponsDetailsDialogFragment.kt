/*
 * Shows one coupon full screen with the products it applies to, and lets the user clip it, add
 * products to the shopping list, flip their watchlist state, scan to confirm a sale item or open
 * help. The coupon comes in as a parcelable argument and, unless it is marked redeemed, is re-read
 * from the local coupon table on an IO coroutine before the screen is built. getProductList then
 * asks ProductViewModel for the coupon's products, fills productList in place, matches each
 * product against the shopping-list and watchlist tables off the main thread, and refreshes the
 * adapter. The adapter reports taps back through the item, header and footer callback interfaces.
 * Two fields are shared state: coupon, which is replaced as fresher copies arrive, and
 * productUpdated, which onDismiss uses to decide what to report.
 */
package com.weldevik.modules.coupon

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.CouponDetailsFragmentLayoutBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host must implement MainActivityInterface and be an Activity, and onAttach must run before
 * onCreateView, because the contexts and interface are captured there.
 */
class CouponsDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, ListItemClickListener,
    DialogDismissListener, CouponDetailAdapter.CouponFooterClick, CouponDetailAdapter.CouponHeaderClick {
    private val simpleName = this::class.java.simpleName
    internal lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity
    internal lateinit var couponDetailBinding: CouponDetailsFragmentLayoutBinding
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var favouriteDAO: FavouriteDAO
    internal lateinit var coupon: CouponModel
    /**
     * Set once the coupon is clipped or added to the list; onDismiss then hands the caller the
     * updated coupon instead of false.
     */
    internal var productUpdated = false
    /**
     * Read from the arguments under "isRedeemed"; when true, the cached copy of the coupon is
     * skipped and the coupon is shown as it arrived.
     */
    internal var isRedeemed = false
    internal lateinit var couponDetailAdapter: CouponDetailAdapter
    /**
     * Assigned only when initView takes the non-redeemed path; loadCouponData reads it after a
     * clip.
     */
    internal lateinit var couponDAO: CouponDAO
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Filled in place by getProductList and handed to the adapter, which is then told to redraw
     * rather than being rebuilt.
     */
    internal val productList: ArrayList<ProductModel> = ArrayList()
    private var dismissCallback: DialogDismissCallback? = null

    companion object {
        /**
         * Stores the coupon under the "coupon" key, which is the key initView looks for.
         */
        fun getInstance(coupon: CouponModel, dialogDismiss: DialogDismissCallback?): CouponsDetailsDialogFragment {
            val couponDialog = CouponsDetailsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("coupon", coupon)
            couponDialog.arguments = bundle
            // Each dialog keeps its own listener and reports its result only to that one.
            couponDialog.dismissCallback = dialogDismiss
            return couponDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Sets coupon to an empty CouponModel first, so the lateinit field is initialized even when
     * initView finds no usable argument and dismisses. Both view models are scoped to this
     * fragment, so they last only as long as the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        couponDetailBinding = CouponDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        couponDetailBinding.lifecycleOwner = this
        coupon = CouponModel()
        val shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()
        val application = localActivityContext.application
        val shoppingFactory = ShoppingViewModel.Factory(shoppingDAO, application)
        // Later code reads shoppingDAO back from this view model in getShoppingListProduct.
        shoppingViewModel = ViewModelProvider(this, shoppingFactory)[ShoppingViewModel::class.java]

        favouriteDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).favouriteDAO()
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application))[FavouriteViewModel::class.java]

        initView()
        onClickListener()
        return couponDetailBinding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Coupon Details", simpleName)
    }

    /**
     * Uses an empty LinearLayout as content, a transparent background, a full-screen window and a
     * slide animation, so the view from onCreateView fills the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(localActivityContext)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    /**
     * Every failure path shows the coupon_unavailable error and dismisses with state loss allowed,
     * because the cache miss is handled from a coroutine that may finish after state is saved.
     */
    private fun initView() {
        val bundle = arguments
        if (bundle != null && bundle.containsKey("coupon")) {
            val couponBundle: CouponModel?
            couponBundle = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("coupon", CouponModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("coupon")
            }
            isRedeemed = bundle.getBoolean("isRedeemed")
            if (couponBundle == null) {
                NotifyUser.notifyError(localActivityContext, localActivityContext.resources.getString(R.string.coupon_unavailable), notifyHeader)
                dismissAllowingStateLoss()
            } else {
                coupon = couponBundle
                Logger.d("Coupon ID: ", coupon.couponId.toString())
                if (isRedeemed) {
                    try{
                        // The product observer fires only once the view lifecycle reaches STARTED,
                        // which comes after onCreateView returns, so the adapter created by the
                        // next line already exists when the observer uses it.
                        getProductList(coupon.couponId)
                        loadCouponDetailScreen()
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                } else {
                    couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on the IO dispatcher because Room queries are not allowed on the
                        // main thread.
                        val selectedCoupon = couponDAO.fetchCoupon(coupon.couponId)
                        if (selectedCoupon != null) {
                            coupon = selectedCoupon
                            // For example, if the cached copy has an activatedTimestamp of "" and
                            // the argument had a non-blank one, the argument's value is kept. A
                            // null cached timestamp is left as null.
                            if (selectedCoupon.activatedTimestamp != null && selectedCoupon.activatedTimestamp!!.isBlank()) {
                                //For clipped coupon where actual date is not available
                                coupon.activatedTimestamp = couponBundle.activatedTimestamp
                            }
                            // Views and the adapter may only be touched on the main thread, so the
                            // screen is built there.
                            withContext(Dispatchers.Main) {
                                getProductList(selectedCoupon.couponId)
                                loadCouponDetailScreen()
                            }
                        } else {
                            //The coupon is not in the local cache.
                            launch(Dispatchers.Main) {
                                NotifyUser.notifyError(localActivityContext, localActivityContext.resources.getString(R.string.coupon_unavailable), notifyHeader)
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        } else {
            NotifyUser.notifyError(localActivityContext, localActivityContext.resources.getString(R.string.coupon_unavailable), notifyHeader)
            dismissAllowingStateLoss()
        }
        couponDetailBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        // For a redeemed coupon this runs right after loadCouponDetailScreen has shown the
        // section, so it stays hidden until a non-empty product list arrives. On the cache path,
        // the coroutine's loadCouponDetailScreen runs later and shows it again.
        couponDetailBinding.llValidProducts.visibility = View.GONE
    }

    /*
    * Binds the coupon and its product list to the RecyclerView
    * */
    internal fun loadCouponDetailScreen() {
        // Creates the adapter with this fragment as item, header and footer listener. Any later
        // call that uses couponDetailAdapter depends on this having run first.
        couponDetailBinding.llValidProducts.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(couponDetailBinding.rvProductList.context)
        couponDetailBinding.rvProductList.layoutManager = linearLayoutManager
        // With the item animator turned off, tile updates from notify calls redraw at once instead
        // of cross-fading.
        couponDetailBinding.rvProductList.itemAnimator = null
        couponDetailAdapter = CouponDetailAdapter(coupon, productList, isRedeemed, localContext, this, this, this)
        couponDetailBinding.rvProductList.adapter = couponDetailAdapter
        couponDetailBinding.rvProductList.setHasFixedSize(false)
        couponDetailBinding.rvProductList.scrollToPosition(0)
    }

    private fun onClickListener() {
        couponDetailBinding.couponDetailsDialogClose.setOnClickListener(this)
    }

    /**
     * Only the close button is registered here; dismissing leads to onDismiss, which reports the
     * result.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.coupon_details_dialog_close -> dismiss()
        }
    }

    /**
     * Handles taps that the adapter forwards. The check tap adds the product to the current list
     * through the API. The data area opens product details with this fragment as listener, so
     * dismissed later refreshes that tile. The heart icon works only while the network is on.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ProductModel) {
            if ((view.id == R.id.search_result_item_check_layout) || (view.id == R.id.search_result_item_check)) {
                val liveData = ShoppingOperations.addProductWithApi(GetProductType.get(obj), obj, ProductSource.COUPONS, listId(),
                    localActivityContext, this, shoppingViewModel, mainActivityInterface)
                // Any emission, whatever its content, counts as success here: the notice is shown
                // and the tile picks up the product's shopping-list id.
                liveData.observe(viewLifecycleOwner) {
                    NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                    couponDetailAdapter.updateProductShoppingListItemId(obj)
                }
            }
            if (view.id == R.id.search_result_item_data_layout) {
                ProductOperations.openProductDetails(childFragmentManager, obj, this)
            }

            if (view.id == R.id.search_result_item_fav_icon) {
                if (networkOn()) {
                    // getProductList stores the value from getFavProduct in watchListItemId. A
                    // value of 0 or less means the product is not on the watchlist yet, so it is
                    // added; any positive value means it is removed.
                    if (obj.watchListItemId <= 0) {
                        val liveData = FavouriteOperations.addToWatchList(obj, favouriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                        liveData.observe(viewLifecycleOwner) {
                            if (it != null) {
                                if (it.isSuccessful) {
                                    couponDetailAdapter.updateProductTile(obj)
                                    NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                                }
                            }
                        }
                    } else {
                        val liveData = FavouriteOperations.removeFromWatchList(obj, favouriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                        liveData.observe(viewLifecycleOwner) {
                            // The tile is refreshed only on a successful response; on failure it
                            // keeps its old icon.
                            if (it != null && it.isSuccessful) {
                                couponDetailAdapter.updateProductTile(obj)
                            }
                        }
                    }
                    trackAction("Favorite")
                }
            }
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {

    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    /**
     * Receives the product returned from the product-details dialog; other return types are
     * ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is ProductModel)
            couponDetailAdapter.updateProductTile(returnData)
    }

    /**
     * Runtime camera permission exists only from API 23 (M). Below that it is granted at install,
     * so the scanner opens at once.
     */
    override fun btnConfirmSaleItem() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (localActivityContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    checkCameraPermission()
                } else {
                    openScanner()
                }
            } else {
                openScanner()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Clip tap. Guests see the heads-up and stop. After that, a clipped coupon not yet on the list
     * is added to the list, and an unclipped one is clipped through the API when the network is
     * on.
     */
    override fun btnClipCoupon() {
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, localActivityContext.resources.getString(R.string.clip_coupons))
            return
        }
        // A null loyalty number becomes "", and isCouponValidationForUser treats that as missing
        // and opens the coupon dialog.
        if (isCouponValidationForUser(loyaltyNumber() ?: "")) {
            // A clipped coupon whose shoppingListItemId is null or 0 is only added to the list.
            // Storing the current time in milliseconds makes the id positive, so a second tap
            // skips this branch and goes on to the clip call.
            if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) <= 0L) {
                ShoppingOperations.addProductWithApi(ProductType.COUPON, ProductModel(coupon), ProductSource.COUPONDETAILS, listId(), localActivityContext,
                    couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment, ViewModelProvider(this@CouponsDetailsDialogFragment, ShoppingViewModel.FactoryBase(localActivityContext.application))[ShoppingViewModel::class.java], mainActivityInterface)
                NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                coupon.shoppingListItemId = System.currentTimeMillis()
                productUpdated = true
                couponDetailAdapter.updateCouponStatus(coupon)
                return
            }

            //It is check for API call to clip coupon
            if (networkOn()) {
                toggleLoader(true)
                val couponViewModel = ViewModelProvider(this@CouponsDetailsDialogFragment, CouponViewModel.Factory(localActivityContext.application))[CouponViewModel::class.java]
                couponViewModel.clipCoupon(coupon.campaignImpressionId, coupon.couponId, localContext)
                // Observed with this fragment as owner, so the observer lives as long as the
                // fragment and not just its view.
                couponViewModel.clipObserver.observe(couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment) {
                    if (it != null) {
                        if (it.isSuccessful) {
                            // This local shadows the field; it is the server's copy of the coupon,
                            // and the field is written through the qualified this below.
                            val coupon: CouponModel? = it.getResponseObject("coupon", CouponModel::class.java)
                            // A parsed coupon with couponId 0 or less counts as a failed clip and
                            // shows the generic error.
                            if (coupon != null && coupon.couponId > 0) {
                                val customerStr = AppPreferences.getCustomer(localContext)
                                if (customerStr != null) {
                                    FirebaseCrashlytics.getInstance().setCustomKey("UserId", customerStr.customerId)
                                }
                                val customerData = AppPreferences.getCustomer(localContext)
                                // Recorded as a non-fatal Crashlytics report that carries the user
                                // id, coupon id and activation timestamp.
                                val exception = Exception("User logs:- User Id->" + (customerData?.customerId ?: "") + ",couponId->" + coupon.couponId + ", activatedTimeStamp->" + coupon.activatedTimestamp)
                                FirebaseCrashlytics.getInstance().recordException(exception)

                                this@CouponsDetailsDialogFragment.coupon.shoppingListItemId = coupon.shoppingListItemId
                                // The main-thread block sets the flag and starts the shopping-list
                                // add before loadCouponData starts its own coroutine to re-read
                                // the cached coupon.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    withContext(Dispatchers.Main) {
                                        productUpdated = true
                                        addToShoppingList(coupon)
                                    }
                                    loadCouponData()
                                }
                            } else {
                                NotifyUser.notifyError(localActivityContext, localActivityContext.resources.getString(R.string.something_went_wrong), notifyHeader)
                            }
                        } else {
                            // Status 55555 opens a one-button confirmation dialog carrying the
                            // server message; its dismiss callback does nothing. Other failure
                            // codes show nothing.
                            if (it.statusCode == 55555) {
                                val confirmDialog = object : DialogDismissCallback {
                                    override fun dismissed(returnData: Any?) {
                                    }
                                }
                                val dialog = DialogBalancePointsConfirmation.getInstance(confirmDialog, it.message ?: "",
                                    localContext.resources.getString(R.string.insufficient_points), localContext.resources.getString(R.string.ok), false, false)
                                dialog.show(childFragmentManager, "")
                            }
                        }
                    }
                    // Runs for every emission, null included, so the loader is always hidden once
                    // the clip call reports back.
                    toggleLoader(false)
                }
            }
        }
        // Tracked whenever the guest check at the top does not return early, even if validation
        // fails or the network is off.
        trackAction("Clip Coupon")
    }

    override fun savingLinkClick(savingText: String) {
        WeldevikDialog.openCouponSavingDialog(savingText, localActivityContext)
    }

    /**
     * HelpDialog gets the support URL from the white-label configuration under "url" and the app
     * name under "title".
     */
    override fun helpLinkClick() {
        val helpinfo = HelpDialog()
        val bundle = Bundle()
        bundle.putString("url", ConfigurationOperations.whiteLabelConfig(localContext).supportUrl)
        bundle.putString("title", localContext.resources.getString(R.string.app_name))
        helpinfo.arguments = bundle
        if (!helpinfo.isVisible) {
            helpinfo.show(childFragmentManager, null)
        }
    }

    /**
     * Clears the touch block first, so a dismissal while products are loading does not leave the
     * activity window untouchable. The listener gets the coupon when productUpdated is true and
     * the Boolean false otherwise. Clearing it afterwards means each dismissal reports at most
     * once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        toggleScreenAccess(false)
        val listener = dismissCallback
        if(listener != null){
            if(productUpdated)
                listener.dismissed(this@CouponsDetailsDialogFragment.coupon)
            else
                listener.dismissed(productUpdated)
        }
        dismissCallback = null
        super.onDismiss(dialog)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openScanner()
        }
    }

    /**
     * The scanner screen gets the coupon id under the "couponId" extra. It is started from the
     * host activity, so it opens above the whole app rather than inside this dialog.
     */
    private fun openScanner() {
        val intent = Intent(localContext, ConfirmBarcodeScanActivity::class.java)
        intent.putExtra("couponId", coupon.couponId)
        localActivityContext.startActivity(intent)
        trackAction("Confirm Sale Item")
    }

    /**
     * If the cache no longer holds the coupon, the current field is kept and the adapter is left
     * as it was.
     */
    internal fun loadCouponData() {
        //from clip action load coupon from DB
        lifecycleScope.launch(Dispatchers.IO) {
            val selectedCoupon = couponDAO.fetchCoupon(coupon.couponId)
            withContext(Dispatchers.Main) {
                if (selectedCoupon != null) {
                    coupon = selectedCoupon
                    couponDetailAdapter.updateCouponStatus(coupon)
                }
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE is set on the host activity's window, so while it is on, touches pass
     * through that window, not just this dialog. The delay is 10000 × 5 = 50000 ms.
     */
    private fun toggleScreenAccess(accessOff: Boolean) {
        if (accessOff) {
            localActivityContext.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            //This is added to cancel flag for touchability if no callbacks are received for more than 50 seconds
            Handler(Looper.getMainLooper()).postDelayed(
                { localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) },
                (10000 * 5).toLong()
            )
        } else {
            localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun toggleLoader(show: Boolean) {
        couponDetailBinding.globalProgressDialogInclude.setLoaderOn(show)
    }

    /**
     * Returns false, after showing the matching prompt, for a guest when coupons are accessible,
     * or when the loyalty number is empty. For example, a non-guest with "" gets the coupon dialog
     * and false. A non-empty number is checked again against the stored customer's guest flag and
     * the global configuration.
     */
    private fun isCouponValidationForUser(loyaltyNumber: String): Boolean {
        var isValid = true
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, localContext.resources.getString(R.string.clip_coupons))
            isValid = false
        }
        // An empty loyalty number opens the coupon dialog and marks the result invalid.
        if (loyaltyNumber.isEmpty()) {
            CouponOperations.openDialog(parentFragmentManager, null)
            isValid = false
        } else {
            val customer = AppPreferences.getCustomer()!!
            if (customer.isGuestUser && Configuration.getInstance()!!.couponAccessible()) {
                HeadsUpHandler.guestHeadsUp(parentFragmentManager, localContext.resources.getString(R.string.clip_coupons))
                return false
            }
        }
        return isValid
    }

    /**
     * Adds the clipped coupon to the current list as a COUPON product from the coupon-details
     * source, using a shopping view model built with the base factory.
     */
    internal fun addToShoppingList(couponClipped: CouponModel) {
        ShoppingOperations.addProductWithApi(ProductType.COUPON, ProductModel(couponClipped), ProductSource.COUPONDETAILS, listId(), localActivityContext,
            couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment, ViewModelProvider(this@CouponsDetailsDialogFragment, ShoppingViewModel.FactoryBase(localActivityContext.application))[ShoppingViewModel::class.java], mainActivityInterface)
    }

    /**
     * Shows the loader and blocks touches on the whole activity window until the product list
     * observer fires. Both are undone inside that observer, the touch flag is also cleared when the
     * dialog is dismissed, or when the 50-second fallback in toggleScreenAccess clears it.
     */
    internal fun getProductList(couponId: Long) {
        // Each call adds a new observer to the fragment-scoped view model's LiveData.
        toggleLoader(true)
        toggleScreenAccess(true)
        val productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))[ProductViewModel::class.java]
        productViewModel.getProductListByCoupon(browseStoreId, couponId)
        // Every emission clears productList first, so a null or empty result leaves the list empty
        // and the section as it was.
        productViewModel.productListByCouponObserver.observe(viewLifecycleOwner) { result ->
            productList.clear()
            result?.let {
                // Only a non-empty result shows the section and matches the products; for example,
                // three products lead to three shopping-list lookups and three watchlist lookups
                // on the IO dispatcher.
                if (it.size > 0) {
                    couponDetailBinding.llValidProducts.visibility = View.VISIBLE
                    productList.addAll(it)
                    val linearLayoutManager = LinearLayoutManager(couponDetailBinding.rvProductList.context)
                    couponDetailBinding.rvProductList.layoutManager = linearLayoutManager
                    couponDetailBinding.rvProductList.itemAnimator = null
                    //Match the products with the shopping list and watchlist stored in the database
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The lookups change the ProductModel objects in place, and the adapter is
                        // told about it only after the whole loop has finished.
                        productList.forEach { product ->
                            getShoppingListProduct(product.productId)?.let { shoppingProduct ->
                                product.shoppingListItemId = shoppingProduct.shoppingListItemId
                            }
                            // The stored value is read as the watchlist id in onItemClicked: 0 or
                            // less counts as not on the watchlist.
                            product.watchListItemId = getFavProduct(product.productId)
                        }
                        withContext(Dispatchers.Main) {
                            couponDetailAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // The loader and touch block are undone as soon as the result arrives, before the
            // background matching finishes.
            toggleLoader(false)
            toggleScreenAccess(false)
        }
    }

    /**
     * This is a plain DAO call, so it must run off the main thread, as getProductList does.
     */
    internal fun getShoppingListProduct(productID: Long): ProductModel? {
        return shoppingViewModel.shoppingDAO.getShoppingListProduct(productID)
    }

    internal fun getFavProduct(productID: Long): Long {
        return favouriteDAO.getFavProduct(productID)
    }

    /**
     * The permission is requested whether or not a rationale should be shown. Without a rationale,
     * this dialog also closes unless the coupon list is the top fragment. The result comes back
     * through onPermissionsGranted, which opens the scanner only for the camera request code.
     */
    private fun checkCameraPermission() {
        val permission = Manifest.permission.CAMERA
        val permArray = arrayOf(permission)
        val grantPermission = ContextCompat.checkSelfPermission(localContext, permission)
        val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(localActivityContext, permission)
        if (grantPermission != PackageManager.PERMISSION_GRANTED) {
            //if the permission is not granted, then request for the permission.
            if (shouldRequest) {
                requestPermission(permArray, RequestPermission.PERMISSION_REQUEST_CAMERA, this)
            } else {
                requestPermission(permArray, RequestPermission.PERMISSION_REQUEST_CAMERA, this)
                //Close this dialog unless the coupon list is the top fragment
                if (mainActivityInterface.getCurrentTopFragment() != FragmentId.CouponListFragment) {
                    dismissed(false)
                    dismissAllowingStateLoss()
                }
            }
        } else {
            onPermissionsGranted(1)
        }
    }
}
