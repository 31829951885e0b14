/*
 * Defines one weekly ad flyer page. Gson fills it from the JSON keys named in @SerializedName, and
 * Android can pass it as a Parcelable. The selected flag has no annotation, so Gson maps it by its
 * own name, and it travels through the parcel as a single byte.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlyerModel : Parcelable {


    @SerializedName("weeklyAdFlyerId")
    var weeklyAdFlyerId: Long = 0

    @SerializedName("weeklyAdFlyerPageId")
    var weeklyAdFlyerPageId: Long = 0

    @SerializedName("weeklyAdFlyerPageCode")
    var weeklyAdFlyerPageCode: String? = null

    @SerializedName("weeklyAdFlyerPageNumber")
    var weeklyAdFlyerPageNumber: Int=0

    @SerializedName("mediaPath")
    var mediaPath: String? = null

    @SerializedName("pageMediaPath")
    var pageMediaPath: String? = null

    var selected: Boolean = false

    constructor() {}

    /**
     * Must mirror writeToParcel field for field: two longs, a string, an int, two strings, then
     * the selected byte.
     */
    constructor(`in`: Parcel) {
        weeklyAdFlyerId = `in`.readLong()
        weeklyAdFlyerPageId = `in`.readLong()
        weeklyAdFlyerPageCode = `in`.readString()
        weeklyAdFlyerPageNumber = `in`.readInt()
        mediaPath = `in`.readString()
        pageMediaPath = `in`.readString()
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        selected = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(weeklyAdFlyerId)
        dest.writeLong(weeklyAdFlyerPageId)
        dest.writeString(weeklyAdFlyerPageCode)
        dest.writeInt(weeklyAdFlyerPageNumber)
        dest.writeString(mediaPath)
        dest.writeString(pageMediaPath)
        dest.writeByte((if (selected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerModel> {
        override fun createFromParcel(parcel: Parcel): FlyerModel {
            return FlyerModel(parcel)
        }

        override fun newArray(size: Int): Array<FlyerModel?> {
            return arrayOfNulls(size)
        }
    }

}
