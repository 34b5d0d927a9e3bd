/*
 * Gives the whole process one lazily built Room database, created on the first getInstance call
 * through double-checked locking on a volatile field.
 */
package com.sollario.reader_sdk.component.object.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollario.reader_sdk.component.object.db.dao.EditionDao;

/** The reader's download store: one DownloadEntry per edition downloaded or on its way. */
public abstract class EditionDatabase extends RoomDatabase {

    private static volatile EditionDatabase sInstance;

    public abstract EditionDao editionDao();

    public static EditionDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EditionDatabase.class) {
                if (sInstance == null) {
                    // Built from the application context so the instance holds no shorter-lived
                    // context; a schema version change with no migration drops and recreates the
                    // tables, losing stored rows.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), EditionDatabase.class, "ps_editions.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }
}
