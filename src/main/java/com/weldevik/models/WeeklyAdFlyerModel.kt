/*
 * Holds one weekly ad flyer as Gson fills it through the serialized names, and carries it between
 * Android components as a Parcelable. The page list is kept as a raw JsonArray. It travels through
 * the parcel as JSON text and becomes flyer models only when getFlyerList is called. writeToParcel
 * and the parcel constructor must handle the same fields in the same order and with the same
 * types, or every later field is read wrongly.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class WeeklyAdFlyerModel() : Parcelable {
    @SerializedName("rules")
    var rules: String? = "";

    @SerializedName("storePromotionGroupId")
    var storePromotionGroupId: Long = 0;

    @SerializedName("hasStorePromotions")
    var hasStorePromotions: Boolean = false

    @SerializedName("description")
    var description: String? = null;

    @SerializedName("startDate")
    var startDate: String? = null;

    @SerializedName("endDate")
    var endDate: String? = null;

    @SerializedName("adFlyerPageNumber")
    var adFlyerPageNumber: Int = 0;

    @SerializedName("adFlyerPosition")
    var adFlyerPosition: Int = 0;

    @SerializedName("adFlyerTypeName")
    var adFlyerTypeName: String? = null;

    @SerializedName("adFlyerTypeId")
    var adFlyerTypeId: Int = 0;

    @SerializedName("weeklyAdFlyerId")
    var weeklyAdFlyerId: Long = 0;

    @SerializedName("weeklyAdFlyerCode")
    var weeklyAdFlyerCode: String? = null;

    @SerializedName("name")
    var name: String? = null;

    @SerializedName("mediaPath")
    var mediaPath: String? = null;

    @SerializedName("adFlyerShareableLink")
    var adFlyerShareableLink: String? = null

    @SerializedName("pageList")
    var pageList: JsonArray? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so description comes before
     * rules here even though rules is declared first. A null page-list string falls back to "[]",
     * so pageList becomes an empty array instead of failing to parse.
     */
    constructor(parcel: Parcel) : this() {
        storePromotionGroupId = parcel.readLong()
        hasStorePromotions = parcel.readByte() != 0.toByte()
        description = parcel.readString()
        rules = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
        adFlyerPageNumber = parcel.readInt()
        adFlyerPosition = parcel.readInt()
        adFlyerTypeName = parcel.readString()
        adFlyerTypeId = parcel.readInt()
        weeklyAdFlyerId = parcel.readLong()
        weeklyAdFlyerCode = parcel.readString()
        name = parcel.readString()
        mediaPath = parcel.readString()
        adFlyerShareableLink = parcel.readString()
        pageList = JsonParser.parseString( parcel.readString() ?: "[]" ) as JsonArray
    }

    /**
     * Converts the given inputArray, not the pageList field, into FlyerModel items and marks the
     * first one selected as a default choice. For example, three elements give three items, and
     * only item 0 has selected = true. A null or empty input returns an empty list.
     */
    fun getFlyerList( inputArray: JsonArray? ): ArrayList<FlyerModel> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure.
        val type: Type = object : TypeToken<ArrayList<FlyerModel>>() {}.type

        val flyerList: List<FlyerModel>?  = gson.fromJson( inputArray, type )
        if ( !flyerList.isNullOrEmpty() ) {
            flyerList[0].selected = true
        }

        return ArrayList(flyerList ?: arrayListOf())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(storePromotionGroupId)
        // The Boolean is stored as a byte, 1 or 0, which the constructor turns back with != 0.
        parcel.writeByte(if (hasStorePromotions) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(rules)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(adFlyerPageNumber)
        parcel.writeInt(adFlyerPosition)
        parcel.writeString(adFlyerTypeName)
        parcel.writeInt(adFlyerTypeId)
        parcel.writeLong(weeklyAdFlyerId)
        parcel.writeString(weeklyAdFlyerCode)
        parcel.writeString(name)
        parcel.writeString(mediaPath)
        parcel.writeString(adFlyerShareableLink)
        // A null pageList is written as "[]", so after a round trip it comes back as an empty
        // array, not null.
        parcel.writeString(Gson().toJson(pageList ?: JsonArray()))
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<WeeklyAdFlyerModel> {
        override fun createFromParcel(parcel: Parcel): WeeklyAdFlyerModel = WeeklyAdFlyerModel(parcel)

        override fun newArray(size: Int): Array<WeeklyAdFlyerModel?> = arrayOfNulls(size)
    }
}
