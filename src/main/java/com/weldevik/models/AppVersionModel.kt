/*
 * Holds the app version details returned as JSON, with Gson binding each property to the key in
 * its SerializedName annotation.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class AppVersionModel {
    @SerializedName("customerProfileVersion")
    var customerProfileVersion: String? = null

    @SerializedName("pricePlus")
    var pricePlus: Boolean = false

    @SerializedName("appVersionStatusId")
    var appVersionStatusId: Int = 0

    @SerializedName("appStoreMediaPath")
    var appStoreMediaPath: String? = null

    @SerializedName("proximityUUID")
    var proximityUUID: String? = null

}
