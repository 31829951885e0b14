// Stand-in for the Intercom SDK's composer input kinds: typing text, picking a GIF, or attaching
// media.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

enum class ComposerInputType { TEXT, GIF, MEDIA }
