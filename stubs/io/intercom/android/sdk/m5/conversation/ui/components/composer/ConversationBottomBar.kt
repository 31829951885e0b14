// Stand-in for the Intercom SDK's ConversationBottomBar composable: the composer under the
// conversation. It offers a text field with a send button, a GIF search and a media button, or a
// button to start a new conversation once this one is closed.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState

@Composable
fun ConversationBottomBar(
    bottomBarUiState: BottomBarUiState,
    onSendMessage: (String, TextInputSource) -> Unit,
    onInputChange: (ComposerInputType) -> Unit,
    onGifClick: (Block) -> Unit,
    onMediaSelected: (List<Uri>) -> Unit,
    onGifSearchQueryChange: (String) -> Unit,
    onNewConversationClicked: () -> Unit,
    onMediaInputSelected: () -> Unit,
    trackClickedInput: (String) -> Unit,
    onTyping: () -> Unit,
    trackMetric: (MetricData) -> Unit,
    horizontalPadding: Dp
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 8.dp)) {
        if (bottomBarUiState.isConversationClosed) {
            Button(onClick = onNewConversationClicked, modifier = Modifier.fillMaxWidth()) {
                Text("Start a new conversation")
            }
        } else {
            Composer(
                bottomBarUiState, onSendMessage, onInputChange, onGifClick, onMediaSelected, onGifSearchQueryChange,
                onMediaInputSelected, trackClickedInput, onTyping, trackMetric
            )
        }
    }
}

@Composable
private fun Composer(
    bottomBarUiState: BottomBarUiState,
    onSendMessage: (String, TextInputSource) -> Unit,
    onInputChange: (ComposerInputType) -> Unit,
    onGifClick: (Block) -> Unit,
    onMediaSelected: (List<Uri>) -> Unit,
    onGifSearchQueryChange: (String) -> Unit,
    onMediaInputSelected: () -> Unit,
    trackClickedInput: (String) -> Unit,
    onTyping: () -> Unit,
    trackMetric: (MetricData) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (bottomBarUiState.inputType == ComposerInputType.GIF) {
            var query by rememberSaveable { mutableStateOf("") }
            TextField(
                value = query,
                onValueChange = {
                    query = it
                    onGifSearchQueryChange(it)
                },
                label = { Text("Search GIFs") },
                modifier = Modifier.fillMaxWidth()
            )
            bottomBarUiState.gifResults.forEach { gif ->
                TextButton(onClick = {
                    onGifClick(gif)
                    onInputChange(ComposerInputType.TEXT)
                }) { Text(gif.text) }
            }
        }
        if (bottomBarUiState.selectedMedia.isNotEmpty()) {
            OutlinedButton(onClick = { onMediaSelected(bottomBarUiState.selectedMedia) }) {
                Text("Send ${bottomBarUiState.selectedMedia.size} attachment(s)")
            }
        }
        Row {
            TextButton(onClick = {
                trackClickedInput("gif")
                onInputChange(if (bottomBarUiState.inputType == ComposerInputType.GIF) ComposerInputType.TEXT else ComposerInputType.GIF)
            }) { Text("GIF") }
            TextButton(onClick = {
                trackClickedInput("media")
                onMediaInputSelected()
            }) { Text("Attach") }
        }
        var text by rememberSaveable { mutableStateOf("") }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onTyping()
                },
                placeholder = { Text("Write a reply…") },
                modifier = Modifier.weight(1f)
            )
            TextButton(
                enabled = text.isNotBlank(),
                onClick = {
                    val message = text.trim()
                    text = ""
                    onSendMessage(message, TextInputSource.KEYBOARD)
                    trackMetric(MetricData("message_sent", message.length.toString()))
                }
            ) { Text("Send") }
        }
    }
}
