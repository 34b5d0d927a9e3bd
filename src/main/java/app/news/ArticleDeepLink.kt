package app.news

/**
 * A pending navigation to an article opened from a deep link; articleId is the link's last path
 * segment. MainActivityViewModel publishes it until the screen clears it.
 */
data class ArticleDeepLink(val articleId: String)
