/*
 * Point-of-sale transaction record that Gson fills from capitalised JSON keys and that Android can
 * pass between components as a Parcelable. Dates and times stay as the strings received, and
 * storeId is a string here. The Parcel constructor and writeToParcel must keep the same order and
 * types for all eleven fields, because the Parcel stores no names. isTransactionVoid travels as a
 * single byte. toString lists every field in one line.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TransactionModel() : Parcelable {
    @SerializedName("StoreId")
    var storeId: String? = null

    @SerializedName("PosDateTime")
    var posDateTime: String? = null

    @SerializedName("PosId")
    var posId: Long = 0

    @SerializedName("TranId")
    var tranId: Long = 0

    @SerializedName("StartDateTime")
    var startDateTime: String? = null

    @SerializedName("ClubCardId")
    var clubCardId: String? = null

    @SerializedName("CreatedAt")
    var createdAt: String? = null

    @SerializedName("UpdatedBy")
    var updatedBy: Long = 0

    @SerializedName("TotalAmount")
    var totalAmount: Double = 0.0

    @SerializedName("StoreName")
    var storeName: String? = null

    @SerializedName("IsTransactionVoid")
    var isTransactionVoid: Boolean = false

    /**
     * The order mirrors writeToParcel: string, string, two longs, three strings, long, double,
     * string, byte.
     */
    constructor(`in`: Parcel) : this() {
        storeId = `in`.readString()
        posDateTime = `in`.readString()
        posId = `in`.readLong()
        tranId = `in`.readLong()
        startDateTime = `in`.readString()
        clubCardId = `in`.readString()
        createdAt = `in`.readString()
        updatedBy = `in`.readLong()
        totalAmount = `in`.readDouble()
        storeName = `in`.readString()
        // Any nonzero byte means true; writeToParcel writes 1 or 0.
        isTransactionVoid = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(posDateTime)
        dest.writeLong(posId)
        dest.writeLong(tranId)
        dest.writeString(startDateTime)
        dest.writeString(clubCardId)
        dest.writeString(createdAt)
        dest.writeLong(updatedBy)
        dest.writeDouble(totalAmount)
        dest.writeString(storeName)
        dest.writeByte((if (isTransactionVoid) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * String fields appear in single quotes and a null one prints as null, so a fresh instance
     * starts with Transaction{storeId='null', posDateTime='null', posId=0.
     */
    override fun toString(): String {
        return "Transaction{" +
                "storeId='" + storeId + '\'' +
                ", posDateTime='" + posDateTime + '\'' +
                ", posId=" + posId +
                ", tranId=" + tranId +
                ", startDateTime='" + startDateTime + '\'' +
                ", clubCardId='" + clubCardId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedBy=" + updatedBy +
                ", totalAmount=" + totalAmount +
                ", storeName='" + storeName + '\'' +
                ", isTransactionVoid=" + isTransactionVoid +
                '}'
    }

    /**
     * A named companion gives the class the static CREATOR field that Android needs to rebuild a
     * TransactionModel.
     */
    companion object CREATOR : Parcelable.Creator<TransactionModel> {
        override fun createFromParcel(`in`: Parcel): TransactionModel {
            return TransactionModel(`in`)
        }

        override fun newArray(size: Int): Array<TransactionModel?> {
            return arrayOfNulls(size)
        }
    }
}
