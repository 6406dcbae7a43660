/*
 * Room's concrete WifiDataBase: it creates and validates the wifi table when SQLite opens the
 * file, watches that table for changes, wipes it on request and lazily builds one WifiDao_Impl per
 * database. createOpenHelper hands a RoomOpenHelper delegate holding the schema to the configured
 * helper factory. When the file opens, the delegate stores the database and starts the
 * invalidation tracker made by createInvalidationTracker.
 */
package com.jallenia.wifi.ui.wifi.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.WifiDao;
import unnamed.WifiDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiDataBase_Impl extends WifiDataBase {
  public volatile WifiDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, matching the @Database annotation; on open, RoomOpenHelper compares the
    // hash kept in room_master_table with the identity hash passed after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // macAddress is the primary key, so a second row with the same MAC address collides with
        // the first; all three columns reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi` (`macAddress` TEXT NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to RoomOpenHelper, so a freshly created
        // file passes the hash check on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff93fbed0e00c1b655c1dd8a1a4f90d1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `wifi`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept for RoomDatabase first; the invalidation tracker then sets up
        // its bookkeeping on this connection before any registered onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of wifi: three non-null TEXT columns, macAddress at primary-key position
        // 1, and no foreign keys or indices; TableInfo.read gets the file's actual shape for the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsWifi = new HashMap<String, TableInfo.Column>(3);
        _columnsWifi.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifi.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifi.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifi = new TableInfo("wifi", _columnsWifi, _foreignKeysWifi, _indicesWifi);
        final TableInfo _existingWifi = TableInfo.read(_db, "wifi");
        if (!_infoWifi.equals(_existingWifi)) {
          // A mismatch yields an invalid result carrying both shapes in its message, and
          // RoomOpenHelper then refuses to open the database.
          return new RoomOpenHelper.ValidationResult(false, "wifi(com.jallenia.base.data.model.WifiEntity).\n"
                  + " Expected:\n" + _infoWifi + "\n"
                  + " Found:\n" + _existingWifi);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff93fbed0e00c1b655c1dd8a1a4f90d1", "a0df09a3a98abb304a231e63f0710c2f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wifi");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wifi`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file; SQLite
      // cannot VACUUM inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WifiDao getDao() {
    // The fast path returns the volatile cached DAO without locking; the recheck under the lock
    // keeps two threads from creating two DAOs.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new WifiDao_Impl(this);
        }
        return dao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the type converters WifiDao_Impl needs, so Room can check that they were supplied
    // when the database was built.
    _typeConvertersMap.put(WifiDao.class, WifiDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
