/*
 * Holds shared constants: string keys for hit timestamps, app and customer identifiers, device and
 * version parameters, beacon data and response fields, plus database table names and two lengths.
 */
package com.weldevik.connectbeacon.component

public interface Constants {

    companion object {
        const val MEDIA_LAST_HIT_TIMESTAMP = "mediaLastTimeHit"
        const val WELCOME_LAST_HIT_TIMESTAMP = "welcomeLastTimeHit"

        /**
         * 16 is the length of a UUID in bytes.
         */
        const val UUID_LENGTH = 16
        /**
         * 9 is the character count of BEACON_ID_PREFIX, "Weldevik_" being eight letters plus an
         * underscore, so the two values must change together.
         */
        const val PREFIX_LENGTH = 9

        // database tables
        const val TABLE_BEACON = "beacon_log"
        const val TABLE_MEDIA_LOG = "beacon_media_log"
        const val TABLE_WELCOME_LOG = "beacon_welcome_log"

        /**
         * Keys used to identify the app and customer.
         */
        const val APP_KEY = "appKey"
        const val CUSTOMER_KEY = "customerKey"
        const val BEACON_ID_PREFIX = "Weldevik_"

        //Customer Details
        const val CUSTOMER_ID = "customerId"
        const val COMPANY_ID = "companyId"
        const val BLE_MAJOR = "bleMajor"
        const val BLE_MINOR = "bleMinor"
        const val ENCODED_PARAMS = "encodedparams"
        const val BROWSE_STORE_ID = "browseStoreId"

        //package/version parameter
        const val VERSION = "version"
        const val OS_VERSION = "osversion"
        const val DEVICE_TYPE_CODE = "devicetypecode"
        const val DEVICE_ID = "deviceId"
        const val LAT = "lat"
        const val LONG = "long"

        // Beacon data
        const val BEACON_DATA = "beaconData"
        const val ID = "id"
        const val TIMESTAMP = "timestamp"
        const val IMPRESSION_DURATION = "impressionDuration"
        const val IMPRESSION_DELAY = "impressionDelay"
        const val MESSAGE = "message"

        // Response key for media & welcome content
        const val RESPONSE = "response"
        const val BANNER_NAME = "bannername"

    }
}
