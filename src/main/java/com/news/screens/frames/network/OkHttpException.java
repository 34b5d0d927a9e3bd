package com.news.screens.frames.network;

import java.io.IOException;

import okhttp3.Response;

/**
 * A request was answered with an HTTP error status.
 */
public class OkHttpException extends IOException {
    private final Response response;

    public OkHttpException(Response response) {
        super("HTTP " + response.code() + " for " + response.request().url());
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
