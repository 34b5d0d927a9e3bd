/*
 * Wraps one Content together with an integer position as a HomeItem.
 */
package app.news

import com.sylavel.api.content.model.Content

class ContentAtIndex(val news: Content, val index: Int) : HomeItem()
