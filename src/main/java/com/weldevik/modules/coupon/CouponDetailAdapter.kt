/*
 * Drives a RecyclerView for a coupon detail screen: one header row with the coupon's text, image,
 * points and clip button, then one row per eligible product, then one footer row with two links.
 * Adapter position 0 is the header and position size + 1 is the footer, so product row p shows
 * productsList[p - 1], and that list index is stored in each row's view tags for the shared click
 * listener. The product list passed in is filtered in place by searchProduct, with a snapshot of
 * the original entries kept for restoring it. The update methods change fields on matching
 * products and then redraw every row. Header and footer clicks go to the two callback interfaces,
 * and product clicks go to the optional item listener.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.LayoutCouponDetailFooterBinding
import com.weldevik.databinding.LayoutCouponDetailHeaderBinding
import com.weldevik.databinding.SearchResultProductItemLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.TagsModel
import com.weldevik.ui.ReadMoreOption
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * productsList is the caller's own ArrayList, not a copy, so searchProduct's clear and refill
 * change what the caller sees. The backup list holds the same product objects, so field changes
 * made through either list show up in both.
 */
class CouponDetailAdapter(private val coupon: CouponModel,private val productsList: ArrayList<ProductModel>, private val isRedeemed: Boolean, 
                               private val context: Context, private val itemClickListener: ListItemClickListener?,
                               private val couponFooterClick: CouponFooterClick,private val couponHeaderClick: CouponHeaderClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //Maintaining Backup Array for Search Operations
    private val productsListBackup = ArrayList<ProductModel>(productsList)

    /**
     * Shared by every product row. Each clickable view carries its list index as its tag, set
     * during binding, and that index is read back here.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        val tag = v.tag as Int
        // The add-to-list checkbox and its surrounding layout take the add path. The data area and
        // the favourite icon skip straight to the listener.
        if (v.id == R.id.search_result_item_check_layout || v.id == R.id.search_result_item_check) {
            // A positive shoppingListItemId means the product is already in the list, so a second
            // tap does nothing and the listener is not called again.
            if (productsList[tag].shoppingListItemId > 0) {
                return@OnClickListener
            }
            // Any positive value makes the row draw as added, so the current time marks it before
            // the listener runs.
            productsList[tag].shoppingListItemId = System.currentTimeMillis()
            // The header sits at adapter position 0, so the row of list index tag is at tag + 1.
            notifyItemChanged(tag + 1)
            // The listener gets the list index, not the adapter position.
            itemClickListener?.onItemClicked(productsList[tag], v, tag)
        } else {
            itemClickListener?.onItemClicked(productsList[tag], v, tag)
        }
    }

    /**
     * The header reads these two fields while binding, so copying them in and redrawing refreshes
     * the clip button state.
     */
    fun updateCouponStatus(couponLocal: CouponModel) {
        coupon.activatedTimestamp = couponLocal.activatedTimestamp
        coupon.shoppingListItemId = couponLocal.shoppingListItemId
        notifyDataSetChanged()
    }

    /**
     * Only products with a positive productId or a positive promotion group id are reset to
     * not-in-list. Every other product keeps its value.
     */
    fun deleteAllItemFromList(){
        for (product in productsList) {
            // A missing flyer or group id counts as 0 here, so such products need a positive
            // productId to be reset.
            if (product.productId > 0 || product.weeklyAdFlyer?.storePromotionGroupId?:0 >0) {
                product.shoppingListItemId = 0
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Every id is checked against every product, by productId or by flyer group id, so matching
     * costs ids times products. All matches are reset, not just the first one.
     */
    fun deleteCompletedItemFromList(productIdList: ArrayList<Long?>) {
        for (productList in productIdList) {
            for (product in productsList) {
                if (productList == product.productId||productList==product.weeklyAdFlyer?.storePromotionGroupId?:0) {
                    product.shoppingListItemId = 0
                }
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Clears the in-list mark on the first product that matches, then stops looking.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (product in productsList) {
            // A product matches by productId when the argument's productId is positive. Otherwise
            // it matches by promotion group id when that id is positive. With a null argument
            // neither test passes and nothing is cleared, but the rows are still redrawn.
            if ((productData?.productId ?: 0) > 0 && product.productId == productData?.productId?:-1 ||
                        (productData?.weeklyAdFlyer?.storePromotionGroupId ?: 0) > 0 && product.weeklyAdFlyer?.storePromotionGroupId?:0 == productData?.weeklyAdFlyer?.storePromotionGroupId?:-1) {
                product.shoppingListItemId = 0
                break
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Sets the quantity on the first product whose productId equals the argument's. A null
     * argument compares against -1 instead.
     */
    fun updateProductQtyFromList(productData: ProductModel?) {
        for (product in productsList) {
            if (product.productId == productData?.productId?:-1) {
                product.quantity = productData?.quantity?:1
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the visible list from the backup snapshot, so repeated searches always filter the
     * full set and never the last result.
     */
    fun searchProduct(searchKey: String?) {
        productsList.clear()
        // A null or empty key restores every product in its original order.
        if (searchKey == null || TextUtils.isEmpty(searchKey)) {
            productsList.addAll(productsListBackup)
        } else {
            // The match is a case-insensitive substring test on the name, using the root locale.
            // For example, the key "Milk" matches a product named "2% milk".
            for (productModel in productsListBackup) {
                // A product without a name never matches.
                if (productModel.name?.lowercase(Locale.ROOT)?.contains(searchKey.lowercase(Locale.ROOT)) == true) {
                    productsList.add(productModel)
                }
            }
        }
        // The listener gets the filtered list itself, which is the same list object this adapter
        // goes on to display.
        if (itemClickListener != null) {
            itemClickListener.searchItemListener(productsList)
        }
        notifyDataSetChanged()
    }

     /**
      * Products are matched by productCode. Only the first match in the currently shown list is
      * updated, so a product hidden by a search keeps its old values.
      */
     fun updateProductShoppingListItemId(productTemp: ProductModel) {
        for (product in productsList) {

            if (productTemp.productCode.equals(product.productCode)) {
                product.shoppingListItemId = productTemp.shoppingListItemId
                product.quantity = productTemp.quantity
                break
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Works like updateProductShoppingListItemId and also copies watchListItemId, which
     * toggleFavorite reads to pick the heart icon.
     */
    fun updateProductTile(productTemp: ProductModel) {
        for (product in productsList) {

            if (productTemp.productCode.equals(product.productCode)) {
                product.shoppingListItemId = productTemp.shoppingListItemId
                product.quantity = productTemp.quantity
                product.watchListItemId = productTemp.watchListItemId
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for adapter position 0. It holds the header binding so that every bind can reach
     * its views.
     */
    class CouponHeaderView(val couponHeaderViewBinding: LayoutCouponDetailHeaderBinding) : RecyclerView.ViewHolder(couponHeaderViewBinding.root)

    /**
     * Binds the header each time position 0 is bound. It resets both button backgrounds, fills the
     * content for the redeemed or the normal case, and attaches the click callbacks.
     */
    private fun loadCouponsHeaderData(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        val unwrappedDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.link_blue_solid_rounded_corner_rectangle
        )
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
        DrawableCompat.setTint(
            wrappedDrawable, ContextCompat.getColor(
                context,
                R.color.productTilesButtonBackgroundColor
            )
        )
        /**
         * Both buttons get the untinted base drawable here. setClipButton later replaces the clip
         * button's background to match its state.
         */
        couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.link_blue_solid_rounded_corner_rectangle
                    )
        couponHeaderItemLayout.couponDetailsDialogConfirmButtonLayout.background = ContextCompat.getDrawable(context, R.drawable.link_blue_solid_rounded_corner_rectangle)

        /**
         * The redeemed layout leaves out the points badge, the logo, the valid-products label and
         * the clip button visibility toggle.
         */
        if (isRedeemed) {
            loadRedeemedCouponData(couponHeaderItemLayout)
        } else {
            loadCouponData(couponHeaderItemLayout)
        }
        /**
         * The listeners are set again on every bind, which replaces the previous ones, so each
         * button only ever calls its callback once per tap.
         */
        couponHeaderItemLayout.couponDetailsDialogConfirmButtonLayout.setOnClickListener { v ->

            couponHeaderClick.btnConfirmSaleItem()

        }
        couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.setOnClickListener { v ->
           couponHeaderClick.btnClipCoupon()
        }
    }

    /**
     * Footer rows colour both link texts and underline them in full. It then routes their taps to
     * couponFooterClick.
     */
    private fun loadCouponsFooterData(couponFooterItemLayout: LayoutCouponDetailFooterBinding) {
        couponFooterItemLayout.productDetailsDialogSavingsLink.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.action_link_color
            )
        )
        couponFooterItemLayout.productDetailsDialogHelpLink.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.action_link_color
            )
        )
        // The existing text is copied into a SpannableString so that one UnderlineSpan can cover
        // characters 0 through its length.
        val string = SpannableString(couponFooterItemLayout.productDetailsDialogSavingsLink.text.toString())
        string.setSpan(UnderlineSpan(), 0, string.length, 0)
        couponFooterItemLayout.productDetailsDialogSavingsLink.text = string
        val string1 = SpannableString(couponFooterItemLayout.productDetailsDialogHelpLink.text.toString())
        string1.setSpan(UnderlineSpan(), 0, string1.length, 0)
        couponFooterItemLayout.productDetailsDialogHelpLink.text = string1
        // The savings link passes its own displayed text to the callback.
        couponFooterItemLayout.productDetailsDialogSavingsLink.setOnClickListener {
            couponFooterClick.savingLinkClick(couponFooterItemLayout.productDetailsDialogSavingsLink.text.toString())
        }

        couponFooterItemLayout.productDetailsDialogHelpLink.setOnClickListener {
            couponFooterClick.helpLinkClick()

        }
    }

    /**
     * Header content for a coupon that has already been redeemed: title, description, rules,
     * expiry text and image, followed by the clip button state.
     */
    private fun loadRedeemedCouponData(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        couponHeaderItemLayout.couponDetailsDialogTitle.text = coupon.title
        couponHeaderItemLayout.couponDetailsDialogSubTitle.text = coupon.description
        // A null rule text counts as length 0, so the rules view is hidden when the coupon has no
        // rules.
        if ((if (coupon.rules != null) coupon.rules!!.length else 0)>0) {
            var textLength:Int
           // For rules longer than 700 characters, the collapsed text length is the total minus
           // 650. For example, 1000 characters gives 350 and 701 gives 51. The value 700 is only
           // used when the text is not collapsed.
           textLength = if (coupon.rules!!.length > 700) coupon.rules!!.length - 650 else 700
            // Only rules over 700 characters get the show more / show less toggle. Shorter rules
            // are shown in full.
            if ((if (coupon.rules != null) coupon.rules!!.length else 0)>700) {
                val readMoreOption = ReadMoreOption.Builder(context)
                    .textLength(textLength)
                    .moreLabel(context.resources.getString(R.string.show_more))
                    .lessLabel(context.resources.getString(R.string.show_less))
                    .moreLabelColor(ContextCompat.getColor(context, R.color.linkBlue))
                    .lessLabelColor(ContextCompat.getColor(context, R.color.linkBlue))
                    .labelUnderLine(false)
                    .build()
                readMoreOption.addReadMoreTo(couponHeaderItemLayout.couponDetailsDialogRule, coupon.rules?:"")
            } else {
                couponHeaderItemLayout.couponDetailsDialogRule.text = coupon.rules
            }
        } else {
            couponHeaderItemLayout.couponDetailsDialogRule.visibility = View.GONE
        }

        // Builds the date line as the localized "expires" label, one space, then the coupon's
        // expiryDate text.
        couponHeaderItemLayout.couponDetailsDialogDate.text = java.lang.String.format(
            "%s %s",
            context.applicationContext!!.resources.getString(R.string.expires),
            coupon.expiryDate()
        )
        // Glide caches the detail image on disk and fades it in over 150 ms. If loading fails, the
        // product placeholder is shown instead.
        Glide.with(context)
            .load(coupon.detailMediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(150))
            .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
            .into(couponHeaderItemLayout.couponDetailsDialogImage)

        // Runs after the content is bound, so the clip button always ends in the state that
        // matches the coupon's current fields.
        setClipButton(couponHeaderItemLayout)
    }

    /**
     * Header content for a coupon that has not been redeemed. Along with what the redeemed layout
     * shows, it adds the penny-pincher logo, the points badge, the valid-products label and the
     * clip button visibility.
     */
    private fun loadCouponData(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        couponHeaderItemLayout.couponDetailsDialogTitle.text = coupon.title
        couponHeaderItemLayout.couponDetailsDialogSubTitle.text = coupon.description
        setPennyPincherImage(couponHeaderItemLayout)
        setPointsBalance(couponHeaderItemLayout)
        // The "valid products" label is shown only when the current, possibly filtered, list has
        // at least one product.
        if (productsList.size>0)
            couponHeaderItemLayout.tvValidProductsLabel.visibility = View.VISIBLE
        else
            couponHeaderItemLayout.tvValidProductsLabel.visibility = View.GONE
        // Coupons that cannot be clipped hide the clip button entirely, but setClipButton still
        // styles it.
        if (coupon.isClippable ) {
            couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.visibility = View.VISIBLE
        } else {
            couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.visibility = View.GONE
        }
        // Uses the same length rules as the redeemed case: collapse above 700 characters and hide
        // when empty. Only the link colour differs.
        if ((if (coupon.rules != null) coupon.rules!!.length else 0)>0) {
            var textLength:Int
            textLength = if (coupon.rules!!.length > 700) coupon.rules!!.length - 650 else 700
            if ((if (coupon.rules != null) coupon.rules!!.length else 0)>700) {
                val readMoreOption = ReadMoreOption.Builder(context)
                    .textLength(textLength)
                    .moreLabel(context.resources.getString(R.string.show_more))
                    .lessLabel(context.resources.getString(R.string.show_less))
                    .moreLabelColor(ContextCompat.getColor(context, R.color.action_link_color))
                    .lessLabelColor(ContextCompat.getColor(context, R.color.action_link_color))
                    .labelUnderLine(false)
                    .build()
                readMoreOption.addReadMoreTo(couponHeaderItemLayout.couponDetailsDialogRule, coupon.rules?:"")
            } else {
                couponHeaderItemLayout.couponDetailsDialogRule.text = coupon.rules
            }
        } else {
            couponHeaderItemLayout.couponDetailsDialogRule.visibility = View.GONE
        }

        couponHeaderItemLayout.couponDetailsDialogDate.text = java.lang.String.format(
            "%s %s",
            context.applicationContext!!.resources.getString(R.string.expires),
            coupon.expiryDate()
        )
        Glide.with(context)
            .load(coupon.detailMediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(150))
            .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
            .into(couponHeaderItemLayout.couponDetailsDialogImage)

        setClipButton(couponHeaderItemLayout)
    }

    /**
     * Sets the clip button to one of three states. If the coupon is clipped and has a positive
     * shoppingListItemId, the button shows "clipped" with a check mark and is disabled. If it is
     * clipped but not in the list, it shows "clipped" with a plus icon and stays enabled. If it is
     * not clipped, it shows "clip coupon" in the default colours.
     */
    private fun setClipButton(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        // The white-label company id selects which background and icon variants are used for the
        // clipped states.
        val cId = context.let { ConfigurationOperations.whiteLabelConfig(it).companyId() }
        // A null shoppingListItemId counts as 0, so a clipped coupon with no list entry falls
        // through to the enabled branch.
        if (coupon.isCouponClipped() && coupon.shoppingListItemId?:0 > 0) {
            couponHeaderItemLayout.couponDetailsDialogClipButtonText.text =
                context.resources.getString(R.string.coupon_clipped)
            couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.isEnabled = false
            couponHeaderItemLayout.couponDetailsDialogClipButtonText.isAllCaps = true
            if (cId == ConstantsValues.C_ID_HORNBACHER || cId == ConstantsValues.C_ID_HARPS)
            {
                couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.clipped_solid_stroke_corner_rectangle
                    )
            } else {
                val unwrappedDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
                val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
                DrawableCompat.setTint(
                    wrappedDrawable, ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
            }
            couponHeaderItemLayout.couponDetailsDialogClipIcon.setImageResource(
                R.drawable.ic_check_mark_in_store_mode_off
            )
            couponHeaderItemLayout.couponDetailsDialogClipButtonText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedTextColor
                )
            )
        } else {
            // Once the button has been disabled, it is only re-enabled through this path, for
            // example after updateCouponStatus clears the list entry.
            couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.isEnabled = true

            // The coupon is clipped but not in the shopping list, so the button still reads
            // "clipped" and can be tapped again.
            if (coupon.isCouponClipped()) {
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.text =
                    context.resources.getString(R.string.coupon_clipped)
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.isAllCaps = true
                if (cId == ConstantsValues.C_ID_HORNBACHER || cId == ConstantsValues.C_ID_HARPS)
                {
                    couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.clipped_solid_stroke_corner_rectangle
                        )
                } else {
                    val unwrappedDrawable = AppCompatResources.getDrawable(
                        context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                    val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
                    DrawableCompat.setTint(
                        wrappedDrawable, ContextCompat.getColor(
                            context,
                            R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )
                    couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.success_solid_rounded_corner_rectangle
                        )
                }
                // Three company ids get the plain plus icon. All others get the clipped-style plus
                // icon.
                if (cId == ConstantsValues.C_ID_HORNBACHER || cId == ConstantsValues.C_ID_TEN_BOX
                    || cId == ConstantsValues.C_ID_HARPS
                ) {
                    couponHeaderItemLayout.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_plus_add)
                } else {
                    couponHeaderItemLayout.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_plus_add_clipped)
                }
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            } else {
                // Unclipped state: every company gets the same default button background, icon and
                // text colours.
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.text =
                    context.resources.getString(R.string.clip_coupon)
                couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.isEnabled = true
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.isAllCaps = true
                val unwrappedDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
                val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
                DrawableCompat.setTint(wrappedDrawable,
                     ContextCompat.getColor(context,
                            R.color.couponTilesButtonBackgroundColor
                        )
                )
                couponHeaderItemLayout.couponDetailsDialogClipButtonLayout.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                couponHeaderItemLayout.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                couponHeaderItemLayout.couponDetailsDialogClipButtonText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTilesButtonTextColor
                    )
                )
            }
        }
    }

    /**
     * When pointRequirement is null, the badge's visibility is left as it was. Otherwise it is
     * shown for a positive value and hidden for zero or a negative value.
     */
    private fun setPointsBalance(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        if (coupon.pointRequirement != null) {
            // The value is converted to a Double and then truncated to an Int, so 150.7 becomes
            // 150.
            val pointsBalance =
                if (coupon.pointRequirement == null) 0 else coupon.pointRequirement!!.toDouble()
                    .toInt()
            // The badge text is HTML: the bold number, a line break, then the title-cased "points"
            // label. For example, 150 is shown above "Points".
            if (pointsBalance > 0) {
                val pointsBalanceText = "<b> " + pointsBalance + "</b><br> " +
                        ChangeCase.toTitleCase(context.resources.getString(R.string.points))
                // The two-argument Html.fromHtml exists only from API 24. Older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    couponHeaderItemLayout.incPointsBalanceContainer.tvPointsBalanceCircular.text = Html.fromHtml(pointsBalanceText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    couponHeaderItemLayout.incPointsBalanceContainer.tvPointsBalanceCircular.text = Html.fromHtml(pointsBalanceText)
                }
                couponHeaderItemLayout.incPointsBalanceContainer.tvPointsBalanceCircular.visibility = View.VISIBLE
            } else {
                couponHeaderItemLayout.incPointsBalanceContainer.tvPointsBalanceCircular.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the company's penny-pincher logo when any coupon tag equals the localized label,
     * ignoring case. With null or empty tags the view's visibility is left untouched.
     */
    private fun setPennyPincherImage(couponHeaderItemLayout:LayoutCouponDetailHeaderBinding) {
        val tagName: ArrayList<TagsModel>? = coupon.tags
        // Each tag that does not match hides the logo before the next tag is checked. The first
        // match loads the logo, shows it and ends the loop, so a later tag cannot hide it again.
        if (tagName != null && tagName.size > 0) {
            for (model: TagsModel in tagName) {
                if (model.tagName != null && model.tagName.equals(context.resources.getString(R.string.penny_pincher), ignoreCase = true)) {

                    // The company id is left-padded with zeros to six digits in the image path, so
                    // id 42 becomes "000042".
                    val url =
                        "https://cdn.couponhost.example/${context.let {ConfigurationOperations.whiteLabelConfig(it).companyId().toString().padStart(6, '0')}}/Images/PennyPincherLogo.png"

                    Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(couponHeaderItemLayout.ivPennyPincher)
                    couponHeaderItemLayout.ivPennyPincher.visibility = View.VISIBLE
                    break
                }
                couponHeaderItemLayout.ivPennyPincher.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * ViewHolder for product rows, at adapter positions 1 through size.
     */
    class ValidProductView(val productItemViewBinding: SearchResultProductItemLayoutBinding) : RecyclerView.ViewHolder(productItemViewBinding.root)

    /**
     * Binds one product row. Every property set in one branch is also reset in the other branch,
     * because recycled rows keep whatever the previous product left on them. position is the list
     * index, not the adapter position.
     */
    private fun loadValidProductList(productItemLayout:SearchResultProductItemLayoutBinding, product: ProductModel, position: Int) {
        /**
         * daysRemaining is called twice, once for the null test and once for the text.
         */
        if (product.daysRemaining() != null) {
            productItemLayout.searchResultItemTimerLayout.visibility = View.VISIBLE
            productItemLayout.searchResultItemTime.text = product.daysRemaining()
            productItemLayout.searchResultItemTime.setTextColor(ContextCompat.getColor(context, R.color.productTilesButtonTextColor))
            productItemLayout.searchResultItemTimerIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTilesButtonTextColor))
        } else {
            productItemLayout.searchResultItemTimerLayout.visibility = View.INVISIBLE

        }
        /**
         * These tags are what the shared onClickListener reads to find the product, so they must
         * be set on every bind.
         */
        productItemLayout.searchResultItemCheck.tag = position
        productItemLayout.searchResultItemCheckLayout.tag = position
        productItemLayout.searchResultItemDataLayout.tag = position
        productItemLayout.searchResultItemFavIcon.tag = position
        productItemLayout.searchResultItemGreenText.visibility = View.VISIBLE
        productItemLayout.searchResultItemTernaryText.text = product.merchandiseCategoryName

        /**
         * The favourite icon only appears for products with a non-empty productCode.
         */
        if (product.productCode != null && product.productCode?.length !=0 ) {
            productItemLayout.searchResultItemFavIcon.visibility = View.VISIBLE
        } else {
            productItemLayout.searchResultItemFavIcon.visibility = View.GONE
        }

        /**
         * The in-list state shows "added to list", the quantity line and a checked, disabled
         * checkbox. A later colour call replaces the success background set just above.
         */
        if (product.shoppingListItemId > 0) {
            productItemLayout.searchResultItemCheckText.text = context.resources.getText(R.string.added_to_list)
            productItemLayout.searchResultItemSubText.visibility = View.VISIBLE
            productItemLayout.searchResultItemSubText.text = String.format("%s %s", product.quantityValue, context.resources.getString(R.string.in_your_list))
            productItemLayout.searchResultItemCheckLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.successColor))
            productItemLayout.searchResultItemCheckLayout.isEnabled = false
            productItemLayout.searchResultItemCheck.isEnabled = false
            productItemLayout.searchResultItemCheck.isChecked = true

            // Two company ids show a separator under the button when the product is in the list.
            if (ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HORNBACHER ||
                ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HARPS
            ) {
                productItemLayout.viewBottomBtnSeparator.visibility = View.VISIBLE
            } else {
                productItemLayout.viewBottomBtnSeparator.visibility = View.GONE
            }
            productItemLayout.searchResultItemCheckText.isAllCaps = true
            productItemLayout.searchResultItemCheckLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor))
            productItemLayout.searchResultItemCheck.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
            productItemLayout.searchResultItemCheckText.setTextColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor))
            productItemLayout.searchResultItemTime.setTextColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor))
            productItemLayout.searchResultItemTimerIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor))
        } else {
            // Not in the list: the checkbox is unchecked and enabled again, since a recycled row
            // may have been disabled by an earlier product.
            productItemLayout.searchResultItemCheck.isChecked = false
            productItemLayout.searchResultItemCheckLayout.isEnabled = true
            productItemLayout.searchResultItemCheck.isEnabled = true
            productItemLayout.searchResultItemCheckText.text = context.resources.getText(R.string.add_to_list)
            productItemLayout.searchResultItemSubText.visibility = View.GONE
            productItemLayout.searchResultItemCheckText.isAllCaps = true
            productItemLayout.searchResultItemCheckLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor))
            productItemLayout.searchResultItemCheck.setButtonDrawable(R.drawable.ic_plus_add)
            productItemLayout.searchResultItemCheckText.setTextColor(ContextCompat.getColor(context, R.color.productTilesButtonTextColor))
        }
        productItemLayout.searchResultItemGreenText.text = product.title
        productItemLayout.searchResultItemTitleText.text = product.name
        toggleFavorite(productItemLayout,product)
        Glide.with(context)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(productItemLayout.searchResultItemImage)
        productItemLayout.searchResultItemPriceText.text = product.priceLabel
        /**
         * A non-blank old price is shown with a strike-through. If there is none, name2Label takes
         * the same slot without strike-through. If both are missing, the slot is hidden.
         */
        if (product.oldPriceLabel != null && product.oldPriceLabel!!.trim().isNotEmpty()) {
            productItemLayout.searchResultItemOldPriceText.visibility = View.VISIBLE
            productItemLayout.searchResultItemOldPriceText.paintFlags = productItemLayout.searchResultItemOldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productItemLayout.searchResultItemOldPriceText.text = product.oldPriceLabel
            productItemLayout.searchResultItemOldPriceText.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
            productItemLayout.searchResultItemPriceText.setTextColor(ContextCompat.getColor(context, R.color.specials_price))
        } else if (product.name2Label != null && product.name2Label!!.length > 0) {
            productItemLayout.searchResultItemOldPriceText.visibility = View.VISIBLE
            productItemLayout.searchResultItemOldPriceText.text = product.name2Label
            // Clears only the strike-through bit, because the view may have been used for an old
            // price on another product.
            productItemLayout.searchResultItemOldPriceText.paintFlags = productItemLayout.searchResultItemOldPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            productItemLayout.searchResultItemOldPriceText.setTextColor(ContextCompat.getColor(context, R.color.new_price))
            productItemLayout.searchResultItemPriceText.setTextColor(ContextCompat.getColor(context, R.color.new_price))
        } else {
            productItemLayout.searchResultItemOldPriceText.visibility = View.GONE
        }
        /**
         * The loyalty reward row appears only for a non-null, non-empty value.
         */
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            productItemLayout.searchResultItemFuelLayout.visibility = View.VISIBLE
            productItemLayout.searchResultItemFuelText.text = product.loyaltyReward.toString()
        } else {
            productItemLayout.searchResultItemFuelLayout.visibility = View.GONE
        }
        /**
         * Acts only on user presses that check the box. isChecked changes made while binding or
         * recycling leave isPressed false, so they do not add the product again.
         */
        productItemLayout.searchResultItemCheck.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (productItemLayout.searchResultItemCheck.isPressed) {
                if (isChecked) {
                    onClickListener.onClick(productItemLayout.searchResultItemCheck)
                }
            }
        }
        /**
         * All three views share one listener. It tells them apart by view id and finds the product
         * through the view tag.
         */
        productItemLayout.searchResultItemCheckLayout.setOnClickListener(onClickListener)
        productItemLayout.searchResultItemDataLayout.setOnClickListener(onClickListener)
        productItemLayout.searchResultItemFavIcon.setOnClickListener(onClickListener)
    }

    /**
     * Picks the heart icon from watchListItemId, which gives filled or empty. For two company ids
     * the shoppingListItemId also changes which drawable is used. Other companies are styled
     * either by a company-id match, by whether a banner name is set, or by a default tinted icon.
     */
    private fun toggleFavorite(productItemLayout: SearchResultProductItemLayoutBinding, product: ProductModel) {
        val cId = context.let { ConfigurationOperations.whiteLabelConfig(context).companyId()}

        // A positive watchListItemId means the product is on the watch list.
        if (product.watchListItemId>0) {
            if (cId == ConstantsValues.C_ID_HORNBACHER || cId == ConstantsValues.C_ID_HARPS)
            {
                if (product.shoppingListItemId>0)
                    productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_fav_filled))
                else
                    productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tile_fav))
            } else if (cId == ConstantsValues.C_ID_TEN_BOX) {
                productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_fav))
            } else if (!ConfigurationOperations.whiteLabelConfig(context).bannerName.isNullOrBlank()) {
                productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tile_fav))
                productItemLayout.searchResultItemFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTileFavColor))
            } else {
                productItemLayout.searchResultItemFavIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
                productItemLayout.searchResultItemFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.favColor))
            }
        } else {
            // For two company ids, a product in the shopping list gets a different outline icon
            // than one that is not.
            if (cId == ConstantsValues.C_ID_HORNBACHER || cId == ConstantsValues.C_ID_HARPS)
            {
                if (product.shoppingListItemId>0)
                    productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_fav))
                else
                    productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tile_unfav))

            } else if (cId == ConstantsValues.C_ID_TEN_BOX) {
                productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_unfav))
            } else if (!ConfigurationOperations.whiteLabelConfig(context).bannerName.isNullOrBlank()) {
                productItemLayout.searchResultItemFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tile_unfav))
                productItemLayout.searchResultItemFavIcon.setColorFilter(ContextCompat.getColor(context, R.color.productTileUnFavColor))
            } else {
                productItemLayout.searchResultItemFavIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
                productItemLayout.searchResultItemFavIcon.setColorFilter(ContextCompat.getColor(context,R.color.white))
            }
        }
    }

    /**
     * ViewHolder for the last adapter position, size + 1.
     */
    class CouponFooterView(val couponFooterViewBinding: LayoutCouponDetailFooterBinding) : RecyclerView.ViewHolder(couponFooterViewBinding.root)

    /**
     * View types come from getItemViewType: 0 is the header, 1 is the footer, and any other value
     * is a product row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CouponHeaderView(LayoutCouponDetailHeaderBinding.inflate(LayoutInflater.from(context),parent,false))
            1 -> CouponFooterView(LayoutCouponDetailFooterBinding.inflate(LayoutInflater.from(context),parent,false))
            else -> ValidProductView(SearchResultProductItemLayoutBinding.inflate(LayoutInflater.from(context),parent,false))
        }
    }

    /**
     * Header and footer are matched by holder class, and anything else is treated as a product
     * row.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CouponHeaderView)
           loadCouponsHeaderData(viewHolder.couponHeaderViewBinding)
        else if (viewHolder is CouponFooterView)
            loadCouponsFooterData(viewHolder.couponFooterViewBinding)
        else {
            // The header takes position 0, so adapter position p maps to list index p - 1. For
            // example, with 3 products, positions 1 to 3 map to indexes 0 to 2.
            val i = position - 1
            val model = productsList[i]
            loadValidProductList((viewHolder as ValidProductView).productItemViewBinding, model, i)
        }
    }
    /**
     * With 3 products, position 0 is type 0, position 4 is type 1, and positions 1 to 3 are type
     * 2. With an empty list, only the header at 0 and the footer at 1 remain.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else if (position == productsList.size + 1) {
            1
        } else 2
    }
    /**
     * One header and one footer are always added, so the count never falls below 2.
     */
    override fun getItemCount(): Int {
        return productsList.size + 2
    }


    /**
     * Implemented by the screen that hosts this adapter. The header's confirm and clip buttons
     * call these methods with no arguments.
     */
    interface CouponHeaderClick {
        fun btnConfirmSaleItem()
        fun btnClipCoupon()
    }
    /**
     * Callbacks for the footer links. The savings link passes its displayed text, and the help
     * link passes nothing.
     */
    interface CouponFooterClick {
        fun savingLinkClick(savingText: String)
        fun helpLinkClick()
    }
}
