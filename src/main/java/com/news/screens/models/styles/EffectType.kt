package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName

/**
 * PARALLAX moves a frame's image slower than the list scrolls; FIXED keeps it still.
 */
enum class EffectType {
    @SerializedName("parallax")
    PARALLAX,
    @SerializedName("fixed")
    FIXED,
}
