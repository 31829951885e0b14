/*
 * Counts the stored promotions in the local database and passes the count to
 * ProductCountDispatcher on the main thread. Because load is a suspend function, it runs from a
 * coroutine.
 */
package com.weldevik.modules.flyer

import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductCountLoader(
    private val fragment: FlyerDetailsDialogFragment
) {
    suspend fun load() {
        // Uses the fragment's activity context here, while ChildProductsLoader uses localContext.
        val appDatabase = AppDatabase.getDatabase(fragment.localActivityContext)
        val storePromotionDAO = appDatabase.storePromotionDAO()
        val productCount = storePromotionDAO.getStorePromotionsCount()

        withContext(Dispatchers.Main) {
            ProductCountDispatcher(fragment, productCount).dispatch()
        }
    }
}
