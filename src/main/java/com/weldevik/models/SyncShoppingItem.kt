/*
 * Shopping list item that travels between Android components as a Parcelable. The nullable numeric
 * fields go through writeValue and readValue, which store a type tag before each value so that
 * null survives the round trip. productCode and freeText use writeString, and quantity uses
 * writeInt. The Parcel constructor must read in the same order that writeToParcel writes.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

open class SyncShoppingItem() : Parcelable {
    var productCode: String? = null
    var storePromotionGroupId: Long? = null
    var couponId: Long? = null
    var shoppingListItemId: Long? = null
    /**
     * Defaults to 1 and, unlike the ids, can never be null.
     */
    var quantity: Int = 1
    var checkedByCustomerId: Long? = null
    var campaignImpressionId: Int? = null
    var addedFromAppFeatureId: Int? = null
    var productId: Long? = null
    var freeText: String? = null
    var freeTextMerchandiseCategoryId: Long? = null
    var freeTextAisleId: Int? = null
    var freeTextPrice: Double? = null

    constructor(parcel: Parcel) : this() {
        productCode = parcel.readString()
        // The as? cast turns a slot that was written from null back into null instead of failing.
        storePromotionGroupId = parcel.readValue(Long::class.java.classLoader) as? Long
        couponId = parcel.readValue(Long::class.java.classLoader) as? Long
        shoppingListItemId = parcel.readValue(Long::class.java.classLoader) as? Long
        quantity = parcel.readInt()
        checkedByCustomerId = parcel.readValue(Long::class.java.classLoader) as? Long
        campaignImpressionId = parcel.readValue(Int::class.java.classLoader) as? Int
        addedFromAppFeatureId = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeText = parcel.readString()
        freeTextMerchandiseCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeTextAisleId = parcel.readValue(Int::class.java.classLoader) as? Int
        freeTextPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * The field order here defines the Parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCode)
        parcel.writeValue(storePromotionGroupId)
        parcel.writeValue(couponId)
        parcel.writeValue(shoppingListItemId)
        parcel.writeInt(quantity)
        parcel.writeValue(checkedByCustomerId)
        parcel.writeValue(campaignImpressionId)
        parcel.writeValue(addedFromAppFeatureId)
        parcel.writeValue(productId)
        parcel.writeString(freeText)
        parcel.writeValue(freeTextMerchandiseCategoryId)
        parcel.writeValue(freeTextAisleId)
        parcel.writeValue(freeTextPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel always builds a plain SyncShoppingItem, whatever subclass it is used for.
     */
    companion object CREATOR : Parcelable.Creator<SyncShoppingItem> {
        override fun createFromParcel(parcel: Parcel): SyncShoppingItem {
            return SyncShoppingItem(parcel)
        }

        override fun newArray(size: Int): Array<SyncShoppingItem?> {
            return arrayOfNulls(size)
        }
    }
}
