package app.home.blocks2

/**
 * A model to hold the complete state for a single section.
 */
data class SectionContentModel(
    val isLoading: Boolean,
    val uiBlocks: List<HomeBlock>,
    val hasError: Boolean,
    val primaryErrorMessage: String? = null,
    val secondaryErrorMessage: String? = null,
    val lastUpdated: Long = System.currentTimeMillis(),
) {
    // Expires 3 minutes after lastUpdated
    fun isExpired(): Boolean = (System.currentTimeMillis() - lastUpdated) > 180000L

    /**
     * This empty companion lets extension functions be declared on
     * SectionContentModel.Companion.
     */
    companion object
}
