/*
 * Rebuilds the dashboard content when invoked: it clears the scroll container, then has the row
 * generator load the view again.
 */
package com.weldevik.modules.dashboard

internal class DashboardFragmentLoadDashboardAction(
    private val fragment: DashboardFragment
) {
    operator fun invoke() {
        val binding = fragment.dashboardBinding
        binding.homeFragmentScroll.removeAllViews()
        fragment.dashboardRowGenerator.loadDashboardView()
    }
}
