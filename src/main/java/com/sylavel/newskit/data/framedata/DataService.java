package com.sylavel.newskit.data.framedata;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of live frame data (tickers, weather): one value per requested key, fetched on each
 * poll of a DataUpdater.
 */
public interface DataService<T> {

    Observable<List<T>> getDataValues(List<String> keys);
}
