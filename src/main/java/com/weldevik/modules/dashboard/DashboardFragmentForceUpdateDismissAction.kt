/*
 * A callback that forwards a dismiss event to the fragment's force-update dialog view model.
 */
package com.weldevik.modules.dashboard

internal class DashboardFragmentForceUpdateDismissAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() = fragment.forceUpdateDialogViewModel.onDialogDismiss()
}
