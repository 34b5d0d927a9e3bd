/*
 * Exposes the saved theme choice as UI state, read once at construction from private shared
 * preferences.
 */
package app.theme2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.settings.appearance.AppearanceUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ThemePreferenceViewModel(
    private val appContext: Context
) : ViewModel() {

	private val preferences: SharedPreferences = appContext.getSharedPreferences(
		"preferences_file",
		Context.MODE_PRIVATE,
	)

	/**
	 * Must stay below preferences, because readThemePreference runs during initialization and
	 * needs that field already set.
	 */
	private val mutableThemeState = MutableStateFlow(
		AppearanceUiState(selectedOptionId = readThemePreference()),
	)

	private val themeState: StateFlow<AppearanceUiState> = mutableThemeState.asStateFlow()

	private fun readThemePreference(): String {
        // Falls back to system when the key is absent or null.
        return preferences.getString("theme_preference", "system") ?: "system"
    }
}
