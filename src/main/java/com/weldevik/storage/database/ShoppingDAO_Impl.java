/*
 * Keeps the shopping_list table in SQLite through Room and maps its rows to and from ShoppingItem
 * and ProductModel objects. The constructor builds an insert adapter, an update adapter, a delete
 * adapter and one reusable statement per bulk write. Each write method acquires its statement,
 * binds arguments, runs it inside its own transaction and releases it. Each read binds a pooled
 * RoomSQLiteQuery, walks the cursor and fills a fresh model per row through one shared converter
 * that looks columns up by name. __bindShoppingItem fixes the order of all 117 stored columns,
 * including the derived state columns that the filters, soft deletes and re-keying statements
 * match on.
 */
package com.weldevik.storage.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.CouponModel;
import com.weldevik.models.ProductModel;
import com.weldevik.models.ShoppingItem;
import com.weldevik.models.WeeklyAdFlyerModel;
import com.weldevik.modules.shopping.FreeTextItem;
import com.weldevik.utils.GetProductType;
import com.weldevik.variable.ProductType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the shopping list table (shopping_list). The queries are the DAO's own; a row holds
 * the ShoppingItem with its flyer, coupon and free text embedded (shoppingFlyer_, shoppingCoupon_,
 * shoppingFreeText_ columns) and the list state columns the queries use (is_delete, is_offline,
 * is_completed, completed_by_customer, isCheckedBy, classType, freeTextGroupId, storePromotionGroupId).
 */
public final class ShoppingDAO_Impl implements ShoppingDAO {
  /**
   * Database that every adapter, shared statement and query of this class is bound to. The
   * constructor hands it to each adapter and statement once, and each method opens its
   * transactions and cursors on it.
   */
  private final RoomDatabase __db;
  /**
   * Insert adapter used by both insert methods. Its statement is INSERT OR REPLACE, so inserting
   * an item that collides with a stored row on a unique key overwrites that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<ShoppingItem> __insertionAdapterOfShoppingItem;
  /**
   * Update adapter: rewrites all 117 stored columns of the row whose shoppingListItemId equals the
   * item's, and reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __updateAdapterOfShoppingItem;
  /**
   * Delete adapter that matches on shoppingListItemId alone; no other field of the passed item
   * takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __deletionAdapterOfShoppingItem;
  /**
   * Each shared statement below holds one fixed SQL text. acquire hands out the cached compiled
   * statement when it is free, and release marks it free again, so every method that acquires one
   * releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearShoppingList;
  private final SharedSQLiteStatement __preparedStmtOfClearShoppingListOfList;
  private final SharedSQLiteStatement __preparedStmtOfClearShoppingListOffline;
  private final SharedSQLiteStatement __preparedStmtOfClearCompletedList;
  private final SharedSQLiteStatement __preparedStmtOfCompleteAllShoppingListOffline;
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingCoupon;
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingCoupon;
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingItem;
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingProduct;
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingProduct;
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingPromotion;
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingPromotion;
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingByName;
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingByName;
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckedByCustomerId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingByProductId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemIdByProduct;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemIdByFreeText;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemIdByCoupon;
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemIdByFlyer;
  /**
   * Turns the two BigDecimal price fields into strings for storage and back. __bindShoppingItem
   * writes with toStringValue and the row converter reads with toBigDecimalValue.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();
  /**
   * Turns tag lists into strings and back, for both the product tags column and the embedded
   * coupon's tags column.
   */
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();
  /**
   * Turns the flyer page list into a string for shoppingFlyer_pageList and back into the model's
   * type on read.
   */
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  /**
   * Builds every adapter and shared statement up front. None of them runs SQL here; their
   * statements are compiled on first use.
   */
  public ShoppingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On a unique-key collision, INSERT OR REPLACE deletes the stored row and inserts this one.
    // Callers can therefore insert an item again to replace it in full.
    this.__insertionAdapterOfShoppingItem = new EntityInsertionAdapter<ShoppingItem>(__db) {
      @Override
      protected String createQuery() {
        // The column list and its 117 placeholders must keep the exact order __bindShoppingItem
        // binds. Adding a column means adding it here, in the UPDATE text and in the binder, all
        // at the same position.
        return "INSERT OR REPLACE INTO `shopping_list` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`aisleName`,`title`,`name2Label`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`image`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`descriptions`,`fixtureId`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`startTimestamp`,`modifiedTimestamp`,`shoppingListItemId`,`listId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`storePromotionRules`,`rank`,`distance`,`productDetailShareableLink`,`score`,`sourceId`,`tags`,`targetShoppingListItemId`,`productUpc`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`,`shoppingCoupon_couponId`,`shoppingCoupon_title`,`shoppingCoupon_expirationTimestamp`,`shoppingCoupon_expirationStoreTimestamp`,`shoppingCoupon_isRedeemed`,`shoppingCoupon_isActivated`,`shoppingCoupon_categorySortKey`,`shoppingCoupon_text2ClipCode`,`shoppingCoupon_arrayOfProductCodes`,`shoppingCoupon_rank`,`shoppingCoupon_validLoyalty`,`shoppingCoupon_mediaPath`,`shoppingCoupon_merchandiseCategoryCode`,`shoppingCoupon_merchandiseCategoryId`,`shoppingCoupon_detailMediaPath`,`shoppingCoupon_name`,`shoppingCoupon_merchandiseCategoryName`,`shoppingCoupon_description`,`shoppingCoupon_rules`,`shoppingCoupon_activatedTimestamp`,`shoppingCoupon_redemptionStoreTimestamp`,`shoppingCoupon_hasProductCodes`,`shoppingCoupon_couponClippable`,`shoppingCoupon_campaignImpressionId`,`shoppingCoupon_tags`,`shoppingCoupon_timestamp`,`shoppingCoupon_shoppingListItemId`,`shoppingCoupon_isClippable`,`shoppingCoupon_pointRequirement`,`shoppingFreeText_freeText`,`shoppingFreeText_freeTextMerchandiseCategoryId`,`shoppingFreeText_freeTextAisleId`,`shoppingFreeText_freeTextPrice`,`shoppingFreeText_freeTextAisle`,`shoppingFreeText_freeTextMerchandiseCategoryName`,`is_delete`,`is_offline`,`is_completed`,`completed_by_customer`,`isCheckedBy`,`classType`,`freeTextGroupId`,`storePromotionGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        // Fills parameters 1 to 117 of the new row from the item and its embedded flyer, coupon
        // and free-text objects.
        __bindShoppingItem(stmt, value);
      }
    };
    // Update adapter: the SET list matches the insert order, so the shared binder can fill it
    // unchanged.
    this.__updateAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement and throws, undoing only
        // this statement's changes. Parameters 1 to 117 are the SET values in insert order, and
        // parameter 118 is the WHERE key.
        return "UPDATE OR ABORT `shopping_list` SET `couponCount` = ?,`price` = ?,`detailsImagePath` = ?,`detailsTextPath` = ?,`priceId` = ?,`storeProductId` = ?,`productId` = ?,`productCode` = ?,`merchandisesubcategorycode` = ?,`name` = ?,`aisle` = ?,`aisleId` = ?,`aisleName` = ?,`title` = ?,`name2Label` = ?,`priceLabel` = ?,`minQuantity` = ?,`minQuantityPrice` = ?,`quantity` = ?,`priceInfoQuantity` = ?,`quantityPrice` = ?,`defaultQuantity` = ?,`measureUnit` = ?,`categorySortKey` = ?,`aisleSortKey` = ?,`mediaPath` = ?,`image` = ?,`detailMediaPath` = ?,`detailTextMediaPath` = ?,`merchandiseCategoryCode` = ?,`merchandiseCategoryId` = ?,`merchandiseCategoryName` = ?,`oldPriceLabel` = ?,`descriptions` = ?,`fixtureId` = ?,`watchListItemId` = ?,`expirationTimestamp` = ?,`expirationStoreTimestamp` = ?,`startTimestamp` = ?,`modifiedTimestamp` = ?,`shoppingListItemId` = ?,`listId` = ?,`customerId` = ?,`checkedByCustomerId` = ?,`mapPath` = ?,`minQuantitySavings` = ?,`quantitySavings` = ?,`loyaltyReward` = ?,`storePromotionId` = ?,`storePromotionRules` = ?,`rank` = ?,`distance` = ?,`productDetailShareableLink` = ?,`score` = ?,`sourceId` = ?,`tags` = ?,`targetShoppingListItemId` = ?,`productUpc` = ?,`shoppingFlyer_storePromotionGroupId` = ?,`shoppingFlyer_hasStorePromotions` = ?,`shoppingFlyer_description` = ?,`shoppingFlyer_rules` = ?,`shoppingFlyer_startDate` = ?,`shoppingFlyer_endDate` = ?,`shoppingFlyer_pageList` = ?,`shoppingFlyer_adFlyerPageNumber` = ?,`shoppingFlyer_adFlyerPosition` = ?,`shoppingFlyer_adFlyerTypeName` = ?,`shoppingFlyer_adFlyerTypeId` = ?,`shoppingFlyer_weeklyAdFlyerId` = ?,`shoppingFlyer_weeklyAdFlyerCode` = ?,`shoppingFlyer_name` = ?,`shoppingFlyer_mediaPath` = ?,`shoppingFlyer_adFlyerShareableLink` = ?,`shoppingCoupon_couponId` = ?,`shoppingCoupon_title` = ?,`shoppingCoupon_expirationTimestamp` = ?,`shoppingCoupon_expirationStoreTimestamp` = ?,`shoppingCoupon_isRedeemed` = ?,`shoppingCoupon_isActivated` = ?,`shoppingCoupon_categorySortKey` = ?,`shoppingCoupon_text2ClipCode` = ?,`shoppingCoupon_arrayOfProductCodes` = ?,`shoppingCoupon_rank` = ?,`shoppingCoupon_validLoyalty` = ?,`shoppingCoupon_mediaPath` = ?,`shoppingCoupon_merchandiseCategoryCode` = ?,`shoppingCoupon_merchandiseCategoryId` = ?,`shoppingCoupon_detailMediaPath` = ?,`shoppingCoupon_name` = ?,`shoppingCoupon_merchandiseCategoryName` = ?,`shoppingCoupon_description` = ?,`shoppingCoupon_rules` = ?,`shoppingCoupon_activatedTimestamp` = ?,`shoppingCoupon_redemptionStoreTimestamp` = ?,`shoppingCoupon_hasProductCodes` = ?,`shoppingCoupon_couponClippable` = ?,`shoppingCoupon_campaignImpressionId` = ?,`shoppingCoupon_tags` = ?,`shoppingCoupon_timestamp` = ?,`shoppingCoupon_shoppingListItemId` = ?,`shoppingCoupon_isClippable` = ?,`shoppingCoupon_pointRequirement` = ?,`shoppingFreeText_freeText` = ?,`shoppingFreeText_freeTextMerchandiseCategoryId` = ?,`shoppingFreeText_freeTextAisleId` = ?,`shoppingFreeText_freeTextPrice` = ?,`shoppingFreeText_freeTextAisle` = ?,`shoppingFreeText_freeTextMerchandiseCategoryName` = ?,`is_delete` = ?,`is_offline` = ?,`is_completed` = ?,`completed_by_customer` = ?,`isCheckedBy` = ?,`classType` = ?,`freeTextGroupId` = ?,`storePromotionGroupId` = ? WHERE `shoppingListItemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        __bindShoppingItem(stmt, value);
        // Parameter 118 is the item's current shoppingListItemId. The binder also writes that same
        // id to column 41, so an update never moves a row to another id. Changing the id needs one
        // of the updateShoppingListItemId statements.
        stmt.bindLong(118, value.getShoppingListItemId());
      }
    };
    // Delete adapter: handle runs the statement once for the given item.
    this.__deletionAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      protected String createQuery() {
        // Only shoppingListItemId is compared. The item's list, name and other fields are ignored.
        return "DELETE FROM `shopping_list` WHERE `shoppingListItemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        // The only parameter is the item's shoppingListItemId.
        stmt.bindLong(1, value.getShoppingListItemId());
      }
    };
    // Removes the rows of every list, whatever their flags.
    this.__preparedStmtOfClearShoppingList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list";
      }
    };
    // Removes all rows of one list: completed, offline and soft-deleted alike.
    this.__preparedStmtOfClearShoppingListOfList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE listId = ?";
      }
    };
    // Removes only the rows of the list flagged is_offline = 1. Rows without that flag stay.
    this.__preparedStmtOfClearShoppingListOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE is_offline = 1 AND listId = ?";
      }
    };
    // Purges the soft-deleted rows (is_delete = 1) of one list, which the read queries already
    // hide. A completed row that was never soft-deleted is not touched.
    this.__preparedStmtOfClearCompletedList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE is_delete = 1 AND listId = ?";
      }
    };
    // Marks each open row of the list that is not soft-deleted as completed and offline, and
    // stores the customer in completed_by_customer. Rows already completed keep their earlier
    // completer. checkedByCustomerId is not changed here; the row converter substitutes
    // completed_by_customer for it on read.
    this.__preparedStmtOfCompleteAllShoppingListOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_completed = 1, is_offline = 1, completed_by_customer = ? WHERE is_completed = 0 AND listId = ? AND is_delete != 1";
      }
    };
    // Coupon rows are found by the embedded coupon id. A row without a coupon has NULL in that
    // column, so it never matches.
    this.__preparedStmtOfDeleteShoppingCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE shoppingCoupon_couponId = ? AND listId = ?";
      }
    };
    // A soft delete sets is_delete so the list queries hide the row. It sets is_offline so
    // getOfflineShoppingItems still returns it. The row stays until clearCompletedList or a hard
    // delete removes it.
    this.__preparedStmtOfSoftDeleteShoppingCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE shoppingCoupon_couponId = ? AND listId = ?";
      }
    };
    // Soft delete of one row by shoppingListItemId, whatever list it belongs to.
    this.__preparedStmtOfSoftDeleteShoppingItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE shoppingListItemId = ?";
      }
    };
    // Hard delete by productCode within one list. If several rows share the code, all of them go.
    this.__preparedStmtOfDeleteShoppingProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE productCode = ? AND listId = ?";
      }
    };
    // Soft delete of every row of the list with this productCode.
    this.__preparedStmtOfSoftDeleteShoppingProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE productCode = ? AND listId = ?";
      }
    };
    // Matches the derived storePromotionGroupId column that the binder copies from the flyer. Rows
    // without a flyer hold NULL there and never match.
    this.__preparedStmtOfDeleteShoppingPromotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE storePromotionGroupId = ? AND listId = ?";
      }
    };
    // Soft delete of every row of the list in this promotion group.
    this.__preparedStmtOfSoftDeleteShoppingPromotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE storePromotionGroupId = ? AND listId = ?";
      }
    };
    // Hard delete of every row of the list with exactly this name, whatever kind of item it is.
    this.__preparedStmtOfDeleteShoppingByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list WHERE name = ? AND listId = ?";
      }
    };
    // Soft delete by exact name within one list. Products, free text and promotions that share the
    // name are all flagged.
    this.__preparedStmtOfSoftDeleteShoppingByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET is_delete = 1, is_offline = 1 WHERE name = ? AND listId = ?";
      }
    };
    // ?1 appears twice, so the one value bound at index 1 goes into both isCheckedBy and
    // checkedByCustomerId. Completed rows are skipped, and is_completed itself stays as it is, so
    // the row still counts as open.
    this.__preparedStmtOfUpdateCheckedByCustomerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET isCheckedBy = ?1, checkedByCustomerId = ?1 WHERE name = ?2 AND is_completed = 0 AND listId = ?3";
      }
    };
    // Gives every row of the list with this name the new shoppingListItemId. If several rows share
    // the name, each one receives the same id.
    this.__preparedStmtOfUpdateShoppingListItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET shoppingListItemId = ? WHERE name = ? AND listId = ?";
      }
    };
    // Adds the bound amount to the stored quantity of each row with this productId, in any list.
    // For example, quantity 2 plus an amount of 3 gives 5, and an amount of -1 lowers it to 1.
    this.__preparedStmtOfUpdateShoppingByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET quantity =quantity + ? WHERE productId = ?";
      }
    };
    // Re-keys the rows of a list that have this productCode.
    this.__preparedStmtOfUpdateShoppingListItemIdByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET shoppingListItemId = ? WHERE productCode = ? AND listId = ?";
      }
    };
    // freeTextGroupId holds the free text itself, written by the binder, so this statement finds
    // free-text rows by their text.
    this.__preparedStmtOfUpdateShoppingListItemIdByFreeText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET shoppingListItemId = ? WHERE freeTextGroupId = ? AND listId = ?";
      }
    };
    // Re-keys the rows of a list whose embedded coupon has this id.
    this.__preparedStmtOfUpdateShoppingListItemIdByCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET shoppingListItemId = ? WHERE shoppingCoupon_couponId = ? AND listId = ?";
      }
    };
    // Re-keys store promotion rows by the derived storePromotionGroupId column.
    this.__preparedStmtOfUpdateShoppingListItemIdByFlyer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list SET shoppingListItemId = ? WHERE storePromotionGroupId = ? AND listId = ?";
      }
    };
  }

  /**
   * All statement-based writes follow one pattern: acquire, bind, begin, execute, mark successful,
   * end. If executeUpdateDelete throws, endTransaction runs without the success mark and rolls the
   * change back. The outer finally releases the statement in every case.
   */
  @Override
  public void clearShoppingList() {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // open on this database.
    __db.assertNotSuspendingTransaction();
    // Nothing needs binding; the statement has no parameters.
    final SupportSQLiteStatement _statement = __preparedStmtOfClearShoppingList.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not returned, so callers cannot tell whether the table was
        // already empty.
        final int _result = _statement.executeUpdateDelete();
        // Must come before endTransaction, or the delete is rolled back.
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally frees the cached statement even when beginTransaction
      // itself throws.
      __preparedStmtOfClearShoppingList.release(_statement);
    }
  }
  /**
   * Overload limited to one list; listId is the only parameter.
   */
  @Override
  public void clearShoppingList(final long listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearShoppingListOfList.acquire();
    _statement.bindLong(1, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearShoppingListOfList.release(_statement);
    }
  }
  /**
   * Deletes the list's rows that carry the offline flag, in its own transaction.
   */
  @Override
  public void clearShoppingListOffline(final long listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearShoppingListOffline.acquire();
    _statement.bindLong(1, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearShoppingListOffline.release(_statement);
    }
  }
  /**
   * Purges soft-deleted rows of one list, in its own transaction.
   */
  @Override
  public void clearCompletedList(final long listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearCompletedList.acquire();
    _statement.bindLong(1, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCompletedList.release(_statement);
    }
  }
  /**
   * customerId binds first because completed_by_customer comes before listId in the SQL text.
   * Swapping the two binds would record the list id as the completer and filter on the customer
   * id.
   */
  @Override
  public void completeAllShoppingListOffline(final long listId, final long customerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfCompleteAllShoppingListOffline.acquire();
    // Index 1 is completed_by_customer, index 2 is the listId filter.
    _statement.bindLong(1, customerId);
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCompleteAllShoppingListOffline.release(_statement);
    }
  }
  /**
   * All items go into one transaction. If one insert throws, endTransaction rolls back the ones
   * already written, so the batch is stored whole or not at all.
   */
  @Override
  public void insertShoppingList(final ArrayList<ShoppingItem> shoppingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE once per item, in list order. A later
      // item with the same key replaces an earlier one.
      __insertionAdapterOfShoppingItem.insert(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @Override
  public void insertShoppingItem(final ShoppingItem shoppingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingItem.insert(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  /**
   * Returns the number of rows changed. That is 1 when a row with the item's shoppingListItemId
   * exists and 0 when none does; in the 0 case the item is not inserted.
   */
  @Override
  public int updateShoppingItem(final ShoppingItem shoppingItem) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the item, runs the UPDATE once and returns the changed-row count.
      _total += __updateAdapterOfShoppingItem.handle(shoppingItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
  /**
   * Hard delete by the item's shoppingListItemId, in its own transaction.
   */
  @Override
  public void deleteShoppingItem(final ShoppingItem shoppingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped, so a missing row passes silently.
      __deletionAdapterOfShoppingItem.handle(shoppingItem);
      __db.setTransactionSuccessful();
      return;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * listId is the first Java parameter but binds second, matching the placeholder order in the
   * SQL.
   */
  @Override
  public void deleteShoppingCoupon(final long listId, final long couponId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteShoppingCoupon.acquire();
    // Index 1 is the coupon id, index 2 the list id.
    _statement.bindLong(1, couponId);
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteShoppingCoupon.release(_statement);
    }
  }

  /**
   * Flags the coupon's rows in the list as deleted and offline, in its own transaction.
   */
  @Override
  public void softDeleteShoppingCoupon(final long listId, final long couponId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSoftDeleteShoppingCoupon.acquire();
    _statement.bindLong(1, couponId);
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDeleteShoppingCoupon.release(_statement);
    }
  }

  /**
   * Flags one row deleted and offline by its id, across all lists.
   */
  @Override
  public void softDeleteShoppingItem(final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSoftDeleteShoppingItem.acquire();
    _statement.bindLong(1, shoppingListItemId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDeleteShoppingItem.release(_statement);
    }
  }

  /**
   * A null productCode binds NULL. SQL's = never matches NULL, so nothing is deleted in that case.
   */
  @Override
  public void deleteShoppingProduct(final long listId, final String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteShoppingProduct.acquire();
    // Bound through bindNull because bindString does not accept null.
    if (productCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productCode);
    }
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteShoppingProduct.release(_statement);
    }
  }

  /**
   * Flags matching product rows deleted and offline. A null code matches nothing, as in
   * deleteShoppingProduct.
   */
  @Override
  public void softDeleteShoppingProduct(final long listId, final String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSoftDeleteShoppingProduct.acquire();
    if (productCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productCode);
    }
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDeleteShoppingProduct.release(_statement);
    }
  }

  /**
   * Hard delete of a promotion group's rows in one list.
   */
  @Override
  public void deleteShoppingPromotion(final long listId, final long storePromotionGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteShoppingPromotion.acquire();
    _statement.bindLong(1, storePromotionGroupId);
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteShoppingPromotion.release(_statement);
    }
  }

  /**
   * Flags a promotion group's rows in one list deleted and offline.
   */
  @Override
  public void softDeleteShoppingPromotion(final long listId, final long storePromotionGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSoftDeleteShoppingPromotion.acquire();
    _statement.bindLong(1, storePromotionGroupId);
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDeleteShoppingPromotion.release(_statement);
    }
  }

  /**
   * Hard delete by exact name. A null name binds NULL and matches nothing.
   */
  @Override
  public void deleteShoppingByName(final long listId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteShoppingByName.acquire();
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteShoppingByName.release(_statement);
    }
  }

  /**
   * Soft delete by exact name. A null name matches nothing.
   */
  @Override
  public void softDeleteShoppingByName(final long listId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSoftDeleteShoppingByName.acquire();
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDeleteShoppingByName.release(_statement);
    }
  }

  /**
   * Returns the list's rows that are not soft-deleted, completed ones included. Three subqueries
   * override stored columns: merchandiseCategoryCode from category_list, watchListItemId from
   * favorite_list, and couponCount as the number of coupon_list rows whose arrayOfProductCodes
   * text contains the product code. Because they follow s.*, the converter's last-match lookup
   * reads them instead of the stored values.
   */
  @Override
  public List<ShoppingItem> getActiveShoppingList(final long listId, final String sortKey) {
    // With sortKey 'aisleSortKey' rows sort by aisleSortKey then name, and with 'categorySortKey'
    // by categorySortKey then name. Any other value, null included, makes the CASE NULL for every
    // row, so only name orders them. couponCount matches by substring: product code 12 also counts
    // a coupon whose text holds 123. A NULL productCode makes the pattern NULL, which gives a
    // count of 0.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY CASE ? WHEN 'aisleSortKey' THEN aisleSortKey WHEN 'categorySortKey' THEN categorySortKey END, name";
    // Pooled query with room for two arguments. It goes back to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, listId);
    // sortKey is compared inside the CASE, so binding NULL is allowed and simply selects the
    // name-only order.
    if (sortKey == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, sortKey);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count. An empty result gives an empty list, never null.
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row gets a fresh ShoppingItem, so the returned items share no state.
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      // Closes the cursor before the query returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same columns and filter as getActiveShoppingList, ordered by aisleSortKey alone. Rows with
   * equal keys come back in no set order.
   */
  @Override
  public List<ShoppingItem> getActiveShoppingListSortByAisleKey(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY aisleSortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same columns and filter as getActiveShoppingList, ordered by categorySortKey alone. Ties come
   * back in no set order.
   */
  @Override
  public List<ShoppingItem> getActiveShoppingListSortByCategoryKey(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY categorySortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only rows with is_completed = 1 that are not soft-deleted. Ordering follows the same sortKey
   * rule as getActiveShoppingList.
   */
  @Override
  public List<ShoppingItem> getCompletedList(final long listId, final String sortKey) {
    // The CASE behaves as in getActiveShoppingList: an unknown or null sortKey orders by name
    // only.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 AND is_completed = 1 ) ORDER BY CASE ? WHEN 'aisleSortKey' THEN aisleSortKey WHEN 'categorySortKey' THEN categorySortKey END, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, listId);
    if (sortKey == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, sortKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Completed rows that are not soft-deleted, with the three computed columns, ordered by
   * aisleSortKey.
   */
  @Override
  public List<ShoppingItem> getCompletedListSortByAisleKey(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 AND is_completed = 1 ) ORDER BY aisleSortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Completed rows that are not soft-deleted, with the three computed columns, ordered by
   * categorySortKey.
   */
  @Override
  public List<ShoppingItem> getCompletedListSortByCategoryKey(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 AND is_completed = 1 ) ORDER BY categorySortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rows and computed columns as getActiveShoppingList, always ordered by name.
   */
  @Override
  public List<ShoppingItem> getAllShoppingItems(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Orders by classType ascending, so products (1) come first, then generic products (2), store
   * promotions (3), free text (4) and coupons (5). Rows within one type come back in no set order.
   */
  @Override
  public List<ShoppingItem> getActiveShoppingProducts(final long listId, final String sortKey) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY classType ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Plain SELECT * without the subqueries, so merchandiseCategoryCode, watchListItemId and
   * couponCount are the stored values. classType 1 or 2 keeps only product and generic product
   * rows.
   */
  @Override
  public List<ShoppingItem> getAllShoppingProductsOnly(final long listId) {
    // classType holds the number __classType computed when the row was last written.
    final String _sql = "SELECT * FROM shopping_list WHERE (listId= ? AND is_delete != 1 AND (classType = 1 OR classType = 2)) ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Plain s.* without the computed columns. It returns every row of the list that is not
   * soft-deleted, ordered by classType with coupons (5) last.
   */
  @Override
  public List<ShoppingItem> getClipCoupons(final long listId, final String sortKey) {
    final String _sql = "SELECT s.* FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) ORDER BY classType ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows updated. whereClause is compared with the name column and binds at
   * index 2.
   */
  @Override
  public int updateCheckedByCustomerId(final long listId, final String whereClause, final long checkedByCustomerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateCheckedByCustomerId.acquire();
    // Index 1 feeds both isCheckedBy and checkedByCustomerId through the repeated ?1.
    _statement.bindLong(1, checkedByCustomerId);
    if (whereClause == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, whereClause);
    }
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The count is returned after the commit is marked but before endTransaction runs in the
        // finally block.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCheckedByCustomerId.release(_statement);
    }
  }

  /**
   * Rows of the list that are not soft-deleted, with the three computed columns. There is no ORDER
   * BY, so the row order is whatever SQLite yields.
   */
  @Override
  public List<ShoppingItem> getShoppingList(final long listId) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact name match within one list. is_delete is not filtered, so a soft-deleted row can be
   * returned. Returns null when nothing matches.
   */
  @Override
  public ShoppingItem getShoppingItemByName(final long listId, final String searchText) {
    final String _sql = "SELECT * FROM shopping_list WHERE name = ? AND listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (searchText == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchText);
    }
    _statement.bindLong(2, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read when several rows share the name.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches free-text rows (classType 4) of all lists by exact name. Returns the first matching
   * shoppingListItemId, or 0 when no row matches or its id is NULL.
   */
  @Override
  public long getShoppingListIDByFreeText(final String freeText) {
    final String _sql = "SELECT shoppingListItemId FROM shopping_list WHERE classType=4 AND name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (freeText == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, freeText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty cursor, so the 0 fallback covers the no-match case.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getLong(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * First row of the list with this coupon id, soft-deleted rows included, or null. The computed
   * columns are absent, so stored values are used.
   */
  @Override
  public ShoppingItem getShoppingItemByCoupon(final long listId, final long couponId) {
    final String _sql = "SELECT s.* FROM shopping_list s WHERE ( listId = ? AND shoppingCoupon_couponId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, listId);
    _statement.bindLong(2, couponId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * First row of the list with this productCode that is not soft-deleted, with the three computed
   * columns, or null.
   */
  @Override
  public ShoppingItem getShoppingItemByProduct(final long listId, final String productCode) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND ( productCode = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, listId);
    if (productCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is matched against shoppingListItemId. The row is read into a plain ProductModel;
   * the converter calls only ProductModel setters, so every mapped column is filled.
   */
  @Override
  public ProductModel getShoppingListProduct(final long productId) {
    final String _sql = "SELECT s.* FROM shopping_list s WHERE ( shoppingListItemId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // The same generic converter serves ProductModel and ShoppingItem because its type
        // parameter is bounded by ProductModel.
        return __entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ProductModel());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the listId of the row with this shoppingListItemId, or 0 when no such row exists.
   */
  @Override
  public long getShoppingListIDByProduct(final long productId) {
    final String _sql = "SELECT listId FROM shopping_list  WHERE ( shoppingListItemId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getLong(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a store promotion row (classType 3) by list, derived group id and exact name.
   * Soft-deleted rows are included. Returns null when nothing matches.
   */
  @Override
  public ShoppingItem getShoppingItemByStorePromotionGroup(final long listId, final String name, final long storePromotionGroupId) {
    final String _sql = "SELECT s.* FROM shopping_list s WHERE (listId = ? AND storePromotionGroupId = ? AND classType = 3 AND name = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, listId);
    _statement.bindLong(2, storePromotionGroupId);
    if (name == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts open rows: not completed and not soft-deleted. count(*) without GROUP BY always yields
   * exactly one non-NULL row, so the result is that count, 0 for an empty list.
   */
  @Override
  public int getActiveShoppingCount(final long listId, final String sortKey) {
    final String _sql = "SELECT count(*) FROM shopping_list WHERE listId= ? AND is_completed =0 AND is_delete != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Guards the read the same way as the other scalar queries.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts completed rows of the list. is_delete is not filtered, so soft-deleted completed rows
   * are counted too.
   */
  @Override
  public int getCompletedListCount(final long listId) {
    final String _sql = "SELECT count(*) FROM shopping_list WHERE listId= ? AND is_completed =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rows without a coupon hold NULL in shoppingCoupon_couponId, and NULL != 0 is not true. Only
   * completed rows with a stored coupon id other than 0 are counted.
   */
  @Override
  public int getCompletedCouponsCount(final long listId) {
    final String _sql = "SELECT count(*) FROM shopping_list WHERE listId= ? AND shoppingCoupon_couponId != 0 AND is_completed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the list flagged is_offline. is_delete is not filtered, so rows changed
   * locally and rows soft-deleted locally both come back.
   */
  @Override
  public List<ShoppingItem> getOfflineShoppingItems(final long listId) {
    // The constant column is appended after the table's own columns.
    final String _sql = "SELECT *, 'App User' as purchased_by_customer FROM shopping_list where is_offline = 1 AND listId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows re-keyed. whereClause binds to the name comparison at index 2.
   */
  @Override
  public int updateShoppingListItemId(final long listId, final String whereClause, final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingListItemId.acquire();
    _statement.bindLong(1, shoppingListItemId);
    if (whereClause == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, whereClause);
    }
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemId.release(_statement);
    }
  }

  /**
   * Returns the number of rows whose quantity changed. This can exceed 1, because rows of every
   * list with this productId are updated.
   */
  @Override
  public int updateShoppingByProductId(final long productId, final int quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingByProductId.acquire();
    // The int amount is widened to long for binding. A negative value subtracts.
    _statement.bindLong(1, quantity);
    _statement.bindLong(2, productId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingByProductId.release(_statement);
    }
  }

  /**
   * Returns the number of re-keyed rows. A null productCode binds NULL and matches nothing.
   */
  @Override
  public int updateShoppingListItemIdByProduct(final long listId, final String productCode, final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingListItemIdByProduct.acquire();
    _statement.bindLong(1, shoppingListItemId);
    if (productCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, productCode);
    }
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemIdByProduct.release(_statement);
    }
  }

  /**
   * Returns the number of re-keyed free-text rows. A null text matches nothing.
   */
  @Override
  public int updateShoppingListItemIdByFreeText(final long listId, final String freeText, final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingListItemIdByFreeText.acquire();
    _statement.bindLong(1, shoppingListItemId);
    if (freeText == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, freeText);
    }
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemIdByFreeText.release(_statement);
    }
  }

  /**
   * Returns the number of re-keyed coupon rows in the list.
   */
  @Override
  public int updateShoppingListItemIdByCoupon(final long listId, final long couponId, final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingListItemIdByCoupon.acquire();
    _statement.bindLong(1, shoppingListItemId);
    _statement.bindLong(2, couponId);
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemIdByCoupon.release(_statement);
    }
  }

  /**
   * Returns the number of re-keyed store promotion rows in the list.
   */
  @Override
  public int updateShoppingListItemIdByFlyer(final long listId, final long storePromotionGroupId, final long shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateShoppingListItemIdByFlyer.acquire();
    _statement.bindLong(1, shoppingListItemId);
    _statement.bindLong(2, storePromotionGroupId);
    _statement.bindLong(3, listId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemIdByFlyer.release(_statement);
    }
  }

  /**
   * Completed rows of the list whose stored couponCount is not 0. No subquery is added here, so
   * the stored couponCount decides, and soft-deleted rows are not filtered out.
   */
  @Override
  public List<ShoppingItem> getCompletedCouponsList(final long listId, final String sortKey) {
    // couponCount here is the table column, written from the item's couponCount by the binder.
    final String _sql = "SELECT *, 'App User' as purchased_by_customer FROM shopping_list WHERE is_completed=1 AND couponCount != 0 AND listId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comWeldevikModelsProductModel(_cursor, new ShoppingItem()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Fills any ProductModel subtype from the current cursor row. Each column is looked up by name
   * and set only when the query returns it, so a column the query leaves out keeps the model's
   * default. Present NULL text columns become null, except aisleName and the two sort keys, which
   * become an empty string. Three embedded objects are built only when one of their columns holds
   * a value.
   */
  private <T extends ProductModel> T __entityCursorConverter_comWeldevikModelsProductModel(final Cursor _cursor, final T _entity) {
    // Where the query adds the coupon_list subquery, the later computed column is the one found.
    final int _cCouponCount = __columnIndex(_cursor, "couponCount");
    if (_cCouponCount != -1) {
      _entity.setCouponCount(_cursor.getInt(_cCouponCount));
    }
    final int _cPrice = __columnIndex(_cursor, "price");
    if (_cPrice != -1) {
      // price stays plain text, while minQuantityPrice and quantityPrice go through the BigDecimal
      // converter.
      _entity.setPrice(_cursor.isNull(_cPrice) ? null : _cursor.getString(_cPrice));
    }
    final int _cDetailsImagePath = __columnIndex(_cursor, "detailsImagePath");
    if (_cDetailsImagePath != -1) {
      _entity.setDetailsImagePath(_cursor.isNull(_cDetailsImagePath) ? null : _cursor.getString(_cDetailsImagePath));
    }
    final int _cDetailsTextPath = __columnIndex(_cursor, "detailsTextPath");
    if (_cDetailsTextPath != -1) {
      _entity.setDetailsTextPath(_cursor.isNull(_cDetailsTextPath) ? null : _cursor.getString(_cDetailsTextPath));
    }
    final int _cPriceId = __columnIndex(_cursor, "priceId");
    if (_cPriceId != -1) {
      _entity.setPriceId(_cursor.getLong(_cPriceId));
    }
    final int _cStoreProductId = __columnIndex(_cursor, "storeProductId");
    if (_cStoreProductId != -1) {
      _entity.setStoreProductId(_cursor.getLong(_cStoreProductId));
    }
    final int _cProductId = __columnIndex(_cursor, "productId");
    if (_cProductId != -1) {
      _entity.setProductId(_cursor.getLong(_cProductId));
    }
    final int _cProductCode = __columnIndex(_cursor, "productCode");
    if (_cProductCode != -1) {
      _entity.setProductCode(_cursor.isNull(_cProductCode) ? null : _cursor.getString(_cProductCode));
    }
    final int _cMerchandisesubcategorycode = __columnIndex(_cursor, "merchandisesubcategorycode");
    if (_cMerchandisesubcategorycode != -1) {
      _entity.setMerchandiseSubCategoryCode(_cursor.isNull(_cMerchandisesubcategorycode) ? null : _cursor.getString(_cMerchandisesubcategorycode));
    }
    final int _cName = __columnIndex(_cursor, "name");
    if (_cName != -1) {
      _entity.setName(_cursor.isNull(_cName) ? null : _cursor.getString(_cName));
    }
    final int _cAisle = __columnIndex(_cursor, "aisle");
    if (_cAisle != -1) {
      _entity.setAisle(_cursor.isNull(_cAisle) ? null : _cursor.getString(_cAisle));
    }
    final int _cAisleId = __columnIndex(_cursor, "aisleId");
    if (_cAisleId != -1) {
      _entity.setAisleId(_cursor.getInt(_cAisleId));
    }
    final int _cAisleName = __columnIndex(_cursor, "aisleName");
    if (_cAisleName != -1) {
      // A NULL aisle name reads as an empty string, so the model never gets null from this column.
      _entity.setAisleName(_cursor.isNull(_cAisleName) ? "" : _cursor.getString(_cAisleName));
    }
    final int _cTitle = __columnIndex(_cursor, "title");
    if (_cTitle != -1) {
      _entity.setTitle(_cursor.isNull(_cTitle) ? null : _cursor.getString(_cTitle));
    }
    final int _cName2Label = __columnIndex(_cursor, "name2Label");
    if (_cName2Label != -1) {
      _entity.setName2Label(_cursor.isNull(_cName2Label) ? null : _cursor.getString(_cName2Label));
    }
    final int _cPriceLabel = __columnIndex(_cursor, "priceLabel");
    if (_cPriceLabel != -1) {
      _entity.setPriceLabel(_cursor.isNull(_cPriceLabel) ? null : _cursor.getString(_cPriceLabel));
    }
    final int _cMinQuantity = __columnIndex(_cursor, "minQuantity");
    if (_cMinQuantity != -1) {
      _entity.setMinQuantity(_cursor.getInt(_cMinQuantity));
    }
    final int _cMinQuantityPrice = __columnIndex(_cursor, "minQuantityPrice");
    if (_cMinQuantityPrice != -1) {
      // The text goes through the converter and then __bigDecimalOrZero. A NULL column therefore
      // gives BigDecimal.ZERO rather than null.
      _entity.setMinQuantityPrice(__bigDecimalOrZero(__bigDecimalConverter.toBigDecimalValue(_cursor.isNull(_cMinQuantityPrice) ? null : _cursor.getString(_cMinQuantityPrice))));
    }
    final int _cQuantity = __columnIndex(_cursor, "quantity");
    if (_cQuantity != -1) {
      _entity.setQuantity(_cursor.getInt(_cQuantity));
    }
    final int _cPriceInfoQuantity = __columnIndex(_cursor, "priceInfoQuantity");
    if (_cPriceInfoQuantity != -1) {
      _entity.setPriceInfoQuantity(_cursor.getInt(_cPriceInfoQuantity));
    }
    final int _cQuantityPrice = __columnIndex(_cursor, "quantityPrice");
    if (_cQuantityPrice != -1) {
      // Same path as minQuantityPrice: NULL text becomes zero, and stored text becomes its
      // BigDecimal.
      _entity.setQuantityPrice(__bigDecimalOrZero(__bigDecimalConverter.toBigDecimalValue(_cursor.isNull(_cQuantityPrice) ? null : _cursor.getString(_cQuantityPrice))));
    }
    final int _cDefaultQuantity = __columnIndex(_cursor, "defaultQuantity");
    if (_cDefaultQuantity != -1) {
      _entity.setDefaultQuantity(_cursor.getInt(_cDefaultQuantity));
    }
    final int _cMeasureUnit = __columnIndex(_cursor, "measureUnit");
    if (_cMeasureUnit != -1) {
      _entity.setMeasureUnit(_cursor.isNull(_cMeasureUnit) ? null : _cursor.getString(_cMeasureUnit));
    }
    final int _cCategorySortKey = __columnIndex(_cursor, "categorySortKey");
    if (_cCategorySortKey != -1) {
      // A NULL sort key reads as an empty string, like aisleName.
      _entity.setCategorySortKey(_cursor.isNull(_cCategorySortKey) ? "" : _cursor.getString(_cCategorySortKey));
    }
    final int _cAisleSortKey = __columnIndex(_cursor, "aisleSortKey");
    if (_cAisleSortKey != -1) {
      _entity.setAisleSortKey(_cursor.isNull(_cAisleSortKey) ? "" : _cursor.getString(_cAisleSortKey));
    }
    final int _cMediaPath = __columnIndex(_cursor, "mediaPath");
    if (_cMediaPath != -1) {
      _entity.setMediaPath(_cursor.isNull(_cMediaPath) ? null : _cursor.getString(_cMediaPath));
    }
    final int _cImage = __columnIndex(_cursor, "image");
    if (_cImage != -1) {
      _entity.setImage(_cursor.isNull(_cImage) ? null : _cursor.getString(_cImage));
    }
    final int _cDetailMediaPath = __columnIndex(_cursor, "detailMediaPath");
    if (_cDetailMediaPath != -1) {
      _entity.setDetailMediaPath(_cursor.isNull(_cDetailMediaPath) ? null : _cursor.getString(_cDetailMediaPath));
    }
    final int _cDetailTextMediaPath = __columnIndex(_cursor, "detailTextMediaPath");
    if (_cDetailTextMediaPath != -1) {
      _entity.setDetailTextMediaPath(_cursor.isNull(_cDetailTextMediaPath) ? null : _cursor.getString(_cDetailTextMediaPath));
    }
    // In queries that add the category_list subquery, this is its result. When no category
    // matches, the subquery gives NULL and the model gets null.
    final int _cMerchandiseCategoryCode = __columnIndex(_cursor, "merchandiseCategoryCode");
    if (_cMerchandiseCategoryCode != -1) {
      _entity.setMerchandiseCategoryCode(_cursor.isNull(_cMerchandiseCategoryCode) ? null : _cursor.getString(_cMerchandiseCategoryCode));
    }
    final int _cMerchandiseCategoryId = __columnIndex(_cursor, "merchandiseCategoryId");
    if (_cMerchandiseCategoryId != -1) {
      _entity.setMerchandiseCategoryId(_cursor.getLong(_cMerchandiseCategoryId));
    }
    final int _cMerchandiseCategoryName = __columnIndex(_cursor, "merchandiseCategoryName");
    if (_cMerchandiseCategoryName != -1) {
      _entity.setMerchandiseCategoryName(_cursor.isNull(_cMerchandiseCategoryName) ? null : _cursor.getString(_cMerchandiseCategoryName));
    }
    final int _cOldPriceLabel = __columnIndex(_cursor, "oldPriceLabel");
    if (_cOldPriceLabel != -1) {
      _entity.setOldPriceLabel(_cursor.isNull(_cOldPriceLabel) ? null : _cursor.getString(_cOldPriceLabel));
    }
    final int _cDescriptions = __columnIndex(_cursor, "descriptions");
    if (_cDescriptions != -1) {
      _entity.setDescriptions(_cursor.isNull(_cDescriptions) ? null : _cursor.getString(_cDescriptions));
    }
    final int _cFixtureId = __columnIndex(_cursor, "fixtureId");
    if (_cFixtureId != -1) {
      _entity.setFixtureId(_cursor.getLong(_cFixtureId));
    }
    final int _cWatchListItemId = __columnIndex(_cursor, "watchListItemId");
    if (_cWatchListItemId != -1) {
      // In queries that add the favorite_list subquery, this comes from the favorite row with the
      // same productCode rather than the stored column.
      _entity.setWatchListItemId(_cursor.getLong(_cWatchListItemId));
    }
    final int _cExpirationTimestamp = __columnIndex(_cursor, "expirationTimestamp");
    if (_cExpirationTimestamp != -1) {
      _entity.setExpirationTimestamp(_cursor.isNull(_cExpirationTimestamp) ? null : _cursor.getString(_cExpirationTimestamp));
    }
    final int _cExpirationStoreTimestamp = __columnIndex(_cursor, "expirationStoreTimestamp");
    if (_cExpirationStoreTimestamp != -1) {
      _entity.setExpirationStoreTimestamp(_cursor.isNull(_cExpirationStoreTimestamp) ? null : _cursor.getString(_cExpirationStoreTimestamp));
    }
    final int _cStartTimestamp = __columnIndex(_cursor, "startTimestamp");
    if (_cStartTimestamp != -1) {
      _entity.setStartTimestamp(_cursor.isNull(_cStartTimestamp) ? null : _cursor.getString(_cStartTimestamp));
    }
    final int _cModifiedTimestamp = __columnIndex(_cursor, "modifiedTimestamp");
    if (_cModifiedTimestamp != -1) {
      _entity.setModifiedTimestamp(_cursor.isNull(_cModifiedTimestamp) ? null : _cursor.getString(_cModifiedTimestamp));
    }
    final int _cShoppingListItemId = __columnIndex(_cursor, "shoppingListItemId");
    if (_cShoppingListItemId != -1) {
      // This key is what the update and delete adapters and the re-keying statements rely on.
      _entity.setShoppingListItemId(_cursor.getLong(_cShoppingListItemId));
    }
    final int _cListId = __columnIndex(_cursor, "listId");
    if (_cListId != -1) {
      _entity.setListId(_cursor.getLong(_cListId));
    }
    final int _cCustomerId = __columnIndex(_cursor, "customerId");
    if (_cCustomerId != -1) {
      _entity.setCustomerId(_cursor.getLong(_cCustomerId));
    }
    final int _cCheckedByCustomerId = __columnIndex(_cursor, "checkedByCustomerId");
    if (_cCheckedByCustomerId != -1) {
      // Read as a nullable Long. The completion block at the end of this method can replace it.
      _entity.setCheckedByCustomerId(_cursor.isNull(_cCheckedByCustomerId) ? null : Long.valueOf(_cursor.getLong(_cCheckedByCustomerId)));
    }
    final int _cMapPath = __columnIndex(_cursor, "mapPath");
    if (_cMapPath != -1) {
      _entity.setMapPath(_cursor.isNull(_cMapPath) ? null : _cursor.getString(_cMapPath));
    }
    final int _cMinQuantitySavings = __columnIndex(_cursor, "minQuantitySavings");
    if (_cMinQuantitySavings != -1) {
      _entity.setMinQuantitySavings(_cursor.getDouble(_cMinQuantitySavings));
    }
    final int _cQuantitySavings = __columnIndex(_cursor, "quantitySavings");
    if (_cQuantitySavings != -1) {
      _entity.setQuantitySavings(_cursor.getDouble(_cQuantitySavings));
    }
    final int _cLoyaltyReward = __columnIndex(_cursor, "loyaltyReward");
    if (_cLoyaltyReward != -1) {
      _entity.setLoyaltyReward(_cursor.isNull(_cLoyaltyReward) ? null : _cursor.getString(_cLoyaltyReward));
    }
    final int _cStorePromotionId = __columnIndex(_cursor, "storePromotionId");
    if (_cStorePromotionId != -1) {
      _entity.setStorePromotionId(_cursor.getLong(_cStorePromotionId));
    }
    final int _cStorePromotionRules = __columnIndex(_cursor, "storePromotionRules");
    if (_cStorePromotionRules != -1) {
      _entity.setStorePromotionRules(_cursor.isNull(_cStorePromotionRules) ? null : _cursor.getString(_cStorePromotionRules));
    }
    final int _cRank = __columnIndex(_cursor, "rank");
    if (_cRank != -1) {
      _entity.setRank(_cursor.getInt(_cRank));
    }
    final int _cDistance = __columnIndex(_cursor, "distance");
    if (_cDistance != -1) {
      _entity.setDistance(_cursor.getInt(_cDistance));
    }
    final int _cProductDetailShareableLink = __columnIndex(_cursor, "productDetailShareableLink");
    if (_cProductDetailShareableLink != -1) {
      _entity.setProductDetailShareableLink(_cursor.isNull(_cProductDetailShareableLink) ? null : _cursor.getString(_cProductDetailShareableLink));
    }
    final int _cScore = __columnIndex(_cursor, "score");
    if (_cScore != -1) {
      _entity.setScore(_cursor.getDouble(_cScore));
    }
    final int _cSourceId = __columnIndex(_cursor, "sourceId");
    if (_cSourceId != -1) {
      _entity.setSourceId(_cursor.getInt(_cSourceId));
    }
    final int _cTags = __columnIndex(_cursor, "tags");
    if (_cTags != -1) {
      // Tags are stored as a string and turned back into a list by the tag converter.
      _entity.setTags(__tagArrayConverter.toArrayList(_cursor.isNull(_cTags) ? null : _cursor.getString(_cTags)));
    }
    final int _cTargetShoppingListItemId = __columnIndex(_cursor, "targetShoppingListItemId");
    if (_cTargetShoppingListItemId != -1) {
      _entity.setTargetShoppingListItemId(_cursor.getLong(_cTargetShoppingListItemId));
    }
    final int _cProductUpc = __columnIndex(_cursor, "productUpc");
    if (_cProductUpc != -1) {
      _entity.setProductUpc(_cursor.isNull(_cProductUpc) ? null : _cursor.getString(_cProductUpc));
    }
    // Every flyer column index is found before the presence test, so the test and the setters use
    // the same indexes.
    final int _cShoppingFlyerStorePromotionGroupId = __columnIndex(_cursor, "shoppingFlyer_storePromotionGroupId");
    final int _cShoppingFlyerHasStorePromotions = __columnIndex(_cursor, "shoppingFlyer_hasStorePromotions");
    final int _cShoppingFlyerDescription = __columnIndex(_cursor, "shoppingFlyer_description");
    final int _cShoppingFlyerRules = __columnIndex(_cursor, "shoppingFlyer_rules");
    final int _cShoppingFlyerStartDate = __columnIndex(_cursor, "shoppingFlyer_startDate");
    final int _cShoppingFlyerEndDate = __columnIndex(_cursor, "shoppingFlyer_endDate");
    final int _cShoppingFlyerPageList = __columnIndex(_cursor, "shoppingFlyer_pageList");
    final int _cShoppingFlyerAdFlyerPageNumber = __columnIndex(_cursor, "shoppingFlyer_adFlyerPageNumber");
    final int _cShoppingFlyerAdFlyerPosition = __columnIndex(_cursor, "shoppingFlyer_adFlyerPosition");
    final int _cShoppingFlyerAdFlyerTypeName = __columnIndex(_cursor, "shoppingFlyer_adFlyerTypeName");
    final int _cShoppingFlyerAdFlyerTypeId = __columnIndex(_cursor, "shoppingFlyer_adFlyerTypeId");
    final int _cShoppingFlyerWeeklyAdFlyerId = __columnIndex(_cursor, "shoppingFlyer_weeklyAdFlyerId");
    final int _cShoppingFlyerWeeklyAdFlyerCode = __columnIndex(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
    final int _cShoppingFlyerName = __columnIndex(_cursor, "shoppingFlyer_name");
    final int _cShoppingFlyerMediaPath = __columnIndex(_cursor, "shoppingFlyer_mediaPath");
    final int _cShoppingFlyerAdFlyerShareableLink = __columnIndex(_cursor, "shoppingFlyer_adFlyerShareableLink");
    // The embedded object exists only when at least one of its columns holds a value.
    if ((_cShoppingFlyerStorePromotionGroupId != -1 && !_cursor.isNull(_cShoppingFlyerStorePromotionGroupId)) || (_cShoppingFlyerHasStorePromotions != -1 && !_cursor.isNull(_cShoppingFlyerHasStorePromotions)) || (_cShoppingFlyerDescription != -1 && !_cursor.isNull(_cShoppingFlyerDescription)) || (_cShoppingFlyerRules != -1 && !_cursor.isNull(_cShoppingFlyerRules)) || (_cShoppingFlyerStartDate != -1 && !_cursor.isNull(_cShoppingFlyerStartDate)) || (_cShoppingFlyerEndDate != -1 && !_cursor.isNull(_cShoppingFlyerEndDate)) || (_cShoppingFlyerPageList != -1 && !_cursor.isNull(_cShoppingFlyerPageList)) || (_cShoppingFlyerAdFlyerPageNumber != -1 && !_cursor.isNull(_cShoppingFlyerAdFlyerPageNumber)) || (_cShoppingFlyerAdFlyerPosition != -1 && !_cursor.isNull(_cShoppingFlyerAdFlyerPosition)) || (_cShoppingFlyerAdFlyerTypeName != -1 && !_cursor.isNull(_cShoppingFlyerAdFlyerTypeName)) || (_cShoppingFlyerAdFlyerTypeId != -1 && !_cursor.isNull(_cShoppingFlyerAdFlyerTypeId)) || (_cShoppingFlyerWeeklyAdFlyerId != -1 && !_cursor.isNull(_cShoppingFlyerWeeklyAdFlyerId)) || (_cShoppingFlyerWeeklyAdFlyerCode != -1 && !_cursor.isNull(_cShoppingFlyerWeeklyAdFlyerCode)) || (_cShoppingFlyerName != -1 && !_cursor.isNull(_cShoppingFlyerName)) || (_cShoppingFlyerMediaPath != -1 && !_cursor.isNull(_cShoppingFlyerMediaPath)) || (_cShoppingFlyerAdFlyerShareableLink != -1 && !_cursor.isNull(_cShoppingFlyerAdFlyerShareableLink))) {
      // The binder always writes the flyer's storePromotionGroupId as a number when a flyer
      // exists, so a stored flyer always reads back as an object. A row stored without a flyer has
      // all 16 columns NULL and reads back null.
      final WeeklyAdFlyerModel _tmpWeeklyAdFlyerModel = new WeeklyAdFlyerModel();
      if (_cShoppingFlyerStorePromotionGroupId != -1) {
        _tmpWeeklyAdFlyerModel.setStorePromotionGroupId(_cursor.getLong(_cShoppingFlyerStorePromotionGroupId));
      }
      if (_cShoppingFlyerHasStorePromotions != -1) {
        // Booleans are stored as 0 or 1; any nonzero value reads as true.
        _tmpWeeklyAdFlyerModel.setHasStorePromotions(_cursor.getInt(_cShoppingFlyerHasStorePromotions) != 0);
      }
      if (_cShoppingFlyerDescription != -1) {
        _tmpWeeklyAdFlyerModel.setDescription(_cursor.isNull(_cShoppingFlyerDescription) ? null : _cursor.getString(_cShoppingFlyerDescription));
      }
      if (_cShoppingFlyerRules != -1) {
        _tmpWeeklyAdFlyerModel.setRules(_cursor.isNull(_cShoppingFlyerRules) ? null : _cursor.getString(_cShoppingFlyerRules));
      }
      if (_cShoppingFlyerStartDate != -1) {
        _tmpWeeklyAdFlyerModel.setStartDate(_cursor.isNull(_cShoppingFlyerStartDate) ? null : _cursor.getString(_cShoppingFlyerStartDate));
      }
      if (_cShoppingFlyerEndDate != -1) {
        _tmpWeeklyAdFlyerModel.setEndDate(_cursor.isNull(_cShoppingFlyerEndDate) ? null : _cursor.getString(_cShoppingFlyerEndDate));
      }
      if (_cShoppingFlyerPageList != -1) {
        // The page list string is turned back into the flyer's page list type by the JSON array
        // converter.
        _tmpWeeklyAdFlyerModel.setPageList(__jsonArrayConverter.toJsonArray(_cursor.isNull(_cShoppingFlyerPageList) ? null : _cursor.getString(_cShoppingFlyerPageList)));
      }
      if (_cShoppingFlyerAdFlyerPageNumber != -1) {
        _tmpWeeklyAdFlyerModel.setAdFlyerPageNumber(_cursor.getInt(_cShoppingFlyerAdFlyerPageNumber));
      }
      if (_cShoppingFlyerAdFlyerPosition != -1) {
        _tmpWeeklyAdFlyerModel.setAdFlyerPosition(_cursor.getInt(_cShoppingFlyerAdFlyerPosition));
      }
      if (_cShoppingFlyerAdFlyerTypeName != -1) {
        _tmpWeeklyAdFlyerModel.setAdFlyerTypeName(_cursor.isNull(_cShoppingFlyerAdFlyerTypeName) ? null : _cursor.getString(_cShoppingFlyerAdFlyerTypeName));
      }
      if (_cShoppingFlyerAdFlyerTypeId != -1) {
        _tmpWeeklyAdFlyerModel.setAdFlyerTypeId(_cursor.getInt(_cShoppingFlyerAdFlyerTypeId));
      }
      if (_cShoppingFlyerWeeklyAdFlyerId != -1) {
        _tmpWeeklyAdFlyerModel.setWeeklyAdFlyerId(_cursor.getLong(_cShoppingFlyerWeeklyAdFlyerId));
      }
      if (_cShoppingFlyerWeeklyAdFlyerCode != -1) {
        _tmpWeeklyAdFlyerModel.setWeeklyAdFlyerCode(_cursor.isNull(_cShoppingFlyerWeeklyAdFlyerCode) ? null : _cursor.getString(_cShoppingFlyerWeeklyAdFlyerCode));
      }
      if (_cShoppingFlyerName != -1) {
        _tmpWeeklyAdFlyerModel.setName(_cursor.isNull(_cShoppingFlyerName) ? null : _cursor.getString(_cShoppingFlyerName));
      }
      if (_cShoppingFlyerMediaPath != -1) {
        _tmpWeeklyAdFlyerModel.setMediaPath(_cursor.isNull(_cShoppingFlyerMediaPath) ? null : _cursor.getString(_cShoppingFlyerMediaPath));
      }
      if (_cShoppingFlyerAdFlyerShareableLink != -1) {
        _tmpWeeklyAdFlyerModel.setAdFlyerShareableLink(_cursor.isNull(_cShoppingFlyerAdFlyerShareableLink) ? null : _cursor.getString(_cShoppingFlyerAdFlyerShareableLink));
      }
      _entity.setWeeklyAdFlyer(_tmpWeeklyAdFlyerModel);
    } else {
      _entity.setWeeklyAdFlyer(null);
    }
    final int _cShoppingCouponCouponId = __columnIndex(_cursor, "shoppingCoupon_couponId");
    final int _cShoppingCouponTitle = __columnIndex(_cursor, "shoppingCoupon_title");
    final int _cShoppingCouponExpirationTimestamp = __columnIndex(_cursor, "shoppingCoupon_expirationTimestamp");
    final int _cShoppingCouponExpirationStoreTimestamp = __columnIndex(_cursor, "shoppingCoupon_expirationStoreTimestamp");
    final int _cShoppingCouponIsRedeemed = __columnIndex(_cursor, "shoppingCoupon_isRedeemed");
    final int _cShoppingCouponIsActivated = __columnIndex(_cursor, "shoppingCoupon_isActivated");
    final int _cShoppingCouponCategorySortKey = __columnIndex(_cursor, "shoppingCoupon_categorySortKey");
    final int _cShoppingCouponText2ClipCode = __columnIndex(_cursor, "shoppingCoupon_text2ClipCode");
    final int _cShoppingCouponArrayOfProductCodes = __columnIndex(_cursor, "shoppingCoupon_arrayOfProductCodes");
    final int _cShoppingCouponRank = __columnIndex(_cursor, "shoppingCoupon_rank");
    final int _cShoppingCouponValidLoyalty = __columnIndex(_cursor, "shoppingCoupon_validLoyalty");
    final int _cShoppingCouponMediaPath = __columnIndex(_cursor, "shoppingCoupon_mediaPath");
    final int _cShoppingCouponMerchandiseCategoryCode = __columnIndex(_cursor, "shoppingCoupon_merchandiseCategoryCode");
    final int _cShoppingCouponMerchandiseCategoryId = __columnIndex(_cursor, "shoppingCoupon_merchandiseCategoryId");
    final int _cShoppingCouponDetailMediaPath = __columnIndex(_cursor, "shoppingCoupon_detailMediaPath");
    final int _cShoppingCouponName = __columnIndex(_cursor, "shoppingCoupon_name");
    final int _cShoppingCouponMerchandiseCategoryName = __columnIndex(_cursor, "shoppingCoupon_merchandiseCategoryName");
    final int _cShoppingCouponDescription = __columnIndex(_cursor, "shoppingCoupon_description");
    final int _cShoppingCouponRules = __columnIndex(_cursor, "shoppingCoupon_rules");
    final int _cShoppingCouponActivatedTimestamp = __columnIndex(_cursor, "shoppingCoupon_activatedTimestamp");
    final int _cShoppingCouponRedemptionStoreTimestamp = __columnIndex(_cursor, "shoppingCoupon_redemptionStoreTimestamp");
    final int _cShoppingCouponHasProductCodes = __columnIndex(_cursor, "shoppingCoupon_hasProductCodes");
    final int _cShoppingCouponCouponClippable = __columnIndex(_cursor, "shoppingCoupon_couponClippable");
    final int _cShoppingCouponCampaignImpressionId = __columnIndex(_cursor, "shoppingCoupon_campaignImpressionId");
    final int _cShoppingCouponTags = __columnIndex(_cursor, "shoppingCoupon_tags");
    final int _cShoppingCouponTimestamp = __columnIndex(_cursor, "shoppingCoupon_timestamp");
    final int _cShoppingCouponShoppingListItemId = __columnIndex(_cursor, "shoppingCoupon_shoppingListItemId");
    final int _cShoppingCouponIsClippable = __columnIndex(_cursor, "shoppingCoupon_isClippable");
    final int _cShoppingCouponPointRequirement = __columnIndex(_cursor, "shoppingCoupon_pointRequirement");
    // The embedded object exists only when at least one of its columns holds a value.
    if ((_cShoppingCouponCouponId != -1 && !_cursor.isNull(_cShoppingCouponCouponId)) || (_cShoppingCouponTitle != -1 && !_cursor.isNull(_cShoppingCouponTitle)) || (_cShoppingCouponExpirationTimestamp != -1 && !_cursor.isNull(_cShoppingCouponExpirationTimestamp)) || (_cShoppingCouponExpirationStoreTimestamp != -1 && !_cursor.isNull(_cShoppingCouponExpirationStoreTimestamp)) || (_cShoppingCouponIsRedeemed != -1 && !_cursor.isNull(_cShoppingCouponIsRedeemed)) || (_cShoppingCouponIsActivated != -1 && !_cursor.isNull(_cShoppingCouponIsActivated)) || (_cShoppingCouponCategorySortKey != -1 && !_cursor.isNull(_cShoppingCouponCategorySortKey)) || (_cShoppingCouponText2ClipCode != -1 && !_cursor.isNull(_cShoppingCouponText2ClipCode)) || (_cShoppingCouponArrayOfProductCodes != -1 && !_cursor.isNull(_cShoppingCouponArrayOfProductCodes)) || (_cShoppingCouponRank != -1 && !_cursor.isNull(_cShoppingCouponRank)) || (_cShoppingCouponValidLoyalty != -1 && !_cursor.isNull(_cShoppingCouponValidLoyalty)) || (_cShoppingCouponMediaPath != -1 && !_cursor.isNull(_cShoppingCouponMediaPath)) || (_cShoppingCouponMerchandiseCategoryCode != -1 && !_cursor.isNull(_cShoppingCouponMerchandiseCategoryCode)) || (_cShoppingCouponMerchandiseCategoryId != -1 && !_cursor.isNull(_cShoppingCouponMerchandiseCategoryId)) || (_cShoppingCouponDetailMediaPath != -1 && !_cursor.isNull(_cShoppingCouponDetailMediaPath)) || (_cShoppingCouponName != -1 && !_cursor.isNull(_cShoppingCouponName)) || (_cShoppingCouponMerchandiseCategoryName != -1 && !_cursor.isNull(_cShoppingCouponMerchandiseCategoryName)) || (_cShoppingCouponDescription != -1 && !_cursor.isNull(_cShoppingCouponDescription)) || (_cShoppingCouponRules != -1 && !_cursor.isNull(_cShoppingCouponRules)) || (_cShoppingCouponActivatedTimestamp != -1 && !_cursor.isNull(_cShoppingCouponActivatedTimestamp)) || (_cShoppingCouponRedemptionStoreTimestamp != -1 && !_cursor.isNull(_cShoppingCouponRedemptionStoreTimestamp)) || (_cShoppingCouponHasProductCodes != -1 && !_cursor.isNull(_cShoppingCouponHasProductCodes)) || (_cShoppingCouponCouponClippable != -1 && !_cursor.isNull(_cShoppingCouponCouponClippable)) || (_cShoppingCouponCampaignImpressionId != -1 && !_cursor.isNull(_cShoppingCouponCampaignImpressionId)) || (_cShoppingCouponTags != -1 && !_cursor.isNull(_cShoppingCouponTags)) || (_cShoppingCouponTimestamp != -1 && !_cursor.isNull(_cShoppingCouponTimestamp)) || (_cShoppingCouponShoppingListItemId != -1 && !_cursor.isNull(_cShoppingCouponShoppingListItemId)) || (_cShoppingCouponIsClippable != -1 && !_cursor.isNull(_cShoppingCouponIsClippable)) || (_cShoppingCouponPointRequirement != -1 && !_cursor.isNull(_cShoppingCouponPointRequirement))) {
      // A stored coupon always has shoppingCoupon_couponId bound as a number, so it reads back as
      // an object even when that id is 0.
      final CouponModel _tmpCouponModel = new CouponModel();
      if (_cShoppingCouponCouponId != -1) {
        _tmpCouponModel.setCouponId(_cursor.getLong(_cShoppingCouponCouponId));
      }
      if (_cShoppingCouponTitle != -1) {
        _tmpCouponModel.setTitle(_cursor.isNull(_cShoppingCouponTitle) ? null : _cursor.getString(_cShoppingCouponTitle));
      }
      if (_cShoppingCouponExpirationTimestamp != -1) {
        _tmpCouponModel.setExpirationTimestamp(_cursor.isNull(_cShoppingCouponExpirationTimestamp) ? null : _cursor.getString(_cShoppingCouponExpirationTimestamp));
      }
      if (_cShoppingCouponExpirationStoreTimestamp != -1) {
        _tmpCouponModel.setExpirationStoreTimestamp(_cursor.isNull(_cShoppingCouponExpirationStoreTimestamp) ? null : _cursor.getString(_cShoppingCouponExpirationStoreTimestamp));
      }
      if (_cShoppingCouponIsRedeemed != -1) {
        _tmpCouponModel.setRedeemed(_cursor.getInt(_cShoppingCouponIsRedeemed) != 0);
      }
      if (_cShoppingCouponIsActivated != -1) {
        // isActivated is a nullable Boolean: NULL stays null, 0 is false, anything else is true.
        // isRedeemed above is a plain boolean.
        _tmpCouponModel.setActivated(_cursor.isNull(_cShoppingCouponIsActivated) ? null : Boolean.valueOf(_cursor.getInt(_cShoppingCouponIsActivated) != 0));
      }
      if (_cShoppingCouponCategorySortKey != -1) {
        _tmpCouponModel.setCategorySortKey(_cursor.isNull(_cShoppingCouponCategorySortKey) ? null : _cursor.getString(_cShoppingCouponCategorySortKey));
      }
      if (_cShoppingCouponText2ClipCode != -1) {
        // Nullable Long: NULL stays null rather than becoming 0.
        _tmpCouponModel.setText2ClipCode(_cursor.isNull(_cShoppingCouponText2ClipCode) ? null : Long.valueOf(_cursor.getLong(_cShoppingCouponText2ClipCode)));
      }
      if (_cShoppingCouponArrayOfProductCodes != -1) {
        // StringArrayConverter is used through its INSTANCE rather than through a field like the
        // other converters.
        _tmpCouponModel.setArrayOfProductCodes(StringArrayConverter.INSTANCE.toArrayList(_cursor.isNull(_cShoppingCouponArrayOfProductCodes) ? null : _cursor.getString(_cShoppingCouponArrayOfProductCodes)));
      }
      if (_cShoppingCouponRank != -1) {
        _tmpCouponModel.setRank(_cursor.isNull(_cShoppingCouponRank) ? null : Integer.valueOf(_cursor.getInt(_cShoppingCouponRank)));
      }
      if (_cShoppingCouponValidLoyalty != -1) {
        _tmpCouponModel.setValidLoyalty(_cursor.getInt(_cShoppingCouponValidLoyalty) != 0);
      }
      if (_cShoppingCouponMediaPath != -1) {
        _tmpCouponModel.setMediaPath(_cursor.isNull(_cShoppingCouponMediaPath) ? null : _cursor.getString(_cShoppingCouponMediaPath));
      }
      if (_cShoppingCouponMerchandiseCategoryCode != -1) {
        _tmpCouponModel.setMerchandiseCategoryCode(_cursor.isNull(_cShoppingCouponMerchandiseCategoryCode) ? null : _cursor.getString(_cShoppingCouponMerchandiseCategoryCode));
      }
      if (_cShoppingCouponMerchandiseCategoryId != -1) {
        _tmpCouponModel.setMerchandiseCategoryId(_cursor.getLong(_cShoppingCouponMerchandiseCategoryId));
      }
      if (_cShoppingCouponDetailMediaPath != -1) {
        _tmpCouponModel.setDetailMediaPath(_cursor.isNull(_cShoppingCouponDetailMediaPath) ? null : _cursor.getString(_cShoppingCouponDetailMediaPath));
      }
      if (_cShoppingCouponName != -1) {
        _tmpCouponModel.setName(_cursor.isNull(_cShoppingCouponName) ? null : _cursor.getString(_cShoppingCouponName));
      }
      if (_cShoppingCouponMerchandiseCategoryName != -1) {
        _tmpCouponModel.setMerchandiseCategoryName(_cursor.isNull(_cShoppingCouponMerchandiseCategoryName) ? null : _cursor.getString(_cShoppingCouponMerchandiseCategoryName));
      }
      if (_cShoppingCouponDescription != -1) {
        _tmpCouponModel.setDescription(_cursor.isNull(_cShoppingCouponDescription) ? null : _cursor.getString(_cShoppingCouponDescription));
      }
      if (_cShoppingCouponRules != -1) {
        _tmpCouponModel.setRules(_cursor.isNull(_cShoppingCouponRules) ? null : _cursor.getString(_cShoppingCouponRules));
      }
      if (_cShoppingCouponActivatedTimestamp != -1) {
        _tmpCouponModel.setActivatedTimestamp(_cursor.isNull(_cShoppingCouponActivatedTimestamp) ? null : _cursor.getString(_cShoppingCouponActivatedTimestamp));
      }
      if (_cShoppingCouponRedemptionStoreTimestamp != -1) {
        _tmpCouponModel.setRedemptionStoreTimestamp(_cursor.isNull(_cShoppingCouponRedemptionStoreTimestamp) ? null : _cursor.getString(_cShoppingCouponRedemptionStoreTimestamp));
      }
      if (_cShoppingCouponHasProductCodes != -1) {
        _tmpCouponModel.setHasProductCodes(_cursor.isNull(_cShoppingCouponHasProductCodes) ? null : Boolean.valueOf(_cursor.getInt(_cShoppingCouponHasProductCodes) != 0));
      }
      if (_cShoppingCouponCouponClippable != -1) {
        _tmpCouponModel.setCouponClippable(_cursor.isNull(_cShoppingCouponCouponClippable) ? null : Boolean.valueOf(_cursor.getInt(_cShoppingCouponCouponClippable) != 0));
      }
      if (_cShoppingCouponCampaignImpressionId != -1) {
        _tmpCouponModel.setCampaignImpressionId(_cursor.getLong(_cShoppingCouponCampaignImpressionId));
      }
      if (_cShoppingCouponTags != -1) {
        _tmpCouponModel.setTags(__tagArrayConverter.toArrayList(_cursor.isNull(_cShoppingCouponTags) ? null : _cursor.getString(_cShoppingCouponTags)));
      }
      if (_cShoppingCouponTimestamp != -1) {
        _tmpCouponModel.setTimestamp(_cursor.isNull(_cShoppingCouponTimestamp) ? null : _cursor.getString(_cShoppingCouponTimestamp));
      }
      if (_cShoppingCouponShoppingListItemId != -1) {
        // Nullable Long, separate from the row's own shoppingListItemId column.
        _tmpCouponModel.setShoppingListItemId(_cursor.isNull(_cShoppingCouponShoppingListItemId) ? null : Long.valueOf(_cursor.getLong(_cShoppingCouponShoppingListItemId)));
      }
      if (_cShoppingCouponIsClippable != -1) {
        _tmpCouponModel.setClippable(_cursor.getInt(_cShoppingCouponIsClippable) != 0);
      }
      if (_cShoppingCouponPointRequirement != -1) {
        _tmpCouponModel.setPointRequirement(_cursor.isNull(_cShoppingCouponPointRequirement) ? null : _cursor.getString(_cShoppingCouponPointRequirement));
      }
      _entity.setCoupon(_tmpCouponModel);
    } else {
      _entity.setCoupon(null);
    }
    final int _cShoppingFreeTextFreeText = __columnIndex(_cursor, "shoppingFreeText_freeText");
    final int _cShoppingFreeTextFreeTextMerchandiseCategoryId = __columnIndex(_cursor, "shoppingFreeText_freeTextMerchandiseCategoryId");
    final int _cShoppingFreeTextFreeTextAisleId = __columnIndex(_cursor, "shoppingFreeText_freeTextAisleId");
    final int _cShoppingFreeTextFreeTextPrice = __columnIndex(_cursor, "shoppingFreeText_freeTextPrice");
    final int _cShoppingFreeTextFreeTextAisle = __columnIndex(_cursor, "shoppingFreeText_freeTextAisle");
    final int _cShoppingFreeTextFreeTextMerchandiseCategoryName = __columnIndex(_cursor, "shoppingFreeText_freeTextMerchandiseCategoryName");
    // The embedded object exists only when at least one of its columns holds a value.
    if ((_cShoppingFreeTextFreeText != -1 && !_cursor.isNull(_cShoppingFreeTextFreeText)) || (_cShoppingFreeTextFreeTextMerchandiseCategoryId != -1 && !_cursor.isNull(_cShoppingFreeTextFreeTextMerchandiseCategoryId)) || (_cShoppingFreeTextFreeTextAisleId != -1 && !_cursor.isNull(_cShoppingFreeTextFreeTextAisleId)) || (_cShoppingFreeTextFreeTextPrice != -1 && !_cursor.isNull(_cShoppingFreeTextFreeTextPrice)) || (_cShoppingFreeTextFreeTextAisle != -1 && !_cursor.isNull(_cShoppingFreeTextFreeTextAisle)) || (_cShoppingFreeTextFreeTextMerchandiseCategoryName != -1 && !_cursor.isNull(_cShoppingFreeTextFreeTextMerchandiseCategoryName))) {
      // If a stored free-text item had every field null, all six columns are NULL and it reads
      // back as null, not as an empty item.
      final FreeTextItem _tmpFreeTextItem = new FreeTextItem();
      if (_cShoppingFreeTextFreeText != -1) {
        _tmpFreeTextItem.setFreeText(_cursor.isNull(_cShoppingFreeTextFreeText) ? null : _cursor.getString(_cShoppingFreeTextFreeText));
      }
      if (_cShoppingFreeTextFreeTextMerchandiseCategoryId != -1) {
        _tmpFreeTextItem.setFreeTextMerchandiseCategoryId(_cursor.isNull(_cShoppingFreeTextFreeTextMerchandiseCategoryId) ? null : Long.valueOf(_cursor.getLong(_cShoppingFreeTextFreeTextMerchandiseCategoryId)));
      }
      if (_cShoppingFreeTextFreeTextAisleId != -1) {
        _tmpFreeTextItem.setFreeTextAisleId(_cursor.isNull(_cShoppingFreeTextFreeTextAisleId) ? null : Integer.valueOf(_cursor.getInt(_cShoppingFreeTextFreeTextAisleId)));
      }
      if (_cShoppingFreeTextFreeTextPrice != -1) {
        // Nullable Double: NULL stays null.
        _tmpFreeTextItem.setFreeTextPrice(_cursor.isNull(_cShoppingFreeTextFreeTextPrice) ? null : Double.valueOf(_cursor.getDouble(_cShoppingFreeTextFreeTextPrice)));
      }
      if (_cShoppingFreeTextFreeTextAisle != -1) {
        _tmpFreeTextItem.setFreeTextAisle(_cursor.isNull(_cShoppingFreeTextFreeTextAisle) ? null : _cursor.getString(_cShoppingFreeTextFreeTextAisle));
      }
      if (_cShoppingFreeTextFreeTextMerchandiseCategoryName != -1) {
        _tmpFreeTextItem.setFreeTextMerchandiseCategoryName(_cursor.isNull(_cShoppingFreeTextFreeTextMerchandiseCategoryName) ? null : _cursor.getString(_cShoppingFreeTextFreeTextMerchandiseCategoryName));
      }
      _entity.setFreeTextItem(_tmpFreeTextItem);
    } else {
      _entity.setFreeTextItem(null);
    }
    // is_delete and is_offline carry itemDeleted and the offline flag.
    final int _cIsDelete = __columnIndex(_cursor, "is_delete");
    if (_cIsDelete != -1) {
      _entity.setItemDeleted(_cursor.getInt(_cIsDelete) != 0);
    }
    // 
    final int _cIsOffline = __columnIndex(_cursor, "is_offline");
    if (_cIsOffline != -1) {
      _entity.setOfflineShoppingListItem(_cursor.getInt(_cIsOffline) != 0);
    }
    // A row completed by completeAllShoppingListOffline reads the completing customer as checkedByCustomerId.
    final int _cIsCompleted = __columnIndex(_cursor, "is_completed");
    final int _cCompletedByCustomer = __columnIndex(_cursor, "completed_by_customer");
    // Example: is_completed 1, completed_by_customer 42 and checkedByCustomerId NULL read as
    // checkedByCustomerId 42. With is_completed 0, or a NULL completed_by_customer, the stored
    // checkedByCustomerId is kept.
    if (_cIsCompleted != -1 && _cCompletedByCustomer != -1 && _cursor.getInt(_cIsCompleted) != 0 && !_cursor.isNull(_cCompletedByCustomer)) {
      _entity.setCheckedByCustomerId(_cursor.getLong(_cCompletedByCustomer));
    }
    // Returns the same instance that was passed in, now filled.
    return _entity;
  }

  /**
   * Binds every column of one row, in the column order of the insert and update statements.
   */
  private void __bindShoppingItem(final SupportSQLiteStatement stmt, final ShoppingItem value) {
      // Parameters are 1-based. Nullable values are bound through bindNull because bindString and
      // bindLong do not take null.
      stmt.bindLong(1, value.getCouponCount());
      if (value.getPrice() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.getPrice());
      }
      if (value.getDetailsImagePath() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.getDetailsImagePath());
      }
      if (value.getDetailsTextPath() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.getDetailsTextPath());
      }
      stmt.bindLong(5, value.getPriceId());
      stmt.bindLong(6, value.getStoreProductId());
      stmt.bindLong(7, value.getProductId());
      if (value.getProductCode() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, value.getProductCode());
      }
      if (value.getMerchandiseSubCategoryCode() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, value.getMerchandiseSubCategoryCode());
      }
      if (value.getName() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, value.getName());
      }
      if (value.getAisle() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, value.getAisle());
      }
      stmt.bindLong(12, value.getAisleId());
      if (value.getAisleName() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, value.getAisleName());
      }
      if (value.getTitle() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, value.getTitle());
      }
      if (value.getName2Label() == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, value.getName2Label());
      }
      if (value.getPriceLabel() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, value.getPriceLabel());
      }
      stmt.bindLong(17, value.getMinQuantity());
      // BigDecimal prices are stored as the converter's string. When it returns null the column is
      // NULL, which reads back as zero.
      final String _tmp_18 = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
      if (_tmp_18 == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, _tmp_18);
      }
      stmt.bindLong(19, value.getQuantity());
      stmt.bindLong(20, value.getPriceInfoQuantity());
      final String _tmp_21 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
      if (_tmp_21 == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindString(21, _tmp_21);
      }
      stmt.bindLong(22, value.getDefaultQuantity());
      if (value.getMeasureUnit() == null) {
        stmt.bindNull(23);
      } else {
        stmt.bindString(23, value.getMeasureUnit());
      }
      if (value.getCategorySortKey() == null) {
        stmt.bindNull(24);
      } else {
        stmt.bindString(24, value.getCategorySortKey());
      }
      if (value.getAisleSortKey() == null) {
        stmt.bindNull(25);
      } else {
        stmt.bindString(25, value.getAisleSortKey());
      }
      if (value.getMediaPath() == null) {
        stmt.bindNull(26);
      } else {
        stmt.bindString(26, value.getMediaPath());
      }
      if (value.getImage() == null) {
        stmt.bindNull(27);
      } else {
        stmt.bindString(27, value.getImage());
      }
      if (value.getDetailMediaPath() == null) {
        stmt.bindNull(28);
      } else {
        stmt.bindString(28, value.getDetailMediaPath());
      }
      if (value.getDetailTextMediaPath() == null) {
        stmt.bindNull(29);
      } else {
        stmt.bindString(29, value.getDetailTextMediaPath());
      }
      if (value.getMerchandiseCategoryCode() == null) {
        stmt.bindNull(30);
      } else {
        stmt.bindString(30, value.getMerchandiseCategoryCode());
      }
      stmt.bindLong(31, value.getMerchandiseCategoryId());
      if (value.getMerchandiseCategoryName() == null) {
        stmt.bindNull(32);
      } else {
        stmt.bindString(32, value.getMerchandiseCategoryName());
      }
      if (value.getOldPriceLabel() == null) {
        stmt.bindNull(33);
      } else {
        stmt.bindString(33, value.getOldPriceLabel());
      }
      if (value.getDescriptions() == null) {
        stmt.bindNull(34);
      } else {
        stmt.bindString(34, value.getDescriptions());
      }
      stmt.bindLong(35, value.getFixtureId());
      stmt.bindLong(36, value.getWatchListItemId());
      if (value.getExpirationTimestamp() == null) {
        stmt.bindNull(37);
      } else {
        stmt.bindString(37, value.getExpirationTimestamp());
      }
      if (value.getExpirationStoreTimestamp() == null) {
        stmt.bindNull(38);
      } else {
        stmt.bindString(38, value.getExpirationStoreTimestamp());
      }
      if (value.getStartTimestamp() == null) {
        stmt.bindNull(39);
      } else {
        stmt.bindString(39, value.getStartTimestamp());
      }
      if (value.getModifiedTimestamp() == null) {
        stmt.bindNull(40);
      } else {
        stmt.bindString(40, value.getModifiedTimestamp());
      }
      // Column 41 is shoppingListItemId. The update adapter binds the same value again as
      // parameter 118 for its WHERE clause.
      stmt.bindLong(41, value.getShoppingListItemId());
      stmt.bindLong(42, value.getListId());
      stmt.bindLong(43, value.getCustomerId());
      // checkedByCustomerId is nullable. The same value later feeds is_completed,
      // completed_by_customer and isCheckedBy.
      if (value.getCheckedByCustomerId() == null) {
        stmt.bindNull(44);
      } else {
        stmt.bindLong(44, value.getCheckedByCustomerId());
      }
      if (value.getMapPath() == null) {
        stmt.bindNull(45);
      } else {
        stmt.bindString(45, value.getMapPath());
      }
      // Savings and score are bound as doubles. A fractional value survives the round trip.
      stmt.bindDouble(46, value.getMinQuantitySavings());
      stmt.bindDouble(47, value.getQuantitySavings());
      if (value.getLoyaltyReward() == null) {
        stmt.bindNull(48);
      } else {
        stmt.bindString(48, value.getLoyaltyReward());
      }
      stmt.bindLong(49, value.getStorePromotionId());
      if (value.getStorePromotionRules() == null) {
        stmt.bindNull(50);
      } else {
        stmt.bindString(50, value.getStorePromotionRules());
      }
      stmt.bindLong(51, value.getRank());
      stmt.bindLong(52, value.getDistance());
      if (value.getProductDetailShareableLink() == null) {
        stmt.bindNull(53);
      } else {
        stmt.bindString(53, value.getProductDetailShareableLink());
      }
      stmt.bindDouble(54, value.getScore());
      stmt.bindLong(55, value.getSourceId());
      // The tag converter's string, or NULL if it returns null.
      final String _tmp_56 = __tagArrayConverter.toJson(value.getTags());
      if (_tmp_56 == null) {
        stmt.bindNull(56);
      } else {
        stmt.bindString(56, _tmp_56);
      }
      stmt.bindLong(57, value.getTargetShoppingListItemId());
      if (value.getProductUpc() == null) {
        stmt.bindNull(58);
      } else {
        stmt.bindString(58, value.getProductUpc());
      }
      // A missing flyer writes NULL into all 16 flyer columns (59 to 74), which makes the row
      // converter read the flyer back as null.
      final WeeklyAdFlyerModel _shoppingFlyer = value.getWeeklyAdFlyer();
      if (_shoppingFlyer != null) {
        stmt.bindLong(59, _shoppingFlyer.getStorePromotionGroupId());
        // Booleans are written as 1 or 0.
        stmt.bindLong(60, _shoppingFlyer.getHasStorePromotions() ? 1 : 0);
        if (_shoppingFlyer.getDescription() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _shoppingFlyer.getDescription());
        }
        if (_shoppingFlyer.getRules() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _shoppingFlyer.getRules());
        }
        if (_shoppingFlyer.getStartDate() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _shoppingFlyer.getStartDate());
        }
        if (_shoppingFlyer.getEndDate() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _shoppingFlyer.getEndDate());
        }
        // The page list is written as the JSON array converter's string.
        final String _tmp_65 = __jsonArrayConverter.toString(_shoppingFlyer.getPageList());
        if (_tmp_65 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_65);
        }
        stmt.bindLong(66, _shoppingFlyer.getAdFlyerPageNumber());
        stmt.bindLong(67, _shoppingFlyer.getAdFlyerPosition());
        if (_shoppingFlyer.getAdFlyerTypeName() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _shoppingFlyer.getAdFlyerTypeName());
        }
        stmt.bindLong(69, _shoppingFlyer.getAdFlyerTypeId());
        stmt.bindLong(70, _shoppingFlyer.getWeeklyAdFlyerId());
        if (_shoppingFlyer.getWeeklyAdFlyerCode() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, _shoppingFlyer.getWeeklyAdFlyerCode());
        }
        if (_shoppingFlyer.getName() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, _shoppingFlyer.getName());
        }
        if (_shoppingFlyer.getMediaPath() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, _shoppingFlyer.getMediaPath());
        }
        if (_shoppingFlyer.getAdFlyerShareableLink() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, _shoppingFlyer.getAdFlyerShareableLink());
        }
      } else {
        // All flyer columns are NULL so the presence test in the row converter fails for this row.
        stmt.bindNull(59);
        stmt.bindNull(60);
        stmt.bindNull(61);
        stmt.bindNull(62);
        stmt.bindNull(63);
        stmt.bindNull(64);
        stmt.bindNull(65);
        stmt.bindNull(66);
        stmt.bindNull(67);
        stmt.bindNull(68);
        stmt.bindNull(69);
        stmt.bindNull(70);
        stmt.bindNull(71);
        stmt.bindNull(72);
        stmt.bindNull(73);
        stmt.bindNull(74);
      }
      // A missing coupon writes NULL into all 29 coupon columns (75 to 103).
      final CouponModel _shoppingCoupon = value.getCoupon();
      if (_shoppingCoupon != null) {
        stmt.bindLong(75, _shoppingCoupon.getCouponId());
        if (_shoppingCoupon.getTitle() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, _shoppingCoupon.getTitle());
        }
        if (_shoppingCoupon.getExpirationTimestamp() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, _shoppingCoupon.getExpirationTimestamp());
        }
        if (_shoppingCoupon.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _shoppingCoupon.getExpirationStoreTimestamp());
        }
        stmt.bindLong(79, _shoppingCoupon.isRedeemed() ? 1 : 0);
        // Nullable Boolean: null binds NULL, otherwise 1 or 0, so the three states survive the
        // round trip.
        if (_shoppingCoupon.isActivated() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindLong(80, _shoppingCoupon.isActivated() ? 1 : 0);
        }
        if (_shoppingCoupon.getCategorySortKey() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, _shoppingCoupon.getCategorySortKey());
        }
        if (_shoppingCoupon.getText2ClipCode() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindLong(82, _shoppingCoupon.getText2ClipCode());
        }
        // The product codes list is written as StringArrayConverter's string.
        final String _tmp_83 = StringArrayConverter.INSTANCE.toJson(_shoppingCoupon.getArrayOfProductCodes());
        if (_tmp_83 == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, _tmp_83);
        }
        if (_shoppingCoupon.getRank() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindLong(84, _shoppingCoupon.getRank());
        }
        stmt.bindLong(85, _shoppingCoupon.getValidLoyalty() ? 1 : 0);
        if (_shoppingCoupon.getMediaPath() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, _shoppingCoupon.getMediaPath());
        }
        if (_shoppingCoupon.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, _shoppingCoupon.getMerchandiseCategoryCode());
        }
        stmt.bindLong(88, _shoppingCoupon.getMerchandiseCategoryId());
        if (_shoppingCoupon.getDetailMediaPath() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, _shoppingCoupon.getDetailMediaPath());
        }
        if (_shoppingCoupon.getName() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, _shoppingCoupon.getName());
        }
        if (_shoppingCoupon.getMerchandiseCategoryName() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, _shoppingCoupon.getMerchandiseCategoryName());
        }
        if (_shoppingCoupon.getDescription() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, _shoppingCoupon.getDescription());
        }
        if (_shoppingCoupon.getRules() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, _shoppingCoupon.getRules());
        }
        if (_shoppingCoupon.getActivatedTimestamp() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, _shoppingCoupon.getActivatedTimestamp());
        }
        if (_shoppingCoupon.getRedemptionStoreTimestamp() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, _shoppingCoupon.getRedemptionStoreTimestamp());
        }
        if (_shoppingCoupon.getHasProductCodes() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindLong(96, _shoppingCoupon.getHasProductCodes() ? 1 : 0);
        }
        if (_shoppingCoupon.getCouponClippable() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindLong(97, _shoppingCoupon.getCouponClippable() ? 1 : 0);
        }
        stmt.bindLong(98, _shoppingCoupon.getCampaignImpressionId());
        final String _tmp_99 = __tagArrayConverter.toJson(_shoppingCoupon.getTags());
        if (_tmp_99 == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, _tmp_99);
        }
        if (_shoppingCoupon.getTimestamp() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, _shoppingCoupon.getTimestamp());
        }
        if (_shoppingCoupon.getShoppingListItemId() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindLong(101, _shoppingCoupon.getShoppingListItemId());
        }
        stmt.bindLong(102, _shoppingCoupon.isClippable() ? 1 : 0);
        if (_shoppingCoupon.getPointRequirement() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, _shoppingCoupon.getPointRequirement());
        }
      } else {
        // All coupon columns are NULL, so this row is never matched by coupon id and reads back
        // without a coupon.
        stmt.bindNull(75);
        stmt.bindNull(76);
        stmt.bindNull(77);
        stmt.bindNull(78);
        stmt.bindNull(79);
        stmt.bindNull(80);
        stmt.bindNull(81);
        stmt.bindNull(82);
        stmt.bindNull(83);
        stmt.bindNull(84);
        stmt.bindNull(85);
        stmt.bindNull(86);
        stmt.bindNull(87);
        stmt.bindNull(88);
        stmt.bindNull(89);
        stmt.bindNull(90);
        stmt.bindNull(91);
        stmt.bindNull(92);
        stmt.bindNull(93);
        stmt.bindNull(94);
        stmt.bindNull(95);
        stmt.bindNull(96);
        stmt.bindNull(97);
        stmt.bindNull(98);
        stmt.bindNull(99);
        stmt.bindNull(100);
        stmt.bindNull(101);
        stmt.bindNull(102);
        stmt.bindNull(103);
      }
      // The free-text item fills columns 104 to 109. A missing item writes NULL to all six.
      final FreeTextItem _shoppingFreeText = value.getFreeTextItem();
      if (_shoppingFreeText != null) {
        if (_shoppingFreeText.getFreeText() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, _shoppingFreeText.getFreeText());
        }
        if (_shoppingFreeText.getFreeTextMerchandiseCategoryId() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindLong(105, _shoppingFreeText.getFreeTextMerchandiseCategoryId());
        }
        if (_shoppingFreeText.getFreeTextAisleId() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindLong(106, _shoppingFreeText.getFreeTextAisleId());
        }
        if (_shoppingFreeText.getFreeTextPrice() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindDouble(107, _shoppingFreeText.getFreeTextPrice());
        }
        if (_shoppingFreeText.getFreeTextAisle() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, _shoppingFreeText.getFreeTextAisle());
        }
        if (_shoppingFreeText.getFreeTextMerchandiseCategoryName() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, _shoppingFreeText.getFreeTextMerchandiseCategoryName());
        }
      } else {
        // With no free-text item the row also gets a NULL freeTextGroupId further down.
        stmt.bindNull(104);
        stmt.bindNull(105);
        stmt.bindNull(106);
        stmt.bindNull(107);
        stmt.bindNull(108);
        stmt.bindNull(109);
      }
      // is_delete: the row was removed offline and waits for the sync (itemDeleted).
      stmt.bindLong(110, value.getItemDeleted() ? 1 : 0);
      // is_offline: the row changed locally and is not synced yet.
      stmt.bindLong(111, value.isOfflineShoppingListItem() ? 1 : 0);
      // is_completed: a customer checked the item off.
      stmt.bindLong(112, __isCompleted(value) ? 1 : 0);
      // completed_by_customer: the customer who checked the item off.
      if (value.getCheckedByCustomerId() == null) {
        // For example, a row saved with checkedByCustomerId 42 stores is_completed 1 and
        // completed_by_customer 42. With null, both columns are NULL and is_completed is 0.
        stmt.bindNull(113);
      } else {
        stmt.bindLong(113, value.getCheckedByCustomerId());
      }
      // isCheckedBy: the customer who checked the item.
      if (value.getCheckedByCustomerId() == null) {
        // The same id goes into isCheckedBy, which updateCheckedByCustomerId also sets.
        stmt.bindNull(114);
      } else {
        stmt.bindLong(114, value.getCheckedByCustomerId());
      }
      // classType: 1 product, 2 generic product, 3 store promotion, 4 free text, 5 coupon.
      stmt.bindLong(115, __classType(value));
      // freeTextGroupId: the free text that names a free-text row.
      if ((value.getFreeTextItem() == null ? null : value.getFreeTextItem().getFreeText()) == null) {
        // freeTextGroupId is NULL for rows without free text, so
        // updateShoppingListItemIdByFreeText never matches them.
        stmt.bindNull(116);
      } else {
        stmt.bindString(116, (value.getFreeTextItem() == null ? null : value.getFreeTextItem().getFreeText()));
      }
      // storePromotionGroupId: the promotion group of a store promotion row.
      if ((value.getWeeklyAdFlyer() == null ? null : Long.valueOf(value.getWeeklyAdFlyer().getStorePromotionGroupId())) == null) {
        // Long.valueOf of the group id is never null, so this column is NULL only when there is no
        // flyer.
        stmt.bindNull(117);
      } else {
        // A flyer with group id 0 stores 0, which the promotion statements match when 0 is bound.
        stmt.bindLong(117, (value.getWeeklyAdFlyer() == null ? null : Long.valueOf(value.getWeeklyAdFlyer().getStorePromotionGroupId())));
      }
  }

  /**
   * A row is completed once a customer checked it off, i.e. it has a positive checkedByCustomerId.
   */
  private static boolean __isCompleted(final ShoppingItem value) {
    // Example: null gives false, 0 gives false, and 42 gives true. The null check runs first, so
    // unboxing never sees null.
    return value.getCheckedByCustomerId() != null && value.getCheckedByCustomerId() > 0;
  }

  /**
   * The row's kind as the queries filter it: 1 product, 2 generic product, 3 store promotion (or
   * ad flyer), 4 free text, 5 coupon.
   */
  private static int __classType(final ShoppingItem value) {
    // The stored number is chosen from the item's ProductType.
    final ProductType _type = GetProductType.Companion.get(value);
    switch (_type) {
      case PRODUCT:
      case ETL_PRODUCT:
      case FUEL_PRODUCT:
        return 1;
      case GENERIC:
        return 2;
      case STORE_PROMOTION:
      case AD_FLYER:
        return 3;
      case COUPON:
        return 5;
      // Any ProductType not named above stores 4, the value getShoppingListIDByFreeText filters
      // on.
      default:
        return 4;
    }
  }


  /**
   * Index of the last result column with this name, or -1. Queries that add a computed column
   * under the name of a table column (merchandiseCategoryCode, watchListItemId, couponCount,
   * shoppingListItemId, quantity) list it after s.* / sp.*, so the computed value wins.
   */
  private static int __columnIndex(final Cursor _cursor, final String _name) {
    final String[] _names = _cursor.getColumnNames();
    // Walks from the last column down. In getActiveShoppingList, where couponCount appears once
    // from s.* and again from the subquery, the later, computed index is returned.
    for (int _i = _names.length - 1; _i >= 0; _i--) {
      if (_names[_i].equals(_name)) {
        return _i;
      }
    }
    // -1 tells the converter to skip the column and leave the model's default.
    return -1;
  }

  /**
   * The price columns hold the converter's text; a row without one reads as zero, since the
   * model's prices are never null.
   */
  private static BigDecimal __bigDecimalOrZero(final BigDecimal _value) {
    // Example: null gives BigDecimal.ZERO, and a value of 1.50 is returned unchanged.
    return _value == null ? BigDecimal.ZERO : _value;
  }

  /**
   * Room asks for converters supplied from outside. The list is empty because this class creates
   * its own converter instances and uses StringArrayConverter through its INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
