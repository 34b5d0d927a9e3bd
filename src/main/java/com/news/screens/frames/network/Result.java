/*
 * Immutable pair of the network and cached observables for one request, returned unchanged by the
 * getters.
 */
package com.news.screens.frames.network;

import io.reactivex.Observable;

import okhttp3.Response;

public class Result {
    private final Observable<Response> network;
    private final Observable<Response> cached;

    public Result(Observable<Response> network, Observable<Response> cached) {
        this.network = network;
        this.cached = cached;
    }

    public Observable<Response> getCached() {
        return cached;
    }

    public Observable<Response> getNetwork() {
        return network;
    }
}
