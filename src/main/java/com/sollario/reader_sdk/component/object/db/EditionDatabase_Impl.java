/*
 * Builds the SQLite database, at schema version 5, that holds one DownloadEntry table.
 * createOpenHelper gives the platform open helper a RoomOpenHelper delegate that creates, drops,
 * validates and opens the table. createInvalidationTracker watches the same table so observers of
 * its queries see changes. editionDao lazily builds one shared EditionDao_Impl bound to this
 * database. clearAllTables empties the table inside a transaction, then checkpoints and vacuums
 * the file.
 */
package com.sollario.reader_sdk.component.object.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.sollario.reader_sdk.component.object.db.dao.EditionDao;
import com.sollario.reader_sdk.component.object.db.dao.EditionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class EditionDatabase_Impl extends EditionDatabase {
  /**
   * volatile so that the double-checked locking in editionDao hands other threads a fully built
   * DAO.
   */
  private volatile EditionDao _editionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration config) {
    // The helper compares the delegate's version 5 with the version stored in the file to decide
    // whether to create the schema, migrate it or reset it destructively.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // editionGuid is the primary key, so a second row with the same guid conflicts; only
        // editionGuid and timestamp are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntry` (`editionGuid` TEXT NOT NULL, `state` TEXT, `timestamp` INTEGER NOT NULL, `options` TEXT, `zipLocation` TEXT, PRIMARY KEY(`editionGuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open, Room checks this identity hash against the first hash literal passed to
        // RoomOpenHelper below, so the two strings must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b311325cefcabc99275c5009784b4af5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Registered callbacks are told about the destructive migration only after the table has
        // been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntry`");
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
        // The database handle is stored before the tracker is initialised and callbacks run, so
        // all of them work on the same open database.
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
        // The expected columns must match the CREATE statement exactly. The fourth Column argument
        // is the primary-key position (1 for editionGuid, 0 otherwise), and the boolean before it
        // is the NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntry = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadEntry.put("editionGuid", new TableInfo.Column("editionGuid", "TEXT", true, 1, null, 1));
        _columnsDownloadEntry.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsDownloadEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntry.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, 1));
        _columnsDownloadEntry.put("zipLocation", new TableInfo.Column("zipLocation", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDownloadEntry = new HashSet(0);
        final HashSet _indicesDownloadEntry = new HashSet(0);
        final TableInfo _infoDownloadEntry = new TableInfo("DownloadEntry", _columnsDownloadEntry, _foreignKeysDownloadEntry, _indicesDownloadEntry);
        // Reads the table as it exists on disk. Any difference in columns, types, nullability or
        // key fails validation, and the message shows both layouts.
        final TableInfo _existingDownloadEntry = TableInfo.read(_db, "DownloadEntry");
        if (! _infoDownloadEntry.equals(_existingDownloadEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntry(com.sollario.reader_sdk.component.object.content.DownloadEntry).\n"
                  + " Expected:\n" + _infoDownloadEntry + "\n"
                  + " Found:\n" + _existingDownloadEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b311325cefcabc99275c5009784b4af5", "1a0fdbe9ff6903bc433e2881f96374cd");
    // The file name comes from the config, and lifecycle events are routed to the RoomOpenHelper
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so only DownloadEntry is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting inside a transaction means a failure leaves the table unchanged.
      _db.execSQL("DELETE FROM `DownloadEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending pages into the main file;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so schema changes rely on manually added migrations or a
    // destructive reset.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters that EditionDao_Impl needs are reported here so they can be checked against
    // those supplied when the database is built.
    _typeConvertersMap.put(EditionDao.class, EditionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EditionDao editionDao() {
    // The fast path reads the volatile field without locking; the second null check inside the
    // lock stops two threads from each creating a DAO.
    if (_editionDao != null) {
      return _editionDao;
    } else {
      synchronized(this) {
        if(_editionDao == null) {
          _editionDao = new EditionDao_Impl(this);
        }
        return _editionDao;
      }
    }
  }
}
