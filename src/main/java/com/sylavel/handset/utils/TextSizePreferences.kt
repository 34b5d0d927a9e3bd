/*
 * Reads the user's text size multiplier from a private SharedPreferences file, either once or as a
 * Flow through PreferenceFlows. Both paths use the same file and key.
 */
package com.sylavel.handset.utils

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import renderer.TextSizeSource

class TextSizePreferences(private val context: Context) :
    TextSizeSource {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(TEXT_AND_ACCESSIBILITY_PREFERENCES, Context.MODE_PRIVATE)

    override fun observeTextSizeMultiplier(): Flow<Float> =
        PreferenceFlows.observe(preferences, KEY_TEXT_SIZE_MULTIPLIER)

    override fun getTextSizeMultiplier(): Float {
        // Returns 1.0 until a value is stored. If 1.3 is stored, 1.3 is returned.
        return preferences.getFloat(
            KEY_TEXT_SIZE_MULTIPLIER,
            TEXT_SIZE_MULTIPLIER_NORMAL_ACCESSIBILITY_VALUE
        )
    }

    companion object {
        private const val TEXT_AND_ACCESSIBILITY_PREFERENCES = "RendererPreferences"
        /**
         * The key is prefixed with the file name.
         */
        private const val KEY_TEXT_SIZE_MULTIPLIER = "RendererPreferences.KEY_TEXT_SIZE_MULTIPLIER"
        private const val TEXT_SIZE_MULTIPLIER_NORMAL_ACCESSIBILITY_VALUE = 1.0f
    }
}
