/*
 * Holds a beacon sighting (device, major and minor, store, raw beaconData text and a Long
 * timestamp) as a Parcelable. Fields are written and read back in the same seven-step order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.weldevik.connectbeacon.model

import android.os.Parcel
import android.os.Parcelable

class BeaconModel() : Parcelable {
    var id: Long? = 1

    var deviceId: String? = ""

    var bleMajor: Int? = 0

    var bleMinor: Int? = 0

    var browseStoreId: Int? = 0

    var beaconData: String? = ""

    var timeStamp: Long? = 0

    constructor(parcel: Parcel) : this() {
        // The as? casts make a null or differently typed value come back as null; id and timeStamp
        // are written as Long, so they read back as Long.
        id = parcel.readValue(Int::class.java.classLoader) as? Long
        deviceId = parcel.readString()
        bleMajor = parcel.readValue(Int::class.java.classLoader) as? Int
        bleMinor = parcel.readValue(Int::class.java.classLoader) as? Int
        browseStoreId = parcel.readValue(Int::class.java.classLoader) as? Int
        beaconData = parcel.readString()
        timeStamp = parcel.readValue(Int::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(deviceId)
        parcel.writeValue(bleMajor)
        parcel.writeValue(bleMinor)
        parcel.writeValue(browseStoreId)
        parcel.writeString(beaconData)
        // Written last, so it must stay the last value read in the Parcel constructor.
        parcel.writeValue(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeaconModel> {
        override fun createFromParcel(parcel: Parcel): BeaconModel {
            return BeaconModel(parcel)
        }

        override fun newArray(size: Int): Array<BeaconModel?> {
            return arrayOfNulls(size)
        }
    }
}
