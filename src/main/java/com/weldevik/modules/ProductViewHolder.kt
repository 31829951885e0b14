/*
 * Looks up each view of the card once, when the holder is created, so binding code such as
 * ProductDataHandler.loadProduct sets these views without searching the layout again.
 */
package com.weldevik.modules

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R

/**
 * Holds the views of one product_card_big_layout card shown by the product and coupon card
 * adapters.
 */
class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Because of !!, a layout that lacks any of these ids fails here, when the holder is
     * constructed, with a NullPointerException rather than later during binding.
     */
    val contentLayout: LinearLayoutCompat = itemView.findViewById(R.id.product_card_big_layout)!!
    val productImage: AppCompatImageView = itemView.findViewById(R.id.product_card_big_image)!!
    val favIcon: AppCompatImageView = itemView.findViewById(R.id.product_card_big_fav_icon)!!
    val fuelIcon: AppCompatImageView = itemView.findViewById(R.id.product_card_big_fuel_icon)!!
    val nameText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_name)!!
    val offerText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_price)!!
    val descriptionText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_description)!!
    val priceLayout: LinearLayoutCompat = itemView.findViewById(R.id.product_card_big_price_layout)!!
    val timerLayout: LinearLayoutCompat = itemView.findViewById(R.id.product_card_big_timer_layout)!!
    val timeText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_time)!!
    val expiryText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_expiry)!!
    val footerLayout: RelativeLayout = itemView.findViewById(R.id.product_card_big_footer_layout)!!
    val clipText: AppCompatTextView = itemView.findViewById(R.id.product_card_big_clip_text)!!
    val addCheck: CheckBox = itemView.findViewById(R.id.product_card_big_add_icon)!!
    val llPlusTenCheckout: LinearLayoutCompat = itemView.findViewById(R.id.ll_plus_ten_checkout_product_card)!!
}
