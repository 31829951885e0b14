/*
 * Requests the welcome message for a detected beacon. getWelcomeBeacon sends CustomerData
 * singleton fields, the current longitude and latitude, and the beacon's major and minor numbers
 * through BeaconRepository.getBeaconWelcomeData, then observes the returned LiveData. It calls
 * BeaconCallbacks.beaconWelcomeCallback only when the response data holds a non-null
 * "beaconWelcomeMessage" with a non-null "welcomeMessage". That call receives the whole data
 * object and the message text.
 */
package com.weldevik.connectbeacon.task

import androidx.lifecycle.MutableLiveData

import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconRepository

import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object WelcomeBeaconTask  {

    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun getWelcomeBeacon(major: Int, minor: Int, beaconCallbacks: BeaconCallbacks) {
        val customerData: CustomerData = CustomerData.getInstance()
        val welcomeInfo: MutableLiveData<BaseApiResponse> = BeaconRepository.getBeaconWelcomeData(
            customerData.welcomeUrl, customerData.app_key, customerData.company_id, customerData.device_id,
            customerData.customer_id, customerData.customer_key, customerData.getLongitude().toString(), customerData.getLatitude().toString(),
            major.toString(), minor.toString(), customerData.browseStoreId,
            customerData.appVersion, customerData.osVersion, customerData.deviceTypeCode
        )
        // observeForever must be called on the main thread; the observer stays attached, and a
        // response whose data is null is ignored.
        welcomeInfo.observeForever { baseApiResponse: BaseApiResponse? ->
            val data = baseApiResponse?.data
            if (data != null) {
                if (data.has("beaconWelcomeMessage") && !data.get("beaconWelcomeMessage").isJsonNull) {
                    // Throws if "beaconWelcomeMessage" is not an object.
                    val messageObj: JsonObject = data.get("beaconWelcomeMessage").asJsonObject
                    if (messageObj.has("welcomeMessage") && !messageObj.get("welcomeMessage").isJsonNull) {
                        // asString turns a JSON primitive into text, so a number such as 5 arrives
                        // as "5", while an object here would throw.
                        beaconCallbacks.beaconWelcomeCallback(data, messageObj.get("welcomeMessage").asString, "")
                    }
                }
            }
        }
    }

}
