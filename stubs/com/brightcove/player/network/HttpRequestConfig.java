// Stand-in for the Brightcove Player SDK's com.brightcove.player.network.HttpRequestConfig (not served by any
// registry): per-request options of a catalog call.
package com.brightcove.player.network;

public class HttpRequestConfig {
    private final String brightcoveAuthorizationToken;

    private HttpRequestConfig(Builder builder) {
        this.brightcoveAuthorizationToken = builder.brightcoveAuthorizationToken;
    }

    public String getBrightcoveAuthorizationToken() {
        return brightcoveAuthorizationToken;
    }

    public static class Builder {
        private String brightcoveAuthorizationToken;

        public Builder setBrightcoveAuthorizationToken(String token) {
            this.brightcoveAuthorizationToken = token;
            return this;
        }

        public HttpRequestConfig build() {
            return new HttpRequestConfig(this);
        }
    }
}
