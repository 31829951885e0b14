/*
 * Empties, bulk-writes, counts and reads the flyer_list table of weekly ad flyers through Room.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.WeeklyAdFlyerModel

@Dao
interface FlyerDAO {

    @Query("DELETE FROM flyer_list")
    fun clearFlyers()

    /**
     * Rows clashing on the primary key or a unique index are replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlyers(flyers: ArrayList<WeeklyAdFlyerModel>)

    @Query("SELECT COUNT(*) FROM flyer_list")
    fun getFlyerCount(): Int

    @Query("SELECT * FROM flyer_list")
    fun getFlyers(): List<WeeklyAdFlyerModel>
}
