package com.weldevik.callbacks

/**
 * Callbacks of the inbox message pages: an action link tapped in a page, and the dialog closing.
 */
interface WebViewCallbacks : DialogDismiss {
    fun webViewDeepLink(deepLink: String?)
}
