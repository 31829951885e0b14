/*
 * Binds dashboard feed entries to large product cards in a RecyclerView, hiding any entry whose
 * feed has no product. Each bind rebuilds the whole card from the product's shopping-list and
 * watch-list ids, the white-label config and the company id, so a recycled holder keeps nothing
 * from its last product. Taps go through the binding's click lambda, which can first update an id
 * in the shared feeds list and rebind. It then passes the view to onClickListener, which reads the
 * position from the view's tag and calls dashboardCardItemListener with ViewType.SPECIALS. The
 * listener can later push ids back through updateProduct or drop the card through removeItem.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The feeds list is shared, not copied: updateProduct, removeItem and the click lambdas change it
 * in place, so the caller's list and this adapter always hold the same contents.
 */
class DashboardProductAdapter(private val activity: Activity, private val feeds: ArrayList<DashboardModel.Feed<*>>, private val dashboardCardItemListener: DashboardCardItemListener) : RecyclerView.Adapter<DashboardProductAdapter.DashboardViewHolder>() {

    /**
     * Colors, drawables, Glide and inflation use the application context. Strings and the V4-menu
     * checks in the shopping-list branch use the activity.
     */
    private val mContext = activity.applicationContext

    /**
     * Update watchList or shoppingList Id in the feed list
     *
     * @param product pass product whether it is for fav or for shopping list
     * @param position pass position of the product
     */
    internal fun updateProduct(product: ProductModel, position: Int) {
        // Only the two ids are copied onto the stored product; its other fields stay as they were.
        // The safe calls leave a feed without a product untouched, but notifyItemChanged still
        // runs.
        feeds[position].product?.shoppingListItemId = product.shoppingListItemId
        feeds[position].product?.watchListItemId = product.watchListItemId

        notifyItemChanged(position)
    }

    /**
     * Remove the item at the given position from the feed list
     *
     * @param position pass position of the product
     */
    internal fun removeItem(position: Int) {
        // The position must be inside 0 until feeds.size, or removeAt throws before any notify
        // runs.
        feeds.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every card after the removal shifts the position tags and the positions
        // captured by the click lambdas to the new indexes. Otherwise a card below the removed one
        // would still report its old index.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's root itself.
        val binding = ProductCardBigLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return DashboardViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: DashboardViewHolder, position: Int) {
        val feed = feeds[position]
        // Feeds with no product bind nothing and hide the holder, so nothing it showed before stays visible.
        val item = feed.product()
        // Visibility is set on every bind, so a holder that was hidden becomes visible again when
        // it is reused for a feed that has a product.
        viewHolder.itemView.visibility = if (item == null) View.GONE else View.VISIBLE

        item?.let { productModel ->

            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = feed.title
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.GONE
            // The three tags hold the adapter position, and onClickListener casts v.tag to Int to
            // find the feed again.
            viewHolder.couponCardBinding.productCardBigLayout.tag = position
            viewHolder.couponCardBinding.productCardBigClipText.tag = position
            viewHolder.couponCardBinding.productCardBigAddIcon.tag = position

            // Only a null or empty additionalProductDescription hides the extra row. Any other
            // text is shown as it stands.
            if (ConfigurationOperations.whiteLabelConfig(mContext).additionalProductDescription.isNullOrEmpty()) {
                viewHolder.couponCardBinding.llPlusTenCheckoutProductCard.visibility = View.GONE
            } else {
                viewHolder.couponCardBinding.llPlusTenCheckoutProductCard.visibility = View.VISIBLE
                viewHolder.couponCardBinding.tvPlusTenTitleProductCard.text = ConfigurationOperations.whiteLabelConfig(mContext).additionalProductDescription
            }

            // Load product image
            Glide.with(mContext).load(productModel.mediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.couponCardBinding.productCardBigImage)

            viewHolder.couponCardBinding.productCardBigDescription.visibility = View.GONE

            viewHolder.couponCardBinding.productCardBigPriceLayout.visibility = View.VISIBLE
            viewHolder.couponCardBinding.productCardBigOldPrice.visibility = View.VISIBLE

            // The timer color is reset on every bind because holders are reused.
            viewHolder.couponCardBinding.productCardBigTime.setTextColor(ContextCompat.getColor(mContext, R.color.textSecondary))

            // A null daysRemaining() hides the whole timer row. Any other value is shown as the
            // text.
            if (productModel.daysRemaining() == null) {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
            } else {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigTime.text = productModel.daysRemaining()
            }

            viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.search_result_list_check_box)


            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = productModel.title

            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.screenTextColor))


            viewHolder.couponCardBinding.productCardBigName.text = productModel.name.toString()

            viewHolder.couponCardBinding.productCardBigPrice.text = productModel.priceLabel

            // trim { it <= ' ' } strips spaces and control characters first, so an oldPriceLabel
            // of "   " counts as no old price: it is hidden and the price keeps its default color.
            if (productModel.oldPriceLabel != null && productModel.oldPriceLabel!!.trim { it <= ' ' }.isNotEmpty()) {
                viewHolder.couponCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigOldPrice.text = productModel.oldPriceLabel
                // The strike-through flag is OR-ed into the existing paint flags. Other flags are
                // kept, and setting it again on a rebind changes nothing.
                viewHolder.couponCardBinding.productCardBigOldPrice.paintFlags = viewHolder.couponCardBinding.productCardBigOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                viewHolder.couponCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(mContext, R.color.new_price))
                viewHolder.couponCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(mContext, R.color.specials_price))
            } else {
                viewHolder.couponCardBinding.productCardBigOldPrice.visibility = View.GONE
                // defaultPriceColors was captured when the holder was built, before any bind
                // recolored the price. That restores the layout's own colors after a product with
                // an old price.
                viewHolder.couponCardBinding.productCardBigPrice.setTextColor(viewHolder.defaultPriceColors)
            }

            // Any positive shoppingListItemId counts as in the list, including the
            // System.currentTimeMillis() placeholder set on tap. An item already in the list gets
            // a disabled, checked footer, so it can't be added twice.
            if (productModel.shoppingListItemId > 0) {
                viewHolder.couponCardBinding.productCardBigAddIcon.isChecked = true
                viewHolder.couponCardBinding.productCardBigAddIcon.isEnabled = false
                viewHolder.couponCardBinding.productCardBigClipText.isEnabled = false
                viewHolder.couponCardBinding.productCardBigFooterLayout.isEnabled = false
                viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.successColor))
                viewHolder.couponCardBinding.productCardBigClipText.text = activity.resources.getText(R.string.added_to_list)
                if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.productTileButtonSelectedBackgroundColor))
                    viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(mContext, R.color.productTileButtonSelectedTextColor))

                    // New MATCH_PARENT params with zero margins make the clip text fill its
                    // parent, replacing the params it was inflated with.
                    val addSpecialPriceLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    addSpecialPriceLayoutParams.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = addSpecialPriceLayoutParams
                }
            } else {
                viewHolder.couponCardBinding.productCardBigClipText.text = activity.resources.getText(R.string.add_to_list)
                viewHolder.couponCardBinding.productCardBigAddIcon.isChecked = false
                viewHolder.couponCardBinding.productCardBigAddIcon.isEnabled = true
                viewHolder.couponCardBinding.productCardBigClipText.isEnabled = true
                viewHolder.couponCardBinding.productCardBigFooterLayout.isEnabled = true
                viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add)
                if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.productTilesButtonBackgroundColor))
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(mContext, R.color.productTilesButtonTextColor))
                    val addSpecialPriceLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    addSpecialPriceLayoutParams.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = addSpecialPriceLayoutParams
                } else {
                    // Without the V4 menu, the not-added footer gets linkBlue. The added case
                    // keeps the successColor set above.
                    viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.linkBlue))
                }
            }

            viewHolder.couponCardBinding.productCardBigFavIcon.visibility = View.VISIBLE

            // The company id picks the favourite drawables. TEN_BOX always uses the tile icons.
            // HORNBACHER and HARPS use the ic_fav variants only when the product is also in the
            // shopping list. Every other company uses the action-button drawables, tinted only
            // under the V4 menu.
            val companyId = ConfigurationOperations.whiteLabelConfig(mContext).companyId()


            if (productModel.watchListItemId > 0) {
                when (companyId) {
                    ConstantsValues.C_ID_TEN_BOX -> viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_tile_fav))
                    // For example, with watchListItemId 5 and shoppingListItemId 0, a HARPS card
                    // shows ic_tile_fav. With shoppingListItemId 12 it shows ic_fav_filled.
                    ConstantsValues.C_ID_HORNBACHER, ConstantsValues.C_ID_HARPS -> if (productModel.shoppingListItemId > 0) {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav_filled))
                    } else {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_tile_fav))
                    }
                    else -> {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
                        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                            viewHolder.couponCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.favColor))
                        }
                    }
                }

            } else {

                when (companyId) {
                    ConstantsValues.C_ID_TEN_BOX -> viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_tile_unfav))
                    ConstantsValues.C_ID_HORNBACHER, ConstantsValues.C_ID_HARPS -> if (productModel.shoppingListItemId > 0) {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav))
                    } else {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_tile_unfav))
                    }
                    else -> {
                        viewHolder.couponCardBinding.productCardBigFavIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
                        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                            viewHolder.couponCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                        }
                    }
                }
            }

            // A null or empty loyaltyReward hides both the fuel icon and the reward text.
            // Otherwise both are shown with the text as given.
            if (productModel.loyaltyReward != null && productModel.loyaltyReward!!.isNotEmpty()) {
                viewHolder.couponCardBinding.productCardBigFuelIcon.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardFuelReward.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardFuelReward.text = productModel.loyaltyReward

            } else {
                viewHolder.couponCardBinding.productCardBigFuelIcon.visibility = View.GONE
                viewHolder.couponCardBinding.productCardFuelReward.visibility = View.GONE
            }

            viewHolder.couponCardBinding.setTag(position)
            // The lambda captures this bind's position and productModel, so it acts on the feed
            // that sat at that index when the card was bound.
            viewHolder.couponCardBinding.setOnClick { v ->
                when (v.id) {
                    R.id.product_card_big_footer_layout -> {
                        // The add is applied ahead of any response: the id is set to the current
                        // time, which is always positive, and the card rebinds in its added state.
                        // The tap is then forwarded to the listener. When the id is already
                        // positive, nothing happens, not even the forward.
                        if (productModel.shoppingListItemId <= 0) {
                            feeds[position].product?.shoppingListItemId = System.currentTimeMillis()
                            notifyItemChanged(position)
                            onClickListener.onClick(v)
                        }
                    }
                    R.id.product_card_big_add_icon -> {
                        if (productModel.shoppingListItemId <= 0) {
                            feeds[position].product?.shoppingListItemId = System.currentTimeMillis()
                            notifyItemChanged(position)
                            onClickListener.onClick(v)
                        }
                    }
                    R.id.product_card_big_fav_icon -> {
                        // Unlike the shopping-list branches, the tap is forwarded before the id
                        // changes. Then the watch-list id toggles. For example, 0 becomes the
                        // current time in milliseconds and shows as a favourite, while 57 becomes
                        // 0 and shows as not a favourite.
                        onClickListener.onClick(v)
                        if (productModel.watchListItemId <= 0) {
                            feeds[position].product?.watchListItemId = System.currentTimeMillis()
                        } else {
                            feeds[position].product?.watchListItemId = 0
                        }
                        notifyItemChanged(position)
                    }
                    else -> {
                        // Any other view, such as the card body, is only forwarded, with no change
                        // to the feed.
                        onClickListener.onClick(v)
                    }
                }
            }
        }

    }

    /**
     * The tag must be an Int inside the list's range, or the cast or the list lookup throws. A
     * feed whose product() is null is skipped silently, so the listener never receives a null
     * item.
     */
    private val onClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        feeds[position].product()?.let { item ->
            dashboardCardItemListener.onDashboardItemClicked(this@DashboardProductAdapter, v, ViewType.SPECIALS, item, position)
        }
    }

    override fun getItemCount(): Int {
        // This is always feeds.size, because a list size is never negative.
        return if (feeds.size > 0) feeds.size else 0
    }

    class DashboardViewHolder(val couponCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(couponCardBinding.root) {
        /**
         * These are the price text colors from the inflated layout, read once per holder before
         * any bind changes them.
         */
        val defaultPriceColors = couponCardBinding.productCardBigPrice.textColors
    }

}
