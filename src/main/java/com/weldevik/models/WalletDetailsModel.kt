/*
 * Aggregates a wallet's balance with counts and amounts for activated, redeemed, reward and
 * receipt entries, plus a list of WalletBalanceDetailsModel items, as Gson maps them from JSON. It
 * carries all of this across Android Parcels. Nine doubles are written first and the typed list
 * last, and the Parcel constructor reads the same sequence. The list is filled through
 * WalletBalanceDetailsModel's CREATOR, so that class's parcel format is nested inside this one.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletDetailsModel : Parcelable {
    /**
     * The Parcel constructor fills this preset list in place with readTypedList, so it must be
     * non-null at that point; the !! there throws otherwise.
     */
    @SerializedName("balanceDetails")
    var walletBalanceDetailsList: ArrayList<WalletBalanceDetailsModel>? = ArrayList()

    @SerializedName("walletBalance")
    var walletBalance = 0.0

    /**
     * Counts are typed as Double, so toString prints them with a decimal part, for example 3.0.
     */
    @SerializedName("activatedCount")
    var activatedCount = 0.0

    @SerializedName("activatedAmount")
    var activatedAmount = 0.0

    @SerializedName("redeemedCount")
    var redeemedCount = 0.0

    @SerializedName("redeemedAmount")
    var redeemedAmount = 0.0

    @SerializedName("rewardCount")
    var rewardCount = 0.0

    @SerializedName("rewardAmount")
    var rewardAmount = 0.0

    @SerializedName("receiptCount")
    var receiptCount = 0.0

    @SerializedName("receiptAmount")
    var receiptAmount = 0.0

    constructor(`in`: Parcel) {
        walletBalance = `in`.readDouble()
        activatedCount = `in`.readDouble()
        activatedAmount = `in`.readDouble()
        redeemedCount = `in`.readDouble()
        redeemedAmount = `in`.readDouble()
        rewardCount = `in`.readDouble()
        rewardAmount = `in`.readDouble()
        receiptCount = `in`.readDouble()
        receiptAmount = `in`.readDouble()
        // Read last because writeToParcel writes the list after all nine doubles; each item is
        // rebuilt by WalletBalanceDetailsModel's CREATOR.
        `in`.readTypedList(walletBalanceDetailsList!!, WalletBalanceDetailsModel.Companion.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(walletBalance)
        dest.writeDouble(activatedCount)
        dest.writeDouble(activatedAmount)
        dest.writeDouble(redeemedCount)
        dest.writeDouble(redeemedAmount)
        dest.writeDouble(rewardCount)
        dest.writeDouble(rewardAmount)
        dest.writeDouble(receiptCount)
        dest.writeDouble(receiptAmount)
        // Delegates each item to WalletBalanceDetailsModel.writeToParcel, so that class's field
        // order governs this part of the stream.
        dest.writeTypedList(walletBalanceDetailsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WalletDetailsBean{" +
                "walletBalance=" + walletBalance +
                ", activatedCount=" + activatedCount +
                ", activatedAmount=" + activatedAmount +
                ", redeemedCount=" + redeemedCount +
                ", redeemedAmount=" + redeemedAmount +
                ", rewardCount=" + rewardCount +
                ", rewardAmount=" + rewardAmount +
                ", receiptCount=" + receiptCount +
                ", receiptAmount=" + receiptAmount +
                ", walletBalanceDetailsList=" + walletBalanceDetailsList +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletDetailsModel> =
            object : Parcelable.Creator<WalletDetailsModel> {
                override fun createFromParcel(`in`: Parcel): WalletDetailsModel {
                    return WalletDetailsModel(`in`)
                }

                override fun newArray(size: Int): Array<WalletDetailsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
