/*
 * Stores merchandise categories in category_list and reads them back, either as a whole list
 * ordered by sort key or as a single row looked up by merchandiseCategoryId. Writes run in their
 * own transactions: insertCategories upserts a batch and clearCategories deletes every row, and
 * each is either fully committed or rolled back. Both readers rebuild CategoryModel objects column
 * by column. They turn stored NULL text into null fields and turn the 0/1 integer column back into
 * validUserPreference. The insert adapter and the shared delete statement are built once in the
 * constructor and reused by every later call on the same RoomDatabase.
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

import com.weldevik.models.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl implements CategoryDAO {
  // Database that runs every statement and transaction in this class.
  private final RoomDatabase __db;

  // Binds each CategoryModel into the seven placeholders of an upsert; a conflicting row is
  // replaced, so reinserting a category overwrites the stored one.
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  // Single cached DELETE statement, handed out by acquire and given back by release in
  // clearCategories.
  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `category_list` (`merchandiseCategoryId`,`merchandiseCategoryCode`,`merchandiseCategoryName`,`categorySortKey`,`validUserPreference`,`iconSelectedURL`,`iconUnSelectedURL`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // The id is a primitive long and is always bound; each nullable text field below binds SQL
        // NULL explicitly because bindString does not accept null.
        stmt.bindLong(1, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMerchandiseCategoryCode());
        }
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchandiseCategoryName());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorySortKey());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = value.getValidUserPreference() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getIconSelectedURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconSelectedURL());
        }
        if (value.getIconUnSelectedURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUnSelectedURL());
        }
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_list";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(final ArrayList<CategoryModel> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every category is bound into one reused statement inside the open transaction; if any
      // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
      // already written.
      __insertionAdapterOfCategoryModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCategories() {
    __db.assertNotSuspendingTransaction();
    // The statement goes back through release in the outer finally even when the delete or the
    // transaction fails; otherwise later calls keep building fresh statements instead of reusing
    // this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row; on an already empty table it simply deletes nothing and still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCategories.release(_stmt);
    }
  }

  @Override
  public List<CategoryModel> getCategories() {
    // categorySortKey is text, so rows are ordered by string comparison: "2" sorts after "10", and
    // NULL keys come first.
    final String _sql = "SELECT * FROM category_list ORDER BY categorySortKey";
    // Pooled query with no bound arguments; it is released only after the cursor is closed in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indices by name once keeps the loop independent of column order; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
      final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
      final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
      // Presized to the row count; an empty table returns an empty list, never null.
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryModel _item;
        _item = new CategoryModel();
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpMerchandiseCategoryCode;
        // A stored NULL stays null on the model instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final boolean _tmpValidUserPreference;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
        // Any nonzero value reads as true, so a stored 2 also gives true; only 0 gives false.
        _tmpValidUserPreference = _tmp != 0;
        _item.setValidUserPreference(_tmpValidUserPreference);
        final String _tmpIconSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
          _tmpIconSelectedURL = null;
        } else {
          _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
        }
        _item.setIconSelectedURL(_tmpIconSelectedURL);
        final String _tmpIconUnSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
          _tmpIconUnSelectedURL = null;
        } else {
          _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
        }
        _item.setIconUnSelectedURL(_tmpIconUnSelectedURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryModel getCategoryById(final long merchandiseCategoryId) {
    // LIMIT 1 stops after the first match, so at most one category is returned for the id.
    final String _sql = "SELECT * FROM category_list WHERE merchandiseCategoryId=?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id into the single placeholder; argument positions start at 1.
    _statement.bindLong(_argIndex, merchandiseCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
      final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
      final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
      final CategoryModel _result;
      // moveToFirst is false when no category has this id, and the method then returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        _result = new CategoryModel();
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _result.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _result.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _result.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _result.setCategorySortKey(_tmpCategorySortKey);
        final boolean _tmpValidUserPreference;
        final int _tmp;
        // Same 0/1 decoding as in getCategories: any nonzero value means true.
        _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
        _tmpValidUserPreference = _tmp != 0;
        _result.setValidUserPreference(_tmpValidUserPreference);
        final String _tmpIconSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
          _tmpIconSelectedURL = null;
        } else {
          _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
        }
        _result.setIconSelectedURL(_tmpIconSelectedURL);
        final String _tmpIconUnSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
          _tmpIconUnSelectedURL = null;
        } else {
          _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
        }
        _result.setIconUnSelectedURL(_tmpIconUnSelectedURL);
      } else {
        // Callers must handle this null result for an unknown id.
        _result = null;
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
