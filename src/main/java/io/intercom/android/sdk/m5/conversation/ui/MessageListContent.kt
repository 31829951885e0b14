/*
 * Chooses what the conversation's main area shows from a stored ConversationUiState: a loading
 * screen, an error screen with retry, or the message list. The callbacks and the shared scroll and
 * bound state are fixed when the object is built. invoke is then called with the scaffold's
 * padding, which only the message list applies. Every message-level callback, from suggestion and
 * reply clicks to retries, attribute submission and ticket actions, is passed unchanged to
 * MessageList.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.MessageList
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

internal class MessageListContent(
    private val uiState: ConversationUiState,
    private val onRetryClick: () -> Unit,
    private val scrollState: ScrollState,
    private val boundState: BoundState,
    private val onSuggestionClick: (ReplySuggestion) -> Unit,
    private val onReplyClicked: (ReplyOption) -> Unit,
    private val onRetryMessageClicked: (Part) -> Unit,
    private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onCreateTicket: (TicketType) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Any state other than Loading, Error and Content falls to the empty else branch and draws
        // nothing. The smart cast in each branch holds because uiState is a private val.
        when (uiState) {
            is ConversationUiState.Loading -> {
                ConversationLoadingScreen()
            }

            is ConversationUiState.Error -> {
                // The error screen gets the full Error state and the caller's retry callback.
                // paddingValues is not applied here or to the loading screen.
                ConversationErrorScreen(
                    uiState = uiState,
                    onRetryClick = onRetryClick
                )
            }

            is ConversationUiState.Content -> {
                // The rows come from the Content state's contentRows. The "message list" test tag
                // lets UI tests locate this node.
                MessageList(
                    modifier = Modifier
                        .padding(paddingValues = paddingValues)
                        .testTag("message list"),
                    contentRows = uiState.contentRows,
                    scrollState = scrollState,
                    boundState = boundState,
                    onSuggestionClick = onSuggestionClick,
                    onReplyClicked = onReplyClicked,
                    onRetryMessageClicked = onRetryMessageClicked,
                    onRetryImageClicked = onRetryImageClicked,
                    onSubmitAttribute = onSubmitAttribute,
                    navigateToTicketDetail = navigateToTicketDetail,
                    onCreateTicket = onCreateTicket
                )
            }

            else -> {}
        }
    }
}
