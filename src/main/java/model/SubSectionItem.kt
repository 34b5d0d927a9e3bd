package model

import app.model.Content

/**
 * A sub-section of the site map's trending recipes section, shown as a lozenge: its id, name and
 * title, and the content (collection) it opens.
 */
data class SubSectionItem(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val content: Content? = null
)
