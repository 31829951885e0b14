package com.weldevik.connectbeacon.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel

@Dao
interface BeaconDAO {

    /*****************************************************
     *                   BEACON DAO                       *
     *****************************************************/

    //Insert Beacon Reading into table
    @Insert
    fun insertBeacon(beaconData: BeaconModel): Long

    //Update stored beacon reading in Table
    @Query("Update beacon set deviceId = :deviceId, bleMajor = :major, bleMinor = :minor, browseStoreId = :browseStoreId,  beaconData = :beaconData, timeStamp = :timeStamp WHERE _id = :id")
    fun updateBeaconData(deviceId: String, major: Int, minor: Int, browseStoreId: Int, beaconData: String, timeStamp: Long, id: Long)

    /**
     * Search latest reading for a majorMinor pair

     * @param bleMajor
     * *
     * @param bleMinor
     * *
     * @return the reading, null if none exists
     */
    @Query("Select * from beacon where bleMajor like :bleMajor and bleMinor like :bleMinor order by timeStamp desc limit 1")
    fun searchBeacon(bleMajor: Int, bleMinor: Int): BeaconModel?

    /**
     * Get beacon reading by row id

     * @param id
     * *
     * @return the reading, null if none exists
     */
    @Query("Select * from beacon where _id = :id")
    fun getBeaconById(id: Long): BeaconModel?

    /**
     * Delete all beacon readings
     */
    @Query("DELETE from beacon")
    fun clearBeacon()

    /*****************************************************
     *                   WELCOME DAO                      *
     *****************************************************/

    //Insert Beacon Reading into Welcome table
    @Insert
    fun insertWelcomeBeacon(beaconWelcomeData: BeaconWelcomeLogModel): Long

    //Update Welcome message log in Table
    @Query("Update beacon_welcome set welcomeLastHitTimestamp = :welcomeLastHitTimeStamp , response = :response , browseStoreId = :browseStoreId where _id = :id")
    fun updateWelcomeBeacon(welcomeLastHitTimeStamp: String, response: String, browseStoreId: Int, id: Long)

    //UPdate Timestamp on new hit
    @Query("Update beacon_welcome set welcomeLastHitTimestamp = :welcomeLastHitTimeStamp where bleMajor = :bleMajor")
    fun updateTimeStampOnWelcomeBeacon(welcomeLastHitTimeStamp: String, bleMajor: Int)

    /**
     * Same query as getLastWelcomeHit.
     */
    @Query("Select * from beacon_welcome where bleMajor like :bleMajor order by welcomeLastHitTimestamp desc limit 1")
    fun searchWelcomeBeacon(bleMajor: Int): BeaconWelcomeLogModel?

    @Query("Select * from beacon_welcome where _id like :id order by welcomeLastHitTimestamp desc limit 1")
    fun searchWelcomeById(id: Long): BeaconWelcomeLogModel?

    @Query("Select * from beacon_welcome where bleMajor like :bleMajor order by welcomeLastHitTimestamp desc limit 1")
    fun getLastWelcomeHit(bleMajor: Int): BeaconWelcomeLogModel?

    /**
     * Delete all welcome logs
     */
    @Query("DELETE from beacon_welcome")
    fun clearWelcomeLog()

    /*****************************************************
     *                   MEDIA DAO                        *
     *****************************************************/

    //Insert Beacon Reading into Media table
    @Insert
    fun insertMediaBeacon(beaconMediaData: BeaconMediaLog): Long

    //Update Media log in Table
    @Query("Update beacon_media set mediaLastHitTimestamp = :mediaLastHitTimeStamp , response = :response , browseStoreId = :browseStoreId, impressionDelay = :impDelay, impressionDuration = :impDuration where _id = :id")
    fun updateMediaBeacon(browseStoreId: Int, response: String, mediaLastHitTimeStamp: String, impDelay: Int, impDuration: Int, id: Long)

    /**
     * Same query as getLastMediaHit.
     */
    @Query("Select * from beacon_media where bleMajor like :bleMajor and bleMinor like :bleMinor order by mediaLastHitTimestamp desc limit 1")
    fun searchMediaBeacon(bleMajor: Int, bleMinor: Int): BeaconMediaLog?

    @Query("Select * from beacon_media where bleMajor like :bleMajor and bleMinor like :bleMinor order by mediaLastHitTimestamp desc limit 1")
    fun getLastMediaHit(bleMajor: Int, bleMinor: Int): BeaconMediaLog?

    /**
     * Delete all media logs
     */
    @Query("DELETE from beacon_media")
    fun clearMediaLog()
}
