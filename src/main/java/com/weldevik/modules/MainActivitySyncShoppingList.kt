/*
 * Checks the current list's local items; if empty, observes the repository list to zero the badge
 * count, and in every case then syncs favourites.
 */
package com.weldevik.modules

import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.apicaller.ShoppingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.syncShoppingListWith(shoppingViewModel: ShoppingViewModel) {
    val shoppingList = shoppingViewModel.shoppingDAO.getShoppingList(listId())
    withContext(Dispatchers.Main) {
        if (shoppingList.isEmpty()) {
            // Each emission sets shoppingListCount to 0 and refreshes the badge, whatever the
            // observed data holds.
            ShoppingRepository.getAllShoppingListItems(listId(), applicationContext).observe(this@syncShoppingListWith) {
                shoppingListCount = 0
                updateCountOnShoppingListBadge(true)

            }
        }
        syncMyFavData()
    }
}
