/*
 * Groups a category name with a list of CouponModel entries and lets the group travel through an
 * Android Parcel. writeToParcel and the private Parcel constructor must handle the same fields in
 * the same order: the name first, then the typed list.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

class CouponGroupModel : Comparator<Any>, Parcelable {

    var merchandiseCategoryName: String? = null
    private var searchResultList = ArrayList<CouponModel>()

    constructor(
        merchandiseCategoryName: String?,
        searchResultList: ArrayList<CouponModel>
    ) {
        this.merchandiseCategoryName = merchandiseCategoryName
        this.searchResultList = searchResultList
    }

    private constructor(parcel: Parcel) {
        merchandiseCategoryName = parcel.readString()
        // The !! throws if the parcel holds a null list; writeToParcel always writes the non-null
        // field.
        searchResultList = parcel.createTypedArrayList(CouponModel.CREATOR)!!
    }


    val itemsCount: String
        get() {
            val count = searchResultList.size
            // Zero and one both take the singular, as in "0 item" and "1 item", while 2 gives "2
            // items".
            return if (count <= 1) "$count item" else "$count items"
        }

    override fun compare(first: Any?, second: Any?): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchandiseCategoryName)
        parcel.writeTypedList(searchResultList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponGroupModel> = object : Parcelable.Creator<CouponGroupModel> {
            override fun createFromParcel(parcel: Parcel) = CouponGroupModel(parcel)
            override fun newArray(size: Int): Array<CouponGroupModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun toString(): String {
        return "CouponGroupModel(merchandiseCategoryName=$merchandiseCategoryName, searchResultList=$searchResultList)"
    }

}
