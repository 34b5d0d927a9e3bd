package com.dorvinor.smediapdf.util;

import android.content.Context;

import com.dorvinor.smediapdf.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of the reader's last search; a search is active while it found something.
 */
public class SearchResultHolder {
    private static final SearchResultHolder instance = new SearchResultHolder();
    private List<Article> results = new ArrayList<>();

    public static SearchResultHolder getInstance() {
        return instance;
    }

    public static boolean isActive(Context context) {
        return !instance.results.isEmpty();
    }

    public void setResults(List<Article> results) {
        this.results = results;
    }
}
