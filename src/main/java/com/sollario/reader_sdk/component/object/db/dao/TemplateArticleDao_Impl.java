/*
 * Stores TemplateArticle objects in the TemplateArticle table of a Room database and reads them
 * back. The constructor builds four statement adapters around one shared RoomDatabase: an insert
 * that skips conflicting rows, a delete keyed on articleGuid, an update-or-replace keyed on
 * articleGuid, and an upsert that pairs a plain insert with a plain update. Every write method
 * wraps one adapter call in its own transaction, so a failure partway through a list rolls back
 * the whole list. The two read methods run SELECT queries and turn each cursor row into a new
 * TemplateArticle. On the way back, the images and videos text columns pass through Converters,
 * and the stored 0/1 integer becomes the dropcaps flag.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.template.TemplateArticle;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO in which every SQL string, bind position and cursor column name is a fixed literal,
 * so each must stay in step with the TemplateArticle table schema and with one another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateArticleDao_Impl extends TemplateArticleDao {
  // Database that every adapter and query runs against; the write methods also begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Binds a whole entity into INSERT OR IGNORE; used by both insert overloads.
  private final EntityInsertionAdapter __insertionAdapterOfTemplateArticle;

  // Binds only articleGuid into a keyed DELETE; used by both delete overloads.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTemplateArticle;

  // Insert-then-update pair used by both upsert overloads.
  private final EntityUpsertionAdapter __upsertionAdapterOfTemplateArticle;

  // Binds all columns plus the articleGuid key into UPDATE OR REPLACE; used by both replace
  // overloads.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTemplateArticle;

  // Builds each adapter once against the same __db, so all of them share its connection and its
  // transactions.
  public TemplateArticleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose SQL and bind logic are reused for every insert call, one entity at a
    // time.
    this.__insertionAdapterOfTemplateArticle = new EntityInsertionAdapter<TemplateArticle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a row that would break a constraint on the table, such as an existing
        // key, is skipped without raising an error. The order of the column list fixes the 1-based
        // bind positions used below.
        return "INSERT OR IGNORE INTO `TemplateArticle` (`byline`,`images`,`videos`,`headline`,`uniqueId`,`shareLink`,`dateCreated`,`description`,`subHeadline`,`label`,`shortHeadline`,`articleTemplate`,`textDescription`,`descriptionNoScript`,`editionGuid`,`sectionColour`,`orderInSection`,`publishDatetime`,`author`,`authoremail`,`dropcapsDisabled`,`sectionName`,`articleGuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 placeholders in column-list order, so position n must match the n-th column
      // named in createQuery; for example, byline is 1 and articleGuid is 23.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final TemplateArticle entity) {
        // Each nullable value gets bindNull instead, because bindString rejects a null argument.
        if (entity.getByline() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getByline());
        }
        // Images are stored in one text column. Converters turns the list into a String, and a
        // null result is written as SQL NULL rather than as text.
        final String _tmp = Converters.fromTemplateImageListToString(entity.getImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // Videos use the same list-to-text conversion as images, in their own column.
        final String _tmp_1 = Converters.fromTemplateVideoListToString(entity.getVideos());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadline());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShareLink());
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateCreated());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getSubHeadline() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubHeadline());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLabel());
        }
        if (entity.getShortHeadline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShortHeadline());
        }
        if (entity.getArticleTemplate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getArticleTemplate());
        }
        if (entity.getTextDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextDescription());
        }
        if (entity.getDescriptionNoScript() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescriptionNoScript());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEditionGuid());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSectionColour());
        }
        // orderInSection has no null branch, so a number is always written. The read methods get
        // it back with getInt.
        statement.bindLong(17, entity.getOrderInSection());
        if (entity.getPublishDatetime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPublishDatetime());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAuthor());
        }
        if (entity.getAuthoremail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAuthoremail());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp_2 = entity.isDropcapsDisabled() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getSectionName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSectionName());
        }
        // articleGuid is bound last because it is last in the column list. It is also the key that
        // the delete and update statements match on.
        if (entity.getArticleGuid() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getArticleGuid());
        }
      }
    };
    // Deletes the row whose articleGuid equals the entity's; no other field of the entity is read.
    this.__deletionAdapterOfTemplateArticle = new EntityDeletionOrUpdateAdapter<TemplateArticle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is only one placeholder, so bind fills position 1 only. An entity with no stored
        // row deletes nothing and raises no error.
        return "DELETE FROM `TemplateArticle` WHERE `articleGuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final TemplateArticle entity) {
        // With a null articleGuid the test becomes articleGuid = NULL, which is never true in SQL,
        // so no row is deleted.
        if (entity.getArticleGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getArticleGuid());
        }
      }
    };
    // Overwrites every column of the row matched by articleGuid with the entity's current values.
    this.__updateAdapterOfTemplateArticle = new EntityDeletionOrUpdateAdapter<TemplateArticle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Holds 24 placeholders: 23 for the SET list, in the same order as the insert column list,
        // then one for the WHERE key. OR REPLACE means that if the new values clash with a unique
        // key of another row, that other row is deleted so the update can go through. An entity
        // whose articleGuid matches no row changes nothing.
        return "UPDATE OR REPLACE `TemplateArticle` SET `byline` = ?,`images` = ?,`videos` = ?,`headline` = ?,`uniqueId` = ?,`shareLink` = ?,`dateCreated` = ?,`description` = ?,`subHeadline` = ?,`label` = ?,`shortHeadline` = ?,`articleTemplate` = ?,`textDescription` = ?,`descriptionNoScript` = ?,`editionGuid` = ?,`sectionColour` = ?,`orderInSection` = ?,`publishDatetime` = ?,`author` = ?,`authoremail` = ?,`dropcapsDisabled` = ?,`sectionName` = ?,`articleGuid` = ? WHERE `articleGuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final TemplateArticle entity) {
        if (entity.getByline() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getByline());
        }
        final String _tmp = Converters.fromTemplateImageListToString(entity.getImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromTemplateVideoListToString(entity.getVideos());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadline());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShareLink());
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateCreated());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getSubHeadline() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubHeadline());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLabel());
        }
        if (entity.getShortHeadline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShortHeadline());
        }
        if (entity.getArticleTemplate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getArticleTemplate());
        }
        if (entity.getTextDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextDescription());
        }
        if (entity.getDescriptionNoScript() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescriptionNoScript());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEditionGuid());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSectionColour());
        }
        statement.bindLong(17, entity.getOrderInSection());
        if (entity.getPublishDatetime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPublishDatetime());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAuthor());
        }
        if (entity.getAuthoremail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAuthoremail());
        }
        final int _tmp_2 = entity.isDropcapsDisabled() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getSectionName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSectionName());
        }
        // Position 23 is the SET value for articleGuid. It comes from the same getter as the key
        // at 24, so this statement never moves a row to a new articleGuid.
        if (entity.getArticleGuid() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getArticleGuid());
        }
        // Position 24 is the WHERE key. As with delete, a null key matches no row.
        if (entity.getArticleGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getArticleGuid());
        }
      }
    };
    // Upsert: the first adapter tries a plain INSERT, and if that fails on a unique-constraint
    // violation, the second adapter runs an UPDATE for the same entity instead. Both bind the
    // entity the same way as the adapters above.
    this.__upsertionAdapterOfTemplateArticle = new EntityUpsertionAdapter<TemplateArticle>(new EntityInsertionAdapter<TemplateArticle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the insert adapter, this has no OR IGNORE. A conflict must raise an error so the
        // upsert can see it and switch to the update.
        return "INSERT INTO `TemplateArticle` (`byline`,`images`,`videos`,`headline`,`uniqueId`,`shareLink`,`dateCreated`,`description`,`subHeadline`,`label`,`shortHeadline`,`articleTemplate`,`textDescription`,`descriptionNoScript`,`editionGuid`,`sectionColour`,`orderInSection`,`publishDatetime`,`author`,`authoremail`,`dropcapsDisabled`,`sectionName`,`articleGuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final TemplateArticle entity) {
        if (entity.getByline() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getByline());
        }
        final String _tmp = Converters.fromTemplateImageListToString(entity.getImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromTemplateVideoListToString(entity.getVideos());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadline());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShareLink());
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateCreated());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getSubHeadline() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubHeadline());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLabel());
        }
        if (entity.getShortHeadline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShortHeadline());
        }
        if (entity.getArticleTemplate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getArticleTemplate());
        }
        if (entity.getTextDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextDescription());
        }
        if (entity.getDescriptionNoScript() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescriptionNoScript());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEditionGuid());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSectionColour());
        }
        statement.bindLong(17, entity.getOrderInSection());
        if (entity.getPublishDatetime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPublishDatetime());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAuthor());
        }
        if (entity.getAuthoremail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAuthoremail());
        }
        final int _tmp_2 = entity.isDropcapsDisabled() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getSectionName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSectionName());
        }
        if (entity.getArticleGuid() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getArticleGuid());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TemplateArticle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain UPDATE without OR REPLACE, matching on the same articleGuid key; it runs only
        // after the insert above has hit an existing row.
        return "UPDATE `TemplateArticle` SET `byline` = ?,`images` = ?,`videos` = ?,`headline` = ?,`uniqueId` = ?,`shareLink` = ?,`dateCreated` = ?,`description` = ?,`subHeadline` = ?,`label` = ?,`shortHeadline` = ?,`articleTemplate` = ?,`textDescription` = ?,`descriptionNoScript` = ?,`editionGuid` = ?,`sectionColour` = ?,`orderInSection` = ?,`publishDatetime` = ?,`author` = ?,`authoremail` = ?,`dropcapsDisabled` = ?,`sectionName` = ?,`articleGuid` = ? WHERE `articleGuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final TemplateArticle entity) {
        if (entity.getByline() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getByline());
        }
        final String _tmp = Converters.fromTemplateImageListToString(entity.getImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromTemplateVideoListToString(entity.getVideos());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadline());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShareLink());
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateCreated());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getSubHeadline() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubHeadline());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLabel());
        }
        if (entity.getShortHeadline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShortHeadline());
        }
        if (entity.getArticleTemplate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getArticleTemplate());
        }
        if (entity.getTextDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTextDescription());
        }
        if (entity.getDescriptionNoScript() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescriptionNoScript());
        }
        if (entity.getEditionGuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEditionGuid());
        }
        if (entity.getSectionColour() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSectionColour());
        }
        statement.bindLong(17, entity.getOrderInSection());
        if (entity.getPublishDatetime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPublishDatetime());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAuthor());
        }
        if (entity.getAuthoremail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAuthoremail());
        }
        final int _tmp_2 = entity.isDropcapsDisabled() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getSectionName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSectionName());
        }
        // As in the replace adapter, positions 23 and 24 both take articleGuid, so the SET leaves
        // the key unchanged.
        if (entity.getArticleGuid() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getArticleGuid());
        }
        if (entity.getArticleGuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getArticleGuid());
        }
      }
    });
  }

  // Empty because Converters is only called through static methods here, so no converter object
  // has to be supplied to the database for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes one entity by articleGuid inside its own transaction; a missing row is not an error.
  @Override
  public void delete(final TemplateArticle templateArticle) {
    // Throws if this blocking call is made from inside a suspending (coroutine) transaction, where
    // a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the adapter call atomic and lets a thrown exception undo it.
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateArticle.handle(templateArticle);
      // Success is marked only after handle returns. If handle throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if it was marked successful, so it is never
      // left open on the connection.
      __db.endTransaction();
    }
  }

  // Inserts the entity, or updates the existing row if the insert hits a unique key, in one
  // transaction. Nothing is returned, so the caller cannot tell which path ran.
  @Override
  public void upsert(final TemplateArticle templateArticle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the insert and catches only a unique-constraint failure before running
      // the update. Any other error propagates and rolls back the transaction.
      __upsertionAdapterOfTemplateArticle.upsert(templateArticle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row id of the new row. Because the statement is INSERT OR IGNORE, a
  // conflicting entity is skipped and, on Android, the returned id is -1.
  @Override
  public long insert(final TemplateArticle templateArticle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity into the shared INSERT statement, executes it and reads back the last
      // inserted row id.
      final long _result = __insertionAdapterOfTemplateArticle.insertAndReturnId(templateArticle);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, whose endTransaction commits because
      // success was already set.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Only updates the stored row with the same articleGuid. An entity with no matching row is not
  // written at all.
  @Override
  public void replace(final TemplateArticle templateArticle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here.
      __updateAdapterOfTemplateArticle.handle(templateArticle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by articleGuid within one transaction, so either every delete in the list
  // takes effect or, if one throws, none does.
  @Override
  public void delete(final List<TemplateArticle> templateArticles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled DELETE is re-bound and run once per list element.
      __deletionAdapterOfTemplateArticle.handleMultiple(templateArticles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts each entity in list order under one transaction. Any failure other than the unique
  // conflict that the upsert handles rolls back the whole list.
  @Override
  public void upsert(final List<TemplateArticle> templateArticles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list form repeats the insert-or-update step for each element in turn.
      __upsertionAdapterOfTemplateArticle.upsert(templateArticles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts each entity and returns its row id at the same position as the list element. With OR
  // IGNORE, a skipped conflicting entity gets -1 at its position while the others are still
  // written.
  @NonNull
  @Override
  public long[] insert(final List<TemplateArticle> templateArticles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One shared INSERT is re-bound per element, and the array has the same length as the list;
      // for example, a list of 3 gives a long[3].
      final long[] _result = __insertionAdapterOfTemplateArticle.insertAndReturnIdsArray(templateArticles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row by articleGuid in one transaction. List elements with no matching
  // row are passed over without error.
  @Override
  public void replace(final List<TemplateArticle> templateArticles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the changed-row counts over the list, but that total is dropped
      // here.
      __updateAdapterOfTemplateArticle.handleMultiple(templateArticles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row into a new TemplateArticle. An empty table gives an empty list, never null.
  @NonNull
  @Override
  public List<TemplateArticle> getAllArticlesUnordered() {
    // There is no WHERE or ORDER BY, so this reads the whole table in no guaranteed order.
    final String _sql = "SELECT * FROM TemplateArticle";
    // Borrows a pooled query object with 0 bound arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor into memory first,
    // so the cursor must be fully read and closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here rather than yielding wrong data. Because of SELECT *, the lookup does not depend on
      // the table's column order.
      final int _cursorIndexOfByline = CursorUtil.getColumnIndexOrThrow(_cursor, "byline");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeadline");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfShortHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "shortHeadline");
      final int _cursorIndexOfArticleTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTemplate");
      final int _cursorIndexOfTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textDescription");
      final int _cursorIndexOfDescriptionNoScript = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionNoScript");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColour");
      final int _cursorIndexOfOrderInSection = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInSection");
      final int _cursorIndexOfPublishDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDatetime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthoremail = CursorUtil.getColumnIndexOrThrow(_cursor, "authoremail");
      final int _cursorIndexOfDropcapsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "dropcapsDisabled");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfArticleGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "articleGuid");
      // Sized to the row count up front so the list need not grow while rows are added.
      final List<TemplateArticle> _result = new ArrayList<TemplateArticle>(_cursor.getCount());
      // Each row becomes a fresh object. A column holding NULL leaves the matching property null
      // instead of reading a value.
      while (_cursor.moveToNext()) {
        final TemplateArticle _item;
        _item = new TemplateArticle();
        final String _tmpByline;
        if (_cursor.isNull(_cursorIndexOfByline)) {
          _tmpByline = null;
        } else {
          _tmpByline = _cursor.getString(_cursorIndexOfByline);
        }
        _item.setByline(_tmpByline);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        // Images come back through the reverse conversion; what a null string turns into is
        // decided by Converters.
        _item.setImages(Converters.fromStringToTemplateImageList(_tmpImages));
        final String _tmpVideos;
        if (_cursor.isNull(_cursorIndexOfVideos)) {
          _tmpVideos = null;
        } else {
          _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        }
        // Videos follow the same text-to-list conversion as images, each from its own column.
        _item.setVideos(Converters.fromStringToTemplateVideoList(_tmpVideos));
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        _item.setHeadline(_tmpHeadline);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        _item.setShareLink(_tmpShareLink);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubHeadline;
        if (_cursor.isNull(_cursorIndexOfSubHeadline)) {
          _tmpSubHeadline = null;
        } else {
          _tmpSubHeadline = _cursor.getString(_cursorIndexOfSubHeadline);
        }
        _item.setSubHeadline(_tmpSubHeadline);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpShortHeadline;
        if (_cursor.isNull(_cursorIndexOfShortHeadline)) {
          _tmpShortHeadline = null;
        } else {
          _tmpShortHeadline = _cursor.getString(_cursorIndexOfShortHeadline);
        }
        _item.setShortHeadline(_tmpShortHeadline);
        final String _tmpArticleTemplate;
        if (_cursor.isNull(_cursorIndexOfArticleTemplate)) {
          _tmpArticleTemplate = null;
        } else {
          _tmpArticleTemplate = _cursor.getString(_cursorIndexOfArticleTemplate);
        }
        _item.setArticleTemplate(_tmpArticleTemplate);
        final String _tmpTextDescription;
        if (_cursor.isNull(_cursorIndexOfTextDescription)) {
          _tmpTextDescription = null;
        } else {
          _tmpTextDescription = _cursor.getString(_cursorIndexOfTextDescription);
        }
        _item.setTextDescription(_tmpTextDescription);
        final String _tmpDescriptionNoScript;
        if (_cursor.isNull(_cursorIndexOfDescriptionNoScript)) {
          _tmpDescriptionNoScript = null;
        } else {
          _tmpDescriptionNoScript = _cursor.getString(_cursorIndexOfDescriptionNoScript);
        }
        _item.setDescriptionNoScript(_tmpDescriptionNoScript);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpSectionColour;
        if (_cursor.isNull(_cursorIndexOfSectionColour)) {
          _tmpSectionColour = null;
        } else {
          _tmpSectionColour = _cursor.getString(_cursorIndexOfSectionColour);
        }
        _item.setSectionColour(_tmpSectionColour);
        final int _tmpOrderInSection;
        // orderInSection has no null check and is read straight as an int.
        _tmpOrderInSection = _cursor.getInt(_cursorIndexOfOrderInSection);
        _item.setOrderInSection(_tmpOrderInSection);
        final String _tmpPublishDatetime;
        if (_cursor.isNull(_cursorIndexOfPublishDatetime)) {
          _tmpPublishDatetime = null;
        } else {
          _tmpPublishDatetime = _cursor.getString(_cursorIndexOfPublishDatetime);
        }
        _item.setPublishDatetime(_tmpPublishDatetime);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAuthoremail;
        if (_cursor.isNull(_cursorIndexOfAuthoremail)) {
          _tmpAuthoremail = null;
        } else {
          _tmpAuthoremail = _cursor.getString(_cursorIndexOfAuthoremail);
        }
        _item.setAuthoremail(_tmpAuthoremail);
        final boolean _tmpDropcapsDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDropcapsDisabled);
        // Any nonzero stored value counts as true; for example, 1 gives true and 0 gives false.
        _tmpDropcapsDisabled = _tmp != 0;
        _item.setDropcapsDisabled(_tmpDropcapsDisabled);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _item.setSectionName(_tmpSectionName);
        final String _tmpArticleGuid;
        if (_cursor.isNull(_cursorIndexOfArticleGuid)) {
          _tmpArticleGuid = null;
        } else {
          _tmpArticleGuid = _cursor.getString(_cursorIndexOfArticleGuid);
        }
        _item.setArticleGuid(_tmpArticleGuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if a mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the rows whose articleGuid is in the given list, using one query with one placeholder
  // per list element. The result order is not tied to the input order, and a guid that matches
  // nothing is simply absent.
  @NonNull
  @Override
  public List<TemplateArticle> getArticlesUnordered(List<String> articleGuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is filled with placeholders, never with the guid text itself, so the guids
    // travel as bound values.
    _stringBuilder.append("SELECT * FROM TemplateArticle WHERE `articleGuid` in (");
    // An empty list yields "in ()", which SQLite accepts as an empty set, so the result is an
    // empty list. A null list throws here.
    final int _inputSize = articleGuids.size();
    // Appends one placeholder per element, comma-separated; for example, 3 guids give "in
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per guid, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the guids to positions 1 to n in list order. A null element binds NULL, which matches
    // no row in an IN test. A repeated guid just fills another placeholder, and its matching row
    // still comes back once.
    for (String _item : articleGuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Placed after binding and before the query runs, so a call inside a suspending transaction
    // fails before any database work.
    __db.assertNotSuspendingTransaction();
    // As in getAllArticlesUnordered, the cursor is not copied, so it is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfByline = CursorUtil.getColumnIndexOrThrow(_cursor, "byline");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeadline");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfShortHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "shortHeadline");
      final int _cursorIndexOfArticleTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTemplate");
      final int _cursorIndexOfTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textDescription");
      final int _cursorIndexOfDescriptionNoScript = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionNoScript");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfSectionColour = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColour");
      final int _cursorIndexOfOrderInSection = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInSection");
      final int _cursorIndexOfPublishDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDatetime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthoremail = CursorUtil.getColumnIndexOrThrow(_cursor, "authoremail");
      final int _cursorIndexOfDropcapsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "dropcapsDisabled");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfArticleGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "articleGuid");
      // From here the mapping mirrors getAllArticlesUnordered: column indexes are resolved once,
      // then each row becomes a new object.
      final List<TemplateArticle> _result = new ArrayList<TemplateArticle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateArticle _item_1;
        _item_1 = new TemplateArticle();
        final String _tmpByline;
        if (_cursor.isNull(_cursorIndexOfByline)) {
          _tmpByline = null;
        } else {
          _tmpByline = _cursor.getString(_cursorIndexOfByline);
        }
        _item_1.setByline(_tmpByline);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item_1.setImages(Converters.fromStringToTemplateImageList(_tmpImages));
        final String _tmpVideos;
        if (_cursor.isNull(_cursorIndexOfVideos)) {
          _tmpVideos = null;
        } else {
          _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        }
        _item_1.setVideos(Converters.fromStringToTemplateVideoList(_tmpVideos));
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        _item_1.setHeadline(_tmpHeadline);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item_1.setUniqueId(_tmpUniqueId);
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        _item_1.setShareLink(_tmpShareLink);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item_1.setDateCreated(_tmpDateCreated);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpSubHeadline;
        if (_cursor.isNull(_cursorIndexOfSubHeadline)) {
          _tmpSubHeadline = null;
        } else {
          _tmpSubHeadline = _cursor.getString(_cursorIndexOfSubHeadline);
        }
        _item_1.setSubHeadline(_tmpSubHeadline);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item_1.setLabel(_tmpLabel);
        final String _tmpShortHeadline;
        if (_cursor.isNull(_cursorIndexOfShortHeadline)) {
          _tmpShortHeadline = null;
        } else {
          _tmpShortHeadline = _cursor.getString(_cursorIndexOfShortHeadline);
        }
        _item_1.setShortHeadline(_tmpShortHeadline);
        final String _tmpArticleTemplate;
        if (_cursor.isNull(_cursorIndexOfArticleTemplate)) {
          _tmpArticleTemplate = null;
        } else {
          _tmpArticleTemplate = _cursor.getString(_cursorIndexOfArticleTemplate);
        }
        _item_1.setArticleTemplate(_tmpArticleTemplate);
        final String _tmpTextDescription;
        if (_cursor.isNull(_cursorIndexOfTextDescription)) {
          _tmpTextDescription = null;
        } else {
          _tmpTextDescription = _cursor.getString(_cursorIndexOfTextDescription);
        }
        _item_1.setTextDescription(_tmpTextDescription);
        final String _tmpDescriptionNoScript;
        if (_cursor.isNull(_cursorIndexOfDescriptionNoScript)) {
          _tmpDescriptionNoScript = null;
        } else {
          _tmpDescriptionNoScript = _cursor.getString(_cursorIndexOfDescriptionNoScript);
        }
        _item_1.setDescriptionNoScript(_tmpDescriptionNoScript);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpSectionColour;
        if (_cursor.isNull(_cursorIndexOfSectionColour)) {
          _tmpSectionColour = null;
        } else {
          _tmpSectionColour = _cursor.getString(_cursorIndexOfSectionColour);
        }
        _item_1.setSectionColour(_tmpSectionColour);
        final int _tmpOrderInSection;
        _tmpOrderInSection = _cursor.getInt(_cursorIndexOfOrderInSection);
        _item_1.setOrderInSection(_tmpOrderInSection);
        final String _tmpPublishDatetime;
        if (_cursor.isNull(_cursorIndexOfPublishDatetime)) {
          _tmpPublishDatetime = null;
        } else {
          _tmpPublishDatetime = _cursor.getString(_cursorIndexOfPublishDatetime);
        }
        _item_1.setPublishDatetime(_tmpPublishDatetime);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item_1.setAuthor(_tmpAuthor);
        final String _tmpAuthoremail;
        if (_cursor.isNull(_cursorIndexOfAuthoremail)) {
          _tmpAuthoremail = null;
        } else {
          _tmpAuthoremail = _cursor.getString(_cursorIndexOfAuthoremail);
        }
        _item_1.setAuthoremail(_tmpAuthoremail);
        final boolean _tmpDropcapsDisabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDropcapsDisabled);
        // Same nonzero-is-true rule as in getAllArticlesUnordered.
        _tmpDropcapsDisabled = _tmp_1 != 0;
        _item_1.setDropcapsDisabled(_tmpDropcapsDisabled);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _item_1.setSectionName(_tmpSectionName);
        final String _tmpArticleGuid;
        if (_cursor.isNull(_cursorIndexOfArticleGuid)) {
          _tmpArticleGuid = null;
        } else {
          _tmpArticleGuid = _cursor.getString(_cursorIndexOfArticleGuid);
        }
        _item_1.setArticleGuid(_tmpArticleGuid);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query object on both a
      // normal return and an exception.
      _cursor.close();
      _statement.release();
    }
  }
}
