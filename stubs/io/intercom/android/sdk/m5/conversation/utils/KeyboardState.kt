// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.utils.KeyboardState:
// whether the soft keyboard is on screen, read from the IME insets.
package io.intercom.android.sdk.m5.conversation.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

data class KeyboardState(val isVisible: Boolean)

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val visible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val state = remember(visible) { KeyboardState(visible) }
    return rememberUpdatedState(state)
}
