/*
 * After an unfavourite response, resets the held product's watchListItemId to 0 and passes it to
 * the bottom-sheet callback.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

internal class ItemUnFavAction(private val obj: Any) : (BaseApiResponse) -> Unit {
    override fun invoke(result: BaseApiResponse) {
        val product = (obj as ProductModel).apply { watchListItemId = 0 }
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemUnFav(product)
    }
}
