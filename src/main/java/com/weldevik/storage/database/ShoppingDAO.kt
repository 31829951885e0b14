package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

/**
 * Room generates the SQL implementation for this interface. Every query built on
 * shoppingListBaseQuery must declare a listId parameter, because that base text binds :listId.
 */
@Dao
interface ShoppingDAO : JsonNames, WeldevikKeys {

    /**
     * Removes rows from every list, not just one, and includes rows still flagged is_offline that
     * have not been sent.
     */
    @Query("DELETE FROM shopping_list")
    fun clearShoppingList()

    /**
     * Removes every row of one list, offline rows included; the other lists keep theirs.
     */
    @Query("DELETE FROM shopping_list WHERE listId = :listId")
    fun clearShoppingList(listId: Long)

    /**
     * Drops only the pending offline rows of one list. This is typically done after they have been
     * synced.
     */
    @Query("DELETE FROM shopping_list WHERE is_offline = 1 AND listId = :listId")
    fun clearShoppingListOffline(listId: Long)

    /**
     * Hard-deletes rows that were soft-deleted (is_delete = 1) in this list.
     */
    @Query("DELETE FROM shopping_list WHERE is_delete = 1 AND listId = :listId")
    fun clearCompletedList(listId: Long)

    /**
     * Marks every open, non-deleted item complete and flags it offline so it is picked up for
     * sync. Rows already completed keep their completed_by_customer.
     */
    @Query("UPDATE shopping_list SET is_completed = 1, is_offline = 1, completed_by_customer = :customerId WHERE is_completed = 0 AND listId = :listId AND is_delete != 1")
    fun completeAllShoppingListOffline(listId: Long, customerId: Long)

    /**
     * This method used for insert the list of shopping
     *
     * @param shoppingList ShoppingItem list
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShoppingList(shoppingList: ArrayList<ShoppingItem>)

    /**
     * This method used for insert the shoppingItem
     *
     * @param shoppingList ShoppingItem
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShoppingItem(shoppingList: ShoppingItem)

    /**
     * This method used for update the shoppingItem
     *
     * @param shoppingItem ShoppingItem
     *
     * @return it will give the count of updated shopping items
     */
    @Update
    fun updateShoppingItem(shoppingItem : ShoppingItem) : Int

    /**
     * This method use to delete shopping item data
     * @param  shoppingItem ShoppingItem
     */
    @Delete
    fun deleteShoppingItem(shoppingItem: ShoppingItem)

    /**
     * This method use to delete shopping item data
     * @param couponId couponId
     */
    @Query("DELETE FROM shopping_list WHERE shoppingCoupon_couponId = :couponId AND listId = :listId")
    fun deleteShoppingCoupon(listId: Long, couponId : Long)

    /**
     * This method use to delete shopping item data
     * @param couponId couponId
     */
    @Query("UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE shoppingCoupon_couponId = :couponId AND listId = :listId")
    fun softDeleteShoppingCoupon(listId: Long, couponId : Long)

    /**
     * This method use to delete shopping item data
     * @param shoppingListItemId shoppingListItemId
     */
    @Query("UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE shoppingListItemId = :shoppingListItemId")
    fun softDeleteShoppingItem(shoppingListItemId: Long)


    /**
     * This method use to delete shopping item data
     * @param productCode productCode
     */
    @Query("DELETE FROM shopping_list WHERE productCode = :productCode AND listId = :listId")
    fun deleteShoppingProduct(listId: Long, productCode: String)

    /**
     * This method use to delete shopping item data
     * @param productCode productCode
     */
    @Query("UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE productCode = :productCode AND listId = :listId")
    fun softDeleteShoppingProduct(listId: Long, productCode : String)


    /**
     * This method use to delete shopping item data
     * @param storePromotionGroupId storePromotionGroupId
     */
    @Query("DELETE FROM shopping_list WHERE storePromotionGroupId = :storePromotionGroupId AND listId = :listId")
    fun deleteShoppingPromotion(listId: Long, storePromotionGroupId: Long)

    /**
     * This method use to delete shopping item data
     * @param storePromotionGroupId storePromotionGroupId
     */
    @Query("UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE storePromotionGroupId = :storePromotionGroupId AND listId = :listId")
    fun softDeleteShoppingPromotion(listId: Long, storePromotionGroupId: Long)

    /**
     * This method use to delete shopping item data
     * @param name name
     */
    @Query("DELETE FROM shopping_list WHERE name = :name AND listId = :listId")
    fun deleteShoppingByName(listId: Long, name: String)


    /**
     * This method use to delete shopping item data
     * @param name name
     */
    @Query("UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE name = :name AND listId = :listId")
    fun softDeleteShoppingByName(listId: Long, name: String)

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " ORDER BY CASE :sortKey WHEN 'aisleSortKey' THEN aisleSortKey WHEN 'categorySortKey' THEN categorySortKey END, name")
    fun getActiveShoppingList(listId: Long, sortKey: String): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " ORDER BY aisleSortKey")
    fun getActiveShoppingListSortByAisleKey(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " ORDER BY categorySortKey")
    fun getActiveShoppingListSortByCategoryKey(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " AND (is_completed = 1) ORDER BY CASE :sortKey WHEN 'aisleSortKey' THEN aisleSortKey WHEN 'categorySortKey' THEN categorySortKey END, name")
    fun getCompletedList(listId: Long, sortKey: String): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " AND (is_completed = 1) ORDER BY aisleSortKey")
    fun getCompletedListSortByAisleKey(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " AND (is_completed = 1) ORDER BY categorySortKey")
    fun getCompletedListSortByCategoryKey(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " ORDER BY name")
    fun getAllShoppingItems(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery + " ORDER BY classType ASC")
    fun getActiveShoppingProducts(listId: Long, sortKey: String): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query("SELECT * FROM shopping_list WHERE (listId= :listId AND is_delete != 1 AND (classType = 1 OR classType = 2)) ORDER BY name")
    fun getAllShoppingProductsOnly(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListCouponBaseQuery + " ORDER BY classType ASC")
    fun getClipCoupons(listId: Long, sortKey: String): List<ShoppingItem>

    /**
     * This method marks the matching shopping items as checked by the given customer
     *
     * @return count of updated shopping items
     */
    @Query("UPDATE shopping_list SET isCheckedBy = :checkedByCustomerId, checkedByCustomerId = :checkedByCustomerId WHERE name = :whereClause AND is_completed = 0 AND listId = :listId")
    fun updateCheckedByCustomerId(listId: Long, whereClause: String, checkedByCustomerId: Long): Int

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query(shoppingListBaseQuery)
    fun getShoppingList(listId: Long): List<ShoppingItem>

    /**
     * This method load list of the shopping
     *
     * @param searchText item name to retrieve
     * @return Shopping list
     */
    @Query("SELECT * FROM shopping_list WHERE name = :searchText AND listId = :listId")
    fun getShoppingItemByName(listId: Long, searchText: String): ShoppingItem

    /**
     * This method load list of the shopping
     *
     * @param freeText free text item name to retrieve
     * @return Shopping list id
     */
    @Query(
        "SELECT shoppingListItemId FROM shopping_list WHERE classType=4 AND name = :freeText "
    )
    /**
     * Matches across all lists, because listId is not filtered. If several rows share the name,
     * Room returns the first row SQLite yields.
     */
    fun getShoppingListIDByFreeText(freeText: String): Long

    /**
     * This method load list of the shopping
     *
     * @param listId you list Id to retrieve
     * @param couponId coupon ID to retrieve
     * @return Shopping list
     */
    @Query(
        "SELECT s.* FROM shopping_list s WHERE ( listId = :listId AND shoppingCoupon_couponId = :couponId)"
    )
    /**
     * Unlike the base query, this does not exclude soft-deleted rows.
     */
    fun getShoppingItemByCoupon(listId: Long, couponId: Long): ShoppingItem

    /**
     * This method load list of the shopping
     *
     * @param listId you list Id to retrieve
     * @param productCode item productCode to retrieve
     * @return Shopping list
     */
    @Query(
        shoppingListBaseQuery + " AND ( productCode = :productCode)"
    )
    /**
     * Appends to the base WHERE, so soft-deleted rows are excluded and the computed category,
     * watch-list and coupon-count columns are filled.
     */
    fun getShoppingItemByProduct(listId: Long, productCode: String): ShoppingItem

    /**
     * This method load list of the shopping
     *
     * @param productId item id to retrieve
     * @return Shopping list
     */
    @Query(
        "SELECT s.* FROM shopping_list s WHERE ( shoppingListItemId = :productId)"
    )
    /**
     * Maps a shopping_list row onto ProductModel; Room fills only the columns whose names match
     * fields.
     */
    fun getShoppingListProduct(productId: Long): ProductModel

    /**
     * This method load list of the shopping
     *
     * @param productId item id to retrieve
     * @return Shopping list
     */
    @Query(
        "SELECT listId FROM shopping_list  WHERE ( shoppingListItemId = :productId)"
    )
    /**
     * Lets a caller find which list owns an item when only the item id is known.
     */
    fun getShoppingListIDByProduct(productId: Long): Long

    /**
     * This method load list of the shopping
     *
     * @param listId you list Id to retrieve
     * @param name item name to retrieve
     * @return Shopping list
     */
    @Query(
        "SELECT s.* FROM shopping_list s WHERE (listId = :listId AND storePromotionGroupId = :storePromotionGroupId AND classType = 3 AND name = :name)"
    )
    /**
     * classType = 3 restricts the match to promotion rows; name and group id must both match.
     */
    fun getShoppingItemByStorePromotionGroup(listId: Long, name: String, storePromotionGroupId: Long): ShoppingItem

    /**
     * This method load list of the shopping
     * @return Shopping list
     */
    @Query("SELECT count(*) FROM shopping_list WHERE listId= :listId AND is_completed =0 AND is_delete != 1")
    fun getActiveShoppingCount(listId: Long, sortKey: String): Int

    /**
     * Counts rows whatever their is_delete flag, so soft-deleted completed items are included.
     */
    @Query("SELECT count(*) FROM shopping_list WHERE listId= :listId AND is_completed =1")
    fun getCompletedListCount(listId: Long): Int

    /**
     * A couponId of 0 means the row carries no coupon.
     */
    @Query("SELECT count(*) FROM shopping_list WHERE listId= :listId AND shoppingCoupon_couponId != 0 AND is_completed=1")
    fun getCompletedCouponsCount(listId: Long): Int

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query("SELECT *, 'App User' as purchased_by_customer FROM shopping_list where is_offline = 1 AND listId= :listId")
    fun getOfflineShoppingItems(listId: Long): List<ShoppingItem>

    /**
     *
     * @param whereClause item name to match
     * @return count of updated shopping items
     */
    @Query("UPDATE shopping_list SET shoppingListItemId = :shoppingListItemId WHERE name = :whereClause AND listId = :listId")
    fun updateShoppingListItemId(listId: Long, whereClause: String, shoppingListItemId: Long): Int

    /**
     * Adds to the stored quantity rather than replacing it, so pass a negative value to decrease.
     * The update affects every list holding this productId.
     */
    @Query("UPDATE shopping_list SET quantity =quantity + :quantity WHERE productId = :productId")
    fun updateShoppingByProductId(productId: Long, quantity: Int): Int

    /**
     * Scoped by listId, so the same product in another list keeps its own server id.
     */
    @Query("UPDATE shopping_list SET shoppingListItemId = :shoppingListItemId WHERE productCode = :productCode AND listId = :listId")
    fun updateShoppingListItemIdByProduct(listId: Long, productCode: String, shoppingListItemId: Long): Int

    /**
     * Compares freeTextGroupId, not name, despite the parameter name.
     */
    @Query("UPDATE shopping_list SET shoppingListItemId = :shoppingListItemId WHERE freeTextGroupId = :freeText AND listId = :listId")
    fun updateShoppingListItemIdByFreeText(listId: Long, freeText: String, shoppingListItemId: Long): Int

    /**
     * Also scoped by listId, like the other id back-fill updates.
     */
    @Query("UPDATE shopping_list SET shoppingListItemId = :shoppingListItemId WHERE shoppingCoupon_couponId = :couponId AND listId = :listId")
    fun updateShoppingListItemIdByCoupon(listId: Long, couponId: Long, shoppingListItemId: Long): Int

    /**
     * Also scoped by listId, like the other id back-fill updates.
     */
    @Query("UPDATE shopping_list SET shoppingListItemId = :shoppingListItemId WHERE storePromotionGroupId = :storePromotionGroupId AND listId = :listId")
    fun updateShoppingListItemIdByFlyer(listId: Long, storePromotionGroupId: Long, shoppingListItemId: Long): Int

    /**
     * This method load list of the shopping
     *
     * @return Shopping list
     */
    @Query("SELECT *, 'App User' as purchased_by_customer FROM shopping_list WHERE is_completed=1 AND couponCount != 0 AND listId= :listId")
    fun getCompletedCouponsList(listId: Long, sortKey : String): List<ShoppingItem>

    companion object {

        // A correlated subquery that gives NULL when the category is not cached.
        const val getCategoryCodeQuery = "( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode"
        // The result is NULL when the product is not on the favourite list. SQLite takes the first
        // row if the product appears more than once.
        const val getWatchListItemId = " ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId"
        // A substring LIKE is used, so a code that is contained in a longer code also counts. For
        // example, "12" matches an array holding "3124". An empty productCode matches every
        // coupon.
        const val getCouponCountQuery = "( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount"
        // No query in this DAO references this fragment.
        const val getCouponsTagsQuery = "( SELECT c.tags FROM coupon_list c WHERE s.shoppingCoupon_couponId=c.couponId ) as tags"

        // Its WHERE ends with a closing parenthesis, so callers can append " AND (...)" or " ORDER
        // BY ..." directly.
        const val shoppingListBaseQuery = "SELECT s.* , $getCategoryCodeQuery, $getWatchListItemId, $getCouponCountQuery FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 )"
        const val shoppingListCouponBaseQuery = "SELECT s.* FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 )"

    }
}
