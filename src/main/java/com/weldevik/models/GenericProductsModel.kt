/*
 * Holds one product entry, either a catalogue item with category details or a free-text search
 * entry, on top of the fields it inherits from ProductModel. Gson fills the annotated category
 * fields from JSON keys, and Parcel carries ten of the fields between components. The search
 * constructor wraps the term in single quotes for display. updateFreeText later strips quotes from
 * name, copies it into freeTextItem and raises the quantities to at least one, so the entry can be
 * added as free text.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.weldevik.modules.shopping.FreeTextItem
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class GenericProductsModel : ProductModel, Parcelable {
    var sectionTitle: String

    @SerializedName("CategoryId")
    var categoryId: Long = 0

    @SerializedName("CategoryCode")
    var categoryCode: String? = null

    @SerializedName("CategoryName")
    var categoryName: String? = null

    var recentTransactionScore: Int = 0

    var name2: String? = null

    var searchQuery: Boolean = false

    constructor() {
        freeTextItem = FreeTextItem()
        sectionTitle = ""
    }

    constructor(sectionTitle: String) : this() {
        this.sectionTitle = sectionTitle
    }

    /**
     * For example, the term milk gives a name of 'milk' with quotes, while freeTextItem.freeText
     * keeps milk unquoted.
     */
    constructor(searchQueryTerm: String, searchQuery: Boolean) : this() {
        name = "'$searchQueryTerm'"
        freeTextItem = FreeTextItem()
        freeTextItem?.freeText = searchQueryTerm
        this.searchQuery = searchQuery
        sectionTitle = ""
    }

    /**
     * Both kinds of quote are removed, so a name of 'milk' becomes milk before it is copied as
     * free text, and a null name becomes an empty string. Counts of zero or below become 1, and a
     * zero price of any scale, such as 0.00, is replaced by a plain zero.
     */
    fun updateFreeText() {
        if (freeTextItem == null) {
            freeTextItem = FreeTextItem()
        }
        name = name.orEmpty().replace("'", "").replace("\"", "")
        freeTextItem?.freeText = name
        freeTextItem?.freeTextMerchandiseCategoryId = merchandiseCategoryId
        freeTextItem?.freeTextMerchandiseCategoryName = categoryName
        checkedByCustomerId = 0
        if (defaultQuantity <= 0) {
            defaultQuantity = 1
        }
        if (quantity <= 0) {
            quantity = 1
        }
        if (priceInfoQuantity <= 0) {
            priceInfoQuantity = 1
        }
        if (minQuantity <= 0) {
            minQuantity = 1
        }
        if (minQuantityPrice.compareTo(BigDecimal.ZERO) == 0) {
            minQuantityPrice = BigDecimal.valueOf(0.toLong())
        }
        if (quantityPrice.compareTo(BigDecimal.ZERO) == 0) {
            quantityPrice = BigDecimal.valueOf(0.toLong())
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. sectionTitle and searchQuery are not in the
     * parcel, so they come back as the empty string and false set by the no-argument constructor.
     */
    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readLong()
        categoryCode = parcel.readString()
        categoryName = parcel.readString()
        productCode = parcel.readString()
        name = parcel.readString()
        name2 = parcel.readString()
        mediaPath = parcel.readString()
        detailMediaPath = parcel.readString()
        detailTextMediaPath = parcel.readString()
        recentTransactionScore = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(categoryCode)
        dest.writeString(categoryName)
        dest.writeString(productCode)
        dest.writeString(name)
        dest.writeString(name2)
        dest.writeString(mediaPath)
        dest.writeString(detailMediaPath)
        dest.writeString(detailTextMediaPath)
        dest.writeInt(recentTransactionScore)
    }

    override fun toString(): String {
        return "GenericProductsModel(categoryId=$categoryId, categoryCode=$categoryCode, categoryName=$categoryName, recentTransactionScore=$recentTransactionScore, name2=$name2, sectionTitle='$sectionTitle', searchQuery=$searchQuery)"
    }

    companion object CREATOR : Parcelable.Creator<GenericProductsModel> {
        override fun createFromParcel(parcel: Parcel): GenericProductsModel {
            return GenericProductsModel(parcel)
        }

        override fun newArray(size: Int): Array<GenericProductsModel?> {
            return arrayOfNulls(size)
        }
    }
}
