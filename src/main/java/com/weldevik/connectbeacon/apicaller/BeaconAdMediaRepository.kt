/*
 * Requests ad media for a detected beacon and hands the result back through LiveData. The call
 * carries customer, device, location, beacon major/minor and app details, and a second endpoint
 * variant adds the banner name when one is set. The request runs asynchronously, so the returned
 * LiveData is empty at first and later gets either the parsed body or null.
 */
package com.weldevik.connectbeacon.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.network.ApiCalls
import com.weldevik.connectbeacon.network.NetworkCall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BeaconAdMediaRepository {

    fun getAdMediaForBeacon(
        url: String,
        appKey: String,
        companyId: String,
        deviceId: String,
        customerId: String,
        customerKey: String,
        longitude: String,
        latitude: String,
        bleMajor: String,
        bleMinor: String,
        browseStoreId: String,version:String,osVersion:String,deviceTypeCode:String,bannerName:String
    ): MutableLiveData<BaseApiResponse> {

        val data = MutableLiveData<BaseApiResponse>()

        val retrofit = NetworkCall.basicClient

        // NetworkCall.basicClient must already hold a Retrofit instance, because a null value
        // makes the !! throw.
        val apiCallStores: ApiCalls.BeaconAdsMedia = retrofit!!.create(ApiCalls.BeaconAdsMedia::class.java)
        val call: Call<BaseApiResponse>
        // A banner name made only of whitespace counts as blank and selects the variant without
        // banner parameters.
        if (bannerName.isNotBlank()){
            call=
                apiCallStores.getAdMediaForBeaconWithBannerHeader(
                    url, appKey, companyId, deviceId, customerId, customerKey, longitude, latitude, bleMajor, bleMinor,
                    browseStoreId,version,osVersion,deviceTypeCode,bannerName,bannerName
                )
        }else{
            call=
                apiCallStores.getAdMediaForBeacon(
                    url, appKey, companyId, deviceId, customerId, customerKey, longitude, latitude, bleMajor, bleMinor,
                    browseStoreId,version,osVersion,deviceTypeCode
                )
        }
        call.request().tag(BeaconRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // body() is null for non-success HTTP status codes, so observers get null in that
                // case as well as on a failed call.
                data.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }
}
