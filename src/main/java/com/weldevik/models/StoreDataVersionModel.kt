/*
 * Holds version strings for store data sets such as promotions, billboards, coupons and aisles.
 * Gson fills these fields, and the object is passed between components as a Parcelable. The Parcel
 * constructor reads seven strings in the same order writeToParcel writes them, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class StoreDataVersionModel() : Parcelable {
    var storePromotionVersion: String? = null
    var billboardVersion: String? = null
    var storeInfoVersion: String? = null

    /**
     * The JSON key is adflyerVersion with a lower-case f, so this annotation lets Gson fill
     * adFlyerVersion; the other fields rely on their own names matching the keys.
     */
    @SerializedName("adflyerVersion")
    var adFlyerVersion: String? = null
    var loyaltyRewardsProductsVersion: String? = null
    var couponsVersion: String? = null
    var aisleVersion: String? = null
    var aisleVersionSync: String? = null
    var billboardVersionSync: String? = null
    var storePromotionVersionSync: String? = null
    var adFlyerVersionSync: String? = null
    var loyaltyRewardsProductsVersionSync: String? = null
    var couponsVersionSync: String? = null

    /**
     * Read order must match writeToParcel exactly, since each readString takes the next string no
     * matter which field wrote it.
     */
    constructor(parcel: Parcel) : this() {
        storePromotionVersion = parcel.readString()
        billboardVersion = parcel.readString()
        storeInfoVersion = parcel.readString()
        adFlyerVersion = parcel.readString()
        loyaltyRewardsProductsVersion = parcel.readString()
        couponsVersion = parcel.readString()
        aisleVersion = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storePromotionVersion)
        parcel.writeString(billboardVersion)
        parcel.writeString(storeInfoVersion)
        parcel.writeString(adFlyerVersion)
        parcel.writeString(loyaltyRewardsProductsVersion)
        parcel.writeString(couponsVersion)
        parcel.writeString(aisleVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDataVersionModel> {
        override fun createFromParcel(parcel: Parcel): StoreDataVersionModel {
            return StoreDataVersionModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreDataVersionModel?> {
            return arrayOfNulls(size)
        }
    }
}
