/*
 * Holds a customer profile that Gson fills from JSON through the SerializedName keys, and
 * read-only properties that build display text and codes from those fields. Gson reads and writes
 * the backing fields directly, so the null defaults in the custom getters apply only when Kotlin
 * code reads a property. The stored value stays null and is serialized as such.
 */
package com.weldevik.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Locale

class CustomerModel {

    @SerializedName("customerid")
    var customerId: Long = 0

    @SerializedName("customerdeviceid")
    var customerDeviceId: String? = null

    @SerializedName("customerkey")
    var customerKey: String? = null

    @SerializedName("firstname")
    var firstName: String? = null
        get() = field ?: ""

    @SerializedName("lastname")
    var lastName: String? = null
        get() = field ?: ""

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null
        get() = field ?: ""

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("devicetypecode")
    var deviceTypeCode: String? = null

    @SerializedName("storename")
    var storeName: String? = null

    @SerializedName("locale")
    var locale: String? = null
        get() = field ?: "en"

    @SerializedName("yob")
    var yob: String? = null

    @SerializedName("activeshoppinglistid")
    var activeShoppingListId: Long = 0

    @SerializedName("stateName")
    var stateName: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    @SerializedName("stateId")
    var stateId: String? = null
        get() = field ?: ""

    // Line breaks are stripped from the stored value; the result is also trimmed.
    @SerializedName("address1")
    var address1: String? = null
        get() {
            if (field == null)
                return ""
            else {
                field = field!!.replace("\n".toRegex(), "")
                field = field!!.replace("\r".toRegex(), "")
                // Only the line-break removal is written back to the field; the trim is applied to
                // the returned copy on every read.
                return field!!.trim { it <= ' ' }
            }
        }


    @SerializedName("city")
    var city: String? = null
        get() = if (field != null) field!!.trim { it <= ' ' } else ""


    @SerializedName("loyaltycardcode")
    var loyaltyCardCode: String? = null

    @SerializedName("loyaltybarcodenumber")
    var loyaltyBarcodeNumber: String? = null
        get() = field ?: ""

    @SerializedName("loyaltyno")
    var loyaltyNo: String? = null

    @SerializedName("zip")
    var zip: String? = null
        get() = field ?: ""

    @SerializedName("countryId")
    var countryId: String? = null

    @SerializedName("homestoreId")
    var homeStoreId: Long = 0

    @SerializedName("browsestoreId")
    var browseStoreId: Long = 0

    @SerializedName("preferredstorecode")
    var preferredStoreCode: String? = null

    @SerializedName("homeStoreCode")
    var homeStoreCode: String? = null

    @SerializedName("browseStoreCode")
    var browseStoreCode: String? = null

    @SerializedName("dayOfBirth")
    var birthDay: Int? = null

    @SerializedName("monthOfBirth")
    var birthMonth: Int? = null

    @SerializedName("birthdate")
    var birthDate: String? = null

    @SerializedName("merchandiseCategoryIds")
    var merchandiseCategoryIds: ArrayList<Long>? = null

    @SerializedName("householdAgeGroupCounts")
    var householdAgeGroupCounts: JsonElement? = null

    @SerializedName("homeStoreDefaulted")
    var homeStoreDefaulted: Boolean = false

    @SerializedName("homeStoreIntercomName")
    var homeStoreIntercomName: String? = null

    @SerializedName("browseStoreIntercomName")
    var browseStoreIntercomName: String? = null

    @SerializedName("homeStoreAppTitle1")
    var homeStoreAppTitle1: String? = null

    @SerializedName("homeStoreAppTitle2")
    var homeStoreAppTitle2: String? = null

    @SerializedName("browseStoreAppTitle1")
    var browseStoreAppTitle1: String? = null

    @SerializedName("browseStoreAppTitle2")
    var browseStoreAppTitle2: String? = null

    var isGuestUser: Boolean = false
    var password: String? = null
    var strMerchandiseCategoryIds: String? = null
    var strListHouseholdAgeGroupCounts: String? = null

    /**
     * The getters turn null names into empty strings, so a first name "Ann" with no last name
     * gives "Ann " with a trailing space.
     */
    val name: String
        get() = String.format("%s %s", firstName, lastName)

    val loyalty: Long?
        get() = if (loyaltyNo == null || loyaltyNo!!.isEmpty()) {
            null
        } else loyaltyNo!!.toLongOrNull()

    // 1 => registered
    // 2 => guest
    val userType: Int
        get() = if (!isGuestUser) {
            1
        } else 2

    val gender1: String
        get() = gender ?: ""

    val browseStoreName: String
        get() = String.format("%s, %s", browseStoreAppTitle1, browseStoreAppTitle2)

    fun loyaltyNumber(): String {
        val loyaltyNumber = loyalty
        // A null, zero or negative loyalty value gives an empty string, so "0" shows nothing and
        // "0042" shows "42".
        return if ((loyaltyNumber ?: 0L) <= 0) "" else loyaltyNumber.toString()
    }

    /**
     * Uses the argument, not the locale property, and returns the language's name in that same
     * language, so "fr" gives "français".
     */
    fun getLocale(locale: String): String {
        return Locale(locale).getDisplayLanguage(Locale(locale))
    }
}
