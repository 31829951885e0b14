/*
 * Stores a nested WeeklyAdFlyerModel as a Gson JSON string and rebuilds it through
 * BaseApiResponse's getResponseObject when read.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class FlyerConverter {

    @TypeConverter
    open fun toJson(weeklyAdFlyer: WeeklyAdFlyerModel?): String? {
        return weeklyAdFlyer?.run {
            Gson().toJson(this)
        }
    }

    @TypeConverter
    open fun toWeeklyAdFlyerModel(weeklyAdFlyerString: String?): WeeklyAdFlyerModel? {
        // Null or empty text yields null, and so does valid JSON that is not an object; text that
        // is not valid JSON makes JsonParser throw.
        return weeklyAdFlyerString?.takeIf { it.isEmpty().not() }?.let {
            with(JsonParser.parseString(it)) {
                when {
                    isJsonObject -> BaseApiResponse.CREATOR.getResponseObject(
                        WeeklyAdFlyerModel::class.java,
                        this as JsonObject
                    )
                    else -> null
                }
            }
        }
    }
}
