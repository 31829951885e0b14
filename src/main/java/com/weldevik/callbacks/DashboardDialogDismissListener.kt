/*
 * Extends DialogDismissListener with one more callback that passes a favorite flag.
 */
package com.weldevik.callbacks

interface DashboardDialogDismissListener : DialogDismissListener {
    fun onFavorite(favorite: Boolean)
}
