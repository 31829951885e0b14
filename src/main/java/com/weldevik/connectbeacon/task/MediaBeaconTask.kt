/*
 * Fetches ad media for a detected beacon. getAdMediaForBeacon builds a request through
 * BeaconAdMediaRepository from CustomerData singleton fields, the device's longitude and latitude,
 * and the major and minor numbers of an optional BeaconMediaLog. It then watches the returned
 * LiveData. When a response carries a "beaconAds" object, Gson parses it into a new
 * BeaconMediaLog, which goes to BeaconCallbacks.beaconMediaCallback; any other response produces
 * no callback.
 */
package com.weldevik.connectbeacon.task

import androidx.lifecycle.MutableLiveData

import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconAdMediaRepository
import com.weldevik.connectbeacon.model.BeaconMediaLog

import com.google.gson.Gson

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object MediaBeaconTask {

    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun getAdMediaForBeacon(beaconMediaLog: BeaconMediaLog?, beaconCallbacks: BeaconCallbacks) {
        val customerData: CustomerData = CustomerData.getInstance()
        // With a null beaconMediaLog, the safe calls yield null, and toString() turns each into
        // the text "null", which is sent for both major and minor.
        val adMediaInfo: MutableLiveData<BaseApiResponse> = BeaconAdMediaRepository.getAdMediaForBeacon(
            customerData.mediaUrl, customerData.app_key, customerData.company_id, customerData.device_id,
            customerData.customer_id, customerData.customer_key, customerData.getLongitude().toString(),
            customerData.getLatitude().toString(), beaconMediaLog?.bleMajor.toString(), beaconMediaLog?.bleMinor.toString(), customerData.browseStoreId,
            customerData.appVersion, customerData.osVersion, customerData.deviceTypeCode, customerData.bannerName
        )
        // Registered with observeForever, which must run on the main thread; it is not removed
        // here, so every later value on this LiveData runs the checks again.
        adMediaInfo.observeForever { baseApiResponse: BaseApiResponse? ->
            val data = baseApiResponse?.data
            if (baseApiResponse != null && data != null) {
                if (data.has("beaconAds") && data.get("beaconAds").isJsonObject) {
                    val gson = Gson()
                    // asJsonObject is only reached when "beaconAds" holds a JSON object; a JSON
                    // null, a primitive or an array is skipped by the check above.
                    val beaconData: String = data.get("beaconAds").asJsonObject.toString()
                    // The object is turned back into a string and parsed, so the callback receives
                    // a BeaconMediaLog built from the response rather than the one passed in.
                    val mediaLog: BeaconMediaLog = gson.fromJson(beaconData, BeaconMediaLog::class.java)
                    beaconCallbacks.beaconMediaCallback(baseApiResponse, mediaLog, "")
                }
            }
        }
    }

}
