/*
 * Copies one product's watch-list id, quantity and shopping-list id onto matching products across
 * purchase-history groups, then redraws the fragment's purchase view with the updated groups.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel

internal class RefreshPurchaseHistoryUpdate(private val productGroups: ArrayList<ProductGroupModel>,
                                            private val product: ProductModel,
                                            private val fragment: FavouritesFragment) {
    fun run() {
        for (productGroupModels in productGroups) {
            for (productModel in productGroupModels.searchResultList) {
                // Matching uses productId only, and the group entries are updated in place.
                if (productModel.productId == product.productId) {
                    productModel.watchListItemId = product.watchListItemId
                    productModel.quantity = product.quantity
                    productModel.shoppingListItemId = product.shoppingListItemId
                    // Leaves only the current group, so a product found in several groups is
                    // updated once in each.
                    break
                }
            }
        }
        fragment.initPurchaseView(productGroups)
    }
}
