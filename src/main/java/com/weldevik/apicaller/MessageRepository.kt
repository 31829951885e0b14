/*
 * Sends inbox message requests (list, read flag, count, delete and template) through Retrofit and
 * turns each asynchronous result into LiveData for MessageViewModel. Every method follows the same
 * path: create the ApiCalls.Message service from WeldevikClients.userClient, build one Call,
 * enqueue it, and return a fresh MutableLiveData at once. The callback later sets the response
 * body, or null when the body is missing or the request fails, so observers must treat null as the
 * only error signal. No state is kept between calls, and each request gets its own LiveData.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MessageRepository {

    fun getInboxMessage(msgId: String): LiveData<BaseApiResponse> {
        // Returned before the request finishes. It holds no value until a callback sets one, so
        // observers receive nothing until then.
        val liveData = MutableLiveData<BaseApiResponse>()
        val messageData = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
                .getAllMessages(msgId)
        messageData.request().tag(MessageRepository::class.java!!)
        // enqueue runs the request off the calling thread and reports back once, through either
        // onResponse or onFailure.
        messageData.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // body() is null for non-2xx responses, so an HTTP error such as 404 or 500 ends
                // up as null here, the same value a network failure produces.
                val liveDataResponse = response.body()
                if (liveDataResponse != null) {
                    liveData.setValue(liveDataResponse)
                } else {
                    liveData.setValue(null)
                }
            }

            // Connection errors and failures to parse the body arrive here. The Throwable is not
            // passed on, so observers cannot tell this case from a non-2xx or bodiless response.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.setValue(null)
            }
        })
        // The caller gets the LiveData immediately, and MessageViewModel keeps it as its
        // observable.
        return liveData
    }

    /**
     * Same flow as getInboxMessage, with msgId and isRead passed through unchanged. The returned
     * LiveData carries the server's reply body or null.
     */
    fun putReadMessage(msgId: String, isRead: String): LiveData<BaseApiResponse> {
        val liveData = MutableLiveData<BaseApiResponse>()
        val putReadUnReadMessage = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
                .putReadMessage(msgId, isRead)
        putReadUnReadMessage.request().tag(MessageRepository::class.java!!)
        putReadUnReadMessage.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val liveDataResponse = response.body()
                if (liveDataResponse != null) {
                    liveData.setValue(liveDataResponse)
                } else {
                    liveData.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.setValue(null)
            }
        })
        return liveData
    }

    /**
     * getMessageCount builds a new Call on each use. The Call is used once, here.
     */
    fun getInboxMessageCount(): LiveData<BaseApiResponse> {
        // Takes no arguments, so each call asks the server for a fresh count rather than reusing
        // an earlier result.
        val liveData = MutableLiveData<BaseApiResponse>()
        val inboxmessageCount = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
                .getMessageCount()
        inboxmessageCount.request().tag(MessageRepository::class.java!!)
        inboxmessageCount.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val liveDataResponse = response.body()
                if (liveDataResponse != null) {
                    liveData.setValue(liveDataResponse)
                } else {
                    liveData.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.setValue(null)
            }
        })
        return liveData
    }

    /**
     * A null value here means either the delete request failed or the reply had no body; the code
     * does not separate those two cases.
     */
    fun deleteMessage(msgId: String): LiveData<BaseApiResponse> {
        val liveData = MutableLiveData<BaseApiResponse>()
        val deleteMessage = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
                .deleteMessage(msgId)
        deleteMessage.request().tag(MessageRepository::class.java!!)
        deleteMessage.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val liveDataResponse = response.body()
                if (liveDataResponse != null) {
                    liveData.setValue(liveDataResponse)
                } else {
                    liveData.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.setValue(null)
            }
        })
        return liveData
    }

    /**
     * templateId is an Int, unlike the String ids used elsewhere in this object, and it goes into
     * the Call without any checks.
     */
    fun getMessageTemplate(templateId: Int): LiveData<BaseApiResponse> {
        val liveData = MutableLiveData<BaseApiResponse>()
        val messageTemplate = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
                .getMessageTemplate(templateId)
        messageTemplate.request().tag(MessageRepository::class.java!!)
        messageTemplate.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val liveDataResponse = response.body()
                if (liveDataResponse != null) {
                    liveData.setValue(liveDataResponse)
                } else {
                    liveData.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.setValue(null)
            }
        })
        return liveData
    }
}
