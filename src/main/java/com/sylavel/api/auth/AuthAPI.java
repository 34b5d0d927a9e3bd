package com.sylavel.api.auth;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.callback.AuthenticationCallback;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.sylavel.api.auth.model.Profile;
import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * The app's sign-in state: logs in through Auth0's web login and keeps the credentials, profile,
 * subscriber flag and contact key in AuthStorage through AuthCredentialsManager. The Auth0 client
 * id and domain are the com_auth0_client_id and com_auth0_domain string resources.
 */
public class AuthAPI {

    private static AuthAPI instance;

    private final Auth0 auth0;
    private final AuthCredentialsManager credentialsManager;

    private AuthAPI(Context context) {
        auth0 = new Auth0(context);
        credentialsManager = new AuthCredentialsManager(context, auth0);
    }

    public static synchronized AuthAPI getInstance(Context context) {
        if (instance == null) {
            instance = new AuthAPI(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the web login; on success the credentials and the profile of their id token are saved
     * before the callback hears of them.
     */
    public void login(Activity activity, @Nullable String loginHint, boolean signUp,
                      final Callback<Credentials, AuthenticationException> callback) {
        Map<String, Object> parameters = new HashMap<>();
        if (loginHint != null) {
            parameters.put("login_hint", loginHint);
        }
        if (signUp) {
            parameters.put("screen_hint", "signup");
        }
        WebAuthProvider.login(auth0)
                .withScope("openid profile email offline_access")
                .withParameters(parameters)
                .start(activity, new Callback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        credentialsManager.saveCredentials(credentials);
                        credentialsManager.saveUserProfile(credentials.getUser());
                        callback.onSuccess(credentials);
                    }

                    @Override
                    public void onFailure(@NonNull AuthenticationException error) {
                        callback.onFailure(error);
                    }
                });
    }

    /**
     * Renews the tokens with the stored refresh token, so that claims changed on the server (such
     * as a newly connected subscription) reach the app.
     */
    public void reAuthenticate(Activity activity) {
        credentialsManager.renewAuth(new AuthenticationCallback<Credentials>() {
            @Override
            public void onSuccess(Credentials credentials) {
                credentialsManager.saveCredentialsAfterReAuth(credentials);
                credentialsManager.saveUserProfile(credentials.getUser());
            }

            @Override
            public void onFailure(@NonNull AuthenticationException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Clears the stored credentials and, given a context, ends the web session too.
     */
    public void logout(@Nullable Context context) {
        credentialsManager.clearCredentials();
        if (context != null) {
            WebAuthProvider.logout(auth0).start(context, new Callback<Void, AuthenticationException>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onFailure(@NonNull AuthenticationException error) {
                    error.printStackTrace();
                }
            });
        }
    }

    /**
     * Completes with the stored credentials (renewed by the manager when expired), or with the
     * manager's error.
     */
    public CompletableDeferred<Credentials> getCredentialsAsync() {
        final CompletableDeferred<Credentials> result = CompletableDeferredKt.CompletableDeferred((Job) null);
        credentialsManager.getCredentials(new BaseCallback<Credentials, CredentialsManagerException>() {
            @Override
            public void onSuccess(Credentials credentials) {
                result.complete(credentials);
            }

            @Override
            public void onFailure(@NonNull CredentialsManagerException error) {
                result.completeExceptionally(error);
            }
        });
        return result;
    }

    public boolean isAuthenticated() {
        return credentialsManager.hasValidCredentials();
    }

    public boolean isSubscriber() {
        return Boolean.TRUE.equals(credentialsManager.isSubscriber());
    }

    @Nullable
    public String getIdToken() {
        return credentialsManager.getIdToken();
    }

    @Nullable
    public Profile getUserProfile() {
        return credentialsManager.getUserProfile();
    }

    @Nullable
    public String getThinkId() {
        Profile profile = getUserProfile();
        return profile != null ? profile.getThinkId() : null;
    }

    @Nullable
    public String getMarketingCloudContactKey() {
        return credentialsManager.getMcContactKey();
    }
}
