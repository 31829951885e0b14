/*
 * A callback that forwards a dismiss event to the fragment's mailing address dialog view model.
 */
package com.weldevik.modules.dashboard

internal class DashboardFragmentMailingDismissAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mailingAddressDialogViewModel.onDialogDismiss()
    }
}
