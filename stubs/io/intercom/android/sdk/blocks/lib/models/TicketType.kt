// Stand-in for the Intercom SDK's io.intercom.android.sdk.blocks.lib.models.TicketType: a kind of
// ticket the user can open from the conversation.
package io.intercom.android.sdk.blocks.lib.models

data class TicketType(val id: Int, val name: String)
