/*
 * Singleton holding login and registration form state that several screens share; setProfile
 * copies a profile array by position into the shared CustomerModel.
 */
package com.weldevik.modules.login

import com.weldevik.models.CustomerModel

object LoginData {

    var isRegister: Boolean = false
    var emailPresent: Boolean = false
    val customerAttributes: CustomerModel = CustomerModel()
    var loyaltyNumber: String = ""
    var gender: String = ""
    var password: String = ""

    /**
     * Indexes 0 to 4 map to first name, last name, email, phone and zip; null entries or a null
     * array become empty strings, while an array shorter than five throws.
     */
    fun setProfile(profileData: Array<String?>?) {
        customerAttributes.firstName = profileData?.get(0) ?: ""
        customerAttributes.lastName = profileData?.get(1) ?: ""
        customerAttributes.email = profileData?.get(2) ?: ""
        customerAttributes.phone = profileData?.get(3) ?: ""
        customerAttributes.zip = profileData?.get(4) ?: ""
    }
}
