/*
 * Gson maps impressionDelay and impressionDuration from their JSON keys, while the two private
 * beacon fields have no accessor and lastHitTimestamp starts at 0.
 */
package com.weldevik.connectbeacon.model

import com.google.gson.annotations.SerializedName

class BeaconAdsModel(@SerializedName("impressionDelay") val impressionDelay: Int,
                     @SerializedName("impressionDuration") val impressionDuration: Int) {
    @SerializedName("beaconAccuracy")
    private var beaconAccuracy: Int = 0

    @SerializedName("beaconDefaultPower")
    private var beaconDefaultPower: Int = 0

    var lastHitTimestamp: Long = 0
}
