/*
 * After the user confirms, starts the fragment's account deletion call, then closes the
 * delete-account dialog.
 */
package com.weldevik.modules.settings.profile

internal class ConfirmDeleteAccount(
        private val fragment: ProfileFragment,
) : () -> Unit {
        override fun invoke() {
                fragment.deleteAccountApiCall()
                fragment.deleteAccountDialogViewModel.onDialogDismiss()
        }
}
