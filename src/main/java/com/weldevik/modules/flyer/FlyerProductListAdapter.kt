/*
 * Shows flyer products as rows in a RecyclerView and keeps each row's shopping-list state in step
 * with the screen that owns the adapter. That screen calls the delete, update and search methods,
 * which change fields on the shared ProductModel objects and then redraw every row.
 * onBindViewHolder turns a model's state into row views and stores the row position in view tags.
 * The shared click listener reads those tags to find the model and pass it to the
 * ListItemClickListener. shoppingListItemId above zero means "in the list", and zero means "not in
 * the list".
 */
package com.weldevik.modules.flyer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView

import java.util.Locale

class FlyerProductListAdapter(
    private var productS: ArrayList<ProductModel>,
    private var context: Context,
    private var itemClickListener: ListItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shallow copy of the starting list, used as the source for searchProduct. The copy holds the
     * same ProductModel objects, so state changes made on filtered rows also show up here.
     */
    private val productSBackup: ArrayList<ProductModel>

    init {
        productSBackup = ArrayList(productS)
    }

    /**
     * Shared by the check box, the check layout and the details layout. The row position comes
     * from the tag that onBindViewHolder set, so a view must be bound before it can be clicked.
     */
    private val onClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        // For the add controls, only a row not yet in the list is acted on. A row with
        // shoppingListItemId 5 does nothing here, and its controls are also disabled when it is
        // bound.
        if (v.id == R.id.search_result_item_check_layout || v.id == R.id.search_result_item_check) {
            if (productS[position].shoppingListItemId <= 0) {
                // The current time in milliseconds serves as a positive temporary id. It flips the
                // row to "added" on the next bind, before the listener is told.
                productS[position].shoppingListItemId = System.currentTimeMillis()
                notifyItemChanged(position)
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClicked(productS[position], v, position)
                }
            }
        } else {
            // Taps on the details area always reach the listener, whether or not the item is in
            // the list.
            if (itemClickListener != null) {
                itemClickListener!!.onItemClicked(productS[position], v, position)
            }
        }
    }

    /**
     * Clears list state on every row that has a product id or a promotion group id above zero.
     * Rows with neither keep their state.
     */
    fun deleteAllItemFromList() {
        for (productTemp in productS) {
            if (productTemp.productId <= 0 && (productTemp.weeklyAdFlyer?.storePromotionGroupId ?: 0L) <= 0) {
                continue
            }
            productTemp.shoppingListItemId = 0
            productTemp.quantity = 0
        }

        notifyDataSetChanged()
    }

    /**
     * Each id in productIdList is compared against both productId and storePromotionGroupId, and
     * every match is reset with no early exit. For example, id 5 clears a row with productId 5 and
     * also a row whose promotion group is 5.
     */
    fun deleteCompletedItemFromList(productIdList: ArrayList<Long>) {
        for (productId in productIdList) {
            for (productTemp in productS) {
                if (productId == null || productTemp.productId != productId) {
                    if (productId == null || (productTemp.weeklyAdFlyer?.storePromotionGroupId ?: 0L) != productId) {
                        continue
                    }
                }
                productTemp.shoppingListItemId = 0
                productTemp.quantity = 0
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Resets only the first matching row. A row matches on productId when the given product's id
     * is above zero. Otherwise it can match on storePromotionGroupId when the given group id is
     * above zero. Example: productData with productId 0 and group 7 clears the first row in group
     * 7.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (productTemp in productS) {
            if (!(productData?.productId
                    ?: 0 > 0 && productTemp.productId == productData?.productId ?: -1)
            ) {
                // The empty branch means the row matched by promotion group, so control falls
                // through to the reset.
                if ((productData?.weeklyAdFlyer?.storePromotionGroupId ?: 0L) > 0 &&
                    (productTemp.weeklyAdFlyer?.storePromotionGroupId ?: 0L) ==
                    (productData?.weeklyAdFlyer?.storePromotionGroupId ?: -1L)
                ) {
                } else {
                    continue
                }
            }
            productTemp.shoppingListItemId = 0
            productTemp.quantity = 0
            break
        }

        notifyDataSetChanged()
    }

    /**
     * Uses the same matching as deleteItemFromList, except the productId test checks the row's id.
     * It copies the quantity into the first match only. Quantity falls back to 1 when productData
     * gives none.
     */
    fun updateProductQtyFromList(productData: ProductModel?) {
        for (productTemp in productS) {
            if (!(productTemp.productId > 0 && productTemp.productId == productData?.productId ?: -1)) {
                // The empty branch falls through to the quantity update for a promotion group
                // match.
                if (productTemp.weeklyAdFlyer != null && (productData?.weeklyAdFlyer?.storePromotionGroupId ?: 0L) > 0 && productTemp.weeklyAdFlyer?.storePromotionGroupId == (productData?.weeklyAdFlyer?.storePromotionGroupId ?: -1L)) {
                } else {
                    continue
                }
            }
            productTemp.quantity = productData?.quantity ?: 1
            break
        }

        notifyDataSetChanged()
    }

    /**
     * Rebuilds the shown list from the backup. A null or empty key restores every product.
     * Otherwise the match is a case-insensitive substring test on the name using Locale.ROOT, so
     * "MILK" matches "Whole milk". Rows with a null name are left out.
     */
    fun searchProduct(searchKey: String?) {
        productS.clear()
        if (searchKey == null || TextUtils.isEmpty(searchKey)) {
            productS.addAll(productSBackup)
        } else {
            for (productModel in productSBackup) {
                if (productModel.name?.lowercase(Locale.ROOT)?.contains(searchKey.lowercase(Locale.ROOT)) == true) {
                    productS.add(productModel)
                }
            }
        }

        // The listener gets the filtered list before the rows are redrawn.
        if (itemClickListener != null) {
            itemClickListener!!.searchItemListener(productS)
        }
        notifyDataSetChanged()
    }

    /**
     * Matches by productCode with case-sensitive equality and copies the list id and quantity into
     * the first match only.
     */
    fun updateProductShoppingListItemId(productTemp: ProductModel) {
        for (productModel in productS) {
            if (productTemp.productCode.equals(
                    productModel.productCode,
                    ignoreCase = false
                )
            ) {
                productModel.shoppingListItemId = productTemp.shoppingListItemId
                productModel.quantity = productTemp.quantity
                break
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.search_result_product_item_layout,
                viewGroup,
                false
            )
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are reused, so every view property changed in one branch below is also set in
        // the other branches. Otherwise a recycled row would keep the previous product's look.
        val model = productS[position]
        val viewHolder = holder as ViewHolder

        /*Start Visible timer layout */
        when {
            // INVISIBLE rather than GONE keeps the timer's space in the layout when there is no
            // remaining-days text.
            model.daysRemaining() != null -> {
                viewHolder.timerLayout.visibility = VISIBLE
                viewHolder.dayText.text = model.daysRemaining()
                viewHolder.dayText.setTextColor(
                    ContextCompat.getColor(context, R.color.productTilesButtonTextColor)
                )
                viewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.productTilesButtonTextColor)
                )
            }
            else -> {
                viewHolder.timerLayout.visibility = INVISIBLE
            }
        }
        /*End Visible timer layout */
        viewHolder.checkBox.tag = position
        viewHolder.checkLayout.tag = position
        viewHolder.detailsLayout.tag = position

        viewHolder.offerText.visibility = VISIBLE
        viewHolder.categoryName.visibility = GONE
        // An item already in the list shows "added" with its quantity, and its add controls are
        // disabled so it cannot be added twice.
        if (model.shoppingListItemId > 0) {
            viewHolder.checkText.text = context.resources.getText(R.string.added_to_list)
            viewHolder.shoppingCount.visibility = VISIBLE
            viewHolder.shoppingCount.text =
                String.format(
                    "%s %s",
                    model.quantityValue,
                    context.resources.getString(R.string.in_your_list)
                )
            viewHolder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color
                        .successColor
                )
            )
            viewHolder.checkLayout.isEnabled = false
            viewHolder.checkBox.isEnabled = false
            viewHolder.checkBox.isChecked = true
            /*Start V4 Menu Configuration*/
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                // The separator line is only shown for these two companies
                if (ConfigurationOperations.whiteLabelConfig(context)
                        .companyId() == ConstantsValues.C_ID_HORNBACHER ||
                    ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HARPS
                ) {
                    // The separator line is shown only for two specific company ids and hidden for
                    // all others.
                    viewHolder.viewHorizontalLine.visibility = VISIBLE
                } else {
                    viewHolder.viewHorizontalLine.visibility = GONE
                }

                viewHolder.checkText.isAllCaps = true
                viewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor)
                )
                viewHolder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                viewHolder.checkText.gravity = Gravity.CENTER
                viewHolder.checkText.setTextColor(
                    ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor)
                )
                viewHolder.dayText.setTextColor(
                    ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor)
                )
                viewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor)
                )
                // A full-size layout with zero margins, together with CENTER gravity, centres the
                // label across the whole button area.
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                params.setMargins(0, 0, 0, 0)
                viewHolder.checkText.layoutParams = params
            }
            /*End V4 Menu Configuration*/
        } else {
            // Resets the checked and enabled state that the "added" branch may have left on a
            // recycled holder.
            viewHolder.checkBox.isChecked = false
            viewHolder.checkLayout.isEnabled = true
            viewHolder.checkBox.isEnabled = true
            viewHolder.checkText.text = context.resources.getText(R.string.add_to_list)
            viewHolder.shoppingCount.visibility = GONE
            /*Start V4 Menu Configuration*/
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                viewHolder.checkText.isAllCaps = true
                viewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor)
                )
                viewHolder.checkBox.setButtonDrawable(R.drawable.ic_plus_add)
                viewHolder.checkText.gravity = Gravity.CENTER
                viewHolder.checkText.setTextColor(
                    ContextCompat.getColor(context, R.color.productTilesButtonTextColor)
                )
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                params.setMargins(0, 0, 0, 0)
                viewHolder.checkText.layoutParams = params
            }
            /*End V4 Menu Configuration*/
        }

        val offerLabel = model.title
        viewHolder.offerText.text = offerLabel

        viewHolder.productName.text = model.name

        // Images are cached on disk for both source and transformed forms. The placeholder is
        // shown while loading and on failure.
        Glide.with(context)
            .load(model.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(viewHolder.productImage)

        viewHolder.priceText.text = model.priceLabel

        // The first case that applies wins. A non-blank old price is shown struck through.
        // Otherwise a non-empty name2Label is shown in the same view without strike-through.
        // Otherwise the view is hidden.
        when {
            model.oldPriceLabel != null
                    && model.oldPriceLabel!!.trim().isNotEmpty() -> {
                viewHolder.oldPriceText.visibility = VISIBLE
                // The strike flag is OR-ed into the existing paint flags so the other flags are
                // kept.
                viewHolder.oldPriceText.paintFlags =
                    viewHolder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                viewHolder.oldPriceText.text = model.oldPriceLabel
                viewHolder.oldPriceText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color
                            .textSecondary
                    )
                )
                viewHolder.priceText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color
                            .specials_price
                    )
                )
            }
            model.name2Label != null && model.name2Label!!.isNotEmpty() -> {
                viewHolder.oldPriceText.visibility = VISIBLE
                viewHolder.oldPriceText.text = model.name2Label
                // The strike flag is cleared because a recycled view may still carry it from an
                // old-price row.
                viewHolder.oldPriceText.paintFlags =
                    viewHolder.oldPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                viewHolder.oldPriceText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color
                            .new_price
                    )
                )
            }
            else -> {
                viewHolder.oldPriceText.visibility = GONE
            }
        }

        // The fuel/loyalty section appears only when loyaltyReward has text.
        if (model.loyaltyReward != null && !TextUtils.isEmpty(model.loyaltyReward)) {
            viewHolder.fuelLayout.visibility = VISIBLE
            viewHolder.fuelText.text = model.loyaltyReward.toString()
        } else {
            viewHolder.fuelLayout.visibility = GONE
        }

        // The listener is replaced on each bind, after isChecked was set above. The isPressed
        // check makes only a user's touch count, so setting the state in code never fires the old
        // or new listener. Only a change to checked is forwarded.
        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (viewHolder.checkBox.isPressed) {
                if (isChecked) {
                    onClickListener.onClick(viewHolder.checkBox)
                }
            }
        }

        // Setting these listeners on every bind is harmless, because the same shared instance is
        // reused each time.
        viewHolder.checkLayout.setOnClickListener(onClickListener)
        viewHolder.detailsLayout.setOnClickListener(onClickListener)
    }

    override fun getItemCount(): Int {
        return productS.size
    }

    /**
     * Looks up each child view once per holder, so binding does no view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_data_layout)
        val fuelLayout: LinearLayoutCompat =
            itemView.findViewById(R.id.search_result_item_fuel_layout)
        val timerLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_timer_layout)
        val checkBox: CheckBox = itemView.findViewById(R.id.search_result_item_check)
        val checkLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_check_layout)

        var productName: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_title_text)
        var dayText: MaterialTextView = itemView.findViewById(R.id.search_result_item_time)
        var timerIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_timer_icon)
        var categoryName: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_ternary_text)
        var shoppingCount: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_sub_text)
        var offerText: MaterialTextView = itemView.findViewById(R.id.search_result_item_green_text)
        var checkText: MaterialTextView = itemView.findViewById(R.id.search_result_item_check_text)
        var priceText: MaterialTextView = itemView.findViewById(R.id.search_result_item_price_text)
        var fuelText: MaterialTextView = itemView.findViewById(R.id.search_result_item_fuel_text)
        var oldPriceText: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_old_price_text)

        val productImage: AppCompatImageView =
            itemView.findViewById(R.id.search_result_item_image)

        // Add Views to check and Hide
        val viewHorizontalLine: View = itemView.findViewById(R.id.view_bottom_btn_separator)
    }
}
