/*
 * Wraps one Content as a HomeItem, with an optional private list of layout Content that defaults
 * to null.
 */
package app.news

import com.sylavel.api.content.model.Content

class ContentWithLayouts(val news: Content, private val layouts: List<Content>? = null) : HomeItem()
