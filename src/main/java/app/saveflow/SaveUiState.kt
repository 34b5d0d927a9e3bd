package app.saveflow

/**
 * The saved recipes screen: the saved recipes found, and whether it is loading, empty or failed.
 */
data class SaveUiState(
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val hasError: Boolean = false
)
