package com.melviza.zhao.search;

import android.content.Context;

import com.melviza.zhao.event.SearchResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the feed service for a library search; the results come back as a SEARCH_LIBRARY_RESULT
 * event.
 */
public class LibrarySearcher {

    public LibrarySearcher(Context context) {
    }

    public void search(String query) {
        EventBus.getDefault().post(new SearchResultEvent(SearchResultEvent.SearchEventType.SEARCH_LIBRARY, query));
    }
}
