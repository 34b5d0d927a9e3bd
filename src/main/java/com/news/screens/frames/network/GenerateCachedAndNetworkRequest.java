package com.news.screens.frames.network;

import com.news.screens.SKAppConfig;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Makes the two requests of a url that a frame fetches: one answered from the HTTP cache only
 * (accepting stale entries), one sent to the network.
 */
public class GenerateCachedAndNetworkRequest {

    public static final GenerateCachedAndNetworkRequest INSTANCE = new GenerateCachedAndNetworkRequest();

    public Result call(OkHttpClient client, String url) {
        Request network = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        Request cached = new Request.Builder()
                .url(url)
                .header(SKAppConfig.STALE_CACHE_HEADER_KEY, SKAppConfig.STALE_CACHE_HEADER_VALUE)
                .build();
        return new Result(
                ObservableFromOkHttpRequest.INSTANCE.call(client, network),
                ObservableFromOkHttpRequest.INSTANCE.call(client, cached));
    }
}
