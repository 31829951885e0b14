/*
 * Holds one Gson-parsed average transaction count for a given weekday and hour, with a toString
 * that lists all three fields.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class StoreHoursStatsModel {

    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null
    @SerializedName("hour")
    var hour: Int = 0
    @SerializedName("avgTransCount")
    var avgTransCount: Int = 0

    override fun toString(): String {
        return "StoreHoursStatsModel(dayOfWeek=$dayOfWeek, hour=$hour, avgTransCount=$avgTransCount)"
    }
}
