package app.home.data

import sectionmodels.MatchingPath

/**
 * Data class representing the result of filtering a parent section along with matching paths.
 *
 * @property parent The parent section data.
 * @property matchingPaths The paths down to each sub-section that matches the filter.
 */
data class FilteredParentResult(
    val parent: AllSectionsData,
    val matchingPaths: List<MatchingPath>
)
