/*
 * Exposes one float preference as a cold Flow. Each collection registers a change listener, emits
 * the current value if the key exists, and then emits every later change of that key. The listener
 * is removed when the collector cancels.
 */
package com.sylavel.handset.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun SharedPreferences.floatPreferenceFlow(keyForFloat: String) = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, k -> this@floatPreferenceFlow.onFloatChanged(keyForFloat, this, k) }
    // The listener is registered before the initial read, so a change made between the two is not
    // missed.
    registerOnSharedPreferenceChangeListener(listener)

    if (this@floatPreferenceFlow.contains(keyForFloat)) {
        send(getFloat(keyForFloat, 0f))
    }

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}.buffer(Channel.UNLIMITED)

private fun SharedPreferences.onFloatChanged(keyForFloat: String, producerScope: ProducerScope<Float>, changedKey: String?) {
    // changedKey can be null when preferences are cleared, which does not match. A removed key is
    // read back as 0f.
    if (keyForFloat == changedKey) {
        producerScope.trySend(getFloat(changedKey, 0f))
    }
}
