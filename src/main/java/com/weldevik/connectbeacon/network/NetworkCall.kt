/*
 * Supplies one Retrofit instance for the beacon API, built on first use, and the OkHttp client
 * behind it. Every call made through basicClient passes through BasicInterceptor. The interceptor
 * sends the request unchanged and reads the whole response body into a string. It logs that text
 * with the URL, the headers with credentials masked and any request body, then hands the caller a
 * rebuilt response carrying the same text. JSON and EMPTY_BODY are shared helpers for callers that
 * build request bodies.
 */
package com.weldevik.connectbeacon.network

import com.weldevik.connectbeacon.component.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object NetworkCall {

    val basicClient: Retrofit?

        get() {
            if (basicRetrofit == null) {
                val builder = Retrofit.Builder()
                        .baseUrl("https://api.retail.example/service/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(basicHttpClient)
                basicRetrofit = builder.build()
            }
            return basicRetrofit
        }

    /**
     * The connect, read and write timeouts all use TIMEOUT, 60 seconds each.
     */
    private val basicHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(BasicInterceptor())
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

    private var basicRetrofit: Retrofit? = null
    private val TAG: String = NetworkCall::class.java.simpleName

    val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * A zero-length body typed as JSON, for methods such as PUT that OkHttp requires to carry a
     * body when there is nothing to send.
     */
    val EMPTY_BODY: RequestBody = "".toRequestBody(JSON)

    private const val ACCEPT_ENCODING = "gzip, deflate"
    private const val ACCEPT_FORMAT = "application/json"
    private const val TIMEOUT = 60
    private const val DEVICE_TYPE = "ANDROID"

    private class BasicInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBody: String
            val responseBody: String

            // newBuilder().build() changes nothing, so the request goes out exactly as the caller
            // built it.
            val request = chain.request().
                                newBuilder()
                                .build()

            val response = chain.proceed(request)
            val copy = response.body
            requestBody = if (request.body != null) bodyToString(request.body) else ""

            val url = request.url.toString()

            // appKey and customerKey are credentials, mask them in the log
            val loggedHeaders = request.headers.newBuilder().apply {
                if (request.header("appKey") != null) set("appKey", "***")
                if (request.header("customerKey") != null) set("customerKey", "***")
            }.build()

            val bodyString: String
            var type = ACCEPT_FORMAT.toMediaTypeOrNull()
            if (null != copy) {
                type = copy.contentType()
                // string() reads the body to the end and closes it, so the response is rebuilt
                // below with this text; without that, the caller would get a body that has already
                // been consumed.
                bodyString = copy.string()
            } else {
                // With no body, a fixed JSON error text with a leading space is logged and
                // returned in its place, typed application/json.
                bodyString = " " + """{"statusCode":14091,"message":"No Response from server situation.","data":{}}"""
            }
            // Both branches return bodyString, and the log line gains a Body section only when the
            // request had non-empty text.
            responseBody = if (requestBody.isNotEmpty()) {
                Logger.d(BasicInterceptor::class.java.simpleName, "URL:\n$url \nHeader :\n${loggedHeaders}\nBody:\n$requestBody" + " \nResponse:\n$bodyString")
                bodyString
            } else {
                Logger.d(BasicInterceptor::class.java.simpleName, "URL:$url \nHeader :\n${loggedHeaders} \nResponse:\n$bodyString")
                bodyString
            }
            return response.newBuilder().body(responseBody.toResponseBody(type)).build()
        }

    }

    //Reads the request body as UTF-8 text, empty when there is none or it can't be read
    private fun bodyToString(request: RequestBody?): String {
        try {

            val buffer = Buffer()
            if (request != null) request.writeTo(buffer) else return ""
            return buffer.readUtf8()

        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return ""
        }

    }
}
