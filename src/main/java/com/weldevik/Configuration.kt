/*
 * Loads app-wide settings from a bundled raw JSON resource into a shared ConfigModel and answers
 * feature and side-menu questions from it. The companion's instance getter builds the single
 * Configuration on first access, reads the resource as UTF-8 text and parses it with Gson into the
 * static configModel, which the instance methods read. Menu checks filter the side-menu list by
 * availability code and user type, then sort it by a position field. Getters that use !! throw
 * when configModel is still null, for example when the resource was blank.
 */
package com.weldevik

import android.content.res.Resources
import android.location.Location
import android.os.Build
import com.weldevik.base.WeldevikApplication
import com.weldevik.models.ConfigModel
import com.weldevik.models.SideMenuModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.nio.charset.StandardCharsets

class Configuration {

    var location: Location? = null

    /**
     * Falls back to an empty string when configModel is null or its appKey() gives null.
     */
    fun appKey(): String {
        return configModel?.appKey() ?: ""
    }

    /**
     * Finds the menu entry whose screenName matches the coupons string, ignoring case, and returns
     * the negation of availableToGuest(). With no match it returns true. A stored customer is
     * required because of the !! on getCustomer().
     */
    fun couponAccessible(): Boolean {
        val res: Resources = WeldevikApplication.getInstance().applicationContext.resources
        for (item in instance?.getMenuSet(AppPreferences.getCustomer()!!.userType)!!) {
            if (item.screenName.equals(res.getString(R.string.coupons), true)) {
                return !item.availableToGuest()
            }
        }
        return true
    }

    /**
     * Works like couponAccessible but returns availableToGuest() for the rewards entry as it is.
     * With no match it returns true.
     */
    fun rewardsAccessible(): Boolean {
        val res: Resources = WeldevikApplication.getInstance().applicationContext.resources
        for (item in instance?.getMenuSet(AppPreferences.getCustomer()!!.userType)!!) {
            if (item.screenName.equals(res.getString(R.string.rewards), true)) {
                return item.availableToGuest()
            }
        }
        return true
    }

    /**
     * orEmpty() turns a null menu set into an empty loop, so the result is then true. instance!!
     * still throws if the instance getter yields null.
     */
    fun menuAccessibleToGuest(menuName: String?): Boolean {
        for (item in instance!!.getMenuSet(AppPreferences.getCustomer()!!.userType).orEmpty()) {
            if (item.screenName.equals(menuName, true)) {
                return item.availableToGuest()
            }
        }
        return true
    }

    /**
     * Reads the unfiltered sideMenuList rather than getMenuSet, so only an entry whose name
     * matches and whose isAvailable is 3 makes this false. A null list, or no matching entry,
     * gives true.
     */
    fun menuAvailableToUser(menuName: String?): Boolean {
        if (!configModel?.sideMenuList.isNullOrEmpty()) {
            for (item in configModel?.sideMenuList!!) {
                if (item?.screenName.toString().equals(menuName, true) && item?.isAvailable == 3) {
                        return false
                }
            }
        }
        return true
    }

    /**
     * Returns null when configModel or its sideMenuList is null.
     */
    private fun getMenuSet(userType: Int): MutableList<SideMenuModel>? {
        val menuSetList: MutableList<SideMenuModel>? = configModel?.sideMenuList?.toMutableList()
        // removeIf is only available from API 24; older versions rebuild the list by hand
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Filters run on a copy of configModel's list. Entries with menuId below zero
            // or isAvailable == 3 are always removed; userType 2 then loses isAvailable == 1
            // entries, any other userType loses isAvailable == 2.
            menuSetList?.removeIf { p -> p.menuId < 0 || p.isAvailable == 3}
            // Example: an entry with isAvailable 1 is kept for userType 0 but dropped for userType
            // 2.
            if(userType == 2) {
                menuSetList?.removeIf { p -> p.isAvailable == 1 }
            } else {
                menuSetList?.removeIf { p -> p.isAvailable == 2 }
            }
        } else {
            // Empties the copy and re-adds qualifying entries from configModel's list in their
            // original order. This branch keeps only entries with menuId greater than zero.
            menuSetList?.clear()
            for (item in configModel!!.sideMenuList!!) {
                if (item.isAvailable != 3 && item.menuId > 0) {
                    if (userType == 2) {
                        if (item.isAvailable != 1) {
                            menuSetList?.add(item)
                        }
                    } else {
                        if (item.isAvailable != 2) {
                            menuSetList?.add(item)
                        }
                    }
                }
            }
        }
        // Sorts ascending by position through subtraction. Positions 3 and 1 give 3 - 1 = 2, so
        // the entry at 1 comes first.
        menuSetList?.sortWith { o1, o2 -> o1.position - o2.position }
        return menuSetList
    }

    fun getConfig() : ConfigModel? {
        return configModel
    }

    /**
     * This and the other !! getters below throw NullPointerException while configModel is null.
     */
    fun companyId(): Int {
        return configModel!!.companyId()
    }

    fun enableVendorFooter(): Boolean {
        return configModel!!.vendorFooter
    }

    fun splashIconVisible(): Boolean {
        return configModel!!.isIconVisible
    }

    fun splashProgressVisible(): Boolean {
        return configModel!!.isProgressVisible
    }

    fun splashTextVisible(): Boolean {
        return configModel!!.isSplashTextVisible
    }

    fun getLoyaltyPresent(): Boolean {
        return configModel!!.loyaltyPresent
    }

    fun companyName(): String? {
        return configModel?.companyName
    }

    fun getLocale(): String? {
        return configModel?.locale
    }

    fun getRewardsBanner(): Int {
        return configModel!!.rewardsBanner
    }

    fun getRewardsGuestBanner(): String? {
        return configModel?.rewardsGuestBanner
    }

    fun getRewardsGuestMessage(): String? {
        return configModel?.rewardsGuestMessage
    }

    fun getCurrency(): String? {
        return configModel?.currency
    }

    // Property forms of the getters above, as most callers read them.
    @get:JvmName("configValue")
    val config: ConfigModel? get() = getConfig()
    @get:JvmName("localeValue")
    val locale: String? get() = getLocale()
    @get:JvmName("currencyValue")
    val currency: String? get() = getCurrency()
    @get:JvmName("rewardsBannerValue")
    val rewardsBanner: Int get() = getRewardsBanner()
    @get:JvmName("rewardsGuestBannerValue")
    val rewardsGuestBanner: String? get() = getRewardsGuestBanner()
    @get:JvmName("rewardsGuestMessageValue")
    val rewardsGuestMessage: String? get() = getRewardsGuestMessage()

    companion object {

        var ourInstance: Configuration? = null
        var configModel: ConfigModel? = null

        @get:JvmName("instanceValue")
        val instance: Configuration?
            get() {
                val context = WeldevikApplication.getInstance().applicationContext
                if (ourInstance == null) {
                    ourInstance = Configuration()
                    // The raw resource is looked up by name at run time. If getIdentifier returns
                    // 0, openRawResource throws Resources.NotFoundException.
                    val inputStream =
                        context.resources.openRawResource(
                            context.resources.getIdentifier(
                                "more_config_v2",
                                "raw",
                                context.packageName
                            )
                        )
                    val jsonString = getJsonString(inputStream)
                    configurationParser(jsonString)
                }
                // Runs on every access, not only on the first one.
                AppPreferences.initialize(context)
                return ourInstance
            }

        // Function form of instance, as most callers read it.
        fun getInstance(): Configuration? = instance


        // Copies the stream in 1024-character chunks. On IOException it returns whatever was read
        // so far, possibly an empty string, and it always tries to close the input stream.
        private fun getJsonString(inputStream: InputStream): String {
            val writer = StringWriter()
            val buffer = CharArray(1024)
            try {
                val reader = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        StandardCharsets.UTF_8
                    )
                )
                var n: Int
                // also() stores the count in n before the comparison; -1 marks the end of the
                // stream.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return writer.toString()
        }

        // A null or whitespace-only string leaves configModel unchanged. Malformed JSON makes Gson
        // throw from fromJson.
        private fun configurationParser(jsonString: String?) {
            if (jsonString != null && jsonString.trim().isNotEmpty()) {
                val gson = Gson()
                configModel = gson.fromJson(jsonString, ConfigModel::class.java)
            }
        }


        // Takes a copy of the side-menu list from whiteLabelConfig rather than from configModel,
        // and throws if that list is null. The same availability filters as getMenuSet apply.
        fun getSideMenuSet(userType: Int): MutableList<SideMenuModel>? {
            val menuSetList: MutableList<SideMenuModel> = ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext).sideMenuList!!.toMutableList()
            val selectedList: MutableList<SideMenuModel> = mutableListOf()

            // removeIf is only available from API 24; older versions rebuild the list by hand
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                menuSetList.removeIf { p -> p.menuId < 0 || p.isAvailable == 3}
                if(userType == 2) {
                    menuSetList.removeIf { p -> p.isAvailable == 1 }
                } else {
                    menuSetList.removeIf { p -> p.isAvailable == 2 }
                }
            } else {
                // The pre-API-24 path filters configModel's list into selectedList, and then
                // replaces the copied list's contents with it. This path keeps only entries with
                // menuId greater than zero.
                for (item in configModel?.sideMenuList as MutableList<SideMenuModel>) {
                    if (item.isAvailable != 3 && item.menuId > 0) {
                        if (userType == 2) {
                            if (item.isAvailable != 1) {
                                selectedList.add(item)
                            }
                        } else {
                            if (item.isAvailable != 2) {
                                selectedList.add(item)
                            }
                        }
                    }
                }
                menuSetList.clear()
                menuSetList.addAll(selectedList)
            }
            // isEnableV4Menu picks the sort key. With it on, entries with profileMenuPosition 5
            // and 2 are ordered 2 then 5; with it off, position is used instead.
            if(ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext).isEnableV4Menu) {
                menuSetList.sortWith { o1, o2 -> o1.profileMenuPosition - o2.profileMenuPosition }
            } else {
                menuSetList.sortWith { o1, o2 -> o1.position - o2.position }
            }
            return menuSetList
        }

    }
}
