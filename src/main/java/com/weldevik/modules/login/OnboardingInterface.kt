package com.weldevik.modules.login

import androidx.fragment.app.Fragment

/**
 * Implemented by the activity that hosts the preference onboarding fragments
 * (OnBoardingUserPrefActivity).
 */
interface OnboardingInterface {
    /** Adds fragment on top of the current step under tag. */
    fun setFragment(fragment: Fragment?, tag: String?)

    fun toolbarComponent(isShow: Boolean, isDone: Boolean, progress: Int)
}
