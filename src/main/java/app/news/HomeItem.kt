/*
 * Defines the closed set of row types a home list can hold. Most rows wrap one Content or a list
 * of them. Because the class is sealed, an exhaustive when must also cover the subclasses declared
 * in the sibling files of this package.
 */
package app.news

import com.sylavel.api.content.model.Content
import com.sylavel.handset.config.CollectionId

sealed class HomeItem {
    class ContentItem(val news: Content, private val title: String? = null) : HomeItem()
    /**
     * Holds no data, so every reference to it is the same single object.
     */
    object EmptyItem : HomeItem()

    /**
     * Only FeaturedNewsItem and OpinionNews are data classes; the other items compare by identity.
     */
    data class FeaturedNewsItem(val news: MutableList<Content>, val collection: CollectionId) : HomeItem()
    /**
     * Unlike NewsListItem and ListTitledItem, the title here is non-null.
     */
    class TitledNewsItem(val news: List<Content>, val layoutTitle: String) : HomeItem()
    data class OpinionNews(val news: MutableList<Content>) : HomeItem()
    class NewsListItem(val news: List<Content>, val title: String?) : HomeItem()
    class ListTitledItem(val news: List<Content>, val title: String?) : HomeItem()

    /**
     * Each of these single-Content rows holds the same data, so they can be told apart only by
     * their type.
     */
    class ContentCard(val news: Content) : HomeItem()
    class ContentTile(val news: Content) : HomeItem()
    class ContentSpotlight(val news: Content) : HomeItem()
    class ContentHighlight(val news: Content) : HomeItem()
    class ContentFeature(val news: Content) : HomeItem()
    class ContentPromo(val news: Content) : HomeItem()
    class ContentBanner(val news: Content) : HomeItem()
}
