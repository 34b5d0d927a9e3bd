package app.article.composables

/**
 * One team of a sport's teams carousel: its logo, the route it opens and its name.
 */
data class TeamCarouselItem(
    val imageLink: String,
    val route: String?,
    val title: String?
)
