/*
 * Wraps a single Content as a HomeItem with no other data.
 */
package app.news

import com.sylavel.api.content.model.Content

class ContentOnlyItem(val news: Content) : HomeItem()
