/*
 * Immutable data for one featured carousel entry, with required id, image, title, byline, comment
 * count and time, and nullable kicker and caption.
 */
package app.model

import androidx.compose.ui.graphics.Color

/**
 * Kicker text defaults to black on light gray and the caption to white; animation defaults off,
 * with null link and height.
 */
data class FeaturedCarousalItemModel(
    val newsId: String,
    val imageUrl: String,
    val kicker: String?,
    val caption: String?,
    val title: String,
    val byline: String,
    val commentsCount: Int,
    val time: String,
    val kickerTextColor: Color = Color.Black,
    val kickerBgColor: Color = Color.LightGray,
    val captionColor: Color = Color.White,
    val callbackData: Any? = null,
    val hasAnimation: Boolean = false,
    val animationLink: String? = null,
    val animationHeight: Int? = null,
)
