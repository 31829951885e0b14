/*
 * Reads, looks up by merchandiseCategoryId, empties and bulk-writes the cached categories table
 * through Room.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.CategoryModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

@Dao
interface CategoryDAO : JsonNames, WeldevikKeys {

    @Query("SELECT * FROM categories")
    fun getCategories(): List<CategoryModel>

    /**
     * A missing id is returned as null.
     */
    @Query("SELECT * FROM categories WHERE merchandiseCategoryId = :merchandiseCategoryId")
    fun getCategoryById(merchandiseCategoryId: Long): CategoryModel?

    @Query("DELETE FROM categories")
    fun clearCategories()

    /**
     * REPLACE deletes a row that clashes on its primary key or a unique index before inserting, so
     * reloading the list overwrites existing categories rather than duplicating them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: ArrayList<CategoryModel>)
}
