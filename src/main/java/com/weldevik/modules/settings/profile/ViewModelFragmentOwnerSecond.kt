/*
 * Always returns the fragment given at construction, acting as a fixed owner producer.
 */
package com.weldevik.modules.settings.profile

import androidx.fragment.app.Fragment

class ViewModelFragmentOwnerSecond(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
