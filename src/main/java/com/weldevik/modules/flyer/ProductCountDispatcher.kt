/*
 * Chooses how to fill the flyer list from the stored promotion count.
 */
package com.weldevik.modules.flyer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal class ProductCountDispatcher(
    private val fragment: FlyerDetailsDialogFragment,
    private val productCount: Int
) {
    fun dispatch() {
        // A count above zero loads child products on Dispatchers.IO. A count of zero or less falls
        // back to getStorePromotions on the calling thread.
        if (productCount > 0) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ChildProductsLoader(fragment).load()
            }
        } else {
            fragment.getStorePromotions()
        }
    }
}
