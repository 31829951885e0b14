/*
 * Clears the current list's completed items, then reopens the ellipsis menu on the main thread.
 */
package com.weldevik.modules.shopping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FragmentShoppingList.clearCompletedAndRefresh() {
        shoppingViewModel.shoppingDAO.clearCompletedList(listId())
        withContext(Dispatchers.Main) {
            openEllipsisMenuOnMain()
        }
    }
