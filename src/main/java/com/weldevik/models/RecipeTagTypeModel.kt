/*
 * Recipe tag type that moves between Android components as a Parcelable: id, code, name,
 * description, two media paths and a selection flag. Only the parcel constructor is declared, so
 * shown code creates instances solely through CREATOR. toString prints every field for logging.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagTypeModel : Parcelable {
    var recipeTagTypeId: Long = 0
    var recipeTagTypeCode: String? = null
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var detailImageMediaPath: String? = null
    var isSelected = false

    /**
     * Field order here must match writeToParcel exactly. Long first, then five strings, then the
     * selection byte; a mismatch corrupts every later field.
     */
    constructor(parcel: Parcel) {
        recipeTagTypeId = parcel.readLong()
        recipeTagTypeCode = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        mediaPath = parcel.readString()
        detailImageMediaPath = parcel.readString()
        // isSelected is read back from a single byte, where 0 means false and anything else means
        // true.
        isSelected = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recipeTagTypeId)
        parcel.writeString(recipeTagTypeCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaPath)
        parcel.writeString(detailImageMediaPath)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Produces text such as RecipeTagTypeBean{recipeTagTypeId=5, recipeTagTypeCode='x', …,
     * isSelected=false}. Null strings print as 'null'.
     */
    override fun toString(): String {
        return "RecipeTagTypeBean{" +
                "recipeTagTypeId=" + recipeTagTypeId +
                ", recipeTagTypeCode='" + recipeTagTypeCode + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", mediaPath='" + mediaPath + '\'' +
                ", detailImageMediaPath='" + detailImageMediaPath + '\'' +
                ", isSelected=" + isSelected +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagTypeModel> = object : Parcelable.Creator<RecipeTagTypeModel> {
            override fun createFromParcel(parcel: Parcel): RecipeTagTypeModel {
                return RecipeTagTypeModel(parcel)
            }

            override fun newArray(size: Int): Array<RecipeTagTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
