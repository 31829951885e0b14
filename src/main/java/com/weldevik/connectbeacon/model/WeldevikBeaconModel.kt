/*
 * Builds a beacon record from one Bluetooth LE scan result and carries it between Android
 * components as a Parcelable. The scan constructor copies name, address, type and RSSI, then reads
 * fixed byte positions: a 16-byte UUID from index 9, major and minor from offset 25, and a signed
 * power byte at 29 that, with the RSSI, feeds calculateDistance. parsePacket walks the
 * advertisement fields separately for a battery byte. uuidArrayList, rssi_log, update_index and
 * entry_id are not parceled and come back at their defaults.
 */
package com.weldevik.connectbeacon.model

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import com.weldevik.connectbeacon.component.Constants
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

class WeldevikBeaconModel : Parcelable, Constants {
    private var name: String? = null
    private var serialNumber: String? = null
    private var address: String? = null
    var type = 0
    var strength = 0.0
        private set
    var txPowerLevel = 0
        private set
    var batterLevel: Short = 0
    var minor = 0
        private set
    var major = 0
        private set
    var uuidArrayList: ArrayList<UUID>? = null
        private set
    var distance = 0.0
    var rssi_log: String? = null
        get() = field ?: ""
    /**
     * Stays -1 until the scan constructor reads byte 29.
     */
    private var powerValue = -1
    var u_id: String? = null
        private set
    var update_index = 0
    var entry_id: Long = 0

    /**
     * Reads fields in exactly writeToParcel's order; batterLevel travels as an Int and is narrowed
     * back to Short.
     */
    private constructor(`in`: Parcel) {
        name = `in`.readString()
        serialNumber = `in`.readString()
        address = `in`.readString()
        type = `in`.readInt()
        strength = `in`.readDouble()
        txPowerLevel = `in`.readInt()
        batterLevel = `in`.readInt().toShort()
        u_id = `in`.readString()
        major = `in`.readInt()
        minor = `in`.readInt()
        distance = `in`.readDouble()
        powerValue = `in`.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(serialNumber)
        parcel.writeString(address)
        parcel.writeInt(type)
        parcel.writeDouble(strength)
        parcel.writeInt(txPowerLevel)
        parcel.writeInt(batterLevel.toInt())
        parcel.writeString(u_id)
        parcel.writeInt(major)
        parcel.writeInt(minor)
        parcel.writeDouble(distance)
        parcel.writeInt(powerValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appends each UUID from the array; a null array adds nothing, and uuidArrayList must already
     * hold a list.
     */
    private fun setUuidArrayList(uuidArray: Array<ParcelUuid>?) {
        if (uuidArray != null) {
            for (parcelUUID in uuidArray)
                uuidArrayList!!.add(parcelUUID.uuid)
        }
    }

    // Battery byte from the service data field (AD type 0x16) starting with F0 FF; -1 if none found
    private fun parsePacket(advert: ByteArray): Short {
        // offset always points at a field's length byte; checkSize keeps the following type byte
        // inside the array.
        var offset = 0
        var battery: Short = -1
        val checkSize = advert.size - 1
        while (offset < checkSize) {
            val fieldLength = advert[offset]
            if (fieldLength.toInt() == 0) {
                break
            }
            // The pre-increment moves to the type byte, and adding fieldLength then lands on the
            // next length byte. Example: [02 01 06 05 16 F0 FF 64] skips to offset 3, matches at
            // type offset 4 and returns 0x64 = 100. A later match overwrites an earlier one.
            val field = advert[++offset]
            if (field.toInt() == 0x16 && advert[offset + 1] == 0xF0.toByte() && advert[offset + 2] == 0xFF.toByte()) {
                battery = advert[offset + 3].toShort()
            }
            offset += fieldLength
        }
        return battery
    }

    /**
     * Drops the first seven characters; a name of exactly seven gives "", and a shorter one throws
     * StringIndexOutOfBoundsException.
     */
    private fun setSerialNumber(name: String) {
        val defined_name_size_with_number = 7
        serialNumber = name.substring(defined_name_size_with_number)
    }

    private fun setBatterLevel1(batterLevel: Short) {
        this.batterLevel = batterLevel
    }

    private fun setName(name: String) {
        this.name = name
    }

    /**
     * Strips leading and trailing characters up to ' ', here and again in getAddress.
     */
    fun setAddress(address: String) {
        this.address = address.trim { it <= ' ' }
    }

    fun setStrength(strength: Int) {
        this.strength = strength.toDouble()
    }

    fun setStrength(strength: Double) {
        this.strength = strength
    }

    /**
     * Throws NullPointerException if no address was ever set.
     */
    fun getAddress(): String? {
        return address!!.trim { it <= ' ' }
    }

    /**
     * Reports 0 for the -1 not-found value from parsePacket and for any other non-positive byte.
     */
    fun getBatterLevel1(): Short {
        return if (batterLevel <= 0) 0 else batterLevel
    }


    val roundedDistance: Double
        get() {
            // US symbols force a '.' separator so parseDouble can read the text back; 1.23456
            // becomes "1.23" and 2.0 becomes "2".
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            try {
                return java.lang.Double.parseDouble(decimalFormat.format(distance))
            } catch (e: NumberFormatException) {
                // Falls back to formatting 0.0, which parses to 0.0.
                e.printStackTrace()
                return java.lang.Double.parseDouble(decimalFormat.format(0.0))
            }

        }


    /**
     * Any exception, such as from a scan record shorter than 30 bytes, is caught and printed,
     * leaving the fields not yet assigned at their defaults.
     */
    constructor(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        try {
            name = device.name?.toString()
            address = device.address
            type = device.type
            strength = rssi.toDouble()

            // The serial is the name after its 7-character "Weldevik_" prefix, or an empty string.
            serialNumber = if (device.name != null && name!!.contains("Weldevik_")) name!!.substring(7) else ""

            // Big-endian unsigned 16-bit values: bytes 25 and 26 give major, 27 and 28 give minor,
            // so bytes 0x01 0x2C make 300.
            major = scanRecord[offset].toInt() and 0xFF shl 8 or (scanRecord[offset + 1].toInt() and 0xFF)
            minor = scanRecord[offset + 2].toInt() and 0xFF shl 8 or (scanRecord[offset + 3].toInt() and 0xFF)

            // 16-byte UUID at bytes 9..24
            u_id = getUuidHexStringWithColons(scanRecord.copyOfRange(9, 25))

            // parsePacket receives a copy of the record.
            setBatterLevel1(parsePacket(scanRecord.clone()))

            //Calculate Distance
            powerValue = scanRecord[29].toInt()
            // Uses the raw RSSI already stored in strength.
            distance = calculateDistance(powerValue, strength)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getUuidHexString(_uuid: ByteArray): String {
        val builder = StringBuilder()

        for (b in _uuid)
            // %02X prints a byte as two uppercase hex digits from its unsigned value, so -1
            // becomes FF.
            builder.append(String.format("%02X", *arrayOf<Any>(b)))

        return builder.toString()
    }

    /**
     * Splits the 32 hex digits 8-4-4-4-12 and joins them with colons rather than hyphens.
     */
    private fun getUuidHexStringWithColons(_uuid: ByteArray): String {
        val uidStr = getUuidHexString(_uuid)
        val part1 = uidStr.substring(0, 8)
        val part2 = uidStr.substring(8, 12)
        val part3 = uidStr.substring(12, 16)
        val part4 = uidStr.substring(16, 20)
        val part5 = uidStr.substring(20)
        return "$part1:$part2:$part3:$part4:$part5"
    }

    private fun calculateDistance(txPower: Int, rssi: Double): Double {

        if (rssi == 0.0) {
            return -1.0 // if we cannot determine distance, return -1.
        }

        // Example: rssi -59 with txPower -59 gives ratio 1.0 and the second branch returns 0.89976
        // + 0.111 = 1.01076; rssi -30 against -60 gives 0.5, and 0.5^10 ≈ 0.00098.
        val ratio = rssi * 1.0 / txPower
        return if (ratio < 1.0) {
            Math.pow(ratio, 10.0)
        } else {
            0.89976 * Math.pow(ratio, 7.7095) + 0.111
        }

    }


    companion object {
        private const val TAG = "WeldevikBeaconModel"
        /**
         * Scan-record index of the major field; minor follows at offset + 2.
         */
        const val offset = 25

        @JvmField
        val CREATOR: Parcelable.Creator<WeldevikBeaconModel> = object : Parcelable.Creator<WeldevikBeaconModel> {
            override fun createFromParcel(`in`: Parcel): WeldevikBeaconModel {
                return WeldevikBeaconModel(`in`)
            }

            override fun newArray(size: Int): Array<WeldevikBeaconModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
