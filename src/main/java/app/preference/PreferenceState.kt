package app.preference

/**
 * Sealed so every preference state is known, letting when expressions be exhaustive.
 */
sealed class PreferenceState

/**
 * State before any preference has been loaded.
 */
object InitialPreference : PreferenceState()
