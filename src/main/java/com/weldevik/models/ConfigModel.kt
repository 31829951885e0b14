/*
 * Holds app configuration that Gson fills from JSON through the @SerializedName keys, then exposes
 * feature flags, text labels and lists, most of them read-only to callers through private setters.
 * Lookup methods scan the registration and setting lists by case-insensitive name to report
 * whether a field is required and its length limits. getSource and getSourceId use one JSON object
 * to convert between numeric ids and ProductSource names. The location and the new-user flag are
 * set at runtime rather than by the JSON, and isRequired, fieldRequired, getMinLength,
 * getMaxLength and settingFields throw unless their list was present in the JSON.
 */
package com.weldevik.models

import android.location.Location
import com.weldevik.R
import com.weldevik.variable.ProductSource
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ConfigModel {
    /**
     * Kept private and read only through appKey(), which always returns a non-null String even
     * when the key was missing from the JSON.
     */
    @SerializedName("appKey")
    private var appKey: String? = null

    @SerializedName("cID")
    private var companyId = 0

    @SerializedName("companyName")
    var companyName: String? = null

    /**
     * Stays null when "modules" is absent, unlike moduleList, whose getter never returns null.
     */
    @SerializedName("modules")
    var sideMenuList: List<SideMenuModel>? = null
        private set

    @SerializedName("moduleList")
    var moduleList: List<SideMenuModel>? = null
        get() = field ?: ArrayList()
        private set

    @SerializedName("isLoyalty")
    var loyaltyPresent = false
        private set

    @SerializedName("updateLoyalityTitle")
    var updateLoyalityTitle: String? = null

    @SerializedName("updateLoyalityDesc")
    var updateLoyalityDesc: String? = null

    @SerializedName("loyaltyDialogValidationLabelText")
    var loyaltyDialogValidationLabelText: String? = null

    /**
     * Read only by isRequired, which dereferences it with !!, so a JSON without "registerForm"
     * makes that call throw.
     */
    @SerializedName("registerForm")
    private var registrationFields: List<Registration>? = null

    @SerializedName("iconVisible")
    var isIconVisible = false
        private set

    @SerializedName("loyaltyTitle")
    var loyaltyTitle: String? = null

    @SerializedName("setting")
    var setting: List<Setting>? = null
        private set

    /**
     * Keys are looked up in two ways: as decimal id strings by getSource, and as ProductSource
     * constant names by getSourceId.
     */
    @SerializedName("addedFromAppFeatureID")
    private var sourceObject: JsonObject? = null

    @SerializedName("vendorFooter")
    var vendorFooter = false
        private set

    @SerializedName("isBarcodeEnable")
    var isBarcodeEnable = false
        private set

    @SerializedName("barcodeType")
    var barcodeType: String? = null
        get() = if (field == null) "" else field
        private set

    @SerializedName("aboutUrl")
    var aboutUrl: String? = null
        private set

    @SerializedName("splash_text")
    var splashText: String? = null
        private set

    @SerializedName("support_url")
    var supportUrl: String? = null
        private set

    @SerializedName("splashTextVisible")
    var isSplashTextVisible = false
        private set

    @SerializedName("progressVisible")
    var isProgressVisible = false
        private set

    @SerializedName("isLoyaltyNumberEnable")
    var isLoyaltyNumberEnable = false
        private set

    /**
     * Starts empty, so it stays empty when the key is missing, but the declared type is still
     * nullable.
     */
    @SerializedName("currency")
    var currency: String? = ""
        private set

    @SerializedName("storeSelectorEnabled")
    var isStoreSelectorEnabled = false
        private set

    @SerializedName("exRegisterWelcomeMsg")
    var exRegisterWelcomeMsg: String? = null
        private set

    @SerializedName("exRegisterDetailsMsg")
    var exRegisterDetailsMsg: String? = null
        get() = if (field == null) "" else field
        private set

    @SerializedName("rewards_guest_message")
    var rewardsGuestMessage: String? = null

    @SerializedName("rewards_guest_banner")
    var rewardsGuestBanner: String? = null

    @SerializedName("haveRewardNumberButtonTitle")
    var haveRewardNumberButtonTitle: String? = null
        private set

    @SerializedName("dontHaveRewardNumberButtonTitle")
    var dontHaveRewardNumberButtonTitle: String? = null
        private set

    @SerializedName("enterLoyaltyNumberMessage")
    var enterLoyaltyNumberMessage: String? = null
        private set

    @SerializedName("enterLoyaltyButtonMessage")
    var enterLoyaltyButtonMessage: String? = null
        private set

    @SerializedName("showLoyaltyCardMessage")
    var showLoyaltyCardMessage: String? = null
        private set

    @SerializedName("showLoyaltyButtonMessage")
    var showLoyaltyButtonMessage: String? = null
        private set

    @SerializedName("locale")
    var locale: String? = null
        get() = if (field == null) "" else field
        private set

    @SerializedName("school_rewards_link")
    var schoolRewardsLink: String? = null

    @SerializedName("school_rewards_text")
    var schoolRewardsText: String? = null

    @SerializedName("additional_product_description")
    var additionalProductDescription: String? = null

    @SerializedName("app_title")
    var appTitle: String? = null

    @SerializedName("app_sub_title")
    var appSubTitle: String? = null

    @SerializedName("beaconBackgroundModeEnable")
    var isBeaconBackgroundModeEnable = false
        private set

    @SerializedName("clubSettingsButtonTitle")
    var clubSettingsButtonTitle: String? = null
        private set

    @SerializedName("isCountryCodeAllowed")
    var isCountryCodeAllowed = false
        private set

    @SerializedName("isIntercomAvailable")
    var isIntercomAvailable = false
        private set

    @SerializedName("intercomOption")
    var intercomOption: String? = null
        private set

    @SerializedName("isLocationAvailable")
    var isLocationAvailable = false
        private set

    @SerializedName("haveExtendedRegistration")
    var isHaveExtendedRegistration = false
        private set

    @SerializedName("loyaltyScreenMessage")
    var loyaltyScreenMessage: String? = null
        private set

    @SerializedName("loyaltyRegTextPlaceholder")
    var loyaltyRegTextPlaceholder: String? = null
        private set

    @SerializedName("isShopOnline")
    var isShopOnline = false

    @SerializedName("shoppinglist_popup_text")
    var shoppingListPopupText: String? = null

    @SerializedName("shoppinglist_popup_color")
    var shoppingListPopupColor: String? = null

    @SerializedName("isShoppinglist_popup_display")
    var isShoppingListPopupDisplay = false

    @SerializedName("showShoppingListAlertAsPopup")
    var showShoppingListAlertAsPopup = false

    @SerializedName("showGreenCostBg")
    var isShowGreenCostBg = false

    @SerializedName("showRedCostBg")
    var isShowRedCostBg = false
    var location: Location? = null
    /**
     * Written only through newUser() and read through isNewUser, which keeps the setter call
     * separate from the property read.
     */
    private var newUser = false

    fun newUser(newUser: Boolean) {
        this.newUser = newUser
    }

    val isNewUser: Boolean
        get() = newUser

    fun appKey(): String {
        return if (appKey == null) "" else appKey.toString()
    }

    fun companyId(): Int {
        return companyId
    }

    /**
     * Scans in list order and returns the flag of the first name that matches case-insensitively,
     * so "Email" matches "email" and later duplicates are ignored. It returns false when no name
     * matches.
     */
    fun isRequired(fieldName: String): Boolean {
        for (reg in registrationFields!!) {
            if (reg!!.name.toString().equals(fieldName, ignoreCase = true)) {
                return reg.isRequired
            }
        }
        return false
    }

    /**
     * Works like isRequired, but over the "setting" list instead of "registerForm"; that list must
     * be non-null.
     */
    fun fieldRequired(fieldName: String): Boolean {
        for (setting in setting!!) {
            if (setting!!.name.toString().equals(fieldName, ignoreCase = true)) {
                return setting.isRequired
            }
        }
        return false
    }

    fun getMinLength(fieldname: String): Int {
        for (setting in setting!!) {
            // The null-safe String?.equals means an entry with a null name never matches a
            // non-null fieldname.
            if (setting!!.name.equals(fieldname, ignoreCase = true)) {
                return setting.minLength
            }
        }
        // A return of 0 cannot be told apart from a setting whose configured minimum is 0.
        return 0
    }

    /**
     * Mirrors getMinLength over the same list, with the same first-match and 0 fallback rules.
     */
    fun getMaxLength(fieldname: String): Int {
        for (setting in setting!!) {
            if (setting!!.name.equals(fieldname, ignoreCase = true)) {
                return setting.maxLength
            }
        }
        return 0
    }

    val settingFields: ArrayList<String?>
        get() {
            // Builds a fresh list on each read, in the same order as "setting", and null names are
            // kept as null entries.
            val fields = ArrayList<String?>()
            for (settingItem in setting!!) fields.add(settingItem!!.name)
            return fields
        }

    // Sorted by position each time it is read
    @SerializedName("settingsForm")
    var settingsForm: ArrayList<FieldRowModel>? = null
        get() {
            // A new empty list is returned but not stored, so a later read sees null again.
            if (field == null) return ArrayList()
            // Sorts the stored list in place, so any reference a caller already holds is reordered
            // too; positions 3, 1, 2 become 1, 2, 3, and a null position throws.
            field!!.sortWith { o1, o2 -> o1.position!! - o2.position!! }
            return field
        }
        private set

    // Unmapped ids fall back to "SEARCH"
    fun getSource(sourceId: Int): String {
        // The id is turned into its decimal text, so id 5 looks up key "5". The value must be a
        // JSON primitive that can be read as a string.
        return if (sourceObject != null && sourceObject!!.has(sourceId.toString())) {
            sourceObject!![sourceId.toString()].asString!!
        } else "SEARCH"
    }

    // Unmapped sources fall back to id 2
    fun getSourceId(source: ProductSource): Int {
        // Matches on the enum constant's name, and the mapped value must be readable as an int.
        return if (sourceObject != null && sourceObject!!.has(source.name)) {
            sourceObject!![source.name].asInt
        } else 2
    }

    /**
     * Always the bundled drawable resource, whatever the JSON contains.
     */
    val rewardsBanner: Int
        get() = R.drawable.rewards_banner

    @SerializedName("bannerName")
    var bannerName : String = ""

    @SerializedName("enableUserPreference")
    var isEnableUserPreference : Boolean = false

    @SerializedName("isBranchEnabled")
    var isBranchEnabled : Boolean = false

    /**
     * day, month and year default to true, so each stays enabled when its key is missing.
     */
    @SerializedName("day")
    var day : Boolean = true

    @SerializedName("month")
    var month : Boolean = true

    @SerializedName("year")
    var year : Boolean = true

    @SerializedName("enableV4Menu")
    var isEnableV4Menu : Boolean = false

    @SerializedName("enableStoreCardImage")
    var enableStoreCardImage : Boolean = false

    @SerializedName("isWalletBalanceShow")
    var isWalletBalanceShow : Boolean = false

    @SerializedName("isNewNavMenuEnabled")
    var isNewNavMenuEnabled : Boolean = false

    @SerializedName("couponsSavingMsg")
    var couponsSavingMsg: String? = null
        private set

    /**
     * Elements of "registerForm". Only name and isRequired are read in this class, through
     * isRequired().
     */
    class Registration {
        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("isRequired")
        var isRequired = false
            private set

        @SerializedName("minLength")
        var minLength = 0
            private set

        @SerializedName("maxLength")
        var maxLength = 0
            private set
    }

    /**
     * Elements of "setting", read by fieldRequired, getMinLength, getMaxLength and settingFields.
     */
    class Setting {
        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("isRequired")
        var isRequired = false
            private set

        @SerializedName("minLength")
        var minLength = 0
            private set

        @SerializedName("maxLength")
        var maxLength = 0
            private set
    }
}
