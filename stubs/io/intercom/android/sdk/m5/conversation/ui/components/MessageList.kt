// Stand-in for the Intercom SDK's MessageList composable: the conversation's rows in a vertically
// scrolling column, each row offering the actions its callbacks stand for.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

@Composable
fun MessageList(
    modifier: Modifier = Modifier,
    contentRows: List<ContentRow>,
    scrollState: ScrollState,
    boundState: BoundState,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    onReplyClicked: (ReplyOption) -> Unit,
    onRetryMessageClicked: (Part) -> Unit,
    onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    onSubmitAttribute: (AttributeData) -> Unit,
    navigateToTicketDetail: () -> Unit,
    onCreateTicket: (TicketType) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { boundState.value = it.boundsInRoot() }
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (row in contentRows) {
            when (row) {
                is ContentRow.MessageRow -> MessageBubble(row.part, onRetryMessageClicked)
                is ContentRow.FailedImageRow -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = row.data.fileName, modifier = Modifier.weight(1f))
                    TextButton(onClick = { onRetryImageClicked(row.data) }) { Text("Retry") }
                }
                is ContentRow.SuggestionsRow -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.suggestions.forEach { suggestion ->
                        OutlinedButton(onClick = { onSuggestionClick(suggestion) }) { Text(suggestion.text) }
                    }
                }
                is ContentRow.ReplyOptionsRow -> Column(horizontalAlignment = Alignment.End, modifier = Modifier.fillMaxWidth()) {
                    row.options.forEach { option ->
                        OutlinedButton(onClick = { onReplyClicked(option) }) { Text(option.text) }
                    }
                }
                is ContentRow.AttributeRow -> AttributeInput(row.attribute, onSubmitAttribute)
                is ContentRow.TicketTypesRow -> Column {
                    row.ticketTypes.forEach { ticketType ->
                        Button(onClick = { onCreateTicket(ticketType) }) { Text(ticketType.name) }
                    }
                }
                is ContentRow.TicketRow -> TextButton(onClick = navigateToTicketDetail) { Text(row.title) }
            }
        }
    }
}

@Composable
private fun MessageBubble(part: Part, onRetryMessageClicked: (Part) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (part.isFromUser) Alignment.End else Alignment.Start
    ) {
        Surface(
            color = if (part.isFromUser) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
            shape = MaterialTheme.shapes.medium,
            elevation = 1.dp
        ) {
            Text(text = part.body, modifier = Modifier.padding(12.dp))
        }
        if (part.isFailed) {
            TextButton(onClick = { onRetryMessageClicked(part) }) { Text("Not sent. Retry") }
        }
    }
}

@Composable
private fun AttributeInput(attribute: AttributeData, onSubmitAttribute: (AttributeData) -> Unit) {
    var answer by remember(attribute.identifier) { mutableStateOf(attribute.value) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = answer,
            onValueChange = { answer = it },
            label = { Text(attribute.label) },
            modifier = Modifier.weight(1f)
        )
        TextButton(
            enabled = answer.isNotBlank(),
            onClick = { onSubmitAttribute(attribute.copy(value = answer)) }
        ) { Text("Submit") }
    }
}
