/*
 * Defines a Parcelable flyer card that carries a name, subtext, an image URL, an optional nested
 * WeeklyAdFlyerModel and a position.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class FlyerCardModel() : Parcelable {
    var cardName : String? = ""
    var cardSubText : String? = null
    var imageUrl : String? = null
    var weeklyAdFlayer : WeeklyAdFlyerModel? = null
    var position : Int = 0

    /**
     * Reads values in the same order that writeToParcel writes them. A Parcel carries no field
     * names, so reordering either side shifts every later value. A null cardName that was written
     * out comes back null, not as the empty default.
     */
    constructor(parcel: Parcel) : this() {
        cardName = parcel.readString()
        cardSubText = parcel.readString()
        imageUrl = parcel.readString()
        weeklyAdFlayer = parcel.readParcelable(WeeklyAdFlyerModel::class.java.classLoader)
        position = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.writeString(cardName)
        parcel.writeString(cardSubText)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(weeklyAdFlayer , flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerCardModel> {
        override fun createFromParcel(parcel: Parcel): FlyerCardModel {
            return FlyerCardModel(parcel)
        }

        override fun newArray(size: Int): Array<FlyerCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
