/*
 * Reads a stored text size multiplier from private preferences, falling back to 1.0 when it is
 * unset.
 */
package app.ui.util

import android.content.Context
import android.content.SharedPreferences

object TextSizePrefs {
    /**
     * Cached after the first call, so later calls reuse it and ignore their own context.
     */
    private var prefs: SharedPreferences? = null

    private fun ensurePrefsLoaded(context: Context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("RendererPreferences", Context.MODE_PRIVATE)
        }
    }

    fun getTextSizeMultiplier(context: Context): Float {
        ensurePrefsLoaded(context)
        return prefs?.getFloat("RendererPreferences.KEY_TEXT_SIZE_MULTIPLIER", 1.0f) ?: 1.0f
    }
}
