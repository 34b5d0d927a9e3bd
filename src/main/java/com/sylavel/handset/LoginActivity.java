package com.sylavel.handset;

import androidx.annotation.Nullable;

import com.auth0.android.result.Credentials;
import com.sylavel.api.auth.activity.AuthActivity;
import com.sylavel.handset.utils.AppUtils;

/**
 * The Handset's sign-in screen: the web login, or its sign-up form when the starter puts
 * "key_auth_mode_sign_up". The screen that started it hears RESULT_OK once credentials came back,
 * RESULT_CANCELED otherwise.
 */
public class LoginActivity extends AuthActivity {

    @Override
    public void onAuthFinished(@Nullable Credentials credentials) {
        if (credentials != null) AppUtils.publishAuthState(true);
        setResult(credentials != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
