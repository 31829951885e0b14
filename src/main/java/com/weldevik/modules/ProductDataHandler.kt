package com.weldevik.modules

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.weldevik.R
import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductType

/**
 * Fills a product card (product_card_big_layout) with a product: name, price, description and
 * image; the fuel icon shows for fuel products only. Coupon cards are filled by CouponCardAdapter.
 */
object ProductDataHandler {

    fun loadProduct(product: ProductModel, productType: ProductType, viewHolder: ProductViewHolder, context: Context) {
        viewHolder.nameText.visibility = View.VISIBLE
        viewHolder.nameText.text = product.name
        viewHolder.priceLayout.visibility = View.VISIBLE
        viewHolder.offerText.text = product.price
        viewHolder.timerLayout.visibility = View.GONE
        viewHolder.expiryText.visibility = View.GONE
        viewHolder.descriptionText.visibility = if (product.descriptions.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.descriptionText.text = product.descriptions
        viewHolder.fuelIcon.visibility = if (productType == ProductType.FUEL_PRODUCT) View.VISIBLE else View.GONE
        viewHolder.clipText.text = context.resources.getString(R.string.add_to_list)
        Glide.with(context)
            .load(product.mediaPath)
            .into(viewHolder.productImage)
    }
}
