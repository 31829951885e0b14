package com.weldevik.modules.settings.profile

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.ValidationError
import com.weldevik.validation.FieldValidator

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    /**
     * This must be assigned before validate runs, or the lateinit read throws.
     */
    private lateinit var localContext: Context
    lateinit var binding: FragmentProfileBinding

    /**
     * Profile information validation. Stops at the first invalid field and shows its error.
     */
    private fun validate(): Boolean {

        // Trimming removes every character up to and including the space, such as tabs and
        // newlines, from both ends, so a blank entry becomes empty.
        val email = binding.profileEmail.text.toString().trim { it <= ' ' }
        val firstName = binding.profileFirstName.text.toString().trim { it <= ' ' }
        val lastName = binding.profileLastName.text.toString().trim { it <= ' ' }
        val phoneNumber = binding.profilePhone.text.toString().trim { it <= ' ' }
        val zipCode = binding.profileZipCode.text.toString().trim { it <= ' ' }
        val password = binding.profilePassword.text.toString().trim { it <= ' ' }
        // These four values are not trimmed, so their lengths count leading and trailing spaces.
        // For example, " NY " has length 4. The !! throws if the view holds no text object.
        val address1 = binding.profileAddress.text!!
        val city = binding.profileCity.text!!
        val state = binding.profileState.text!!
        val loyalty = binding.profileLoyaltyNumber.text!!

        val configOperations = ConfigurationOperations

        val configModel = configOperations.whiteLabelConfig(localContext)

        if (!FieldValidator.isValidName(firstName)) {
            binding.profileFirstNameLayout.error =
                localContext.resources.getString(R.string.first_name_error)
            return false
        } else {
            binding.profileFirstNameLayout.error = null
        }

        if (!FieldValidator.isValidName(lastName)) {
            binding.profileLastNameLayout.error =
                localContext.resources.getString(R.string.last_name_error)
            return false
        } else {
            binding.profileLastNameLayout.error = null
        }

        if (!FieldValidator.isValidEmail(email)) {
            binding.profileEmailLayout.error =
                localContext.resources.getString(R.string.invalid_email)
            return false
        } else {
            binding.profileEmailLayout.error = null
        }

        if (configModel.fieldRequired("phone")) {
            if (!FieldValidator.validNumber(phoneNumber)) {
                binding.profilePhoneLayout.error = ValidationError.get(
                    localContext, binding.profilePhone.id, phoneNumber
                )
                return false
            }

            binding.profilePhoneLayout.error = null
        } else {
            // When phone is not required, an empty value passes, but any text still has to be a
            // valid number.
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (!FieldValidator.validNumber(phoneNumber)) {
                    binding.profilePhoneLayout.error = ValidationError.get(
                        localContext, binding.profilePhone.id, phoneNumber
                    )
                    return false
                }

                binding.profilePhoneLayout.error = null
            }
        }

        if (configModel.fieldRequired("zip")) {
            if (!FieldValidator.validZipCode(zipCode)) {
                binding.profileZipCodeLayout.error = ValidationError.get(
                    localContext, binding.profileZipCode.id, zipCode
                )
                return false
            }

            binding.profileZipCodeLayout.error = null
        } else {
            if (!TextUtils.isEmpty(zipCode)) {
                if (!FieldValidator.validZipCode(zipCode)) {
                    binding.profileZipCodeLayout.error = ValidationError.get(
                        localContext, binding.profileZipCode.id, zipCode
                    )
                    return false
                }

                binding.profileZipCodeLayout.error = null
            }
        }

        if (configModel.fieldRequired("city")) {
            // Both configured bounds are inclusive. With a minimum of 2 and a maximum of 30,
            // lengths 2 and 30 pass. An empty required value fails only when the minimum is above
            // zero.
            if (city.length < configModel.getMinLength("city") || city.length > configModel.getMaxLength(
                    "city"
                )
            ) {
                binding.profileCityLayout.error = ValidationError.get(
                    localContext, binding.profileCity.id, city.toString()
                )
                return false
            }

            binding.profileCityLayout.error = null
        } else {
            // Hidden layouts skip this check entirely, so any text left in a hidden city, state or
            // address field never blocks saving. The phone and zip checks ignore visibility.
            if (binding.profileCityLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(city)) {
                    if (city.length < configModel.getMinLength("city") || city.length > configModel.getMaxLength(
                            "city"
                        )
                    ) {
                        binding.profileCityLayout.error = ValidationError.get(
                            localContext, binding.profileCity.id, city.toString()
                        )
                        return false
                    }

                    binding.profileCityLayout.error = null
                }
            }
        }

        if (configModel.fieldRequired("state")) {
            // Only a lower bound applies here, so any state of two or more characters passes.
            if (state.length < 2) {
                binding.profileStateLayout.error =
                    localContext.resources.getString(R.string.state_error)
                return false
            }

            binding.profileStateLayout.error = null
        } else {
            if (binding.profileStateLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(state)) {
                    if (state.length < 2) {
                        binding.profileStateLayout.error =
                            localContext.resources.getString(R.string.state_error)
                        return false
                    }

                    binding.profileStateLayout.error = null
                }
            }
        }

        if (configModel.fieldRequired("address")) {
            if (address1.length < configModel.getMinLength("address") || address1.length > configModel.getMaxLength(
                    "address"
                )
            ) {
                binding.profileAddressLayout.error = ValidationError.get(
                    localContext, binding.profileAddress.id, address1.toString()
                )
                return false
            }

            binding.profileAddressLayout.error = null
        } else {
            if (binding.profileAddressLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(address1)) {
                    if (address1.length < configModel.getMinLength("address") || address1.length > configModel.getMaxLength(
                            "address"
                        )
                    ) {
                        binding.profileAddressLayout.error = ValidationError.get(
                            localContext, binding.profileAddress.id, address1.toString()
                        )
                        return false
                    }

                    binding.profileAddressLayout.error = null
                }
            }
        }

        if (configModel.fieldRequired("loyaltyno")) {
            // Only lengths 11 and 12 are accepted. When the loyalty number is not required, it is
            // never checked and its error is left as it was.
            if (loyalty.length < 11 || loyalty.length > 12) {
                binding.profileLoyaltyLayout.error = ValidationError.get(
                    localContext, binding.profileLoyaltyNumber.id, loyalty.toString()
                )
                return false
            }

            binding.profileLoyaltyLayout.error = null
        }

        // The password is validated only when isNewPassword accepts it, so other values pass
        // without any check.
        if (isNewPassword(password)) {
            if (!FieldValidator.validPassword(password)) {
                binding.profilePasswordLayout.error = ValidationError.get(
                    localContext, binding.profilePassword.id, password
                )
                return false
            }

            binding.profilePasswordLayout.error = null
        }
        return true
    }
}
