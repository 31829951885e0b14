// Stand-in for the Intercom SDK's io.intercom.android.sdk.blocks.lib.models.Block: one piece of
// message content; here a GIF result offered by the composer, with its title and address.
package io.intercom.android.sdk.blocks.lib.models

data class Block(val text: String, val url: String)
