/*
 * Text wrapping mode, read from the JSON strings none and square.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName

enum class WrappingType {
    @SerializedName("none")
    NONE,
    @SerializedName("square")
    SQUARE,
}
