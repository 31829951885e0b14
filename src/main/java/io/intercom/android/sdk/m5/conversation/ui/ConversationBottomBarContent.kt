/*
 * Renders the conversation's composer bar from a stored UI state and a set of callbacks, and draws
 * it only while that state is Content. Callers build the object with every handler and shared
 * piece of state up front, then call it like a composable function. invoke passes most callbacks
 * straight to ConversationBottomBar and wraps two of them. Sending goes through a
 * SendMessageHandler built from the coroutine scope, the scroll state and onSendMessage. Choosing
 * media runs the caller's handler first, then hideKeyboardAndShowBottomSheet.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBar
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is fixed at construction, so reflecting a new ConversationUiState needs a new
 * instance. The scope, scroll state, keyboard controller, sheet state and keyboard state are
 * passed in rather than created here.
 */
internal class ConversationBottomBarContent(
    private val uiState: ConversationUiState,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val onGifClick: (Block) -> Unit,
    private val onMediaSelected: (List<Uri>) -> Unit,
    private val onGifSearchQueryChange: (String) -> Unit,
    private val onNewConversationClicked: () -> Unit,
    private val trackClickedInput: (String) -> Unit,
    private val onTyping: () -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String, TextInputSource) -> Unit,
    private val onMediaInputSelected: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardAsState: State<KeyboardState>,
) {
    @Composable
    operator fun invoke() {
        // For Loading, Error or any other state nothing is drawn. The smart cast to Content below
        // holds because uiState is a private val of this class.
        if (uiState is ConversationUiState.Content) {
            // Inside the media-input lambda, the caller's onMediaInputSelected runs before the
            // keyboard and sheet helper, which receives the same uiState and onInputChange.
            // horizontalPadding is fixed at 56 dp rather than taken from a parameter.
            ConversationBottomBar(
                bottomBarUiState = uiState.bottomBarUiState,
                onSendMessage = SendMessageHandler(coroutineScope, scrollState, onSendMessage),
                onInputChange = onInputChange,
                onGifClick = onGifClick,
                onMediaSelected = onMediaSelected,
                onGifSearchQueryChange = onGifSearchQueryChange,
                onNewConversationClicked = onNewConversationClicked,
                onMediaInputSelected = {
                    onMediaInputSelected()
                    hideKeyboardAndShowBottomSheet(
                        uiState,
                        onInputChange,
                        keyboardController,
                        coroutineScope,
                        modalBottomSheetState,
                        keyboardAsState
                    )
                },
                trackClickedInput = trackClickedInput,
                onTyping = onTyping,
                trackMetric = trackMetric,
                horizontalPadding = 56.dp
            )
        }
    }
}
