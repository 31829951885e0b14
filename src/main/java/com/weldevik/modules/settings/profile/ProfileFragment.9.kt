package com.weldevik.modules.settings.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType
import java.text.DecimalFormat
import java.util.Calendar

class ProfileFragment : WeldevikFragment(), View.OnClickListener,
    ProfileView {
    lateinit var binding: FragmentProfileBinding
    lateinit var mainActivityInterface: MainActivityInterface
    lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private val simpleName: String = javaClass.simpleName

    var tempLoyaltyNo: String? = null

    private var yob: String? = ""
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    private var birthDay: String? = ""
    private var birthMonth: String? = ""
    private var loyaltyNumber: String? = ""
    private var tempPassword: String? = ""
    private var tempCustomer: CustomerModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        initView()
        setComposeView()
        onClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cal = Calendar.getInstance()
        // The picker defaults to today's day and month, ten years back. Stored birth values read
        // later in displayProfile override the day and month.
        mYear = cal[Calendar.YEAR] - 10
        mMonth = cal[Calendar.MONTH]
        mDay = cal[Calendar.DAY_OF_MONTH]
        openDatePickerControl(cal)

        // Returning true consumes the touch, so the field does not handle it itself and the popup
        // opens instead.
        binding.profileGender.setOnTouchListener { _, _ ->
            openGenderPopup()
            true
        }

        binding.profileStoreName.setOnTouchListener { _, _ ->
            val fragment = StoreOperationsFragment()
            val bundle = Bundle()
            bundle.putSerializable("tags", StoreType.HOME)
            bundle.putSerializable("id",FragmentId.ProfileFragment)

            fragment.arguments = bundle
            mainActivityInterface.setFragment(fragment, FragmentId.StoreOperationsFragment.index.toString())
            true
        }

        binding.profileState.setOnClickListener(this)
        binding.profileState.setOnTouchListener { _, _ ->

            openStateSelector()
            true
        }
    }


    /**
     * This runs on every resume, so states and profile data are fetched again and fields reset
     * each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        fetchStateApiCall()
        initCall()
        setFields()

        trackScreenView("My Profile", simpleName)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_delete_account -> {
                deleteAccountDialogViewModel.onOpenDialogClicked()
            }
            R.id.profile_loyalty_number -> {
                try {
                    // If the dialog cannot open in the current state, the error is only printed
                    // and the screen stays as it is.
                    editLoyaltyDialogViewModel.onOpenDialogClicked()
                }catch (ex: IllegalStateException){
                    ex.printStackTrace()
                }


            }
            R.id.profile_button_update -> {
                profileUpdateBtnCall()
            }

            R.id.profile_button_cancel -> {
                // With the V4 menu enabled, cancel returns to user settings. Otherwise it goes to
                // the dashboard.
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
                    mainActivityInterface.setFragment(
                        FragmentId.FragmentUserSetting
                    )
                }else
                mainActivityInterface.setFragment(
                    FragmentId.DashboardFragment
                )
            }

            R.id.profile_state -> {
                // The state selector is opened from the touch listener
            }
        }
    }

    override fun displayProfile(customer: CustomerModel?) {
        (localActivityContext).runOnUiThread {
            if (customer != null) {
                val date = StringBuilder()

                // Pads to two digits, so 3 becomes "03".
                val format = DecimalFormat("00")
                tempLoyaltyNo = customer.loyaltyNumber()
                tempCustomer = customer
                binding.profileFirstName.setText(customer.firstName)
                binding.profileLastName.setText(customer.lastName)
                binding.profileStoreName.setText(
                    String.format(
                        "%s %s",
                        customer.homeStoreAppTitle1,
                        customer.homeStoreAppTitle2
                    )
                )
                binding.profilePhone.setText(customer.phone)
                binding.profileEmail.setText(customer.email)
                binding.profileZipCode.setText(customer.zip)
                binding.profileLanguageName.setText(
                    ChangeCase.toTitleCase(
                        getLocale(
                            customer.locale
                        )
                    )
                )

                binding.profileGender.setText(
                    if (customer.gender.toString().equals("F", ignoreCase = true)) {
                        localActivityContext.resources.getString(R.string.female)
                    } else if (customer.gender.toString().equals("M", ignoreCase = true)) {
                        localActivityContext.resources.getString(R.string.male)
                    } else {
                        localActivityContext.resources.getString(R.string.not_now)
                    }
                )

                if (!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    if (ConfigurationOperations.whiteLabelConfig(localContext).month && (customer.birthMonth != null && customer.birthMonth != 0)) {
                        date.append(format.format(customer.birthMonth))
                        // Calendar months are zero-based, so a stored birthMonth of 3 becomes
                        // mMonth 2 for the picker. A null or zero month is skipped and mMonth
                        // keeps today's month.
                        mMonth = (customer.birthMonth ?: 1) - 1
                    }
                    if (ConfigurationOperations.whiteLabelConfig(localContext).day && (customer.birthDay != null && customer.birthDay != 0)) {
                        // The slash goes in only when a month was written, so a day alone reads
                        // "07" and both read "03/07".
                        if (customer.birthMonth != null && customer.birthMonth != 0)
                            date.append("/")
                        date.append(format.format(customer.birthDay))
                        mDay = customer.birthDay ?: 1
                    }
                    if (ConfigurationOperations.whiteLabelConfig(localContext).year) {
                        if (customer.yob != null && !customer.yob.isBlank()) {
                            if (customer.birthDay != null && customer.birthDay != 0) date.append("/")
                            date.append(format.format(customer.yob))
                            yob = customer.yob
                        }
                    }
                }
                // With the year option on, the stored birthDate string is shown as is and the
                // built date is not used.
                if (!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    binding.profileDateText.setText(date.toString())
                } else if (customer.birthDate != null) {
                    binding.profileDateText.setText(customer.birthDate)
                }
                binding.profileAddress.setText(customer.address1)
                binding.profileCity.setText(customer.city)
                binding.profileState.setText(customer.stateName)
                binding.profileLoyaltyNumber.setText(customer.loyaltyNumber())
            }
            // These steps run even when customer is null, so the loader is always hidden and the
            // update/cancel buttons are collapsed.
            tempPassword = ""
            mainActivityInterface.toggleLoader(false, "")
            binding.llUpdateCancelContainer.visibility = View.GONE
        }
    }

    override fun snackDisplay(success: Boolean, message: String?) {
        if (success) {
            NotifyUser.notifySuccess(localActivityContext, message, null)
        } else {
            NotifyUser.notifyError(localActivityContext, message, null)
        }
        // The loader is hidden after both success and error messages.
        mainActivityInterface.toggleLoader(false, "")
    }
}
