/*
 * Holds the state of the loyalty number edit dialog: whether it is shown, the entered text, the
 * last error message and whether a confirmation dialog should open. checkLoyaltyValidationIsError
 * reads the text stored by setLoyaltyTextValue, not its own argument, so that setter must be
 * called first.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModel

import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.utils.ConfigurationOperations

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileEditLoyaltyDialogViewModel : ViewModel() {

    private val showInputLoyaltyDialogFlow = MutableStateFlow(false)
    val showInputLoyaltyDialog : StateFlow<Boolean> = showInputLoyaltyDialogFlow.asStateFlow()

    private val loyaltyTextValueFlow = MutableStateFlow("")
    private val loyaltyTextValue = loyaltyTextValueFlow.asStateFlow()

    /**
     * Written only when validation fails and never cleared, so it means something only after
     * checkLoyaltyValidationIsError returns true.
     */
    var loyaltyErrorMsg = ""

    private val isOpenLoyaltyConfirmationDialogFlow = MutableStateFlow(false)

    val isOpenLoyaltyConfirmationDialog : StateFlow<Boolean> = isOpenLoyaltyConfirmationDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showInputLoyaltyDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showInputLoyaltyDialogFlow.value = false
    }

    fun setLoyaltyTextValue(loyaltyTextValue: String) {
        this.loyaltyTextValueFlow.value = loyaltyTextValue
    }

    private val isLoyaltyFieldEmpty: Boolean
        get() = loyaltyTextValue.value.isEmpty()

    fun checkLoyaltyValidationIsError(loyaltyCardText: String): Boolean {
        var error = false
        // Reset first, so a confirmation request from an earlier check does not carry over.
        isOpenLoyaltyConfirmationDialogFlow.value = false
        // When the field is required, empty text is an error, and so is any length outside 11 to
        // 12. For example, 10 characters fails and 12 passes.
        if (ConfigurationOperations.whiteLabelConfig(WeldevikApplication.
            getInstance().applicationContext).fieldRequired(
                "loyaltyno")) {
            if (isLoyaltyFieldEmpty) {
                loyaltyErrorMsg = WeldevikApplication.getInstance().applicationContext.resources.getString(R.string.please_enter_loyalty_number)
                error = isLoyaltyFieldEmpty
            } else if (loyaltyTextValue.value.length < 11 || loyaltyTextValue.value.length > 12) {
                loyaltyErrorMsg = WeldevikApplication.getInstance().applicationContext.resources.getString(R.string.please_enter_valid_loyalty_number)
                error = true
            }
        } else if (ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance().applicationContext).companyId() == 6) {
            if (!isLoyaltyFieldEmpty) {
                if ((loyaltyTextValue.value.length == 11 || loyaltyTextValue.value.length == 12) && loyaltyTextValue.value != loyaltyCardText) {
                    isOpenLoyaltyConfirmationDialogFlow.value = true
                } else {
                    if (loyaltyTextValue.value.length != 11 && loyaltyTextValue.value.length != 12) {
                        loyaltyErrorMsg = WeldevikApplication.getInstance().applicationContext.resources.getString(R.string.please_enter_valid_loyalty_number)
                        error = true
                    }
                }
            }
        } else {
            // Otherwise, empty text passes, and a non-empty value must be 11 or 12 characters
            // long.
            if (!isLoyaltyFieldEmpty) {
                if (!(loyaltyTextValue.value.length == 11 || loyaltyTextValue.value.length == 12)) {
                    loyaltyErrorMsg = WeldevikApplication.getInstance().applicationContext.resources.getString(R.string.please_enter_valid_loyalty_number)
                    error = true
                }
            }
        }
        return error
    }
}
