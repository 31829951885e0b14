package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

class Converters {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): ArrayList<String> {
            // The TypeToken keeps the generic element type, which Gson loses otherwise because of
            // erasure.
            val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
            // A null column is passed straight to Gson, which returns null; an empty list is
            // returned in that case because the declared type is not nullable.
            return Gson().fromJson<ArrayList<String>>(value, listType) ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        fun fromArrayList(list: ArrayList<String>?): String {
            val gson = Gson()
            // A null list is written as the text "null", not as SQL NULL.
            return gson.toJson(list)
        }
    }
}
