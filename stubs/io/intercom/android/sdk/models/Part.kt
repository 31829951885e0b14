// Stand-in for the Intercom SDK's io.intercom.android.sdk.models.Part: one message of a
// conversation.
package io.intercom.android.sdk.models

data class Part(val id: String, val body: String, val isFromUser: Boolean, val isFailed: Boolean = false)
