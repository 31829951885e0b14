package com.weldevik.modules.settings.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    private lateinit var localContext: Context
    private var loyaltyNumber: String? = null
    private var customerOld: CustomerModel? = null
    private var mDay: Int = 0
    private var mMonth: Int = 0
    private var mYear: Int = 0
    private var datePickerDialog: DatePickerDialog? = null
    internal lateinit var localActivityContext: Activity
    lateinit var binding: FragmentProfileBinding

    internal lateinit var mainActivityInterface: MainActivityInterface

    // Listener handed to the birth date picker dialog
    private val date: DatePickerDialog.OnDateSetListener

    /**
     * Process of the Update Customer Information
     */
    private fun observableUpdateUserProfile(updateUserVM: CustomerViewModel, customerObject: CustomerModel) {
        updateUserVM.getObservable()?.observe(this, Observer { baseApiResponse ->
            baseApiResponse?.let {
                if (it.isSuccessful) {
                    // Only the editable fields are copied onto the cached customer, and only when
                    // one is cached. All other cached fields are kept as they were.
                    customerOld?.run {
                        customerOld?.email = customerObject.email
                        customerOld?.firstName = customerObject.firstName
                        customerOld?.lastName = customerObject.lastName
                        customerOld?.gender = customerObject.gender
                        customerOld?.zip = customerObject.zip
                        customerOld?.phone = customerObject.phone
                        // The copy saved to preferences holds an empty password, not the submitted
                        // one.
                        customerOld?.password = ""
                        // One loyalty number fills all three loyalty fields.
                        customerOld?.loyaltyNo = loyaltyNumber
                        customerOld?.loyaltyBarcodeNumber = loyaltyNumber
                        customerOld?.loyaltyCardCode = loyaltyNumber
                        customerOld?.stateId = customerObject.stateId
                        customerOld?.birthDate = customerObject.birthDate
                        customerOld?.address1 = customerObject.address1
                        customerOld?.city = customerObject.city
                        customerOld?.stateName = customerObject.stateName
                    }

                    AppPreferences.save(customerOld)
                    //  Display profile
                    displayProfile(customerOld)
                    //  Update customer detail
                    updateCustomerObject()
                    snackDisplay(true, it.message)
                } else if (baseApiResponse.statusCode == 11113) {
                    snackDisplay(false, localContext.resources.getString(R.string.invalid_loyalty_number_db_error))
                } else {
                    snackDisplay(false, it.message)
                }
            }
        })
    }

    /**
     * Update customer detail and retrieve the info
     */
    private fun updateCustomerObject() {
        val fetchUserTask = CustomerTask.fetchCustomerInfoTask(requireActivity())
        fetchUserTask.customerObserver.observe(this, Observer { baseApiResponse ->
            baseApiResponse?.let {
                if (it.isSuccessful) {
                    // The customer is read from the "customer" key of the response.
                    val customer = baseApiResponse.getResponseObject("customer", CustomerModel::class.java)
                    displayProfile(customer)
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        })
    }

    internal fun deleteAccountApiCall() {
        mainActivityInterface.toggleLoader(true, null)

        // The account is identified by the cached customer's email. That is null when no customer
        // is cached.
        val customerProfile = AppPreferences.getCustomer(localContext)
        val userName: String? = customerProfile?.email
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        val deleteAccountVM = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)
        deleteAccountVM.deleteAccountVMProcess(userName)
        observableDeleteAccount(deleteAccountVM)
    }

    private fun observableDeleteAccount(deleteAccountVM: CustomerViewModel) {

        deleteAccountVM.getObservable()?.observe(viewLifecycleOwner, Observer { baseApiResponse ->
            baseApiResponse?.let {
                if (it.isSuccessful) {

                    NotifyUser.notifySuccess(localActivityContext, it.message, null)
                    // Deletion runs on the IO dispatcher inside lifecycleScope, after the success
                    // message. It is cancelled if the fragment's lifecycle ends.
                    lifecycleScope.launch(Dispatchers.IO) {
                        launch {
                            deleteAccountInBackground(this@ProfileFragment)
                        }
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        })
    }

    private fun openDatePickerControl(calendar: Calendar) {
        binding.profileDateText.setOnClickListener(View.OnClickListener {
            // The predicate strips spaces and control characters from both ends, the same as Java
            // trim.
            val dateText = binding.profileDateText.text.toString().trim { it <= ' ' }
            val parsedDate = getDate(dateText)
            if (parsedDate != null) {
                calendar.time = parsedDate
                mYear = calendar.get(Calendar.YEAR)
                mMonth = calendar.get(Calendar.MONTH)
                mDay = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                // Unparseable text falls back to 2016 with the current mMonth and mDay. The
                // lenient Calendar rolls out-of-range days, so the initial mMonth 0 and mDay 0
                // become 31 Dec 2015, giving mDay 31 and opening the picker at 31 Jan 2016.
                mYear = 2016
                val minDate = Calendar.getInstance()
                minDate.set(Calendar.YEAR, mYear)
                minDate.set(Calendar.MONTH, mMonth)
                minDate.set(Calendar.DAY_OF_MONTH, mDay)
                mDay = minDate.get(Calendar.DAY_OF_MONTH)
            }

            datePickerDialog = DatePickerDialog(localActivityContext, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (!datePickerDialog!!.isShowing) {
                if (!ConfigurationOperations.whiteLabelConfig(localContext).day) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideDayField(it) }
                }
                if (!ConfigurationOperations.whiteLabelConfig(localContext).month) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideMonthField(it) }
                }
                if (!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideYearField(it) }
                }
                // With the year shown, the range is the last 100 years up to now. With it hidden,
                // the range is all of 2016, the same year as the fallback. 2016 is a leap year, so
                // 29 Feb can be picked.
                if (ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    val minDate = Calendar.getInstance()
                    minDate.timeInMillis = System.currentTimeMillis()
                    minDate.add(Calendar.YEAR, -100)
                    datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
                    datePickerDialog?.datePicker?.minDate = minDate.timeInMillis
                } else {
                    val minDate = Calendar.getInstance()
                    minDate.set(Calendar.YEAR, 2016)
                    minDate.set(Calendar.MONTH, 0)
                    minDate.set(Calendar.DAY_OF_MONTH, 1)
                    val maxDate = Calendar.getInstance()
                    maxDate.set(Calendar.YEAR, 2016)
                    maxDate.set(Calendar.MONTH, 11)
                    maxDate.set(Calendar.DAY_OF_MONTH, 31)
                    datePickerDialog?.datePicker?.maxDate = maxDate.timeInMillis
                    datePickerDialog?.datePicker?.minDate = minDate.timeInMillis
                }

                datePickerDialog?.show()
            }
        })

    }

    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        // Converts the Dp to Pixel
        val r = localContext.resources
        // Adding 0.5 rounds to the nearest pixel. For example, 15dp at density 1.5 gives 22.5 +
        // 0.5, which is 23px.
        val bottomPadding = (0.5f + paddingBottom * r.displayMetrics.density).toInt()
        binding.rlMainContainer.setPadding(0, 0, 0, bottomPadding)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity that implements MainActivityInterface, or these casts throw
        // ClassCastException.
        this.mainActivityInterface = context as MainActivityInterface
        this.localContext = context
        localActivityContext = context as Activity
    }
}
