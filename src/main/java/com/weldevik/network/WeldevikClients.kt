/*
 * Builds five lazily created Retrofit clients that share one base URL, each backed by its own
 * OkHttp client whose interceptor adds configuration, device and, for most, customer headers to
 * every request. The basic and advance interceptors work without a signed-in customer. The user,
 * cache-user and gzip interceptors stop with a made-up response of code 600 when no customer is
 * stored. Every interceptor except gzip reads the whole response body into a string, logs the
 * request and response, and returns a rebuilt response that carries that string; the gzip one
 * compresses the request body and decompresses the reply. The basic, user, cache-user and gzip
 * paths pass the URL and headers to loggingInFirebaseCheck, which reports to Crashlytics according
 * to stored preferences.
 */
package com.weldevik.network

import com.weldevik.Configuration
import com.weldevik.base.WeldevikApplication
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SystemInformation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.GzipSource
import okio.buffer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A singleton whose state is set up on first access: the HTTP cache, the four OkHttp clients, and
 * the nullable Retrofit fields that each getter fills once and then reuses.
 */
object WeldevikClients {

    /**
     * Seconds, used as the connect, read and write timeout of every OkHttp client below, except
     * that userCacheHttpClient sets only read and write.
     */
    private const val TIMEOUT = 60
    /**
     * Evaluates to "4.0.32-2" and is sent as the "version" header by the basic, advance, user and
     * cache-user interceptors; GzipRequestInterceptor formats the same string itself.
     */
    private val VERSION = String.format("%s-%s", "4.0.32", "2")
    /**
     * Parsed once when the object initializes; toMediaType throws on a malformed string, so the
     * object could not load if this value were invalid.
     */
    val JSON = "application/json; charset=utf-8".toMediaType()
    /**
     * A zero-length request body typed as JSON, public so callers can reuse it wherever a body
     * must be given but carries no content.
     */
    val EMPTY_BODY = "".toRequestBody(JSON)
    /**
     * Sent unchanged as the "deviceid" header by every interceptor, so every install sends the
     * same value.
     */
    private const val DEVICE_ID_STRING = "03:00:00:00:00:00"
    /**
     * Sent as the "devicetypecode" header by every interceptor.
     */
    private const val DEVICE_TYPE = "ANDROID"

    /**
     * Set with header(), which replaces any Accept value the caller set, while the other headers
     * are added with addHeader() and would appear twice if the caller had already set them.
     */
    private const val ACCEPT_FORMAT = "application/json"
    private const val ACCEPT_ENCODING = "gzip, deflate"

    /**
     * Base URL of the REST server for every client below: the system property "weldevik.baseUrl"
     * when set (e.g. http://127.0.0.1:PORT/api/), else the coded server. A test may also set it,
     * before the first client is built.
     */
    var baseUrl: String = System.getProperty("weldevik.baseUrl") ?: "https://api.shop.example/api/"

    /**
     * A coded absolute URL of another host (popular times, beacons): kept as it is while [baseUrl]
     * is the coded server, else its path after "/api/" on [baseUrl].
     */
    fun onBaseUrl(url: String): String =
        if (baseUrl == "https://api.shop.example/api/") url else baseUrl + url.substringAfter("/api/")

    /**
     * The instance is read as soon as this object is first used, so WeldevikClients must not be
     * touched before the application is created.
     */
    private val httpCacheDirectory =
        File(WeldevikApplication.instance!!.applicationContext.cacheDir, "http-cache")
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; converted to Long for okhttp3.Cache, which evicts
     * entries to stay within that size.
     */
    private const val cacheSize = 20 * 1024 * 1024
    /**
     * Only userCacheHttpClient is given this cache; the other clients have none configured.
     */
    private val cache = Cache(httpCacheDirectory, cacheSize.toLong())

    // init the retrofit client
    private val basicHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(BasicInterceptor())
        .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .build()

    /**
     * Null until basicClient is first read; the getter builds it once and returns the same
     * instance afterwards.
     */
    private var basicRetrofit: Retrofit? = null

    /**
     * baseUrl is read only when the instance is built, so a later change to baseUrl does not
     * affect a client that was already returned.
     */
    val basicClient: Retrofit
        get() {
            if (basicRetrofit == null) {
                // Retrofit requires the base URL to end in "/", so a baseUrl value without the
                // trailing slash makes this build throw on first access.
                basicRetrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(basicHttpClient)
                        .build()
            }
            return basicRetrofit!!
        }

    /**
     * Uses AdvanceInterceptor, which adds the advertising identifier and device token on top of
     * the basic headers and needs no signed-in customer.
     */
    private val advanceHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .addInterceptor(AdvanceInterceptor())
        .build()

    /**
     * Filled on the first read of advancedClient, in the same way as basicRetrofit.
     */
    private var advanceRetrofit: Retrofit? = null

    /**
     * The same lazy pattern as basicClient: it captures baseUrl on first access and shares the
     * client built at object initialization.
     */
    val advancedClient: Retrofit
        get() {
            if (advanceRetrofit == null) {
                advanceRetrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(advanceHttpClient)
                        .build()
            }
            return advanceRetrofit!!
        }

    /**
     * Uses UserInterceptor, so calls through this client fail locally with code 600 while no
     * customer is stored in AppPreferences.
     */
    private val userHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .addInterceptor(UserInterceptor())
        .build()


    /**
     * Filled on the first read of userClient.
     */
    private var userRetrofit: Retrofit? = null

    /**
     * Lazy Retrofit for customer-scoped endpoints; requires a stored customer at call time, not at
     * build time.
     */
    val userClient: Retrofit
        get() {
            if (userRetrofit == null) {
                userRetrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(userHttpClient)
                    .build()
            }
            return userRetrofit!!
        }

    /**
     * Uses GzipRequestInterceptor, which compresses every request body and decompresses every
     * response body itself.
     */
    private val gzipClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .addInterceptor(GzipRequestInterceptor())
        .build()

    /**
     * Filled on the first read of userGZipClient.
     */
    private var userGzipRetrofit: Retrofit? = null

    /**
     * Lazy Retrofit over gzipClient; the converter still sees plain JSON because decompression
     * happens in the interceptor.
     */
    val userGZipClient: Retrofit
        get() {
            if (userGzipRetrofit == null) {
                userGzipRetrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(gzipClient)
                    .build()
            }
            return userGzipRetrofit!!
        }

    /**
     * Has no connectTimeout call, so OkHttp's default connect timeout applies here instead of
     * TIMEOUT; it is the only client with the HTTP cache attached.
     */
    private val userCacheHttpClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .cache(cache)
        .addInterceptor(CacheUserInterceptor())
        .build()


    /**
     * Filled on the first read of userCacheClient.
     */
    private var userCacheRetrofit: Retrofit? = null

    /**
     * Lazy Retrofit over userCacheHttpClient, built with the baseUrl that is current on first
     * access.
     */
    val userCacheClient: Retrofit
        get() {
            if (userCacheRetrofit == null) {
                userCacheRetrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(userCacheHttpClient)
                    .build()
            }
            return userCacheRetrofit!!
        }

    /**
     * Adds configuration and device headers but no customer data. bannername and encodedparams are
     * added only when the white-label banner name is non-blank.
     */
    private class BasicInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The original request is immutable; newBuilder() copies it so the added headers apply
            // only to the request sent onward.
            val request = chain.request()
            // isNotBlank treats "" and whitespace-only names alike, so for either of them the
            // request goes out without banner headers.
            val newRequest = if (ConfigurationOperations.whiteLabelConfig(
                    WeldevikApplication.instance!!.applicationContext
                ).bannerName.isNotBlank()
            ) {
                // Banner branch: the same headers as the else branch plus bannername and the fixed
                // encodedparams value "bannername".
                request.newBuilder()
                    .header("Accept", ACCEPT_FORMAT)
                    .addHeader("appkey", Configuration.getInstance()!!.appKey())
                    .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                    .addHeader("deviceid", DEVICE_ID_STRING)
                    .addHeader("version", VERSION)
                    .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                    .addHeader("devicetypecode", DEVICE_TYPE)
                    .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                    .addHeader(
                        "bannername", ConfigurationOperations.whiteLabelConfig(
                            WeldevikApplication.instance!!.applicationContext
                        ).bannerName
                    )
                    .addHeader(
                        "encodedparams", "bannername"
                    )
                    .build()
            } else {
                // Non-banner branch: the same headers minus bannername and encodedparams.
                request.newBuilder()
                    .header("Accept", ACCEPT_FORMAT)
                    .addHeader("appkey", Configuration.getInstance()!!.appKey())
                    .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                    .addHeader("deviceid", DEVICE_ID_STRING)
                    .addHeader("version", VERSION)
                    .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                    .addHeader("devicetypecode", DEVICE_TYPE)
                    .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                    .build()
            }

            // Network or I/O exceptions from proceed propagate out of intercept to the caller;
            // nothing below runs in that case.
            val response = chain.proceed(newRequest)

            // Stays empty for bodiless requests, which picks the shorter log format below.
            var requestOutputString = ""
            val responseBody = response.body
            // Writes the already-sent body a second time into a buffer; with a null body
            // bodyToString returns "", so the null check below changes nothing for that case.
            val bodyAsString = bodyToString(newRequest.body)
            if (newRequest.body != null) {
                requestOutputString = bodyAsString
            }
            val url = newRequest.url.toString()
            // Default media type, used only when the response has no body.
            var contentType = "application/json".toMediaTypeOrNull()
            // Returned as the body when the response has no body, so callers get JSON text instead
            // of a null body.
            var responseOutputString =
                " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            if (responseBody != null) {
                contentType = responseBody.contentType()
                // string() reads the body fully and closes it, so the original body can no longer
                // be returned; that is why the response is rebuilt below.
                responseOutputString = responseBody.string()
            }

            // For example, a POST with a JSON body logs URL, headers, body and response, while a
            // GET logs URL, headers and response only.
            if (requestOutputString.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + "\n" + url
                            + " " + "\n" + "Header :" + "\n" + newRequest.headers + "\n" + "Body:" + "\n" + requestOutputString +
                            " " + "\n" + "Response:" + "\n" + responseOutputString
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + url + " " +
                            "\n" + "Header :" + "\n" + newRequest.headers + " " +
                            "\n" + "Response:" + "\n" + responseOutputString
                )
            }

            // Runs for every status code, including error responses; the headers passed include
            // appkey and the other added values.
            loggingInFirebaseCheck(url, newRequest.headers.toString())

            // Keeps the status, message and headers of the server response and replaces only the
            // consumed body; if the server sent no content type, contentType is null and the new
            // body has none.
            return response.newBuilder()
                .body(
                    responseOutputString
                        .toResponseBody(contentType)
                )
                .build()
        }
    }

    /**
     * Adds advertisingidentifier and devicetoken to the basic headers; unlike the other
     * interceptors here, it never calls loggingInFirebaseCheck.
     */
    private class AdvanceInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // An empty stored token is sent as "1", so the devicetoken header always has a value.
            var deviceToken = AppPreferences.getUserToken()
            if (deviceToken.isEmpty()) {
                deviceToken = "1"
            }
            val request = chain.request()

            // Registration and login requests carry the banner name without "encodedparams"
            val newRequest = if (!ConfigurationOperations.whiteLabelConfig(
                    WeldevikApplication.instance!!.applicationContext
                ).bannerName.isBlank() && (!request.url.toString().contains("customers/registercustomer")
                        && !request.url.toString().contains("customers/login"))
            ) {
                // Banner name set and URL is neither registration nor login: bannername plus
                // encodedparams.
                request.newBuilder()
                    .header("Accept", ACCEPT_FORMAT)
                    .addHeader("appkey", Configuration.getInstance()!!.appKey())
                    .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                    .addHeader("deviceid", DEVICE_ID_STRING)
                    .addHeader("advertisingidentifier", AppPreferences.getIdentifier())
                    .addHeader("devicetypecode", DEVICE_TYPE)
                    .addHeader("devicetoken", deviceToken)
                    .addHeader("version", VERSION)
                    .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                    .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                    .addHeader(
                        "bannername", ConfigurationOperations.whiteLabelConfig(
                            WeldevikApplication.instance!!.applicationContext
                        ).bannerName
                    )
                    .addHeader(
                        "encodedparams", "bannername"
                    )
                    .build()

            } else {

                // Reached either because the banner name is blank or because the URL is
                // registration/login; re-testing the banner tells the two cases apart.
                if (!ConfigurationOperations.whiteLabelConfig(
                        WeldevikApplication.instance!!.applicationContext
                    ).bannerName.isBlank()
                ) {
                    // Registration or login with a banner name: bannername is sent, encodedparams
                    // is not.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("advertisingidentifier", AppPreferences.getIdentifier())
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader("devicetoken", deviceToken)
                        .addHeader("version", VERSION)
                        .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .addHeader(
                            "bannername", ConfigurationOperations.whiteLabelConfig(
                                WeldevikApplication.instance!!.applicationContext
                            ).bannerName
                        )
                        .build()
                } else {
                    // Blank banner name: no banner headers on any URL.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("advertisingidentifier", AppPreferences.getIdentifier())
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader("devicetoken", deviceToken)
                        .addHeader("version", VERSION)
                        .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .build()
                }

            }

            // From here on the handling matches BasicInterceptor: the body is read once, logged,
            // and put back on a rebuilt response.
            val response = chain.proceed(newRequest)
            val responseBody = response.body
            var requestOutputString = ""
            // Returns "" for a null body or when writing the body throws IOException or
            // NullPointerException.
            val bodyAsString = bodyToString(newRequest.body)
            if (newRequest.body != null) {
                requestOutputString = bodyAsString
            }
            val url = newRequest.url.toString()
            var contentType = "application/json".toMediaTypeOrNull()
            // The same fallback JSON as in BasicInterceptor, used only when the response body is
            // null.
            var responseOutputString =
                " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            if (responseBody != null) {
                contentType = responseBody.contentType()
                // Consumes and closes the server body, so it must be replaced on the returned
                // response.
                responseOutputString = responseBody.string()
            }


            // Chooses the log format by whether the request had a non-empty body.
            if (requestOutputString.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + "\n" + url
                            + " " + "\n" + "Header :" + "\n" + newRequest.headers + "\n" + "Body:" + "\n" + requestOutputString
                            + " " + "\n" + "Response:" + "\n" + responseOutputString
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + url + " " +
                            "\n" + "Header :" + "\n" + newRequest.headers + " " +
                            "\n" + "Response:" + "\n" + responseOutputString
                )
            }

            // Only the body is replaced; status and headers come from the server response.
            return response.newBuilder()
                .body(responseOutputString.toResponseBody(contentType))
                .build()
        }
    }

    /**
     * Public, unlike the other interceptors in this object, so code outside it can also construct
     * it.
     */
    class UserInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Read on every request, so signing out takes effect on the next call without
            // rebuilding the client.
            val customerModel = AppPreferences.getCustomer(
                WeldevikApplication.instance!!.applicationContext
            )

            // With no stored customer the call is cancelled and never reaches the network;
            // Retrofit treats code 600 as unsuccessful because it lies outside 200..299, and the
            // body is an empty string.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder()
                    .code(600)
                    .body("".toResponseBody("application/json".toMediaTypeOrNull()))
                    .message("request failed")
                    .addHeader("content-type", "application/json")
                    .protocol(Protocol.HTTP_1_1)
                    .request(chain.request())
                    .build()
            }

            // From here on customerModel is known to be non-null, so its fields are used directly.
            val request = chain.request()
            // Customer info updates carry the banner name without "encodedparams"
            val newRequest: Request = if (ConfigurationOperations.whiteLabelConfig(
                    WeldevikApplication.instance!!.applicationContext
                ).bannerName.isNotBlank() && !request.url.toString().contains("customers/updatecustomerinfo")
            ) {
                // Adds customerid, browsestoreid and customerkey from the stored customer, plus
                // bannername and encodedparams.
                request.newBuilder()
                    .header("Accept", ACCEPT_FORMAT)
                    .addHeader("appkey", Configuration.getInstance()!!.appKey())
                    .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                    .addHeader("deviceid", DEVICE_ID_STRING)
                    .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                    .addHeader(
                        "browseStoreId".lowercase(Locale.ROOT), customerModel.browseStoreId.toString())
                    .addHeader("customerkey", customerModel.customerKey.toString())
                    .addHeader("version", VERSION)
                    .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                    .addHeader("devicetypecode", DEVICE_TYPE)
                    .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                    .addHeader(
                        "bannername", ConfigurationOperations.whiteLabelConfig(
                            WeldevikApplication.instance!!.applicationContext
                        ).bannerName
                    )
                    .addHeader(
                        "encodedparams", "bannername"
                    )
                    .build()
            } else {
                // Reached for a blank banner name or for customer info updates; the banner check
                // decides whether bannername is still sent.
                if (!ConfigurationOperations.whiteLabelConfig(
                        WeldevikApplication.instance!!.applicationContext
                    ).bannerName.isBlank()
                ) {
                    // Customer info update with a banner name: bannername without encodedparams.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                        .addHeader(
                            "browseStoreId".lowercase(Locale.ROOT), customerModel.browseStoreId.toString())
                        .addHeader("customerkey", customerModel.customerKey.toString())
                        .addHeader("version", VERSION)
                        .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .addHeader(
                            "bannername", ConfigurationOperations.whiteLabelConfig(
                                WeldevikApplication.instance!!.applicationContext
                            ).bannerName
                        )
                        .build()
                } else {
                    // Blank banner name: customer headers only, no banner headers.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                        .addHeader(
                            "browseStoreId".lowercase(Locale.ROOT), customerModel.browseStoreId.toString())
                        .addHeader("customerkey", customerModel.customerKey.toString())
                        .addHeader("version", VERSION)
                        .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .build()
                }
            }

            // Sends the request; any exception propagates before logging or reporting.
            val response = chain.proceed(newRequest)
            var requestOutputString = ""
            val responseBody = response.body
            // Returns "" for a null body, so bodiless requests use the short log format.
            val bodyAsString = bodyToString(newRequest.body)
            if (newRequest.body != null) {
                requestOutputString = bodyAsString
            }
            val url = newRequest.url.toString()
            var contentType = "application/json".toMediaTypeOrNull()
            // Used only when the response has no body.
            var responseOutputString =
                " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            if (responseBody != null) {
                contentType = responseBody.contentType()
                // Reads and closes the server body; the string is put back as a new body at the
                // end.
                responseOutputString = responseBody.string()
            }

            // Log format depends only on whether the request body text is empty.
            if (requestOutputString.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + "\n" + url
                            + " " + "\n" + "Header :" + "\n" + newRequest.headers + "\n" + "Body:" + "\n" + requestOutputString
                            + " " + "\n" + "Response:" + "\n" + responseOutputString
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + url + " " +
                            "\n" + "Header :" + "\n" + newRequest.headers + " " +
                            "\n" + "Response:" + "\n" + responseOutputString
                )
            }

            // Case-insensitive, so customer info update URLs are never reported to Crashlytics,
            // while the header choice above matches the path case-sensitively.
            if (!url.contains("customers/updatecustomerinfo", true)) {
                loggingInFirebaseCheck(
                    url,
                    newRequest.headers.toString()
                )
            }

            // Returns the server response with its consumed body replaced by the buffered string.
            return response.newBuilder()
                .body(responseOutputString.toResponseBody(contentType))
                .build()
        }
    }


    /**
     * Like UserInterceptor but without browsestoreid, and it also rewrites the caching headers of
     * the response.
     */
    private class CacheUserInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Read per request, so caching applies only while a customer is stored.
            val customerModel = AppPreferences.getCustomer(
                WeldevikApplication.instance!!.applicationContext
            )

            // Same local cancellation and code-600 reply as UserInterceptor; nothing is written to
            // the cache.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder()
                    .code(600)
                    .body("".toResponseBody("application/json".toMediaTypeOrNull()))
                    .message("request failed")
                    .addHeader("content-type", "application/json")
                    .protocol(Protocol.HTTP_1_1)
                    .request(chain.request())
                    .build()
            }

            val request = chain.request()
            // Product suggestion and text-search URLs go out without encodedparams; every other
            // URL gets it when the banner name is set.
            val newRequest: Request = if (ConfigurationOperations.whiteLabelConfig(
                    WeldevikApplication.instance!!.applicationContext
                ).bannerName.isNotBlank() && (!chain.request().url.toString()
                    .contains("products/getproductsuggestions") && !chain.request().url.toString()
                    .contains("products/getallproductsbytext"))
            ) {
                // Banner set and not a search URL: customer and banner headers plus encodedparams.
                request.newBuilder()
                    .header("Accept", ACCEPT_FORMAT)
                    .addHeader("appkey", Configuration.getInstance()!!.appKey())
                    .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                    .addHeader("deviceid", DEVICE_ID_STRING)
                    .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                    .addHeader("customerkey", customerModel.customerKey.toString())
                    .addHeader("version", VERSION)
                    .addHeader("devicetypecode", DEVICE_TYPE)
                    .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                    .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                    .addHeader(
                        "bannername", ConfigurationOperations.whiteLabelConfig(
                            WeldevikApplication.instance!!.applicationContext
                        ).bannerName
                    )
                    .addHeader(
                        "encodedparams", "bannername"
                    )
                    .build()
            } else {
                // Reached for a blank banner name or a search URL; a non-blank name still adds
                // bannername.
                if (ConfigurationOperations.whiteLabelConfig(
                        WeldevikApplication.instance!!.applicationContext
                    ).bannerName.isNotBlank()
                ) {
                    // Search URL with a banner name: bannername without encodedparams.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                        .addHeader(
                            "customerkey", customerModel.customerKey.toString())
                        .addHeader("version", VERSION)
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader(
                            "osversion".lowercase(Locale.ROOT),
                            SystemInformation.osVersion()
                        )
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .addHeader(
                            "bannername", ConfigurationOperations.whiteLabelConfig(
                                WeldevikApplication.instance!!.applicationContext
                            ).bannerName
                        )
                        .build()
                } else {
                    // Blank banner name: customer headers only.
                    request.newBuilder()
                        .header("Accept", ACCEPT_FORMAT)
                        .addHeader("appkey", Configuration.getInstance()!!.appKey())
                        .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                        .addHeader("deviceid", DEVICE_ID_STRING)
                        .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                        .addHeader(
                            "customerkey", customerModel.customerKey.toString())
                        .addHeader("version", VERSION)
                        .addHeader("devicetypecode", DEVICE_TYPE)
                        .addHeader(
                            "osversion".lowercase(Locale.ROOT),
                            SystemInformation.osVersion()
                        )
                        .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                        .build()
                }
            }
            // Sends the request through the rest of the chain, including the cache layer of this
            // client.
            val response = chain.proceed(newRequest)

            var requestOutputString = ""
            val responseBody = response.body
            // Returns "" for a null body, so bodiless requests log without a Body section.
            val bodyAsString = bodyToString(newRequest.body)

            if (newRequest.body != null) {
                requestOutputString = bodyAsString
            }
            val url = newRequest.url.toString()
            var contentType = "application/json".toMediaTypeOrNull()
            // Returned when the response has no body.
            var responseOutputString =
                " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            if (responseBody != null) {
                contentType = responseBody.contentType()
                // Consumes and closes the body; it is put back as a string body below.
                responseOutputString = responseBody.string()
            }

            // Same choice of log format as the other interceptors, by whether the request body is
            // empty.
            if (requestOutputString.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + "\n" + url
                            + " " + "\n" + "Header :" + "\n" + newRequest.headers + "\n" + "Body:" + "\n" + requestOutputString
                            + " " + "\n" + "Response:" + "\n" + responseOutputString
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.simpleName, "URL:" + url + "" +
                            "\n" + "Header :" + "\n" + newRequest.headers + "\n" +
                            "Response:" + "\n" + responseOutputString
                )
            }

            // Reports every URL of this client, search requests included, when the preferences
            // allow it.
            loggingInFirebaseCheck(url, newRequest.headers.toString())

            // Serializes as "max-age=300", since 5 minutes is 300 seconds.
            val cacheControl = CacheControl.Builder()
                .maxAge(5, TimeUnit.MINUTES)
                .build()

            return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl.toString())
                .body(responseOutputString.toResponseBody(contentType))
                .build()
        }
    }

    /**
     * Sends the request body gzip-compressed with a known length and returns the response
     * decompressed; header values come from the white-label configuration instead of
     * Configuration.getInstance().
     */
    class GzipRequestInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {

            // Read once at the start of intercept and reused for the configuration and customer
            // lookups.
            val application = WeldevikApplication.instance!!.applicationContext
            // Supplies appKey, companyId and locale below; locale must be non-null or the !!
            // throws.
            val configuration = ConfigurationOperations.whiteLabelConfig(application)
            val customerModel = AppPreferences.getCustomer(
                application
            )
            // No stored customer: the call is cancelled and a code-600 response with an empty body
            // is returned without compressing or sending anything.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder()
                    .code(600)
                    .body("".toResponseBody("application/json".toMediaTypeOrNull()))
                    .message("request failed")
                    .addHeader("content-type", "application/json")
                    .protocol(Protocol.HTTP_1_1)
                    .request(chain.request())
                    .build()
            }
            // Kept so unzip can log the uncompressed body, since the compressed bytes are not
            // readable text.
            val originalRequest = chain.request()
            val originalRequestBody = originalRequest.body

            // Setting Accept-Encoding explicitly means OkHttp does not decompress the response
            // transparently, which is why unzip decompresses it by hand.
            val compressedRequest: Request = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .header("Accept", "application/json")
                .header("Accept-Encoding", "gzip, deflate")
                .method(
                    originalRequest.method,
                    forceContentLength(gzip(originalRequestBody))
                )
                .addHeader("appkey", configuration.appKey())
                .addHeader("companyid", configuration.companyId().toString())
                .addHeader("deviceid", DEVICE_ID_STRING)
                .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                .addHeader("customerkey", customerModel.customerKey.toString())
                .addHeader("version", String.format("%s-%s", "4.0.32", "2"))
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("accept-language", configuration.locale!!)
                .build()


            // Runs before the request is sent, so a report is made even when the call later fails.
            loggingInFirebaseCheck(
                compressedRequest.url.toString(),
                compressedRequest.headers.toString()
            )

            // The server response goes straight to unzip, which requires its body to be gzip data.
            return unzip(
                chain.proceed(compressedRequest), originalRequestBody,
                compressedRequest.url.toString(), compressedRequest.headers
            )
        }


        /**
         * Decompresses the whole response into memory, logs request and response, and returns a
         * response whose headers match the plain body.
         */
        private fun unzip(
            response: Response,
            originalRequestBody: RequestBody?,
            url: String,
            headers: Headers
        ): Response {
            // A response with no body is returned unchanged, with no logging.
            val responseBody = response.body
                ?: return response

            // Reading through GzipSource requires gzip framing; a body that is not gzip makes the
            // read throw IOException, which propagates to the caller.
            val gzipSource = GzipSource(responseBody.source())
            // Logs the source object's string form, not the response content.
            Logger.e("WeldevikClients", "unzip gzipSource :: $gzipSource")

            // Reads the entire decompressed body as UTF-8 in one go.
            val buffer = gzipSource.buffer().readUtf8()

            // Keeps the server's content type on the plain body.
            val body = buffer.toResponseBody(responseBody.contentType())

            var requestOutputString: String? =
                bodyToString(originalRequestBody)
            // Gson quotes and escapes the text, so {"a":1} is logged as "{\"a\":1}" and a null
            // body as "".
            requestOutputString = Gson().toJson(requestOutputString)

            Logger.d(
                UserInterceptor::class.java.simpleName,
                "Url: $url\nHeader :\n$headers\nBody>\n$requestOutputString\nResponse: $buffer"
            )

            // Content-Encoding and Content-Length describe the compressed bytes; keeping them on
            // the plain body would give a wrong length and encoding.
            val strippedHeaders = response.headers.newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build()
            // Status and the remaining headers come from the server response; only headers and
            // body change.
            return response.newBuilder()
                .headers(strippedHeaders)
                .body(body)
                .message(response.message)
                .build()
        }


        // Wraps the body so it is gzip-compressed while being written
        private fun gzip(body: RequestBody?): RequestBody {
            // The wrapper keeps the original content type, so the server still sees the JSON type
            // alongside Content-Encoding gzip.
            return object : RequestBody() {
                override fun contentType(): MediaType? = body?.contentType()

                /**
                 * -1 means the length is unknown, as the compressed size exists only after
                 * writing; forceContentLength supplies the real size.
                 */
                override fun contentLength(): Long = -1

                override fun writeTo(sink: BufferedSink) {
                    // Everything written to gzipSink is compressed before it reaches sink.
                    val gzipSink = GzipSink(sink).buffer()
                    // A null body writes nothing, so the stream then holds only the gzip header
                    // and trailer.
                    body?.writeTo(gzipSink)
                    // close() writes the gzip trailer; without it the compressed stream would be
                    // incomplete.
                    gzipSink.close()
                }
            }
        }
    }

    /**
     * Renders a request body as UTF-8 text for logging, returning "" for a null body or when
     * writing fails.
     */
    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            // A null body leaves the buffer empty, so readUtf8 returns "".
            request?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return ""
    }


    // Buffers the body up front so its content length is known
    private fun forceContentLength(
        requestBody: RequestBody
    ): RequestBody {
        // Created per call; holds the complete encoded body.
        val buffer = Buffer()
        // The wrapped body is written here, at intercept time, so gzip compression happens before
        // the request is sent.
        requestBody.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? = requestBody.contentType()

            // The exact byte count of the buffered body, which OkHttp sends as Content-Length.
            override fun contentLength(): Long = buffer.size

            override fun writeTo(sink: BufferedSink) {
                // snapshot() copies the bytes without draining the buffer, so writeTo can run
                // again, for example on a retry, and send the same content.
                sink.write(buffer.snapshot())
            }
        }
    }


    /**
     * Sets a Crashlytics custom key named by the URL whose value is the header text, then records
     * a non-fatal exception so the key is attached to a report; every call produces one report.
     */
    private fun loggingInFirebase(url: String, message: String) {
        Firebase.crashlytics.setCustomKeys {
            key(url, message)
        }
        FirebaseCrashlytics.getInstance().recordException(
            RuntimeException("User Logs")
        )
    }


    // Reports to Crashlytics when logging is on for everyone (no ids set) or for the current customer
    private fun loggingInFirebaseCheck(url: String, message: String) {
        // When false, nothing is reported, whatever the id list holds.
        val isLoggingEnabled =
            AppPreferences.getBoolean("loggingEnabled")
        // A comma-separated list of customer ids as a string; null or blank means report for every
        // customer.
        val customerIds =
            AppPreferences.get("customerIds")
        // 0 when no customer is stored, so a list containing "0" matches a signed-out user.
        val customerId =
            AppPreferences.getCustomer(
                WeldevikApplication.instance!!.applicationContext
            )?.customerId ?: 0L
        // Logged on every check, whether or not reporting is enabled.
        Logger.d("CustomerId", customerId.toString())
        if (isLoggingEnabled) {
            // Reports and returns at once, so the id matching below is skipped.
            if (customerIds.isNullOrBlank()) {
                loggingInFirebase(url, message)
                return
            }
            // For example, "12,34" with customer 34 reports; entries are compared as they are,
            // without trimming, so in "12, 34" the second entry is " 34" and does not match.
            if (customerIds.contains(",")) {
                val customerIdsList = customerIds.split(",")
                for (userId in customerIdsList) {
                    // Stops after the first match, so a repeated id still gives one report.
                    if (userId == customerId.toString()) {
                        loggingInFirebase(url, message)
                        break
                    }
                }
            } else {
                // A single id must match the whole string, e.g. "34" matches customer 34.
                if (customerIds == customerId.toString()) loggingInFirebase(
                    url,
                    message
                )
            }
        }
    }


}
