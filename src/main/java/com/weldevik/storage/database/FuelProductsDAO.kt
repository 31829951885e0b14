/*
 * Room queries over fuel_products_list, grouped by aisle or by categoryName and narrowed by a
 * shared search filter on name, brand or product code. All of them sort case-insensitively by the
 * column named by DESCRIPTION. getFuelProductsByCategoryName also reports, per product, any
 * shopping_list or favorite_list row with the same productCode and name.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.FuelProductModel
import com.weldevik.variable.WeldevikKeys.Companion.DESCRIPTION

@Dao
interface FuelProductsDAO {

    /**
     * A product matches when its name or brand contains the text, or when its productCode without
     * the last two characters equals the text exactly. For code 12345678, the query 123456 matches
     * but 1234 does not.
     */
    @Query("SELECT * FROM fuel_products_list sp WHERE aisle = :aisle AND (name LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR SUBSTR(productCode,1,length(productCode) - 2) = :searchQuery) ORDER BY $DESCRIPTION COLLATE NOCASE")
    fun getFuelProductsByAisleName(aisle: String, searchQuery: String): List<FuelProductModel>

    @Query("SELECT DISTINCT aisle FROM fuel_products_list sp WHERE aisle is NOT NULL AND (name LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR SUBSTR(productCode,1,length(productCode) - 2) = :searchQuery) ORDER BY $DESCRIPTION COLLATE NOCASE")
    fun getFuelProductsAisleList(searchQuery: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuelProducts(fuelProducts: ArrayList<FuelProductModel>)

    @Query("DELETE FROM fuel_products_list")
    fun clearFuelProducts()

    /**
     * COUNT of a column skips NULL values, so rows without a storePromotionId are not counted.
     */
    @Query("SELECT COUNT(storePromotionId) FROM fuel_products_list")
    fun getFuelProductsCount(): Int

    @Query("SELECT DISTINCT categoryName FROM fuel_products_list sp WHERE categoryName is NOT NULL AND (name LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR SUBSTR(productCode,1,length(productCode) - 2) = :searchQuery) ORDER BY $DESCRIPTION COLLATE NOCASE")
    fun getFuelProductsCategoryList(searchQuery: String): List<String>

    /**
     * Both subqueries need the table alias sp and match on productCode and name together; each
     * gives NULL when no row matches.
     */
    @Query("SELECT *, $shoppingListItemIdQuery, $watchListItemIdQuery FROM fuel_products_list sp WHERE categoryName = :merchandiseCategoryName AND (name LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR SUBSTR(productCode,1,length(productCode) - 2) = :searchQuery) ORDER BY $DESCRIPTION COLLATE NOCASE")
    fun getFuelProductsByCategoryName(merchandiseCategoryName: String, searchQuery: String): List<FuelProductModel>


    companion object {
        const val watchListItemIdQuery =
            " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId"
        const val shoppingListItemIdQuery =
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId"
    }
}
