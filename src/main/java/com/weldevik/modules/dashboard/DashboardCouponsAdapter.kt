/*
 * Binds a list of dashboard feed entries to large coupon cards in a RecyclerView, filling in the
 * image, description, expiry date or days-left timer, clip button state, an optional penny-pincher
 * badge and a points requirement. Each bind stores the adapter position as a tag on the card and
 * its clickable views. One shared click listener reads that tag back, looks up the coupon and
 * passes it to the DashboardCardItemListener. The feed list is the caller's own list; updateClip
 * and removeItem change it in place and then notify the adapter, so the affected cards are bound
 * again.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.DashboardModel
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList

class DashboardCouponsAdapter(
    private val activity: Activity, private val feeds: ArrayList<DashboardModel.Feed<*>>,
    private val dashboardCardItemListener: DashboardCardItemListener,
) : RecyclerView.Adapter<DashboardCouponsAdapter.DashboardViewHolder>() {
    /**
     * Used below for inflating, Glide loads, colors and strings.
     */
    private val mContext: Context = activity.applicationContext

    /**
     * Shared by every card: the position comes from the clicked view's tag, which onBindViewHolder
     * sets, so a view without an Int tag throws and the click is dropped.
     */
    private val onClickListener = View.OnClickListener { view ->
        try {
            val position = view.tag as Int
            // Guards against a tag that is out of date, such as a position left behind after
            // removeItem shrank the list. A feed with no coupon is ignored.
            if (feeds.size > position) {
                val coupon = feeds[position].coupon()
                coupon?.let {
                    dashboardCardItemListener.onDashboardItemClicked(this, view,
                        ViewType.COUPON, it, position)
                }
            }
        } catch (ex: Exception) {
            // Any failure here, such as a ClassCastException on the tag cast, is recorded and the
            // click does nothing.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Marks the coupon at this position as activated now, then asks for a rebind so the card draws
     * from the changed model. Nothing happens to the model if the feed has no coupon.
     */
    internal fun updateClip(position: Int) {
        feeds[position].coupon?.activatedTimestamp =
            DateOperations.getTodayDateTime()
        notifyItemChanged(position)
    }

    /**
     * Same as above, but with a timestamp supplied by the caller instead of the current time.
     */
    internal fun updateClip(position: Int, activatedTimeStamp: String) {
        feeds[position].coupon?.activatedTimestamp = activatedTimeStamp
        notifyItemChanged(position)
    }


    /**
     * The position must be valid for the current list, or removeAt throws. The later full refresh
     * rebinds every card, so position tags set by earlier binds get the shifted indexes.
     */
    internal fun removeItem(position: Int) {
        feeds.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    class DashboardViewHolder(val couponCardBinding: ProductCardBigLayoutBinding) :
        RecyclerView.ViewHolder(couponCardBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val couponCardBinding = ProductCardBigLayoutBinding.inflate(
            LayoutInflater.from(mContext), parent, false)
        return DashboardViewHolder(couponCardBinding)
    }



    /**
     * Views are recycled, so each visibility or text that one coupon sets must also be set for the
     * other case, or a recycled card keeps the last coupon's state.
     */
    @SuppressLint("NotifyDataSetChanged", "UseCompatTextViewDrawableApis")
    override fun onBindViewHolder(viewHolder: DashboardViewHolder, position: Int) {
        val feed = feeds[position]
        val coupon: CouponModel? = feed.coupon()

        coupon?.run {
            // The clip footer shows only for clippable coupons.
            if (coupon.isClippable) {
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility =
                    View.VISIBLE
            } else {
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility =
                    View.GONE
            }

            viewHolder.couponCardBinding.productCardBigPriceDiscount.text =
                feed.title
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility =
                View.GONE
            // These three tags are what onClickListener reads, so they must match the current
            // adapter position.
            viewHolder.couponCardBinding.productCardBigAddIcon.tag =
                position
            viewHolder.couponCardBinding.productCardBigLayout.tag =
                position
            viewHolder.couponCardBinding.productCardBigFooterLayout.tag =
                position

            val couponImage = coupon.detailMediaPath

            // Shows the placeholder while loading, caches both source and resized images on disk,
            // and fades in the result.
            Glide.with(mContext).load(couponImage)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.couponCardBinding.productCardBigImage)

            viewHolder.couponCardBinding.productCardBigName.visibility =
                View.GONE
            viewHolder.couponCardBinding.productCardBigPrice.visibility =
                View.GONE
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility =
                View.VISIBLE

            viewHolder.couponCardBinding.productCardBigDescription.text =
                coupon.description
            viewHolder.couponCardBinding.productCardBigDescription.setTextColor(
                ContextCompat.getColor(mContext, R.color.textPrimary)
            )
            // With a days-remaining value, the timer shows and the discount text gets 3 lines.
            // Without one, the "expires" line shows instead and the discount text gets 2 lines.
            coupon.daysRemaining()?.let { daysRemaining ->
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigTime.text = daysRemaining
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 3
            } ?: run {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigExpiry.text = String.format(
                    "%s %s",
                    activity.resources.getString(R.string.expires),
                    coupon.expiryDate()
                )
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 2
            }

            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.screenTextColor
                )
            )
            viewHolder.couponCardBinding.productCardBigFavIcon.visibility =
                View.GONE

            // A null isActivated counts as not activated, so only the clipped check can select
            // this branch then.
            if (coupon.isCouponClipped() || coupon.isActivated == true) {
                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(
                    R.string.clipped)
                // The styling below applies only under the V4 menu flag, and it fills the footer
                // with the clip text by using MATCH_PARENT in both directions and zero margins.
                if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedBackgroundColor))
                    viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
                    val layoutParam: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    layoutParam.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = layoutParam
                }
            } else {
                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(
                    R.string.clip)
                if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.couponTilesButtonBackgroundColor))
                    viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(mContext, R.color.couponTilesButtonTextColor))
                    val layoutParam: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    layoutParam.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = layoutParam
                }
            }


            // The binding's onClick forwards to the shared listener, which depends on the tag of
            // whichever view was clicked.
            viewHolder.couponCardBinding.tag = position
            viewHolder.couponCardBinding.onClick = View.OnClickListener { view ->
                this@DashboardCouponsAdapter.onClickListener.onClick(view)
            }

            // This runs after the expiry/timer block, so under the V4 menu it overrides that
            // block: the discount text always gets 3 lines, the description shows and the expiry
            // line is hidden.
            if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 3
                viewHolder.couponCardBinding.productCardBigDescription.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
            }

            coupon.tags?.let {
                if (it.size > 0) {
                    // The badge ends up visible only if some tag name equals the penny_pincher
                    // string, ignoring case. Tags that don't match set it to GONE until a match
                    // sets it to VISIBLE and stops the loop.
                    for (tagsModel in it) {
                        val tagName = tagsModel.tagName
                        if (tagName != null && tagName.equals(mContext.resources.getString(R.string.penny_pincher),
                                true)) {
                            // The company id is left-padded with zeros to six digits inside the
                            // image path, so an id of 42 becomes 000042.
                            val pennyPincherM2 =
                                "https://cdn.shopapp.example/${ConfigurationOperations.whiteLabelConfig(
                                    mContext).companyId().toString()
                                    .padStart(6, '0')}/Images/PennyPincherLogo.png"
                            Glide.with(mContext).load(
                                pennyPincherM2)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .into(viewHolder.couponCardBinding.ivPennyPincher)
                            viewHolder.couponCardBinding.ivPennyPincher.visibility = View.VISIBLE
                            break
                        }
                        viewHolder.couponCardBinding.ivPennyPincher.visibility = View.GONE
                    }
                } else {
                    viewHolder.couponCardBinding.ivPennyPincher.visibility = View.GONE
                }
            } ?: run {
                viewHolder.couponCardBinding.ivPennyPincher.visibility = View.GONE
            }
        }


        // With no point requirement, tvPointsBalance is hidden.
        coupon?.pointRequirement?.let {
            // The requirement comes as a decimal string; only its whole part is shown
            val points = it.toDouble().toInt()
            // For example, "12.75" becomes 12 and is shown, while "0.5" becomes 0 and hides the
            // balance.
            if (points > 0) {
                val point = "<b> <font color='#B20025'> $points </font></b><br>" +
                        " <font color='#000000'> ${
                            ChangeCase.toTitleCase(
                                mContext.resources.getString(R.string.points)
                            )
                        }</font>"
                // FROM_HTML_MODE_LEGACY is passed on API 24 and up; older versions only have the
                // deprecated single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    viewHolder.couponCardBinding.tvPointsBalance.text =
                        Html.fromHtml(point, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    viewHolder.couponCardBinding.tvPointsBalance.text =
                        Html.fromHtml(point)
                }
                viewHolder.couponCardBinding.tvPointsBalance.visibility = View.VISIBLE
            } else {
                viewHolder.couponCardBinding.tvPointsBalance.visibility = View.GONE
            }
        } ?: run {
            viewHolder.couponCardBinding.tvPointsBalance.visibility = View.GONE
        }

    }

    /**
     * Returns the size of the feed list, which is 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (feeds.size > 0) feeds.size else 0
    }
}
