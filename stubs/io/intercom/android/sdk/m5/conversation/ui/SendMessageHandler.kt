// Stand-in for the Intercom SDK's SendMessageHandler: sends a composed message and then scrolls
// the conversation to its end so the new message shows.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendMessageHandler(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String, TextInputSource) -> Unit
) : (String, TextInputSource) -> Unit {

    override fun invoke(text: String, source: TextInputSource) {
        onSendMessage(text, source)
        coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
    }
}
