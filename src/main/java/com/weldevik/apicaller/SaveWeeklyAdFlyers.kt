/*
 * Clears stored flyers and flyer products, stores the new flyer list, then asks ProductRepository
 * for the products of each flyer.
 */
package com.weldevik.apicaller

import android.content.Context
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.storage.database.AppDatabase

internal suspend fun saveWeeklyAdFlyers(context: Context,flyerList: ArrayList<WeeklyAdFlyerModel>, broseStoreId: Long, shoppingListId: Long) {

    AppDatabase.getDatabase(context).flyerDAO().clearFlyers()
    AppDatabase.getDatabase(context).flyerProductsDAO().clearFlyerProducts()

    if (flyerList.size>0) {
        AppDatabase.getDatabase(context).flyerDAO().insertFlyers(flyerList)
    }

    // Requests run one after another in list order, after the insert; an empty list makes no
    // requests.
    for (model in flyerList) {
        ProductRepository.getWeeklyAdFlyerProducts(broseStoreId, model.weeklyAdFlyerId, shoppingListId, context)
    }
}
