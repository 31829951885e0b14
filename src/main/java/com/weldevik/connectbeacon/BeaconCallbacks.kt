package com.weldevik.connectbeacon

import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.google.gson.JsonObject

/**
 * Results of the beacon tasks: the logged beacon, the welcome message of a detected store and the
 * ad media for a beacon. entry_id names the stored beacon row the answer belongs to.
 */
interface BeaconCallbacks {
    fun beaconLogCallback(weldevikResponse: BaseApiResponse?, success: Boolean)
    fun beaconWelcomeCallback(jsonObject: JsonObject, welcomeMessage: String, entry_id: String)
    fun beaconMediaCallback(response: BaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String)
}
