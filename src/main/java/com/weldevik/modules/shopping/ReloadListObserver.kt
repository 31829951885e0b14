/*
 * Lets a list emission trigger the sheet's reloadList, and the emitted list itself is ignored.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

internal class ReloadListObserver(private val sheet: BottomSheetShoppingList) : Function1<ArrayList<ShoppingItem>, Unit> {
    override fun invoke(list: ArrayList<ShoppingItem>) {
        sheet.reloadList()
    }
}
