/*
 * Fills a large product-card binding so that it shows a coupon instead of a product. It does this
 * by toggling visibility, text, colours and drawables from the coupon's fields and from the
 * white-label configuration. Everything runs in one pass of loadCoupon, top to bottom, and several
 * views are set more than once, so a later step decides what the card finally shows. In order, it
 * lays out the name, title and expiry text, loads the image, styles the clip button for the clip
 * state, shows the penny-pincher badge and renders the points requirement.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Stateless holder; all data comes from the arguments and the configuration read through the
 * context.
 */
object CouponHelper {

    /**
     * Writes every view it touches on each call, so a binding that was already filled is
     * overwritten for the new coupon. It returns nothing, and all image loads are handed to Glide.
     */
    fun loadCoupon(
        coupon: CouponModel,
        productCardLayoutBinding: ProductCardBigLayoutBinding,
        context: Context
    ) {
        // Read once here and used by the clip-icon choice and the logo path; other checks query
        // the configuration again.
        val companyId = ConfigurationOperations.whiteLabelConfig(context).companyId()

        // The footer holding the clip button appears only for clippable coupons; otherwise it is
        // removed from the layout.
        if (coupon.isClippable) {
            productCardLayoutBinding.productCardBigFooterLayout.visibility = View.VISIBLE
        } else {
            productCardLayoutBinding.productCardBigFooterLayout.visibility = View.GONE
        }

        // The product-only parts of the card (favourite, name, price, fuel, checkout row) are
        // always hidden for coupons.
        productCardLayoutBinding.productCardBigFavIcon.visibility = View.GONE

        productCardLayoutBinding.productCardBigName.visibility = View.GONE
        productCardLayoutBinding.productCardBigPriceLayout.visibility = View.GONE
        productCardLayoutBinding.productCardBigFuelIcon.visibility = View.GONE
        productCardLayoutBinding.llPlusTenCheckoutProductCard.visibility = View.GONE

        // A null or empty name falls back to the description, so the name text is never left blank
        // while a description exists.
        if (coupon.name != null && !coupon.name.isNullOrEmpty())
            productCardLayoutBinding.productCardBigName.text = coupon.name
        else
            productCardLayoutBinding.productCardBigName.text = coupon.description

        productCardLayoutBinding.productCardBigPriceDiscount.text = (coupon.title)

        // A non-null remaining-days value selects the countdown layout with three title lines;
        // otherwise an "expires" line with two title lines is built.
        if (coupon.daysRemaining() != null) {
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 3

            productCardLayoutBinding.productCardBigDescription.visibility = View.GONE
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigTime.text = (coupon.daysRemaining())
        } else {
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 2

            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.GONE
            productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigDescription.text =
                (String.format(
                    "%s %s",
                    context.resources.getString(R.string.expires), coupon.expiryDate()
                ))
        }

        productCardLayoutBinding.productCardBigPriceDiscount.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.screenTextColor
            )
        )

        // Runs after the branch above, so the description always ends up visible and holding
        // coupon.description, whichever branch ran.
        productCardLayoutBinding.productCardBigDescription.visibility = (View.VISIBLE)
        productCardLayoutBinding.productCardBigDescription.text = (coupon.description)
        productCardLayoutBinding.productCardBigDescription.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textPrimary
            )
        )

        // Second countdown-or-expiry choice: the countdown shows in the timer row, or the expiry
        // date goes to its own expiry view, and the title lines are set to match.
        if (coupon.daysRemaining() != null) {
            productCardLayoutBinding.productCardBigExpiry.visibility = (View.GONE)
            productCardLayoutBinding.productCardBigTimerLayout.visibility = (View.VISIBLE)
            productCardLayoutBinding.productCardBigTime.text = (coupon.daysRemaining())

            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 3
        } else {
            productCardLayoutBinding.productCardBigTimerLayout.visibility = (View.GONE)
            productCardLayoutBinding.productCardBigExpiry.visibility = (View.VISIBLE)

            productCardLayoutBinding.productCardBigExpiry.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 2
        }

        // Loads the coupon image, caching both source and resized data on disk; the placeholder
        // drawable is shown while loading and also if the load fails.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productCardLayoutBinding.productCardBigImage)


        // With the V4 menu on, this overrides the choices above: three title lines, the
        // description shown and the expiry line hidden, even when no countdown exists.
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 3
            productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigExpiry.visibility = View.GONE
        }

        // Clipped and already on the shopping list: the clip button stays checked and disabled
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0L) {
            // Checked and disabled together, so the user cannot clip again or unclip from the
            // card.
            productCardLayoutBinding.productCardBigAddIcon.isChecked = true

            productCardLayoutBinding.productCardBigFooterLayout.isEnabled = false
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = false

            productCardLayoutBinding.productCardBigClipText.text =
                (context.resources.getString(R.string.clipped))
            // The separator under the button shows only for the two company ids compared here.
            if ((ConfigurationOperations.whiteLabelConfig(context)
                    .companyId() == ConstantsValues.C_ID_HORNBACHER) || (ConfigurationOperations.whiteLabelConfig(context)
                    .companyId() == ConstantsValues.C_ID_HARPS)
            ) {
                productCardLayoutBinding.viewBottomBtnSeparator.visibility = View.VISIBLE
            } else {
                productCardLayoutBinding.viewBottomBtnSeparator.visibility = View.GONE
            }

            // V4 styling for the clipped state: caps text, selected colours and a checkmark
            // drawable.
            if (ConfigurationOperations.whiteLabelConfig(context)
                    .isEnableV4Menu
            ) {
                productCardLayoutBinding.productCardBigClipText.setAllCaps(true)

                productCardLayoutBinding.productCardBigFooterLayout
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )

                productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)

                productCardLayoutBinding.productCardBigClipText.setGravity(Gravity.CENTER)

                productCardLayoutBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )

                // New params fill the parent with zero margins and replace whatever layout params
                // the label had before.
                var params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )

                params.setMargins(0, 0, 0, 0)

                productCardLayoutBinding.productCardBigClipText.layoutParams = params
            }
        } else {
            // Reached when the coupon is not on the shopping list, meaning a shopping-list id that
            // is null or not above zero. Example: clipped with id 0 comes here, shows "clipped",
            // and the button stays enabled below.
            if (coupon.isCouponClipped) {
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clipped)

                if ((ConfigurationOperations.whiteLabelConfig(context)
                        .companyId() == ConstantsValues.C_ID_HORNBACHER) || (ConfigurationOperations.whiteLabelConfig(context)
                        .companyId() == ConstantsValues.C_ID_HARPS)
                ) {
                    productCardLayoutBinding.viewBottomBtnSeparator.visibility = View.VISIBLE
                } else {
                    productCardLayoutBinding.viewBottomBtnSeparator.visibility = View.GONE
                }

                if (ConfigurationOperations.whiteLabelConfig(context)
                        .isEnableV4Menu
                ) {
                    productCardLayoutBinding.productCardBigClipText.setAllCaps(true)

                    productCardLayoutBinding.productCardBigFooterLayout
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.couponTileButtonSelectedBackgroundColor
                            )
                        )
                    // The plus icon is used for the three listed company ids or for any non-empty
                    // banner name; every other company gets the clipped variant. Example: a
                    // different company with an empty banner name gets ic_plus_add_clipped.
                    if ((companyId == ConstantsValues.C_ID_HORNBACHER ||
                                companyId == ConstantsValues.C_ID_TEN_BOX ||
                                ConfigurationOperations.whiteLabelConfig(context)
                                    .bannerName.length != 0 || companyId == ConstantsValues.C_ID_HARPS)
                    ) {
                        productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add)
                    } else {
                        productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add_clipped)
                    }

                    productCardLayoutBinding.productCardBigClipText.setGravity(Gravity.CENTER)

                    productCardLayoutBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )

                    var params: RelativeLayout.LayoutParams =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )

                    params.setMargins(0, 0, 0, 0)

                    productCardLayoutBinding.productCardBigClipText.layoutParams = params
                }
            } else {
                // Unclipped coupon: the label invites clipping, and the style depends only on the
                // V4 flag.
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clip)

                if (ConfigurationOperations.whiteLabelConfig(context)
                        .isEnableV4Menu
                ) {
                    productCardLayoutBinding.productCardBigClipText.setAllCaps(true)

                    productCardLayoutBinding.productCardBigFooterLayout
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.couponTilesButtonBackgroundColor
                            )
                        )

                    productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)

                    productCardLayoutBinding.productCardBigClipText.setGravity(Gravity.CENTER)

                    productCardLayoutBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.couponTilesButtonTextColor
                        )
                    )

                    var params: RelativeLayout.LayoutParams =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )

                    params.setMargins(0, 0, 0, 0)

                    productCardLayoutBinding.productCardBigClipText.layoutParams = params
                } else {
                    // Without V4 the footer uses the link-blue background and the checkbox
                    // drawable, and the label's layout params and gravity are left unchanged.
                    productCardLayoutBinding.productCardBigFooterLayout
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.linkBlue
                            )
                        )

                    productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.clip_coupon_check_box)
                }
            }
            // Both non-shopping-list paths end unchecked and enabled. This undoes the checked,
            // disabled state the first branch sets if the same binding was filled by that branch
            // before.
            productCardLayoutBinding.productCardBigAddIcon.isChecked = false
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = true
            productCardLayoutBinding.productCardBigFooterLayout.isEnabled = true
        }

        // The badge shows only when a tag name equals the penny-pincher string, ignoring case.
        // Each non-matching tag before it hides the badge, and the loop stops at the first match.
        // Example: tags [A, penny] hide the badge at A, then show it and break.
        if (coupon.tags != null && coupon.tags!!.size > 0) {
            for (tag in coupon.tags!!) {
                if (tag.tagName != null && tag.tagName!!.equals(context.resources.getString(R.string.penny_pincher), true)) {
                    // Logo path uses the company id padded to six digits
                    val path =
                        "https://cdn.coupon-host.example/" + companyId.toString().padStart(6, '0') + "/Images/PennyPincherLogo.png"
                    // The company id is zero-padded on the left to six characters, for example 42
                    // becomes 000042. padStart never truncates, so a longer id keeps all its
                    // digits.
                    Glide.with(context)
                        .load(path)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(productCardLayoutBinding.ivPennyPincher)

                    productCardLayoutBinding.ivPennyPincher.visibility = View.VISIBLE
                    break
                } else {
                    productCardLayoutBinding.ivPennyPincher.visibility = View.GONE
                }
            }
        } else {
            productCardLayoutBinding.ivPennyPincher.visibility = View.GONE
        }

        if (coupon.pointRequirement != null) {
            // Converts to a double and then truncates toward zero, so 150.9 becomes 150 and 0.5
            // becomes 0, which hides the balance.
            val points : Int = coupon.pointRequirement?.toDouble()?.toInt() ?: 0
            if (points > 0) {
                // Builds HTML with the number bold and coloured, a line break, then the
                // title-cased "points" label.
                val pointsText =
                    "<b> <font color='#B20025'> " + points + " </font></b><br> <font color='#000000'> " + ChangeCase.toTitleCase(
                        context.resources.getString(R.string.points)
                    ) + "</font>"

                // API 24 and above take the explicit legacy mode flag; older versions use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productCardLayoutBinding.tvPointsBalance.text =
                        Html.fromHtml(pointsText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    productCardLayoutBinding.tvPointsBalance.text = Html.fromHtml(pointsText)
                }

                productCardLayoutBinding.tvPointsBalance.visibility = View.VISIBLE
            } else {
                productCardLayoutBinding.tvPointsBalance.visibility = View.GONE
            }
        } else {
            productCardLayoutBinding.tvPointsBalance.visibility = View.GONE
        }
    }
}
