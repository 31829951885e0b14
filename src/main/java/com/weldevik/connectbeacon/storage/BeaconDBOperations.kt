/*
 * Keeps the local beacon logs up to date. insertBeacon keeps a running row per major and minor
 * pair, whose JSON holds a ten-slot ring of signal strengths. insertWelcomeBeacon records welcome
 * hits keyed by major alone, and insertMediaBeacon and getBeaconAdMedia manage the media log for a
 * pair. Each call fetches the database singleton itself. DAO calls are synchronous, and Room
 * throws if they run on the main thread, because the builder does not allow main-thread queries.
 */
package com.weldevik.connectbeacon.storage

import android.content.Context
import android.os.Build
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.google.gson.Gson
import com.google.gson.JsonObject

object BeaconDBOperations {

    fun insertBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel): Long {

        // There are ten slots for the strength ring, and index ends up as the slot where the new
        // strength lands.
        val beaconMutableList = arrayOfNulls<String>(10)
        var index = 0

        val beaconDAO = AppDatabase.getDatabase(context).beaconDAO()

        val loggedBeacon = beaconDAO.searchBeacon(weldevik_beacon.major,weldevik_beacon.minor)

        val tempBeacon = beaconParser(loggedBeacon)

        // When no reading is stored for this pair, a new row starts with the current strength as
        // its whole log and update_index 0, and its new row id is returned.
        if (tempBeacon == null) {

            //Inserting beacon into table
            return beaconDAO.insertBeacon(BeaconParsingObject.parseObjectToBeaconModel(weldevik_beacon,weldevik_beacon.strength.toString(),0))

        } else {

            //Splitting the stored RSSI log back into its slots
            if(tempBeacon.rssi_log != null && tempBeacon.rssi_log!!.length > 0){
                // The split trims spaces around each comma, so "-60 , -62" gives "-60" and "-62".
                val rssi_log_Array = tempBeacon.rssi_log!!.trim().split("\\s*,\\s*".toRegex())
                var idx = 0

                for (rssi_value in rssi_log_Array) {
                    // The break keeps at most ten values, so a stored log with more parts, such as
                    // one ending in a comma, cannot run past the array.
                    if (idx >= beaconMutableList.size) break
                    beaconMutableList[idx] = rssi_value
                    idx++
                }

            }

            //Setting latest RSSI in its slot, wrapping around after the last one
            index = (if (tempBeacon.update_index >= 9) 0 else tempBeacon.update_index + 1)

            // This is the strength from the new reading in weldevik_beacon.
            beaconMutableList[index] = weldevik_beacon.strength.toString()

          // The new strength went into the slot after the stored update_index: 3 gives slot 4, and
          // 9 wraps to 0. Both branches write all ten slots, with an empty slot as the text null.
          // Before Android O the text keeps a trailing comma, as in "-60,-62,null,...,null,",
          // while joinToString gives the same text without it.
          val info = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            {
                var str = ""
                for (i in 0 until 10) {
                    str += beaconMutableList[i] + ","
                }
                str.trim { it <= ' ' }
            }else {
                beaconMutableList.joinToString(",")
            }

            // The builder writes onto tempBeacon itself before serialising it, so deviceId, major,
            // minor and all other kept fields come from the stored reading; weldevik_beacon
            // contributes only its strength, through the log.
            val beaconModel = BeaconParsingObject.parseObjectToBeaconModel(tempBeacon,info,index)

            val deviceId = beaconModel.deviceId
            val bleMajor = beaconModel.bleMajor
            val bleMinor = beaconModel.bleMinor
            val browseStoreId = beaconModel.browseStoreId
            val beaconData = beaconModel.beaconData
            val timeStamp = beaconModel.timeStamp
            // beaconModel.id is only its default; the stored row's id is tempBeacon.entry_id.
            val id = tempBeacon.entry_id

            // The latest stored row for the pair is overwritten through its id, so repeated
            // readings keep updating one row instead of adding rows.
            beaconDAO.updateBeaconData(deviceId!!, bleMajor!!,bleMinor!!, browseStoreId!!,beaconData!!,timeStamp!!,id)

        }

        // Both branches give the same value: the stored row id.
        return if (index >= 9)
            tempBeacon?.entry_id ?: 0L
        else
            tempBeacon?.entry_id ?: 0L

    }

    //Insert Beacon into Welcome Journal
    fun insertWelcomeBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel): Long {

        val beaconDAO = AppDatabase.getDatabase(context).beaconDAO()

        return when {
            // Welcome rows are matched on major only, so every minor under one major shares them.
            beaconDAO.searchWelcomeBeacon(weldevik_beacon.major) == null -> {

                beaconDAO.insertWelcomeBeacon(BeaconParsingObject.parseObjectToWelcomeModel(weldevik_beacon,""))

            }
            else -> {
                // The UPDATE stamps every welcome row with this major, and the latest one is then
                // read again for its id, giving 0 if it has none.
                beaconDAO.updateTimeStampOnWelcomeBeacon(System.currentTimeMillis().toString(),weldevik_beacon.major)

                beaconDAO.searchWelcomeBeacon(weldevik_beacon.major)?.id?:0L
            }
        }

    }

    //Insert Beacon if not already in data set
    fun insertMediaBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel, beaconMediaLog: BeaconMediaLog?): Long {

        val beaconDAO = AppDatabase.getDatabase(context).beaconDAO()

        val mediaLog = beaconDAO.searchMediaBeacon(weldevik_beacon.major,weldevik_beacon.minor)

        return when {
            mediaLog == null -> {

                // New media rows start with an empty response, with impressionDelay and
                // impressionDuration taken from beaconMediaLog.
                beaconDAO.insertMediaBeacon(BeaconParsingObject.parseObjectToMediaModel(weldevik_beacon,"",beaconMediaLog))

            }
            else -> {
                // An existing row is returned by id and left unchanged, and beaconMediaLog is not
                // used on this path.
                mediaLog.id?: 0L
            }
        }

    }

    //Get the stored media log for the beacon
    fun getBeaconAdMedia(context: Context, weldevik_beacon: WeldevikBeaconModel): BeaconMediaLog? {

        val beaconDAO = AppDatabase.getDatabase(context).beaconDAO()

        return beaconDAO.searchMediaBeacon(weldevik_beacon.major,weldevik_beacon.minor)

    }

    fun beaconParser(beaconModel: BeaconModel?) : WeldevikBeaconModel?{
        if (beaconModel != null){
            // beaconData is parsed to a JsonObject and then mapped to WeldevikBeaconModel, and
            // entry_id is set from the row id, which must be non-null or the !! throws.
            val tempObject = Gson().fromJson(beaconModel.beaconData, JsonObject::class.java)

            return parseBeaconModel(tempObject)?.apply {
                entry_id = beaconModel.id!!
            }
        }
        return null
    }

    private fun parseBeaconModel(jsonObject: JsonObject): WeldevikBeaconModel?{
        return Gson().fromJson(jsonObject, WeldevikBeaconModel::class.java)

    }

}
