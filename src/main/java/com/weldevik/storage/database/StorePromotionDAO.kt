package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.StorePromotionModel

/**
 * Room generates the implementation of this DAO.
 */
@Dao
interface StorePromotionDAO {

    /**
     * IGNORE keeps existing rows on a key clash, so refreshed data needs clearPromotions first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPromotions(storePromotions:  ArrayList<StorePromotionModel>)

    /**
     * This method load the aisle names of the store promotions
     *
     * @return Aisle name list
     */
    @Query("SELECT sp.aisleName FROM store_promotion sp WHERE (sp.name != '' AND sp.productOffer != '' AND sp.aisleName != '' AND sp.merchandiseCategoryName != '') AND sp.name LIKE '%' || :searchQuery || '%' GROUP BY sp.aisleName ORDER BY sp.aisleName")
    fun getStorePromotionAisleList(searchQuery: String): List<String>

    /**
     * This method load the category names of the store promotions
     *
     * @return Category name list
     */
    @Query("SELECT sp.merchandiseCategoryName FROM store_promotion sp WHERE (sp.name != '' AND sp.productOffer != '' AND sp.aisleName != '' AND sp.merchandiseCategoryName != '') GROUP BY sp.merchandiseCategoryName ORDER BY sp.merchandiseCategoryName")
    fun getStorePromotionCategoryList(searchQuery: String): List<String>

    /**
     * This method load list of the shopping
     *
     * @param aisle Filter Categories
     * @return Shopping list
     */
    @Query(
        "SELECT sp.*, $shoppingListItemIdQuery, $shoppingListItemQuantity, $watchListItemIdQuery FROM store_promotion sp WHERE (sp.name != '' AND sp.productOffer != '' AND sp.aisleName != '' AND sp.merchandiseCategoryName != '') AND sp.aisleName = :aisle GROUP BY sp.merchandiseCategoryName ORDER BY sp.merchandiseCategoryName"
    )
    /**
     * Grouping by category yields one row per category, taken from an arbitrary member of that
     * group.
     */
    fun getStorePromotionsByAisleName(aisle: String, searchQuery: String): List<StorePromotionModel>

    /**
     * This method load list of the shopping
     *
     * @param merchandiseCategoryName Filter category
     * @return Shopping list
     */
    @Query(
        "SELECT sp.*, $shoppingListItemIdQuery, $shoppingListItemQuantity, $watchListItemIdQuery FROM store_promotion sp WHERE (sp.name != '' AND sp.productOffer != '' AND sp.aisleName != '' AND sp.merchandiseCategoryName != '') AND sp.merchandiseCategoryName = :merchandiseCategoryName AND sp.name LIKE '%' || :searchQuery || '%' GROUP BY sp.name ORDER BY starRating DESC"
    )
    /**
     * Grouping by name collapses duplicate names to one row before sorting by rating.
     */
    fun getStorePromotionsByCategoryName(merchandiseCategoryName: String, searchQuery: String): List<StorePromotionModel>


    /**
     * This method load list of the shopping
     *
     * @param storePromotionGroupId storePromotionGroupId
     * @return Shopping list
     */
    @Query("SELECT sp.*, $shoppingListItemIdQuery, $shoppingListItemQuantity, $watchListItemIdQuery FROM store_promotion sp WHERE (sp.name != '' AND sp.productOffer != '' AND sp.aisleName != '' AND sp.merchandiseCategoryName != '') AND sp.storePromotionGroupId = :storePromotionGroupId ORDER BY shoppingListItemId LIMIT 1")
    fun getChildProduct(storePromotionGroupId: Long): List<StorePromotionModel>

    /**
     * Lets callers decide whether promotions need to be loaded.
     */
    @Query("SELECT count(*) FROM store_promotion")
    fun getStorePromotionsCount(): Int

    /**
     * Run this before insertPromotions to refresh the data, because IGNORE would otherwise keep
     * old rows.
     */
    @Query("DELETE FROM store_promotion")
    fun clearPromotions()

    /**
     * Each subquery takes the first match, and gives NULL when nothing on the shopping or
     * favourite lists matches both code and name.
     */
    companion object {
        const val shoppingListItemIdQuery = "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId"
        const val shoppingListItemQuantity = "( SELECT quantity FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as quantity"
        const val watchListItemIdQuery = " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId"
    }
}
