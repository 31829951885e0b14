/*
 * Turns a WeldevikBeaconModel into the Room entities for the beacon, welcome and media logs. Each
 * builder stamps the entity with the current time in milliseconds and the browse store id held in
 * the CustomerData singleton, so the result depends on when it is called and on that shared state.
 * The beacon entity carries the full reading as JSON. The welcome and media entities copy selected
 * fields and store their timestamp as a decimal string.
 */
package com.weldevik.connectbeacon.storage

import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.google.gson.GsonBuilder

object BeaconParsingObject {

    /**
     * Mutates weldevikBeaconModel: rssi_log and update_index are written onto it before it is
     * serialised.
     */
    fun parseObjectToBeaconModel(weldevikBeaconModel: WeldevikBeaconModel, rssiLog : String, insertPosition: Int): BeaconModel {

        var beaconData: String
        val beaconModel: BeaconModel

        weldevikBeaconModel.rssi_log = rssiLog

        weldevikBeaconModel.update_index = insertPosition

        // serializeNulls keeps null fields in the JSON as null, and
        // serializeSpecialFloatingPointValues lets NaN or infinite values be written, where Gson
        // would otherwise throw.
        beaconData = GsonBuilder().apply {
            serializeNulls()
            serializeSpecialFloatingPointValues()
        }.create().toJson(weldevikBeaconModel)

        beaconModel = BeaconModel().apply {
            deviceId = weldevikBeaconModel.getAddress()
            bleMajor = weldevikBeaconModel.major
            bleMinor = weldevikBeaconModel.minor
            browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
            this.beaconData = beaconData
            timeStamp = System.currentTimeMillis()
        }

        return beaconModel
    }

    fun parseObjectToWelcomeModel(weldevikBeaconModel: WeldevikBeaconModel, response: String): BeaconWelcomeLogModel {

        val beaconWelcomeLogModel = BeaconWelcomeLogModel()

        val ts = System.currentTimeMillis()

        beaconWelcomeLogModel.deviceId = weldevikBeaconModel.getAddress()
        beaconWelcomeLogModel.bleMajor = weldevikBeaconModel.major
        beaconWelcomeLogModel.browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
        beaconWelcomeLogModel.welcomeLastHitTimestamp = ts.toString()
        beaconWelcomeLogModel.response = response

        return beaconWelcomeLogModel
    }

    fun parseObjectToMediaModel(weldevikBeaconModel: WeldevikBeaconModel, response: String, mediaLog : BeaconMediaLog?): BeaconMediaLog {

        val beaconMediaLog = BeaconMediaLog()

        val ts = System.currentTimeMillis()

        beaconMediaLog.deviceId = weldevikBeaconModel.getAddress()
        beaconMediaLog.bleMajor = weldevikBeaconModel.major
        beaconMediaLog.bleMinor = weldevikBeaconModel.minor
        beaconMediaLog.browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
        beaconMediaLog.response = response
        beaconMediaLog.mediaLastHitTimestamp = ts.toString()
        // Both impression values fall back to 0 when mediaLog is null, so a first media row
        // without a previous log starts with no delay or duration.
        beaconMediaLog.impressionDelay = mediaLog?.impressionDelay ?: 0
        beaconMediaLog.impressionDuration = mediaLog?.impressionDuration ?: 0


        return beaconMediaLog
    }
}
