package com.sylavel.newskit.data.framedata;

import java.util.List;

/**
 * Receives the values of a DataUpdater request: the cached ones first, then each poll's result.
 */
public interface DataUpdateListener<T> {

    void onDataUpdated(List<T> values);

    void onError(Throwable throwable);
}
