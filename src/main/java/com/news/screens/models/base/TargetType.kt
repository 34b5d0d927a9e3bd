package com.news.screens.models.base

import com.google.gson.annotations.SerializedName

/**
 * Where a link opens: EMBEDDED in the app's own web view, EXTERNAL in another app.
 */
enum class TargetType {
    @SerializedName("embedded")
    EMBEDDED,
    @SerializedName("external")
    EXTERNAL,
}
