/*
 * Carries one aisle, which Gson maps from section JSON keys, and can pass between Android
 * components as a Parcelable.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AisleModel() : Parcelable {

    @SerializedName("sectionId")
    var aisleId: Int = 0

    @SerializedName("sectionCode")
    var aisleCode: String? = null

    @SerializedName("sectionName")
    var aisle: String? = null

    @SerializedName("sectionSortKey")
    var aisleSortKey: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them, an int followed by three strings.
     * If one side changes without the other, every later field is misread.
     */
    constructor(parcel: Parcel) : this() {
        aisleId = parcel.readInt()
        aisleCode = parcel.readString()
        aisle = parcel.readString()
        aisleSortKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aisleId)
        parcel.writeString(aisleCode)
        parcel.writeString(aisle)
        parcel.writeString(aisleSortKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AisleModel> {
        override fun createFromParcel(parcel: Parcel): AisleModel {
            return AisleModel(parcel)
        }

        override fun newArray(size: Int): Array<AisleModel?> {
            return arrayOfNulls(size)
        }
    }

}
