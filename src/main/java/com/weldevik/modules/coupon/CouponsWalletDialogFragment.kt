/*
 * Shows the customer's coupon wallet as a full-screen dialog with two tabs: coupons not yet
 * redeemed and coupons already redeemed. On each resume it rebuilds the tabs and, if the network
 * is on, shows a blocking loader and asks CouponViewModel for the clipped coupons for the
 * customer's browse store and list id. The observer copies locally stored shopping list item ids
 * from CouponDAO onto the results, stores them in the coupons field and renders the clipped tab;
 * switching tabs re-filters that same field. Tapping a row's check clips the coupon through the
 * API when needed, records it in the database and adds it to the shopping list, while tapping the
 * row's data opens a detail dialog whose result comes back through dismissed. onAttach must set
 * the context fields before onCreateView and onCreateDialog use them.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.CouponListWalletDialogLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponsWalletDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, DialogDismissCallback, WalletListAdapter.WalletItemClickedListener {
    /**
     * Inflated in onCreateView, so every method that touches views must run after that call.
     */
    private lateinit var binding: CouponListWalletDialogLayoutBinding
    /**
     * Holds the last Boolean returned by a closed overlay in dismissed; true triggers a full
     * reload.
     */
    private var productUpdated: Boolean = false
    /**
     * The same object as the context passed to onAttach, cast to Activity; attaching to a host
     * that is not an Activity throws ClassCastException there.
     */
    internal lateinit var localActivityContext: Activity
    internal lateinit var couponDAO: CouponDAO
    internal lateinit var localContext: Context
    /**
     * A new adapter is created each time a non-empty tab is rendered. It stays null until the
     * first one, which is why callers use ?. on it.
     */
    internal var walletListAdapter: WalletListAdapter? = null
    /**
     * Holds the whole list from the last non-empty API result. Both tab filters read it and
     * neither modifies it.
     */
    internal var coupons: ArrayList<CouponModel>? = null
    private lateinit var shoppingViewModel: ShoppingViewModel
    private var walletItemClickListener: WalletListAdapter.WalletItemClickedListener? = null
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Read from AppPreferences in initView. If it is null, the request sends the text "null" as
     * the store id, because Kotlin's toString on a null receiver returns that string.
     */
    private var customerObj: CustomerModel? = null

    /**
     * Runs on the UI thread, so it can be called from the background. While shown, it sets
     * FLAG_NOT_TOUCHABLE on the host activity's window, not on the dialog's own window; a call
     * with false clears that flag again.
     */
    private fun showLoader(show: Boolean) {
        localActivityContext.runOnUiThread {
            if (show) {
                localActivityContext.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.coreProgressBar.visibility = View.VISIBLE
                binding.coreProgressBar.smoothToShow()
            } else {
                localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.coreProgressBar.smoothToHide()
                binding.coreProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Only forwards to CoreDialogFragment, with no behaviour of its own.
     */
    override fun dismissedReturnToHome(
        storeModel: StoreModel?,
        type: StoreType?,
        returnToHome: Boolean
    ) {
        super.dismissedReturnToHome(storeModel, type, returnToHome)
    }

    /**
     * First shows the error layout with the "no coupons redeemed" text and hides the list. It then
     * swaps to the list only if getRedeemedCoupons returns at least one coupon. The screen view is
     * tracked in both cases.
     */
    fun loadRedeemed() {
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.VISIBLE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        // set text
        val emptyOfferRedeemed = String.format(
            "%s",
            localContext.resources.getString(R.string.no_coupons_redeemed)
        )
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = emptyOfferRedeemed
        val redeemedCoupons = getRedeemedCoupons()
        // A list size is never negative, so this branch is taken only for an empty list.
        if (redeemedCoupons.size <= 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        } else {
            val layoutManager = LinearLayoutManager(
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager = layoutManager
            // This adapter gets the activity context, while loadCoupons passes the application
            // context.
            walletListAdapter = WalletListAdapter(
                localActivityContext,
                redeemedCoupons,
                this
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter = walletListAdapter
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(false)
            // Each render starts at the top of the freshly built list.
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.scrollToPosition(0)

            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        }
        trackScreenView("My Offer Redeemed", simpleName)
    }

    /**
     * Renders the unredeemed coupons in the same way as loadRedeemed. It does not show the error
     * layout up front; the error content and text are made visible only in the empty branch, and
     * the list is not scrolled to the top.
     */
    fun loadCoupons() {
        // set text
        val emptyOfferRedeemed = String.format(
            "%s",
            localContext.resources.getString(R.string.no_clipped_coupons)
        )
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = emptyOfferRedeemed
        val clippedCoupons = getClippedCoupons()
        if (clippedCoupons.size <= 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.VISIBLE;
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        } else {
            val layoutManager = LinearLayoutManager(
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager = layoutManager
            walletListAdapter = WalletListAdapter(
                localActivityContext.applicationContext,
                clippedCoupons,
                this
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter = walletListAdapter
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(false)

            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        }
        trackScreenView("My Offer Clipped", simpleName)
    }

    /**
     * Returns a new list of the coupons whose isRedeemed is false, in their original order; a null
     * or empty coupons field gives an empty list. Example: [A redeemed, B, C] gives [B, C], while
     * getRedeemedCoupons gives [A], so each coupon appears in exactly one tab.
     */
    private fun getClippedCoupons(): ArrayList<CouponModel> {
        val clippedCoupons = arrayListOf<CouponModel>()
        if (coupons != null && coupons!!.size > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // removeIf changes the list it is called on, so it works on a copy to leave the
                // coupons field intact; older API levels use the loop below instead.
                val data = ArrayList(coupons!!)
                data.removeIf { couponModel -> couponModel.isRedeemed }
                clippedCoupons.addAll(data)
            } else {
                for (couponModel: CouponModel in coupons!!) {
                    if (!couponModel.isRedeemed) {
                        clippedCoupons.add(couponModel)
                    }
                }
            }
        }
        return clippedCoupons
    }

    /**
     * Mirror of getClippedCoupons that keeps only the coupons whose isRedeemed is true.
     */
    private fun getRedeemedCoupons(): ArrayList<CouponModel> {
        val redeemedCoupons = arrayListOf<CouponModel>()
        if (coupons != null && coupons!!.size > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                val data = ArrayList(coupons!!)
                data.removeIf { couponModel -> !couponModel.isRedeemed }
                redeemedCoupons.addAll(data)
            } else {
                for (couponModel: CouponModel in coupons!!) {
                    if (couponModel.isRedeemed) {
                        redeemedCoupons.add(couponModel)
                    }
                }
            }
        }
        return redeemedCoupons
    }

    /**
     * Removes existing tabs first, because loadView calls this on every resume. Tabs are added in
     * the order Clipped, then Purchased. The listener is attached after the tabs are added, so the
     * selection made while adding the first tab does not call it; the first render of the clipped
     * tab comes from the API observer instead.
     */
    private fun initTabs() {
        binding.globalTabs.removeAllTabs()
        val names = arrayOf(
            localActivityContext.resources.getString(R.string.clipped),
            localActivityContext.resources.getString(R.string.purchased)
        )
        binding.globalTabs.tabGravity = TabLayout.GRAVITY_START
        for (name in names) {
            val tab: TabLayout.Tab = binding.globalTabs.newTab()
            tab.text = name
            binding.globalTabs.addTab(tab)
        }
        binding.globalTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // The tab's label is compared with the clipped string, and any other label loads
                // the redeemed view. activity!! throws if the fragment has been detached when a
                // tab is selected.
                val tabName = names[position]
                if (tabName.equals(
                        activity!!.resources.getString(R.string.clipped),
                        ignoreCase = true
                    )
                ) {
                    loadCoupons();
                } else {
                    loadRedeemed();
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * AppPreferences must be initialized before getCustomer reads from it. The list, the error
     * text and the error content are all hidden, so nothing shows until a tab is rendered.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        binding.globalTabs.visibility = View.VISIBLE
        binding.localSearchViewInclude.localSearchViewSearchLayout.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = localActivityContext.applicationContext
            .getString(R.string.my_offer_wallet)
        // Replaces the title text set just above with its title-case form.
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = ChangeCase.toTitleCase(
            binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text.toString()
        )
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.GONE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
    }

    /**
     * The swipe listener on the root layout lets a downward swipe dismiss the dialog, and the
     * close button routes to onClick.
     */
    private fun onClickListener() {
        walletItemClickListener = this
        binding.couponsListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext, this@CouponsWalletDialogFragment
            )
        )
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
    }

    /**
     * Called from onResume and when an overlay returns true. Without a network connection, only
     * the tabs are rebuilt: no request is made and the loader stays hidden.
     */
    private fun loadView() {
        initTabs()
        if (networkOn()) {
            showLoader(true)
            getClippedCouponsAPICall()
        }
    }

    private fun getClippedCouponsAPICall() {
        val clippedCouponsFactory = CouponViewModel.Factory(localActivityContext.application)
        // With this fragment as owner, ViewModelProvider returns the same CouponViewModel on
        // repeated calls instead of creating a new one.
        val couponViewModel = ViewModelProvider(
            this,
            clippedCouponsFactory
        )[CouponViewModel::class.java]
        couponViewModel.getClippedCouponsVMProcess(
            customerObj?.browseStoreId.toString(),
            listId().toString()
        )
        observeViewModelGetClippedCoupons(couponViewModel)
    }

    /**
     * For a non-empty list, the DAO lookups run on IO, and then the field is assigned and the tab
     * rendered on Main. For a null or empty result, loadCoupons runs at once with the coupons
     * field as it was, since the field is not cleared here.
     */
    private fun observeViewModelGetClippedCoupons(couponViewModel: CouponViewModel) {
        couponViewModel.couponListObserver?.observe(this) {
            if (it != null) {
                if (it.size > 0) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // copy the locally stored shopping list item ids onto the fetched coupons
                        for (item: CouponModel in it) {
                            // Looks up the local row by couponId. Coupons with no local row, or a
                            // row whose shoppingListItemId is null, keep the value from the API.
                            val coupon = couponDAO.fetchCoupon(item.couponId)
                            if (coupon != null && coupon.shoppingListItemId != null) {
                                item.shoppingListItemId = coupon.shoppingListItemId;
                            }
                        }
                        withContext(Dispatchers.Main) {
                            coupons = it
                            loadCoupons()
                        }
                    }
                } else {
                    loadCoupons()
                }
            } else {
                loadCoupons()
            }
            // Runs right away, before the IO work for a non-empty list finishes, so the loader can
            // disappear before the list is drawn.
            showLoader(false)
        }
    }

    /**
     * Returns true only when loyalty is positive and the user is not a guest with coupons
     * accessible. Example: loyalty 5 and not a guest gives true. Loyalty 0 gives false and opens
     * the coupon dialog, and a guest with coupons accessible gets the heads-up and false.
     */
    private fun isCouponValidationForUser(): Boolean {
        var returnState = true
        val isCouponAccessibleState: Boolean =
            ConfigurationOperations.couponAccessible(localContext)
        if (isGuestUser() && isCouponAccessibleState) {
            returnState = false
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                localContext.resources.getString(R.string.clip_coupons)
            )
        }
        // A missing loyalty value counts as 0, which opens the coupon dialog and makes the
        // validation return false.
        if ((loyalty() ?: 0L) <= 0) {
            returnState = false
            CouponOperations.openDialog(parentFragmentManager, null)
        } else {
            if (isGuestUser() && isCouponAccessibleState) {
                HeadsUpHandler.guestHeadsUp(
                    parentFragmentManager,
                    localContext.resources.getString(R.string.clip_coupons)
                )
                returnState = false
            }
        }
        return returnState;
    }

    /**
     * A guest with coupons accessible is stopped here, with the heads-up shown on the child
     * fragment manager. Otherwise an already clipped coupon goes straight to the shopping list,
     * and an unclipped one is first clipped through the API.
     */
    private fun clipCoupon(coupon: CouponModel, index: Int) {
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager, localActivityContext.resources.getString(
                    R.string.clip_coupons
                )
            )
            binding.coreProgressBar.visibility = View.GONE
            return;
        }
        // networkOn is checked only after validation passes, so validation's dialogs and heads-ups
        // can appear even when offline.
        if (isCouponValidationForUser() && networkOn()) {
            if (coupon.isCouponClipped) {
                // isClipped false selects the "added to shopping list" message.
                addCouponToShoppingList(coupon, index, false)
            } else {
                binding.coreProgressBar.visibility = View.VISIBLE
                val clipCouponFactory = CouponViewModel.Factory(localActivityContext.application)
                val couponViewModel = ViewModelProvider(
                    this, clipCouponFactory
                )[CouponViewModel::class.java]
                // The campaign impression id and the coupon id are sent as strings.
                couponViewModel.putClipCouponVMProcess(
                    coupon.campaignImpressionId.toString(),
                    coupon.couponId.toString()
                )
                val observer = couponViewModel.clipCouponObserver
                observer.observe(viewLifecycleOwner) {
                    // Only a non-null response whose statusCode equals 11111, and whose coupon
                    // object has a couponId above 0, continues to the database and the shopping
                    // list; every response still hides the progress bar.
                    if (it != null && it.statusCode == 11111) {
                        val couponModel: CouponModel? =
                            it.getResponseObject(
                                "coupon",
                                CouponModel::class.java
                            )
                        if (couponModel != null && couponModel.couponId > 0) {
                            // The database writes are launched without waiting for them, so
                            // addCouponToShoppingList can start before they complete.
                            lifecycleScope.launch(Dispatchers.IO)
                            {
                                couponDAO.clipCoupon(
                                    couponModel.couponId,
                                    couponModel.activatedTimeParsed()
                                )
                                couponDAO.updateShoppingListItemId(
                                    couponModel.couponId,
                                    couponModel.shoppingListItemId ?: 0L
                                )
                            }
                            addCouponToShoppingList(couponModel, index, true)
                        }
                    }
                    binding.coreProgressBar.visibility = View.GONE
                }
            }
        } else {
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    /**
     * Wraps the coupon as a ProductModel and observes the LiveData returned by the API helper.
     * Each emission refreshes the adapter row at index, shows a message chosen only by isClipped
     * and not by the emitted value, and hides the progress bar.
     */
    private fun addCouponToShoppingList(
        couponModel: CouponModel,
        index: Int,
        isClipped: Boolean
    ) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(couponModel),
            ProductSource.WALLET,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        ).observe(
            viewLifecycleOwner
        ) {
            walletListAdapter?.updateCouponView(couponModel, index)
            if (isClipped) {
                NotifyUser.notifySuccess(
                    localActivityContext,
                    resources.getString(R.string.coupon_clipped),
                    notifyHeader
                )
            } else {
                NotifyUser.notifySuccess(
                    localActivityContext,
                    resources.getString(R.string.added_to_shopping_list),
                    notifyHeader
                )
            }
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    /**
     * The context must implement MainActivityInterface and be an Activity, otherwise these casts
     * throw ClassCastException. onAttach runs before onCreateDialog and onCreateView, which both
     * read these fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponListWalletDialogLayoutBinding.inflate(inflater, container, false)
        // The ShoppingViewModel is scoped to this fragment and later passed to ShoppingOperations
        // when coupons are added.
        val shoppingViewModelFactory = ShoppingViewModel.FactoryBase(localActivityContext.application)
        shoppingViewModel = ViewModelProvider(
            this, shoppingViewModelFactory
        )[ShoppingViewModel::class.java]
        // The DAO is set here, before any observer can use it on an IO coroutine.
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        onClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView();
    }

    /**
     * Each resume rebuilds the tabs and fetches the coupons again.
     */
    override fun onResume() {
        super.onResume()
        loadView();
    }

    /**
     * Builds a dialog around a placeholder layout with a transparent, full-screen window and a
     * slide animation. DialogFragment then uses the view returned by onCreateView as the dialog's
     * content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mLinearLayout = LinearLayout(localActivityContext)
        mLinearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val mDialog = Dialog(localActivityContext, R.style.MyDialog)
        mDialog.setContentView(mLinearLayout)
        mDialog.window
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mDialog.window?.attributes?.windowAnimations =
            R.style.DialogSlideAnimation
        return mDialog
    }

    /**
     * Only the close button is handled, and it dismisses the dialog.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id ==
                R.id.dialog_fragment_close
            ) {
                dismiss()
            }
        }
    }

    /**
     * Check views start a clip, and the data area opens a detail dialog for a single-coupon list
     * with this as the callback, so its result returns to dismissed. A null coupon on the data
     * area throws at !!, and taps on other ids are ignored.
     */
    override fun walletItemClicked(couponModel: CouponModel?, view: View?, index: Int) {
        when (view?.id) {
            R.id.search_result_item_check, R.id.search_result_item_check_layout -> {
                if (couponModel != null) {
                    // The progress bar is shown before clipCoupon; if a check inside it fails,
                    // clipCoupon hides it again.
                    binding.coreProgressBar.visibility = View.VISIBLE
                    clipCoupon(couponModel, index)
                }
            }

            R.id.search_result_item_data_layout -> {
                val couponModels: ArrayList<CouponModel> = arrayListOf();
                couponModels.add(couponModel!!)
                CouponOperations.openCouponDetailDialog(childFragmentManager, couponModels, this)
            }
        }
    }

    /**
     * For a returned CouponModel, it looks the product up in the shopping list on IO. If the
     * product is missing, it builds a shopping item, inserts it on IO and then refreshes the
     * adapter row; if the product is present, it only refreshes the row. A Boolean is recorded
     * and, when true, reloads everything; any other value is ignored.
     */
    override fun dismissed(returnDataFromOverlay: Any?) {
        if (returnDataFromOverlay != null && returnDataFromOverlay is CouponModel) {
            lifecycleScope.launch(Dispatchers.IO) {
                val lookUp = ShoppingOperations.shoppingListProductLookUp(
                    ProductModel(returnDataFromOverlay), localActivityContext, listId()
                )
                withContext(Dispatchers.Main) {
                    if (lookUp == null) {
                        val shoppingItemProduct = ShoppingOperations.getShoppingItemProduct(
                            ProductSource.COUPONDETAILS, ProductType.COUPON,
                            ProductModel(returnDataFromOverlay), listId(), localActivityContext
                        )
                        // The current time in milliseconds is used as the new item's id before
                        // insertion.
                        shoppingItemProduct.shoppingListItemId =
                            System.currentTimeMillis()
                        lifecycleScope.launch(Dispatchers.IO) {
                            AppDatabase.getDatabase(localContext)
                                .shoppingDAO().insertShoppingItem(shoppingItemProduct)
                            withContext(Dispatchers.Main) {
                                walletListAdapter?.updateCouponView(returnDataFromOverlay)
                            }
                        }
                    } else {
                        walletListAdapter?.updateCouponView(returnDataFromOverlay)
                    }
                }
            }
        } else if (returnDataFromOverlay is Boolean) {
            productUpdated = returnDataFromOverlay;
            if (productUpdated) {
                loadView()
            }
        }
    }

    /**
     * Only a downward swipe has an effect, and it dismisses the dialog; the other directions do
     * nothing.
     */
    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeTop() {}
    /**
     * Initialized when the object is constructed, so it is set by the time either load method
     * passes it to trackScreenView, even though it is declared last.
     */
    private val simpleName = CouponsWalletDialogFragment::class.java.simpleName
}
