package com.weldevik.modules.settings.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.State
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

class ProfileFragment :  WeldevikFragment(), View.OnClickListener,ProfileView {

    private val simpleName: String = ProfileFragment::class.java.simpleName
    private var tempCustomer: CustomerModel? = null
    private var customerOld: CustomerModel? = null
    internal lateinit var binding : FragmentProfileBinding
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0
    private var tempPassword: String? = null
    private var birthDay : String?= null
    private var birthMonth : String?= null
    private var yob:String? = null
    internal lateinit var mainActivityInterface : MainActivityInterface
    private var count = 0
    private val deleteAccountDialogViewModel: DeleteAccountConfirmationDialogViewModel by viewModels()
    private lateinit var showEditLoyaltyDialogState : State<Boolean>
    private lateinit var showLoyaltyConfirmationDialogState : State<Boolean>
    private lateinit var showDeleteAccountDialogState: State<Boolean>

    private val loyaltyConfirmationDialogViewModel: EditedLoyaltyConfirmDialogViewModel by viewModels()
    private val editLoyaltyDialogViewModel: ProfileEditLoyaltyDialogViewModel by viewModels()
    internal lateinit var tempLoyaltyNo : String
    internal var editedLoyaltyNum : String = ""
    private lateinit var localContext : Context
    private var loyaltyNumber: String? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var tempBirthDate: String?=null
    internal lateinit var localActivityContext : Activity
    private var stateList: ArrayList<StateModel>? = null
    /**
     * Every edit clears the shown field errors and re-evaluates whether the footer button is
     * enabled.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeErrors()
            enableDisableProfileFooterButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }
    // Shows the picked date using only the date parts enabled in the white-label config
    private val date = DatePickerDialog.OnDateSetListener { picker, mYear, mMonth, mDay ->

        yob = if(ConfigurationOperations.whiteLabelConfig(localContext).year){
            if (mYear > mYear - 11) {
                mYear.toString()
            } else {
                NotifyUser.notifyError(localActivityContext, resources.getString(R.string.invalid_input), null)
                return@OnDateSetListener
            }
        }else{
            // With year disabled in the config, yob is cleared rather than kept from an earlier
            // pick.
            null
        }

        // DatePicker months are zero-based, so the stored month is shifted by one: March arrives
        // as 2 and is stored as "3".
        birthMonth = (mMonth+1).toString()
        birthDay = mDay.toString()
        // The listener's parameters shadow these fields, so `this.` is needed to store the picked
        // values.
        this.mYear = mYear
        this.mMonth = mMonth
        this.mDay = mDay

        // Pads to two digits: 3 becomes "03", while 12 stays "12".
        val mon = DecimalFormat("00")
        if(ConfigurationOperations.whiteLabelConfig(localContext).month &&
            ConfigurationOperations.whiteLabelConfig(localContext).year &&
            !ConfigurationOperations.whiteLabelConfig(localContext).day
        ){
            // For March 1990 this shows "03/1990".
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
            // For 5 March 1990 this shows "03/05/1990".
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
            // Reached only when day, month and year are all disabled, since the seven branches
            // above cover every other combination; the field text is left unchanged.
            Logger.e("ERROR: ","${localContext.resources.getString(R.string.invalid_input)}")
        }
        // Copies the displayed text, so the saved birth date follows the same enabled-parts format
        // as the field.
        tempBirthDate = binding.profileDateText.text.toString()
    }
}
