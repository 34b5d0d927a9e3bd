package app.bullets

/**
 * One point of an article's bullet list: its [title] and an optional [body] below it.
 */
data class BulletItem(
    val title: String,
    val body: String = "",
)
