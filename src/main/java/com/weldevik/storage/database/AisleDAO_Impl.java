/*
 * Persists aisle records to the aisle_list table through Room and reads them back, implementing
 * AisleDAO over the RoomDatabase passed to the constructor. insertAisles and clearAisles each run
 * in their own transaction, so a batch insert or a wipe is either fully applied or rolled back.
 * getAisle maps every row back to a fresh AisleModel, ordered by sort key. The constructor builds
 * the insert adapter and the shared delete statement once, and every later call reuses them
 * against the same database.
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

import com.weldevik.models.AisleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AisleDAO_Impl implements AisleDAO {
  // Database that runs every statement and transaction here; the adapter and shared statement
  // below are bound to it as well.
  private final RoomDatabase __db;

  // Binds each AisleModel into the four placeholders of an upsert, so a row whose key clashes with
  // an existing one replaces it rather than failing.
  private final EntityInsertionAdapter<AisleModel> __insertionAdapterOfAisleModel;

  private final SharedSQLiteStatement __preparedStmtOfClearAisles;

  public AisleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAisleModel = new EntityInsertionAdapter<AisleModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `aisle_list` (`aisleId`,`aisleCode`,`aisle`,`aisleSortKey`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AisleModel value) {
        stmt.bindLong(1, value.getAisleId());
        // Nullable text fields bind SQL NULL explicitly because bindString does not accept null;
        // aisleId is a primitive and is always bound.
        if (value.getAisleCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleCode());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAisle());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAisleSortKey());
        }
      }
    };
    this.__preparedStmtOfClearAisles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aisle_list";
        return _query;
      }
    };
  }

  @Override
  public void insertAisles(final ArrayList<AisleModel> aisles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one reused statement inside the transaction opened above; if the third
      // of three rows fails, endTransaction also rolls back the first two.
      __insertionAdapterOfAisleModel.insert(aisles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAisles() {
    __db.assertNotSuspendingTransaction();
    // The cached DELETE statement is borrowed here and returned in the outer finally even when the
    // transaction throws; otherwise later calls would keep building fresh statements instead of
    // reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAisles.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAisles.release(_stmt);
    }
  }

  @Override
  public List<AisleModel> getAisle() {
    // The sort key is text, so rows are ordered by string comparison: keys "10" and "9" come out
    // as "10" then "9", and SQLite places NULL keys before all others.
    final String _sql = "SELECT * FROM aisle_list ORDER BY aisleSortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed before the pooled
    // query is released, which is the order the finally block uses.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException instead of silently reading the wrong field.
      final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
      final int _cursorIndexOfAisleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleCode");
      final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<AisleModel> _result = new ArrayList<AisleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AisleModel _item;
        _item = new AisleModel();
        final int _tmpAisleId;
        _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
        _item.setAisleId(_tmpAisleId);
        final String _tmpAisleCode;
        // A stored NULL stays null on the model instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfAisleCode)) {
          _tmpAisleCode = null;
        } else {
          _tmpAisleCode = _cursor.getString(_cursorIndexOfAisleCode);
        }
        _item.setAisleCode(_tmpAisleCode);
        final String _tmpAisle;
        if (_cursor.isNull(_cursorIndexOfAisle)) {
          _tmpAisle = null;
        } else {
          _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
        }
        _item.setAisle(_tmpAisle);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _item.setAisleSortKey(_tmpAisleSortKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports an empty list of type converter classes for this DAO.
    return Collections.emptyList();
  }
}
