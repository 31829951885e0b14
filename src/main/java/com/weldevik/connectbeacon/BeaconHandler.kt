package com.weldevik.connectbeacon

import android.content.Context
import android.location.Location

/**
 * All setters write to process-wide singletons, so every BeaconHandler instance shares the same
 * customer data and log flags; the context argument is not stored.
 */
class BeaconHandler(context: Context) {

    companion object {
        private val logLevel = LogLevel.getInstance()
        private val customerData = CustomerData.getInstance()
    }


    /**
     * This function is used to set the logs.
     * Pass true or false to disable/enable logs like:
     * setLogLevel(true,true)// if enabled
     * setLogLevel(false,false)// if disabled
     */
    fun setLogLevel(errorOn: Boolean, debugOn: Boolean) {
        logLevel!!.error(errorOn)
        logLevel.debug(debugOn)
    }

    /**
     * This function is used to set the uuid and browse store id.
     */
    fun setCustomerInfo(uuid: String?, browseStoreId: String?) {
        customerData.uuid = uuid
        // A null browseStoreId throws NullPointerException here, after uuid has already been
        // updated.
        customerData.browseStoreId = browseStoreId!!
    }

    /**
     * This function is used to set or update the customer location.
     */

    fun setCustomerLocation(location: Location?) {
        customerData.setLocation(location)
    }

    /**
     * This function is used to set the log URL, welcome URL and media URL.
     */
    fun setUrls(logUrl: String?, welcomeUrl: String?, mediaUrl: String?,) {
        // Any null URL throws before any of the three is stored, so the URLs are never partly
        // updated.
        customerData.setUrls(logUrl!!, welcomeUrl!!, mediaUrl!!)
    }

    /**
     * This function is used to set the banner name.
     */
    fun setBannerName(bannerName: String) {
        customerData.setBannerData(bannerName)
    }

    /**
     * This function is used to set the app and customer data.
     */
    fun setAppData(
        app_key: String?,
        company_id: String?,
        device_id: String?,
        customer_id: String?,
        customer_key: String?,
        appVersion :String?,
        osVersion:String?,
        deviceTypeCode:String?
    ) {
        // All eight values must be non-null; one null throws before anything is stored, leaving
        // the previous app data in place.
        customerData.setAppData(
            app_key!!,
            company_id!!, device_id!!, customer_id!!, customer_key!!,appVersion!!,osVersion!!,deviceTypeCode!!
        )
    }
}
