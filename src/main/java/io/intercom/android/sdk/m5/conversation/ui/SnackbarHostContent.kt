/*
 * Shows snackbars from the SnackbarHostState given at construction, drawing each as a default
 * Material Snackbar.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        // The host reads the constructor's snackbarHostState, and each message's data is rendered
        // without custom styling.
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { snackbarData ->
                Snackbar(snackbarData = snackbarData)
            }
        )
    }
}
