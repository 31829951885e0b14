/*
 * Keeps the Live Well dialog's visibility in a StateFlow that starts true, so the dialog shows on
 * first collection. It stays shown until onDialogDismiss sets the flow to false, and
 * onOpenDialogClicked shows it again.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the Live Well dialog is shown
 */
class LiveWellDialogViewModel : ViewModel() {
    private val showLiveWellDialogFlow = MutableStateFlow(true)
    val showDialog: StateFlow<Boolean> = showLiveWellDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showLiveWellDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showLiveWellDialogFlow.value = false
    }
}
