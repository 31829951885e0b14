package com.weldevik.modules.login

import com.weldevik.variable.FragmentId

/**
 * Implemented by the activity that hosts the login screens (LoginActivity): its fragments open the
 * next step, finish the flow or toggle the loader through it.
 */
interface LoginClickListener {
    /** Opens the screen for fragmentId; FragmentId.PopBackStack goes back one step. */
    fun onButtonClicked(fragmentId: FragmentId?)

    /** Ends a login step: on success moves on past login, otherwise shows message as an error. */
    fun moveNext(message: String?, success: Boolean)

    /** Shows or hides the host's progress loader. */
    fun showProgress(visible: Boolean)

    fun onBoardingConfirmationDialog(message: String?)
}
