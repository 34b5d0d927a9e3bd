/*
 * A LiveData base that mirrors one preference key. Subclasses define how the typed value is read,
 * and while observed the value refreshes on every change to that key.
 */
package com.sylavel.handset.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
    private val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<T>() {
    /**
     * Only changes to this key update the value. Preference listeners run on the main thread,
     * where setting value is allowed.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener {
        preferences, key ->
        if (key == this.key) value = getValueFromPreferences(key!!, defaultValue)
    }

    override fun onActive() {
        super.onActive()
        // The value is reread on activation because the listener is unregistered while inactive,
        // so changes made then would otherwise be missed.
        value = getValueFromPreferences(key, defaultValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    abstract fun getValueFromPreferences(key: String, defaultReturn: T): T
}
