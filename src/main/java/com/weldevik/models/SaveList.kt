/*
 * Carries one shopping list's id, name, description, item count, timestamp, default flag and
 * sharer details. Gson fills it from JSON through the @SerializedName keys, and it passes between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the fields
 * in the same order. The boxed number and boolean fields go through writeValue/readValue, which
 * tag each value with its type and so carry a null through the round trip.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Shopping list model class
 */
open class SaveList() : Parcelable {

    @SerializedName("shoppingListId")
    var shoppingListId: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * These fields are protected, so subclasses of this open class can read the count and the
     * timestamp.
     */
    @SerializedName("itemCount")
    protected var itemCount: Int? = null

    @SerializedName("modifiedTimeStamp")
    protected var modifiedTimeStamp: String? = null

    @SerializedName("default")
    var defaultList: Boolean? = null

    @SerializedName("shoppingListSharedId")
    var shoppingListSharedId: Long? = null

    @SerializedName("sharerCustomerId")
    var sharerCustomerId: Int? = null

    @SerializedName("sharerName")
    var sharerName: String? = null

    @SerializedName("sharerEmail")
    var sharerEmail: String? = null

    /**
     * readValue returns whatever type the written tag names. The safe cast turns a null or an
     * unexpected type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        shoppingListId = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        description = parcel.readString()
        itemCount = parcel.readValue(Int::class.java.classLoader) as? Int
        modifiedTimeStamp = parcel.readString()
        defaultList = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        shoppingListSharedId = parcel.readValue(Long::class.java.classLoader) as? Long
        sharerCustomerId = parcel.readValue(Int::class.java.classLoader) as? Int
        sharerName = parcel.readString()
        sharerEmail = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(shoppingListId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(itemCount)
        parcel.writeString(modifiedTimeStamp)
        parcel.writeValue(defaultList)
        parcel.writeValue(shoppingListSharedId)
        parcel.writeValue(sharerCustomerId)
        parcel.writeString(sharerName)
        parcel.writeString(sharerEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives SaveList the static CREATOR field that Android's Parcel
     * requires, while the companion itself implements Parcelable.Creator.
     */
    companion object CREATOR : Parcelable.Creator<SaveList> {
        override fun createFromParcel(parcel: Parcel): SaveList {
            return SaveList(parcel)
        }

        override fun newArray(size: Int): Array<SaveList?> {
            return arrayOfNulls(size)
        }
    }

}
