/*
 * Exposes one boolean preference as a cold Flow: each collector gets its own change listener,
 * removed when collection ends.
 */
package app.video

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow

fun SharedPreferences.observeBoolean(
    keyForBoolean: String,
    defaultValue: Boolean,
): Flow<Boolean> = channelFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (keyForBoolean == key) {
            // Unlimited buffering means trySend fails only after the channel is closed.
            trySend(getBoolean(key, defaultValue))
        }
    }
    // Registered before the initial read so a change made in between is still emitted.
    registerOnSharedPreferenceChangeListener(listener)
    if (contains(keyForBoolean)) {
        send(getBoolean(keyForBoolean, defaultValue))
    }
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}.buffer(Channel.UNLIMITED)
