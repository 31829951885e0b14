/*
 * Cancels a loyalty edit by closing both the confirmation and edit dialogs, without writing any
 * number to the profile field.
 */
package com.weldevik.modules.settings.profile

internal class DismissLoyaltyDialogs(
    private val fragment: ProfileFragment
) : () -> Unit {
        override fun invoke() {
                fragment.loyaltyConfirmationDialogViewModel.onDialogDismiss()
                fragment.editLoyaltyDialogViewModel.onDialogDismiss()
        }
}
