/*
 * Keeps one process-wide prefix string that starts empty; setPrefix replaces it and getPrefix
 * returns the latest value.
 */
package app.webutil

object TopStoriesRouteHolder {
    private val TOP_STORIES_ROUTE: String = "_top_stories_route"
    private var currentPrefix: String = ""

    fun getPrefix(): String = currentPrefix
    fun setPrefix(prefix: String) {
        currentPrefix = prefix
    }
}
