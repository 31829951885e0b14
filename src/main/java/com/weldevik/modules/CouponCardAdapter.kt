/*
 * Shows coupons as cards in a RecyclerView, built on the list object passed in plus a private
 * backup copy that search and list updates rebuild it from. The three constructors differ only in
 * which of the two click listeners they store. Each bind fills a card through loadCoupon and tags
 * the clickable views with the row's position. One shared click handler reads that tag and passes
 * the coupon to the coupon-list listener if set, otherwise to the item listener, then redraws
 * every row.
 */
package com.weldevik.modules

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.CouponListClickListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.models.CouponModel
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class CouponCardAdapter : RecyclerView.Adapter<ProductViewHolder> {
    /**
     * Holds the caller's own list object, not a copy, so clearing and refilling it here also
     * changes the caller's list; rows read from it by position.
     */
    private var coupons: ArrayList<CouponModel>? = null
    /**
     * Application context taken from the activity, used for resources, colors and Glide in
     * loadCoupon.
     */
    private var mContext: Context
    private var productType: ProductType? = null
    private var activity: Activity? = null
    private var itemClickListener: ListItemClickListener? = null
    private var listClickListener: CouponListClickListener? = null
    private var couponsBackup: ArrayList<CouponModel>? = null

    /**
     * Only the coupon-list listener is set, so clicks go to it and search results are reported to
     * no listener.
     */
    constructor(
        activity: Activity,
        coupons: ArrayList<CouponModel>,
        productType: ProductType,
        listClickListener: CouponListClickListener?
    ) : super() {
        mContext = activity.applicationContext
        this.activity = activity
        this.coupons = coupons
        // Search clears and refills coupons, so this separate copy keeps the full list that every
        // search is rebuilt from.
        couponsBackup = ArrayList(coupons)
        this.productType = productType
        this.listClickListener = listClickListener
    }

    /**
     * Only the item listener is set, so both clicks and search results go to it.
     */
    constructor(
        activity: Activity,
        coupons: ArrayList<CouponModel>,
        productType: ProductType,
        itemClickListener: ListItemClickListener?
    ) : super() {
        mContext = activity.applicationContext
        this.activity = activity
        this.coupons = coupons
        couponsBackup = ArrayList(coupons)
        this.productType = productType
        this.itemClickListener = itemClickListener
    }

    /**
     * With both listeners set, clicks go to listClickListener because onClick checks it first,
     * while search results still go to itemClickListener.
     */
    constructor(
        activity: Activity,
        coupons: ArrayList<CouponModel>,
        productType: ProductType,
        itemClickListener: ListItemClickListener?,
        listClickListener: CouponListClickListener?
    ) : super() {
        mContext = activity.applicationContext
        this.activity = activity
        this.coupons = coupons
        couponsBackup = ArrayList(coupons)
        this.productType = productType
        this.itemClickListener = itemClickListener
        this.listClickListener = listClickListener
    }

    fun searchProduct(keyword: String) {
        // The trim predicate drops spaces and control characters at both ends, so "  Milk "
        // becomes "milk" and matches a coupon named "Whole Milk"; a blank keyword restores the
        // full backup.
        val key = keyword.trim { it <= ' ' }.lowercase(Locale.getDefault())
        // Clearing first means each search starts from the backup, so results from an earlier
        // search are not carried over.
        coupons!!.clear()
        if (key.isEmpty()) {
            coupons!!.addAll(couponsBackup!!)
        } else {
            // Name is checked first, then description, then title. The else-if chain adds each
            // coupon at most once even if several fields match. A null name, description or title
            // counts as no match.
            for (coupon in couponsBackup!!) {
                if (coupon.name?.lowercase(Locale.getDefault())?.contains(key) == true) {
                    coupons!!.add(coupon)
                } else if (coupon != null) {
                    if (coupon.description?.lowercase(Locale.getDefault())?.contains(key) == true) {
                        coupons!!.add(coupon)
                    } else if (coupon.title?.lowercase(Locale.getDefault())?.contains(key) == true) {
                        coupons!!.add(coupon)
                    }
                }
            }
        }
        // The listener receives the same list object the adapter now shows, before the rows are
        // redrawn.
        if (itemClickListener != null) {
            itemClickListener!!.searchItemListener(coupons)
        }
        notifyDataSetChanged()
    }

    /**
     * Both coupons and the backup are replaced, so a later search filters this list.
     */
    fun updateCouponAdapterList(couponList: ArrayList<CouponModel>) {
        // The copy keeps the backup apart from later changes to couponList.
        couponsBackup = ArrayList(couponList)
        if (coupons != null) {
            coupons!!.clear()
        }
        // The existing list object is refilled in place, so the caller's original list also gets
        // the new items.
        if (coupons != null) coupons!!.addAll(couponList)
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_card_big_layout, parent, false)
        return ProductViewHolder(view)
    }

    /**
     * Tags are set on every bind because recycled holders move between positions, and onClick
     * reads the position back from them.
     */
    override fun onBindViewHolder(viewHolder: ProductViewHolder, position: Int) {
        val coupon = coupons!![position]
        viewHolder.clipText.tag = position
        viewHolder.addCheck.tag = position
        viewHolder.footerLayout.tag = position
        viewHolder.contentLayout.tag = position
        loadCoupon(coupon, viewHolder, mContext)
        // The listener left from the holder's previous bind is still attached while loadCoupon
        // sets isChecked; the isPressed test keeps that change, and any unchecking, from counting
        // as a click.
        viewHolder.addCheck.setOnCheckedChangeListener { button: CompoundButton, b: Boolean ->
            if (viewHolder.addCheck.isPressed && b) {
                onClick.onClick(viewHolder.addCheck)
            }
        }
        viewHolder.clipText.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.contentLayout.setOnClickListener(onClick)
    }

    /**
     * Returns 0 for a null or empty list, otherwise the list size.
     */
    override fun getItemCount(): Int {
        return if (coupons != null) {
            if (coupons!!.size > 0) {
                coupons!!.size
            } else {
                0
            }
        } else {
            0
        }
    }

    private val onClick = View.OnClickListener { v ->
        val position = v.tag as Int
        when (v.id) {
            R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {}
            else -> v.id
        }
        // The coupon-list listener wins when both are set; the item listener is used only without
        // it.
        if (listClickListener != null) {
            listClickListener!!.onCouponItemClicked(coupons!![position], position, v)
        } else if (itemClickListener != null) {
            itemClickListener!!.onItemClicked(coupons!![position], v, position)
        }
        // Rebinds all rows so any state the callback changed, such as clipping, is drawn.
        notifyDataSetChanged()
    }

    private fun loadCoupon(coupon: CouponModel, viewHolder: ProductViewHolder, context: Context) {
        // These views are hidden on every bind, so a recycled holder never shows them.
        viewHolder.favIcon.visibility = View.GONE
        viewHolder.nameText.visibility = View.GONE
        viewHolder.priceLayout.visibility = View.GONE
        viewHolder.fuelIcon.visibility = View.GONE
        viewHolder.llPlusTenCheckout.visibility = View.GONE
        // A null or empty name falls back to the description, so a coupon with name "" and
        // description "Save on bread" shows "Save on bread" as its name.
        if (coupon.name != null && coupon.name!!.length != 0) {
            viewHolder.nameText.text = coupon.name
        } else {
            viewHolder.nameText.text = coupon.description
        }
        viewHolder.offerText.text = coupon.title
        if (coupon.daysRemaining() != null) {
            viewHolder.offerText.maxLines = 3
            viewHolder.descriptionText.visibility = View.GONE
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timeText.text = coupon.daysRemaining()
        } else {
            viewHolder.offerText.maxLines = 2
            viewHolder.timerLayout.visibility = View.GONE
            viewHolder.descriptionText.visibility = View.VISIBLE
            viewHolder.descriptionText.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
        }
        // Whichever branch ran above, the description view ends visible, showing the coupon's
        // description in the primary text color.
        viewHolder.descriptionText.visibility = View.VISIBLE
        viewHolder.descriptionText.text = coupon.description
        viewHolder.descriptionText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textPrimary
            )
        )
        // This check sets the final expiry display: with days remaining, the timer shows them and
        // the offer gets three lines; without, expiryText shows the expires string, a space and
        // expiryDate(), and the offer gets two lines.
        if (coupon.daysRemaining() != null) {
            viewHolder.expiryText.visibility = View.GONE
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timeText.text = coupon.daysRemaining()
            viewHolder.offerText.maxLines = 3
        } else {
            viewHolder.timerLayout.visibility = View.GONE
            viewHolder.expiryText.visibility = View.VISIBLE
            viewHolder.expiryText.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
            viewHolder.offerText.maxLines = 2
        }
        // Caches both source and resized images on disk and shows the placeholder while loading
        // and if loading fails.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(viewHolder.productImage)
        // A clipped coupon shows a checked, disabled checkbox and a disabled green footer, so it
        // cannot be clipped again from those views; the content and clip text stay clickable.
        if (coupon.isCouponClipped()) {
            viewHolder.addCheck.isChecked = true
            viewHolder.footerLayout.isEnabled = false
            viewHolder.addCheck.isEnabled = false
            viewHolder.clipText.text = context.resources.getString(R.string.clipped)
            viewHolder.footerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.successColor
                )
            )
            viewHolder.addCheck.setButtonDrawable(R.drawable.ic_completed_green)
        } else {
            if (coupon.isCouponClipped()) {
                viewHolder.footerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.successColor
                    )
                )
                viewHolder.clipText.text = context.resources.getString(R.string.clipped)
            } else {
                // An unclipped coupon gets the blue footer, the clip label and the clip checkbox
                // drawable.
                viewHolder.footerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.linkBlue
                    )
                )
                viewHolder.clipText.text = context.resources.getString(R.string.clip)
                viewHolder.addCheck.setButtonDrawable(R.drawable.clip_coupon_check_box)
            }
            // Resets the checked and enabled state that a clipped coupon may have left on a
            // recycled holder.
            viewHolder.addCheck.isChecked = false
            viewHolder.addCheck.isEnabled = true
            viewHolder.footerLayout.isEnabled = true
        }
    }
}
