/*
 * Maps Episode objects to and from the SQLite Episode table through Room. Writes go through
 * adapters and shared statements built once in the constructor, and each write runs inside its own
 * transaction on the shared RoomDatabase, so a failure leaves no partial change. Reads either
 * return an Episode at once or wrap a pooled query in LiveData. Room's invalidation tracker
 * re-runs those queries whenever the Episode table changes. Every statement binds Java nulls as
 * SQL NULL, Dates as Longs through one DateConverter, and Booleans as 1 or 0, and every read
 * reverses those mappings column by column.
 */
package com.sylavel.handset.podcast.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.date.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Create one instance per RoomDatabase. All of its statements, adapters and the date converter are
 * built once and then reused by every call.
 */
public final class EpisodeRoomDao implements EpisodeDao {
    /**
     * The database every method runs against. Its transactions, statement compilation and
     * invalidation tracker are shared by all the adapters and statements below.
     */
    private final RoomDatabase database;

    /**
     * Backs updateEpisodeInfoOnly. It rewrites the descriptive columns of one row and leaves
     * downloadStatus, downloadedTime and lastPlayedPosition untouched.
     */
    private final SharedSQLiteStatement updateInfoStatement;

    /**
     * Backs updateDownloadStatus. It changes only downloadStatus for one channelId and episodeId
     * pair.
     */
    private final SharedSQLiteStatement updateStatusStatement;

    /**
     * Backs updateDownloadStatusWithTime. It does what updateStatusStatement does and also stamps
     * downloadedTime from the database's own clock.
     */
    private final SharedSQLiteStatement updateStatusWithTimeStatement;

    /**
     * Used by update. It writes all 14 columns of an existing row, found by the Episode's
     * channelId and episodeId.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Used by delete. It removes the row matching an Episode's channelId and episodeId; every
     * other field of the Episode is ignored.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Used by insert and insertAll. It writes all 14 columns and replaces a conflicting row
     * instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Converts publishDate between Date and the Long held in the column. The same instance serves
     * every bind and every read, so both directions use one mapping.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Only builds the adapters and statements; no SQL runs here, because each createQuery string
     * is compiled when first used. The anonymous classes reach dateConverter through the enclosing
     * instance, and Java runs that field initializer before this body.
     */
    public EpisodeRoomDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Episode>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any existing row that would break a
                // uniqueness constraint and then insert this one. Re-inserting a known episode
                // therefore overwrites every column with the Episode's values, including download
                // state and playback position.
                return "INSERT OR REPLACE INTO `Episode` (`channelId`,`episodeId`,`streamUrl`,`imageUrl`,`title`,`subtitle`,`description`,`publishDate`,`isExplicit`,`duration`,`downloadStatus`,`downloadedTime`,`lastPlayedPosition`,`episodeType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Episode value) {
                // Room calls bind once per entity before executing the insert, so with insertAll
                // the placeholders are rebound for each element.
                bindValues(statement, value);
            }

            // Binds the 14 placeholders in the exact column order of createQuery. If one list is
            // changed without the other, values silently shift into the wrong columns. Strings use
            // bindString, numbers use bindLong, and a null getter result becomes SQL NULL.
            public void bindValues(SupportSQLiteStatement statement, Episode entity) {
                if (entity.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelId());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEpisodeId());
                }
                if (entity.getStreamUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStreamUrl());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubtitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDescription());
                }
                final Long _tmp;
                // Whatever Long the converter returns is stored as is. A null return stores NULL
                // rather than 0, so the readers can tell a missing date from the epoch.
                _tmp = dateConverter.toEpochMillis(entity.getPublishDate());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.isExplicit() == null) {
                    statement.bindNull(9);
                } else {
                    // Stored as an integer: true becomes 1 and false becomes 0. The readers turn
                    // it back with a non-zero test.
                    statement.bindLong(9, entity.isExplicit() ? 1L : 0L);
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getDuration());
                }
                if (entity.getDownloadStatus() == null) {
                    statement.bindNull(11);
                } else {
                    // The Integer status is widened to long for bindLong. SQLite keeps it as an
                    // integer either way.
                    statement.bindLong(11, entity.getDownloadStatus());
                }
                if (entity.getDownloadedTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getDownloadedTime());
                }
                if (entity.getLastPlayedPosition() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getLastPlayedPosition());
                }
                if (entity.getEpisodeType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getEpisodeType());
                }
            }
        };
        // Deletion binds only the two identifiers. A DELETE that matches nothing is not an error.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Episode>(__db) {
            @Override
            public String createQuery() {
                // Matches on both identifiers. Because SQL equality with NULL is never true, an
                // Episode whose channelId or episodeId is null binds NULL here and deletes
                // nothing.
                return "DELETE FROM `Episode` WHERE `channelId` = ? AND `episodeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Episode value) {
                bindValues(statement, value);
            }

            // Binds only the key fields, in WHERE order: channelId first, then episodeId.
            public void bindValues(SupportSQLiteStatement statement, Episode entity) {
                if (entity.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelId());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEpisodeId());
                }
            }
        };
        // Update rewrites a whole row from one Episode. It never inserts: a missing row stays
        // missing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Episode>(__db) {
            @Override
            public String createQuery() {
                // SET rewrites all 14 columns, key columns included, and WHERE selects the row by
                // the same keys. OR REPLACE lets SQLite remove another row that would clash on a
                // unique constraint after the update, instead of aborting.
                return "UPDATE OR REPLACE `Episode` SET `channelId` = ?,`episodeId` = ?,`streamUrl` = ?,`imageUrl` = ?,`title` = ?,`subtitle` = ?,`description` = ?,`publishDate` = ?,`isExplicit` = ?,`duration` = ?,`downloadStatus` = ?,`downloadedTime` = ?,`lastPlayedPosition` = ?,`episodeType` = ? WHERE `channelId` = ? AND `episodeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Episode value) {
                bindValues(statement, value);
            }

            // Placeholders 1 to 14 carry the new values in SET order; 15 and 16 repeat channelId
            // and episodeId for WHERE. Both come from the same entity, so the key columns are
            // rewritten with their existing values. An update cannot give an episode new
            // identifiers.
            public void bindValues(SupportSQLiteStatement statement, Episode entity) {
                if (entity.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelId());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEpisodeId());
                }
                if (entity.getStreamUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStreamUrl());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubtitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDescription());
                }
                final Long _tmp;
                _tmp = dateConverter.toEpochMillis(entity.getPublishDate());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.isExplicit() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.isExplicit() ? 1L : 0L);
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getDuration());
                }
                if (entity.getDownloadStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getDownloadStatus());
                }
                if (entity.getDownloadedTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getDownloadedTime());
                }
                if (entity.getLastPlayedPosition() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getLastPlayedPosition());
                }
                if (entity.getEpisodeType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getEpisodeType());
                }
                // Second binding of channelId, this time for the WHERE clause rather than SET.
                if (entity.getChannelId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getChannelId());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getEpisodeId());
                }
            }
        };
        // Unlike the adapters, these statements take raw arguments. The calling method binds every
        // placeholder before each execution.
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is status, channelId, episodeId, and updateDownloadStatus
                // binds in that order.
                final String _query = "UPDATE Episode SET downloadStatus = ? WHERE channelId = ? AND  episodeId = ?";
                return _query;
            }
        };
        this.updateStatusWithTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite evaluates STRFTIME('%s', 'now') when the statement executes and yields
                // the current Unix time in whole seconds. downloadedTime therefore comes from the
                // database clock, not from any Java value.
                final String _query = "UPDATE Episode SET downloadStatus = ?, downloadedTime = STRFTIME('%s', 'now') WHERE channelId = ? AND  episodeId = ?";
                return _query;
            }
        };
        this.updateInfoStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Nine SET placeholders followed by the two keys. The download and playback
                // columns do not appear, so this update keeps whatever they held.
                final String _query = "UPDATE Episode SET streamUrl = ?, imageUrl = ?, title = ?, subtitle = ?,description = ?,publishDate = ?,isExplicit = ?,duration = ?,episodeType = ? WHERE channelId = ? AND episodeId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final Episode... episodes) {
        // Room's check that this blocking call is not made from within a suspending Room
        // transaction. If it is, Room throws before any work starts.
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole array. If any row fails, the exception skips
        // setTransactionSuccessful and endTransaction rolls back the rows already written. An
        // empty array commits an empty transaction.
        database.beginTransaction();
        try {
            insertionAdapter.insert(episodes);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally on both paths. It commits only if
            // setTransactionSuccessful was reached first.
            database.endTransaction();
        }
    }

    @Override
    public void insert(final Episode episode) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A single row still gets its own transaction, so a failure leaves the table as it
            // was. It also makes Room's invalidation tracker notice the change when the
            // transaction ends.
            insertionAdapter.insert(episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final Episode episode) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the Episode's keys and executes. The affected-row count it returns is
            // dropped, so deleting an episode that is not stored finishes quietly with nothing
            // removed.
            deletionAdapter.handle(episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the interface's default update-or-insert logic inside one transaction.
    @Override
    public void updateOrInsertAll(Episode... episodes) {
        // If the default logic calls insert, update or other methods of this DAO, their own
        // transactions nest inside this one. With nested transactions, an inner end without
        // success marks the outer transaction as failed too.
        database.beginTransaction();
        try {
            // The batch commits only if updateOrInsertAll returns normally. An exception skips
            // setTransactionSuccessful, so every row it wrote in this call is rolled back.
            EpisodeDao.DefaultImpls.updateOrInsertAll(this, episodes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final Episode episode) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle executes the UPDATE for this Episode's keys. If no row has those keys,
            // nothing changes and nothing is inserted.
            updateAdapter.handle(episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateDownloadStatus(final String channelId, final String episodeId,
            final int status) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it. Every placeholder is rebound below, so bindings left from an earlier call do not
        // leak into this one.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        // status is a primitive int and is bound directly, so this method cannot write NULL into
        // downloadStatus.
        _stmt.bindLong(1, status);
        // A null id binds NULL. Because channelId = NULL is never true in SQL, the update then
        // matches no row.
        if (channelId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, channelId);
        }
        if (episodeId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, episodeId);
        }
        // Binding happens outside the transaction; only the execution sits inside it. When the
        // outermost transaction ends, Room's invalidation tracker checks for changed tables, which
        // is how the LiveData queries below learn of this write.
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, and that number is
            // discarded. An unknown channelId and episodeId pair is therefore not reported to the
            // caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is freed
            // even when execution throws. Without this, later acquire calls could not reuse it and
            // would keep building new statements.
            updateStatusStatement.release(_stmt);
        }
    }

    @Override
    public void updateDownloadStatusWithTime(final String channelId, final String episodeId,
            final int status) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatusWithTimeStatement.acquire();
        // Same binding order as updateDownloadStatus. downloadedTime has no placeholder because
        // SQLite computes it.
        _stmt.bindLong(1, status);
        if (channelId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, channelId);
        }
        if (episodeId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, episodeId);
        }
        database.beginTransaction();
        try {
            // Status and timestamp change in one statement, so a reader never sees the new status
            // paired with an old downloadedTime.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns this statement to its own SharedSQLiteStatement. Releasing it into
            // updateStatusStatement would mix up the two reusable statements.
            updateStatusWithTimeStatement.release(_stmt);
        }
    }

    /**
     * The parameter order differs from the placeholder order: imageUrl arrives seventh but is
     * bound as placeholder 2. Each value is therefore bound at an explicit index that follows the
     * SQL, not the method signature.
     */
    @Override
    public void updateEpisodeInfoOnly(final String channelId, final String episodeId,
            final String streamUrl, final String title, final String subtitle,
            final String description, final String imageUrl, final Date publishDate,
            final Boolean isExplicit, final Long duration, final String episodeType) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateInfoStatement.acquire();
        int _argIndex = 1;
        // A null argument binds NULL and clears that column. This method cannot leave a single
        // descriptive column unchanged; callers must pass the current value to keep it.
        if (streamUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, streamUrl);
        }
        _argIndex = 2;
        if (imageUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 3;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 4;
        if (subtitle == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subtitle);
        }
        _argIndex = 5;
        if (description == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, description);
        }
        _argIndex = 6;
        final Long _tmp;
        // Uses the same Date-to-Long conversion as the adapters, so the readers rebuild the Date
        // with toDate.
        _tmp = dateConverter.toEpochMillis(publishDate);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 7;
        if (isExplicit == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // true binds 1 and false binds 0. A null Boolean stores NULL, which reads back as a
            // null isExplicit.
            _stmt.bindLong(_argIndex, isExplicit ? 1L : 0L);
        }
        _argIndex = 8;
        if (duration == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, duration);
        }
        _argIndex = 9;
        if (episodeType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, episodeType);
        }
        // Placeholders 10 and 11 belong to the WHERE clause. With either id null, no row matches
        // and nothing is written.
        _argIndex = 10;
        if (channelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 11;
        if (episodeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, episodeId);
        }
        // Same execute, commit and release order as the status updates: release comes after
        // endTransaction, inside finally.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateInfoStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Episode>> getDownloadedEpisodes() {
        // Selects rows whose downloadStatus is 1 or 2, in ascending downloadedTime order. A NULL
        // downloadStatus fails the IN test and is excluded. In ascending order SQLite places NULL
        // before any value, so rows without a downloadedTime come first.
        final String _sql = "SELECT * FROM Episode WHERE downloadStatus IN (1,2) ORDER BY downloadedTime";
        // Taken from Room's query pool with zero arguments. It is kept for the LiveData's lifetime
        // because call may run many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createLiveData watches the Episode table. While the LiveData has active observers, call
        // runs on a background executor once at first and again after each change to Episode, and
        // each result replaces the previous value. The false flag means call is not wrapped in a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Episode"}, false, new Callable<List<Episode>>() {
            @Override
            public List<Episode> call() {
                // Runs the query. false skips copying the cursor into memory, and null means the
                // query cannot be cancelled.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<Episode> _result;
                try {
                    // Column positions are looked up by name once per run, not once per row. The
                    // lookup throws if a column is missing, so a table out of step with Episode
                    // fails loudly instead of reading the wrong column.
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
                    final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfDownloadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedTime");
                    final int _cursorIndexOfLastPlayedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedPosition");
                    final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    // Presized from the row count. An empty result gives an empty list, never
                    // null.
                    _result = new ArrayList<Episode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpChannelId;
                        // getString already returns null for a NULL column, so text fields need no
                        // isNull check.
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        final String _tmpEpisodeId;
                        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Long _tmpPublishDate;
                        // Numeric columns are checked with isNull first because getLong and getInt
                        // return primitives and cannot express NULL. Without the check, a NULL
                        // publishDate would come back as 0 and not as null.
                        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                            _tmpPublishDate = null;
                        } else {
                            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
                        }
                        final Date _tmpPublishDate_1;
                        // The stored Long goes back through the converter used for binding, which
                        // rebuilds the Date that was written.
                        _tmpPublishDate_1 = dateConverter.toDate(_tmpPublishDate);
                        final Boolean _tmpIsExplicit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsExplicit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
                        }
                        // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a
                        // stored 2 would also give true. NULL stays null rather than defaulting to
                        // false.
                        if (_tmp == null) {
                            _tmpIsExplicit = null;
                        } else {
                            _tmpIsExplicit = _tmp != 0;
                        }
                        final Long _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        final Integer _tmpDownloadStatus;
                        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                            _tmpDownloadStatus = null;
                        } else {
                            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        }
                        final Long _tmpDownloadedTime;
                        if (_cursor.isNull(_cursorIndexOfDownloadedTime)) {
                            _tmpDownloadedTime = null;
                        } else {
                            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
                        }
                        final Long _tmpLastPlayedPosition;
                        if (_cursor.isNull(_cursorIndexOfLastPlayedPosition)) {
                            _tmpLastPlayedPosition = null;
                        } else {
                            _tmpLastPlayedPosition = _cursor.getLong(_cursorIndexOfLastPlayedPosition);
                        }
                        final String _tmpEpisodeType;
                        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                        // Arguments follow Episode's constructor order, which matches the column
                        // order of the insert statement.
                        _result.add(new Episode(_tmpChannelId, _tmpEpisodeId, _tmpStreamUrl, _tmpImageUrl, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpPublishDate_1, _tmpIsExplicit, _tmpDuration, _tmpDownloadStatus, _tmpDownloadedTime, _tmpLastPlayedPosition, _tmpEpisodeType));
                    }
                } finally {
                    // The cursor is closed in finally so an exception while mapping does not leak
                    // it. The pooled query is not released here, because later runs reuse it.
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                // The pooled query can be returned only once nothing can run call again. finalize
                // does that when the Callable is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Episode> getEpisodeByChannelIdEpisodeId(final String channelId,
            final String episodeId) {
        final String _sql = "SELECT * FROM Episode WHERE channelId = ? AND episodeId = ?";
        // Two arguments, channelId and episodeId, are bound once here and reused by every later
        // run of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null channelId binds NULL, which matches no row, so the LiveData then emits null.
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        if (episodeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, episodeId);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"Episode"}, false, new Callable<Episode>() {
            @Override
            public Episode call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
                    final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfDownloadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedTime");
                    final int _cursorIndexOfLastPlayedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedPosition");
                    final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    final Episode _result;
                    // Only the first matching row is mapped. Further matches are ignored, and if
                    // none match the emitted value is null, for example right after the episode is
                    // deleted.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChannelId;
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        final String _tmpEpisodeId;
                        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Long _tmpPublishDate;
                        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                            _tmpPublishDate = null;
                        } else {
                            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
                        }
                        final Date _tmpPublishDate_1;
                        _tmpPublishDate_1 = dateConverter.toDate(_tmpPublishDate);
                        final Boolean _tmpIsExplicit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsExplicit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
                        }
                        if (_tmp == null) {
                            _tmpIsExplicit = null;
                        } else {
                            _tmpIsExplicit = _tmp != 0;
                        }
                        final Long _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        final Integer _tmpDownloadStatus;
                        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                            _tmpDownloadStatus = null;
                        } else {
                            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        }
                        final Long _tmpDownloadedTime;
                        if (_cursor.isNull(_cursorIndexOfDownloadedTime)) {
                            _tmpDownloadedTime = null;
                        } else {
                            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
                        }
                        final Long _tmpLastPlayedPosition;
                        if (_cursor.isNull(_cursorIndexOfLastPlayedPosition)) {
                            _tmpLastPlayedPosition = null;
                        } else {
                            _tmpLastPlayedPosition = _cursor.getLong(_cursorIndexOfLastPlayedPosition);
                        }
                        final String _tmpEpisodeType;
                        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                        _result = new Episode(_tmpChannelId, _tmpEpisodeId, _tmpStreamUrl, _tmpImageUrl, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpPublishDate_1, _tmpIsExplicit, _tmpDuration, _tmpDownloadStatus, _tmpDownloadedTime, _tmpLastPlayedPosition, _tmpEpisodeType);
                    } else {
                        _result = null;
                    }
                    // Returning from inside try still runs the finally block, so the cursor closes
                    // on success, on a miss and on an exception.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same lifetime rule as in getDownloadedEpisodes: the bound query outlives each
                // run and is returned only at collection.
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup that returns the row directly. Room rejects the query on the main thread
     * unless the database allows main-thread queries.
     */
    @Override
    public Episode getEpisodeByChannelIdEpisodeIdSync(final String channelId,
            final String episodeId) {
        final String _sql = "SELECT * FROM Episode WHERE channelId = ? AND episodeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        if (episodeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, episodeId);
        }
        // The check runs after binding and before the query starts, so a rejected call only needs
        // to return the pooled statement.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
            final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfDownloadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedTime");
            final int _cursorIndexOfLastPlayedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedPosition");
            final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
            final Episode _result;
            // Same rule as the LiveData variant: the first matching row or null.
            if (_cursor.moveToFirst()) {
                final String _tmpChannelId;
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                final String _tmpEpisodeId;
                _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                final String _tmpStreamUrl;
                _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final Long _tmpPublishDate;
                if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                    _tmpPublishDate = null;
                } else {
                    _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
                }
                final Date _tmpPublishDate_1;
                _tmpPublishDate_1 = dateConverter.toDate(_tmpPublishDate);
                final Boolean _tmpIsExplicit;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExplicit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
                }
                if (_tmp == null) {
                    _tmpIsExplicit = null;
                } else {
                    _tmpIsExplicit = _tmp != 0;
                }
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                final Integer _tmpDownloadStatus;
                if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                    _tmpDownloadStatus = null;
                } else {
                    _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                }
                final Long _tmpDownloadedTime;
                if (_cursor.isNull(_cursorIndexOfDownloadedTime)) {
                    _tmpDownloadedTime = null;
                } else {
                    _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
                }
                final Long _tmpLastPlayedPosition;
                if (_cursor.isNull(_cursorIndexOfLastPlayedPosition)) {
                    _tmpLastPlayedPosition = null;
                } else {
                    _tmpLastPlayedPosition = _cursor.getLong(_cursorIndexOfLastPlayedPosition);
                }
                final String _tmpEpisodeType;
                _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                _result = new Episode(_tmpChannelId, _tmpEpisodeId, _tmpStreamUrl, _tmpImageUrl, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpPublishDate_1, _tmpIsExplicit, _tmpDuration, _tmpDownloadStatus, _tmpDownloadedTime, _tmpLastPlayedPosition, _tmpEpisodeType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData variants, this query runs exactly once, so the pooled statement
            // goes back right after the cursor closes.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Episode>> getEpisodesByChannelId(final String channelId) {
        // No ORDER BY clause, so list order is whatever SQLite returns and must not be relied on.
        final String _sql = "SELECT * FROM Episode WHERE channelId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null channelId binds NULL, which matches no row, so observers get an empty list.
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // A change to any Episode row triggers a re-run, even one in another channel, because
        // invalidation is tracked per table rather than per row.
        return database.getInvalidationTracker().createLiveData(new String[]{"Episode"}, false, new Callable<List<Episode>>() {
            @Override
            public List<Episode> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<Episode> _result;
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
                    final int _cursorIndexOfIsExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplicit");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfDownloadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedTime");
                    final int _cursorIndexOfLastPlayedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedPosition");
                    final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    // Presized as in getDownloadedEpisodes. A channel with no stored episodes
                    // yields an empty list.
                    _result = new ArrayList<Episode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpChannelId;
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        final String _tmpEpisodeId;
                        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Long _tmpPublishDate;
                        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                            _tmpPublishDate = null;
                        } else {
                            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
                        }
                        final Date _tmpPublishDate_1;
                        _tmpPublishDate_1 = dateConverter.toDate(_tmpPublishDate);
                        final Boolean _tmpIsExplicit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsExplicit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsExplicit);
                        }
                        if (_tmp == null) {
                            _tmpIsExplicit = null;
                        } else {
                            _tmpIsExplicit = _tmp != 0;
                        }
                        final Long _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        final Integer _tmpDownloadStatus;
                        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                            _tmpDownloadStatus = null;
                        } else {
                            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        }
                        final Long _tmpDownloadedTime;
                        if (_cursor.isNull(_cursorIndexOfDownloadedTime)) {
                            _tmpDownloadedTime = null;
                        } else {
                            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
                        }
                        final Long _tmpLastPlayedPosition;
                        if (_cursor.isNull(_cursorIndexOfLastPlayedPosition)) {
                            _tmpLastPlayedPosition = null;
                        } else {
                            _tmpLastPlayedPosition = _cursor.getLong(_cursorIndexOfLastPlayedPosition);
                        }
                        final String _tmpEpisodeType;
                        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                        // Each row becomes a new Episode, so lists from successive runs share no
                        // objects.
                        _result.add(new Episode(_tmpChannelId, _tmpEpisodeId, _tmpStreamUrl, _tmpImageUrl, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpPublishDate_1, _tmpIsExplicit, _tmpDuration, _tmpDownloadStatus, _tmpDownloadedTime, _tmpLastPlayedPosition, _tmpEpisodeType));
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                // Returns the bound single-argument query to Room's pool once this Callable is
                // collected.
                _statement.release();
            }
        });
    }
}
