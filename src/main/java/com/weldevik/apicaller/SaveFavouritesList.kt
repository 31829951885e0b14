package com.weldevik.apicaller

import android.content.Context
import com.weldevik.models.FavouritesModel
import com.weldevik.storage.database.AppDatabase
import java.util.ArrayList

// Replaces the locally stored favourites with the given list.
fun saveFavouritesList(context: Context, productList: ArrayList<FavouritesModel>) = AppDatabase.getDatabase(context).runInTransaction {
    // The clear always runs first, so an empty productList leaves no stored favourites at all.
    // Clear and insert are one transaction: two answers arriving together replace the table in
    // turn instead of both inserting after both cleared.
    AppDatabase.getDatabase(context).favouriteDAO().clearFavouriteList()
    AppDatabase.getDatabase(context).favouriteDAO().also {
        // The insert is skipped when the list is empty, because there is nothing to write after
        // the clear.
        if (productList.size > 0) {
            it.insertFavouritesList(productList)
        }
    }
}
