/*
 * Closes the delete-account dialog without starting any deletion.
 */
package com.weldevik.modules.settings.profile

internal class DismissDeleteAccountDialog(
        private val fragment: ProfileFragment,
) : () -> Unit {
        override fun invoke() {
                fragment.deleteAccountDialogViewModel.onDialogDismiss()
        }
}
