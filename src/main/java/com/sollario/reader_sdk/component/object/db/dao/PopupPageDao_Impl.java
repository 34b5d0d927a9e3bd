/*
 * Stores PopupPage objects in the PopupPage SQLite table through the Room library and reads them
 * back. The constructor builds statement adapters that each pair an SQL text with a bind routine,
 * which maps the entity's fields onto 38 numbered placeholders in one fixed column order. The
 * insert, update, delete and upsert methods hand entities to those adapters inside a database
 * transaction. The read methods run caller-supplied SupportSQLiteQuery objects and turn each
 * cursor row into a PopupPage through one shared private converter, either at once or inside
 * LiveData that reruns the query when watched tables change. Several methods only open a
 * transaction and delegate to the PopupPageDao superclass, and everything shares the __db handle
 * passed in at construction.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.sollario.reader_sdk.component.object.content.PopupPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends PopupPageDao, so the superclass methods called through PopupPageDao_Impl.super below run
 * inside the transactions these overrides open.
 */
public final class PopupPageDao_Impl extends PopupPageDao {
  /**
   * Database handle shared by every adapter and query. Transactions opened on it wrap the adapter
   * calls, and its invalidation tracker drives the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads. Its SQL skips a row that collides on a constraint instead of
   * failing.
   */
  private final EntityInsertionAdapter<PopupPage> __insertionAdapterOfPopupPage;

  /**
   * Deletes by the id column only. No other field of the passed entity is bound.
   */
  private final EntityDeletionOrUpdateAdapter<PopupPage> __deletionAdapterOfPopupPage;

  /**
   * Used by both replace overloads. It rewrites every column of the row whose id equals the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PopupPage> __updateAdapterOfPopupPage;

  /**
   * Used only by the list upsert. It combines a plain INSERT with a plain UPDATE, both built from
   * the same 38 columns.
   */
  private final EntityUpsertionAdapter<PopupPage> __upsertionAdapterOfPopupPage;

  /**
   * Builds all four adapters against the same database. Each adapter gets its statement from
   * createQuery, so the column list in each SQL string must stay in the same order as the bind
   * indexes that follow it.
   */
  public PopupPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopupPage = new EntityInsertionAdapter<PopupPage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a conflicting insert into a silent no-op, so a row that clashes on a
        // unique or primary-key constraint keeps its old values. The 38 placeholders map in order
        // to the 38 listed columns.
        return "INSERT OR IGNORE INTO `PopupPage` (`customUniqueId`,`author`,`customArticleId`,`coralEnabled`,`coralAssetId`,`coralPublicUrl`,`coralCommentsShown`,`loadedSafely`,`mediaObjects`,`mediaObjectsFileName`,`mediaObjectsUrl`,`pageFileName`,`preview`,`suggestDoublePageMode`,`thumbnailFileName`,`thumbnailUrl`,`thumbsPageId`,`viewId`,`editionGuid`,`name`,`pageCount`,`pageNum`,`parentPage`,`uniqueId`,`iosPid`,`id`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`,`isEncrypted`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 38 from the entity. SQLite placeholder indexes start at 1, and
      // each index must match the column in the same position of the INSERT list; for example,
      // index 24 is the uniqueId column and index 26 is id.
      @Override
      public void bind(SupportSQLiteStatement statement, PopupPage entity) {
        // A null field is stored as SQL NULL through bindNull, and only non-null text reaches
        // bindString. Every text column below follows this pattern.
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomArticleId());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. This matches the
        // cursor converter, which reads any non-zero value back as true.
        _tmp = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoralPublicUrl());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3;
        // Converters turns the media object list into one string before binding. If that
        // conversion yields null, the column gets SQL NULL.
        _tmp_3 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPageFileName());
        }
        final int _tmp_4;
        _tmp_4 = entity.isPreview() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        // These numeric getters are bound with bindLong and no null branch, unlike the string
        // columns.
        statement.bindLong(21, entity.getPageCount());
        statement.bindLong(22, entity.getPageNum());
        statement.bindLong(23, entity.getParentPage());
        // getPubGuid fills placeholder 24, which the SQL names uniqueId. The cursor converter
        // reads that same column back into setPubGuid, so the two sides must change together.
        if (entity.getPubGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getIosPid());
        }
        // id fills placeholder 26 here. The delete and update adapters bind it again in their
        // WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFileName());
        }
        final int _tmp_6;
        _tmp_6 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        if (entity.getPageType() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getKey());
        }
        final int _tmp_8;
        _tmp_8 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        // lastModified is the last of the 38 values and is bound as a long. Adding a column means
        // extending this binding list and the SQL column list in step.
        statement.bindLong(38, entity.getLastModified());
      }
    };
    this.__deletionAdapterOfPopupPage = new EntityDeletionOrUpdateAdapter<PopupPage>(__db) {
      @Override
      public String createQuery() {
        // Matching on id with a null id binds NULL. Because `id = NULL` is never true in SQL, such
        // an entity deletes nothing.
        return "DELETE FROM `PopupPage` WHERE `id` = ?";
      }

      // Binds only the single WHERE placeholder.
      @Override
      public void bind(SupportSQLiteStatement statement, PopupPage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfPopupPage = new EntityDeletionOrUpdateAdapter<PopupPage>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values collide with a different row on a uniqueness
        // constraint, SQLite deletes that other row instead of failing. The 38 SET placeholders
        // come first, and the WHERE id is placeholder 39.
        return "UPDATE OR REPLACE `PopupPage` SET `customUniqueId` = ?,`author` = ?,`customArticleId` = ?,`coralEnabled` = ?,`coralAssetId` = ?,`coralPublicUrl` = ?,`coralCommentsShown` = ?,`loadedSafely` = ?,`mediaObjects` = ?,`mediaObjectsFileName` = ?,`mediaObjectsUrl` = ?,`pageFileName` = ?,`preview` = ?,`suggestDoublePageMode` = ?,`thumbnailFileName` = ?,`thumbnailUrl` = ?,`thumbsPageId` = ?,`viewId` = ?,`editionGuid` = ?,`name` = ?,`pageCount` = ?,`pageNum` = ?,`parentPage` = ?,`uniqueId` = ?,`iosPid` = ?,`id` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ?,`isEncrypted` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      // Uses the same 38 bindings as the insert adapter, in the same order, plus the id again at
      // index 39 for the WHERE clause. Because id is also in the SET list, the row's id is
      // rewritten to the value it was matched on.
      @Override
      public void bind(SupportSQLiteStatement statement, PopupPage entity) {
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomArticleId());
        }
        final int _tmp;
        _tmp = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoralPublicUrl());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPageFileName());
        }
        final int _tmp_4;
        _tmp_4 = entity.isPreview() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        statement.bindLong(21, entity.getPageCount());
        statement.bindLong(22, entity.getPageNum());
        statement.bindLong(23, entity.getParentPage());
        // Index 24 again carries pubGuid into the uniqueId column, as in the insert binding.
        if (entity.getPubGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getIosPid());
        }
        // Index 26 sets id to the entity's id, and index 39 below matches on the same value, so
        // replace cannot move a row to a different id.
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFileName());
        }
        final int _tmp_6;
        _tmp_6 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        if (entity.getPageType() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getKey());
        }
        final int _tmp_8;
        _tmp_8 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        statement.bindLong(38, entity.getLastModified());
        // This is the WHERE id placeholder. With a null id no row matches and the update changes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getId());
        }
      }
    };
    // The upsert adapter receives a plain INSERT and a plain UPDATE. Room's EntityUpsertionAdapter
    // runs the insert first and, when it fails on a uniqueness conflict, runs the update for that
    // entity instead.
    this.__upsertionAdapterOfPopupPage = new EntityUpsertionAdapter<PopupPage>(new EntityInsertionAdapter<PopupPage>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert adapter's SQL, this has no OR IGNORE, so a conflict raises an error.
        // That error is how the upsert adapter detects an existing row.
        return "INSERT INTO `PopupPage` (`customUniqueId`,`author`,`customArticleId`,`coralEnabled`,`coralAssetId`,`coralPublicUrl`,`coralCommentsShown`,`loadedSafely`,`mediaObjects`,`mediaObjectsFileName`,`mediaObjectsUrl`,`pageFileName`,`preview`,`suggestDoublePageMode`,`thumbnailFileName`,`thumbnailUrl`,`thumbsPageId`,`viewId`,`editionGuid`,`name`,`pageCount`,`pageNum`,`parentPage`,`uniqueId`,`iosPid`,`id`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`,`isEncrypted`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the insert adapter's, index for index.
      @Override
      public void bind(SupportSQLiteStatement statement, PopupPage entity) {
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomArticleId());
        }
        final int _tmp;
        _tmp = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoralPublicUrl());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPageFileName());
        }
        final int _tmp_4;
        _tmp_4 = entity.isPreview() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        statement.bindLong(21, entity.getPageCount());
        statement.bindLong(22, entity.getPageNum());
        statement.bindLong(23, entity.getParentPage());
        if (entity.getPubGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getIosPid());
        }
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFileName());
        }
        final int _tmp_6;
        _tmp_6 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        if (entity.getPageType() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getKey());
        }
        final int _tmp_8;
        _tmp_8 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        statement.bindLong(38, entity.getLastModified());
      }
    }, new EntityDeletionOrUpdateAdapter<PopupPage>(__db) {
      @Override
      public String createQuery() {
        // A plain UPDATE without OR REPLACE, so a collision with another row's unique value makes
        // this statement fail rather than deleting that row.
        return "UPDATE `PopupPage` SET `customUniqueId` = ?,`author` = ?,`customArticleId` = ?,`coralEnabled` = ?,`coralAssetId` = ?,`coralPublicUrl` = ?,`coralCommentsShown` = ?,`loadedSafely` = ?,`mediaObjects` = ?,`mediaObjectsFileName` = ?,`mediaObjectsUrl` = ?,`pageFileName` = ?,`preview` = ?,`suggestDoublePageMode` = ?,`thumbnailFileName` = ?,`thumbnailUrl` = ?,`thumbsPageId` = ?,`viewId` = ?,`editionGuid` = ?,`name` = ?,`pageCount` = ?,`pageNum` = ?,`parentPage` = ?,`uniqueId` = ?,`iosPid` = ?,`id` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ?,`isEncrypted` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      // Uses the same 39 bindings as the replace adapter: 38 SET values and the id for the WHERE
      // clause.
      @Override
      public void bind(SupportSQLiteStatement statement, PopupPage entity) {
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomArticleId());
        }
        final int _tmp;
        _tmp = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoralPublicUrl());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPageFileName());
        }
        final int _tmp_4;
        _tmp_4 = entity.isPreview() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        statement.bindLong(21, entity.getPageCount());
        statement.bindLong(22, entity.getPageNum());
        statement.bindLong(23, entity.getParentPage());
        if (entity.getPubGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getIosPid());
        }
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFileName());
        }
        final int _tmp_6;
        _tmp_6 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        if (entity.getPageType() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getKey());
        }
        final int _tmp_8;
        _tmp_8 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        statement.bindLong(38, entity.getLastModified());
        // This WHERE id value picks the existing row that the upsert updates after its insert
        // conflicted.
        if (entity.getId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getId());
        }
      }
    });
  }

  /**
   * Deletes one page by id inside a transaction. assertNotSuspendingTransaction guards this
   * blocking call against running inside a suspending transaction. setTransactionSuccessful before
   * endTransaction commits; an exception skips it, so endTransaction rolls back.
   */
  @Override
  public void delete(final PopupPage page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded here.
      __deletionAdapterOfPopupPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the given raw query and maps only the first row; no row yields null. Columns missing from
   * the result are left at PopupPage's defaults by the converter, so a query that selects a subset
   * still returns an object. The cursor is closed in finally even if conversion throws.
   */
  @Override
  PopupPage get(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly without copying it into memory first, and null means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final PopupPage _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentPopupPage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the new row id from insertAndReturnId. Because the SQL is INSERT OR IGNORE, a
   * conflicting row that was skipped gives -1 rather than an error.
   */
  @Override
  public long insert(final PopupPage popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPopupPage.insertAndReturnId(popupPage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the entity's id through UPDATE OR REPLACE. If no row has that id,
   * nothing is written and nothing is inserted, so this method is not an upsert.
   */
  @Override
  public void replace(final PopupPage popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows updated, which is discarded here, so callers cannot tell
      // whether a row matched.
      __updateAdapterOfPopupPage.handle(popupPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens a transaction and runs the superclass upsertPage inside it, so the database calls made
   * there commit or roll back together. Unlike the adapter-backed methods, it does not call
   * assertNotSuspendingTransaction first.
   */
  @Override
  public void upsertPage(final PopupPage page) {
    __db.beginTransaction();
    try {
      PopupPageDao_Impl.super.upsertPage(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The single-entity upsert is delegated to the superclass inside a transaction. Only the list
   * overload uses the upsertion adapter directly.
   */
  @Override
  public void upsert(final PopupPage popupPage) {
    __db.beginTransaction();
    try {
      PopupPageDao_Impl.super.upsert(popupPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the DELETE once per element within one transaction, so either
   * all listed pages are removed or, on an exception, none are. An empty list deletes nothing and
   * still commits.
   */
  @Override
  public void delete(final List<PopupPage> popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPopupPage.handleMultiple(popupPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per element in list order, and skipped conflicts show as -1 in their slot.
   * For example, inserting a new page and then an already stored one gives an array of the new
   * rowid and -1. An empty list gives an empty array.
   */
  @Override
  public long[] insert(final List<PopupPage> popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfPopupPage.insertAndReturnIdsArray(popupPage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs UPDATE OR REPLACE once per element in one transaction. Elements whose id matches no row
   * are passed over without any error.
   */
  @Override
  public void replace(final List<PopupPage> popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPopupPage.handleMultiple(popupPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The only caller of the upsertion adapter. Each element is inserted or, on a uniqueness
   * conflict, updated, all within one transaction.
   */
  @Override
  public void upsert(final List<PopupPage> popupPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfPopupPage.upsert(popupPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the given query through a cursor and reads the first column of the first row as an int;
   * any non-zero value gives true. An empty result gives false. For example, a row holding 0 gives
   * false and one holding 3 gives true.
   */
  @Override
  public boolean delete(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column index 0 is read by position, so the query must put the value to test in its first
        // selected column.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the superclass getDistinctPages inside a transaction and returns its list of LiveData
   * unchanged. The transaction ends when this method returns.
   */
  @Override
  public List<LiveData> getDistinctPages(final String edition,
      final String searchTerm) {
    __db.beginTransaction();
    try {
      final List<LiveData> _result = PopupPageDao_Impl.super.getDistinctPages(edition, searchTerm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps every row of the result, in cursor order, to a PopupPage. The list is presized to the row
   * count, and an empty result gives an empty list, not null.
   */
  @Override
  List<PopupPage> getList(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<PopupPage> _result = new ArrayList<PopupPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopupPage _item;
        _item = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentPopupPage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns LiveData that runs the query while it is observed and again whenever any of the seven
   * listed tables is invalidated by a write through this database. Its value is the first row's
   * PopupPage, or null when no row matches. Only writes to the listed tables trigger a refresh.
   */
  @Override
  LiveData getLive(final SupportSQLiteQuery _internalQuery) {
    // The false flag runs the callable without wrapping the query in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition","ReaderPage","PopupPage","TemplatePage","TemplateEdition","TemplateSection","TemplatePullout"}, false, new Callable<PopupPage>() {
      @Override
      public PopupPage call() throws Exception {
        // Each recompute opens and closes its own cursor, so no cursor is held between emissions.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final PopupPage _result;
          if (_cursor.moveToFirst()) {
            // Only the first row is mapped, and any further rows are ignored.
            _result = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentPopupPage(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Works like getLive but emits the whole mapped list. Its watched set has six tables, without
   * TemplatePullout, so writes only to that table do not refresh this list.
   */
  @Override
  LiveData getLiveList(final SupportSQLiteQuery _internalQuery) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition","ReaderPage","PopupPage","TemplatePage","TemplateEdition","TemplateSection"}, false, new Callable<List<PopupPage>>() {
      @Override
      public List<PopupPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // An empty result emits an empty list rather than null.
          final List<PopupPage> _result = new ArrayList<PopupPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PopupPage _item;
            _item = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentPopupPage(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Wraps the superclass insertPages in one transaction, so the writes it makes commit together.
   * It accepts a list of any PopupPage subtype.
   */
  @Override
  public void insertPages(final List<? extends PopupPage> pages) {
    __db.beginTransaction();
    try {
      PopupPageDao_Impl.super.insertPages(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the result the same way as the query-taking delete: first column of the first row,
   * non-zero is true, no row is false. For example, a query returning 1 gives true.
   */
  @Override
  public boolean isBookmarkedQuery(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports that this class needs no converter instances supplied at runtime. The Converters
   * methods used above are called statically by class name.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one PopupPage from the cursor's current row, so callers must already have moved the
   * cursor onto a row. Each column is found by name, so a query may select columns in any order or
   * only some of them. An absent column gives index -1, its setter is skipped, and the field keeps
   * the value set by PopupPage's no-argument constructor.
   */
  private PopupPage __entityCursorConverter_comSollarioReaderSdkComponentObjectContentPopupPage(
      final Cursor cursor) {
    // These name lookups repeat on every call, one search per column per row, because getList and
    // the list LiveData call this once for each row.
    final int _cursorIndexOfCustomUniqueId = CursorUtil.getColumnIndex(cursor, "customUniqueId");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndex(cursor, "author");
    final int _cursorIndexOfCustomArticleId = CursorUtil.getColumnIndex(cursor, "customArticleId");
    final int _cursorIndexOfCoralEnabled = CursorUtil.getColumnIndex(cursor, "coralEnabled");
    final int _cursorIndexOfCoralAssetId = CursorUtil.getColumnIndex(cursor, "coralAssetId");
    final int _cursorIndexOfCoralPublicUrl = CursorUtil.getColumnIndex(cursor, "coralPublicUrl");
    final int _cursorIndexOfCoralCommentsShown = CursorUtil.getColumnIndex(cursor, "coralCommentsShown");
    final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndex(cursor, "loadedSafely");
    final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndex(cursor, "mediaObjects");
    final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndex(cursor, "mediaObjectsFileName");
    final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndex(cursor, "mediaObjectsUrl");
    final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndex(cursor, "pageFileName");
    // The variable is named IsPreview but the column string is preview. The lookup goes by the
    // string, which must equal the column name used in the insert SQL.
    final int _cursorIndexOfIsPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndex(cursor, "suggestDoublePageMode");
    final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndex(cursor, "thumbnailFileName");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(cursor, "thumbnailUrl");
    final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndex(cursor, "thumbsPageId");
    final int _cursorIndexOfViewId = CursorUtil.getColumnIndex(cursor, "viewId");
    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndex(cursor, "editionGuid");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndex(cursor, "pageCount");
    final int _cursorIndexOfPageNum = CursorUtil.getColumnIndex(cursor, "pageNum");
    final int _cursorIndexOfParentPage = CursorUtil.getColumnIndex(cursor, "parentPage");
    // pubGuid is stored in the uniqueId column
    final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final int _cursorIndexOfIosPid = CursorUtil.getColumnIndex(cursor, "iosPid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(cursor, "displayName");
    final int _cursorIndexOfContentDir = CursorUtil.getColumnIndex(cursor, "contentDir");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(cursor, "fileName");
    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndex(cursor, "isBookmarked");
    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndex(cursor, "isDownloaded");
    final int _cursorIndexOfPageType = CursorUtil.getColumnIndex(cursor, "pageType");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndex(cursor, "isFromZip");
    final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndex(cursor, "isEncrypted");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(cursor, "lastModified");
    final PopupPage _item;
    // The new object starts from its constructor defaults, and only columns present in the cursor
    // overwrite them.
    _item = new PopupPage();
    final String _tmp;
    if (_cursorIndexOfCustomUniqueId != -1) {
      // SQL NULL is mapped explicitly to Java null before the text is read. The same check guards
      // every text column below.
      if (cursor.isNull(_cursorIndexOfCustomUniqueId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfCustomUniqueId);
      }
      _item.setCustomUniqueId(_tmp);
    }
    final String _tmp_1;
    if (_cursorIndexOfAuthor != -1) {
      if (cursor.isNull(_cursorIndexOfAuthor)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfAuthor);
      }
      _item.setAuthor(_tmp_1);
    }
    final String _tmp_2;
    if (_cursorIndexOfCustomArticleId != -1) {
      if (cursor.isNull(_cursorIndexOfCustomArticleId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfCustomArticleId);
      }
      _item.setCustomArticleId(_tmp_2);
    }
    final boolean _tmp_3;
    if (_cursorIndexOfCoralEnabled != -1) {
      final int _tmp_4;
      // The stored 0 or 1 is read back as an int, and any non-zero value means true, so 2 would
      // also read as true. There is no isNull check, so the boolean is set from getInt even for a
      // NULL cell.
      _tmp_4 = cursor.getInt(_cursorIndexOfCoralEnabled);
      _tmp_3 = _tmp_4 != 0;
      _item.setCoralEnabled(_tmp_3);
    }
    final String _tmp_5;
    if (_cursorIndexOfCoralAssetId != -1) {
      if (cursor.isNull(_cursorIndexOfCoralAssetId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfCoralAssetId);
      }
      _item.setCoralAssetId(_tmp_5);
    }
    final String _tmp_6;
    if (_cursorIndexOfCoralPublicUrl != -1) {
      if (cursor.isNull(_cursorIndexOfCoralPublicUrl)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfCoralPublicUrl);
      }
      _item.setCoralPublicUrl(_tmp_6);
    }
    final boolean _tmp_7;
    if (_cursorIndexOfCoralCommentsShown != -1) {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfCoralCommentsShown);
      _tmp_7 = _tmp_8 != 0;
      _item.setCoralCommentsShown(_tmp_7);
    }
    final boolean _tmp_9;
    if (_cursorIndexOfLoadedSafely != -1) {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfLoadedSafely);
      _tmp_9 = _tmp_10 != 0;
      _item.setLoadedSafely(_tmp_9);
    }
    // The stored text goes back through Converters to rebuild the media object list. A NULL cell
    // passes null to that converter.
    if (_cursorIndexOfMediaObjects != -1) {
      final String _tmp_12;
      if (cursor.isNull(_cursorIndexOfMediaObjects)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfMediaObjects);
      }
      _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_12));
    }
    final String _tmp_13;
    if (_cursorIndexOfMediaObjectsFileName != -1) {
      if (cursor.isNull(_cursorIndexOfMediaObjectsFileName)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfMediaObjectsFileName);
      }
      _item.setMediaObjectsFileName(_tmp_13);
    }
    final String _tmp_14;
    if (_cursorIndexOfMediaObjectsUrl != -1) {
      if (cursor.isNull(_cursorIndexOfMediaObjectsUrl)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfMediaObjectsUrl);
      }
      _item.setMediaObjectsUrl(_tmp_14);
    }
    final String _tmp_15;
    if (_cursorIndexOfPageFileName != -1) {
      if (cursor.isNull(_cursorIndexOfPageFileName)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = cursor.getString(_cursorIndexOfPageFileName);
      }
      _item.setPageFileName(_tmp_15);
    }
    final boolean _tmp_16;
    if (_cursorIndexOfIsPreview != -1) {
      final int _tmp_17;
      _tmp_17 = cursor.getInt(_cursorIndexOfIsPreview);
      _tmp_16 = _tmp_17 != 0;
      _item.setPreview(_tmp_16);
    }
    final boolean _tmp_18;
    if (_cursorIndexOfSuggestDoublePageMode != -1) {
      final int _tmp_19;
      _tmp_19 = cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
      _tmp_18 = _tmp_19 != 0;
      _item.setSuggestDoublePageMode(_tmp_18);
    }
    final String _tmp_20;
    if (_cursorIndexOfThumbnailFileName != -1) {
      if (cursor.isNull(_cursorIndexOfThumbnailFileName)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = cursor.getString(_cursorIndexOfThumbnailFileName);
      }
      _item.setThumbnailFileName(_tmp_20);
    }
    final String _tmp_21;
    if (_cursorIndexOfThumbnailUrl != -1) {
      if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = cursor.getString(_cursorIndexOfThumbnailUrl);
      }
      _item.setThumbnailUrl(_tmp_21);
    }
    final String _tmp_22;
    if (_cursorIndexOfThumbsPageId != -1) {
      if (cursor.isNull(_cursorIndexOfThumbsPageId)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = cursor.getString(_cursorIndexOfThumbsPageId);
      }
      _item.setThumbsPageId(_tmp_22);
    }
    final String _tmp_23;
    if (_cursorIndexOfViewId != -1) {
      if (cursor.isNull(_cursorIndexOfViewId)) {
        _tmp_23 = null;
      } else {
        _tmp_23 = cursor.getString(_cursorIndexOfViewId);
      }
      _item.setViewId(_tmp_23);
    }
    final String _tmp_24;
    if (_cursorIndexOfEditionGuid != -1) {
      if (cursor.isNull(_cursorIndexOfEditionGuid)) {
        _tmp_24 = null;
      } else {
        _tmp_24 = cursor.getString(_cursorIndexOfEditionGuid);
      }
      _item.setEditionGuid(_tmp_24);
    }
    final String _tmp_25;
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmp_25 = null;
      } else {
        _tmp_25 = cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmp_25);
    }
    final int _tmp_26;
    if (_cursorIndexOfPageCount != -1) {
      // Integer columns are read with getInt and no NULL check, unlike the text columns.
      _tmp_26 = cursor.getInt(_cursorIndexOfPageCount);
      _item.setPageCount(_tmp_26);
    }
    final int _tmp_27;
    if (_cursorIndexOfPageNum != -1) {
      _tmp_27 = cursor.getInt(_cursorIndexOfPageNum);
      _item.setPageNum(_tmp_27);
    }
    final int _tmp_28;
    if (_cursorIndexOfParentPage != -1) {
      _tmp_28 = cursor.getInt(_cursorIndexOfParentPage);
      _item.setParentPage(_tmp_28);
    }
    final String _tmp_29;
    if (_cursorIndexOfPubGuid != -1) {
      if (cursor.isNull(_cursorIndexOfPubGuid)) {
        _tmp_29 = null;
      } else {
        _tmp_29 = cursor.getString(_cursorIndexOfPubGuid);
      }
      _item.setPubGuid(_tmp_29);
    }
    final String _tmp_30;
    if (_cursorIndexOfIosPid != -1) {
      if (cursor.isNull(_cursorIndexOfIosPid)) {
        _tmp_30 = null;
      } else {
        _tmp_30 = cursor.getString(_cursorIndexOfIosPid);
      }
      _item.setIosPid(_tmp_30);
    }
    final String _tmp_31;
    // A query that omits id leaves the entity's id at its default. Passing that entity to delete
    // or replace would then match on that default rather than on the stored row.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp_31 = null;
      } else {
        _tmp_31 = cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmp_31);
    }
    final String _tmp_32;
    if (_cursorIndexOfDisplayName != -1) {
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmp_32 = null;
      } else {
        _tmp_32 = cursor.getString(_cursorIndexOfDisplayName);
      }
      _item.setDisplayName(_tmp_32);
    }
    final String _tmp_33;
    if (_cursorIndexOfContentDir != -1) {
      if (cursor.isNull(_cursorIndexOfContentDir)) {
        _tmp_33 = null;
      } else {
        _tmp_33 = cursor.getString(_cursorIndexOfContentDir);
      }
      _item.setContentDir(_tmp_33);
    }
    final String _tmp_34;
    if (_cursorIndexOfContentType != -1) {
      if (cursor.isNull(_cursorIndexOfContentType)) {
        _tmp_34 = null;
      } else {
        _tmp_34 = cursor.getString(_cursorIndexOfContentType);
      }
      _item.setContentType(_tmp_34);
    }
    final String _tmp_35;
    if (_cursorIndexOfFileName != -1) {
      if (cursor.isNull(_cursorIndexOfFileName)) {
        _tmp_35 = null;
      } else {
        _tmp_35 = cursor.getString(_cursorIndexOfFileName);
      }
      _item.setFileName(_tmp_35);
    }
    final boolean _tmp_36;
    if (_cursorIndexOfIsBookmarked != -1) {
      final int _tmp_37;
      _tmp_37 = cursor.getInt(_cursorIndexOfIsBookmarked);
      _tmp_36 = _tmp_37 != 0;
      _item.setIsBookmarked(_tmp_36);
    }
    final boolean _tmp_38;
    if (_cursorIndexOfIsDownloaded != -1) {
      final int _tmp_39;
      _tmp_39 = cursor.getInt(_cursorIndexOfIsDownloaded);
      _tmp_38 = _tmp_39 != 0;
      _item.setIsDownloaded(_tmp_38);
    }
    final String _tmp_40;
    if (_cursorIndexOfPageType != -1) {
      if (cursor.isNull(_cursorIndexOfPageType)) {
        _tmp_40 = null;
      } else {
        _tmp_40 = cursor.getString(_cursorIndexOfPageType);
      }
      _item.setPageType(_tmp_40);
    }
    final String _tmp_41;
    if (_cursorIndexOfUrl != -1) {
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmp_41 = null;
      } else {
        _tmp_41 = cursor.getString(_cursorIndexOfUrl);
      }
      _item.setUrl(_tmp_41);
    }
    final String _tmp_42;
    if (_cursorIndexOfKey != -1) {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmp_42 = null;
      } else {
        _tmp_42 = cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmp_42);
    }
    final boolean _tmp_43;
    if (_cursorIndexOfIsFromZip != -1) {
      final int _tmp_44;
      _tmp_44 = cursor.getInt(_cursorIndexOfIsFromZip);
      _tmp_43 = _tmp_44 != 0;
      _item.setIsFromZip(_tmp_43);
    }
    final boolean _tmp_45;
    if (_cursorIndexOfIsEncrypted != -1) {
      final int _tmp_46;
      _tmp_46 = cursor.getInt(_cursorIndexOfIsEncrypted);
      _tmp_45 = _tmp_46 != 0;
      _item.setIsEncrypted(_tmp_45);
    }
    final long _tmp_47;
    if (_cursorIndexOfLastModified != -1) {
      // lastModified is read with getLong, matching the bindLong used on write, so values beyond
      // the int range round-trip intact.
      _tmp_47 = cursor.getLong(_cursorIndexOfLastModified);
      _item.setLastModified(_tmp_47);
    }
    // The object is returned even if no column matched, in which case every field keeps its
    // default.
    return _item;
  }
}
