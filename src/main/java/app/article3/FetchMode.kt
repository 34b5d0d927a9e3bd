package app.article3

/**
 * How an article list is fetched: by route, by ids, by author, by locale, or as a section,
 * My Local or Top Stories feed.
 */
enum class FetchMode {
    BY_ROUTE,
    BY_ROUTE_AND_DOMAIN,
    BY_ARTICLE_IDS,
    BY_AUTHOR_ID_AND_DOMAIN,
    BY_LOCALE,
    section,
    MyLocal,
    TopStories
}
