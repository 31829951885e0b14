/*
 * Asks the shopping-list bottom sheet to open its ellipsis menu.
 */
package com.weldevik.modules.shopping

import android.view.View

// Action: Open ellipsis menu
internal class OpenEllipsisMenuAction(
    private val shoppingList: BottomSheetShoppingList,
    private val view: View
) {

    fun run() {
        shoppingList.openEllipsisMenu()
    }
}
