// Stand-in for the Ooyala Android SDK's com.ooyala.android.PlayerDomain (not served by any registry).
package com.ooyala.android;

public class PlayerDomain {
    private final String domain;

    public PlayerDomain(String domain) {
        if (domain == null || !(domain.startsWith("http://") || domain.startsWith("https://"))) {
            throw new IllegalArgumentException("Invalid player domain: " + domain);
        }
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain;
    }
}
