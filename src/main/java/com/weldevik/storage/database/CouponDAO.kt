/*
 * Room queries over coupon_list, the local coupon cache, plus its link to shopping_list. Coupons
 * enter through insertCoupons and change state through clipCoupon, updateCoupon and
 * updateShoppingListItemId. Most reads keep unclipped, unexpired coupons whose title, descriptions
 * or brand contain a search text, then group them by category or by serverTags entries. Queries
 * that need the linked shopping item compute shoppingListItemId from
 * shopping_list.shoppingCoupon_couponId, so the link decides which coupons they hide.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.weldevik.models.CouponModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.WeldevikKeys.Companion.ID

@Dao
interface CouponDAO : JsonNames, WeldevikKeys {

    /**
     * Changes only activatedTimeStamp and leaves isClipped as it is, unlike clipCoupon; an unknown
     * couponId updates no row and raises no error.
     */
    @Query("UPDATE coupon_list SET activatedTimeStamp = :activatedTimeStamp WHERE couponId = :couponId")
    fun updateCoupon(couponId: Long, activatedTimeStamp: String)

    @Query("DELETE FROM coupon_list")
    fun clearCoupons()

    /**
     * A coupon whose key already exists is deleted and reinserted, so values set locally by
     * clipCoupon or updateCoupon are replaced by whatever the new object carries.
     */
    @Insert(onConflict = REPLACE)
    fun insertCoupons(coupons: ArrayList<CouponModel>)

    @Query("SELECT * FROM coupon_list c WHERE couponId = :couponId")
    fun fetchCoupon(couponId: Long): CouponModel?

    @Query("SELECT * FROM coupon_list c WHERE isClipped = 0 AND endDate > DATE('now') AND (title LIKE '%' || :sortKey || '%' OR shortDescription LIKE '%' || :sortKey || '%' OR brand LIKE '%' || :sortKey || '%' OR longDescription LIKE '%' || :sortKey || '%') ORDER BY $ID COLLATE NOCASE DESC")
    fun getKeyCoupons(sortKey: String): List<CouponModel>

    /**
     * endDate is compared as text with DATE('now'), which is today's UTC date as YYYY-MM-DD. A
     * coupon whose endDate is exactly today's bare date is therefore left out, while queries using
     * >= keep it.
     */
    @Query("SELECT COUNT(couponId) FROM coupon_list WHERE isClipped = 0 AND endDate > DATE('now')")
    fun fetchAllCouponCount(): Int

    /**
     * The search text is matched as a substring with LIKE, which SQLite treats as case-insensitive
     * for ASCII. An empty text matches every row with at least one non-null searched column.
     * Unranked coupons take MAX_RANK, so ranks 3, null and 1 come out as 1, 3, null.
     */
    @Query("SELECT * FROM coupon_list c WHERE isClipped = 0 AND endDate > DATE('now') AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY COALESCE(rank, $MAX_RANK) ASC")
    fun fetchAllCoupons(searchQuery: String): List<CouponModel>

    /**
     * Prefix match on productCode with no isClipped filter, so clipped coupons are returned too; a
     * % or _ inside productCode acts as a wildcard.
     */
    @Query("SELECT * FROM coupon_list c WHERE endDate > date('now') AND productCode LIKE :productCode || '%' ORDER BY $ID COLLATE NOCASE")
    fun fetchCouponsForProductCode(productCode: String): List<CouponModel>

    /**
     * One entry per distinct non-null categoryName among unclipped coupons still valid today that
     * match the search text; these are the values fetchCouponByCategoryName compares exactly.
     */
    @Query("SELECT DISTINCT categoryName FROM coupon_list c WHERE isClipped = 0 AND endDate >= date('now') AND categoryName IS NOT NULL AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY rank, $ID COLLATE NOCASE")
    fun getCouponCategoryList(searchQuery: String): List<String>

    /**
     * Same filter as getCouponCategoryList plus an exact categoryName. SQLite sorts NULL ranks
     * first in ascending order, so unranked coupons lead here, unlike in fetchAllCoupons.
     */
    @Query("SELECT * FROM coupon_list c WHERE isClipped = 0 AND endDate >= date('now') AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') AND categoryName = :categoryName ORDER BY rank, $ID COLLATE NOCASE")
    fun fetchCouponByCategoryName(searchQuery: String, categoryName: String): List<CouponModel>

    /**
     * The join with json_each yields one row per element of each coupon's serverTags array. A
     * coupon with NULL or an empty array therefore contributes no tag, and DISTINCT drops repeats
     * across coupons.
     */
    @Query("SELECT DISTINCT tagName FROM coupon_list, json_each(serverTags) c WHERE isClipped = 0 AND endDate >= date('now') AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') ORDER BY tagName, $ID COLLATE NOCASE")
    fun getCouponTagList(searchQuery: String): List<String>

    /**
     * Each matching coupon appears once, whatever the number of elements in its serverTags.
     */
    @Query("SELECT * FROM coupon_list c WHERE isClipped = 0 AND endDate >= date('now') AND (title LIKE '%' || :searchQuery || '%' OR shortDescription LIKE '%' || :searchQuery || '%' OR brand LIKE '%' || :searchQuery || '%' OR longDescription LIKE '%' || :searchQuery || '%') AND tagName = :tagName ORDER BY rank, $ID COLLATE NOCASE")
    fun fetchCouponByTagName(searchQuery: String, tagName: String): List<CouponModel>

    /**
     * Returns unclipped, unexpired coupons with exactly this productCode that no shopping_list row
     * points to; when several rows point to one coupon, the subquery is still non-null and the
     * coupon stays hidden. The CASE sorts by the larger of brandCode and subBrandCode, or by
     * brandCode when subBrandCode is NULL. For example, brandCode 5 with subBrandCode 8 sorts as
     * 8, and 9 with 8 sorts as 9. Pack size then breaks ties from largest down.
     */
    @Query("""
        SELECT * FROM (SELECT couponId, title, shortDescription, longDescription, startDate, endDate, merchandiseTypeDescription, type, 
        divisionId, familyId, categoryId, storeNumber, productCode, manufacturerCouponName, companyId, barcode, manufacturerCode, barcodePurpose,
        barcodeType, expirationDate, brandCode, subBrandCode, packSize, manufacturerId, rewardPoint, categoryName, isClipped, activatedTimeStamp,
        isClippable, pointRequirement, serverTags, brandImage, backgroundColor, infoColor,
        (SELECT shoppingListItemId FROM shopping_list sl WHERE c.couponId = sl.shoppingCoupon_couponId) as shoppingListItemId 
            FROM coupon_list c WHERE productCode = :productCode AND (shoppingListItemId IS NULL OR shoppingListItemId NOT NULL) AND isClipped = 0 AND endDate > date('now')) c 
        WHERE c.shoppingListItemId IS NULL
         ORDER BY CASE 
               WHEN (brandCode > subBrandCode OR subBrandCode IS NULL) THEN brandCode
               WHEN subBrandCode IS NOT NULL THEN subBrandCode
            END, $PACK_SIZE DESC""")
    fun fetchCouponsByCondition(productCode: String): List<CouponModel>

    /**
     * Hides coupons already linked from shopping_list through shoppingListItemIdQuery and keeps
     * those whose tagName starts with the given tag; an empty tag keeps every non-null tagName.
     */
    @Query("SELECT couponId, title, shortDescription, longDescription, startDate, endDate, merchandiseTypeDescription, type, " +
            "divisionId, familyId, categoryId, storeNumber, productCode, manufacturerCouponName, companyId, barcode, manufacturerCode, barcodePurpose, " +
            "barcodeType, expirationDate, brandCode, subBrandCode, packSize, manufacturerId, rewardPoint, categoryName, isClipped, activatedTimeStamp, isClippable, pointRequirement, serverTags, brandImage, backgroundColor, infoColor, $shoppingListItemIdQuery" +
            " FROM coupon_list c WHERE isClipped = 0 AND endDate >= date('now') AND shoppingListItemId IS NULL AND tagName LIKE :tag || '%' ORDER BY $ID COLLATE NOCASE")
    fun fetchTagCoupons(tag: String): List<CouponModel>

    /**
     * Points the shopping_list row at couponId; once linked, fetchCouponsByCondition and
     * fetchTagCoupons stop returning that coupon.
     */
    @Query("UPDATE shopping_list SET shoppingCoupon_couponId = :couponId WHERE shoppingListItemId = :shoppingListItemId")
    fun updateShoppingListItemId(couponId: Long, shoppingListItemId: Long)

    /**
     * Setting isClipped to 1 drops the coupon from every isClipped = 0 query, while fetchCoupon,
     * fetchCouponsForProductCode and listCouponsByProductId still return it.
     */
    @Query("UPDATE coupon_list SET isClipped = 1, activatedTimeStamp = :activatedTimeStamp WHERE couponId = :couponId")
    fun clipCoupon(couponId: Long, activatedTimeStamp: String)

    /**
     * Coupons one of whose product codes is among [productIds] and whose store expiry (either
     * "yyyy-MM-dd HH:mm:ss" or "MM/dd/yyyy HH:mm:ss") lies after [currentTime] in epoch ms; a coupon
     * without an expiry counts as current. Each coupon carries the matched id as uniqueId.
     */
    @Query("SELECT c.couponId, codes.value AS uniqueId FROM coupon_list c, json_each(c.arrayOfProductCodes) codes WHERE codes.value IN (:productIds) AND (IFNULL(c.expirationStoreTimestamp, '') = '' OR (CASE WHEN instr(c.expirationStoreTimestamp, '-') > 0 THEN strftime('%s', c.expirationStoreTimestamp) ELSE strftime('%s', substr(c.expirationStoreTimestamp, 7, 4) || '-' || substr(c.expirationStoreTimestamp, 1, 2) || '-' || substr(c.expirationStoreTimestamp, 4, 2) || substr(c.expirationStoreTimestamp, 11)) END) * 1000 > :currentTime) ORDER BY c.rank")
    fun listCouponsByProductId(productIds: List<String>, currentTime: Long): List<CouponModel>


    companion object {
        // Rank given to coupons without one, so they sort after every ranked coupon.
        const val MAX_RANK = Int.MAX_VALUE
        // Pack size column, the second sort key of fetchCouponsByCondition.
        const val PACK_SIZE = "packSize"
        // Correlated subquery that needs the outer query to alias coupon_list as c; it yields the
        // id of a shopping_list row linked to the coupon, or NULL when there is none.
        const val shoppingListItemIdQuery =
            "(SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId"
    }
}
