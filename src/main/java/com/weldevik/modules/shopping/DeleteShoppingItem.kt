/*
 * Hard-deletes a product from its shopping list in the local database, choosing the DAO delete by
 * product type: promotions by group id, coupons by coupon id, products by product code, and
 * anything else by free text or name. The work runs on a new IO coroutine, so the caller returns
 * before the row is gone.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.variable.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun deleteShoppingItem(productType: ProductType, product: ProductModel, shoppingDAO: ShoppingDAO) {
    // Fire-and-forget: no Job is returned, so callers cannot wait for or cancel the delete.
    CoroutineScope(Dispatchers.IO).launch {
        if (productType == ProductType.STORE_PROMOTION) {
            val promotionId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0
            // A missing promotion group id falls back to 0, and any id of 0 or below skips the
            // delete.
            if (promotionId >0) {
                shoppingDAO.deleteShoppingPromotion(product.listId, promotionId)
            }
        } else if (productType == ProductType.COUPON) {
            val couponId = product.coupon?.couponId ?: 0
            if (couponId >0) {
                shoppingDAO.deleteShoppingCoupon(product.listId, couponId)
            }
        } else if (productType == ProductType.PRODUCT) {
            // A null product code becomes "NA", so the delete targets that literal code.
            shoppingDAO.deleteShoppingProduct(product.listId, product.productCode ?: "NA")
        }else {
            // Free text wins; if it is empty the name is used, e.g. freeText "" and name "Milk"
            // deletes by "Milk", and if both are missing "NA" is used.
            var freeText: String? = (product.freeTextItem?.freeText ?: "")
            if (freeText.isNullOrEmpty()) {
                freeText = product.name
            }
            shoppingDAO.deleteShoppingByName(product.listId, freeText ?: "NA")
        }
    }
}
