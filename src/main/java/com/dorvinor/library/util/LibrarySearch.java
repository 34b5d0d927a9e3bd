/*
 * Filters a list of issues by a case-insensitive substring match on title or date and wraps each
 * hit in a LibraryItem.
 */
package com.dorvinor.library.util;

import com.dorvinor.library.model.LibraryItem;
import com.dorvinor.library.model.NewsMag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the issues whose title or date contains the query, ignoring case.
 */
public class LibrarySearch {
    private static final LibrarySearch instance = new LibrarySearch();

    public static LibrarySearch getInstance() {
        return instance;
    }

    public List<LibraryItem> search(List<NewsMag> feeds, String query) {
        List<LibraryItem> result = new ArrayList<>();
        // Locale.ROOT keeps lower-casing independent of the device language; a null or blank query
        // matches nothing, so the result is empty.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (NewsMag feed : feeds) {
            String title = feed.getTitle() == null ? "" : feed.getTitle().toLowerCase(Locale.ROOT);
            String date = feed.getDateInfo() == null ? "" : feed.getDateInfo().toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && (title.contains(q) || date.contains(q))) {
                result.add(new LibraryItem(feed, 1, null));
            }
        }
        return result;
    }
}
