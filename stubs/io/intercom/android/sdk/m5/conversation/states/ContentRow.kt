// Stand-in for the rows of the Intercom SDK's conversation list: each row is a message or an offer
// the user can act on.
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

sealed interface ContentRow {
    /** A message; a failed one offers a retry. */
    data class MessageRow(val part: Part) : ContentRow

    /** An image whose upload failed, with a retry. */
    data class FailedImageRow(val data: PendingMessage.FailedImageUploadData) : ContentRow

    data class SuggestionsRow(val suggestions: List<ReplySuggestion>) : ContentRow

    data class ReplyOptionsRow(val options: List<ReplyOption>) : ContentRow

    /** A question whose answer is sent with onSubmitAttribute. */
    data class AttributeRow(val attribute: AttributeData) : ContentRow

    /** Ticket kinds the user can open. */
    data class TicketTypesRow(val ticketTypes: List<TicketType>) : ContentRow

    /** An open ticket, whose details can be shown. */
    data class TicketRow(val title: String) : ContentRow
}
