/*
 * Describes one carousel entry with its name, media path and a deep link with its value, and
 * passes it between Android components as a Parcelable. toString prints all five fields.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class CarouselItemModel() : Parcelable {
    var carouselItemID: Long = 0
    var name: String? = null
    var userActionDeepLink: String? = null
    var userActionValue: String? = null
    var mediaPath: String? = null

    /**
     * Reads a long and then four strings, the same order writeToParcel uses. A field added to one
     * method must be added at the same position in the other.
     */
    constructor(parcel: Parcel) : this() {
        carouselItemID = parcel.readLong()
        name = parcel.readString()
        userActionDeepLink = parcel.readString()
        userActionValue = parcel.readString()
        mediaPath = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(carouselItemID)
        parcel.writeString(name)
        parcel.writeString(userActionDeepLink)
        parcel.writeString(userActionValue)
        parcel.writeString(mediaPath)
    }

    override fun toString(): String {
        return "CarouselItemModel(carouselItemID=$carouselItemID, name=$name, userActionDeepLink=$userActionDeepLink, userActionValue=$userActionValue, mediaPath=$mediaPath)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild carousel items and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CarouselItemModel> {
        override fun createFromParcel(parcel: Parcel): CarouselItemModel {
            return CarouselItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CarouselItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
