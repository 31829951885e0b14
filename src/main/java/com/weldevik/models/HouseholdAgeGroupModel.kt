/*
 * Describes one household age group and the member-count choices offered for it. The group fields
 * are filled from JSON through Gson, and the whole object is passed through Parcel. Every new
 * instance starts with four unselected choices, which the parcel constructor then swaps for the
 * list that was written.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class HouseholdAgeGroupModel : Parcelable {
    var memberCountList: ArrayList<MemberCountModel>? = null

    @SerializedName("ageGroupId")
    var ageGroupId: Int = 0

    @SerializedName("ageGroupCode")
    var ageGroupCode: String? = null

    @SerializedName("ageGroupName")
    var ageGroupName: String? = null

    constructor() {
        setMemberCountListData()
    }

    /**
     * Builds the choices 1, 2, 3 and 4+. Each copies ageGroupId as it stands when this runs, which
     * is 0 from the no-argument constructor, and later changes to ageGroupId are not pushed into
     * the entries.
     */
    private fun setMemberCountListData() {
        memberCountList = ArrayList()
        var i = 1
        while (i < 5) {
            val memberCountModel = MemberCountModel()
            if (i != 4) {
                memberCountModel.ageGroupId = ageGroupId
                memberCountModel.memberCount = i.toString()
                memberCountModel.isSelected = false
            } else {
                memberCountModel.ageGroupId = ageGroupId
                memberCountModel.memberCount = "$i+"
                memberCountModel.isSelected = false
            }
            memberCountList!!.add(memberCountModel)
            i++
        }
    }

    constructor(parcel: Parcel) : this() {
        ageGroupId = parcel.readInt()
        ageGroupCode = parcel.readString()
        ageGroupName = parcel.readString()
        // Replace the default entries with the parcelled ones
        memberCountList!!.clear()
        parcel.readList(
            memberCountList!!, MemberCountModel::class.java.classLoader
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ageGroupId)
        parcel.writeString(ageGroupCode)
        parcel.writeString(ageGroupName)
        // writeList writes the list elements, so MemberCountModel must be a type it can write, and
        // the reader needs its class loader to rebuild them.
        parcel.writeList(memberCountList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseholdAgeGroupModel> {
        override fun createFromParcel(parcel: Parcel): HouseholdAgeGroupModel {
            return HouseholdAgeGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<HouseholdAgeGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
