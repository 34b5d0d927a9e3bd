/*
 * Stores CachedObject records in one SQLite table through Room and rebuilds CachedObject instances
 * from its rows. The constructor builds a set of reusable write statements: an insert that skips
 * conflicts, a delete by key, an update-or-replace by key, plain deletes by key and by filename,
 * and an insert paired with an update for upserts. Each public write method wraps one of those in
 * a database transaction, and each read method binds its argument into a pooled query, walks the
 * cursor and copies every column into a new object. Inserts, updates and upserts all bind the same
 * sixteen columns in the same order, and updates bind the key again as their WHERE argument. Two
 * columns hold header data as strings, which the static Converters methods turn to and from
 * objects on each write and read.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract CacheDao against a single RoomDatabase. The adapter fields below are
 * declared with raw types, which is what the unchecked warnings come from.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDao_Impl extends CacheDao {
  // Database that every adapter and query in this class runs against. Write methods begin and end
  // their transactions on it, and read methods run their cursors through it.
  private final RoomDatabase __db;

  // Backs both insert overloads. Its statement uses INSERT OR IGNORE, so a row that would break a
  // uniqueness rule of the table is silently skipped instead of raising an error or overwriting
  // the stored row.
  private final EntityInsertionAdapter __insertionAdapterOfCachedObject;

  // Backs both delete overloads. It matches rows on the entity's key alone, so the other fields of
  // the object passed in play no part in choosing what is deleted.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachedObject;

  // Backs both replace overloads. It rewrites all sixteen columns of the row whose key equals the
  // entity's key, using UPDATE OR REPLACE for conflicts with other rows.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedObject;

  // Compiled DELETE shared by calls to deleteByKey. Callers take it with acquire and must give it
  // back with release so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  // Compiled DELETE shared by calls to deleteByFilename, with the same acquire and release
  // contract as the key statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  // Pairs a plain INSERT with a plain UPDATE. Room's upsertion adapter runs the insert first and,
  // when that fails on a uniqueness conflict, runs the update for the same entity instead.
  private final EntityUpsertionAdapter<CachedObject> __upsertionAdapterOfCachedObject;

  // Only builds the adapter objects and keeps the database. The SQL strings returned by each
  // createQuery are compiled later, when an adapter first acquires its statement.
  public CacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedObject = new EntityInsertionAdapter<CachedObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sixteen columns and sixteen placeholders. The bind method below fills indices 1 to 16 in
        // exactly this column order, so adding or moving a column means changing this list and
        // every bind method in the class together.
        return "INSERT OR IGNORE INTO `CachedObject` (`dirPath`,`filename`,`androidDownloadId`,`key`,`type`,`url`,`hashedUrl`,`isFromCache`,`isFromZip;`,`etag`,`serverDate`,`lastModified`,`ttl`,`softTtl`,`responseHeaders`,`allResponseHeaders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedObject entity) {
        // Nullable strings are bound as SQL NULL by hand, because Android's bindString rejects a
        // null value with an exception instead of storing NULL.
        if (entity.getDirPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDirPath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
        // The entity's download id is stored in the androidDownloadId column. It is a primitive
        // long, so it needs no null check and is always written as a number.
        statement.bindLong(3, entity.getDownloadId());
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getHashedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHashedUrl());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp = entity.isFromCache() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.etag == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.etag);
        }
        // Server date, last-modified time, ttl and soft ttl are bound as raw longs with no unit
        // change, so a reader gets back exactly the numbers that were stored.
        statement.bindLong(11, entity.serverDate);
        statement.bindLong(12, entity.lastModified);
        statement.bindLong(13, entity.ttl);
        statement.bindLong(14, entity.softTtl);
        // The response header map is flattened into one string by Converters. If the converter
        // gives null, column 15 is set to NULL, and readers pass that NULL back through the
        // reverse converter.
        final String _tmp_2 = Converters.fromMapStringStringToString(entity.responseHeaders);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // The full header list is kept apart from the map, in column 16, with its own string form
        // produced by a different Converters method.
        final String _tmp_3 = Converters.fromHeaderListToString(entity.allResponseHeaders);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfCachedObject = new EntityDeletionOrUpdateAdapter<CachedObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The delete matches on key only. A null key is bound as NULL, and key = NULL is never
        // true in SQL, so an entity without a key deletes no row.
        return "DELETE FROM `CachedObject` WHERE `key` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedObject entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.__updateAdapterOfCachedObject = new EntityDeletionOrUpdateAdapter<CachedObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values would clash with a uniqueness rule held by a
        // different row, SQLite deletes that other row and completes this update instead of
        // failing.
        return "UPDATE OR REPLACE `CachedObject` SET `dirPath` = ?,`filename` = ?,`androidDownloadId` = ?,`key` = ?,`type` = ?,`url` = ?,`hashedUrl` = ?,`isFromCache` = ?,`isFromZip;` = ?,`etag` = ?,`serverDate` = ?,`lastModified` = ?,`ttl` = ?,`softTtl` = ?,`responseHeaders` = ?,`allResponseHeaders` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedObject entity) {
        // Indices 1 to 16 follow the SET list in order, and index 17 below is the WHERE key. Keep
        // this order in step with the SQL string.
        if (entity.getDirPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDirPath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
        statement.bindLong(3, entity.getDownloadId());
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getHashedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHashedUrl());
        }
        final int _tmp = entity.isFromCache() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.etag == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.etag);
        }
        statement.bindLong(11, entity.serverDate);
        statement.bindLong(12, entity.lastModified);
        statement.bindLong(13, entity.ttl);
        statement.bindLong(14, entity.softTtl);
        final String _tmp_2 = Converters.fromMapStringStringToString(entity.responseHeaders);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = Converters.fromHeaderListToString(entity.allResponseHeaders);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        // The key is bound twice, at 4 as the new value and at 17 to find the row. Both come from
        // the same getter, so the update rewrites every other column while leaving the key as it
        // was.
        if (entity.getKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The table name is written in lower case here. SQLite compares table names without regard
        // to case, so this names the same table as `CachedObject` above. The `key` column is
        // quoted because KEY is an SQLite keyword.
        final String _query = "DELETE FROM cachedobject WHERE `key`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with that filename, not only the first one. A null filename binds
        // NULL, which matches nothing, so no row is removed.
        final String _query = "DELETE FROM cachedobject WHERE filename=?";
        return _query;
      }
    };
    // The insert half of the upsert pair. It must raise an error on a conflict, because that error
    // is what tells the upsertion adapter to run the update half.
    this.__upsertionAdapterOfCachedObject = new EntityUpsertionAdapter<CachedObject>(new EntityInsertionAdapter<CachedObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain INSERT with no conflict clause, unlike the insert-or-ignore statement above. With
        // OR IGNORE here the conflict would be hidden and the update below would never run for an
        // existing row.
        return "INSERT INTO `CachedObject` (`dirPath`,`filename`,`androidDownloadId`,`key`,`type`,`url`,`hashedUrl`,`isFromCache`,`isFromZip;`,`etag`,`serverDate`,`lastModified`,`ttl`,`softTtl`,`responseHeaders`,`allResponseHeaders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedObject entity) {
        // Same binding order as the insert-or-ignore adapter, indices 1 to 16. The two must be
        // changed together with the column list.
        if (entity.getDirPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDirPath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
        statement.bindLong(3, entity.getDownloadId());
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getHashedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHashedUrl());
        }
        final int _tmp = entity.isFromCache() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.etag == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.etag);
        }
        statement.bindLong(11, entity.serverDate);
        statement.bindLong(12, entity.lastModified);
        statement.bindLong(13, entity.ttl);
        statement.bindLong(14, entity.softTtl);
        final String _tmp_2 = Converters.fromMapStringStringToString(entity.responseHeaders);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = Converters.fromHeaderListToString(entity.allResponseHeaders);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<CachedObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain UPDATE, unlike the replace adapter, so a clash with another row's unique value
        // makes the upsert fail instead of deleting that other row.
        return "UPDATE `CachedObject` SET `dirPath` = ?,`filename` = ?,`androidDownloadId` = ?,`key` = ?,`type` = ?,`url` = ?,`hashedUrl` = ?,`isFromCache` = ?,`isFromZip;` = ?,`etag` = ?,`serverDate` = ?,`lastModified` = ?,`ttl` = ?,`softTtl` = ?,`responseHeaders` = ?,`allResponseHeaders` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedObject entity) {
        if (entity.getDirPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDirPath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
        statement.bindLong(3, entity.getDownloadId());
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getHashedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHashedUrl());
        }
        final int _tmp = entity.isFromCache() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.etag == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.etag);
        }
        statement.bindLong(11, entity.serverDate);
        statement.bindLong(12, entity.lastModified);
        statement.bindLong(13, entity.ttl);
        statement.bindLong(14, entity.softTtl);
        final String _tmp_2 = Converters.fromMapStringStringToString(entity.responseHeaders);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = Converters.fromHeaderListToString(entity.allResponseHeaders);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        // WHERE argument for the update half: the row to rewrite is the one whose key equals the
        // key of the entity that failed to insert.
        if (entity.getKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getKey());
        }
      }
    });
  }

  // Runs the keyed delete inside a transaction. If handle throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the work back, so no partial change is kept.
  @Override
  public void delete(final CachedObject item) {
    // Room's guard against blocking database work from inside a suspending transaction. It throws
    // before any statement runs, and every method in this class calls it first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedObject.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id that SQLite gives the new row. When OR IGNORE skips the row because of a
  // conflict, Android's executeInsert reports -1, and that -1 is returned here.
  @Override
  public long insert(final CachedObject item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before committing and returned from inside try, so the finally block
      // still ends the transaction before the caller sees the value.
      final long _result = __insertionAdapterOfCachedObject.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose key matches the item's key. If no row has that key, nothing is
  // changed and nothing is inserted; use upsert to get an insert in that case.
  @Override
  public void replace(final CachedObject item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCachedObject.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the filter before opening the transaction and releases the shared statement after ending
  // it. The finally block gives the statement back even when the delete throws, so the next call
  // can reuse it.
  @Override
  public void deleteByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL, which equals nothing in SQL, so the call deletes no row at all.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so a caller cannot learn from this method whether
      // any row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  // Same sequence as deleteByKey: bind, begin, execute, commit, then end and release in finally.
  // Every row with the given filename is removed.
  @Override
  public void deleteByFilename(final String filename) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilename.acquire();
    int _argIndex = 1;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    __db.beginTransaction();
    try {
      // A filename that no row has removes nothing and still commits an empty transaction without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilename.release(_stmt);
    }
  }

  // For one entity, inserts it, or updates the row with the same key when the insert conflicts.
  // Both steps run inside this single transaction, so a failing update also undoes nothing else
  // but itself.
  @Override
  public void upsert(final CachedObject entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfCachedObject.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletions share one transaction. If deleting any item throws, the ones already deleted are
  // rolled back too. An empty list runs no statement and commits an empty transaction.
  @Override
  public void delete(final List<CachedObject> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedObject.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per item, in list order. For example, inserting [a, b] where b clashes with a
  // stored unique value gives [id of a, -1], and a is still stored because ignored rows do not
  // fail the transaction.
  @Override
  public long[] insert(final List<CachedObject> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfCachedObject.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the keyed update to each item in one transaction. Items whose key matches no stored
  // row are left out without error.
  @Override
  public void replace(final List<CachedObject> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCachedObject.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity is tried on its own. With three items of which only the second already exists, the
  // first and third are inserted and the second is updated, all in one commit; an error on any
  // item rolls back all of them.
  @Override
  public void upsert(final List<CachedObject> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfCachedObject.upsert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table into memory. The cursor and the pooled query are closed and released in
  // finally, even when a column lookup throws partway through.
  @Override
  public List<CachedObject> getAllCachedObjects() {
    final String _sql = "SELECT * FROM cachedobject";
    // The query takes no arguments, so the pooled query is acquired with zero binding slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException, so renaming a column without changing these names breaks every
      // read.
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      // The row count is used only as the starting capacity of the list.
      final List<CachedObject> _result = new ArrayList<CachedObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedObject _item;
        // A new object per row, filled through setters for the first fields and by writing public
        // fields directly for the rest.
        _item = new CachedObject();
        final String _tmpDirPath;
        // Each string column is checked for NULL first, so a NULL column becomes a null field
        // instead of depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _item.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        // Number columns are read with no NULL check. A NULL stored there comes back as 0 from
        // Android's cursor, so it cannot be told apart from a real zero.
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _item.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        // Any nonzero integer means true: 1 gives true and 0 gives false, matching how the flags
        // were bound on write.
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _item.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _item.etag = null;
        } else {
          _item.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _item.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _item.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        // The stored string, or null for a NULL column, goes through the reverse converter. What a
        // null input turns into is decided by Converters, not here.
        _item.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _item.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose url equals the argument, or null. With LIMIT 1 and no ORDER BY,
  // SQLite chooses which row to return when several share the url.
  @Override
  public CachedObject getCachedObjectByUrl(final String url) {
    final String _sql = "SELECT * FROM cachedobject WHERE url=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url = NULL matches no row, so a null argument always gives a null
    // result and never a row whose url is NULL.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The guard runs after binding but before the query, so a rejected call leaves the pooled
    // query acquired and unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      final CachedObject _result;
      // moveToFirst is false when nothing matched; the else branch then sets the result to null.
      if (_cursor.moveToFirst()) {
        _result = new CachedObject();
        // Same column-to-field mapping as getAllCachedObjects. A change to that mapping must be
        // repeated here and in every other single-row lookup below.
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _result.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _result.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _result.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _result.etag = null;
        } else {
          _result.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        _result.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _result.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose key equals itemKey, or null when none does. A null itemKey binds NULL
  // and therefore always gives null.
  @Override
  public CachedObject getCachedObjectByKey(final String itemKey) {
    final String _sql = "SELECT * FROM cachedobject WHERE `key`=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names resolved here must match those written by the insert and update statements; a
      // mismatch throws before any row is read.
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      final CachedObject _result;
      // No match leaves the cursor empty, so the method returns null instead of an object with
      // default values.
      if (_cursor.moveToFirst()) {
        _result = new CachedObject();
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _result.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _result.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _result.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _result.etag = null;
        } else {
          _result.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        _result.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _result.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose hashedUrl equals the argument, or null when none does. The
  // argument is compared as given, so the caller must pass the same hashed form that was stored.
  @Override
  public CachedObject getCachedObjectByHashedUrl(final String hashedUrl) {
    final String _sql = "SELECT * FROM cachedobject WHERE hashedUrl=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hashedUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hashedUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      final CachedObject _result;
      // When several rows share the hashed value, LIMIT 1 keeps only one, chosen by SQLite.
      if (_cursor.moveToFirst()) {
        _result = new CachedObject();
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _result.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _result.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _result.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _result.etag = null;
        } else {
          _result.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        _result.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _result.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose stored etag equals the argument, or null. Rows written with a null
  // etag hold NULL and can never be found this way.
  @Override
  public CachedObject getCachedObjectByEtag(final String etag) {
    final String _sql = "SELECT * FROM cachedobject WHERE etag=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (etag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, etag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      final CachedObject _result;
      // Only the first matching row is read, even if several stored responses share the same etag.
      if (_cursor.moveToFirst()) {
        _result = new CachedObject();
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _result.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _result.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _result.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _result.etag = null;
        } else {
          _result.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        _result.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _result.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given filename, or null. deleteByFilename uses the same column
  // but removes every matching row, not just this one.
  @Override
  public CachedObject getCachedObjectByFilename(final String filename) {
    final String _sql = "SELECT * FROM cachedobject WHERE filename=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
      final int _cursorIndexOfIsFromCache = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCache");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip;");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfAllResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "allResponseHeaders");
      final CachedObject _result;
      // A filename stored under more than one row returns only one of them, chosen by SQLite.
      if (_cursor.moveToFirst()) {
        _result = new CachedObject();
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        _result.setDirPath(_tmpDirPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpHashedUrl;
        if (_cursor.isNull(_cursorIndexOfHashedUrl)) {
          _tmpHashedUrl = null;
        } else {
          _tmpHashedUrl = _cursor.getString(_cursorIndexOfHashedUrl);
        }
        _result.setHashedUrl(_tmpHashedUrl);
        final boolean _tmpIsFromCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromCache);
        _tmpIsFromCache = _tmp != 0;
        _result.setIsFromCache(_tmpIsFromCache);
        final boolean _tmpIsFromZip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_1 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _result.etag = null;
        } else {
          _result.etag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
        _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        _result.responseHeaders = Converters.fromStringToMapStringString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllResponseHeaders)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllResponseHeaders);
        }
        _result.allResponseHeaders = Converters.fromStringToHeaderList(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts how many stored rows have a key in the given list. The IN clause is built with one
  // placeholder per key, because the number of keys is known only at call time.
  @Override
  public int getCachedObjectCount(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT(`key`) counts only rows whose key is not NULL, and IN matches each row at most once,
    // so duplicate keys in the list do not raise the count: ["a", "a"] with one stored "a" gives
    // 1.
    _stringBuilder.append("SELECT COUNT(`key`) FROM cachedobject WHERE `key` in (");
    // A null list throws NullPointerException here, before any query is built.
    final int _inputSize = keys.size();
    // Writes comma-separated question marks, e.g. 3 keys give "... `key` in (?,?,?)". An empty
    // list gives "in ()", which SQLite accepts and which matches no row, so the count is 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, e.g. 3 keys give 3 slots, bound at indices 1,
    // 2 and 3 by the loop below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      // A null entry binds NULL, which matches nothing in IN, so it adds nothing to the count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query with no GROUP BY returns exactly one row, so the result is read from
      // column 0 of that row; the 0 fallback covers an empty cursor.
      if (_cursor.moveToFirst()) {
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

  // Empty because the Converters methods used above are static and called directly, so Room has no
  // converter instances to supply to this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
