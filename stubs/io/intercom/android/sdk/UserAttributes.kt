// Stand-in for io.intercom.android.sdk.UserAttributes: the user details handed to
// Intercom.updateUser, built with UserAttributes.Builder.
package io.intercom.android.sdk

class UserAttributes private constructor(builder: Builder) {

    val email: String? = builder.email
    val name: String? = builder.name
    val userId: String? = builder.userId
    val phone: String? = builder.phone
    val customAttributes: Map<String, Any?> = LinkedHashMap(builder.customAttributes)

    override fun toString(): String =
        "UserAttributes(email=$email, name=$name, userId=$userId, phone=$phone, custom=$customAttributes)"

    class Builder {
        internal var email: String? = null
        internal var name: String? = null
        internal var userId: String? = null
        internal var phone: String? = null
        internal val customAttributes = LinkedHashMap<String, Any?>()

        fun withEmail(email: String?) = apply { this.email = email }
        fun withName(name: String?) = apply { this.name = name }
        fun withUserId(userId: String?) = apply { this.userId = userId }
        fun withPhone(phone: String?) = apply { this.phone = phone }
        fun withCustomAttributes(attributes: Map<String, Any?>) = apply { customAttributes.putAll(attributes) }
        fun build() = UserAttributes(this)
    }
}
