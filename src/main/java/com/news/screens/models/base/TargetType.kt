package com.news.screens.models.base

import com.google.gson.annotations.SerializedName

/**
 * Where a link opens: EMBEDDED in the app's own web view, EXTERNAL in another app,
 * FILE as a file fetched and opened by an app that views it.
 */
enum class TargetType {
    @SerializedName("embedded")
    EMBEDDED,
    @SerializedName("external")
    EXTERNAL,
    @SerializedName("file")
    FILE,
}
