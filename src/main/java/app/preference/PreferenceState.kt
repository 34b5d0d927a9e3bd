package app.preference

/**
 * Sealed so every preference state is known, letting when expressions be exhaustive.
 */
sealed class PreferenceState
