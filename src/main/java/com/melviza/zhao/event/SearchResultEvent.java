package com.melviza.zhao.event;

import com.dorvinor.library.model.LibraryItem;

import java.util.List;

/**
 * EventBus message between the library screens and the feed service: a search request and its
 * results, a refreshed newsstand, or a request for permissions.
 */
public class SearchResultEvent {
    public enum SearchEventType {SEARCH_LIBRARY, SEARCH_LIBRARY_RESULT, RRESH_DATA_NEW_STAND, PERMISSION_REQUEST}

    public final SearchEventType type;
    public String query;
    public List<LibraryItem> items;

    public SearchResultEvent(SearchEventType type) {
        this.type = type;
    }

    public SearchResultEvent(SearchEventType type, String query) {
        this.type = type;
        this.query = query;
    }

    public SearchResultEvent(SearchEventType type, List<LibraryItem> items) {
        this.type = type;
        this.items = items;
    }
}
