package com.sylavel.api.content.model

/**
 * The embed model a [Custom] body item names.
 */
enum class CustomModels(val value: String) {
    YOUTUBE("youtube"),
    TWITTER("twitter"),
    INFOGRAM("infogram"),
    FACEBOOK("facebook")
}
