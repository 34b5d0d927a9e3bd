/*
 * Opens the SQLite file behind the podcast Channel and Episode tables and checks its schema.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates the tables on a new file and drops
 * them on a destructive migration. The delegate turns foreign keys on at each open and compares
 * the live schema with the expected one, column by column, before the database is used. The
 * invalidation tracker watches both tables so that observers of queries on them hear of changes.
 * The two DAOs are built lazily, once each, and then shared.
 */
package com.sylavel.handset.podcast.data;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of SylaVelPodcastDatabase (version 4): Channel and Episode, with the columns that
 * ChannelDaoImpl and EpisodeRoomDao read and write (the followed flag is stored as isFollowed).
 */
@SuppressWarnings("unchecked")
public final class SylaVelPodcastDatabase_Impl extends SylaVelPodcastDatabase {
  /**
   * Written into room_master_table when the tables are created and passed to RoomOpenHelper as the
   * identity to match. On open, a stored value that differs makes opening fail.
   */
  private static final String IDENTITY_HASH = "sylavel_podcast_database_v4";

  /**
   * volatile so that the unlocked first read in getChannelDao sees an instance fully built under
   * the lock by another thread.
   */
  private volatile ChannelDao _channelDao;

  private volatile EpisodeDao _episodeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number given to the delegate is compared with the file's stored version; a different one
    // leads into migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // noEpisodes, isFollowed and lastUpdated are NOT NULL, so every Channel insert must supply
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`channelId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `language` TEXT, `imageUrl` TEXT, `copyright` TEXT, `showUrl` TEXT NOT NULL, `noEpisodes` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `category` TEXT, `status` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        // Each episode is keyed by channel and episode id together, so one episodeId may appear
        // under two channels. Deleting a Channel row removes its episodes through ON DELETE
        // CASCADE, which only acts because onOpen turns foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`channelId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `streamUrl` TEXT, `imageUrl` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `publishDate` INTEGER, `isExplicit` INTEGER, `duration` INTEGER, `downloadStatus` INTEGER, `downloadedTime` INTEGER, `lastPlayedPosition` INTEGER, `episodeType` TEXT, PRIMARY KEY(`channelId`, `episodeId`), FOREIGN KEY(`channelId`) REFERENCES `Channel`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both indexes are also listed in onValidateSchema; changing one place without the other
        // fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Episode_channelId` ON `Episode` (`channelId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Episode_episodeId` ON `Episode` (`episodeId`)");
        // Records the identity so that a later open can tell whether the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Episode`");
        db.execSQL("DROP TABLE IF EXISTS `Channel`");
        // Runs on a destructive migration; each callback's onDestructiveMigration is called only
        // after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file. Only registered callbacks do anything here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open database and turns foreign keys on, since SQLite has them off per
        // connection by default and the Episode cascade needs them. Change tracking then starts
        // before callbacks see the database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo of each table and compares it with what TableInfo.read finds
      // in the file. The first mismatch returns false with both descriptions, which stops the
      // database from opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(12);
        // The fourth argument is the column's place in the primary key, with 0 for columns outside
        // it.
        _columnsChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("showUrl", new TableInfo.Column("showUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names, types and nullability here must agree with the CREATE TABLE statements; a column
        // added in one place only fails validation on open.
        for (String _name : new String[] {"title", "description", "language", "imageUrl", "copyright", "category", "status"}) {
          _columnsChannel.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"noEpisodes", "isFollowed", "lastUpdated"}) {
          _columnsChannel.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Channel has no foreign keys or indexes of its own, so both sets are empty.
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingChannel = TableInfo.read(db, "Channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "Channel(com.sylavel.handset.podcast.data.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(14);
        // channelId is 1 and episodeId is 2, the order of PRIMARY KEY(channelId, episodeId).
        _columnsEpisode.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisode.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"streamUrl", "imageUrl", "title", "subtitle", "description", "episodeType"}) {
          _columnsEpisode.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"publishDate", "isExplicit", "duration", "downloadStatus", "downloadedTime", "lastPlayedPosition"}) {
          _columnsEpisode.put(_name, new TableInfo.Column(_name, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, ON DELETE, ON UPDATE, then the local and the
        // referenced columns, matching CASCADE and NO ACTION in the CREATE statement.
        _foreignKeysEpisode.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("channelId")));
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(2);
        _indicesEpisode.add(new TableInfo.Index("index_Episode_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
        _indicesEpisode.add(new TableInfo.Index("index_Episode_episodeId", false, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        final TableInfo _infoEpisode = new TableInfo("Episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(db, "Episode");
        if (!_infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "Episode(com.sylavel.handset.podcast.data.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name is the file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the two real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Channel", "Episode");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so either both tables are emptied or neither is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Episode`");
      _db.execSQL("DELETE FROM `Channel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes pending pages back to the
      // main file. VACUUM then shrinks the file, but only when no outer transaction is still open,
      // since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EpisodeDao.class, Collections.<Class<?>>emptyList());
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
    return Arrays.asList();
  }

  /**
   * Double-checked: a fast unlocked read, then a second check under the lock, so that concurrent
   * first calls build only one ChannelDaoImpl.
   */
  @Override
  public ChannelDao getChannelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * The same pattern for episodes, built as an EpisodeRoomDao.
   */
  @Override
  public EpisodeDao getEpisodeDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeRoomDao(this);
        }
        return _episodeDao;
      }
    }
  }
}
