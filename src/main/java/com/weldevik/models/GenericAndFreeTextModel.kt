/*
 * Defines a Parcelable record of category, product and merchandise-category identifiers along with
 * their sort keys. The Parcel constructor reads fields in the order writeToParcel writes them, and
 * toString lists all seven values.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class GenericAndFreeTextModel : Parcelable {

    constructor() {}

    /**
     * Delegating to this() runs the property initializers first. The body then overwrites those
     * defaults, even though the properties are declared further down.
     */
    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readLong()
        productId = parcel.readLong()
        // readString() returns String?, and calling toString() on null gives the text "null". A
        // missing string therefore becomes "null" rather than the empty default. The same holds
        // for the three string reads below.
        aisleSortKey = parcel.readString().toString()
        merchandiseCategoryId = parcel.readLong()
        merchandiseCategoryCode = parcel.readString().toString()
        merchandiseCategoryName = parcel.readString().toString()
        categorySortKey = parcel.readString().toString()
    }

    var categoryId: Long = 0

    var productId: Long = 0

    var aisleSortKey: String = ""

    var merchandiseCategoryId: Long = 0

    var merchandiseCategoryCode: String = ""

    var merchandiseCategoryName: String = ""

    var categorySortKey: String = ""


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.categoryId)
        parcel.writeLong(this.productId)
        parcel.writeString(this.aisleSortKey)
        parcel.writeLong(this.merchandiseCategoryId)
        parcel.writeString(this.merchandiseCategoryCode)
        parcel.writeString(this.merchandiseCategoryName)
        parcel.writeString(this.categorySortKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GenericAndFreeTextModel(categoryId=$categoryId, productId=$productId, aisleSortKey='$aisleSortKey', merchandiseCategoryId=$merchandiseCategoryId, merchandiseCategoryCode='$merchandiseCategoryCode', merchandiseCategoryName='$merchandiseCategoryName', categorySortKey='$categorySortKey')"
    }

    companion object CREATOR : Parcelable.Creator<GenericAndFreeTextModel> {
        override fun createFromParcel(parcel: Parcel): GenericAndFreeTextModel {
            return GenericAndFreeTextModel(parcel)
        }

        override fun newArray(size: Int): Array<GenericAndFreeTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
