/*
 * Turns an endpoint into an id by keeping the last path segment and dropping a trailing ".json".
 */
package com.sylavel.newskit.data;

import com.news.screens.repository.config.EndpointAdapter;

public class DefaultEndpointAdapter implements EndpointAdapter {

    private String findCacheKey(String endpoint) {
        if(endpoint.endsWith(".json")) {
            // For example, "a/b/news.json" gives substring(4, 8), which is "news". With no slash,
            // lastIndexOf returns -1, so the id starts at index 0.
            return endpoint.substring(endpoint.lastIndexOf('/') + 1, endpoint.lastIndexOf(".json"));
        }
        return endpoint.substring(endpoint.lastIndexOf('/') + 1, endpoint.length());
    }

    @Override
    public String findId(String endpoint) {
        return findCacheKey(endpoint);
    }
}
