/*
 * Stores and reads TemplatePullout rows in the TemplatePullout table through a RoomDatabase. The
 * constructor builds four statement adapters once. Each adapter pairs an SQL string with a binder
 * that maps the entity's five fields onto numbered placeholders. The write methods then run one
 * adapter inside a database transaction, for a single entity or a whole list. Writes locate rows
 * by sectionid, while the one query selects by editionGuid and rebuilds each entity column by
 * column from a cursor.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.template.TemplatePullout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every write follows the same steps: assert, begin a transaction, run one adapter, mark success,
 * and end the transaction in finally. An exception from the adapter skips
 * setTransactionSuccessful, so endTransaction rolls the work back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplatePulloutDao_Impl extends TemplatePulloutDao {
  private final RoomDatabase __db;

  // Insert with OR IGNORE: a row whose insert would break a constraint is skipped instead of
  // raising an error.
  private final EntityInsertionAdapter __insertionAdapterOfTemplatePullout;

  // Binds only sectionid, so no other field of the passed entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTemplatePullout;

  // Backs replace. It rewrites all five columns of the row whose sectionid matches, and it never
  // creates a row when none matches.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTemplatePullout;

  // Tries a plain INSERT first. When that insert fails on a unique-key conflict, the plain UPDATE
  // keyed by sectionid runs for the same entity instead.
  private final EntityUpsertionAdapter<TemplatePullout> __upsertionAdapterOfTemplatePullout;

  // Adapters are created once and reused for every call. In each bind, the placeholder numbers
  // must follow the column order of the createQuery string beside it.
  public TemplatePulloutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplatePullout = new EntityInsertionAdapter<TemplatePullout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TemplatePullout` (`filtered`,`name`,`sectionid`,`thumbnail`,`editionGuid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatePullout value) {
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        _tmp = value.isFiltered() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Null strings are bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSectionid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionid());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionGuid());
        }
      }
    };
    this.__deletionAdapterOfTemplatePullout = new EntityDeletionOrUpdateAdapter<TemplatePullout>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TemplatePullout` WHERE `sectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatePullout value) {
        if (value.getSectionid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionid());
        }
      }
    };
    this.__updateAdapterOfTemplatePullout = new EntityDeletionOrUpdateAdapter<TemplatePullout>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 are the new values and 6 is the WHERE key. sectionid fills both 3
        // and 6; for example, with "s1" the key is rewritten to "s1" unchanged. OR REPLACE makes
        // SQLite delete another row that would clash on a unique constraint, instead of aborting.
        return "UPDATE OR REPLACE `TemplatePullout` SET `filtered` = ?,`name` = ?,`sectionid` = ?,`thumbnail` = ?,`editionGuid` = ? WHERE `sectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatePullout value) {
        final int _tmp;
        _tmp = value.isFiltered() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSectionid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionid());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionGuid());
        }
        // A null sectionid here matches no row, since = NULL is never true in SQL.
        if (value.getSectionid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectionid());
        }
      }
    };
    this.__upsertionAdapterOfTemplatePullout = new EntityUpsertionAdapter<TemplatePullout>(new EntityInsertionAdapter<TemplatePullout>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert adapter, this INSERT has no OR IGNORE. The conflict therefore raises
        // an error, which the upsertion adapter turns into the update below.
        return "INSERT INTO `TemplatePullout` (`filtered`,`name`,`sectionid`,`thumbnail`,`editionGuid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatePullout value) {
        final int _tmp;
        _tmp = value.isFiltered() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSectionid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionid());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionGuid());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TemplatePullout>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `TemplatePullout` SET `filtered` = ?,`name` = ?,`sectionid` = ?,`thumbnail` = ?,`editionGuid` = ? WHERE `sectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatePullout value) {
        final int _tmp;
        _tmp = value.isFiltered() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSectionid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionid());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionGuid());
        }
        if (value.getSectionid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectionid());
        }
      }
    });
  }

  @Override
  public void delete(final TemplatePullout templatePullout) {
    // Fails fast if called while a suspending (coroutine) transaction is open, because this method
    // opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rows-affected count is discarded, so deleting a pullout that is not stored is a silent
      // no-op.
      __deletionAdapterOfTemplatePullout.handle(templatePullout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TemplatePullout templatePullout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfTemplatePullout.insertAndReturnId(templatePullout);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final TemplatePullout templatePullout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike upsert, this leaves a pullout that is not yet stored absent, and it does not report
      // whether anything changed.
      __updateAdapterOfTemplatePullout.handle(templatePullout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final TemplatePullout templatePullout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfTemplatePullout.upsert(templatePullout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TemplatePullout> templatePullout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure on any element undoes the ones before
      // it.
      __deletionAdapterOfTemplatePullout.handleMultiple(templatePullout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<TemplatePullout> templatePullouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element, in list order. For example, with three pullouts where only the
      // second collides with an existing row, the second id is -1 and the other two are new
      // rowids.
      long[] _result = __insertionAdapterOfTemplatePullout.insertAndReturnIdsArray(templatePullouts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<TemplatePullout> templatePullouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements with no matching row are skipped without error.
      __updateAdapterOfTemplatePullout.handleMultiple(templatePullouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<TemplatePullout> templatePullouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted or updated on its own, but all of them commit together.
      __upsertionAdapterOfTemplatePullout.upsert(templatePullouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplatePullout> getTemplatePulloutsByEditionGuid(
      final String editionGuidSearchKey) {
    final String _sql = "SELECT * FROM TemplatePullout WHERE `editionGuid`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and editionGuid = NULL is never true. A null argument therefore
    // returns an empty list, not the rows whose editionGuid is null.
    if (editionGuidSearchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuidSearchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // does not matter. getColumnIndexOrThrow throws if a column is missing.
      final int _cursorIndexOfFiltered = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSectionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionid");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      // The list is pre-sized from the row count. No matching rows give an empty list, never null.
      final List<TemplatePullout> _result = new ArrayList<TemplatePullout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePullout _item;
        _item = new TemplatePullout();
        final boolean _tmpFiltered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFiltered);
        // Any non-zero stored value reads as true: 1 or 2 give true, and 0 gives false.
        _tmpFiltered = _tmp != 0;
        _item.setFiltered(_tmpFiltered);
        final String _tmpName;
        // A NULL column leaves the field null rather than setting an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSectionid;
        if (_cursor.isNull(_cursorIndexOfSectionid)) {
          _tmpSectionid = null;
        } else {
          _tmpSectionid = _cursor.getString(_cursorIndexOfSectionid);
        }
        _item.setSectionid(_tmpSectionid);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. release hands the statement back to Room's shared pool, so it
      // must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since every field here is a string or a boolean handled inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
