/*
 * Predicate that matches a saved list whose non-null id equals the sheet's current list id.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.SaveList

internal class ShoppingListMatcher(private val sheet: BottomSheetShoppingList) :
    (SaveList) -> Boolean {
    override fun invoke(savedList: SaveList): Boolean =
        savedList.shoppingListId != null && savedList.shoppingListId == sheet.listId()
}
