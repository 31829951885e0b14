/*
 * Displays search results in an ExpandableListView: each group is a category header and each child
 * is a ProductModel drawn either as a product tile or, when it carries a coupon with a positive
 * id, as a coupon tile. The caller's list is the displayed list and is changed in place. A shallow
 * snapshot taken at construction lets searchProduct filter by name and later restore the full set.
 * The update and delete methods change matching models and then call notifyDataSetChanged, so
 * getChildView redraws rows from the new field values. All row clicks go through one listener that
 * reads the "child_group" tag and reports to SearchResultCheckClicked.
 */
package com.weldevik.modules.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.weldevik.R
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.variable.ProductType
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

/**
 * The constructor list is kept by reference, not copied, so searchProduct and removeChild change
 * the caller's own list. A null datePrefix makes product rows show their category name. A
 * datePrefix equal to the last_added string hides the favourite icon.
 */
class ProductListExpandableAdapter(
    private val mContext: Context,
    private val searchResultHeaders: ArrayList<ProductGroupModel>,
    private val searchResultCheckClicked: SearchResultCheckClicked,
    private val datePrefix: String?
) :
    BaseExpandableListAdapter() {
    /**
     * Assigned in init as a new ArrayList over the same group objects. Field changes on a model
     * therefore show through both lists, but adding or removing groups in one list leaves the
     * other's membership alone.
     */
    private var backupSearchHeaders: ArrayList<ProductGroupModel>
    /**
     * Returns the live displayed list, not a copy. After a search it holds only the filtered
     * groups.
     */
    fun getActiveList(): ArrayList<ProductGroupModel> {
        return searchResultHeaders
    }

    /**
     * Only rows in the currently displayed groups are reset. Items that searchProduct has filtered
     * out keep their shoppingListItemId and clip state until the next reset.
     */
    fun deleteAllItemFromList() {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                // Rows with a productId of zero or less, such as coupon-only rows, keep their
                // shoppingListItemId. Any attached coupon is still unclipped by the next check.
                if (product.productId > 0) {
                    product.shoppingListItemId = 0
                }
                if (product.coupon != null) {
                    product.coupon?.clipCoupon = false
                    product.coupon?.shoppingListItemId = 0
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Scans every displayed product once for each id, so the cost is ids × products. A repeated id
     * only resets the same rows again. An empty list changes nothing but still refreshes the view.
     */
    fun deleteCompletedItemFromList(productIdList: ArrayList<Long>) {
        for (productId in productIdList) {
            for (group in searchResultHeaders) {
                for (product in group.searchResultList) {
                    if (product.productId == productId) {
                        product.shoppingListItemId = 0
                    }
                    // A coupon is reset only when its row's productId matches. Coupon rows are not
                    // found by coupon id here.
                    if (product.coupon != null && product.productId == productId) {
                        product.coupon?.clipCoupon = false
                        product.coupon?.shoppingListItemId = 0
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The break leaves only the inner loop, so each group still resets its first match and the
     * scan goes on to the next group. A row matches either by a positive productId, or failing
     * that by coupon id. Example: a row with productId 0 and couponId 7, given productData with
     * coupon 7, skips the first test and is unclipped by the second.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                // The elvis binds tighter than ==, so the right side is productData's id, or -1
                // when productData is null.
                if (product.productId > 0 && product.productId == productData?.productId ?: -1) {
                    product.shoppingListItemId = 0
                    break
                } else if (product.coupon != null
                    && product.coupon?.couponId == productData?.coupon?.couponId
                ) {
                    product.coupon?.clipCoupon = false
                    product.coupon?.shoppingListItemId = 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the list item id onto the first row per group with the same productId. A null id in
     * productData becomes 0, which getChildView then draws as not on the list.
     */
    fun updateProductShoppingListItemIdFromList(productData: ProductModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                if (product.productId == productData?.productId ?: -1) {
                    product.shoppingListItemId = productData?.shoppingListItemId ?: 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A missing quantity falls back to 1. The row text then reads as one item in the list, as long
     * as shoppingListItemId is positive.
     */
    fun updateProductQtyFromList(productData: ProductModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                if (product.productId == productData?.productId ?: -1) {
                    product.quantity = productData?.quantity ?: 1
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the watch list id. A positive value selects the filled favourite icon in loadProduct,
     * and 0 selects the empty one.
     */
    fun favItemFromList(productData: ProductModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                if (product.productId == productData?.productId ?: -1) {
                    product.watchListItemId = productData?.watchListItemId ?: 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing watchListItemId to 0 makes loadProduct choose the unfavourited icon set on the next
     * bind.
     */
    fun unFavItemFromList(productData: ProductModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                if (product.productId == productData?.productId ?: -1) {
                    product.watchListItemId = 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Sets both the row's and the coupon's shoppingListItemId. If the coupon's id is null both
     * become -1, and because getChildView marks a row purchased only when the id is above 0, such
     * a row still draws as not added.
     */
    fun couponClippedAddedToList(coupon: CouponModel?) {
        for (group in searchResultHeaders) {
            for (product in group.searchResultList) {
                if (product.coupon != null
                    && product.coupon?.couponId == coupon?.couponId ?: -1
                ) {
                    product.shoppingListItemId = coupon?.shoppingListItemId ?: -1
                    product.coupon?.shoppingListItemId =
                        coupon?.shoppingListItemId ?: -1
                    break
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Binds every product-tile view. Views are recycled between product and coupon rows, so each
     * visual property is set in both outcomes of its test to clear what a previous row left
     * behind. getChildView has already set maxLines, expiry visibility and price visibility before
     * this runs.
     */
    private fun loadProduct(product: ProductModel, childViewHolder: ChildViewHolder) {
        val mCompanyId = whiteLabelConfig(mContext).companyId()
        childViewHolder.productName.text = product.name

        // The test uses modifiedTimestamp but displays modifiedDate, joined to the prefix by one
        // space.
        if (datePrefix != null && product.modifiedTimestamp != null) {
            childViewHolder.categoryName.text =
                String.format("%s %s", datePrefix, product.modifiedDate)
        } else {
            childViewHolder.categoryName.text = product.merchandiseCategoryName
        }


        // Glide caches both source and resized images on disk. The same placeholder drawable is
        // shown while loading and when the load fails.
        val image = Glide.with(mContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
        image.into(childViewHolder.productImage)
        //checkbox

        childViewHolder.checkLayout.isEnabled = true
        // Product rows always show the check area. The badge view is hidden because only coupon
        // rows can show it.
        childViewHolder.checkLayout.visibility = View.VISIBLE
        childViewHolder.ivPennyPincher?.visibility = View.GONE
        // Taps on the check area and taps on the box itself both reach the shared listener.
        // getChildView assigns the area's click listener again after this.
        childViewHolder.checkLayout.setOnClickListener(onClickListener)

        // The isPressed test keeps the programmatic isChecked change in toggleCheckbox from
        // counting as a click. Because of isChecked, the user unchecking the box sends nothing.
        childViewHolder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (childViewHolder.checkBox.isPressed && isChecked) {
                onClickListener.onClick(childViewHolder.checkBox)
            }
        }
        childViewHolder.shoppingCount.visibility = View.VISIBLE
        childViewHolder.checkBox.setButtonDrawable(R.drawable.add_to_list_check_box)
        // itemPurchased was set just before in getChildView from shoppingListItemId > 0. This call
        // only styles the check area; the count visibility it sets is overridden just below.
        toggleCheckbox(
            ProductType.PRODUCT,
            childViewHolder,
            product.itemPurchased
        )

        childViewHolder.shoppingCount.visibility = View.VISIBLE

        // Example: quantity 2 with a positive list id shows "2" followed by the in_your_list
        // string.
        if (product.shoppingListItemId > 0) {
            childViewHolder.shoppingCount.visibility = View.VISIBLE
            childViewHolder.shoppingCount.text = String.format(
                "%s %s",
                product.quantity,
                mContext.resources.getString(R.string.in_your_list)
            )
        } else {
            childViewHolder.shoppingCount.visibility = View.GONE
        }

        //PRICE
        childViewHolder.priceText.text = product.priceLabel
        //OLD PRICE
        if (product.oldPriceLabel != null && product.oldPriceLabel!!.trim()
                .isNotEmpty()) {
            // The strike-through bit is added to the existing paint flags so other text flags are
            // kept.
            childViewHolder.oldPriceText.visibility = View.VISIBLE

            //Paint flag strike through
            childViewHolder.oldPriceText.paintFlags =
                childViewHolder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            childViewHolder.oldPriceText.text = product.oldPriceLabel
        } else {
            childViewHolder.oldPriceText.visibility = View.GONE
        }

        //Dealtext
        childViewHolder.checkText.visibility = View.VISIBLE
        // A title that is only whitespace counts as empty, so the deal line is hidden.
        if (product.title != null && product.title!!.trim()
                .isNotEmpty()) {
            childViewHolder.offerText.visibility = View.VISIBLE
            childViewHolder.offerText.text = product.title
        } else {
            childViewHolder.offerText.visibility = View.GONE
        }

        //Fav icon
        if (product.productCode == null || product.productCode?.length == 0) {
            // Visibility is decided again by the datePrefix test that follows, whose two outcomes
            // both set it.
            childViewHolder.favIcon.visibility = View.GONE
        } else {
            childViewHolder.favIcon.visibility = View.VISIBLE
        }
        // Calling toString on a null datePrefix gives the text "null", so the comparison does not
        // throw when there is no prefix.
        if (datePrefix.toString()
                .equals(mContext.resources.getString(R.string.last_added), ignoreCase = true)
        ) {
            childViewHolder.favIcon.visibility = View.GONE
        } else {
            childViewHolder.favIcon.visibility = View.VISIBLE
            // Watched items get the filled icon variants. The choice order is: the two company ids
            // that also depend on whether the item is on the list, then the third id, then
            // white-label builds with a non-blank bannerName (tinted), and finally the action
            // button drawable, tinted only in the V4 menu.
            if (product.watchListItemId > 0) {
                if (mCompanyId == ConstantsValues.C_ID_HORNBACHER || mCompanyId == ConstantsValues.C_ID_HARPS) {

                    if (product.shoppingListItemId > 0) {
                        childViewHolder.favIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_fav_filled
                            )
                        )
                    } else {
                        childViewHolder.favIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_tile_fav
                            )
                        )
                    }
                } else if (mCompanyId == ConstantsValues.C_ID_TEN_BOX) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_fav
                        )
                    )
                }
                //White-label

                else if (!whiteLabelConfig(mContext).bannerName.isBlank()) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_fav
                        )
                    )
                    childViewHolder.favIcon.setColorFilter(
                        ContextCompat.getColor(mContext, R.color.productTileFavColor)
                    )
                } else {
                    childViewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
                    if (whiteLabelConfig(mContext).isEnableV4Menu) {
                        childViewHolder.favIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.favColor))
                    }
                }
            } else {
                // Mirrors the watched branch with the empty icons. The untinted drawable stays
                // untinted unless the V4 menu is enabled, in which case it is tinted white.
                if (mCompanyId == ConstantsValues.C_ID_HORNBACHER || mCompanyId == ConstantsValues.C_ID_HARPS) {
                    if (product.shoppingListItemId > 0) {
                        childViewHolder.favIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_fav
                            )
                        )
                    } else {
                        childViewHolder.favIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_tile_unfav
                            )
                        )
                    }
                } else if (mCompanyId == ConstantsValues.C_ID_TEN_BOX) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_unfav
                        )
                    )
                }
                //White-label

                else if (!whiteLabelConfig(mContext).bannerName.isBlank()) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_unfav
                        )
                    )
                    childViewHolder.favIcon.setColorFilter(
                        ContextCompat.getColor(mContext, R.color.productTileUnFavColor)
                    )
                } else {
                    childViewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
                    if (whiteLabelConfig(mContext).isEnableV4Menu) {
                        childViewHolder.favIcon.setColorFilter(
                            ContextCompat.getColor(mContext, R.color.white)
                        )
                    }
                }
            }
        }
        //Days
        if (product.daysRemaining() != null) {
            // daysRemaining is called twice, once for the test and once for the text. The timer
            // colours follow whether the item is on the shopping list.
            childViewHolder.timerLayout.visibility = View.VISIBLE
            childViewHolder.dayText.text = product.daysRemaining()
            if (product.shoppingListItemId > 0) {
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
            } else {
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )
            }
        } else {
            // INVISIBLE rather than GONE keeps the timer's space, so tiles with and without a
            // countdown line up.
            childViewHolder.timerLayout.visibility = View.INVISIBLE
        }


        //Fuel
        if (product.loyaltyReward != null
            && !TextUtils.isEmpty(product.loyaltyReward)
        ) {
            // TextUtils.isEmpty already treats null as empty, so the explicit null check only lets
            // the compiler treat the value as non-null.
            childViewHolder.fuelLayout.visibility = View.VISIBLE
            childViewHolder.fuelText.text = product.loyaltyReward
        } else {
            childViewHolder.fuelLayout.visibility = View.GONE
        }
    }

    private fun loadCoupon(product: ProductModel, childViewHolder: ChildViewHolder) {
        // Precondition: the row has a coupon. getChildView calls this only when coupon is non-null
        // and couponId > 0, otherwise the !! throws.
        val coupon = product.coupon!!
        //Fuel and fav icon
        childViewHolder.fuelLayout.visibility = View.GONE
        childViewHolder.favIcon.visibility = View.GONE

        //Product name
        if (coupon.name != null && coupon.name?.length != 0) {
            // A name of length zero falls back to the description. A name that is only spaces is
            // still shown.
            childViewHolder.productName.text = coupon.name
        } else {
            childViewHolder.productName.text = coupon.description
        }

        //checkbox
        if (coupon.isClippable) {
            // Coupons that cannot be clipped have no check area at all, so their rows cannot reach
            // the check branch of the listener.
            childViewHolder.checkLayout.visibility = View.VISIBLE
        } else {
            childViewHolder.checkLayout.visibility = View.GONE
        }

        //Category name
        childViewHolder.categoryName.text = coupon.merchandiseCategoryName

        //Product Image
        val image = Glide.with(mContext)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
        // Same Glide caching and placeholder rules as product images, using the coupon's own media
        // path.
        image.into(childViewHolder.productImage)
        childViewHolder.checkLayout.setOnClickListener(onClickListener)
        // Same guard as in loadProduct: only a user press that checks the box is forwarded to the
        // listener.
        childViewHolder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (childViewHolder.checkBox.isPressed && isChecked) {
                onClickListener.onClick(childViewHolder.checkBox)
            }
        }
        // Three states are drawn: clipped and on the list (controls disabled), clipped but not on
        // the list (enabled), and not clipped (enabled, clip label). Example: isCouponClipped true
        // with shoppingListItemId null gives 0 here, so the second state is used. The box is left
        // unchecked in all three, so clip state shows only through text and drawables.
        if (coupon.isCouponClipped() && (coupon.shoppingListItemId ?: 0) > 0) {
            childViewHolder.checkLayout.isEnabled = false
            childViewHolder.checkBox.isEnabled = false

            childViewHolder.checkBox.isChecked = false
            childViewHolder.checkText.text = mContext.resources.getString(R.string.clipped)

            // The V4 colours and drawables are applied only when the V4 menu is enabled. Otherwise
            // the row keeps whatever styling the views already had.
            if (whiteLabelConfig(mContext).isEnableV4Menu) {

                if (whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HORNBACHER
                    || whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HARPS
                ) {
                    childViewHolder.viewHorizontalLine?.visibility = View.VISIBLE

                } else {
                    childViewHolder.viewHorizontalLine?.visibility = View.GONE
                }
                childViewHolder.checkText.isAllCaps = true

                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            }
        } else {
            // Re-enabling is needed because a recycled view may have been disabled by the
            // clipped-and-listed state above.
            childViewHolder.checkLayout.isEnabled = true
            childViewHolder.checkBox.isEnabled = true
            childViewHolder.checkText.isEnabled = true
            childViewHolder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)


            // Clipped but not yet on the list: the row still says clipped, but its controls stay
            // enabled and the V4 drawable changes to the plus icon.
            if (coupon.isCouponClipped()) {
                childViewHolder.checkBox.isChecked = false
                childViewHolder.checkText.text = mContext.resources.getString(R.string.clipped)

                if (whiteLabelConfig(mContext).isEnableV4Menu) {

                    if (whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HORNBACHER
                        || whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HARPS
                    ) {
                        childViewHolder.viewHorizontalLine?.visibility = View.VISIBLE

                    } else {
                        childViewHolder.viewHorizontalLine?.visibility = View.GONE
                    }
                    childViewHolder.checkText.isAllCaps = true
                    childViewHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )
                    childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_plus_add_clipped)
                    childViewHolder.checkText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                    childViewHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                    childViewHolder.dayText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                }
            } else {

                // Unclipped coupons show the clip label with the default V4 colours.
                childViewHolder.checkBox.isChecked = false
                childViewHolder.checkText.text = mContext.resources.getString(R.string.clip)

                if (whiteLabelConfig(mContext).isEnableV4Menu) {

                    childViewHolder.checkText.isAllCaps = true
                    childViewHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonBackgroundColor
                        )
                    )
                    childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                    childViewHolder.checkText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )

                    childViewHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                    childViewHolder.dayText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )


                }
            }
        }
        // Coupon rows never show a list count, whatever quantity they hold.
        childViewHolder.shoppingCount.visibility = View.GONE

        //Dealtext
        childViewHolder.offerText.visibility = View.VISIBLE
        // Unlike product rows, the coupon title is shown even when null or blank.
        childViewHolder.offerText.text = coupon.title

        //Days
        if (coupon.daysRemaining() != null) {
            // Same INVISIBLE rule as products: the timer space is kept when there is no countdown.
            childViewHolder.timerLayout.visibility = View.VISIBLE
            childViewHolder.dayText.text = coupon.daysRemaining()
        } else {
            childViewHolder.timerLayout.visibility = View.INVISIBLE
        }
        // getChildView made the expiry line visible before calling this method. In the V4 menu it
        // is hidden again here, and the name is limited to two lines instead of three.
        if (whiteLabelConfig(mContext).isEnableV4Menu) {
            // if enable V4 then coupon title max line will be 2
            childViewHolder.offerText.maxLines = 2
            //if enable V4 then product name will be visible and max line will be 2
            childViewHolder.productName.maxLines = 2
            childViewHolder.productName.visibility = View.VISIBLE
            childViewHolder.expiryTime.visibility = View.GONE
        }

        //Added Penny Pincher Tag
        childViewHolder.ivPennyPincher?.visibility = View.GONE
        // The badge is reset to hidden before checking tags, so a recycled row never keeps a badge
        // from an earlier coupon.
        val tags = coupon.tags
        if (tags != null) {
            // The loop stops at the first matching tag. A non-matching tag hides the badge, but a
            // later match shows it again. If there are no tags, or the list is empty, the badge
            // stays hidden.
            if (tags.size > 0) {
                for (i in tags.indices) {
                    val tagsModel = tags[i]
                    // The tag name is compared to the penny_pincher string resource, ignoring
                    // case. A null tag name never matches.
                    if (tagsModel.tagName != null && tagsModel.tagName.equals(
                            mContext.resources.getString(R.string.penny_pincher),
                            ignoreCase = true
                        )
                    ) {
                        val mCompanyId = whiteLabelConfig(mContext).companyId()
                        // The company id is left-padded with zeros to six digits to form a path
                        // segment. Example: company id 42 becomes "000042".
                        val imageUrl = "https://cdn.storefront.example/".plus(
                            mCompanyId.toString().padStart(6, '0')
                        ).plus(
                            "/Images/PennyPincherLogo.png"
                        )
                        val image = Glide.with(mContext)
                            .load(imageUrl)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        // The !! assumes the layout holds the badge view. If findViewById returned
                        // null, this throws when a matching tag is found.
                        image.into(childViewHolder.ivPennyPincher!!)
                        childViewHolder.ivPennyPincher?.visibility = View.VISIBLE
                        break
                    } else {
                        childViewHolder.ivPennyPincher?.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun searchProduct(keyword: String) {
        try {
            searchResultHeaders.clear()
            // A blank or whitespace-only keyword restores the backup groups themselves, not
            // copies. The clear on the line above is only safe because init gave the backup its
            // own list.
            if (keyword.trim().isEmpty()) {
                searchResultHeaders.addAll(backupSearchHeaders)
            } else {
                for (group in backupSearchHeaders) {
                    val searchResultList = ArrayList<ProductModel>()
                    for (item in group.searchResultList) {
                        // An item with a null name does not match.
                        if (item.name
                                ?.lowercase(Locale.ROOT)
                                ?.contains(
                                    keyword.trim()
                                        .lowercase(Locale.ROOT)
                                ) == true
                        ) {
                            // Matching is a case-insensitive substring test in Locale.ROOT on the
                            // trimmed keyword. Example: " MILK " matches a product named "Whole
                            // milk".
                            searchResultList.add(item)
                        }
                    }
                    // Groups with no matches are dropped. Matching groups are rebuilt as new
                    // ProductGroupModel objects, so the filtered list shares items with the backup
                    // but not group objects.
                    if (searchResultList.size > 0) {
                        val newGroup = ProductGroupModel(
                            group.merchandiseCategoryName, searchResultList
                        )
                        searchResultHeaders.add(newGroup)
                    }
                }
            }
            // filterResponse(true) means no group matched, which includes the case of an empty
            // backup with a blank keyword.
            if (searchResultHeaders.size <= 0) {
                searchResultCheckClicked.filterResponse(true)
            } else {
                searchResultCheckClicked.filterResponse(false)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            // An exception is printed and swallowed. The displayed list may then be only partly
            // rebuilt, and neither filterResponse nor notifyDataSetChanged is called.
            e.printStackTrace()
        }
    }

    fun removeChild(groupIndex: Int, childIndex: Int) {
        // The item is also removed from the backup groups, so the removal survives a later
        // searchProduct.
        val removed = searchResultHeaders[groupIndex].searchResultList.removeAt(childIndex)
        // Removal from the backup uses identity (===). A different object that is equal to the
        // removed one stays in the backup. If the shown group is itself a backup group, the
        // removeAt above already took the item out and this finds nothing more.
        for (group in backupSearchHeaders) {
            group.searchResultList.removeAll { it === removed }
        }
        // An emptied group is dropped only from the displayed list, so the same group stays in the
        // backup list.
        if (searchResultHeaders[groupIndex].searchResultList.size <= 0) {
            searchResultHeaders.removeAt(groupIndex)
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles the add-to-list check box
     *
     * @param productType     - Product or coupon
     * @param childViewHolder - Item Holder
     * @param isChecked       - True or false
     */
    private fun toggleCheckbox(
        productType: ProductType,
        childViewHolder: ChildViewHolder,
        isChecked: Boolean
    ) {

        // Setting isChecked here does fire the checked-change listener, but that listener ignores
        // changes that are not user presses.
        childViewHolder.checkBox.isChecked = isChecked
        if (isChecked) {
            // The only shown call passes PRODUCT. That path disables all three check controls so
            // an item already on the list cannot be added twice.
            if (productType != ProductType.COUPON) {
                childViewHolder.checkLayout.isEnabled = false
                childViewHolder.checkBox.isEnabled = false
                childViewHolder.checkText.isEnabled = false
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_completed_green)
            } else {
                childViewHolder.checkLayout.isEnabled = true
                childViewHolder.checkBox.isEnabled = true
                childViewHolder.checkText.isEnabled = true
                childViewHolder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
            }
            childViewHolder.checkText.text = mContext.resources.getText(R.string.added_to_list)
            childViewHolder.shoppingCount.visibility = View.VISIBLE

            // In the V4 menu the drawable set above is replaced by the store-mode check mark, and
            // the separator line is shown only for the two listed company ids.
            if (whiteLabelConfig(mContext).isEnableV4Menu) {
                if (whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HORNBACHER
                    || whiteLabelConfig(mContext).companyId() == ConstantsValues.C_ID_HARPS
                ) {
                    childViewHolder.viewHorizontalLine?.visibility = View.VISIBLE

                } else {
                    childViewHolder.viewHorizontalLine?.visibility = View.GONE
                }
                childViewHolder.checkText.isAllCaps = true
                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedBackgroundColor
                    )
                )
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
            }
        } else {
            //Reset the state.
            childViewHolder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
            // Every control is re-enabled because a recycled view may come from a purchased row
            // that had them disabled.
            childViewHolder.checkLayout.isEnabled = true
            childViewHolder.checkBox.isEnabled = true
            childViewHolder.checkText.isEnabled = true
            childViewHolder.checkText.text = mContext.resources.getText(R.string.add_to_list)
            childViewHolder.shoppingCount.visibility = View.GONE
            if (whiteLabelConfig(mContext).isEnableV4Menu) {

                childViewHolder.checkText.isAllCaps = true
                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonBackgroundColor
                    )
                )
                // In the V4 menu the plus icon replaces the default check box drawable set at the
                // start of this reset.
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_plus_add)
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )


            }
        }
    }

    /**
     * Returns Any as the base adapter requires. Every caller in this class casts the result to
     * ProductModel.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return searchResultHeaders[groupPosition].searchResultList[childPosition]
    }

    /**
     * Ids are positions, so they change whenever searchProduct or removeChild reshapes the list.
     * hasStableIds returns false to match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {
        val childViewHolder: ChildViewHolder
        var convertView = view
        // A new row is inflated only when the list offers no recycled view. Its holder is stored
        // in the view's tag so later binds skip the findViewById lookups.
        if (view == null) {
            childViewHolder = ChildViewHolder()
            val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied against the list.
            convertView = inflater.inflate(
                R.layout.search_result_product_item_layout, null
            )!!
            childViewHolder.productName = convertView
                .findViewById(R.id.search_result_item_title_text)
            childViewHolder.detailsLayout = convertView
                .findViewById(R.id.search_result_item_data_layout)
            childViewHolder.timerLayout = convertView
                .findViewById(R.id.search_result_item_timer_layout)
            childViewHolder.fuelLayout = convertView
                .findViewById(R.id.search_result_item_fuel_layout)
            childViewHolder.fuelText = convertView
                .findViewById(R.id.search_result_item_fuel_text)
            childViewHolder.categoryName = convertView
                .findViewById(R.id.search_result_item_ternary_text)
            childViewHolder.productImage = convertView
                .findViewById(R.id.search_result_item_image)
            childViewHolder.checkBox = convertView
                .findViewById(R.id.search_result_item_check)
            childViewHolder.checkLayout = convertView
                .findViewById(R.id.search_result_item_check_layout)
            childViewHolder.shoppingCount = convertView
                .findViewById(R.id.search_result_item_sub_text)
            childViewHolder.offerText = convertView
                .findViewById(R.id.search_result_item_green_text)
            childViewHolder.checkText = convertView
                .findViewById(R.id.search_result_item_check_text)
            childViewHolder.priceText = convertView
                .findViewById(R.id.search_result_item_price_text)
            childViewHolder.oldPriceText = convertView
                .findViewById(R.id.search_result_item_old_price_text)
            childViewHolder.expiryTime = convertView
                .findViewById(R.id.search_result_item_expiry)
            childViewHolder.dayText = convertView
                .findViewById(R.id.search_result_item_time)
            childViewHolder.timerIcon = convertView
                .findViewById(R.id.search_result_item_timer_icon)
            childViewHolder.favIcon = convertView
                .findViewById(R.id.search_result_item_fav_icon)
            childViewHolder.ivPennyPincher = convertView
                .findViewById(R.id.iv_penny_pincher)
            childViewHolder.viewHorizontalLine = convertView
                .findViewById(R.id.view_bottom_btn_separator)
            convertView.tag = childViewHolder
        } else {
            // A recycled view always carries a ChildViewHolder in its tag, because only
            // getChildView creates these child views.
            childViewHolder = convertView!!.tag as ChildViewHolder
        }

        //Tag
        childViewHolder.detailsLayout.tag = "${childPosition}_$groupPosition"
        // The "child_group" tag on each clickable view is how the shared listener finds the row.
        // Example: child 2 in group 0 gets "2_0".
        childViewHolder.checkLayout.tag = "${childPosition}_$groupPosition"
        childViewHolder.checkBox.tag = "${childPosition}_$groupPosition"
        childViewHolder.favIcon.tag = "${childPosition}_$groupPosition"

        //Load the data
        val product = (getChild(groupPosition, childPosition) as ProductModel)
        // itemPurchased is derived again on every bind, so the pseudo id written by the click
        // listener makes the row draw as added at once.
        product.itemPurchased = product.shoppingListItemId > 0
        val coupon = product.coupon
        // A coupon with couponId of 0 or less is drawn as a product row.
        if (coupon != null && coupon.couponId > 0) {
            //Coupon
            // Expiry
            childViewHolder.priceText.visibility = View.GONE
            // The expiry line is set before loadCoupon, which may hide it again in the V4 menu.
            childViewHolder.expiryTime.visibility = View.VISIBLE
            val expiryTime = mContext.resources.getString(R.string.expires)
            childViewHolder.expiryTime.text =
                String.format("%s %s", expiryTime, coupon.expiryDate())
            loadCoupon(product, childViewHolder)
        } else {
            // product name max line will be 3
            childViewHolder.productName.maxLines = 3
            // Product rows restore the three-line name limit, the price and the hidden expiry that
            // a recycled coupon row may have changed.
            childViewHolder.expiryTime.visibility = View.GONE
            childViewHolder.priceText.visibility = View.VISIBLE
            loadProduct(product, childViewHolder)
        }

        //Set event listener
        childViewHolder.checkLayout.setOnClickListener(onClickListener)
        // Setting these after loading makes sure all three views use the shared listener,
        // whichever of the two loaders ran.
        childViewHolder.favIcon.setOnClickListener(onClickListener)
        childViewHolder.detailsLayout.setOnClickListener(onClickListener)
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return searchResultHeaders[groupPosition].searchResultList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return searchResultHeaders[groupPosition]
    }

    override fun getGroupCount(): Int {
        return searchResultHeaders.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {
        val parentViewHolder: ParentViewHolder
        var convertView = view
        if (view == null) {
            parentViewHolder = ParentViewHolder()
            val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(
                R.layout.search_result_list_item_header, null
            )!!
            parentViewHolder.headerText = convertView
                .findViewById(R.id.search_result_list_item_header_title)
            parentViewHolder.countText = convertView
                .findViewById(R.id.search_result_list_item_header_count)
            convertView.tag = parentViewHolder
        } else {
            parentViewHolder = convertView!!.tag as ParentViewHolder
        }
        // The count text comes straight from the group's itemsCount, not from the size of its
        // child list.
        val headerTitle = searchResultHeaders[groupPosition]
        parentViewHolder.headerText.text = headerTitle.merchandiseCategoryName
        parentViewHolder.countText.text = headerTitle.itemsCount
        // The arrow drawable sits at the end of the count text and points down when expanded and
        // right when collapsed.
        if (isExpanded) {
            parentViewHolder.countText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expandable_down_blue, 0
            )
        } else {
            parentViewHolder.countText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expandable_right_blue, 0
            )
        }

        // The text colour and the arrow tint are set together in both outcomes, so a recycled
        // header never keeps the other mode's colour.
        if(whiteLabelConfig(mContext).isEnableV4Menu) {
            TextViewCompat.setCompoundDrawableTintList(
                parentViewHolder.countText,
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.action_link_color))
            )
            parentViewHolder.countText.setTextColor(ContextCompat.getColor(mContext,R.color.action_link_color))
        } else {
            parentViewHolder.countText.setTextColor(ContextCompat.getColor(mContext,R.color.linkBlue))
            TextViewCompat.setCompoundDrawableTintList(
                parentViewHolder.countText,
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.linkBlue))
            )
        }
        return convertView
    }

    /**
     * Ids are plain positions, which shift after filtering or removal, so they are not stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Children are selectable so the list can react to taps on the row as a whole.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    //View holder
    inner class ParentViewHolder {
        /**
         * Filled once when the header view is inflated, then read back from the view tag on reuse.
         */
        lateinit var headerText: MaterialTextView
        lateinit var countText: MaterialTextView
    }

    /**
     * The fields are filled in getChildView when the row is inflated. The lateinit views are
     * treated as always present in the layout.
     */
    inner class ChildViewHolder {
        lateinit var detailsLayout: LinearLayout
        lateinit var timerLayout: LinearLayout
        lateinit var fuelLayout: LinearLayoutCompat
        lateinit var productName: MaterialTextView
        lateinit var fuelText: MaterialTextView
        lateinit var categoryName: MaterialTextView
        lateinit var productImage: AppCompatImageView
        lateinit var checkBox: CheckBox
        lateinit var checkLayout: RelativeLayout
        lateinit var shoppingCount: MaterialTextView
        lateinit var offerText: MaterialTextView
        lateinit var checkText: MaterialTextView
        lateinit var priceText: MaterialTextView
        lateinit var oldPriceText: MaterialTextView
        lateinit var favIcon: AppCompatImageView
        lateinit var dayText: MaterialTextView
        lateinit var timerIcon: AppCompatImageView
        lateinit var expiryTime: MaterialTextView
        /**
         * These two are nullable and every use in this class goes through a null-safe call, apart
         * from the badge image load in loadCoupon.
         */
        var ivPennyPincher: AppCompatImageView? = null
        var viewHorizontalLine: View? = null
    }

    /**
     * Implemented by the screen that owns the list. searchResultItemChecked gets the clicked view,
     * the group index, the child index and the row's model.
     */
    interface SearchResultCheckClicked {
        fun filterResponse(isEmpty: Boolean)
        fun searchResultItemChecked(
            view: View?,
            groupPosition: Int,
            childPosition: Int,
            product: ProductModel?
        )
    }

    //Click listener
    private val onClickListener = View.OnClickListener { view ->
        try {
            // The tag holds "childPosition_groupPosition", as set in getChildView. So position[0]
            // is the child index and position[1] is the group index.
            val position = view.tag.toString().split("_".toRegex()).toTypedArray()
            // A tag that is missing or not in "number_number" form throws here. The catch at the
            // end of the listener swallows that.
            val childPosition = position[0].toInt()
            val groupPosition = position[1].toInt()
            // getChild takes (group, child). For a tag "2_0" this reads group 0, child 2.
            val productModel = getChild(groupPosition, childPosition) as ProductModel
            // For the check area or box, the row is first reported and then updated at once,
            // without waiting for the list id to come back.
            if (view.id == R.id.search_result_item_check_layout ||
                view.id == R.id.search_result_item_check
            ) {
                // The listener receives the group index followed by the child index.
                searchResultCheckClicked.searchResultItemChecked(
                    view,
                    groupPosition,
                    childPosition,
                    productModel
                )
                // Indexing is searchResultHeaders[group].searchResultList[child]. The row is marked
                // purchased before the list refreshes, so the checkbox renders as added.
                searchResultHeaders[groupPosition].searchResultList[childPosition].itemPurchased =
                    true
                //Create pseudo shopping list item if not available
                if (searchResultHeaders[groupPosition].searchResultList[childPosition].shoppingListItemId <= 0) {
                    // Example: minQuantity 1 makes the row show a count of 1. The current time in
                    // milliseconds is always positive, so getChildView then marks the row
                    // purchased.
                    val qty: Int =
                        searchResultHeaders[groupPosition].searchResultList[childPosition].minQuantity
                    searchResultHeaders[groupPosition].searchResultList[childPosition].quantity =
                        qty
                    searchResultHeaders[groupPosition].searchResultList[childPosition].shoppingListItemId =
                        System.currentTimeMillis()
                }
                notifyDataSetChanged()
            } else {
                // The favourite icon is reported and redrawn only when CheckInternet.check() is
                // true. Offline taps do nothing.
                if (view.id == R.id.search_result_item_fav_icon) {
                    if (CheckInternet.check()) {
                        searchResultCheckClicked.searchResultItemChecked(
                            view,
                            groupPosition,
                            childPosition,
                            productModel
                        )
                        notifyDataSetChanged()
                    }
                } else {
                    // The details area and any other tagged view are just forwarded, with no local
                    // change and no refresh.
                    searchResultCheckClicked.searchResultItemChecked(
                        view,
                        groupPosition,
                        childPosition,
                        productModel
                    )
                }
            }
        } catch (error: RuntimeException) {
            // Bad tags, out-of-range positions and failed casts are RuntimeExceptions, so any of
            // them is printed and the click is dropped.
            error.printStackTrace()
        }
    }

    //Constructor
    init {
        // Copying is what keeps the backup intact when searchProduct clears searchResultHeaders.
        // Without it both names would point at one list and the first search would erase the data
        // it filters from.
        backupSearchHeaders = ArrayList(searchResultHeaders)
    }
}
