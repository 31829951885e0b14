/*
 * Collects extra profile details after sign-up (birth date, street address, city and state) and
 * sends them with the stored customer to an update call. The white-label config decides which date
 * parts the picker shows, how the picked date is written into the date field, which fields are
 * validated and whether Cancel is visible. States come from a fetch started on each resume and
 * fill a popup menu, and the chosen name is mapped back to a numeric id. Done reloads the stored
 * customer, validates and copies the inputs onto it, calls the update, and on success saves the
 * merged customer before moving on. onAttach must run first, since it supplies the contexts and
 * the listener that every other method uses.
 */
package com.weldevik.modules.login.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentExtendedRegistrationBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.StateModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.ValidationError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.util.Calendar

class ExtendedRegistrationFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach from the same host object as localContext; the host must be an Activity or
     * the cast there throws.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    private lateinit var extendedRegistrationBinding: FragmentExtendedRegistrationBinding

    /**
     * Host callback for progress and for leaving this step. Set in onAttach, so the host must
     * implement LoginClickListener.
     */
    private lateinit var loginClickListener: LoginClickListener

    /**
     * Customer loaded from AppPreferences on each Done click. getInputs writes the form values
     * onto it, and on a successful update it is merged and saved.
     */
    private var customerModelOld : CustomerModel? =null
    /**
     * Loyalty number kept across the update call: the stored customer's value, or "" when that is
     * null. A non-empty value on the customer being sent replaces it.
     */
    private var loyaltyNumber : String? =null

    /**
     * Birth parts as strings, filled by the date listener and copied onto the customer in
     * getInputs. yob is set only when the config shows the year.
     */
    private var yob: String? = null
    private var birthMonth: String? = null
    private var birthDay: String? = null

    /**
     * A new dialog is built on every tap of the date field.
     */
    private var datePickerDialog: DatePickerDialog? = null
    // date picker
    private var count: Int = 0
    /**
     * Date the picker opens at. initView sets it to today minus ten years, and each accepted pick
     * moves it to the picked date.
     */
    private var mYear:Int = 0
    private var mMonth:Int = 0
    private var mDay:Int = 0

    /**
     * Stays null until a state fetch succeeds. While null, the state popup does not open and
     * getStateCode returns 0.
     */
    private var statesList: ArrayList<StateModel>? = null

    /**
     * Runs when the user confirms a date. It stores the picked parts according to which of day,
     * month and year the config shows, then writes a formatted date into the date field. Month
     * arrives zero-based from DatePickerDialog, hence the month+1 below.
     */
    private val date = DatePickerDialog.OnDateSetListener {
        _, year, month, day ->

          if(ConfigurationOperations.whiteLabelConfig(localContext).year) {
              // A birth year after the picker's default, ten years before now, is rejected, and
              // then the display text stays unchanged.
              if (year > (Calendar.getInstance().get(Calendar.YEAR) - 10)) {
                  NotifyUser.notifyError(
                      localActivityContext,
                    localContext.resources.getString(R.string.invalid_input),
                      null
                  )
                  // The early return also skips updating mYear/mMonth/mDay, so the next picker
                  // opens at the last accepted date.
                  return@OnDateSetListener
              }
              yob = year.toString()

          }else{
              // Clearing yob when the year is hidden keeps an older value from reaching the
              // customer model.
              yob=null
          }

        // Remembered so the next tap opens the picker at this date.
        mYear = year
        mMonth = month
        mDay = day

        // With the year hidden, both month and day are recorded. With the year shown, month and
        // day are only set by the two checks below, when the other one is hidden. With all three
        // shown, birthMonth and birthDay keep their earlier values.
        if(!ConfigurationOperations.whiteLabelConfig(localContext).year) {
            birthMonth = (month+1).toString()
            birthDay = day.toString()
        }
        // With the day off, the month is still recorded on its own.
        if(!ConfigurationOperations.whiteLabelConfig(localContext).day) {
            birthMonth = (month+1).toString()
        }
        if(!ConfigurationOperations.whiteLabelConfig(localContext).month) {
            birthDay = day.toString()
        }
        // Pads to two digits, so month index 2 (March) becomes "03" and day 5 becomes "05".
        val df = DecimalFormat("00")
        // Each branch matches one combination of shown parts. For example, with month and year
        // shown and day hidden, picking July 2001 gives month 6 and the text "07/2001". With all
        // three shown, 5 March 1990 gives "03/05/1990".
        when {
            ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    ConfigurationOperations.whiteLabelConfig(localContext).year &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).day -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(month+1)}/$year")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).day &&
                    ConfigurationOperations.whiteLabelConfig(localContext).year &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).month -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(day)}/$year")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    ConfigurationOperations.whiteLabelConfig(localContext).day &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).year -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(month+1)}/${df.format(day)}")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    ConfigurationOperations.whiteLabelConfig(localContext).day &&
                    ConfigurationOperations.whiteLabelConfig(localContext).year -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(month+1)}/${df.format(day)}/$year")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).day &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).year -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(month+1)}")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).day &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).year -> {
                extendedRegistrationBinding.extendedProfileDate.setText("${df.format(day)}")
            }
            ConfigurationOperations.whiteLabelConfig(localContext).year &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).month &&
                    !ConfigurationOperations.whiteLabelConfig(localContext).day -> {
                extendedRegistrationBinding.extendedProfileDate.setText("$year")
            }
            else -> {
                // Reached only when the config shows none of the three parts; nothing is written
                // to the field.
                Logger.e("ERROR: ",localContext.resources.getString(R.string.invalid_input))
            }
        }

    }

    // Basic Initialization
    private fun initView() {
        // Header reads the welcome text and the app name joined by one space.
        extendedRegistrationBinding.extendedProfileHeaderEmail.text =
            (String.format("%s %s", localActivityContext.resources
                .getString(R.string.welcome_to),
                localActivityContext.resources.getString(R.string.app_name)))
        extendedRegistrationBinding.extendedProfileHeaderMessage.text =
            ConfigurationOperations.whiteLabelConfig(localContext).exRegisterDetailsMsg

        val today = Calendar.getInstance()
        // Default picker date is ten years back, the same limit the date listener uses to reject a
        // year.
        mYear = today.get(Calendar.YEAR)-10
        mMonth = today.get(Calendar.MONTH)
        mDay = today.get(Calendar.DAY_OF_MONTH)

        // themes
        extendedRegistrationBinding.extendedProfileDoneButton.setBackgroundColor(ContextCompat.getColor(localContext,
            R.color.buttonsAndLinksBackgroundColor))
        extendedRegistrationBinding.extendedProfileDoneButton.setTextColor(ContextCompat.getColor(localContext,
            R.color.buttonsAndLinksTextColor))
    }

    // View Click Listener
    private fun initClickListener() {
        extendedRegistrationBinding.extendedProfileCancelButton.setOnClickListener(this)
        extendedRegistrationBinding.extendedProfileDoneButton.setOnClickListener(this)
        // Opens the birth date picker. When the year is hidden, the picker is pinned to 2016 and
        // limited to that year, so only month and day can change.
        extendedRegistrationBinding.extendedProfileDate.setOnClickListener {
            if(!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                val today1 = Calendar.getInstance()
                today1[Calendar.YEAR] = 2016
                today1[Calendar.MONTH] = mMonth
                today1[Calendar.DAY_OF_MONTH] = mDay

                // These assignments overwrite mYear with 2016 and keep the month and day.
                mYear = today1.get(Calendar.YEAR)
                mMonth = today1.get(Calendar.MONTH)
                mDay = today1.get(Calendar.DAY_OF_MONTH)
            }

            // R.style.MySpinnerDatePickerStyle gives the spinner layout whose day, month and year
            // fields can be hidden one by one below.
            datePickerDialog = DatePickerDialog(localActivityContext, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (datePickerDialog?.isShowing == false) {

                if(!ConfigurationOperations.whiteLabelConfig(localContext).day) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideDayField(it) }
                }
                if(!ConfigurationOperations.whiteLabelConfig(localContext).month) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideMonthField(it) }
                }
                if(!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideYearField(it) }
                }

                // With the year shown, dates can be picked from 100 years ago up to now. The
                // listener still rejects years within the last ten.
                if (ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    val minDate = Calendar.getInstance()
                    minDate.timeInMillis = System.currentTimeMillis()
                    minDate.add(Calendar.YEAR, -100)
                    datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
                    datePickerDialog?.datePicker?.minDate = minDate.timeInMillis

                } else {
                    // With the year hidden, the range is 1 January to 31 December of 2016,
                    // matching the pinned year above.
                    val minDate = Calendar.getInstance()
                    minDate.set(Calendar.YEAR, 2016)
                    minDate.set(Calendar.MONTH, Calendar.JANUARY)
                    minDate.set(Calendar.DAY_OF_MONTH, 1)

                    val maxDate = Calendar.getInstance()
                    maxDate.set(Calendar.YEAR, 2016)
                    maxDate.set(Calendar.MONTH, Calendar.DECEMBER)
                    maxDate.set(Calendar.DAY_OF_MONTH, 31)

                    datePickerDialog?.datePicker?.maxDate = maxDate.timeInMillis
                    datePickerDialog?.datePicker?.minDate = minDate.timeInMillis
                }

                datePickerDialog?.show()
            }
        }

        // Returning true consumes every touch event, so the field never takes focus or opens a
        // keyboard. Each event calls openStateSelector, and the count guard keeps this to one
        // popup.
        extendedRegistrationBinding.extendedProfileState.setOnTouchListener { _, _ ->
            openStateSelector()
            true
        }
    }

    /**
     * Maps the state text back to its id by a case-insensitive name match against statesList. For
     * example, "New york" matches "NEW YORK". Returns 0 for empty text or when nothing matches.
     */
    private fun getStateCode(): Int {
        if(extendedRegistrationBinding.extendedProfileState.text != null) {
            val stateName: String = extendedRegistrationBinding.extendedProfileState.text.toString()
            // When statesList has not loaded yet, no state matches and 0 is returned.
            for (state in statesList.orEmpty()) {
                if (stateName.equals(state.name, ignoreCase = true)) {
                    return state.stateProvinceId
                }
            }
        }
        return 0
    }

    /**
     * Builds a popup of all fetched state names. Picking one writes its title-cased name into the
     * state field, and that text is what getStateCode later matches.
     */
    private fun openStateSelector() {
        if (statesList == null) return

        val stateDropDownMenu = PopupMenu(localActivityContext, extendedRegistrationBinding.extendedProfileState)
        for (state in statesList!!) {
            stateDropDownMenu.menu.add(state.name)
        }
        stateDropDownMenu.setOnMenuItemClickListener { item ->
            extendedRegistrationBinding.extendedProfileState.setText(ChangeCase.toTitleCase(item.title.toString()))
            true
        }

        stateDropDownMenu.setOnDismissListener {
            count = 0
        }

        // Shows the popup only when none is open. Dismissing it resets count, so the next touch
        // can open it again.
        if (count == 0) {
            stateDropDownMenu.show()
            count = 1
        }

    }

    /**
     * Checks address, city and state only when the config marks "address" as required; otherwise
     * it passes. Fields are checked in the order address, city, state. The first failure shows its
     * error and returns false, so only one message appears.
     */
    private fun addressValidation(): Boolean {
        val whiteLabelConfigModel: ConfigModel =
            ConfigurationOperations.whiteLabelConfig(localContext)
            if (whiteLabelConfigModel.isRequired("address")) {
                val city = extendedRegistrationBinding.extendedProfileCity.text?.trim() ?: ""
                val state = extendedRegistrationBinding.extendedProfileState.text?.trim() ?: ""
                val address = extendedRegistrationBinding.extendedProfileAddress.text?.trim() ?: ""
                // Trimmed length must lie within the config's inclusive bounds for this field.
                if (address.length < whiteLabelConfigModel.getMinLength("address") ||
                    address.length > whiteLabelConfigModel.getMaxLength("address")
                ) {
                    NotifyUser.notifyError(
                        localActivityContext,
                        ValidationError.get(
                            localContext,
                            extendedRegistrationBinding.extendedProfileAddress.id,
                            address.toString()
                        ),
                        null
                    )
                    return false
                }
                // City uses its own bounds under the "address" requirement; a separate "city"
                // requirement is not checked here.
                if (city.length < whiteLabelConfigModel.getMinLength("city") ||
                    city.length > whiteLabelConfigModel.getMaxLength("city")
                ) {
                    NotifyUser.notifyError(
                        localActivityContext,
                        ValidationError.get(
                            localContext,
                            extendedRegistrationBinding.extendedProfileCity.id,
                            city.toString()
                        ),
                        null
                    )
                    return false
                }
                // State has no length rule, only that some name was picked.
                if (state.isEmpty()) {
                    NotifyUser.notifyError(
                        localActivityContext,
                        localContext.resources.getString(R.string.state_error),
                        null
                    )
                    return false
                }
            }

        return true
    }

    /**
     * When the config requires "dob", an empty (after trim) date field fails with a dob error.
     * Otherwise it always passes.
     */
    private fun dateValidation(): Boolean {
        if(ConfigurationOperations.whiteLabelConfig(localContext).fieldRequired("dob")){
            val dateOfBirth = extendedRegistrationBinding.extendedProfileDate.text?.trim() ?: ""
            if (dateOfBirth.isEmpty()) {
                NotifyUser.notifyError(
                    localActivityContext,
                    localContext.resources.getString(R.string.dob_error), null
                )
                return false
            }
        }
        return true
    }

    /**
     * Validates and copies the form onto customerModelOld, returning false at the first failed
     * check. Date fields are copied before the address check, so a failed address check can leave
     * the date written on the model. onClick reloads the model on every Done click, so that change
     * is not kept.
     */
    private fun getInputs(): Boolean {

        if(!dateValidation()){
            return  false
        }

        if(extendedRegistrationBinding.extendedProfileDate.text != null &&
            !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileDate.text))  {
            // Only a full month/day/year text has three parts. "03/05/1990" is stored as
            // birthDate, while "07/2001" has two parts and sets birthDate to null.
            if (extendedRegistrationBinding.extendedProfileDate.text.toString().trim().split("/").size==3) {
                customerModelOld?.birthDate = extendedRegistrationBinding.extendedProfileDate.text.toString().trim()
            } else {
                customerModelOld?.birthDate = null
            }
            customerModelOld?.yob = yob
            // These strings were built from ints in the date listener, so toInt does not fail on
            // them. A null stays null.
            customerModelOld?.birthMonth = birthMonth?.toInt()
            customerModelOld?.birthDay = birthDay?.toInt()
        }else{
            // With no date, birthDate and yob become "" and birthMonth and birthDay keep their
            // loaded values.
            customerModelOld?.birthDate= ""
            customerModelOld?.yob= ""
        }

        if(!addressValidation()){
            return  false
        }

        if(extendedRegistrationBinding.extendedProfileAddress.text != null &&
            !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileAddress.text)) {
            customerModelOld?.address1 = extendedRegistrationBinding.extendedProfileAddress.text.toString().trim()
        }else{
            customerModelOld?.address1 =""
        }

        if(extendedRegistrationBinding.extendedProfileCity.text != null &&
            !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileCity.text)) {
            customerModelOld?.city = extendedRegistrationBinding.extendedProfileCity.text.toString().trim()
        }else{
            customerModelOld?.city =""
        }

        if (extendedRegistrationBinding.extendedProfileState.text != null &&
            !(TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileState.text))) {
            // The id comes from the popup list, or "0" when the typed name is not in statesList.
            customerModelOld?.stateId = getStateCode().toString()
            customerModelOld?.stateName = extendedRegistrationBinding.extendedProfileState.text.toString()
        }else{
            // With no state, stateName keeps its loaded value and only the id is reset.
            customerModelOld?.stateId =  "0"
        }

        return true
    }

    /**
     * Starts the user-preference screen after 500 ms on the main thread. This fragment does not
     * close its activity here.
     */
    private fun navigationToUserPref() {
        Handler(Looper.getMainLooper()).postDelayed(
            {

                localActivityContext.startActivity(Intent(localActivityContext, OnBoardingUserPrefActivity::class.java))

            }, 500)
    }

    /**
     * Cancel is offered only when none of address, city and dob is required, so a user can skip
     * this step only when every field is optional.
     */
    private fun setButtons() {
        val whiteLabelConfigModel: ConfigModel =
            ConfigurationOperations.whiteLabelConfig(localContext)

            if (!(whiteLabelConfigModel.isRequired("address")) &&
                !(whiteLabelConfigModel.isRequired("city")) &&
                !(whiteLabelConfigModel.isRequired("dob"))

            ) {
                extendedRegistrationBinding.extendedProfileCancelButton.visibility = View.VISIBLE
            } else {
                extendedRegistrationBinding.extendedProfileCancelButton.visibility = View.GONE
            }

    }
    //Fetch State
    private fun fetchStateApiCall() {
        // ViewModelProvider scoped to this fragment returns the same CustomerViewModel instance
        // for the same class each time, and the update call below uses that same instance.
        val mActivity = localActivityContext.application
        val viewModelFactory = CustomerViewModel.Factory(mActivity)
        val fetchStateModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CustomerViewModel::class.java]
        // Called on every resume while connected, and each call also attaches another observer
        // below.
        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }

    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        // A successful response with data replaces statesList with the parsed "states" array. Any
        // other response leaves statesList as it was, and the progress indicator is hidden either
        // way.
        fetchStateModel.observable?.observe(this) { response: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (response?.isSuccessful == true && response.data != null) {
                val statesArray = response.data.getAsJsonArray("states")

                statesList = BaseApiResponse.getResponseArray(statesArray.toString(), StateModel::class.java)
            }
        }
    }

    //UpdateUser
    private fun updateUserApiCall(customerObj: CustomerModel?) {
        try {
        val appContext = WeldevikApplication.getInstance()!!.applicationContext
            customerModelOld= AppPreferences.getCustomer(appContext)
            // Falls back to the stored loyalty number, so an empty one on the sent customer does
            // not blank it.
            loyaltyNumber=if(customerModelOld?.loyaltyNumber()!=null) customerModelOld?.loyaltyNumber() else ""
           if(customerObj?.loyaltyNumber()!=null && customerObj.loyaltyNumber().isNotEmpty()) {
               this.loyaltyNumber=customerObj.loyaltyNumber()
           }
        val mActivity = localActivityContext.application
        val viewModelFactory = CustomerViewModel.Factory(mActivity)
        val updateUserViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CustomerViewModel::class.java]
        if (customerObj != null) {
            // The last two arguments are always passed as null from this screen.
            updateUserViewModel.updateUserVMProcess(
                customerObj.email ?: "",
                customerObj.firstName,
                customerObj.lastName,
                customerObj.gender1 ?: "",
                customerObj.zip ?: "",
                customerObj.phone,
                customerObj.address1,
                customerObj.city,
                customerObj.stateId,
                customerObj.yob,
                customerObj.birthDate,
                customerObj.birthMonth,
                customerObj.birthDay,
                null,
                null
            )
            observeViewModelUpdate(updateUserViewModel, customerObj)
        }else{
            loginClickListener.moveNext(
                localContext.resources.getString(R.string.something_went_wrong), false
            )
        }

        }catch(e : Exception){
            e.printStackTrace()
            // Besides printing, the exception is sent to Crashlytics before the host is told the
            // step failed.
            FirebaseCrashlytics.getInstance().recordException(e)
            loginClickListener.moveNext(
                localContext.resources.getString(R.string.something_went_wrong), false
            )
        }
    }

    /**
     * Handles the update result. On success it copies the sent fields onto the reloaded customer,
     * clears its password, saves it, and either opens user preferences or hands the message to the
     * host. On failure it shows the server message. A null response only hides the progress
     * indicator.
     */
    private fun observeViewModelUpdate(updateUserViewModel: CustomerViewModel, customer: CustomerModel) {
        updateUserViewModel.observable?.observe(this) { response: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (response != null) {
                if (response.isSuccessful) {

                    customerModelOld?.email = customer.email
                    customerModelOld?.firstName = customer.firstName
                    customerModelOld?.lastName = customer.lastName
                    // The sent model's gender1 is saved into the stored model's gender field.
                    customerModelOld?.gender = customer.gender1
                    customerModelOld?.zip = customer.zip
                    customerModelOld?.address1 = customer.address1
                    customerModelOld?.city = customer.city
                    customerModelOld?.stateId = customer.stateId
                    customerModelOld?.phone = customer.phone
                    customerModelOld?.password = ""
                    customerModelOld?.birthDate = customer.birthDate
                    customerModelOld?.yob = customer.yob
                    customerModelOld?.birthMonth = customer.birthMonth
                    customerModelOld?.birthDay = customer.birthDay
                    customerModelOld?.stateName = customer.stateName
                    // Saved loyalty number comes from updateUserApiCall's choice, not from the
                    // sent customer directly.
                    customerModelOld?.loyaltyNo = loyaltyNumber

                    AppPreferences.save(customerModelOld)

                    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableUserPreference) {
                        NotifyUser.notifySuccess(localActivityContext, response.message, null)
                        navigationToUserPref()
                    } else {
                        loginClickListener.moveNext(
                            if (response.message != null) response.message else "", true
                        )
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /**
     * Casting the host to both LoginClickListener and Activity fails with ClassCastException if it
     * is not both.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView and initClickListener run, because both read it
        // and it is lateinit.
        extendedRegistrationBinding = FragmentExtendedRegistrationBinding.inflate(
            inflater, container,
            false
        )

        initView()
        initClickListener()
        return extendedRegistrationBinding.root
    }

    /**
     * The keyboard is hidden, states are fetched again when online, and Cancel visibility is
     * recomputed on each resume.
     */
    override fun onResume() {
        super.onResume()
        SoftKeyboard.hide(localActivityContext)
        if (ConnectivityReceiver.isConnected()) {
            fetchStateApiCall()
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }

        setButtons()
    }

    /**
     * Cancel leaves without saving anything. Done reloads the stored customer, validates, and
     * sends the update only when online.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when {
            viewId == extendedRegistrationBinding.extendedProfileCancelButton.id -> {
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableUserPreference) {
                    navigationToUserPref()
                } else {
                    loginClickListener.moveNext(
                        localActivityContext.resources.getString(R.string.login_successful), true
                    )
                }
            }
            viewId == extendedRegistrationBinding.extendedProfileDoneButton.id -> {
                // Reloading on each click drops values written by an earlier click that failed
                // validation.
                customerModelOld = AppPreferences.getCustomer(WeldevikApplication.getInstance()!!.applicationContext)
                if (getInputs()) {
                    // Progress is shown before the connectivity check. When offline, it is hidden
                    // again and the no-internet notice follows.
                    loginClickListener.showProgress(true)
                    if (ConnectivityReceiver.isConnected()) {
                        // The model that getInputs just filled is passed as the customer to send.
                        updateUserApiCall(customerModelOld)
                    } else {
                        loginClickListener.showProgress(false)
                        NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                    }
                }
            }
        }
    }
}
