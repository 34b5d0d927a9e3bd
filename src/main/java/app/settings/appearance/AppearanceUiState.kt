/*
 * Holds the appearance options and the selected option id, which defaults to "system".
 */
package app.settings.appearance

data class AppearanceUiState(
    val options: List<AppearanceOption> = emptyList(),
    val selectedOptionId: String = "system",
)
