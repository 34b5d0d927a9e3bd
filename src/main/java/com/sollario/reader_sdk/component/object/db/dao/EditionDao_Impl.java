/*
 * Stores DownloadEntry rows in the DownloadEntry table through Room, with editionGuid as the
 * lookup column. The constructor builds four statement adapters: insert-or-ignore, delete by
 * editionGuid, update-or-replace, and an upsert that pairs a plain INSERT with a plain UPDATE.
 * Each write method runs exactly one adapter inside its own transaction. The read methods run a
 * SELECT and rebuild each DownloadEntry column by column, using Converters in the opposite
 * direction to the one the adapters used for state and options. getAllEntries wraps the same
 * SELECT in LiveData registered with the invalidation tracker, so the query runs again when the
 * DownloadEntry table changes.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EditionDao_Impl extends EditionDao {
    /**
     * Shared by every adapter and method below for compiling statements, running queries and
     * managing transactions.
     */
    private final RoomDatabase __db;

    /**
     * Binds all five columns into INSERT OR IGNORE, so a row that hits a constraint conflict is
     * silently skipped instead of overwriting the stored one.
     */
    private final EntityInsertionAdapter<DownloadEntry> __insertionAdapterOfDownloadEntry;

    /**
     * Matches on editionGuid alone; the other fields of the entry passed in play no part in the
     * delete.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntry> __deletionAdapterOfDownloadEntry;

    /**
     * UPDATE OR REPLACE finds the row by the entry's own editionGuid; if writing the new values
     * collides with a constraint, SQLite removes the conflicting row instead of failing the
     * statement.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntry> __updateAdapterOfDownloadEntry;

    /**
     * Holds a plain INSERT and a plain UPDATE with no conflict clause. EntityUpsertionAdapter
     * tries the insert first and falls back to the update when the insert fails on a unique
     * constraint.
     */
    private final EntityUpsertionAdapter<DownloadEntry> __upsertionAdapterOfDownloadEntry;

    public EditionDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadEntry = new EntityInsertionAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DownloadEntry` (`editionGuid`,`state`,`timestamp`,`options`,`zipLocation`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntry entity) {
                // Parameter numbers must follow the column order in createQuery: 1 editionGuid, 2
                // state, 3 timestamp, 4 options, 5 zipLocation.
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEditionGuid());
                }
                // State is stored as text produced by Converters; a null result from the
                // conversion is written as SQL NULL.
                final String _tmp = Converters.fromPSDownloadStateToString(entity.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // The timestamp is a primitive long, so it is bound directly with no null branch.
                statement.bindLong(3, entity.getTimestamp());
                // The contentOptions field is serialised to a string and stored in the options
                // column, whose name differs from the field name.
                final String _tmp_1 = Converters.fromContentOptionsToString(entity.getContentOptions());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getZipLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getZipLocation());
                }
            }
        };
        this.__deletionAdapterOfDownloadEntry = new EntityDeletionOrUpdateAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadEntry` WHERE `editionGuid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntry entity) {
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEditionGuid());
                }
            }
        };
        this.__updateAdapterOfDownloadEntry = new EntityDeletionOrUpdateAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `DownloadEntry` SET `editionGuid` = ?,`state` = ?,`timestamp` = ?,`options` = ?,`zipLocation` = ? WHERE `editionGuid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntry entity) {
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEditionGuid());
                }
                final String _tmp = Converters.fromPSDownloadStateToString(entity.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTimestamp());
                final String _tmp_1 = Converters.fromContentOptionsToString(entity.getContentOptions());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getZipLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getZipLocation());
                }
                // Parameter 6 is the WHERE key and repeats the same editionGuid bound to parameter
                // 1, so an update rewrites the key to its current value and never moves the row to
                // another key.
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEditionGuid());
                }
            }
        };
        // This insert half runs first for each upsert; on a unique conflict the update half below
        // is run instead.
        this.__upsertionAdapterOfDownloadEntry = new EntityUpsertionAdapter<DownloadEntry>(new EntityInsertionAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT INTO `DownloadEntry` (`editionGuid`,`state`,`timestamp`,`options`,`zipLocation`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntry entity) {
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEditionGuid());
                }
                final String _tmp = Converters.fromPSDownloadStateToString(entity.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTimestamp());
                final String _tmp_1 = Converters.fromContentOptionsToString(entity.getContentOptions());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getZipLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getZipLocation());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                // The UPDATE keeps the default conflict handling, so a conflict during the
                // fallback update raises an error instead of deleting rows.
                return "UPDATE `DownloadEntry` SET `editionGuid` = ?,`state` = ?,`timestamp` = ?,`options` = ?,`zipLocation` = ? WHERE `editionGuid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntry entity) {
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEditionGuid());
                }
                final String _tmp = Converters.fromPSDownloadStateToString(entity.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTimestamp());
                final String _tmp_1 = Converters.fromContentOptionsToString(entity.getContentOptions());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getZipLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getZipLocation());
                }
                if (entity.getEditionGuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEditionGuid());
                }
            }
        });
    }

    @Override
    public void delete(final DownloadEntry item) {
        // Each write method uses the same pattern. It checks it is not inside a suspending
        // transaction, then opens a transaction. setTransactionSuccessful is reached only if the
        // adapter did not throw, so the endTransaction call in finally commits on success and
        // rolls back on failure.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of affected rows from handle is discarded, so deleting an editionGuid that
            // has no row completes without error.
            __deletionAdapterOfDownloadEntry.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final DownloadEntry item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the new row. SQLite reports -1 when INSERT OR IGNORE skipped
            // the row because of a conflict.
            final long _result = __insertionAdapterOfDownloadEntry.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replace(final DownloadEntry item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This is an UPDATE, not an insert: an entry whose editionGuid has no stored row
            // changes nothing and adds no row.
            __updateAdapterOfDownloadEntry.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(final DownloadEntry obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the entry, or updates the existing row with the same unique key when the
            // insert conflicts.
            __upsertionAdapterOfDownloadEntry.upsert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<DownloadEntry> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once per item inside this single transaction, so a failure partway
            // rolls back the deletions already made.
            __deletionAdapterOfDownloadEntry.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insert(final List<DownloadEntry> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned array follows the order of items, one id per entry, with -1 where a
            // conflicting entry was skipped.
            final long[] _result = __insertionAdapterOfDownloadEntry.insertAndReturnIdsArray(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replace(final List<DownloadEntry> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entry is updated inside one transaction; entries with no matching row are
            // passed over without error.
            __updateAdapterOfDownloadEntry.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(final List<DownloadEntry> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entry gets its own insert-then-update attempt, and all of them commit or roll
            // back together.
            __upsertionAdapterOfDownloadEntry.upsert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DownloadEntry deleteDownloadEntry(final String editionGuid) {
        final String _sql = "SELECT * FROM DownloadEntry WHERE editionGuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null editionGuid binds SQL NULL, and editionGuid=NULL never evaluates to true in SQL,
        // so a null argument always returns null.
        if (editionGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, editionGuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws instead of reading the wrong data.
            final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            final int _cursorIndexOfZipLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "zipLocation");
            final DownloadEntry _result;
            // Only the first row is mapped; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new DownloadEntry();
                final String _tmpEditionGuid;
                if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
                    _tmpEditionGuid = null;
                } else {
                    _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                }
                _result.setEditionGuid(_tmpEditionGuid);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfState);
                }
                // The stored text is turned back into a state by the converter paired with the one
                // the adapters use when writing.
                _result.setState(Converters.fromStringToPSDownloadState(_tmp));
                final long _tmpTimestamp;
                // The timestamp is read with no null check because the entity field is a primitive
                // long.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.setTimestamp(_tmpTimestamp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfContentOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfContentOptions);
                }
                _result.setContentOptions(Converters.fromStringToContentOptions(_tmp_1));
                final String _tmpZipLocation;
                if (_cursor.isNull(_cursorIndexOfZipLocation)) {
                    _tmpZipLocation = null;
                } else {
                    _tmpZipLocation = _cursor.getString(_cursorIndexOfZipLocation);
                }
                _result.setZipLocation(_tmpZipLocation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData getAllEntries() {
        final String _sql = "SELECT * from DownloadEntry";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The DownloadEntry table name tells the invalidation tracker which writes trigger a
        // re-query; false means the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadEntry"}, false, new Callable<List<DownloadEntry>>() {
            @Override
            public List<DownloadEntry> call() throws Exception {
                // Runs each time the LiveData recomputes and builds a fresh list from the current
                // table contents.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfContentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                    final int _cursorIndexOfZipLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "zipLocation");
                    // The list is sized to the row count, so an empty table yields an empty list
                    // rather than null.
                    final List<DownloadEntry> _result = new ArrayList<DownloadEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadEntry _item;
                        _item = new DownloadEntry();
                        final String _tmpEditionGuid;
                        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
                            _tmpEditionGuid = null;
                        } else {
                            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                        }
                        _item.setEditionGuid(_tmpEditionGuid);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfState);
                        }
                        _item.setState(Converters.fromStringToPSDownloadState(_tmp));
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfContentOptions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfContentOptions);
                        }
                        _item.setContentOptions(Converters.fromStringToContentOptions(_tmp_1));
                        final String _tmpZipLocation;
                        if (_cursor.isNull(_cursorIndexOfZipLocation)) {
                            _tmpZipLocation = null;
                        } else {
                            _tmpZipLocation = _cursor.getString(_cursorIndexOfZipLocation);
                        }
                        _item.setZipLocation(_tmpZipLocation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must survive for later
                    // re-runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared statement is returned to the pool only when this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public List<DownloadEntry> getDownloadEntries() {
        final String _sql = "SELECT * from DownloadEntry";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            final int _cursorIndexOfZipLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "zipLocation");
            final List<DownloadEntry> _result = new ArrayList<DownloadEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadEntry _item;
                _item = new DownloadEntry();
                final String _tmpEditionGuid;
                if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
                    _tmpEditionGuid = null;
                } else {
                    _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                }
                _item.setEditionGuid(_tmpEditionGuid);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfState);
                }
                _item.setState(Converters.fromStringToPSDownloadState(_tmp));
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfContentOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfContentOptions);
                }
                _item.setContentOptions(Converters.fromStringToContentOptions(_tmp_1));
                final String _tmpZipLocation;
                if (_cursor.isNull(_cursorIndexOfZipLocation)) {
                    _tmpZipLocation = null;
                } else {
                    _tmpZipLocation = _cursor.getString(_cursorIndexOfZipLocation);
                }
                _item.setZipLocation(_tmpZipLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DownloadEntry getDownloadEntry(final String editionGuid) {
        final String _sql = "SELECT * FROM DownloadEntry WHERE editionGuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (editionGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, editionGuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            final int _cursorIndexOfZipLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "zipLocation");
            final DownloadEntry _result;
            if (_cursor.moveToFirst()) {
                _result = new DownloadEntry();
                final String _tmpEditionGuid;
                if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
                    _tmpEditionGuid = null;
                } else {
                    _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                }
                _result.setEditionGuid(_tmpEditionGuid);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfState);
                }
                _result.setState(Converters.fromStringToPSDownloadState(_tmp));
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.setTimestamp(_tmpTimestamp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfContentOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfContentOptions);
                }
                _result.setContentOptions(Converters.fromStringToContentOptions(_tmp_1));
                final String _tmpZipLocation;
                if (_cursor.isNull(_cursorIndexOfZipLocation)) {
                    _tmpZipLocation = null;
                } else {
                    _tmpZipLocation = _cursor.getString(_cursorIndexOfZipLocation);
                }
                _result.setZipLocation(_tmpZipLocation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Converters is only called through static methods, so no converter instances have to be
        // supplied for this DAO.
        return Collections.emptyList();
    }
}
