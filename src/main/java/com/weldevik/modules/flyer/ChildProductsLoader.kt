/*
 * Reads the child products of the fragment's flyer group from the local database and hands them to
 * ChildProductsAdapterUpdate on the main thread.
 */
package com.weldevik.modules.flyer

import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChildProductsLoader(
    private val fragment: FlyerDetailsDialogFragment
) {
    suspend fun load() {
        val appDatabase = AppDatabase.getDatabase(fragment.localContext)
        val storePromotionDAO = appDatabase.storePromotionDAO()
        // Without a weekly ad flyer, the group id -1 is queried instead of returning early.
        val storePromotionProduct = storePromotionDAO.getChildProduct(
            fragment.product.weeklyAdFlyer?.storePromotionGroupId ?: -1L
        )

        // The view update runs on the main thread, whichever dispatcher load was called from.
        withContext(Dispatchers.Main) {
            ChildProductsAdapterUpdate(storePromotionProduct, fragment).update()
        }
    }
}
