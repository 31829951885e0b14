/*
 * Holds one dated event with its type, amount, resulting balance and info text, and carries it
 * through a Parcel. The Parcel constructor reads the seven fields in exactly the order
 * writeToParcel writes them, and CREATOR is what the framework calls to rebuild it.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class ShoppingClubDetailsModel() : Parcelable {

    var eventTS: String? = ""
    var eventTypeCode: String? = ""
    var amount = 0.0
    var newBalance = 0.0
    var info: String? = ""
    var eventTypeName: String? = ""
    var inTheFuture = false

    constructor(parcel: Parcel) : this() {
        eventTS = parcel.readString()
        eventTypeCode = parcel.readString()
        amount = parcel.readDouble()
        newBalance = parcel.readDouble()
        info = parcel.readString()
        eventTypeName = parcel.readString()
        // The flag travels as one byte: true is written as 1, and on read any non-zero byte counts
        // as true, so 1 gives true and 0 gives false.
        inTheFuture = (parcel.readByte() != 0.toByte())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventTS)
        parcel.writeString(eventTypeCode)
        parcel.writeDouble(amount)
        parcel.writeDouble(newBalance)
        parcel.writeString(info)
        parcel.writeString(eventTypeName)
        parcel.writeByte(if (inTheFuture) 1 else 0)
    }

    override fun toString(): String {
        return "ShoppingClubDetails(eventTS=$eventTS, eventTypeCode=$eventTypeCode, amount=$amount, newBalance=$newBalance, info=$info, eventTypeName=$eventTypeName, inTheFuture=$inTheFuture)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingClubDetailsModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingClubDetailsModel {
            return ShoppingClubDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingClubDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
