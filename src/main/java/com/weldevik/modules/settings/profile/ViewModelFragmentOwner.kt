/*
 * Returns the same fragment on every call, acting as a fixed owner producer.
 */
package com.weldevik.modules.settings.profile

import androidx.fragment.app.Fragment

class ViewModelFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
