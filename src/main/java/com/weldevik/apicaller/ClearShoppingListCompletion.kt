package com.weldevik.apicaller

import androidx.lifecycle.viewModelScope
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once the list's offline rows are gone: deletes every item of the list on the server, keeps
 * the version the server reports and, for the shopping list screen, reloads the list from the
 * server into the local table before the open tab is redrawn.
 */
internal fun clearShoppingListCompletion(
    fragmentShoppingList: FragmentShoppingList?,
    viewModel: ShoppingViewModel,
    shoppingListId: Long,
    browseStoreId: Long
) {
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.deleteShoppingListItem(shoppingListId, 0L)
        fragmentShoppingList?.let { fragment ->
            viewModel.deleteShoppingItemObserver.observe(fragment.viewLifecycleOwner) { responseObject ->
                val serverVersion = responseObject?.data?.get("shoppingListVersion")?.asString
                serverVersion?.takeIf { version -> version.isNotBlank() }?.let {
                    val shoppingListVersionInMillis = DateOperations.getShoppingListVersionInMillis(it)
                    AppPreferences.save("shoppingListServerVersion", shoppingListVersionInMillis)
                    AppPreferences.save("shoppingListLocalVersion", shoppingListVersionInMillis)
                }
                viewModel.getAllShoppingListItems(shoppingListId, fragment.requireContext(), viewModel)
                viewModel.shoppingListItemObserver.observe(fragment.viewLifecycleOwner) {
                    viewModel.shoppingListItemObserver.removeObservers(fragment.viewLifecycleOwner)
                    fragment.tabClick()
                }
            }
        }
    }
}
