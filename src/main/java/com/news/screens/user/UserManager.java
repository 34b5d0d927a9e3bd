package com.news.screens.user;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The signed-in user, the access level that decides the paywall, and the user's own preferences.
 */
public interface UserManager {
  Observable<User> getUser();

  Single<Integer> getUserAccessLevel();

  SharedPreferences getUserPreferences();

  boolean isLoggedIn();

  Single<Boolean> login(@NonNull Context context, @NonNull String email, @NonNull String password);

  Single<Boolean> logout();
}
