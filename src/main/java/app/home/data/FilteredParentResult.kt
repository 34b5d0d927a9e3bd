package app.home.data

/**
 * Data class representing the result of filtering a parent section along with matching paths.
 *
 * @property parent The parent section data.
 * @property matchingPaths The list of all sectionsData that match the filter.
 */
data class FilteredParentResult(
    val parent: AllSectionsData,
    val matchingPaths: List<AllSectionsData>
)
