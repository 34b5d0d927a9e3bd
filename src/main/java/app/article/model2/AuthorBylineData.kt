package app.article.model2

import com.sylavel.api.content.model.NewsStory

/**
 * Byline and avatar show by default.
 */
data class AuthorBylineData(
    val story: NewsStory,
    val authorIdList: List<String> = emptyList(),
    val authorByline: String?,
    val articleDate: String,
    val originalSource: String?,
    val shouldShowByline: Boolean = true,
    val shouldShowAuthorAvatar: Boolean = true,
    val authorAvatarUrl: String?,
    val authorTwitterId: String?,
    val articleReadTime: String?,
    val route: String?,
    val authorAvatarUrls: List<String> = emptyList(),
    val isFollowed: Boolean = false,
)
