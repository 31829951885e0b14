/*
 * Shows the customer kept in AppPreferences in an editable form, checks the edits, sends them to
 * the server through CustomerViewModel, then stores and redisplays the result. The lifecycle
 * drives the flow: onAttach keeps the host context, onCreateView builds the view and its
 * listeners, onViewCreated wires the date, gender, store and state pickers, and onResume fetches
 * states, shows the cached customer, refreshes it from the server and applies field visibility
 * from the config. A shared text watcher clears errors and compares every field with the displayed
 * customer to decide whether the update bar appears. Compose dialogs for account deletion and
 * loyalty-number edits run off three view models, and their callbacks go to helper classes of this
 * package.
 */
package com.weldevik.modules.settings.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.fragment.app.viewModels
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StateModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import java.text.DecimalFormat
import java.util.ArrayList
import android.text.TextUtils
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ValidationError
import com.weldevik.validation.FieldValidator
import androidx.appcompat.widget.PopupMenu
import com.weldevik.Configuration
import com.weldevik.utils.ChangeCase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.weldevik.modules.MainActivity
import android.annotation.SuppressLint
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.weldevik.models.ConfigModel
import com.weldevik.network.CheckInternet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import java.util.Objects
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.CommonUtility
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType

/**
 * Implements ProfileView through displayProfile and snackDisplay, and acts as the click listener
 * for the delete, loyalty, update, cancel and state views. Several members are internal so the
 * dialog helper classes of this package can reach the binding, the dialog view models and
 * deleteAccountApiCall.
 */
class ProfileFragment :  WeldevikFragment(), View.OnClickListener,ProfileView {
    /**
     * Used as the log tag and as the class name reported with the screen view in onResume.
     */
    private val simpleName: String = ProfileFragment::class.java.simpleName

    /**
     * Customer last shown by displayProfile and the baseline for every comparison in the change
     * check. While it is null the change check does nothing, so the update bar stays hidden.
     */
    private var tempCustomer: CustomerModel? = null

    /**
     * Snapshot read from AppPreferences when Update is pressed. Its loyalty number decides whether
     * a new one is sent. On a successful update it is patched with the sent values and saved back,
     * so it must be non-null by the time the loyalty comparison runs.
     */
    private var customerOld: CustomerModel? = null

    /**
     * Valid only from onCreateView on; every helper below reads it.
     */
    internal lateinit var binding : FragmentProfileBinding

    /**
     * Seed values for the date picker. mMonth is zero-based, as Calendar and DatePickerDialog
     * expect, so the first month is 0.
     */
    private var mYear: Int = 0

    private var mMonth: Int = 0

    private var mDay: Int = 0

    /**
     * Baseline for the password field in the change check. initView and displayProfile reset it to
     * "", so any typed password counts as a change.
     */
    private var tempPassword: String? = null

    /**
     * Birth parts kept as decimal text, taken from the stored customer or from the last accepted
     * pick, and parsed to Int only when saving.
     */
    private var birthDay : String?= null

    private var birthMonth : String?= null

    /**
     * Year of birth as text. It is null when the config hides the year part and the user has made
     * a pick.
     */
    private var yob:String? = null

    /**
     * Host activity, cast in onAttach. Used for navigation between screens and for showing and
     * hiding the loader.
     */
    internal lateinit var mainActivityInterface : MainActivityInterface

    // 1 while a popup is showing, so a second one is not opened on top of it
    private var count = 0

    /**
     * These three view models own the show flags of the compose dialogs. The State fields below
     * are assigned inside the composition in setComposeView and read there.
     */
    internal val deleteAccountDialogViewModel: DeleteAccountConfirmationDialogViewModel by viewModels()

    private lateinit var showEditLoyaltyDialogState : State<Boolean>

    private lateinit var showLoyaltyConfirmationDialogState : State<Boolean>

    private lateinit var showDeleteAccountDialogState: State<Boolean>

    internal val loyaltyConfirmationDialogViewModel: EditedLoyaltyConfirmDialogViewModel by viewModels()

    internal val editLoyaltyDialogViewModel: ProfileEditLoyaltyDialogViewModel by viewModels()

    /**
     * Loyalty number of the displayed customer, set in displayProfile. The change check shows the
     * update bar whenever it differs, ignoring case, from tempCustomer's number.
     */
    var tempLoyaltyNo: String? = null

    internal var editedLoyaltyNum : String = ""

    /**
     * Both context fields hold the same attached object, set in onAttach. localActivityContext is
     * its Activity view and is used for popups, dialogs, notifications and runOnUiThread.
     */
    private lateinit var localContext: Context

    /**
     * Loyalty number as normalised at save time, or null when the field was empty. The success
     * handler copies it into customerOld.
     */
    private var loyaltyNumber: String? = null

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Text shown after the last accepted date pick. The change check compares against it, so a new
     * pick shows the update bar.
     */
    private var tempBirthDate: String?=null

    internal lateinit var localActivityContext : Activity

    /**
     * States loaded by fetchStateApiCall. It stays null until the first successful response, and
     * both stateCode and openStateSelector handle that case.
     */
    private var stateList: ArrayList<StateModel>? = null

    /**
     * One instance is attached to thirteen fields in onClickListener, so each callback has to work
     * out from its argument which field changed.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Runs on every edit. It clears every error that validate showed and re-runs the change
        // check, so validate's messages disappear as soon as the user types.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeErrors()
            enableDisableProfileFooterButton()
        }

        @SuppressLint("GestureBackNavigation")
        override fun afterTextChanged(editable: Editable) {
            // Picks the field whose editableText equals the changed Editable and, if that field's
            // own check fails, gives it focus back. The gender and date fields carry this watcher
            // but have no branch here, so for them only onTextChanged has an effect.
            when (editable) {
                binding.profileFirstName.editableText -> {
                    if (!isFirstNameValid()) binding.profileFirstName.requestFocus()
                }

                binding.profileLastName.editableText -> {
                    if (!isLastNameValid()) binding.profileLastName.requestFocus()
                }

                binding.profileStoreName.editableText -> {
                    if (!isStoreNameValid()) binding.profileStoreName.requestFocus()
                }

                binding.profilePhone.editableText -> {
                    if (!isPhoneValid()) binding.profilePhone.requestFocus()
                }

                binding.profileEmail.editableText -> {
                    if (!isEmailValid()) binding.profileEmail.requestFocus()
                }

                binding.profileAddress.editableText -> {
                    if (!isAddressValid()) binding.profileAddress.requestFocus()
                }

                binding.profileCity.editableText -> {
                    if (!isCityValid()) binding.profileCity.requestFocus()
                }

                binding.profileState.editableText -> {
                    if (!isStateValid()) binding.profileState.requestFocus()
                }

                binding.profileZipCode.editableText -> {
                    if (!isZipValid()) binding.profileZipCode.requestFocus()
                }

                binding.profilePassword.editableText -> {
                    if (!isPasswordValid()) binding.profilePassword.requestFocus()
                }

                binding.profileLoyaltyNumber.editableText -> {
                    if (!isLoyaltyNumberValid()) binding.profileLoyaltyNumber.requestFocus()
                }
            }
        }
    }

    // Shows the picked date using only the date parts enabled in the white-label config
    private val date = DatePickerDialog.OnDateSetListener { picker, mYear, mMonth, mDay ->

        yob = if(ConfigurationOperations.whiteLabelConfig(localContext).year){
            // When the year part is enabled, the picked year must be at least ten years back. If
            // the current year is Y, then Y-10 is accepted, while Y-9 shows an error and returns
            // before any field or the shown text changes. When the year is hidden, yob becomes
            // null.
            if (mYear <= Calendar.getInstance().get(Calendar.YEAR) - 10) {
                mYear.toString()
            } else {
                NotifyUser.notifyError(localActivityContext, resources.getString(R.string.invalid_input), null)
                return@OnDateSetListener
            }
        }else{
            null
        }

        // DatePicker months are zero-based. Picking the first month therefore stores birthMonth
        // "1", while this.mMonth keeps 0 for reopening the picker.
        birthMonth = (mMonth+1).toString()
        birthDay = mDay.toString()
        // The accepted pick becomes the seed, so the next opening of the picker starts from it
        // even if the text cannot be parsed back.
        this.mYear = mYear
        this.mMonth = mMonth
        this.mDay = mDay

        // The chain covers each of the seven on/off mixes of month, day and year. For example,
        // with month and year shown and day hidden, month index 4 in year Y is shown as "05/Y".
        // With all three parts disabled, only an error is logged and the text stays as it was.
        val mon = DecimalFormat("00")
        if(ConfigurationOperations.whiteLabelConfig(localContext).month &&
            ConfigurationOperations.whiteLabelConfig(localContext).year &&
            !ConfigurationOperations.whiteLabelConfig(localContext).day
        ){
            binding.profileDateText.setText(mon.format(mMonth + 1) + "/" + mYear )
        }
        else if(ConfigurationOperations.whiteLabelConfig(localContext).day &&
            ConfigurationOperations.whiteLabelConfig(localContext).year &&
           !ConfigurationOperations.whiteLabelConfig(localContext).month
        ){
            binding.profileDateText.setText(mon.format(mDay) + "/" + mYear)
        }
        else if(ConfigurationOperations.whiteLabelConfig(localContext).month &&
            ConfigurationOperations.whiteLabelConfig(localContext).day &&
            !ConfigurationOperations.whiteLabelConfig(localContext).year
            ){
            binding.profileDateText.setText(mon.format(mMonth + 1) + "/" + mon.format(mDay))
        }
        else if(ConfigurationOperations.whiteLabelConfig(localContext).month &&
            ConfigurationOperations.whiteLabelConfig(localContext).day &&
            ConfigurationOperations.whiteLabelConfig(localContext).year
        ){
            // All three parts give month/day/year with zero-padded month and day. This is the only
            // form that validate-free saving sends as birthDate, because it has three
            // slash-separated parts.
            binding.profileDateText.setText(mon.format(mMonth + 1) + "/" + mon.format(mDay)+"/"+mYear)
        }

        else if(ConfigurationOperations.whiteLabelConfig(localContext).month &&
            !ConfigurationOperations.whiteLabelConfig(localContext).day &&
            !ConfigurationOperations.whiteLabelConfig(localContext).year
        ){
            binding.profileDateText.setText(mon.format(mMonth + 1))
        }
        else if(ConfigurationOperations.whiteLabelConfig(localContext).day &&
            !ConfigurationOperations.whiteLabelConfig(localContext).month &&
            !ConfigurationOperations.whiteLabelConfig(localContext).year
        ){
            binding.profileDateText.setText(mon.format(mDay))
        }
        else if(ConfigurationOperations.whiteLabelConfig(localContext).year &&
            !ConfigurationOperations.whiteLabelConfig(localContext).day &&
            !ConfigurationOperations.whiteLabelConfig(localContext).month
        ){
            binding.profileDateText.setText(mYear.toString())
        }else{
            Logger.e("ERROR: ","${localContext.resources.getString(R.string.invalid_input)}")
        }
        // setText above has already fired the text watcher while tempBirthDate still held the old
        // text, and that is what shows the update bar. Storing the new text afterwards makes later
        // edits compare against this pick.
        tempBirthDate = binding.profileDateText.text.toString()
    }

    /**
     * Builds the household counts sent with a profile update from the stored customer's JSON
     * object. Each entry becomes "key,value" with both sides trimmed, and all pairs are joined by
     * commas, so {"a":"2","b":"1"} gives "a,2,b,1". An absent or empty object gives "".
     */
    private fun parseUserHouseHoldJsonObject(): String {
        val customer = AppPreferences.getCustomer();
        // No counts (absent or a JSON null) give "".
        val jsonObject = customer?.householdAgeGroupCounts ?: com.google.gson.JsonNull.INSTANCE // house hold json Object
        val hashMap = HashMap<String, String>()
        val countPairList = ArrayList<String>()
        if (!jsonObject.isJsonNull()) {

            for ((key, value) in jsonObject.getAsJsonObject().entrySet()) {
                // Add groups and particular members
                hashMap[key] = value.asString
                countPairList.add(key.trim { it <= ' ' } + "," + value.asString.trim { it <= ' ' })
            }
        }
        if (countPairList.isNotEmpty()) {
            return TextUtils.join(",", countPairList)
        } else {
            return ""
        }
    }

    /**
     * Joins the stored merchandise category ids with commas, so a list of 3 and 7 gives "3,7". A
     * missing customer, a null list or an empty list gives "".
     */
    private fun getMerchandiseIdsUserPref(): String {
        val customer = AppPreferences.getCustomer()
        val customerMerchandiseCategoryIds = customer?.merchandiseCategoryIds
        return if(customerMerchandiseCategoryIds != null && customerMerchandiseCategoryIds.isNotEmpty())
            TextUtils.join(",", customerMerchandiseCategoryIds)
        else
            ""
    }

    /**
     * Maps the shown gender label to the letter sent on update, comparing ignoring case against
     * the localized male and female strings. Any other label, the not-now one included, gives "".
     */
    private fun getGenderAlpha(): String {
        val genderString = binding.profileGender.text.toString().trim { it <= ' ' };
        var mGenderStr: String = ""
        if (genderString.equals(localActivityContext.resources.getString(R.string.male), ignoreCase = true)) {
            mGenderStr = "M"
        } else if (genderString.equals(localActivityContext.resources.getString(R.string.female), ignoreCase = true)) {
            mGenderStr = "F"
        }
        return mGenderStr
    }

    /**
     * Profile information validation. Stops at the first invalid field and shows its error.
     */
    private fun validate(): Boolean {

        // These six fields are trimmed of characters up to ' '. Address, city, state and loyalty
        // below are used untrimmed and with !!, so their lengths count surrounding spaces.
        val email = binding.profileEmail.text.toString().trim { it <= ' ' }
        val firstName = binding.profileFirstName.text.toString().trim { it <= ' ' }
        val lastName = binding.profileLastName.text.toString().trim { it <= ' ' }
        val phoneNumber = binding.profilePhone.text.toString().trim { it <= ' ' }
        val zipCode = binding.profileZipCode.text.toString().trim { it <= ' ' }
        val password = binding.profilePassword.text.toString().trim { it <= ' ' }
        val address1 = binding.profileAddress.text!!
        val city = binding.profileCity.text!!
        val state = binding.profileState.text!!
        val loyalty = binding.profileLoyaltyNumber.text!!

        val configOperations = ConfigurationOperations

        // Read once and then used for the required flags and for the city and address length
        // bounds.
        val configModel = configOperations.whiteLabelConfig(localContext)

        // Checks run in a fixed order: first name, last name, email, phone, zip, city, state,
        // address, loyalty, password. The first failure returns false with only that field's error
        // set. First name, last name and email are checked even when setFields has hidden their
        // layouts.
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

        // A required phone must pass validNumber. An optional phone is checked only when it is not
        // empty, so an empty optional phone passes. Zip below follows the same pattern.
        if (configModel.fieldRequired("phone")) {
            if (!FieldValidator.validNumber(phoneNumber)) {
                binding.profilePhoneLayout.error = ValidationError.get(
                    localContext, binding.profilePhone.id, phoneNumber
                )
                return false
            }

            binding.profilePhoneLayout.error = null
        } else {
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

        // A required city must have a length within the config's min and max, inclusive. With
        // bounds 2 and 30, "NY" passes and "N" fails. An optional city is checked only when its
        // layout is visible and its text is non-empty.
        if (configModel.fieldRequired("city")) {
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

        // The state rule is a plain minimum of two characters, with no config bounds. An optional
        // state follows the same visibility and emptiness gates as the city.
        if (configModel.fieldRequired("state")) {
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

        // Address follows the city pattern, using the "address" bounds from the config.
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

        // Only a required loyalty number is checked, and its untrimmed length must be 11 or 12. An
        // 11-character number passes, a 10-character one fails, and when the number is not
        // required any value passes.
        if (configModel.fieldRequired("loyaltyno")) {
            if (loyalty.length < 11 || loyalty.length > 12) {
                binding.profileLoyaltyLayout.error = ValidationError.get(
                    localContext, binding.profileLoyaltyNumber.id, loyalty.toString()
                )
                return false
            }

            binding.profileLoyaltyLayout.error = null
        }

        // The password rule applies only when something non-blank was typed. An empty field
        // passes, and the save step then sends no password.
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

    /**
     * Clears the error on every layout that validate can mark. The text watcher calls this on each
     * keystroke.
     */
    private fun removeErrors() {
        binding.profileEmailLayout.error = null
        binding.profileFirstNameLayout.error = null
        binding.profileLastNameLayout.error = null
        binding.profilePhoneLayout.error = null
        binding.profileZipCodeLayout.error = null
        binding.profileLoyaltyLayout.error = null
        binding.profilePasswordLayout.error = null
        binding.profileCityLayout.error = null
        binding.profileStateLayout.error = null
        binding.profileAddressLayout.error = null
    }

    /**
     * Builds a new popup from the gender menu on each call. The shared count flag lets only the
     * first call show it until the popup is dismissed, which matters because the touch listener
     * calls this for every touch event of one tap. The picked title is title-cased before it is
     * shown.
     */
    private fun openGenderPopup() {
        val popupMenu = PopupMenu(localActivityContext, binding.profileGender)
        popupMenu.menuInflater.inflate(R.menu.gender_list_menu, popupMenu.getMenu())
        popupMenu.setOnMenuItemClickListener { item ->
            binding.profileGender.text = ChangeCase.toTitleCase(item.title.toString())
            true
        }
        popupMenu.setOnDismissListener { count = 0 }

        if (count == 0) {
            popupMenu.show()
            count = 1
        }
    }

    /**
     * Parses MM/dd/yyyy text with Locale.ROOT. Text that does not parse, an empty field included,
     * yields null and a printed stack trace instead of an exception.
     */
    private fun getDate(dateString: String): Date? {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
        var date: Date? = null
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /*
     * Per-field checks run while the user types (textWatcher); each applies the same rule as
     * validate() to one field, without touching the shown errors.
     */
    private fun isFirstNameValid(): Boolean =
        FieldValidator.isValidName(binding.profileFirstName.text.toString().trim { it <= ' ' })

    private fun isLastNameValid(): Boolean =
        FieldValidator.isValidName(binding.profileLastName.text.toString().trim { it <= ' ' })

    private fun isEmailValid(): Boolean =
        FieldValidator.isValidEmail(binding.profileEmail.text.toString().trim { it <= ' ' })

    /**
     * The store name only needs non-blank text; validate has no rule for it.
     */
    private fun isStoreNameValid(): Boolean =
        binding.profileStoreName.text.toString().trim { it <= ' ' }.isNotEmpty()

    private fun isPhoneValid(): Boolean {
        val phoneNumber = binding.profilePhone.text.toString().trim { it <= ' ' }
        if (!ConfigurationOperations.whiteLabelConfig(localContext).fieldRequired("phone") && TextUtils.isEmpty(phoneNumber)) return true
        return FieldValidator.validNumber(phoneNumber)
    }

    private fun isZipValid(): Boolean {
        val zipCode = binding.profileZipCode.text.toString().trim { it <= ' ' }
        if (!ConfigurationOperations.whiteLabelConfig(localContext).fieldRequired("zip") && TextUtils.isEmpty(zipCode)) return true
        return FieldValidator.validZipCode(zipCode)
    }

    /**
     * Shared rule for city and address. An optional field passes when its layout is hidden or its
     * text is empty; otherwise the length must lie within the config bounds, inclusive.
     */
    private fun isLengthValid(field: String, value: CharSequence, layout: View): Boolean {
        val configModel = ConfigurationOperations.whiteLabelConfig(localContext)
        if (!configModel.fieldRequired(field) && (layout.visibility != View.VISIBLE || TextUtils.isEmpty(value))) return true
        return value.length >= configModel.getMinLength(field) && value.length <= configModel.getMaxLength(field)
    }

    private fun isCityValid(): Boolean =
        isLengthValid("city", binding.profileCity.text ?: "", binding.profileCityLayout)

    private fun isAddressValid(): Boolean =
        isLengthValid("address", binding.profileAddress.text ?: "", binding.profileAddressLayout)

    /**
     * An optional state passes when its layout is hidden or it is empty; otherwise it needs at
     * least two characters, for example "TX" passes and "T" fails.
     */
    private fun isStateValid(): Boolean {
        val state: CharSequence = binding.profileState.text ?: ""
        if (!ConfigurationOperations.whiteLabelConfig(localContext).fieldRequired("state") &&
            (binding.profileStateLayout.visibility != View.VISIBLE || TextUtils.isEmpty(state))) return true
        return state.length >= 2
    }

    /**
     * Returns true whenever the loyalty number is optional, whatever its length. Otherwise the
     * length must be 11 or 12.
     */
    private fun isLoyaltyNumberValid(): Boolean {
        val loyalty: CharSequence = binding.profileLoyaltyNumber.text ?: ""
        if (!ConfigurationOperations.whiteLabelConfig(localContext).fieldRequired("loyaltyno")) return true
        return loyalty.length in 11..12
    }

    /**
     * Passes when nothing new was typed, so a blank password field never pulls focus back to
     * itself.
     */
    private fun isPasswordValid(): Boolean {
        val password = binding.profilePassword.text.toString().trim { it <= ' ' }
        return !isNewPassword(password) || FieldValidator.validPassword(password)
    }

    /**
     * Returns true only for a non-null password that has a character above ' ' and is not blank.
     * The loop trims characters up to ' ' from both ends: "  ab " ends with startIndex 2 and
     * endIndex 3, leaving "ab". An all-space string ends with an empty range and gives false. The
     * isBlank check then also rejects strings made only of other Unicode whitespace.
     */
    private fun isNewPassword(password: String?): Boolean {
        if (password != null) {
            // Trim characters up to and including space from both ends
            val str: String = password
            var startIndex = 0
            var startFound = false
            var endIndex = str.length - 1
            while (startIndex <= endIndex) {
                val isSpace = str[if (!startFound) startIndex else endIndex].compareTo(' ') <= 0
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else if (isSpace) {
                    endIndex--
                } else {
                    break
                }
            }
            if (str.subSequence(startIndex, endIndex + 1).toString().isEmpty()) {
                return false
            }
        }

        if (password != null) {
            return !password.isBlank()
        }

        return false
    }

    /**
     * Looks up the typed state name in stateList, ignoring case, and returns its stateProvinceId.
     * It returns 0 when the text is null, the list is not loaded or no name matches, and that 0 is
     * what the save step sends as stateId.
     */
    private val stateCode: Int
        get() {
            if (binding.profileState.text != null) {
                val contact = binding.profileState.text.toString()
                if (stateList != null) {
                    for (model in stateList!!) {
                        if (contact.equals(model.name, ignoreCase = true)) {
                            return model.stateProvinceId
                        }
                    }
                }
            }
            return 0
        }

    /**
     * When states are loaded, lists every name in a popup that writes the title-cased pick into
     * the state field, guarded by the same count flag as the gender popup. With no list yet, it
     * only starts a fetch, so the user has to touch the field again once the states arrive.
     */
    private fun openStateSelector() {
        if (stateList != null && stateList!!.size > 0) {
            val popupMenu = PopupMenu(localActivityContext, binding.profileState)
            for (model in stateList!!) {
                popupMenu.menu.add(model.name)
            }

            popupMenu.setOnMenuItemClickListener { item ->
                binding.profileState.text = ChangeCase.toTitleCase(item.title.toString())
                true
            }

            popupMenu.setOnDismissListener { count = 0 }

            if (count == 0) {
                popupMenu.show()
                count = 1
            }
        } else {
            fetchStateApiCall()
        }
    }

    /**
     * Turns layouts on or off from the setting field names in the config. It runs only when the
     * white-label setting is present, and it then needs Configuration's instance and config to be
     * non-null. When setting is null, the layouts keep their inflated visibility.
     */
    private fun setFields() {
        if (ConfigurationOperations.whiteLabelConfig(localContext).setting != null) {
            val settingFields = Configuration.getInstance()!!
                .config!!
                .settingFields

            // Names are matched as substrings of this comma-joined text. Any listed name that
            // merely contains "city", "state", "store" and so on therefore turns that layout on
            // too.
            val joined = TextUtils.join(",", settingFields)

            if (joined.contains("firstname")) {
                binding.profileFirstNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileFirstNameLayout.visibility = View.GONE
            }

            if (joined.contains("lastname")) {
                binding.profileLastNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileLastNameLayout.visibility = View.GONE
            }

            if (joined.contains("phone")) {
                binding.profilePhoneLayout.visibility = View.VISIBLE
            } else {
                binding.profilePhoneLayout.visibility = View.GONE
            }

            if (joined.contains("email")) {
                binding.profileEmailLayout.visibility = View.VISIBLE
            } else {
                binding.profileEmailLayout.visibility = View.GONE
            }

            if (joined.contains("password")) {
                binding.profilePasswordLayout.visibility = View.VISIBLE
            } else {
                binding.profilePasswordLayout.visibility = View.GONE
            }

            if (joined.contains("zip")) {
                binding.profileZipCodeLayout.visibility = View.VISIBLE
            } else {
                binding.profileZipCodeLayout.visibility = View.GONE
            }

            if (joined.contains("gender")) {
                binding.profileGenderLayout.visibility = View.VISIBLE
            } else {
                binding.profileGenderLayout.visibility = View.GONE
            }

            if (joined.contains("store")) {
                binding.profileStoreLayout.visibility = View.VISIBLE
            } else {
                binding.profileStoreLayout.visibility = View.GONE
            }

            if (joined.contains("address")) {
                binding.profileAddressLayout.visibility = View.VISIBLE
            } else {
                binding.profileAddressLayout.visibility = View.GONE
            }

            if (joined.contains("state")) {
                binding.profileStateLayout.visibility = View.VISIBLE
            } else {
                binding.profileStateLayout.visibility = View.GONE
            }

            if (joined.contains("city")) {
                binding.profileCityLayout.visibility = View.VISIBLE
            } else {
                binding.profileCityLayout.visibility = View.GONE
            }

            if (joined.contains("loyaltyno")) {
                binding.profileLoyaltyLayout.visibility = View.VISIBLE
            } else {
                binding.profileLoyaltyLayout.visibility = View.GONE
            }

            if (joined.contains("language")) {
                binding.profileLanguageLayout.visibility = View.VISIBLE
            } else {
                binding.profileLanguageLayout.visibility = View.GONE
            }

            if (joined.contains("dob")) {
                binding.profileDateLayout.visibility = View.VISIBLE
            } else {
                binding.profileDateLayout.visibility = View.GONE
            }
        }
    }

    // Shows the update/cancel bar when any form field differs from the saved customer,
    // then pads the bottom view to make room for it.
    private fun enableDisableProfileFooterButton() {
        // Every check below can only make the bar visible; hiding it is left to initView,
        // displayProfile and the save path. Empty fields are skipped, so clearing a field alone
        // never shows the bar. Comparisons ignore case, so changing only letter case does not
        // count.
        if (tempCustomer != null) {
            if (binding.profileFirstName.text.toString().isNotEmpty() &&
                !binding.profileFirstName.text.toString()
                    .equals(tempCustomer!!.firstName, ignoreCase = true)
            ) {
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
            // Because tempPassword is "", any typed password shows the bar.
            if (binding.profilePassword.text.toString().isNotEmpty()) {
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
            // The gender labels map to the stored letters F, M and S. A label matching none of the
            // three only logs.
            if (binding.profileGender.text.toString().isNotEmpty()) {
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
            // The store field counts as changed only when it is neither the home-store placeholder
            // string nor the two home-store app titles joined by a space, which is the form
            // displayProfile writes.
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
            // This check is not gated on emptiness. Equality here treats two nulls as equal, while
            // a null on only one side shows the bar.
            if (!tempLoyaltyNo.equals(tempCustomer!!.loyaltyNumber(), ignoreCase = true)) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
            // The bottom padding is 116 dp while the main bottom sheet is showing and 60 dp when
            // it is hidden. It is applied only if the bar ended up visible.
            if (!MainActivity.isBottomSheetHidden) {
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

    /** To set the password placeholder from config **/
    private fun setPwdInfo() {
        // Reads the config behind Configuration.instance. A null config returns quietly, and a
        // null instance throws at !!, which is caught here, so the hint keeps its layout text in
        // both cases. With a minimum length of 8, the hint reads "*password should be minimum 8
        // characters".
        val config: ConfigModel
        try {
            config = Configuration.instance!!.config ?: return
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
            return
        }
        val pwdHint =
            "*password should be minimum " + config.getMinLength("password") + " characters"
        binding.tvPwdValidationInfo.text = pwdHint
    }

    /** to set footer layout as default */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        AppPreferences.initialize(localContext)

        binding.setLifecycleOwner(this)

        // Baseline for the change check, so any typed password counts as a change.
        tempPassword = ""

        // Shows the footer and hides the update bar. The bar becomes visible only through the
        // change check.
        binding.profileButtonFooter.visibility = View.VISIBLE
        binding.llUpdateCancelContainer.visibility = View.GONE

        setPwdInfo()

        //actionlink theme
        binding.tvPwdValidationInfo.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.action_link_color
            )
        )

        binding.profileButtonUpdate.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        binding.profileButtonUpdate.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksTextColor
            )
        )

        // The initial padding mirrors the change check: 60 dp with the bottom sheet hidden, 116 dp
        // otherwise.
        if (MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(60)
        } else {
            bottomViewAdjustOnV4(116)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun setComposeView() {
        // Keeps the composition until the view tree's lifecycle owner is destroyed, so the dialogs
        // live as long as the fragment's view.
        binding.profileComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Each dialog is shown while its view model's flag is true. The flags are collected as
        // Compose state, so toggling them from onClick or from the helper classes recomposes this
        // content.
        binding.profileComposeView.setContent {
            // To show delete account dialog
            showDeleteAccountDialogState =
                deleteAccountDialogViewModel.showDialog.collectAsState()

            DeleteConfirmDialog(
                show = showDeleteAccountDialogState.value,
                onConfirm = ::deleteAccountConfirm,
                onDismiss = ::deleteAccountCancel
            )

            // To show loyalty confirmation dialog
            showLoyaltyConfirmationDialogState =
                loyaltyConfirmationDialogViewModel.showDialog.collectAsState()

            ConfirmWarningDialog(
                show = showLoyaltyConfirmationDialogState.value,
                localContext.resources.getString(R.string.loyalty_warning_title),
                localContext.resources.getString(R.string.loyalty_warning_sub_title),
                onConfirm = ::loyaltyConfirm,
                onDismiss = ::loyaltyCancel
            )


            // The edit dialog reads showInputLoyaltyDialog instead of showDialog, and it also
            // receives its own view model.
            showEditLoyaltyDialogState =
                editLoyaltyDialogViewModel.showInputLoyaltyDialog.collectAsState()


            val title = ConfigurationOperations.whiteLabelConfig(localContext).updateLoyalityTitle
            val subTitle =
                ConfigurationOperations.whiteLabelConfig(localContext).updateLoyalityDesc
            // To show loyalty edit number input dialog
            InputProfileLoyaltyCardDialog(
                show = showEditLoyaltyDialogState.value,
                loyaltyCardNumber = binding.profileLoyaltyNumber.text.toString(),
                loyaltyTitle = title.toString(),
                loyaltyDescription = subTitle.toString(),
                editLoyaltyDialogViewModel,
                onOk = ::editLoyaltyInput,
                onCancel = ::editLoyaltyCancel
            )
        }
    }

    // Dialog callbacks handed to the compose dialogs in setComposeView; each runs the matching
    // helper of this package.
    private fun deleteAccountConfirm() = ConfirmDeleteAccount(this).invoke()

    private fun deleteAccountCancel() = DismissDeleteAccountDialog(this).invoke()

    private fun loyaltyConfirm() = ApplyLoyaltyNumber(this).invoke()

    private fun loyaltyCancel() = DismissLoyaltyDialogs(this).invoke()

    private fun editLoyaltyInput(number: String) = LoyaltyNumberEntered(this).invoke(number)

    private fun editLoyaltyCancel() = DismissEditLoyaltyDialog(this).invoke()

    /** click listener for views of fragment (many click listener handled here, refer to xml for more) */
    private fun onClickListener() {
        //set text watcher
        binding.profileFirstName.addTextChangedListener(textWatcher)
        binding.profileLastName.addTextChangedListener(textWatcher)
        binding.profileStoreName.addTextChangedListener(textWatcher)
        binding.profilePhone.addTextChangedListener(textWatcher)
        binding.profileEmail.addTextChangedListener(textWatcher)
        binding.profileZipCode.addTextChangedListener(textWatcher)
        binding.profilePassword.addTextChangedListener(textWatcher)
        binding.profileLoyaltyNumber.addTextChangedListener(textWatcher)
        binding.profileAddress.addTextChangedListener(textWatcher)
        binding.profileCity.addTextChangedListener(textWatcher)
        binding.profileState.addTextChangedListener(textWatcher)
        // The gender and date fields are watched so that picks from their popup and from the date
        // dialog also clear errors and run the change check.
        binding.profileGender.addTextChangedListener(textWatcher)
        binding.profileDateText.addTextChangedListener(textWatcher)

        // set gender field click listener
        binding.profileGender.setOnClickListener(this)

        //set action button click listener
        binding.profileButtonCancel.setOnClickListener(this)
        // Update and cancel both go through onClick, where the update path validates before
        // anything is sent.
        binding.profileButtonUpdate.setOnClickListener(this)
        binding.btnDeleteAccount.setOnClickListener(this)

        //Loyalty number
        binding.profileLoyaltyNumber.setOnClickListener(this)

        // Only with the V4 menu enabled does the padding follow the main bottom sheet: 116 dp when
        // it is expanded or collapsed and 60 dp in any other state, whatever the update bar shows.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(60)
                    } else {
                        bottomViewAdjustOnV4(116)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /** initialize initial api call */
    private fun initCall() {
        // Initialized again here before reading, because initCall runs on every resume.
        AppPreferences.initialize(localContext)

        //to get customer detail from shared preference after (Customer detail api call)
        displayProfile(AppPreferences.customer)

        // The stored customer is refreshed from the server only when online; offline, the cached
        // copy stays on screen.
        if (CheckInternet.check()) {
            updateCustomerObject()
        }
    }

    private fun profileUpdateBtnCall() {
        // Nothing is sent unless validate passes and networkOn is true. The network is checked
        // again right before the request.
        if (validate()) {
            if (networkOn()) {
                // The stored customer read here must be non-null, because its loyalty number is
                // compared with !! further down.
                customerOld = AppPreferences.getCustomer()
                // A fresh model carries only the values this form sends. Fields left unset keep
                // CustomerModel's defaults.
                val customerObject = CustomerModel()
                // Each text field below is stripped of leading and trailing characters <= ' '
                var first = 0
                // first and last are shared by every field below. The loop moves first past
                // leading characters up to ' ', then, once flag is set, moves last back over
                // trailing ones. For " Ann " it ends with first 1 and last 3, giving "Ann", and an
                // empty or all-space text leaves an empty range and gives "". first must be reset
                // to 0 after each field, or the next field would be cut from the old offset.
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
                customerObject.firstName = s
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
                customerObject.lastName = s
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
                customerObject.phone = s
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
                customerObject.email = s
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
                customerObject.zip = s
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
                customerObject.city = s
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
                customerObject.address1 = s
                first = 0


//                 state
                customerObject.stateId = stateCode.toString()
                customerObject.stateName = binding.profileState.text?.toString()


//                 date of birth
                if (binding.profileDateText.text.toString().trim().split("/").size == 3)
                    customerObject.birthDate = binding.profileDateText.text.toString().trim()
                else
                    customerObject.birthDate = null

                customerObject.yob = yob
                // birthMonth and birthDay hold decimal text written from an Int here or in
                // displayProfile, so toInt gets digits.
                customerObject.birthMonth = birthMonth?.toInt()
                customerObject.birthDay = birthDay?.toInt()


//                 loyalty number
                loyaltyNumber = if (binding.profileLoyaltyNumber.text != null) {
                    if (!TextUtils.isEmpty(binding.profileLoyaltyNumber.text)) binding.profileLoyaltyNumber.text.toString() else "empty"
                } else "empty"

                if (loyaltyNumber!!.equals("empty", ignoreCase = true)) {
                    loyaltyNumber = null
                } else {
                    if (loyaltyNumber!!.isEmpty()) {
                        loyaltyNumber = null
                    }
                }
                // loyaltyNo is sent only when it differs from the stored number, ignoring case,
                // and is null otherwise. loyaltyNumber itself keeps the typed value for the
                // success handler.
                if (!customerOld!!.loyaltyNumber().equals(loyaltyNumber, ignoreCase = true))
                    customerObject.loyaltyNo = loyaltyNumber
                else
                    customerObject.loyaltyNo = null

                // loyaltyNumber() is read after loyaltyNo is set, so both fields follow the choice
                // made just above.
                customerObject.loyaltyCardCode = customerObject.loyaltyNumber()
                customerObject.loyaltyBarcodeNumber = customerObject.loyaltyNumber()

                val password = binding.profilePassword.text?.toString()
                // A typed password is sent as entered, untrimmed; a blank field sends null.
                customerObject.password = if (isNewPassword(password)) password else null

                customerObject.gender = getGenderAlpha()
                customerObject.strMerchandiseCategoryIds = getMerchandiseIdsUserPref()
                customerObject.strListHouseholdAgeGroupCounts = parseUserHouseHoldJsonObject()

                if (networkOn()) {
                    // The loader is shown here and hidden by snackDisplay or displayProfile when
                    // the response arrives. The update bar is hidden at once.
                    mainActivityInterface.toggleLoader(true, "")
                    updateCustomerVMProcess(customerObject)
                    binding.llUpdateCancelContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchStateApiCall() {
        val localApplication = localActivityContext.application
        // ViewModelProvider with this fragment as owner returns the same CustomerViewModel
        // instance for the class on every call, so the state fetch, the profile update and account
        // deletion all work through one instance.
        val viewmodelFactory = CustomerViewModel.Factory(localApplication)
        val fetchStateModel =
            ViewModelProvider(this, viewmodelFactory).get(CustomerViewModel::class.java)

        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }

    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        // On success the "states" array of data is parsed into StateModel items and replaces
        // stateList; a failed response leaves the old list.
        fetchStateModel.observable?.observe(viewLifecycleOwner) { response ->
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
        // email, gender and zip are unwrapped with !!. gender comes from getGenderAlpha and zip
        // from the trimmed field, so both are at least "".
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
        // The observer is attached right after the request is started, and the result is delivered
        // through the view model's observable.
        observableUpdateUserProfile(updateUserVM, customerObject)
    }

    /**
     * Process of the Update Customer Information
     */
    private fun observableUpdateUserProfile(updateUserVM: CustomerViewModel, customerObject: CustomerModel) {
        // Observed with the fragment's own lifecycle instead of the view's. On success the
        // snapshot is patched with the sent values, its password is cleared and its three loyalty
        // fields are set from loyaltyNumber; it is then saved, shown and refreshed from the
        // server. A DATABASE_ERROR status gets the invalid-loyalty message instead of the server
        // text. Each non-null response ends in snackDisplay, which hides the loader.
        updateUserVM.observable?.observe(this, Observer { baseApiResponse ->
            baseApiResponse?.let {
                if (it.isSuccessful) {
                    customerOld?.run {
                        customerOld?.email = customerObject.email
                        customerOld?.firstName = customerObject.firstName
                        customerOld?.lastName = customerObject.lastName
                        customerOld?.gender = customerObject.gender
                        customerOld?.zip = customerObject.zip
                        customerOld?.phone = customerObject.phone
                        customerOld?.password = ""
                        customerOld?.loyaltyNo = loyaltyNumber
                        customerOld?.loyaltyBarcodeNumber = loyaltyNumber
                        customerOld?.loyaltyCardCode = loyaltyNumber
                        customerOld?.stateId = customerObject.stateId
                        customerOld?.birthDate = customerObject.birthDate
                        customerOld?.address1 = customerObject.address1
                        customerOld?.city = customerObject.city
                        customerOld?.stateName = customerObject.stateName
                    }

                    // Saved before display, so the stored customer and the form agree before the
                    // server refresh replaces both.
                    AppPreferences.save(customerOld)
                    //  Display profile
                    displayProfile(customerOld)
                    //  Update customer detail
                    updateCustomerObject()
                    snackDisplay(true, it.message)
                } else if (baseApiResponse.statusCode == ConstantsValues.DATABASE_ERROR) {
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
        // requireActivity throws if the fragment is detached when this runs.
        val fetchUserTask = CustomerTask.fetchCustomerInfoTask(requireActivity())
        fetchUserTask.customerObserver.observe(this, Observer { baseApiResponse ->
            baseApiResponse?.let {
                // On success the "customer" object of the response is shown. displayProfile
                // ignores a null customer but still hides the loader and the update bar.
                if (it.isSuccessful) {
                    val customer = baseApiResponse.getResponseObject("customer", CustomerModel::class.java)
                    displayProfile(customer)
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        })
    }

    /**
     * Shows the loader and asks the server to delete the account named by the stored customer's
     * email. A missing customer passes null as the user name.
     */
    internal fun deleteAccountApiCall() {
        mainActivityInterface.toggleLoader(true, null)

        val customerProfile = AppPreferences.getCustomer(localContext)
        val userName: String? = customerProfile?.email
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        val deleteAccountVM = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)
        deleteAccountVM.deleteAccountVMProcess(userName)
        observableDeleteAccount(deleteAccountVM)
    }

    private fun observableDeleteAccount(deleteAccountVM: CustomerViewModel) {

        // On success the user is notified first, and deleteAccountData then runs in a coroutine on
        // Dispatchers.IO; the inner launch inherits that dispatcher.
        deleteAccountVM.observable?.observe(viewLifecycleOwner, Observer { baseApiResponse ->
            baseApiResponse?.let {
                if (it.isSuccessful) {

                    NotifyUser.notifySuccess(localActivityContext, it.message, null)
                    lifecycleScope.launch(Dispatchers.IO) {
                        launch {
                            this@ProfileFragment.deleteAccountData()
                        }
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            }
        })
    }

    private fun openDatePickerControl(calendar: Calendar) {
        // On each tap the picker opens at the date in the field when it parses as MM/dd/yyyy,
        // filling the shared calendar and the seed fields from it.
        binding.profileDateText.setOnClickListener(View.OnClickListener {
            val dateText = binding.profileDateText.text.toString().trim { it <= ' ' }
            val parsedDate = getDate(dateText)
            if (parsedDate != null) {
                calendar.time = parsedDate
                mYear = calendar.get(Calendar.YEAR)
                mMonth = calendar.get(Calendar.MONTH)
                mDay = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                // When the text does not parse, the year seed is set to a fixed value and mMonth
                // and mDay are kept. Setting them on a calendar lets a day past the month's end
                // roll over, and only the resulting day of month is kept as mDay.
                mYear = 2016
                val minDate = Calendar.getInstance()
                minDate.set(Calendar.YEAR, mYear)
                minDate.set(Calendar.MONTH, mMonth)
                minDate.set(Calendar.DAY_OF_MONTH, mDay)
                mDay = minDate.get(Calendar.DAY_OF_MONTH)
            }

            // A new dialog is built on each tap with the date listener above and the current
            // seeds.
            datePickerDialog = DatePickerDialog(localActivityContext, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (!datePickerDialog!!.isShowing) {
                // The day, month or year spinner is hidden for each part that the config turns
                // off.
                if (!ConfigurationOperations.whiteLabelConfig(localContext).day) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideDayField(it) }
                }
                if (!ConfigurationOperations.whiteLabelConfig(localContext).month) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideMonthField(it) }
                }
                if (!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    datePickerDialog?.datePicker?.let { CommonUtility.hideYearField(it) }
                }
                // With the year shown, the selectable range is the last 100 years up to now. With
                // the year hidden, the range is fixed to the first through the last day of one
                // calendar year, so only month and day matter.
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

    /**
     * Converts dp to pixels and rounds to the nearest pixel: at density 2.0, 60 dp gives 0.5 + 120
     * = 120.5, truncated to 120 px. The result becomes the bottom padding of the main container.
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        // Converts the Dp to Pixel
        val r = localContext.resources
        val bottomPadding = (0.5f + paddingBottom * r.displayMetrics.density).toInt()
        binding.rlMainContainer.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or these casts throw
     * ClassCastException. This runs before onCreateView, so the context fields are ready for
     * initView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mainActivityInterface = context as MainActivityInterface
        this.localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be inflated before the three setup calls, since each of them reads it.
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        initView()
        setComposeView()
        onClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the picker ten years back, the latest year the date listener accepts when the year
        // is shown. The click handler reuses this same Calendar.
        val cal = Calendar.getInstance()
        mYear = cal[Calendar.YEAR] - 10
        mMonth = cal[Calendar.MONTH]
        mDay = cal[Calendar.DAY_OF_MONTH]
        openDatePickerControl(cal)

        // The touch listener consumes every event, so the popup opens on touch. The click listener
        // set for gender in onClickListener does not fire.
        binding.profileGender.setOnTouchListener { _, _ ->
            openGenderPopup()
            true
        }

        // Each touch event opens StoreOperationsFragment for the home store, with this fragment's
        // id passed as the origin.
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
        // As with gender, touches are consumed, so the state click listener set just above never
        // gets clicks and the selector opens from here.
        binding.profileState.setOnTouchListener { _, _ ->

            openStateSelector()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. States are fetched, the cached customer is shown and refreshed,
        // and visibility is reapplied, so on return from the store picker the fields are reset to
        // the stored customer.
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
            // Opening the loyalty dialog is wrapped, so an IllegalStateException only prints a
            // stack trace.
            R.id.profile_loyalty_number -> {
                try {
                    editLoyaltyDialogViewModel.onOpenDialogClicked()
                }catch (ex: IllegalStateException){
                    ex.printStackTrace()
                }


            }
            R.id.profile_button_update -> {
                profileUpdateBtnCall()
            }

            R.id.profile_button_cancel -> {
                // Cancel does not reset the form. With the V4 menu it leaves for the user settings
                // screen, otherwise for the dashboard.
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

    /**
     * Runs its body through runOnUiThread, so callers on any thread can use it.
     */
    override fun displayProfile(customer: CustomerModel?) {
        (localActivityContext).runOnUiThread {
            if (customer != null) {
                val date = StringBuilder()

                val format = DecimalFormat("00")
                // These two become the baseline for the change check.
                tempLoyaltyNo = customer.loyaltyNumber()
                tempCustomer = customer
                // Each setText fires the text watcher, which may show the update bar; that is why
                // the bar is hidden again at the end of this block.
                binding.profileFirstName.setText(customer.firstName)
                binding.profileLastName.setText(customer.lastName)
                // Written as the two home-store app titles joined by a space, the form the change
                // check treats as unchanged.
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
                // The stored locale passes through getLocale and is title-cased for display.
                binding.profileLanguageName.setText(
                    ChangeCase.toTitleCase(
                        getLocale(
                            customer.locale
                        )
                    )
                )

                // "F" and "M" map to the localized labels, ignoring case. Any other gender, null
                // included, shows the not-now label.
                binding.profileGender.setText(
                    if (customer.gender.toString().equals("F", ignoreCase = true)) {
                        localActivityContext.resources.getString(R.string.female)
                    } else if (customer.gender.toString().equals("M", ignoreCase = true)) {
                        localActivityContext.resources.getString(R.string.male)
                    } else {
                        localActivityContext.resources.getString(R.string.not_now)
                    }
                )

                // Stored birth parts are kept so a save without a new pick sends them back.
                yob = customer.yob
                birthMonth = customer.birthMonth?.toString()
                birthDay = customer.birthDay?.toString()

                // With the year hidden, the text is built from the stored month and day: month 3
                // and day 7 give "03/07", month alone gives "03" and day alone gives "07". Zero or
                // null parts are skipped.
                if (!ConfigurationOperations.whiteLabelConfig(localContext).year) {
                    if (ConfigurationOperations.whiteLabelConfig(localContext).month && (customer.birthMonth != null && customer.birthMonth != 0)) {
                        date.append(format.format(customer.birthMonth))
                        // Seeds the picker with a zero-based month, so stored month 3 becomes 2.
                        mMonth = (customer.birthMonth ?: 1) - 1
                    }
                    if (ConfigurationOperations.whiteLabelConfig(localContext).day && (customer.birthDay != null && customer.birthDay != 0)) {
                        if (customer.birthMonth != null && customer.birthMonth != 0)
                            date.append("/")
                        date.append(format.format(customer.birthDay))
                        mDay = customer.birthDay ?: 1
                    }
                    if (ConfigurationOperations.whiteLabelConfig(localContext).year) {
                        if (customer.yob != null && !customer.yob!!.isBlank()) {
                            if (customer.birthDay != null && customer.birthDay != 0) date.append("/")
                            date.append(format.format(customer.yob))
                            yob = customer.yob
                        }
                    }
                }
                // With the year shown, the stored birthDate text is shown as is, and a null
                // birthDate leaves the field unchanged.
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
            // Reset even when customer is null, along with hiding the loader and the update bar.
            tempPassword = ""
            mainActivityInterface.toggleLoader(false, "")
            // Hidden last, after the setText calls above have run the change check.
            binding.llUpdateCancelContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the message as a success or an error and always hides the loader.
     */
    override fun snackDisplay(success: Boolean, message: String?) {
        if (success) {
            NotifyUser.notifySuccess(localActivityContext, message, null)
        } else {
            NotifyUser.notifyError(localActivityContext, message, null)
        }
        mainActivityInterface.toggleLoader(false, "")
    }
}
