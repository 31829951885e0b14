/*
 * Wraps each customer-related server call in a LiveData. Every method builds a fresh
 * MutableLiveData, creates a Retrofit call through the Customers interface on one of the
 * WeldevikClients, enqueues it and returns the LiveData at once. When the callback arrives, the
 * LiveData receives the parsed BaseApiResponse, or null on a failure or when Retrofit yields no
 * body, so callers cannot tell those cases apart from the value alone. Methods that send free text
 * form-encode chosen fields with URLEncoder and also send a comma-separated field list, which
 * gains bannername when the white-label banner name is set. Only putTokenCall writes shared state,
 * storing an accepted device token in AppPreferences.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.base.WeldevikApplication
import com.weldevik.network.ApiCalls.Customers
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A singleton with no fields, so nothing is cached between calls: each call makes its own request
 * and its own LiveData, and two overlapping calls of the same method never share a result.
 */
object CustomerRepository {

    /**
     * Sends the device token with the given body, and on a body whose isSuccessful is true also
     * saves the token locally, so the saved token only changes after the server accepts it.
     */
    fun putTokenCall(
        requestBody: RequestBody,
        deviceToken: String
    ): LiveData<BaseApiResponse> {
        // A new MutableLiveData holds no value, so observers are not notified until one of the
        // callbacks below sets it. Setting value directly is only allowed on the main thread,
        // which holds because Retrofit delivers Android callbacks there by default.
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).putTokenCall(
                requestBody, deviceToken
            )
        call.request().tag(CustomerRepository::class.java)
        // enqueue runs the request in the background and returns immediately, which is why the
        // method can return data before any response exists.
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // Reached on network errors or when the response cannot be converted; observers
                // get null rather than the exception, so the cause is lost.
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Retrofit gives a null body for non-2xx statuses, so an HTTP error lands in the
                // else branch and looks the same to observers as a network failure.
                val response1 = response.body()
                if (response1 != null) {
                    // Remember the token once the server has accepted it
                    if (response1.isSuccessful) {
                        // Stored under the key "devicetoken"; when isSuccessful is false nothing
                        // is saved and whatever was stored before stays.
                        AppPreferences.save("devicetoken", deviceToken)
                    }
                    // Posted whether or not isSuccessful is true, so the caller can still read the
                    // server's rejection from the response.
                    data.value = response1
                } else {
                    data.value = null
                }
            }
        })
        return data
    }

    /**
     * The email is nullable in the signature, but email!! throws a NullPointerException on the
     * calling thread before any request is made, so callers must pass a non-null value.
     */
    fun validateEmail(email: String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.basicClient.create(Customers::class.java).validateEmail(email!!)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                // Any non-null body is forwarded unchanged; deciding whether the email is
                // acceptable is left to whoever observes the LiveData.
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Both email and pwd must be non-null, because the !! operators throw before the call is
     * built. Only the password is form-encoded; the email is sent as given.
     */
    fun login(email: String?, pwd: String?): LiveData<BaseApiResponse> {
        // The field list always names userpwd, the one encoded field here. For example, a blank
        // banner name leaves "userpwd", while "Acme" gives "userpwd,bannername".
        var customizeFieldsList = "userpwd"
       // The white-label configuration is read again on every login, so a banner name that changes
       // between calls is picked up on the next call.
       val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
        if (!whiteLabelModel.bannerName.isBlank()){
            customizeFieldsList += ",bannername"
        }
        val data = MutableLiveData<BaseApiResponse>()
        // URLEncoder uses form encoding, so a password like "a b&c" is sent as "a+b%26c"; the
        // server receives the encoded text, not the raw password.
        val call = WeldevikClients.advancedClient.create(Customers::class.java).login(
            email!!,
            URLEncoder.encode(pwd!!, StandardCharsets.UTF_8.name()),
            customizeFieldsList
        )
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    fun resetPassword(email: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.basicClient.create(Customers::class.java).resetPassword(email)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Registers a new account. The six free-text fields are form-encoded, while email, gender,
     * zip, loyalty number, phone, state, country and coordinates are passed through as given.
     */
    fun registerCustomer(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        loyaltyNum: String,
        password: String,
        phone: String,
        address1: String,
        address2: String,
        city: String,
        state: String,
        country: String,
        latitude: String,
        longitude: String
    ): LiveData<BaseApiResponse> {

        // The names here match the fields encoded below, with password appearing as userpwd, so
        // changing which arguments are encoded means changing this list to match.
        var customizeFieldsList:String = "firstName,lastName,userpwd,address1,address2,city"
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
        // isBlank is true for an empty string or one made only of whitespace, so a banner name of
        // "  " adds nothing, just as "" does.
        if (!whiteLabelModel.bannerName.isBlank()){
            customizeFieldsList = customizeFieldsList + ",bannername"
        }
        val data = MutableLiveData<BaseApiResponse>()
        // Unlike putTokenCall and updateCustomer, registration goes through advancedClient, the
        // same client as login and registerGuest.
        val call = WeldevikClients.advancedClient.create(Customers::class.java).registerCustomer(
            email,
            URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
            gender,
            zip,
            loyaltyNum,
            URLEncoder.encode(password, StandardCharsets.UTF_8.name()),
            phone,
            URLEncoder.encode(address1, StandardCharsets.UTF_8.name()),
            URLEncoder.encode(address2, StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
            state,
            country,
            latitude,
            longitude,
            customizeFieldsList
        )
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Takes no arguments, so which customer is fetched depends entirely on what userClient
     * attaches to the request.
     */
    fun getCustomerInfo(): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).getCustomerInfo()
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Updates account fields without a password, which is why userpwd is missing from the field
     * list. The nullable birth and household arguments are passed through as given, null included.
     */
    fun updateCustomer(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address1: String,
        city: String,
        state: String,
        yob: String?,
        birthDate: String?,
        birthMonth: Int?,
        birthDay: Int?,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ): LiveData<BaseApiResponse> {

        // Lists exactly the four arguments encoded below, plus bannername when a banner name is
        // configured, for example "firstName,lastName,address1,city,bannername".
        var customizeFieldsList: String = "firstName,lastName,address1,city"
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
        if (!whiteLabelModel.bannerName.isBlank()){
            customizeFieldsList = customizeFieldsList + ",bannername"
        }

        val data = MutableLiveData<BaseApiResponse>()
        // Of the nullable arguments, none is checked or encoded here, and birthMonth and birthDay
        // stay Int, so their formatting is left to the Customers interface.
        val call = WeldevikClients.userClient.create(Customers::class.java).updateCustomer(
            email,
            URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
            gender,
            zip,
            phone,
            URLEncoder.encode(address1, StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
            state,
            yob, birthDate, birthMonth, birthDay,
            merchandisecategoryids, householdagegroupcounts,
            customizeFieldsList
        )
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Combines a request body with profile fields. It works like updateCustomer but adds the
     * profile image, the modifying contact id, an optional loyalty number and an optional
     * password.
     */
    fun updateCustomerProfile(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        loyaltyNumber: String?,
        password: String?,
        yob: String?,
        birthDate: String?,
        birthMonth: Int?,
        birthDay: Int?,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ): LiveData<BaseApiResponse> {
        // userpwd is listed even when password is null and nothing is encoded for it, so the list
        // can name a field that is absent from the call.
        var customizeFieldsList: String = "firstName,lastName,userpwd,address1,city"
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext)
        if (!whiteLabelModel.bannerName.isBlank()){
            customizeFieldsList = customizeFieldsList + ",bannername"
        }
        val data = MutableLiveData<BaseApiResponse>()
        // A null password is passed through as null rather than encoded; a non-null one such as "p
        // w" becomes "p+w". The loyalty number is never encoded.
        val call =
            WeldevikClients.userClient.create(Customers::class.java).updateCustomerProfile(
                requestBody,
                email,
                URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                gender,
                zip,
                phone,
                URLEncoder.encode(address1, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                state,
                profileimage,
                modifiedbycontactid,
                loyaltyNumber,
                if (password != null) URLEncoder.encode(password, StandardCharsets.UTF_8.name()) else password,
                yob, birthDate, birthMonth, birthDay,
                merchandisecategoryids, householdagegroupcounts,
                customizeFieldsList
            )
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Looks up states for a country; the country string is passed without encoding, so encoding
     * it, if needed, is up to the caller or the Customers interface.
     */
    fun fetchState(country: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).fetchState(country)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Sends the logout request with the browse store id and only reports the server's reply;
     * nothing stored locally, such as the device token, is cleared here.
     */
    fun logOut(browseStoreId: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).logOutAPICall(browseStoreId)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Needs no input and goes through advancedClient, like login and registration; observers get
     * null on failure, just as with the other calls.
     */
    fun registerGuest(): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.advancedClient.create(Customers::class.java).registerGuest()
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Exposed as getSubjects, but it calls getAllSubjects on the interface, so a search by the
     * interface name will not find this wrapper.
     */
    fun getSubjects(): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).getAllSubjects()
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Submits feedback for a subject. The second argument is always the fixed literal "gzip"
     * rather than anything the caller passes, and requestBody is handed over unchanged.
     */
    fun putSubmitFeedback(requestBody: RequestBody, subject: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).putFeedBack(
                requestBody,
                "gzip",
                subject
            )
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }

    /**
     * Unlike validateEmail and login, a null email does not throw here; it is passed straight to
     * the interface method.
     */
    fun deleteAccount(email: String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(Customers::class.java).deleteAccount(email)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val response1 = response.body()
                if (response1 != null)
                    data.value = response1
                else
                    data.value = null
            }
        })
        return data
    }
}
