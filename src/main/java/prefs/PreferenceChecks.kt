package prefs

import com.news.c3po.UserPreference

/** Whether the reader follows any section or topic. */
fun hasPreferences(preference: UserPreference): Boolean = preference.facets.isNotEmpty()
