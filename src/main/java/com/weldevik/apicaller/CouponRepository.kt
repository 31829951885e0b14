/*
 * Fetches coupon data from the coupon service through Retrofit and returns each result as a new
 * LiveData that the caller must observe. Every method enqueues its call and returns an empty
 * LiveData at once, then fills it later from the callback. The full coupon list and clip results
 * are also written to the local coupon table on a shared IO coroutine scope. Those two paths
 * publish their result only after the database job ends. One shared instance is reached through
 * INSTANCE.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponRepository {

    /**
     * Parent of every database coroutine launched here. Nothing in this class cancels it, so those
     * writes can run for as long as the singleton exists.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * The JVM initializes a nested object on first access, so the repository is created only when
     * INSTANCE is first read.
     */
    private object HOLDER {
        val INSTANCE = CouponRepository()
    }

    companion object {
        //Singleton Thread safe
        val INSTANCE: CouponRepository by lazy {
            // lazy synchronizes its initializer by default, so concurrent first reads all get the
            // same object.
            HOLDER.INSTANCE
        }
    }

    /**
     * MVVM
     * Coupon listing
     */
    fun getCoupon(context: Context): LiveData<ArrayList<CouponModel>?> {
        // Each call makes a new LiveData, so observers attached to an earlier result never see
        // this request's outcome.
        val mutableLiveData = MutableLiveData<ArrayList<CouponModel>?>()

        var userClient = WeldevikClients.userClient.create(ApiCalls.Coupon::class.java)
        // With no stored customer, the loyalty number is sent as null.
        val customer = AppPreferences.getCustomer(context)
        userClient.getCoupon(customer?.loyaltyNumber(), true).enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    // A null body or a null array result becomes an empty list, and an empty list
                    // is still handled as a success.
                    val couponList = baseApiResponse?.getResponseArray("couponList", CouponModel::class.java) ?: ArrayList()

                    coroutineScope.launch(Dispatchers.IO) {
                        // Clearing first makes the table match the latest server list. When that
                        // list is empty, the table ends up empty.
                        AppDatabase.getDatabase(context).couponDAO().clearCoupons()

                        AppDatabase.getDatabase(context).couponDAO().apply {
                            if (couponList.size > 0)
                                this.insertCoupons(couponList)
                        }

                    }.invokeOnCompletion {
                        // The completion handler runs on the thread that finishes the IO job, not
                        // the main thread, so postValue is needed here. It fires only after the
                        // job has ended.
                        mutableLiveData.postValue(couponList)
                    }
                } else {
                    // Retrofit delivers Android callbacks on the main thread, so setting value
                    // directly is allowed. Non-2xx replies and transport failures both arrive as
                    // null, so observers cannot tell them apart.
                    mutableLiveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    //-----------------------------------put clip and Verify coupon-----------------------------
    //-----------------------------------------------------------------------------------------------------

    /**
     * Rest Api call: Clip coupon
     */
    fun putClipCouponApiCall(campaignImpressionId: String, couponId: String): LiveData<BaseApiResponse?> {
        val mutableLiveData: MutableLiveData<BaseApiResponse?> = MutableLiveData()

        //Create instance for the class
        var userClient = WeldevikClients.userClient.create(ApiCalls.Coupon::class.java)

        // Ids that do not parse as numbers become 0. For example, "12a" is sent as 0 instead of
        // being rejected.
        val call = userClient.putClipCoupon(campaignImpressionId.toLongOrNull()
                ?: 0L, couponId.toLongOrNull() ?: 0L)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // This runs for any HTTP reply. For a non-2xx status Retrofit gives a null body,
                // so observers receive null.
                mutableLiveData.value = response.body()
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    /**
     * Rest Api call: Clip coupon
     */
    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context): LiveData<BaseApiResponse?> {
        val mutableLiveData: MutableLiveData<BaseApiResponse?> = MutableLiveData()

        //Create instance for the class
        var userClient = WeldevikClients.userClient.create(ApiCalls.Coupon::class.java)
        val call = userClient.putClipCoupon(campaignImpressionId, couponId)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                if (response.body() != null) {
                    val baseApiResponse = response.body()
                    // The body's own isSuccessful flag decides the branch. When that flag is
                    // false, the body is delivered unchanged and the database is not touched.
                    if (baseApiResponse!!.isSuccessful) {
                        // Only these two status codes update the local coupon with the server's
                        // activation timestamp. An empty string is stored when the reply has no
                        // coupon or no timestamp.
                        if (baseApiResponse.statusCode == 44444 || baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                            val coupon = baseApiResponse.getResponseObject("coupon", CouponModel::class.java)
                            coroutineScope.launch(Dispatchers.IO) {
                                AppDatabase.getDatabase(context).couponDAO().apply {
                                    this.updateCoupon(couponId, coupon?.activatedTimestamp ?: "")
                                }
                            }.invokeOnCompletion {
                                // The response is posted after the update job ends, so code that
                                // reads the coupon table once this fires sees the updated row.
                                mutableLiveData.postValue(baseApiResponse)
                            }
                        }
                    } else {
                        mutableLiveData.value = baseApiResponse
                    }
                } else {
                    mutableLiveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {

                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    //---------------------------------------------------------------------------
    // MVVM
    // Clipped coupon listing
    //----------------------------------------------------------------------------

    fun getClippedCoupon(browseStoreId: String, shoppingListId: String): LiveData<ArrayList<CouponModel>?> {
        val mutableLiveData = MutableLiveData<ArrayList<CouponModel>?>()

        //Creating an instance for the class
        var userClient = WeldevikClients.userClient.create(ApiCalls.Coupon::class.java)
        val call = userClient.getClippedCoupons(browseStoreId, shoppingListId)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>,
                                    response: Response<BaseApiResponse>) {

                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    val couponList = baseApiResponse?.getResponseArray("couponList", CouponModel::class.java) ?: ArrayList()

                    Logger.e("CouponRepository", "Clipped couponList: " + couponList.size)
                    // Unlike getCoupon, this list is only handed to observers and is not written
                    // to the local database.
                    mutableLiveData.value = couponList
                } else {
                    mutableLiveData.value = null
                    // The error body is serialized with Gson only to build this log line.
                    Logger.e("CouponRepository", "error: " + Gson().toJson(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    fun getVerifyCoupon(productCode: String, couponId: String): LiveData<BaseApiResponse?> {

        val mutableLiveData: MutableLiveData<BaseApiResponse?> = MutableLiveData()

        //Create instance for the class
        var userClient = WeldevikClients.userClient.create(ApiCalls.Coupon::class.java)

        val call = userClient.getVerifyCoupon(productCode, couponId)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {

                if (response.body() != null) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse!!.isSuccessful) {
                        // The body reaches observers whether or not it reports success. Null comes
                        // only from a missing body or a transport failure.
                        mutableLiveData.postValue(baseApiResponse)
                    } else {
                        mutableLiveData.value = baseApiResponse
                    }
                } else {
                    mutableLiveData.value = null
                }

            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {

                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }
}
