/*
 * Shows search results in a RecyclerView where each row is either a coupon or a plain product,
 * chosen per row in onBindViewHolder by whether the model carries a coupon with a positive
 * couponId. Binding stores the row position in the tag of each clickable view. One shared click
 * listener reads that tag back, updates the model for check-row clicks, forwards the item to
 * ProductListClickListener and rebinds the row. The productList passed in is changed in place by
 * updateProduct and by the click listener, so the caller holding that list sees the changes.
 * toggleCheckbox sets the shared checked, enabled and colour state first, and the coupon and
 * product loaders then override parts of it, so their call order matters.
 */
package com.weldevik.modules.search

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.util.ArrayList

class ProductListAdapter(
    private val context: Context,
    private val productList: ArrayList<ProductModel>,
    private val productListClickListener: ProductListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Replaces the model at position without changing the list size and redraws only that row;
     * position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun updateProduct(product: ProductModel,position:Int){
        productList.removeAt(position)
        productList.add(position,product)
        notifyItemChanged(position)
    }

    /**
     * Puts the check row into one of two states: true checks the box, disables both the layout and
     * the box so the row cannot be pressed again, and shows the green success look and the count;
     * false does the reverse with the blue look and hides the count.
     */
    private fun toggleCheckbox(holder: ViewHolder, status: Boolean) {
        holder.checkBox.isChecked = status
        holder.checkLayout.isEnabled = !status
        if (status) {
            holder.checkBox.setButtonDrawable(R.drawable.ic_completed_green)
            holder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.successColor
                )
            )
            holder.shoppingCount.visibility = View.VISIBLE
            holder.checkText.text = context.resources.getText(R.string.added_to_list)
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
            holder.checkText.text = context.resources.getText(R.string.add_to_list)
            holder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.linkBlue
                )
            )
            holder.shoppingCount.visibility = View.GONE
        }
        holder.checkBox.isEnabled = !status
    }

    /**
     * Binds a plain product row; whatever toggleCheckbox sets for the count is overridden below by
     * the quantity check, so the quantity alone decides whether the count shows.
     */
    private fun loadProduct(product: ProductModel, holder: ViewHolder) {
        holder.productName.text = product.name
        holder.categoryName.text = product.merchandiseCategoryName
        Glide.with(context).load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(
            RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(
                R.drawable.ic_product_placeholder
            )
        ).into(holder.productImage)
        holder.checkLayout.isEnabled = true
        holder.checkLayout.setOnClickListener(onClickListener)
        // A user press is handled by the checkbox's click listener set in onBindViewHolder, so no
        // checked-change listener is kept and the setChecked calls made during binding do nothing.
        holder.checkBox.setOnCheckedChangeListener(null)

        holder.shoppingCount.visibility = View.VISIBLE
        holder.checkBox.setButtonDrawable(R.drawable.add_to_list_check_box)
        toggleCheckbox(holder, product.itemPurchased)
        holder.shoppingCount.visibility = View.VISIBLE
        // The count shows only for a positive quantity, e.g. quantity 3 gives "3 " followed by the
        // in_your_list text; zero or a negative quantity hides it.
        if (product.quantity > 0) {
            holder.shoppingCount.visibility = View.VISIBLE
            holder.shoppingCount.text = String.format(
                "%s %s",
                product.quantity,
                context.resources.getString(R.string.in_your_list)
            )
        } else {
            holder.shoppingCount.visibility = View.GONE
        }
        holder.priceText.text = product.priceLabel
        //Check for old Label and visibility
        if (product.oldPriceLabel != null) {
            // The old price shows only when it is not blank after trimming; the strike-through
            // flag is ORed in so the view's other paint flags stay set.
            if (product.oldPriceLabel!!.trim().isNotEmpty()) {
                holder.oldPriceText.visibility = View.VISIBLE
                holder.oldPriceText.paintFlags =
                    holder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.oldPriceText.text = product.oldPriceLabel
            } else {
                holder.oldPriceText.visibility = View.GONE
            }
        } else {
            holder.oldPriceText.visibility = View.GONE
        }

        holder.checkText.visibility = View.VISIBLE
        //Check for offer title and visibility
        if (product.title != null) {
            // The offer title follows the same rule: null or blank hides it.
            if (product.title!!.trim().isNotEmpty()) {
                holder.offerText.visibility = View.VISIBLE
                holder.offerText.text = product.title
            } else
                holder.offerText.visibility = View.GONE
        } else
            holder.offerText.visibility = View.GONE
        //Fav Icon
        holder.favIcon.visibility = View.VISIBLE
        //Check for favorite visibility
        if (product.watchListItemId > 0L) {
            holder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
        } else {
            holder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
        }
        //Fuel associated with product or not
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            holder.fuelLayout.visibility = View.VISIBLE
            holder.fuelText.text = product.loyaltyReward.toString()
        } else {
            holder.fuelLayout.visibility = View.GONE
        }
    }

    /**
     * Binds a coupon row: the favourite icon is hidden, and the title falls back to the
     * description when the name is null or empty.
     */
    private fun loadCoupon(coupon: CouponModel, holder: ViewHolder) {
        holder.favIcon.visibility = View.GONE
        if (!coupon.name.isNullOrEmpty()) {
            holder.productName.text = coupon.name
        } else
            holder.productName.text = coupon.description
        holder.categoryName.text = coupon.merchandiseCategoryName
        Glide.with(context).load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(
            RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(
                R.drawable.ic_product_placeholder
            )
        ).into(holder.productImage)

        holder.checkLayout.setOnClickListener(onClickListener)
        // This listener is attached before toggleCheckbox runs, so the setChecked call made during
        // binding also reaches it; the isPressed check lets only a user press that leaves the box
        // checked trigger onClickListener.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (holder.checkBox.isPressed && isChecked) {
                onClickListener.onClick(holder.checkBox)
            }
        }

        toggleCheckbox(holder, coupon.isCouponClipped())
        // Three cases follow: clipped with a positive shoppingListItemId locks the row as clipped;
        // clipped without one shows the clipped text but leaves the layout pressable; not clipped
        // shows the clip text. A null shoppingListItemId counts as 0.
        if (coupon.isCouponClipped() && (coupon.shoppingListItemId ?: 0L) > 0L) {
            holder.checkLayout.isEnabled = false
            holder.checkBox.isEnabled = false
            holder.checkText.text = context.resources.getString(R.string.clipped)
            holder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
            holder.shoppingCount.visibility = View.GONE
            holder.offerText.visibility = View.VISIBLE
            holder.offerText.text = coupon.title
        } else {
            if (coupon.isCouponClipped()) {
                holder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
                holder.checkText.text =
                    context.resources.getString(R.string.clipped)
            } else {
                holder.checkText.text = context.resources.getString(R.string.clip)
                holder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
            }
            // The box itself is disabled in both of these cases, so presses on the row go through
            // the check layout's click listener.
            holder.checkBox.isEnabled = false
            holder.checkLayout.isEnabled = true
            holder.shoppingCount.visibility = View.GONE
            holder.offerText.visibility = View.VISIBLE
            holder.offerText.text = coupon.title
        }
    }

    /**
     * Shared by every row. For the check layout or checkbox it marks the item purchased, adds
     * minQuantity to quantity (quantity 2 and minQuantity 1 give 3), and sets shoppingListItemId
     * to the current time so it becomes positive. The callback runs before notifyItemChanged, so
     * both the callback and the rebind see the updated model; favourite and details clicks are
     * only forwarded.
     */
    private val onClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        //Clip coupon or Add to Cart
        if (v.id == R.id.search_result_item_check_layout || v.id == R.id.search_result_item_check) {
            productList[position].itemPurchased = true
            val quantity = productList[position].quantity
            productList[position].quantity = quantity + productList[position].minQuantity
            productList[position].shoppingListItemId = System.currentTimeMillis()
        }
        productListClickListener.onProductItemClicked(productList[position], position, v)
        notifyItemChanged(position)
    }

    /**
     * All rows use the same layout, whatever viewType is.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.search_result_product_item_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = productList[position]
        val mHolder = holder as ViewHolder
        // These tags give the shared click listener the row position.
        mHolder.detailsLayout.tag = position
        mHolder.checkLayout.tag = position
        mHolder.checkBox.tag = position
        mHolder.favIcon.tag = position
        // Recomputed on every bind, so any earlier itemPurchased value is overwritten: a
        // shoppingListItemId of 0 always gives false.
        product.itemPurchased = product.shoppingListItemId > 0
        //If it is Coupon
        if (product.coupon != null && product.coupon!!.couponId > 0) {
            mHolder.priceText.visibility = View.GONE
            mHolder.fuelLayout.visibility = View.GONE
            loadCoupon(product.coupon!!, mHolder)
        } else {
            mHolder.priceText.visibility = View.VISIBLE
            loadProduct(product, mHolder)
        }
        // Runs after either loader, so this block makes the final fuel choice, even for coupon
        // rows hidden just above.
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            mHolder.fuelLayout.visibility = View.VISIBLE
            mHolder.fuelText.text = product.loyaltyReward.toString()

        } else
            mHolder.fuelLayout.visibility = View.GONE
        mHolder.checkLayout.setOnClickListener(onClickListener)
        mHolder.favIcon.setOnClickListener(onClickListener)
        mHolder.detailsLayout.setOnClickListener(onClickListener)
        mHolder.checkBox.setOnClickListener(onClickListener)
        mHolder.checkLayout.setOnClickListener(onClickListener)
        mHolder.detailsLayout.setOnClickListener(onClickListener)
        // INVISIBLE rather than GONE keeps the timer's space, so rows line up whether or not a
        // timer shows.
        if (product.daysRemaining() != null) {
            mHolder.timerLayout.visibility = View.VISIBLE
            mHolder.dayText.text = product.daysRemaining()
        } else
            mHolder.timerLayout.visibility = View.INVISIBLE

    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Looks up every child view once when the holder is created, so binding does no view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detailsLayout: LinearLayout
        val fuelLayout: LinearLayout
        val timerLayout: LinearLayout
        val checkBox: CheckBox
        val checkLayout: RelativeLayout

        var productName: MaterialTextView
        var dayText: MaterialTextView
        var categoryName: MaterialTextView
        var shoppingCount: MaterialTextView
        var offerText: MaterialTextView
        var checkText: MaterialTextView
        var priceText: MaterialTextView
        var fuelText: MaterialTextView
        var oldPriceText: MaterialTextView
        val productImage: AppCompatImageView
        val favIcon: AppCompatImageView


        init {
            detailsLayout = itemView.findViewById(R.id.search_result_item_data_layout)
            fuelLayout = itemView.findViewById(R.id.search_result_item_fuel_layout)
            timerLayout = itemView.findViewById(R.id.search_result_item_timer_layout)
            checkBox = itemView.findViewById(R.id.search_result_item_check)
            checkLayout = itemView.findViewById(R.id.search_result_item_check_layout)
            productName = itemView.findViewById(R.id.search_result_item_title_text)
            dayText = itemView.findViewById(R.id.search_result_item_time)
            categoryName = itemView.findViewById(R.id.search_result_item_ternary_text)
            shoppingCount = itemView.findViewById(R.id.search_result_item_sub_text)
            offerText = itemView.findViewById(R.id.search_result_item_green_text)
            checkText = itemView.findViewById(R.id.search_result_item_check_text)
            priceText = itemView.findViewById(R.id.search_result_item_price_text)
            fuelText = itemView.findViewById(R.id.search_result_item_fuel_text)
            oldPriceText = itemView.findViewById(R.id.search_result_item_old_price_text)
            productImage = itemView.findViewById(R.id.search_result_item_image)
            favIcon = itemView.findViewById(R.id.search_result_item_fav_icon)
        }
    }

    /**
     * Returns the flyer's storePromotionGroupId; a null weeklyAdFlyer makes !! throw
     * NullPointerException, which is caught and gives 0, so every item without a flyer gets id 0.
     */
    override fun getItemId(position: Int): Long {
        return try{
            productList[position].weeklyAdFlyer!!.storePromotionGroupId
        }catch (e:NullPointerException){
            e.printStackTrace()
            return 0L
        }

    }
}
