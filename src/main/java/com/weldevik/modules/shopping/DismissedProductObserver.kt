package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

/**
 * Result of adding a looked-up product from the bottom-sheet list: the loader goes off and the
 * list is rebuilt from the database, whatever the result held.
 */
internal class DismissedProductObserver(private val sheet: BottomSheetShoppingList) : (ArrayList<ShoppingItem>?) -> Unit {
    override fun invoke(result: ArrayList<ShoppingItem>?) {
        if (!sheet.isAdded) return
        sheet.binding.loaderOn = false
        sheet.totalItemsCount = 0
        sheet.reloadList()
    }
}
