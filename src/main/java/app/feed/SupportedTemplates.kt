package app.feed

import topstories.theme.LayoutTemplate

/**
 * The section layout templates the feed assemblers place stories by: every template of
 * LayoutTemplate, in its order. Stories of a layout with any other template fall back to the paged
 * pattern.
 */
internal fun supportedTemplates(): List<String> = LayoutTemplate.entries.map { it.templateId }
