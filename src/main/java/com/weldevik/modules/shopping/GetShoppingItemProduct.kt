/*
 * Rebuilds the shopping item held in the ObjectRef as a free-text entry, replacing it with a
 * generic product of the same name when one exists. It then copies category, aisle, price, sort
 * keys and checker from product onto it. The result reaches the caller through the ObjectRef,
 * whose element may be swapped, not only mutated. Promotion and coupon are reset to empty models
 * with id 0 at the end.
 */
package com.weldevik.modules.shopping

import android.content.Context
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Callers must read shoppingItem.element after this returns, because it may point to a different
 * object.
 */
suspend fun getShoppingItemProduct(context: Context, shoppingItem: Ref.ObjectRef<ProductModel>, shoppingListId: Long, product: ProductModel) {
    withContext(Dispatchers.IO) {
        // A null item name searches with "", and the blocking lookup runs inside this IO context.
        val genericProduct = getGenericItem(context, shoppingItem.element.name ?: "")
        if (genericProduct != null) {
            // The generic product takes the item's name and its quantity when positive: quantity 3
            // overrides, while quantity 0 keeps the generic one's own.
            genericProduct.name = shoppingItem.element.name
            genericProduct.updateFreeText()
            genericProduct.listId = shoppingListId
            if (shoppingItem.element.quantity > 0) {
                genericProduct.quantity = shoppingItem.element.quantity
            }
            // From here element is the generic product, so every field written below lands on it.
            shoppingItem.element = genericProduct

        } else {
            // Ensures a FreeTextItem exists so the ?. writes below take effect; on the generic
            // path they depend on what updateFreeText left.
            if (shoppingItem.element.freeTextItem == null) {
                shoppingItem.element.freeTextItem = FreeTextItem()
            }
        }

        shoppingItem.element.freeTextItem?.freeText = product.name
        shoppingItem.element.freeTextItem?.freeTextMerchandiseCategoryId = product.merchandiseCategoryId
        shoppingItem.element.freeTextItem?.freeTextMerchandiseCategoryName = product.merchandiseCategoryName
        shoppingItem.element.merchandiseCategoryName = product.merchandiseCategoryName
        shoppingItem.element.merchandiseCategoryCode = product.merchandiseCategoryCode

        shoppingItem.element.freeTextItem?.freeTextAisle= product.aisle
        shoppingItem.element.freeTextItem?.freeTextAisleId= product.aisleId
        shoppingItem.element.freeTextItem?.freeTextPrice= product.freeTextItem?.freeTextPrice
        // Price becomes the free-text price as text, or "" when product has none.
        shoppingItem.element.price = product.freeTextItem?.freeTextPrice?.toString() ?: ""


        shoppingItem.element.aisle= product.aisle
        shoppingItem.element.aisleId= product.aisleId
        shoppingItem.element.aisleSortKey= product.aisleSortKey
        shoppingItem.element.categorySortKey= product.categorySortKey
        shoppingItem.element.checkedByCustomerId= product.checkedByCustomerId

        // Logs the generic product (null when none matched) and the rebuilt item as JSON at error
        // level.
        Logger.e("ShoppingOperations", "genericProduct:: " + Gson().toJson(genericProduct)+"\n"+ Gson().toJson(shoppingItem.element))
        // With both ids at 0, the delete and soft-delete functions skip any promotion or coupon
        // delete for this item.
        shoppingItem.element.weeklyAdFlyer = WeeklyAdFlyerModel()
        shoppingItem.element.weeklyAdFlyer?.storePromotionGroupId = 0
        shoppingItem.element.coupon = CouponModel()
        shoppingItem.element.coupon?.couponId = 0
    }
}
