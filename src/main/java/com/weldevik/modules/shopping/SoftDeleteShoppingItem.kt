/*
 * Soft-deletes a product from its shopping list through the DAO's soft-delete calls, choosing the
 * key by product type just as the hard delete does: promotion group id, coupon id, product code,
 * or free text falling back to name. The work runs on a new IO coroutine, so the caller returns
 * before the change is written.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.variable.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun softDeleteShoppingItem(productType: ProductType, product: ProductModel, shoppingDAO: ShoppingDAO) {
    // Fire-and-forget: no Job is returned, so the caller cannot await or cancel it.
    CoroutineScope(Dispatchers.IO).launch {
        if (productType == ProductType.STORE_PROMOTION) {
            val promotionId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0
            // A missing id becomes 0, and ids of 0 or below skip the soft delete entirely.
            if (promotionId >0) {
                shoppingDAO.softDeleteShoppingPromotion(product.listId, promotionId)
            }
        } else if (productType == ProductType.COUPON) {
            val couponId = product.coupon?.couponId ?: 0
            if (couponId >0) {
                shoppingDAO.softDeleteShoppingCoupon(product.listId, couponId)
            }
        } else if (productType == ProductType.PRODUCT) {
            // A null product code is passed as "NA".
            shoppingDAO.softDeleteShoppingProduct(product.listId, product.productCode ?: "NA")
        }else {
            // Free text wins; an empty one falls back to name, e.g. "" and "Bread" targets
            // "Bread", and if both are missing "NA" is used.
            var freeText: String? = (product.freeTextItem?.freeText ?: "")
            if (freeText.isNullOrEmpty()) {
                freeText = product.name
            }
            shoppingDAO.softDeleteShoppingByName(product.listId, freeText ?: "NA")
        }
    }
}
