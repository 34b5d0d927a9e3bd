// Stand-in for the Brightcove Cast plugin's custom cast data (com.brightcove.cast.model.BrightcoveCastCustomData;
// the plugin is not served by any registry): the account, token and policy key a cast session would load the
// video with, built through its Builder.
package com.brightcove.cast.model;

import android.content.Context;

public class BrightcoveCastCustomData {
    public final String accountId;
    public final String authToken;
    public final String policyKey;

    private BrightcoveCastCustomData(String accountId, String authToken, String policyKey) {
        this.accountId = accountId;
        this.authToken = authToken;
        this.policyKey = policyKey;
    }

    public static class Builder {
        private String accountId;
        private String authToken;
        private String policyKey;

        public Builder(Context context) {
        }

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setPolicyKey(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public BrightcoveCastCustomData build() {
            return new BrightcoveCastCustomData(accountId, authToken, policyKey);
        }
    }
}
