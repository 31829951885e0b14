/*
 * Closes only the loyalty edit dialog and leaves the profile field unchanged.
 */
package com.weldevik.modules.settings.profile

internal class DismissEditLoyaltyDialog(
        private val fragment: ProfileFragment
) : () -> Unit {
        override fun invoke() {
                fragment.editLoyaltyDialogViewModel.onDialogDismiss()
        }
}
