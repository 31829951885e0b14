package com.weldevik.modules.settings.profile

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StateModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import java.util.Objects

/**
 * Settings screen that edits the stored customer profile and sends the changes through
 * CustomerViewModel; it also loads the state list.
 */
class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    lateinit var mainActivityInterface: MainActivityInterface

    lateinit var localActivityContext: Activity

    private var stateList: ArrayList<StateModel>? = null

    lateinit var binding: FragmentProfileBinding

    private var customerOld: CustomerModel? = null
    private var birthDay: String? = null
    private var birthMonth: String? = null
    private var yob: String? = null
    private var loyaltyNumber: String? = null

    /**
     * Runs only when validate() passes and the network is on. It builds a fresh CustomerModel from
     * the form, and customerOld is read only to decide whether the loyalty number changed.
     */
    private fun profileUpdateBtnCall() {
        if (validate()) {
            if (networkOn()) {
                customerOld = AppPreferences.getCustomer()
                val customerObject = CustomerModel()
                // Each text field below is stripped of leading and trailing characters <= ' '
                var first = 0
                var last: Int
                var flag: Boolean

//                first name
                var s = Objects.requireNonNull(binding.profileFirstName.text).toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setFirstName(s)
                // first is shared by every field's trim loop, so it must go back to 0 before the
                // next field or that field would be cut from the previous start offset. Example: "
                // Ann " ends with first=2, last=4 and gives "Ann"; an all-blank field ends with
                // first=length and gives "".
                first = 0

//                 last name
                s = Objects.requireNonNull(binding.profileLastName.text).toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setLastName(s)
                first = 0

//                 mobile phone number
                s = Objects.requireNonNull(binding.profilePhone.text).toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setPhone(s)
                first = 0

//                 email
                s = Objects.requireNonNull(binding.profileEmail.text).toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setEmail(s)
                first = 0

//                 zip
                s = Objects.requireNonNull(binding.profileZipCode.text).toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setZip(s)
                first = 0

//                 city
                s = binding.profileCity.text.toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setCity(s)
                first = 0

//                 address
                s = binding.profileAddress.text.toString()
                last = s.length - 1
                flag = false
                while (first <= last) {
                    val value: Char
                    if (!flag) {
                        value = s[first]
                    } else {
                        value = s[last]
                    }
                    val match = value <= ' '
                    if (!flag) {
                        if (!match) flag = true else first++
                    } else {
                        if (!match) break else last--
                    }
                }
                s = s.subSequence(first, last + 1).toString()
                customerObject.setAddress1(s)
                first = 0


//                 state
                customerObject.setStateId(getStateCode().toString())
                customerObject.setStateName(binding.profileState.text?.toString())


//                 date of birth
                if (binding.profileDateText.text.toString().trim().split("/").size == 3)
                    customerObject.setBirthDate(binding.profileDateText.text.toString().trim())
                else
                    customerObject.setBirthDate(null)

                customerObject.setYob(yob)
                // toInt() throws NumberFormatException if the stored month or day text is not
                // numeric.
                customerObject.setBirthMonth(birthMonth?.toInt())
                customerObject.setBirthDay(birthDay?.toInt())


//                 loyalty number
                loyaltyNumber = if (binding.profileLoyaltyNumber.text != null) {
                    if (!TextUtils.isEmpty(binding.profileLoyaltyNumber.text)) binding.profileLoyaltyNumber.text.toString() else "empty"
                } else "empty"

                // "empty" stands for a missing number, so a typed value of "empty" in any case is
                // also sent as no number.
                if (loyaltyNumber!!.equals("empty", ignoreCase = true)) {
                    loyaltyNumber = null
                } else {
                    if (loyaltyNumber!!.isEmpty()) {
                        loyaltyNumber = null
                    }
                }
                // The number is sent only when it differs from the stored one, ignoring case. An
                // unchanged number goes out as null. customerOld must be non-null here or this
                // throws.
                if (!customerOld!!.loyaltyNumber().equals(loyaltyNumber, ignoreCase = true))
                    customerObject.setLoyaltyNo(loyaltyNumber)
                else
                    customerObject.setLoyaltyNo(null)

                // These read customerObject back after setLoyaltyNo, so they must stay below it to
                // copy the value chosen above.
                customerObject.setLoyaltyCardCode(customerObject.loyaltyNumber())
                customerObject.setLoyaltyBarcodeNumber(customerObject.loyaltyNumber())

                val password = binding.profilePassword.text?.toString()
                // The password goes out only when isNewPassword accepts it; otherwise null is
                // sent.
                customerObject.setPassword(if (isNewPassword(password)) password else null)

                customerObject.setGender(getGenderAlpha())
                customerObject.setStrMerchandiseCategoryIds(getMerchandiseIdsUserPref())
                customerObject.setStrListHouseholdAgeGroupCounts(parseUserHouseHoldJsonObject())

                // The loader is shown before the request starts and the update/cancel row is
                // hidden, so the form can't be submitted twice while it is pending.
                if (networkOn()) {
                    mainActivityInterface.toggleLoader(true, "")
                    updateCustomerVMProcess(customerObject)
                    binding.llUpdateCancelContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchStateApiCall() {
        val localApplication = localActivityContext.application
        val viewmodelFactory = CustomerViewModel.Factory(localApplication)
        // ViewModelProvider keeps one CustomerViewModel per owner and class, so this and
        // updateCustomerVMProcess share one instance. The factory is used only when it is first
        // created.
        val fetchStateModel =
            ViewModelProvider(this, viewmodelFactory).get(CustomerViewModel::class.java)

        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }

    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A
        // failed or null response leaves the previous stateList unchanged.
        fetchStateModel.getObservable()?.observe(viewLifecycleOwner) { response ->
            if (response != null && response.isSuccessful) {
                stateList =
                    BaseApiResponse.getResponseArray(
                        response.data!!.getAsJsonArray("states").toString(),
                        StateModel::class.java
                    )
            }
        }
    }

    private fun updateCustomerVMProcess(customerObject: CustomerModel) {
        val localApplication = localActivityContext.application
        val viewmodelFactory = CustomerViewModel.Factory(localApplication)
        val updateUserVM =
            ViewModelProvider(this, viewmodelFactory).get(CustomerViewModel::class.java)
        // email, gender and zip are unwrapped with !!, so a null in any of them throws
        // NullPointerException here instead of sending the request.
        updateUserVM.updateUserProfileVMProcess(
            WeldevikClients.EMPTY_BODY,
            customerObject.email!!,
            customerObject.firstName,
            customerObject.lastName,
            customerObject.gender!!,
            customerObject.zip!!,
            customerObject.phone,
            customerObject.address1,
            customerObject.city,
            customerObject.stateId,
            "",
            "",
            if (customerObject.loyalty != null) customerObject.loyalty.toString() else null,
            customerObject.password,
            customerObject.yob,
            customerObject.birthDate,
            customerObject.birthMonth,
            customerObject.birthDay,
            customerObject.strMerchandiseCategoryIds,
            customerObject.strListHouseholdAgeGroupCounts
        )
        observableUpdateUserProfile(updateUserVM, customerObject)
    }
}
