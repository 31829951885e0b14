package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Key/value model class for a school entry
 */
class SchoolValueModel() : Parcelable {

    @SerializedName("key")
    var key: String? = ""

    @SerializedName("value")
    @JvmField
    var value: Value?=null

    /**
     * Builds an entry from a key and an already made Value, which needs an outer instance because
     * Value is an inner class.
     */
    constructor(key: String, valueModel: Value):this(){
        this.key=key
        this.value=valueModel
    }

    /**
     * Keys such as "Associated Store" and the upper-case names must match the JSON exactly for
     * Gson to fill these fields.
     */
    inner class Value{

        @SerializedName("AddressName")
        var addressName: String?=null

        @SerializedName("Name")
        @JvmField
        var name: String?=null

        @SerializedName("Associated Store")
        var associatedStore: String?=null

        @SerializedName("STREET")
        var street: String?=null

        @SerializedName("STATE")
        var state: String?=null

        @SerializedName("CITY")
        @JvmField
        var city: String?=null

        @SerializedName("ZIPCODE")
        @JvmField
        var zipCoe: String?=null

        @SerializedName("VendLegCode")
        var vendLegCode: String?=null

    }

    /**
     * Only the key is written, and createFromParcel reads nothing back, so a parcelled entry
     * returns with key "" and a null value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolValueModel> = object : Parcelable.Creator<SchoolValueModel> {
            // The parcel is not read; the result is a fresh instance with default fields.
            override fun createFromParcel(parcel: Parcel): SchoolValueModel {
                return SchoolValueModel()
            }

            override fun newArray(size: Int): Array<SchoolValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
