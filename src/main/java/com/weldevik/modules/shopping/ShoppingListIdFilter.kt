/*
 * Predicate that accepts a saved list only when its shoppingListId is non-null and equals the
 * fragment's current listId().
 */
package com.weldevik.modules.shopping

import com.weldevik.models.SaveList

internal class ShoppingListIdFilter(private val fragment: FragmentShoppingList) :
    (SaveList) -> Boolean {
    override fun invoke(it: SaveList): Boolean {
        val shoppingListId = it.shoppingListId
        val listId = fragment.listId()
        return (shoppingListId != null && shoppingListId == listId)
    }
}
