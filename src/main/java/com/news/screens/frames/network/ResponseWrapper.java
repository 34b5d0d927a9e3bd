package com.news.screens.frames.network;

import okhttp3.Response;

/**
 * A fetched response, as its OkHttp response and as the value read from it.
 */
public interface ResponseWrapper<R> {
    Response okHttpResponse();

    R getResponse();
}
