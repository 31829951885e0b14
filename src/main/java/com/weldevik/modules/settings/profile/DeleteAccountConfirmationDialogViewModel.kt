/*
 * Holds whether the delete-account confirmation dialog is shown, as a read-only StateFlow that
 * starts false. onOpenDialogClicked sets it true and onDialogDismiss sets it false.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeleteAccountConfirmationDialogViewModel : ViewModel() {

    private val showDeleteAccountConfirmationDialogFlow = MutableStateFlow(false)
    val showDialog : StateFlow<Boolean> = showDeleteAccountConfirmationDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showDeleteAccountConfirmationDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showDeleteAccountConfirmationDialogFlow.value = false
    }
}
