/*
 * Writes the stored edited loyalty number into the profile field, then closes both the
 * confirmation dialog and the edit dialog.
 */
package com.weldevik.modules.settings.profile

internal class ApplyLoyaltyNumber(
    private val fragment: ProfileFragment
) : () -> Unit {
        override fun invoke() {
                fragment.binding.profileLoyaltyNumber.setText(fragment.editedLoyaltyNum)
                fragment.loyaltyConfirmationDialogViewModel.onDialogDismiss()
                fragment.editLoyaltyDialogViewModel.onDialogDismiss()
        }
}
