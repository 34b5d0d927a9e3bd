package com.sollario.reader_sdk.util;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Small helpers the reader's components share.
 */
public final class PSUtils {

    private static final String TAG = "PS";

    private PSUtils() {
    }

    /**
     * Debug output is on when the "PS" log tag is enabled at debug level
     * (adb shell setprop log.tag.PS DEBUG).
     */
    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Whether the table already has a column of this name. */
    public static boolean isColumnExists(SupportSQLiteDatabase db, String table, String column) {
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?",
                new Object[]{table, column})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }
}
