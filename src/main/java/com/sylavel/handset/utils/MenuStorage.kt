package com.sylavel.handset.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.api.config.model.Section

/**
 * The menu's sections as the user arranged them, kept as JSON in their own preferences file.
 */
class MenuStorage(context: Context) {
    private val prefs = context.getSharedPreferences("menu_storage", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadSections(): List<Section> {
        val json = prefs.getString(KEY_SECTIONS, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Section>>() {}.type) ?: emptyList()
    }

    fun saveSections(sections: List<Section>) {
        prefs.edit().putString(KEY_SECTIONS, gson.toJson(sections)).apply()
    }

    /** The stored section with this slug, or null. */
    fun getSection(slug: String?): Section? = loadSections().firstOrNull { it.slug == slug }

    /** Replaces the stored section with the same slug, or adds it at the end. */
    fun saveSection(section: Section) {
        val sections = loadSections().toMutableList()
        val index = sections.indexOfFirst { it.slug == section.slug }
        if (index >= 0) sections[index] = section else sections.add(section)
        saveSections(sections)
    }

    private companion object {
        const val KEY_SECTIONS = "sections"
    }
}
