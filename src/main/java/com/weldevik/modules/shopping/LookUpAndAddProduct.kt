/*
 * Adds a product to the active shopping list unless the lookup finds it already there. The lookup
 * runs on the caller's dispatcher, and the UI work then switches to the main thread. A new product
 * is added through the API with the loader shown, and its result is observed by a
 * DismissedProductObserver. A product that is already in the list only reloads the list.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.Observer
import com.weldevik.models.ProductModel
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BottomSheetShoppingList.lookUpAndAddProduct(productObject: ProductModel) {
    val shoppingListProduct = ShoppingOperations.shoppingListProductLookUp(
        this.localActivityContext,
        productObject,
        listId(),
    )

    withContext(Dispatchers.Main) {
        if (shoppingListProduct == null) {

            // Show the loader in the dialog
            this@lookUpAndAddProduct.binding.loaderOn = true
            val isWeight = GetProductType.get(productObject)

            ShoppingOperations.addProductWithApi(
                type = isWeight,
                productObject, ProductSource.SEARCH,
                activeShoppingListId = listId(),
                activity = localActivityContext,
                owner = viewLifecycleOwner,
                shoppingViewModel,
                mainActivityInterface
            )
                .observe(
                    viewLifecycleOwner, Observer(DismissedProductObserver(this@lookUpAndAddProduct))
                )
            // Returning here skips the reload below, which applies only when the product was found
            // in the list.
            return@withContext
        }
        // Item is already in the shopping list: reload the shopping list
        reloadList()
    }
}
