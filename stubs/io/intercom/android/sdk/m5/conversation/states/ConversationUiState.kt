// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.states.ConversationUiState:
// the conversation is loading, failed to load, or shows its rows and composer.
package io.intercom.android.sdk.m5.conversation.states

sealed interface ConversationUiState {
    object Loading : ConversationUiState

    data class Error(val message: String) : ConversationUiState

    data class Content(
        val contentRows: List<ContentRow>,
        val bottomBarUiState: BottomBarUiState
    ) : ConversationUiState
}
