// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.states.AttributeData: a
// value the conversation asks the user for, and the answer once given.
package io.intercom.android.sdk.m5.conversation.states

data class AttributeData(val identifier: String, val label: String, val value: String)
