/*
 * Room access to favorite_list, whose rows are told apart by productType: type 3 rows are looked
 * up and deleted by productCode, while types 0 to 2 are only counted. getAllFavouriteItems joins
 * shopping_list by productCode, so each favourite carries the matching shopping item id and
 * quantity.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.weldevik.models.FavouritesModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

@Dao
interface FavouriteDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = REPLACE)
    fun insertFavouritesList(favouritesItems: ArrayList<FavouritesModel>)

    @Insert(onConflict = REPLACE)
    fun insertFavouriteItem(favouritesItems: FavouritesModel)

    /**
     * This is a LEFT JOIN, so favourites with no shopping item get null shoppingListItemId and
     * quantity. A favourite whose productCode matches several shopping rows appears once per
     * match.
     */
    @Query("SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN shopping_list sl ON fl.productCode = sl.productCode")
    fun getAllFavouriteItems(): List<FavouritesModel>

    /**
     * Null when no type 3 row has this productCode; with several, LIMIT 1 picks one without a
     * defined order.
     */
    @Query("SELECT watchListItemId FROM favorite_list WHERE productCode = :productCode AND productType = 3 LIMIT 1")
    fun searchWatchListItem(productCode: String): Long?

    @Query("SELECT COUNT(watchListItemId) FROM favorite_list WHERE productCode = :productCode AND productType IN (0,1,2)")
    fun searchWatchListProduct(productCode: String): Long

    /**
     * Removes every type 3 row for the code; rows of other product types with the same code stay.
     */
    @Query("DELETE FROM favorite_list WHERE productCode = :productCode AND productType = 3")
    fun deleteFavouriteItem(productCode: String)

    @Query("UPDATE favorite_list SET productCode = :productCode WHERE watchListItemId = :watchListItemId")
    fun updateFavourite(watchListItemId: Long, productCode: String)

    @Query("DELETE FROM favorite_list")
    fun clearFavouriteList()

    @Query("SELECT watchListItemId FROM favorite_list WHERE productId = :productId")
    fun getFavProduct(productId: Long): Long


    companion object {

        private const val query = "SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN shopping_list sl ON fl.productCode = sl.productCode"
        private const val shoppingListItemQuery = "( SELECT sl.shoppingListItemId FROM shopping_list sl WHERE fl.productCode = sl.productCode) as shoppingListItemId"
        private const val shoppingQuantityQuery = "( SELECT sl.quantity FROM shopping_list sl WHERE fl.productCode = sl.productCode) as quantity"
    }

}
