/*
 * Result of a wallet redemption as Gson maps it from JSON: the wallet and transaction ids, the
 * balance left afterwards and a gs1Code string. It is also passed between Android components as a
 * Parcelable. The Parcel constructor reads two longs, a double and a string in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletRedeemTransactionModel : Parcelable {
    @SerializedName("walletId")
    var walletId: Long = 0

    @SerializedName("walletTransactionId")
    var walletTransactionId: Long = 0

    @SerializedName("resultingBalance")
    var resultingBalance = 0.0

    /**
     * Nullable; writeString and readString carry a null value through the parcel unchanged.
     */
    @SerializedName("gs1Code")
    var gs1Code: String? = null

    /**
     * Order here must mirror writeToParcel exactly: walletId, then walletTransactionId, then
     * resultingBalance, then gs1Code.
     */
    constructor(`in`: Parcel) {
        walletId = `in`.readLong()
        walletTransactionId = `in`.readLong()
        resultingBalance = `in`.readDouble()
        gs1Code = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(walletId)
        dest.writeLong(walletTransactionId)
        dest.writeDouble(resultingBalance)
        dest.writeString(gs1Code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WalletRedeemTransactionBean{" +
                "walletId=" + walletId +
                ", walletTransactionId=" + walletTransactionId +
                ", resultingBalance=" + resultingBalance +
                ", gs1Code='" + gs1Code + '\'' +
                '}'
    }

    /**
     * The framework looks up this CREATOR by name when it unparcels the class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRedeemTransactionModel> =
            object : Parcelable.Creator<WalletRedeemTransactionModel> {
                override fun createFromParcel(`in`: Parcel): WalletRedeemTransactionModel {
                    return WalletRedeemTransactionModel(`in`)
                }

                override fun newArray(size: Int): Array<WalletRedeemTransactionModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
