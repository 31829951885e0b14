/*
 * A callback for the preference update dialog that saves true under preference_tab and switches
 * the main activity to the settings fragment. It then dismisses the dialog through its view model.
 */
package com.weldevik.modules.dashboard

import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId

internal class DashboardFragmentPrefTabAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        AppPreferences.save("preference_tab", true)
        fragment.mainActivityInterface.setFragment(FragmentId.SettingsFragment)
        fragment.userPrefUpdateDialogViewModel.onDialogDismiss()
    }
}
