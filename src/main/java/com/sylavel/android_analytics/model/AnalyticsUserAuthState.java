/*
 * Holds the customer id and auth tier that analytics reports for the current user. The default is
 * id "0" and ANONYMOUS. While the id is still "0", reading it asks the signed-in profile for a
 * real one. The setters replace either value outright.
 */
package com.sylavel.android_analytics.model;

import android.content.Context;

import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile;

import app.auth.AuthManager;

public class AnalyticsUserAuthState {

    private String mCustomerId;
    private AuthState mState;

    public AnalyticsUserAuthState() {
        this("0", AuthState.ANONYMOUS);
    }

    public AnalyticsUserAuthState(String customerId, AuthState state) {
        mCustomerId = customerId;
        mState = state;
    }

    /**
     * Looks the id up lazily. Only while the stored id is still "0" is the current profile
     * consulted, and its think id then replaces the stored value. Once it is replaced, later calls
     * return it without asking AuthManager. With no profile, "0" is returned and the lookup is
     * retried on the next call.
     */
    public String getCustomerId(Context context) {
        if (mCustomerId.equals("0")) {
            NewsAuProfile profile = AuthManager.getInstanceFor(context).getProfile();
            if (profile != null) {
                mCustomerId = profile.getThinkId();
            }
        }

        return mCustomerId;
    }

    public AuthState getState() {
        return mState;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public void setState(AuthState state) {
        mState = state;
    }

    public enum AuthState {

        ANONYMOUS("anonymous"),
        REGISTERED("registered"),
        SUBSCRIBER("subscriber"),
        SUPER_COACH_ONLY_GOLD("Gold or masthead subscriber"),
        SUPER_COACH_ONLY_REGISTERED("Registered");

        private final String mAuthState;

        AuthState(String authState) {
            mAuthState = authState;
        }

        /**
         * The label text, not the constant name, is what callers get. The last two constants use
         * different wording and capitalisation from the first three.
         */
        public String getUserAuthenticationState() {
            return mAuthState;
        }
    }
}
