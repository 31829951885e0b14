/*
 * Turns a tag list into one JSON column for Room and back, using Gson; a stored null reads back as
 * an empty list.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.TagsModel
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

open class TagArrayConverter {
    //should be constructor less
    @TypeConverter
    fun toJson(tagList: ArrayList<TagsModel>?): String? {
        return if (tagList == null) null else Gson().toJson(tagList)
    }

    @TypeConverter
    fun toArrayList(jsonElement: String?): ArrayList<TagsModel> {
        if (jsonElement == null) {
            return ArrayList()
        }
        // Passes the element type explicitly so that Gson builds TagsModel objects, not generic
        // maps.
        val type: Type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, TagsModel::class.java)
        return Gson().fromJson(jsonElement, type)
    }
}
