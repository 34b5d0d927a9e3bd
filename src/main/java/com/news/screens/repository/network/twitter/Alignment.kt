package com.news.screens.repository.network.twitter

/**
 * A Tweet's alignment, sent to the Twitter service as [code].
 */
enum class Alignment(val code: String) {
    NONE("none"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
}
