// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.states.PendingMessage: a
// message not yet delivered; FailedImageUploadData is an image whose upload failed.
package io.intercom.android.sdk.m5.conversation.states

import android.net.Uri

sealed interface PendingMessage {
    data class FailedImageUploadData(val uri: Uri, val fileName: String) : PendingMessage
}
