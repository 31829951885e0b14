/*
 * Product-page card that Gson builds from JSON. Each card carries position, image url, rounding,
 * expand flags and an optional nested product under "productDetails". getTabTitle turns the card's
 * cardType text into a string resource id for the card's heading.
 */
package com.weldevik.models

import com.weldevik.R
import com.google.gson.annotations.SerializedName

class ProductDetailsModel {
    @SerializedName("position")
    var position = 0

    @SerializedName("url")
    var url: String? = null

    @SerializedName("rounded")
    var rounded = 0

    @SerializedName("id")
    private var id = 0

    @SerializedName("cardType")
    private var cardType: String? = null

    @SerializedName("expandable")
    var expandable = false

    @SerializedName("isExpandable")
    private var isExpandable = false

    @SerializedName("productDetails")
    var product: ProductModel? = null
    /**
     * Matches cardType ignoring case, so "NUTRITIONINFO" gives R.string.nutrition_fact. A null or
     * unlisted cardType returns 0, so callers must treat 0 as "no title".
     */
    fun getTabTitle(): Int {
        return if (cardType.equals("nutritionInfo", ignoreCase = true)) {
            R.string.nutrition_fact
        } else if (cardType.equals("similarProducts", ignoreCase = true)) {
            R.string.similar_items
        } else if (cardType.equals("inStoreMap", ignoreCase = true)) {
            R.string.product_location
        } else if (cardType.equals("productInfo", ignoreCase = true)) {
            R.string.dietary_labels
        } else 0
    }
}
