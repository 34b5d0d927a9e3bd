package app.preference

import com.news.c3po.UserPreference

object UserPreferenceMapper {

    /** The loaded preference, or the anonymous one while none is loaded. */
    fun toUserPreference(state: PreferenceState): UserPreference =
        (state as? LoadedPreference)?.preference ?: UserPreference.mock4Anonymous()

    /** Whether the preference names a local area: both its postcode and suburb are set. */
    fun isLocationPreference(preference: UserPreference): Boolean =
        !preference.postcode.isNullOrBlank() && !preference.suburb.isNullOrBlank()
}
