/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.weldevik.modules.dashboard

import androidx.fragment.app.Fragment

class DashboardFragmentViewModelsFragment16(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
