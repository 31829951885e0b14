/*
 * Converts a nested FreeTextItem to a JSON string column with Gson and back through
 * BaseApiResponse's getResponseObject.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.modules.shopping.FreeTextItem
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class FreeTextConverter {

    @TypeConverter
    open fun toJson(freeTextItem: FreeTextItem?): String? {
        return freeTextItem?.run {
            Gson().toJson(this)
        }
    }

    @TypeConverter
    open fun toFreeTextItem(jsonElement: String?): FreeTextItem? {
        // Null or empty text returns null. JSON that is an array, a primitive or null also returns
        // null, and malformed JSON makes JsonParser throw.
        return jsonElement?.takeIf { it.isEmpty().not() }?.let {
            with(JsonParser.parseString(it)) {
                when {
                    isJsonObject -> BaseApiResponse.CREATOR.getResponseObject(
                        FreeTextItem::class.java,
                        this as JsonObject
                    )
                    else -> null
                }
            }
        }

    }
}
