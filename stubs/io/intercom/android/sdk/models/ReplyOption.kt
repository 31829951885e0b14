// Stand-in for the Intercom SDK's io.intercom.android.sdk.models.ReplyOption: a quick reply offered
// under a message.
package io.intercom.android.sdk.models

data class ReplyOption(val uuid: String, val text: String)
