/*
 * Holds one account transaction that Gson reads from JSON, and formats its earn value and expiry
 * for display. The formatting helpers get the currency from Configuration and do date parsing and
 * day counts through DateOperations.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.Configuration
import com.weldevik.utils.DateOperations
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class AccountTransactionModel() : Parcelable {

    @SerializedName("posDateTime")
    private var posDateTime: Long = 0

    @SerializedName("posId")
    private var posId: Long = 0

    @SerializedName("tranId")
    private var tranId: Long = 0

    @SerializedName("clubCardId")
    private var clubCardId: Long = 0

    @SerializedName("startDateTime")
    private var startDateTime: Long = 0

    @SerializedName("xexpirationDate")
    var expirationDate: Long = 0
        private set

    @SerializedName("storeName")
    private var storeName: String? = null

    @SerializedName("earnValue")
    var earnValue: Double = 0.0
        private set

    @SerializedName("redeemValue")
    private var redeemValue: Double = 0.0

    @SerializedName("reasonDescription")
    private var reasonDescription: String? = null

    @SerializedName("storeId")
    private var storeId: Long = 0

    @SerializedName("tStartDateTime")
    val tStartDateTime = ""

    @SerializedName("tExpirationDate")
    var tExpirationDate: String? = null
        private set

    constructor(parcel: Parcel) : this()

    /**
     * Joins the configured currency and the value, rounded to two decimals, with a space: currency
     * "$" and 12.5 give "$ 12.50". The decimal separator follows the default locale, and a null
     * Configuration instance throws.
     */
    fun earnValue(): String {
        return java.lang.String.format(
            "%s %s",
            Configuration.getInstance()!!.getCurrency(),
            java.lang.String.format("%.2f", earnValue)
        );
    }

    fun expiryDate(): String? {
        return DateOperations.getTransactionDate(tExpirationDate)
    }

    /**
     * Parses tExpirationDate as yyyy-MM-dd and returns true when getDays gives 7 or less, which
     * includes zero and negative results; a null tExpirationDate throws.
     */
    fun isExpiring(): Boolean {
        return DateOperations.getDays(tExpirationDate!!, SimpleDateFormat("yyyy-MM-dd")) <= 7
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountTransactionModel> {
        override fun createFromParcel(parcel: Parcel): AccountTransactionModel {
            return AccountTransactionModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountTransactionModel?> {
            return arrayOfNulls(size)
        }
    }
}
