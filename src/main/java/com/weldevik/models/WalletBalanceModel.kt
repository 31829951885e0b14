/*
 * Describes one wallet transaction as Gson reads it from JSON, with store and non-store
 * timestamps, an amount, info text and coupon and app titles, and moves it through Android
 * Parcels. writeToParcel writes the long type id, then the double amount, then nine strings. The
 * Parcel constructor reads them back in exactly that sequence, so a new field must go at the same
 * position in both. CREATOR is how the framework rebuilds an instance, by calling that
 * constructor.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletBalanceModel : Parcelable {
    /**
     * Declared first but parcelled fifth, after walletTransactionTS; parcel order comes from the
     * constructor and writeToParcel, not from declaration order.
     */
    @SerializedName("transactionStoreTS")
    var walletTransactionStoreTS: String? = null
    @SerializedName("walletTransactionTypeId")
    var walletTransactionTypeId: Long = 0
    @SerializedName("amount")
    var amount = 0.0
    @SerializedName("info")
    var walletInfo: String? = null
    @SerializedName("transactionTS")
    var walletTransactionTS: String? = null
    @SerializedName("expirationStoreTS")
    var walletExpirationStoreTS: String? = null
    @SerializedName("expirationTS")
    var walletExpirationTS: String? = null

    @SerializedName("appTitle1")
    var appTitle1: String? = null

    @SerializedName("appTitle2")
    var appTitle2: String? = null

    @SerializedName("couponTitle")
    var couponTitle: String? = null

    @SerializedName("couponDescription")
    var couponDescription: String? = null

    /**
     * Any of the nine strings may come back null, because writeString accepts null and readString
     * returns it unchanged.
     */
    constructor(`in`: Parcel) {
        walletTransactionTypeId = `in`.readLong()
        amount = `in`.readDouble()
        walletInfo = `in`.readString()
        walletTransactionTS = `in`.readString()
        walletTransactionStoreTS = `in`.readString()
        walletExpirationTS = `in`.readString()
        walletExpirationStoreTS = `in`.readString()
        appTitle1 = `in`.readString()
        appTitle2 = `in`.readString()
        couponTitle = `in`.readString()
        couponDescription = `in`.readString()
    }

    /**
     * Primitives go first and strings after, matching the read sequence in the Parcel constructor
     * one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(walletTransactionTypeId)
        dest.writeDouble(amount)
        dest.writeString(walletInfo)
        dest.writeString(walletTransactionTS)
        dest.writeString(walletTransactionStoreTS)
        dest.writeString(walletExpirationTS)
        dest.writeString(walletExpirationStoreTS)
        dest.writeString(appTitle1)
        dest.writeString(appTitle2)
        dest.writeString(couponTitle)
        dest.writeString(couponDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Debug text with its own label; null strings print as null inside the quotes.
     */
    override fun toString(): String {
        return "WalletBalanceBean{" +
                "walletTransactionTypeId=" + walletTransactionTypeId +
                ", amount=" + amount +
                ", walletInfo='" + walletInfo + '\'' +
                ", walletTransactionTS='" + walletTransactionTS + '\'' +
                ", walletTransactionStoreTS='" + walletTransactionStoreTS + '\'' +
                ", walletExpirationTS='" + walletExpirationTS + '\'' +
                ", walletExpirationStoreTS='" + walletExpirationStoreTS + '\'' +
                ", appTitle1='" + appTitle1 + '\'' +
                ", appTitle2='" + appTitle2 + '\'' +
                ", couponTitle='" + couponTitle + '\'' +
                ", couponDescription='" + couponDescription + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceModel> =
            object : Parcelable.Creator<WalletBalanceModel> {
                override fun createFromParcel(`in`: Parcel): WalletBalanceModel {
                    return WalletBalanceModel(`in`)
                }

                // Called by the framework to size arrays of this type; the slots start as null.
                override fun newArray(size: Int): Array<WalletBalanceModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
