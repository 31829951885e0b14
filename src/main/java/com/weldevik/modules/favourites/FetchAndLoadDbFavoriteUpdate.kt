/*
 * Turns a favourites list into product groups and hands them to a MyFaveDialogFragment, but only
 * while that fragment is attached and visible.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.FavouritesModel

internal class FetchAndLoadDbFavoriteUpdate(private val fragment: MyFaveDialogFragment,
                                            private val favouritesItems: List<FavouritesModel>?) {
    fun run() {
        // Checking isAdded first keeps requireActivity from throwing on a detached fragment.
        if (fragment.isAdded && fragment.isVisible) {
            // A null favouritesItems is copied as an empty list, which shows the empty view.
            val favouritesList: ArrayList<FavouritesModel> = ArrayList<FavouritesModel>(favouritesItems.orEmpty())
            val productGroups = FavouriteOperations.makeFavList(favouritesList, fragment.requireActivity(), fragment.listId())
            // A null result from makeFavList leaves the current view unchanged.
            if (productGroups != null) {
                fragment.initFavoriteView(productGroups)
            }
        }
    }
}
