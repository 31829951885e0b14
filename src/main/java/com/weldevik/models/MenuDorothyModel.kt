/*
 * Menu entry filled by Gson from the snake_case and isAccess keys. The helper methods turn raw
 * fields into display and access answers: a capped badge count, user and guest visibility from one
 * access code, a numeric menu id and a trimmed screen name.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class MenuDorothyModel {
    @SerializedName("img_scr")
    var imgScr: String? = null
        private set
    var icon = 0
    var name: String? = null

    @SerializedName("menu_id")
    private var menuId: String? = null

    @SerializedName("group_id")
    private var groupId: String? = null

    @SerializedName("screen_name")
    private var screenName: String? = null

    @SerializedName("isAccess")
    private var isAccess = 0
    var count = 0

    @SerializedName("isAvailable")
    @get:JvmName("getIsAvailable")
    var isAvailable = 0
        private set

    @SerializedName("position")
    var position = 0
        private set
    /**
     * Caps the badge at 99 as HTML markup, for example count 150 gives "99<sup>+</sup>" and count
     * 42 gives "42".
     */
    fun getDisplayCount(): String {
        return if (count > 99) String.format("%s%s", "99", "<sup>+</sup>") else count.toString()
    }

    fun availableToUser(): Boolean {
        // Access code 0 or 1 shows the entry to signed-in users, and 2 hides it from them.
        return isAccess == 0 || isAccess == 1
    }

    fun availableToGuest(): Boolean {
        // Access code 0 or 2 shows the entry to guests, so 0 is the only code open to both.
        return isAccess == 0 || isAccess == 2
    }

    fun getMenuId(): Int {
        // A missing, empty or whitespace-only id gives -1. Other text is parsed untrimmed, so " 7"
        // or "abc" makes toInt throw NumberFormatException.
        return if (!menuId.isNullOrEmpty() && !menuId!!.trim { it <= ' ' }.isEmpty()) menuId!!.toInt() else -1
    }

    fun getScreenName(): String {
        return screenName.toString().trim { it <= ' ' }
    }
}
