/*
 * After a delete response, tells the bottom-sheet callback which product was removed, then sets
 * the sheet's item count to zero and reloads its list.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

internal class ItemDeleteAction(
    private val obj: Any,
    private val shoppingList: BottomSheetShoppingList
) : (BaseApiResponse) -> Unit {

    override fun invoke(result: BaseApiResponse) {
        val product = obj as ProductModel
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemDelete(product)
        shoppingList.apply {
            totalItemsCount = 0
            reloadList()
        }
    }
}
