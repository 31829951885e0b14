/*
 * Copies one product's watch-list id, quantity and shopping-list id onto matching entries in a
 * FavouritesFragment's grouped list, then redraws the favourites view from that same list.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel

internal class RefreshFavoritesUpdate(private val fragment: FavouritesFragment,
                                      private val productGrpModel: ArrayList<ProductGroupModel>,
                                      private val product: ProductModel) {
    fun run() {
        fragment.observerOn = false
        for (productGroupModels in productGrpModel) {
            for (productModel in productGroupModels.searchResultList) {
                // Entries are matched by productId alone and changed in place.
                if (productModel.productId == product.productId) {
                    productModel.watchListItemId = product.watchListItemId
                    productModel.quantity = product.quantity
                    productModel.shoppingListItemId = product.shoppingListItemId
                    // The break exits only the inner loop, so every group is still searched and
                    // the first match in each is updated.
                    break
                }
            }
        }
        fragment.initFavoriteView(productGrpModel)
    }
}
