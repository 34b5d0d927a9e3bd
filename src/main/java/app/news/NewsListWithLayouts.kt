/*
 * Wraps a Content list with an optional list of collection ids as a HomeItem.
 */
package app.news

import com.sylavel.api.content.model.Content
import com.sylavel.handset.config.CollectionId

class NewsListWithLayouts(val news: List<Content>, private val layouts: List<CollectionId>?) : HomeItem()
