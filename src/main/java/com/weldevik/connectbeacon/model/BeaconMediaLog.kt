/*
 * Holds one media log entry (device, beacon major and minor, store, response text, hit time and
 * impression timings) and passes it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the nine fields in the same order, and CREATOR is what
 * Android calls to rebuild an instance.
 */
package com.weldevik.connectbeacon.model

import android.os.Parcel
import android.os.Parcelable

class BeaconMediaLog() : Parcelable {

    /**
     * Every field is nullable but starts non-null, so a fresh instance has id 1 and empty or zero
     * values.
     */
    var id: Long? = 1

    var deviceId: String? = ""

    var bleMajor: Int? = 0

    var bleMinor: Int? = 0

    var browseStoreId: Int? = 0

    var response: String? = ""

    var mediaLastHitTimestamp: String? = ""

    var impressionDelay: Int? = 0

    var impressionDuration: Int? = 0

    constructor(parcel: Parcel) : this() {
        // writeValue tags each value with its type, so a null round-trips as null; as? also turns
        // a value of any other type into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Long
        deviceId = parcel.readString()
        bleMajor = parcel.readValue(Int::class.java.classLoader) as? Int
        bleMinor = parcel.readValue(Int::class.java.classLoader) as? Int
        browseStoreId = parcel.readValue(Int::class.java.classLoader) as? Int
        response = parcel.readString()
        mediaLastHitTimestamp = parcel.readString()
        impressionDelay = parcel.readValue(Int::class.java.classLoader) as? Int
        impressionDuration = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(deviceId)
        parcel.writeValue(bleMajor)
        parcel.writeValue(bleMinor)
        parcel.writeValue(browseStoreId)
        parcel.writeString(response)
        parcel.writeString(mediaLastHitTimestamp)
        parcel.writeValue(impressionDelay)
        parcel.writeValue(impressionDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconMediaLog> {
        override fun createFromParcel(parcel: Parcel): BeaconMediaLog {
            return BeaconMediaLog(parcel)
        }

        override fun newArray(size: Int): Array<BeaconMediaLog?> {
            return arrayOfNulls(size)
        }
    }
}
