/*
 * Asks the view model to delete a shopping list's items, then, if a bottom sheet is given, watches
 * the delete response to store the server's version and refresh the sheet. The request is sent
 * before the observer is attached, and the sheet itself acts as the lifecycle owner for that
 * observer.
 */
package com.weldevik.apicaller

import com.weldevik.logger.Logger
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations

suspend fun clearShoppingListItem(viewModel: ShoppingViewModel, shoppingListId: Long, bottomSheetShoppingList: BottomSheetShoppingList?) {
    viewModel.deleteShoppingListItem(shoppingListId, 0L)
    bottomSheetShoppingList?.let {
        // A null or empty response still resets the count and reloads the sheet; only the version
        // saving is skipped when the field is missing or blank.
        viewModel.deleteShoppingItemObserver.observe(it, fun(responseObject){
            val bodyData = responseObject?.data
            val serverVersion = bodyData?.get("shoppingListVersion")?.asString
            // Both local and server versions take the version reported by the server
            serverVersion?.takeIf { version -> version.isNotBlank() }?.let {
                val shoppingListVersionInMillis = DateOperations.getShoppingListVersionInMillis(it)
                AppPreferences.save("shoppingListServerVersion", shoppingListVersionInMillis)
                AppPreferences.save("shoppingListLocalVersion", shoppingListVersionInMillis)
                Logger.d(
                    "SERVER Version: ",
                    AppPreferences.getLong("shoppingListServerVersion").toString()
                )
                Logger.d(
                    "LOCAL Version updated: ",
                    AppPreferences.getLong("shoppingListLocalVersion").toString()
                )
            }
            bottomSheetShoppingList.totalItemsCount = 0
            bottomSheetShoppingList.reloadList()
        })
    }
}
