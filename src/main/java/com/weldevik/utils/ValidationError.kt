/*
 * Builds a lowercased, localized error message for a profile form field, chosen by the field's
 * view id and the text the user typed. The single companion operator reads per-field length limits
 * from the shared Configuration instance and picks a resource string for each case. For the min
 * and max cases it fills the [num] placeholder in the template with the limit and puts the field's
 * label in front. Field ids that match no branch keep the generic invalid-input text.
 */
package com.weldevik.utils

import android.content.Context
import android.text.TextUtils
import com.weldevik.Configuration
import com.weldevik.R
import java.util.Locale

/**
 * This class created for getting correct application error instead of system's default messages.
 */
class ValidationError {

    /**
     * Because get is declared as an operator, callers can write ValidationError[context, fieldId,
     * text] instead of naming the method.
     */
    companion object {
        /**
         * Placeholder in the min and max templates. String.replace swaps every occurrence, so a
         * minimum of 8 turns "[num]" into "8".
         */
        private const val LENGTH_HOLDER = "[num]"
        /**
         * tempString starts as the generic invalid-input text and each matched branch may
         * overwrite it, so no path returns an empty or null result.
         */
        operator fun get(context: Context, fieldId: Int, inputString: String?): String {
            // Configuration.getInstance() and its config are asserted non-null, so calling this
            // before the configuration is loaded throws NullPointerException.
            val config = Configuration.getInstance()!!.config
            val resources = context.resources
            var tempString = resources.getString(R.string.invalid_input)
            when (fieldId) {
                // The create-profile and profile screens share one branch for each field, so a
                // limit read from config applies to both screens.
                R.id.create_profile_password, R.id.profile_password -> {
                    val pMin = config!!.getMinLength("password")
                    val pMax = config.getMaxLength("password")
                    // Empty input gets the dedicated password message. Non-empty input gets the
                    // label, a space, then the min template when shorter than pMin, or the max
                    // template otherwise.
                    if (inputString!!.isNotEmpty()) {
                        if (inputString.length < pMin) {
                            tempString = resources.getString(R.string.password) +
                                    " " + resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, pMin.toString())
                        } else {
                            tempString = resources.getString(R.string.password) +
                                    " " + resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, pMax.toString())
                        }
                    } else {
                        tempString = resources.getString(R.string.password_error)
                    }
                }
                R.id.create_profile_phone, R.id.profile_phone -> {
                    val mMin = config!!.getMinLength("phone")
                    val mMax = config.getMaxLength("phone")
                    // When country codes are allowed, only emptiness and the minimum length are
                    // checked here. The maximum, digits-only and first-digit rules run only in the
                    // else branch.
                    val isCountryCodeAllowed = Configuration.getInstance()!!.config!!.isCountryCodeAllowed
                    if (isCountryCodeAllowed) {
                        if (inputString == null || TextUtils.isEmpty(inputString)) {
                            tempString = context.resources.getString(R.string.phone_number_error)
                        } else if (inputString.length < mMin) {
                            // The label is the phone and number strings joined by a space, then
                            // joined with the filled template. With a minimum of 10, "[num]"
                            // becomes "10".
                            tempString = String.format("%s %s", String.format("%s %s", resources.getString(R.string.phone), resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, mMin.toString()))
                        }
                    } else {
                        // The checks run in order and stop at the first match: empty, too short,
                        // too long, non-digit characters, then a leading 0 or 1.
                        if (inputString == null || TextUtils.isEmpty(inputString)) {
                            tempString = context.resources.getString(R.string.phone_number_error)
                        } else if (inputString.length < mMin) {
                            tempString = String.format("%s %s", String.format("%s %s", resources.getString(R.string.phone), resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, mMin.toString()))
                        } else if (inputString.length > mMax) {
                            tempString = String.format("%s %s", String.format("%s %s", resources.getString(R.string.phone), resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, mMax.toString()))
                        } else if (!TextUtils.isDigitsOnly(inputString)) {
                            //If number contains alphabet.
                            tempString = context.resources.getString(R.string.phone_number_error)
                        } else {
                            //Phone number must not start with "0" or "1"
                            val firstCharacter = inputString.toCharArray()[0]
                            // Index 0 always exists because the empty case was handled above. A
                            // digits-only input of valid length such as "0123456789" gets
                            // phone_error.
                            if (firstCharacter.toString() == "0" || firstCharacter.toString() == "1") {
                                tempString = context.resources.getString(R.string.phone_error)
                            }
                        }
                    }
                }
                // Follows the same pattern as the password branch, using the "zip" limits and the
                // zip code label.
                R.id.create_profile_zip_code, R.id.profile_zip_code -> {
                    val zMin = config!!.getMinLength("zip")
                    val zMax = config.getMaxLength("zip")
                    if (inputString!!.isNotEmpty()) {
                        if (inputString.length < zMin) {
                            tempString = resources.getString(R.string.zip_code) + " " +
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, zMin.toString())
                        } else {
                            tempString = resources.getString(R.string.zip_code) + " " +
                                    resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, zMax.toString())
                        }
                    } else {
                        tempString = resources.getString(R.string.zip_code_error)
                    }
                }
                // Follows the same pattern as the password branch, using the "address" limits and
                // the street address label.
                R.id.extended_profile_address, R.id.profile_address -> {
                    val aMin = config!!.getMinLength("address")
                    val aMax = config.getMaxLength("address")
                    if (inputString!!.isNotEmpty()) {
                        if (inputString.length < aMin) {
                            tempString = resources.getString(R.string.street_address) +
                                    " " + resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, aMin.toString())
                        } else {
                            tempString = resources.getString(R.string.street_address) +
                                    " " + resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, aMax.toString())
                        }
                    } else {
                        tempString = resources.getString(R.string.address_error)
                    }
                }
                // Follows the same pattern as the password branch, using the "city" limits and the
                // city label.
                R.id.extended_profile_city, R.id.profile_city -> {
                    val cMin = config!!.getMinLength("city")
                    val cMax = config.getMaxLength("city")
                    if (inputString!!.isNotEmpty()) {
                        if (inputString.length < cMin) {
                            tempString = resources.getString(R.string.city_town) + " " +
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, cMin.toString())
                        } else {
                            tempString = resources.getString(R.string.city_town) + " " +
                                    resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, cMax.toString())
                        }
                    } else {
                        tempString = resources.getString(R.string.city_error)
                    }
                }

                // Loyalty numbers use one fixed message and read no length limits from config.
                R.id.profile_loyalty_number -> if (inputString == null || TextUtils.isEmpty(inputString)) {
                    tempString = context.resources.getString(R.string.please_enter_valid_loyalty_number)
                } else {
                    tempString = context.resources.getString(R.string.please_enter_valid_loyalty_number)
                }
            }
            // Lowercasing uses the device's default locale and covers the whole message, labels
            // included, so a capitalized label comes back in lowercase.
            return tempString.lowercase(Locale.getDefault())
        }
    }
}
