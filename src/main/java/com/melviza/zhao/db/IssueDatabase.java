/*
 * Manages a one-table SQLite database of issue ids through one lazily created instance, so every
 * caller shares the same helper. The table is created the first time the database opens at schema
 * version 1. deleteIssue removes the row whose id matches and changes nothing when no row matches.
 */
package com.melviza.zhao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The issues' database: one row per downloaded issue.
 */
public class IssueDatabase extends SQLiteOpenHelper {
    private static IssueDatabase instance;

    private IssueDatabase(Context context) {
        super(context.getApplicationContext(), "issues.db", null, 1);
    }

    public static synchronized IssueDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new IssueDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE issues (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void deleteIssue(String id) {
        getWritableDatabase().delete("issues", "id = ?", new String[]{id});
    }
}
