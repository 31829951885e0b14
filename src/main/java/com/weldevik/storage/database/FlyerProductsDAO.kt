/*
 * Room queries over flyer_products, the products of each weekly flyer. Reads either stay within
 * one weeklyAdFlyerId or span all flyers, and share one search filter: the text must occur in the
 * title, either description or brandName. The category lists give the names that
 * getFlyerProductsByWeeklyId and getAllFlyerProducts then match exactly. Quantities are written
 * per storePromotionGroupId or for the whole table.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.weldevik.models.FlyerProductModel
import com.weldevik.variable.WeldevikKeys.Companion.ID

@Dao
interface FlyerProductsDAO {

    /**
     * Room binds :weeklyAdFlyerId, :categoryName and :searchQuery by name, so the Kotlin parameter
     * order need not follow the SQL.
     */
    @Query("SELECT * FROM flyer_products WHERE weeklyAdFlyerId = :weeklyAdFlyerId AND categoryName = :categoryName AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY $ID COLLATE NOCASE")
    fun getFlyerProductsByWeeklyId(categoryName: String, weeklyAdFlyerId: Long, searchQuery: String): List<FlyerProductModel>

    /**
     * Categories of one flyer that have a matching product; unlike most queries here, the order is
     * descending and not case-insensitive.
     */
    @Query("SELECT DISTINCT categoryName FROM flyer_products WHERE weeklyAdFlyerId = :weeklyAdFlyerId AND categoryName IS NOT NULL AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY $ID DESC")
    fun getFlyerCategoryByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String): List<String>

    /**
     * json_each turns each serverTags array into one row per element, so products with NULL or
     * empty serverTags add no tag.
     */
    @Query("SELECT DISTINCT tagName FROM flyer_products, json_each(serverTags) c WHERE weeklyAdFlyerId = :weeklyAdFlyerId AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY tagName, $ID COLLATE NOCASE")
    fun getFlyerTagListByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String): List<String>

    /**
     * Updates every row with this storePromotionGroupId, in all flyers, not a single product.
     */
    @Query("UPDATE flyer_products SET quantity = :quantity WHERE storePromotionGroupId = :storePromotionGroupId")
    fun updateFlyerProductQty(quantity: Int, storePromotionGroupId: Long)

    /**
     * Sets one quantity on every row of the table, whichever flyer it belongs to.
     */
    @Query("UPDATE flyer_products SET quantity = :quantity")
    fun resetAllFlyerProductQty(quantity: Int)

    @Query("DELETE FROM flyer_products")
    fun clearFlyerProducts()

    @Insert(onConflict = REPLACE)
    fun insertFlyerProducts(flyerProducts: ArrayList<FlyerProductModel>)

    /**
     * position is compared with isClipped, so passing 0 returns the flyer's unclipped products and
     * 1 its clipped ones.
     */
    @Query("SELECT * FROM flyer_products WHERE weeklyAdFlyerId = :weeklyAdFlyerId AND isClipped = :position ORDER BY $ID COLLATE NOCASE")
    fun getFlyerProducts(weeklyAdFlyerId: Long, position: Int): List<FlyerProductModel>

    /**
     * Across every flyer: the distinct non-null category names that have a product matching the
     * search text.
     */
    @Query("SELECT DISTINCT categoryName FROM flyer_products WHERE categoryName IS NOT NULL AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY $ID COLLATE NOCASE")
    fun getFlyerAllCategory(searchQuery: String): List<String>

    @Query("SELECT * FROM flyer_products WHERE categoryName = :categoryName AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY $ID COLLATE NOCASE")
    fun getAllFlyerProducts(categoryName: String, searchQuery: String): List<FlyerProductModel>

    @Query("SELECT DISTINCT tagName FROM flyer_products, json_each(serverTags) c WHERE (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brandName LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY tagName, $ID COLLATE NOCASE")
    fun getFlyerAllTagList(searchQuery: String): List<String>

    /**
     * COUNT returns 0 rather than null when the flyer has no rows.
     */
    @Query("SELECT COUNT(weeklyAdFlyerId) FROM flyer_products WHERE weeklyAdFlyerId = :weeklyAdFlyerId")
    fun checkProductsByWeeklyId(weeklyAdFlyerId: Long): Int


    companion object {
        /**
         * Correlated subquery for a query that aliases flyer_products as fp; it yields the id of
         * the shopping_list row sharing the product's shoppingFlyer_storePromotionGroupId, or
         * NULL.
         */
        const val shoppingListItemIdQuery =
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingFlyer_storePromotionGroupId= fp.shoppingFlyer_storePromotionGroupId ) as shoppingListItemId"
    }
}
