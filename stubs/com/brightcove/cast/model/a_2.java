// Stand-in for the Brightcove Cast plugin's custom cast data (com.brightcove.cast.model.a_2, the name the app's
// player calls; the plugin is not served by any registry): the account, token and policy key a cast session
// would load the video with, built through its builder a_3.
package com.brightcove.cast.model;

import android.content.Context;

public class a_2 {
    public final String accountId;
    public final String authToken;
    public final String policyKey;

    private a_2(String accountId, String authToken, String policyKey) {
        this.accountId = accountId;
        this.authToken = authToken;
        this.policyKey = policyKey;
    }

    public static class a_3 {
        private String accountId;
        private String authToken;
        private String policyKey;

        public a_3(Context context) {
        }

        public a_3 m(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public a_3 n(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public a_3 o(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public a_2 l() {
            return new a_2(accountId, authToken, policyKey);
        }
    }
}
