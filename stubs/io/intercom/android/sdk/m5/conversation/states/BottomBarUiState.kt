// Stand-in for the state of the Intercom SDK's conversation composer.
package io.intercom.android.sdk.m5.conversation.states

import android.net.Uri
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType

data class BottomBarUiState(
    val inputType: ComposerInputType = ComposerInputType.TEXT,
    val gifResults: List<Block> = emptyList(),
    val selectedMedia: List<Uri> = emptyList(),
    val isConversationClosed: Boolean = false
)
