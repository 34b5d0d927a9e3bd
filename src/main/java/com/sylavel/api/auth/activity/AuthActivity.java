package com.sylavel.api.auth.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.sylavel.api.auth.AuthAPI;

/**
 * Starts the web login on creation and hands its outcome to onAuthFinished: the credentials, or
 * null when the login failed or was cancelled. Callers may pass a login hint and ask for the
 * sign-up form.
 */
public abstract class AuthActivity extends AppCompatActivity {

    public static final String KEY_AUTH_HINT = "key_auth_hint";
    public static final String KEY_AUTH_MODE_SIGN_UP = "key_auth_mode_sign_up";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        AuthAPI.getInstance(this).login(this,
                getIntent().getStringExtra(KEY_AUTH_HINT),
                getIntent().getBooleanExtra(KEY_AUTH_MODE_SIGN_UP, false),
                new Callback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        onAuthFinished(credentials);
                    }

                    @Override
                    public void onFailure(@NonNull AuthenticationException error) {
                        onAuthFinished(null);
                    }
                });
    }

    public abstract void onAuthFinished(@Nullable Credentials credentials);
}
