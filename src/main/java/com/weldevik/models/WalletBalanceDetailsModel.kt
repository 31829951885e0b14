/*
 * Holds one balance detail, an expiration timestamp string and a numeric value, which Gson fills
 * through the SerializedName keys. It travels between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletBalanceDetailsModel : Parcelable {
    @SerializedName("expirationts")
    var walletExpirationTs: String? = null
    @SerializedName("value")
    var walletValue = 0.0

    /**
     * Reads the string first, then the double; this order must match writeToParcel or each value
     * lands in the wrong field.
     */
    constructor(`in`: Parcel) {
        walletExpirationTs = `in`.readString()
        walletValue = `in`.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletExpirationTs)
        dest.writeDouble(walletValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Debug text only; it uses its own label rather than the class name, so search logs for
        // that label.
        return "WalletBalanceDetailsBean{" +
                "walletExpirationTs='" + walletExpirationTs + '\'' +
                ", walletValue=" + walletValue +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceDetailsModel> =
            object : Parcelable.Creator<WalletBalanceDetailsModel> {
                override fun createFromParcel(`in`: Parcel): WalletBalanceDetailsModel {
                    return WalletBalanceDetailsModel(`in`)
                }

                override fun newArray(size: Int): Array<WalletBalanceDetailsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
