/*
 * Carries a name, an integer amount, a unit and a dvp string between Android components as a
 * Parcelable. A Parcel is read in the order it was written, so writeToParcel and the init block
 * must both keep the order string, int, string, string.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class ContentsModel(`in`: Parcel) : Parcelable {
    var name: String? = null
    var amount = 0
    var unit: String? = null
    var dvp: String? = null
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(amount)
        dest.writeString(unit)
        dest.writeString(dvp)
    }

    override fun toString(): String {
        return "ContentsBean{" +
                "name='" + name + '\'' +
                ", amount=" + amount +
                ", unit='" + unit + '\'' +
                ", dvp='" + dvp + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentsModel> =
            object : Parcelable.Creator<ContentsModel> {
                override fun createFromParcel(`in`: Parcel): ContentsModel {
                    return ContentsModel(`in`)
                }

                // Gives an array of the requested size with every slot null, for the framework to
                // fill.
                override fun newArray(size: Int): Array<ContentsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Runs from the primary constructor and reads the values back in the same order writeToParcel
     * wrote them.
     */
    init {
        name = `in`.readString()
        amount = `in`.readInt()
        unit = `in`.readString()
        dvp = `in`.readString()
    }
}
