// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.utils.BoundState: the
// bounds, in the root, that the message list last had.
package io.intercom.android.sdk.m5.conversation.utils

import androidx.compose.ui.geometry.Rect

class BoundState {
    var value: Rect = Rect.Zero
}
