package app.article.model2

import com.sylavel.api.content.model.NewsStory

/**
 * Byline and avatar show by default; the star-typed lists accept any elements, so reads need
 * casts.
 */
data class AuthorBylineData(
    val story: NewsStory,
    val authorIdList: List<*> = emptyList<Any>(),
    val authorByline: String?,
    val articleDate: String,
    val originalSource: String?,
    val shouldShowByline: Boolean = true,
    val shouldShowAuthorAvatar: Boolean = true,
    val authorAvatarUrl: String?,
    val authorTwitterId: String?,
    val articleReadTime: String?,
    val route: String?,
    val authorAvatarUrls: List<*> = emptyList<Any>(),
    val isFollowed: Boolean = false,
)
