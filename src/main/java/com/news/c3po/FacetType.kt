package com.news.c3po

/**
 * The kind of thing a reader follows; the name goes into the preference mutation as it stands.
 */
enum class FacetType {
    route,
    author,
    topic
}
