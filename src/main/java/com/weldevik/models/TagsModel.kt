/*
 * Tag entry that Gson reads and that Android can pass between components as a Parcelable. @Expose
 * marks every field, which matters for Gson setups that skip unexposed fields. The Parcel
 * constructor reads the four fields in the order writeToParcel writes them, with isSelected as one
 * byte.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TagsModel() : Parcelable {

    @Expose
    @SerializedName("Type")
    var type: String? = null

    @Expose
    @SerializedName("Tag")
    var tagName: String? = null

    @Expose
    @SerializedName("MediaPath")
    var mediaPath: String? = null

    @Expose
    @SerializedName("selected")
    var isSelected: Boolean = false

    constructor(input: Parcel) : this() {
        type = input.readString()
        tagName = input.readString()
        mediaPath = input.readString()
        isSelected = input.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tagName)
        parcel.writeString(mediaPath)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Drops leading and trailing characters up to the space code, so "  Vegan\n" gives "Vegan". A
     * null tagName throws NullPointerException.
     */
    override fun toString(): String {
        return tagName!!.trim { it <= ' ' }.trim { it <= ' ' }
    }

    val tagName1: String
        get() = tagName!!.trim { it <= ' ' }.trim { it <= ' ' }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsModel> = object : Parcelable.Creator<TagsModel> {
            override fun createFromParcel(input: Parcel): TagsModel {
                return TagsModel(input)
            }

            override fun newArray(size: Int): Array<TagsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
