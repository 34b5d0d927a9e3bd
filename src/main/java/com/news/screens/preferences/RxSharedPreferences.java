/*
 * Wraps one SharedPreferences: a single shared stream of changed keys feeds every Preference it
 * hands out, and each typed getter supplies the adapter that reads and writes its value.
 */
package com.news.screens.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Hands out {@link Preference}s of one SharedPreferences, all fed by a single change listener.
 */
public final class RxSharedPreferences {
    private final SharedPreferences preferences;
    private final Observable<String> keyChanges;

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        // The listener is registered on the first subscription and, through share(), serves all
        // subscribers; setCancellable unregisters it once the last subscriber disposes.
        this.keyChanges = Observable.<String>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener =
                    (prefs, key) -> emitter.onNext(key == null ? "" : key);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
        }).share();
    }

    @NonNull
    public static RxSharedPreferences create(@NonNull SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    @NonNull
    public Preference<Float> getFloat(@NonNull String key, @NonNull Float defaultValue) {
        return new Preference<>(preferences, key, defaultValue, new Preference.Adapter<Float>() {
            @Override
            public Float get(@NonNull String k, @NonNull SharedPreferences prefs) {
                // Preference.get calls this only when the key exists, so the default passed here
                // is a second fallback.
                return prefs.getFloat(k, defaultValue);
            }

            @Override
            public void set(@NonNull String k, @NonNull Float value, @NonNull SharedPreferences.Editor editor) {
                editor.putFloat(k, value);
            }
        }, keyChanges);
    }

    @NonNull
    public Preference<Map<String, String>> getStringMap(@NonNull String key) {
        // The default is Collections.emptyMap(), which is immutable.
        return new Preference<>(preferences, key, Collections.emptyMap(), new StringMapAdapter(), keyChanges);
    }
}
