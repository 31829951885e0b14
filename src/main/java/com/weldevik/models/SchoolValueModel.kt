/*
 * Pairs a string key with an optional Value of school address fields. Gson reads both from JSON by
 * the exact @SerializedName keys, including the spaced Associated Store key, and the pair travels
 * between Android components as a Parcelable. writeToParcel writes the key, then a 0/1 presence
 * flag, then the eight Value strings. CREATOR reads that same sequence and builds a Value only
 * when the flag is nonzero, so a null value survives the round trip. The two methods must be
 * changed together.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Key/value model class for a school entry
 */
class SchoolValueModel() : Parcelable {

    /**
     * key starts as an empty string, but createFromParcel replaces it with whatever readString
     * returns, and that can be null.
     */
    @SerializedName("key")
    var key: String? = ""

    @SerializedName("value")
    @JvmField
    var value: Value?=null

    constructor(key: String, valueModel: Value):this(){
        this.key=key
        this.value=valueModel
    }

    /**
     * Value is an inner class, so each instance holds a reference to its enclosing
     * SchoolValueModel and has to be created through one, as createFromParcel does with
     * model.Value().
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
     * The key is written, then a flag and every field of the value when present; createFromParcel
     * reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for the field writes that follow.
        val v = value
        dest.writeInt(if (v == null) 0 else 1)
        if (v != null) {
            dest.writeString(v.addressName)
            dest.writeString(v.name)
            dest.writeString(v.associatedStore)
            dest.writeString(v.street)
            dest.writeString(v.state)
            dest.writeString(v.city)
            dest.writeString(v.zipCoe)
            dest.writeString(v.vendLegCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolValueModel> = object : Parcelable.Creator<SchoolValueModel> {
            // Reads the fields back in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): SchoolValueModel {
                val model = SchoolValueModel()
                model.key = parcel.readString()
                // A zero flag leaves model.value null, and any other number means the eight
                // strings follow, in the order writeToParcel wrote them.
                if (parcel.readInt() != 0) {
                    val v = model.Value()
                    v.addressName = parcel.readString()
                    v.name = parcel.readString()
                    v.associatedStore = parcel.readString()
                    v.street = parcel.readString()
                    v.state = parcel.readString()
                    v.city = parcel.readString()
                    v.zipCoe = parcel.readString()
                    v.vendLegCode = parcel.readString()
                    model.value = v
                }
                return model
            }

            override fun newArray(size: Int): Array<SchoolValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
