/*
 * A dismiss callback for the preference update dialog that saves true under is_pref_dialog, then
 * notifies the dialog view model.
 */
package com.weldevik.modules.dashboard

import com.weldevik.storage.preferences.AppPreferences

internal class DashboardFragmentPrefDialogAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        AppPreferences.save("is_pref_dialog", true)
        fragment.userPrefUpdateDialogViewModel.onDialogDismiss()
    }
}
