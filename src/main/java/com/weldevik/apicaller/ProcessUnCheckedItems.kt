/*
 * Requests that one shopping list item be unchecked; on success it clears the item's offline flag,
 * saves it on the IO dispatcher, then reloads the bottom sheet on the main dispatcher.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LifecycleOwner

import com.weldevik.models.ShoppingItem
import com.weldevik.modules.shopping.BottomSheetShoppingList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun processUnCheckedItems(
    viewModel: ShoppingViewModel, activeShoppingListId: Long, shoppingListItemId: Long, owner: LifecycleOwner,
    shoppingItem: ShoppingItem, bottomSheetShoppingList: BottomSheetShoppingList?
){
    viewModel.putUnsetCheckedItemsAPICall(activeShoppingListId, shoppingListItemId)
    // The observer uses the given owner, so it is attached even with a null sheet, whose reload is
    // then skipped.
    viewModel.putUnsetCheckedItemsObserver.observe(owner, fun(responseObject){
        if(responseObject?.isSuccessful == true){
            shoppingItem.offlineShoppingListItem = false
                viewModel.coroutineScope.launch(Dispatchers.IO) {
                    viewModel.updateShoppingItem(shoppingItem)
                    withContext(Dispatchers.Main){
                        bottomSheetShoppingList?.reloadList()
                    }
                }
        }
    })
}
