/*
 * Callback that ignores its received item list, checks the shopping-list version, then refetches
 * the sheet's shopping lists.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

internal class FetchProductDetailCallback(private val sheet: BottomSheetShoppingList) :
    (ArrayList<ShoppingItem>?) -> Unit {
    override fun invoke(ignored: ArrayList<ShoppingItem>?) {
        sheet.checkShoppingListVersion()
        sheet.fetchShoppingLists()
    }
}
