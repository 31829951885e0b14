/*
 * Fills two product card layouts from a ProductModel through their view bindings: a small
 * similar-product card and a big product card. loadProductCard first sets the big card's
 * visibility and enabled flags to defaults. It then fills the name, prices, image, timer and
 * reward. The add-to-list button and the favourite icon are handled by two private helpers.
 * Company-specific styling comes from ConfigurationOperations.whiteLabelConfig, which is called
 * again at each check. Every branch sets each view's state explicitly, so a card bound before
 * keeps no visibility, strike-through or enabled flag from its earlier product.
 */
package com.weldevik.modules.product

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.databinding.SimilarProductCardLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object ProductHelper {

    /**
     * Shows priceLabel as the title only when it is non-empty, and always shows the name as the
     * second title. The image is loaded with Glide, caching all variants on disk and showing
     * ic_product_placeholder both while loading and when the load fails.
     */
    fun loadSimilarProduct(productCardBinding: SimilarProductCardLayoutBinding, product: ProductModel) {
        val context = productCardBinding.root.context
        // A null or empty priceLabel hides the title with GONE rather than leaving an empty text
        // view, so it takes no layout space.
        if (!product.priceLabel.isNullOrEmpty()) {
            productCardBinding.similarProductCardTitle.visibility = View.VISIBLE
            productCardBinding.similarProductCardTitle.text = product.priceLabel
        } else {
            productCardBinding.similarProductCardTitle.visibility = View.GONE
        }
        productCardBinding.similarProductCardTitleTwo.text = product.name
        Glide.with(context)
                .load(product.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_product_placeholder)
                        .error(R.drawable.ic_product_placeholder))
                .into(productCardBinding.similarProductCardImage)
    }

    /**
     * Binds the big card. productType decides whether the old-price slot and the favourite icon
     * are used at all. productSource only matters at the end, where ad-flyer sources override the
     * favourite icon's visibility.
     */
    fun loadProductCard(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType,
                        product: ProductModel, productSource: ProductSource) {
        val context = productCardBinding.root.context

        // Sets the defaults first; the branches below then hide or show each view again for the
        // current product.
        productCardBinding.productCardBigDescription.visibility = View.GONE
        productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        productCardBinding.productCardBigPriceLayout.visibility = View.VISIBLE
        productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
        productCardBinding.productCardBigName.visibility = View.VISIBLE

        // A non-empty additionalProductDescription in the white-label config shows the extra row
        // with that text; null or empty hides it.
        if (!ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription.isNullOrEmpty()) {
            productCardBinding.llPlusTenCheckoutProductCard.visibility = View.VISIBLE
            productCardBinding.tvPlusTenTitleProductCard.text = ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription
        } else {
            productCardBinding.llPlusTenCheckoutProductCard.visibility = View.GONE
        }
        productCardBinding.productCardBigPriceDiscount.text = product.title
        productCardBinding.productCardBigPriceDiscount.visibility = View.GONE
        productCardBinding.productCardBigName.text = product.name

        // new_price is the default colour of the current price; it becomes specials_price below
        // when an old price is shown beside it.
        productCardBinding.productCardBigPrice.text = product.priceLabel
        productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))

        // With an old price, both labels are shown: the old one struck through in new_price, and
        // the current one switched to specials_price to mark the special.
        if (!product.oldPriceLabel.isNullOrEmpty()) {
            productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
            productCardBinding.productCardBigOldPrice.text = product.oldPriceLabel
            // OR-ing the flag keeps the other paint flags intact and only adds strike-through.
            productCardBinding.productCardBigOldPrice.paintFlags = productCardBinding.productCardBigOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
            productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.specials_price))
        } else {
            // With no old price, only AD_FLYER and STORE_PROMOTION reuse the old-price slot, to
            // show name2Label; every other type hides it.
            if (productType == ProductType.AD_FLYER || productType == ProductType.STORE_PROMOTION) {
                if (product.name2Label != null && product.name2Label!!.isNotEmpty()) {
                    productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
                    productCardBinding.productCardBigOldPrice.text = product.name2Label
                    // AND-ing with the inverted flag clears only strike-through. This is needed
                    // because an earlier product may have set it on the same view, and name2Label
                    // is not a crossed-out price.
                    productCardBinding.productCardBigOldPrice.paintFlags = productCardBinding.productCardBigOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
                } else {
                    productCardBinding.productCardBigOldPrice.visibility = View.GONE
                }
            } else {
                productCardBinding.productCardBigOldPrice.visibility = View.GONE
            }
        }

        Glide.with(context)
                .load(product.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_product_placeholder)
                        .error(R.drawable.ic_product_placeholder))
                .into(productCardBinding.productCardBigImage)

        // Enables the button controls and resets the time colour here because toggleCheckbox,
        // called below, may disable them again for products already in the list.
        productCardBinding.productCardBigAddIcon.isEnabled = true
        productCardBinding.productCardBigClipText.isEnabled = true
        productCardBinding.productCardBigFooterLayout.isEnabled = true
        productCardBinding.productCardBigTime.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))

        // A null daysRemaining() hides the whole timer layout. Otherwise the method is called a
        // second time to get the text shown.
        if (product.daysRemaining() == null) {
            productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        } else {
            productCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardBinding.productCardBigTimerIcon.visibility = View.VISIBLE
            productCardBinding.productCardBigTime.text = product.daysRemaining()
        }

        // The reward icon and text are shown only for a non-null, non-empty loyaltyReward, and
        // both are hidden together otherwise.
        if (product.loyaltyReward != null && product.loyaltyReward!!.isNotEmpty()) {
            productCardBinding.productCardBigFuelIcon.visibility = View.VISIBLE
            productCardBinding.productCardFuelReward.visibility = View.VISIBLE
            productCardBinding.productCardFuelReward.text = product.loyaltyReward
        } else {
            productCardBinding.productCardBigFuelIcon.visibility = View.GONE
            productCardBinding.productCardFuelReward.visibility = View.GONE
        }

        // A shoppingListItemId above 0 counts as already added. For example, 0 or -1 gives the
        // unchecked "add to list" state.
        toggleCheckbox(productCardBinding, productType, product.shoppingListItemId > 0, context)

        toggleFavIcon(productCardBinding, product, productType, context)

        // Runs after toggleFavIcon and overrides its visibility. ADFLYER and ADFLYERSHOPPING
        // sources always hide the icon. Other sources repeat the same type rule that toggleFavIcon
        // applies: PRODUCT, STORE_PROMOTION and FUEL_PRODUCT show it.
        if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING) {
            productCardBinding.productCardBigFavIcon.visibility = View.GONE
        } else {
            productCardBinding.productCardBigFavIcon.visibility =
                    if (productType == ProductType.PRODUCT ||
                            productType == ProductType.STORE_PROMOTION ||
                            productType == ProductType.FUEL_PRODUCT) View.VISIBLE else View.GONE
        }
    }

    /**
     * Switches the add-to-list control between its checked and unchecked looks. The V4-menu config
     * decides whether the footer is restyled as a full-width button.
     */
    private fun toggleCheckbox(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType,
                               addedToShoppingList: Boolean, context: Context) {
        if (addedToShoppingList) {
            productCardBinding.productCardBigAddIcon.isChecked = true
            // Once a product is added, its controls are disabled so it cannot be added twice;
            // coupons stay enabled.
            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = false
                productCardBinding.productCardBigClipText.isEnabled = false
                productCardBinding.productCardBigFooterLayout.isEnabled = false
            }
            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.added_to_list)
            // The separator line above the footer appears only for the two company ids compared
            // here, and is hidden for all other companies.
            if (ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HORNBACHER ||
                    ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HARPS) {
                productCardBinding.viewBottomBtnSeparator.visibility = View.VISIBLE
            } else {
                productCardBinding.viewBottomBtnSeparator.visibility = View.GONE
            }
            // In V4-menu mode, the footer becomes a coloured button with centred, all-caps text
            // and a check-mark drawable.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                productCardBinding.productCardBigClipText.isAllCaps = true
                productCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor))
                productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                productCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                productCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor))
                // The new RelativeLayout params replace the clip text's existing ones, so any
                // alignment rules they held are dropped. The text fills the footer with zero
                // margins, which lets the centre gravity take effect.
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                productCardBinding.productCardBigClipText.layoutParams = layoutParams
            }
        } else {
            // The unchecked branch mirrors the checked one. It always resets the drawable to
            // ic_plus_add so no check mark remains from an earlier bind.
            productCardBinding.productCardBigAddIcon.isChecked = false

            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = true
                productCardBinding.productCardBigClipText.isEnabled = true
                productCardBinding.productCardBigFooterLayout.isEnabled = true
            }

            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.add_to_list)
            productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add)
            // This applies the V4 styling with the unselected background and text colours instead
            // of the selected ones.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                productCardBinding.productCardBigClipText.isAllCaps = true
                productCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor))
                productCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                productCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(context, R.color.productTilesButtonTextColor))
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                productCardBinding.productCardBigClipText.layoutParams = layoutParams
            }
        }
    }

    /**
     * Chooses the favourite icon's drawable and tint. Visibility is set here, but loadProductCard
     * may override it afterwards.
     */
    private fun toggleFavIcon(productCardBinding: ProductCardBigLayoutBinding, product: ProductModel,
                              productType: ProductType, context: Context) {
        // Only PRODUCT, STORE_PROMOTION and FUEL_PRODUCT get a favourite icon; all other types
        // hide it.
        if (productType == ProductType.PRODUCT ||
                productType == ProductType.STORE_PROMOTION ||
                productType == ProductType.FUEL_PRODUCT) {

            productCardBinding.productCardBigFavIcon.visibility = View.VISIBLE
            val companyId = ConfigurationOperations.whiteLabelConfig(context).companyId()

            // some companies use their own favourite icons
            when {
                // A watchListItemId above 0 selects the filled (favourited) drawables, and
                // otherwise the empty ones. In both branches the company-id checks come before the
                // bannerName check, so a matching company wins even when a banner name is set.
                product.watchListItemId > 0 -> {
                    when {
                        // For these two companies the icon also depends on list membership. A
                        // watched product already in the shopping list gets ic_fav_filled, and a
                        // watched product not in the list gets ic_tile_fav.
                        companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_HARPS ->
                            if (product.shoppingListItemId > 0)
                                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav_filled))
                            else
                                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_fav))
                        companyId == ConstantsValues.C_ID_TEN_BOX ->
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_fav))
                        // A non-blank bannerName tints the tile icon with the config's favourite
                        // colour.
                        ConfigurationOperations.whiteLabelConfig(context).bannerName.isNotBlank() -> {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_fav))
                            productCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTileFavColor));
                        }
                        else -> {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button_checked))
                            // Outside V4-menu mode, the default checked drawable is set without a
                            // colour filter call.
                            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu)
                                productCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.favColor));
                        }
                    }
                }
                else -> {
                    when {
                        // For the same two companies, an unwatched product shows ic_fav when it is
                        // in the shopping list and ic_tile_unfav when it is not.
                        companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_HARPS ->
                            if (product.shoppingListItemId > 0)
                                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav))
                            else
                                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_unfav))
                        companyId == ConstantsValues.C_ID_TEN_BOX ->
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_unfav))
                        // A non-blank bannerName uses the unfavourite tint, mirroring the watched
                        // branch.
                        ConfigurationOperations.whiteLabelConfig(context).bannerName.isNotBlank() -> {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_unfav))
                            productCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTileUnFavColor));
                        }
                        else -> {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button))
                            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu)
                                productCardBinding.productCardBigFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.unFavColor));
                        }
                    }
                }
            }
        } else {
            productCardBinding.productCardBigFavIcon.visibility = View.GONE
        }
    }
}
