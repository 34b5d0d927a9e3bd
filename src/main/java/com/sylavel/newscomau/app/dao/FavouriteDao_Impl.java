/*
 * Stores, removes, lists and checks podcast favourites in the podcast_favourite table, running
 * each call through CoroutinesRoom.execute and handing the result back through a Kotlin
 * continuation. The constructor builds two reusable SQL pieces, an insert adapter and a delete
 * statement, which the two write methods run inside explicit transactions. The two read methods
 * instead build a fresh query on each call, read a cursor and release both in finally blocks. All
 * five columns are strings mapped straight to and from Favourite's constructor, so no type
 * converters are needed.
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

import com.sylavel.newscomau.app.models.Favourite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each DAO method returns Object because the value comes back from CoroutinesRoom.execute, and the
 * real result reaches the caller through the Continuation argument.
 */
@SuppressWarnings("unchecked")
public final class FavouriteDao_Impl implements FavouriteDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Favourite> __insertionAdapterOfFavourite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavourite;

  public FavouriteDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFavourite = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // constraint replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `podcast_favourite` (`article_id`,`title`,`summary`,`image`,`total_episodes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favourite value) {
        // Placeholders are 1-based and follow the column list in the query. Each null field binds
        // SQL NULL, so a Favourite with only an article id stores NULL in the other four columns.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getTotalEpisodes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTotalEpisodes());
        }
      }
    };
    // A single compiled DELETE is shared across calls. Each use must acquire it and then release
    // it, so that the next call can reuse it.
    this.__preparedStmtOfDeleteFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcast_favourite WHERE article_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFavourite(final Favourite favourite,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        db.beginTransaction();
        try {
          __insertionAdapterOfFavourite.insert(favourite);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavourite(final String articleId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction starts. A null id binds NULL, and because
        // article_id = NULL is never true in SQL, that call deletes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavourite.acquire();
        int _argIndex = 1;
        if (articleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, articleId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction and also runs when the delete throws, which returns
          // the statement for the next deleteFavourite call.
          __preparedStmtOfDeleteFavourite.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavouriteList(Continuation<? super List<Favourite>> continuation) {
    final String _sql = "SELECT * FROM podcast_favourite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute along with the work. The false flag runs this
    // read without wrapping it in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Favourite>>() {
      @Override
      public List<Favourite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name, before the loop. A missing column throws
          // instead of reading from a wrong index.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_episodes");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<Favourite> _result = new ArrayList<Favourite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favourite _item;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpTotalEpisodes;
            if (_cursor.isNull(_cursorIndexOfTotalEpisodes)) {
              _tmpTotalEpisodes = null;
            } else {
              _tmpTotalEpisodes = _cursor.getString(_cursorIndexOfTotalEpisodes);
            }
            // The argument order must match Favourite's constructor: article id, title, summary,
            // image, then total episodes.
            _item = new Favourite(_tmpArticleId,_tmpTitle,_tmpSummary,_tmpImage,_tmpTotalEpisodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run whether the read succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object isFavouriteExist(final String articleId, Continuation<? super Boolean> continuation) {
    // EXISTS yields one row holding 1 when any row has this article_id and 0 otherwise. A null id
    // compares as never equal, so it gives 0 and the method returns false.
    final String _sql = "SELECT EXISTS(SELECT * FROM podcast_favourite WHERE article_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // The result is null only when the cursor has no row or the value is NULL. Otherwise any
          // non-zero int maps to true, so 1 gives true and 0 gives false.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The list is empty because every column is a plain string that needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
