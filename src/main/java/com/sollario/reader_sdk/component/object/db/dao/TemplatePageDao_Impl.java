/*
 * Stores TemplatePage objects in the TemplatePage table of a Room database and reads them back, as
 * the concrete subclass of TemplatePageDao. Four statement adapters are built once in the
 * constructor and shared by every call. They hold the SQL and the field-to-placeholder binding for
 * delete by id, insert-or-ignore, update-or-replace, and insert-then-update upsert. Write methods
 * open a transaction, pass the page or list to one adapter and commit. Reads either run fixed
 * SELECT statements with strict column lookup, or run caller-built SupportSQLiteQuery objects
 * through one lenient row mapper, and two of them return LiveData that re-queries when watched
 * tables change. Several methods only wrap a TemplatePageDao method in one transaction so its work
 * commits or rolls back together.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.template.TemplatePage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The database handle and the four adapters are fixed at construction and shared by all calls, so
 * no per-call state lives in fields. The unchecked suppression covers the three adapter fields
 * declared with raw types. The methods of the class only ever hand those fields TemplatePage
 * objects or lists of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplatePageDao_Impl extends TemplatePageDao {
  // Every statement, cursor and transaction in the class goes through this handle. The LiveData
  // queries also take their invalidation tracker from it, so they see the writes made here.
  private final RoomDatabase __db;

  // Deletes rows matched on the id column. Both delete overloads that take pages share it, and
  // each opens its own transaction around the call.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTemplatePage;

  // Writes a full row with INSERT OR IGNORE, so a page whose key already exists is skipped rather
  // than overwritten. Both insert overloads use it.
  private final EntityInsertionAdapter __insertionAdapterOfTemplatePage;

  // Rewrites every column of the row found by id, with OR REPLACE conflict handling. Both replace
  // overloads use it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTemplatePage;

  // Pairs a plain INSERT with a plain UPDATE. The insert is tried first, and the update runs only
  // when the insert fails on a uniqueness clash. Only the list upsert uses this adapter; the
  // single-page upsert goes through the superclass method.
  private final EntityUpsertionAdapter<TemplatePage> __upsertionAdapterOfTemplatePage;

  // Creates all four adapters against the same database. Each adapter compiles its createQuery SQL
  // when first used and then reuses the compiled statement, so constructing the DAO runs no SQL.
  public TemplatePageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for the insert methods. Its numbering of placeholders 1 to 57 follows the
    // column order of the INSERT text, and the other three write adapters repeat that numbering
    // exactly.
    this.__insertionAdapterOfTemplatePage = new EntityInsertionAdapter<TemplatePage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite drop a row that would break the primary key or another unique
        // constraint, without raising an error. No row is then inserted, and the insert methods
        // report that as a row id of -1. The 57 column names here must stay in the same order as
        // the bind indices below.
        return "INSERT OR IGNORE INTO `TemplatePage` (`level`,`section`,`articles`,`mAdverts`,`isFullPage`,`platformId`,`originalTemplateName`,`templateName`,`sectionColour`,`orderBy`,`isSectionPage`,`mPuzzles`,`mHyperlinks`,`appendToUrl`,`external`,`interactive`,`disableDoubleTap`,`disableLoadInAdvance`,`pullout`,`customUniqueId`,`author`,`customArticleId`,`coralEnabled`,`coralAssetId`,`coralPublicUrl`,`coralCommentsShown`,`loadedSafely`,`mediaObjects`,`mediaObjectsFileName`,`mediaObjectsUrl`,`pageFileName`,`preview`,`suggestDoublePageMode`,`thumbnailFileName`,`thumbnailUrl`,`thumbsPageId`,`viewId`,`editionGuid`,`name`,`pageCount`,`pageNum`,`parentPage`,`uniqueId`,`iosPid`,`id`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`,`isEncrypted`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 57 from the page. Each nullable text value gets an explicit
      // bindNull branch, because passing a null string to bindString is rejected by the statement.
      // List and enum fields are first turned into text by Converters.
      @Override
      public void bind(SupportSQLiteStatement statement, TemplatePage entity) {
        if (entity.getLevel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLevel());
        }
        // section is matched together with level by the superclass lookup and delete helpers,
        // which receive both as arguments. A null is stored as SQL NULL, not as an empty string.
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        final String _tmp;
        // The article stubs are stored as one text column. The read path hands this same text to
        // fromStringToTemplateArticleStubsList, so the two Converters methods must stay inverses
        // of each other, or pages come back with different articles than were saved.
        _tmp = Converters.fromTemplateArticleStubsListToString(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Adverts are stored as text in the column named mAdverts, not adverts. The mapper looks
        // up that exact name, so renaming the column means changing both the SQL here and the
        // lookups.
        _tmp_1 = Converters.fromTemplateAdvertListToString(entity.getAdverts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0. The same conversion is used for every boolean column below.
        _tmp_2 = entity.isFullPage() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // Numeric fields such as platformId are bound without a null branch, because bindLong
        // takes a primitive long. An int value widens to long unchanged.
        statement.bindLong(6, entity.getPlatformId());
        if (entity.getOriginalTemplateName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOriginalTemplateName());
        }
        if (entity.getTemplateName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateName());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSectionColour());
        }
        statement.bindLong(10, entity.getOrderBy());
        final String _tmp_3;
        // isSectionPage is not stored as a 0/1 flag like the boolean fields. It goes through
        // fromSectionEnumToString and is stored as text, or as NULL when that converter returns
        // null. On read, fromStringToSectionEnum turns it back.
        _tmp_3 = Converters.fromSectionEnumToString(entity.getIsSectionPage());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        // Puzzles use their own list converter and the column mPuzzles. The reader decodes the
        // column with fromStringToTemplatePuzzleList.
        _tmp_4 = Converters.fromTemplatePuzzleListToString(entity.getPuzzles());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        // Hyperlinks use the generic fromListToString rather than a type-specific converter. The
        // read side decodes with the matching fromStringToList.
        _tmp_5 = Converters.fromListToString(entity.getHyperlinks());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        if (entity.getAppendToUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppendToUrl());
        }
        final int _tmp_6;
        // external, interactive, disableDoubleTap, disableLoadInAdvance and pullout come as a run
        // of flags at placeholders 15 to 19. Each is written as 1 or 0.
        _tmp_6 = entity.isExternal() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isInteractive() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isDisableDoubleTap() ? 1 : 0;
        statement.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isDisableLoadInAdvance() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isPullout() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCustomArticleId());
        }
        final int _tmp_11;
        // The three coral fields sit at placeholders 23 to 26. The enabled and shown flags are
        // integers, and the asset id and public URL are nullable text.
        _tmp_11 = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCoralPublicUrl());
        }
        final int _tmp_12;
        _tmp_12 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(27, _tmp_13);
        final String _tmp_14;
        // Media objects are serialised to one text column. The plain mediaObjectsFileName and
        // mediaObjectsUrl strings that follow are stored as they are.
        _tmp_14 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_14 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_14);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPageFileName());
        }
        final int _tmp_15;
        _tmp_15 = entity.isPreview() ? 1 : 0;
        statement.bindLong(32, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(33, _tmp_16);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getViewId());
        }
        // editionGuid is the column the edition-filtered SELECT statements compare against. A page
        // saved with a null edition is stored as NULL and is never returned by those filters.
        if (entity.getEditionGuid() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getName());
        }
        // pageCount, pageNum and parentPage are bound as integers with no null branch. pageNum is
        // also the sort key of every fixed SELECT in the class.
        statement.bindLong(40, entity.getPageCount());
        statement.bindLong(41, entity.getPageNum());
        statement.bindLong(42, entity.getParentPage());
        // Placeholder 43 is the column named uniqueId, and its value comes from getPubGuid. The
        // row mapper reads uniqueId back into setPubGuid, so the pairing holds in both directions.
        if (entity.getPubGuid() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getIosPid());
        }
        // Placeholder 45 is the id column. The delete and update adapters use this same value to
        // find the row.
        if (entity.getId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getFileName());
        }
        final int _tmp_17;
        // isBookmarked is stored as 1 or 0. The bookmark queries select rows where it equals
        // exactly 1, so only pages saved with the flag set through these adapters qualify.
        _tmp_17 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        if (entity.getPageType() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getKey());
        }
        final int _tmp_19;
        // isFromZip and isEncrypted are written as 1 or 0 at placeholders 55 and 56.
        _tmp_19 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(55, _tmp_19);
        final int _tmp_20;
        _tmp_20 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(56, _tmp_20);
        // lastModified fills the 57th and last placeholder. A new column must extend the column
        // list, the ? list and this numbering together in all four adapters. Otherwise binding
        // runs out of placeholders or values land in the wrong columns.
        statement.bindLong(57, entity.getLastModified());
      }
    };
    // Deletion adapter. Only the key value is bound, so every other field of the page passed in is
    // ignored when deleting.
    this.__deletionAdapterOfTemplatePage = new EntityDeletionOrUpdateAdapter<TemplatePage>(__db) {
      @Override
      public String createQuery() {
        // A page with a null id binds NULL, and `id` = NULL is never true in SQL. Such a page
        // deletes nothing and raises no error.
        return "DELETE FROM `TemplatePage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TemplatePage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Update adapter for replace. It binds the same 57 values as the insert, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfTemplatePage = new EntityDeletionOrUpdateAdapter<TemplatePage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE covers clashes caused by the new values. If writing them would break a unique
        // constraint held by some other row, SQLite deletes that other row and completes the
        // update. If no row has the given id, nothing is changed and nothing is inserted.
        return "UPDATE OR REPLACE `TemplatePage` SET `level` = ?,`section` = ?,`articles` = ?,`mAdverts` = ?,`isFullPage` = ?,`platformId` = ?,`originalTemplateName` = ?,`templateName` = ?,`sectionColour` = ?,`orderBy` = ?,`isSectionPage` = ?,`mPuzzles` = ?,`mHyperlinks` = ?,`appendToUrl` = ?,`external` = ?,`interactive` = ?,`disableDoubleTap` = ?,`disableLoadInAdvance` = ?,`pullout` = ?,`customUniqueId` = ?,`author` = ?,`customArticleId` = ?,`coralEnabled` = ?,`coralAssetId` = ?,`coralPublicUrl` = ?,`coralCommentsShown` = ?,`loadedSafely` = ?,`mediaObjects` = ?,`mediaObjectsFileName` = ?,`mediaObjectsUrl` = ?,`pageFileName` = ?,`preview` = ?,`suggestDoublePageMode` = ?,`thumbnailFileName` = ?,`thumbnailUrl` = ?,`thumbsPageId` = ?,`viewId` = ?,`editionGuid` = ?,`name` = ?,`pageCount` = ?,`pageNum` = ?,`parentPage` = ?,`uniqueId` = ?,`iosPid` = ?,`id` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ?,`isEncrypted` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 57 mirror the insertion adapter one for one. Keep this mapping the same
      // in all four adapters whenever a column changes.
      @Override
      public void bind(SupportSQLiteStatement statement, TemplatePage entity) {
        if (entity.getLevel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLevel());
        }
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        final String _tmp;
        _tmp = Converters.fromTemplateArticleStubsListToString(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromTemplateAdvertListToString(entity.getAdverts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = entity.isFullPage() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getPlatformId());
        if (entity.getOriginalTemplateName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOriginalTemplateName());
        }
        if (entity.getTemplateName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateName());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSectionColour());
        }
        statement.bindLong(10, entity.getOrderBy());
        final String _tmp_3;
        _tmp_3 = Converters.fromSectionEnumToString(entity.getIsSectionPage());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromTemplatePuzzleListToString(entity.getPuzzles());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromListToString(entity.getHyperlinks());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        if (entity.getAppendToUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppendToUrl());
        }
        final int _tmp_6;
        _tmp_6 = entity.isExternal() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isInteractive() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isDisableDoubleTap() ? 1 : 0;
        statement.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isDisableLoadInAdvance() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isPullout() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCustomArticleId());
        }
        final int _tmp_11;
        _tmp_11 = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCoralPublicUrl());
        }
        final int _tmp_12;
        _tmp_12 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(27, _tmp_13);
        final String _tmp_14;
        _tmp_14 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_14 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_14);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPageFileName());
        }
        final int _tmp_15;
        _tmp_15 = entity.isPreview() ? 1 : 0;
        statement.bindLong(32, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(33, _tmp_16);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getName());
        }
        statement.bindLong(40, entity.getPageCount());
        statement.bindLong(41, entity.getPageNum());
        statement.bindLong(42, entity.getParentPage());
        if (entity.getPubGuid() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getIosPid());
        }
        if (entity.getId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getFileName());
        }
        final int _tmp_17;
        _tmp_17 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        if (entity.getPageType() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getKey());
        }
        final int _tmp_19;
        _tmp_19 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(55, _tmp_19);
        final int _tmp_20;
        _tmp_20 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(56, _tmp_20);
        statement.bindLong(57, entity.getLastModified());
        // Placeholder 58 feeds the WHERE `id` = ? clause. The SET value at 45 and this key both
        // come from getId, so an update can never move a row to a new id. Changing a page's id
        // takes a delete and a fresh insert.
        if (entity.getId() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getId());
        }
      }
    };
    // Upsert adapter built from an insert half and an update half. For each page the insert is
    // tried first. If it throws a constraint error for a uniqueness clash, the update runs for
    // that page instead; other errors propagate.
    this.__upsertionAdapterOfTemplatePage = new EntityUpsertionAdapter<TemplatePage>(new EntityInsertionAdapter<TemplatePage>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insertion adapter, this INSERT has no OR IGNORE, so a duplicate key raises
        // the error the upsert adapter needs to switch to the update. A conflict clause here would
        // mean existing rows are never updated by an upsert.
        return "INSERT INTO `TemplatePage` (`level`,`section`,`articles`,`mAdverts`,`isFullPage`,`platformId`,`originalTemplateName`,`templateName`,`sectionColour`,`orderBy`,`isSectionPage`,`mPuzzles`,`mHyperlinks`,`appendToUrl`,`external`,`interactive`,`disableDoubleTap`,`disableLoadInAdvance`,`pullout`,`customUniqueId`,`author`,`customArticleId`,`coralEnabled`,`coralAssetId`,`coralPublicUrl`,`coralCommentsShown`,`loadedSafely`,`mediaObjects`,`mediaObjectsFileName`,`mediaObjectsUrl`,`pageFileName`,`preview`,`suggestDoublePageMode`,`thumbnailFileName`,`thumbnailUrl`,`thumbsPageId`,`viewId`,`editionGuid`,`name`,`pageCount`,`pageNum`,`parentPage`,`uniqueId`,`iosPid`,`id`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`,`isEncrypted`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 57-placeholder mapping as the other write adapters. It is bound afresh for each page
      // the upsert handles.
      @Override
      public void bind(SupportSQLiteStatement statement, TemplatePage entity) {
        if (entity.getLevel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLevel());
        }
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        final String _tmp;
        _tmp = Converters.fromTemplateArticleStubsListToString(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromTemplateAdvertListToString(entity.getAdverts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = entity.isFullPage() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getPlatformId());
        if (entity.getOriginalTemplateName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOriginalTemplateName());
        }
        if (entity.getTemplateName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateName());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSectionColour());
        }
        statement.bindLong(10, entity.getOrderBy());
        final String _tmp_3;
        _tmp_3 = Converters.fromSectionEnumToString(entity.getIsSectionPage());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromTemplatePuzzleListToString(entity.getPuzzles());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromListToString(entity.getHyperlinks());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        if (entity.getAppendToUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppendToUrl());
        }
        final int _tmp_6;
        _tmp_6 = entity.isExternal() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isInteractive() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isDisableDoubleTap() ? 1 : 0;
        statement.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isDisableLoadInAdvance() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isPullout() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCustomArticleId());
        }
        final int _tmp_11;
        _tmp_11 = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCoralPublicUrl());
        }
        final int _tmp_12;
        _tmp_12 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(27, _tmp_13);
        final String _tmp_14;
        _tmp_14 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_14 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_14);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPageFileName());
        }
        final int _tmp_15;
        _tmp_15 = entity.isPreview() ? 1 : 0;
        statement.bindLong(32, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(33, _tmp_16);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getName());
        }
        statement.bindLong(40, entity.getPageCount());
        statement.bindLong(41, entity.getPageNum());
        statement.bindLong(42, entity.getParentPage());
        if (entity.getPubGuid() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getIosPid());
        }
        if (entity.getId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getFileName());
        }
        final int _tmp_17;
        _tmp_17 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        if (entity.getPageType() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getKey());
        }
        final int _tmp_19;
        _tmp_19 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(55, _tmp_19);
        final int _tmp_20;
        _tmp_20 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(56, _tmp_20);
        statement.bindLong(57, entity.getLastModified());
      }
    }, new EntityDeletionOrUpdateAdapter<TemplatePage>(__db) {
      // Update half of the upsert, used only after the insert half has failed for the same page.
      @Override
      public String createQuery() {
        // This is a plain UPDATE without OR REPLACE. If the new values clash with a unique
        // constraint on a different row, the statement fails instead of deleting that row, which
        // is where it differs from replace. Example: page id 'p1' is already stored and the upsert
        // sends it again. The INSERT fails on the key, and this UPDATE rewrites the 'p1' row in
        // place.
        return "UPDATE `TemplatePage` SET `level` = ?,`section` = ?,`articles` = ?,`mAdverts` = ?,`isFullPage` = ?,`platformId` = ?,`originalTemplateName` = ?,`templateName` = ?,`sectionColour` = ?,`orderBy` = ?,`isSectionPage` = ?,`mPuzzles` = ?,`mHyperlinks` = ?,`appendToUrl` = ?,`external` = ?,`interactive` = ?,`disableDoubleTap` = ?,`disableLoadInAdvance` = ?,`pullout` = ?,`customUniqueId` = ?,`author` = ?,`customArticleId` = ?,`coralEnabled` = ?,`coralAssetId` = ?,`coralPublicUrl` = ?,`coralCommentsShown` = ?,`loadedSafely` = ?,`mediaObjects` = ?,`mediaObjectsFileName` = ?,`mediaObjectsUrl` = ?,`pageFileName` = ?,`preview` = ?,`suggestDoublePageMode` = ?,`thumbnailFileName` = ?,`thumbnailUrl` = ?,`thumbsPageId` = ?,`viewId` = ?,`editionGuid` = ?,`name` = ?,`pageCount` = ?,`pageNum` = ?,`parentPage` = ?,`uniqueId` = ?,`iosPid` = ?,`id` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ?,`isEncrypted` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      // Binds 58 values: the 57 columns, then the id again as the key.
      @Override
      public void bind(SupportSQLiteStatement statement, TemplatePage entity) {
        if (entity.getLevel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLevel());
        }
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        final String _tmp;
        _tmp = Converters.fromTemplateArticleStubsListToString(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromTemplateAdvertListToString(entity.getAdverts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = entity.isFullPage() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getPlatformId());
        if (entity.getOriginalTemplateName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOriginalTemplateName());
        }
        if (entity.getTemplateName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateName());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSectionColour());
        }
        statement.bindLong(10, entity.getOrderBy());
        final String _tmp_3;
        _tmp_3 = Converters.fromSectionEnumToString(entity.getIsSectionPage());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromTemplatePuzzleListToString(entity.getPuzzles());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromListToString(entity.getHyperlinks());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        if (entity.getAppendToUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppendToUrl());
        }
        final int _tmp_6;
        _tmp_6 = entity.isExternal() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isInteractive() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isDisableDoubleTap() ? 1 : 0;
        statement.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isDisableLoadInAdvance() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isPullout() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        if (entity.getCustomUniqueId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCustomUniqueId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAuthor());
        }
        if (entity.getCustomArticleId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCustomArticleId());
        }
        final int _tmp_11;
        _tmp_11 = entity.isCoralEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (entity.getCoralAssetId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCoralAssetId());
        }
        if (entity.getCoralPublicUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCoralPublicUrl());
        }
        final int _tmp_12;
        _tmp_12 = entity.isCoralCommentsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isLoadedSafely() ? 1 : 0;
        statement.bindLong(27, _tmp_13);
        final String _tmp_14;
        _tmp_14 = Converters.fromMediaObjectListToString(entity.getMediaObjects());
        if (_tmp_14 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_14);
        }
        if (entity.getMediaObjectsFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMediaObjectsFileName());
        }
        if (entity.getMediaObjectsUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMediaObjectsUrl());
        }
        if (entity.getPageFileName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPageFileName());
        }
        final int _tmp_15;
        _tmp_15 = entity.isPreview() ? 1 : 0;
        statement.bindLong(32, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.isSuggestDoublePageMode() ? 1 : 0;
        statement.bindLong(33, _tmp_16);
        if (entity.getThumbnailFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getThumbnailFileName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getThumbnailUrl());
        }
        if (entity.getThumbsPageId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getThumbsPageId());
        }
        if (entity.getViewId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getViewId());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getEditionGuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getName());
        }
        statement.bindLong(40, entity.getPageCount());
        statement.bindLong(41, entity.getPageNum());
        statement.bindLong(42, entity.getParentPage());
        if (entity.getPubGuid() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPubGuid());
        }
        if (entity.getIosPid() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getIosPid());
        }
        if (entity.getId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getDisplayName());
        }
        if (entity.getContentDir() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getContentDir());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getContentType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getFileName());
        }
        final int _tmp_17;
        _tmp_17 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(50, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(51, _tmp_18);
        if (entity.getPageType() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getPageType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getUrl());
        }
        if (entity.getKey() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getKey());
        }
        final int _tmp_19;
        _tmp_19 = entity.isFromZip() ? 1 : 0;
        statement.bindLong(55, _tmp_19);
        final int _tmp_20;
        _tmp_20 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(56, _tmp_20);
        statement.bindLong(57, entity.getLastModified());
        // Key for the WHERE clause. A null id binds NULL, which the WHERE clause never matches.
        if (entity.getId() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getId());
        }
      }
    });
  }

  // Removes one page by id inside its own transaction. If handle throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the delete back.
  @Override
  public void delete(final TemplatePage page) {
    // Throws if called from a coroutine context inherited from a suspending Room transaction,
    // where blocking access like this is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplatePage.handle(page);
      // Marks the work to be kept. Without this call, endTransaction would roll the work back even
      // when no exception was thrown.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so an exception never leaves a
      // transaction open on the database.
      __db.endTransaction();
    }
  }

  // Runs a caller-built query and maps only its first row. Extra rows are ignored, and an empty
  // result gives null. The lenient mapper is used because such a query may select only some
  // columns, and any missing ones keep the TemplatePage defaults.
  @Override
  TemplatePage get(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without the copy-to-memory option and with no cancellation
    // signal. No transaction is opened for this read.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      return _cursor.moveToFirst() ? (__entityCursorConverter_comSollarioReaderSdkComponentObjectContentTemplateTemplatePage(_cursor)) : null;
    } finally {
      // Closes the cursor on every path, including when mapping the row throws.
      _cursor.close();
    }
  }

  // Runs the superclass getPage inside one transaction, so the statements it issues see one
  // consistent state. If it throws, any changes it made are rolled back. The result is returned
  // only after the transaction is marked successful.
  @Override
  public TemplatePage getPage(final String editionGuid, final String level,
      final String section) {
    __db.beginTransaction();
    try {
      TemplatePage _result = super.getPage(editionGuid,level,section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one page and returns its SQLite row id. Because the statement is INSERT OR IGNORE, a
  // page whose key already exists is not written and the returned id is -1, which lets callers
  // tell skipped pages from new ones.
  @Override
  public long insert(final TemplatePage template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTemplatePage.insertAndReturnId(template);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row whose id matches the page. The count of changed rows that handle
  // reports is discarded, so a page with no matching row is dropped with no sign to the caller.
  @Override
  public void replace(final TemplatePage template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the page into the shared compiled UPDATE and runs it once.
      __updateAdapterOfTemplatePage.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass upsertPage in one transaction. Unlike the adapter-backed writes, it makes
  // no suspending-transaction check first. Any transactions opened by the calls it makes nest
  // inside this one and are committed only when it ends successfully.
  @Override
  public void upsertPage(final TemplatePage template) {
    __db.beginTransaction();
    try {
      super.upsertPage(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single-page upsert goes through the superclass method, not the upsert adapter. It runs
  // inside one transaction, so whatever mix of calls that method makes commits as one unit.
  @Override
  public void upsert(final TemplatePage template) {
    __db.beginTransaction();
    try {
      super.upsert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed page by id in one transaction. handleMultiple binds and runs the same
  // compiled DELETE once per element, so a failure part way rolls back the deletions already made.
  @Override
  public void delete(final List<TemplatePage> pages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplatePage.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the list in one transaction and returns one row id per element, in list order.
  // Example: three pages where the second one's key already exists give something like [12, -1,
  // 13], where -1 marks the ignored page.
  @Override
  public long[] insert(final List<TemplatePage> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfTemplatePage.insertAndReturnIdsArray(templates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each page by id in one transaction. Pages without a matching row are skipped silently,
  // and an exception on any element rolls back the whole list.
  @Override
  public void replace(final List<TemplatePage> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplatePage.handleMultiple(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the list through the adapter: for each page, insert first, then update on a uniqueness
  // clash. Everything runs in one transaction, so an error other than a key clash undoes every
  // page written before it.
  @Override
  public void upsert(final List<TemplatePage> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key clash on one page does not stop the loop. That page is updated and the adapter moves
      // on to the next.
      __upsertionAdapterOfTemplatePage.upsert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-supplied query and turns the first column of its first row into a boolean:
  // non-zero is true, and zero or an empty result is false. The method only reads a cursor, and
  // any effect beyond that comes from the SQL passed in. No transaction is opened around it.
  @Override
  public boolean delete(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is read by position, so the query must put the value of interest first.
        // Example: a first column of 3 yields true, and 0 yields false.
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

  // Maps the current cursor row to a new TemplatePage, looking up each column by name. A column
  // absent from the result gets index -1 and its setter is skipped, so that field keeps whatever
  // the no-argument constructor set. This lets caller-built queries select any subset of the
  // columns.
  private TemplatePage __entityCursorConverter_comSollarioReaderSdkComponentObjectContentTemplateTemplatePage(
      final Cursor cursor) {
    // Unlike getColumnIndexOrThrow in the fixed queries, getColumnIndex returns -1 instead of
    // throwing when the column is absent. It also finds a column the cursor reports with backticks
    // around its name.
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(cursor, "level");
    final int _cursorIndexOfSection = CursorUtil.getColumnIndex(cursor, "section");
    final int _cursorIndexOfArticles = CursorUtil.getColumnIndex(cursor, "articles");
    final int _cursorIndexOfMAdverts = CursorUtil.getColumnIndex(cursor, "mAdverts");
    final int _cursorIndexOfFullPage = CursorUtil.getColumnIndex(cursor, "isFullPage");
    final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndex(cursor, "platformId");
    final int _cursorIndexOfOriginalTemplateName = CursorUtil.getColumnIndex(cursor, "originalTemplateName");
    final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndex(cursor, "templateName");
    final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndex(cursor, "sectionColour");
    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndex(cursor, "orderBy");
    final int _cursorIndexOfIsSectionPage = CursorUtil.getColumnIndex(cursor, "isSectionPage");
    final int _cursorIndexOfPuzzles = CursorUtil.getColumnIndex(cursor, "mPuzzles");
    final int _cursorIndexOfHyperlinks = CursorUtil.getColumnIndex(cursor, "mHyperlinks");
    final int _cursorIndexOfAppendToUrl = CursorUtil.getColumnIndex(cursor, "appendToUrl");
    final int _cursorIndexOfExternal = CursorUtil.getColumnIndex(cursor, "external");
    final int _cursorIndexOfInteractive = CursorUtil.getColumnIndex(cursor, "interactive");
    final int _cursorIndexOfDisableDoubleTap = CursorUtil.getColumnIndex(cursor, "disableDoubleTap");
    final int _cursorIndexOfDisableLoadInAdvance = CursorUtil.getColumnIndex(cursor, "disableLoadInAdvance");
    final int _cursorIndexOfPullout = CursorUtil.getColumnIndex(cursor, "pullout");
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
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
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
    // The uniqueId column is looked up here and later passed to setPubGuid. This matches how the
    // write adapters fill uniqueId from getPubGuid.
    final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final int _cursorIndexOfIosPid = CursorUtil.getColumnIndex(cursor, "iosPid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(cursor, "displayName");
    final int _cursorIndexOfContentDir = CursorUtil.getColumnIndex(cursor, "contentDir");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(cursor, "fileName");
    final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndex(cursor, "isBookmarked");
    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(cursor, "isDownloaded");
    final int _cursorIndexOfPageType = CursorUtil.getColumnIndex(cursor, "pageType");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfFromZip = CursorUtil.getColumnIndex(cursor, "isFromZip");
    final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndex(cursor, "isEncrypted");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(cursor, "lastModified");
    final TemplatePage _item;
    // One new object per call. The method reads only the current row and never moves the cursor,
    // so the caller must position it first.
    _item = new TemplatePage();
    if (_cursorIndexOfLevel != -1) {
      final String _tmpLevel;
      // A NULL text column is turned back into a null field explicitly, mirroring the bindNull
      // branches on the write side.
      if (cursor.isNull(_cursorIndexOfLevel)) {
        _tmpLevel = null;
      } else {
        _tmpLevel = cursor.getString(_cursorIndexOfLevel);
      }
      _item.setLevel(_tmpLevel);
    }
    if (_cursorIndexOfSection != -1) {
      final String _tmpSection;
      if (cursor.isNull(_cursorIndexOfSection)) {
        _tmpSection = null;
      } else {
        _tmpSection = cursor.getString(_cursorIndexOfSection);
      }
      _item.setSection(_tmpSection);
    }
    if (_cursorIndexOfArticles != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfArticles)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfArticles);
      }
      // The stored text, or null for a NULL column, is decoded by Converters. Whatever that
      // converter returns for a null input is set as the article list.
      _item.setArticles(Converters.fromStringToTemplateArticleStubsList(_tmp));
    }
    if (_cursorIndexOfMAdverts != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfMAdverts)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfMAdverts);
      }
      _item.setAdverts(Converters.fromStringToTemplateAdvertList(_tmp_1));
    }
    // A flag reads back as true for any non-zero integer. Example: 1 gives true and 0 gives false;
    // a stray 2 written by other SQL would also read as true.
    if (_cursorIndexOfFullPage != -1) {
      final boolean _tmpFullPage;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfFullPage);
      _tmpFullPage = _tmp_2 != 0;
      _item.setFullPage(_tmpFullPage);
    }
    if (_cursorIndexOfPlatformId != -1) {
      final int _tmpPlatformId;
      // Integer columns have no null branch. The value is held in an int, so there is no null to
      // pass on to the setter.
      _tmpPlatformId = cursor.getInt(_cursorIndexOfPlatformId);
      _item.setPlatformId(_tmpPlatformId);
    }
    if (_cursorIndexOfOriginalTemplateName != -1) {
      final String _tmpOriginalTemplateName;
      if (cursor.isNull(_cursorIndexOfOriginalTemplateName)) {
        _tmpOriginalTemplateName = null;
      } else {
        _tmpOriginalTemplateName = cursor.getString(_cursorIndexOfOriginalTemplateName);
      }
      _item.setOriginalTemplateName(_tmpOriginalTemplateName);
    }
    if (_cursorIndexOfTemplateName != -1) {
      final String _tmpTemplateName;
      if (cursor.isNull(_cursorIndexOfTemplateName)) {
        _tmpTemplateName = null;
      } else {
        _tmpTemplateName = cursor.getString(_cursorIndexOfTemplateName);
      }
      _item.setTemplateName(_tmpTemplateName);
    }
    if (_cursorIndexOfSectionColour != -1) {
      final String _tmpSectionColour;
      if (cursor.isNull(_cursorIndexOfSectionColour)) {
        _tmpSectionColour = null;
      } else {
        _tmpSectionColour = cursor.getString(_cursorIndexOfSectionColour);
      }
      _item.setSectionColour(_tmpSectionColour);
    }
    if (_cursorIndexOfOrderBy != -1) {
      final int _tmpOrderBy;
      _tmpOrderBy = cursor.getInt(_cursorIndexOfOrderBy);
      _item.setOrderBy(_tmpOrderBy);
    }
    if (_cursorIndexOfIsSectionPage != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfIsSectionPage)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfIsSectionPage);
      }
      // Decoded with fromStringToSectionEnum, the inverse of the text conversion used when
      // writing.
      _item.setIsSectionPage(Converters.fromStringToSectionEnum(_tmp_3));
    }
    if (_cursorIndexOfPuzzles != -1) {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfPuzzles)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfPuzzles);
      }
      _item.setPuzzles(Converters.fromStringToTemplatePuzzleList(_tmp_4));
    }
    if (_cursorIndexOfHyperlinks != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfHyperlinks)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfHyperlinks);
      }
      _item.setHyperlinks(Converters.fromStringToList(_tmp_5));
    }
    if (_cursorIndexOfAppendToUrl != -1) {
      final String _tmpAppendToUrl;
      if (cursor.isNull(_cursorIndexOfAppendToUrl)) {
        _tmpAppendToUrl = null;
      } else {
        _tmpAppendToUrl = cursor.getString(_cursorIndexOfAppendToUrl);
      }
      _item.setAppendToUrl(_tmpAppendToUrl);
    }
    if (_cursorIndexOfExternal != -1) {
      final boolean _tmpExternal;
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfExternal);
      _tmpExternal = _tmp_6 != 0;
      _item.setExternal(_tmpExternal);
    }
    if (_cursorIndexOfInteractive != -1) {
      final boolean _tmpInteractive;
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfInteractive);
      _tmpInteractive = _tmp_7 != 0;
      _item.setInteractive(_tmpInteractive);
    }
    if (_cursorIndexOfDisableDoubleTap != -1) {
      final boolean _tmpDisableDoubleTap;
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfDisableDoubleTap);
      _tmpDisableDoubleTap = _tmp_8 != 0;
      _item.setDisableDoubleTap(_tmpDisableDoubleTap);
    }
    if (_cursorIndexOfDisableLoadInAdvance != -1) {
      final boolean _tmpDisableLoadInAdvance;
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfDisableLoadInAdvance);
      _tmpDisableLoadInAdvance = _tmp_9 != 0;
      _item.setDisableLoadInAdvance(_tmpDisableLoadInAdvance);
    }
    if (_cursorIndexOfPullout != -1) {
      final boolean _tmpPullout;
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfPullout);
      _tmpPullout = _tmp_10 != 0;
      _item.setPullout(_tmpPullout);
    }
    if (_cursorIndexOfCustomUniqueId != -1) {
      final String _tmpCustomUniqueId;
      if (cursor.isNull(_cursorIndexOfCustomUniqueId)) {
        _tmpCustomUniqueId = null;
      } else {
        _tmpCustomUniqueId = cursor.getString(_cursorIndexOfCustomUniqueId);
      }
      _item.setCustomUniqueId(_tmpCustomUniqueId);
    }
    if (_cursorIndexOfAuthor != -1) {
      final String _tmpAuthor;
      if (cursor.isNull(_cursorIndexOfAuthor)) {
        _tmpAuthor = null;
      } else {
        _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
      }
      _item.setAuthor(_tmpAuthor);
    }
    if (_cursorIndexOfCustomArticleId != -1) {
      final String _tmpCustomArticleId;
      if (cursor.isNull(_cursorIndexOfCustomArticleId)) {
        _tmpCustomArticleId = null;
      } else {
        _tmpCustomArticleId = cursor.getString(_cursorIndexOfCustomArticleId);
      }
      _item.setCustomArticleId(_tmpCustomArticleId);
    }
    if (_cursorIndexOfCoralEnabled != -1) {
      final boolean _tmpCoralEnabled;
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfCoralEnabled);
      _tmpCoralEnabled = _tmp_11 != 0;
      _item.setCoralEnabled(_tmpCoralEnabled);
    }
    if (_cursorIndexOfCoralAssetId != -1) {
      final String _tmpCoralAssetId;
      if (cursor.isNull(_cursorIndexOfCoralAssetId)) {
        _tmpCoralAssetId = null;
      } else {
        _tmpCoralAssetId = cursor.getString(_cursorIndexOfCoralAssetId);
      }
      _item.setCoralAssetId(_tmpCoralAssetId);
    }
    if (_cursorIndexOfCoralPublicUrl != -1) {
      final String _tmpCoralPublicUrl;
      if (cursor.isNull(_cursorIndexOfCoralPublicUrl)) {
        _tmpCoralPublicUrl = null;
      } else {
        _tmpCoralPublicUrl = cursor.getString(_cursorIndexOfCoralPublicUrl);
      }
      _item.setCoralPublicUrl(_tmpCoralPublicUrl);
    }
    if (_cursorIndexOfCoralCommentsShown != -1) {
      final boolean _tmpCoralCommentsShown;
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfCoralCommentsShown);
      _tmpCoralCommentsShown = _tmp_12 != 0;
      _item.setCoralCommentsShown(_tmpCoralCommentsShown);
    }
    if (_cursorIndexOfLoadedSafely != -1) {
      final boolean _tmpLoadedSafely;
      final int _tmp_13;
      _tmp_13 = cursor.getInt(_cursorIndexOfLoadedSafely);
      _tmpLoadedSafely = _tmp_13 != 0;
      _item.setLoadedSafely(_tmpLoadedSafely);
    }
    if (_cursorIndexOfMediaObjects != -1) {
      final String _tmp_14;
      if (cursor.isNull(_cursorIndexOfMediaObjects)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfMediaObjects);
      }
      _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_14));
    }
    if (_cursorIndexOfMediaObjectsFileName != -1) {
      final String _tmpMediaObjectsFileName;
      if (cursor.isNull(_cursorIndexOfMediaObjectsFileName)) {
        _tmpMediaObjectsFileName = null;
      } else {
        _tmpMediaObjectsFileName = cursor.getString(_cursorIndexOfMediaObjectsFileName);
      }
      _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
    }
    if (_cursorIndexOfMediaObjectsUrl != -1) {
      final String _tmpMediaObjectsUrl;
      if (cursor.isNull(_cursorIndexOfMediaObjectsUrl)) {
        _tmpMediaObjectsUrl = null;
      } else {
        _tmpMediaObjectsUrl = cursor.getString(_cursorIndexOfMediaObjectsUrl);
      }
      _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
    }
    if (_cursorIndexOfPageFileName != -1) {
      final String _tmpPageFileName;
      if (cursor.isNull(_cursorIndexOfPageFileName)) {
        _tmpPageFileName = null;
      } else {
        _tmpPageFileName = cursor.getString(_cursorIndexOfPageFileName);
      }
      _item.setPageFileName(_tmpPageFileName);
    }
    if (_cursorIndexOfPreview != -1) {
      final boolean _tmpPreview;
      final int _tmp_15;
      _tmp_15 = cursor.getInt(_cursorIndexOfPreview);
      _tmpPreview = _tmp_15 != 0;
      _item.setPreview(_tmpPreview);
    }
    if (_cursorIndexOfSuggestDoublePageMode != -1) {
      final boolean _tmpSuggestDoublePageMode;
      final int _tmp_16;
      _tmp_16 = cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
      _tmpSuggestDoublePageMode = _tmp_16 != 0;
      _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
    }
    if (_cursorIndexOfThumbnailFileName != -1) {
      final String _tmpThumbnailFileName;
      if (cursor.isNull(_cursorIndexOfThumbnailFileName)) {
        _tmpThumbnailFileName = null;
      } else {
        _tmpThumbnailFileName = cursor.getString(_cursorIndexOfThumbnailFileName);
      }
      _item.setThumbnailFileName(_tmpThumbnailFileName);
    }
    if (_cursorIndexOfThumbnailUrl != -1) {
      final String _tmpThumbnailUrl;
      if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
        _tmpThumbnailUrl = null;
      } else {
        _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
      }
      _item.setThumbnailUrl(_tmpThumbnailUrl);
    }
    if (_cursorIndexOfThumbsPageId != -1) {
      final String _tmpThumbsPageId;
      if (cursor.isNull(_cursorIndexOfThumbsPageId)) {
        _tmpThumbsPageId = null;
      } else {
        _tmpThumbsPageId = cursor.getString(_cursorIndexOfThumbsPageId);
      }
      _item.setThumbsPageId(_tmpThumbsPageId);
    }
    if (_cursorIndexOfViewId != -1) {
      final String _tmpViewId;
      if (cursor.isNull(_cursorIndexOfViewId)) {
        _tmpViewId = null;
      } else {
        _tmpViewId = cursor.getString(_cursorIndexOfViewId);
      }
      _item.setViewId(_tmpViewId);
    }
    if (_cursorIndexOfEditionGuid != -1) {
      final String _tmpEditionGuid;
      if (cursor.isNull(_cursorIndexOfEditionGuid)) {
        _tmpEditionGuid = null;
      } else {
        _tmpEditionGuid = cursor.getString(_cursorIndexOfEditionGuid);
      }
      _item.setEditionGuid(_tmpEditionGuid);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfPageCount != -1) {
      final int _tmpPageCount;
      _tmpPageCount = cursor.getInt(_cursorIndexOfPageCount);
      _item.setPageCount(_tmpPageCount);
    }
    if (_cursorIndexOfPageNum != -1) {
      final int _tmpPageNum;
      _tmpPageNum = cursor.getInt(_cursorIndexOfPageNum);
      _item.setPageNum(_tmpPageNum);
    }
    if (_cursorIndexOfParentPage != -1) {
      final int _tmpParentPage;
      _tmpParentPage = cursor.getInt(_cursorIndexOfParentPage);
      _item.setParentPage(_tmpParentPage);
    }
    // Fills the field that the write side reads through getPubGuid, taking it from the uniqueId
    // column.
    if (_cursorIndexOfPubGuid != -1) {
      final String _tmpPubGuid;
      if (cursor.isNull(_cursorIndexOfPubGuid)) {
        _tmpPubGuid = null;
      } else {
        _tmpPubGuid = cursor.getString(_cursorIndexOfPubGuid);
      }
      _item.setPubGuid(_tmpPubGuid);
    }
    if (_cursorIndexOfIosPid != -1) {
      final String _tmpIosPid;
      if (cursor.isNull(_cursorIndexOfIosPid)) {
        _tmpIosPid = null;
      } else {
        _tmpIosPid = cursor.getString(_cursorIndexOfIosPid);
      }
      _item.setIosPid(_tmpIosPid);
    }
    // The key column is restored like any other nullable text column. A page read from a query
    // that omitted id keeps its default id, and a later delete or replace matches on that default.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
      _item.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfContentDir != -1) {
      final String _tmpContentDir;
      if (cursor.isNull(_cursorIndexOfContentDir)) {
        _tmpContentDir = null;
      } else {
        _tmpContentDir = cursor.getString(_cursorIndexOfContentDir);
      }
      _item.setContentDir(_tmpContentDir);
    }
    if (_cursorIndexOfContentType != -1) {
      final String _tmpContentType;
      if (cursor.isNull(_cursorIndexOfContentType)) {
        _tmpContentType = null;
      } else {
        _tmpContentType = cursor.getString(_cursorIndexOfContentType);
      }
      _item.setContentType(_tmpContentType);
    }
    if (_cursorIndexOfFileName != -1) {
      final String _tmpFileName;
      if (cursor.isNull(_cursorIndexOfFileName)) {
        _tmpFileName = null;
      } else {
        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
      }
      _item.setFileName(_tmpFileName);
    }
    if (_cursorIndexOfBookmarked != -1) {
      final boolean _tmpBookmarked;
      final int _tmp_17;
      _tmp_17 = cursor.getInt(_cursorIndexOfBookmarked);
      _tmpBookmarked = _tmp_17 != 0;
      _item.setIsBookmarked(_tmpBookmarked);
    }
    if (_cursorIndexOfDownloaded != -1) {
      final boolean _tmpDownloaded;
      final int _tmp_18;
      _tmp_18 = cursor.getInt(_cursorIndexOfDownloaded);
      _tmpDownloaded = _tmp_18 != 0;
      _item.setIsDownloaded(_tmpDownloaded);
    }
    if (_cursorIndexOfPageType != -1) {
      final String _tmpPageType;
      if (cursor.isNull(_cursorIndexOfPageType)) {
        _tmpPageType = null;
      } else {
        _tmpPageType = cursor.getString(_cursorIndexOfPageType);
      }
      _item.setPageType(_tmpPageType);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _item.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfFromZip != -1) {
      final boolean _tmpFromZip;
      final int _tmp_19;
      _tmp_19 = cursor.getInt(_cursorIndexOfFromZip);
      _tmpFromZip = _tmp_19 != 0;
      _item.setIsFromZip(_tmpFromZip);
    }
    if (_cursorIndexOfEncrypted != -1) {
      final boolean _tmpEncrypted;
      final int _tmp_20;
      _tmp_20 = cursor.getInt(_cursorIndexOfEncrypted);
      _tmpEncrypted = _tmp_20 != 0;
      _item.setIsEncrypted(_tmpEncrypted);
    }
    // lastModified is the only column read as a long, matching the bindLong of getLastModified on
    // the write side.
    if (_cursorIndexOfLastModified != -1) {
      final long _tmpLastModified;
      _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
      _item.setLastModified(_tmpLastModified);
    }
    return _item;
  }

  // Lists the type converter classes the database builder must be handed for this DAO. It is empty
  // because the Converters methods are called statically, not through supplied instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the superclass deletePages in one transaction, so the pages it removes for the given
  // edition, level, section and page number go together or not at all.
  @Override
  public void deletePages(final String editionGuid, final String level, final String section,
      final int pageNum) {
    __db.beginTransaction();
    try {
      super.deletePages(editionGuid,level,section,pageNum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every bookmarked page across all editions, ordered by pageNum. Rows with equal pageNum
  // come back in whatever order SQLite yields. Mapping is written out column by column with strict
  // lookup, not through the lenient mapper.
  @Override
  public List<TemplatePage> getAllBookmarks() {
    // Only rows whose isBookmarked is exactly 1 qualify. The write adapters store true as 1, so
    // every page saved through them with the flag set matches.
    final String _sql = "SELECT * FROM TemplatePage WHERE `isBookmarked`== 1 ORDER BY pageNum";
    // Borrows a statement from Room's shared pool, sized for zero arguments. It is handed back
    // with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing. A SELECT * on this table returns
      // all of them, so a mismatch between the table and this mapping fails here instead of
      // leaving fields silently at their defaults.
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
      final int _cursorIndexOfMAdverts = CursorUtil.getColumnIndexOrThrow(_cursor, "mAdverts");
      final int _cursorIndexOfFullPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullPage");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfOriginalTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateName");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColour");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
      final int _cursorIndexOfIsSectionPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSectionPage");
      final int _cursorIndexOfPuzzles = CursorUtil.getColumnIndexOrThrow(_cursor, "mPuzzles");
      final int _cursorIndexOfHyperlinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mHyperlinks");
      final int _cursorIndexOfAppendToUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appendToUrl");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
      final int _cursorIndexOfDisableDoubleTap = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDoubleTap");
      final int _cursorIndexOfDisableLoadInAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "disableLoadInAdvance");
      final int _cursorIndexOfPullout = CursorUtil.getColumnIndexOrThrow(_cursor, "pullout");
      final int _cursorIndexOfCustomUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUniqueId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCustomArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "customArticleId");
      final int _cursorIndexOfCoralEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "coralEnabled");
      final int _cursorIndexOfCoralAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "coralAssetId");
      final int _cursorIndexOfCoralPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coralPublicUrl");
      final int _cursorIndexOfCoralCommentsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "coralCommentsShown");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      // Pre-sizes the list from the row count. An empty result returns an empty list, never null.
      final List<TemplatePage> _result = new ArrayList<TemplatePage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in ORDER BY
      // pageNum order.
      while (_cursor.moveToNext()) {
        final TemplatePage _item;
        _item = new TemplatePage();
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        _item.setSection(_tmpSection);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArticles);
        }
        // Articles are decoded by the same Converters method as in the lenient mapper, so both
        // read paths give identical lists for the same stored text.
        _item.setArticles(Converters.fromStringToTemplateArticleStubsList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMAdverts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMAdverts);
        }
        _item.setAdverts(Converters.fromStringToTemplateAdvertList(_tmp_1));
        final boolean _tmpFullPage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFullPage);
        // Same integer-to-boolean rule as everywhere else: non-zero means true.
        _tmpFullPage = _tmp_2 != 0;
        _item.setFullPage(_tmpFullPage);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _item.setPlatformId(_tmpPlatformId);
        final String _tmpOriginalTemplateName;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateName)) {
          _tmpOriginalTemplateName = null;
        } else {
          _tmpOriginalTemplateName = _cursor.getString(_cursorIndexOfOriginalTemplateName);
        }
        _item.setOriginalTemplateName(_tmpOriginalTemplateName);
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpSectionColour;
        if (_cursor.isNull(_cursorIndexOfSectionColour)) {
          _tmpSectionColour = null;
        } else {
          _tmpSectionColour = _cursor.getString(_cursorIndexOfSectionColour);
        }
        _item.setSectionColour(_tmpSectionColour);
        final int _tmpOrderBy;
        _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSectionPage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIsSectionPage);
        }
        _item.setIsSectionPage(Converters.fromStringToSectionEnum(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPuzzles)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPuzzles);
        }
        _item.setPuzzles(Converters.fromStringToTemplatePuzzleList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHyperlinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfHyperlinks);
        }
        _item.setHyperlinks(Converters.fromStringToList(_tmp_5));
        final String _tmpAppendToUrl;
        if (_cursor.isNull(_cursorIndexOfAppendToUrl)) {
          _tmpAppendToUrl = null;
        } else {
          _tmpAppendToUrl = _cursor.getString(_cursorIndexOfAppendToUrl);
        }
        _item.setAppendToUrl(_tmpAppendToUrl);
        final boolean _tmpExternal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
        _tmpExternal = _tmp_6 != 0;
        _item.setExternal(_tmpExternal);
        final boolean _tmpInteractive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInteractive);
        _tmpInteractive = _tmp_7 != 0;
        _item.setInteractive(_tmpInteractive);
        final boolean _tmpDisableDoubleTap;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDisableDoubleTap);
        _tmpDisableDoubleTap = _tmp_8 != 0;
        _item.setDisableDoubleTap(_tmpDisableDoubleTap);
        final boolean _tmpDisableLoadInAdvance;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDisableLoadInAdvance);
        _tmpDisableLoadInAdvance = _tmp_9 != 0;
        _item.setDisableLoadInAdvance(_tmpDisableLoadInAdvance);
        final boolean _tmpPullout;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPullout);
        _tmpPullout = _tmp_10 != 0;
        _item.setPullout(_tmpPullout);
        final String _tmpCustomUniqueId;
        if (_cursor.isNull(_cursorIndexOfCustomUniqueId)) {
          _tmpCustomUniqueId = null;
        } else {
          _tmpCustomUniqueId = _cursor.getString(_cursorIndexOfCustomUniqueId);
        }
        _item.setCustomUniqueId(_tmpCustomUniqueId);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpCustomArticleId;
        if (_cursor.isNull(_cursorIndexOfCustomArticleId)) {
          _tmpCustomArticleId = null;
        } else {
          _tmpCustomArticleId = _cursor.getString(_cursorIndexOfCustomArticleId);
        }
        _item.setCustomArticleId(_tmpCustomArticleId);
        final boolean _tmpCoralEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCoralEnabled);
        _tmpCoralEnabled = _tmp_11 != 0;
        _item.setCoralEnabled(_tmpCoralEnabled);
        final String _tmpCoralAssetId;
        if (_cursor.isNull(_cursorIndexOfCoralAssetId)) {
          _tmpCoralAssetId = null;
        } else {
          _tmpCoralAssetId = _cursor.getString(_cursorIndexOfCoralAssetId);
        }
        _item.setCoralAssetId(_tmpCoralAssetId);
        final String _tmpCoralPublicUrl;
        if (_cursor.isNull(_cursorIndexOfCoralPublicUrl)) {
          _tmpCoralPublicUrl = null;
        } else {
          _tmpCoralPublicUrl = _cursor.getString(_cursorIndexOfCoralPublicUrl);
        }
        _item.setCoralPublicUrl(_tmpCoralPublicUrl);
        final boolean _tmpCoralCommentsShown;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCoralCommentsShown);
        _tmpCoralCommentsShown = _tmp_12 != 0;
        _item.setCoralCommentsShown(_tmpCoralCommentsShown);
        final boolean _tmpLoadedSafely;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_13 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMediaObjects)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMediaObjects);
        }
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_14));
        final String _tmpMediaObjectsFileName;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsFileName)) {
          _tmpMediaObjectsFileName = null;
        } else {
          _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        }
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsUrl)) {
          _tmpMediaObjectsUrl = null;
        } else {
          _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        }
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        if (_cursor.isNull(_cursorIndexOfPageFileName)) {
          _tmpPageFileName = null;
        } else {
          _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        }
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_15 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_16 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        if (_cursor.isNull(_cursorIndexOfThumbnailFileName)) {
          _tmpThumbnailFileName = null;
        } else {
          _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        }
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        if (_cursor.isNull(_cursorIndexOfThumbsPageId)) {
          _tmpThumbsPageId = null;
        } else {
          _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        }
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        if (_cursor.isNull(_cursorIndexOfViewId)) {
          _tmpViewId = null;
        } else {
          _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        }
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        if (_cursor.isNull(_cursorIndexOfPubGuid)) {
          _tmpPubGuid = null;
        } else {
          _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        }
        // uniqueId is read into the pub guid field here as well, the same way as in the lenient
        // mapper.
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        if (_cursor.isNull(_cursorIndexOfIosPid)) {
          _tmpIosPid = null;
        } else {
          _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        }
        _item.setIosPid(_tmpIosPid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        if (_cursor.isNull(_cursorIndexOfContentDir)) {
          _tmpContentDir = null;
        } else {
          _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        }
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final boolean _tmpBookmarked;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfBookmarked);
        _tmpBookmarked = _tmp_17 != 0;
        _item.setIsBookmarked(_tmpBookmarked);
        final boolean _tmpDownloaded;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_18 != 0;
        _item.setIsDownloaded(_tmpDownloaded);
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final boolean _tmpFromZip;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfFromZip);
        _tmpFromZip = _tmp_19 != 0;
        _item.setIsFromZip(_tmpFromZip);
        final boolean _tmpEncrypted;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfEncrypted);
        _tmpEncrypted = _tmp_20 != 0;
        _item.setIsEncrypted(_tmpEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        // Each fully populated page is appended before the cursor moves on, so list order equals
        // row order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the pooled statement, on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the all-editions bookmark query, restricted to one editionGuid.
  @Override
  public List<TemplatePage> getBookmarksForEdition(final String editionGuid) {
    final String _sql = "SELECT * FROM TemplatePage WHERE `editionGuid`=? AND `isBookmarked`== 1 ORDER BY pageNum";
    // Pooled statement with one argument slot, for the edition id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null editionGuid binds NULL, and `editionGuid`=NULL is never true in SQL. The result is an
    // empty list, not the pages that have no edition.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    // The suspending-transaction check comes after binding and before the query runs. A bad
    // context therefore throws before any cursor is opened, and the pooled statement is not
    // released on that path.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
      final int _cursorIndexOfMAdverts = CursorUtil.getColumnIndexOrThrow(_cursor, "mAdverts");
      final int _cursorIndexOfFullPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullPage");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfOriginalTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateName");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColour");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
      final int _cursorIndexOfIsSectionPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSectionPage");
      final int _cursorIndexOfPuzzles = CursorUtil.getColumnIndexOrThrow(_cursor, "mPuzzles");
      final int _cursorIndexOfHyperlinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mHyperlinks");
      final int _cursorIndexOfAppendToUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appendToUrl");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
      final int _cursorIndexOfDisableDoubleTap = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDoubleTap");
      final int _cursorIndexOfDisableLoadInAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "disableLoadInAdvance");
      final int _cursorIndexOfPullout = CursorUtil.getColumnIndexOrThrow(_cursor, "pullout");
      final int _cursorIndexOfCustomUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUniqueId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCustomArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "customArticleId");
      final int _cursorIndexOfCoralEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "coralEnabled");
      final int _cursorIndexOfCoralAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "coralAssetId");
      final int _cursorIndexOfCoralPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coralPublicUrl");
      final int _cursorIndexOfCoralCommentsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "coralCommentsShown");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      // Each matching row becomes a new TemplatePage, appended in pageNum order.
      final List<TemplatePage> _result = new ArrayList<TemplatePage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplatePage _item;
        _item = new TemplatePage();
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        _item.setSection(_tmpSection);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArticles);
        }
        _item.setArticles(Converters.fromStringToTemplateArticleStubsList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMAdverts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMAdverts);
        }
        _item.setAdverts(Converters.fromStringToTemplateAdvertList(_tmp_1));
        final boolean _tmpFullPage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFullPage);
        _tmpFullPage = _tmp_2 != 0;
        _item.setFullPage(_tmpFullPage);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _item.setPlatformId(_tmpPlatformId);
        final String _tmpOriginalTemplateName;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateName)) {
          _tmpOriginalTemplateName = null;
        } else {
          _tmpOriginalTemplateName = _cursor.getString(_cursorIndexOfOriginalTemplateName);
        }
        _item.setOriginalTemplateName(_tmpOriginalTemplateName);
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpSectionColour;
        if (_cursor.isNull(_cursorIndexOfSectionColour)) {
          _tmpSectionColour = null;
        } else {
          _tmpSectionColour = _cursor.getString(_cursorIndexOfSectionColour);
        }
        _item.setSectionColour(_tmpSectionColour);
        final int _tmpOrderBy;
        _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSectionPage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIsSectionPage);
        }
        _item.setIsSectionPage(Converters.fromStringToSectionEnum(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPuzzles)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPuzzles);
        }
        _item.setPuzzles(Converters.fromStringToTemplatePuzzleList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHyperlinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfHyperlinks);
        }
        _item.setHyperlinks(Converters.fromStringToList(_tmp_5));
        final String _tmpAppendToUrl;
        if (_cursor.isNull(_cursorIndexOfAppendToUrl)) {
          _tmpAppendToUrl = null;
        } else {
          _tmpAppendToUrl = _cursor.getString(_cursorIndexOfAppendToUrl);
        }
        _item.setAppendToUrl(_tmpAppendToUrl);
        final boolean _tmpExternal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
        _tmpExternal = _tmp_6 != 0;
        _item.setExternal(_tmpExternal);
        final boolean _tmpInteractive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInteractive);
        _tmpInteractive = _tmp_7 != 0;
        _item.setInteractive(_tmpInteractive);
        final boolean _tmpDisableDoubleTap;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDisableDoubleTap);
        _tmpDisableDoubleTap = _tmp_8 != 0;
        _item.setDisableDoubleTap(_tmpDisableDoubleTap);
        final boolean _tmpDisableLoadInAdvance;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDisableLoadInAdvance);
        _tmpDisableLoadInAdvance = _tmp_9 != 0;
        _item.setDisableLoadInAdvance(_tmpDisableLoadInAdvance);
        final boolean _tmpPullout;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPullout);
        _tmpPullout = _tmp_10 != 0;
        _item.setPullout(_tmpPullout);
        final String _tmpCustomUniqueId;
        if (_cursor.isNull(_cursorIndexOfCustomUniqueId)) {
          _tmpCustomUniqueId = null;
        } else {
          _tmpCustomUniqueId = _cursor.getString(_cursorIndexOfCustomUniqueId);
        }
        _item.setCustomUniqueId(_tmpCustomUniqueId);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpCustomArticleId;
        if (_cursor.isNull(_cursorIndexOfCustomArticleId)) {
          _tmpCustomArticleId = null;
        } else {
          _tmpCustomArticleId = _cursor.getString(_cursorIndexOfCustomArticleId);
        }
        _item.setCustomArticleId(_tmpCustomArticleId);
        final boolean _tmpCoralEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCoralEnabled);
        _tmpCoralEnabled = _tmp_11 != 0;
        _item.setCoralEnabled(_tmpCoralEnabled);
        final String _tmpCoralAssetId;
        if (_cursor.isNull(_cursorIndexOfCoralAssetId)) {
          _tmpCoralAssetId = null;
        } else {
          _tmpCoralAssetId = _cursor.getString(_cursorIndexOfCoralAssetId);
        }
        _item.setCoralAssetId(_tmpCoralAssetId);
        final String _tmpCoralPublicUrl;
        if (_cursor.isNull(_cursorIndexOfCoralPublicUrl)) {
          _tmpCoralPublicUrl = null;
        } else {
          _tmpCoralPublicUrl = _cursor.getString(_cursorIndexOfCoralPublicUrl);
        }
        _item.setCoralPublicUrl(_tmpCoralPublicUrl);
        final boolean _tmpCoralCommentsShown;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCoralCommentsShown);
        _tmpCoralCommentsShown = _tmp_12 != 0;
        _item.setCoralCommentsShown(_tmpCoralCommentsShown);
        final boolean _tmpLoadedSafely;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_13 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMediaObjects)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMediaObjects);
        }
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_14));
        final String _tmpMediaObjectsFileName;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsFileName)) {
          _tmpMediaObjectsFileName = null;
        } else {
          _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        }
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsUrl)) {
          _tmpMediaObjectsUrl = null;
        } else {
          _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        }
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        if (_cursor.isNull(_cursorIndexOfPageFileName)) {
          _tmpPageFileName = null;
        } else {
          _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        }
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_15 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_16 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        if (_cursor.isNull(_cursorIndexOfThumbnailFileName)) {
          _tmpThumbnailFileName = null;
        } else {
          _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        }
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        if (_cursor.isNull(_cursorIndexOfThumbsPageId)) {
          _tmpThumbsPageId = null;
        } else {
          _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        }
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        if (_cursor.isNull(_cursorIndexOfViewId)) {
          _tmpViewId = null;
        } else {
          _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        }
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        if (_cursor.isNull(_cursorIndexOfPubGuid)) {
          _tmpPubGuid = null;
        } else {
          _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        }
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        if (_cursor.isNull(_cursorIndexOfIosPid)) {
          _tmpIosPid = null;
        } else {
          _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        }
        _item.setIosPid(_tmpIosPid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        if (_cursor.isNull(_cursorIndexOfContentDir)) {
          _tmpContentDir = null;
        } else {
          _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        }
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final boolean _tmpBookmarked;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfBookmarked);
        _tmpBookmarked = _tmp_17 != 0;
        _item.setIsBookmarked(_tmpBookmarked);
        final boolean _tmpDownloaded;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_18 != 0;
        _item.setIsDownloaded(_tmpDownloaded);
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final boolean _tmpFromZip;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfFromZip);
        _tmpFromZip = _tmp_19 != 0;
        _item.setIsFromZip(_tmpFromZip);
        final boolean _tmpEncrypted;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfEncrypted);
        _tmpEncrypted = _tmp_20 != 0;
        _item.setIsEncrypted(_tmpEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled statement released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the superclass's list of LiveData objects, built inside one transaction. LiveData is
  // used as a raw type, so the value type of each element is not checked at compile time.
  @Override
  public List<LiveData> getDistinctPages(final String editionGuid,
      final String level) {
    __db.beginTransaction();
    try {
      List<LiveData> _result = super.getDistinctPages(editionGuid,level);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Maps every row of a caller-built query with the lenient mapper, in the order the query returns
  // them. An empty result gives an empty list. No transaction is opened, so these reads are not
  // grouped with anything else.
  @Override
  List<TemplatePage> getList(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<TemplatePage> _result = new ArrayList<TemplatePage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplatePage _item;
        _item = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentTemplateTemplatePage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns a LiveData holding the first row of a caller-built query, or null when there is none.
  // The query re-runs whenever Room reports a change to any of the seven named tables while the
  // LiveData has an active observer. A write to a related table therefore refreshes it too, even
  // if no TemplatePage row changed.
  @Override
  LiveData getLive(final SupportSQLiteQuery _internalQuery) {
    final String _tableName = "ReaderEdition";
    final String _tableName_1 = "ReaderPage";
    final String _tableName_2 = "PopupPage";
    final String _tableName_3 = "TemplatePage";
    final String _tableName_4 = "TemplateEdition";
    final String _tableName_5 = "TemplateSection";
    final String _tableName_6 = "TemplatePullout";
    // false means the callable is not wrapped in a transaction. The callable runs on Room's query
    // executor, not on the thread that called getLive.
    return __db.getInvalidationTracker().createLiveData(new String[]{_tableName,_tableName_1,_tableName_2,_tableName_3,_tableName_4,_tableName_5,_tableName_6}, false, new Callable<TemplatePage>() {
      @Override
      public TemplatePage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Each re-run opens a fresh cursor, maps only its first row and closes the cursor again.
          return _cursor.moveToFirst() ? (__entityCursorConverter_comSollarioReaderSdkComponentObjectContentTemplateTemplatePage(_cursor)) : null;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Works like getLive but emits the full mapped list. It watches six tables, and TemplatePullout
  // is not among them, so a change to that table alone does not trigger a re-query here.
  @Override
  LiveData getLiveList(final SupportSQLiteQuery _internalQuery) {
    final String _tableName = "ReaderEdition";
    final String _tableName_1 = "ReaderPage";
    final String _tableName_2 = "PopupPage";
    final String _tableName_3 = "TemplatePage";
    final String _tableName_4 = "TemplateEdition";
    final String _tableName_5 = "TemplateSection";
    return __db.getInvalidationTracker().createLiveData(new String[]{_tableName,_tableName_1,_tableName_2,_tableName_3,_tableName_4,_tableName_5}, false, new Callable<List<TemplatePage>>() {
      @Override
      public List<TemplatePage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // A new list is built on every re-run, so observers receive a fresh object each time. An
          // empty result emits an empty list rather than null.
          final List<TemplatePage> _result = new ArrayList<TemplatePage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplatePage _item;
            _item = __entityCursorConverter_comSollarioReaderSdkComponentObjectContentTemplateTemplatePage(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Runs the superclass getPages in one transaction and returns its list only after the
  // transaction is marked successful.
  @Override
  public List<TemplatePage> getPages(String editionGuid, final String level, final boolean isFullPage) {
    __db.beginTransaction();
    try {
      List<TemplatePage> _result = super.getPages(editionGuid, level,isFullPage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all pages of one edition, ordered by pageNum, mapped with strict column lookup.
  @Override
  public List<TemplatePage> getTemplatePagesByEditionGuid(final String editionGuid) {
    // Unlike the bookmark queries, there is no isBookmarked filter, so every page of the edition
    // is returned.
    final String _sql = "SELECT * FROM TemplatePage WHERE `editionGuid`=? ORDER BY pageNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null editionGuid matches no row, because comparing with NULL is never true, so the caller
    // gets an empty list.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
      final int _cursorIndexOfMAdverts = CursorUtil.getColumnIndexOrThrow(_cursor, "mAdverts");
      final int _cursorIndexOfFullPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullPage");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfOriginalTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateName");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColour");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
      final int _cursorIndexOfIsSectionPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSectionPage");
      final int _cursorIndexOfPuzzles = CursorUtil.getColumnIndexOrThrow(_cursor, "mPuzzles");
      final int _cursorIndexOfHyperlinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mHyperlinks");
      final int _cursorIndexOfAppendToUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appendToUrl");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
      final int _cursorIndexOfDisableDoubleTap = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDoubleTap");
      final int _cursorIndexOfDisableLoadInAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "disableLoadInAdvance");
      final int _cursorIndexOfPullout = CursorUtil.getColumnIndexOrThrow(_cursor, "pullout");
      final int _cursorIndexOfCustomUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "customUniqueId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCustomArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "customArticleId");
      final int _cursorIndexOfCoralEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "coralEnabled");
      final int _cursorIndexOfCoralAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "coralAssetId");
      final int _cursorIndexOfCoralPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coralPublicUrl");
      final int _cursorIndexOfCoralCommentsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "coralCommentsShown");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      // Pre-sized from the row count and filled in cursor order.
      final List<TemplatePage> _result = new ArrayList<TemplatePage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplatePage _item;
        _item = new TemplatePage();
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        _item.setSection(_tmpSection);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArticles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArticles);
        }
        _item.setArticles(Converters.fromStringToTemplateArticleStubsList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMAdverts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMAdverts);
        }
        _item.setAdverts(Converters.fromStringToTemplateAdvertList(_tmp_1));
        final boolean _tmpFullPage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFullPage);
        _tmpFullPage = _tmp_2 != 0;
        _item.setFullPage(_tmpFullPage);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _item.setPlatformId(_tmpPlatformId);
        final String _tmpOriginalTemplateName;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateName)) {
          _tmpOriginalTemplateName = null;
        } else {
          _tmpOriginalTemplateName = _cursor.getString(_cursorIndexOfOriginalTemplateName);
        }
        _item.setOriginalTemplateName(_tmpOriginalTemplateName);
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpSectionColour;
        if (_cursor.isNull(_cursorIndexOfSectionColour)) {
          _tmpSectionColour = null;
        } else {
          _tmpSectionColour = _cursor.getString(_cursorIndexOfSectionColour);
        }
        _item.setSectionColour(_tmpSectionColour);
        final int _tmpOrderBy;
        _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSectionPage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIsSectionPage);
        }
        _item.setIsSectionPage(Converters.fromStringToSectionEnum(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPuzzles)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPuzzles);
        }
        _item.setPuzzles(Converters.fromStringToTemplatePuzzleList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHyperlinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfHyperlinks);
        }
        _item.setHyperlinks(Converters.fromStringToList(_tmp_5));
        final String _tmpAppendToUrl;
        if (_cursor.isNull(_cursorIndexOfAppendToUrl)) {
          _tmpAppendToUrl = null;
        } else {
          _tmpAppendToUrl = _cursor.getString(_cursorIndexOfAppendToUrl);
        }
        _item.setAppendToUrl(_tmpAppendToUrl);
        final boolean _tmpExternal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
        _tmpExternal = _tmp_6 != 0;
        _item.setExternal(_tmpExternal);
        final boolean _tmpInteractive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInteractive);
        _tmpInteractive = _tmp_7 != 0;
        _item.setInteractive(_tmpInteractive);
        final boolean _tmpDisableDoubleTap;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDisableDoubleTap);
        _tmpDisableDoubleTap = _tmp_8 != 0;
        _item.setDisableDoubleTap(_tmpDisableDoubleTap);
        final boolean _tmpDisableLoadInAdvance;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDisableLoadInAdvance);
        _tmpDisableLoadInAdvance = _tmp_9 != 0;
        _item.setDisableLoadInAdvance(_tmpDisableLoadInAdvance);
        final boolean _tmpPullout;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPullout);
        _tmpPullout = _tmp_10 != 0;
        _item.setPullout(_tmpPullout);
        final String _tmpCustomUniqueId;
        if (_cursor.isNull(_cursorIndexOfCustomUniqueId)) {
          _tmpCustomUniqueId = null;
        } else {
          _tmpCustomUniqueId = _cursor.getString(_cursorIndexOfCustomUniqueId);
        }
        _item.setCustomUniqueId(_tmpCustomUniqueId);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpCustomArticleId;
        if (_cursor.isNull(_cursorIndexOfCustomArticleId)) {
          _tmpCustomArticleId = null;
        } else {
          _tmpCustomArticleId = _cursor.getString(_cursorIndexOfCustomArticleId);
        }
        _item.setCustomArticleId(_tmpCustomArticleId);
        final boolean _tmpCoralEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCoralEnabled);
        _tmpCoralEnabled = _tmp_11 != 0;
        _item.setCoralEnabled(_tmpCoralEnabled);
        final String _tmpCoralAssetId;
        if (_cursor.isNull(_cursorIndexOfCoralAssetId)) {
          _tmpCoralAssetId = null;
        } else {
          _tmpCoralAssetId = _cursor.getString(_cursorIndexOfCoralAssetId);
        }
        _item.setCoralAssetId(_tmpCoralAssetId);
        final String _tmpCoralPublicUrl;
        if (_cursor.isNull(_cursorIndexOfCoralPublicUrl)) {
          _tmpCoralPublicUrl = null;
        } else {
          _tmpCoralPublicUrl = _cursor.getString(_cursorIndexOfCoralPublicUrl);
        }
        _item.setCoralPublicUrl(_tmpCoralPublicUrl);
        final boolean _tmpCoralCommentsShown;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCoralCommentsShown);
        _tmpCoralCommentsShown = _tmp_12 != 0;
        _item.setCoralCommentsShown(_tmpCoralCommentsShown);
        final boolean _tmpLoadedSafely;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_13 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMediaObjects)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMediaObjects);
        }
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_14));
        final String _tmpMediaObjectsFileName;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsFileName)) {
          _tmpMediaObjectsFileName = null;
        } else {
          _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        }
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        if (_cursor.isNull(_cursorIndexOfMediaObjectsUrl)) {
          _tmpMediaObjectsUrl = null;
        } else {
          _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        }
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        if (_cursor.isNull(_cursorIndexOfPageFileName)) {
          _tmpPageFileName = null;
        } else {
          _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        }
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_15 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_16 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        if (_cursor.isNull(_cursorIndexOfThumbnailFileName)) {
          _tmpThumbnailFileName = null;
        } else {
          _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        }
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        if (_cursor.isNull(_cursorIndexOfThumbsPageId)) {
          _tmpThumbsPageId = null;
        } else {
          _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        }
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        if (_cursor.isNull(_cursorIndexOfViewId)) {
          _tmpViewId = null;
        } else {
          _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        }
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        if (_cursor.isNull(_cursorIndexOfPubGuid)) {
          _tmpPubGuid = null;
        } else {
          _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        }
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        if (_cursor.isNull(_cursorIndexOfIosPid)) {
          _tmpIosPid = null;
        } else {
          _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        }
        _item.setIosPid(_tmpIosPid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        if (_cursor.isNull(_cursorIndexOfContentDir)) {
          _tmpContentDir = null;
        } else {
          _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        }
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final boolean _tmpBookmarked;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfBookmarked);
        _tmpBookmarked = _tmp_17 != 0;
        _item.setIsBookmarked(_tmpBookmarked);
        final boolean _tmpDownloaded;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_18 != 0;
        _item.setIsDownloaded(_tmpDownloaded);
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final boolean _tmpFromZip;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfFromZip);
        _tmpFromZip = _tmp_19 != 0;
        _item.setIsFromZip(_tmpFromZip);
        final boolean _tmpEncrypted;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfEncrypted);
        _tmpEncrypted = _tmp_20 != 0;
        _item.setIsEncrypted(_tmpEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        _result.add(_item);
      }
      // The list is complete once the cursor is exhausted and is returned before the finally block
      // closes the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the superclass insertPages in one transaction, so if it fails part way the pages it
  // already wrote are rolled back. The parameter accepts lists of any TemplatePage subtype.
  @Override
  public void insertPages(final List<? extends TemplatePage> templatePages) {
    __db.beginTransaction();
    try {
      super.insertPages(templatePages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Turns the first column of the first row of the query passed in into a boolean, the same way as
  // the boolean delete method: non-zero is true, and zero or no rows is false. Example: a query
  // selecting isBookmarked for a page stored with 1 gives true.
  @Override
  public boolean isBookmarkedQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final boolean _result;
      // An empty result is treated as not bookmarked instead of throwing.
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
}
