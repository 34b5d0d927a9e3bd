/*
 * Implements UserManager with fixed answers: one user with a constant id, always logged in, at
 * access level 1. Login and logout both report false without doing anything. Only
 * getUserPreferences touches the platform, opening a private SharedPreferences file whose name is
 * built from the user id.
 */
package com.news.screens.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.news.screens.paywall.PaywallManager;

import io.reactivex.Observable;
import io.reactivex.Single;

public class BasicUserManager implements UserManager {

  /**
   * Used after the user id, so the preferences file is named default_user.user_preferences.
   */
  public static final String USER_PREFERENCES_PREFIX = ".user_preferences";
  private final Application application;
  private final PaywallManager paywallManager;

  public BasicUserManager(Application application,
      @NonNull PaywallManager paywallManager) {
    this.application = application;
    this.paywallManager = paywallManager;
  }

  private String getUserId() {
    return "default_user";
  }

  public PaywallManager getPaywallManager() {
    return paywallManager;
  }

  @Override
  public Observable<User> getUser() {
    // Emits one user and completes; the id is written out here rather than taken from getUserId.
    return Observable.just(new BasicUser("default_user", ""));
  }

  @Override
  public Single<Integer> getUserAccessLevel() {
    return Single.just(1);
  }

  @Override
  public SharedPreferences getUserPreferences() {
    return this.application.getSharedPreferences(getUserId() + USER_PREFERENCES_PREFIX,
        Context.MODE_PRIVATE);
  }

  @Override
  public boolean isLoggedIn() {
    return true;
  }

  @Override
  public Single<Boolean> login(@NonNull Context context, @NonNull String email, @NonNull String password) {
    // Email, password and context are ignored, and the result is always false.
    return Single.just(false);
  }

  @Override
  public Single<Boolean> logout() {
    return Single.just(false);
  }
}
