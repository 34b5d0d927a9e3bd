/*
 * Exposes single SharedPreferences keys as cold Flows, one function per value type, all built the
 * same way. Each collection first emits the key's current value via onStart, then registers a
 * listener that re-reads and pushes the value whenever that key changes. awaitClose unregisters
 * it, so each collector has its own listener for only as long as it collects.
 */
package com.news.screens.util.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * defaultValue serves both the initial emission and later reads, so removing the key emits
 * defaultValue rather than nothing.
 */
fun SharedPreferences.getBooleanFlow(key: String, defaultValue: Boolean = false): Flow<Boolean> =
    callbackFlow {
        // Any other key, or a null key, fails the equality check against the non-null key and is
        // ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                // trySend never suspends inside the listener callback; if the channel cannot
                // accept the value, that value is dropped.
                trySend(prefs.getBoolean(k, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the producer open until the collector cancels, then unregisters this
        // same listener instance.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getBoolean(key, defaultValue)) }

fun SharedPreferences.getFloatFlow(key: String, defaultValue: Float = 0f): Flow<Float> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                trySend(prefs.getFloat(k, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getFloat(key, defaultValue)) }

fun SharedPreferences.getIntFlow(key: String, defaultValue: Int = 0): Flow<Int> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                trySend(prefs.getInt(k, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getInt(key, defaultValue)) }

fun SharedPreferences.getLongFlow(key: String, defaultValue: Long = 0L): Flow<Long> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                trySend(prefs.getLong(k, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getLong(key, defaultValue)) }

fun SharedPreferences.getStringFlow(key: String, defaultValue: String = ""): Flow<String> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                // getString returns a nullable value, so the elvis keeps the Flow non-null: a null
                // result becomes defaultValue, e.g. "" with the default argument.
                trySend(prefs.getString(k, defaultValue) ?: defaultValue)
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getString(key, defaultValue) ?: defaultValue) }

fun SharedPreferences.getStringSetFlow(key: String, defaultValue: Set<String> = emptySet()): Flow<Set<String>> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, k ->
            if (k == key) {
                // This uses the same null fallback as getStringFlow, and the set is emitted
                // exactly as getStringSet returns it.
                trySend(prefs.getStringSet(k, defaultValue) ?: defaultValue)
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(getStringSet(key, defaultValue) ?: defaultValue) }
