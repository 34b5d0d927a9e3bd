/*
 * Reads a text size multiplier from a private SharedPreferences file named RendererPreferences,
 * which is opened once in init.
 */
package app.renderer

import android.content.Context
import android.content.SharedPreferences

class RendererPreferences(private val context: Context) {

    companion object {
        private const val KEY_TEXT_SIZE_MULTIPLIER = "RendererPreferences.KEY_TEXT_SIZE_MULTIPLIER"
    }

    private var preferences: SharedPreferences? = null

    init{
        preferences = context.getSharedPreferences("RendererPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Returns 1f when the key is absent and also when preferences is null, so callers always get a
     * usable factor.
     */
    val textSizeMultiplier: Float
        get() = preferences?.getFloat(KEY_TEXT_SIZE_MULTIPLIER, 1f) ?: 1f

}
