/*
 * Implements DownloadDao for the podcast_download table, turning each operation into a suspend
 * function by wrapping a Callable in CoroutinesRoom.execute and returning its result through the
 * Continuation. Insert and delete run inside an explicit transaction, while the full list and the
 * existence check run outside one with a cancellation signal. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call. The converter that turns
 * media and episode details to and from strings is fetched from the database on first use and then
 * cached.
 */
package com.sylavel.newscomau.app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylavel.newscomau.app.frames.EpisodeDescriptionParams;
import com.sylavel.newscomau.app.frames.audio.params.MEMedia;
import com.sylavel.newscomau.app.models.Download;
import com.sylavel.newscomau.app.utils.PodcastDatabaseTypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps the podcast_download table to Download objects. media and episode_details are stored as
 * JSON through the database's PodcastDatabaseTypeConverter.
 */
@SuppressWarnings("unchecked")
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Shared by every method, both for transactions and queries and for looking up the type
   * converter.
   */
  private final RoomDatabase db;

  /**
   * Binds the nine Download fields in the column order of its INSERT; every insertDownload call
   * reuses it.
   */
  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  /**
   * Reused across deletes; deleteDownload must pair each acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownload;

  /**
   * Null until __podcastDatabaseTypeConverter() first runs; read only through that method.
   */
  private PodcastDatabaseTypeConverter __podcastDatabaseTypeConverter;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped without error, so the
        // stored row keeps its old values instead of being overwritten.
        return "INSERT OR IGNORE INTO `podcast_download` (`content_url`,`article_id`,`episode_id`,`title`,`description`,`duration`,`publish_date`,`media`,`episode_details`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // content_url is bound with no null check, and bindString rejects null, so a Download must
        // carry a content URL.
        stmt.bindString(1, value.getContentUrl());
        bindNullable(stmt, 2, value.getArticleId());
        bindNullable(stmt, 3, value.getEpisodeId());
        bindNullable(stmt, 4, value.getTitle());
        bindNullable(stmt, 5, value.getDescription());
        bindNullable(stmt, 6, value.getDuration());
        bindNullable(stmt, 7, value.getPublishDate());
        // Media and details are bound with bindString too, so the converter must return a non-null
        // string for them.
        stmt.bindString(8, __podcastDatabaseTypeConverter().meMediaToString(value.getMedia()));
        stmt.bindString(9, __podcastDatabaseTypeConverter().episodeDescriptionParamsToString(value.getEpisodeDetails()));
      }
    };
    this.__preparedStmtOfDeleteDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM podcast_download WHERE content_url =?";
      }
    };
  }

  /**
   * Turns a null Java string into SQL NULL, because bindString would refuse null.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * The read-side counterpart of bindNullable: a NULL column gives null, whatever getString would
   * return.
   */
  private static String readNullable(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public Object insertDownload(final Download download, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a write in a transaction context, and the Continuation
    // receives Unit when it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, endTransaction runs without setTransactionSuccessful and the insert is
        // rolled back.
        db.beginTransaction();
        try {
          __insertionAdapterOfDownload.insert(download);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownload(final String contentUrl, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before binding and released in finally, so the next delete can
        // reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownload.acquire();
        _stmt.bindString(1, contentUrl);
        db.beginTransaction();
        try {
          // A URL with no matching row deletes nothing, and the transaction still commits.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteDownload.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDownloadList(final Continuation<? super List<Download>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM podcast_download", 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query, and the lookup throws if a column
          // is missing.
          final int _contentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
          final int _articleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
          final int _episodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _publishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_date");
          final int _media = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _episodeDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_details");
          // The list is sized to the row count, so an empty table returns an empty list rather
          // than null.
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL media or details column reaches the converter as null.
            final MEMedia _tmpMedia = __podcastDatabaseTypeConverter().stringToMEMedia(readNullable(_cursor, _media));
            final EpisodeDescriptionParams _tmpDetails = __podcastDatabaseTypeConverter().stringToEpisodeDescriptionParams(readNullable(_cursor, _episodeDetails));
            _result.add(new Download(_cursor.getString(_contentUrl), readNullable(_cursor, _articleId),
                    readNullable(_cursor, _episodeId), readNullable(_cursor, _title), readNullable(_cursor, _description),
                    readNullable(_cursor, _duration), readNullable(_cursor, _publishDate), _tmpMedia, _tmpDetails));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object isDownloadExist(final String contentUrl, final Continuation<? super Boolean> continuation) {
    // EXISTS returns a single row holding 0 or 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM podcast_download WHERE content_url = ? LIMIT 1)", 1);
    _statement.bindString(1, contentUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // A missing row, a NULL or a 0 gives false; a stored URL makes EXISTS return 1, which
          // gives true.
          return _cursor.moveToFirst() && !_cursor.isNull(0) && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Tells Room which converter class this DAO needs, so the database can supply it through
   * getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(PodcastDatabaseTypeConverter.class);
  }

  /**
   * Synchronized so callables running on different threads fetch the converter only once and share
   * the cached instance.
   */
  private synchronized PodcastDatabaseTypeConverter __podcastDatabaseTypeConverter() {
    if (__podcastDatabaseTypeConverter == null) {
      __podcastDatabaseTypeConverter = db.getTypeConverter(PodcastDatabaseTypeConverter.class);
    }
    return __podcastDatabaseTypeConverter;
  }
}
