/*
 * Function object that returns the same fragment it was built with.
 */
package com.weldevik.modules.dashboard

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
