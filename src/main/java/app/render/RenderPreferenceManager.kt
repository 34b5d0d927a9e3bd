package app.render

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The reader's text-size choice (render scale), kept in the "RendererPreferences" file under the
 * key TextSizePreferences uses; 1.0 when nothing is stored.
 */
class RenderPreferenceManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getRenderScale(): Float = preferences.getFloat(KEY_RENDER_SCALE, DEFAULT_SCALE)

    /** The current scale, then each new one as it is stored. */
    fun renderScaleFlow(): Flow<Float> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_RENDER_SCALE) trySend(getRenderScale())
        }
        trySend(getRenderScale())
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        private const val PREFERENCES = "RendererPreferences"
        private const val KEY_RENDER_SCALE = "RendererPreferences.KEY_TEXT_SIZE_MULTIPLIER"
        private const val DEFAULT_SCALE = 1.0f
    }
}
