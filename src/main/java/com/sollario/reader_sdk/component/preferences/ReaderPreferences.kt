package com.sollario.reader_sdk.component.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The reader's own preferences. setContext is called once when the reader starts; until then
 * there are none to read.
 */
object ReaderPreferences {

    private const val INTERNAL_PREFS = "ps_reader_internal"

    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The reader's internal settings (such as "firstInit"), or null before setContext. */
    @JvmStatic
    fun getInternalPrefs(): SharedPreferences? =
        context?.getSharedPreferences(INTERNAL_PREFS, Context.MODE_PRIVATE)
}
