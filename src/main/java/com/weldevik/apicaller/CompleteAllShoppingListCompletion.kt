package com.weldevik.apicaller

import androidx.lifecycle.viewModelScope
import com.weldevik.modules.shopping.FragmentShoppingList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once every open item of the list was completed locally: sends the completed (offline) items
 * of the list to the server for the browse store and redraws the open tab of the shopping list
 * screen.
 */
internal fun completeAllShoppingListCompletion(
    fragmentShoppingList: FragmentShoppingList?,
    viewModel: ShoppingViewModel,
    shoppingListId: Long,
    browseStoreId: Long
) {
    viewModel.offlineShoppingItemSync(shoppingListId, browseStoreId)
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        fragmentShoppingList?.tabClick()
    }
}
