package com.weldevik.apicaller

import com.weldevik.models.FuelProductModel
import com.weldevik.storage.database.FuelProductsDAO

/**
 * Replaces the stored fuel products with the given ones.
 *
 */
internal fun saveFuelProducts(
    fuelProductsDao: FuelProductsDAO,
    products: ArrayList<FuelProductModel>
) {
    // Clearing first means an empty list leaves the table empty rather than keeping the old rows.
    fuelProductsDao.clearFuelProducts()
    // Insert is skipped for an empty list.
    if (products.size > 0)
        fuelProductsDao.insertFuelProducts(products)
}
