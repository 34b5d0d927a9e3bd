package com.dorvinor.smediapdf.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.util.Log;

import com.dorvinor.smediapdf.model.Article;
import com.dorvinor.smediapdf.model.PageSegment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The index of the open document, read from the sqlite file:
 * articles(id, title, description, page, rect_left, rect_top, rect_right, rect_bottom) and
 * segments(id, type, page, rect_left, rect_top, rect_right, rect_bottom), pages 1-based. An issue without the
 * file has an empty index.
 */
public class DocumentIndex {
    private static DocumentIndex instance;
    private final List<Article> articles = new ArrayList<>();
    private final List<PageSegment> segments = new ArrayList<>();

    public static synchronized DocumentIndex getInstance() {
        if (instance == null) {
            instance = new DocumentIndex();
        }
        return instance;
    }

    public synchronized void open(Context context, String sqliteFilePath, String docDir, String docKey, int pageCount) {
        close();
        if (!new File(sqliteFilePath).exists()) {
            return;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(sqliteFilePath, null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor c = db.rawQuery("SELECT id, title, description, page, rect_left, rect_top, rect_right, rect_bottom FROM articles", null);
            while (c.moveToNext()) {
                articles.add(new Article(c.getString(0), c.getString(1), c.getString(2), c.getInt(3),
                        new Rect(c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7))));
            }
            c.close();
            c = db.rawQuery("SELECT id, type, page, rect_left, rect_top, rect_right, rect_bottom FROM segments", null);
            while (c.moveToNext()) {
                segments.add(new PageSegment(c.getString(0), c.getInt(1), c.getInt(2),
                        new Rect(c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6))));
            }
            c.close();
        } catch (Exception e) {
            Log.e("DocumentIndex", "open " + sqliteFilePath, e);
        } finally {
            db.close();
        }
    }

    public synchronized void close() {
        articles.clear();
        segments.clear();
    }

    /**
     * The articles whose title or description holds the query, ignoring case.
     */
    public synchronized List<Article> search(String query) {
        List<Article> result = new ArrayList<>();
        String needle = query.toLowerCase(Locale.getDefault());
        for (Article article : articles) {
            if (contains(article.getTitle(), needle) || contains(article.getDescription(), needle)) {
                result.add(article);
            }
        }
        return result;
    }

    public synchronized Article findByTitle(String title) {
        for (Article article : articles) {
            if (article.getTitle() != null && article.getTitle().equals(title)) {
                return article;
            }
        }
        return null;
    }

    public synchronized List<Article> getArticles(int pageNumber) {
        List<Article> result = new ArrayList<>();
        for (Article article : articles) {
            if (article.getPageNumber() == pageNumber) {
                result.add(article);
            }
        }
        return result;
    }

    public synchronized List<PageSegment> getSegments(int pageNumber) {
        List<PageSegment> result = new ArrayList<>();
        for (PageSegment segment : segments) {
            if (segment.getPageNumber() == pageNumber) {
                result.add(segment);
            }
        }
        return result;
    }

    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(needle);
    }
}
