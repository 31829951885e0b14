package com.weldevik.modules.settings.profile

import android.app.Activity
import android.view.View
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    private val simpleName: String = javaClass.simpleName
    lateinit var binding: FragmentProfileBinding

    lateinit var localActivityContext: Activity

    var tempLoyaltyNo: String? = null

    private var tempBirthDate: String? = null
    private var tempPassword: String? = null
    private var tempCustomer: CustomerModel? = null

    // Shows the update/cancel bar when any form field differs from the saved customer,
    // then pads the bottom view to make room for it.
    private fun enableDisableProfileFooterButton() {
        // Without a saved customer nothing is compared, and the bar keeps its current visibility.
        if (tempCustomer != null) {
            // An empty field never counts as a change, and case differences are ignored, so
            // "smith" matches "Smith".
            if (binding.profileFirstName.text.toString().isNotEmpty() &&
                !binding.profileFirstName.text.toString()
                    .equals(tempCustomer!!.firstName, ignoreCase = true)
            ) {
                // This method only ever sets the bar to VISIBLE and never hides it, so a field
                // edited back to its saved value does not remove it.
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileLastName.text.toString().isNotEmpty() &&
                !binding.profileLastName.text.toString()
                    .equals(tempCustomer!!.lastName, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profilePhone.text.toString().isNotEmpty() &&
                !binding.profilePhone.text.toString()
                    .equals(tempCustomer!!.phone, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileEmail.text.toString().isNotEmpty() &&
                !binding.profileEmail.text.toString()
                    .equals(tempCustomer!!.email, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileAddress.text.toString().isNotEmpty() &&
                !binding.profileAddress.text.toString()
                    .equals(tempCustomer!!.address1, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileCity.text.toString().isNotEmpty() &&
                !binding.profileCity.text.toString()
                    .equals(tempCustomer!!.city, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileState.text.toString().isNotEmpty() &&
                !binding.profileState.text.toString()
                    .equals(tempCustomer!!.stateName, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profileZipCode.text.toString().isNotEmpty() &&
                !binding.profileZipCode.text.toString()
                    .equals(tempCustomer!!.zip, ignoreCase = true)
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            if (binding.profilePassword.text.toString().isNotEmpty()) {
                // Password and birth date are compared with the stored temp values rather than
                // with the customer model.
                if (!binding.profilePassword.text.toString()
                        .equals(tempPassword, ignoreCase = true)
                ) {
                    binding.llUpdateCancelContainer.visibility = View.VISIBLE
                }
            }
            if (binding.profileDateText.text.toString().isNotEmpty()) {
                if (!binding.profileDateText.text.toString()
                        .equals(tempBirthDate, ignoreCase = true)
                ) {
                    binding.llUpdateCancelContainer.visibility = View.VISIBLE
                }
            }
            if (binding.profileGender.text.toString().isNotEmpty()) {
                // The displayed label is mapped to the stored code F, M or S before comparing; any
                // other label changes nothing.
                if (binding.profileGender.text.toString()
                        .equals(localActivityContext.resources.getString(R.string.female), ignoreCase = true)
                ) {
                    if (!tempCustomer!!.gender1.equals("F", ignoreCase = true)) {
                        binding.llUpdateCancelContainer.visibility = View.VISIBLE
                    }
                } else if (binding.profileGender.text.toString().equals(localActivityContext.resources.getString(R.string.male), ignoreCase = true)) {
                    if (!tempCustomer!!.gender1.equals("M", ignoreCase = true)) {
                        binding.llUpdateCancelContainer.visibility = View.VISIBLE
                    }
                } else if (binding.profileGender.text.toString().equals(localActivityContext.resources.getString(R.string.not_now), ignoreCase = true)) {
                    if (!tempCustomer!!.gender1.equals("S", ignoreCase = true)) {
                        binding.llUpdateCancelContainer.visibility = View.VISIBLE
                    }
                } else {
                    Logger.d(simpleName, "Nothing to do!!")
                }
            }
            // The home_store placeholder counts as no selection, and the saved store is rebuilt
            // from both titles with a space, so "Main" and "Street" match "Main Street".
            if (binding.profileStoreName.text.toString().isNotEmpty() &&
                !binding.profileStoreName.text.toString()
                    .equals(localActivityContext.resources.getString(R.string.home_store), ignoreCase = true) &&
                !binding.profileStoreName.text.toString().equals(
                    "%s %s".format(
                        tempCustomer!!.homeStoreAppTitle1, tempCustomer!!.homeStoreAppTitle2
                    ), ignoreCase = true
                )
            ) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            // Unlike the other fields, this check has no empty guard, so clearing the loyalty
            // number also shows the bar.
            if (!tempLoyaltyNo.equals(tempCustomer!!.loyaltyNumber(), ignoreCase = true)) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            // Padding is applied only when the bar is shown: 116 with the bottom sheet visible and
            // 60 without it.
            if (!MainActivity.isBottomSheetHidden()) {
                if (binding.llUpdateCancelContainer.visibility == View.VISIBLE) {
                    bottomViewAdjustOnV4(116)
                }
            } else {
                if (binding.llUpdateCancelContainer.visibility == View.VISIBLE) {
                    bottomViewAdjustOnV4(60)
                }
            }
        }
    }
}
