/*
 * Sends a beacon log entry to the server. putBeacon reads the shared CustomerData singleton for
 * the endpoint and identifying fields, then passes them with the caller's beacon string to
 * BeaconRepository.putBeaconData. Each response emitted on the returned LiveData is forwarded to
 * BeaconCallbacks.beaconLogCallback.
 */
package com.weldevik.connectbeacon.task

import androidx.lifecycle.MutableLiveData

import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconRepository
import com.weldevik.connectbeacon.network.NetworkCall

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object LogBeaconTask {

    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun putBeacon(beaconData: String, beaconCallbacks: BeaconCallbacks) {
        val customerData: CustomerData = CustomerData.getInstance()
        val putDataInfo: MutableLiveData<BaseApiResponse> = BeaconRepository.putBeaconData(
            customerData.logUrl, NetworkCall.EMPTY_BODY, customerData.app_key, customerData.company_id, customerData.device_id,
            customerData.customer_id, customerData.customer_key, beaconData, customerData.appVersion,
            customerData.osVersion, customerData.deviceTypeCode
        )
        // observeForever must be called on the main thread, so putBeacon must be too; the observer
        // is not removed here, and false is passed as the second argument for every response.
        putDataInfo.observeForever { baseApiResponse -> beaconCallbacks.beaconLogCallback(baseApiResponse, false)  }
    }

}
