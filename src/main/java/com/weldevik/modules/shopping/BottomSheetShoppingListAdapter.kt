/*
 * Binds a shopping list shown in a bottom sheet to RecyclerView rows of three kinds: active items,
 * completed items and a header that shows or hides the completed ones. Each bind tags every
 * clickable view with the row position. It then fills the row through loadCoupon or loadProduct
 * plus loadSimilarItems, then applyProperties, then loadItemLocation, so later steps override
 * earlier visibility and styling. Taps, swipes and quantity buttons come back through this
 * adapter, which reads the position from the view tag, edits shoppingItems in place and forwards
 * the item to the item click listener. Similar-product suggestions are fetched on demand through a
 * ProductViewModel scoped to the fragment, and the hide-completed state lives in a companion flag
 * shared by every instance.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.databinding.ShowHideCompletedListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.SimilarProductCardAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.QuantityButton
import com.weldevik.ui.swipelayout.RecyclerSwipeAdapter
import com.weldevik.ui.swipelayout.SwipeItemMangerImpl
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.PriceCalculator
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Rows come from shoppingItems, and each row's viewType picks the layout. The list is mutated here
 * on check and delete, so the caller's list shrinks as well. The adapter registers itself as the
 * swipe, quantity and click listener for every item row. notifyDatasetChanged casts fragment to
 * BottomSheetShoppingList when the list becomes empty.
 */
class BottomSheetShoppingListAdapter(val fragment: BottomSheetDialogFragment, private val itemClickListener: ListItemClickListener, private val dropDownClickListener: DropDownClickListener, val shoppingItems: ArrayList<ShoppingListData>, private val sortKey: String, private val listId: Long, private val totalCompletedItemsCount: Int, val context: Context, private val activityContext: Activity) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>(), SwipeLayout.SwipeListener, QuantityButton.OnValueChangeListener, View.OnClickListener {

    /**
     * Id of the stored customer, or 0 when none is stored; a row's checkbox shows checked only
     * when the item's checkedByCustomerId equals it.
     */
    private val customerId: Long
    /**
     * Read once at construction; its isShopOnline decides whether the add-to-cart button can
     * appear.
     */
    private val config: ConfigModel
    /**
     * Tracks the bound swipe layouts so onClick can close all open ones before handling a tap.
     */
    private val swipeItemManger: SwipeItemMangerImpl
    /**
     * Bindings that passed through loadSimilarItems, keyed by the position at bind time. Recycled
     * bindings stay in the map, so closeAllSimilarItemLayout reads each binding's current tag
     * rather than the key.
     */
    private val similarItemLayoutMap: HashMap<Int, BottomSheetShoppingListItemLayoutBinding>

    /**
     * Last holder bound as a completed row; only written in onBindViewHolder.
     */
    private var itemCompletedLayout: ViewHolder? = null
    /**
     * Scoped to fragment, so every adapter built for the same fragment shares one instance and its
     * similar-items data.
     */
    val productVm: ProductViewModel
    /**
     * Fills a non-coupon row. Views that loadCoupon hides or changes are reset first, because
     * holders are recycled between coupon and product rows.
     */
    private fun loadProduct(productType: ProductType?, product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.ivPennyPincher.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.VISIBLE
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = 0
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val name = FieldValidator.removeSpecialChars(product.name)
        // Product names get up to three lines, while coupon titles get four.
        itemBinding.tvShoppingListItemName.maxLines = 3
        itemBinding.tvShoppingListItemName.text = name
        if (AppPreferences.isStoreAisleAvailable() && product.aisleId > 0) {
            // The aisle name is underlined to read as a link; its click goes to the item click
            // listener set in onBindViewHolder. loadItemLocation later hides it again when the
            // name is null or empty.
            val aisleName = SpannableString(product.aisleName ?: "")
            aisleName.setSpan(UnderlineSpan(), 0, aisleName.length, 0)
            itemBinding.tvShoppingListAisle.text = aisleName
            itemBinding.tvShoppingListAisle.visibility = View.VISIBLE
        } else {
            itemBinding.tvShoppingListAisle.visibility = View.GONE
        }
        // Falls back to defaultQuantity when quantity is zero or negative: quantity 0 with
        // defaultQuantity 2 gives "(2)", while quantity 3 gives "(3)". The quantity button shows
        // quantityValue instead.
        val quantity = "(" + (if (product.quantity <= 0) product.defaultQuantity.toString() else product.quantity.toString()) + ")"
        itemBinding.tvShoppingListItemQuantity.text = quantity
        itemBinding.qbShoppingListItem.setNumber(product.quantityValue.toString(), false)

        // check price
        val price = PriceCalculator.get(product)
        // add currency to the formatted price, show it only if price has value
        val label = String.format("%.2f", price)
        // The price is formatted with the default locale, so 3.5 reads as 3.50 or 3,50 depending
        // on that locale, with the configured currency prepended. A zero or negative price is
        // still formatted, but the view is hidden.
        itemBinding.tvShoppingListItemPrice.text = String.format("%s%s", Configuration.instance!!.currency, label)
        if (price > 0) itemBinding.tvShoppingListItemPrice.visibility = View.VISIBLE else itemBinding.tvShoppingListItemPrice.visibility = View.GONE

        // The old price is struck through. The strike flag is OR-ed into paintFlags, so it stays
        // set on the view once added.
        if (product.oldPriceLabel == null || product.oldPriceLabel!!.isEmpty()) {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        } else {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemOldPrice.text = product.oldPriceLabel
            itemBinding.tvShoppingListItemOldPrice.paintFlags = itemBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        //setting swipe layout and it behaviour
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, itemBinding.llShoppingListItemActionStart)
        // Both edges are set on every bind because loadCoupon sets the left edge to null for
        // coupon rows; the left edge reveals the start actions and the right edge reveals the end
        // actions.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)

        //setting favourite icon
        if (product.watchListItemId > 0) {
            // Any positive watchListItemId shows the checked favourite icon; onClick flips the id
            // between 0 and a positive value before rebinding.
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button_checked))
        } else {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button))
        }
        // Only free-text and generic items get the expand arrow for similar items; it is hidden
        // for every other type.
        if (productType == ProductType.FREE_TEXT || productType === ProductType.GENERIC) {
            itemBinding.ivShoppingListItemMore.visibility = View.VISIBLE
        } else {
            itemBinding.ivShoppingListItemMore.visibility = View.GONE
        }
        // The loyalty reward text shows in the fuel strip only when it is non-empty.
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            itemBinding.llShoppingItemFuel.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemFuel.text = if (product.loyaltyReward == null) "" else product.loyaltyReward
        } else {
            itemBinding.llShoppingItemFuel.visibility = View.GONE
        }

        // A regular product with no store product id, no promotion group id and no store promotion
        // id shows a disabled red "unavailable in store" message. That message wins over any
        // coupon count: storeProductId 0, no flyer and storePromotionId 0 show it even with
        // couponCount 3. In every other case, free-text and generic items included, the coupon
        // link shows only when couponCount is above zero.
        if (GetProductType.get(product) != ProductType.FREE_TEXT && GetProductType.get(product) != ProductType.GENERIC) {
            if (product.storeProductId <= 0 && (product.weeklyAdFlyer?.storePromotionGroupId?:0) <= 0 && product.storePromotionId <= 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
                itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.tvShoppingListItemCouponLink.isEnabled = false
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                itemBinding.tvShoppingListItemCouponLink.text = context.resources.getString(R.string.product_unavailable_in_store)
            } else if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
                itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link_coupon, 0, 0, 0)
                itemBinding.tvShoppingListItemCouponLink.text = product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        } else {
            // Free-text and generic items skip the store-availability check and show the coupon
            // link on couponCount alone.
            if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
                itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link_coupon, 0, 0, 0)
                itemBinding.tvShoppingListItemCouponLink.text = product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a coupon row. Price, quantity, coupon link, fuel strip and expand arrow are hidden,
     * and the name shows the coupon title. onBindViewHolder never calls loadSimilarItems for
     * coupons.
     */
    private fun loadCoupon(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        // The company id is used only to build the Penny Pincher logo path below.
        val companyId = ConfigurationOperations.whiteLabelConfig(context).companyId()
        itemBinding.ivShoppingListItemMore.visibility = View.GONE
        itemBinding.llShoppingItemFuel.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.isEnabled = false
        // The left edge gets no action view, so coupon rows keep only the end actions.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, null as View?)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)
        itemBinding.tvShoppingListItemName.text = product.title
        itemBinding.tvShoppingListItemName.maxLines = 4
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = context.resources.getDimension(R.dimen.activity_horizontal_margin_half).toInt()
        // When the in-store switch preference is on, the leading coupon icon is dropped. Otherwise
        // the icon sits before the title, padded by half the horizontal margin.
        if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
            itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon_clip_in_store_mode_color_off, 0, 0, 0)
        }
        // Rows without tags hide the logo and stop here.
        if (product == null || product.tags == null || product.tags!!.size <= 0) {
            itemBinding.ivPennyPincher.visibility = View.GONE
            return
        }
        // Stops at the first tag whose name matches the localized Penny Pincher string, ignoring
        // case. Each non-matching tag before it hides the logo, so the logo ends up visible only
        // when a match exists.
        for (tagsModel in product.tags) {
            if (tagsModel.tagName != null && tagsModel.tagName.equals(context.getResources().getString(R.string.penny_pincher), ignoreCase = true)) {
                // The company id is left-padded with zeros to six digits to form the image path,
                // so 42 becomes 000042. Glide caches both the source and the resized image on
                // disk.
                val url = "https://cdn.shop-assets.example/" + companyId.toString().padStart(6, '0') + "/Images/PennyPincherLogo.png"
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(itemBinding.ivPennyPincher)
                itemBinding.ivPennyPincher.visibility = View.VISIBLE
                break
            } else {
                itemBinding.ivPennyPincher.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the text style, swipe and action buttons according to availability, after loadProduct
     * or loadCoupon have filled the row. Regular products (no coupon id, not free text or generic)
     * count as absent when they have no store product, promotion group or store promotion id.
     * Coupons, free-text and generic items rely on productAvailable() instead. Absent items get
     * the ShoppingProductAbsent style and cannot be swiped.
     */
    private fun applyProperties(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        if ((product.coupon?.couponId ?: 0) <= 0 && GetProductType.get(product) != ProductType.FREE_TEXT && GetProductType.get(product) != ProductType.GENERIC) {
            if (product.storeProductId <= 0 && (product.weeklyAdFlyer?.storePromotionGroupId?:0) <= 0 && product.storePromotionId <= 0) {
                // TextView.setTextAppearance(int) exists from API 23; older versions go through
                // TextViewCompat, and both paths apply the same style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                    itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
                } else {
                    TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProductAbsent)
                    TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductAbsent)
                }
                itemBinding.slShoppingListItem.isSwipeEnabled = false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                    itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
                } else {
                    TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProduct)
                    TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductPrice)
                }
                itemBinding.slShoppingListItem.isSwipeEnabled = true
            }
        } else if (product.productAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            } else {
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProduct)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductPrice)
            }
            itemBinding.slShoppingListItem.isSwipeEnabled = true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            } else {
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProductAbsent)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductAbsent)
            }
            itemBinding.slShoppingListItem.isSwipeEnabled = false
        }
        // The old-price and category styles are applied on every bind, whatever the availability.
        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemOldPrice, R.style.ShoppingProductOldPrice)
        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemCategory, R.style.ProductCategoryText)

        //validate product code
        if (config.isShopOnline) {
            // Add-to-cart appears only when online shopping is configured and the product code is
            // valid. The favourite button below depends only on the code.
            if (product.validProductCode()) {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.VISIBLE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = true
            } else {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = false
            }
        } else {
            itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
            itemBinding.ivShoppingListItemAddToCart.isEnabled = false
        }
        if (product.validProductCode()) {
            itemBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemFavorite.isEnabled = true
        } else {
            itemBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemBinding.ivShoppingListItemFavorite.isEnabled = false
        }
    }

    /**
     * Runs last in the bind, so its aisle decision overrides loadProduct's. The aisle shows only
     * when the preference allows it, aisleId is positive and aisleName is non-empty; for example,
     * aisleId 5 with an empty name is shown by loadProduct and then hidden here.
     */
    private fun loadItemLocation(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        // The category label shows only for a non-empty merchandise category name.
        if (product.merchandiseCategoryName != null && product.merchandiseCategoryName!!.isNotEmpty()) {
            itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemCategory.text = product.merchandiseCategoryName
        } else {
            itemBinding.tvShoppingListItemCategory.visibility = View.GONE
        }
        if (AppPreferences.isStoreAisleAvailable() && product.aisleId > 0) {
            if (product.aisleName != null && product.aisleName.isNotEmpty()) {
                itemBinding.tvShoppingListAisle.visibility = View.VISIBLE
            } else {
                itemBinding.tvShoppingListAisle.visibility = View.GONE
            }
        } else {
            itemBinding.tvShoppingListAisle.visibility = View.GONE
        }
    }

    /**
     * Returns the item at position; a position outside the list throws from the list access.
     */
    fun getProductByPosition(position: Int): ProductModel? {
        return shoppingItems[position].shoppingItem as ProductModel?
    }

    /**
     * Collapses the suggestion panel of every tracked binding and clears similarItemsVisible on
     * its item, except the row at exclude when one is given. Passing null closes them all, the
     * tapped row included. Positions at or past the end of the list, left over after removals, are
     * skipped.
     */
    private fun closeAllSimilarItemLayout(exclude: Int?) {
        var position: Int
        for ((key, value) in similarItemLayoutMap) {
            // Reads the position the binding is currently bound to, which can differ from the map
            // key after recycling.
            position = value.llShoppingListItemSuggestions.tag as Int
            if (exclude != null) {
                if (position != exclude && position < shoppingItems.size) {
                    shoppingItems[position].shoppingItem.similarItemsVisible = false
                    value.llShoppingListItemSuggestions.visibility = View.GONE
                    value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            } else {
                if (position < shoppingItems.size) {
                    shoppingItems[position].shoppingItem.similarItemsVisible = false
                    value.llShoppingListItemSuggestions.visibility = View.GONE
                    value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            }
        }
    }

    /**
     * Shows or hides the suggestion panel for a non-coupon row and records its binding for
     * closeAllSimilarItemLayout. When the panel is open and no similar products are stored, a
     * request goes to productVm and the first result is stored on the product. notifyItemChanged
     * then rebinds the row, which reaches the last branch and renders the cards.
     */
    private fun loadSimilarItems(currentPosition: Int, product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        similarItemLayoutMap[currentPosition] = itemBinding
        if (product.similarItemsVisible) {
            itemBinding.llShoppingListItemSuggestions.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray))
            // A loading message fills the panel until a result, or an already stored list,
            // replaces it.
            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
            itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.loading)
            if (product.similarProducts == null) {
                // A null name falls back to an empty string; listId and the category code are
                // passed as they are.
                productVm.getSimilarItems(listId, product.name ?: "", product.merchandiseCategoryCode)
                // The observer is attached only when the ViewModel exposes the data.
                if (productVm.similarItemObserver != null) {
                    productVm.similarItemObserver?.observe(fragment.viewLifecycleOwner, { productList: ArrayList<ProductModel>? ->
                        itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                        // Whatever the result, the loading text is first replaced by the
                        // no-records message, so an empty or null list leaves that message showing
                        // with the card list hidden.
                        if (productList != null) {
                            if (productList.size <= 0) {
                                itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                                itemBinding.rvShoppingListItem.visibility = View.GONE
                            } else {
                                // The row is looked up again by item, since positions may have
                                // shifted before the result arrives.
                                val index = shoppingItems.indexOfFirst { it.shoppingItem === product }
                                // If the product is no longer in the list, the result is dropped
                                // without being stored.
                                if (index >= 0) {
                                    product.similarItemsVisible = true
                                    product.similarProducts = productList
                                    // Rebinding takes the row through the stored-products branch
                                    // below.
                                    notifyItemChanged(index)
                                }
                            }
                        } else {
                            itemBinding.rvShoppingListItem.visibility = View.GONE
                            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                        }
                        // Observers this fragment registered on the data are removed after the
                        // first callback, so a later emission does not update this binding.
                        if (productVm.similarItemObserver != null) productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
                    })
                }
            } else if (product.similarProducts == null || product.similarProducts!!.size <= 0) {
                itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                itemBinding.rvShoppingListItem.visibility = View.GONE
            } else {
                itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.GONE
                itemBinding.rvShoppingListItem.visibility = View.VISIBLE
                // Cards scroll horizontally, and a new layout manager and adapter are set on each
                // bind.
                itemBinding.rvShoppingListItem.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                val similarProductCardAdapter = SimilarProductCardAdapter(product.similarProducts!!, context, object : ListItemClicked {
                    override fun onItemClicked(o: Any?, view: View, position: Int) {
                        // Card clicks report the clicked card's object with the parent row
                        // position, not the card's own index.
                        itemClickListener.onItemClicked(o, view, currentPosition)
                    }
                })
                itemBinding.rvShoppingListItem.setAdapter(similarProductCardAdapter)
            }
        } else {
            // A closed panel stops listening for a pending similar-items result and collapses. An
            // error while removing is printed, and the panel collapses anyway.
            try {
                if (productVm.similarItemObserver != null) {
                    productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
                itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
            }
        }
    }

    /**
     * Every row uses the same swipe layout id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.sl_shopping_list_item
    }

    /**
     * Active and completed rows share the item layout; every other view type gets the header
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: ViewHolder
        view = if (viewType == ACTIVE_LIST_VIEW_TYPE || viewType == COMPLETED_LIST_VIEW_TYPE) {
            ShoppingItemView(BottomSheetShoppingListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            ShowHideCompletedText(ShowHideCompletedListLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
        }
        return view
    }

    /**
     * The active and completed branches do the same work, except that completed rows collapse to
     * zero height while isCompleteHide is set. Steps run in a fixed order: tags, checkbox, content
     * through loadCoupon or loadProduct with loadSimilarItems, then applyProperties, then
     * loadItemLocation, then listeners and swipe binding.
     */
    override fun onBindViewHolder(mainLayout: ViewHolder, position: Int) {
        if (shoppingItems[position].viewType == ACTIVE_LIST_VIEW_TYPE) {
            val itemLayoutBinding = (mainLayout as ShoppingItemView).itemLayoutBinding
            val product: ProductModel = shoppingItems[position].shoppingItem
            val productType = GetProductType.get(product)
            // Each clickable view carries the row position as its tag, and onClick, onClose and
            // the quantity callbacks read it back. The tags are set again on every bind, so they
            // follow recycled holders.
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
            // The panel starts hidden on each bind, and loadSimilarItems reopens it when the
            // item's flag is set.
            itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE

            // Shown as checked only when this customer checked the item; a check by another
            // customer, or none, leaves it unchecked.
            itemLayoutBinding.cbShoppingListItem.isChecked = product.checkedByCustomerId != null && product.checkedByCustomerId == customerId
            // The aisle label sends the product and position straight to the item click listener
            // and skips onClick's availability checks.
            itemLayoutBinding.tvShoppingListAisle.setOnClickListener { view -> itemClickListener.onItemClicked(product, view, position) }
            if (productType === ProductType.COUPON) {
                loadCoupon(product, itemLayoutBinding)
            } else {
                loadProduct(productType, product, itemLayoutBinding)
                loadSimilarItems(position, product, itemLayoutBinding)
            }
            applyProperties(product, itemLayoutBinding)
            loadItemLocation(product, itemLayoutBinding)
            // The binding's click handler points at this adapter, so taps land in onClick.
            itemLayoutBinding.setOnClick(this)
            //listening for swipe
            itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
            //Listening quantity changed
            itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)
            // Registers the swipe layout with the manager so that closeAllItems can reach it.
            swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, position)
        } else if (shoppingItems[position].viewType == COMPLETED_LIST_VIEW_TYPE) {
            // Keeps a reference to the last completed holder that was bound.
            itemCompletedLayout = mainLayout
            val itemLayoutBinding = (mainLayout as ShoppingItemView).itemLayoutBinding
            val product: ProductModel = shoppingItems[position].shoppingItem
            val productType = GetProductType.get(product)
            // Hidden completed rows stay in the list with zero height, so positions and the item
            // count do not change.
            if (isCompleteHide) {
                val layoutParams = mainLayout.itemView.layoutParams
                layoutParams.height = 0
                mainLayout.itemView.layoutParams = layoutParams
                itemLayoutBinding.llShoppingListMain.visibility = View.GONE
            } else {
                val layoutParams = mainLayout.itemView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mainLayout.itemView.layoutParams = layoutParams
                itemLayoutBinding.llShoppingListMain.visibility = View.VISIBLE
            }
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
            itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE

            itemLayoutBinding.cbShoppingListItem.isChecked = product.checkedByCustomerId != null && product.checkedByCustomerId == customerId
            itemLayoutBinding.tvShoppingListAisle.setOnClickListener { view -> itemClickListener.onItemClicked(product, view, position) }
            if (productType === ProductType.COUPON) {
                loadCoupon(product, itemLayoutBinding)
            } else {
                loadProduct(productType, product, itemLayoutBinding)
                loadSimilarItems(position, product, itemLayoutBinding)
            }
            applyProperties(product, itemLayoutBinding)
            loadItemLocation(product, itemLayoutBinding)
            itemLayoutBinding.setOnClick(this)
            //listening for swipe
            itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
            //Listening quantity changed
            itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)
            swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, position)
        } else {
            // Header row: its three views carry the position tag, and its colours and label follow
            // isCompleteHide.
            val itemShowHideCompletedListLayoutBinding = (mainLayout as ShowHideCompletedText).itemShowHideCompletedListLayoutBinding
            itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.tag = position
            itemShowHideCompletedListLayoutBinding.llCompletedDropDown.tag = position
            itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.tag = position
            // The colour of the arrow and text depends on the white-label V4 menu flag.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setColorFilter(ContextCompat.getColor(context, R.color.action_link_color))
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
            } else {
                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setColorFilter(ContextCompat.getColor(context, R.color.linkBlue))
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setTextColor(ContextCompat.getColor(context, R.color.linkBlue))
            }
            // Both labels carry the completed count passed to the constructor, so with 4 completed
            // items each label ends in " (4)". The count is not recomputed when rows change.
            val showCompleted = context.getString(R.string.show_completed) + " (" + totalCompletedItemsCount + ")"
            val hideCompleted = context.getString(R.string.hide_completed) + " (" + totalCompletedItemsCount + ")"
            // The hidden state shows the expand arrow with the show label; the visible state shows
            // the collapse arrow with the hide label.
            if (isCompleteHide) {
                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setText(showCompleted)
            } else {
                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setText(hideCompleted)
            }
            // The listener receives the state from before the toggle. The header's arrow and text
            // update at once, and notifyDataSetChanged then rebinds the completed rows with their
            // new height.
            itemShowHideCompletedListLayoutBinding.llCompletedDropDown.setOnClickListener { view ->
                dropDownClickListener.onDropDownClick(isCompleteHide, view, position)
                if (isCompleteHide) {
                    itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                    itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setText(hideCompleted)
                    isCompleteHide = false
                } else {
                    itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                    itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setText(showCompleted)
                    isCompleteHide = true
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return shoppingItems.size
    }

    /**
     * The view type comes straight from the row data; values other than 1 or 2 are treated as the
     * header in both create and bind.
     */
    override fun getItemViewType(position: Int): Int {
        return shoppingItems[position].viewType
    }

    /**
     * Starting a swipe collapses every suggestion panel; an index error from the list is logged
     * and swallowed.
     */
    override fun onStartOpen(layout: SwipeLayout?) {
        try {
            closeAllSimilarItemLayout(null)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e(javaClass.simpleName, "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onOpen(layout: SwipeLayout?) {}

    /**
     * A close that starts is passed on to the layout's own close method with both flags set to
     * true.
     */
    override fun onStartClose(layout: SwipeLayout?) {
        if (layout != null) {
            layout.close(true, true)
        }
    }

    /**
     * Only closes from the left edge act: the row's item and position go to the item click
     * listener. After 150 ms the total count is refreshed when the host is a
     * BottomSheetShoppingList, and then the row and the whole list are redrawn. Right-edge closes
     * do nothing here.
     */
    override fun onClose(layout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {
        if (dragEdge == SwipeLayout.DragEdge.Left && layout != null) {
            // The position comes from the tag set in onBindViewHolder.
            val position = layout.tag as Int
            itemClickListener.onItemClicked(shoppingItems[position].shoppingItem, layout, position)
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment is BottomSheetShoppingList) {
                    (fragment as BottomSheetShoppingList).getShoppingTotalCount()
                }
                notifyItemChanged(position)
                notifyDatasetChanged()
            }, 150L)
        }
    }

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
    /**
     * Handles every tap on an item row. An empty list returns at once, and any exception inside is
     * printed and swallowed.
     */
    override fun onClick(v: View) {
        try {
            val position: Int
            // The position comes from the view tag, or 0 when the tag is missing.
            position = if (v.tag != null) (v.tag as Int)!! else 0
            if (shoppingItems.size <= 0) {
                return
            }
            val shoppingItem = shoppingItems[position].shoppingItem

            // Logs the whole item as JSON at error level on each tap.
            Logger.e("BottomSheetShoppingListAdapter", position.toString() + ":: " + Gson().toJson(shoppingItem))
            // Open swipe layouts are closed before any action runs.
            swipeItemManger.closeAllItems()

            // Uses the same availability rule as applyProperties: absent regular products, and
            // unavailable coupons, free-text or generic items, ignore every tap, including delete
            // and checkbox.
            if ((shoppingItem.coupon?.couponId ?: 0) <= 0 && (GetProductType.get(shoppingItem) != ProductType.FREE_TEXT && GetProductType.get(shoppingItem) != ProductType.GENERIC)) {
                if (shoppingItem.storeProductId <= 0 && (shoppingItem.weeklyAdFlyer?.storePromotionGroupId?:0) <= 0 && shoppingItem.storePromotionId <= 0) {
                    return
                }
            } else if (!shoppingItem.productAvailable()) {
                return
            }
            when (v.id) {
                // The listener is told about the favourite tap before the local toggle happens.
                R.id.iv_shopping_list_item_favorite -> {
                    itemClickListener.onItemClicked(shoppingItem, v, position)
                    //set watchListItemId
                    val watchListItemId = System.currentTimeMillis()
                    // Toggles the favourite mark: a positive id becomes 0, and otherwise the
                    // current time in milliseconds is stored as a positive id; the rebind then
                    // swaps the icon.
                    if (shoppingItem.watchListItemId > 0) {
                        shoppingItem.watchListItemId = 0
                    } else {
                        shoppingItem.watchListItemId = watchListItemId
                    }
                    shoppingItems[position].shoppingItem.watchListItemId = shoppingItem.watchListItemId
                    notifyItemChanged(position)
                }
                R.id.ll_shopping_item_text, R.id.tv_shopping_list_item_coupon_link -> itemClickListener.onItemClicked(shoppingItem, v, position)
                R.id.iv_shopping_list_item_details -> itemClickListener.onItemClicked(shoppingItem, v, position)
                // Toggles the panel flag. Opening closes every other panel and rebinds this row,
                // so loadSimilarItems shows the panel and fetches if needed. Closing collapses all
                // panels, this one included, without a rebind.
                R.id.iv_shopping_list_item_more -> {
                    shoppingItem!!.similarItemsVisible = !shoppingItem!!.similarItemsVisible
                    shoppingItems[position].shoppingItem.similarItemsVisible = shoppingItem!!.similarItemsVisible
                    if (shoppingItem!!.similarItemsVisible) {
                        closeAllSimilarItemLayout(position)
                        notifyItemChanged(position)
                    } else {
                        closeAllSimilarItemLayout(null)
                    }
                }
                R.id.cb_shopping_list_item ->
                    try {
                        // whenever checkbox is checked
                        itemClickListener.onItemClicked(shoppingItem, v, position)
                        // Marks the item as checked by this customer before the delayed removal.
                        shoppingItems[position].shoppingItem.checkedByCustomerId = customerId
                        val checkedItem = shoppingItems[position]
                        // The row is removed 150 ms after the check, so the checkbox animation can
                        // show first. The row itself is captured, so it is found again by identity
                        // even if the list changed in between.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The row is looked up again inside the delayed block because the list
                            // may have changed during the delay.
                            val checkedIndex = shoppingItems.indexOfFirst { it === checkedItem }
                            if (checkedIndex >= 0) {
                                shoppingItems.removeAt(checkedIndex)
                                // This is the overridden notifyDatasetChanged, which asks the
                                // fragment to reload once the list is empty.
                                notifyDatasetChanged()
                            }
                        }, 150L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                // Closes every other open panel, then removes the row at once. The listener gets
                // the removed item and its old position after the removal.
                R.id.tv_shopping_list_item_delete -> {
                    closeAllSimilarItemLayout(position)
                    // whenever delete is tapped
                    shoppingItems.removeAt(position)
                    // This path uses RecyclerView's notifyDataSetChanged rather than the override,
                    // so an empty list does not trigger a reload here.
                    notifyDataSetChanged()
                    itemClickListener.onItemClicked(shoppingItem, v, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one minQuantity step to the shown value, so oldValue 3 with minQuantity 2 gives 5. The
     * item is flagged offline and the button shows the new quantity.
     */
    override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val position = view.tag as Int
            val minQuantity = shoppingItems[position].shoppingItem.minQuantity.toInt()
            shoppingItems[position].shoppingItem.quantity = oldValue + minQuantity
            shoppingItems[position].shoppingItem.offlineShoppingListItem = true
            view.setNumber(shoppingItems[position].shoppingItem.quantity.toString(), false)
        }
    }

    /**
     * Subtracts one minQuantity step unless the result would drop below minQuantity. With
     * minQuantity 1, oldValue 2 gives 1, but oldValue 1 would give 0 and is refused. The offline
     * flag is set even when the step is refused.
     */
    override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val previousDecreasePosition: Int
            // A tag that is not an Int maps to -1 and is ignored.
            previousDecreasePosition = if (view.tag is Int) (view.tag as Int)!! else -1
            if (previousDecreasePosition != -1) {
                shoppingItems[previousDecreasePosition].shoppingItem.offlineShoppingListItem = true
                val minQuantity = shoppingItems[previousDecreasePosition].shoppingItem.minQuantity.toInt()
                if (oldValue - minQuantity < shoppingItems[previousDecreasePosition].shoppingItem.minQuantity) {
                    return
                }
                shoppingItems[previousDecreasePosition].shoppingItem.quantity = oldValue - minQuantity
                view.setNumber(shoppingItems[previousDecreasePosition].shoppingItem.quantity.toString(), false)
            }
        }
    }

    /**
     * Value changes are handled in the increment and decrement callbacks, so this one stays empty.
     */
    override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {}

    /**
     * When the list is empty, the host fragment, cast to BottomSheetShoppingList, reloads the list
     * before the base class is notified.
     */
    override fun notifyDatasetChanged() {
        if (shoppingItems.size <= 0) {
            (fragment as BottomSheetShoppingList).reloadList()
        }
        super.notifyDatasetChanged()
    }

    /**
     * Holder for active and completed rows, exposing the item binding.
     */
    class ShoppingItemView(val itemLayoutBinding: BottomSheetShoppingListItemLayoutBinding) : ViewHolder(itemLayoutBinding.root)

    /**
     * Holder for the show/hide completed header.
     */
    class ShowHideCompletedText(val itemShowHideCompletedListLayoutBinding: ShowHideCompletedListLayoutBinding) : ViewHolder(itemShowHideCompletedListLayoutBinding.root)

    /**
     * Notified when the show/hide header is tapped; isCollapsed is the hidden state from before
     * the toggle.
     */
    interface DropDownClickListener {
        fun onDropDownClick(isCollapsed: Boolean, view: View, position: Int)
    }

    /**
     * View type values stored in each row's viewType.
     */
    companion object {
        const val ACTIVE_LIST_VIEW_TYPE = 1
        const val COMPLETED_LIST_VIEW_TYPE = 2
        const val SHOW_HIDE_VIEW_TYPE = 3
        /**
         * Shared by all adapter instances and kept after any one adapter is gone. True hides
         * completed rows, and within this adapter only the header click changes it.
         */
        var isCompleteHide = true
    }

    //Constructors
    init {
        // Falls back to 0 when no customer is stored.
        customerId = AppPreferences.getCustomer()?.customerId?:0L
        config = ConfigurationOperations.whiteLabelConfig(context)
        swipeItemManger = SwipeItemMangerImpl(this)
        similarItemLayoutMap = HashMap()
        // The fragment is the ViewModel owner, and the factory gets the activity's application.
        productVm = ViewModelProvider(fragment, ProductViewModel.Factory(activityContext.application))[ProductViewModel::class.java]
    }
}
