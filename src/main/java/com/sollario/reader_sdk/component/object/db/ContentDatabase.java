/*
 * Defines the Room database for reader content: it builds a shared database object, exposes one
 * DAO getter per table group, and carries a chain of schema migrations from version 1 up to
 * version 20. create registers every migration together with a callback that logs the schema when
 * the database is created, destructively migrated or opened, and stores the result in a static
 * field that getInstance hands back. Most migrations first log the schema through logDbInfo. Each
 * then either adds columns with ALTER TABLE or rebuilds a table by creating a _new copy, copying
 * rows, swapping names and dropping the old table. All schema logging goes through showDBInfo,
 * which does nothing unless PSUtils.isDebug() returns true.
 */
package com.sollario.reader_sdk.component.object.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sollario.reader_sdk.component.object.db.dao.PageZeroDao;
import com.sollario.reader_sdk.component.object.db.dao.PopupPageDao;
import com.sollario.reader_sdk.component.object.db.dao.ReaderEditionDao;
import com.sollario.reader_sdk.component.object.db.dao.ReaderPageDao;
import com.sollario.reader_sdk.component.object.db.dao.TemplateArticleDao;
import com.sollario.reader_sdk.component.object.db.dao.TemplateEditionDao;
import com.sollario.reader_sdk.component.object.db.dao.TemplatePageDao;
import com.sollario.reader_sdk.component.object.db.dao.TemplatePulloutDao;
import com.sollario.reader_sdk.component.object.db.dao.TemplateSectionDao;
import com.sollario.reader_sdk.util.PSUtils;

/**
 * Abstract because Room's builder is given this class and returns a generated concrete
 * implementation, which create casts back to ContentDatabase.
 */
public abstract class ContentDatabase extends RoomDatabase {

    /**
     * Log tag used only by the open, create and destructive-migration callbacks; schema dumps use
     * their own tags.
     */
    private static final String TAG = "DBCALLBACK";

    /**
     * File name passed to Room.databaseBuilder; changing it makes Room open a different file, so
     * existing rows and the version history would no longer be found.
     */
    private static final String DB_NAME = "contentDatabase.db";
    /**
     * Written by create and read by getInstance; volatile so a value written on one thread is seen
     * by others, and it stays null until create has run once.
     */
    private static volatile ContentDatabase instance;

    /**
     * Passes -1 for both bounds so the "Migrating from" part is left out of the version line.
     */
    private static void showDBInfo(SupportSQLiteDatabase db) {
        showDBInfo(db, -1, -1);
    }

    /**
     * Suppresses the lint check that getColumnIndex may return -1 before its result is passed to
     * getString.
     */
    @SuppressLint("Range")
    private static void showDBInfo(SupportSQLiteDatabase db, int minVersion,
                                   int maxVersion) {
        // Everything, including the sqlite_master query, is skipped unless debug, so the schema is
        // never read just for logging in other builds.
        if (PSUtils.isDebug()) {
            StringBuilder builder = new StringBuilder("Actual Database Version is ").append(db.getVersion()).append(" ");
            // Both bounds must be at least 0; logMigrationInfo(db, 19, 20) appends "Migrating
            // from: 19 , to: 20", while the one-argument overload's -1 values skip this part.
            if (minVersion > -1 && maxVersion > -1) {
                builder.append("Migrating from: ").append(minVersion).append(" , to: ").append(maxVersion);
            }

            Log.d("DBVERSIONINFO", builder.toString());

            // In LIKE, _ matches any single character, so these patterns hide SQLite's own
            // objects, Room's room_master_table and any name starting with sqlite, room or android
            // followed by at least one more character.
            Cursor cursor = db.query("SELECT * FROM sqlite_master WHERE name NOT LIKE 'sqlite_%'" +
                    " AND name NOT LIKE 'room_%' AND name NOT LIKE 'android_%'");
            // Each row is one table, index, view or trigger, and its sql column holds the CREATE
            // statement that built it.
            while (cursor.moveToNext()) {
                // Get Sql for tables/views in DB
                String sql = cursor.getString(cursor.getColumnIndex("sql"));
                Log.d("DBSCHEMA", sql);
            }
            // Closed only after every row has been logged.
            cursor.close();
        }
    }

    /**
     * Each abstract getter is implemented by Room's generated subclass and returns the DAO for one
     * table group; callers reach them through getInstance().
     */
    public abstract ReaderEditionDao getReaderEditionDao();

    public abstract ReaderPageDao getReaderPageDao();

    public abstract PopupPageDao getPopupDao();

    public abstract PageZeroDao getPageZeroDao();

    public abstract TemplateEditionDao getTemplateEditionDao();

    public abstract TemplatePageDao getTemplatePageDao();

    public abstract TemplateArticleDao getTemplateArticleDao();

    public abstract TemplatePulloutDao getTemplatePulloutDao();

    public abstract TemplateSectionDao getTemplateSectionDao();

    /**
     * Builds a new database object on every call and overwrites instance with it. Room opens the
     * file lazily, so the migrations and callbacks below run on first access, not inside this
     * method.
     */
    public static ContentDatabase create(Context context) {
        // Raw Builder type, which is why the result of build() is cast on return.
        RoomDatabase.Builder builder = Room.databaseBuilder(context,
                ContentDatabase.class, DB_NAME);
        // Room chains these by start and end version, each step's end being the next step's start.
        // A database at version 12 runs 12_13, 13_14 and so on through the 19 to 20 step in order,
        // and a database at 7 takes MIGRATION_7_9 as a single step.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_9, MIGRATION_9_10,
                MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
                MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
                MIGRATION_18_19, MIGRATION_ADD_CORAL_COLUMNS);
        // The callback only logs; it changes no schema or data.
        builder.addCallback(new Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The super call is kept before logging so the base Callback behaviour runs first.
                super.onCreate(db);
                Log.d(TAG, "onCreate CallBack Invoked");
                showDBInfo(db);
            }

            @Override
            public void onDestructiveMigration(SupportSQLiteDatabase db) {
                super.onDestructiveMigration(db);
                Log.d(TAG, "onDestructive CallBack Invoked");
                showDBInfo(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                super.onOpen(db);
                Log.d(TAG, "onOpen CallBack Invoked");
                showDBInfo(db);
            }
        });
        // Cast needed because the builder was declared with the raw type; the stored object is the
        // one getInstance returns from now on.
        instance = (ContentDatabase) builder.build();
        return instance;
    }

    /**
     * Package-level entry point that logs the schema without a version range; the migrations below
     * call it at their start.
     */
    static void logDbInfo(SupportSQLiteDatabase db) {
        showDBInfo(db);
    }

    /**
     * Package-level entry point that logs the schema together with a migration's start and end
     * versions.
     */
    static void logMigrationInfo(SupportSQLiteDatabase db, int startVer, int endVer) {
        showDBInfo(db, startVer, endVer);
    }

    /**
     * Only reads the field, so it returns null until create has been called and otherwise the
     * object from the latest create call.
     */
    public synchronized static ContentDatabase getInstance() {
        return instance;
    }

    /**
     * Rebuilds ReaderEdition and ReaderPage under new schemas, each inside its own BEGIN/COMMIT
     * pair, then replaces BaseContent and BaseReaderPage with empty tables.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);

            //ReaderEdition
            db.execSQL("BEGIN TRANSACTION;");

            // Target schema for ReaderEdition with id as primary key; the boolean-like flags are
            // INTEGER NOT NULL, so copied rows must hold values for them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderEdition_new` (`id` TEXT" +
                    " NOT NULL, `date` TEXT, `lastModified` INTEGER NOT NULL," +
                    " `lastModifiedString` TEXT, `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL, `popupListFileName` TEXT," +
                    " `popupListUrl` TEXT, `publicationId` TEXT, `publicationName` TEXT," +
                    " `sections` TEXT, `zipUrl` TEXT, `displayName` TEXT," +
                    " `contentDir` TEXT, `contentType` TEXT, `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL," +
                    " `pageType` TEXT, `url` TEXT, `key` TEXT, `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            // SELECT * copies by position, so the old ReaderEdition columns must line up one to
            // one, in this order, with the columns of ReaderEdition_new.
            db.execSQL("INSERT INTO `ReaderEdition_new` SELECT * FROM `ReaderEdition`");

            // The old table is renamed first so the new one can take its name, and it is dropped
            // only after the rename, once the copy has succeeded.
            db.execSQL("ALTER TABLE `ReaderEdition` RENAME TO `ReaderEdition_old`");
            db.execSQL("ALTER TABLE `ReaderEdition_new` RENAME TO `ReaderEdition`");
            db.execSQL("DROP TABLE IF EXISTS `ReaderEdition_old`");

            db.execSQL("COMMIT;");

            //ReaderPage
            db.execSQL("BEGIN TRANSACTION;");

            // thumbsPageId exists in the new table but is absent from the copy below, so it is
            // NULL for every migrated row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderPage_new` (`id` TEXT NOT NULL, `loadedSafely` INTEGER NOT NULL," +
                    " `mediaObjects` TEXT," +
                    " `mediaObjectsFileName` TEXT," +
                    " `mediaObjectsUrl` TEXT," +
                    " `pageFileName` TEXT," +
                    " `preview` INTEGER NOT NULL," +
                    " `suggestDoublePageMode` INTEGER NOT NULL," +
                    " `thumbnailFileName` TEXT," +
                    " `thumbnailUrl` TEXT," +
                    " `thumbsPageId` TEXT," +
                    " `viewId` TEXT," +
                    " `editionGuid` TEXT," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `uniqueId` TEXT," +
                    " `iosPid` TEXT," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `contentType` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `pageType` TEXT," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            // An explicit column list maps old columns to new ones by name, so the two tables may
            // differ in column order.
            db.execSQL("INSERT INTO `ReaderPage_new` (id, loadedSafely, mediaObjects," +
                    " mediaObjectsFileName, mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName, thumbnailUrl, viewId, editionGuid," +
                    " name, pageCount, pageNum, parentPage, uniqueId, iosPid, displayName," +
                    " contentDir, contentType, fileName, isBookmarked, isDownloaded, pageType," +
                    " url, key, isFromZip, isEncrypted) " +
                    "SELECT id, loadedSafely, mediaObjects," +
                    " mediaObjectsFileName, mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName, thumbnailUrl, viewId, editionGuid," +
                    " name, pageCount, pageNum, parentPage, uniqueId, iosPid, displayName," +
                    " contentDir, contentType, fileName, isBookmarked, isDownloaded, pageType," +
                    " url, key, isFromZip, isEncrypted " +
                    "FROM ReaderPage");

            // Same rename, rename and drop sequence as for ReaderEdition, keeping the data under a
            // name until the swap is done.
            db.execSQL("ALTER TABLE `ReaderPage` RENAME TO `ReaderPage_old`");
            db.execSQL("ALTER TABLE `ReaderPage_new` RENAME TO `ReaderPage`");
            db.execSQL("DROP TABLE IF EXISTS `ReaderPage_old`");

            db.execSQL("COMMIT;");

            //BaseContent
            db.execSQL("DROP TABLE IF EXISTS BaseContent");

            db.execSQL("CREATE TABLE IF NOT EXISTS `BaseContent` (`id` TEXT" +
                    " NOT NULL, `displayName` TEXT," +
                    " `contentDir` TEXT, `contentType` TEXT, `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL," +
                    " `pageType` TEXT," +
                    " `url` TEXT, `key` TEXT, `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            //BaseReaderPage
            db.execSQL("DROP TABLE IF EXISTS BaseReaderPage");

            // Recreated empty, like BaseContent; MIGRATION_2_3 drops it again.
            db.execSQL("CREATE TABLE IF NOT EXISTS `BaseReaderPage` (`id` TEXT NOT NULL," +
                    " `editionGuid` TEXT," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `uniqueId` TEXT," +
                    " `iosPid` TEXT," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `contentType` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `pageType` TEXT," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Reorders ReaderEdition's columns, moves popup rows from ReaderPage into a new PopupPage
     * table, keeps only normal rows in ReaderPage, and drops the two base tables.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            /**
             * ReaderEdition
             * 1. Create NewTable,
             * 2. Insert Old data into NewTable,
             * 3. Rename OldTable,
             * 4. Rename NewTable to Current,
             * 5. Delete OldTable
             */
            db.execSQL("BEGIN TRANSACTION;");

            // Same columns as before in a new order, so the copy below must name its columns
            // rather than use SELECT *.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderEdition_new` (`id` TEXT NOT NULL," +
                    " `lastModifiedString` TEXT," +
                    " `popupListFileName` TEXT," +
                    " `popupListUrl` TEXT," +
                    " `publicationName` TEXT," +
                    " `sections` TEXT," +
                    " `date` TEXT," +
                    " `lastModified` INTEGER NOT NULL," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `publicationId` TEXT," +
                    " `zipUrl` TEXT," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `contentType` TEXT," +
                    " `pageType` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))");

            // Columns are matched by name on both sides, so the new column order does not affect
            // which value lands where.
            db.execSQL("INSERT INTO ReaderEdition_new (id, lastModified, lastModifiedString," +
                    " popupListFileName, popupListUrl, publicationName," +
                    " sections, date, name, pageCount, publicationId, zipUrl," +
                    " displayName, contentDir, contentType, pageType, fileName, isBookmarked," +
                    " isDownloaded, url, key, isFromZip, isEncrypted)" +
                    " SELECT id, lastModified, lastModifiedString," +
                    " popupListFileName, popupListUrl, publicationName," +
                    " sections, date, name, pageCount, publicationId, zipUrl," +
                    " displayName, contentDir, contentType, pageType, fileName, isBookmarked," +
                    " isDownloaded, url, key, isFromZip, isEncrypted" +
                    " FROM ReaderEdition");

            // Rename, rename, drop: the old rows stay reachable under ReaderEdition_old until the
            // new table has taken the name.
            db.execSQL("ALTER TABLE `ReaderEdition` RENAME TO `ReaderEdition_old`");
            db.execSQL("ALTER TABLE `ReaderEdition_new` RENAME TO `ReaderEdition`");
            db.execSQL("DROP TABLE IF EXISTS `ReaderEdition_old`");

            db.execSQL("COMMIT;");

            /**
             * Migrating Popup Data to new PopupTable
             */
            db.execSQL("BEGIN TRANSACTION;");

            // New table whose columns match ReaderPage's, with contentType and pageType placed
            // earlier.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PopupPage` (`id` TEXT NOT NULL," +
                    " `loadedSafely` INTEGER NOT NULL," +
                    " `mediaObjects` TEXT," +
                    " `mediaObjectsFileName` TEXT," +
                    " `mediaObjectsUrl` TEXT," +
                    " `pageFileName` TEXT," +
                    " `preview` INTEGER NOT NULL," +
                    " `suggestDoublePageMode` INTEGER NOT NULL," +
                    " `thumbnailFileName` TEXT," +
                    " `thumbnailUrl` TEXT," +
                    " `thumbsPageId` TEXT," +
                    " `viewId` TEXT," +
                    " `editionGuid` TEXT," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `uniqueId` TEXT," +
                    " `iosPid` TEXT," +
                    " `contentType` TEXT," +
                    " `pageType` TEXT," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))");

            // The target column list follows ReaderPage's column order as rebuilt in
            // MIGRATION_1_2, so SELECT * lines up position by position; only rows whose pageType
            // is exactly 'popup' are copied.
            db.execSQL("INSERT INTO PopupPage (id, loadedSafely," +
                    " mediaObjects, mediaObjectsFileName," +
                    " mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName," +
                    " thumbnailUrl, thumbsPageId, viewId, editionGuid," +
                    " name, pageCount, pageNum, parentPage, uniqueId," +
                    " iosPid, displayName, contentDir, contentType," +
                    " fileName, isBookmarked, isDownloaded," +
                    " pageType, url, key, isFromZip, isEncrypted)" +
                    " SELECT * FROM ReaderPage WHERE pageType='popup'");

            db.execSQL("COMMIT;");

            /**
             * ReaderPage
             * 1. Create NewTable,
             * 2. Insert Old data into NewTable,
             * 3. Delete Old Table,
             * 4. Rename NewTable to Current
             */
            db.execSQL("BEGIN TRANSACTION;");

            // Fresh ReaderPage schema, identical to PopupPage's, that receives the rows left after
            // the popup split.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderPage_new` (`id` TEXT NOT NULL," +
                    " `loadedSafely` INTEGER NOT NULL," +
                    " `mediaObjects` TEXT," +
                    " `mediaObjectsFileName` TEXT," +
                    " `mediaObjectsUrl` TEXT," +
                    " `pageFileName` TEXT," +
                    " `preview` INTEGER NOT NULL," +
                    " `suggestDoublePageMode` INTEGER NOT NULL," +
                    " `thumbnailFileName` TEXT," +
                    " `thumbnailUrl` TEXT," +
                    " `thumbsPageId` TEXT," +
                    " `viewId` TEXT," +
                    " `editionGuid` TEXT," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `uniqueId` TEXT," +
                    " `iosPid` TEXT," +
                    " `contentType` TEXT," +
                    " `pageType` TEXT," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))");

            // Only rows whose pageType is exactly 'normal' are copied. A row with any other
            // pageType, or NULL, goes into neither table and disappears with the old table dropped
            // below.
            db.execSQL("INSERT INTO ReaderPage_new (id, loadedSafely," +
                    " mediaObjects, mediaObjectsFileName," +
                    " mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName," +
                    " thumbnailUrl, thumbsPageId, viewId, editionGuid," +
                    " name, pageCount, pageNum, parentPage, uniqueId," +
                    " iosPid, displayName, contentDir, contentType," +
                    " fileName, isBookmarked, isDownloaded," +
                    " pageType, url, key, isFromZip, isEncrypted)" +
                    " SELECT * FROM ReaderPage WHERE pageType='normal'");

            // Here the old table is dropped before the rename, because ReaderPage_new cannot take
            // the name while ReaderPage still exists.
            db.execSQL("DROP TABLE ReaderPage");
            db.execSQL("ALTER TABLE ReaderPage_new RENAME TO ReaderPage;");

            db.execSQL("COMMIT;");

            //Removing older Tables (which aren't used)
            db.execSQL("DROP TABLE IF EXISTS BaseReaderPage");
            db.execSQL("DROP TABLE IF EXISTS BaseContent");
        }
    };

    /**
     * Rebuilds PopupPage to add customUniqueId and author; neither is in the copy's column list,
     * so both are NULL on every existing row.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            db.execSQL("CREATE TABLE IF NOT EXISTS `PopupPage_new` (`id` TEXT NOT NULL, " +
                    "`customUniqueId` TEXT, `author` TEXT, `loadedSafely` INTEGER NOT NULL, " +
                    "`mediaObjects` TEXT, `mediaObjectsFileName` TEXT, " +
                    "`mediaObjectsUrl` TEXT, `pageFileName` TEXT, " +
                    "`preview` INTEGER NOT NULL, `suggestDoublePageMode` INTEGER NOT NULL, " +
                    "`thumbnailFileName` TEXT, `thumbnailUrl` TEXT, `thumbsPageId` TEXT, " +
                    "`viewId` TEXT, `editionGuid` TEXT, `name` TEXT, `pageCount` INTEGER NOT NULL, " +
                    "`pageNum` INTEGER NOT NULL, `parentPage` INTEGER NOT NULL, " +
                    "`uniqueId` TEXT, `iosPid` TEXT, `displayName` TEXT, `contentDir` TEXT, " +
                    "`contentType` TEXT, `fileName` TEXT, `isBookmarked` INTEGER NOT NULL, " +
                    "`isDownloaded` INTEGER NOT NULL, `pageType` TEXT, `url` TEXT, `key` TEXT, " +
                    "`isFromZip` INTEGER NOT NULL, `isEncrypted` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            db.execSQL("INSERT INTO PopupPage_new (id," +
                    " loadedSafely, mediaObjects, mediaObjectsFileName," +
                    " mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName," +
                    " thumbnailUrl, thumbsPageId, viewId," +
                    " editionGuid, name, pageCount," +
                    " pageNum, parentPage, uniqueId," +
                    " iosPid, displayName, contentDir," +
                    " contentType, fileName, isBookmarked," +
                    " isDownloaded, pageType, url," +
                    " key, isFromZip, isEncrypted)" +
                    " SELECT id, loadedSafely," +
                    " mediaObjects, mediaObjectsFileName," +
                    " mediaObjectsUrl, pageFileName, preview," +
                    " suggestDoublePageMode, thumbnailFileName," +
                    " thumbnailUrl, thumbsPageId, viewId," +
                    " editionGuid, name, pageCount," +
                    " pageNum, parentPage, uniqueId," +
                    " iosPid, displayName, contentDir," +
                    " contentType, fileName, isBookmarked," +
                    " isDownloaded, pageType, url," +
                    " key, isFromZip, isEncrypted" +
                    " FROM PopupPage");

            // Drop first and then rename, the same order used for ReaderPage in MIGRATION_2_3.
            db.execSQL("DROP TABLE PopupPage");
            db.execSQL("ALTER TABLE PopupPage_new RENAME TO PopupPage;");

            db.execSQL("COMMIT;");
        }
    };

    /**
     * SQLite requires a non-null default when adding a NOT NULL column, so every existing page row
     * gets lastModified 0.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            db.execSQL("ALTER TABLE `ReaderPage` ADD lastModified INTEGER NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE `PopupPage` ADD lastModified INTEGER NOT NULL DEFAULT 0;");
        }
    };

    /**
     * Creates an empty PageZero table with id as primary key; no rows are copied from other
     * tables.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);

            db.execSQL("BEGIN TRANSACTION;");

            db.execSQL("CREATE TABLE IF NOT EXISTS `PageZero` (`offlineImage`" +
                    " TEXT," +
                    " `editionGuid` TEXT," +
                    " `name` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `uniqueId` TEXT," +
                    " `iosPid` TEXT," +
                    " `id` TEXT NOT NULL," +
                    " `displayName` TEXT," +
                    " `contentDir` TEXT," +
                    " `contentType` TEXT," +
                    " `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `pageType` TEXT," +
                    " `url` TEXT," +
                    " `key` TEXT," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL," +
                    " `lastModified` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))");


            db.execSQL("COMMIT;");
        }
    };

    //Add sections and webviewUrl Column
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        // Adds two nullable PageZero columns and creates the four template tables; sections,
        // articles and pullouts each point at TemplateEdition.id with ON DELETE CASCADE.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);

            db.execSQL("BEGIN TRANSACTION;");

            //Add Column
            db.execSQL("ALTER TABLE `PageZero` ADD sections TEXT;");
            // Nullable TEXT columns need no default, so existing PageZero rows read NULL for
            // sections and webviewUrl.
            db.execSQL("ALTER TABLE `PageZero` ADD webviewUrl TEXT;");

            //Create TemplateEdition table
            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateEdition` (" +
                    "`id` TEXT NOT NULL, " +
                    "`lastModifiedString` TEXT, " +
                    "`popupListFileName` TEXT, " +
                    "`popupListUrl` TEXT, " +
                    "`publicationName` TEXT, " +
                    "`sections` TEXT, " +
                    "`articlemode` TEXT, " +
                    "`applicationguid` TEXT, " +
                    "`datemode` TEXT, " +
                    "`editionRules` TEXT, " +
                    "`mPageBrowserSections` TEXT, " +
                    "`cache` TEXT, `image` TEXT, `key` TEXT, `flow` TEXT," +
                    " `date` TEXT, `finishedprocessing` INTEGER NOt NULL," +
                    " `islive` INTEGER NOT NULL, `lastprocessed` INTEGER NOT NULL," +
                    " `epochPubDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL," +
                    " `name` TEXT, `silentpushsent` INTEGER NOT NULL," +
                    " `pageCount` INTEGER NOT NULL, `publicationId` TEXT," +
                    " `zipUrl` TEXT, `displayName` TEXT, `contentDir` TEXT," +
                    " `contentType` TEXT, `pageType` TEXT, `fileName` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL," +
                    " `url` TEXT, `isFromZip` INTEGER NOT NULL," +
                    " `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            //Create TemplatePage
            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplatePage` (" +
                    "`customUniqueId` TEXT," +
                    " `preview` INTEGER NOT NULL," +
                    " `suggestDoublePageMode` INTEGER NOT NULL," +
                    " `iosPid` TEXT," +
                    " `thumbsPageId` TEXT," +
                    " `isBookmarked` INTEGER NOT NULL," +
                    " `fileName` TEXT," +
                    " `isFullPage` INTEGER NOT NULL," +
                    " `isDownloaded` INTEGER NOT NULL," +
                    " `displayName` TEXT," +
                    " `orderBy` INTEGER NOT NULL," +
                    " `isFromZip` INTEGER NOT NULL," +
                    " `section` TEXT," +
                    " `contentDir` TEXT," +
                    " `pageType` TEXT," +
                    " `originalTemplateName` TEXT," +
                    " `isEncrypted` INTEGER NOT NULL," +
                    " `id` TEXT NOT NULL," +
                    " `contentType` TEXT," +
                    " `key` TEXT," +
                    " `thumbnailUrl` TEXT," +
                    " `pageCount` INTEGER NOT NULL," +
                    " `level` TEXT," +
                    " `author` TEXT," +
                    " `loadedSafely` INTEGER NOT NULL," +
                    " `thumbnailFileName` TEXT," +
                    " `mediaObjectsUrl` TEXT," +
                    " `platformId` INTEGER NOT NULL," +
                    " `editionGuid` TEXT," +
                    " `pageNum` INTEGER NOT NULL," +
                    " `mediaObjects` TEXT," +
                    " `url` TEXT," +
                    " `mediaObjectsFileName` TEXT," +
                    " `parentPage` INTEGER NOT NULL," +
                    " `viewId` TEXT," +
                    " `templateName` TEXT," +
                    " `name` TEXT," +
                    " `pageFileName` TEXT," +
                    " `lastModified` INTEGER NOT NULL," +
                    " `articles` TEXT," +
                    " `sectionColour` TEXT," +
                    " `uniqueId` TEXT," +
                    " `isSectionPage` TEXT," +
                    " PRIMARY KEY(`id`))");

            // Sections are keyed by name at this version, so two sections sharing a name collide
            // even across editions; MIGRATION_14_15 moves the key to sectionGuid.
            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateSection` (`name` TEXT NOT NULL," +
                    " `adverts` TEXT, `colour` TEXT, `editionGuid` TEXT, `sectionGuid` TEXT," +
                    " `logoUrl` TEXT, PRIMARY KEY(`name`)," +
                    " FOREIGN KEY(`editionGuid`)" +
                    " REFERENCES `TemplateEdition`(`id`) ON DELETE CASCADE)");

            // Index names follow Room's index_Table_column form so they match the index Room
            // expects on editionGuid.
            db.execSQL("CREATE INDEX index_TemplateSection_editionGuid on `TemplateSection`(`editionGuid`)");

            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateArticle` (" +
                    "`articleGuid` TEXT NOT NULL, `images` TEXT," +
                    " `shareLink` TEXT, `description` TEXT," +
                    " `videos` TEXT, `editionGuid` TEXT," +
                    " `sectionName` TEXT, `descriptionNoScript` TEXT," +
                    " `orderInSection` INTEGER NOT NULL, `dateCreated` TEXT," +
                    " `articleTemplate` TEXT, `subHeadline` TEXT, `textDescription` TEXT," +
                    " `shortHeadline` TEXT, `byline` TEXT, `headline` TEXT," +
                    " `uniqueId` TEXT, `sectionColour` TEXT, PRIMARY KEY(`articleGuid`)," +
                    " FOREIGN KEY(`editionGuid`)" +
                    " REFERENCES `TemplateEdition`(`id`) ON DELETE CASCADE)");

            // Same naming pattern for the article table's editionGuid index.
            db.execSQL("CREATE INDEX index_TemplateArticle_editionGuid on `TemplateArticle`(`editionGuid`)");

            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplatePullout` (`name` TEXT," +
                    " `thumbnail` TEXT," +
                    " `sectionid` TEXT NOT NULL, `editionGuid` TEXT," +
                    " `filtered` INTEGER NOT NULL," +
                    " PRIMARY KEY(`sectionid`)," +
                    " FOREIGN KEY(`editionGuid`)" +
                    " REFERENCES `TemplateEdition`(`id`) ON DELETE CASCADE)");
            // Last of the three editionGuid indexes, one for each child table of TemplateEdition.
            db.execSQL("CREATE INDEX index_TemplatePullout_editionGuid on `TemplatePullout`(`editionGuid`)");
            db.execSQL("COMMIT;");
        }
    };

    /**
     * One step covers the move from version 7 straight to 9, adding mPuzzles as nullable TEXT.
     */
    public static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            db.execSQL("ALTER TABLE `TemplatePage` ADD mPuzzles TEXT;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Adds mHyperlinks as nullable TEXT, so existing template pages read NULL.
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            //Add Hyperlinks Object
            db.execSQL("ALTER TABLE `TemplatePage` ADD mHyperlinks TEXT;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Adds three nullable TEXT columns across two tables in one transaction: mAdverts and
            // appendToUrl on TemplatePage, label on TemplateArticle.
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            //Add Adverts Object
            db.execSQL("ALTER TABLE `TemplatePage` ADD mAdverts TEXT;");
            //Add AppendToUrl
            db.execSQL("ALTER TABLE `TemplatePage` ADD appendToUrl TEXT;");
            //Add Label
            db.execSQL("ALTER TABLE `TemplateArticle` ADD label TEXT;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            // pullout is NOT NULL, so the DEFAULT 0 is required and every existing template page
            // starts with 0.
            db.execSQL("BEGIN TRANSACTION;");

            //Add Pullout
            db.execSQL("ALTER TABLE `TemplatePage` ADD pullout INTEGER NOT NULL DEFAULT 0;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Both added columns are nullable TEXT, so existing articles read NULL for
            // publishDatetime and author.
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            //Add PublishDatetime and Author
            db.execSQL("ALTER TABLE `TemplateArticle` ADD publishDatetime TEXT;");
            db.execSQL("ALTER TABLE `TemplateArticle` ADD author TEXT;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            // NOT NULL with DEFAULT 0, so existing articles get dropcapsDisabled 0.
            db.execSQL("BEGIN TRANSACTION;");

            //Add DropcapsDisabled
            db.execSQL("ALTER TABLE `TemplateArticle` ADD dropcapsDisabled INTEGER NOT NULL DEFAULT 0;");

            db.execSQL("COMMIT;");
        }
    };

    /**
     * Changes TemplateSection's primary key from name to sectionGuid, which becomes NOT NULL. The
     * copy therefore fails on any row whose sectionGuid is NULL or shared with another row.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            // ON UPDATE NO ACTION and ON DELETE CASCADE tie each section to its TemplateEdition
            // row, as in the original table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateSection_new` (`name` TEXT NOT NULL, `editionGuid` TEXT, `colour` TEXT, `logoUrl` TEXT, `sectionGuid` TEXT NOT NULL, `adverts` TEXT, PRIMARY KEY(`sectionGuid`), FOREIGN KEY(`editionGuid`) REFERENCES `TemplateEdition`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("INSERT INTO `TemplateSection_new` (name, editionGuid, colour, logoUrl, sectionGuid, adverts) SELECT name, editionGuid, colour, logoUrl, sectionGuid, adverts FROM `TemplateSection`");

            // Swap order keeps the old rows under TemplateSection_old until the new table holds
            // the name.
            db.execSQL("ALTER TABLE `TemplateSection` RENAME TO `TemplateSection_old`");
            db.execSQL("ALTER TABLE `TemplateSection_new` RENAME TO `TemplateSection`");
            db.execSQL("DROP TABLE IF EXISTS `TemplateSection_old`");

            // The old index moved with the renamed table and was dropped with it, so the index
            // name is free again and must be recreated on the new table.
            db.execSQL("CREATE INDEX index_TemplateSection_editionGuid on `TemplateSection`(`editionGuid`)");

            db.execSQL("COMMIT;");
        }
    };

    /**
     * Rebuilds TemplateArticle with dropcapsDisabled carrying DEFAULT 0 in the table definition.
     * Any exception inside the try is printed and swallowed, and COMMIT still runs afterwards.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateArticle_new` (`articleGuid` TEXT NOT NULL," +
                        " `images` TEXT," +
                        " `shareLink` TEXT," +
                        " `description` TEXT," +
                        " `videos` TEXT," +
                        " `editionGuid` TEXT," +
                        " `sectionName` TEXT," +
                        " `descriptionNoScript` TEXT," +
                        " `orderInSection` INTEGER NOT NULL," +
                        " `dateCreated` TEXT," +
                        " `articleTemplate` TEXT," +
                        " `subHeadline` TEXT," +
                        " `textDescription` TEXT," +
                        " `shortHeadline` TEXT," +
                        " `byline` TEXT," +
                        " `headline` TEXT," +
                        " `uniqueId` TEXT," +
                        " `sectionColour` TEXT," +
                        " `label` TEXT," +
                        " `publishDatetime` TEXT," +
                        " `author` TEXT," +
                        " `dropcapsDisabled` INTEGER NOT NULL DEFAULT 0," +
                        " PRIMARY KEY(`articleGuid`), FOREIGN KEY(`editionGuid`) REFERENCES `TemplateEdition`(`id`) ON DELETE CASCADE)");

                // Every column added by earlier migrations is listed by name, so the old table
                // must already have label, publishDatetime, author and dropcapsDisabled.
                db.execSQL("INSERT INTO TemplateArticle_new (articleGuid," +
                        " images," +
                        " shareLink," +
                        " description," +
                        " videos," +
                        " editionGuid," +
                        " sectionName," +
                        " descriptionNoScript," +
                        " orderInSection," +
                        "dateCreated," +
                        " articleTemplate," +
                        " subHeadline," +
                        " textDescription," +
                        " shortHeadline," +
                        " byline," +
                        " headline," +
                        " uniqueId," +
                        "sectionColour," +
                        " label," +
                        " publishDatetime," +
                        " author," +
                        " dropcapsDisabled)" +
                        "SELECT articleGuid," +
                        " images," +
                        " shareLink," +
                        " description," +
                        " videos," +
                        " editionGuid," +
                        " sectionName," +
                        " descriptionNoScript," +
                        " orderInSection," +
                        "dateCreated," +
                        " articleTemplate," +
                        " subHeadline," +
                        " textDescription," +
                        " shortHeadline," +
                        " byline," +
                        " headline," +
                        " uniqueId," +
                        "sectionColour," +
                        " label," +
                        " publishDatetime," +
                        " author," +
                        " dropcapsDisabled" +
                        " FROM `TemplateArticle`");

                // Old table renamed aside before the new one takes its name, then dropped.
                db.execSQL("ALTER TABLE `TemplateArticle` RENAME TO `TemplateArticle_old`");
                db.execSQL("ALTER TABLE `TemplateArticle_new` RENAME TO `TemplateArticle`");

                db.execSQL("DROP TABLE IF EXISTS `TemplateArticle_old`");
                // Recreated because dropping TemplateArticle_old removed the index that had
                // followed the renamed table.
                db.execSQL("CREATE INDEX index_TemplateArticle_editionGuid on `TemplateArticle`(`editionGuid`)");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            db.execSQL("COMMIT;");
        }
    };

    /**
     * Adds a nullable customArticleId to PopupPage and TemplatePage; unlike the other steps, it
     * logs nothing before running.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("BEGIN TRANSACTION;");
            database.execSQL("ALTER TABLE `PopupPage` ADD COLUMN customArticleId TEXT;");
            database.execSQL("ALTER TABLE `TemplatePage` ADD COLUMN customArticleId TEXT;");
            database.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // authoremail is nullable TEXT, so existing articles read NULL.
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            //Add AuthorEmail
            db.execSQL("ALTER TABLE `TemplateArticle` ADD authoremail TEXT;");

            db.execSQL("COMMIT;");
        }
    };

    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Adds four NOT NULL flags to TemplatePage, each defaulting to 0 on existing rows.
            logDbInfo(db);
            db.execSQL("BEGIN TRANSACTION;");

            //Add external
            db.execSQL("ALTER TABLE `TemplatePage` ADD external INTEGER NOT NULL DEFAULT 0;");
            //Add Interactive
            db.execSQL("ALTER TABLE `TemplatePage` ADD interactive INTEGER NOT NULL DEFAULT 0;");
            //Add disableDoubleTap
            db.execSQL("ALTER TABLE `TemplatePage` ADD disableDoubleTap INTEGER NOT NULL DEFAULT 0;");
            //Add disableLoadInAdvance
            db.execSQL("ALTER TABLE `TemplatePage` ADD disableLoadInAdvance INTEGER NOT NULL DEFAULT 0;");

            db.execSQL("COMMIT;");
        }
    };

    /**
     * Migration 19 -> 20
     * Adds Coral comment columns to PopupPage and TemplatePage tables.
     * Uses safe ALTER TABLE with idempotent checks.
     */
    public static final Migration MIGRATION_ADD_CORAL_COLUMNS = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // startVersion and endVersion are this Migration's own fields, 19 and 20, so the log
            // line reads "Migrating from: 19 , to: 20".
            logMigrationInfo(db, startVersion, endVersion);
            // A failure is printed and rolled back but not rethrown, so Room goes on as if the
            // step had succeeded.
            try {
                db.execSQL("BEGIN TRANSACTION;");
                // All column checks and additions run between BEGIN and COMMIT, so they succeed or
                // roll back together.
                migrateAddCoralColumns(db);
                db.execSQL("COMMIT;");
            } catch (Throwable e) {
                e.printStackTrace();
                // SQLite's ALTER TABLE is transactional, so this undoes any columns added earlier
                // in the same call.
                db.execSQL("ROLLBACK;");
            }
        }
    };

    /**
     * Adds Coral columns to the PopupPage and TemplatePage tables with idempotent checks.
     * Each step checks if column exists before adding.
     */
    static void migrateAddCoralColumns(SupportSQLiteDatabase db) {
        // Add Coral columns to PopupPage and TemplatePage tables
        String[] tables = {"PopupPage", "TemplatePage"};

        // Two tables times four columns gives at most eight ALTER statements. Each is skipped when
        // PSUtils.isColumnExists reports the column already there, so a TemplatePage that already
        // has coralEnabled gets only the other three.
        for (String table : tables) {
            // coralEnabled - INTEGER NOT NULL DEFAULT 0
            if (!PSUtils.isColumnExists(db, table, "coralEnabled")) {
                // NOT NULL needs the DEFAULT 0 for SQLite to accept the new column on a table that
                // already has rows.
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `coralEnabled` INTEGER NOT NULL DEFAULT 0");
            }

            // coralAssetId - TEXT (nullable)
            if (!PSUtils.isColumnExists(db, table, "coralAssetId")) {
                // Table names come only from the fixed array above, so the string concatenation
                // always produces one of two known statements.
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `coralAssetId` TEXT");
            }

            // coralPublicUrl - TEXT (nullable)
            if (!PSUtils.isColumnExists(db, table, "coralPublicUrl")) {
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `coralPublicUrl` TEXT");
            }

            // coralCommentsShown - INTEGER NOT NULL DEFAULT 0
            if (!PSUtils.isColumnExists(db, table, "coralCommentsShown")) {
                // Same NOT NULL with DEFAULT 0 rule as coralEnabled, so existing rows start with
                // coralCommentsShown 0.
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `coralCommentsShown` INTEGER NOT NULL DEFAULT 0");
            }
        }
    }
}
