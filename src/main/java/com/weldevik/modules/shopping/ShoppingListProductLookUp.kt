/*
 * Finds the existing shopping-list row matching a product, blocking the caller while it queries on
 * IO. GetProductType picks the key: product code, coupon id, name plus promotion group id, or name
 * for every other type. Missing keys fall back to "" or 0, and the result is whatever the DAO
 * finds, possibly null.
 */
package com.weldevik.modules.shopping

import android.content.Context
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun shoppingListProductLookUp(context: Context, product: ProductModel, shoppingListId: Long): ShoppingItem? {
    return runBlocking(Dispatchers.IO) {
        val shoppingDAO = AppDatabase.getDatabase(context).shoppingDAO()
        when (GetProductType.get(product)) {
            ProductType.PRODUCT -> shoppingDAO.getShoppingItemByProduct(shoppingListId, product.productCode ?: "")

            ProductType.COUPON -> shoppingDAO.getShoppingItemByCoupon(shoppingListId, product.coupon?.couponId ?: 0)
            // Promotions match on both name and promotion group id, not on the id alone.
            ProductType.STORE_PROMOTION -> shoppingDAO.getShoppingItemByStorePromotionGroup(shoppingListId, product.name ?: "",
                product.weeklyAdFlyer?.storePromotionGroupId ?: 0
            )
            else -> shoppingDAO.getShoppingItemByName(shoppingListId, product.name ?: "")
        }
    }
}
