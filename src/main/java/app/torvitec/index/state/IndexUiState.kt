package app.torvitec.index.state

/**
 * The recipe index: the recipe cards shown, and whether it is loading or has none.
 */
data class IndexUiState(
    val recipes: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false
)
