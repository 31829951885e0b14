/*
 * Parcelable holder for a free-text shopping entry: its text, category id and name, aisle id and
 * name, and price. Gson maps four of these by the listed JSON keys, and Android parcels all six
 * field by field.
 */
package com.weldevik.modules.shopping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FreeTextItem() : Parcelable {

    @SerializedName(value = "freeText")
    var freeText: String? = null

    @SerializedName(value = "freeTextMerchandiseCategoryId")
    var freeTextMerchandiseCategoryId: Long? = null

    @SerializedName(value = "freeTextAisleId")
    var freeTextAisleId: Int? = null

    @SerializedName(value = "freeTextPrice")
    var freeTextPrice: Double? = null

    /**
     * Without SerializedName, Gson uses the field name itself as the JSON key, here and for the
     * category name below.
     */
    var freeTextAisle: String? = null

    var freeTextMerchandiseCategoryName: String? = null

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        freeText = parcel.readString()
        // readValue returns what writeValue stored, including null, so the safe cast keeps an
        // absent number null.
        freeTextMerchandiseCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeTextAisleId = parcel.readValue(Int::class.java.classLoader) as? Int
        freeTextPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        freeTextAisle = parcel.readString()
        freeTextMerchandiseCategoryName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeText)
        parcel.writeValue(freeTextMerchandiseCategoryId)
        parcel.writeValue(freeTextAisleId)
        parcel.writeValue(freeTextPrice)
        parcel.writeString(freeTextAisle)
        parcel.writeString(freeTextMerchandiseCategoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeTextItem> {
        override fun createFromParcel(parcel: Parcel): FreeTextItem {
            return FreeTextItem(parcel)
        }

        override fun newArray(size: Int): Array<FreeTextItem?> {
            return arrayOfNulls(size)
        }
    }
}
