/*
 * Bundles the stories of a featured carousel with its configuration, which may be null.
 */
package app.home.content

import com.sylavel.api.article.models.FeaturedCarouselData
import com.sylavel.api.content.model.NewsStory

data class FeaturedCarouselNews(

    val config: FeaturedCarouselData?,
    val news: List<NewsStory>

)
