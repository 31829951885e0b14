/*
 * Holds whether the welcome loyalty info dialog is showing as a read-only StateFlow; it starts
 * true so the dialog appears at once, and is set true on open and false on dismiss.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WelcomeLoyaltyInfoDialogViewModel : ViewModel() {

    private val showLoyaltyDialogFlow = MutableStateFlow(true)
    val showDialog: StateFlow<Boolean> = showLoyaltyDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showLoyaltyDialogFlow.value=true
    }

    fun onDialogDismiss() {
        showLoyaltyDialogFlow.value=false
    }
}
