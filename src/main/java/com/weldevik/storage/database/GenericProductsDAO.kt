/*
 * Room queries that offer generic products not yet placed on the shopping list. Each is joined to
 * its free_text_list entry by genericCategoryCode and collapsed to one row per code. Every
 * returned row carries a customProductId one above the largest in shopping_list, or 5000000 when
 * there is none.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.weldevik.models.GenericAndFreeTextModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

@Dao
interface GenericProductsDAO : JsonNames, WeldevikKeys {

    /**
     * MAX over an empty shopping_list or all-NULL values is NULL, so COALESCE gives 5000000; with
     * a largest id of 5000007 the value is 5000008. The subquery is not correlated, so every row
     * gets the same number. GROUP BY leaves SQLite free to take the free_text_list columns from
     * any one row of the group.
     */
    @Query("SELECT COALESCE((SELECT MAX(customProductId) + 1 FROM shopping_list), 5000000) as customProductId, gl.barcodeImage, fl.barcodeImage as productCodeImage, gl.name, fl.productCode, fl.title, fl.productId FROM genericProducts_list gl LEFT JOIN free_text_list fl ON gl.genericCategoryCode = fl.genericCategoryCode WHERE gl.shoppingListItemId IS NULL GROUP BY gl.genericCategoryCode")
    fun fetchGenericProducts(): List<GenericProductsModel>

    @Insert(onConflict = REPLACE)
    fun insertGenericProducts(genericProducts: ArrayList<GenericProductsModel>)

    @Query("DELETE FROM genericProducts_list")
    fun clearGenericProducts()

    /**
     * Like fetchGenericProducts, but filtered by a substring of gl.name and returning every
     * genericProducts_list column.
     */
    @Query("SELECT COALESCE((SELECT MAX(customProductId) + 1 FROM shopping_list), 5000000) as customProductId, gl.*, fl.title, fl.productId FROM genericProducts_list gl LEFT JOIN free_text_list fl ON gl.genericCategoryCode = fl.genericCategoryCode WHERE gl.shoppingListItemId IS NULL AND gl.name LIKE '%' || :searchQuery || '%' GROUP BY gl.genericCategoryCode")
    fun searchGenericProducts(searchQuery: String): List<GenericProductsModel>

    /**
     * Returns the first grouped row, or null when no name matches.
     */
    @Query("SELECT COALESCE((SELECT MAX(customProductId) + 1 FROM shopping_list), 5000000) as customProductId, gl.barcodeImage, fl.barcodeImage as productCodeImage, gl.name, fl.productCode, fl.title, fl.productId FROM genericProducts_list gl LEFT JOIN free_text_list fl ON gl.genericCategoryCode = fl.genericCategoryCode WHERE gl.shoppingListItemId IS NULL AND gl.name LIKE '%' || :searchQuery || '%' GROUP BY gl.genericCategoryCode")
    fun searchGenericProduct(searchQuery: String): GenericProductsModel?

    @Query("""SELECT gl.genericCategoryCode, gl.barcodeImage, fl.barcodeImage as productCodeImage, gl.name, fl.productCode, fl.title, fl.productId,
        COALESCE((SELECT MAX(customProductId) + 1 FROM shopping_list), 5000000) as customProductId FROM genericProducts_list gl LEFT JOIN free_text_list fl ON 
        gl.genericCategoryCode = fl.genericCategoryCode WHERE gl.genericCategoryCode = :genericCategoryCode AND fl.productId = :productId limit 1""")
    /**
     * The fl.productId condition in WHERE drops generic rows with no free_text_list match, since
     * their fl columns are NULL; null is returned when nothing matches.
     */
    fun getGenericAndFreeTextProduct(genericCategoryCode: String, productId: Long): GenericAndFreeTextModel?

}
