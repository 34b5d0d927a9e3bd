package com.news.c3po

/** The recommended articles, best first; each item's id is the article's id. */
data class VidoraRecommendationResponse(
    val items: List<Item>?
) {
    data class Item(val id: String?)
}
