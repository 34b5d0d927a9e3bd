/*
 * Describes one endpoint and builds request URLs by formatting the path with the encoded id, then
 * replacing parameter placeholders. Equality and hashing use only host and path. Ids are read back
 * from paths through the endpoint adapter.
 */
package com.news.screens.repository.config;

import android.net.Uri;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class EndpointConfig {

    private final String host;
    private final String path;
    private final EndpointType endpointConfig;
    private final EndpointAdapter endpointAdapter;

    public EndpointConfig(String host, String path, EndpointType endpointConfig, EndpointAdapter endpointAdapter) {
        this.host = host;
        this.path = path;
        this.endpointConfig = endpointConfig;
        this.endpointAdapter = endpointAdapter;
    }


    public String endpointForId(String id, Map<String, String> params) {
        // With path "/item/%s?s={sz}", id "a b" and params {"{sz}": "2 x"}, the URL ends
        // "/item/a%20b?s=2%20x". Every literal occurrence of a key is replaced, entries are
        // applied in map order, and entries with a null key or value are skipped.
        String url = host + String.format(path, Uri.encode(id));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    url = url.replace(entry.getKey(), Uri.encode(entry.getValue()));
                }
            }
        }
        return url;
    }

    public String endpointForId(String id, Map<String, String> params, String parent) {
        String url;
        if (parent != null && !parent.isEmpty()) {
            // parent is appended after formatting, so it is kept as given.
            url = host + String.format(path, Uri.encode(id)) + parent;
        } else {
            // Without a parent the path is not formatted, so a placeholder such as %s stays in the
            // URL and id is unused.
            url = host + path;
        }

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    url = url.replace(entry.getKey(), Uri.encode(entry.getValue()));
                }
            }
        }
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EndpointConfig) {
            EndpointConfig compare = (EndpointConfig) o;
            // Endpoint type and adapter are ignored. hashCode uses the same two fields, so equal
            // configs hash alike.
            return compare.host.equals(this.host) && compare.path.equals(this.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = host != null ? host.hashCode() : 0;
        return 31 * result + (path != null ? path.hashCode() : 0);
    }

    public EndpointAdapter getEndpointAdapter() {
        return endpointAdapter;
    }

    public EndpointType getEndpointConfig() {
        return endpointConfig;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public final String idFromPath(String s) {
        return endpointAdapter.findId(s);
    }

}
