package com.news.screens.util

import android.content.Context
import android.graphics.Typeface
import timber.log.Timber

/**
 * Loads fonts from the app's assets ("fonts/<name>", with or without a .ttf or .otf ending) and
 * keeps each one, so a font file is read once. A font that can't be found gives null.
 */
open class TypefaceCache {
    private val typefaces = mutableMapOf<String, Typeface?>()

    @Synchronized
    open fun getTypeface(context: Context, fontName: String): Typeface? =
        typefaces.getOrPut(fontName) { load(context, fontName) }

    private fun load(context: Context, fontName: String): Typeface? {
        val assets = context.applicationContext.assets
        for (path in listOf("fonts/$fontName", "fonts/$fontName.ttf", "fonts/$fontName.otf", fontName)) {
            try {
                return Typeface.createFromAsset(assets, path)
            } catch (e: RuntimeException) {
                // Not at this path; try the next one.
            }
        }
        Timber.w("Font not found in assets: %s", fontName)
        return null
    }
}
