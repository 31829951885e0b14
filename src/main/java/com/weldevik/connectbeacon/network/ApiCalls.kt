/*
 * Declares the Retrofit service methods the beacon module uses. One interface covers beacon
 * welcome lookups and beacon reading uploads, and the other fetches ad media tied to a beacon.
 * Every method takes its full endpoint through @Url, which Retrofit resolves against the base URL
 * of the instance that creates the service. Each method sends app, company, device and customer
 * identifiers, app and OS version and device type as request headers, not as query parameters.
 * Each returns a Call<BaseApiResponse> that does nothing until the caller executes or enqueues it.
 */
package com.weldevik.connectbeacon.network

import com.weldevik.connectbeacon.BaseApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The private constructor stops the class from being instantiated, so it serves only to group the
 * nested service interfaces.
 */
class ApiCalls private constructor() {

    interface Beacon {
        /**
         * Location goes out as long and lat header strings, and the beacon as its bleMajor and
         * bleMinor headers, next to browseStoreId.
         */
        @GET
        fun getBeaconWelcomeData(
                @Url endPoint: String,
                @Header("appKey") app_key: String,
                @Header("companyId") company_id: String,
                @Header("deviceId") device_id: String,
                @Header("customerId") customer_id: String,
                @Header("customerKey") customer_key: String,
                @Header("long") long: String,
                @Header("lat") lat: String,
                @Header("bleMajor") ble_major: String,
                @Header("bleMinor") ble_minor: String,
                @Header("browseStoreId") browse_id: String,
                @Header("version") version_code: String,
                @Header("osversion") os_version: String,
                @Header("devicetypecode") device_type: String): Call<BaseApiResponse>

        /**
         * Besides the optional body, the beacon reading travels as text in the beaconData header,
         * and no location, major or minor headers are sent.
         */
        @PUT
        fun putBeaconData(
                @Url endPoint: String,
                @Body jsonRequest: RequestBody?,
                @Header("appKey") app_key: String,
                @Header("companyId") company_id: String,
                @Header("deviceId") device_id: String,
                @Header("customerId") customer_id: String,
                @Header("customerKey") customer_key: String,
                @Header("beaconData") beaconData: String,
                @Header("version") version_code: String,
                @Header("osversion") os_version: String,
                @Header("devicetypecode") device_type: String): Call<BaseApiResponse>
    }

    interface BeaconAdsMedia {
        /*Return Banner medias*/
        @GET
        fun getAdMediaForBeacon(
                @Url endPoint: String,
                @Header("appKey") app_key: String,
                @Header("companyId") company_id: String,
                @Header("deviceId") device_id: String,
                @Header("customerId") customer_id: String,
                @Header("customerKey") customer_key: String,
                @Header("long") long: String,
                @Header("lat") lat: String,
                @Header("bleMajor") ble_major: String,
                @Header("bleMinor") ble_minor: String,
                @Header("browseStoreId") browse_id: String,
                @Header("version") version_code: String,
                @Header("osversion") os_version: String,
                @Header("devicetypecode") device_type: String): Call<BaseApiResponse>

        /**
         * Sends the same request as getAdMediaForBeacon with two extra headers, bannername and
         * encodedparams.
         */
        @GET
        fun getAdMediaForBeaconWithBannerHeader(
                @Url endPoint: String,
                @Header("appKey") app_key: String,
                @Header("companyId") company_id: String,
                @Header("deviceId") device_id: String,
                @Header("customerId") customer_id: String,
                @Header("customerKey") customer_key: String,
                @Header("long") long: String,
                @Header("lat") lat: String,
                @Header("bleMajor") ble_major: String,
                @Header("bleMinor") ble_minor: String,
                @Header("browseStoreId") browse_id: String,
                @Header("version") version_code: String,
                @Header("osversion") os_version: String,
                @Header("devicetypecode") device_type: String,
                @Header("bannername") banner: String,
                @Header("encodedparams") encoded_Params: String): Call<BaseApiResponse>
    }

}
