/*
 * On a successful favourite response, copies the returned product's watchListItemId onto the held
 * product and passes it to the bottom-sheet callback.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

internal class ItemFavAction(private val obj: Any) : (BaseApiResponse?) -> Unit {
    override fun invoke(result: BaseApiResponse?) {
        // Nothing happens on a null or unsuccessful response, or when the response has no
        // "product" object.
        if (result?.isSuccessful == true) {
            result.getResponseObject("product", ProductModel::class.java)?.let { responseProduct ->
                val product = (obj as ProductModel).apply { watchListItemId = responseProduct.watchListItemId }
                BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemFav(product)
            }
        }
    }
}
