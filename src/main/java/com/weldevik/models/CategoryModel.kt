/*
 * Holds one merchandise category that Gson binds from category JSON keys, including whether the
 * user preference is valid and the icon URLs for the selected and unselected states. It passes
 * between Android components as a Parcelable.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryModel() : Parcelable {

    @SerializedName("categoryId")
    var merchandiseCategoryId: Long = 0

    @SerializedName("categoryCode")
    var merchandiseCategoryCode: String? = null

    @SerializedName("categoryName")
    var merchandiseCategoryName: String? = null

    @SerializedName("categorySortKey")
    var categorySortKey: String? = null

    @SerializedName("validUserPreference")
    var validUserPreference: Boolean = false


    @SerializedName("iconSelectedURL")
    var iconSelectedURL: String? = null


    @SerializedName("iconUnSelectedURL")
    var iconUnSelectedURL: String? = null

    /**
     * Reads a long, three strings, a byte and then two strings, exactly matching writeToParcel,
     * since the order alone ties each value to its field.
     */
    constructor(parcel: Parcel) : this() {
        merchandiseCategoryId = parcel.readLong()
        merchandiseCategoryCode = parcel.readString()
        merchandiseCategoryName = parcel.readString()
        categorySortKey = parcel.readString()
        // The Boolean travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        validUserPreference = parcel.readByte() != 0.toByte()
        iconSelectedURL = parcel.readString()
        iconUnSelectedURL = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(categorySortKey)
        parcel.writeByte(if (validUserPreference) 1 else 0)
        parcel.writeString(iconSelectedURL)
        parcel.writeString(iconUnSelectedURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }

}
