/*
 * Shows a list of CouponModel entries as rows in a RecyclerView, using the
 * search_result_product_item_layout row. onBindViewHolder sets the redeemed/store section and the
 * separator line first. It then hands off to loadCoupon, which fills in the name, image, offer
 * text, timer and clip button. The look of the clip button depends on isCouponClipped and
 * shoppingListItemId. A tap on the details area goes straight to the WalletItemClickedListener. A
 * tap on the clip area or checkbox first goes through clipCoupon, which writes into the list entry
 * before calling the same listener; updateCouponView copies a shoppingListItemId back in and
 * redraws.
 */
package com.weldevik.modules.coupon

import android.content.Context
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
import com.weldevik.models.CouponModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * couponList is the caller's list, stored as given; clipCoupon and updateCouponView change its
 * elements in place, and getItemCount reads its size each time, so adding or removing entries
 * needs a matching notify call.
 */
class WalletListAdapter(
    private val context: Context,
    private val couponList: ArrayList<CouponModel>,
    private val walletItemClicked: WalletItemClickedListener

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "WalletListAdapter"

    /**
     * One callback serves both the details tap and the clip tap; on the clip path,
     * shoppingListItemId and activatedTimestamp are already set on the coupon before this is
     * called.
     */
    interface WalletItemClickedListener {
        fun walletItemClicked(coupon: CouponModel?, view: View?, position: Int)
    }


    /**
     * Each clip-button property is set in every branch, because rows are recycled and a value from
     * the previous coupon would otherwise stay visible.
     */
    private fun loadCoupon(coupon: CouponModel, holder: WalletViewHolder) {
        holder.favIcon.visibility = View.GONE

        // A null or empty name falls back to the description, so the title is never left blank
        // when a description exists.
        if (!coupon.name.isNullOrEmpty()) {
            holder.productName.text = coupon.name
        } else {
            holder.productName.text = coupon.description
        }

        holder.productName.maxLines = 2
        holder.categoryName.text = coupon.merchandiseCategoryName

        // The placeholder drawable is shown while the image loads and again if the load fails.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(holder.productImage)


        toggleCheckbox(holder, coupon.isCouponClipped)

        // Picks one of three button states. Clipped with a positive shoppingListItemId gives a
        // locked "clipped" button; clipped without an id gives an enabled "clipped" button; not
        // clipped gives "clip". A null id counts as 0, so a clipped coupon with a null id takes
        // the second state.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0L) {
            holder.checkLayout.isEnabled = false
            holder.checkBox.isEnabled = false
            holder.checkText.text= context.resources.getString(R.string.clipped)
            holder.checkBox.setButtonDrawable(R.drawable.ic_completed_green)
            holder.checkText.isAllCaps = true
            holder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedBackgroundColor
                )
            )
            // This call replaces the drawable set a few lines above, so the in-store-mode-off
            // check mark is the one shown.
            holder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
            holder.checkText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedTextColor
                )
            )
            holder.timeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedTextColor
                )
            )
            holder.timerIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedTextColor
                )
            )

        } else {
            if (coupon.isCouponClipped) {
                holder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
                holder.checkText.text =context.resources.getString(R.string.clipped)
                holder.checkText.isAllCaps = true
                holder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                holder.checkBox.setButtonDrawable(R.drawable.ic_plus_add_clipped)
                holder.checkText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                holder.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                holder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )

            } else {
                holder.checkText.text =context.resources.getString(R.string.clip)
                holder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
                holder.checkText.isAllCaps = true
                holder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTilesButtonBackgroundColor
                    )
                )
                holder.checkBox.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                holder.checkText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTilesButtonTextColor
                    )
                )
                holder.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTilesButtonTextColor
                    )
                )
                holder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTilesButtonTextColor
                    )
                )


            }

            // Re-enabling is needed because a recycled row may have been disabled by the locked
            // branch.
            holder.checkBox.isEnabled = true
            holder.checkLayout.isEnabled = true
        }

        holder.shoppingCount.visibility = View.GONE
        holder.offerText.maxLines = 2

        holder.offerText.visibility = View.VISIBLE
        holder.offerText.text = coupon.title

        // INVISIBLE keeps the timer's space in the layout, so rows without a countdown keep the
        // same height.
        if (coupon.daysRemaining() != null) {
            holder.timerLayout.visibility = View.VISIBLE
            holder.timeText.text = coupon.daysRemaining()
        } else {
            holder.timerLayout.visibility = View.INVISIBLE
        }


        // Show the company's penny pincher logo if the coupon carries that tag
        holder.ivPennyPincher.visibility = View.GONE
        // Tags are compared by name, ignoring case, with the penny_pincher string. The first match
        // loads the logo and returns; since this loop ends the method, the return skips nothing
        // else. Non-matching tags before a match only set the view to GONE again.
        if (coupon.tags != null && coupon.tags!!.size > 0) {
            coupon.tags!!.forEach {
                if (it.tagName != null && it.tagName.equals(
                        context.resources.getString(R.string.penny_pincher),
                        ignoreCase = true
                    )
                ) {
                    // The company id is zero-padded to six digits, for example 42 becomes
                    // "000042", to form the path segment.
                    var strImage =
                        "https://cdn.coupon-host.example/" + ConfigurationOperations.whiteLabelConfig(context)
                            .companyId().toString().padStart(6, '0') + "/Images/PennyPincherLogo.png"


                    Glide.with(context)
                        .load(strImage)
                        .apply(
                            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        )
                        .into(holder.ivPennyPincher)

                    holder.ivPennyPincher.visibility = View.VISIBLE
                    return

                } else {
                    holder.ivPennyPincher.visibility = View.GONE
                }
            }


        }

    }


    /**
     * Finds every child view once when the holder is created, so binding does not search the view
     * tree again. priceLayout, favIcon and shoppingCount are only ever hidden by this adapter.
     */
    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_fav_icon)
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_data_layout)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_price_layout)
        val timerLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_timer_layout)
        val checkBox: CheckBox = itemView.findViewById(R.id.search_result_item_check)
        val checkBoxStore: CheckBox = itemView.findViewById(R.id.search_result_item_store_check)
        val checkLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_check_layout)
        val storeLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_store_layout)

        val productName: MaterialTextView = itemView.findViewById(R.id.search_result_item_title_text)
        val categoryName: MaterialTextView = itemView.findViewById(R.id.search_result_item_ternary_text)
        val shoppingCount: MaterialTextView = itemView.findViewById(R.id.search_result_item_sub_text)
        val offerText: MaterialTextView = itemView.findViewById(R.id.search_result_item_green_text)
        val checkText: MaterialTextView = itemView.findViewById(R.id.search_result_item_check_text)
        val timeText: MaterialTextView = itemView.findViewById(R.id.search_result_item_time)

        val timerIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_timer_icon)
        val productImage: AppCompatImageView = itemView.findViewById(R.id.search_result_item_image)

        val itemStoreTitleText: MaterialTextView = itemView.findViewById(R.id.search_result_item_store_text)
        val itemStoreTime: MaterialTextView = itemView.findViewById(R.id.search_result_store_item_time)

        val ivPennyPincher: AppCompatImageView = itemView.findViewById(R.id.iv_penny_pincher)
        val viewHorizontalLine: View = itemView.findViewById(R.id.view_bottom_btn_separator)
    }


    /**
     * isChecked is always cleared whatever the argument; the clipped state is shown through
     * drawables and text instead of the checkbox's checked state.
     */
    private fun toggleCheckbox(holder: WalletViewHolder, isChecked: Boolean) {
        holder.checkBox.isChecked = false
        if (isChecked) {
            holder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.productTileButtonSelectedBackgroundColor
                )
            )
            holder.shoppingCount.visibility = View.VISIBLE
        } else {
            holder.checkLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.productTilesButtonBackgroundColor
                )
            )
            holder.shoppingCount.visibility = View.GONE
        }
    }


    /**
     * Uses the current epoch milliseconds as a positive shoppingListItemId, so once
     * isCouponClipped is true the next bind shows the locked state. This method does not change
     * isCouponClipped and does not notify the adapter; that is left to the listener. index is the
     * position captured when the row was bound.
     */
    private fun clipCoupon(index: Int, view: View) {
        couponList[index].shoppingListItemId = System.currentTimeMillis()
        couponList[index].activatedTimestamp = DateOperations.getCurrentDate()
        walletItemClicked.walletItemClicked(couponList[index], view, index)

    }

    /**
     * Turns a timestamp such as "MM/dd/yyyy HH:mm:ss" into a short 12-hour form, for example
     * 14:07:09 becomes 2:07 PM.
     */
    private fun calculateDateFormat(dateFmt: String): String {
        val outputFmt = "M/d/yy h:mm aa"
        val localeFmt = SimpleDateFormat(outputFmt, Locale.ENGLISH)

        try {
            val format1 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            val format2 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.ENGLISH)

            // The format is chosen by checking for a '.', which marks the variant with
            // milliseconds.
            val simpleDate = if (dateFmt.contains(".")) format2 else format1

            val localeDate = simpleDate.parse(dateFmt)

            if (localeDate != null) {
                return localeFmt.format(localeDate)
            }
            return ""

        } catch (e: Exception) {
            // Any parse error gives an empty string, so the row shows no time instead of crashing.
            return ""
        }
    }


    /**
     * Copies shoppingListItemId onto the first list entry with the same couponId; any later
     * duplicates are left as they are. Only the given row is then redrawn, so position must be
     * that coupon's current index.
     */
    fun updateCouponView(couponModel: CouponModel, position: Int) {
        for (model in couponList) {
            if (couponModel.couponId == model.couponId) {
                model.shoppingListItemId = couponModel.shoppingListItemId
                break
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Same match-and-copy as above, but it redraws every row because no position is known.
     */
    fun updateCouponView(couponModel: CouponModel) {
        for (model in couponList) {
            if (couponModel.couponId == model.couponId) {
                model.shoppingListItemId = couponModel.shoppingListItemId
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_result_product_item_layout, parent, false)
        return WalletViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon: CouponModel = couponList[position]
        // The cast holds because onCreateViewHolder only ever creates WalletViewHolder; there is a
        // single view type.
        val viewHolder: WalletViewHolder = holder as WalletViewHolder


        viewHolder.priceLayout.visibility = View.GONE


        // Puts apptitle1 and apptitle2 on separate lines, with a null value shown as empty text;
        // trimIndent removes the literal's indentation and its outer blank lines.
        val itemStoreTitle = """
            ${coupon.apptitle1 ?: ""}
            ${coupon.apptitle2 ?: ""}
            """.trimIndent()

        viewHolder.itemStoreTitleText.text = itemStoreTitle

        // The formatted time is lowercased, so "PM" is shown as "pm".
        if (coupon.activatedTimestamp != null) {
            viewHolder.itemStoreTime.text =
                calculateDateFormat(coupon.activatedTimestamp!!).lowercase(Locale.getDefault())
        }


        // A redeemed coupon replaces the clip button with the store section and overwrites the
        // two-line title with the redeemed string.
        if (coupon.isRedeemed) {
            viewHolder.checkLayout.visibility = View.GONE
            viewHolder.itemStoreTime.visibility = View.GONE
            viewHolder.storeLayout.visibility = View.VISIBLE
            viewHolder.itemStoreTitleText.text = context.resources.getString(R.string.redeemed)
            viewHolder.checkBoxStore.isChecked = true
        } else {
            viewHolder.checkLayout.visibility = View.VISIBLE
            viewHolder.storeLayout.visibility = View.GONE
        }

        // The separator line is shown only when the configured company id equals one of two
        // constants.
        if (ConfigurationOperations.whiteLabelConfig(context)
                .companyId() == ConstantsValues.C_ID_HORNBACHER || ConfigurationOperations.whiteLabelConfig(context)
                .companyId() == ConstantsValues.C_ID_HARPS
        ) {
            viewHolder.viewHorizontalLine.visibility = View.VISIBLE
        } else {
            viewHolder.viewHorizontalLine.visibility = View.GONE
        }





        loadCoupon(coupon, viewHolder)

        // Both click handlers capture position at bind time, so they rely on every list change
        // being followed by a notify call that rebinds the affected rows.
        viewHolder.detailsLayout.setOnClickListener { view ->
            walletItemClicked.walletItemClicked(coupon, view, position)
        }

        viewHolder.checkLayout.setOnClickListener {
            clipCoupon(position, it)
        }

        viewHolder.checkBox.setOnClickListener {
            clipCoupon(position, it)
        }
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

}
