// Stand-in for io.intercom.android.sdk.identity.Registration: the identity of a signed-in user
// handed to Intercom.registerIdentifiedUser.
package io.intercom.android.sdk.identity

class Registration {
    var email: String? = null
        private set

    fun withEmail(email: String): Registration {
        this.email = email
        return this
    }

    override fun toString(): String = "Registration(email=$email)"
}
