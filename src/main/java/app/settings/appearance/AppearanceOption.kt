package app.settings.appearance

/** One choice of the appearance setting; [AppearanceUiState.selectedOptionId] names the chosen one by [id]. */
data class AppearanceOption(val id: String)
