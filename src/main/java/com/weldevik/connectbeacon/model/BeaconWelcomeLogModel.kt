/*
 * Holds a welcome log entry (device, major, store, last hit time and response text) and moves it
 * across Android components as a Parcelable. It carries no minor or impression fields, and its six
 * fields are written and read in matching order.
 */
package com.weldevik.connectbeacon.model

import android.os.Parcel
import android.os.Parcelable

class BeaconWelcomeLogModel(): Parcelable {

    var id: Long? = 1

    var deviceId: String? = ""

    var bleMajor: Int? = 0

    var browseStoreId: Int? = 0

    var welcomeLastHitTimestamp: String? = ""

    var response: String? = ""

    constructor(parcel: Parcel) : this() {
        // Order must mirror writeToParcel: id, deviceId, bleMajor, browseStoreId, then the two
        // strings. as? yields null for a null or mismatched value.
        id = parcel.readValue(Int::class.java.classLoader) as? Long
        deviceId = parcel.readString()
        bleMajor = parcel.readValue(Int::class.java.classLoader) as? Int
        browseStoreId = parcel.readValue(Int::class.java.classLoader) as? Int
        welcomeLastHitTimestamp = parcel.readString()
        response = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(deviceId)
        parcel.writeValue(bleMajor)
        parcel.writeValue(browseStoreId)
        parcel.writeString(welcomeLastHitTimestamp)
        parcel.writeString(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconWelcomeLogModel> {
        override fun createFromParcel(parcel: Parcel): BeaconWelcomeLogModel {
            return BeaconWelcomeLogModel(parcel)
        }

        override fun newArray(size: Int): Array<BeaconWelcomeLogModel?> {
            return arrayOfNulls(size)
        }
    }
}
