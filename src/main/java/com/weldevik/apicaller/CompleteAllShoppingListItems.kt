/*
 * Sends a request to mark all items of a shopping list as checked and, if a bottom sheet is given,
 * resets its count and reloads it once a response reports success.
 */
package com.weldevik.apicaller

import com.weldevik.modules.shopping.BottomSheetShoppingList

suspend fun completeAllShoppingListItems(viewModel: ShoppingViewModel, shoppingListId: Long, bottomSheetShoppingList: BottomSheetShoppingList?) {
    viewModel.putItemsCheckedAPICall(shoppingListId, null)
    bottomSheetShoppingList?.let {
        viewModel.putItemsCheckedObserver.observe(it, fun(responseObject){
            if(responseObject?.isSuccessful == true){
                bottomSheetShoppingList.totalItemsCount = 0
                bottomSheetShoppingList.reloadList()
            }
        })
    }
}
