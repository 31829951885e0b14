/*
 * Keeps the dialog's visibility in a private mutable flow, starting at false, and exposes it
 * read-only. The two handlers set it to true or false, and collectors receive the latest value.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the user preferences update dialog is shown
 */
class UserPrefUpdateDialogViewModel : ViewModel() {
    private val showUserPrefDialogFlow = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = showUserPrefDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showUserPrefDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showUserPrefDialogFlow.value = false
    }
}
