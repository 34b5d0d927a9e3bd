/*
 * Maps each facet to a section, flags those of type "author", and sorts the result by ascending
 * order.
 */
package app.selritia.util

import com.news.c3po.Facet
import com.sylavel.api.config.model.Section

fun Set<Facet>.toSortedSections(): List<Section> {
    return this
        .map {
            Section(
                it.name,
                it.facetId,
                it.order,
                it.followedFromDomain,
                it.type == "author"
            )
        }
        .sortedBy { it.order }
}
