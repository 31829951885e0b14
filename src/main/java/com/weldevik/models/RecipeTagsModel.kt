/*
 * Recipe tag with four string fields (type, tag, score, reasons) carried between Android
 * components as a Parcelable. It has no no-argument constructor, so shown code builds it only from
 * a Parcel through CREATOR.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagsModel : Parcelable {
    var type: String? = null
    var tag: String? = null
    var score: String? = null
    var reasons: String? = null

    /**
     * Reads the four strings in the same order writeToParcel writes them, and any null written
     * comes back as null.
     */
    constructor(parcel: Parcel) {
        type = parcel.readString()
        tag = parcel.readString()
        score = parcel.readString()
        reasons = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tag)
        parcel.writeString(score)
        parcel.writeString(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Formats all four fields, for example TagsBean{type='a', tag='b', score='0.9',
     * reasons='null'}.
     */
    override fun toString(): String {
        return "TagsBean{" +
                "type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", score='" + score + '\'' +
                ", reasons='" + reasons + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagsModel> = object : Parcelable.Creator<RecipeTagsModel> {
            override fun createFromParcel(parcel: Parcel): RecipeTagsModel {
                return RecipeTagsModel(parcel)
            }

            override fun newArray(size: Int): Array<RecipeTagsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
