/*
 * Stores, clears and reads product rows of the generic_product table through Room, and implements
 * GenericProductsDAO. Writes go through one insert statement that flattens each
 * GenericProductsModel and its optional WeeklyAdFlyerModel into 33 columns, with the flyer columns
 * prefixed shoppingFlyer_. Every read rebuilds the models column by column, and treats a row whose
 * 16 flyer columns are all NULL as a product without a flyer. One JsonArrayConverter instance
 * serialises the flyer page list on insert and parses it back on each read. Each query takes a
 * pooled RoomSQLiteQuery and returns it, together with closing its cursor, in a finally block, and
 * every method is a blocking call.
 */
package com.weldevik.storage.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.GenericAndFreeTextModel;
import com.weldevik.models.GenericProductsModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each method of GenericProductsDAO against one RoomDatabase, and reuses two prepared
 * statements across calls instead of building new SQL each time.
 */
@SuppressWarnings("unchecked")
public final class GenericProductsDAO_Impl implements GenericProductsDAO {
  /**
   * All transactions, statements and queries in this class run against this database, which the
   * constructor receives and which is never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one model per row. The statement is
   * created once and then reused by every insertGenericProducts call.
   */
  private final EntityInsertionAdapter<GenericProductsModel> __insertionAdapterOfGenericProductsModel;

  /**
   * This one instance converts page lists in both directions, so the text written by bind is
   * always parsed by the same converter that produced it.
   */
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  /**
   * The DELETE statement used by clearGenericProducts. It is acquired before each use and released
   * afterwards, so concurrent callers never share a half-used statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGenericProducts;

  /**
   * Only builds the two statement holders against the given database. No SQL runs until one of the
   * DAO methods is called.
   */
  public GenericProductsDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the bind step. The library calls bind once
    // for each element of the collection passed to insert.
    this.__insertionAdapterOfGenericProductsModel = new EntityInsertionAdapter<GenericProductsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the placeholder list both have 33 entries, and the position in this
        // list is the index that bind uses. For example, productId is the seventh name, so bind
        // writes it with index 7. A row that conflicts on a key is replaced whole instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `generic_product` (`categoryId`,`categoryCode`,`categoryName`,`recentTransactionScore`,`detailsImagePath`,`detailsTextPath`,`productId`,`productCode`,`name`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`score`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every model field into its positional parameter. Nullable strings get an explicit
      // bindNull, because bindString does not take null. Primitive fields are bound directly
      // because they can never be null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final GenericProductsModel value) {
        // categoryId is a primitive long, so it is bound without a null check and is never stored
        // as NULL.
        stmt.bindLong(1, value.getCategoryId());
        // The pattern from here on is the same for each String field: a null getter result becomes
        // SQL NULL, and any other value, including an empty string, is stored as text.
        if (value.getCategoryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        // The int recentTransactionScore is widened to a long for binding. The read paths narrow
        // it back with getInt.
        stmt.bindLong(4, value.getRecentTransactionScore());
        if (value.getDetailsImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailsImagePath());
        }
        if (value.getDetailsTextPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetailsTextPath());
        }
        // productId is bound as a plain long. It is also the value that
        // getGenericAndFreeTextProduct filters on.
        stmt.bindLong(7, value.getProductId());
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeasureUnit());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDetailTextMediaPath());
        }
        // score is the only REAL column here, and the read paths restore it with getDouble.
        stmt.bindDouble(16, value.getScore());
        // targetShoppingListItemId is a primitive long, so a product with no target still stores a
        // number and never NULL.
        stmt.bindLong(17, value.getTargetShoppingListItemId());
        // The flyer is fetched once into a local, so the null test and all sixteen getters below
        // work on the same object.
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer = value.getWeeklyAdFlyer();
        // A present flyer fills columns 18 to 33. Its primitive fields always write non-NULL
        // values, even when they are zero, and that is what lets the readers tell it apart from a
        // missing flyer.
        if (_tmpWeeklyAdFlyer != null) {
          // storePromotionGroupId is a primitive long. Writing it means column 18 is never NULL
          // for a present flyer.
          stmt.bindLong(18, _tmpWeeklyAdFlyer.getStorePromotionGroupId());
          // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn
          // any nonzero value back into true.
          final int _tmp = _tmpWeeklyAdFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(19, _tmp);
          // The flyer's text fields follow the same null-to-NULL rule as the product's own
          // strings.
          if (_tmpWeeklyAdFlyer.getDescription() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpWeeklyAdFlyer.getDescription());
          }
          if (_tmpWeeklyAdFlyer.getRules() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpWeeklyAdFlyer.getRules());
          }
          if (_tmpWeeklyAdFlyer.getStartDate() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWeeklyAdFlyer.getStartDate());
          }
          if (_tmpWeeklyAdFlyer.getEndDate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpWeeklyAdFlyer.getEndDate());
          }
          // The JsonArray is serialised to text through the converter. A null result is bound as
          // SQL NULL, so an empty string and NULL remain different values in the column.
          final String _tmp_1 = __jsonArrayConverter.toString(_tmpWeeklyAdFlyer.getPageList());
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_1);
          }
          // Page number and position are ints, widened to longs for binding. Like the other
          // primitives, they are never NULL when a flyer exists.
          stmt.bindLong(25, _tmpWeeklyAdFlyer.getAdFlyerPageNumber());
          stmt.bindLong(26, _tmpWeeklyAdFlyer.getAdFlyerPosition());
          if (_tmpWeeklyAdFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpWeeklyAdFlyer.getAdFlyerTypeName());
          }
          // The type id and the flyer id are primitives, so both are always bound as numbers for a
          // present flyer.
          stmt.bindLong(28, _tmpWeeklyAdFlyer.getAdFlyerTypeId());
          stmt.bindLong(29, _tmpWeeklyAdFlyer.getWeeklyAdFlyerId());
          if (_tmpWeeklyAdFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpWeeklyAdFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpWeeklyAdFlyer.getName() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpWeeklyAdFlyer.getName());
          }
          if (_tmpWeeklyAdFlyer.getMediaPath() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpWeeklyAdFlyer.getMediaPath());
          }
          if (_tmpWeeklyAdFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpWeeklyAdFlyer.getAdFlyerShareableLink());
          }
        } else {
          // Without a flyer, all sixteen flyer columns are NULL. That is exactly the condition the
          // read paths test to hand back a null flyer, so a model with no flyer reads back with no
          // flyer. Binding every index also clears any value left on the reused statement by the
          // previous row.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // The delete statement takes no parameters, so the same compiled form serves every call.
    this.__preparedStmtOfClearGenericProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of generic_product and leaves
        // category_list untouched.
        final String _query = "DELETE FROM generic_product";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, if an
   * exception escapes, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertGenericProducts(final ArrayList<GenericProductsModel> genericProducts) {
    // Stops the call if the current thread is inside a suspending transaction. A blocking write
    // there could conflict with that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through bind in list order. Two elements with the same key leave only
      // the later one, because of the OR REPLACE in the SQL.
      __insertionAdapterOfGenericProductsModel.insert(genericProducts);
      // This is reached only after every row is inserted. If an insert throws, this is skipped,
      // and endTransaction then rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on success and on failure. Without it the database would stay locked
      // in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Empties generic_product in its own transaction, using the shared delete statement.
   */
  @Override
  public void clearGenericProducts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. The outer finally hands it back,
    // even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGenericProducts.acquire();
    try {
      // The transaction is nested inside the acquire and release. The order of finally blocks is
      // therefore endTransaction first and release second.
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded, so callers cannot tell an empty
        // table from a filled one.
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the delete returns, so a failed delete
        // leaves the table as it was.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearGenericProducts.release(_stmt);
    }
  }

  /**
   * Reads every product row into a new list. The query has no ORDER BY, so the order is whatever
   * SQLite yields. An empty table gives an empty list and never null.
   */
  @Override
  public List<GenericProductsModel> fetchGenericProducts() {
    final String _sql = "SELECT * FROM generic_product";
    // Takes a pooled query object that has zero parameters. It must be released in the finally
    // below, or it is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor into memory and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once, before the loop. getColumnIndexOrThrow fails at
      // once if the table lacks one of these columns, instead of reading the wrong one.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
      final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
      final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
      // The sixteen flyer indices below feed both the presence test and the flyer fields.
      final int _cursorIndexOfWeeklyAdFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
      final int _cursorIndexOfWeeklyAdFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
      final int _cursorIndexOfWeeklyAdFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
      final int _cursorIndexOfWeeklyAdFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
      final int _cursorIndexOfWeeklyAdFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
      final int _cursorIndexOfWeeklyAdFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
      final int _cursorIndexOfWeeklyAdFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
      final int _cursorIndexOfWeeklyAdFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
      final int _cursorIndexOfWeeklyAdFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
      // The list is sized to the row count in advance, so adding rows does not trigger regrowth.
      final List<GenericProductsModel> _result = new ArrayList<GenericProductsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenericProductsModel _item;
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
        // A flyer is built unless all sixteen flyer columns are NULL. For example, a row written
        // with a null flyer has NULL in all of them and yields null. A row written with any flyer
        // has at least columns 18 and 19 filled, and yields a WeeklyAdFlyerModel even when every
        // text field is NULL.
        if (!(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink))) {
          _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
          // The group id is read with getLong and has no isNull check of its own, because it is
          // primitive on the model.
          _tmpWeeklyAdFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId));
          final boolean _tmpHasStorePromotions;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerHasStorePromotions);
          // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives false.
          _tmpHasStorePromotions = _tmp != 0;
          _tmpWeeklyAdFlyer.setHasStorePromotions(_tmpHasStorePromotions);
          final String _tmpDescription;
          // The flyer's string columns each get an explicit isNull check, so a NULL reaches the
          // model as Java null.
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfWeeklyAdFlyerDescription);
          }
          _tmpWeeklyAdFlyer.setDescription(_tmpDescription);
          final String _tmpRules;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _cursor.getString(_cursorIndexOfWeeklyAdFlyerRules);
          }
          _tmpWeeklyAdFlyer.setRules(_tmpRules);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerStartDate);
          }
          _tmpWeeklyAdFlyer.setStartDate(_tmpStartDate);
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerEndDate);
          }
          _tmpWeeklyAdFlyer.setEndDate(_tmpEndDate);
          // The raw page-list text is read first, or null if the column is NULL. It is then handed
          // to the converter below.
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfWeeklyAdFlyerPageList);
          }
          final JsonArray _tmpPageList;
          // The page list is kept as a JSON string in one column and turned back into a JsonArray
          // by the same converter instance that wrote it. A NULL column passes null to the
          // converter, and what it returns for null decides what the model receives.
          _tmpPageList = __jsonArrayConverter.toJsonArray(_tmp_1);
          _tmpWeeklyAdFlyer.setPageList(_tmpPageList);
          final int _tmpAdFlyerPageNumber;
          // The int flyer fields are read with getInt and copied as they are, with no NULL check.
          _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber);
          _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
          final int _tmpAdFlyerPosition;
          _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition);
          _tmpWeeklyAdFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
          final String _tmpAdFlyerTypeName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName)) {
            _tmpAdFlyerTypeName = null;
          } else {
            _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName);
          }
          _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
          final int _tmpAdFlyerTypeId;
          _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId);
          _tmpWeeklyAdFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
          final long _tmpWeeklyAdFlyerId;
          // The flyer id was bound as a long and is read back as a long, so its full range
          // survives the round trip.
          _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId);
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
          final String _tmpWeeklyAdFlyerCode;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode)) {
            _tmpWeeklyAdFlyerCode = null;
          } else {
            _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode);
          }
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerName);
          }
          _tmpWeeklyAdFlyer.setName(_tmpName);
          final String _tmpMediaPath;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _cursor.getString(_cursorIndexOfWeeklyAdFlyerMediaPath);
          }
          _tmpWeeklyAdFlyer.setMediaPath(_tmpMediaPath);
          final String _tmpAdFlyerShareableLink;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink)) {
            _tmpAdFlyerShareableLink = null;
          } else {
            _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink);
          }
          _tmpWeeklyAdFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        } else {
          // When all flyer columns are NULL, the product's flyer stays null instead of becoming an
          // empty object.
          _tmpWeeklyAdFlyer = null;
        }
        // The product is built after the flyer, so the flyer can be attached last. A new model is
        // created for each row, and models are never shared between list entries.
        _item = new GenericProductsModel();
        final long _tmpCategoryId;
        // categoryId is read without a NULL check because the model holds it as a primitive long.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        _item.setCategoryCode(_tmpCategoryCode);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpRecentTransactionScore;
        // recentTransactionScore is narrowed back to int with getInt, matching the int that bind
        // widened on the way in.
        _tmpRecentTransactionScore = _cursor.getInt(_cursorIndexOfRecentTransactionScore);
        _item.setRecentTransactionScore(_tmpRecentTransactionScore);
        final String _tmpDetailsImagePath;
        if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
          _tmpDetailsImagePath = null;
        } else {
          _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
        }
        _item.setDetailsImagePath(_tmpDetailsImagePath);
        final String _tmpDetailsTextPath;
        if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
          _tmpDetailsTextPath = null;
        } else {
          _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
        }
        _item.setDetailsTextPath(_tmpDetailsTextPath);
        final long _tmpProductId;
        // productId is a primitive long and is read straight from the cursor.
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        _item.setProductCode(_tmpProductCode);
        final String _tmpName_1;
        // The product's own name uses a separate local, so it does not clash with the flyer name
        // read above.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName_1);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _item.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _item.setAisleSortKey(_tmpAisleSortKey);
        final String _tmpMediaPath_1;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath_1 = null;
        } else {
          _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath_1);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpDetailTextMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
          _tmpDetailTextMediaPath = null;
        } else {
          _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
        }
        _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
        final double _tmpScore;
        // score comes back through getDouble, matching the bindDouble used on insert.
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final long _tmpTargetShoppingListItemId;
        _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
        _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
        // Attaches the flyer decided at the top of the loop. It is null when every flyer column
        // was NULL.
        _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
        _result.add(_item);
      }
      // The caller gets a new, fully built list with one entry per row.
      return _result;
    } finally {
      // Whether the loop finishes or throws, the cursor is closed and the query is released, so
      // neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a product row by productId and pairs it with category details taken from
   * category_list by code. The result is a GenericAndFreeTextModel, or null when no product row
   * matches.
   */
  @Override
  public GenericAndFreeTextModel getGenericAndFreeTextProduct(final String genericCategoryCode,
      final long productId) {
    // Each of the four scalar subqueries filters category_list by the same code, so the code is
    // bound four times. A subquery that finds no match yields NULL for its column. DISTINCT
    // collapses product rows that would produce identical selected values.
    final String _sql = "SELECT DISTINCT categoryId,recentTransactionScore,productId,aisleSortKey,score,targetShoppingListItemId, (SELECT merchandiseCategoryId FROM category_list ct WHERE (ct.merchandiseCategoryCode=? )) as merchandiseCategoryId,( SELECT merchandiseCategoryCode FROM category_list ct WHERE (ct.merchandiseCategoryCode=? )) as merchandiseCategoryCode,( SELECT categorySortKey FROM category_list ct WHERE (ct.merchandiseCategoryCode=? )) as categorySortKey,( SELECT merchandiseCategoryName FROM category_list ct WHERE (ct.merchandiseCategoryCode=? )) as merchandiseCategoryName FROM generic_product gp WHERE gp.productId=?";
    // Five parameters: the same category code at indices 1 to 4, and productId at index 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null code is bound as NULL. A comparison with NULL is never true in SQL, so all four
    // category columns then come back NULL while the product part is still returned.
    if (genericCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericCategoryCode);
    }
    _argIndex = 2;
    if (genericCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericCategoryCode);
    }
    _argIndex = 3;
    if (genericCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericCategoryCode);
    }
    _argIndex = 4;
    if (genericCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericCategoryCode);
    }
    _argIndex = 5;
    // productId is bound last, to match the placeholder in the outer WHERE.
    _statement.bindLong(_argIndex, productId);
    // Stops the call if it is made inside a suspending transaction, the same check that the write
    // methods make.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are fixed positions in the SELECT list: categoryId at 0, productId at 2,
      // aisleSortKey at 3, and the four subquery aliases at 6 to 9. Columns 1, 4 and 5 are
      // selected but never read. Reordering the SELECT list shifts these positions.
      final int _cursorIndexOfCategoryId = 0;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfAisleSortKey = 3;
      final int _cursorIndexOfMerchandiseCategoryId = 6;
      final int _cursorIndexOfMerchandiseCategoryCode = 7;
      final int _cursorIndexOfCategorySortKey = 8;
      final int _cursorIndexOfMerchandiseCategoryName = 9;
      final GenericAndFreeTextModel _result;
      // Only the first row is used. When no product has this id, the method returns null instead
      // of an empty model.
      if(_cursor.moveToFirst()) {
        _result = new GenericAndFreeTextModel();
        final long _tmpCategoryId;
        // categoryId here comes from generic_product, not from category_list. The category table's
        // own id goes into merchandiseCategoryId below.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _result.setAisleSortKey(_tmpAisleSortKey);
        final long _tmpMerchandiseCategoryId;
        // merchandiseCategoryId is read with getLong and without the isNull check that the string
        // columns next to it use.
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _result.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _result.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final String _tmpCategorySortKey;
        // categorySortKey comes from the category_list subquery, not from generic_product's column
        // of the same name.
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _result.setCategorySortKey(_tmpCategorySortKey);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _result.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
      } else {
        // The null result covers the case where the outer WHERE matched no product row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released in finally, so an exception while reading still returns the
      // statement to the pool.
      _statement.release();
    }
  }

  /**
   * Finds products whose name matches a LIKE pattern. The argument is used as the pattern as it
   * stands, so a caller wanting a substring match must add the wildcards itself, for example
   * "%milk%". GROUP BY name keeps one row per distinct name, and the groups are ordered by
   * recentTransactionScore from highest to lowest.
   */
  @Override
  public List<GenericProductsModel> searchGenericProducts(final String searchQuery) {
    // The non-grouped columns in each group come from one row that SQLite picks inside that group.
    // Which product's id, flyer and score are returned for a shared name is therefore not fixed by
    // this query.
    final String _sql = "SELECT * FROM generic_product WHERE name LIKE ? GROUP BY name ORDER BY recentTransactionScore DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL. LIKE against NULL is never true, so the result is an empty list.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, as fetchGenericProducts
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup is the same as in fetchGenericProducts. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
      final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
      final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
      final int _cursorIndexOfWeeklyAdFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
      final int _cursorIndexOfWeeklyAdFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
      final int _cursorIndexOfWeeklyAdFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
      final int _cursorIndexOfWeeklyAdFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
      final int _cursorIndexOfWeeklyAdFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
      final int _cursorIndexOfWeeklyAdFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
      final int _cursorIndexOfWeeklyAdFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
      final int _cursorIndexOfWeeklyAdFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
      final int _cursorIndexOfWeeklyAdFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
      // Presized to the number of grouped rows, which is one per distinct matching name.
      final List<GenericProductsModel> _result = new ArrayList<GenericProductsModel>(_cursor.getCount());
      // Rows arrive already ordered by score, and the list keeps that order.
      while (_cursor.moveToNext()) {
        final GenericProductsModel _item;
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
        // The flyer presence test is the same as in fetchGenericProducts: all sixteen flyer
        // columns NULL means no flyer.
        if (!(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink))) {
          _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
          _tmpWeeklyAdFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId));
          final boolean _tmpHasStorePromotions;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerHasStorePromotions);
          // A stored 1 becomes true and a stored 0 becomes false.
          _tmpHasStorePromotions = _tmp != 0;
          _tmpWeeklyAdFlyer.setHasStorePromotions(_tmpHasStorePromotions);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfWeeklyAdFlyerDescription);
          }
          _tmpWeeklyAdFlyer.setDescription(_tmpDescription);
          final String _tmpRules;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _cursor.getString(_cursorIndexOfWeeklyAdFlyerRules);
          }
          _tmpWeeklyAdFlyer.setRules(_tmpRules);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerStartDate);
          }
          _tmpWeeklyAdFlyer.setStartDate(_tmpStartDate);
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerEndDate);
          }
          _tmpWeeklyAdFlyer.setEndDate(_tmpEndDate);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfWeeklyAdFlyerPageList);
          }
          final JsonArray _tmpPageList;
          // Page-list text from this row is parsed by the shared converter, so the format matches
          // what bind wrote.
          _tmpPageList = __jsonArrayConverter.toJsonArray(_tmp_1);
          _tmpWeeklyAdFlyer.setPageList(_tmpPageList);
          final int _tmpAdFlyerPageNumber;
          _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber);
          _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
          final int _tmpAdFlyerPosition;
          _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition);
          _tmpWeeklyAdFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
          final String _tmpAdFlyerTypeName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName)) {
            _tmpAdFlyerTypeName = null;
          } else {
            _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName);
          }
          _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
          final int _tmpAdFlyerTypeId;
          _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId);
          _tmpWeeklyAdFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
          final long _tmpWeeklyAdFlyerId;
          _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId);
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
          final String _tmpWeeklyAdFlyerCode;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode)) {
            _tmpWeeklyAdFlyerCode = null;
          } else {
            _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode);
          }
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerName);
          }
          _tmpWeeklyAdFlyer.setName(_tmpName);
          final String _tmpMediaPath;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _cursor.getString(_cursorIndexOfWeeklyAdFlyerMediaPath);
          }
          _tmpWeeklyAdFlyer.setMediaPath(_tmpMediaPath);
          final String _tmpAdFlyerShareableLink;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink)) {
            _tmpAdFlyerShareableLink = null;
          } else {
            _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink);
          }
          _tmpWeeklyAdFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        } else {
          // A product whose flyer columns are all NULL comes back with a null flyer.
          _tmpWeeklyAdFlyer = null;
        }
        // A new product model is created for each grouped row and filled from the same cursor
        // position.
        _item = new GenericProductsModel();
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        _item.setCategoryCode(_tmpCategoryCode);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpRecentTransactionScore;
        // This is the score the query sorted on, taken from the row chosen for the group.
        _tmpRecentTransactionScore = _cursor.getInt(_cursorIndexOfRecentTransactionScore);
        _item.setRecentTransactionScore(_tmpRecentTransactionScore);
        final String _tmpDetailsImagePath;
        if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
          _tmpDetailsImagePath = null;
        } else {
          _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
        }
        _item.setDetailsImagePath(_tmpDetailsImagePath);
        final String _tmpDetailsTextPath;
        if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
          _tmpDetailsTextPath = null;
        } else {
          _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
        }
        _item.setDetailsTextPath(_tmpDetailsTextPath);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        _item.setProductCode(_tmpProductCode);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName_1);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _item.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _item.setAisleSortKey(_tmpAisleSortKey);
        final String _tmpMediaPath_1;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath_1 = null;
        } else {
          _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath_1);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _item.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpDetailTextMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
          _tmpDetailTextMediaPath = null;
        } else {
          _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
        }
        _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final long _tmpTargetShoppingListItemId;
        _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
        _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
        // Attaches the flyer built above, which may be null, before the item is added to the list.
        _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
        _result.add(_item);
      }
      // An empty list means that no name matched the pattern.
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one product whose name matches the pattern, ignoring case, or null if none does. There
   * is no ORDER BY, so when several rows match, the query does not fix which one LIMIT 1 keeps.
   */
  @Override
  public GenericProductsModel searchGenericProduct(final String searchQuery) {
    // COLLATE NOCASE makes the name comparison case-insensitive. As in searchGenericProducts,
    // wildcards must be part of the argument.
    final String _sql = "SELECT * FROM generic_product WHERE name LIKE ? COLLATE NOCASE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the method returns null.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name here too, even though at most one row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
      final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
      final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
      final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
      final int _cursorIndexOfWeeklyAdFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
      final int _cursorIndexOfWeeklyAdFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
      final int _cursorIndexOfWeeklyAdFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
      final int _cursorIndexOfWeeklyAdFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
      final int _cursorIndexOfWeeklyAdFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
      final int _cursorIndexOfWeeklyAdFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
      final int _cursorIndexOfWeeklyAdFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
      final int _cursorIndexOfWeeklyAdFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
      final int _cursorIndexOfWeeklyAdFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
      final int _cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
      final GenericProductsModel _result;
      // Reads only the first row. An empty result leads straight to the null branch below.
      if(_cursor.moveToFirst()) {
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
        // The same all-NULL test decides whether the single result carries a flyer.
        if (!(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink))) {
          _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
          _tmpWeeklyAdFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId));
          final boolean _tmpHasStorePromotions;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerHasStorePromotions);
          // Any nonzero stored flag becomes true.
          _tmpHasStorePromotions = _tmp != 0;
          _tmpWeeklyAdFlyer.setHasStorePromotions(_tmpHasStorePromotions);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfWeeklyAdFlyerDescription);
          }
          _tmpWeeklyAdFlyer.setDescription(_tmpDescription);
          final String _tmpRules;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _cursor.getString(_cursorIndexOfWeeklyAdFlyerRules);
          }
          _tmpWeeklyAdFlyer.setRules(_tmpRules);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerStartDate);
          }
          _tmpWeeklyAdFlyer.setStartDate(_tmpStartDate);
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfWeeklyAdFlyerEndDate);
          }
          _tmpWeeklyAdFlyer.setEndDate(_tmpEndDate);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfWeeklyAdFlyerPageList);
          }
          final JsonArray _tmpPageList;
          // The stored page-list text is parsed back through the shared converter.
          _tmpPageList = __jsonArrayConverter.toJsonArray(_tmp_1);
          _tmpWeeklyAdFlyer.setPageList(_tmpPageList);
          final int _tmpAdFlyerPageNumber;
          _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber);
          _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
          final int _tmpAdFlyerPosition;
          _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition);
          _tmpWeeklyAdFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
          final String _tmpAdFlyerTypeName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName)) {
            _tmpAdFlyerTypeName = null;
          } else {
            _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName);
          }
          _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
          final int _tmpAdFlyerTypeId;
          _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId);
          _tmpWeeklyAdFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
          final long _tmpWeeklyAdFlyerId;
          _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId);
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
          final String _tmpWeeklyAdFlyerCode;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode)) {
            _tmpWeeklyAdFlyerCode = null;
          } else {
            _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode);
          }
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerName);
          }
          _tmpWeeklyAdFlyer.setName(_tmpName);
          final String _tmpMediaPath;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _cursor.getString(_cursorIndexOfWeeklyAdFlyerMediaPath);
          }
          _tmpWeeklyAdFlyer.setMediaPath(_tmpMediaPath);
          final String _tmpAdFlyerShareableLink;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink)) {
            _tmpAdFlyerShareableLink = null;
          } else {
            _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink);
          }
          _tmpWeeklyAdFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        } else {
          // No flyer columns are set, so the returned product's flyer is null.
          _tmpWeeklyAdFlyer = null;
        }
        // The model is built only when a row exists, so callers see either a filled model or null.
        _result = new GenericProductsModel();
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        _result.setCategoryCode(_tmpCategoryCode);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpRecentTransactionScore;
        _tmpRecentTransactionScore = _cursor.getInt(_cursorIndexOfRecentTransactionScore);
        _result.setRecentTransactionScore(_tmpRecentTransactionScore);
        final String _tmpDetailsImagePath;
        if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
          _tmpDetailsImagePath = null;
        } else {
          _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
        }
        _result.setDetailsImagePath(_tmpDetailsImagePath);
        final String _tmpDetailsTextPath;
        if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
          _tmpDetailsTextPath = null;
        } else {
          _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
        }
        _result.setDetailsTextPath(_tmpDetailsTextPath);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        _result.setProductCode(_tmpProductCode);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName_1);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _result.setCategorySortKey(_tmpCategorySortKey);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _result.setAisleSortKey(_tmpAisleSortKey);
        final String _tmpMediaPath_1;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath_1 = null;
        } else {
          _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _result.setMediaPath(_tmpMediaPath_1);
        final String _tmpDetailMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
          _tmpDetailMediaPath = null;
        } else {
          _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
        }
        _result.setDetailMediaPath(_tmpDetailMediaPath);
        final String _tmpDetailTextMediaPath;
        if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
          _tmpDetailTextMediaPath = null;
        } else {
          _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
        }
        _result.setDetailTextMediaPath(_tmpDetailTextMediaPath);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final long _tmpTargetShoppingListItemId;
        _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
        _result.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
        // The flyer is attached last. It may be null.
        _result.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
      } else {
        // null here means that no product name matched.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates its JsonArrayConverter itself instead of
   * getting one from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
