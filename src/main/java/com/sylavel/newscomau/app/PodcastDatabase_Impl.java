/*
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 2 in the helper factory from
 * the configuration. On a fresh file the delegate creates both tables, on a destructive migration
 * it drops them, and on open it checks that each table's columns match what its entity expects.
 * The invalidation tracker watches the same two tables, so writes through either DAO notify
 * observers of them. The DAOs are made lazily, one of each per database instance, and
 * clearAllTables empties both tables in one transaction.
 */
package com.sylavel.newscomau.app;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sylavel.newscomau.app.dao.DownloadDao;
import com.sylavel.newscomau.app.dao.DownloadDao_Impl;
import com.sylavel.newscomau.app.dao.FavouriteDao;
import com.sylavel.newscomau.app.dao.FavouriteDao_Impl;
import com.sylavel.newscomau.app.utils.PodcastDatabaseTypeConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of PodcastDatabase (version 2): podcast_favourite and podcast_download. The
 * podcast_download columns match MIGRATION_1_2.
 */
@SuppressWarnings("unchecked")
public final class PodcastDatabase_Impl extends PodcastDatabase {
  /**
   * Written into room_master_table when the tables are created, and given to RoomOpenHelper as
   * both the current and the legacy hash; on open a stored value that differs stops the database
   * from opening.
   */
  private static final String IDENTITY_HASH = "podcast_database_v2";

  /**
   * Volatile, so a DAO built under the lock in favouriteDao is seen fully by threads that take the
   * unlocked path.
   */
  private volatile FavouriteDao _favouriteDao;

  private volatile DownloadDao _downloadDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version that RoomOpenHelper compares with the file's version to choose
    // between create, migrate and destructive rebuild.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every favourite column is NOT NULL, and this must agree with the notNull flags checked
        // in onValidateSchema or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `podcast_favourite` (`article_id` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `image` TEXT NOT NULL, `total_episodes` TEXT NOT NULL, PRIMARY KEY(`article_id`))");
        // Only content_url, the primary key, is NOT NULL; the other eight columns are nullable,
        // matching the loop in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `podcast_download` (`content_url` TEXT NOT NULL, `article_id` TEXT, `episode_id` TEXT, `title` TEXT, `description` TEXT, `duration` TEXT, `publish_date` TEXT, `media` TEXT, `episode_details` TEXT, PRIMARY KEY(`content_url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites it
        // rather than adding one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `podcast_favourite`");
        db.execSQL("DROP TABLE IF EXISTS `podcast_download`");
        // Registered callbacks hear of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker set up on it before the user
        // callbacks run, so writes made in onOpen are already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops full-text sync triggers before migrating; neither table here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column records its name, type affinity, notNull flag, primary-key position (1 for
        // the key, 0 otherwise) and default; TableInfo.read builds the same description from the
        // file for comparison.
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(5);
        _columnsFavourite.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("total_episodes", new TableInfo.Column("total_episodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFavourite = new TableInfo("podcast_favourite", _columnsFavourite, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFavourite = TableInfo.read(db, "podcast_favourite");
        // A mismatch returns a failing result naming the entity and showing expected and found
        // schemas, which stops the open with an error.
        if (!_infoFavourite.equals(_existingFavourite)) {
          return new RoomOpenHelper.ValidationResult(false, "podcast_favourite(com.sylavel.newscomau.app.models.Favourite).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(9);
        _columnsDownload.put("content_url", new TableInfo.Column("content_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight non-key columns share one shape, so one loop adds them; with content_url that
        // makes the nine entries the map was sized for.
        for (String _name : new String[] {"article_id", "episode_id", "title", "description", "duration", "publish_date", "media", "episode_details"}) {
          _columnsDownload.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoDownload = new TableInfo("podcast_download", _columnsDownload, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDownload = TableInfo.read(db, "podcast_download");
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "podcast_download(com.sylavel.newscomau.app.models.Download).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Both tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only the two named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "podcast_favourite", "podcast_download");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `podcast_favourite`");
      _db.execSQL("DELETE FROM `podcast_download`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full checkpoint moves the deletions from the write-ahead
      // log into the main file; VACUUM then shrinks it, but only when no outer transaction is
      // still open, since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, so the builder can check that they were
    // supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, matching the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public FavouriteDao favouriteDao() {
    // The unlocked read serves the usual case; the second null check under the lock keeps two
    // threads that both saw null from building two DAOs.
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Same double-checked pattern as favouriteDao, guarded by the same lock.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
