/*
 * Preference state that carries a user preference once one has been loaded.
 */
package app.preference

import com.news.c3po.UserPreference

class LoadedPreference(val preference: UserPreference) : PreferenceState()
