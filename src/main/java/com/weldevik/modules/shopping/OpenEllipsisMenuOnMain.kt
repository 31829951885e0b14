package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations

/**
 * Main-thread end of "clear completed items" from the ellipsis menu, once the local clear (of
 * soft-deleted rows only) has run: the local version moves to now, the server is told when online
 * (on success its version is stored and the list reloads from the server, as its other refreshes
 * do), else the loader goes off and the selected tab reloads.
 */
internal fun FragmentShoppingList.openEllipsisMenuOnMain() {
    AppPreferences.initialize(requireContext())
    AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
    Logger.d("LOCAL Version: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
    if (networkOn()) {
        shoppingViewModel.clearCompletedItems(listId())
        shoppingViewModel.deleteAllCheckedItemsObserver.observe(viewLifecycleOwner) { response ->
            shoppingViewModel.deleteAllCheckedItemsObserver.removeObservers(viewLifecycleOwner)
            if (response != null && response.isSuccessful) {
                val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
                if (!shoppingListVersion.isNullOrBlank()) {
                    val shoppingListVersionInMillis = DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                    AppPreferences.save("shoppingListServerVersion", shoppingListVersionInMillis)
                    AppPreferences.save("shoppingListLocalVersion", shoppingListVersionInMillis)
                }
                (activity as? MainActivityInterface)?.updateCountOnShoppingListBadge(true)
                return@observe refreshShoppingList()
            }
            shoppingBinding.setLoaderOn(false)
            tabClick()
        }
    } else {
        shoppingBinding.setLoaderOn(false)
        tabClick()
    }
}
