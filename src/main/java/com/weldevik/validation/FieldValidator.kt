/*
 * Validates form input and strips non-printable characters from strings, using companion functions
 * that return a Boolean or a cleaned string. The length limits for passwords, zip codes and names
 * are mutable companion fields. validPassword and validZipCode overwrite their limits from
 * Configuration, and validateName overwrites the name limits from a FieldRowModel, before
 * comparing. A limit loaded by one call stays in effect for later calls, so isValidName checks
 * against whatever validateName last stored.
 */
package com.weldevik.validation

import android.text.TextUtils
import android.util.Patterns
import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.models.FieldRowModel
import java.util.regex.Pattern
import okio.Buffer

class FieldValidator {

    //region Companion Object
    companion object {
        private const val EMAIL_PATTERN = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        private val TAG = "FieldValidator"

        //region Min and Max Characters
        private var PASSWORD_MIN = 3
        private var PASSWORD_MAX = 40
        private var ZIP_MIN = 5
        private var ZIP_MAX = 20
        /**
         * validateName overwrites these name limits whenever it receives a FieldRowModel.
         */
        private var NAME_MIN = 2
        private var NAME_MAX = 40
        private const val LIST_NAME_MIN = 3
        private const val LIST_NAME_MAX = 140
        //endregion


        fun isEmail(email: String?): Boolean {
            return if (email == null) {
                false
            } else Pattern.compile(EMAIL_PATTERN).matcher(email).matches()
        }

        fun validPassword(password: String): Boolean {

            // A NullPointerException from a missing Configuration instance is logged, and the
            // earlier limits are kept.
            try {
                val pwValue = Configuration.getInstance()!!.config
                if (pwValue != null) {
                    PASSWORD_MIN = pwValue.getMinLength("password")
                    PASSWORD_MAX = pwValue.getMaxLength("password")
                }
            }catch (e:NullPointerException)
            {
                Logger.e(TAG,e.message)
                e.printStackTrace()
            }
            // Both limits are inclusive: with the defaults 3 and 40, "abc" passes and "ab" fails.
            return !(PASSWORD_MIN > password.length || password.length > PASSWORD_MAX)

        }


        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        @Suppress("RedundantIf")
        fun validZipCode(zipCode: String): Boolean {
            try {
                val zipValue = Configuration.getInstance()!!.config
                if (zipValue != null) {
                    ZIP_MIN = zipValue.getMinLength("zip")
                    ZIP_MAX = zipValue.getMaxLength("zip")
                }
            } catch (e: NullPointerException) {
                Logger.e(TAG,e.message)
                e.printStackTrace()
            }
            // Length is counted after trimming characters up to ' '. With the defaults 5 and 20, "
            // 1234 " trims to four characters and fails.
            return !(ZIP_MIN > zipCode.trim { it <= ' ' }.length || zipCode.trim { it <= ' ' }.length > ZIP_MAX)
        }

        fun isValidLoyaltyNumber(loyaltyNumber: String): Boolean {
            // The only rule is at least 11 characters after trimming. There is no upper limit and
            // no check on which characters are used.
            return loyaltyNumber.trim { it <= ' ' }.length >= 11
        }

        fun validNumber(phoneNumber: String?): Boolean {
            // Unlike the other validators, this does not catch the NullPointerException thrown
            // when the configuration is absent, so it reaches the caller.
            val countryCodeAllowed = Configuration.getInstance()!!.config!!.isCountryCodeAllowed
            return if (!countryCodeAllowed) {

                // Requires exactly ten digits with a first digit other than 0 or 1: "5551234567"
                // passes and "1551234567" fails.
                if (phoneNumber != null && phoneNumber.length == 10 &&
                        !(phoneNumber.get(0).toString().equals("0", ignoreCase = true) ||
                                phoneNumber.get(0).toString().equals("1", ignoreCase = true))) {
                    TextUtils.isDigitsOnly(phoneNumber)
                } else {
                    false
                }
            } else {
                phoneNumber != null && Patterns.PHONE.matcher(phoneNumber).matches()
            }
        }

        @Suppress("RedundantIf")
        fun isValidName(name: String): Boolean {
            val name = name.trim { it <= ' ' }
            // Surrounding spaces are trimmed, so they do not count toward the length.
            return !(NAME_MIN > name.length || name.length > NAME_MAX)
        }

        @Suppress("RedundantIf")
        fun isValidListName(name: String): Boolean {
            val name = name.trim { it <= ' ' }
            return !(LIST_NAME_MIN > name.length || name.length > LIST_NAME_MAX)
        }

        /**
         * If every code point is printable ASCII (32 to 126), the input is returned trimmed.
         * Otherwise, from the first other code point onward, the rest is rewritten into a Buffer
         * with each non-printable code point replaced by a space, and that result is not trimmed.
         * For example, "a\tb" becomes "a b".
         */
        fun removeSpecialChars(inputString: String?): String {
            return if (inputString == null) {
                ""
            } else {
                var i = 0
                while (i < inputString.length) {
                    val c = inputString.codePointAt(i)
                    if (c > 31 && c < 127) {
                        i += Character.charCount(c)
                        continue
                    }
                    // Replace every non-printable code point from here on with a space
                    val b = Buffer()
                    b.writeUtf8(inputString, 0, i)
                    while (i < inputString.length) {
                        val d = inputString.codePointAt(i)
                        b.writeUtf8CodePoint(if (d > 31 && d < 127) d else 0x20)
                        i += Character.charCount(d)
                    }
                    return b.readUtf8()
                }
                inputString.trim { it <= ' ' }
            }
        }

        @Suppress("RedundantIf")
        fun validateName(name: String?, rowModel: FieldRowModel?): Boolean {
            var name = name
            if (name != null) {
                name = name.trim { it <= ' ' }
                if (rowModel != null) {
                    NAME_MIN = rowModel.minLength
                    NAME_MAX = rowModel.maxLength
                }
            } else {
                // A null name becomes empty, so it fails unless NAME_MIN is zero or less.
                name = ""
            }


            return NAME_MIN <= name.length && NAME_MAX >= name.length
        }

        fun validateEmail(email: String?, rowModel: FieldRowModel?): Boolean {
            var email = email
            email = email ?: ""
            // Length limits apply only when a rowModel is given; without one, only the Android
            // email pattern decides.
            if (rowModel != null) {
                if (email.length < rowModel.minLength) {
                    return false
                }
                if (email.length > rowModel.maxLength) {
                    return false
                }
            }

            return Patterns.EMAIL_ADDRESS.matcher(email).matches()

        }

        const val MAX_PRICE = 9999.99
        fun priceValidation(inputPrice : Double): Boolean{
            // Only the upper limit is checked, inclusively, so 9999.99 passes and negative prices
            // also pass.
            return if (inputPrice <= MAX_PRICE) {
                true
            } else {
                false
            }
        }


//endregion
    }
}
