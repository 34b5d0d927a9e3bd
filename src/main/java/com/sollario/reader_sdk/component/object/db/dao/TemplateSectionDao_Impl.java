/*
 * Persists TemplateSection rows in the TemplateSection table and loads them back by editionGuid
 * through a RoomDatabase. Four adapters built in the constructor bind an entity's six fields to
 * numbered placeholders. Write methods run one adapter per call inside a transaction, for one
 * entity or a list. Writes locate rows by sectionGuid. The adverts field is the one value that is
 * not a plain string: it is written through Converters.fromTemplateAdvertsToString and read back
 * through Converters.fromStringToTemplateAdverts, so those two must agree on the text format.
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

import com.sollario.reader_sdk.component.object.content.template.TemplateSection;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write method asserts, begins a transaction, runs its adapter, marks success, and ends the
 * transaction in finally. An exception before setTransactionSuccessful makes endTransaction roll
 * everything back, including earlier elements of a list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateSectionDao_Impl extends TemplateSectionDao {
  private final RoomDatabase __db;

  // Insert with OR IGNORE: a section colliding with an existing row is dropped without an error
  // being raised.
  private final EntityInsertionAdapter __insertionAdapterOfTemplateSection;

  // Binds only sectionGuid, so the other fields of the entity passed to delete do not affect which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTemplateSection;

  // Backs replace. It rewrites all six columns of the row matched by sectionGuid and creates
  // nothing when no row matches.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTemplateSection;

  // Tries the plain INSERT first. When that insert fails on a unique conflict, it runs the plain
  // UPDATE keyed on sectionGuid for the same entity.
  private final EntityUpsertionAdapter<TemplateSection> __upsertionAdapterOfTemplateSection;

  // Adapters are created once and reused for every call. In each bind, the placeholder numbers
  // follow the column list in the matching createQuery string.
  public TemplateSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateSection = new EntityInsertionAdapter<TemplateSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TemplateSection` (`name`,`editionGuid`,`colour`,`logoUrl`,`sectionGuid`,`adverts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSection value) {
        // Null strings are bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEditionGuid());
        }
        if (value.getColour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColour());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getSectionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionGuid());
        }
        // Adverts are turned into text before binding, and a null result from the converter is
        // stored as NULL. The same conversion is repeated in the update and upsert binders, so a
        // format change in Converters reaches every write path.
        final String _tmp = Converters.fromTemplateAdvertsToString(value.getAdverts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTemplateSection = new EntityDeletionOrUpdateAdapter<TemplateSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TemplateSection` WHERE `sectionGuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSection value) {
        if (value.getSectionGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionGuid());
        }
      }
    };
    this.__updateAdapterOfTemplateSection = new EntityDeletionOrUpdateAdapter<TemplateSection>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: 1 to 6 set the columns and 7 is the WHERE key. sectionGuid fills
        // both 5 and 7, so the key keeps its value. OR REPLACE lets SQLite delete another row that
        // would clash on a unique constraint, instead of failing.
        return "UPDATE OR REPLACE `TemplateSection` SET `name` = ?,`editionGuid` = ?,`colour` = ?,`logoUrl` = ?,`sectionGuid` = ?,`adverts` = ? WHERE `sectionGuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSection value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEditionGuid());
        }
        if (value.getColour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColour());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getSectionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionGuid());
        }
        final String _tmp = Converters.fromTemplateAdvertsToString(value.getAdverts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // A null sectionGuid matches no row here, since = NULL is never true in SQL.
        if (value.getSectionGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSectionGuid());
        }
      }
    };
    this.__upsertionAdapterOfTemplateSection = new EntityUpsertionAdapter<TemplateSection>(new EntityInsertionAdapter<TemplateSection>(__db) {
      @Override
      public String createQuery() {
        // No OR IGNORE here, because the conflict must raise an error so the upsertion adapter can
        // switch to the update below.
        return "INSERT INTO `TemplateSection` (`name`,`editionGuid`,`colour`,`logoUrl`,`sectionGuid`,`adverts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSection value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEditionGuid());
        }
        if (value.getColour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColour());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getSectionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionGuid());
        }
        final String _tmp = Converters.fromTemplateAdvertsToString(value.getAdverts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TemplateSection>(__db) {
      @Override
      public String createQuery() {
        // Plain UPDATE without OR REPLACE. It runs only as the fallback after a conflicting
        // insert.
        return "UPDATE `TemplateSection` SET `name` = ?,`editionGuid` = ?,`colour` = ?,`logoUrl` = ?,`sectionGuid` = ?,`adverts` = ? WHERE `sectionGuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSection value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getEditionGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEditionGuid());
        }
        if (value.getColour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColour());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getSectionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionGuid());
        }
        final String _tmp = Converters.fromTemplateAdvertsToString(value.getAdverts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getSectionGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSectionGuid());
        }
      }
    });
  }

  @Override
  public void delete(final TemplateSection templateSection) {
    // Fails fast if called while a suspending (coroutine) transaction is open, because this method
    // opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rows-affected count from handle is dropped, so deleting a section that is not stored
      // is a no-op.
      __deletionAdapterOfTemplateSection.handle(templateSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TemplateSection templateSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfTemplateSection.insertAndReturnId(templateSection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final TemplateSection templateSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike upsert, a section not yet stored stays absent after this call, and nothing reports
      // whether a row changed.
      __updateAdapterOfTemplateSection.handle(templateSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final TemplateSection templateSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert attempt and any fallback update share this one transaction.
      __upsertionAdapterOfTemplateSection.upsert(templateSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TemplateSection> templateSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back the
      // deletions already made.
      __deletionAdapterOfTemplateSection.handleMultiple(templateSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<TemplateSection> templateSections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element, in list order. For example, with three sections where only the
      // second collides with an existing row, the second id is -1 and the others are new rowids.
      long[] _result = __insertionAdapterOfTemplateSection.insertAndReturnIdsArray(templateSections);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<TemplateSection> templateSections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements with no matching row are skipped without error, but a failure on any element
      // rolls back the whole list.
      __updateAdapterOfTemplateSection.handleMultiple(templateSections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<TemplateSection> templateSections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted or updated on its own, but all of them commit together.
      __upsertionAdapterOfTemplateSection.upsert(templateSections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateSection> getTemplateSectionsByEditionGuid(final String editionGuidKey) {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM TemplateSection WHERE `editionGuid`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and editionGuid = NULL never matches. A null argument therefore gives
    // an empty list, not the sections whose editionGuid is null.
    if (editionGuidKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuidKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop, so SELECT * column order does
      // not matter. A missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSectionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionGuid");
      final int _cursorIndexOfAdverts = CursorUtil.getColumnIndexOrThrow(_cursor, "adverts");
      // The list is pre-sized from the row count. No matching rows give an empty list, never null.
      final List<TemplateSection> _result = new ArrayList<TemplateSection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateSection _item;
        _item = new TemplateSection();
        final String _tmpName;
        // A NULL column leaves the field null rather than setting an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEditionGuid;
        if (_cursor.isNull(_cursorIndexOfEditionGuid)) {
          _tmpEditionGuid = null;
        } else {
          _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        }
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpColour;
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _tmpColour = null;
        } else {
          _tmpColour = _cursor.getString(_cursorIndexOfColour);
        }
        _item.setColour(_tmpColour);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpSectionGuid;
        if (_cursor.isNull(_cursorIndexOfSectionGuid)) {
          _tmpSectionGuid = null;
        } else {
          _tmpSectionGuid = _cursor.getString(_cursorIndexOfSectionGuid);
        }
        _item.setSectionGuid(_tmpSectionGuid);
        // The raw adverts text, or null for a NULL column, is passed to the converter either way,
        // so what a NULL column becomes is decided by fromStringToTemplateAdverts.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdverts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdverts);
        }
        _item.setAdverts(Converters.fromStringToTemplateAdverts(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping or the converter throws. release returns the statement to Room's
      // shared pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since Converters is reached here only through static calls and no
  // converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
