package com.sollario.reader_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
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

    /** Whether the string is a URL (network, file or content) rather than, say, a drawable name. */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isValidUrl(url);
    }

    /** The URL without its "lm" (last-modified) query parameter of the given value. */
    public static String stripLastModified(String url, String lastModified) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            for (String value : uri.getQueryParameters(name)) {
                if (!("lm".equals(name) && TextUtils.equals(value, lastModified))) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /** Whether the string has text other than "null". */
    public static boolean isValidString(String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim());
    }

    /**
     * A last-modified time (milliseconds) as the "lm" parameter of image URLs gives it: its
     * milliseconds in decimal.
     */
    public static String convertTimeStampToDate(long lastModified) {
        return String.valueOf(lastModified);
    }

    /** Whether the context belongs to an activity that is already destroyed. */
    public static boolean isDestroyed(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
