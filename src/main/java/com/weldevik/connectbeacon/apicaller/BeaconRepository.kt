/*
 * Sends two kinds of beacon requests: one fetches welcome data for a detected beacon, and the
 * other sends beacon data with a request body. Both build their service from
 * NetworkCall.basicClient, enqueue the call and return a new MutableLiveData at once. The LiveData
 * is set later from the callback, either to the response body or to null when the call fails.
 * Callers must therefore observe it rather than read it right away.
 */
package com.weldevik.connectbeacon.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.network.ApiCalls
import com.weldevik.connectbeacon.network.NetworkCall

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BeaconRepository {
    fun getBeaconWelcomeData(
        url: String, appKey: String,
        companyId: String,
        deviceId: String,
        customerId: String,
        customerKey: String,
        longitude: String,
        latitude: String,
        bleMajor: String,
        bleMinor: String,
        browseStoreId: String,
        version: String,
        osVersion: String,
        deviceTypeCode: String
    ): MutableLiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val retrofit = NetworkCall.basicClient
        // Throws a NullPointerException if NetworkCall.basicClient has not been set.
        val apiCall: ApiCalls.Beacon = retrofit!!.create(
            ApiCalls.Beacon::class.java
        )
        val call = apiCall.getBeaconWelcomeData(
            url,
            appKey,
            companyId,
            deviceId,
            customerId,
            customerKey,
            longitude,
            latitude,
            bleMajor,
            bleMinor,
            browseStoreId,
            version, osVersion, deviceTypeCode
        )
        call.request().tag(BeaconRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Assigning value requires the main thread. body() is null for unsuccessful HTTP
                // statuses, so observers cannot tell that case apart from a failure.
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // A failure, such as no network or a response that cannot be parsed, is reported
                // only as null, and the Throwable is dropped.
                data.value = null
            }
        })
        return data
    }

    /**
     * Unlike getBeaconWelcomeData, this sends requestBody and beaconData but no location or beacon
     * major/minor values; the result reaches callers in the same way.
     */
    fun putBeaconData(
        url: String, requestBody: RequestBody, appKey: String,
        companyId: String,
        deviceId: String,
        customerId: String,
        customerKey: String,
        beaconData: String,
        version: String,
        osVersion: String,
        deviceTypeCode: String
    ): MutableLiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val retrofit = NetworkCall.basicClient
        val apiCall: ApiCalls.Beacon = retrofit!!.create(
            ApiCalls.Beacon::class.java
        )
        val call = apiCall.putBeaconData(
            url, requestBody,
            appKey,
            companyId,
            deviceId,
            customerId,
            customerKey,
            beaconData,
            version, osVersion, deviceTypeCode
        )
        call.request().tag(BeaconRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }
}
