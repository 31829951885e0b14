/*
 * Carries one recipe ingredient, kept as text name, amount and unit plus whether it has been
 * added, and passes it between components through Parcel. Its only constructor is protected and
 * reads a parcel, so instances come from CREATOR or from subclasses.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

open class IngredientsModel : Parcelable {
    var name: String? = null
    var amount: String? = null
    var unit: String? = null

    var isAdded = false

    protected constructor(`in`: Parcel) {
        name = `in`.readString()
        amount = `in`.readString()
        unit = `in`.readString()
        // isAdded travels as one byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true; the read order must match writeToParcel.
        isAdded = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeByte((if (isAdded) 1 else 0).toByte())
    }

    override fun toString(): String {
        return "IngredientsBean{" +
                "name='" + name + '\'' +
                ", amount='" + amount + '\'' +
                ", unit='" + unit + '\'' +
                ", isAdded=" + isAdded +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientsModel> = object : Parcelable.Creator<IngredientsModel> {
            override fun createFromParcel(`in`: Parcel): IngredientsModel {
                return IngredientsModel(`in`)
            }

            override fun newArray(size: Int): Array<IngredientsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
