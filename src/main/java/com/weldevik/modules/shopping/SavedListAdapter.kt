/*
 * Shows the products of one saved list in a RecyclerView and tracks which ones the user ticks.
 * Each bind casts the item to ProductModel and tags every clickable child view with the row
 * position. It then picks a checkbox mode by comparing the saved list's id with the customer's
 * active list id, and styles, fills and categorises the row in that order. In copy mode a tick is
 * written back to the item's checked flag; otherwise the tick goes to the ListItemClicked listener
 * and the item is stamped with a target id. The getter methods read those flags back so the caller
 * can collect ticked or unticked items.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ShoppingListItemLayoutBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.PriceCalculator
import com.weldevik.validation.FieldValidator

/**
 * shoppingItems is held by reference, so flag changes made here are visible to the caller that
 * passed the list in.
 */
class SavedListAdapter(
    private val shoppingItems: List<ShoppingItem>,
    private val saveList: SaveList,
    private val context: Context,
    private val itemClickListener: ListItemClicked
) : RecyclerView.Adapter<SavedListAdapter.SavedItemView>() {

    /**
     * Read once at construction; the !! throws if no customer is stored, so the adapter can only
     * be built after one is saved. Its activeShoppingListId is compared with
     * saveList.shoppingListId on every bind and click.
     */
    private val customer: CustomerModel = AppPreferences.getCustomer()!!
    /**
     * Only isShopOnline is read from this field; loadProduct fetches the configuration again for
     * the currency.
     */
    private val config: ConfigModel = ConfigurationOperations.whiteLabelConfig(context)

    /**
     * With selectedOnly true, builds a new list of the items whose checked flag is set, in adapter
     * order; with false, returns the adapter's own list rather than a new one.
     */
    fun getShoppingItem(selectedOnly: Boolean): List<ShoppingItem> {
        if(selectedOnly) {
            val items = mutableListOf<ShoppingItem>()
            shoppingItems.also { allItems ->
                for (item in allItems) {
                    if(item.checked) {
                        items.add(item)
                    }
                }
            }
            return items
        }
        return shoppingItems
    }
    /**
     * Stamps every item with the current time in milliseconds as its shoppingListItemId, then
     * rebinds all rows.
     */
    fun addAllToShopping() {
        shoppingItems.also { items ->
            for (item in items) {
                item.shoppingListItemId = System.currentTimeMillis()
           }
        }
        notifyDataSetChanged()
    }
    /**
     * Counterpart of getShoppingItem(true): from five items with two checked, it returns a new
     * list of the other three in their original order.
     */
    fun getShoppingItemToAdd() : List<ShoppingItem> {
        val items = mutableListOf<ShoppingItem>()
        shoppingItems.also { allItems ->
            for (item in allItems) {
                if(!item.checked) {
                    items.add(item)
                }
            }
        }
        return items
    }
    /**
     * Fills the name and price and hides the controls this list does not use. It runs after
     * applyProperties, so its unconditional swipe-off setting replaces the one applyProperties
     * made, and every row ends up with swiping disabled.
     */
    private fun loadProduct(productModel: ProductModel, itemLayoutBinding: ShoppingListItemLayoutBinding) {
        // Visibility is set on every bind because the holder may be recycled from a row where
        // these views were shown.
        itemLayoutBinding.ivShoppingListItemDetails.visibility = View.GONE
        itemLayoutBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemLayoutBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemLayoutBinding.ivShoppingListItemMore.visibility = View.GONE
        itemLayoutBinding.llShoppingItemFuel.visibility = View.GONE
        itemLayoutBinding.tvShoppingListItemName.setCompoundDrawablePadding(0)
        itemLayoutBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val productName = FieldValidator.removeSpecialChars(productModel.name)
        itemLayoutBinding.tvShoppingListItemName.maxLines = 3
        itemLayoutBinding.tvShoppingListItemName.text = productName
        // The amount is rounded to two decimals and prefixed with the configured currency, e.g.
        // 3.5 with currency "$" gives "$3.50". The format uses the default locale, so the decimal
        // separator can be a comma.
        val amount = PriceCalculator.get(productModel)
        val price = "%.2f".format(amount)
        var priceText = String.format("%s%s", ConfigurationOperations.whiteLabelConfig(context).currency, price)
        itemLayoutBinding.tvShoppingListItemPrice.text = priceText
        // A zero or negative amount hides the price label, although its text has already been set.
        if(amount > 0) {
            itemLayoutBinding.tvShoppingListItemPrice.visibility = View.VISIBLE
        } else {
            itemLayoutBinding.tvShoppingListItemPrice.visibility = View.GONE
        }
        // isNullOrEmpty treats both null and an empty label as having no old price.
        if (productModel.oldPriceLabel.isNullOrEmpty()) {
            itemLayoutBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        } else {
            itemLayoutBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemLayoutBinding.tvShoppingListItemOldPrice.text = productModel.oldPriceLabel
            // The strike-through flag is OR-ed in so any other paint flags on the view are kept.
            itemLayoutBinding.tvShoppingListItemOldPrice.paintFlags = itemLayoutBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        //disable swipe
        itemLayoutBinding.slShoppingListItem.isSwipeEnabled = false

        // For an unavailable product, the coupon link view is reused as a red, disabled notice
        // with no icons, showing the product_unavailable_in_store string.
        if (productModel.productAvailable()) {
            itemLayoutBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        } else {
            itemLayoutBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
            itemLayoutBinding.tvShoppingListItemCouponLink.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.errorColor
                )
            )
            itemLayoutBinding.tvShoppingListItemCouponLink.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )
            itemLayoutBinding.tvShoppingListItemCouponLink.isEnabled = false
            itemLayoutBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            itemLayoutBinding.tvShoppingListItemCouponLink.text = context.resources.getString(R.string.product_unavailable_in_store)
        }
    }
    /**
     * Runs first in onBindViewHolder: it chooses text styles by availability and decides whether
     * the add-to-cart and favorite buttons are shown.
     */
    private fun applyProperties(productModel: ProductModel, itemLayoutBinding: ShoppingListItemLayoutBinding) {
        if (productModel.productAvailable()) {
            // On API 23 and above the TextView method is called directly; below it, TextViewCompat
            // applies the same style.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                itemLayoutBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemLayoutBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            }else{
                TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemName, R.style.ShoppingProduct)
                TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemPrice, R.style.ShoppingProductPrice)
            }
            itemLayoutBinding.slShoppingListItem.isSwipeEnabled = true
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                itemLayoutBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemLayoutBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            }else{
                TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemPrice, R.style.ShoppingProductAbsent)
                TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemName, R.style.ShoppingProductAbsent)
            }
            itemLayoutBinding.slShoppingListItem.isSwipeEnabled = false
        }
        // The old price and category styles do not depend on availability.
        TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemOldPrice, R.style.ShoppingProductOldPrice)
        TextViewCompat.setTextAppearance(itemLayoutBinding.tvShoppingListItemCategory, R.style.ProductCategoryText)
        // Add-to-cart appears only when the shop is online and the product code is valid.
        // Visibility and isEnabled are both set in every branch, so a recycled row never keeps the
        // previous product's state.
        if (config.isShopOnline) {
            if (!productModel.validProductCode()) {
                itemLayoutBinding.ivShoppingListItemAddToCart.visibility = View.GONE
                itemLayoutBinding.ivShoppingListItemAddToCart.isEnabled = false
            } else {
                itemLayoutBinding.ivShoppingListItemAddToCart.visibility = View.VISIBLE
                itemLayoutBinding.ivShoppingListItemAddToCart.isEnabled = true
            }
        } else {
            itemLayoutBinding.ivShoppingListItemAddToCart.visibility = View.GONE
            itemLayoutBinding.ivShoppingListItemAddToCart.isEnabled = false
        }
        // The favorite button depends only on the product code, not on whether the shop is online.
        if (!productModel.validProductCode()) {
            itemLayoutBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemLayoutBinding.ivShoppingListItemFavorite.isEnabled = false
        } else {
            itemLayoutBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemLayoutBinding.ivShoppingListItemFavorite.isEnabled = true
        }
    }
    /**
     * TextUtils.isEmpty counts both null and "" as empty, and either one hides the category label.
     */
    private fun loadItemLocation(productModel: ProductModel, itemLayoutBinding: ShoppingListItemLayoutBinding) {
        if (!TextUtils.isEmpty(productModel.merchandiseCategoryName)) {
            itemLayoutBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
            itemLayoutBinding.tvShoppingListItemCategory.text = productModel.merchandiseCategoryName
        } else {
            itemLayoutBinding.tvShoppingListItemCategory.visibility = View.GONE
        }
    }
    /**
     * Throws ClassCastException if the item is not a ProductModel, and IndexOutOfBoundsException
     * if position is outside 0 until itemCount.
     */
    fun getProductByPosition(position: Int): ProductModel {
        return shoppingItems[position] as ProductModel
    }

    //Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedItemView {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemLayoutBinding =
            ShoppingListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return SavedItemView(itemLayoutBinding)
    }

    //Binds each product to its item layout
    override fun onBindViewHolder(viewHolder: SavedItemView, position: Int) {
        val itemLayoutBinding = viewHolder.itemLayoutBinding
        val productModel = shoppingItems[position] as ProductModel
        val targetShoppingListItemId = productModel.targetShoppingListItemId
        // Each clickable child carries the row position in its tag so the shared click lambda can
        // tell which item was touched; the tags are rewritten on every bind because holders are
        // reused.
        itemLayoutBinding.slShoppingListItem.tag = position
        itemLayoutBinding.llShoppingItemText.tag = position
        itemLayoutBinding.tvShoppingListItemCouponLink.tag = position
        itemLayoutBinding.ivShoppingListItemFavorite.tag = position
        itemLayoutBinding.ivShoppingListItemAddToCart.tag = position
        itemLayoutBinding.tvShoppingListItemDelete.tag = position
        itemLayoutBinding.ivShoppingListItemMore.tag = position
        itemLayoutBinding.llShoppingListItemSuggestions.tag = position
        itemLayoutBinding.cbShoppingListItem.tag = position
        itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE
        val activeShoppingListId = customer.activeShoppingListId
        val shoppingListId = saveList.shoppingListId
        // A null list id, or one that differs from the customer's active list, selects
        // add-and-delete mode; only the active list itself uses copy mode.
        if (shoppingListId == null || activeShoppingListId != shoppingListId) { //add & delete list
            itemLayoutBinding.cbShoppingListItem.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.add_to_list_check_box)
            if (targetShoppingListItemId > 0) {
                // Checked only when the item has a positive target id and no positive
                // checkedByCustomerId, e.g. target 5 with checkedByCustomerId 0 gives checked,
                // while checkedByCustomerId 12 gives unchecked.
                itemLayoutBinding.cbShoppingListItem.isChecked = productModel.checkedByCustomerId?.takeIf { it > 0 } == null
            } else {
                itemLayoutBinding.cbShoppingListItem.isChecked = false
            }
        } else { // copy list
            itemLayoutBinding.cbShoppingListItem.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.copy_to_list_check_box)
            itemLayoutBinding.cbShoppingListItem.isChecked = productModel.checked
        }
        // One lambda serves every tagged view but acts only on the checkbox. The list ids are read
        // again at click time instead of reusing the values from the bind.
        itemLayoutBinding.setOnClick { v: View ->
            if (v.id == R.id.cb_shopping_list_item) {
                val shoppingListId = saveList.shoppingListId
                val activeShoppingListId = customer.activeShoppingListId
                if (shoppingListId != null && shoppingListId == activeShoppingListId) { // copy items only
                    val position = v.tag as Int
                    // The checkbox has already toggled when its click listener runs, so isChecked
                    // is the new state; it is copied to the item and the row is rebound to match.
                    val itemChecked = itemLayoutBinding.cbShoppingListItem.isChecked
                    shoppingItems[position].checked = itemChecked
                    notifyItemChanged(position)
                } else { // add and delete shopping list item
                    val position = v.tag as Int
                    val item = shoppingItems[position] as ShoppingItem
                    // The listener gets the item before it is stamped, so it still sees the
                    // previous targetShoppingListItemId. The stamp is a positive millisecond time,
                    // which makes the next bind treat the item as targeted.
                    itemClickListener.onItemClicked(item, v, position)
                    shoppingItems[position].targetShoppingListItemId = System.currentTimeMillis()
                }
            }
        }
        // Order matters: loadProduct must follow applyProperties, because it overrides the swipe
        // flag and reuses the coupon link view.
        applyProperties(productModel, itemLayoutBinding)
        loadProduct(productModel, itemLayoutBinding)
        loadItemLocation(productModel, itemLayoutBinding)
    }

    //Return the size of your itemsData (invoked by the layout manager)
    override fun getItemCount(): Int {
        return shoppingItems.size
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views without looking them
     * up.
     */
    class SavedItemView(val itemLayoutBinding: ShoppingListItemLayoutBinding) :
        RecyclerView.ViewHolder(itemLayoutBinding.root)

    companion object {
        val simpleName: String = SavedListAdapter::class.java.simpleName
    }

}
