package com.sylavel.newskit.data.framedata;

import java.util.List;
import java.util.Map;

/**
 * Stores each polled value in the updater's cache under its key.
 */
public interface CacheValuesParser<T> {

    void parseCache(Map<String, T> cache, List<T> values);
}
