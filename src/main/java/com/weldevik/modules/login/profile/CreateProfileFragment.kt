/*
 * Collects a new user's profile (first and last name, email, phone, zip code, gender and
 * password), checks it, and registers the customer through CustomerViewModel. onAttach must run
 * first, because it stores the host as both the LoginClickListener and the Activity that every
 * later step uses. onCreateView then builds the binding and the two parallel field arrays, starts
 * the location permission request, and sets the password hint, while onResume fetches the terms
 * path that the conditions link opens. A Done tap runs catchInputs, inputValidation,
 * validationResult, primaryValidation, register and registerUserApiCall. The response observer
 * then saves the customer in parseResponse and routes to the next screen in snackView.
 */
package com.weldevik.modules.login.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.ValidationError
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.FragmentId
import com.weldevik.viewers.WebViewLoaderActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject

import java.util.Locale
import java.util.Objects

/*
 * This fragment is to show the create profile fragment.
 */
class CreateProfileFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so any method that touches a view must run after the view has been
     * created.
     */
    private lateinit var createProfileBinding: FragmentCreateProfileBinding
    /**
     * Set in onAttach by casting the host, so the host activity must implement LoginClickListener
     * or attaching throws a ClassCastException.
     */
    private lateinit var loginClickListener: LoginClickListener
    /**
     * localContext and localActivityContext both hold the same host object from onAttach; one is
     * typed as Context and the other as Activity.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Parallel to inputFields with the same index order. inputValidation relies on indices 0 to 4
     * meaning first name, last name, email, phone and zip, and removeErrors clears the layout at
     * the index of the matching field.
     */
    private lateinit var inputFieldsLayouts: Array<TextInputLayout>
    private lateinit var inputFields: Array<TextInputEditText>
    /**
     * Sent with the registration. It stays null until the permission callback, initViews or
     * validationResult sets it, and register replaces null with 0,0.
     */
    private var latLng: LatLng? = null
    /**
     * Filled in by the agreement observer. Once it holds a non-empty value, tapping the conditions
     * link opens the web view instead of fetching again.
     */
    private var retailerTermsPath: String? = null
    /**
     * Set to 1 while the gender popup is showing and back to 0 on dismiss, so repeated touch
     * events cannot stack several popups.
     */
    private var count: Int = 0

    /* ActivityResultLauncher for runtime permission */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
        when {
            // Either fine or coarse location is enough; granting only coarse location counts as
            // granted.
            resultMap[Manifest.permission.ACCESS_FINE_LOCATION] == true || resultMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                /* Permission is granted */
                NotifyUser.notifyAccessGranted(localActivityContext, null)
                // On grant, the coordinates come from the location on the object that
                // whiteLabelConfig returns, not from a location request made here.
                val location = ConfigurationOperations.whiteLabelConfig(localContext).location
                if (location != null){
                    latLng = LatLng(location.latitude, location.longitude)
                } else {
                    // With no configured location, 0,0 is stored, so latLng is never null after a
                    // grant.
                    latLng = LatLng(0.00, 0.00)
                }
            }
            else -> {
                /* Permission is denied */
                permissionNotGranted()
            }
        }
    }

    /**
     * This method is to start the location permission request
     */
    private fun startLocationPermissionRequest() {
        // Asking for both permissions lets the user choose approximate or precise access; the
        // outcome arrives in the launcher callback above. The launcher is created as a field so
        // that registration happens before the fragment is created, as the Activity Result API
        // requires.
        requestPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * This method is to handle permission is denied
     */
    private fun permissionNotGranted() {
        // The snackbar is anchored to the activity's content root, so it shows over the whole
        // screen and not only inside this fragment.
        val view = localActivityContext.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(view, RequestPermission.accessRequest(localActivityContext.applicationContext, false, RequestPermission.ACCESS_FINE_LOCATION), Snackbar.LENGTH_LONG)
        // Locale.ROOT keeps the uppercase mapping the same on every device language. The action
        // opens the app's system settings page, where the user can grant the permission by hand.
        snackbar.setAction(localContext.resources.getString(R.string.enable).uppercase(Locale.ROOT)) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The resource prefix followed by the package name forms the data URI that
            // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app's settings to show.
            intent.data = Uri.parse(localContext.resources.getString(R.string.package_colon) + localActivityContext.packageName)
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recents list, and NEW_TASK starts it in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        snackbar.setActionTextColor(ContextCompat.getColor(localActivityContext, R.color.successColor))
        val snackBarView = snackbar.view
        // snackbar_text is the Material id of the message TextView, which gets the error colour
        // while the action uses the success colour.
        val v = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        v.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
        snackbar.show()
    }

    /**
     * listener for handle error in inputBox
     */
    private val textWatcher: TextWatcher = object : TextWatcher {

        // Errors are cleared as soon as typing starts, before the text changes, so a field loses
        // its red message on the first keystroke.
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            removeErrors(charSequence)
        }
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            //We don't need to implement this method since we are using beforeTextChanged method
        }
        override fun afterTextChanged(editable: Editable) {
            //We don't need to implement this method since we are using beforeTextChanged method
        }
    }

    /**
     * listener to handle error in InputText
     */
    private fun removeErrors(charSequence: CharSequence) {
        var i = 0
        while (i < inputFields.size) {
            // beforeTextChanged hands over the field's own Editable, so the field whose text hash
            // matches has its layout error cleared. requireNonNull throws if a field's text is
            // null.
            if (Objects.requireNonNull<Editable?>(inputFields[i].text).hashCode() == charSequence.hashCode()) {
                inputFieldsLayouts[i].error = null
            }
            i++
        }
    }

    /**
     * This method is to open popup and get gender from user.
     */
    private fun openGenderPopup() {
        // A new PopupMenu is built on every call and anchored under the gender field. Its items
        // come from gender_list_menu.
        PopupMenu(activity, createProfileBinding.createProfileGender).apply {
            menuInflater.inflate(R.menu.gender_list_menu, menu)
            setOnMenuItemClickListener { item ->
                createProfileBinding.createProfileGender.setText(ChangeCase.toTitleCase(item.title.toString()))
                true
            }
            setOnDismissListener {
                // Resetting count on dismiss lets the next touch open the popup again.
                count=0
            }
            // The touch listener calls this for every touch event, such as down and up. While a
            // popup is open, count is 1, so the extra menus are built but never shown.
            if (count == 0) {
                show()
                count = 1
            }
        }
    }

    /**
     * To get the gender of the user
     *
     * @return - Gender of the user
     */
    private fun getGender(): String {
        // Maps the field to a gender code. The trimmed text is compared with the male and female
        // strings ignoring case, so "  Female " gives "F". Null, empty or any other text gives "".
        if (createProfileBinding.createProfileGender.text == null) {
            return ""
        }
        var gender = "${createProfileBinding.createProfileGender.text}".trim()
        gender = when {
            gender.equals(localActivityContext.resources.getString(R.string.male), true) -> {
                "M"
            }
            gender.equals(localActivityContext.resources.getString(R.string.female), true) -> {
                "F"
            }
            else -> {
                ""
            }
        }
        return gender
    }

    /**
     * This method is to pick the value from edit-text.
     *
     * @returns array of string
     */
    private fun catchInputs(): Array<String?> {
        // Returns one string per field, seven in all, in the same order as inputFields. A string
        // template never yields null, so every slot is filled, and a null text would become the
        // text "null".
        val inputs = arrayOfNulls<String>(inputFields.size)
        for (i in 0 until inputFields.size) {
            inputs[i] = "${inputFields[i].text}"
        }
        return inputs
    }

    /**
     * This method is responsible for validate all the input fields.
     *
     * @param inputFieldsLayouts - Pass the views for layout
     * @param inputFields - Pass the views of input fields.
     * @param inputs - Pass the value that user inputs.
     */
    @SuppressLint("DefaultLocale")
    private fun inputValidation(inputFieldsLayouts: Array<TextInputLayout>, inputs: Array<String?>, inputFields: Array<TextInputEditText>) {
        // error only accumulates, so every failing field gets its message in one pass instead of
        // stopping at the first failure.
        var error = false
        val model = ConfigurationOperations.whiteLabelConfig(localContext)
        // Both names and the email are always checked, even when empty.
        if (!FieldValidator.isValidName(inputs[0] ?: "")) {
            inputFieldsLayouts[0].error = localContext.resources.getString(R.string.first_name_error)
            error = true
        }
        if (!FieldValidator.isValidName(inputs[1] ?: "")) {
            inputFieldsLayouts[1].error = localContext.resources.getString(R.string.last_name_error)
            error = true
        }
        if (!FieldValidator.isValidEmail(inputs[2] ?: "")) {
            inputFieldsLayouts[2].error = localContext.resources.getString(R.string.invalid_email)
            error = true
        }
        // A required phone is checked even when empty. An optional phone is checked only when
        // something was typed, so an empty optional phone passes.
        if (model.isRequired("phone")) {
            if (!FieldValidator.validNumber(inputs[3] ?: "")) {
                inputFieldsLayouts[3].error = ValidationError.get(localContext, inputFields[3].id, inputs[3])
                error = true
            }
        } else if (!TextUtils.isEmpty(inputs[3])) {
            if (!FieldValidator.validNumber(inputs[3])) {
                inputFieldsLayouts[3].error = ValidationError.get(localContext, inputFields[3].id, inputs[3])
                error = true
            }
        }
        // Zip follows the same required or optional rule as phone, but it also clears its own
        // error when it passes. The !! holds because catchInputs fills every slot.
        if (model.isRequired("zip")) {
            if (!FieldValidator.validZipCode(inputs[4]!!)) {
                inputFieldsLayouts[4].error = ValidationError.get(localContext, inputFields[4].id, inputs[4])
                error = true
            } else {
                inputFieldsLayouts[4].error = null
            }
        } else if (!TextUtils.isEmpty(inputs[4])) {
            if (!FieldValidator.validZipCode(inputs[4] ?: "")) {
                inputFieldsLayouts[4].error = ValidationError.get(localContext, inputFields[4].id, inputs[4])
                error = true
            } else {
                inputFieldsLayouts[4].error = null
            }
        }
        // Runs whether or not any field failed, so LoginData.setProfile receives the entered
        // values before the outcome is known.
        LoginData.setProfile(inputs)
        // The password fields at indices 5 and 6 are not checked here; primaryValidation handles
        // them next.
        validationResult(error)
    }

    /**
     * This function identifies the validation result.
     *
     * @param error - Send the input error
     */
    private fun validationResult(error: Boolean) {
        // The password checks run only after all the field checks pass, so password errors never
        // appear alongside field errors.
        if (!error) {
            if (primaryValidation()) {
                // Gender must be stored in LoginData before register, because registerUserApiCall
                // reads it from there.
                LoginData.gender = getGender()
                // Progress shown here is hidden again by register when offline, or by the response
                // observer and snackView.
                loginClickListener.showProgress(true)
                // A configured location overwrites latLng. Otherwise the value from the permission
                // step is kept, or null, which register turns into 0,0.
                val location = ConfigurationOperations.whiteLabelConfig(localContext).location
                if (location != null) {
                    latLng = LatLng(location.latitude, location.longitude)
                }
                register(latLng)
            }
        }
    }

    /**
     * This method is responsible for to show the messages and move to next screen.
     *
     * @param message - Send the response message
     * @param error - Boolean value
     */
    private fun snackView(message: String?, error: Boolean) {
        // Progress is hidden on every outcome, whether success or error.
        loginClickListener.showProgress(false)
        if (!error) {
            // On success the route is chosen as follows. With extended registration, companyId()
            // equal to 6 leads to the store selector and any other value to extended registration.
            // Without it, the user preference activity opens when enabled; otherwise moveNext is
            // called with the registered message.
            if (ConfigurationOperations.whiteLabelConfig(localContext).isHaveExtendedRegistration) {
                NotifyUser.notifySuccess(localActivityContext, message, null)
                if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == 6) {
                    loginClickListener.onButtonClicked(FragmentId.StoreSelectorFragment)
                } else {
                    loginClickListener.onButtonClicked(FragmentId.ExtendedRegistrationFragment)
                }
            } else {
                // Without extended registration, the user preference screen opens when enabled;
                // otherwise moveNext is called.
                if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableUserPreference) {
                    navigationToUserPref()
                }else{
                    loginClickListener.moveNext(localActivityContext.applicationContext.resources.getString(R.string.registered_successful), true)
                }

            }
        } else {
            // The server's message is shown as an error and the user stays on the form.
            NotifyUser.notifyError(localActivityContext, message, null)
        }
    }

    /**
     * This method is to validate the field for primary input box.
     */
    private fun primaryValidation(): Boolean {
        // Read straight from the binding. This is the same field whose text onClick already copied
        // into LoginData.password.
        val password: String = createProfileBinding.createProfilePassword.text.toString()
        val passwordConfirm: String = createProfileBinding.createProfilePasswordConfirm.text.toString()
        // Checks run in order: empty password, password rule, empty confirmation, then mismatch.
        // Each failure sets an error and returns false, and the confirmation is only looked at
        // once the password passes. For example, "abc12345" with "abc1234" fails on the mismatch.
        return if (password.isEmpty()) {
            createProfileBinding.createProfilePasswordLayout.error = localActivityContext.resources.getString(R.string.invalid_input)
            false
        } else if (!FieldValidator.validPassword(password)) {
            createProfileBinding.createProfilePasswordLayout.error = ValidationError.get(localContext, createProfileBinding.createProfilePassword.id, password)
            false
        } else {
            createProfileBinding.createProfilePasswordLayout.error = null
            if (passwordConfirm.isEmpty()) {
                createProfileBinding.createProfilePasswordConfirmLayout.error = localActivityContext.resources.getString(R.string.invalid_input)
                false
            } else {
                if (password != passwordConfirm) {
                    createProfileBinding.createProfilePasswordConfirmLayout.error = localActivityContext.resources.getString(R.string.mismatch_password)
                    false
                } else {
                    true
                }
            }
        }
    }

    /*
     To set the password required length information
     */
    private fun setPwdInfo() {
        // Without a configuration object, either null or a NullPointerException, the hint is left
        // unset and the method returns.
        val model = try {
            ConfigurationOperations.whiteLabelConfig(localContext) ?: return
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        // Built from the configured minimum length, so a value of 8 shows "*password should be
        // minimum 8 characters".
        val pwdInfo = "*password should be minimum " + model.getMinLength("password") + " characters"
        createProfileBinding.tvPwdValidationInfo.text = pwdInfo
    }

    /**
     * Method to move user preference activity
     */
    private fun navigationToUserPref(){
        // Starts the preference activity on top; this fragment and its activity are not finished
        // here.
        val intent = Intent(activity, OnBoardingUserPrefActivity::class.java)
        localActivityContext.startActivity(intent)
    }

    /**
     * register user if network is available else show a Snack-bar message
     *
     * @param latLng - Location info
     */
    private fun register(latLng: LatLng?) {
        // Null becomes 0,0, so the API call always gets coordinates.
        val latLng1 = latLng ?: LatLng(0.00, 0.00)
        // Offline, no call is made; progress is hidden and the user is told the network is
        // unavailable.
        if (ConnectivityReceiver.isConnected()) {
            registerUserApiCall(latLng1)
        } else {
            loginClickListener.showProgress(false)
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * This function is to create the customer/register user
     * parsing required parameter   - Email
     * firstname
     * lastname
     * gender
     * zipcode
     * password
     * latitude
     * longitude
     *
     * @param latLngLocal - Location info
     */
    private fun registerUserApiCall(latLngLocal: LatLng) {
        // ViewModelProvider scopes the view model to this fragment, so repeated Done taps get the
        // same CustomerViewModel instance.
        val application = localActivityContext.application
        val registerUserViewModelFactory: CustomerViewModel.Factory = CustomerViewModel.Factory(application)
        val registerUserViewModel: CustomerViewModel = ViewModelProvider(this, registerUserViewModelFactory).get(CustomerViewModel::class.java)
        // Arguments are positional. Null email, gender, zip, loyalty number and password are sent
        // as "". Three empty strings and two "0" values are fixed, and the coordinates go as
        // Double strings, for example 0.0 becomes "0.0".
        registerUserViewModel.registerUserVMProcess(LoginData.customerAttributes.email.let { it ?: "" }, LoginData.customerAttributes.firstName, LoginData.customerAttributes.lastName, LoginData.gender.let { it ?: ""}, LoginData.customerAttributes.zip.let { it ?: ""},LoginData.loyaltyNumber.let { it ?: "" }, LoginData.password.let { it ?: "" }, LoginData.customerAttributes.phone, "", "", "", "0", "0", latLngLocal.latitude.toString(), latLngLocal.longitude.toString())
        observeViewModelRegister(registerUserViewModel)
    }

    /**
     * observer setter for viewModel to get API response from customerViewModel
     *
     * @param registerUserViewModel - viewModel for register User
     */
    private fun observeViewModelRegister(registerUserViewModel: CustomerViewModel) {
        // The fragment is the lifecycle owner, so callbacks stop once it is destroyed. If
        // observable is null, nothing is observed.
        val observable = registerUserViewModel.observable
        observable?.observe(this) { response ->
            loginClickListener.showProgress(false)
            if (response != null) {
                // Success needs both the flag and non-null data. The customer is saved before
                // snackView navigates, so the next screen can read it from preferences.
                if (response.isSuccessful && response.data != null) {
                    val jsonObject = response.data.asJsonObject
                    parseResponse(jsonObject)
                    snackView(response.message, false)
                } else {
                    snackView(response.message, true)
                }
            } else {
                // A null response shows the generic something_went_wrong message as an error.
                snackView(localActivityContext.resources.getString(R.string.something_went_wrong), true)
            }
        }
    }

    /**
     * Reads the customer from the response and saves it to the preferences
     *
     * @param jsonResponse - json response
     */
    private fun parseResponse(jsonResponse: JsonObject) {
        // The customer is read from the nested "customer" object of the response data.
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, jsonResponse.getAsJsonObject("customer"))

        if (customer != null) {
            // The saved customer is marked as registered rather than a guest.
            customer.isGuestUser = false
            // Preferences are initialised with the activity before the save calls that follow.
            AppPreferences.initialize(localActivityContext)
            AppPreferences.save(customer)
            // The customer id is also stored under its own "customerId" key, apart from the saved
            // model.
            AppPreferences.save("customerId",customer.customerId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts need the host to be an Activity that implements LoginClickListener.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Fetches the agreement conditions. It is called from onResume and again from a link tap while
     * no terms path is known.
     */
    private fun setConditions() {
        val application = localActivityContext.application
        val appResourceViewModelFactory: AppResourceViewModel.Factory = AppResourceViewModel.Factory(application)
        val conditionsViewModel = ViewModelProvider(this, appResourceViewModelFactory).get(AppResourceViewModel::class.java)
        conditionsViewModel.appAgreementConditionVmProcess()
        observeViewModelSetConditions(conditionsViewModel)
    }

    /**
     * observer setter for the options View Model to get API response from appResourceViewModel
     *
     * @param conditionsViewModel - viewModel for the app agreement conditions
     */
    private fun observeViewModelSetConditions(conditionsViewModel: AppResourceViewModel) {
        val observable = conditionsViewModel.observable
        // Only a successful response with data that holds "appAgreement" updates the path, which
        // is then saved to preferences under "appAgreement". Any other response is ignored without
        // a message.
        observable.observe(this) { response ->
            if (response != null) {
                if (response.isSuccessful && response.data != null && response.data.has("appAgreement")) {
                    retailerTermsPath = response.data.getAsJsonObject("appAgreement").get("retailerTermsPath").asString
                    AppPreferences.save("appAgreement", retailerTermsPath)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        createProfileBinding = FragmentCreateProfileBinding.inflate(inflater, container, false)
        // Both init methods depend on the binding, so they must follow the inflate.
        initViews()
        initClickListener()
        return createProfileBinding.root
    }

    /**
     * This method is to initialize view.
     */
    private fun initViews() {
        createProfileBinding.createProfileFirstName.addTextChangedListener(textWatcher) //Add listener for handle the error in inputBox
        createProfileBinding.createProfileLastName.addTextChangedListener(textWatcher)
        createProfileBinding.createProfileEmail.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePhone.addTextChangedListener(textWatcher)
        createProfileBinding.createProfileZipCode.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePassword.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePasswordConfirm.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePassword.visibility = View.VISIBLE
        createProfileBinding.createProfilePasswordConfirm.visibility = View.VISIBLE
        // The order must match inputFields and the indices used in inputValidation; reordering
        // either array breaks the mapping of errors to fields.
        inputFieldsLayouts = arrayOf(
            createProfileBinding.createProfileFirstNameLayout,
            createProfileBinding.createProfileLastNameLayout,
            createProfileBinding.createProfileEmailLayout,
            createProfileBinding.createProfilePhoneLayout,
            createProfileBinding.createProfileZipCodeLayout,
            createProfileBinding.createProfilePasswordLayout,
            createProfileBinding.createProfilePasswordConfirmLayout)

        inputFields = arrayOf(
            createProfileBinding.createProfileFirstName,
            createProfileBinding.createProfileLastName,
            createProfileBinding.createProfileEmail,
            createProfileBinding.createProfilePhone,
            createProfileBinding.createProfileZipCode,
            createProfileBinding.createProfilePassword,
            createProfileBinding.createProfilePasswordConfirm)


        // Masking with 0xffffff drops alpha, so the colour 0xFF1A73E8 formats as "#1a73e8", the
        // six-digit form the HTML font tag takes.
        val hexColor = String.format("#%06x", ContextCompat.getColor(localContext, R.color.action_link_color) and 0xffffff)
        // The link text is built as HTML: the link string, a non-breaking space and a break, then
        // the terms text in that colour.
        val linkText = localActivityContext.resources.getString(R.string.term_and_condition_link) + "&nbsp;</br><font color=\"" + hexColor + "\">" + localActivityContext.resources.getString(R.string.t_n_c) + "</font>"
        createProfileBinding.createProfileConditionLink.text = HtmlCompat.fromHtml(linkText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        /*
         * To show the user selectable runtime location access request
         */
        if (ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(localActivityContext.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            startLocationPermissionRequest()
        } else {
            val location = ConfigurationOperations.whiteLabelConfig(localContext).location
            if (location != null) {
                latLng = LatLng(location.latitude, location.longitude)
            }
        }
        // Shows the minimum-length hint; it stays blank when no configuration is available.
        setPwdInfo()

        // The !! throws if the drawable cannot be loaded. Wrapping lets setTint work on older API
        // levels.
        var drawable = AppCompatResources.getDrawable(localActivityContext,R.drawable.link_blue_solid_rounded_corner_rectangle)
        drawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(drawable, ContextCompat.getColor(localActivityContext,
            R.color.buttonsAndLinksBackgroundColor))

        // The tinted drawable above is applied as the button background.
        createProfileBinding.createProfileDoneButton.setBackground(drawable)
        // The button text and the password hint take their colours from colour resources.
        createProfileBinding.createProfileDoneButton.setTextColor(ContextCompat.getColor(localActivityContext,
            R.color.buttonsAndLinksTextColor))
        createProfileBinding.tvPwdValidationInfo.setTextColor(ContextCompat.getColor(localActivityContext,
            R.color.action_link_color))
    }

    /**
     * This method is to initialize click listener.
     */
    private fun initClickListener() {
        // The Done, Cancel and link taps all go to onClick, which tells them apart by view id.
        createProfileBinding.createProfileDoneButton.setOnClickListener(this)
        createProfileBinding.createProfileCancelButton.setOnClickListener(this)
        createProfileBinding.createProfileGender.setOnClickListener(this)
        // Returning true consumes the touch, and openGenderPopup runs on every touch event, which
        // is why the count guard exists.
        createProfileBinding.createProfileGender.setOnTouchListener { _, _ ->
            openGenderPopup()
            true
        }
        createProfileBinding.createProfileConditionLink.setOnClickListener(this)
    }

    /**
     * The conditions are refetched each time the fragment resumes while connected; offline, only a
     * notice is shown.
     */
    override fun onResume() {
        super.onResume()
        if (ConnectivityReceiver.isConnected()) {
            setConditions()
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * To handle all the click event.
     */
    override fun onClick(v: View?) {
        // The keyboard is hidden for every click, before the id checks.
        SoftKeyboard.hide(localActivityContext)
        if (v?.id == createProfileBinding.createProfileDoneButton.id) {
            // The password is stored in LoginData before any validation, whatever the result.
            LoginData.password = "${createProfileBinding.createProfilePassword.text}"
            val inputs = catchInputs()
            inputValidation(inputFieldsLayouts, inputs, inputFields)
        } else if (v?.id == createProfileBinding.createProfileCancelButton.id) {
            loginClickListener.onButtonClicked(FragmentId.PopBackStack)
        } else if (v?.id == createProfileBinding.createProfileConditionLink.id) {
            // A known path opens the web view with the terms URL. Otherwise the path is fetched
            // again, and the user must tap once more after it arrives.
            if (retailerTermsPath != null && retailerTermsPath!!.isNotEmpty()) {
                val applicationContext = localActivityContext.applicationContext
                val intent = Intent(applicationContext, WebViewLoaderActivity::class.java)
                intent.putExtra("url", retailerTermsPath)
                localActivityContext.startActivity(intent)
            } else {
                if (ConnectivityReceiver.isConnected()) {
                    setConditions()
                } else {
                    NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                }
            }
        }
    }
}
