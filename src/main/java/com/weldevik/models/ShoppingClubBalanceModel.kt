/*
 * Holds one shopping club's balance figures as plain mutable properties and carries them between
 * Android components as a Parcelable. writeToParcel writes the nineteen fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. The CREATOR companion is what the
 * framework calls to rebuild single instances or arrays. An instance made with the no-argument
 * constructor starts with id -1, zero numbers and empty strings.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class ShoppingClubBalanceModel() : Parcelable {

    /**
     * Only the no-argument constructor leaves this at -1; the Parcel constructor replaces it with
     * whatever long was written.
     */
    var clubPromotionId: Long = -1
    /**
     * String fields are nullable because Parcel.readString returns null when null was written, so
     * a null survives the round trip instead of turning into an empty string.
     */
    var name: String? = ""
    var description: String? = ""
    var collectWalletAccountId: Long = 0
    var collectBalance: Double = 0.0
    var collectLimit: Double = 0.0
    var collectUnit: String? = ""
    var rewardWalletAccountId: Long = 0
    var rewardBalance: Double = 0.0
    var mediaPath: String? = ""
    var totalEarned: Double = 0.0
    var latestActivityTS: String? = ""
    var latestActivityAmount: Double = 0.0
    var nextExpirationTS: String? = ""
    var nextExpirationAmount: Double = 0.0
    var indicatorType: String? = ""
    var message1: String? = ""
    var message2: String? = ""
    var message3: String? = ""

    /**
     * Each read must use the same type and position as the matching write, since a Parcel stores
     * no field names; swapping the name and description reads here would silently exchange their
     * values.
     */
    constructor(parcel: Parcel) : this() {
        clubPromotionId = parcel.readLong()
        name = parcel.readString()
        description = parcel.readString()
        collectWalletAccountId = parcel.readLong()
        collectBalance = parcel.readDouble()
        collectLimit = parcel.readDouble()
        collectUnit = parcel.readString()
        rewardWalletAccountId = parcel.readLong()
        rewardBalance = parcel.readDouble()
        mediaPath = parcel.readString()
        totalEarned = parcel.readDouble()
        latestActivityTS = parcel.readString()
        latestActivityAmount = parcel.readDouble()
        nextExpirationTS = parcel.readString()
        nextExpirationAmount = parcel.readDouble()
        indicatorType = parcel.readString()
        message1 = parcel.readString()
        message2 = parcel.readString()
        message3 = parcel.readString()
    }

    /**
     * flags is ignored; any new field must be written at the same position where the Parcel
     * constructor reads it, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(clubPromotionId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(collectWalletAccountId)
        parcel.writeDouble(collectBalance)
        parcel.writeDouble(collectLimit)
        parcel.writeString(collectUnit)
        parcel.writeLong(rewardWalletAccountId)
        parcel.writeDouble(rewardBalance)
        parcel.writeString(mediaPath)
        parcel.writeDouble(totalEarned)
        parcel.writeString(latestActivityTS)
        parcel.writeDouble(latestActivityAmount)
        parcel.writeString(nextExpirationTS)
        parcel.writeDouble(nextExpirationAmount)
        parcel.writeString(indicatorType)
        parcel.writeString(message1)
        parcel.writeString(message2)
        parcel.writeString(message3)
    }

    override fun toString(): String {
        return "ShoppingClubBalanceModel(clubPromotionId=$clubPromotionId, name=$name, description=$description, collectWalletAccountId=$collectWalletAccountId, collectBalance=$collectBalance, collectLimit=$collectLimit, collectUnit=$collectUnit, rewardWalletAccountId=$rewardWalletAccountId, rewardBalance=$rewardBalance, mediaPath=$mediaPath, totalEarned=$totalEarned, latestActivityTS=$latestActivityTS, latestActivityAmount=$latestActivityAmount, nextExpirationTS=$nextExpirationTS, nextExpirationAmount=$nextExpirationAmount, indicatorType=$indicatorType, message1=$message1, message2=$message2, message3=$message3)"
    }

    /**
     * Returns 0 because the object holds no file descriptors that would need the special
     * marshalling flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR and implement Parcelable.Creator, because the framework
     * looks up a static CREATOR field to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingClubBalanceModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingClubBalanceModel {
            return ShoppingClubBalanceModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ShoppingClubBalanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
