/*
 * Maps a story category to a carousel drawable resource, falling back to a caller-supplied
 * default.
 */
package app.article.story

import java.util.Locale

object CarouselImages {
    private val imageByCategory = mapOf(
        "games" to com.sylavel.api.article.R.drawable.game_carousel_image,
        "horoscope" to com.sylavel.api.article.R.drawable.horoscope_carousel_image,
        "comic" to com.sylavel.api.article.R.drawable.comics_carousel_image,
    )

    fun getImageResOrDefault(category: String?, defaultRes: Int): Int {
        // Lowercasing makes the lookup case-insensitive, so "Games" finds the games image, while
        // null or unlisted categories return defaultRes.
        return imageByCategory[category?.lowercase(Locale.getDefault())] ?: defaultRes
    }
}
