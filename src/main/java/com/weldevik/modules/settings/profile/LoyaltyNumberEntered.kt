/*
 * Handles a submitted loyalty number. The number is always kept as the temporary number; the edit
 * view model's flag then decides whether it goes straight into the profile field or waits for
 * confirmation.
 */
package com.weldevik.modules.settings.profile

internal class LoyaltyNumberEntered(
        private val fragment: ProfileFragment
) : (String) -> Unit {
        override fun invoke(number: String) {
                fragment.tempLoyaltyNo = number
                val confirmationRequired = fragment.editLoyaltyDialogViewModel.isOpenLoyaltyConfirmationDialog.value
                // The flag is the StateFlow value set by checkLoyaltyValidationIsError.
                if (confirmationRequired!!) {
                        // ApplyLoyaltyNumber reads this value and writes it to the field once the
                        // user confirms.
                        fragment.editedLoyaltyNum = number
                        fragment.loyaltyConfirmationDialogViewModel.onOpenDialogClicked()
                }else{
                        fragment.binding.profileLoyaltyNumber.setText(number)
                        fragment.editLoyaltyDialogViewModel.onDialogDismiss()
                }
        }
}
