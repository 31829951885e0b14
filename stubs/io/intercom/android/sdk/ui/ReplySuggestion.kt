// Stand-in for the Intercom SDK's io.intercom.android.sdk.ui.ReplySuggestion: a suggested reply
// shown as a chip.
package io.intercom.android.sdk.ui

data class ReplySuggestion(val id: String, val text: String)
