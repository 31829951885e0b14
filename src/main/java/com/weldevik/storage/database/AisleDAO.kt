/*
 * Reads, empties and bulk-writes the aisles table through Room, with no filtering, ordering or
 * per-row update.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.AisleModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

@Dao
interface AisleDAO : JsonNames, WeldevikKeys {

    @Query("SELECT * FROM aisles")
    fun getAisle(): List<AisleModel>

    @Query("DELETE FROM aisles")
    fun clearAisles()

    /**
     * A row that clashes on the primary key or a unique index is deleted and written again, so
     * repeating a load does not duplicate aisles.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAisles(aisles: ArrayList<AisleModel>)
}
