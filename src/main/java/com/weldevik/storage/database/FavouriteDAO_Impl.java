/*
 * Stores favourite products in the favorite_list SQLite table through Room and reads them back as
 * FavouritesModel objects. Writes use one insertion adapter that binds 58 positional parameters.
 * These include a nested WeeklyAdFlyerModel flattened into shoppingFlyer_-prefixed columns. Three
 * shared prepared statements update or delete rows by productCode or empty the table. Reads take
 * pooled RoomSQLiteQuery objects, find columns by name and rebuild each model field by field,
 * recreating the flyer object only when at least one of its columns is non-null. BigDecimal prices
 * and the flyer page list pass through the two converter instances held here, in both directions,
 * and each write runs in its own transaction.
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

import com.weldevik.models.FavouritesModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FavouriteDAO over a single RoomDatabase. The insertion adapter and statements built
 * in the constructor live as long as the instance and are shared by every call on it, so their
 * bound parameters are set fresh on each use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDAO_Impl implements FavouriteDAO {
  // Database that every statement and query runs against; it also supplies the begin, success and
  // end calls that wrap each write.
  private final RoomDatabase __db;

  // Turns one FavouritesModel into one INSERT OR REPLACE row; both insert methods use it, so
  // single and list inserts bind columns identically.
  private final EntityInsertionAdapter<FavouritesModel> __insertionAdapterOfFavouritesModel;

  // Converts BigDecimal prices to text on write and back on read; the same instance handles both
  // minQuantityPrice and quantityPrice.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Converts the flyer page list to a string for the shoppingFlyer_pageList column and back again
  // when rows are read.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

  private final SharedSQLiteStatement __preparedStmtOfClearFavouriteList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavouriteItem;

  public FavouriteDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles createQuery once, then for each entity calls bind and executes the
    // insert; given a list it repeats bind and execute per element on the same statement.
    this.__insertionAdapterOfFavouritesModel = new EntityInsertionAdapter<FavouritesModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that collides with an existing one on a key or unique
        // constraint replaces it instead of failing. The column order here fixes the meaning of
        // each placeholder index bound below, so adding or moving a column means renumbering every
        // later bind call to keep all 58 aligned.
        return "INSERT OR REPLACE INTO `favorite_list` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`score`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavouritesModel value) {
        // Primitive getters are bound directly; each nullable String is checked first and sent to
        // bindNull when absent, so a missing value is stored as SQL NULL and read back as null.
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
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceLabel());
        }
        stmt.bindLong(15, value.getMinQuantity());
        final String _tmp;
        // Whatever text the converter returns is stored as-is; a null result leaves column 16
        // NULL, and reading passes the same text, or null, through toBigDecimalValue.
        _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        stmt.bindLong(17, value.getQuantity());
        stmt.bindLong(18, value.getPriceInfoQuantity());
        final String _tmp_1;
        _tmp_1 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        stmt.bindLong(20, value.getDefaultQuantity());
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDetailTextMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMerchandiseCategoryCode());
        }
        stmt.bindLong(27, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMerchandiseCategoryName());
        }
        if (value.getOldPriceLabel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOldPriceLabel());
        }
        stmt.bindLong(30, value.getWatchListItemId());
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getExpirationStoreTimestamp());
        }
        stmt.bindLong(33, value.getShoppingListItemId());
        stmt.bindLong(34, value.getCustomerId());
        // checkedByCustomerId is a boxed Long, so unlike the other ids it can be stored as NULL
        // and is read back as null rather than as a number.
        if (value.getCheckedByCustomerId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCheckedByCustomerId());
        }
        if (value.getMapPath() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMapPath());
        }
        // Savings and score are doubles and are bound as REAL values, read back with getDouble.
        stmt.bindDouble(37, value.getMinQuantitySavings());
        stmt.bindDouble(38, value.getQuantitySavings());
        if (value.getLoyaltyReward() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLoyaltyReward());
        }
        stmt.bindLong(40, value.getStorePromotionId());
        stmt.bindDouble(41, value.getScore());
        stmt.bindLong(42, value.getTargetShoppingListItemId());
        // The flyer is flattened into columns 43 to 58. When a flyer is present, its numeric
        // fields at 43, 44, 50, 51, 53 and 54 are always bound as numbers, so a stored flyer never
        // has all sixteen columns NULL and is always rebuilt on read.
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer = value.getWeeklyAdFlyer();
        if (_tmpWeeklyAdFlyer != null) {
          stmt.bindLong(43, _tmpWeeklyAdFlyer.getStorePromotionGroupId());
          final int _tmp_2;
          // The boolean is stored as 1 or 0; the reader treats any non-zero integer as true, so
          // true becomes 1 and comes back as true.
          _tmp_2 = _tmpWeeklyAdFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(44, _tmp_2);
          if (_tmpWeeklyAdFlyer.getDescription() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpWeeklyAdFlyer.getDescription());
          }
          if (_tmpWeeklyAdFlyer.getRules() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpWeeklyAdFlyer.getRules());
          }
          if (_tmpWeeklyAdFlyer.getStartDate() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpWeeklyAdFlyer.getStartDate());
          }
          if (_tmpWeeklyAdFlyer.getEndDate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpWeeklyAdFlyer.getEndDate());
          }
          final String _tmp_3;
          // The whole page list is stored in one string column produced by the converter; a null
          // converter result leaves column 49 NULL.
          _tmp_3 = __jsonArrayConverter.toString(_tmpWeeklyAdFlyer.getPageList());
          if (_tmp_3 == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmp_3);
          }
          stmt.bindLong(50, _tmpWeeklyAdFlyer.getAdFlyerPageNumber());
          stmt.bindLong(51, _tmpWeeklyAdFlyer.getAdFlyerPosition());
          if (_tmpWeeklyAdFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpWeeklyAdFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(53, _tmpWeeklyAdFlyer.getAdFlyerTypeId());
          stmt.bindLong(54, _tmpWeeklyAdFlyer.getWeeklyAdFlyerId());
          if (_tmpWeeklyAdFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpWeeklyAdFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpWeeklyAdFlyer.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpWeeklyAdFlyer.getName());
          }
          if (_tmpWeeklyAdFlyer.getMediaPath() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpWeeklyAdFlyer.getMediaPath());
          }
          if (_tmpWeeklyAdFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpWeeklyAdFlyer.getAdFlyerShareableLink());
          }
        } else {
          // With no flyer, all sixteen flyer columns are set to NULL. That is exactly the
          // condition under which getAllFavouriteItems sets the flyer back to null, so a missing
          // flyer round-trips as missing.
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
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
        }
      }
    };
    // Each SharedSQLiteStatement keeps one compiled statement for reuse; acquire hands it out and
    // release returns it, so every caller must release what it acquired.
    this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only watchListItemId, for every row whose productCode equals the argument; all
        // other columns stay as they were.
        final String _query = "UPDATE favorite_list SET watchListItemId=? WHERE productCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavouriteList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of favorite_list is removed.
        final String _query = "DELETE FROM favorite_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavouriteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the given productCode, not just the first one.
        final String _query = "DELETE FROM favorite_list WHERE productCode=?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row fails, endTransaction runs without
  // setTransactionSuccessful and the batch rolls back, so none of the list is stored. An empty
  // list commits an empty transaction.
  @Override
  public void insertFavouritesList(ArrayList<FavouritesModel> favouritesItems) {
    // Room check that this blocking call is not made while a suspending transaction is active; it
    // runs before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouritesModel.insert(favouritesItems);
      // Marking success before endTransaction is what makes endTransaction commit; an exception
      // skips this line, so the finally block rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same path as insertFavouritesList for a single model; a row that collides with an existing one
  // replaces it.
  @Override
  public void insertFavouriteItem(FavouritesModel favouritesItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouritesModel.insert(favouritesItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a watch-list id onto matching favourites. For example, updateFavourite(42, "A1") stores
  // 42 in every row whose productCode is "A1". The affected-row count from executeUpdateDelete is
  // discarded, so a call that matches nothing returns normally.
  @Override
  public void updateFavourite(long watchListItemId, String productCode) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally hands it back even if the update
    // throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, watchListItemId);
    _argIndex = 2;
    // A null productCode binds NULL, and productCode=NULL is never true in SQL, so no row is
    // updated.
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    try {
      // Parameters are bound before the transaction starts; only the execution itself runs inside
      // it.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFavourite.release(_stmt);
    }
  }

  // Empties favorite_list in one transaction; shopping_list and every other table are untouched.
  @Override
  public void clearFavouriteList() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so it is executed straight after being acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavouriteList.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFavouriteList.release(_stmt);
    }
  }

  // Deletes favourites by productCode; a null code binds NULL, which matches no row, so nothing is
  // deleted.
  @Override
  public void deleteFavouriteItem(String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavouriteItem.acquire();
    int _argIndex = 1;
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavouriteItem.release(_stmt);
    }
  }

  // Returns every favourite joined with shopping_list on productCode. Because it is a LEFT JOIN, a
  // favourite with no shopping_list match still yields one row with NULL sl columns. A favourite
  // matching two shopping_list rows yields two rows and therefore two models.
  @Override
  public List<FavouritesModel> getAllFavouriteItems() {
    // fl.* already contains shoppingListItemId and quantity, so the result holds each of those
    // names twice; the model fields get whichever of the two columns the cursor resolves for that
    // name.
    final String _sql = "SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN shopping_list sl ON fl.productCode = sl.productCode";
    // Pooled query object with zero bind arguments; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal, so rows are read
    // straight from the query cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column name throws
      // here rather than filling fields from the wrong columns.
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
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
      final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
      final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
      final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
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
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
      final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
      final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
      final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
      final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
      final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
      final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
      final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
      final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
      final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<FavouritesModel> _result = new ArrayList<FavouritesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouritesModel _item;
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
        // The flyer is built if any one of its sixteen columns is non-null, and set to null only
        // when all are NULL. A row with just the description set still gets a flyer. Its numeric
        // fields then come from getInt or getLong on NULL columns, which are not null-checked.
        if (!(_cursor.isNull(_cursorIndexOfStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfHasStorePromotions) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRules) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPageList) && _cursor.isNull(_cursorIndexOfAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfAdFlyerPosition) && _cursor.isNull(_cursorIndexOfAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfMediaPath_1) && _cursor.isNull(_cursorIndexOfAdFlyerShareableLink))) {
          _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
          final long _tmpStorePromotionGroupId;
          _tmpStorePromotionGroupId = _cursor.getLong(_cursorIndexOfStorePromotionGroupId);
          _tmpWeeklyAdFlyer.setStorePromotionGroupId(_tmpStorePromotionGroupId);
          final boolean _tmpHasStorePromotions;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
          // Reverses the 1/0 encoding used in bind: any non-zero value is true, zero is false.
          _tmpHasStorePromotions = _tmp != 0;
          _tmpWeeklyAdFlyer.setHasStorePromotions(_tmpHasStorePromotions);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpWeeklyAdFlyer.setDescription(_tmpDescription);
          final String _tmpRules;
          if (_cursor.isNull(_cursorIndexOfRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _cursor.getString(_cursorIndexOfRules);
          }
          _tmpWeeklyAdFlyer.setRules(_tmpRules);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpWeeklyAdFlyer.setStartDate(_tmpStartDate);
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpWeeklyAdFlyer.setEndDate(_tmpEndDate);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPageList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPageList);
          }
          // The stored string, or null when the column is NULL, is handed to the converter, which
          // produces the page list set on the flyer.
          _tmpWeeklyAdFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
          final int _tmpAdFlyerPageNumber;
          _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
          _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
          final int _tmpAdFlyerPosition;
          _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfAdFlyerPosition);
          _tmpWeeklyAdFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
          final String _tmpAdFlyerTypeName;
          if (_cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
            _tmpAdFlyerTypeName = null;
          } else {
            _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfAdFlyerTypeName);
          }
          _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
          final int _tmpAdFlyerTypeId;
          _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfAdFlyerTypeId);
          _tmpWeeklyAdFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
          final long _tmpWeeklyAdFlyerId;
          _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
          final String _tmpWeeklyAdFlyerCode;
          if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
            _tmpWeeklyAdFlyerCode = null;
          } else {
            _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
          }
          _tmpWeeklyAdFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
          }
          _tmpWeeklyAdFlyer.setName(_tmpName);
          final String _tmpMediaPath;
          if (_cursor.isNull(_cursorIndexOfMediaPath_1)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath_1);
          }
          _tmpWeeklyAdFlyer.setMediaPath(_tmpMediaPath);
          final String _tmpAdFlyerShareableLink;
          if (_cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
            _tmpAdFlyerShareableLink = null;
          } else {
            _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfAdFlyerShareableLink);
          }
          _tmpWeeklyAdFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        }  else  {
          _tmpWeeklyAdFlyer = null;
        }
        // The favourite itself is always created, whether or not a flyer was; its fields are read
        // in the same order they were bound on insert.
        _item = new FavouritesModel();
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
        final BigDecimal _tmpMinQuantityPrice;
        // The raw text, or null, goes through the BigDecimal converter, and the model receives
        // whatever it returns.
        _tmpMinQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_2);
        _item.setMinQuantityPrice(_tmpMinQuantityPrice);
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
        final BigDecimal _tmpQuantityPrice;
        _tmpQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_3);
        _item.setQuantityPrice(_tmpQuantityPrice);
        final int _tmpDefaultQuantity;
        _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
        _item.setDefaultQuantity(_tmpDefaultQuantity);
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
        // watchListItemId is read as a primitive long, so a NULL value does not stay null here,
        // unlike searchWatchListItem, which reports it as null.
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
        _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
        _item.setShoppingListItemId(_tmpShoppingListItemId);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        // Among the ids only checkedByCustomerId is nullable in the model, so its NULL is kept as
        // null instead of being read as a number.
        final Long _tmpCheckedByCustomerId;
        if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
          _tmpCheckedByCustomerId = null;
        } else {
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
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final long _tmpTargetShoppingListItemId;
        _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
        _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
        // The flyer is attached last; it is null exactly when all sixteen of its columns were
        // NULL.
        _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column lookup or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the watch-list id for a productCode. It returns null when no row matches, when
  // productCode is null, or when the stored value is NULL. If several rows match, only the first
  // one returned counts.
  @Override
  public Long searchWatchListItem(String productCode) {
    final String _sql = "SELECT watchListItemId FROM favorite_list WHERE productCode=?";
    // 1 is the number of bind arguments in the SQL, which must match the single placeholder bound
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // moveToFirst is false on an empty result, which is the no-match case and yields null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts favourites with the given productCode: 0 means none, and 2 means two rows carry that
  // code; a null code binds NULL and counts 0.
  @Override
  public long searchWatchListProduct(String productCode) {
    final String _sql = "SELECT count(*) FROM favorite_list WHERE productCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always returns exactly one row, so the 0 branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gets the watch-list id by numeric productId instead of productCode. With no match it returns
  // 0, so a caller cannot tell a missing row from a stored 0. A NULL value is read with getLong
  // without a null check.
  @Override
  public long getFavProduct(long productId) {
    final String _sql = "SELECT watchListItemId FROM favorite_list WHERE (productId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Only the first matching row is used when several favourites share the productId.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters for Room to supply; the two converters used here are created
  // directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
