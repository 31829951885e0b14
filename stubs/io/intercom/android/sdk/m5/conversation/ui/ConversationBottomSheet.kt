// Stand-in for the Intercom SDK's hideKeyboardAndShowBottomSheet: switches the composer to media
// input, waits for the soft keyboard to go, then opens the media bottom sheet.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun hideKeyboardAndShowBottomSheet(
    uiState: ConversationUiState,
    onInputChange: (ComposerInputType) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    keyboardAsState: State<KeyboardState>
) {
    if (uiState !is ConversationUiState.Content) return
    onInputChange(ComposerInputType.MEDIA)
    coroutineScope.launch {
        if (keyboardAsState.value.isVisible) {
            keyboardController?.hide()
            snapshotFlow { keyboardAsState.value.isVisible }.first { !it }
        }
        modalBottomSheetState.show()
    }
}
