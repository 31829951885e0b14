package com.weldevik.modules

import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.models.FavouritesModel

/**
 * Like the shopping list sync: only an empty local favourites list triggers a load of the
 * favourites from the server, which stores them locally.
 */
internal fun syncFavouriteItems(favouriteItems: List<FavouritesModel>, favouriteViewModel: FavouriteViewModel, mainActivity: MainActivity) {
    if (favouriteItems.isEmpty() && mainActivity.networkOn()) {
        favouriteViewModel.fetchFavorites(mainActivity.applicationContext, mainActivity.listId(), mainActivity.getBrowseStoreId())
    }
}
