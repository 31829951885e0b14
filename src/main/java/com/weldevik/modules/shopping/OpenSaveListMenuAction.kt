package com.weldevik.modules.shopping

// Action: Open save list menu
internal class OpenSaveListMenuAction(
    private val shoppingList: BottomSheetShoppingList
) {

    fun run() {
        // Delegates straight to the shopping list.
        shoppingList.openSaveListMenu()
    }
}
