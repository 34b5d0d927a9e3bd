package com.sylavel.api.config

import com.sylavel.api.config.model.Section

/**
 * Top-level sections come first and descendants are appended after them, e.g. [A(sub B), C] gives
 * [A, C, B].
 */
fun List<Section>.flatten(): MutableList<Section> {
    val flatList = this.toMutableList()
    this.forEach {
        val subSections = it.subSections
        if (subSections != null) {
            flatList.addAll(subSections.flatten())
        }
    }
    return flatList
}

fun MutableList<Section>.filterByType(itemType: String): MutableList<Section> {
    // Mutates the receiver and every nested subSections list in place, taking out the sections of
    // that type (callers chain it to take out several).
    this.removeAll { it.sitemapContentType.type.equals(itemType) }
    this.forEach {
        it.subSections = it.subSections?.let { subSections -> subSections.filterByType(itemType) }
    }
    return this
}
