package app.home.data

/**
 * Data class representing a gathering of all sections data.
 *
 * @property title The title of the section.
 * @property id The ID of the section.
 * @property additionalData Additional data associated with the section.
 */
data class AllSectionsData(
    val title: String?,
    val id: String?,
    val additionalData: Any?
)
