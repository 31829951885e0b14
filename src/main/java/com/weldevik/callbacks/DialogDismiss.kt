package com.weldevik.callbacks

/**
 * Tells the opener that a dialog closed and whether it changed anything. An opener that only needs
 * to know the dialog went away overrides dismissDialog, which the default onDialogDismissed calls.
 */
interface DialogDismiss {
    fun onDialogDismissed(updated: Boolean) {
        dismissDialog()
    }

    fun dismissDialog() {}
}
