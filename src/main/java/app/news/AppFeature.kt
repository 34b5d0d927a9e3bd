/*
 * Pairs a drawable resource id for an icon with a title and a description.
 */
package app.news

import androidx.annotation.DrawableRes

data class AppFeature(
    @DrawableRes val iconId: Int,
    val title: String,
    val description: String

)
