/*
 * Caches weekly ad flyers in the flyer table and offers four operations: a batch upsert, a full
 * wipe, a read of every row ordered by adFlyerTypeId, and a row count. The flyer's pageList is not
 * stored as a plain column value. JsonArrayConverter turns it into a string on the way in and back
 * again on the way out. Inserts and the wipe each run in one transaction that either commits
 * completely or rolls back. The constructor builds the upsert adapter and the cached delete
 * statement once, and every call reuses them against the same RoomDatabase.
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

import com.weldevik.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlyerDAO_Impl implements FlyerDAO {
  // Database that runs every statement and transaction in this class.
  private final RoomDatabase __db;

  // Binds each flyer into the sixteen placeholders of an upsert; the column order in the SQL must
  // match bind indices 1 to 16 below, or values land in the wrong columns.
  private final EntityInsertionAdapter<WeeklyAdFlyerModel> __insertionAdapterOfWeeklyAdFlyerModel;

  // Cached DELETE statement, borrowed and returned around each clearFlyers call.
  private final SharedSQLiteStatement __preparedStmtOfClearFlyers;

  // One converter instance used for pageList in both directions: writing it in bind and reading it
  // back in getFlyers.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  public FlyerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeeklyAdFlyerModel = new EntityInsertionAdapter<WeeklyAdFlyerModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `flyer` (`storePromotionGroupId`,`hasStorePromotions`,`description`,`rules`,`startDate`,`endDate`,`pageList`,`adFlyerPageNumber`,`adFlyerPosition`,`adFlyerTypeName`,`adFlyerTypeId`,`weeklyAdFlyerId`,`weeklyAdFlyerCode`,`name`,`mediaPath`,`adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WeeklyAdFlyerModel value) {
        // Primitive fields such as this id are always bound; the nullable strings below bind SQL
        // NULL because bindString does not accept null.
        stmt.bindLong(1, value.getStorePromotionGroupId());
        final int _tmp;
        // Stored as 1 or 0 because SQLite has no boolean type.
        _tmp = value.getHasStorePromotions() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRules());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        final String _tmp_1;
        // The page list is written as whatever string the converter returns; when that string is
        // null, column 7 gets SQL NULL.
        _tmp_1 = __jsonArrayConverter.toString(value.getPageList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Page number, position and type id are primitive ints, widened to long for binding.
        stmt.bindLong(8, value.getAdFlyerPageNumber());
        stmt.bindLong(9, value.getAdFlyerPosition());
        if (value.getAdFlyerTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdFlyerTypeName());
        }
        stmt.bindLong(11, value.getAdFlyerTypeId());
        stmt.bindLong(12, value.getWeeklyAdFlyerId());
        if (value.getWeeklyAdFlyerCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWeeklyAdFlyerCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaPath());
        }
        if (value.getAdFlyerShareableLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdFlyerShareableLink());
        }
      }
    };
    this.__preparedStmtOfClearFlyers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flyer";
        return _query;
      }
    };
  }

  @Override
  public void insertFlyers(final ArrayList<WeeklyAdFlyerModel> flyers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every flyer is bound into one reused statement inside the transaction; a failure on any
      // row skips setTransactionSuccessful, so endTransaction rolls back the rows written before
      // it.
      __insertionAdapterOfWeeklyAdFlyerModel.insert(flyers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFlyers() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally even if the transaction fails, so the next call can reuse this
    // cached statement instead of building a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFlyers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFlyers.release(_stmt);
    }
  }

  @Override
  public List<WeeklyAdFlyerModel> getFlyers() {
    // Flyers that share an adFlyerTypeId come back in no guaranteed order relative to each other.
    final String _sql = "SELECT * FROM flyer ORDER BY adFlyerTypeId";
    // Pooled query with no arguments, released only after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once before the loop; any missing column throws
      // IllegalArgumentException before a row is read.
      final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionGroupId");
      final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStorePromotions");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
      final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPageNumber");
      final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPosition");
      final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeName");
      final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerShareableLink");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<WeeklyAdFlyerModel> _result = new ArrayList<WeeklyAdFlyerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeeklyAdFlyerModel _item;
        _item = new WeeklyAdFlyerModel();
        final long _tmpStorePromotionGroupId;
        _tmpStorePromotionGroupId = _cursor.getLong(_cursorIndexOfStorePromotionGroupId);
        _item.setStorePromotionGroupId(_tmpStorePromotionGroupId);
        final boolean _tmpHasStorePromotions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
        // Only a stored 0 means false; any nonzero value reads as true.
        _tmpHasStorePromotions = _tmp != 0;
        _item.setHasStorePromotions(_tmpHasStorePromotions);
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
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final String _tmpPageList;
        // Only the raw text is checked for NULL here; the resulting null or string is then handed
        // unchanged to the converter.
        if (_cursor.isNull(_cursorIndexOfPageList)) {
          _tmpPageList = null;
        } else {
          _tmpPageList = _cursor.getString(_cursorIndexOfPageList);
        }
        // The stored text goes back through the same converter that wrote it in bind, so its two
        // directions must stay in step for pages to round-trip.
        _item.setPageList(__jsonArrayConverter.toJsonArray(_tmpPageList));
        final int _tmpAdFlyerPageNumber;
        _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
        _item.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
        final int _tmpAdFlyerPosition;
        _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfAdFlyerPosition);
        _item.setAdFlyerPosition(_tmpAdFlyerPosition);
        final String _tmpAdFlyerTypeName;
        if (_cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
          _tmpAdFlyerTypeName = null;
        } else {
          _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfAdFlyerTypeName);
        }
        _item.setAdFlyerTypeName(_tmpAdFlyerTypeName);
        final int _tmpAdFlyerTypeId;
        _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfAdFlyerTypeId);
        _item.setAdFlyerTypeId(_tmpAdFlyerTypeId);
        final long _tmpWeeklyAdFlyerId;
        _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
        _item.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
        final String _tmpWeeklyAdFlyerCode;
        if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
          _tmpWeeklyAdFlyerCode = null;
        } else {
          _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
        }
        _item.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpAdFlyerShareableLink;
        if (_cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
          _tmpAdFlyerShareableLink = null;
        } else {
          _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfAdFlyerShareableLink);
        }
        _item.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFlyerCount() {
    // Counts every flyer row without loading any of them.
    final String _sql = "SELECT count(*) FROM flyer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate count yields one row even on an empty table, giving 0 there; the fallback of
      // 0 applies only if the cursor has no row.
      if(_cursor.moveToFirst()) {
        // Reads the single result column by position, since count(*) has no column name to look
        // up.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
