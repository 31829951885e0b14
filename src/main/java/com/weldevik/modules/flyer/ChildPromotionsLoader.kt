package com.weldevik.modules.flyer

import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChildPromotionsLoader(
    private val fragment: FlyerDetailsDialogFragment
) {
    suspend fun load() {
        val appDatabase = AppDatabase.getDatabase(fragment.localContext)
        val storePromotionDAO = appDatabase.storePromotionDAO()
        // Nothing is loaded if the product has no weekly ad flyer, since there is no group id to
        // look up.
        val weeklyAdFlyer = fragment.product.weeklyAdFlyer ?: return
        val storePromotionProduct = storePromotionDAO.getChildProduct(weeklyAdFlyer.storePromotionGroupId)

        // The adapter update touches views, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            ChildPromotionsAdapterUpdate(storePromotionProduct, fragment).update()
        }
    }
}
