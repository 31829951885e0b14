package com.weldevik.apicaller

import com.weldevik.models.StorePromotionModel
import com.weldevik.storage.database.StorePromotionDAO

/**
 * Replaces the stored promotions with the given ones.
 *
 */
internal fun saveStorePromotions(
    promotionDao: StorePromotionDAO,
    products: ArrayList<StorePromotionModel>
) {
    // Clearing first means an empty list leaves no stored promotions rather than stale ones.
    promotionDao.clearPromotions()
    // Insert is skipped for an empty list.
    if (products.size > 0)
        promotionDao.insertPromotions(products)
}
