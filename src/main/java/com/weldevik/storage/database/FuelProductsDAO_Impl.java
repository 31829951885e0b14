/*
 * Saves fuel products to the fuel_product table and reads them back, turning each FuelProductModel
 * and its embedded WeeklyAdFlyerModel into flat columns and back again through Room. The
 * constructor builds two reusable statements: an INSERT OR REPLACE adapter and a DELETE statement.
 * The write methods run them inside explicit transactions. Each query method takes a pooled
 * RoomSQLiteQuery, binds its arguments, walks the Cursor into models or strings, and then closes
 * the cursor and releases the query in a finally block. Three converter fields turn BigDecimal
 * prices, tag lists and flyer page lists into stored text and back. A value read from one of those
 * columns only matches what was written if the same converter handles both directions.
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

import com.weldevik.models.FuelProductModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *@desc This class provides the implementation of Data Access Object for fuel products.
 **/
public final class FuelProductsDAO_Impl implements FuelProductsDAO {
    /**
     * The database that every statement, cursor and transaction in this class goes through. The
     * constructor passes it to both prepared statements so they compile against the same database
     * the query methods use.
     */
    private final RoomDatabase __db;
    /**
     * Builds the insert SQL once and binds one FuelProductModel at a time into it.
     * insertFuelProducts is its only caller here, and the column order it writes must match the
     * names the query methods read back.
     */
    private final EntityInsertionAdapter<FuelProductModel> __insertionAdapterOfFuelProductModel;
    /**
     * A single DELETE statement reused across calls. Every acquire on it must be followed by a
     * release, which clearFuelProducts guarantees with an outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearFuelProducts;
    /**
     * Handles minQuantityPrice and quantityPrice. bind writes them with toStringValue and the
     * query methods read them with toBigDecimalValue, so changing one direction without the other
     * would corrupt prices on read.
     */
    private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();
    /**
     * Handles the tags list. bind stores it with toJson and the queries rebuild it with
     * toArrayList, so the stored text must stay in the form toArrayList accepts.
     */
    private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();
    /**
     * Handles the flyer page list. bind stores it with toString and the queries rebuild it with
     * toJsonArray, only inside the branch that decides a flyer exists.
     */
    private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();
    /**
     * Receives the database and prepares the insert adapter and the shared delete statement.
     * Neither runs any SQL yet; they compile lazily when first acquired.
     */
    public FuelProductsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // An anonymous EntityInsertionAdapter that supplies the SQL text and the per-entity
        // binding. Room reuses the compiled statement for every entity in a batch.
        this.__insertionAdapterOfFuelProductModel = new EntityInsertionAdapter<FuelProductModel>(__db) {
            @Override
            protected String createQuery() {
                // Lists the table columns, with the embedded flyer columns prefixed
                // shoppingFlyer_. bind fills placeholders 1 to 63 in exactly this order, so
                // adding, removing or reordering a column means changing this list, the
                // placeholder count and every bind index together. OR REPLACE means a row whose
                // key conflicts with an existing row deletes the old row first instead of failing
                // the batch.
                return "INSERT OR REPLACE INTO `fuel_product` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`name2Label`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`rank`,`productDetailShareableLink`,`score`,`tags`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Maps one entity onto the 1-based placeholders. Object-valued fields are checked for
            // null and sent to bindNull, because Android's bindString and bindLong do not accept a
            // null Java value. Primitive fields are bound directly and so can never store NULL.
            @Override
            protected void bind(SupportSQLiteStatement stmt, FuelProductModel value) {
                // couponCount is a primitive int widened to long. A model that never set it stores
                // 0, not NULL.
                stmt.bindLong(1, value.getCouponCount());
                // price is kept as text exactly as the model holds it, unlike minQuantityPrice and
                // quantityPrice, which go through the BigDecimal converter.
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
                // priceId, storeProductId and productId are primitive longs with no null branch.
                // An unset id is stored as 0, and on read it cannot be told apart from a real id
                // of 0.
                stmt.bindLong(5, value.getPriceId());
                stmt.bindLong(6, value.getStoreProductId());
                stmt.bindLong(7, value.getProductId());
                // productCode may be null. A NULL here also drops the row from
                // getFuelProductsCount, which counts productCode values rather than rows, and
                // stops the list queries' subqueries from matching it against shopping_list or
                // favorite_list.
                if (value.getProductCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProductCode());
                }
                // The model property is MerchandiseSubCategoryCode, but the column name is all
                // lower case, merchandisesubcategorycode. The queries look it up under that exact
                // lower-case name.
                if (value.getMerchandiseSubCategoryCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMerchandiseSubCategoryCode());
                }
                // name is the column that every LIKE search in this class filters on. A row stored
                // with a NULL name never matches any search pattern.
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                // aisle is the equality filter of getFuelProductsByAisleName and the value listed
                // by getFuelProductsAisleList, so a NULL aisle makes the row show up only as a
                // null entry in that list.
                if (value.getAisle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAisle());
                }
                // aisleId is a primitive int with no null path.
                stmt.bindLong(12, value.getAisleId());
                if (value.getTitle() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTitle());
                }
                if (value.getName2Label() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getName2Label());
                }
                if (value.getPriceLabel() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPriceLabel());
                }
                // minQuantity is a primitive int and is always stored as a number.
                stmt.bindLong(16, value.getMinQuantity());
                final String _tmp;
                // The converter decides the text form of the BigDecimal. If it returns null, for
                // example for a null price, the column gets NULL and the read side passes null
                // back into toBigDecimalValue.
                _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp);
                }
                // quantity and priceInfoQuantity are primitive ints bound as longs. They are
                // stored as numbers even when unset.
                stmt.bindLong(18, value.getQuantity());
                stmt.bindLong(19, value.getPriceInfoQuantity());
                final String _tmp_1;
                // quantityPrice follows the same converter path as minQuantityPrice, so both
                // prices survive a round trip only as far as the converter's text form allows.
                _tmp_1 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_1);
                }
                // defaultQuantity is a primitive int bound directly.
                stmt.bindLong(21, value.getDefaultQuantity());
                if (value.getMeasureUnit() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMeasureUnit());
                }
                // categorySortKey orders getFuelProductsCategoryList. A NULL key sorts first under
                // SQLite's ascending order.
                if (value.getCategorySortKey() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCategorySortKey());
                }
                // aisleSortKey orders getFuelProductsAisleList, and the same NULL-first ordering
                // applies.
                if (value.getAisleSortKey() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAisleSortKey());
                }
                if (value.getMediaPath() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMediaPath());
                }
                if (value.getDetailMediaPath() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDetailMediaPath());
                }
                if (value.getDetailTextMediaPath() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getDetailTextMediaPath());
                }
                if (value.getMerchandiseCategoryCode() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMerchandiseCategoryCode());
                }
                // merchandiseCategoryId is a primitive long bound directly.
                stmt.bindLong(29, value.getMerchandiseCategoryId());
                // merchandiseCategoryName is the equality filter of getFuelProductsByCategoryName
                // and the value listed by getFuelProductsCategoryList.
                if (value.getMerchandiseCategoryName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getMerchandiseCategoryName());
                }
                if (value.getOldPriceLabel() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getOldPriceLabel());
                }
                // watchListItemId is a primitive long and is always stored as a number. The list
                // queries also compute a column of this name from favorite_list.
                stmt.bindLong(32, value.getWatchListItemId());
                // Both expiration timestamps are stored as the raw strings the model holds. No
                // parsing or time-zone handling happens here, so comparing them in SQL would
                // compare text.
                if (value.getExpirationTimestamp() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getExpirationTimestamp());
                }
                if (value.getExpirationStoreTimestamp() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getExpirationStoreTimestamp());
                }
                // shoppingListItemId and customerId are primitive longs. The list queries also
                // compute a shoppingListItemId column from shopping_list.
                stmt.bindLong(35, value.getShoppingListItemId());
                stmt.bindLong(36, value.getCustomerId());
                // checkedByCustomerId is a boxed Long. It is the one id column here where null is
                // stored as NULL and restored as null on read; every other id collapses an unset
                // value to 0.
                if (value.getCheckedByCustomerId() == null) {
                    stmt.bindNull(37);
                } else {
                    // The value is unboxed only inside the non-null branch, so a null never
                    // reaches bindLong.
                    stmt.bindLong(37, value.getCheckedByCustomerId());
                }
                if (value.getMapPath() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getMapPath());
                }
                // Both savings values are primitive doubles stored as REAL. They cannot be NULL
                // and are read back with getDouble.
                stmt.bindDouble(39, value.getMinQuantitySavings());
                stmt.bindDouble(40, value.getQuantitySavings());
                if (value.getLoyaltyReward() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getLoyaltyReward());
                }
                // storePromotionId is bound directly. rank, on the next line, is the sort key of
                // both list queries, which order by rank ascending.
                stmt.bindLong(42, value.getStorePromotionId());
                stmt.bindLong(43, value.getRank());
                if (value.getProductDetailShareableLink() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getProductDetailShareableLink());
                }
                // score is a primitive double stored as REAL.
                stmt.bindDouble(45, value.getScore());
                final String _tmp_2;
                // The tag list becomes one text value through the converter. A null result becomes
                // NULL.
                _tmp_2 = __tagArrayConverter.toJson(value.getTags());
                if (_tmp_2 == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, _tmp_2);
                }
                // targetShoppingListItemId is a primitive long with no null path.
                stmt.bindLong(47, value.getTargetShoppingListItemId());
                // The flyer is read once into a local so every embedded column is taken from the
                // same object.
                final WeeklyAdFlyerModel _weeklyAdFlyer = value.getWeeklyAdFlyer();
                // A present flyer fills the 16 shoppingFlyer_ columns. A missing one sets all 16
                // to NULL, which is the exact condition the query methods test to rebuild a null
                // flyer.
                if(_weeklyAdFlyer != null){
                    // storePromotionGroupId is a primitive long, so any stored flyer always has a
                    // non-NULL value here. For example, a flyer with every string null still
                    // stores 0 in this column, and the read side therefore recreates an object
                    // rather than returning null.
                    stmt.bindLong(48, _weeklyAdFlyer.getStorePromotionGroupId());
                    final int _tmp_3;
                    // The boolean is stored as 1 or 0. The read side maps any non-zero value back
                    // to true.
                    _tmp_3 = _weeklyAdFlyer.getHasStorePromotions() ? 1 : 0;
                    stmt.bindLong(49, _tmp_3);
                    if (_weeklyAdFlyer.getDescription() == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindString(50, _weeklyAdFlyer.getDescription());
                    }
                    if (_weeklyAdFlyer.getRules() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindString(51, _weeklyAdFlyer.getRules());
                    }
                    if (_weeklyAdFlyer.getStartDate() == null) {
                        stmt.bindNull(52);
                    } else {
                        stmt.bindString(52, _weeklyAdFlyer.getStartDate());
                    }
                    if (_weeklyAdFlyer.getEndDate() == null) {
                        stmt.bindNull(53);
                    } else {
                        stmt.bindString(53, _weeklyAdFlyer.getEndDate());
                    }
                    final String _tmp_4;
                    // The page list is serialized with the flyer converter. If the converter
                    // returns null, the column gets NULL while the other flyer columns may still
                    // hold values.
                    _tmp_4 = __jsonArrayConverter.toString(_weeklyAdFlyer.getPageList());
                    if (_tmp_4 == null) {
                        stmt.bindNull(54);
                    } else {
                        stmt.bindString(54, _tmp_4);
                    }
                    // Page number and position are ints. Like the other flyer primitives, they are
                    // always non-NULL when a flyer exists.
                    stmt.bindLong(55, _weeklyAdFlyer.getAdFlyerPageNumber());
                    stmt.bindLong(56, _weeklyAdFlyer.getAdFlyerPosition());
                    if (_weeklyAdFlyer.getAdFlyerTypeName() == null) {
                        stmt.bindNull(57);
                    } else {
                        stmt.bindString(57, _weeklyAdFlyer.getAdFlyerTypeName());
                    }
                    // adFlyerTypeId and weeklyAdFlyerId are bound as numbers whenever a flyer
                    // exists.
                    stmt.bindLong(58, _weeklyAdFlyer.getAdFlyerTypeId());
                    stmt.bindLong(59, _weeklyAdFlyer.getWeeklyAdFlyerId());
                    if (_weeklyAdFlyer.getWeeklyAdFlyerCode() == null) {
                        stmt.bindNull(60);
                    } else {
                        stmt.bindString(60, _weeklyAdFlyer.getWeeklyAdFlyerCode());
                    }
                    if (_weeklyAdFlyer.getName() == null) {
                        stmt.bindNull(61);
                    } else {
                        stmt.bindString(61, _weeklyAdFlyer.getName());
                    }
                    if (_weeklyAdFlyer.getMediaPath() == null) {
                        stmt.bindNull(62);
                    } else {
                        stmt.bindString(62, _weeklyAdFlyer.getMediaPath());
                    }
                    if (_weeklyAdFlyer.getAdFlyerShareableLink() == null) {
                        stmt.bindNull(63);
                    } else {
                        stmt.bindString(63, _weeklyAdFlyer.getAdFlyerShareableLink());
                    }
                } else {
                    // With no flyer, every embedded column is explicitly set to NULL. This matters
                    // because a reused compiled statement would otherwise keep the bindings of the
                    // previous entity in the batch.
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                }
            }
        };
        // Builds the shared statement for clearFuelProducts. It compiles the first time it is
        // acquired and is reused afterwards.
        this.__preparedStmtOfClearFuelProducts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of fuel_product is removed while the
                // table and its schema remain.
                final String _query = "DELETE FROM fuel_product";
                return _query;
            }
        };
    }

    /**
     * Method to save List of fuel products in the database.
     * @param storePromotions list of fuel product objects
     */
    @Override
    public void insertFuelProducts(final ArrayList<FuelProductModel> storePromotions) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        // It runs before the transaction starts, so a misuse throws without touching the database.
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole list, so inserting many products costs a single commit,
        // and a failure partway through leaves the table as it was before the call.
        __db.beginTransaction();
        try {
            // Binds and executes the insert once per element in iteration order. With OR REPLACE,
            // two elements with the same key leave only the later one stored, and an empty list
            // runs no statements and commits an empty transaction.
            __insertionAdapterOfFuelProductModel.insert(storePromotions);
            // This line is reached only if every insert returned normally. An exception skips it,
            // so the endTransaction below rolls back instead.
            __db.setTransactionSuccessful();
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise. It sits
            // in finally so the transaction is closed even when the insert throws.
            __db.endTransaction();
        }
    }

    /**
     * This method clears entire table from the database.
     */
    @Override
    public void clearFuelProducts() {
        // Same suspending-transaction guard as the insert path. It runs before the statement is
        // acquired.
        __db.assertNotSuspendingTransaction();
        // Takes the shared DELETE statement. From here on, the outer finally must return it with
        // release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFuelProducts.acquire();
        try {
            // The transaction is opened inside the outer try, so the statement is still released
            // if opening it or running the delete throws.
            __db.beginTransaction();
            try {
                // Runs the delete. The affected-row count it returns is discarded, so callers
                // cannot learn how many rows were removed.
                _stmt.executeUpdateDelete();
                // Marks success only after the delete returned. An exception leaves it unmarked
                // and the delete is rolled back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared slot so the next clearFuelProducts call can
            // reuse it rather than compiling a new one.
            __preparedStmtOfClearFuelProducts.release(_stmt);
        }
    }

    /**
     * Gets a count of number of Products in the table.
     * @return count of number of products in the table.
     */
    @Override
    public int getFuelProductsCount() {
        // count(productCode) counts only rows whose productCode is not NULL, not all rows. For
        // example, three stored rows of which one has a null productCode give 2.
        final String _sql = "SELECT count(productCode) FROM fuel_product";
        // Takes a pooled query with zero arguments. It must be released in the finally below to go
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the read-only query. false skips copying the cursor and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY always yields exactly one row, so on an empty table
            // the row holds 0. The else branch is a fallback that also returns 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool, and both happen
            // even if getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This method finds all the List of fuel_product associated with Shopping list and filtered by category name.
     * @return list of fuel products.
     */
    @Override
    public List<FuelProductModel> getFuelProductsByCategoryName(final String merchandiseCategoryName, final String searchQuery) {
        // Selects all stored columns plus two correlated subqueries. These look up
        // shoppingListItemId in shopping_list and watchListItemId in favorite_list for the row
        // whose productCode and name both equal the product's. A subquery with no match yields
        // NULL, and one with several matches yields SQLite's first row. Results are filtered by
        // exact category and a name pattern, then ordered by rank.
        final String _sql = "SELECT sp.*, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId ,  ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId FROM fuel_product sp WHERE ( merchandiseCategoryName =? AND name LIKE ? ) ORDER BY rank ASC";
        // Takes a pooled query sized for the two placeholders, category and name pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category binds NULL. Since merchandiseCategoryName = NULL is never true in SQL,
        // the method then returns an empty list rather than the rows with a NULL category.
        if (merchandiseCategoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, merchandiseCategoryName);
        }
        // The search string is used as a raw LIKE pattern, so the caller must add any wildcards.
        // For example, "%gas%" matches "Premium Gas", because SQLite's LIKE ignores ASCII case by
        // default, while "gas" alone matches only a name that is exactly gas. A null pattern
        // matches nothing.
        _argIndex = 2;
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        // The guard runs after binding but before the cursor is opened. A misuse therefore throws
        // without executing the query, though the acquired statement is not released in that path.
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cursor copy and no cancellation signal, as in
        // getFuelProductsCount.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved by name once, before the loop, so rows are read by
            // position afterwards. If a name here no longer exists in the result, the lookup
            // throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
            final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
            final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
            final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
            // The index is looked up by the lower-case column name, matching the insert column
            // list rather than the model property's spelling.
            final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfName2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "name2Label");
            final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
            final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
            final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
            final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
            final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
            final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
            final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
            final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
            final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
            final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
            final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
            final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
            final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
            final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
            final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
            final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
            final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
            final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
            final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
            final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
            final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
            final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
            final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
            final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailShareableLink");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
            // The embedded flyer's columns carry the shoppingFlyer_ prefix. They are the same 16
            // names the insert binds in positions 48 to 63.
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
            // The list is pre-sized to the cursor's row count. When no rows match, the result is
            // an empty list, never null.
            final List<FuelProductModel> _result = new ArrayList<FuelProductModel>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each matched row once, in
            // rank order.
            while(_cursor.moveToNext()) {
                final FuelProductModel _item;
                final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
                // A flyer object is built unless all 16 shoppingFlyer_ columns are NULL. Because
                // the insert stores a number in storePromotionGroupId for any present flyer, a
                // product saved without a flyer reads back with a null flyer, and one saved with a
                // flyer reads back with one.
                if (! (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink))) {
                    _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
                    // Primitive flyer fields are read with getLong and getInt. If a particular
                    // column is NULL while others are not, Android's SQLite cursor returns 0 for
                    // it.
                    _tmpWeeklyAdFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerHasStorePromotions);
                    // Any non-zero stored value becomes true. This matches the 1 and 0 the insert
                    // writes.
                    _tmpWeeklyAdFlyer.setHasStorePromotions(_tmp != 0);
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
                    // Passes the stored page-list text to toJsonArray, including a null when the
                    // column is NULL. The converter decides what a null becomes.
                    _tmpWeeklyAdFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
                    // Page number and position come back as ints.
                    _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber));
                    _tmpWeeklyAdFlyer.setAdFlyerPosition(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition));
                    final String _tmpAdFlyerTypeName;
                    if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName)) {
                        _tmpAdFlyerTypeName = null;
                    } else {
                        _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName);
                    }
                    _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
                    // The type id is read as int and the flyer id as long, mirroring the widths
                    // used when the product was written.
                    _tmpWeeklyAdFlyer.setAdFlyerTypeId(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId));
                    _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId));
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
                    // All flyer columns were NULL, so the product gets no flyer. The model is
                    // still built from the remaining columns below.
                    _tmpWeeklyAdFlyer = null;
                }
                // The product is built only after the flyer is resolved, and the flyer is attached
                // just before the item is added to the list.
                _item = new FuelProductModel();
                final int _tmpCouponCount;
                // couponCount is read with getInt. A NULL would come back as 0, though the insert
                // never writes NULL here.
                _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
                _item.setCouponCount(_tmpCouponCount);
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                _item.setPrice(_tmpPrice);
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
                final long _tmpPriceId;
                // The id columns are read with getLong into primitive longs, so a NULL cannot
                // survive and comes back as 0.
                _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
                _item.setPriceId(_tmpPriceId);
                final long _tmpStoreProductId;
                _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
                _item.setStoreProductId(_tmpStoreProductId);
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
                final String _tmpMerchandiseSubCategoryCode;
                if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
                    _tmpMerchandiseSubCategoryCode = null;
                } else {
                    _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
                }
                _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName_1 = null;
                } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName_1);
                final String _tmpAisle;
                if (_cursor.isNull(_cursorIndexOfAisle)) {
                    _tmpAisle = null;
                } else {
                    _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                }
                _item.setAisle(_tmpAisle);
                final int _tmpAisleId;
                _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
                _item.setAisleId(_tmpAisleId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpName2Label;
                if (_cursor.isNull(_cursorIndexOfName2Label)) {
                    _tmpName2Label = null;
                } else {
                    _tmpName2Label = _cursor.getString(_cursorIndexOfName2Label);
                }
                _item.setName2Label(_tmpName2Label);
                final String _tmpPriceLabel;
                if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
                    _tmpPriceLabel = null;
                } else {
                    _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
                }
                _item.setPriceLabel(_tmpPriceLabel);
                final int _tmpMinQuantity;
                _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
                _item.setMinQuantity(_tmpMinQuantity);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
                }
                // Rebuilds minQuantityPrice from its stored text through the same converter the
                // insert used. This keeps the round trip consistent.
                _item.setMinQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_2));
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final int _tmpPriceInfoQuantity;
                _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
                _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
                }
                // quantityPrice follows the same text-to-BigDecimal path. A NULL column passes
                // null into the converter.
                _item.setQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_3));
                final int _tmpDefaultQuantity;
                _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
                _item.setDefaultQuantity(_tmpDefaultQuantity);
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
                final String _tmpMerchandiseCategoryCode;
                if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
                    _tmpMerchandiseCategoryCode = null;
                } else {
                    _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
                }
                _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
                final long _tmpMerchandiseCategoryId;
                // merchandiseCategoryId is read as a primitive long.
                _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
                _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
                final String _tmpMerchandiseCategoryName;
                if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
                    _tmpMerchandiseCategoryName = null;
                } else {
                    _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
                }
                _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
                final String _tmpOldPriceLabel;
                if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
                    _tmpOldPriceLabel = null;
                } else {
                    _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
                }
                _item.setOldPriceLabel(_tmpOldPriceLabel);
                final long _tmpWatchListItemId;
                // watchListItemId is read by name into a primitive long. A NULL in the column it
                // resolves to comes back as 0, so "no favorite entry" and an id of 0 look the same
                // to callers.
                _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
                _item.setWatchListItemId(_tmpWatchListItemId);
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
                final long _tmpShoppingListItemId;
                // shoppingListItemId is read the same way. A NULL, such as one from a subquery
                // that found no shopping_list match, becomes 0.
                _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
                _item.setShoppingListItemId(_tmpShoppingListItemId);
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                _item.setCustomerId(_tmpCustomerId);
                final Long _tmpCheckedByCustomerId;
                if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
                    _tmpCheckedByCustomerId = null;
                } else {
                    // The boxed Long keeps NULL as null, so callers can tell "not checked" apart
                    // from an id of 0 only for this field.
                    _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
                }
                _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
                final String _tmpMapPath;
                if (_cursor.isNull(_cursorIndexOfMapPath)) {
                    _tmpMapPath = null;
                } else {
                    _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
                }
                _item.setMapPath(_tmpMapPath);
                final double _tmpMinQuantitySavings;
                // Both savings values are read as doubles, matching the REAL values the insert
                // bound.
                _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
                _item.setMinQuantitySavings(_tmpMinQuantitySavings);
                final double _tmpQuantitySavings;
                _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
                _item.setQuantitySavings(_tmpQuantitySavings);
                final String _tmpLoyaltyReward;
                if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
                    _tmpLoyaltyReward = null;
                } else {
                    _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
                }
                _item.setLoyaltyReward(_tmpLoyaltyReward);
                final long _tmpStorePromotionId;
                _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
                _item.setStorePromotionId(_tmpStorePromotionId);
                final int _tmpRank;
                // rank is read into the model after SQL has already used it to order the rows.
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final String _tmpProductDetailShareableLink;
                if (_cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
                    _tmpProductDetailShareableLink = null;
                } else {
                    _tmpProductDetailShareableLink = _cursor.getString(_cursorIndexOfProductDetailShareableLink);
                }
                _item.setProductDetailShareableLink(_tmpProductDetailShareableLink);
                final double _tmpScore;
                _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                }
                // Rebuilds the tag list from its stored text, passing null through when the column
                // is NULL.
                _item.setTags(__tagArrayConverter.toArrayList(_tmp_4));
                final long _tmpTargetShoppingListItemId;
                _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
                _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
                // Attaches the flyer resolved at the top of the loop, which is either a filled
                // object or null.
                _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
                // Items are appended in cursor order, so the list follows rank ascending. Rows
                // with equal rank come out in whatever order SQLite returns them.
                _result.add(_item);
            }
            // Returns the filled list. With no matching rows, the loop never runs and the list is
            // empty.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if a conversion or column
            // lookup threw inside the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This method finds all the List of fuel_product associated with Shopping list and filtered by aisle name.
     * @return list of fuel products.
     */
    @Override
    public List<FuelProductModel> getFuelProductsByAisleName(final String aisle, final String searchQuery) {
        // Uses the same joined selection and rank ordering as the category query. The difference
        // is that it filters on an exact aisle value instead of the category name.
        final String _sql = "SELECT sp.*, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId ,  ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId FROM fuel_product sp WHERE ( aisle =? AND name LIKE ? ) ORDER BY rank ASC";
        // Takes a pooled query for two placeholders, the aisle and the name pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null aisle binds NULL. Because aisle = NULL never holds, the result is then empty
        // rather than the rows whose aisle is NULL.
        if (aisle == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, aisle);
        }
        // The second placeholder takes the raw LIKE pattern, with the same wildcard rules as the
        // category query. A null pattern matches no row.
        _argIndex = 2;
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        // The suspending-transaction guard runs after binding and before the cursor is opened.
        __db.assertNotSuspendingTransaction();
        // Opens the cursor with no copy and no cancellation signal, as the other queries do.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolves every column index once by name. A missing column throws before any row is
            // read.
            final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
            final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
            final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
            final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
            final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfName2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "name2Label");
            final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
            final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
            final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
            final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
            final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
            final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
            final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
            final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
            final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
            final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
            final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
            final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
            final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
            final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
            final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
            final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
            final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
            final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
            final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
            final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
            final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
            final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
            final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
            final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailShareableLink");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
            // The flyer column names must stay identical to the prefixed names in the insert SQL,
            // or this lookup fails.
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
            // Pre-sized to the row count. No matches gives an empty list.
            final List<FuelProductModel> _result = new ArrayList<FuelProductModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FuelProductModel _item;
                final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
                // The same all-NULL test decides whether a flyer exists. One non-NULL
                // shoppingFlyer_ column is enough to build an object, with the NULL primitives
                // reading as 0.
                if (! (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerRules) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerPageList) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerName) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerMediaPath) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerShareableLink))) {
                    _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
                    _tmpWeeklyAdFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerStorePromotionGroupId));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfWeeklyAdFlyerHasStorePromotions);
                    // A non-zero stored value means true.
                    _tmpWeeklyAdFlyer.setHasStorePromotions(_tmp != 0);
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
                    // The page list is rebuilt through the flyer converter from possibly null
                    // text.
                    _tmpWeeklyAdFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
                    _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPageNumber));
                    _tmpWeeklyAdFlyer.setAdFlyerPosition(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerPosition));
                    final String _tmpAdFlyerTypeName;
                    if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName)) {
                        _tmpAdFlyerTypeName = null;
                    } else {
                        _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeName);
                    }
                    _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
                    _tmpWeeklyAdFlyer.setAdFlyerTypeId(_cursor.getInt(_cursorIndexOfWeeklyAdFlyerAdFlyerTypeId));
                    _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerWeeklyAdFlyerId));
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
                    // No flyer columns were set, so the product carries a null flyer.
                    _tmpWeeklyAdFlyer = null;
                }
                // The product model is filled field by field from the pre-resolved indexes.
                _item = new FuelProductModel();
                final int _tmpCouponCount;
                _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
                _item.setCouponCount(_tmpCouponCount);
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                _item.setPrice(_tmpPrice);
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
                final long _tmpPriceId;
                _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
                _item.setPriceId(_tmpPriceId);
                final long _tmpStoreProductId;
                _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
                _item.setStoreProductId(_tmpStoreProductId);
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
                final String _tmpMerchandiseSubCategoryCode;
                if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
                    _tmpMerchandiseSubCategoryCode = null;
                } else {
                    _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
                }
                _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName_1 = null;
                } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName_1);
                final String _tmpAisle;
                if (_cursor.isNull(_cursorIndexOfAisle)) {
                    _tmpAisle = null;
                } else {
                    _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                }
                _item.setAisle(_tmpAisle);
                final int _tmpAisleId;
                _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
                _item.setAisleId(_tmpAisleId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpName2Label;
                if (_cursor.isNull(_cursorIndexOfName2Label)) {
                    _tmpName2Label = null;
                } else {
                    _tmpName2Label = _cursor.getString(_cursorIndexOfName2Label);
                }
                _item.setName2Label(_tmpName2Label);
                final String _tmpPriceLabel;
                if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
                    _tmpPriceLabel = null;
                } else {
                    _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
                }
                _item.setPriceLabel(_tmpPriceLabel);
                final int _tmpMinQuantity;
                _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
                _item.setMinQuantity(_tmpMinQuantity);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
                }
                // minQuantityPrice is converted back from text with the same converter used at
                // insert.
                _item.setMinQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_2));
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final int _tmpPriceInfoQuantity;
                _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
                _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
                }
                // quantityPrice goes back through the same converter.
                _item.setQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_3));
                final int _tmpDefaultQuantity;
                _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
                _item.setDefaultQuantity(_tmpDefaultQuantity);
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
                final String _tmpMerchandiseCategoryName;
                if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
                    _tmpMerchandiseCategoryName = null;
                } else {
                    _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
                }
                _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
                final String _tmpOldPriceLabel;
                if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
                    _tmpOldPriceLabel = null;
                } else {
                    _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
                }
                _item.setOldPriceLabel(_tmpOldPriceLabel);
                final long _tmpWatchListItemId;
                _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
                // watchListItemId is a primitive long, so a NULL reads as 0.
                _item.setWatchListItemId(_tmpWatchListItemId);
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
                final long _tmpShoppingListItemId;
                _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
                // shoppingListItemId is also primitive, and a missing match reads as 0.
                _item.setShoppingListItemId(_tmpShoppingListItemId);
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                _item.setCustomerId(_tmpCustomerId);
                final Long _tmpCheckedByCustomerId;
                if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
                    _tmpCheckedByCustomerId = null;
                } else {
                    _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
                }
                // checkedByCustomerId keeps null through the boxed Long.
                _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
                final String _tmpMapPath;
                if (_cursor.isNull(_cursorIndexOfMapPath)) {
                    _tmpMapPath = null;
                } else {
                    _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
                }
                _item.setMapPath(_tmpMapPath);
                final double _tmpMinQuantitySavings;
                _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
                _item.setMinQuantitySavings(_tmpMinQuantitySavings);
                final double _tmpQuantitySavings;
                _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
                _item.setQuantitySavings(_tmpQuantitySavings);
                final String _tmpLoyaltyReward;
                if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
                    _tmpLoyaltyReward = null;
                } else {
                    _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
                }
                _item.setLoyaltyReward(_tmpLoyaltyReward);
                final long _tmpStorePromotionId;
                _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
                _item.setStorePromotionId(_tmpStorePromotionId);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final String _tmpProductDetailShareableLink;
                if (_cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
                    _tmpProductDetailShareableLink = null;
                } else {
                    _tmpProductDetailShareableLink = _cursor.getString(_cursorIndexOfProductDetailShareableLink);
                }
                _item.setProductDetailShareableLink(_tmpProductDetailShareableLink);
                final double _tmpScore;
                _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                }
                // Tags are rebuilt from their stored text.
                _item.setTags(__tagArrayConverter.toArrayList(_tmp_4));
                final long _tmpTargetShoppingListItemId;
                _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
                _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
                // Attaches the flyer, which may be null, before the item is added.
                _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
                _result.add(_item);
            }
            // Rows come out in rank order. No match yields an empty list.
            return _result;
        } finally {
            // The cursor and query are always released, even on exceptions inside the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This method finds the distinct category names of fuel_product filtered by name.
     * @return list of fuel product category names.
     */
    @Override
    public List<String> getFuelProductsCategoryList(final String searchQuery) {
        // Returns each distinct category name among products whose name matches the pattern,
        // ordered by categorySortKey. If several rows of one category carry different sort keys,
        // SQLite picks one of them for ordering. A NULL category name appears once as a null
        // entry.
        final String _sql = "SELECT DISTINCT merchandiseCategoryName FROM fuel_product WHERE (name LIKE ? ) ORDER BY categorySortKey ASC";
        // Takes a pooled query with the single name-pattern placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern binds NULL, and name LIKE NULL is never true, so the list comes back
        // empty.
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        // The guard runs before the query executes.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the number of distinct values. With no match, the list is empty.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column, and an explicit null check keeps a NULL
                // category as null.
                _item = _cursor.isNull(0) ? null : _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are released whether or not reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This method finds the distinct aisle names of fuel_product filtered by name.
     * @return list of fuel product aisle names.
     */
    @Override
    public List<String> getFuelProductsAisleList(final String searchQuery) {
        // Returns each distinct aisle among products whose name matches the pattern, ordered by
        // aisleSortKey. A NULL aisle yields one null entry, and aisles with differing sort keys
        // are ordered by whichever key SQLite picks for them.
        final String _sql = "SELECT DISTINCT aisle FROM fuel_product WHERE ( name  LIKE ? ) ORDER BY aisleSortKey ASC";
        // Takes a pooled query with one placeholder for the name pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern binds NULL and matches nothing. A non-null one is used as a raw LIKE
        // pattern, so the caller supplies any wildcards.
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        // The guard runs before execution.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is empty, not null, when nothing matches.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Reads the single selected column and keeps NULL as null.
                _item = _cursor.isNull(0) ? null : _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are released even on error.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Tells Room which type converters it must supply to this class. The list is empty because the
     * three converters are created directly as fields here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
