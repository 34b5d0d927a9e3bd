package preferences

import android.content.Context

/**
 * The reader's font scale (1.0 for the normal size), kept in the app's font-size preferences.
 */
object FontSizePreferences {
    private const val PREFERENCES = "font_size_preferences"
    private const val KEY_FONT_SCALE = "font_scale"

    @JvmStatic
    fun getFontScale(context: Context): Float =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getFloat(KEY_FONT_SCALE, 1.0f)

    @JvmStatic
    fun setFontScale(context: Context, scale: Float) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putFloat(KEY_FONT_SCALE, scale).apply()
    }
}
