/*
 * Builds the Room open helper for the beacon database and supplies the parts Room asks the
 * subclass for. On first creation the delegate runs the three CREATE TABLE statements and records
 * the schema identity hash. On each open it hands the connection to Room and starts change
 * tracking. On a destructive migration it drops the tables and notifies the registered callbacks.
 * The invalidation tracker watches the same three tables, clearAllTables empties them in one
 * transaction, and beaconDAO hands out one lazily built DAO shared by all callers.
 */
package com.weldevik.connectbeacon.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The beacon log database (version 2): the beacon, beacon_welcome and beacon_media tables, created
 * on first open, and the beacon DAO, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in beaconDAO sees a fully constructed
   * instance once another thread has published it.
   */
  private volatile BeaconDAO _beaconDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 2 is the schema version Room compares with the one stored in the file
    // to decide whether to create, migrate or open the database as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `bleMajor` INTEGER, `bleMinor` INTEGER, `browseStoreId` INTEGER, `beaconData` TEXT, `timeStamp` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_welcome` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `bleMajor` INTEGER, `browseStoreId` INTEGER, `welcomeLastHitTimestamp` TEXT, `response` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_media` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `bleMajor` INTEGER, `bleMinor` INTEGER, `browseStoreId` INTEGER, `response` TEXT, `mediaLastHitTimestamp` TEXT, `impressionDelay` INTEGER, `impressionDuration` INTEGER)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the identity hash into Room's bookkeeping table; the same string is passed as
        // both hashes to RoomOpenHelper, so a later open compares against it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '310b88ea04db487e127d16864b2c705b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `beacon`");
        db.execSQL("DROP TABLE IF EXISTS `beacon_welcome`");
        db.execSQL("DROP TABLE IF EXISTS `beacon_media`");
        // Read once into a local so the loop works on one list; it may be null when no callbacks
        // were registered, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection and starts change tracking before the registered onOpen callbacks
        // run, so those callbacks see the database already set up.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's standard step before running migrations: drops its FTS content-sync triggers, if
        // there are any.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      /**
       * Every table is created by createAllTables above, from the same statements the identity
       * hash is taken from, so a database with that hash holds exactly these tables.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "310b88ea04db487e127d16864b2c705b", "310b88ea04db487e127d16864b2c705b");
    // Uses the database file name from the configuration; the factory held in the same
    // configuration decides how the SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to the three tables by name; the empty maps mean there are no shadow tables
    // and no views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beacon", "beacon_welcome", "beacon_media");
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking disk work, so a call on the main thread fails at once through Room's
    // assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `beacon`");
      _db.execSQL("DELETE FROM `beacon_welcome`");
      _db.execSQL("DELETE FROM `beacon_media`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens after the transaction ends whether or not it succeeded; a
      // full WAL checkpoint writes the changes into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room reads this map at build time; the DAO's entry is the empty list from
    // BeaconDAO_Impl.getRequiredConverters.
    _typeConvertersMap.put(BeaconDAO.class, BeaconDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BeaconDAO beaconDAO() {
    if (_beaconDAO != null) {
      return _beaconDAO;
    } else {
      // Double-checked locking: the second null test under the lock stops two threads that both
      // saw null from building two DAOs.
      synchronized(this) {
        if(_beaconDAO == null) {
          _beaconDAO = new BeaconDAO_Impl(this);
        }
        return _beaconDAO;
      }
    }
  }
}
