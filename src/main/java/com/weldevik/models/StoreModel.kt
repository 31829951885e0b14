/*
 * Store record that Gson fills from the JSON keys given by @SerializedName and that Android can
 * pass between components as a Parcelable. The Parcel constructor and writeToParcel form a pair
 * that must stay in step, field by field and type by type, because a Parcel carries no field
 * names. ecommerceUrl and the derived address are not part of that pair. The ecommerceUrl getter
 * normalises its backing field when read, and address joins the two app titles into two lines of
 * text.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class StoreModel() : Parcelable
{
    // Never null; a scheme-less URL gets "http://" prepended
    @SerializedName("ecommerceURL")
    var ecommerceUrl: String? = null
        get()
        {
            // Gson may leave null here. It is replaced by an empty string and kept in the field,
            // so later reads also see the empty string.
            if(field==null)
            {
                field = ""
            }
            // An empty value gets no scheme and is returned as it is.
            if(!TextUtils.isEmpty(field))
            {
                // The check is case-sensitive and its result is written back to the field. A value
                // without a scheme, such as a bare host name, gets the prefix once, and later
                // reads find it already there.
                if(!field!!.startsWith("http://") && !field!!.startsWith("https://"))
                field = "http://$field"
            }
            return field
        }

    @SerializedName("storecode")
    var storeCode: String? = ""

    @SerializedName("storeid")
    var storeId: Long=0

    @SerializedName("name")
    var storeName: String?=null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("apptitle1")
    var appTitle1: String?=null
    @SerializedName("apptitle2")
    var appTitle2: String?=null

    @SerializedName("isHomeStore")
    var isHomeStore: Boolean = false

    @SerializedName("isBrowseStore")
    var isBrowseStore: Boolean = false

    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("storehours")
    var storeHours: String?=null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("homeStoreIntercomName")
    var homeStoreIntercomName: String? = null

    @SerializedName("surveyImageMediaPath")
    var surveyImageMediaPath: String? = null
    @SerializedName("surveyURL")
    var surveyURL: String? = null

    @SerializedName("storeaisleavailable")
    var isStoreAisleAvailable: Boolean = false

    @SerializedName("storeFloorMap")
    var storeFloorMap: String? = null

    // Reads in exactly the order writeToParcel writes. Moving one read or write shifts every later
    // field onto the wrong bytes.
    constructor(parcel: Parcel) : this() {
        storeId = parcel.readLong()
        storeCode = parcel.readString()
        storeName = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        appTitle1 = parcel.readString()
        appTitle2 = parcel.readString()
        // Booleans travel as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        isHomeStore = parcel.readByte() != 0.toByte()
        isBrowseStore = parcel.readByte() != 0.toByte()
        distance = parcel.readDouble()
        storeHours = parcel.readString()
        phone = parcel.readString()
        homeStoreIntercomName = parcel.readString()
        surveyImageMediaPath = parcel.readString()
        surveyURL = parcel.readString()
        isStoreAisleAvailable = parcel.readByte() != 0.toByte()
        storeFloorMap = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(storeId)
        parcel.writeString(storeCode)
        parcel.writeString(storeName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(appTitle1)
        parcel.writeString(appTitle2)
        parcel.writeByte(if (isHomeStore) 1 else 0)
        parcel.writeByte(if (isBrowseStore) 1 else 0)
        parcel.writeDouble(distance)
        parcel.writeString(storeHours)
        parcel.writeString(phone)
        parcel.writeString(homeStoreIntercomName)
        parcel.writeString(surveyImageMediaPath)
        parcel.writeString(surveyURL)
        parcel.writeByte(if (isStoreAisleAvailable) 1 else 0)
        parcel.writeString(storeFloorMap)
    }

    override fun describeContents(): Int {
        return 0
    }

    // A named companion gives the class the static CREATOR field that Android looks up to rebuild
    // a StoreModel from a Parcel.
    companion object CREATOR : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel): StoreModel {
            return StoreModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreModel?> {
            return arrayOfNulls(size)
        }
    }

    // trimIndent strips the shared indentation and the blank first and last lines, so titles "A"
    // and "B" give "A\nB". A null title appears as the text null.
    fun getAddress(): String {
        return """
             $appTitle1
             $appTitle2
             """.trimIndent()
    }

    // Property form of getAddress, as some callers read it.
    val address: String
        // Renamed on the JVM because the default getter name would clash with the getAddress()
        // function above.
        @JvmName("addressValue")
        get() = getAddress()
}
