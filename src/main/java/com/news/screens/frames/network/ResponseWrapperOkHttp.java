/*
 * Wraps an OkHttp response so that both wrapper methods return that same object, with no reading
 * or conversion of its body.
 */
package com.news.screens.frames.network;

import okhttp3.Response;

/**
 * An OkHttp response taken as it is.
 */
public class ResponseWrapperOkHttp implements ResponseWrapper<Response> {
    private final Response response;

    public ResponseWrapperOkHttp(Response response) {
        this.response = response;
    }

    @Override
    public Response okHttpResponse() {
        return response;
    }

    /**
     * Returns the wrapped response itself.
     */
    @Override
    public Response getResponse() {
        return response;
    }
}
