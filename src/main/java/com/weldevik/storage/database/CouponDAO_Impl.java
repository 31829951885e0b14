/*
 * Stores CouponModel objects as rows of the coupon_list table in a Room database and reads them
 * back. Writes go through an insertion adapter that binds 29 model fields onto an INSERT OR
 * REPLACE, and through reusable single-statement updates and a delete, each run in its own
 * transaction. Reads bind parameters into pooled queries and run them through Room's query helper.
 * Each cursor row is copied into a new CouponModel, turning 0/1 integers into booleans and stored
 * text into lists through StringArrayConverter and TagArrayConverter. Several reads add a
 * correlated shopping_list subquery to fill shoppingListItemId, and listCouponsByProductId
 * combines a json_each match with fetchCoupon.
 */
package com.weldevik.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.CouponModel;
import com.weldevik.models.TagsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CouponDAO against one RoomDatabase. Each query method acquires its own
 * RoomSQLiteQuery and cursor and releases both in a finally block. The update and delete methods
 * borrow a SharedSQLiteStatement and hand it back the same way, so no cursor or statement outlives
 * the call that opened it. Column positions are looked up by name on each query rather than
 * stored, so the only state shared between calls is the statements and the tag converter held in
 * the fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDAO_Impl implements CouponDAO {
  // The database that every statement and query runs against. It supplies the transaction calls
  // (beginTransaction, setTransactionSuccessful, endTransaction) and the suspending-transaction
  // guard that each database method calls before its first access.
  private final RoomDatabase db;

  // Binds one CouponModel into the INSERT OR REPLACE built in the constructor. insertCoupons hands
  // it the whole list, so every row goes through this one statement inside the single transaction
  // that insertCoupons opens.
  private final EntityInsertionAdapter<CouponModel> __insertionAdapterOfCouponModel;

  // Shared by updateCoupon and clipCoupon. Both acquire this one statement, so they write the same
  // column under the same WHERE clause. Acquire and release must stay paired: the release in each
  // method's finally block is what lets the next call reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoupon;

  // Writes a new shoppingListItemId for one couponId. updateShoppingListItemId binds the item id
  // to parameter 1 and the coupon id to parameter 2, which is the order of the placeholders in its
  // SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItemId;

  // An unconditional DELETE over coupon_list, used by clearCoupons. It has no parameters, so
  // nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfClearCoupons;

  // Converter for the tags column, held per DAO instance. It is used when binding (toJson) and
  // again when rebuilding rows (toArrayList). Product codes go through the
  // StringArrayConverter.INSTANCE singleton instead, so the two columns are serialized by separate
  // code paths.
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();

  // Attaches the insertion adapter and the three shared statements to the given database. No SQL
  // is compiled here: each createQuery string is requested only when its statement is first
  // acquired.
  public CouponDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter takes its SQL from createQuery and fills the 29 placeholders through bind. The
    // two must agree because bind addresses parameters by number. Adding a column to the list
    // without shifting the later indices would store values in the wrong columns.
    this.__insertionAdapterOfCouponModel = new EntityInsertionAdapter<CouponModel>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts with the new one
        // on a unique constraint and then inserts the new row. Inserting a coupon that is already
        // stored therefore overwrites it instead of failing. The column order here matches bind
        // indices 1 to 29.
        return "INSERT OR REPLACE INTO `coupon_list` (`couponId`,`title`,`expirationTimestamp`,`expirationStoreTimestamp`,`isRedeemed`,`isActivated`,`categorySortKey`,`text2ClipCode`,`arrayOfProductCodes`,`rank`,`validLoyalty`,`mediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`detailMediaPath`,`name`,`merchandiseCategoryName`,`description`,`rules`,`activatedTimestamp`,`redemptionStoreTimestamp`,`hasProductCodes`,`couponClippable`,`campaignImpressionId`,`tags`,`timestamp`,`shoppingListItemId`,`isClippable`,`pointRequirement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CouponModel value) {
        // couponId is a primitive long in the model, so it is bound with no null check. It fills
        // parameter 1, the couponId column that the update statements and fetchCoupon match on.
        stmt.bindLong(1, value.getCouponId());
        // String fields share one pattern: a null getter value binds SQL NULL, and any other value
        // binds the text as is. A null title is therefore stored as NULL, and the readers below
        // turn it back into null rather than an empty string.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpirationStoreTimestamp());
        }
        final int _tmp;
        // isRedeemed is a primitive boolean, so its column is never NULL after this insert: true
        // binds 1 and false binds 0. Readers treat any non-zero integer as true.
        _tmp = value.isRedeemed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Integer _tmp_1;
        // isActivated is a nullable Boolean with three states: null binds SQL NULL, TRUE binds 1
        // and FALSE binds 0. Checking for null before the ternary matters because the ternary
        // unboxes the value, and unboxing null would throw NullPointerException.
        if (value.isActivated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isActivated() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortKey());
        }
        if (value.getText2ClipCode() == null) {
          stmt.bindNull(8);
        } else {
          // text2ClipCode is a nullable Long. The null check must come first because bindLong
          // takes a primitive, and unboxing a null Long would throw.
          stmt.bindLong(8, value.getText2ClipCode());
        }
        // StringArrayConverter turns the product code list into one text value, and a null result
        // from toJson leaves the column NULL. listCouponsByProductId reads this column with
        // SQLite's json_each, and the LIKE queries scan it as plain text. Its stored form must
        // therefore remain a JSON array for both kinds of query to match.
        final String _tmp_2 = StringArrayConverter.INSTANCE.toJson(value.getArrayOfProductCodes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          // rank is nullable and is bound as a long when present. The list queries sort with ORDER
          // BY rank, and SQLite places NULL before any number in ascending order, so unranked
          // coupons come first.
          stmt.bindLong(10, value.getRank());
        }
        final int _tmp_3;
        // validLoyalty is a primitive boolean stored as 1 or 0, like isRedeemed, so the column
        // holds no NULL from this insert.
        _tmp_3 = value.getValidLoyalty() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getMediaPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchandiseCategoryCode());
        }
        // merchandiseCategoryId is a primitive long bound directly, with no null case. On read,
        // getLong returns 0 for a NULL cell, so a row holding NULL here comes back as 0.
        stmt.bindLong(14, value.getMerchandiseCategoryId());
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDetailMediaPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchandiseCategoryName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRules());
        }
        if (value.getActivatedTimestamp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActivatedTimestamp());
        }
        if (value.getRedemptionStoreTimestamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRedemptionStoreTimestamp());
        }
        final Integer _tmp_4;
        if (value.getHasProductCodes() == null) {
          _tmp_4 = null;
        } else {
          // hasProductCodes uses the same three-state mapping as isActivated: null becomes NULL,
          // true becomes 1 and false becomes 0.
          _tmp_4 = value.getHasProductCodes() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCouponClippable() == null) {
          _tmp_5 = null;
        } else {
          // couponClippable is a nullable Boolean stored in parameter 23. It is a different column
          // from isClippable, which is bound at parameter 28 as a primitive 1 or 0.
          _tmp_5 = value.getCouponClippable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        // campaignImpressionId is a primitive long bound without a null check, so a model value of
        // 0 is stored as 0.
        stmt.bindLong(24, value.getCampaignImpressionId());
        // The per-instance TagArrayConverter serializes the tags. fetchTagCoupons and
        // fetchCouponByTagName match this text with LIKE, and getCouponTagList returns it
        // unparsed. Changing the format here therefore changes the patterns those callers must
        // pass.
        final String _tmp_6 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_6 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_6);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTimestamp());
        }
        // The model's own shoppingListItemId is written into coupon_list's column here. Because
        // the insert is INSERT OR REPLACE, re-inserting a coupon whose model holds null clears a
        // value that updateShoppingListItemId set earlier.
        if (value.getShoppingListItemId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getShoppingListItemId());
        }
        final int _tmp_7;
        // isClippable is a primitive boolean stored as 1 or 0; its nullable counterpart
        // couponClippable is handled above.
        _tmp_7 = value.isClippable() ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        // pointRequirement is bound as text, not as a number, so any SQL ordering or comparison on
        // it would follow text rules.
        if (value.getPointRequirement() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPointRequirement());
        }
      }
    };
    // Parameter 1 is activatedTimestamp and parameter 2 is the couponId, which is the order that
    // updateCoupon and clipCoupon bind in. Only the timestamp column changes; the isActivated flag
    // is left as stored.
    this.__preparedStmtOfUpdateCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE coupon_list SET activatedTimestamp=? WHERE couponId=?";
        return _query;
      }
    };
    // Parameter 1 is the new shoppingListItemId and parameter 2 is the couponId it belongs to.
    this.__preparedStmtOfUpdateShoppingListItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE coupon_list SET shoppingListItemId=? WHERE couponId=?";
        return _query;
      }
    };
    // With no WHERE clause, every row of coupon_list is removed.
    this.__preparedStmtOfClearCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_list";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the rows already written, so the table receives either
  // the whole list or none of it. An empty list commits an empty transaction.
  @Override
  public void insertCoupons(final ArrayList<CouponModel> couponList) {
    // Room's check that throws if this blocking call is made from within the context of a
    // suspending transaction. Every database method in this class runs it before its first
    // database access.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter acquires its shared statement, then binds and executes it once per element in
      // list order, then releases it. Because of INSERT OR REPLACE, two entries sharing a unique
      // key leave the later one in the table.
      __insertionAdapterOfCouponModel.insert(couponList);
      // Marking success before endTransaction is what makes the commit happen. An exception thrown
      // by insert jumps past this line, so the work is rolled back.
      db.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw. If setTransactionSuccessful was not reached, ending the
      // transaction rolls it back.
      db.endTransaction();
    }
  }

  // Sets activatedTimestamp on the row whose couponId matches. A null timestamp writes NULL. An
  // unknown couponId changes no rows and raises no error, because the affected-row count from
  // executeUpdateDelete is not returned.
  @Override
  public void updateCoupon(final long couponId, final String activatedTimeStamp) {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The outer
    // try/finally releases it even if the transaction code throws, so a later updateCoupon or
    // clipCoupon can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoupon.acquire();
    int _argIndex = 1;
    if (activatedTimeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, activatedTimeStamp);
    }
    _argIndex = 2;
    // couponId goes to the WHERE placeholder, which is the second ? in the SQL.
    _stmt.bindLong(_argIndex, couponId);
    try {
      // Even a single-statement transaction needs begin, success and end. Without
      // setTransactionSuccessful, endTransaction rolls the update back.
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCoupon.release(_stmt);
    }
  }

  // Runs the same UPDATE as updateCoupon through the same shared statement, binding the timestamp
  // first and the couponId second. Because both methods use __preparedStmtOfUpdateCoupon, a change
  // to that statement's SQL affects both.
  @Override
  public void clipCoupon(final long couponId, final String activatedTimeStamp) {
    db.assertNotSuspendingTransaction();
    // Taken from the statement shared with updateCoupon. The release in the finally block below
    // returns it for either method's next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoupon.acquire();
    int _argIndex = 1;
    if (activatedTimeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, activatedTimeStamp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, couponId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCoupon.release(_stmt);
    }
  }

  // Links one coupon row to a shopping list item by writing shoppingListItemId. Both arguments are
  // primitive longs, so this method cannot set the column to NULL; only a re-insert through
  // insertCoupons can. An unknown couponId updates nothing and reports nothing.
  @Override
  public void updateShoppingListItemId(final long couponId, final long shoppingListItemId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShoppingListItemId.acquire();
    int _argIndex = 1;
    // The item id fills placeholder 1 (the SET value) and the coupon id fills placeholder 2 (the
    // WHERE value). Swapping them would write the coupon id into the item column of whichever row
    // has the item id as its couponId.
    _stmt.bindLong(_argIndex, shoppingListItemId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, couponId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShoppingListItemId.release(_stmt);
    }
  }

  // Empties coupon_list inside a transaction. shopping_list rows are not touched by this
  // statement, so the shopping_list subqueries in the fetch methods have no coupon rows to attach
  // to afterwards.
  @Override
  public void clearCoupons() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCoupons.acquire();
    try {
      db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows were removed, but that count is discarded, so
        // an already empty table is not distinguished from a full one.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCoupons.release(_stmt);
    }
  }

  // Reads one coupon by id, or returns null when no row matches. Columns are found by name, the
  // first row is copied field by field into a new CouponModel, and the pooled query and cursor are
  // freed in finally whether mapping succeeds or throws. listCouponsByProductId calls this once
  // per matched row.
  @Override
  public CouponModel fetchCoupon(final long couponId) {
    // Selects the coupon's columns plus a correlated subquery on shopping_list for the row whose
    // shoppingCoupon_couponId equals this coupon's id. SQLite takes the first row such a subquery
    // returns and yields NULL when none exists, which becomes a null shoppingListItemId in the
    // model.
    final String _sql = "SELECT c.* , (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE couponId =?";
    // Takes a query object from Room's pool, sized for one argument. The release in finally
    // returns it to the pool, so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, couponId);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block, so every read of it must happen inside the try.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once by name before any row is read. A missing column makes
      // getColumnIndexOrThrow throw, failing the call instead of reading the wrong position. Name
      // lookup also makes the mapping independent of the order in which c.* lists the columns.
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      final CouponModel _result;
      // moveToFirst returns false for an empty result, which leads to the null return below. When
      // rows exist, only the first one is mapped.
      if(_cursor.moveToFirst()) {
        _result = new CouponModel();
        final long _tmpCouponId;
        // Primitive columns are read without an isNull check. getLong returns 0 for a NULL cell,
        // so a NULL there would arrive as 0.
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _result.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _result.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _result.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        // Booleans come back as integers: 0 gives false, and any other value, such as 1 or 2,
        // gives true. This reverses the 1/0 bind in the insertion adapter.
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _result.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        // A NULL cell stays null instead of becoming false, preserving the three states that bind
        // wrote: NULL to null, 0 to false, 1 to true.
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _result.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          // The value is read as a boxed Long only when the cell is not NULL, keeping the null the
          // insertion adapter wrote for a missing code.
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _result.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        // The stored text goes to StringArrayConverter even when it is null. Whether a NULL column
        // becomes null or an empty list is therefore decided by the converter, not by this method.
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _result.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _result.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _result.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _result.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _result.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        // Read as a primitive long with no null check, matching the unconditional bind at
        // insertion.
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _result.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _result.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _result.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _result.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _result.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _result.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _result.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags are rebuilt by this DAO's own TagArrayConverter, the instance whose toJson wrote
        // them, so both directions go through one object.
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _result.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        // Reads the column named by the subquery alias. A coupon with no shopping_list row comes
        // back as null here.
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _result.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _result.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _result.setPointRequirement(_tmpPointRequirement);
      } else {
        // No matching row, so the method returns null. Callers such as listCouponsByProductId must
        // check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps run even if mapping a
      // column threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns coupons whose stored product-code text contains the given code anywhere, ordered by
  // rank. The test is a substring match on the serialized text, not an element comparison. A code
  // that occurs inside a longer code therefore also matches. A null code makes the pattern NULL
  // and yields an empty list.
  @Override
  public List<CouponModel> fetchCouponsForProductCode(final String selectedProductCode) {
    // The pattern is built in SQL by wrapping the bound value in %, so callers pass the bare code.
    // Characters % and _ inside the value still act as LIKE wildcards, and SQLite's LIKE ignores
    // case for ASCII letters.
    final String _sql = "SELECT c.*, (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE ( arrayOfProductCodes LIKE '%' || ? || '%' ) ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selectedProductCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedProductCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are resolved once for the whole result rather than per row. c.* plus the aliased
      // subquery supplies every name looked up here.
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // The list is presized from the cursor's row count. Rows are appended in cursor order, so
      // the ORDER BY rank ordering carries into the returned list. No matches gives an empty list,
      // not null.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. A fresh
      // CouponModel is created per row, so the returned items share no objects with one another.
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          // Holds the subquery's value: the id of the first shopping_list row linked to this
          // coupon, or null when there is none.
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        // An item is added only after all of its fields are set. An exception while mapping a row
        // therefore propagates out of the call rather than leaving a half-filled model in the
        // list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows in coupon_list. count(*) without GROUP BY returns one row even for an empty
  // table, so moveToFirst succeeds and an empty table gives 0 from that row.
  @Override
  public int fetchAllCouponCount() {
    final String _sql = "SELECT count(*) FROM coupon_list ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is the single selected column and has no name to look up, so it is read by
        // position 0.
        _result = _cursor.getInt(0);
      } else {
        // A fallback that returns 0 rather than reading from a cursor with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns coupons whose stored tags text matches the given LIKE pattern, ordered by rank. The
  // value is bound unchanged, so the caller supplies any % wildcards. A tag passed without them
  // matches only a row whose entire tags text equals it, ignoring ASCII case.
  @Override
  public List<CouponModel> fetchTagCoupons(final String tag) {
    final String _sql = "SELECT * FROM coupon_list WHERE tags LIKE ? ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag binds NULL, and tags LIKE NULL is NULL for every row, so the result is an empty
    // list.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * supplies the table's columns, including its own shoppingListItemId, so this
      // lookup succeeds even without the shopping_list subquery.
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        // With no subquery in this query, the value comes from coupon_list's own column: whatever
        // the insertion adapter or updateShoppingListItemId last wrote.
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns coupons whose categorySortKey equals the given key, ordered by ascending rank. Unlike
  // the LIKE-based methods, = needs no wildcards and compares case-sensitively unless the column
  // declares another collation. A null key matches nothing, because = NULL is never true.
  @Override
  public List<CouponModel> getKeyCoupons(final String selectedSortKey) {
    // Like fetchTagCoupons, this selects only coupon_list's columns, so shoppingListItemId is the
    // stored column value rather than a shopping_list lookup.
    final String _sql = "SELECT * FROM coupon_list WHERE categorySortKey =? ORDER BY rank ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selectedSortKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedSortKey);
    }
    db.assertNotSuspendingTransaction();
    // The cursor is read entirely inside the try below. Its rows are copied into models, and the
    // cursor is closed before the list is returned.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // Presized from the row count. An unknown key leaves the list empty rather than returning
      // null.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as fetchCouponsForProductCode, but the bound value is used as the whole LIKE
  // pattern. Passing the bare code matches only a row whose entire product-code text equals it.
  // Wrapping it as %code% gives the substring match of fetchCouponsForProductCode.
  @Override
  public List<CouponModel> fetchCouponsByCondition(final String productCode) {
    final String _sql = "SELECT c.* , (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE arrayOfProductCodes LIKE ? ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productCode binds NULL, which makes the LIKE test NULL for every row and the list
    // empty.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    db.assertNotSuspendingTransaction();
    // Reads are made through the subquery form, so each returned model carries the linked
    // shopping_list id under shoppingListItemId.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // Rows arrive in rank order and are appended in that order. No match yields an empty list.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct merchandiseCategoryName values of coupons whose title or description
  // matches the search pattern, ordered by categorySortKey. The search value is bound unchanged to
  // both placeholders, so the caller supplies wildcards, and a null search matches nothing. NULL
  // category names collapse under DISTINCT into one null entry.
  @Override
  public List<String> getCouponCategoryList(final String searchQuery) {
    // Both placeholders receive the same searchQuery, so a row qualifies if either text column
    // matches that one pattern. With % as the pattern, a row with NULL in both title and
    // description is still left out.
    final String _sql = "SELECT DISTINCT merchandiseCategoryName FROM coupon_list WHERE (title LIKE ? OR description LIKE ?) ORDER BY categorySortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // The second bind repeats the first for the description placeholder, matching the two-argument
    // acquire above.
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column and is read by position. NULL yields a null element
        // rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the raw tags text of coupons whose title or description matches the search pattern, in
  // rank order, leaving out rows whose tags text is exactly []. The strings are not parsed, so the
  // caller must decode them in the tag converter's format. Duplicates are kept, one entry per
  // matching coupon.
  @Override
  public List<String> getCouponTagList(final String searchQuery) {
    // tags != '[]' compares the stored text literally against the two characters [ and ]. NULL
    // tags are dropped too, because NULL != '[]' is NULL, not true.
    final String _sql = "SELECT tags FROM coupon_list WHERE ( title LIKE ? OR description LIKE ?  ) AND tags !='[]' ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Read by position from the single selected column. The WHERE clause already excludes NULL
        // tags, so the null branch does not fire for rows this query returns.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full coupons, including the shopping_list link, whose title or description matches the
  // caller's LIKE pattern, in rank order. Passing % matches every row with a non-NULL title or
  // description, and a null search returns an empty list.
  @Override
  public List<CouponModel> fetchAllCoupons(final String searchQuery) {
    // The correlated subquery runs for each matching row to find the first shopping_list row that
    // points at the coupon. Its result is exposed under the name shoppingListItemId, which the
    // reader below looks up by that name.
    final String _sql = "SELECT c.*, (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE ( title LIKE ? OR description LIKE ?  ) ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // The same search value fills the description placeholder, matching the two-argument acquire.
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    db.assertNotSuspendingTransaction();
    // Column positions are looked up by name below, so the mapping does not depend on where the
    // subquery column lands in the result.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // Presized from the cursor's row count, and filled in rank order.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the text search of fetchAllCoupons to one exact merchandiseCategoryName. The SQL
  // places the category first and the search pattern twice after it, while the method takes the
  // search first. The binds below follow the SQL order, not the argument order.
  @Override
  public List<CouponModel> fetchCouponByCategoryName(final String searchQuery,
      final String categoryNames) {
    // Parameter 1 is compared with =, so the category must match exactly. Parameters 2 and 3 are
    // both the search pattern. A null category equals nothing, so it returns no rows.
    final String _sql = "SELECT c.*, (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE (merchandiseCategoryName = ? AND ( title LIKE ? OR description LIKE ? )) ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // categoryNames is bound first even though it is the second Java argument, because its
    // placeholder comes first in the SQL.
    if (categoryNames == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryNames);
    }
    // searchQuery fills both remaining placeholders, for title and for description, matching the
    // three-argument acquire.
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    db.assertNotSuspendingTransaction();
    // As in fetchAllCoupons, the cursor carries the subquery's shoppingListItemId, read by name in
    // the loop below.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // Rows are added in rank order, and an empty result gives an empty list.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A coupon qualifies when its stored tags text matches tagName and its title or description
  // matches searchQuery. Both values are LIKE patterns bound unchanged. For example, tagName must
  // be wrapped as %name% to find a tag anywhere inside the serialized list.
  @Override
  public List<CouponModel> fetchCouponByTagName(final String searchQuery, final String tagName) {
    final String _sql = "SELECT c.* ,(SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId FROM coupon_list c WHERE ( tags LIKE ? AND ( title LIKE ? OR description LIKE ? )) ORDER BY rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // tagName goes to the first placeholder, the tags LIKE test, ahead of the two search binds,
    // mirroring the SQL order rather than the argument order.
    if (tagName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagName);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    db.assertNotSuspendingTransaction();
    // The result rows include the shopping_list subquery column, so each model gets the linked
    // item id, or null when none exists.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
      final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedeemed");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "text2ClipCode");
      final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayOfProductCodes");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "validLoyalty");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedTimestamp");
      final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStoreTimestamp");
      final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProductCodes");
      final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "couponClippable");
      final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignImpressionId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfIsClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfPointRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "pointRequirement");
      // Presized from the row count. No match returns an empty list rather than null.
      final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponModel _item;
        _item = new CouponModel();
        final long _tmpCouponId;
        _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExpirationTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
          _tmpExpirationTimestamp = null;
        } else {
          _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
        }
        _item.setExpirationTimestamp(_tmpExpirationTimestamp);
        final String _tmpExpirationStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
          _tmpExpirationStoreTimestamp = null;
        } else {
          _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
        }
        _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
        final boolean _tmpIsRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _tmpIsRedeemed = _tmp != 0;
        _item.setRedeemed(_tmpIsRedeemed);
        final Boolean _tmpIsActivated;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActivated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivated);
        }
        _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setActivated(_tmpIsActivated);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final Long _tmpText2ClipCode;
        if (_cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpText2ClipCode = null;
        } else {
          _tmpText2ClipCode = _cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _item.setText2ClipCode(_tmpText2ClipCode);
        final ArrayList<String> _tmpArrayOfProductCodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        _tmpArrayOfProductCodes = StringArrayConverter.INSTANCE.toArrayList(_tmp_2);
        _item.setArrayOfProductCodes(_tmpArrayOfProductCodes);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final boolean _tmpValidLoyalty;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpValidLoyalty = _tmp_3 != 0;
        _item.setValidLoyalty(_tmpValidLoyalty);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpActivatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpActivatedTimestamp = null;
        } else {
          _tmpActivatedTimestamp = _cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _item.setActivatedTimestamp(_tmpActivatedTimestamp);
        final String _tmpRedemptionStoreTimestamp;
        if (_cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpRedemptionStoreTimestamp = null;
        } else {
          _tmpRedemptionStoreTimestamp = _cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _item.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
        final Boolean _tmpHasProductCodes;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasProductCodes(_tmpHasProductCodes);
        final Boolean _tmpCouponClippable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCouponClippable(_tmpCouponClippable);
        final long _tmpCampaignImpressionId;
        _tmpCampaignImpressionId = _cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _item.setCampaignImpressionId(_tmpCampaignImpressionId);
        final ArrayList<TagsModel> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __tagArrayConverter.toArrayList(_tmp_6);
        _item.setTags(_tmpTags);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpShoppingListItemId;
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        }
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final boolean _tmpIsClippable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsClippable);
        _tmpIsClippable = _tmp_7 != 0;
        _item.setClippable(_tmpIsClippable);
        final String _tmpPointRequirement;
        if (_cursor.isNull(_cursorIndexOfPointRequirement)) {
          _tmpPointRequirement = null;
        } else {
          _tmpPointRequirement = _cursor.getString(_cursorIndexOfPointRequirement);
        }
        _item.setPointRequirement(_tmpPointRequirement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the matching coupon ids first, then reads each coupon through fetchCoupon, so a coupon
   * carries its shopping list item id as everywhere else; the matched product id is set as uniqueId.
   */
  @Override
  public List<CouponModel> listCouponsByProductId(final List<String> productIds, final long currentTime) {
    // Builds one ? per product id, joined by commas. For three ids this gives ?,?,?, so the IN
    // list has exactly as many placeholders as the loop below binds.
    final StringBuilder _placeholders = new StringBuilder();
    for (int _i = 0; _i < productIds.size(); _i++) {
      _placeholders.append(_i == 0 ? "?" : ",?");
    }
    // A NULL or empty expirationStoreTimestamp counts as no expiry. Values containing - go to
    // strftime unchanged. Other values are read as MM/DD/YYYY plus a time: characters 7 to 10
    // become the year, 1 to 2 the month and 4 to 5 the day, and everything from character 11 on is
    // appended. strftime('%s') yields seconds, so an expiry of 1,700 seconds compares as
    // 1,700,000, and currentTime must therefore be in milliseconds. An unparsable non-empty value
    // gives NULL and excludes the coupon.
    final String _sql = "SELECT c.couponId, codes.value AS uniqueId FROM coupon_list c, json_each(c.arrayOfProductCodes) codes WHERE codes.value IN (" + _placeholders + ") AND (IFNULL(c.expirationStoreTimestamp, '') = '' OR (CASE WHEN instr(c.expirationStoreTimestamp, '-') > 0 THEN strftime('%s', c.expirationStoreTimestamp) ELSE strftime('%s', substr(c.expirationStoreTimestamp, 7, 4) || '-' || substr(c.expirationStoreTimestamp, 1, 2) || '-' || substr(c.expirationStoreTimestamp, 4, 2) || substr(c.expirationStoreTimestamp, 11)) END) * 1000 > ?) ORDER BY c.rank";
    // The query needs one placeholder per product id plus one for currentTime, so the pooled
    // object is sized productIds.size() + 1. The time is bound last because its ? closes the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, productIds.size() + 1);
    int _argIndex = 1;
    // Product ids are bound from index 1 in list order. A null id binds NULL, which matches
    // nothing in the IN list. After the loop, _argIndex points at the time placeholder.
    for (String _productId : productIds) {
      if (_productId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _productId);
      }
      _argIndex++;
    }
    // _argIndex now equals productIds.size() + 1, the last placeholder. With two ids, the time
    // goes to index 3.
    _statement.bindLong(_argIndex, currentTime);
    db.assertNotSuspendingTransaction();
    // Ids and matched codes are gathered into parallel lists, with the same index for each result
    // row, and read back together once the cursor is closed. json_each yields one row per array
    // element, so a coupon that matches two requested codes appears twice here, once per code.
    final List<Long> _couponIds = new ArrayList<Long>();
    final List<String> _uniqueIds = new ArrayList<String>();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Rows arrive in ORDER BY c.rank, and that order is kept in the returned list. Coupons with
      // equal rank come back in whatever order SQLite produces.
      while (_cursor.moveToNext()) {
        _couponIds.add(_cursor.getLong(0));
        // uniqueId is the json_each value that matched, read with getString. It is null only when
        // that value is NULL.
        _uniqueIds.add(_cursor.isNull(1) ? null : _cursor.getString(1));
      }
    } finally {
      // The cursor and pooled query are freed before fetchCoupon runs, so this method does not
      // hold two pooled queries at the same time.
      _cursor.close();
      _statement.release();
    }
    // Presized to the number of matched rows. The final size can be smaller if coupons disappear
    // between the two steps.
    final List<CouponModel> _result = new ArrayList<CouponModel>(_couponIds.size());
    for (int _i = 0; _i < _couponIds.size(); _i++) {
      // One extra query per matched row, outside any transaction, so each coupon is read in its
      // current state. fetchCoupon supplies the shopping_list link and all the mapped fields that
      // the first query did not select.
      final CouponModel _coupon = fetchCoupon(_couponIds.get(_i));
      // fetchCoupon returns null if the row was deleted after the first query, for instance by
      // clearCoupons running in between. Such ids are skipped rather than added as null.
      if (_coupon != null) {
        // Each fetchCoupon call builds a new model, so setting uniqueId on one occurrence of a
        // coupon leaves its other occurrences with their own codes.
        _coupon.setUniqueId(_uniqueIds.get(_i));
        _result.add(_coupon);
      }
    }
    // An empty list, not null, when no coupon has a matching unexpired code.
    return _result;
  }

  // Reports that no type converters have to be supplied from outside. The converters this class
  // uses are created in its field or referenced directly through StringArrayConverter.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
