// Stand-in for the Brightcove Player SDK's com.brightcove.player.analytics.Analytics (not served by any registry):
// keeps the analytics account it is given and sends nothing.
package com.brightcove.player.analytics;

public class Analytics {
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
