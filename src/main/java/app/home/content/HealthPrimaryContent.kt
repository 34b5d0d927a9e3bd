/*
 * Holds the display fields of a primary health item; category, the animation fields, the player
 * and the id are optional and default to null.
 */
package app.home.content

import androidx.media3.exoplayer.ExoPlayer

data class HealthPrimaryContent(
    val category: String? = null,
    val title: String,
    val description: String,
    val authorName: String,
    val imageUrl: String,
    val kicker: String,
    val hasAnimation: Boolean,
    val animationLink: String? = null,
    val animationHeight: Int? = null,
    val exoPlayer: ExoPlayer? = null,
    val uiModelId: String? = null
)
