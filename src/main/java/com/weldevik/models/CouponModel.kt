/*
 * CouponModel holds one coupon as Gson maps it from server JSON and carries it between Android
 * components as a Parcelable. Gson fills the var fields by their SerializedName keys, and the
 * display helpers turn the raw timestamp strings into short labels through DateOperations. The
 * Parcel constructor must read fields in exactly the order and with the same Parcel calls that
 * writeToParcel uses, or every later field is misread. arrayOfProductCodes, tags and uniqueId are
 * not written to the parcel, so a copy rebuilt from one holds their defaults.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.utils.DateOperations
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The no-argument primary constructor sets every default below; the Parcel constructor calls it
 * first, so unread fields keep these values.
 */
class CouponModel() : Parcelable {


    @Expose
    @SerializedName("couponid")
    var couponId: Long = 0
    @Expose
    @SerializedName("title")
    var title: String? = ""
    @Expose
    @SerializedName("expirationtimestamp")
    var expirationTimestamp: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("expirationstoretimestamp")
    var expirationStoreTimestamp: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("isredeemed")
    var isRedeemed: Boolean = false
    @Expose(serialize = true, deserialize = true)
    @SerializedName("isactivated")
    var isActivated: Boolean? = false
    @Expose(serialize = true, deserialize = true)
    @SerializedName("categorysortkey")
    var categorySortKey: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("text2clipcode")
    var text2ClipCode: Long? = 0
    @Expose(serialize = true, deserialize = true)
    @SerializedName("arrayOfProductCodes")
    var arrayOfProductCodes: ArrayList<String>? = null
    @Expose(serialize = true, deserialize = true)
    @SerializedName("rank")
    var rank: Int? = 0
    @Expose(serialize = true, deserialize = true)
    @SerializedName("validLoyalty")
    var validLoyalty: Boolean = false
    @Expose(serialize = true, deserialize = true)
    @SerializedName("mediaPath")
    var mediaPath: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("merchandiseCategoryCode")
    var merchandiseCategoryCode: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("merchandiseCategoryId")
    var merchandiseCategoryId: Long = 0
    @Expose(serialize = true, deserialize = true)
    @SerializedName("detailMediaPath")
    var detailMediaPath: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("name")
    var name: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("merchandiseCategoryName")
    var merchandiseCategoryName: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("description")
    var description: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("rules")
    var rules: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("activatedtimestamp")
    var activatedTimestamp: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("redemptionstoretimestamp")
    var redemptionStoreTimestamp: String? = ""
    @Expose(serialize = true, deserialize = true)
    @SerializedName("hasProductCodes")
    var hasProductCodes: Boolean? = false
    @Expose(serialize = true, deserialize = true)
    @SerializedName("couponClippable")
    var couponClippable: Boolean? = false
    @Expose(serialize = true, deserialize = true)
    @SerializedName("campaignimpressionid")
    var campaignImpressionId: Long = 0
    @Expose
    @SerializedName("tags")
    var tags: ArrayList<TagsModel>? = null
    /**
     * With no SerializedName, the JSON key is the field name "timestamp" as Gson's naming policy
     * renders it.
     */
    @Expose(serialize = true, deserialize = true)
    var timestamp: String? = ""

    @SerializedName("shoppinglistitemid")
    var shoppingListItemId: Long? = null

    var isClipCoupon: Boolean = false

    @Expose
    @SerializedName("isclippable")
    var isClippable: Boolean = false

    @SerializedName("apptitle1")
    var apptitle1: String? = null

    @SerializedName("apptitle2")
    var apptitle2: String? = null

    /**
     * Kept as text, so a missing value reads as the string "0.0", not a number.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("pointRequirement")
    var pointRequirement: String? = "0.0"

    /**
     * Address of the coupon's page, when the server gives one.
     */
    @SerializedName("couponUrl")
    var couponUrl: String? = null

    /**
     * The product id this coupon was found for by CouponDAO.listCouponsByProductId; not sent by
     * the server.
     */
    var uniqueId: String? = null

    /**
     * The coupon as a product row of its own.
     */
    val asProduct: ProductModel
        get() = ProductModel(this)

    /**
     * Mirrors writeToParcel step by step: writeValue pairs with readValue, writeByte with
     * readByte, writeLong with readLong, writeString with readString.
     */
    constructor(parcel: Parcel) : this() {
        // A hard cast is used because writeValue stored the non-null Long couponId.
        couponId = parcel.readValue(Long::class.java.classLoader) as Long
        title = parcel.readString()
        expirationTimestamp = parcel.readString()
        expirationStoreTimestamp = parcel.readString()
        // Booleans travel as one byte, 1 for true and 0 for false.
        isRedeemed = parcel.readByte() != 0.toByte()
        // Nullable values go through writeValue and readValue, which keep null, and the safe cast
        // yields null on any other type.
        isActivated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        categorySortKey = parcel.readString()
        text2ClipCode = parcel.readValue(Long::class.java.classLoader) as? Long
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        validLoyalty = parcel.readByte() != 0.toByte()
        mediaPath = parcel.readString()
        merchandiseCategoryCode = parcel.readString()
        merchandiseCategoryId = parcel.readLong()
        detailMediaPath = parcel.readString()
        name = parcel.readString()
        merchandiseCategoryName = parcel.readString()
        description = parcel.readString()
        rules = parcel.readString()
        activatedTimestamp = parcel.readString()
        redemptionStoreTimestamp = parcel.readString()
        hasProductCodes = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        couponClippable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        campaignImpressionId = parcel.readLong()
        timestamp = parcel.readString()
        shoppingListItemId = parcel.readValue(Long::class.java.classLoader) as? Long
        isClipCoupon = parcel.readByte() != 0.toByte()
        isClippable = parcel.readByte() != 0.toByte()
        pointRequirement = parcel.readString()
        apptitle1 = parcel.readString()
        apptitle2 = parcel.readString()
        couponUrl = parcel.readString()
    }

    /**
     * Returns a countdown label only for coupons ending within seven days: "3d" when getDays gives
     * 3, "5h" when days is 0 or less and getHours gives 5, "now" when both are 0 or less, and null
     * beyond seven days or with no store expiry. Each branch runs the same steps, with the date
     * pattern as the only difference.
     */
    fun daysRemaining(): String? {

        if (expirationStoreTimestamp == null) return null
        // A "-" in the timestamp means the ISO-like format, otherwise the US slash format
        return if (expirationStoreTimestamp?.toString()?.contains("-") == true) {
            val days = com.weldevik.utils.DateOperations.getDays(
                expirationStoreTimestamp!!, SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US
                )
            )
            // Values of 8 or more fall to the else branch below and produce no label.
            if (days <= 7) {
                // Once no whole day remains, the label falls back to hours so it still counts
                // down.
                if (days <= 0) {
                    val hours = com.weldevik.utils.DateOperations.getHours(
                        expirationStoreTimestamp!!, SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.US
                        )
                    )
                    if (hours > 0) {
                        // String.format with %s joins the number and unit with no space, so 5
                        // hours gives "5h".
                        String.format("%s%s", hours, "h")
                    } else {
                        "now"
                    }
                } else {
                    String.format("%s%s", days, "d")
                }
            } else {
                null
            }
        } else {
            // A null expirationStoreTimestamp has already returned null above, so the !! below
            // sees a value here.
            val days = com.weldevik.utils.DateOperations.getDays(
                expirationStoreTimestamp!!, SimpleDateFormat(
                    "MM/dd/yyyy HH:mm:ss", Locale.US
                )
            )
            // Same thresholds as the dash branch: 7 or less gives a label, more gives null.
            if (days <= 7) {
                if (days <= 0) {
                    val hours = com.weldevik.utils.DateOperations.getHours(
                        expirationStoreTimestamp!!, SimpleDateFormat(
                            "MM/dd/yyyy HH:mm:ss", Locale.US
                        )
                    )
                    if (hours > 0) {
                        String.format("%s%s", hours, "h")
                    } else {
                        "now"
                    }
                } else {
                    String.format("%s%s", days, "d")
                }
            } else {
                null
            }
        }
    }

    /**
     * Locale.ROOT keeps the digits and layout of the result the same whatever the device locale
     * is; the pattern puts the day before the month.
     */
    fun activatedTimeParsed(): String {

        // A missing or non-numeric activatedTimestamp becomes null through toLongOrNull, so the
        // value is expected to hold epoch milliseconds. The hour is the 24-hour field.
        return com.weldevik.utils.DateOperations.parseMilliSeconds(
            activatedTimestamp?.toLongOrNull(),
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT)
        )
    }

    /**
     * A null timestamp is passed as "", and a null from getDateOnly becomes "", so callers always
     * get a non-null string.
     */
    fun expiryDate(): String {
        return com.weldevik.utils.DateOperations.getDateOnly(expirationStoreTimestamp ?: "") ?: ""
    }

    fun isCouponClipped(): Boolean {
        // True only when activatedTimestamp holds a non-blank character: trim drops every char at
        // or below space, so null, "" and "  " give false and "123" gives true.
        return activatedTimestamp?.trim { it <= ' ' }?.isEmpty()?.not() ?: false
    }

    // Property form of isCouponClipped, as some callers read it.
    val isCouponClipped: Boolean
        /**
         * The property getter would get the JVM name isCouponClipped, the same signature as the
         * function above, so it is renamed to keep the two apart.
         */
        @JvmName("couponClippedValue")
        get() = isCouponClipped()

    // Second name of isClipCoupon, as some callers write it.
    var clipCoupon: Boolean
        /**
         * The setter of isClipCoupon already has the JVM name setClipCoupon, so both accessors
         * here take another name; the getter and setter can share it because their parameter lists
         * differ.
         */
        @JvmName("clipCouponValue")
        get() = isClipCoupon
        @JvmName("clipCouponValue")
        set(value) {
            isClipCoupon = value
        }

    /**
     * Every write here has a matching read in the Parcel constructor at the same position; a field
     * added, removed or reordered must change both. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(couponId)
        parcel.writeString(title)
        parcel.writeString(expirationTimestamp)
        parcel.writeString(expirationStoreTimestamp)
        parcel.writeByte(if (isRedeemed) 1 else 0)
        parcel.writeValue(isActivated)
        parcel.writeString(categorySortKey)
        parcel.writeValue(text2ClipCode)
        parcel.writeValue(rank)
        parcel.writeByte(if (validLoyalty) 1 else 0)
        parcel.writeString(mediaPath)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(detailMediaPath)
        parcel.writeString(name)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(description)
        parcel.writeString(rules)
        parcel.writeString(activatedTimestamp)
        parcel.writeString(redemptionStoreTimestamp)
        parcel.writeValue(hasProductCodes)
        parcel.writeValue(couponClippable)
        parcel.writeLong(campaignImpressionId)
        parcel.writeString(timestamp)
        parcel.writeValue(shoppingListItemId)
        parcel.writeByte(if (isClipCoupon) 1 else 0)
        parcel.writeByte(if (isClippable) 1 else 0)
        parcel.writeString(pointRequirement)
        parcel.writeString(apptitle1)
        parcel.writeString(apptitle2)
        parcel.writeString(couponUrl)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<CouponModel> {
        override fun createFromParcel(parcel: Parcel): CouponModel {
            return CouponModel(parcel)
        }

        /**
         * Android fills the array of nulls itself.
         */
        override fun newArray(size: Int): Array<CouponModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Leaves out couponUrl and uniqueId, so those two never show in this text.
        return "CouponModel(couponId=$couponId, title=$title, expirationTimestamp=$expirationTimestamp, expirationStoreTimestamp=$expirationStoreTimestamp, isRedeemed=$isRedeemed, isActivated=$isActivated, categorySortKey=$categorySortKey, text2ClipCode=$text2ClipCode, arrayOfProductCodes=$arrayOfProductCodes, rank=$rank, validLoyalty=$validLoyalty, mediaPath=$mediaPath, merchandiseCategoryCode=$merchandiseCategoryCode, merchandiseCategoryId=$merchandiseCategoryId, detailMediaPath=$detailMediaPath, name=$name, merchandiseCategoryName=$merchandiseCategoryName, description=$description, rules=$rules, activatedTimestamp=$activatedTimestamp, redemptionStoreTimestamp=$redemptionStoreTimestamp, hasProductCodes=$hasProductCodes, couponClippable=$couponClippable, campaignImpressionId=$campaignImpressionId, tags=$tags, timestamp=$timestamp, shoppingListItemId=$shoppingListItemId, isClippable=$isClippable, apptitle1=$apptitle1, apptitle2=$apptitle2, pointRequirement=$pointRequirement, isClipCoupon=$isClipCoupon)"
    }


}
