// Stand-in for the Intercom SDK's TextInputSource: where a sent text came from.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

enum class TextInputSource { KEYBOARD }
