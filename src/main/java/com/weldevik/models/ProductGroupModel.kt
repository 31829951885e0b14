/*
 * Groups product search results under one merchandise category name and can be parcelled. The
 * parcel holds the name followed by the typed product list, which ProductModel.CREATOR rebuilds.
 * itemsCount produces the label shown for the group's size.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

class ProductGroupModel : Comparator<Any?>, Parcelable {
    var merchandiseCategoryName: String?
    var searchResultList: ArrayList<ProductModel>

    constructor(merchandiseCategoryName: String?, searchResultList: ArrayList<ProductModel>) {
        this.merchandiseCategoryName = merchandiseCategoryName
        this.searchResultList = searchResultList
    }

    /**
     * Private, so unparcelling reaches it only through CREATOR. The reads mirror writeToParcel:
     * name first, then list.
     */
    private constructor(`in`: Parcel) {
        merchandiseCategoryName = `in`.readString()
        // The !! relies on writeToParcel always writing the non-null list. createTypedArrayList
        // returns null only when a null list was written.
        searchResultList = `in`.createTypedArrayList(ProductModel.CREATOR)!!
    }

    val itemsCount: String
        get() {
            // Sizes 0 and 1 take the singular word, for example 0 gives "0 item", 1 gives "1 item"
            // and 3 gives "3 items".
            return if (searchResultList.size <= 1) {
                searchResultList.size.toString() + " " + "item"
            } else searchResultList.size.toString() + " " + "items"
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchandiseCategoryName)
        dest.writeTypedList(searchResultList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroupModel> = object : Parcelable.Creator<ProductGroupModel> {
            override fun createFromParcel(parcel: Parcel): ProductGroupModel {
                return ProductGroupModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
