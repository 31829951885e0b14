/*
 * A dismiss callback for the loyalty info popup that stores false under isShowLoyaltyInfoPopup,
 * then notifies the dialog view model.
 */
package com.weldevik.modules.dashboard

import com.weldevik.storage.preferences.AppPreferences

internal class DashboardFragmentLoyaltyDismissAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        AppPreferences.save("isShowLoyaltyInfoPopup", false)
        fragment.welcomeLoyaltyInfoDialogViewModel.onDialogDismiss()
    }
}
