package com.weldevik.modules.dashboard

private class DashboardFragmentMailingDismissAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        // Only closes the mailing address dialog; no preference is saved.
        fragment.mailingAddressDialogViewModel.onDialogDismiss()
    }
}
