package com.weldevik.dialogs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the force-update dialog is shown; it is hidden until opened.
 */
class ForceUpdateDialogViewModel : ViewModel() {
    private val showForceUpdateDialogFlow = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = showForceUpdateDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showForceUpdateDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showForceUpdateDialogFlow.value = false
    }
}
