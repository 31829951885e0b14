/*
 * Shows coupons as fixed-width cards in a RecyclerView and keeps each card's clipped and
 * shopping-list state in step with outside events. Items are held as Any?; the update and clear
 * methods cast them to CouponModel, while binding only renders items that are CouponModel. A clip
 * can be reported by position or by coupon id. Either way, the activation time and a shopping-list
 * item id are stamped on the model and that card is redrawn. The clearing methods reset the id to
 * 0. Card rendering is delegated to CouponHelper.loadCoupon, and every tap goes to ListItemClicked
 * before the adapter handles add-to-list taps itself.
 */
package com.weldevik.modules.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.utils.SystemInformation

class CouponCardListAdapter(
    private val coupons: List<Any?>,
    private val activity: Activity,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<CouponCardListAdapter.CouponItemView>() {

    class CouponItemView(val productCardBinding: ProductCardBigLayoutBinding) :
        RecyclerView.ViewHolder(productCardBinding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addToShoppingList(position: Int, coupon: CouponModel) {
        /**
         * Only a clipped coupon whose shopping-list id is not positive (null counts as 0) gets a
         * new id, taken from the current time in milliseconds. The new id is written to the list
         * item at position.
         */
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) <= 0L) {
            (coupons[position] as CouponModel).shoppingListItemId = System.currentTimeMillis()
            notifyItemChanged(position)
        }
    }

    /**
     * Updates only the first coupon with the given id: it stamps the activation time, sets a
     * time-based shopping-list id and redraws that row. Later items with the same id are left
     * untouched.
     */
    private fun updateClippedCouponById(couponId: Long, activatedTimestamp: String) {
        for (i in coupons.indices) {
            val coupon = coupons[i] as CouponModel
            if (coupon.couponId == couponId) {
                coupon.activatedTimestamp = activatedTimestamp
                coupon.shoppingListItemId = System.currentTimeMillis()
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Same search as the overload above, but it stores the caller's shopping-list id instead of
     * the current time.
     */
    private fun updateClippedCouponById(couponId: Long, activatedTimestamp: String, shoppingListItemId: Long) {
        for (i in coupons.indices) {
            val coupon = coupons[i] as CouponModel
            if (coupon.couponId == couponId) {
                coupon.activatedTimestamp = activatedTimestamp
                coupon.shoppingListItemId = shoppingListItemId
                notifyItemChanged(i)
                break
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateClippedCouponByPosition(position: Int, couponId: Long, activatedTimestamp: String) {
        // When the item at position carries a different id, the list is searched by id instead, so
        // a stale position still updates the matching coupon. Otherwise the item at position is
        // updated directly.
        if ((coupons[position] as CouponModel).couponId != couponId && position <= coupons.size - 1) {
            updateClippedCouponById(couponId, activatedTimestamp)
        } else {
            (coupons[position] as CouponModel).activatedTimestamp = activatedTimestamp
            (coupons[position] as CouponModel).shoppingListItemId = System.currentTimeMillis()
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateClippedCouponByPosition(position: Int, couponId: Long, activatedTimestamp: String, shoppingListItemId: Long) {
        // Same as the overload above, but it stores the caller's shopping-list id.
        if ((coupons[position] as CouponModel).couponId != couponId && position <= coupons.size - 1) {
            updateClippedCouponById(couponId, activatedTimestamp, shoppingListItemId)
        } else {
            (coupons[position] as CouponModel).activatedTimestamp = activatedTimestamp
            (coupons[position] as CouponModel).shoppingListItemId = shoppingListItemId
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearCouponFromShoppingList(couponId: Long) {
        // Resets only the first coupon matching the id to 0, which addToShoppingList treats as not
        // on the list.
        for (i in coupons.indices) {
            val coupon = coupons[i] as CouponModel
            if (coupon.couponId == couponId) {
                coupon.shoppingListItemId = 0L
                notifyItemChanged(i)
                break
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllCouponFromShoppingList() {
        // Every item is cast to CouponModel here, and then the whole list is redrawn at once.
        for (coupon in coupons) {
            (coupon as CouponModel).shoppingListItemId = 0L
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemView {
        val binding: ProductCardBigLayoutBinding = ProductCardBigLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The card width is the first value from SystemInformation.dimensions minus three
        // horizontal margins, halved. For example, 1080 with a 16 px margin gives (1080 - 48) / 2
        // = 516 px.
        val activityPadding: Int = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 3
        val deviceWidth: Int = (SystemInformation.dimensions(activity)[0] - activityPadding) / 2
        binding.rlProductCardBigView.layoutParams.width = deviceWidth

        return CouponItemView(binding)
    }

    override fun onBindViewHolder(holder: CouponItemView, position: Int) {
        val productCardBinding: ProductCardBigLayoutBinding = holder.productCardBinding
        val model: Any? = coupons[position]

        // Items that are not CouponModel get no content and no click handler in this bind.
        if (model is CouponModel) {
            CouponHelper.loadCoupon(
                coupon = model,
                productCardLayoutBinding = productCardBinding,
                context = activity.applicationContext
            )

            // The handler captures the bind-time model and position. The outside callback runs
            // first for every tap; then a tap on the add icon or footer puts a clipped coupon on
            // the shopping list.
            holder.productCardBinding.setOnClick { v: View ->
                listItemClicked.onItemClicked(model, v, position)
                when (v.id) {
                    R.id.product_card_big_add_icon,
                    R.id.product_card_big_footer_layout -> {
                        if (model.isCouponClipped) {
                            addToShoppingList(position, model)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }
}
