/*
 * Exposes customer account actions to the UI. Each VMProcess method forwards its arguments to
 * CustomerRepository and stores the LiveData it returns in a property for the screen to observe.
 * Most calls share the single observable property, so each call replaces whatever LiveData the
 * previous one left. A screen must therefore call a method first and then observe the new value.
 * Customer info alone goes into customerObserver, so fetching it leaves observable untouched.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

/**
 * The private constructor means instances can only come from the nested Factory.
 */
class CustomerViewModel private constructor(application: Application) : AndroidViewModel(application) {

    class Factory(private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {


        /**
         * The requested class does not decide what gets built: this always constructs a
         * CustomerViewModel. Primitives.wrap leaves a non-primitive class as it is, so the cast
         * succeeds only when modelClass is CustomerViewModel or one of its supertypes, and
         * otherwise throws ClassCastException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(CustomerViewModel(application)) as T
        }
    }

    /**
     * Null until one of the methods below assigns it. Each assignment drops the previous LiveData,
     * so observers still attached to the old one see nothing from the new request.
     */
    var observable: LiveData<BaseApiResponse>? = null

    fun validateEmailVMProcess(
        email: String
    ) {
        observable = CustomerRepository.validateEmail(email)
    }

    fun loginVMProcess(
        email: String,
        pwd: String
    ) {
        observable = CustomerRepository.login(email, pwd)
    }

    fun resetPasswordVMProcess(
        email: String
    ) {
        observable = CustomerRepository.resetPassword(email)
    }

    fun logOutVMProcess(
        browseStoreId: String
    ) {
        observable = CustomerRepository.logOut(browseStoreId)
    }

    fun registerGuestVMProcess(
    ) {
        observable = CustomerRepository.registerGuest()
    }

    fun fetchStateVMProcess(
        country: String
    ) {
        observable = CustomerRepository.fetchState(country)
    }

    fun getSubjectsVMProcess(
    ) {
        observable = CustomerRepository.getSubjects()
    }

    /**
     * Reading this before getCustomerInfoVMProcess has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerObserver: LiveData<BaseApiResponse>

    fun getCustomerInfoVMProcess(
    ) {
        customerObserver = CustomerRepository.getCustomerInfo()
    }

    fun putSubmitFeedbackVMProcess(
        requestBody: RequestBody, subject: String
    ) {
        observable = CustomerRepository.putSubmitFeedback(requestBody, subject)
    }

    fun registerUserVMProcess(
        email: String, firstName: String?, lastName: String?, gender: String,
        zip: String, loyaltyNum: String, password: String, phone: String?,
        address1: String, address2: String, city: String, state: String,
        country: String, latitude: String, longitude: String
    ) {
        // A null first name, last name or phone is sent as an empty string; for example, a null
        // phone goes out as "". Every other argument is passed as given.
        observable = CustomerRepository.registerCustomer(
            email,
            firstName ?: "",
            lastName ?: "",
            gender,
            zip,
            loyaltyNum,
            password,
            phone ?: "",
            address1,
            address2,
            city,
            state,
            country,
            latitude,
            longitude
        )
    }

    fun updateUserVMProcess(
        email: String, firstName: String?, lastName: String?, gender: String, zip: String,
        phone: String?, address1: String?, city: String?, state: String?, yob: String?,
        birthDate: String?, birthMonth: Int?, birthDay: Int?, merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        // A null name, phone, address1, city or state becomes an empty string. When not given,
        // yob, the birth fields, merchandisecategoryids and householdagegroupcounts stay null.
        observable = CustomerRepository.updateCustomer(
            email,
            firstName ?: "",
            lastName ?: "",
            gender,
            zip,
            phone ?: "",
            address1 ?: "",
            city ?: "",
            state ?: "",
            yob,
            birthDate,
            birthMonth,
            birthDay,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    fun updateUserProfileVMProcess(
        requestBody: RequestBody,
        email: String, firstName: String?, lastName: String?, gender: String,
        zip: String, phone: String?,
        address1: String?, city: String?, state: String?,
        profileimage: String, modifiedbycontactid: String, loyaltyNumber: String?, password: String?,
        yob: String?, birthDate: String?, birthMonth: Int?, birthDay: Int?, merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        // Uses the same empty-string defaults as updateUserVMProcess. loyaltyNumber and password,
        // like the birth fields, are forwarded as null when absent, and requestBody is passed
        // along as is.
        observable = CustomerRepository.updateCustomerProfile(
            requestBody,
            email,
            firstName ?: "",
            lastName ?: "",
            gender,
            zip,
            phone ?: "",
            address1 ?: "",
            city ?: "",
            state ?: "",
            profileimage,
            modifiedbycontactid,
            loyaltyNumber,
            password,
            yob,
            birthDate,
            birthMonth,
            birthDay,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    fun deleteAccountVMProcess(
        email: String?
    ) {
        observable = CustomerRepository.deleteAccount(
            email
        )
    }


}
