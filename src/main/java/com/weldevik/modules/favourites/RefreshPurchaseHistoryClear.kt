/*
 * Empties a FavouritesFragment's purchase view by passing null instead of product groups.
 */
package com.weldevik.modules.favourites

internal class RefreshPurchaseHistoryClear(private val fragment: FavouritesFragment) {
    fun run() {
        fragment.initPurchaseView(null)
    }
}
