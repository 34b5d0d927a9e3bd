/*
 * Pairs a title with a key; both are required non-null strings.
 */
package app.sports.model

data class OrderingListItem(

    val title: String,

    val key: String
)
