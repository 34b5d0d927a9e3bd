/*
 * Merges a network fetch and a cache fetch of the same requests into a stream of response lists,
 * network list first. Each source is collected into one list sorted by request URL. A network
 * error is logged and swallowed so the cached list can still follow. The OkHttp methods wrap raw
 * responses in ResponseWrapperOkHttp, reuse callN, then unwrap them.
 */
package com.news.screens.frames.network;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;

import timber.log.Timber;

public class CallStartWithCached {

    /**
     * Static and atomic so each missing etag gets a different token across instances and threads,
     * which keeps a list containing such a response from ever matching an earlier list.
     */
    private static final AtomicLong uniqueEtagGenerator = new AtomicLong(0L);

    private String etagOrUniqueNumber(String etag) {
        if (etag == null) {
            return "NcEtag" + Long.toString(uniqueEtagGenerator.incrementAndGet());
        } else {
            return etag;
        }
    }


    private static String urlOf(ResponseWrapper responseWrapper) {
        return responseWrapper.okHttpResponse().request().url().toString();
    }

    private static Comparator<ResponseWrapper> compareResponseByUrl = (c1, c2) -> urlOf(c1).compareTo(urlOf(c2));

    public <R> Observable<List<ResponseWrapper<R>>> callN(Observable<ResponseWrapper<R>> callResultsFromCache,
                                                          Observable<ResponseWrapper<R>> callResultsFromNetwork) {
        // concatWith subscribes to the cache only after the network side finishes or its error is
        // swallowed, so the network list always comes first.
        return callResultsFromNetwork.toSortedList(compareResponseByUrl).toObservable()
                .onErrorResumeNext(t -> {
                    Timber.e(t);
                    return Observable.empty();
                })
                .concatWith(callResultsFromCache.toSortedList(compareResponseByUrl).toObservable())
                // emissions with the same combined etags are treated as unchanged
                .distinctUntilChanged(responses -> {
                    // Keys join the etags with no separator, in URL order: network etags "a","b"
                    // give "ab", and a cached list with the same etags also gives "ab" and is
                    // dropped.
                    String all = "";
                    for (ResponseWrapper response : responses) {
                        all += etagOrUniqueNumber(response.okHttpResponse().headers().get("etag"));
                    }
                    return all;
                });
    }

    public Observable<List<Response>> callNOkHttp(Observable<Response> callResultsFromCache,
                                                  Observable<Response> callResultsFromNetwork) {
        Observable<ResponseWrapper<Response>> callResultsFromCacheWrapped = callResultsFromCache.map(ResponseWrapperOkHttp::new);
        Observable<ResponseWrapper<Response>> callResultsFromNetworkWrapped = callResultsFromNetwork.map(ResponseWrapperOkHttp::new);

        return this.<Response>callN(callResultsFromCacheWrapped, callResultsFromNetworkWrapped)
                .map(wrapped -> {
                    List<Response> unwrapped = new ArrayList<>();

                    for (ResponseWrapper w : wrapped) {
                        unwrapped.add((Response) w.getResponse());
                    }

                    return unwrapped;
                });
    }

    public Observable<Response> callOkHttp(Observable<Response> callResultsFromCache,
                                                  Observable<Response> callResultsFromNetwork) {
        // This takes the response with the smallest URL. A source that completes empty gives an
        // empty list, which is skipped.
        return callNOkHttp(callResultsFromCache, callResultsFromNetwork)
                .filter(responses -> !responses.isEmpty())
                .map(responses -> responses.get(0));
    }
}
