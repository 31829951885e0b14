// Stand-in for the Intercom SDK's ConversationLoadingScreen and ConversationErrorScreen: a
// progress indicator while the conversation loads, and its error with a retry button.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState

@Composable
internal fun ConversationLoadingScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun ConversationErrorScreen(uiState: ConversationUiState.Error, onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = uiState.message)
        Button(onClick = onRetryClick) { Text("Retry") }
    }
}
