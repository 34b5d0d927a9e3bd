package com.sylavel.handset.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData(
    private val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : LiveData<Any>() {
    /**
     * Held in a field because SharedPreferences does not keep a strong reference to registered
     * listeners.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener {
        preferences, key ->
        if (key == this.key) value = readValue(key!!, defaultValue)
    }

    override fun onActive() {
        super.onActive()
        // Reads the current value before registering, so an observer gets a value on activation
        // even if nothing changes.
        value = readValue(key, defaultValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        if (!hasObservers()) sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    abstract fun readValue(key: String, defaultValue: Any?): Any?
}
