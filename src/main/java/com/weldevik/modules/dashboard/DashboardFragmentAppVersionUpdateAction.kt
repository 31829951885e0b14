/*
 * A callback that holds an app version model and, when invoked, passes it to the fragment's
 * navigateUpdatedAppVersion.
 */
package com.weldevik.modules.dashboard

import com.weldevik.models.AppVersionModel

internal class DashboardFragmentAppVersionUpdateAction(
    private val fragment: DashboardFragment,
    private val appVersion: AppVersionModel
) : () -> Unit {
    override fun invoke() = fragment.navigateUpdatedAppVersion(appVersion)
}
