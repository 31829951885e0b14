/*
 * Reads the current list's active products from the DAO, sorted by databaseSortKey, into the
 * caller's shared reference.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem
import kotlin.jvm.internal.Ref

internal fun FragmentShoppingList.loadActiveProducts(products: Ref.ObjectRef<List<ShoppingItem>?>) {
        products.element = shoppingViewModel.shoppingDAO.getActiveShoppingProducts(listId(), databaseSortKey)
}
