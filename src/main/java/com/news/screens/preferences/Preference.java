package com.news.screens.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * One key of a SharedPreferences, read and written through an {@link Adapter}.
 */
public final class Preference<T> {

    /**
     * Reads and writes one type of value under a key.
     */
    public interface Adapter<T> {
        T get(@NonNull String key, @NonNull SharedPreferences preferences);

        void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;
    private final Observable<T> values;

    Preference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter,
            Observable<String> keyChanges) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        this.values = keyChanges
                .filter(key::equals)
                .startWith("<init>")
                .map(ignored -> get());
    }

    @NonNull
    public String key() {
        return key;
    }

    public T defaultValue() {
        return defaultValue;
    }

    /**
     * The stored value, or the default value while none is stored.
     */
    public T get() {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return adapter.get(key, preferences);
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(@NonNull T value) {
        SharedPreferences.Editor editor = preferences.edit();
        adapter.set(key, value, editor);
        editor.apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    /**
     * Emits the current value on subscription and again each time the key is written.
     */
    @NonNull
    public Observable<T> asObservable() {
        return values;
    }
}
