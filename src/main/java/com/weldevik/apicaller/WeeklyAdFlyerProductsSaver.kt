package com.weldevik.apicaller

import android.content.Context

import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.storage.database.AppDatabase

/**
 * Saves flyer product list to the database
 *
 * @param productList     List of products
 * @param weeklyFlyerId   Weekly flyer id, this id will be associated with each flyer product
 * @param flyerProductList List the converted flyer products are added to before being saved
 * @param context App context
 */
internal fun saveWeeklyAdFlyerProducts(
    productList: ArrayList<ProductModel>,
    weeklyFlyerId: Long,
    flyerProductList: ArrayList<FlyerProductModel>,
    context: Context
) {
    // Each product gets the flyer id written into its weeklyAdFlyer, so the input models are
    // changed in place.
    for (product in productList) {
        // A missing weeklyAdFlyer is created so the id can be set; this makes the following
        // non-null assertion hold.
        if (product.weeklyAdFlyer == null) {
            product.weeklyAdFlyer = WeeklyAdFlyerModel()
        }
        product.weeklyAdFlyer!!.weeklyAdFlyerId = weeklyFlyerId
        val model = FlyerProductModel(product)
        flyerProductList.add(model)
    }
    // Items already in flyerProductList are inserted too, not only the ones added here; nothing is
    // written when the list ends up empty.
    if (flyerProductList.size > 0)
        AppDatabase.getDatabase(context).flyerProductsDAO()
            .insertFlyerProducts(flyerProductList)
}
