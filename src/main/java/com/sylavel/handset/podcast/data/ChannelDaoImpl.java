/*
 * Stores and reads podcast channels in a Room-managed SQLite table named Channel, converting
 * between table rows and Channel objects. Writes use insert, delete and update adapters and four
 * single-purpose UPDATE statements, all built once in the constructor and reused. Each write runs
 * inside a begin / mark-successful / end transaction, so a thrown exception leaves the table
 * unchanged. Reads bind their arguments to a pooled RoomSQLiteQuery and either run it once and
 * return the result, or wrap it in LiveData that runs the query again whenever the Channel table
 * is invalidated. Three composite writes hand off to ChannelDao's default implementations inside
 * one enclosing transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylavel.handset.podcast.api.model.PodcastIndexResponse;
import com.sylavel.handset.podcast.model.ChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works through the single database handle passed to the constructor. The adapters
 * and shared statements are held for the object's lifetime, so repeated writes reuse compiled SQL
 * instead of compiling it again on each call.
 */
public final class ChannelDaoImpl implements ChannelDao {
  /**
   * Supplies transactions, the invalidation tracker used by the LiveData reads, and the connection
   * that every statement and query runs on.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Channel row, binding all twelve columns in the order listed in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChannel;

  /**
   * Deletes by channelId only; the Channel's other fields do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChannel;

  /**
   * Rewrites every column of the row whose channelId matches the given Channel.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChannel;

  /**
   * SharedSQLiteStatement lets calls reuse one compiled statement: acquire hands out the cached
   * statement when it is free, and release must follow so the next caller can have it.
   */
  private final SharedSQLiteStatement __updateChannelInfoStatement;

  /**
   * Holds the statement that writes only the lastUpdated column.
   */
  private final SharedSQLiteStatement __updateLastUpdatedStatement;

  /**
   * Holds the statement that writes only the isFollowed flag.
   */
  private final SharedSQLiteStatement __updateFollowedStatement;

  private final SharedSQLiteStatement __updateMetaDataStatement;

  /**
   * Only the SQL text is fixed here. A statement is compiled on first use, so an SQL mistake shows
   * up at the first call rather than at construction.
   */
  public ChannelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and this one is
        // written in its place. Re-inserting a known channel therefore overwrites all twelve
        // columns, including isFollowed and lastUpdated, with the values on the passed object.
        return "INSERT OR REPLACE INTO `Channel` (`channelId`,`title`,`description`,`language`,`imageUrl`,`copyright`,`showUrl`,`noEpisodes`,`isFollowed`,`category`,`status`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        // Each nullable String is null-checked because bindString does not accept null; bindNull
        // stores SQL NULL in that column instead.
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLanguage());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        if (value.getCopyright() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCopyright());
        }
        if (value.getShowUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getShowUrl());
        }
        // The episode count goes into the column named noEpisodes. The readers below map that
        // column back to the Channel's episode count, so the names must stay paired if either one
        // changes.
        statement.bindLong(8, value.getEpisodeCount());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. getFavouriteChannels
        // filters on isFollowed = 1, and the readers treat any nonzero value as true.
        statement.bindLong(9, value.isFollowed() ? 1 : 0);
        if (value.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCategory());
        }
        if (value.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStatus());
        }
        // The twelfth placeholder must stay last, matching lastUpdated's position in the column
        // list of the INSERT above.
        statement.bindLong(12, value.getLastUpdated());
      }
    };
    this.__deletionAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // Nothing happens for a channel whose id is not in the table; the adapter reports zero
        // affected rows, and delete ignores that count.
        return "DELETE FROM `Channel` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        // A null id binds NULL, and in SQL `channelId = NULL` is never true, so deleting a Channel
        // that has no id removes nothing.
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
      }
    };
    this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // All twelve columns are set, and the row is matched by the thirteenth parameter. If no
        // row has that id, nothing is changed and no row is created.
        return "UPDATE OR REPLACE `Channel` SET `channelId` = ?,`title` = ?,`description` = ?,`language` = ?,`imageUrl` = ?,`copyright` = ?,`showUrl` = ?,`noEpisodes` = ?,`isFollowed` = ?,`category` = ?,`status` = ?,`lastUpdated` = ? WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLanguage());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        if (value.getCopyright() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCopyright());
        }
        if (value.getShowUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getShowUrl());
        }
        // Same 1/0 flag encoding and column order as the insert adapter, so the two adapters write
        // identical values for the same Channel.
        statement.bindLong(8, value.getEpisodeCount());
        statement.bindLong(9, value.isFollowed() ? 1 : 0);
        if (value.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCategory());
        }
        if (value.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStatus());
        }
        statement.bindLong(12, value.getLastUpdated());
        // The WHERE parameter takes the same id as parameter 1, so the row keeps its key. A null
        // id matches nothing, which turns the update into a no-op.
        if (value.getChannelId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getChannelId());
        }
      }
    };
    this.__updateChannelInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the six descriptive columns change. noEpisodes, isFollowed, category, status and
        // lastUpdated keep their stored values, and channelId is the seventh and last placeholder.
        final String _query = "UPDATE Channel SET title = ?, description = ?, language = ?, imageUrl = ?, copyright = ?, showUrl = ? WHERE channelId = ?";
        return _query;
      }
    };
    this.__updateLastUpdatedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the timestamp, so a channel's other columns are not rewritten when just the
        // refresh time changes.
        final String _query = "UPDATE Channel SET lastUpdated = ? WHERE channelId = ?";
        return _query;
      }
    };
    this.__updateFollowedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the follow flag, leaving the rest of the row as stored.
        final String _query = "UPDATE Channel SET isFollowed = ? WHERE channelId = ?";
        return _query;
      }
    };
    this.__updateMetaDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here (showUrl first, then title) differs from the parameter order
        // of updateChannelMetaData. The binding code below follows this SQL order, not the method
        // signature.
        final String _query = "UPDATE Channel SET showUrl = ?, title = ?, description = ?, imageUrl = ?, noEpisodes = ?, status = ? WHERE channelId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Channel channel) {
    // Room throws here if a blocking call is made from inside a suspending (coroutine)
    // transaction, where it could deadlock waiting for the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is only reached if insert returns normally. endTransaction in
    // finally then commits, or rolls back if an exception skipped the mark.
    try {
      // Because the SQL uses OR REPLACE, a duplicate channel replaces the stored row instead of
      // throwing a constraint error.
      __insertionAdapterOfChannel.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Channel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and it is discarded. Callers cannot tell
      // whether the channel existed.
      __deletionAdapterOfChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Channel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. An update for an unknown channelId
      // completes without error and without effect.
      __updateAdapterOfChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The following three run the interface's default implementations inside one transaction.
  @Override
  public void updateOrInsert(final Channel channel) {
    // DAO methods of this object that the default implementation calls begin their own
    // transactions, which nest inside this one. On Android, nested work commits only when the
    // outermost transaction ends successfully, so an exception part-way undoes the earlier writes.
    __db.beginTransaction();
    try {
      ChannelDao.DefaultImpls.updateOrInsert(this, channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrInsertAllChannelMetadata(final PodcastIndexResponse response) {
    __db.beginTransaction();
    try {
      // Writes made through this DAO while handling the response are committed together, or not at
      // all if the default implementation throws.
      ChannelDao.DefaultImpls.updateOrInsertAllChannelMetadata(this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrInsertChannelMetaData(final ChannelInfo info) {
    __db.beginTransaction();
    try {
      // The ChannelInfo is handed over unchanged, and writes made through this DAO during the call
      // share this transaction.
      ChannelDao.DefaultImpls.updateOrInsertChannelMetaData(this, info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChannelInfoOnly(final String channelId, final String title,
      final String description, final String language, final String imageUrl,
      final String copyright, final String showUrl) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared. Every placeholder is rebound below on each call, so values
    // from an earlier call never carry over, and release in the finally block returns it for
    // reuse.
    final SupportSQLiteStatement _stmt = __updateChannelInfoStatement.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 3;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 4;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 5;
    if (copyright == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, copyright);
    }
    _argIndex = 6;
    if (showUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showUrl);
    }
    _argIndex = 7;
    // A null channelId binds NULL, and the WHERE clause then matches no row.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    // Binding happens before the transaction opens, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The number of changed rows is ignored, so an id that is not stored changes nothing and
      // raises nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement is returned
      // even when execution throws.
      __updateChannelInfoStatement.release(_stmt);
    }
  }

  @Override
  public void updateLastUpdatedTime(final String channelId, final long lastUpdated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateLastUpdatedStatement.acquire();
    int _argIndex = 1;
    // The timestamp is bound as a long to placeholder 1, and the id to placeholder 2 in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, lastUpdated);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateLastUpdatedStatement.release(_stmt);
    }
  }

  @Override
  public void updateFollowedStatus(final String channelId, final boolean isFollowed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateFollowedStatement.acquire();
    int _argIndex = 1;
    // Uses the same 1/0 encoding as the insert and update adapters, so a channel set to followed
    // here appears in getFavouriteChannels.
    _stmt.bindLong(_argIndex, isFollowed ? 1 : 0);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateFollowedStatement.release(_stmt);
    }
  }

  @Override
  public void updateChannelMetaData(final String channelId, final String title,
      final String description, final String imageUrl, final String showUrl,
      final int episodeCount, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateMetaDataStatement.acquire();
    int _argIndex = 1;
    // Example: updateChannelMetaData("c1", "T", "D", "I", "S", 5, "ok") binds "S" to placeholder
    // 1, "T" to 2, "D" to 3, "I" to 4, 5 to 5, "ok" to 6 and "c1" to 7.
    if (showUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showUrl);
    }
    _argIndex = 2;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 4;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 5;
    // The int episode count is widened to long for bindLong and stored in noEpisodes.
    _stmt.bindLong(_argIndex, episodeCount);
    _argIndex = 6;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 7;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Same ordering as the other single-column updates: the transaction ends first, then the
      // shared statement is released.
      __updateMetaDataStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Channel> getChannelById(final String channelId) {
    final String _sql = "SELECT * FROM Channel WHERE channelId = ?";
    // The query object comes from Room's pool sized by argument count. It stays bound for the
    // LiveData's lifetime and is released only in finalize, because the query may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // While observed, the LiveData runs call() on Room's background executor and runs it again
    // each time the Channel table is invalidated by a write. It emits null when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"},false,new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        // Runs the bound query on the database without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter. A column
          // missing from the table throws instead of silently reading the wrong data.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "showUrl");
          final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noEpisodes");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Channel _result;
          // Only the first row is read. If no row matches, moveToFirst returns false and the
          // result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            final String _tmpShowUrl;
            _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            final int _tmpEpisodeCount;
            _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
            final boolean _tmpFollowed;
            // Any nonzero stored value reads as followed, not only 1.
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new Channel(_tmpChannelId,_tmpTitle,_tmpDescription,_tmpLanguage,_tmpImageUrl,_tmpCopyright,_tmpShowUrl,_tmpEpisodeCount,_tmpFollowed,_tmpCategory,_tmpStatus,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected. This is the only point
        // where the LiveData readers give it back.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Channel>> getChannelsByListOfIds(final List<String> listChannelId) {
    // Builds one placeholder per id. Example: three ids give "SELECT * FROM Channel WHERE
    // channelId IN (?,?,?)" with arguments 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Channel WHERE channelId IN (");
    // size() is called directly, so listChannelId must not be null. An empty list yields "IN ()",
    // which SQLite accepts and which matches no rows.
    final int _inputSize = listChannelId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at 1. Ids not in the table simply produce no row, and
    // repeated ids do not repeat rows because IN tests membership.
    for (String _item : listChannelId) {
      // A null element binds NULL, which no row's channelId can equal in SQL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"},false,new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "showUrl");
          final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noEpisodes");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // The list is pre-sized to the row count. Rows come back in whatever order SQLite
          // returns them, since there is no ORDER BY, not in the order of listChannelId.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, and an empty
          // cursor gives an empty list rather than null.
          while (_cursor.moveToNext()) {
            final Channel _item_1;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            final String _tmpShowUrl;
            _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            final int _tmpEpisodeCount;
            _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item_1 = new Channel(_tmpChannelId,_tmpTitle,_tmpDescription,_tmpLanguage,_tmpImageUrl,_tmpCopyright,_tmpShowUrl,_tmpEpisodeCount,_tmpFollowed,_tmpCategory,_tmpStatus,_tmpLastUpdated);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Channel> getChannelByShowUrl(final String showUrl) {
    final String _sql = "SELECT * FROM Channel WHERE showUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null showUrl binds NULL, and `showUrl = NULL` is never true, so it emits null even when
    // channels with no showUrl are stored.
    if (showUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showUrl);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"},false,new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "showUrl");
          final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noEpisodes");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Channel _result;
          // With no ORDER BY, if several channels share a showUrl, whichever row SQLite returns
          // first becomes the result.
          if (_cursor.moveToFirst()) {
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            final String _tmpShowUrl;
            _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            final int _tmpEpisodeCount;
            _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new Channel(_tmpChannelId,_tmpTitle,_tmpDescription,_tmpLanguage,_tmpImageUrl,_tmpCopyright,_tmpShowUrl,_tmpEpisodeCount,_tmpFollowed,_tmpCategory,_tmpStatus,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Channel>> getFavouriteChannels() {
    // The literal 1 matches the value the write paths bind for a followed channel. There are no
    // arguments, so the query is acquired with a count of 0.
    final String _sql = "SELECT * FROM Channel WHERE isFollowed = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"},false,new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "showUrl");
          final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noEpisodes");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // An empty table or no followed channels gives an empty list, never null.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            final String _tmpShowUrl;
            _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            final int _tmpEpisodeCount;
            _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new Channel(_tmpChannelId,_tmpTitle,_tmpDescription,_tmpLanguage,_tmpImageUrl,_tmpCopyright,_tmpShowUrl,_tmpEpisodeCount,_tmpFollowed,_tmpCategory,_tmpStatus,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-time blocking read. Room rejects it on the main thread unless the database was built to
   * allow main-thread queries.
   */
  @Override
  public Channel getChannelByIdSync(final String channelId) {
    final String _sql = "SELECT * FROM Channel WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The check comes after binding, just before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "showUrl");
      final int _cursorIndexOfEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noEpisodes");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final Channel _result;
      // Returns null when the id is unknown, matching the null that getChannelById emits.
      if (_cursor.moveToFirst()) {
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        final String _tmpShowUrl;
        _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
        final int _tmpEpisodeCount;
        _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
        final boolean _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        _result = new Channel(_tmpChannelId,_tmpTitle,_tmpDescription,_tmpLanguage,_tmpImageUrl,_tmpCopyright,_tmpShowUrl,_tmpEpisodeCount,_tmpFollowed,_tmpCategory,_tmpStatus,_tmpLastUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right away in finally, unlike the LiveData readers, because nothing
      // runs it again after this method returns.
      _statement.release();
    }
  }
}
