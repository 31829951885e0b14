/*
 * A callback from the mailing address dialog that asks the main activity for the user setting
 * fragment, then for the settings fragment. Finally it dismisses the dialog through its view
 * model.
 */
package com.weldevik.modules.dashboard

import com.weldevik.variable.FragmentId

internal class DashboardFragmentSettingsNavigationAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mainActivityInterface.setFragment(FragmentId.FragmentUserSetting)
        fragment.mainActivityInterface.setFragment(FragmentId.SettingsFragment)
        fragment.mailingAddressDialogViewModel.onDialogDismiss()
    }
}
