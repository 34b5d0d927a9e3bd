package app.accordion

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState

/**
 * One row of an accordion list: an optional leading [icon] (with its accessibility
 * [iconDescription]), a [title] and a [body]; an empty title or body is left out.
 */
interface AccordionItem {
    val icon: IconTokenState?
    val iconDescription: String?
    val title: String
    val body: String
}
