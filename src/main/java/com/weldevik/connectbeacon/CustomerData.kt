/*
 * Holds one shared set of customer, app, URL, banner and location values for the whole process.
 * The single instance is built eagerly and reached through getInstance, so every caller reads and
 * writes the same fields. Most string fields can only be changed in groups through setUrls and
 * setAppData, while uuid, browseStoreId and bannerName are assigned directly. All of them start
 * empty.
 */
package com.weldevik.connectbeacon

import android.location.Location

class CustomerData private constructor() {


    companion object {
        private val instance = CustomerData()
        fun getInstance(): CustomerData {
            return instance
        }

    }

    /**
     * A null assigned here is stored, but reads turn it into an empty string, so readers never get
     * null.
     */
    var uuid: String? = ""
        get() = field ?: ""
    var browseStoreId: String = ""
     var logUrl: String=""
        private set
    var welcomeUrl: String=""
        private set
    var mediaUrl: String=""
        private set
    var app_key: String=""
        private set
    var company_id: String=""
        private set
    var device_id: String=""
        private set
    var customer_id: String=""
        private set
    var customer_key: String=""
        private set
    var appVersion :String=""
        private set
    var osVersion:String=""
        private set
    var deviceTypeCode:String=""
        private set

    var bannerName:String = ""

    /**
     * Kept private, so callers only reach its coordinates through getLatitude and getLongitude.
     */
    private var location: Location? = null

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setUrls(logUrl: String, welcomeUrl: String, mediaUrl: String,) {
        this.logUrl = logUrl
        this.welcomeUrl = welcomeUrl
        this.mediaUrl = mediaUrl
    }
    fun setBannerData(bannerName: String){
        this.bannerName=bannerName
    }
    fun setAppData(
        app_key: String,
        company_id: String,
        device_id: String,
        customer_id: String,
        customer_key: String,
        appVersion:String, osVersion:String,
        deviceTypeCode:String,
    ) {
        this.app_key = app_key
        this.company_id = company_id
        this.device_id = device_id
        this.customer_id = customer_id
        this.customer_key = customer_key
        this.appVersion=appVersion
        this.osVersion=osVersion
        this.deviceTypeCode=deviceTypeCode

    }


    /**
     * Returns 0.0 when no location has been set, for example before setLocation is called or after
     * setLocation(null).
     */
    fun getLatitude(): Double {
        if (location != null)
            return location!!.latitude
        else
            return 0.0
    }

    fun getLongitude(): Double {
        if (location != null)
            return location!!.longitude
        else
            return 0.0
    }


}
