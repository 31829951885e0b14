/*
 * Shows a full-screen dialog with the details of one flyer product and lets the user add it to the
 * shopping list, change its quantity, share it or open its score deeplink. The product arrives as
 * a parcelable argument from getInstance; onCreateView builds the view models, the DAO and the
 * default view state, and onViewCreated reads the product and calls loadData to fill the view and
 * start background lookups. Add and quantity actions write through ShoppingOperations or the
 * shopping DAO and set productUpdated. On dismissal, that flag decides whether the flyer product
 * table and the shopping list get the final quantity before the dismiss listener receives the
 * product. Nested detail and coupon dialogs open on the child fragment manager with this fragment
 * as their listener, so their results come back through dismissed.
 */
package com.weldevik.modules.flyer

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
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductColorByScore
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A simple [Fragment] subclass.
 * Use the [FlyerDetailsDialogFragment.getInstance] factory method to
 * create an instance of this fragment.
 */
class FlyerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, ListItemClickListener,
    OnSwipeTouchListener.SwipeListener, DialogDismissListener {

    /**
     * Set in onAttach; used for resources, preferences, the database and white-label
     * configuration.
     */
    lateinit var localContext: Context
    /**
     * The host activity cast to MainActivityInterface in onAttach, so a host that does not
     * implement it fails there; passed on when a product is added through the API.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Only assigned in onViewCreated from the "product" argument; every later read assumes that
     * assignment happened.
     */
    lateinit var product: ProductModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    var itemClickListener: ListItemClickListener? = null
    private var dialogDismissListener: DialogDismissListener? = null

    var flyerProductListAdapter: FlyerProductListAdapter? = null
    private lateinit var flyerProductDAO: FlyerProductsDAO
    private val simpleName = "FlyerDetailsDialogFragment"
    lateinit var localActivityContext: Activity
    /**
     * Set to true by add, quantity, check and nested-dismissal paths and never reset; onDismiss
     * reads it to decide whether the final quantity is persisted.
     */
    private var productUpdated = false
    /**
     * Inflated in onCreateView, so every method that touches views must run after that point.
     */
    lateinit var layoutBinding: FlyerDetailsFragmentLayoutBinding

    /**
     * Method to handle quantity of product updation
     */
    private val onValueChangeListener: QuantityButton.OnValueChangeListener = object : QuantityButton.OnValueChangeListener {
        // Steps up by minQuantity rather than by one; with minQuantity 2 and oldValue 4, the
        // product quantity becomes 6, the button is redrawn and the row is saved by
        // quantityUpdate.
        override fun incrementClicked(view: QuantityButton, oldValue: Int) {
            productUpdated = true
            product.quantity = oldValue + product.minQuantity
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(), true)
            quantityUpdate()
        }

        // Refuses a step that would go below one unit of minQuantity; with minQuantity 2, oldValue
        // 3 gives 1 < 2 and nothing changes, while oldValue 4 gives 2 and is accepted.
        override fun decrementClicked(view: QuantityButton, oldValue: Int) {
            if (oldValue - product.minQuantity < product.minQuantity) {
                return
            }
            productUpdated = true
            product.quantity = oldValue - product.minQuantity
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(), true)
            quantityUpdate()
        }

        override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {

        }
    }


    /**
     * Keeps the context both as the host interface and as an Activity; both casts throw if the
     * host does not match.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * View models are scoped to this fragment, so their data is discarded with it; initView and
     * onClickListener run here so the default state and listeners exist before onViewCreated loads
     * the product.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = FlyerDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        shoppingViewModel =
            ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(
                ShoppingViewModel::class.java)
        productViewModel =
            ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application)).get(
                ProductViewModel::class.java)
        flyerProductDAO =  AppDatabase.getDatabase(localContext).flyerProductsDAO()
        initView()
        onClickListener()
        return layoutBinding.root
    }

    /**
     * Dismisses without state loss when there are no arguments, no "product" key or a null
     * product, so loadData only ever runs with a product present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            val bundle = arguments
            bundle?.let {
                if (it.containsKey("product")) {
                    // API 33 and later use the type-safe getParcelable overload; older versions
                    // use the untyped one.
                    val getProduct =
                        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                            "product", ProductModel::class.java)
                        else bundle.getParcelable<ProductModel?>("product")
                    if (getProduct != null) {
                        product = getProduct
                        loadData()
                    } else {
                        dismissAllowingStateLoss()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            } ?: dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Flyer Details", simpleName)
    }

    /**
     * Builds the dialog shell with a placeholder layout; DialogFragment later sets the view
     * returned by onCreateView as the content. The transparent background and MATCH_PARENT window
     * make the layout fill the screen, and the window animation slides it in.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        localActivityContext.let {
            val dialog = Dialog(it, R.style.MyDialog)
            dialog.setContentView(layout)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
            return dialog
        }
    }

    /**
     * Dispatches by view id; ids without a branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flyer_details_dialog_close -> dismiss()
            // Shows the progress indicator until the delayed refresh in addToShoppingList hides
            // it, and marks the product updated so onDismiss persists the result.
            R.id.flyer_details_dialog_add_button -> {
                layoutBinding.addtolistProgress.visibility = View.VISIBLE
                productUpdated = true
                addToShoppingList(product, ProductSource.FLYERDETAILS)
            }
            R.id.ll_live_well_product_score_conatiner -> {
                // Builds the score deeplink from a stored template by replacing the literal
                // ##UPC## token (case-sensitive) with the product code; a missing template or code
                // leaves an empty string in its place.
                val deeplink = AppPreferences.get("externalAppProductDeeplink") ?: ""
                val deeplinkUpdated = deeplink.replace("##UPC##", product.productCode ?: "",
                    ignoreCase = false)
                Logger.e("ProductDetailsDialogFragment", "url:$deeplinkUpdated")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = deeplinkUpdated.toUri()
                startActivity(intent)
            }
            // Shares the product link as plain text; guest users get a generic subject, signed-in
            // users a subject that includes their name.
            R.id.flyer_details_dialog_share_button -> {
                // Define the intent action
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, product.productDetailShareableLink)
                    if (isGuestUser()) {
                        putExtra(Intent.EXTRA_SUBJECT, "Checkout this product! ${product.name}")
                    } else {
                        putExtra(Intent.EXTRA_SUBJECT, "${getName()} shared this product ${product.name} with you.")
                    }
                    type = "text/plain"
                }
                startActivity(intent)
                trackAction("Share Product")
            }
        }
    }

    /**
     * Persistence runs before the listener and super are called. The flyer row is keyed by the
     * flyer's storePromotionGroupId, or -1 when the product has no flyer, and its quantity update
     * runs on the IO dispatcher while the shopping list update is started right away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (productUpdated) {
            lifecycleScope.launch(Dispatchers.IO) {
                flyerProductDAO.updateFlyerProductQty(
                    product.quantity,
                    product.weeklyAdFlyer?.storePromotionGroupId ?: -1L)
            }
            ShoppingOperations.updateProductQuantity(product, ProductSource.FLYERDETAILS,
                listId(), localContext, viewLifecycleOwner, shoppingViewModel)
        }
        dialogDismissListener?.dismissed(product)

        super.onDismiss(dialog)
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    /**
     * Result rows open a nested product details dialog, and check views add the product; the view
     * id picks the branch.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.search_result_item_data_layout) {
            ProductOperations.openProductDetails(childFragmentManager, obj as ProductModel,
                object : DialogDismissListener {
                    override fun openDetails(product: ProductModel, productType: ProductType) {
                        dialogDismissListener?.openDetails(product, productType)
                    }

                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                        dialogDismissListener?.openCoupons(couponsList)
                    }

                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                        super.openCouponsDetail(couponList)
                    }

                    // Forwards the result upward first; when a product or shopping item comes
                    // back, its quantity is pushed to the shopping list, and the returned list is
                    // handed to DismissedItemsHandler for this fragment.
                    override fun dismissed(returnData: Any?) {
                        dialogDismissListener?.dismissed(returnData)
                        if (returnData != null && (returnData is ShoppingItem || returnData is ProductModel)) {
                            //update list if user update from details page
                            val product = if (returnData is ShoppingItem) returnData as ProductModel else returnData as ProductModel
                            layoutBinding.addtolistProgress.visibility = View.VISIBLE
                            ShoppingOperations.updateProductQuantity(product, ProductSource.FLYERDETAILS,
                                listId(), localContext, viewLifecycleOwner,
                                shoppingViewModel).observe(viewLifecycleOwner,
                                FlyerDetailsDialogFragmentObserver { items: Any -> DismissedItemsHandler(this@FlyerDetailsDialogFragment)(items as ArrayList<ShoppingItem?>) })
                        }
                    }

                    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, shallStartMenu: Boolean) {
                        super.dismissedReturnToHome(model, type, shallStartMenu)
                    }
                })
        }
        // Adds the tapped product with the just-for-me source and redraws the adapter; a failing
        // cast or add is caught and only printed.
        if (view.id == R.id.search_result_item_check || view.id == R.id.search_result_item_check_layout) {
            productUpdated = true
            try {
                addToShoppingList((obj as ProductModel), ProductSource.FLYERJUSTFORME)
                flyerProductListAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSwipeLeft() {}

    override fun onSwipeRight() {}

    override fun onSwipeTop() {}

    /**
     * Only a downward swipe on the main layout closes the dialog; the other three directions do
     * nothing.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Only a reconnect reapplies the score rule from loadData: hidden for a score of exactly 0.0,
     * otherwise setScore. A disconnect leaves the current state.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        if (isConnected) {
            if (networkOn()) {
                if (product.score == 0.0) {
                    layoutBinding.layoutProductScoreLiveWellInclude
                       .llLiveWellProductScoreConatiner.visibility = View.GONE
                } else {
                    setScore(product.score)
                }
            } else {
                layoutBinding.layoutProductScoreLiveWellInclude
                    .llLiveWellProductScoreConatiner.visibility = View.GONE
            }
        }
    }

    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, shallStartMenu: Boolean) {
        super.dismissedReturnToHome(model, type, shallStartMenu)
    }

    /**
     * Nested dialogs open on the child fragment manager with this fragment as listener, so their
     * dismissal results arrive in dismissed below.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)

        CouponOperations.openCouponDetailDialog( childFragmentManager, couponList, this)
    }

    /**
     * Only Boolean true marks the product updated; false and every other type are ignored, and a
     * true flag is never cleared here.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is Boolean) {
            if (returnData) {
                productUpdated = true
            }
        }
    }

    /**
     * Fills every part of the view from product and is called again after each successful add, so
     * each branch sets both text and visibility.
     */
    private fun loadData() {
        loadChild()
        // Subtitle is the localized "expires" string followed by the product's expiry date,
        // separated by one space.
        layoutBinding.flyerDetailsDialogSubTitle.text = String.format("%s %s", localActivityContext.resources.getString(
            R.string.expires), product.expiryDate())
        layoutBinding.flyerDetailsDialogTitle.text = product.title
        layoutBinding.flyerDetailsDialogTitle.visibility = View.GONE
        layoutBinding.flyerDetailsDialogTitle2.text = product.name
        // Description fallback order: flyer description, then product description, otherwise the
        // view is hidden.
        val flyer = product.weeklyAdFlyer
        if (flyer != null) {
            if (!TextUtils.isEmpty(flyer.description)) {
                layoutBinding.flyerDetailsDialogDescription.text = flyer.description
            } else {
                if (!TextUtils.isEmpty(product.descriptions)) {
                    layoutBinding.flyerDetailsDialogDescription.text = product.descriptions
                } else {
                    layoutBinding.flyerDetailsDialogDescription.visibility = View.GONE
                }
            }
        } else if (!TextUtils.isEmpty(product.descriptions)) {
            layoutBinding.flyerDetailsDialogDescription.text = product.descriptions
        } else {
            layoutBinding.flyerDetailsDialogDescription.visibility = View.GONE
        }

        if (networkOn()) {
            if (product.score == 0.0) {
                layoutBinding.layoutProductScoreLiveWellInclude
                    .llLiveWellProductScoreConatiner.visibility = View.GONE
            } else {
                setScore(product.score)
            }
        } else {
            layoutBinding.layoutProductScoreLiveWellInclude
                .llLiveWellProductScoreConatiner.visibility = View.GONE
        }
        toggleAddButton()

        shoppingItemCheck()

        //load product image
        Glide.with(localActivityContext.applicationContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions()
                .placeholder(R.drawable.ic_product_placeholder)
                .error(R.drawable.ic_product_placeholder))
            .into(layoutBinding.flyerDetailsDialogImage)

        //set measure unit
        if (product.measureUnit != null) {
            // With a unit, price and unit are joined by a slash, for example "2.99" and "lb" give
            // "2.99/lb".
            layoutBinding.flyerDetailsDialogPriceLabel.text = String.format("%s/%s",
                product.priceLabel, product.measureUnit)
        } else {
            layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
        }

        layoutBinding.flyerDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(
            localActivityContext, R.color.coupon_title_green))

        // A non-blank old price is shown struck through in the secondary colour, and the main
        // price is rewritten without the unit and recoloured as a special price, replacing the
        // label set above.
        if (!TextUtils.isEmpty(product.oldPriceLabel) && product.oldPriceLabel!!.trim().isNotEmpty()) {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags = layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.oldPriceLabel
            layoutBinding.flyerDetailsDialogOldPriceLabel.setTextColor(ContextCompat.getColor(
                localActivityContext, R.color.textSecondary))
            layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
            layoutBinding.flyerDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext,
                R.color.specials_price))
        } else {
            // Without an old price, the same slot shows name2Label in green, or is hidden when
            // that is empty.
            if (!TextUtils.isEmpty(product.name2Label) && product.name2Label!!.isNotEmpty()) {
                layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.VISIBLE
                layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.name2Label
                layoutBinding.flyerDetailsDialogOldPriceLabel.setTextColor(ContextCompat.getColor(
                    localActivityContext, R.color.coupon_title_green))
            } else {
                layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.GONE
            }
        }

        if (product.loyaltyReward.isNullOrEmpty()) {
            layoutBinding.llFlyerDetailsDialogFuel.visibility = View.GONE
        } else {
            layoutBinding.llFlyerDetailsDialogFuel.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsDialogFuelReward.text = product.loyaltyReward.toString()
        }

        if (product.storePromotionRules != null) {
            layoutBinding.productDetailsRuleText.visibility = View.VISIBLE
            layoutBinding.productDetailsRuleText.text = String.format("%s", product.storePromotionRules)
        } else {
            layoutBinding.productDetailsRuleText.visibility = View.GONE
        }
        // Share button is visible only for a non-empty shareable link; a null link hides it.
        if (product.productDetailShareableLink?.isNotEmpty() == true) {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.VISIBLE
        } else {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.GONE
        }
    }

    /**
     * Runs ProductCountLoader for this fragment on the IO dispatcher.
     */
    internal fun loadChild() {
        val currentQuantity = Ref.IntRef()
        lifecycleScope.launch(Dispatchers.IO) {
            ProductCountLoader(this@FlyerDetailsDialogFragment).load()
        }
    }

    /**
     * A positive shoppingListItemId means the product is already on the list, so the quantity
     * stepper and list text replace the add button; zero or negative shows the add button only.
     */
    internal fun toggleAddButton() {
        if (product.shoppingListItemId > 0) {
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.VISIBLE
        } else {
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        }
    }

    /**
     * Looks the product up in the current list on the IO dispatcher, then switches to the main
     * thread before updating views with the result.
     */
    private fun shoppingItemCheck() {
        lifecycleScope.launch(Dispatchers.IO) {
            val shoppingListItem = ShoppingOperations.shoppingListProductLookUp(product, localContext, listId())
            withContext(Dispatchers.Main) {
                updateShoppingItemCheck(shoppingListItem, this@FlyerDetailsDialogFragment)
            }
        }
    }

    /**
     * Shows the configured additional description banner only when the white-label configuration
     * has non-empty text for it; otherwise both container layers are hidden.
     */
    private fun checkAdditionalProductDescription() {
        val configuration = ConfigurationOperations.whiteLabelConfig(localContext)
        if (!TextUtils.isEmpty(configuration.additionalProductDescription) && configuration.additionalProductDescription?.isNotEmpty() == true) {
            layoutBinding.llPlusTenCheckout.visibility = View.VISIBLE
            layoutBinding.layoutPlusTenPerCheckoutInclude.llMainTenCheckout.visibility = View.VISIBLE
            layoutBinding.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text = configuration.additionalProductDescription
        } else {
            layoutBinding.llPlusTenCheckout.visibility = View.GONE
            layoutBinding.layoutPlusTenPerCheckoutInclude.llMainTenCheckout.visibility = View.GONE
        }
    }

    /**
     * Only the configured company id gets the styled score; any other company hides the score
     * container.
     */
    private fun setScore(score: Double) {
        if (ConfigurationOperations.whiteLabelConfig(localActivityContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {

            val typeface = Typeface.createFromAsset(localContext.assets, "fonts/lato_semibold.ttf")

            layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility =
                View.GONE

            // The score is truncated, not rounded, for display: 7.9 shows as "7".
            layoutBinding.layoutProductScoreLiveWellInclude.tvProductScore.text = score.toInt().toString()
            layoutBinding.layoutProductScoreLiveWellInclude.tvProductScore.typeface = typeface

            // Set the background and corner radius
            val drawable = GradientDrawable().apply {
                cornerRadius = localContext.resources.getDimension(R.dimen.activity_horizontal_margin_half_half)
                setColor(ContextCompat.getColor(localContext, GetProductColorByScore.getColor(score)))
            }

            layoutBinding.layoutProductScoreLiveWellInclude.llProductScore.setPadding(8, 4, 8, 4)
            layoutBinding.layoutProductScoreLiveWellInclude.llProductScore.background = drawable
        } else {
            layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility = View.GONE
        }
    }

    /**
     * Sets the default visibilities before any product is known, so a view stays in this state
     * until loadData changes it.
     */
    private fun initView() {
        itemClickListener = this
        layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        layoutBinding.productDetailsRuleText.visibility = View.GONE
        layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
        layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
        layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility = View.GONE
        layoutBinding.flyerDetailsDialogFavButton.visibility = View.GONE
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
            LinearLayoutManager(layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        // Removing the item animator keeps rows from animating when the adapter is fully redrawn
        // after a check.
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
        checkAdditionalProductDescription()

        // With the V4 menu enabled, the add button, progress indicators, list text and share icon
        // take the configured button and link colours.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val unwrappedDrawable = AppCompatResources.getDrawable(localContext,
                R.drawable.link_blue_solid_rounded_corner_rectangle)
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksBackgroundColor))
            layoutBinding.flyerDetailsDialogAddButton.background =
                ContextCompat.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)
            layoutBinding.flyerDetailsDialogAddButton.setTextColor(ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksTextColor))

            layoutBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext,
                R.color.primaryColor))
            layoutBinding.addtolistProgress.setIndicatorColor(ContextCompat.getColor(localContext,
                R.color.primaryColor))
            layoutBinding.tvFlyerDetailsFragmentListText.setTextColor(ContextCompat.getColor(localContext,
                R.color.action_link_color))
            layoutBinding.flyerDetailsDialogShareButton.setColorFilter(ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksBackgroundColor))
        }
    }

    /**
     * Registers this fragment as click, swipe and quantity listener; onClick, onSwipeBottom and
     * onValueChangeListener depend on this wiring.
     */
    private fun onClickListener() {
        layoutBinding.flyerDetailsDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)
        layoutBinding.flyerDetailsDialogAddButton.setOnClickListener(this)
        layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setOnClickListener(this)
        layoutBinding.flyerDetailsMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext,
            this))
        layoutBinding.flyerDetailsDialogClose.setOnClickListener(this)
        layoutBinding.flyerDetailsDialogShareButton.setOnClickListener(this)
    }

    /**
     * Stamps the current list and customer on the product before building the ShoppingItem, so the
     * updated row belongs to the active list; runs on the IO dispatcher.
     */
    private fun quantityUpdate() {
        lifecycleScope.launch(Dispatchers.IO) {
            product.listId = listId()
            product.customerId = getCustomerId()
            val shoppingDAO = shoppingViewModel.shoppingDAO
            shoppingDAO.updateShoppingItem(ShoppingItem(product))
        }
    }

    /**
     * Resolves the product type with GetProductType, then adds through the API and observes the
     * result on the view lifecycle.
     */
    private fun addToShoppingList(product: ProductModel, productSource: ProductSource) {
        val productTypes = GetProductType[product]
        ShoppingOperations.addProductWithApi(productTypes,
            product, productSource, listId(), localActivityContext, viewLifecycleOwner,
            shoppingViewModel, mainActivityInterface).observe(viewLifecycleOwner) {
            // Waits 250 ms on the main looper, then rechecks list membership, notifies the user,
            // records the action, reloads the view and hides the progress indicator.
            Handler(Looper.getMainLooper()).postDelayed({
                shoppingItemCheck()
                NotifyUser.notifyShopping(localActivityContext, getNotifyHeader())
                trackAction("Add Product")
                loadData()
                layoutBinding.addtolistProgress.visibility = View.GONE
            }, 250)
        }
    }

    //region Static Variables or methods
    companion object {
        /**
         * Puts the product into the arguments under "product", the key onViewCreated reads back.
         */
        fun getInstance(product: ProductModel, dialogDismissListener: DialogDismissListener?) : FlyerDetailsDialogFragment {
            // The listener is stored on the instance, not in the arguments, so it survives only
            // in memory and is not restored after recreation.
            val fragment = FlyerDetailsDialogFragment()
            fragment.dialogDismissListener = dialogDismissListener
            val args = Bundle()
            args.putParcelable("product", product)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Without internet, only hides the progress indicator and notifies the user. Otherwise it
     * requests specials for the browsed store and current list, and each emission of
     * storePromotions runs ChildPromotionsLoader on the IO dispatcher and hides the progress
     * indicator.
     */
    internal fun getStorePromotions() {
        if (CheckInternet.check()) {
            layoutBinding.addtolistProgress.visibility = View.VISIBLE
            // do api call to get updated specials
            productViewModel.getSpecialsProducts(getBrowseStoreId(), listId(), localActivityContext.applicationContext)
            productViewModel.storePromotions.observe(viewLifecycleOwner) {
                lifecycleScope.launch(Dispatchers.IO) {
                    ChildPromotionsLoader(this@FlyerDetailsDialogFragment).load()
                }
                layoutBinding.addtolistProgress.visibility = View.GONE
            }
        } else {
            layoutBinding.addtolistProgress.visibility = View.GONE
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }
    //endregion
}
