/*
 * Reads and writes the three beacon log tables through one RoomDatabase. Inserts go through
 * insertion adapters whose bind helpers copy the model getters into statement positions. Updates
 * and table-wide deletes use shared prepared statements, which each method acquires, binds, runs
 * in a transaction and releases. Lookups build a pooled query, read at most one row and map it
 * onto a new model with a cursor converter. Every write runs in its own transaction, so a throwing
 * statement leaves the table unchanged, and every lookup returns null when no row matches.
 */
package com.weldevik.connectbeacon.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.connectbeacon.model.BeaconMediaLog;
import com.weldevik.connectbeacon.model.BeaconModel;
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the beacon logs: detected beacons (beacon), welcome hits (beacon_welcome) and ad
 * media hits (beacon_media). Every insert makes a new row whose id (_id) the database assigns and
 * returns.
 */
public final class BeaconDAO_Impl implements BeaconDAO {
  /**
   * The database every statement runs against; it also owns the transactions begun and ended in
   * each write method.
   */
  private final RoomDatabase __db;
  /**
   * One adapter per table; each compiles its INSERT once and reuses it, binding values through the
   * matching __bind helper.
   */
  private final EntityInsertionAdapter<BeaconModel> __insertionAdapterOfBeaconModel;
  private final EntityInsertionAdapter<BeaconWelcomeLogModel> __insertionAdapterOfBeaconWelcomeLogModel;
  private final EntityInsertionAdapter<BeaconMediaLog> __insertionAdapterOfBeaconMediaLog;
  /**
   * Shared statements are compiled once and handed out by acquire; each write method must release
   * what it acquires, which its outer finally block does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBeaconData;
  private final SharedSQLiteStatement __preparedStmtOfClearBeacon;
  private final SharedSQLiteStatement __preparedStmtOfUpdateWelcomeBeacon;
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeStampOnWelcomeBeacon;
  private final SharedSQLiteStatement __preparedStmtOfClearWelcomeLog;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaBeacon;
  private final SharedSQLiteStatement __preparedStmtOfClearMediaLog;

  public BeaconDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconModel = new EntityInsertionAdapter<BeaconModel>(__db) {
      @Override
      protected String createQuery() {
        // _id is left out of the column list so AUTOINCREMENT assigns it; OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `beacon` (`deviceId`,`bleMajor`,`bleMinor`,`browseStoreId`,`beaconData`,`timeStamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BeaconModel value) {
        __bindBeaconModel(stmt, value);
      }
    };
    this.__insertionAdapterOfBeaconWelcomeLogModel = new EntityInsertionAdapter<BeaconWelcomeLogModel>(__db) {
      @Override
      protected String createQuery() {
        // Five columns: beacon_welcome has no bleMinor, so __bindBeaconWelcomeLogModel fills
        // positions 1 to 5 in this order.
        return "INSERT OR ABORT INTO `beacon_welcome` (`deviceId`,`bleMajor`,`browseStoreId`,`welcomeLastHitTimestamp`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BeaconWelcomeLogModel value) {
        __bindBeaconWelcomeLogModel(stmt, value);
      }
    };
    this.__insertionAdapterOfBeaconMediaLog = new EntityInsertionAdapter<BeaconMediaLog>(__db) {
      @Override
      protected String createQuery() {
        // Eight columns, filled as positions 1 to 8 by __bindBeaconMediaLog in this order.
        return "INSERT OR ABORT INTO `beacon_media` (`deviceId`,`bleMajor`,`bleMinor`,`browseStoreId`,`response`,`mediaLastHitTimestamp`,`impressionDelay`,`impressionDuration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BeaconMediaLog value) {
        __bindBeaconMediaLog(stmt, value);
      }
    };
    this.__preparedStmtOfUpdateBeaconData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites every data column of the one row whose _id is bound as parameter 7; an id
        // that matches no row changes nothing and raises no error.
        return "Update beacon set deviceId = ?, bleMajor = ?, bleMinor = ?, browseStoreId = ?,  beaconData = ?, timeStamp = ? WHERE _id = ?";
      }
    };
    this.__preparedStmtOfClearBeacon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from beacon";
      }
    };
    this.__preparedStmtOfUpdateWelcomeBeacon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only timestamp, response and browseStoreId; deviceId and bleMajor keep the
        // values they had at insert.
        return "Update beacon_welcome set welcomeLastHitTimestamp = ? , response = ? , browseStoreId = ? where _id = ?";
      }
    };
    this.__preparedStmtOfUpdateTimeStampOnWelcomeBeacon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by bleMajor rather than _id, so every welcome row with that major gets the same
        // timestamp.
        return "Update beacon_welcome set welcomeLastHitTimestamp = ? where bleMajor = ?";
      }
    };
    this.__preparedStmtOfClearWelcomeLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from beacon_welcome";
      }
    };
    this.__preparedStmtOfUpdateMediaBeacon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates five columns of one row chosen by _id; deviceId, bleMajor and bleMinor stay as
        // inserted.
        return "Update beacon_media set mediaLastHitTimestamp = ? , response = ? , browseStoreId = ?, impressionDelay = ?, impressionDuration = ? where _id = ?";
      }
    };
    this.__preparedStmtOfClearMediaLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from beacon_media";
      }
    };
  }

  @Override
  public long insertBeacon(final BeaconModel beaconData) {
    // Room's guard that fails when this blocking call is made inside a coroutine (suspending)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row's _id as assigned by SQLite; the transaction is marked successful only if this
      // line returns without throwing.
      final long _result = __insertionAdapterOfBeaconModel.insertAndReturnId(beaconData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when setTransactionSuccessful was reached and rolls back otherwise,
      // for example after an OR ABORT failure.
      __db.endTransaction();
    }
  }

  @Override
  public void updateBeaconData(final String deviceId, final int major, final int minor, final int browseStoreId, final String beaconData, final long timeStamp, final long id) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the try, in placeholder order: String arguments bind NULL when null,
    // while the int and long arguments always bind as numbers.
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateBeaconData.acquire();
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, major);
    _statement.bindLong(3, minor);
    _statement.bindLong(4, browseStoreId);
    if (beaconData == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, beaconData);
    }
    _statement.bindLong(6, timeStamp);
    _statement.bindLong(7, id);
    // The outer finally returns the statement to its holder even if the update throws, so the next
    // call can reuse it.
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
      __preparedStmtOfUpdateBeaconData.release(_statement);
    }
  }

  @Override
  public BeaconModel searchBeacon(final int bleMajor, final int bleMinor) {
    // With an integer bound, LIKE compares text forms, and a number's text holds no % or _
    // wildcards, so this matches equal values: major 7 matches 7 but not 17. timeStamp is INTEGER,
    // so desc puts the newest first.
    final String _sql = "Select * from beacon where bleMajor like ? and bleMinor like ? order by timeStamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, bleMajor);
    _statement.bindLong(2, bleMinor);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false for an empty result, which is how the no-match case becomes a null
      // return.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconModel(_cursor, new BeaconModel());
      }
      return null;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released in finally, even when mapping the row
      // throws.
      _statement.release();
    }
  }

  @Override
  public BeaconModel getBeaconById(final long id) {
    // _id is the primary key, so at most one row can match.
    final String _sql = "Select * from beacon where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconModel(_cursor, new BeaconModel());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearBeacon() {
    __db.assertNotSuspendingTransaction();
    // Removes every row of beacon only; AUTOINCREMENT keeps the highest id used, so new rows do
    // not reuse the ids of deleted ones.
    final SupportSQLiteStatement _statement = __preparedStmtOfClearBeacon.acquire();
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
      __preparedStmtOfClearBeacon.release(_statement);
    }
  }

  @Override
  public long insertWelcomeBeacon(final BeaconWelcomeLogModel beaconWelcomeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id identifies the new row for updateWelcomeBeacon and searchWelcomeById.
      final long _result = __insertionAdapterOfBeaconWelcomeLogModel.insertAndReturnId(beaconWelcomeData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWelcomeBeacon(final String welcomeLastHitTimeStamp, final String response, final int browseStoreId, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateWelcomeBeacon.acquire();
    if (welcomeLastHitTimeStamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, welcomeLastHitTimeStamp);
    }
    if (response == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, response);
    }
    _statement.bindLong(3, browseStoreId);
    // The id goes last, matching the WHERE placeholder that follows the three SET values.
    _statement.bindLong(4, id);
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
      __preparedStmtOfUpdateWelcomeBeacon.release(_statement);
    }
  }

  @Override
  public void updateTimeStampOnWelcomeBeacon(final String welcomeLastHitTimeStamp, final int bleMajor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateTimeStampOnWelcomeBeacon.acquire();
    if (welcomeLastHitTimeStamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, welcomeLastHitTimeStamp);
    }
    // A major that has no welcome rows updates nothing.
    _statement.bindLong(2, bleMajor);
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
      __preparedStmtOfUpdateTimeStampOnWelcomeBeacon.release(_statement);
    }
  }

  @Override
  public BeaconWelcomeLogModel searchWelcomeBeacon(final int bleMajor) {
    // welcomeLastHitTimestamp is TEXT, so desc orders by string comparison: '9' comes ahead of
    // '10' because strings compare character by character and '9' is greater than '1'.
    final String _sql = "Select * from beacon_welcome where bleMajor like ? order by welcomeLastHitTimestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bleMajor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconWelcomeLogModel(_cursor, new BeaconWelcomeLogModel());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BeaconWelcomeLogModel searchWelcomeById(final long id) {
    // Filters on the primary key, so the ordering and limit act on at most one row; the bound
    // number matches the _id with the same value.
    final String _sql = "Select * from beacon_welcome where _id like ? order by welcomeLastHitTimestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconWelcomeLogModel(_cursor, new BeaconWelcomeLogModel());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BeaconWelcomeLogModel getLastWelcomeHit(final int bleMajor) {
    // Same SQL as searchWelcomeBeacon; both return the welcome row for this major with the
    // greatest timestamp text, or null.
    final String _sql = "Select * from beacon_welcome where bleMajor like ? order by welcomeLastHitTimestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bleMajor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconWelcomeLogModel(_cursor, new BeaconWelcomeLogModel());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearWelcomeLog() {
    __db.assertNotSuspendingTransaction();
    // Empties beacon_welcome, so afterwards every welcome lookup returns null until new rows are
    // inserted.
    final SupportSQLiteStatement _statement = __preparedStmtOfClearWelcomeLog.acquire();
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
      __preparedStmtOfClearWelcomeLog.release(_statement);
    }
  }

  @Override
  public long insertMediaBeacon(final BeaconMediaLog beaconMediaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new beacon_media _id, which updateMediaBeacon takes as its id argument.
      final long _result = __insertionAdapterOfBeaconMediaLog.insertAndReturnId(beaconMediaData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaBeacon(final int browseStoreId, final String response, final String mediaLastHitTimeStamp, final int impDelay, final int impDuration, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateMediaBeacon.acquire();
    // Binding follows placeholder order, not argument order: the timestamp goes to 1 and response
    // to 2, while browseStoreId, the first argument, goes to 3.
    if (mediaLastHitTimeStamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mediaLastHitTimeStamp);
    }
    if (response == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, response);
    }
    _statement.bindLong(3, browseStoreId);
    _statement.bindLong(4, impDelay);
    _statement.bindLong(5, impDuration);
    _statement.bindLong(6, id);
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
      __preparedStmtOfUpdateMediaBeacon.release(_statement);
    }
  }

  @Override
  public BeaconMediaLog searchMediaBeacon(final int bleMajor, final int bleMinor) {
    // Same SQL as getLastMediaHit: matches on both major and minor and picks the row with the
    // greatest mediaLastHitTimestamp, compared as text.
    final String _sql = "Select * from beacon_media where bleMajor like ? and bleMinor like ? order by mediaLastHitTimestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, bleMajor);
    _statement.bindLong(2, bleMinor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconMediaLog(_cursor, new BeaconMediaLog());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BeaconMediaLog getLastMediaHit(final int bleMajor, final int bleMinor) {
    final String _sql = "Select * from beacon_media where bleMajor like ? and bleMinor like ? order by mediaLastHitTimestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, bleMajor);
    _statement.bindLong(2, bleMinor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comWeldevikModelsBeaconMediaLog(_cursor, new BeaconMediaLog());
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearMediaLog() {
    __db.assertNotSuspendingTransaction();
    // Empties beacon_media only; the media lookups then return null until the next insert.
    final SupportSQLiteStatement _statement = __preparedStmtOfClearMediaLog.acquire();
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
      __preparedStmtOfClearMediaLog.release(_statement);
    }
  }


  /**
   * Fills the given new instance from the current cursor row; a column absent from the result
   * leaves that property at the instance's default, and SQL NULL becomes null.
   */
  private <T extends BeaconModel> T __entityCursorConverter_comWeldevikModelsBeaconModel(final Cursor _cursor, final T _entity) {
    final int _c_id = __columnIndex(_cursor, "_id");
    if (_c_id != -1) {
      // isNull is tested first because getLong on a NULL column yields 0 rather than null.
      _entity.setId(_cursor.isNull(_c_id) ? null : Long.valueOf(_cursor.getLong(_c_id)));
    }
    final int _cDeviceId = __columnIndex(_cursor, "deviceId");
    if (_cDeviceId != -1) {
      _entity.setDeviceId(_cursor.isNull(_cDeviceId) ? null : _cursor.getString(_cDeviceId));
    }
    final int _cBleMajor = __columnIndex(_cursor, "bleMajor");
    if (_cBleMajor != -1) {
      _entity.setBleMajor(_cursor.isNull(_cBleMajor) ? null : Integer.valueOf(_cursor.getInt(_cBleMajor)));
    }
    final int _cBleMinor = __columnIndex(_cursor, "bleMinor");
    if (_cBleMinor != -1) {
      _entity.setBleMinor(_cursor.isNull(_cBleMinor) ? null : Integer.valueOf(_cursor.getInt(_cBleMinor)));
    }
    final int _cBrowseStoreId = __columnIndex(_cursor, "browseStoreId");
    if (_cBrowseStoreId != -1) {
      _entity.setBrowseStoreId(_cursor.isNull(_cBrowseStoreId) ? null : Integer.valueOf(_cursor.getInt(_cBrowseStoreId)));
    }
    final int _cBeaconData = __columnIndex(_cursor, "beaconData");
    if (_cBeaconData != -1) {
      _entity.setBeaconData(_cursor.isNull(_cBeaconData) ? null : _cursor.getString(_cBeaconData));
    }
    final int _cTimeStamp = __columnIndex(_cursor, "timeStamp");
    if (_cTimeStamp != -1) {
      _entity.setTimeStamp(_cursor.isNull(_cTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cTimeStamp)));
    }
    return _entity;
  }

  /**
   * Same mapping for welcome rows; no bleMinor is read, since beacon_welcome has no such column.
   */
  private <T extends BeaconWelcomeLogModel> T __entityCursorConverter_comWeldevikModelsBeaconWelcomeLogModel(final Cursor _cursor, final T _entity) {
    final int _c_id = __columnIndex(_cursor, "_id");
    if (_c_id != -1) {
      _entity.setId(_cursor.isNull(_c_id) ? null : Long.valueOf(_cursor.getLong(_c_id)));
    }
    final int _cDeviceId = __columnIndex(_cursor, "deviceId");
    if (_cDeviceId != -1) {
      _entity.setDeviceId(_cursor.isNull(_cDeviceId) ? null : _cursor.getString(_cDeviceId));
    }
    final int _cBleMajor = __columnIndex(_cursor, "bleMajor");
    if (_cBleMajor != -1) {
      _entity.setBleMajor(_cursor.isNull(_cBleMajor) ? null : Integer.valueOf(_cursor.getInt(_cBleMajor)));
    }
    final int _cBrowseStoreId = __columnIndex(_cursor, "browseStoreId");
    if (_cBrowseStoreId != -1) {
      _entity.setBrowseStoreId(_cursor.isNull(_cBrowseStoreId) ? null : Integer.valueOf(_cursor.getInt(_cBrowseStoreId)));
    }
    final int _cWelcomeLastHitTimestamp = __columnIndex(_cursor, "welcomeLastHitTimestamp");
    if (_cWelcomeLastHitTimestamp != -1) {
      _entity.setWelcomeLastHitTimestamp(_cursor.isNull(_cWelcomeLastHitTimestamp) ? null : _cursor.getString(_cWelcomeLastHitTimestamp));
    }
    final int _cResponse = __columnIndex(_cursor, "response");
    if (_cResponse != -1) {
      _entity.setResponse(_cursor.isNull(_cResponse) ? null : _cursor.getString(_cResponse));
    }
    return _entity;
  }

  /**
   * Maps all nine beacon_media columns, the two impression integers included, into boxed values so
   * NULL stays null.
   */
  private <T extends BeaconMediaLog> T __entityCursorConverter_comWeldevikModelsBeaconMediaLog(final Cursor _cursor, final T _entity) {
    final int _c_id = __columnIndex(_cursor, "_id");
    if (_c_id != -1) {
      _entity.setId(_cursor.isNull(_c_id) ? null : Long.valueOf(_cursor.getLong(_c_id)));
    }
    final int _cDeviceId = __columnIndex(_cursor, "deviceId");
    if (_cDeviceId != -1) {
      _entity.setDeviceId(_cursor.isNull(_cDeviceId) ? null : _cursor.getString(_cDeviceId));
    }
    final int _cBleMajor = __columnIndex(_cursor, "bleMajor");
    if (_cBleMajor != -1) {
      _entity.setBleMajor(_cursor.isNull(_cBleMajor) ? null : Integer.valueOf(_cursor.getInt(_cBleMajor)));
    }
    final int _cBleMinor = __columnIndex(_cursor, "bleMinor");
    if (_cBleMinor != -1) {
      _entity.setBleMinor(_cursor.isNull(_cBleMinor) ? null : Integer.valueOf(_cursor.getInt(_cBleMinor)));
    }
    final int _cBrowseStoreId = __columnIndex(_cursor, "browseStoreId");
    if (_cBrowseStoreId != -1) {
      _entity.setBrowseStoreId(_cursor.isNull(_cBrowseStoreId) ? null : Integer.valueOf(_cursor.getInt(_cBrowseStoreId)));
    }
    final int _cResponse = __columnIndex(_cursor, "response");
    if (_cResponse != -1) {
      _entity.setResponse(_cursor.isNull(_cResponse) ? null : _cursor.getString(_cResponse));
    }
    final int _cMediaLastHitTimestamp = __columnIndex(_cursor, "mediaLastHitTimestamp");
    if (_cMediaLastHitTimestamp != -1) {
      _entity.setMediaLastHitTimestamp(_cursor.isNull(_cMediaLastHitTimestamp) ? null : _cursor.getString(_cMediaLastHitTimestamp));
    }
    final int _cImpressionDelay = __columnIndex(_cursor, "impressionDelay");
    if (_cImpressionDelay != -1) {
      _entity.setImpressionDelay(_cursor.isNull(_cImpressionDelay) ? null : Integer.valueOf(_cursor.getInt(_cImpressionDelay)));
    }
    final int _cImpressionDuration = __columnIndex(_cursor, "impressionDuration");
    if (_cImpressionDuration != -1) {
      _entity.setImpressionDuration(_cursor.isNull(_cImpressionDuration) ? null : Integer.valueOf(_cursor.getInt(_cImpressionDuration)));
    }
    return _entity;
  }

  /**
   * Binds every column of one row, in the column order of the insert and update statements.
   */
  private void __bindBeaconModel(final SupportSQLiteStatement stmt, final BeaconModel value) {
      if (value.getDeviceId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getDeviceId());
      }
      // The boxed getters are tested for null so an unset value stores SQL NULL instead of failing
      // when unboxed for bindLong.
      if (value.getBleMajor() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindLong(2, value.getBleMajor());
      }
      if (value.getBleMinor() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindLong(3, value.getBleMinor());
      }
      if (value.getBrowseStoreId() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindLong(4, value.getBrowseStoreId());
      }
      if (value.getBeaconData() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getBeaconData());
      }
      if (value.getTimeStamp() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindLong(6, value.getTimeStamp());
      }
  }

  /**
   * Binds every column of one row, in the column order of the insert and update statements.
   */
  private void __bindBeaconWelcomeLogModel(final SupportSQLiteStatement stmt, final BeaconWelcomeLogModel value) {
      if (value.getDeviceId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getDeviceId());
      }
      if (value.getBleMajor() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindLong(2, value.getBleMajor());
      }
      // Position 3 here is browseStoreId, one earlier than in the beacon and media helpers,
      // because this table has no bleMinor.
      if (value.getBrowseStoreId() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindLong(3, value.getBrowseStoreId());
      }
      if (value.getWelcomeLastHitTimestamp() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.getWelcomeLastHitTimestamp());
      }
      if (value.getResponse() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getResponse());
      }
  }

  /**
   * Binds every column of one row, in the column order of the insert and update statements.
   */
  private void __bindBeaconMediaLog(final SupportSQLiteStatement stmt, final BeaconMediaLog value) {
      if (value.getDeviceId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getDeviceId());
      }
      if (value.getBleMajor() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindLong(2, value.getBleMajor());
      }
      if (value.getBleMinor() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindLong(3, value.getBleMinor());
      }
      if (value.getBrowseStoreId() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindLong(4, value.getBrowseStoreId());
      }
      if (value.getResponse() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getResponse());
      }
      if (value.getMediaLastHitTimestamp() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, value.getMediaLastHitTimestamp());
      }
      // Positions 7 and 8 hold the impression values; a null getter stores NULL rather than 0.
      if (value.getImpressionDelay() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindLong(7, value.getImpressionDelay());
      }
      if (value.getImpressionDuration() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindLong(8, value.getImpressionDuration());
      }
  }


  /**
   * Index of the last result column with this name, or -1. Queries that add a computed column
   * under the name of a table column (merchandiseCategoryCode, watchListItemId, couponCount,
   * shoppingListItemId, quantity) list it after s.* / sp.*, so the computed value wins.
   */
  private static int __columnIndex(final Cursor _cursor, final String _name) {
    // Names are compared with equals, so matching is case-sensitive: 'DeviceId' would not match
    // 'deviceId' and yields -1.
    final String[] _names = _cursor.getColumnNames();
    for (int _i = _names.length - 1; _i >= 0; _i--) {
      if (_names[_i].equals(_name)) {
        return _i;
      }
    }
    // -1 tells the converters to skip the setter for that property.
    return -1;
  }

  /**
   * Empty because no method in this DAO needs a type converter; AppDatabase_Impl reads this when
   * it builds its converter map.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
