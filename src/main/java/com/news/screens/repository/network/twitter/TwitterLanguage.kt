package com.news.screens.repository.network.twitter

/**
 * A Tweet's language, sent to the Twitter service as [code].
 */
enum class TwitterLanguage(val code: String) {
    ENGLISH("en"),
}
