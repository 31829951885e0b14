/*
 * Wraps a fixed fragment and returns that same instance on every call.
 */
package com.weldevik.modules.settings.profile

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
