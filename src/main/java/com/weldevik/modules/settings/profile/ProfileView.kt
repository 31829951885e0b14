package com.weldevik.modules.settings.profile

import com.weldevik.models.CustomerModel

/**
 * The profile screen as its update and delete calls see it: shows a customer and reports the
 * outcome.
 */
interface ProfileView {
    /** Fills the profile fields from customer. */
    fun displayProfile(customer: CustomerModel?)

    /** Shows message as a success or an error. */
    fun snackDisplay(success: Boolean, message: String?)
}
