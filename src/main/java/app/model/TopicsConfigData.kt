/*
 * Pairs an optional route with an optional title for one topics configuration entry.
 */
package app.model

data class TopicsConfigData(
    val route: String?,
    val title: String?
)
