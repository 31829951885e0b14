/*
 * Loads all stored favourites and hands them to syncFavouriteItems on the main thread.
 */
package com.weldevik.modules

import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.storage.database.FavouriteDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.syncMyFavDataWith(favoriteDAO: FavouriteDAO, favoriteViewModel: FavouriteViewModel) {
    val allFavouriteItems = favoriteDAO.getAllFavouriteItems()
    // The DAO read stays on the caller's dispatcher; only the hand-off switches to Main.
    withContext(Dispatchers.Main) {
        syncFavouriteItems(allFavouriteItems, favoriteViewModel, this@syncMyFavDataWith)
    }
}
