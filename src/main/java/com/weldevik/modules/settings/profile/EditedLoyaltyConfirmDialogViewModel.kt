/*
 * Keeps the visibility of the edited-loyalty confirmation dialog in a StateFlow that starts false.
 * Only onOpenDialogClicked and onDialogDismiss change it, setting it true and false.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditedLoyaltyConfirmDialogViewModel : ViewModel() {

    private val showEditedLoyaltyConfirmDialogFlow = MutableStateFlow(false)
    val showDialog : StateFlow<Boolean> = showEditedLoyaltyConfirmDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showEditedLoyaltyConfirmDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showEditedLoyaltyConfirmDialogFlow.value = false
    }
}
