/*
 * After a one-second delay on the main looper, reloads the fragment's child list and then hides
 * the add-to-list progress bar.
 */
package com.weldevik.modules.flyer

import android.os.Handler
import android.os.Looper
import android.view.View
import com.weldevik.models.ShoppingItem

internal class DismissedItemsHandler(
    private val fragment: FlyerDetailsDialogFragment
) {
    operator fun invoke(itemsToBeDeleted: ArrayList<ShoppingItem?>) {
        val handler = Handler(Looper.getMainLooper())
        // The delay is 1000 milliseconds, and the progress bar is hidden only after loadChild
        // returns.
        handler.postDelayed({
            fragment.loadChild()
            fragment.layoutBinding.addtolistProgress.visibility = View.GONE
        }, 1000)
    }
}
