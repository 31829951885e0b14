/*
 * Stores a Gson JsonArray as its JSON text and parses it back, returning null for text that is
 * empty or holds something other than an array.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser

open class JsonArrayConverter {

    @TypeConverter
    open fun toString(jsonArray: JsonArray?): String? {
        return jsonArray?.run {
            toString()
        }
    }

    @TypeConverter
    open fun toJsonArray(arrayString: String?): JsonArray? {
        var jsonArray: JsonArray? = null
        if (arrayString.isNullOrEmpty().not()) {
            // Malformed text makes JsonParser throw here instead of returning null.
            val jsonElement = JsonParser.parseString(arrayString)
            if (jsonElement.isJsonArray) {
                jsonArray = jsonElement.asJsonArray
            }
        }

        return jsonArray
    }
}
