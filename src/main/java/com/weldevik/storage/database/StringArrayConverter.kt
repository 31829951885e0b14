package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson

/**
 * Room converter that stores a string list as a JSON text column.
 */
object StringArrayConverter {

    /**
     * Retrieve Json from the string array
     * @param stringArrayList string array value
     * @return string json
     */
    @TypeConverter
    @JvmStatic
    fun toJson(stringArrayList: ArrayList<String>?): String? {
        // Null stays null in the column, while an empty list is stored as "[]".
        return if (stringArrayList == null) null else Gson().toJson(stringArrayList)
    }


    /**
     * Retrieve String array from json input
     * @param jsonElement string json value
     * @return ArrayList of string
     */
    @TypeConverter
    @JvmStatic
    fun toArrayList(jsonElement: String?): ArrayList<String?> {
        // A null column reads back as an empty list, so null and empty are not told apart on read.
        if (jsonElement == null) {
            return ArrayList<String?>()
        }
        return BaseApiResponse.getResponseArray(jsonElement, String::class.java) as ArrayList<String?>
    }
}
