/*
 * Pairs a shopping item with the view type used to display it.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

data class ShoppingListData(val viewType: Int, val shoppingItem: ShoppingItem)
