/*
 * Binds a shopping list of ProductModel rows to swipeable RecyclerView cards, drawing ordinary
 * products, coupons, availability, prices and a collapsible panel of similar products fetched
 * through ProductViewModel. Each bind writes the row position into the tag of every interactive
 * view, and the click, swipe and quantity callbacks read that tag back to find the item in
 * shoppingItems. Actions are reported to itemClickListener while the adapter also edits the list
 * itself: it flips favourite, check, quantity and similar-items flags and removes checked or
 * deleted rows. Most removals and refreshes go through the overridden notifyDatasetChanged, which
 * asks the owning fragment to switch tabs once the list is empty.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ShoppingListItemLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.product.SimilarProductCardAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.QuantityButton
import com.weldevik.ui.swipelayout.RecyclerSwipeAdapter
import com.weldevik.ui.swipelayout.SwipeItemMangerImpl
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.ui.swipelayout.SwipeLayout.DragEdge
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.PriceCalculator
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductType
import com.google.gson.Gson

/**
 * Adapter that is also the swipe, quantity-button and click listener for every row it binds, so
 * all row events arrive at this one instance and are told apart by view id and tag. shoppingItems
 * is the caller's own list edited in place, so removals and flag changes show up there too.
 * fragment must be a FragmentShoppingList or DialogFragmentShoppingList for the empty-list tab
 * switch to work.
 */
class ShoppingListAdapter(
    internal val fragment: Fragment,
    private val itemClickListener: ListItemClickListener,
    internal val shoppingItems: ArrayList<ShoppingItem>,
    private val sortKey: String,
    private val listId: Long,
    internal val context: Context,
    private val activityContext: Activity
) :
    RecyclerSwipeAdapter<ShoppingListAdapter.ShoppingItemView>(), SwipeLayout.SwipeListener,
    QuantityButton.OnValueChangeListener, View.OnClickListener {

    /**
     * Written into checkedByCustomerId when a row is checked; with no stored customer it is 0,
     * which the "> 0" checked test reads as not checked.
     */
    private val customerId: Long = AppPreferences.getCustomer()?.customerId ?: 0
    /**
     * White-label settings; only isShopOnline is read here, to decide whether add-to-cart can
     * show.
     */
    private val config = ConfigurationOperations.whiteLabelConfig(context)
    /**
     * Tracks the open state of bound swipe layouts so onClick can close every open row before
     * acting.
     */
    private val swipeItemManger: SwipeItemMangerImpl = SwipeItemMangerImpl(this)
    /**
     * Bindings of rows that passed through loadSimilarItems, keyed by the position at bind time; a
     * recycled binding can sit under several keys, so closeAllSimilarItemLayout reads the position
     * from its tag instead of the key.
     */
    private val similarItemLayoutMap: HashMap<Int, ShoppingListItemLayoutBinding> = HashMap()
    /**
     * Scoped to the fragment through ViewModelProvider, so every caller using the same fragment
     * and class gets this same ProductViewModel instance.
     */
    internal val productVm = ViewModelProvider(
        fragment,
        ProductViewModel.Factory(activityContext.application)
    )[ProductViewModel::class.java]

    /**
     * Holds the generated binding so bind code reaches views without lookups.
     */
    class ShoppingItemView(val itemLayoutBinding: ShoppingListItemLayoutBinding) :
        RecyclerView.ViewHolder(itemLayoutBinding.root)

    /**
     * Casts the element at position; throws IndexOutOfBoundsException outside 0 until size and
     * ClassCastException if that ShoppingItem is not a ProductModel.
     */
    fun getProductByPosition(position: Int): ProductModel {
        return this.shoppingItems[position] as ProductModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingItemView {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ShoppingListItemLayoutBinding.inflate(layoutInflater, parent, false)
        return ShoppingItemView(binding)
    }

    /**
     * Every row uses the same swipe layout id, which the swipe base adapter uses to find the
     * layout in each row.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.sl_shopping_list_item
    }


    /**
     * Every row is cast to ProductModel, so the list must hold only ProductModel items. Coupons
     * get loadCoupon and skip the similar-items panel; other types get loadProduct and
     * loadSimilarItems. applyProperties then restyles name and price by availability, so it must
     * come after the load step.
     */
    override fun onBindViewHolder(viewHolder: ShoppingItemView, position: Int) {
        val itemLayoutBinding = viewHolder.itemLayoutBinding
        val currentProduct: ProductModel = this.shoppingItems[position] as ProductModel
        val productType = GetProductType.get(currentProduct)
        // Tags are rewritten on each bind because holders are recycled; without this a callback
        // would act on the item the view showed before.
        itemLayoutBinding.slShoppingListItem.tag = position
        itemLayoutBinding.qbShoppingListItem.tag = position
        itemLayoutBinding.llShoppingItemText.tag = position
        itemLayoutBinding.tvShoppingListItemCouponLink.tag = position
        itemLayoutBinding.ivShoppingListItemFavorite.tag = position
        itemLayoutBinding.ivShoppingListItemAddToCart.tag = position
        itemLayoutBinding.tvShoppingListItemDelete.tag = position
        itemLayoutBinding.ivShoppingListItemMore.tag = position
        itemLayoutBinding.llShoppingListItemSuggestions.tag = position
        itemLayoutBinding.cbShoppingListItem.tag = position
        itemLayoutBinding.ivShoppingListItemDetails.tag = position

        // Hidden first so a recycled holder never keeps another row's open panel; loadSimilarItems
        // shows it again when the item's flag is set.
        itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE

        // A null checker id counts as 0, which means unchecked.
        itemLayoutBinding.cbShoppingListItem.isChecked =
            (currentProduct.checkedByCustomerId ?: 0) > 0
        if (productType == ProductType.COUPON) {
            loadCoupon(currentProduct, itemLayoutBinding)
        } else {
            loadProduct(productType, currentProduct, itemLayoutBinding)
            loadSimilarItems(position, currentProduct, itemLayoutBinding)
        }

        this.applyProperties(currentProduct, itemLayoutBinding)
        this.loadItemLocation(currentProduct, itemLayoutBinding)

        // Listeners are attached on every bind and all point back to this adapter.
        itemLayoutBinding.setOnClick(this)
        itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
        itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)

        // Registers this layout under its position with the swipe manager.
        this.swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, position)
    }

    /**
     * Fills a non-coupon row. It first undoes the coupon-only settings (name drawable, padding,
     * 4-line limit) because the holder may have been showing a coupon.
     */
    private fun loadProduct(
        productType: ProductType,
        product: ProductModel,
        itemBinding: ShoppingListItemLayoutBinding
    ) {
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.VISIBLE
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = 0
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val name = FieldValidator.removeSpecialChars(product.name)
        itemBinding.tvShoppingListItemName.maxLines = 3
        itemBinding.tvShoppingListItemName.text = name
        // A quantity of 0 or less falls back to the default: quantity 0 with defaultQuantity 2
        // shows "(2)", while quantity 3 shows "(3)".
        val quantity: String = if (product.quantity <= 0) {
            "(" + product.defaultQuantity + ")"
        } else {
            "(" + product.quantity + ")"
        }
        itemBinding.tvShoppingListItemQuantity.text = quantity
        itemBinding.qbShoppingListItem.setNumber(product.quantityValue.toString(), false)
        val productPrice = PriceCalculator.get(product)
        // Two decimals in the default locale, so 3.5 becomes "3.50", prefixed with the configured
        // currency; a price of 0 or less hides the field.
        val strPrice = String.format("%.2f", productPrice)
        itemBinding.tvShoppingListItemPrice.text =
            String.format("%s%s", Configuration.instance!!.currency, strPrice)
        if (productPrice > 0) {
            itemBinding.tvShoppingListItemPrice.visibility = View.VISIBLE
        } else {
            itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        }
        if (product.oldPriceLabel == null || product.oldPriceLabel!!.isEmpty()) {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        } else {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemOldPrice.text = product.oldPriceLabel
            // Strike-through is OR-ed into the existing flags so other paint flags stay set.
            itemBinding.tvShoppingListItemOldPrice.paintFlags =
                itemBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val swipeLayout: SwipeLayout = itemBinding.slShoppingListItem
        // Product rows can be swiped both ways: the left edge reveals the start actions, whose
        // close is handled in onClose, and the right edge reveals the end actions such as delete.
        swipeLayout.addDrag(
            DragEdge.Left,
            itemBinding.llShoppingListItemActionStart
        )
        swipeLayout.addDrag(
            DragEdge.Right,
            itemBinding.llShoppingListItemActionEnd
        )
        // Any positive watch-list id counts as a favourite; onClick sets this id locally when the
        // favourite is toggled.
        if (product.watchListItemId > 0) {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_shoppinglist_fav_action_button_checked
                )
            )
        } else {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_shoppinglist_fav_action_button
                )
            )
        }
        // The more arrow, which opens similar items, is offered only for free-text and generic
        // products.
        if (productType == ProductType.FREE_TEXT || productType == ProductType.GENERIC) {
            itemBinding.ivShoppingListItemMore.visibility = View.VISIBLE
        } else {
            itemBinding.ivShoppingListItemMore.visibility = View.GONE
        }
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            itemBinding.llShoppingItemFuel.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemFuel.text = product.loyaltyReward ?: ""
        } else {
            itemBinding.llShoppingItemFuel.visibility = View.GONE
        }

        // An available product shows an enabled blue coupon link only when it has coupons. An
        // unavailable one reuses the same view as a disabled red notice, whatever its coupon
        // count.
        if (product.productAvailable()) {
            if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.linkBlue
                    )
                )
                itemBinding.tvShoppingListItemCouponLink.setTypeface(
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                )
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_link_coupon, 0, 0, 0
                )
                itemBinding.tvShoppingListItemCouponLink.text = product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        } else {
            itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemCouponLink.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.errorColor
                )
            )
            itemBinding.tvShoppingListItemCouponLink.setTypeface(
                Typeface.defaultFromStyle(Typeface.NORMAL)
            )
            itemBinding.tvShoppingListItemCouponLink.isEnabled = false
            itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
            itemBinding.tvShoppingListItemCouponLink.text =
                context.resources.getString(R.string.product_unavailable_in_store)
        }
    }

    /**
     * Coupon rows hide every product field and have no left swipe action (a null view), keeping
     * only the right one. The coupon title is shown in up to 4 lines with a clip icon.
     */
    private fun loadCoupon(product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        itemBinding.ivShoppingListItemMore.visibility = View.GONE
        itemBinding.llShoppingItemFuel.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.isEnabled = false
        val swipeLayout: SwipeLayout = itemBinding.slShoppingListItem
        swipeLayout.addDrag(DragEdge.Left, null)
        swipeLayout.addDrag(
            DragEdge.Right,
            itemBinding.llShoppingListItemActionEnd
        )
        itemBinding.tvShoppingListItemName.text = product.title
        itemBinding.tvShoppingListItemName.maxLines = 4
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_coupon_clip, 0, 0, 0
        )
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = context.resources.getDimension(
            R.dimen.activity_horizontal_margin_half
        ).toInt()
    }

    /**
     * Styles name and price as present or absent and decides which action buttons show. The text
     * appearance sets the colours of name and price, so it replaces whatever an earlier bind left
     * on them.
     */
    private fun applyProperties(
        product: ProductModel,
        itemBinding: ShoppingListItemLayoutBinding
    ) {
        if (product.productAvailable()) {
            // From API 23 the TextView method is used; older versions go through TextViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            } else {
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemName,
                    R.style.ShoppingProduct
                )
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemPrice,
                    R.style.ShoppingProductPrice
                )
            }
            itemBinding.slShoppingListItem.isSwipeEnabled = true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            } else {
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemName,
                    R.style.ShoppingProductAbsent
                )
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemPrice,
                    R.style.ShoppingProductAbsent
                )
            }
            // Unavailable rows cannot be swiped, so neither the check swipe nor delete can be
            // reached by swiping.
            itemBinding.slShoppingListItem.isSwipeEnabled = false
        }

        TextViewCompat.setTextAppearance(
            itemBinding.tvShoppingListItemOldPrice,
            R.style.ShoppingProductOldPrice
        )
        TextViewCompat.setTextAppearance(
            itemBinding.tvShoppingListItemCategory,
            R.style.ProductCategoryText
        )

        // Add to cart needs both online shopping in the white-label config and a valid product
        // code; favourite needs only the code.
        if (config.isShopOnline) {
            if (!product.validProductCode()) {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = false
            } else {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.VISIBLE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = true
            }
        } else {
            itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
            itemBinding.ivShoppingListItemAddToCart.isEnabled = false
        }

        if (!product.validProductCode()) {
            itemBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemBinding.ivShoppingListItemFavorite.isEnabled = false
        } else {
            itemBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemFavorite.isEnabled = true
        }
    }

    /**
     * Shows the aisle when the list is sorted by aisle (compared case-insensitively with the
     * by_aisle string), otherwise the merchandise category; a null or empty name hides the label.
     */
    private fun loadItemLocation(
        product: ProductModel,
        itemBinding: ShoppingListItemLayoutBinding
    ) {
        if (sortKey.equals(context.resources.getString(R.string.by_aisle), ignoreCase = true)) {
            if (product.aisleName == null || product.aisleName!!.isEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.aisleName
            }
        } else {
            if (product.merchandiseCategoryName == null || product.merchandiseCategoryName!!.isEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.merchandiseCategoryName
            }
        }
    }

    /**
     * Collapses the similar-items panel of every remembered binding except the one whose tagged
     * position equals excludePosition; null collapses all of them. It clears the item flag as
     * well, so a later bind keeps the panel shut. Positions at or beyond the list size, left over
     * from removed rows, are skipped.
     */
    private fun closeAllSimilarItemLayout(excludePosition: Int?) {
        for (item in this.similarItemLayoutMap) {
            val position: Int = item.value.llShoppingListItemSuggestions.tag as Int
            if (excludePosition != null) {
                if (position != excludePosition) {
                    if (position < this.shoppingItems.size) {
                        this.shoppingItems[position].similarItemsVisible = false
                        item.value.llShoppingListItemSuggestions.visibility = View.GONE
                        item.value.ivShoppingListItemMore.setImageDrawable(
                            ContextCompat.getDrawable(
                                this.context,
                                R.drawable.ic_arrow_down_gray
                            )
                        )
                    }
                }
            } else {
                if (position < this.shoppingItems.size) {
                    this.shoppingItems[position].similarItemsVisible = false
                    item.value.llShoppingListItemSuggestions.visibility = View.GONE
                    item.value.ivShoppingListItemMore.setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.drawable.ic_arrow_down_gray
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the panel in step with product.similarItemsVisible. When open with nothing loaded, it
     * shows "loading", starts a fetch and waits once for the result. When a list is already
     * stored, it builds a horizontal card list or shows "no record". When closed, it drops pending
     * observers and collapses the panel.
     */
    private fun loadSimilarItems(
        currentPosition: Int,
        product: ProductModel,
        itemBinding: ShoppingListItemLayoutBinding
    ) {
        similarItemLayoutMap[currentPosition] = itemBinding
        if (product.similarItemsVisible) {
            itemBinding.llShoppingListItemSuggestions.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemMore.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray)
            )
            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
            itemBinding.errorShoppingListItem.globalBasicErrorText.text =
                context.resources.getString(R.string.loading)
            if (product.similarProducts == null) {
                // A null product.name is sent as an empty string.
                productVm.getSimilarItems(listId, product.name ?: "", product.merchandiseCategoryCode)
                val similarItemObserver = productVm.similarItemObserver

                // Observes with the fragment's view lifecycle, so delivery stops when the view is
                // destroyed. The "no record" text is set before branching and stays for the empty
                // and null cases.
                similarItemObserver?.observe(fragment.viewLifecycleOwner){ list->
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text =
                        context.resources.getString(R.string.no_record_found)
                    if(list != null) {
                        if (list.size <= 0) {
                            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                            itemBinding.rvShoppingListItem.visibility = View.GONE
                        } else {
                            // The row is looked up again by item, since positions may have
                            // shifted before the result arrives.
                            val index = shoppingItems.indexOfFirst { it === product }
                            // A non-empty result is stored on the item and the row is rebound;
                            // that rebind finds similarProducts non-null and takes the branch that
                            // builds the card list.
                            if (index >= 0) {
                                product.similarItemsVisible = true
                                product.similarProducts = list
                                notifyItemChanged(index)
                            }
                        }
                    }else{
                        itemBinding.rvShoppingListItem.visibility = View.GONE
                        itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    }
                    // Removing every observer for this owner after the first delivery makes each
                    // fetch a one-shot wait.
                    productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
                }

            } else {
                // Any stored list, even an empty one, means no new fetch: an empty list keeps
                // showing "no record".
                val similarProducts = product.similarProducts ?: ArrayList()
                if (similarProducts.size <= 0) {
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text =
                        context.resources.getString(R.string.no_record_found)
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.visibility = View.GONE

                } else {
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.GONE
                    itemBinding.rvShoppingListItem.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Card clicks are reported with the row's bind-time position, not the card's
                    // index, together with the card's object and view.
                    val similarProductCardAdapter = SimilarProductCardAdapter(
                        similarProducts, context,
                        object : ListItemClicked {
                            override fun onItemClicked(obj: Any?, view: View, position: Int) {
                                itemClickListener.onItemClicked(obj, view, currentPosition)
                            }
                        })
                    itemBinding.rvShoppingListItem.adapter = similarProductCardAdapter
                }

            }
        } else {
            // viewLifecycleOwner throws when the fragment has no view, hence the catch; finally
            // collapses the panel either way.
            try {
                productVm.similarItemObserver?.removeObservers(this.fragment.viewLifecycleOwner)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
                itemBinding.ivShoppingListItemMore.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_arrow_down_gray
                    )
                )
            }

        }
    }


    override fun getItemCount(): Int {
        return this.shoppingItems.size
    }

    /**
     * Opening any swipe collapses every similar-items panel. An out-of-range position is only
     * logged.
     */
    override fun onStartOpen(layout: SwipeLayout?) {
        try {
            this.closeAllSimilarItemLayout(null)
        } catch (ex: IndexOutOfBoundsException) {
            Logger.e("ShoppingListAdapter", "Exception: ${ex.message}")
            ex.printStackTrace()
        }
    }

    override fun onOpen(layout: SwipeLayout?) {
    }

    /**
     * Any close that starts is handed straight to layout.close.
     */
    override fun onStartClose(layout: SwipeLayout?) {
        layout?.close(true, true)
    }

    /**
     * Only a close from the left edge counts as a check action. The item goes to the listener
     * first; if it is then marked checked it is removed. Otherwise the row is redrawn at once and
     * again 150 ms later, after the fragment recomputes totals.
     */
    override fun onClose(layout: SwipeLayout?, dragEdge: DragEdge?) {
        if (dragEdge == DragEdge.Left) {
            if (layout != null) {
                val position = layout.tag as Int
                val product: ProductModel = this.shoppingItems[position] as ProductModel
                this.itemClickListener.onItemClicked(product, layout, position)
                // For example, checkedByCustomerId 42 removes the row, while null or 0 keeps it.
                if ((product.checkedByCustomerId ?: 0) > 0) {
                    this.shoppingItems.removeAt(position)
                    this.notifyItemRemoved(position)
                    // notifyDatasetChanged overrides the removal animation; it is the overridden
                    // variant that also switches tabs when the list empties.
                    this.notifyDatasetChanged()
                } else {
                    this.notifyItemChanged(position)
                    this.notifyDatasetChanged()
                    // The delayed pass lets the listener's changes land before totals refresh;
                    // only FragmentShoppingList has populateTotals. position is the value captured
                    // now and is not looked up again.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (fragment is FragmentShoppingList) {
                            (fragment as FragmentShoppingList).populateTotals()
                        }
                        this@ShoppingListAdapter.notifyItemChanged(position)
                        this@ShoppingListAdapter.notifyDatasetChanged()
                    }, 150)
                }
            }
        }
    }

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
    }

    /**
     * Finds the row from the view tag (0 if the view has none), closes every open swipe row,
     * ignores all clicks on unavailable products, then branches on view id. Any exception in here
     * is caught and printed.
     */
    override fun onClick(v: View) {
        try {
            val position = if (v.tag != null) {
                v.tag as Int
            } else {
                0
            }

            // With an empty list there is no item to act on, not even at the fallback position 0.
            if (this.shoppingItems.size <= 0) {
                return
            }

            val product: ProductModel = (this.shoppingItems[position]) as ProductModel
            // Logs the whole product as JSON through Logger.e on each click.
            Logger.e("ShoppingListAdapter", "$position:: ${Gson().toJson(product)}")
            this.swipeItemManger.closeAllItems()
            if (!product.productAvailable()) {
                return
            }

            when (v.id) {
                R.id.ll_shopping_item_text,
                R.id.tv_shopping_list_item_coupon_link -> {
                    this.itemClickListener.onItemClicked(product, v, position)
                }
                R.id.iv_shopping_list_item_details -> {
                    this.itemClickListener.onItemClicked(product, v, position)
                }
                R.id.iv_shopping_list_item_favorite -> {
                    this.itemClickListener.onItemClicked(product, v, position)
                    // Favourite toggles locally after the listener call: a positive id becomes 0,
                    // and 0 becomes the current time in ms, which the favourite icon test only
                    // needs to be positive.
                    val wlId = System.currentTimeMillis()
                    if (product.watchListItemId > 0) {
                        product.watchListItemId = 0
                    } else {
                        product.watchListItemId = wlId
                    }
                    this.shoppingItems[position].watchListItemId = product.watchListItemId
                    this.notifyItemChanged(position)
                }
                R.id.iv_shopping_list_item_more -> {
                    // Flips the panel flag. Opening closes other rows' panels and rebinds this
                    // one, so loadSimilarItems fetches or shows data. Closing collapses every
                    // panel including this one, without a rebind.
                    product.similarItemsVisible = !product.similarItemsVisible
                    this.shoppingItems[position].similarItemsVisible =
                        product.similarItemsVisible
                    if (product.similarItemsVisible) {
                        this.closeAllSimilarItemLayout(position)
                        this.notifyItemChanged(position)
                    } else {
                        this.closeAllSimilarItemLayout(null)
                    }
                }
                // Other panels are closed, the item is removed and the base RecyclerView
                // notifyDataSetChanged redraws; the listener is told afterwards with the old
                // position. This path calls the base method, not the override, so no tab switch
                // runs here.
                R.id.tv_shopping_list_item_delete -> {
                    this.closeAllSimilarItemLayout(position)
                    this.shoppingItems.removeAt(position)
                    this.notifyDataSetChanged()
                    this.itemClickListener.onItemClicked(product, v, position)
                }
                // The listener hears of the check before the item is marked with customerId. The
                // delayed removal goes through the override, so emptying the list switches tabs.
                R.id.cb_shopping_list_item -> {
                    try {
                        this.itemClickListener.onItemClicked(product, v, position)
                        // Marked checked right away, and removed 150 ms later by looking the
                        // item up again, so changes in between do not remove another item.
                        this.shoppingItems[position].checkedByCustomerId =
                            this.customerId
                        Handler(Looper.getMainLooper()).postDelayed({
                            val index = shoppingItems.indexOfFirst { it === product }
                            if (index >= 0) {
                                this@ShoppingListAdapter.shoppingItems.removeAt(index)
                                this@ShoppingListAdapter.notifyDatasetChanged()
                            }
                        }, 150)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {
    }

    /**
     * Adds one step of minQuantity to the button's old value: old 3 with minQuantity 2 gives 5.
     * The new number is written back to the button.
     */
    override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val position = view.tag as Int
            val product =
                this.shoppingItems[position] as ProductModel
            this.shoppingItems[position].quantity =
                oldValue + product.minQuantity
            // mark this product as modified
            this.shoppingItems[position].offlineShoppingListItem = true
            view.setNumber(this.shoppingItems[position].quantity.toString(), false)
        }
    }

    /**
     * Subtracts one step unless that would go below minQuantity: with minQuantity 1, old 2 gives 1
     * but old 1 is refused. The item is flagged as changed offline even when the step is refused.
     * A tag that is not an Int ends the call.
     */
    override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view == null) {
            return
        }
        val position: Int = view.tag as? Int ?: return
        this.shoppingItems[position].offlineShoppingListItem = true

        val product = this.shoppingItems[position] as ProductModel
        if (oldValue - product.minQuantity < product.minQuantity) {
            return
        }

        this.shoppingItems[position].quantity =
            oldValue - product.minQuantity
        view.setNumber(this.shoppingItems[position].quantity.toString(), false)
    }

    /**
     * After the base refresh, an empty list makes the owning fragment run tabClick; any fragment
     * other than the two types handled here would fail the cast.
     */
    override fun notifyDatasetChanged() {
        super.notifyDatasetChanged()
        if (this.shoppingItems.size <= 0) {
            if (fragment is FragmentShoppingList) {
                (fragment as FragmentShoppingList).tabClick()
            } else {
                (fragment as DialogFragmentShoppingList).tabClick()
            }

        }
    }
}
