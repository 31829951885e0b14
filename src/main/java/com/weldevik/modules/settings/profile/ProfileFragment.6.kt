package com.weldevik.modules.settings.profile

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.ConfigModel
import com.weldevik.modules.MainActivity
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {
    lateinit var binding: FragmentProfileBinding
    private lateinit var localContext: Context
    private lateinit var showDeleteAccountDialogState: State<Boolean>
    private lateinit var showEditLoyaltyDialogState: State<Boolean>
    private lateinit var showLoyaltyConfirmationDialogState: State<Boolean>

    private var tempPassword: String? = null

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        @SuppressLint("GestureBackNavigation")
        override fun afterTextChanged(editable: Editable) {
            // One watcher serves every field, so the Editable is matched by equality against each
            // field's editableText. The first match wins, and fields with no branch here (gender,
            // date) pass through without any check.
            when (editable) {
                binding.profileFirstName.editableText -> {
                    // Each failed check puts focus back on the field being typed into, so the
                    // cursor stays on the invalid input while the user keeps typing.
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

    /** To set the password placeholder from config **/
    private fun setPwdInfo() {
        val config: ConfigModel
        try {
            // The `!!` throws NullPointerException when there is no instance, and that is caught
            // below. A null config returns too, so in both cases the hint text keeps whatever it
            // had.
            config = Configuration.instance!!.config ?: return
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
            return
        }
        // For example, a configured minimum of 8 gives "*password should be minimum 8 characters".
        val pwdHint =
            "*password should be minimum " + config.getMinLength("password") + " characters"
        binding.tvPwdValidationInfo.text = pwdHint
    }

    /** to set footer layout as default */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Preferences must be initialized before anything in this fragment reads from them.
        AppPreferences.initialize(localContext)

        binding.setLifecycleOwner(this)

        tempPassword = ""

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

        // These are the same offsets the bottom sheet callback uses: 60 when the sheet is hidden,
        // 116 when it is shown.
        if (MainActivity.isBottomSheetHidden()) {
            bottomViewAdjustOnV4(60)
        } else {
            bottomViewAdjustOnV4(116)
        }
    }

    private fun setComposeView() {
        // The composition is disposed with the view tree's lifecycle, not the fragment's, so the
        // dialogs go away with the fragment's view.
        binding.profileComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.profileComposeView.setContent {
            // To show delete account dialog
            showDeleteAccountDialogState =
                getDeleteAccountDialogViewModel().showDialog.collectAsState()

            DeleteConfirmDialog(
                showLoyaltyDialog = showDeleteAccountDialogState.value,
                ::deleteAccountConfirm,
                ::deleteAccountCancel
            )

            // To show loyalty confirmation dialog
            showLoyaltyConfirmationDialogState =
                getLoyaltyConfirmationDialogViewModel().showDialog.collectAsState()

            ConfirmWarningDialog(
                showLoyaltyDialog = showLoyaltyConfirmationDialogState.value,
                localContext.resources.getString(R.string.loyalty_warning_title),
                localContext.resources.getString(R.string.loyalty_warning_sub_title),
                onConfirm = ::loyaltyConfirm,
                onCancel = ::loyaltyCancel
            )


            showEditLoyaltyDialogState =
                getEditLoyaltyDialogViewModel().showInputLoyaltyDialog.collectAsState()


            val title = ConfigurationOperations.whiteLabelConfig(localContext).updateLoyalityTitle
            val subTitle =
                ConfigurationOperations.whiteLabelConfig(localContext).updateLoyalityDesc
            // To show loyalty edit number input dialog
            InputProfileLoyaltyCardDialog(
                showInputLoyaltyDialog = showEditLoyaltyDialogState.value,
                _loyaltyNumberFieldText = binding.profileLoyaltyNumber.text.toString(),
                titleValue = title.toString(),
                subTitle = subTitle.toString(),
                getEditLoyaltyDialogViewModel(),
                onDoneClicked = ::editLoyaltyInput,
                onCancelClicked = ::editLoyaltyCancel
            )
        }
    }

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
        binding.profileGender.addTextChangedListener(textWatcher)
        binding.profileDateText.addTextChangedListener(textWatcher)

        // set gender field click listener
        binding.profileGender.setOnClickListener(this)

        //set action button click listener
        binding.profileButtonCancel.setOnClickListener(this)
        binding.profileButtonUpdate.setOnClickListener(this)
        binding.btnDeleteAccount.setOnClickListener(this)

        //Loyalty number
        binding.profileLoyaltyNumber.setOnClickListener(this)

        // The adjusting callback is registered only when the V4 menu is enabled.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every state other than expanded or collapsed, such as hidden or dragging,
                    // uses the smaller 60 offset.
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
        AppPreferences.initialize(localContext)

        //to get customer detail from shared preference after (Customer detail api call)
        displayProfile(AppPreferences.customer)

        // A refresh is requested only when connected. Otherwise the cached values stay on screen.
        if (CheckInternet.check()) {
            updateCustomerObject()
        }
    }
}
