/*
 * Describes one side menu entry parsed by Gson from keys such as menu_id and screen_name. Its
 * isAccess code decides whether the entry is shown to users, guests or both.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class SideMenuModel {
    @SerializedName("menu_id")
    var menuId: Int = 0
        private set

    @SerializedName("screen_name")
    var screenName = ""

    @SerializedName("img_scr")
    var imgScr: String? = null
        private set

    @SerializedName("isAccess")
    @get:JvmName("getIsAccess")
    var isAccess: Int = 0
        private set

    @SerializedName("position")
    var position: Int = 0
        private set

    @SerializedName("icon")
    var icon: Int = 0

    @SerializedName("count")
    var count:Int = 0

    @SerializedName("profileMenu")
    var profileMenu:Boolean = false

    @SerializedName("profileMenuPosition")
    var profileMenuPosition:Int = 0

    @SerializedName("isVisible")
    var isVisible = false

    @SerializedName("isAvailable")
    @get:JvmName("getIsAvailable")
    var isAvailable: Int = 0
        private set

    /**
     * isAccess 0 passes both checks, 1 only this one and 2 only availableToGuest; any other value,
     * such as 3, fails both.
     */
    fun availableToUser(): Boolean {
        return this.isAccess == 0 || this.isAccess == 1
    }

    fun availableToGuest(): Boolean {
        return this.isAccess == 0 || this.isAccess == 2
    }
}
