/*
 * Keeps the mailing address dialog's visibility in a read-only StateFlow that starts false, so the
 * dialog stays hidden until onOpenDialogClicked. Because StateFlow skips equal values, setting the
 * same state twice emits nothing new.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the mailing address dialog is shown
 */
class MailingAddressDialogViewModel : ViewModel() {
    private val showMailAddressDialogFlow = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = showMailAddressDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showMailAddressDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showMailAddressDialogFlow.value = false
    }
}
